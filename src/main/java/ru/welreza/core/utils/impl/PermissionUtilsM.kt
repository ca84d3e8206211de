package ru.welreza.core.utils.impl

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import javax.inject.Singleton
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.PermissionUtils

@Singleton
class PermissionUtilsM(private val mContext: Context) : PermissionUtils {

    companion object {
        private const val LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION
    }

    /**
     * Anything other than PERMISSION_GRANTED counts as missing, so a denied permission returns
     * true.
     */
    private fun isPermissionMissing(permission: String): Boolean {
        return mContext.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
    }

    override fun shouldShowRationale(): Boolean {
        return isPermissionMissing(LOCATION_PERMISSION)
    }

    override fun isRequired(): Boolean {
        return isPermissionMissing(Manifest.permission.CAMERA)
    }

    override fun isOptional(): Boolean {
        // On Android S and later, background and fine location are both checked, and either one missing
        // makes the result true. Otherwise only one permission, picked by the Android Q check, is checked.
        return if (AppUtils.isAtLeastAndroidS()) {
            isPermissionMissing(Manifest.permission.ACCESS_BACKGROUND_LOCATION) ||
                    isPermissionMissing(LOCATION_PERMISSION)
        } else {
            isPermissionMissing(
                if (AppUtils.isAtLeastAndroidQ()) {
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                } else {
                    LOCATION_PERMISSION
                }
            )
        }
    }

    override fun getPermissions(): Array<String> {
        // Android R is tested before Q, so when both hold only the background permission is returned.
        return if (AppUtils.isAtLeastAndroidR()) {
            arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        } else if (AppUtils.isAtLeastAndroidQ()) {
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        } else {
            arrayOf(LOCATION_PERMISSION)
        }
    }

    override fun getDeniedPermissions(): Array<String> {
        return if (AppUtils.isAtLeastAndroidS()) {
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        } else {
            arrayOf(LOCATION_PERMISSION)
        }
    }

    override fun getOptionalPermissions(): Array<String> {
        return arrayOf(Manifest.permission.CAMERA)
    }

    override fun getTitle(): String {
        return Manifest.permission.POST_NOTIFICATIONS
    }

    override fun getMessage(): String {
        return LOCATION_PERMISSION
    }

    override fun isCancelable(): Boolean {
        // Below Android T, the permission is never checked and the result is false.
        return AppUtils.isAtLeastAndroidT() && isPermissionMissing(Manifest.permission.POST_NOTIFICATIONS)
    }

    override fun isGranted(): Boolean {
        return isPermissionMissing(Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    override fun getCameraPermissions(): Array<String> = arrayOf(Manifest.permission.CAMERA)

}
