/*
 * Converts the selected-mistake map of a PostOfficeSelectedMistakeStorage to and from JSON,
 * passing null through as null both ways. Writing uses a private Gson with registerTypeAdapters;
 * reading uses Converters.gson with a string-map type token.
 */
package ru.welreza.storage.entity.po.mistake

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.welreza.entities.gson.registerTypeAdapters
import ru.welreza.storage.room.Converters

public class MistakeConverter {
    public fun toJson(storage: PostOfficeSelectedMistakeStorage?): String? {
        if (storage == null) return null
        return gson.toJson(storage.mistake)
    }

    public fun fromJson(json: String?): PostOfficeSelectedMistakeStorage? {
        if (json == null) return null
        val mistakeJson: Map<String, String>? = Converters.gson.fromJson(json, mistakeToken)
        return if (mistakeJson != null) {
            PostOfficeSelectedMistakeStorage(mistakeJson)
        } else {
            PostOfficeSelectedMistakeStorage(emptyMap())
        }
    }

    public companion object {
        private val mistakeToken: Type = object : TypeToken<Map<String, String>?>() {}.type
        private val gson: Gson = GsonBuilder().registerTypeAdapters().create()
    }
}
