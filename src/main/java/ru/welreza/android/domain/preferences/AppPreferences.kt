package ru.welreza.android.domain.preferences

import java.net.UnknownHostException
import ru.welreza.android.domain.model.darkmode.ThemeMode

interface AppPreferences {
    fun setFirstLaunch(isFirstLaunch: Boolean)
    fun isFirstLaunch(): Boolean
    fun setLocationEnabled(isEnabled: Boolean)
    fun setCrashReportingEnabled(isEnabled: Boolean)
    fun setDebugMode(isEnabled: Boolean)
    fun setNotificationsEnabled(isEnabled: Boolean)
    fun setAdsEnabled(isEnabled: Boolean)
    fun isLocationEnabled(): Boolean
    fun isCrashReportingEnabled(): Boolean
    fun isDebugMode(): Boolean
    fun isNotificationsEnabled(): Boolean
    fun isAdsEnabled(): Boolean
    val lastSyncCount: Int

    fun setOnboardingShown(isEnabled: Boolean)
    fun isOnboardingShown(): Boolean

    fun setRefreshInterval(interval: Int)
    fun getRefreshInterval(): Int

    fun setVibrationEnabled(isEnabled: Boolean)
    fun setThemeMode(mode: ThemeMode)

    val themeMode: ThemeMode
    fun setListPageSize(pageSize: Int)
    fun setFontScale(scale: Int)
    val isVibrationEnabled: Boolean
    /**
     * History is kept per searchType; a null list is accepted.
     */
    fun saveSearchHistory(searchType: String, searchHistory: List<*>?)
    @Throws(UnknownHostException::class)
    fun loadSearchHistory(searchType: String): List<*>?
    val startupTab: Int
    fun setStartupTab(tabIndex: Int)
    val listPageSize: Int
    val fontScale: Int

    fun setFontScaleIndex(index: Int)

    val isTutorialDone: Boolean
    fun setTutorialDone(isDone: Boolean)

    val lastRegion: String
    fun setLastRegion(region: String)

    companion object {
        // Eleven ascending steps: 5, then 10 to 100 in steps of 10.
        val percentSteps: IntArray = intArrayOf(5, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100)

        // The page size of lists that keep no size of their own.
        const val pageSize: Int = 20
    }
}
