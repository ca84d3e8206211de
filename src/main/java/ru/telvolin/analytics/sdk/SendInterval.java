/*
 * Three fixed send intervals in seconds: SMALL is 60 (one minute), MEDIUM is 180 (three minutes)
 * and HIGH is 300 (five minutes).
 */
package ru.telvolin.analytics.sdk;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public enum SendInterval {
    SMALL(60),
    MEDIUM(180),
    HIGH(300);

    public final long seconds;

    SendInterval(long seconds) {
        this.seconds = seconds;
    }

    public final long getSeconds() {
        return seconds;
    }
}
