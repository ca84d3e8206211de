/*
 * Persistence contract for queued EmitterEvent records. Its suspending methods, in continuation
 * form, insert events, read a page of them, count them, update them or their attempt numbers, and
 * delete them by ids or all at once. observeCount returns a Flow of Integer counts.
 */
package ru.telvolin.analytics.sdk;

import androidx.annotation.RestrictTo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface EventDao {
    @Nullable
    Object deleteByIds(@NotNull ArrayList<String> ids, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object countEvents(@NotNull Continuation<? super Integer> continuation);

    @Nullable
    Object insertEvents(@NotNull List<EmitterEvent> events, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object deleteAll(@NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object getEventsPage(int limit, @NotNull Continuation<? super List<EmitterEvent>> continuation);

    /**
     * Puts events that were not sent back in the queue, keeping their attempt numbers.
     */
    @Nullable
    Object updateEvents(@NotNull List<EmitterEvent> events, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object updateAttempts(@NotNull EmitterEvent emitterEvent, int attempt, @NotNull Continuation<? super Unit> continuation);

    /**
     * The only non-suspending member; it returns the Flow directly instead of using a
     * continuation.
     */
    @NotNull
    Flow<Integer> observeCount();
}
