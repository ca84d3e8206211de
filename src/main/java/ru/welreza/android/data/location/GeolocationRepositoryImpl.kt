/*
 * Streams device locations from the Huawei fused location client through one shared Observable,
 * optionally preceded by the location saved on disk. When the first subscriber connects, fused
 * updates are requested and the settings check from VendorServicesApiProvider starts. Fixes are
 * forwarded only after that check completes. Each forwarded fix is saved to disk, errors are also
 * relayed through errorSubject, and updates stop when the last subscriber disposes.
 */
package ru.welreza.android.data.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Singleton
import ru.welreza.android.data.provider.VendorServicesApiProvider
import ru.welreza.android.data.storage.LocationDiskStorage
import ru.welreza.android.repository.GeolocationRepository
import ru.welreza.android.repository.GeolocationRepository.NoPermissionException
import ru.welreza.entities.location.Location

@Suppress("SameParameterValue")
@Singleton
class GeolocationRepositoryImpl(
    private val androidOsLocationManager: LocationManager,
    vendorApiProvider: VendorServicesApiProvider,
    private val locationDiskStorage: LocationDiskStorage,
    private val context: Context,
) : GeolocationRepository {

    /**
     * Fed by locationCallback. As a PublishSubject it keeps nothing, so fixes that arrive before
     * the settings Completable completes are not delivered.
     */
    private val locationSubject = PublishSubject.create<Location>()
    /**
     * Relays shared-chain errors to observeLocation callers; errors emitted while nobody is
     * subscribed to it are lost.
     */
    private val errorSubject = PublishSubject.create<Throwable>()
    private val sharedLocations: Observable<Location>

    init {
        // The request is built here at construction, so the settings check uses the GPS state at
        // that moment, while requestLocationUpdates builds a fresh one on each connection.
        val locationPermissionObservable = vendorApiProvider.requestLocationUpdates(createRequest())
        val single = locationPermissionObservable.andThen(locationSubject)
        // replay(1) with refCount connects on the first subscriber and hands later subscribers the
        // latest fix at once. It disconnects when the last one disposes, which triggers
        // onDisposeStop.
        sharedLocations = single.doOnSubscribe(::onSubscribeStart)
            .doOnDispose(::onDisposeStop)
            .doOnNext(::saveLocation)
            .doOnError { errorSubject.onNext(it) }
            .replay(1)
            .refCount()
    }

    /**
     * Declared after init, but these are used only once a subscription starts, by which time both
     * are initialized.
     */
    private val fusedClient by lazy { LocationServices.getFusedLocationProviderClient(context) }
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // Only the last fix of a batch is forwarded, and a result without one is ignored.
            locationResult.lastLocation?.let { location ->
                locationSubject.onNext(
                    Location(location.latitude, location.longitude, location.time)
                )
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun observeLocation(includeLast: Boolean): Observable<Location> {
        // With includeLast, the location stored on disk, if any, is emitted first, so the caller
        // gets a value before a fresh fix arrives.
        val keepLast = if (includeLast) {
            locationDiskStorage.getLocation()?.let {
                Location(it.latitude, it.longitude, it.time)
            }?.let { location ->
                Observable.just(location)
            } ?: Observable.empty()
        } else {
            Observable.empty()
        }
        // Errors can reach a caller both directly from sharedLocations and again through
        // errorSubject, and merge ends at whichever arrives first.
        return Observable.merge(
            keepLast,
            sharedLocations,
            errorSubject.flatMap { errorSource(it) }
        )
    }

    @Suppress("FunctionOnlyReturningConstant")
    private fun errorSource(throwable: Throwable): Observable<Location> = Observable.error(throwable)

    private fun onSubscribeStart(disposable: Disposable) {
        requestLocationUpdates()
    }

    private fun saveLocation(location: Location) {
        val systemLocation =
            android.location.Location("").apply {
                latitude = location.latitude
                longitude = location.longitude
                time = location.lastUpdatedTime
            }
        locationDiskStorage.setLocation(systemLocation)
    }

    private fun createRequest(): LocationRequest {
        return LocationRequest.create().apply {
            // With GPS enabled the request asks for high accuracy at the GPS tick intervals;
            // otherwise it asks for balanced power at the Wi-Fi intervals.
            if (androidOsLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                interval = BaseLocationWatcher.TICK_GPS_INTERVAL
                fastestInterval = BaseLocationWatcher.TICK_GPS_FAST_INTERVAL
            } else {
                priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                interval = BaseLocationWatcher.TICK_WIFI_INTERVAL
                fastestInterval = BaseLocationWatcher.TICK_WIFI_FAST_INTERVAL
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        // Either fine or coarse permission is enough. If both are missing, or the client still
        // throws SecurityException, NoPermissionException is thrown inside doOnSubscribe and
        // reaches subscribers as an error.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            try {
                // Callbacks run on the main looper, so locationSubject emits on the main thread.
                fusedClient.requestLocationUpdates(
                    createRequest(),
                    locationCallback,
                    Looper.getMainLooper()
                )
            } catch (e: SecurityException) {
                throw NoPermissionException
            }
        } else {
            throw NoPermissionException
        }
    }

    private fun removeLocationUpdates2() {
        fusedClient.removeLocationUpdates(locationCallback)
    }

    /**
     * Runs only when refCount drops to zero and disposes the connection, so updates stop once no
     * subscribers remain.
     */
    private fun onDisposeStop() {
        removeLocationUpdates2()
    }
}
