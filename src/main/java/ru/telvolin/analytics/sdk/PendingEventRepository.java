/*
 * Repository contract with the same shape as PendingEventDao: a suspending load and a suspending
 * save of SessionWithRemovedEvent lists, both in Kotlin continuation form.
 */
package ru.telvolin.analytics.sdk;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PendingEventRepository {
    @Nullable
    Object loadEvents(@NotNull Continuation<? super List<SessionWithRemovedEvent>> continuation);

    @Nullable
    Object saveEvents(@NotNull List<SessionWithRemovedEvent> list, @NotNull Continuation<? super Unit> continuation);
}
