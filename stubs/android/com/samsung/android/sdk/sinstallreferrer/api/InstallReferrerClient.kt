// Stand-in for Samsung Galaxy Store's install-referrer client (com.samsung.android.sdk.sinstallreferrer),
// which no registry serves: only the members that ru/telvolin/analytics/sdk/InstallReferrerSource
// calls. The store app is a device service that is not rebuilt here: every connection answers
// "service unavailable".
package com.samsung.android.sdk.sinstallreferrer.api

import android.content.Context

class InstallReferrerClient private constructor() {
    val isReady: Boolean get() = false
    val installReferrer: ReferrerDetails
        get() = throw IllegalStateException("Galaxy Store is not connected")

    fun startConnection(listener: InstallReferrerStateListener) {
        listener.onInstallReferrerSetupFinished(SERVICE_UNAVAILABLE)
    }

    fun endConnection() {}

    class Builder(private val context: Context) {
        fun build() = InstallReferrerClient()
    }

    companion object {
        const val SERVICE_UNAVAILABLE = 1

        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)
    }
}

interface InstallReferrerStateListener {
    fun onInstallReferrerSetupFinished(responseCode: Int)
    fun onInstallReferrerServiceDisconnected()
}

class ReferrerDetails(
    val installReferrer: String?,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long
)
