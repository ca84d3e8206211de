/*
 * Navigation contract that opens either the geofence list or a single geofence by barcode.
 */
package ru.welreza.feature.geofences

import android.content.Context

interface GeofencesNavigation {
    fun openGeofences(context: Context)
    fun openGeofence(context: Context, barcode: String)
}
