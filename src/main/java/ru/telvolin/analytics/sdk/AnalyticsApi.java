/*
 * Public-facing contract for tracking analytics data and resolving links, restricted to the
 * library group. resolveLink comes in two forms: one hands the DeepLinkResult to a Function1
 * callback, the other is a Kotlin suspend function that returns it through a Continuation. track
 * is overloaded so callers can pass a Uri, a prebuilt event object, or an event name with its
 * parameters in several shapes.
 */
package ru.telvolin.analytics.sdk;

import android.net.Uri;

import androidx.annotation.RestrictTo;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.telvolin.analytics.sdk.publicapi.api.apicontract.DeepLinkResult;
import ru.telvolin.analytics.sdk.publicapi.event.Event;
import ru.telvolin.analytics.sdk.publicapi.event2.Event2;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface AnalyticsApi {
    void resolveLink(@NotNull Uri uri, @NotNull Function1<? super DeepLinkResult, Unit> block);

    /**
     * In Java, the returned Object is either the DeepLinkResult itself or the coroutine suspension
     * marker.
     */
    @Nullable
    Object resolveLink(@NotNull Uri uri, @NotNull Continuation<? super DeepLinkResult> continuation);

    void sendAuthenticationEvent(@NotNull String ssoState, @Nullable String authId);

    void start();

    void track(@NotNull Uri uri, @Nullable Map<String, ? extends Object> map);

    void track(@NotNull Event event);

    void track(@NotNull Event2 event2);

    void track(@NotNull String eventName);

    void track(@NotNull String eventName, @NotNull String key, @Nullable Object value);

    void track(@NotNull String eventName, @NotNull Map<String, ? extends Object> map);

    /**
     * The vararg form lets a caller pass any number of key-value Pairs; Java builds an array from
     * them at the call site.
     */
    void track(@NotNull String eventName, @NotNull Pair<String, ? extends Object>... pairs);
}
