/*
 * Provides the current session id, which may be null, and a non-null DeviceIds configuration.
 */
package ru.telvolin.analytics.sdk;

import androidx.annotation.RestrictTo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface SessionInfo {
    @Nullable
    String getSessionId();

    @NotNull
    DeviceIds getConfig();
}
