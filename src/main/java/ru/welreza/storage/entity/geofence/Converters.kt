/*
 * Room type converters that turn a PostOfficeGeofenceStorage into a JSON string column and parse
 * it back. Both directions use one shared Gson instance.
 */
package ru.welreza.storage.entity.geofence

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.welreza.entities.gson.registerTypeAdapters

internal class Converters {

    companion object {

        /**
         * The TypeToken subclass captures the full target type for Gson's fromJson.
         */
        private val postOfficeGeofenceStorage: Type = object : TypeToken<PostOfficeGeofenceStorage>() {}.type

        /**
         * Built once in the companion, so every converter instance and every call reuses the same
         * configured Gson.
         */
        private val gson: Gson = GsonBuilder().registerTypeAdapters().create()
    }

    @TypeConverter
    fun fromJson(value: String): PostOfficeGeofenceStorage {
        return gson.fromJson(value, postOfficeGeofenceStorage)
    }

    @TypeConverter
    fun toJson(value: PostOfficeGeofenceStorage): String {
        return gson.toJson(value)
    }

}
