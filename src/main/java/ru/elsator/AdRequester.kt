/*
 * Builds an ad request for a slot and posts it as JSON. requestAd turns the slot into a single
 * placement entry, adds device and network data read from system services, serializes the map with
 * JsonWriter2 and posts it on the IO dispatcher. A failed network call comes back as a failed
 * Result. An unrecognised slot class throws instead.
 */
package ru.elsator

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.telephony.TelephonyManager
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

internal class AdRequester(private val context: Context, private val elsatorAdsApi: AdApi, private val advertisingId: String) : AdDataSource {

    override suspend fun requestAd(slot: AdSlot): Result<String> {
        val location = slot.adParams.location
        val placement = mutableMapOf<String, Any?>()
        placement["placement_id"] = slot.position
        // A slot of another type has no ad type to request.
        placement["required_ad_type"] = when (slot) {
            is AdRequestParams -> "banner"
            is AdConfigWithContext, is AdConfigBasic, is AdSlotParams -> "native"
            is AdLoadRequest -> "video"
            else -> throw IllegalArgumentException("Unknown slot ${slot.javaClass.name}")
        }
        // Only banner slots send a size.
        if (slot is AdRequestParams) {
            placement["width"] = slot.width
            placement["height"] = slot.height
        }
        // Both interstitial kinds set is_instl, but only AdSlotParams is rewarded too.
        placement["is_instl"] = slot is AdConfigWithContext || slot is AdSlotParams
        placement["is_rewarded"] = slot is AdSlotParams
        // The extensions are sent only when they are neither null nor empty.
        if (slot.adParams.extensions.isNullOrEmpty().not()) {
            placement["publisher_extra_params"] = slot.adParams.extensions
        }

        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // An empty operator name is sent as null, the same as a missing telephony service.
        val carrier = telephony?.networkOperatorName?.ifEmpty { null }

        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // This is null only when the check throws. With no connection manager, active network or
        // capabilities it is false, which is reported as "mobile".
        val isWifi = runCatching {
            val active = cm?.activeNetwork
            val caps = cm?.getNetworkCapabilities(active)
            caps?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
        }.getOrNull()

        val vendor = Build.MANUFACTURER?.lowercase(Locale.ROOT)
        val os = Build.VERSION.RELEASE
        val batteryPct = getBatteryLevel()

        // Null entries, such as a missing location, go into the map as they are. device_model
        // drops a leading manufacturer name, so MODEL "M 5" with MANUFACTURER "M" gives " 5",
        // keeping the space.
        return JsonWriter2(
            mapOf(
                "placements" to listOf(placement),
                "bundle" to context.packageName,
                "latitude" to location?.latitude,
                "longitude" to location?.longitude,
                "network_operator_name" to carrier,
                "internet_connection_type" to isWifi?.let { if (it) "wi-fi" else "mobile" },
                "ifa" to advertisingId,
                "device_brand" to vendor,
                "device_model" to (Build.MODEL ?: "").removePrefix(Build.MANUFACTURER ?: ""),
                "os_name" to "android",
                "os_version" to os,
                "sdk_version" to "3.6.0",
                "battery_level" to batteryPct
            )
        ).toString().let { payload ->
            withContext(Dispatchers.IO) {
                // A null body makes the !! throw inside runCatching, so it becomes a failed Result
                // like any thrown IO error.
                runCatching { elsatorAdsApi.postAdRequest(payload.toRequestBody("application/json".toMediaType())).body()!!.string() }
            }
        }
    }

    /**
     * Charge percentage from BATTERY_PROPERTY_CAPACITY, or null when there is no BatteryManager.
     */
    private fun getBatteryLevel(): Int? {
        val bm = context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
        return bm?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }
}
