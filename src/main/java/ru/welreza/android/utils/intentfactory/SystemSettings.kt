/*
 * Builds settings-screen intents that carry FLAG_ACTIVITY_NEW_TASK, so they can be started from a
 * non-Activity context.
 */
package ru.welreza.android.utils.intentfactory

import android.content.Intent
import android.os.Build
import android.provider.Settings

object SystemSettings {
    fun biometricEnrollIntent() =
        Intent(
            when {
                // Uses the newest enrollment action the device's API level offers: biometric on
                // API 30 and up, fingerprint on 28–29, otherwise general security settings.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> Settings.ACTION_BIOMETRIC_ENROLL
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Settings.ACTION_FINGERPRINT_ENROLL
                else -> Settings.ACTION_SECURITY_SETTINGS
            }
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    fun securitySettingsIntent() =
        Intent(Settings.ACTION_SECURITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    fun dateSettingsIntent() =
        Intent(Settings.ACTION_DATE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
