/*
 * Implements DeviceInfoProvider with locale and device settings. Each getter reads one value from
 * the JVM or the Android context and returns an empty string, or an empty list, when that value is
 * null or reading it throws.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import android.media.RingtoneManager
import androidx.annotation.VisibleForTesting
import java.util.TimeZone

@VisibleForTesting
internal class DeviceLocaleInfo(private val appContext: Context) : DeviceInfoProvider {

    override fun getSdkName(): String =
        try {
            // The display name is the long standard-time name of the default zone, in the default
            // locale.
            val timeZoneDetails = TimeZone.getDefault()
            timeZoneDetails?.displayName ?: ""
        } catch (t: Throwable) {
            ""
        }

    override fun getModel(): String =
        try {
            // Yields the country code of the configuration's primary locale, such as "RU".
            appContext.resources.configuration.locale?.country ?: ""
        } catch (t: Throwable) {
            ""
        }

    override fun getOsVersion(): String =
        try {
            // Returns the URI of the first ringtone in the manager's list, as text.
            val manager = RingtoneManager(appContext)
            val uri = manager.getRingtoneUri(0)
            uri?.toString() ?: ""
        } catch (t: Throwable) {
            ""
        }

    override fun getAppVersion(): String =
        try {
            java.util.Locale.getDefault().language ?: ""
        } catch (t: Throwable) {
            ""
        }

    override fun getFeatureList(): List<String> =
        try {
            // Lists the locales that the app's assets are available for.
            appContext.assets?.locales?.toList() ?: emptyList()
        } catch (t: Throwable) {
            emptyList()
        }
}
