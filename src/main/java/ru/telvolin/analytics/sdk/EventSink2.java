/*
 * Suspend contract that consumes one InternalEvent and resumes with a HashMap of string keys to
 * object values.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;
import java.util.HashMap;

import androidx.annotation.RestrictTo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface EventSink2 {
    @Nullable
    Object sendEvent(@NotNull InternalEvent internalEvent, @NotNull Continuation<? super HashMap<String, Object>> sendEventContinuation);
}
