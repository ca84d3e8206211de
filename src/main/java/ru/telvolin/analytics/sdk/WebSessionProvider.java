/*
 * Contract for web session data. It builds a query item for a URL either through a Continuation or
 * by blocking, and looks up an optional session index. It also exposes session id and state as
 * SharedFlows and refreshes the session, optionally forcing a new one.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.SharedFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WebSessionProvider {

    @Nullable
    Object getWebSessionQueryItemAsync(@NotNull String url, @NotNull Continuation<? super String> continuation);

    @NotNull
    String getWebSessionQueryItemBlocking(@NotNull String url);

    @Nullable
    Integer getWebSessionIndex(@NotNull String sessionId, @NotNull String deeplinkRoute);

    @NotNull
    SharedFlow<String> observeSessionId();

    @NotNull
    SharedFlow<String> observeSessionState();

    @Nullable
    Object refreshSession(boolean forceCreate, @NotNull Continuation<? super Session> continuation);
}
