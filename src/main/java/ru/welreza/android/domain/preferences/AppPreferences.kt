/*
 * Declares the app-wide settings store. It holds toggles, launch and onboarding counters, theme
 * and font scale, the startup tab and the last region. Some toggles have only a setter here and
 * some only a reader. It also keeps InetAddress lists per hostname. The companion holds shared
 * constants.
 */
package ru.welreza.android.domain.preferences

import java.net.InetAddress
import java.net.UnknownHostException
import ru.welreza.android.domain.model.darkmode.ThemeMode

interface AppPreferences {
    var isFirstLaunch: Boolean
    fun setCompactListEnabled(value: Boolean)
    fun setCrashReportingEnabled(value: Boolean)
    fun setSoundEnabled(value: Boolean)
    fun setNotificationsEnabled(value: Boolean)
    var isAdsEnabled: Boolean
    fun isLocationEnabled(): Boolean
    fun isCrashReportingEnabled(): Boolean
    fun isDebugMode(): Boolean
    fun isNotificationsEnabled(): Boolean
    var launchCount: Int
    var launchCountSinceMigration: Int

    var isOnboardingShown: Boolean

    var refreshInterval: Int

    fun setAnalyticsEnabled(value: Boolean)

    var themeMode: ThemeMode
    var fontScale: Int
    fun isVibrationEnabled(): Boolean
    /**
     * The addresses are kept per hostname.
     */
    fun saveSearchHistory(hostname: String, address: List<InetAddress>)
    /**
     * The annotation makes Java callers handle UnknownHostException; Kotlin callers get no such
     * check, yet the call is declared to throw it.
     */
    @Throws(UnknownHostException::class)
    fun loadSearchHistory(hostname: String): List<InetAddress>
    val startupTab: Int
    fun setStartupTab(tabIndex: Int)

    fun isTutorialDone(): Boolean
    fun isRenameAllowed(): Boolean
    var isEsiaActivated: Boolean
    fun setDarkModeEnabled(value: Boolean)

    var lastRegion: String

    companion object {
        /**
         * Eleven steps: 5, then every ten from 10 to 100, so index 0 is 5 and index 10 is 100.
         */
        val percentSteps: IntArray = intArrayOf(5, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100)

        // The page size of lists that keep no size of their own.
        const val pageSize: Int = 20
    }
}
