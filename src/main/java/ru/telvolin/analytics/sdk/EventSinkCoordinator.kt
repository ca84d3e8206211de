package ru.telvolin.analytics.sdk

import android.location.Location
import androidx.annotation.RestrictTo
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Keeps the place of the last location the app handed in (MtsAnalyticsApi.setLocation), geocoded
 * by the given processor; it stays null until a location with both coordinates is geocoded.
 */
@RestrictTo
internal class EventSinkCoordinator(
    private val geocoder: EventProcessor,
    private val timeSource: SystemClock2,
) : LocationSource {

    private val mutex = Mutex()

    @Volatile
    private var address: AddressWrapper? = null

    override fun getLocationState(): AddressWrapper? = address

    override suspend fun onLocation(onLocation: Location?) {
        geocode(LocationWrapper(timeSource.timestamp, onLocation, onLocation?.latitude, onLocation?.longitude))
    }

    override suspend fun onCoordinates(latitude: Double?, longitude: Double?) {
        geocode(LocationWrapper(timeSource.timestamp, null, latitude, longitude))
    }

    private suspend fun geocode(location: LocationWrapper) = mutex.withLock {
        geocoder.handle(location)?.let { address = it }
    }
}
