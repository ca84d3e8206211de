/*
 * Contract for producing event batches. createBatchFlow returns a RichEmitterError directly.
 * loadBatch takes an event, counts, a first-batch flag and a list of removed-event sessions, and
 * completes through its Continuation with a RichEmitterEvent.
 */
package ru.telvolin.analytics.sdk;

import androidx.annotation.RestrictTo;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface EventBatchSource {

    @NotNull
    RichEmitterError createBatchFlow(@NotNull EmitterEvent emitterEvent, int eventsLeft);

    @Nullable
    Object loadBatch(@NotNull EmitterEvent emitterEvent, int eventsLeft, int storageLimit, boolean isFirst, @NotNull List<SessionWithRemovedEvent> list, @NotNull Continuation<? super RichEmitterEvent> continuation);
}
