/*
 * Wraps one Joda-Time pattern, fixed at construction, and uses it both to parse strings into
 * LocalDateTime or LocalDate and to render local date values back to text. Null or empty input
 * parses to null, and a null value formats to an empty string; convert and toUnixTime are built on
 * these two rules.
 */
package com.norroria.welreza.client.android.base.date;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.Locale;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.base.BaseLocal;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import ru.welreza.android.domain.date.DateFormatter;

public class DateFormatterImpl implements DateFormatter {

    @NonNull
    private final DateTimeFormatter mDateTimeFormatter;

    /**
     * An invalid pattern makes DateTimeFormat.forPattern throw IllegalArgumentException, so a bad
     * pattern fails here rather than at first use.
     */
    public DateFormatterImpl(@NonNull final String pattern) {
        mDateTimeFormatter = DateTimeFormat.forPattern(pattern);
    }

    @NonNull
    @Override
    public String convert(@Nullable final String date, @NonNull final DateFormatter dateFormatter) {
        LocalDateTime dateTime = parseLocalDateTime(date);
        return dateFormatter.format(dateTime, null);
    }

    @NonNull
    @Override
    public String format(@Nullable final BaseLocal date, @Nullable final Locale locale) {
        return date == null ? ""
                : locale == null ? date.toString(mDateTimeFormatter) : date.toString(mDateTimeFormatter.withLocale(locale));
    }

    @Nullable
    @Override
    public LocalDateTime parseLocalDateTime(@Nullable final String date) {
        // Non-empty text that does not match the pattern makes Joda throw instead of returning
        // null.
        return TextUtils.isEmpty(date) ? null : mDateTimeFormatter.parseLocalDateTime(date);
    }

    @Nullable
    @Override
    public LocalDate parseLocalDate(@Nullable final String date) {
        return TextUtils.isEmpty(date) ? null : mDateTimeFormatter.parseLocalDate(date);
    }

    @NonNull
    @Override
    public String fromUnixTime(final long unixDate) {
        // The count is read as milliseconds in the default time zone, which matches toUnixTime
        // below.
        return format(new LocalDateTime(unixDate), null);
    }

    @Override
    public long toUnixTime(@Nullable final String date) {
        // Zero is also the result for null or empty input, and the value is in milliseconds, not
        // seconds.
        long millis = 0;

        if (!TextUtils.isEmpty(date)) {
            LocalDateTime parsedDate = parseLocalDateTime(date);
            millis = parsedDate == null ? 0 : parsedDate.toDateTime().getMillis();
        }

        return millis;
    }

}
