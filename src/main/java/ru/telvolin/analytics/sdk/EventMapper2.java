/*
 * Converts the two public event types, Event and Event2, into the single InternalEvent form;
 * neither method may return null.
 */
package ru.telvolin.analytics.sdk;

import androidx.annotation.RestrictTo;

import org.jetbrains.annotations.NotNull;

import ru.telvolin.analytics.sdk.publicapi.event.Event;
import ru.telvolin.analytics.sdk.publicapi.event2.Event2;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface EventMapper2 {
    @NotNull
    InternalEvent mapEvent(@NotNull Event event);

    @NotNull
    InternalEvent mapV2Event(@NotNull Event2 event);
}
