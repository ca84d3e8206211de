/*
 * Declares one suspending load operation, in Kotlin continuation form, whose result is a String.
 */
package ru.telvolin.analytics.sdk;

import androidx.annotation.RestrictTo;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ConfigLoader {
    @Nullable
    Object load(@NotNull Continuation<? super String> continuation);
}
