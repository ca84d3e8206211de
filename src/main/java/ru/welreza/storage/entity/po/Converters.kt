/*
 * Room type converters that store a photo list as one JSON array string and rebuild it on read.
 */
package ru.welreza.storage.entity.po

import androidx.room.TypeConverter
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import ru.welreza.entities.gson.registerTypeAdapters

/**
 * Class with converters which are used by [PostOfficeFeedbackStorage]
 */
class Converters {

    @TypeConverter
    fun fromJson(value: String): PostOfficeFeedbackPhotosListStorage {
        val photosList: List<String> = gson.fromJson(value, photosToken)
        return PostOfficeFeedbackPhotosListStorage(photosList)
    }

    @TypeConverter
    fun toJson2(value: PostOfficeFeedbackPhotosListStorage): String {
        return gson.toJson(value.photos)
    }

    companion object {
        /**
         * The anonymous subclass keeps the List<String> element type at runtime, so Gson parses
         * each array item as a string.
         */
        private val photosToken = object : TypeToken<List<String>>() {}.type;
        private val gson = GsonBuilder().registerTypeAdapters().create()
    }
}
