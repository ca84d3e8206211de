/*
 * Collects analytics ids and forwards events and errors to the api in one shared
 * MtsAnalyticsHolder. init copies the api and ids in, and both report methods send nothing while
 * that api is null. reportEvent adds a fixed set of routing, id, session and timestamp parameters
 * to each event's own parameters. reportError sends an ErrorEvent whose labels mark it as an
 * unexpected sdk error.
 */
package ru.elsator

import android.content.Context
import android.util.Log

import ru.telvolin.analytics.sdk.publicapi.event2.Event2

internal object Analytics2 {
    var mClientId: String? = null
    var sessionId: String? = null
    var deviceId: String? = null
    var grClientId: String? = null

    /**
     * A single instance: init copies the api into it rather than replacing it, so existing
     * references to the holder see the new api.
     */
    val holder = MtsAnalyticsHolder()

    /**
     * Takes the analytics holder and the ids that later events carry (ga: advertising id, ya: client id).
     */
    fun init(holder: MtsAnalyticsHolder, ga: String, ya: String, context: Context) {
        this.holder.api = holder.api
        grClientId = ga
        mClientId = ya
    }

    fun reportError(e: Throwable, errorContext: String?, errorDetails: String?) {
        AdLogger.log(
            Log.DEBUG,
            "Reporting error event: $errorContext, $errorDetails, ${e.stackTraceToString()}"
        )
        val params = mapOf(
            "name" to "sdk-get-unexpected_error",
            "EventCategory" to "sdk",
            "EventAction" to "get",
            "EventLabel" to "unexpected_error",
            "error_context" to (errorContext ?: "null"),
            "error_details" to (errorDetails ?: "null"),
            "ext_sdk_version" to "3.6.0",
        )
        // A null exception message is sent as the text "null".
        holder.api?.track(Event2.ErrorEvent((e.message ?: "null"), e, "", params))
    }

    fun reportEvent(event: BaseEvent) {
        // Expects the SDK service locator to hold a Context; its package name becomes ProductName.
        val appContext = ServiceLocator.getSdk().get(Context::class) as Context
        val appName = appContext.packageName
        val now = System.currentTimeMillis()
        // The session id is created once, on the first event after sessionId is null. A null
        // mClientId becomes an empty prefix, so at time 1000 it is "_1000".
        if (sessionId == null) {
            val mClientId = Analytics2.mClientId ?: ""
            val sessionStartTime = System.currentTimeMillis()
            sessionId = "$mClientId" + "_" + "$sessionStartTime"
        }
        // Unlike the session id, a null mClientId is written here as "null", giving "null_1000" at
        // time 1000.
        val hitId = "$mClientId" + "_" + "$now"
        // The fixed parameters are on the right of +, so they replace any same-named keys in the
        // event's own parameters.
        @Suppress("UNCHECKED_CAST")
        val params = (event.parameters as Map<String, String>) + mapOf(
            "ProjectName" to "ad_sdk",
            "TouchPoint" to "sdk",
            "ProductName" to appName,
            "GRClientID" to (grClientId ?: "null"),
            "mclientID" to (mClientId ?: "null"),
            "DeviceID" to (deviceId ?: "null"),
            "SessionID" to (sessionId ?: "null"),
            "HitID" to hitId,
            "TimeStamp" to "$now",
            "ext_sdk_version" to "3.6.0",
        )
        AdLogger.log(Log.DEBUG, "Reporting event: ${event.name}, params=$params")
        holder.api?.track(event.name, params)
    }
}
