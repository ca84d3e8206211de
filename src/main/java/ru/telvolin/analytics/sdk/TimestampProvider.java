package ru.telvolin.analytics.sdk;

import androidx.annotation.RestrictTo;

@RestrictTo
public interface TimestampProvider {
    /**
     * Supplies the current timestamp so callers do not read a clock directly.
     */
    long getTimestamp();
}
