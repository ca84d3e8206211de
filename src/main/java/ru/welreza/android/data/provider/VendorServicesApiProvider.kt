/*
 * Requests HMS location updates, reporting completion or failure as a Completable.
 */
package ru.welreza.android.data.provider

import com.huawei.hms.location.LocationRequest
import io.reactivex.Completable

interface VendorServicesApiProvider {
    fun requestLocationUpdates(request: LocationRequest): Completable
}
