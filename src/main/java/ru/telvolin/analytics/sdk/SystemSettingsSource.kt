/*
 * Reads a few Settings.System values through SettingsReader with the application's
 * ContentResolver. Each getter returns an empty string when the setting comes back null. Values
 * stay raw strings, so callers must parse numeric ones such as font scale or screen-off timeout.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import android.provider.Settings
import androidx.annotation.VisibleForTesting

@VisibleForTesting
internal class SystemSettingsSource(private val appContext: Context) : SysSettingsInfo {
    override fun getDateFormat(): String =
        SettingsReader.getSystemSetting(appContext.contentResolver, Settings.System.DATE_FORMAT).orEmpty()

    override fun getAlarmAlert(): String =
        SettingsReader.getSystemSetting(appContext.contentResolver, Settings.System.ALARM_ALERT).orEmpty()

    override fun getFontScale(): String =
        SettingsReader.getSystemSetting(appContext.contentResolver, Settings.System.FONT_SCALE).orEmpty()

    /**
     * This setting is looked up by its literal key, not by a Settings.System constant.
     */
    override fun getEndButtonBehavior(): String =
        SettingsReader.getSystemSetting(appContext.contentResolver, "end_button_behavior").orEmpty()

    override fun getScreenOffTimeout(): String =
        SettingsReader.getSystemSetting(appContext.contentResolver, Settings.System.SCREEN_OFF_TIMEOUT).orEmpty()

    override fun getTimeFormat(): String =
        SettingsReader.getSystemSetting(appContext.contentResolver, Settings.System.TIME_12_24).orEmpty()
}
