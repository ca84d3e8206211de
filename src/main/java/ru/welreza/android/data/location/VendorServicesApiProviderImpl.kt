/*
 * Wraps the Huawei location-settings check in a Completable that completes when the device
 * settings satisfy the given request and fails otherwise. Completable.create defers work until
 * subscription, so the check runs again for each subscriber. Failures, including exceptions thrown
 * while starting the check, are wrapped in GeolocationRepository.ApiProviderException.
 */
package ru.welreza.android.data.location

import android.content.Context
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.LocationSettingsRequest
import com.huawei.hms.location.LocationSettingsResponse
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import ru.welreza.android.data.provider.VendorServicesApiProvider
import ru.welreza.android.repository.GeolocationRepository

class VendorServicesApiProviderImpl(
    private val context: Context
) : VendorServicesApiProvider {
    override fun requestLocationUpdates(locationRequest: LocationRequest): Completable {
        return Completable
            .create { emitter -> requestLocationSettings(locationRequest, this, emitter) }
            .onErrorResumeNext(::toCompletableError)
    }

    private companion object {
        fun toCompletableError(throwable: Throwable) =
            Completable.error(GeolocationRepository.ApiProviderException(throwable))

        fun requestLocationSettings(
            locationRequest: LocationRequest,
            provider: VendorServicesApiProviderImpl,
            emitter: CompletableEmitter
        ) {
            val settingsRequest = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .build()
            val settingsClient = LocationServices.getSettingsClient(provider.context)
            // Results come back through task listeners, so the Completable ends asynchronously,
            // and the response content is not inspected.
            settingsClient
                .checkLocationSettings(settingsRequest)
                .addOnSuccessListener { response -> onSettingsSuccess(emitter, response) }
                .addOnFailureListener { throwable -> onSettingsFailure(emitter, throwable) }
        }

        fun onSettingsSuccess(
            emitter: CompletableEmitter,
            response: LocationSettingsResponse
        ) {
            emitter.onComplete()
        }

        fun onSettingsFailure(emitter: CompletableEmitter, throwable: Throwable) {
            // tryOnError drops a failure that arrives after the subscriber has disposed, instead
            // of sending it to the global RxJava error handler.
            emitter.tryOnError(throwable)
        }
    }
}
