/*
 * Coroutine-style contract: handle takes a Continuation and produces an ArrayList of objects
 * through it.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;
import java.util.ArrayList;

import androidx.annotation.RestrictTo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ErrorEventHandler {

    @Nullable
    Object handle(@NotNull Continuation<? super ArrayList<Object>> continuation);
}
