/*
 * Gives the current foreground flag synchronously and exposes a SharedFlow that collectors can
 * observe.
 */
package ru.telvolin.analytics.sdk;

import androidx.annotation.RestrictTo;

import kotlinx.coroutines.flow.SharedFlow;

import org.jetbrains.annotations.NotNull;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ForegroundState {
    boolean isForeground();

    @NotNull
    SharedFlow observeState();
}
