/*
 * Turning geofencing on shows a permission dialog while the permission utilities report
 * isOptional; in every other case the flag goes straight to changeGeofence. Accepting the dialog
 * requests the permissions under a private request code. The host must forward the result to
 * onPermissionResult, which checks isOptional again.
 */
package com.norroria.welreza.client.android.ui.setting.geofence

import androidx.fragment.app.Fragment

import com.norroria.welreza.client.android.di.component.PresentationComponent

import ru.welreza.android.utils.AppUtils

/**
 * Имплементация [GeoFenceSettingsUtil]: перед включением геофенса
 * запрашивает разрешение на фоновую геолокацию
 */
class GeoFenceSettingsUtilImpl(
    private val fragment: Fragment,
    private val appComponent: PresentationComponent,
    private val onSystemSettingsOpened: () -> Unit,
    private val changeGeofence: (Boolean) -> Unit,
    private val onBackgroundLocationPermissionDenied: () -> Unit
) : GeoFenceSettingsUtil {

    /**
     * Only the geofence request code is handled. If isOptional is now false, geofencing is
     * enabled; otherwise onBackgroundLocationPermissionDenied is called. The method returns false
     * for every code.
     */
    override fun onPermissionResult(requestCode: Int): Boolean {
        if (requestCode == LOCATION_REQUEST_FOR_GEOFENCE_FROM_SETTINGS) {
            when {
                !appComponent.permissionUtils().isOptional -> {
                    changeGeofence(true)
                }
                else -> {
                    onBackgroundLocationPermissionDenied()
                }
            }
        }
        return false
    }

    override fun setGeoFenceEnabled(isEnabled: Boolean) {
        when {
            // Turning off never shows the dialog, and neither does turning on once isOptional is
            // false.
            isEnabled && appComponent.permissionUtils().isOptional -> {
                val context = fragment.requireContext()
                val dialog = createPermissionDialog(
                    context,
                    onNotNow = ::notifyGeofenceDisabled,
                    onPermission = ::requestBackgroundPermission
                )
                dialog.show()
            }
            else -> changeGeofence(isEnabled)
        }
    }

    private fun notifyGeofenceDisabled() {
        changeGeofence(false)
    }

    private fun requestBackgroundPermission() {
        // On Android R and above, when a rationale should be shown, the host is notified through
        // onSystemSettingsOpened. The permission request below runs in either case.
        if (AppUtils.isAndroidRAndAbove() && appComponent.permissionUtils().shouldShowRationale()) {
            onSystemSettingsOpened()
        }
        fragment.requestPermissions(
            appComponent.permissionUtils().permissions,
            LOCATION_REQUEST_FOR_GEOFENCE_FROM_SETTINGS
        )
    }

    companion object {
        private const val LOCATION_REQUEST_FOR_GEOFENCE_FROM_SETTINGS = 11566
    }
}
