/*
 * Reads the active network from ConnectivityManager and maps it to a type label and a flag, packed
 * into NetworkData2. Any exception in the lookup yields an empty label and a null flag.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import android.net.ConnectivityManager
import kotlinx.coroutines.CoroutineScope

internal class NetworkTypeLoader(
    private val scope: CoroutineScope,
    private val holder: DeviceInfoProviderImpl
) {

    fun load(): NetworkData2 = runCatching {
        val connectivityManager = holder.smw.context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        val networkInfo = connectivityManager?.activeNetworkInfo
        val isRoaming = networkInfo?.type == ConnectivityManager.TYPE_VPN

        // No active network, or an unlisted type, falls through to CELL; mobile uses the subtype's
        // generation label, or CELL when that is null.
        val networkType: String = when (networkInfo?.type) {
            ConnectivityManager.TYPE_ETHERNET -> "ETHERNET"
            ConnectivityManager.TYPE_MOBILE -> NetworkGenerationUtils.getNetworkGeneration(networkInfo!!.subtype) ?: "CELL"
            ConnectivityManager.TYPE_WIFI -> "WIFI"
            else -> "CELL"
        }
          networkType to isRoaming
        }.getOrElse {
            "" to null
        }.let { (type, roaming) -> NetworkData2(type, roaming) }
    }
