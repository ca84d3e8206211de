/*
 * Reports the active network's transport name and whether a VPN is present, using
 * ConnectivityManager capabilities.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

internal class NetworkTransportInfoCoroutine(
    private val provider: DeviceInfoProviderImpl
) {
    fun load(): NetworkData2 {
        // Any exception, a missing connectivity service, no active network or missing capabilities
        // all give the fallback ("", null). A null VPN flag therefore means nothing could be read.
        val networkInfo = runCatching {
            (provider.smw.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.let { cm ->
                cm.getNetworkCapabilities(cm.activeNetwork)?.let { capabilities ->
                    val isVpn = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                    // Checks run in order, so a network that has both Wi-Fi and cellular reports
                    // "WIFI". Cellular takes the provider's radio technology string, and any other
                    // transport is labelled "CELL".
                    val transport = when {
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> DeviceInfoProviderImpl.getRadioTechnology(provider)
                        else -> "CELL"
                    }
                    // The VPN flag is read separately, so "WIFI" with true is possible.
                    transport to isVpn
                }
            }
        }.getOrNull() ?: ("" to null)
        return NetworkData2(networkInfo.first, networkInfo.second)
    }
}
