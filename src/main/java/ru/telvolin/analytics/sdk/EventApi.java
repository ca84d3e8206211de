/*
 * Network operations for the event pipeline, with each suspending method written in Kotlin
 * continuation form. downloadFile fetches a file for a Uri, fetchConfig yields a
 * CookieMatchingResponse, and sendEvents sends a batch of InternalEvent values together with a
 * ListMessageRequest. observeMessages returns a Flow of SyncState values. Suspending results
 * arrive wrapped in Result2, and every method that takes a token accepts null.
 */
package ru.telvolin.analytics.sdk;

import android.net.Uri;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

import ru.telvolin.analytics.sdk.proto.ListMessageRequest;

public interface EventApi {
    @Nullable
    Object downloadFile(@Nullable String token, @NotNull Uri uri, @NotNull Continuation<? super Result2<DeepLinkPayload>> fileDownloadContinuation);

    @Nullable
    Object fetchConfig(@Nullable String token, @Nullable String url, @NotNull Continuation<? super Result2<CookieMatchingResponse>> configFetchContinuation) throws IOException, JSONException;

    @NotNull
    Flow<SyncState> observeMessages();

    @Nullable
    Object sendEvents(@NotNull ListMessageRequest listMessageRequest, @NotNull ArrayList<InternalEvent> arrayList, @Nullable String token, @NotNull Continuation<? super Result2<List<InternalEvent>>> continuation);
}
