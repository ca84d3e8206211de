/*
 * Maps Joda LocalTime to and from HH:mm:ss JSON strings through one formatter built from a fixed
 * pattern and shared by both directions.
 */
package ru.welreza.entities.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormatterBuilder
import java.lang.reflect.Type

/**
 * Сериализация/десериализация [LocalTime] в формате "HH:mm:ss".
 */
class LocalTimeJsonSerializer : JsonSerializer<LocalTime>, JsonDeserializer<LocalTime> {

    companion object {

        private const val TIME_FORMAT = "HH:mm:ss"

        /**
         * HH is the 24-hour field, so a quarter past two in the afternoon is written 14:15:00.
         */
        private val formatter = DateTimeFormatterBuilder().appendPattern(TIME_FORMAT).toFormatter()
    }

    override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): LocalTime? =
            element?.asString?.let {
                formatter.parseLocalTime(it)
            }

    override fun serialize(time: LocalTime?, type: Type?, context: JsonSerializationContext?): JsonElement? =
            time?.run {
                // Seconds are the finest unit printed; 14:15:00.900 serializes as 14:15:00 and
                // parses back without the 900 ms.
                JsonPrimitive(toString(formatter))
            }
}
