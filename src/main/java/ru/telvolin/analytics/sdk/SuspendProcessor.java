/*
 * Coroutine-style contract with a single process method that completes through its Continuation
 * with a String.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;

import androidx.annotation.RestrictTo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface SuspendProcessor {

    @Nullable
    Object process(@NotNull Continuation<? super String> continuation);
}
