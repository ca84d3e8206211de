/*
 * Gives the absolute gap between two nullable Long values, or null when either is null; start 10
 * and end 4 give 6.
 */
package ru.telvolin.analytics.sdk;

public final class TimeDiffUtils {
    public static final Long diffAbs(Long start, Long end) {
        if (start != null && end != null) {
            return Long.valueOf(Math.abs(end.longValue() - start.longValue()));
        }
        return null;
    }
}
