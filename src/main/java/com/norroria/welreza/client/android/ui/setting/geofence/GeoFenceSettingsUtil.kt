/*
 * Contract for switching geofencing from settings and for handling the matching permission result.
 */
package com.norroria.welreza.client.android.ui.setting.geofence

interface GeoFenceSettingsUtil {
    fun onPermissionResult(requestCode: Int): Boolean

    fun setGeoFenceEnabled(isEnabled: Boolean)

}
