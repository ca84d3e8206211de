/*
 * Room type converters that store BigDecimal as a Double column, Date as epoch milliseconds and
 * Set<String> as a JSON string, with null passed through in every direction. The Gson instance
 * uses the project's registered type adapters and is public on the companion for other callers.
 */
package ru.welreza.storage.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.math.BigDecimal
import java.util.Date
import ru.welreza.entities.gson.registerTypeAdapters

class Converters {

    companion object {
        private val stringMapType: Type = object : TypeToken<Map<String, String>>(){}.type
        private val stringSetType: Type = object : TypeToken<Set<String>>(){}.type

        @JvmStatic
        val gson: Gson = GsonBuilder().registerTypeAdapters().create()
    }

    @TypeConverter
    fun bigDecimalToDouble(decimal: BigDecimal?): Double? {
        return decimal?.toDouble()
    }

    @TypeConverter
    fun doubleToBigDecimal(d: Double?): BigDecimal? {
        // Zero and null both read back as null, so a stored BigDecimal.ZERO does not round-trip.
        // Going through toString turns 0.1 into BigDecimal("0.1") rather than its long binary
        // expansion.
        return if (d != null && d != 0.0) {
            BigDecimal(d.toString())
        } else {
            null
        }
    }

    @TypeConverter
    fun longToDate(long: Long?): Date? {
        return long?.let { Date(it) }
    }

    @TypeConverter
    fun dateToLong(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun stringToSet(value: String?): Set<String>? {
        return value?.let { gson.fromJson<Set<String>>(it, stringSetType) }
    }

    @TypeConverter
    fun setToString(mapOfAttributes: Set<*>?): String? {
        return mapOfAttributes?.let { gson.toJson(it) }
    }
}
