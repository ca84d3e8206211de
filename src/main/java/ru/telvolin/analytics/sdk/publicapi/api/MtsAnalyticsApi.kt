/*
 * Declares every call an app makes on the analytics SDK. Link resolution and the web-session query
 * item each come in a suspend form and a blocking or callback form. Tracking accepts event
 * objects, or an event name with properties given as one key and value, vararg pairs or a map.
 * Location can be given as a Location or as two coordinates, and either may be null.
 */
package ru.telvolin.analytics.sdk.publicapi.api

import android.location.Location
import android.net.Uri
import ru.telvolin.analytics.sdk.publicapi.api.apicontract.DeepLinkResult
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2
import ru.telvolin.analytics.sdk.publicapi.event.Event
import ru.telvolin.analytics.sdk.publicapi.event2.Event2

/** What the app calls on the analytics SDK; MTSAnalytics.getInstance hands it out. */
public interface MtsAnalyticsApi {
    public suspend fun getWebSessionQueryItemAsync(name: String): String?
    public fun getWebSessionQueryItemBlocking(url: String): String
    public suspend fun resolveLink(uri: Uri): DeepLinkResult?
    public fun resolveLink(url: Uri, block: (DeepLinkResult) -> Unit)
    public fun sendAuthenticationEvent(ssoState: String, value: String?)
    public fun setLocation(location: Location?)
    public fun setLocation(latitude: Double?, longitude: Double?)
    /**
     * Deprecated overloads of track and updateConfig stay beside their replacements, so old
     * callers still compile, with a warning.
     */
    @Deprecated("Use track(Event2).")
    public fun track(event: Event)
    public fun track(event: Event2)
    public fun track(eventName: String)
    public fun track(eventName: String, key: String, value: Any?)
    public fun track(eventName: String, vararg pair: Pair<String, Any?>)
    public fun track(eventName: String, map: Map<String, Any?>)
    public fun track(uri: Uri, eventProperties: Map<String, Any?>?)
    @Deprecated("Use updateConfig(MtsAnalyticsConfig2).")
    public fun updateConfig(config: MtsAnalyticsConfig)
    public fun updateConfig(config: MtsAnalyticsConfig2)
}
