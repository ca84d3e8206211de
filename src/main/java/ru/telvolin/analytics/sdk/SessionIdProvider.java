/*
 * Single accessor for a session id that may be null.
 */
package ru.telvolin.analytics.sdk;

import androidx.annotation.VisibleForTesting;

import org.jetbrains.annotations.Nullable;

@VisibleForTesting()
public interface SessionIdProvider {
    @Nullable
    String getSessionId();
}
