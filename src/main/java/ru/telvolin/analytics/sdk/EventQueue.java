/*
 * Coroutine-based contract for a persistent queue of EmitterEvent items. Each method taking a
 * Continuation is a Kotlin suspend function, so its Java return value is either the result or a
 * suspension marker. observeCount is the exception: it returns a Flow that emits counts over time,
 * while countEvents gives a single value.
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
public interface EventQueue {
    @Nullable
    Object addEvents(@NotNull ArrayList<Long> arrayList, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object clearEvents(@NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object countEvents(@NotNull Continuation<? super Integer> continuation);

    @Nullable
    Object getPendingEvents(@NotNull Continuation<? super List<EmitterEvent>> continuation);

    @NotNull
    Flow<Integer> observeCount();

    @Nullable
    Object storeEvents(@NotNull List<EmitterEvent> list, @NotNull Continuation<? super Unit> continuation);

    /**
     * The int travels with the event; implementations decide how it is applied.
     */
    @Nullable
    Object updateAttemptNumber(@NotNull EmitterEvent emitterEvent, int i, @NotNull Continuation<? super Unit> continuation);
}
