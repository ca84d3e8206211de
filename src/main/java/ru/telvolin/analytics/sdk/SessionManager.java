/*
 * Lifecycle contract for session handling: start and stop, a Configuration2 listener, and a
 * suspending handleCommand that accepts a nullable Session.
 */
package ru.telvolin.analytics.sdk;

import androidx.annotation.RestrictTo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface SessionManager {

    @Nullable
    Object handleCommand(@Nullable Session session, @NotNull Continuation<? super Unit> continuation);

    void setListener(@NotNull Configuration2 listener);

    void start();

    void stop();
}
