/*
 * Static date and time helpers based on java.util.Calendar in the default time zone, with
 * localized output taken from LocaleUtils. The helpers give Monday-based weekday numbers and
 * names, and the milliseconds since local midnight. They also give day-level checks against today,
 * field-level checks against the current year or month, and calendar-day equality of two dates.
 * The deprecated getLocalDateTime overloads format the current time with an optional pattern and
 * GMT offset.
 */
package ru.welreza.android.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class DateUtils {
    /**
     * Date and time with a literal T separator, and with no milliseconds or zone.
     */
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

    private DateUtils() {
    }

    public static int getDayOfWeek() {
        return getDayOfWeek(0);
    }

    // Returns the day of week numbered from Monday (1) to Sunday (7), shifted by offset days
    public static int getDayOfWeek(final int offset) {
        // Calendar numbers Sunday as 1 and Saturday as 7. The branch converts this to Monday 1
        // through Sunday 7, so Monday (2) becomes 1 and Sunday becomes 7.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        if (day == Calendar.SUNDAY) {
            day = 7;
        } else {
            --day;
        }
        // Java's % keeps the sign, so dayOffset lies in -6..6 and day in -5..13. For Saturday (6)
        // with offset 3, 9 % 7 gives 2 (Tuesday). For Monday (1) with offset -1, 0 + 7 gives 7
        // (Sunday). A sum of exactly 7 is kept as 7, not reduced to 0.
        int dayOffset = offset % 7;
        day = day + dayOffset;
        if (day <= 0) {
            day = day + 7;
        } else if (day != 7) {
            day %= 7;
        }
        return day;
    }

    @Nullable
    public static String getDayOfWeek(@NonNull final Date date) {
        final Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Full localized day name, such as the weekday in the app locale. Calendar.getDisplayName
        // may return null, hence @Nullable.
        return cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, LocaleUtils.getLocale());
    }

    public static int getDayTime() {
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Milliseconds since local midnight. A day has 86,400,000 ms, well under
        // Integer.MAX_VALUE, so the cast does not overflow.
        return (int) (System.currentTimeMillis() - calendar.getTimeInMillis());
    }

    @Deprecated
    public static String getLocalDateTime() {
        return getLocalDateTime(null);
    }

    @Deprecated
    public static String getLocalDateTime(String offset) {
        return getLocalDateTime(null, offset);
    }

    @Deprecated
    public static String getLocalDateTime(String pattern, String offset) {
        // A new formatter is built on every call. A null pattern falls back to DEFAULT_PATTERN.
        final DateFormat sDateFormat = new SimpleDateFormat(pattern == null ? DEFAULT_PATTERN : pattern,
                LocaleUtils.getLocale());
        if (offset != null) {
            // The offset is appended to "GMT", so "+03:00" becomes the zone ID "GMT+03:00".
            // TimeZone.getTimeZone returns GMT for an ID it cannot parse, and a null offset keeps
            // the default zone.
            final TimeZone timeZone = TimeZone.getTimeZone("GMT" + offset);
            sDateFormat.setTimeZone(timeZone);
        }
        return sDateFormat.format(Calendar.getInstance().getTime());
    }

    public static boolean isToday(@NonNull final Calendar thenCalendar) {
        // getDaysOffset is positive for past days, so today is 0, yesterday is 1 and tomorrow is
        // -1.
        return getDaysOffset(thenCalendar.getTimeInMillis()) == 0;
    }

    public static boolean isYesterday(@NonNull final Calendar thenCalendar) {
        return getDaysOffset(thenCalendar.getTimeInMillis()) == 1;
    }

    public static boolean isTomorrow(@NonNull final Calendar thenCalendar) {
        return getDaysOffset(thenCalendar.getTimeInMillis()) == -1;
    }

    public static boolean isThisYear(@NonNull final Calendar thenCalendar) {
        return isThisFields(thenCalendar, Calendar.YEAR);
    }

    public static boolean isThisMonth(@NonNull final Calendar thenCalendar) {
        // The year is compared too, so the same month in a different year is not "this month".
        return isThisFields(thenCalendar, Calendar.YEAR, Calendar.MONTH);
    }

    @NonNull
    public static Calendar createCalendar(long timeInMillis) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        return calendar;
    }

    public static Date getDateWithOffset(int dateOffset) {
        final Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over month and year boundaries; an offset of -1 on the first of a
        // month gives the last day of the previous month.
        calendar.add(Calendar.DATE, dateOffset);
        return calendar.getTime();
    }

    public static boolean compareDate(@Nullable final Date oneDate, @Nullable final Date otherDate) {
        // Returns false when either date is null, including when both are null.
        if (oneDate == null || otherDate == null) {
            return false;
        }

        // Both dates are truncated to local midnight, so any two times on the same calendar day in
        // the default zone compare equal.
        return getDateWithoutTime(oneDate)
                .equals(getDateWithoutTime(otherDate));
    }

    private static Date getDateWithoutTime(@NonNull final Date date) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    // Difference in whole local calendar days between now and the given moment
    private static int getDaysOffset(final long thenTimeInMillis) {
        final long now = System.currentTimeMillis();
        final TimeZone timeZone = TimeZone.getDefault();
        // The zone offset is added to the UTC millis before integer division by one day, so the
        // day number follows local midnight. With a +3h zone, 22:00 UTC counts as 01:00 on the
        // next local day. The offset is taken for each moment separately, so a daylight-saving
        // change between them is accounted for.
        final int oneDaysCount = (int) ((now + timeZone.getOffset(now)) / 86400000L);
        final int otherDaysCount = (int) ((thenTimeInMillis + timeZone.getOffset(thenTimeInMillis)) / 86400000L);
        return oneDaysCount - otherDaysCount;
    }

    private static boolean isThisFields(@NonNull final Calendar thenCalendar, final int... fields) {
        if (fields == null || fields.length == 0) {
            // Validates the varargs here as well as in the two-calendar overload, so both entry
            // points reject an empty field list.
            throw new IllegalArgumentException("Array of Calendar's fields can not be empty or null.");
        }

        return isThisFields(Calendar.getInstance(), thenCalendar, fields);
    }

    private static boolean isThisFields(@NonNull final Calendar oneCalendar, @NonNull final Calendar otherCalendar, final int... fields) {
        if (fields == null || fields.length == 0) {
            throw new IllegalArgumentException("Array of Calendar's fields can not be empty or null.");
        }

        for (int field : fields) {
            // Returns false at the first field that differs; true only if every listed field
            // matches.
            if (oneCalendar.get(field) != otherCalendar.get(field)) {
                return false;
            }
        }
        return true;
    }
}
