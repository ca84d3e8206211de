/*
 * Converts values bound to Retrofit string-typed parameters into strings. Date values are printed
 * with one of two shared formatters from FormatterUtils: the local one when the parameter carries
 * LocalTimeZone, the UTC one otherwise. Enum constants become their SerializedName value or their
 * toString(). Every other type gets null, so Retrofit moves on to the next registered factory. The
 * enum converter is built lazily once per factory instance, while the two formatters are built
 * once in the companion object.
 */
package ru.welreza.android.data.http.client

import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type
import java.util.Date
import org.joda.time.format.DateTimeFormatter
import retrofit2.Converter
import retrofit2.Retrofit
import ru.welreza.android.data.provider.api.LocalTimeZone
import ru.welreza.entities.gson.FormatterUtils

class QueryConverterFactory : Converter.Factory() {

    override fun stringConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<*, String>? {
        // The match is by exact class, so a subclass of Date does not take this branch.
        if (type == Date::class.java) {
            if (annotations.any { it is LocalTimeZone }) {
                return LocalDateTimeConverter
            }
            return UtcDateTimeConverter
        }
        // Only a plain Class counts here, so generic types fall through and get null.
        if (type is Class<*> && type.isEnum) {
            return getEnumConverter()
        }
        return null
    }

    /**
     * One converter is shared by all enum types, and it is created the first time an enum
     * parameter is seen.
     */
    private val enumConverter: Lazy<Converter<Enum<*>, String>> = lazy {
        createEnumConverter()
    }

    private fun getEnumConverter(): Converter<Enum<*>, String>? {
        return enumConverter.value
    }

    private object UtcDateTimeConverter : Converter<Date, String> {
        override fun convert(date: Date): String? {
            return utcFormatter.print(date.time)
        }

        private val utcFormatter get() = getUtcFormatter()
    }

    private object LocalDateTimeConverter : Converter<Date, String> {
        override fun convert(date: Date): String? {
            return localFormatter.print(date.time)
        }

        private val localFormatter get() = getLocalFormatter()
    }

    companion object {
        private val localFormatter: DateTimeFormatter = FormatterUtils.dateTimeFormatter(false)
        private val utcFormatter: DateTimeFormatter = FormatterUtils.dateTimeFormatter(true)

        fun getLocalFormatter(): DateTimeFormatter {
            return localFormatter
        }

        fun getUtcFormatter(): DateTimeFormatter {
            return utcFormatter
        }

        fun create(): Converter.Factory {
            return QueryConverterFactory()
        }

        private fun createEnumConverter(): Converter<Enum<*>, String> {
            return Converter { enum -> serializedName(enum) }
        }

        // Значение @SerializedName у константы перечисления, иначе toString()
        private fun serializedName(enum: Enum<*>): String {
            return try {
                // The constant's name is looked up as a public field of its class, which is where
                // SerializedName sits on an enum constant.
                val field = enum.javaClass.getField(enum.name)
                val serializedName = field.getAnnotation(SerializedName::class.java)
                serializedName?.value
            } catch (_: Exception) {
                // Any reflection failure is treated like a missing annotation, so conversion never
                // throws from here.
                null
            } ?: enum.toString()
        }
    }
}
