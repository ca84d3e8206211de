/*
 * Resolves a latitude and longitude into the locality and country code of the nearest address.
 * Without both coordinates it logs and returns null. Otherwise it runs either the listener-based
 * platform call inside a cancellable coroutine or the blocking call wrapped in runCatching, and
 * each path maps its failures to null.
 */
package ru.telvolin.analytics.sdk

import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import androidx.annotation.RestrictTo
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.telvolin.analytics.sdk.logger.Logger

@RestrictTo
internal class LocationGeocoder(
    private val context: Context,
    private val libConfig: SdkSettings2
) : EventProcessor {

    @SuppressLint("NewApi")
    override suspend fun handle(param: LocationWrapper): AddressWrapper? {
        val latitude = param.latitude
        val longitude = param.longitude

        // If either coordinate is null, control falls through to the final log and null return.
        if (latitude != null && longitude != null) {

            // The isLoggingEnabled setting picks the API here; the platform version is not
            // checked, and the NewApi lint warning is suppressed.
            return if (libConfig.isLoggingEnabled) {

                suspendCancellableCoroutine {
                    try {
                        val geocoder = Geocoder(context, Locale.getDefault())

                        // Up to three results are requested, but only the first is used.
                        geocoder.getFromLocation(
                            latitude,
                            longitude,
                            3,
                            AddressGeocodeListener(it, this)
                        )
                    } catch (e: Exception) {
                        Logger.d("MTSA_LOCATION", "Can't geocode")
                        // This handles exceptions thrown while starting the call; errors reported
                        // later arrive through the listener's onError.
                        it.resume(null)
                    }
                }

            } else {

                runCatching {
                    @Suppress("DEPRECATION")
                    Geocoder(context, Locale.getDefault())
                        .getFromLocation(latitude, longitude, 3)
                        ?.firstOrNull().let { address ->
                            AddressWrapper(
                                locality = address?.locality ?: "",
                                countryCode = address?.countryCode ?: ""
                            )
                        }
                }.fold(
                    onSuccess = {
                        it
                    },
                    onFailure = {
                        Logger.d("MTSA_LOCATION", "Can't geocode")
                        null
                    }
                )
            }
        }

        Logger.d("MTSA_LOCATION", "Can't geocode")
        return null
    }
}
