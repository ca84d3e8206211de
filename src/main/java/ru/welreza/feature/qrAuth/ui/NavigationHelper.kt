/*
 * Shows a system authentication prompt in the given activity and reports the outcome as a
 * DeviceAuthResult. Each call builds a new prompt and starts it at once. Callbacks run on the main
 * thread. The allowed authenticators depend on the API level and on whether strong biometrics are
 * available.
 */
package ru.welreza.feature.qrAuth.ui

import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import ru.welreza.android.logger.Logger
import ru.welreza.android.utils.AppUtils
import ru.welreza.feature.qrAuth.R

object NavigationHelper {

    fun openDeviceCredentialDialog(
        activity: FragmentActivity,
        onAuthResult: (DeviceAuthResult) -> Unit
    ) {
        // Callbacks run on the activity's main executor, so onAuthResult and the Toast run on the
        // UI thread.
        val prompt = BiometricPrompt(
            activity,
            ContextCompat.getMainExecutor(activity),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    // The result is reported before the Toast. Three codes get their own value,
                    // and every other code becomes UNKNOWN_FAIL.
                    onAuthResult(
                        when (errorCode) {
                            11 -> DeviceAuthResult.NO_BIOMETRICS
                            13 -> DeviceAuthResult.CANCELED
                            14 -> DeviceAuthResult.NO_DEVICE_CREDENTIAL
                            else -> DeviceAuthResult.UNKNOWN_FAIL
                        }
                    )
                    // The Toast appears for every error, including the code mapped to CANCELED.
                    Toast.makeText(activity, errString, Toast.LENGTH_SHORT).show()
                    Logger.debug { "onAuthenticationError $errorCode $errString" }
                }

                // A rejected attempt only logs. onAuthResult isn't called, so the caller hears
                // nothing until a later success or error.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    Logger.debug { "onAuthenticationFailed" }
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    Logger.debug { "onAuthenticationSucceeded $result" }
                    onAuthResult.invoke(DeviceAuthResult.SUCCESS)
                }
            }
        )

        val promptInfoBuilder = BiometricPrompt.PromptInfo.Builder()
            .setTitle(activity.getString(R.string.qr_device_credential_confirm_title))

        val biometricManager = BiometricManager.from(activity)
        // This is true only when strong biometrics report BIOMETRIC_SUCCESS, and the check runs on
        // every API level.
        val deviceSecurityApi30 =
            biometricManager.canAuthenticate(BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
        // On API 30 and above the device credential is always allowed, with strong biometrics
        // added when available. Below 30, strong biometrics get a cancel button, and otherwise the
        // device credential fallback is used.
        if (AppUtils.isApi30OrHigher()) {
            if(deviceSecurityApi30) {
                promptInfoBuilder
                    .setAllowedAuthenticators(BIOMETRIC_STRONG or DEVICE_CREDENTIAL)
            } else {
                promptInfoBuilder
                    .setAllowedAuthenticators(DEVICE_CREDENTIAL)
            }
        } else {
            if(deviceSecurityApi30) {
                // A negative button is required here because the device credential isn't allowed
                // in this branch, and PromptInfo's build rejects that combination without negative
                // text.
                promptInfoBuilder
                    .setAllowedAuthenticators(BIOMETRIC_STRONG)
                    .setNegativeButtonText(activity.getString(R.string.qr_cancel))
            } else {
                promptInfoBuilder
                    .setDeviceCredentialAllowed(true)
            }
        }

        val promptInfo = promptInfoBuilder
            .build()
        prompt.authenticate(promptInfo)
    }

    /**
     * SUCCESS comes only from onAuthenticationSucceeded, and the other values come from the
     * error-code mapping.
     */
    enum class DeviceAuthResult {
        SUCCESS,
        CANCELED,
        UNKNOWN_FAIL,
        NO_BIOMETRICS,
        NO_DEVICE_CREDENTIAL

    }
}
