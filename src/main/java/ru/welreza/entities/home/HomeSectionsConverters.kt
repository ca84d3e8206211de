/*
 * Lets Room store the home sections as JSON columns, using one shared Gson that has the date
 * adapters registered.
 */
package ru.welreza.entities.home

import androidx.room.TypeConverter
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import ru.welreza.entities.gson.registerTypeAdapters
import java.lang.reflect.Type

class HomeSectionsConverters {

    @TypeConverter
    fun serializeDynamicSections(list: List<DynamicSection>?): String? = list?.let {
        gson.toJson(list)
    }

    @TypeConverter
    fun serializeStaticSections(sections: StaticSections?): String? = sections?.let {
        gson.toJson(sections)
    }

    @TypeConverter
    fun deserializeDynamicSections(s: String?): List<DynamicSection> =
            if (s == null) emptyList() else gson.fromJson<List<DynamicSection>>(s, dynamicSectionsType)

    @TypeConverter
    fun deserializeStaticSections(s: String?): StaticSections? = s?.run {
        gson.fromJson(s, StaticSections::class.java)
    }

    private companion object {

        /**
         * The TypeToken keeps the element type, which erasure would lose, so items come back as
         * DynamicSection.
         */
        private val dynamicSectionsType: Type = object : TypeToken<List<DynamicSection>>() {}.type

        private val gson = GsonBuilder().registerTypeAdapters().create()
    }
}
