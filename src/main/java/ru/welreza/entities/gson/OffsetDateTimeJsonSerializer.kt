/*
 * Maps OffsetDateTime to and from ISO strings with a UTC offset. Reading picks one of two shared
 * ISO formatters by checking the text for a fractional second. Writing always uses the formatter
 * without milliseconds, so any fraction parsed in is dropped on output.
 */
package ru.welreza.entities.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.joda.time.format.ISODateTimeFormat
import ru.welreza.entities.OffsetDateTime
import java.lang.reflect.Type

/**
 * Парсинг ISO формата даты (yyyy-MM-dd'T'HH:mm:ss±hh:mm), с миллисекундами или без них.
 */
class OffsetDateTimeJsonSerializer : JsonSerializer<OffsetDateTime>, JsonDeserializer<OffsetDateTime> {

    companion object {

        /**
         * Matches a dot followed by digits anywhere in the text, as in the fraction of
         * "10:00:00.250+03:00".
         */
        private val hasMillis = "\\.\\d+".toRegex()

        /**
         * withOffsetParsed keeps the offset from the text as the result's zone instead of
         * converting the time to the default zone.
         */
        private val formatter =
                ISODateTimeFormat.dateTime()
                        .withLocale(FormatterUtils.locale)
                        .withOffsetParsed()
        private val formatterNoMillis =
                ISODateTimeFormat.dateTimeNoMillis()
                        .withLocale(FormatterUtils.locale)
                        .withOffsetParsed()
    }

    override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): OffsetDateTime? =
            element?.asString?.let {
                when (hasMillis.containsMatchIn(it)) {
                    true -> OffsetDateTime(formatter.parseDateTime(it))
                    else -> OffsetDateTime(formatterNoMillis.parseDateTime(it))
                }
            }

    override fun serialize(
            time: OffsetDateTime?,
            type: Type?,
            context: JsonSerializationContext?
    ): JsonElement? =
            time?.run {
                JsonPrimitive(date.toString(formatterNoMillis))
            }
}
