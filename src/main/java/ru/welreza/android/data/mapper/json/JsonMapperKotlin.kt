/*
 * Deserializes JSON strings with a Gson instance that must be supplied from outside.
 */
package ru.welreza.android.data.mapper.json

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

abstract class JsonMapperKotlin {
    /**
     * Must be assigned before either method runs, otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gson: Gson

    fun fromJsonList(json: String, clazz: Class<*>): List<*>? {
        // Builds the runtime type MutableList<clazz> so Gson creates elements of clazz rather than
        // generic maps.
        val type = TypeToken.getParameterized(MutableList::class.java, clazz).type
        return gson.fromJson<List<*>?>(json, type)
    }

    fun <T> fromJson(json: String, clazz: Class<T>): T? {
        return gson.fromJson(json, clazz)
    }
}
