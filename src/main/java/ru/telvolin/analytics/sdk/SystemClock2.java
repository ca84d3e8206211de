/*
 * TimestampProvider that returns the current wall-clock time in milliseconds since the Unix epoch.
 */
package ru.telvolin.analytics.sdk;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class SystemClock2 implements TimestampProvider {

    @Override
    public final long getTimestamp() {
        return System.currentTimeMillis();
    }
}
