// Stand-in for Xiaomi's GetApps install-referrer client (com.miui.referrer.api), which no registry
// serves: only the members that ru/telvolin/analytics/sdk/InstallReferrerSource calls. The store app
// is a device service that is not rebuilt here: every connection answers "service unavailable".
package com.miui.referrer.api

import android.content.Context

class GetAppsReferrerClient private constructor() {
    val isReady: Boolean get() = false
    val installReferrer: GetAppsReferrerDetails
        get() = throw IllegalStateException("GetApps is not connected")

    fun startConnection(listener: GetAppsReferrerStateListener) {
        listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE)
    }

    fun endConnection() {}

    class Builder(private val context: Context) {
        fun build() = GetAppsReferrerClient()
    }

    companion object {
        const val SERVICE_UNAVAILABLE = 1

        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)
    }
}

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)
    fun onGetAppsServiceDisconnected()
}

class GetAppsReferrerDetails(
    val installReferrer: String?,
    val referrerClickTimestampSeconds: Long,
    val referrerClickTimestampServerSeconds: Long,
    val installBeginTimestampSeconds: Long,
    val installBeginTimestampServerSeconds: Long,
    val installVersion: String?
)
