/*
 * Converts java.util.Date to and from JSON strings with one shared Joda formatter fixed to UTC, so
 * the text carries no zone and is always read as UTC.
 */
package ru.welreza.entities.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.util.Date

/**
 * [Date] сериализуется при помощи DateTimeFormatter с форматом "yyyy-MM-dd'T'HH:mm:ss" в UTC.
 *
 * @see FormatterUtils#dateTimeFormatter
 */
class DateJsonDeserializer : JsonSerializer<Date>, JsonDeserializer<Date> {

    companion object {

        private val formatter = FormatterUtils.dateTimeFormatter(true)
    }

    override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): Date? =
            element?.asString?.let {
                formatter.parseDateTime(it).toDate()
            }

    override fun serialize(date: Date?, type: Type?, context: JsonSerializationContext?): JsonElement? =
            date?.run {
                // time is epoch milliseconds, and the pattern has no fraction, so Date(1500)
                // prints 1970-01-01T00:00:01 and reads back as 1000 ms.
                JsonPrimitive(formatter.print(time))
            }
}
