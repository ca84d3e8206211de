/*
 * EventHandler that ignores every event it receives. The constructor logs a verbose message, and
 * handle does nothing else.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;
import androidx.annotation.RestrictTo;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.telvolin.analytics.sdk.logger.Logger;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class NoOpEventController implements EventHandler {
    public NoOpEventController() {
        Logger.INSTANCE.v("MTSA_EMITTER", "Init empty controller");
    }

    @Override // ru.telvolin.analytics.sdk.EventHandler
    @Nullable
    public final Object handle(@NotNull InternalEvent internalEvent, @NotNull Continuation<? super Unit> sendEventContinuation) {
        // Returning Unit directly, instead of a suspension marker, completes the suspend call at
        // once.
        return Unit.INSTANCE;
    }
}
