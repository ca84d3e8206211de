/*
 * Contract for converting date strings between formats and between Joda local dates, locale-aware
 * text and Unix time.
 */
package ru.welreza.android.domain.date;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import java.util.Locale;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.base.BaseLocal;

public interface DateFormatter {

    String convert(@Nullable String date, @NonNull DateFormatter dateFormatter);

    /**
     * BaseLocal is Joda's common base of LocalDate and LocalDateTime, so one method formats either
     * parsed type.
     */
    String format(@Nullable BaseLocal date, @Nullable Locale locale);

    LocalDateTime parseLocalDateTime(@Nullable String date);

    LocalDate parseLocalDate(@Nullable String date);

    String fromUnixTime(long unixDate);

    long toUnixTime(@Nullable String date);
}

