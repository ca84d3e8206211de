/*
 * Maps Joda LocalDateTime to and from yyyy-MM-dd'T'HH:mm:ss JSON strings through one shared
 * formatter built without a UTC zone.
 */
package ru.welreza.entities.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.joda.time.LocalDateTime
import java.lang.reflect.Type

/**
 * Сериализация/десериализация [LocalDateTime] в формате yyyy-MM-dd'T'HH:mm:ss.
 */
@Deprecated("")
class LocalDateTimeJsonSerializer : JsonSerializer<LocalDateTime>, JsonDeserializer<LocalDateTime> {

    companion object {

        /**
         * No zone is applied because LocalDateTime holds wall-clock fields only, so the text is
         * read and written as it stands.
         */
        private val formatter = FormatterUtils.dateTimeFormatter(false)
    }

    override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): LocalDateTime? =
            element?.asString?.let {
                formatter.parseLocalDateTime(it)
            }

    override fun serialize(time: LocalDateTime?, type: Type?, context: JsonSerializationContext?): JsonElement? =
            time?.run {
                // Milliseconds are dropped: a value at 10:15:30.750 prints with the time part
                // T10:15:30.
                JsonPrimitive(toString(formatter))
            }
}
