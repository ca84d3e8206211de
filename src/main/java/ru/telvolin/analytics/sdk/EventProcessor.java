/*
 * Coroutine-style contract that takes a LocationWrapper and completes through its Continuation
 * with an AddressWrapper.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;

import androidx.annotation.RestrictTo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface EventProcessor {

    @Nullable
    Object handle(@NotNull LocationWrapper locationWrapper, @NotNull Continuation<? super AddressWrapper> continuation);
}
