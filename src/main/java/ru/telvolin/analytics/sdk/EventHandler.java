/*
 * Handles one internal event as a Kotlin suspend function; the Continuation receives Unit when
 * handling finishes.
 */
package ru.telvolin.analytics.sdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.annotation.RestrictTo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface EventHandler {
    @Nullable
    Object handle(@NotNull InternalEvent internalEvent, @NotNull Continuation<? super Unit> sendEventContinuation);
}
