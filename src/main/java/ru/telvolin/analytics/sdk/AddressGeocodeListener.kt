/*
 * Turns the platform's asynchronous geocoding callback into a resumed coroutine. The first
 * returned address becomes an AddressWrapper, with empty strings for a missing locality or country
 * code, and any error resumes with null.
 */
package ru.telvolin.analytics.sdk

import android.location.Address
import android.location.Geocoder.GeocodeListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class AddressGeocodeListener(
    private val continuation: CancellableContinuation<AddressWrapper?>,
    private val owner: LocationGeocoder
) : GeocodeListener {
    override fun onGeocode(addresses: List<Address>) {
        val address = addresses.firstOrNull()
        val locality = address?.locality ?: ""
        val countryCode = address?.countryCode ?: ""
        continuation.resume(AddressWrapper(locality, countryCode))
    }

    override fun onError(errorMessage: String?) {
        continuation.resume(null)
    }
}
