/*
 * Room type converters turning a list of field entries into a JSON string and back, through one
 * shared Gson built with the project's registered adapters. Null passes through as null in both
 * directions.
 */
package ru.welreza.storage.entity.ud

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.welreza.entities.gson.registerTypeAdapters

internal class Converters {

    @TypeConverter
    fun toJson(list: List<FieldStorage>?): String? {
        return list?.let { gson.toJson(list) }
    }

    @TypeConverter
    fun fromJson(string: String?): List<FieldStorage>? {
        return string?.let { gson.fromJson(it, fieldsList) }
    }

    private companion object {
        /**
         * The TypeToken keeps the element type, so Gson rebuilds FieldStorage objects rather than
         * generic maps.
         */
        val fieldsList: Type = object : TypeToken<List<FieldStorage>>() {}.type
        val gson: Gson = GsonBuilder().registerTypeAdapters().create()
    }
}
