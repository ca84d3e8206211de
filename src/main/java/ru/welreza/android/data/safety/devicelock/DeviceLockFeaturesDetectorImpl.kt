/*
 * Reports whether the device has a screen lock or a biometric lock by asking the androidx
 * BiometricManager and, on the older-platform path, the KeyguardManager. Both managers are built
 * from the given context only on first use, so each is created at most once per instance.
 */
package ru.welreza.android.data.safety.devicelock

import android.app.KeyguardManager
import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators
import javax.inject.Singleton
import ru.welreza.android.domain.safety.devicelock.DeviceLockFeaturesDetector
import ru.welreza.android.utils.AppUtils

@Singleton
class DeviceLockFeaturesDetectorImpl(
    private val context: Context
) : DeviceLockFeaturesDetector {

    private val biometricManager: BiometricManager by lazy {
        createBiometricManager()
    }

    private val keyguardManager: KeyguardManager by lazy {
        createKeyguardManager()
    }

    /**
     * Strong biometrics count here when they are usable (SUCCESS) or when the hardware is present
     * but nothing is enrolled (NONE_ENROLLED). Any other result, such as no hardware, gives false.
     * Both sides query canAuthenticate separately.
     */
    override fun hasScreenLock(): Boolean {
        return biometricManager.canAuthenticate(Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED ||
                biometricManager.canAuthenticate(Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
    }

    override fun hasBiometricLock(): Boolean {
        // When AppUtils.isAtLeastAndroidR() holds, a single query asks for strong biometrics or a
        // device credential. Otherwise the two are checked one by one, using
        // KeyguardManager.isDeviceSecure for the credential side.
        return if (AppUtils.isAtLeastAndroidR()) {
            biometricManager.canAuthenticate(Authenticators.BIOMETRIC_STRONG or Authenticators.DEVICE_CREDENTIAL) == BiometricManager.BIOMETRIC_SUCCESS
        } else {
            biometricManager.canAuthenticate(Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS ||
                keyguardManager.isDeviceSecure
        }
    }

    private fun createBiometricManager() = BiometricManager.from(context)

    private fun createKeyguardManager() = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
}
