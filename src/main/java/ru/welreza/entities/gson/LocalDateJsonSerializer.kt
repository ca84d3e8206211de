/*
 * Maps Joda LocalDate to and from yyyy-MM-dd JSON strings.
 */
package ru.welreza.entities.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.joda.time.LocalDate
import java.lang.reflect.Type

/**
 * Сериализация/десериализация [LocalDate] в ISO-формате (yyyy-MM-dd).
 */
class LocalDateJsonSerializer : JsonSerializer<LocalDate>, JsonDeserializer<LocalDate> {
    override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): LocalDate? =
            element?.asString?.let {
                // The string constructor parses ISO text, so "2020-03-07" becomes 7 March 2020;
                // malformed text throws IllegalArgumentException out of deserialize.
                LocalDate(it)
            }

    override fun serialize(date: LocalDate?, type: Type?, context: JsonSerializationContext?): JsonElement? =
            date?.run {
                // toString writes yyyy-MM-dd, the form the constructor reads back.
                JsonPrimitive(toString())
            }
}
