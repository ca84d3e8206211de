/*
 * Coordinates syncing. It exposes a shared stream of Session events and a state flow, and compares
 * two version strings into an optional integer. It also has two suspending operations: one sets a
 * paused flag and one recomputes the state.
 */
package ru.telvolin.analytics.sdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SyncController {
    @NotNull
    SharedFlow<Session> getEvents();

    @NotNull
    StateFlow getState();

    @Nullable
    Integer getVersionDelta(@NotNull String version, @NotNull String otherVersion);

    @Nullable
    Object setPaused(boolean paused, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object updateState(boolean force, boolean restart, @NotNull Continuation<? super Session> continuation);

    final class DefaultImpls {
        /**
         * Stands in for default arguments of updateState by calling it with force and restart both
         * false.
         */
        public static Object updateState(SyncController syncController, Continuation continuation) {
            return syncController.updateState(false, false, continuation);
        }
    }
}
