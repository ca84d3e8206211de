/*
 * Declares a cancel operation and a suspending handleResult whose result reaches the caller
 * through the continuation as an untyped Object.
 */
package ru.telvolin.analytics.sdk;

import androidx.annotation.RestrictTo;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ResultCallback2 {
    @Nullable
    void cancel();

    @Nullable
    Object handleResult(@NotNull Continuation<? super Object> fetchContinuation);
}
