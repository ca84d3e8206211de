/*
 * Converts claim attachment lists and status values to and from strings, all through one shared
 * Gson built with the project's registered adapters. Every converter passes null straight through.
 */
package ru.welreza.entities.claims

import androidx.room.TypeConverter
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import ru.welreza.entities.gson.registerTypeAdapters

class Converters {

    private fun toJson(o: Any?): String? {

        // When the value serializes to a JSON string, asString returns its bare text, so NEW is
        // stored without quotes.
        return o?.let { gson.toJsonTree(it).asString }
    }

    @TypeConverter
    fun attachmentsToJson(list: List<ClaimDetail.Attachment>?): String? {

        return if (list == null) null else gson.toJson(list)
    }

    @TypeConverter
    fun statusToJson(status: Claim.Status?): String? {

        return toJson(status)
    }

    @TypeConverter
    fun attachmentsFromJson(string: String?): List<ClaimDetail.Attachment>? {

        return if (string == null) null else gson.fromJson(string, attachmentListType)
    }

    @TypeConverter
    fun statusFromJson(string: String?): Claim.Status? {

        return string?.let { gson.fromJson(it, Claim.Status::class.java) }
    }

    companion object {

        /**
         * The TypeToken keeps the generic element type, so fromJson builds Attachment objects
         * instead of untyped maps.
         */
        private val attachmentListType = object : TypeToken<List<ClaimDetail.Attachment>>() {}.type
        @JvmField
        val gson = GsonBuilder().registerTypeAdapters().create()

        @JvmStatic
        fun getGson() = gson
    }

}
