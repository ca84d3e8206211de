/*
 * Reports whether Google Play services can be used on this device, for code that depends on
 * ServiceApiAvailabilityDetector.
 */
package ru.welreza.android.data.access

import android.content.Context

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import javax.inject.Singleton

import ru.welreza.android.domain.access.ServiceApiAvailabilityDetector

@Singleton
class GmsApiAvailabilityDetector(
    private val context: Context
) : ServiceApiAvailabilityDetector {

    /**
     * Any result other than ConnectionResult.SUCCESS, such as missing or outdated services, counts
     * as unavailable.
     */
    override fun isAvailable(): Boolean =
        GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
}
