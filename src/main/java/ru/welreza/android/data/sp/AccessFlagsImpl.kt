/*
 * Holds three in-memory access flags and keeps them in step with values stored in AppPreferences.
 * isLoggedIn is seeded from whether AccountService has a device token, isVersionUnchanged from
 * comparing stored version numbers with AppInfo and from the HMS flavor check, and
 * isApiVersionValid from the stored isFirstLaunch value. Getters read only the @Volatile fields,
 * so other threads see the latest value without touching storage. Setters update the field, and
 * two of them also write to AppPreferences, so the values survive to the next construction.
 */
package ru.welreza.android.data.sp

import javax.inject.Singleton
import ru.welreza.android.data.manager.AccountService
import ru.welreza.android.data.splash.DetectorOfAppChanges
import ru.welreza.android.domain.helper.AppInfo
import ru.welreza.android.domain.preferences.AccessFlags
import ru.welreza.android.domain.preferences.AppPreferences

/**
 * Implementation of [AccessFlags] interface using [AppPreferences].
 */
@Singleton
class AccessFlagsImpl(
    accountService: AccountService,
    private val appPreferences: AppPreferences,
    private val appInfo: AppInfo,
    private val detectorOfAppChanges: DetectorOfAppChanges
) : AccessFlags {

    /**
     * Read by both isAccessLocked and isPinEnabled; setPinEnabled changes it in memory only, so a
     * new instance starts again from the device token.
     */
    @Volatile
    private var isLoggedIn: Boolean = accountService.getDeviceToken() != null

    @Volatile
    private var isVersionUnchanged: Boolean

    @Volatile
    private var isApiVersionValid: Boolean

    init {
        // Runs on each construction, before the flags are computed; it only reads fontScale and
        // may set the sound flag.
        clearAccessFlags()
        // True only if both stored values were saved at least once and equal the current ones, and
        // detectorOfAppChanges.isHmsFlavorChanged is false.
        isVersionUnchanged = isVersionMatch(
            appInfo.versionCode,
            appPreferences.fontScale
        ) && isVersionMatch(
            appInfo.buildNumber,
            appPreferences.refreshInterval
        ) && !detectorOfAppChanges.isHmsFlavorChanged()
        // Defaults to true when the key was never written.
        isApiVersionValid = appPreferences.isFirstLaunch
    }

    override fun isAccessLocked(): Boolean = isLoggedIn

    override fun isPinEnabled(): Boolean = isLoggedIn

    override fun setPinEnabled(enabled: Boolean) {
        isLoggedIn = enabled
    }

    override fun isAccessGranted(): Boolean = isApiVersionValid

    /**
     * Writes both the field and the stored value, so a new instance starts with the same result.
     */
    override fun setAccessGranted(granted: Boolean) {
        isApiVersionValid = granted
        appPreferences.isFirstLaunch = granted
    }

    override fun isBiometricEnabled(): Boolean = isVersionUnchanged

    /**
     * False changes only the field. True also saves the current versionCode and buildNumber and
     * resets the HMS detector, so the check in init can pass after a restart.
     */
    override fun setBiometricEnabled(enabled: Boolean) {
        isVersionUnchanged = enabled
        if (isVersionUnchanged) {
            appPreferences.fontScale = appInfo.versionCode
            appPreferences.refreshInterval = appInfo.buildNumber
            detectorOfAppChanges.resetToHms()
        }
    }

    fun isLocationEnabled(): Boolean = appPreferences.isLocationEnabled()

    /**
     * -1 is the getter default for both stored values, so a value that was never saved never
     * matches. Example: stored 812 and current 812 gives true; stored -1 and current -1 gives
     * false.
     */
    private fun isVersionMatch(currentValue: Int, storedValue: Int): Boolean {
        return storedValue != -1 && currentValue == storedValue
    }

    override fun clearAccessFlags() {
        // Example: a stored fontScale of 791 calls setSoundEnabled(true); 792 leaves it unchanged.
        if (blockedVersionCodes.contains(appPreferences.fontScale)) {
            appPreferences.setSoundEnabled(true)
        }
    }

    companion object {
        private val blockedVersionCodes = listOf(
            784,
            786,
            791,
            793,
            794,
            796
        )
    }
}
