/*
 * Room type converters that turn lists of Story.Page and SumkStory.Page into JSON strings and
 * back, mapping null to null in both directions. A private Gson with the project's registered type
 * adapters performs the serialization.
 */
package ru.welreza.storage.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.welreza.entities.gson.registerTypeAdapters
import ru.welreza.entities.stories.Story
import ru.welreza.entities.stories.SumkStory

class StoriesConverter {

    companion object {
        /**
         * The TypeToken keeps the generic element type that erasure would drop, so Gson builds
         * Page objects rather than maps.
         */
        private val storyPageListType: Type = object : TypeToken<List<Story.Page>>(){}.type
        private val sumkStoryPageListType: Type = object : TypeToken<List<SumkStory.Page>>(){}.type

        private val gson: Gson = GsonBuilder().registerTypeAdapters().create()

    }

    @TypeConverter
    fun storyPagesToJson(list: List<Story.Page>?): String? {
        return if (list != null) {
            gson.toJson(list)
        } else {
            null
        }
    }

    @TypeConverter
    fun sumkStoryPagesToJson(list: List<SumkStory.Page>?): String? {
        return if (list != null) {
            gson.toJson(list)
        } else {
            null
        }
    }

    @TypeConverter
    fun storyPagesFromJson(string: String?): List<Story.Page>? {
        return if (string != null) {
            gson.fromJson<List<Story.Page>>(string, storyPageListType)
        } else {
            null
        }
    }

    @TypeConverter
    fun sumkStoryPagesFromJson(string: String?): List<SumkStory.Page>? {
        return if (string != null) {
            gson.fromJson<List<SumkStory.Page>>(string, sumkStoryPageListType)
        } else {
            null
        }
    }

}
