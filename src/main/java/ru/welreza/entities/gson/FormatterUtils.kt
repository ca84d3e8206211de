package ru.welreza.entities.gson

import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Форматтеры дат на базе joda.time.
 */
class FormatterUtils {

    companion object {

        /**
         * Fixed to Locale.US so the result does not depend on the device locale.
         */
        val locale: Locale
            get() = Locale.US

        /*
         * Форматтер даты в формате yyyy-MM-dd; при useUtc — в UTC.
         */
        fun dateFormatter(useUtc: Boolean): DateTimeFormatter =
                DateTimeFormat.forPattern("yyyy-MM-dd")
                        .withLocale(locale)
                        .run {
                            // With useUtc false the locale-bound formatter is returned unchanged.
                            if (useUtc) withZoneUTC() else this
                        }

        /*
         * Форматтер даты и времени в формате yyyy-MM-dd'T'HH:mm:ss; при useUtc — в UTC.
         */
        fun dateTimeFormatter(useUtc: Boolean): DateTimeFormatter =
                DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss")
                        .withLocale(locale)
                        .run {
                            // The Date adapter calls this with true and the LocalDateTime adapter
                            // with false.
                            if (useUtc) withZoneUTC() else this
                        }
    }
}
