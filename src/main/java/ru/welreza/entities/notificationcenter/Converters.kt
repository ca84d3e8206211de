/*
 * These are Room type converters that turn a nullable NotificationType into a String column value
 * and back, and null passes through as null in both directions.
 */
package ru.welreza.entities.notificationcenter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import ru.welreza.entities.gson.registerTypeAdapters

class Converters {
    // Serialization goes through the claims converters' Gson instance
    @TypeConverter
    fun serializeType(type: NotificationType?): String? =
        type?.let { ru.welreza.entities.claims.Converters.gson.toJsonTree(it).asString }

    @TypeConverter
    fun deserializeType(s: String?) =
        s?.let { gson.fromJson(it, NotificationType::class.java) }

    companion object {
        /**
         * It is built once with the project's registered adapters and is used here only for
         * reading stored values.
         */
        private val gson: Gson = GsonBuilder()
            .registerTypeAdapters()
            .create()
    }
}
