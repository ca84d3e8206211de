/*
 * Satisfies AnalyticsApi with members that keep no state and send nothing; only construction logs,
 * and only the suspend resolveLink returns a value.
 */
package ru.telvolin.analytics.sdk

import android.net.Uri
import androidx.annotation.RestrictTo
import ru.telvolin.analytics.sdk.logger.Logger
import ru.telvolin.analytics.sdk.publicapi.api.apicontract.DeepLinkResult
import ru.telvolin.analytics.sdk.publicapi.event.Event
import ru.telvolin.analytics.sdk.publicapi.event2.Event2

/**
 * Пустая реализация трекера: вызовы ничего не отправляют.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class NoOpTracker : AnalyticsApi {

    init {
        Logger.v("MTSA_TRACKER", "Tracker init, empty controller")
    }

    /**
     * The callback is never invoked, so code waiting on it gets no result.
     */
    override fun resolveLink(url: Uri, block: (DeepLinkResult) -> Unit) {
    }

    /**
     * Returns a Success with an empty string and an empty map at once, without any network call.
     */
    override suspend fun resolveLink(uri: Uri): DeepLinkResult {
        return DeepLinkResult.Success("", emptyMap())
    }

    override fun track(uri: Uri, attrs: Map<String, Any?>?) {
    }

    override fun track(event: Event) {
    }

    override fun track(event: Event2) {
    }

    override fun track(eventName: String) {
    }

    override fun track(eventName: String, key: String, value: Any?) {
    }

    override fun track(eventName: String, map: Map<String, Any?>) {
    }

    override fun track(eventName: String, vararg pair: Pair<String, Any?>) {
    }

    override fun sendAuthenticationEvent(ssoState: String, requestId: String?) {
    }

    /**
     * Nothing needs start to run first; every track call is ignored the same way before or after
     * it.
     */
    override fun start() {
    }

}
