package ru.welreza.entities.gson

import com.google.gson.GsonBuilder
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import ru.welreza.entities.OffsetDateTime
import java.util.Date

/**
 * Регистрация типов, используемых в entity моделях для корректного парсинга JSON.
 *
 * @return инстанс [Gson]-строителя.
 */
fun GsonBuilder.registerTypeAdapters(): GsonBuilder =
        registerTypeAdapter(Date::class.java, DateJsonDeserializer())
                .registerTypeAdapter(LocalDate::class.java, LocalDateJsonSerializer())
                .registerTypeAdapter(LocalTime::class.java, LocalTimeJsonSerializer())
                .registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeJsonSerializer())
                .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeJsonSerializer())
