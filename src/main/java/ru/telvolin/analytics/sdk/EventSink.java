/*
 * Two suspend operations in Kotlin's continuation form: one resumes with DeviceIds, the other with
 * a String, and each may instead return the suspension marker.
 */
package ru.telvolin.analytics.sdk;

import androidx.annotation.RestrictTo;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface EventSink {
    @Nullable
    Object handleMessage(@NotNull Continuation<? super DeviceIds> continuation);

    @Nullable
    Object handleCommand(@NotNull Continuation<? super String> continuation);
}
