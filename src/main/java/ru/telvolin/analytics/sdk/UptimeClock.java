package ru.telvolin.analytics.sdk;

import android.os.SystemClock;

import androidx.annotation.RestrictTo;

/**
 * Провайдер времени, основанный на {@link SystemClock#uptimeMillis()}.
 *
 * @see TimestampProvider
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class UptimeClock implements TimestampProvider {

    /**
     * {@inheritDoc}
     *
     * @return текущий uptime устройства в миллисекундах
     */
    @Override
    public final long getTimestamp() {
        // Counts milliseconds since boot and pauses in deep sleep, so values compare only within
        // one boot and never to wall-clock time.
        return SystemClock.uptimeMillis();
    }
}
