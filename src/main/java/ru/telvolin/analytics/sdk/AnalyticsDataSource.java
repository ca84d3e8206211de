/*
 * Declares a named source of analytics data whose lookups are Kotlin suspend functions seen from
 * Java. Each takes a Continuation and returns Object, which is either the result or the coroutine
 * suspension marker. It serves an event by id, device info, the event list, session parameters in
 * plain and filtered forms, and a token.
 */
package ru.telvolin.analytics.sdk;

import java.util.HashMap;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AnalyticsDataSource {
    @NotNull
    String getSourceName();

    @Nullable
    Object getEventById(boolean flag, @NotNull String id, @NotNull Continuation<? super InternalMeta> continuation);

    @Nullable
    Object getDeviceInfo(@NotNull Continuation<? super DeviceInfo2> continuation);

    @Nullable
    Object getEvents(@NotNull Continuation<? super List<Event3>> continuation);

    @Nullable
    Object getSessionParams(boolean flag, @NotNull Continuation<? super HashMap<String, Object>> continuation);

    @Nullable
    Object getSessionParamsFiltered(boolean flag, boolean filtered, @NotNull Continuation<? super HashMap<String, Object>> continuation);

    @Nullable
    Object getToken(@NotNull Continuation<? super String> continuation);
}
