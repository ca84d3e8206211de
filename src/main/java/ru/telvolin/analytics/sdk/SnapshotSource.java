/*
 * One suspend call that resumes with a list of Event3 items; the Object return is the list or the
 * suspension marker.
 */
package ru.telvolin.analytics.sdk;

import androidx.annotation.RestrictTo;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface SnapshotSource {
    @Nullable
    Object loadAll(@NotNull Continuation<? super List<Event3>> loadAll);
}
