/*
 * Single-method source of a long timestamp; its unit and clock are set by implementations.
 */
package ru.telvolin.analytics.sdk;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface TimestampProvider {
    long getTimestamp();
}
