/*
 * Supplies timestamps as milliseconds since boot, including deep sleep, that keep rising when the
 * wall clock changes.
 */
package ru.telvolin.analytics.sdk;

import android.os.SystemClock;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ElapsedRealtimeClock implements TimestampProvider {
    @Override
    public final long getTimestamp() {
        return SystemClock.elapsedRealtime();
    }
}
