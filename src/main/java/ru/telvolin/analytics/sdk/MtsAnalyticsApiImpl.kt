/*
 * Implements the public analytics API by forwarding each call to a collaborator: tracking, links
 * and authentication go to the AnalyticsApi, web session queries to the WebSessionProvider,
 * location to the LocationSource, and configuration to the SessionController. Construction pushes
 * the initial config and then starts the tracker. Location and config updates are launched as
 * coroutines on the provided dispatcher, each on a new Job, so those methods return without
 * waiting for the work to finish.
 */
package ru.telvolin.analytics.sdk

import android.location.Location
import android.net.Uri
import android.util.Log
import androidx.annotation.RestrictTo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.telvolin.analytics.sdk.publicapi.MTSAnalytics
import ru.telvolin.analytics.sdk.publicapi.api.MtsAnalyticsApi
import ru.telvolin.analytics.sdk.publicapi.api.apicontract.DeepLinkResult
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2
import ru.telvolin.analytics.sdk.publicapi.event.Event
import ru.telvolin.analytics.sdk.publicapi.event2.Event2

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal open class MtsAnalyticsApiImpl(
    analyticsConfig: MtsAnalyticsConfig2,
    private val trackerController: AnalyticsApi,
    private val sessionController: WebSessionProvider,
    private val manageableData: LocationSource,
    private val configProvider: SessionController,
    private val dispatchers: DispatcherProvider
) : MtsAnalyticsApi {
    init {
        Log.v("MTS_ANALYTICS", "Init analytics api")
        // updateConfig only launches the settings update, so the tracker may start before the new
        // settings have been applied.
        updateConfig(analyticsConfig)
        startTracker()
    }

    private fun startTracker() {
        trackerController.start()
    }

    /**
     * Both web session lookups are forwarded unchanged; the suspending one may return null, while
     * the blocking one is declared non-null.
     */
    override suspend fun getWebSessionQueryItemAsync(name: String): String? {
        return sessionController.getWebSessionQueryItemAsync(name)
    }

    override fun getWebSessionQueryItemBlocking(url: String): String {
        return sessionController.getWebSessionQueryItemBlocking(url)
    }

    override suspend fun resolveLink(uri: Uri): DeepLinkResult? {
        return trackerController.resolveLink(uri)
    }

    override fun sendAuthenticationEvent(ssoState: String, value: String?) {
        trackerController.sendAuthenticationEvent(ssoState, value)
    }

    override fun setLocation(location: Location?) {
        // Hands the location, possibly null, to the LocationSource in the background; the caller
        // gets no result or completion signal.
        CoroutineScope(Job() + dispatchers.dispatcher).launch {
            manageableData.onLocation(location)
        }
    }

    @Deprecated("")
    override fun track(event: Event) {
        trackerController.track(event)
    }

    @Deprecated("")
    override fun updateConfig(config: MtsAnalyticsConfig) {
        // Converts the older config with MTSAnalytics' toV2 and reuses the Configuration2 mapping
        // of the newer overload.
        updateConfig(with(MTSAnalytics) { config.toV2() })
    }

    override fun resolveLink(url: Uri, block: (DeepLinkResult) -> Unit) {
        trackerController.resolveLink(url, block)
    }

    override fun track(event: Event2) {
        trackerController.track(event)
    }

    override fun updateConfig(config: MtsAnalyticsConfig2) {
        // Copies each config field into a Configuration2 under the same name, except that
        // collectAppStartMetricsEnabled becomes appStartMetricEnabled.
        CoroutineScope(Job() + dispatchers.dispatcher).launch {
            configProvider.updateSettings(
                (Configuration2(
                    flowId = config.flowId,
                    activeTimeout = config.activeTimeout,
                    backgroundTimeout = config.backgroundTimeout,
                    eventStorageLimit = config.eventStorageLimit,
                    logLevel = config.logLevel,
                    loggerDelegate = config.loggerDelegate,
                    networkTrafficEnabled = config.networkTrafficEnabled,
                    crashReportingEnabled = config.crashReportingEnabled,
                    appStartMetricEnabled = config.collectAppStartMetricsEnabled
            )))
        }
    }

    override fun track(eventName: String) {
        trackerController.track(eventName)
    }

    override fun track(eventName: String, key: String, value: Any?) {
        trackerController.track(eventName, key, value)
    }

    override fun setLocation(latitude: Double?, longitude: Double?) {
        // Uses the same background hand-off as setLocation(Location?), passing latitude and
        // longitude through unchanged even when either is null.
        CoroutineScope(Job() + dispatchers.dispatcher).launch {
        manageableData.onCoordinates(latitude, longitude)
        }
    }

    override fun track(eventName: String, vararg pair: Pair<String, Any?>) {
        // The spread operator passes the pairs on as a vararg rather than as a single array
        // argument.
        trackerController.track(eventName, *pair)
    }

    override fun track(eventName: String, map: Map<String, Any?>) {
        trackerController.track(eventName, map)
    }

    override fun track(uri: Uri, eventProperties: Map<String, Any?>?) {
        trackerController.track(uri, eventProperties)
    }
}
