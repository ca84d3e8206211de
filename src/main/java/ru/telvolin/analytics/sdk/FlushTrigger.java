/*
 * Triggers a flush as a Kotlin suspend function that completes with Unit; implementations give the
 * boolean its meaning.
 */
package ru.telvolin.analytics.sdk;

import androidx.annotation.RestrictTo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface FlushTrigger {
    @Nullable
    Object flush(boolean flag, @NotNull Continuation<? super Unit> continuation);
}
