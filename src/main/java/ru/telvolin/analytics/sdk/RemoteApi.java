/*
 * Low-level remote calls: a suspending file fetch for a Uri, plus two blocking calls that return
 * Result2 directly, one fetching a CookieMatchingResponse from a url and one sending
 * TrackerEventData.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;

import android.net.Uri;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

public interface RemoteApi {
    @Nullable
    Object fetchFile(@Nullable String token, @NotNull Uri uri, @NotNull Continuation<? super Object> fileDownloadContinuation);

    /**
     * Declares IOException and JSONException, so network and parsing failures can reach the caller
     * as exceptions instead of inside Result2.
     */
    @Nullable
    Result2<CookieMatchingResponse> fetchJson(@Nullable String token, @Nullable String url) throws IOException, JSONException;

    @Nullable
    Result2<Object> sendRequest(@NotNull TrackerEventData trackerEventData, @Nullable String token);
}
