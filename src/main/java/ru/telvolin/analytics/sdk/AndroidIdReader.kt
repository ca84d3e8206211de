/*
 * Reads the secure ANDROID_ID setting once, while the object is constructed, and keeps it in
 * androidId; any exception during the read leaves null.
 */
package ru.telvolin.analytics.sdk

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import androidx.annotation.VisibleForTesting

@VisibleForTesting
internal class AndroidIdReader(
    val appContext: Context,
) {

    val androidId: String? = readAndroidId()

    @SuppressLint("HardwareIds")
    fun readAndroidId(): String? {
        return runCatching {
            SettingsReader.getSecureSetting(appContext.contentResolver, Settings.Secure.ANDROID_ID)
        }.getOrNull()
    }
}
