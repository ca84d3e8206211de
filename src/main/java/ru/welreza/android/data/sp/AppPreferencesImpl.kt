/*
 * Backs the app-wide settings with the app_preferences SharedPreferences file. Each property reads
 * or writes one constant key through the BasePreferences helpers. Some keys are shared by pairs of
 * methods, so a setter with one name changes what a getter with another name returns. It also
 * caches DNS results per hostname as JSON built with Gson.
 */
package ru.welreza.android.data.sp

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.net.InetAddress
import java.net.UnknownHostException
import javax.inject.Singleton
import ru.welreza.android.domain.model.darkmode.ThemeMode
import ru.welreza.android.domain.preferences.AppPreferences
import ru.welreza.android.utils.AppUtils

/**
 * Implementation of [AppPreferences] interface using [SharedPreferences].
 */
@Singleton
class AppPreferencesImpl(
    context: Context,
) : BasePreferences(context),
    AppPreferences {
    private val gson = Gson()

    override val preferencesName: String
        get() = "app_preferences"

    /**
     * Reads the key that setAnalyticsEnabled writes.
     */
    override fun isVibrationEnabled() = getBoolean(KEY_TRACK_LIST_ACTION_SUGGESTION, true)

    /**
     * Shares its key with setCrashReportingEnabled.
     */
    override fun isCrashReportingEnabled() = getBoolean(KEY_APP_REGISTRATION_2, true)

    override var isAdsEnabled: Boolean
        get() = getBoolean(KEY_APP_REGISTRATION_1, true)
        set(value) = putBoolean(KEY_APP_REGISTRATION_1, value)

    /**
     * AccessFlagsImpl seeds its isApiVersionValid flag from this value and writes it back in
     * setAccessGranted.
     */
    override var isFirstLaunch: Boolean
        get() = getBoolean(KEY_APP_API_VERSION_VALID, true)
        set(value) = putBoolean(KEY_APP_API_VERSION_VALID, value)

    /**
     * The -1 default is what AccessFlagsImpl treats as never saved; AccessFlagsImpl also checks
     * this value against its blocked list.
     */
    override var fontScale: Int
        get() = getInt(KEY_APP_VERSION_CODE, -1)
        set(value) = putInt(KEY_APP_VERSION_CODE, value)

    override var launchCountSinceMigration: Int
        get() = getInt(KEY_APP_WITH_CURRENT_VERSION_LAUNCHES_COUNT, 0)
        set(value) = putInt(KEY_APP_WITH_CURRENT_VERSION_LAUNCHES_COUNT, value)

    /**
     * A missing key becomes an empty string, never null.
     */
    override var lastRegion: String
        get() = getString(KEY_ACTIVATED_APP_FEATURES, null).orEmpty()
        set(value) = putString(KEY_ACTIVATED_APP_FEATURES, value)

    override var isOnboardingShown: Boolean
        get() = getBoolean(KEY_APP_REGISTRATION_3, true)
        set(value) = putBoolean(KEY_APP_REGISTRATION_3, value)

    /**
     * AccessFlagsImpl compares this value with the current build number.
     */
    override var refreshInterval: Int
        get() = getInt(KEY_OS_VERSION_CODE, -1)
        set(value) = putInt(KEY_OS_VERSION_CODE, value)

    override var launchCount: Int
        get() = getInt(KEY_APP_LAUNCHES_COUNT, 0)
        set(value) = putInt(KEY_APP_LAUNCHES_COUNT, value)

    /**
     * Returns 6 until setStartupTab writes a value.
     */
    override val startupTab: Int
        get() = getInt(KEY_APP_PREFERENCES_VERSION, 6)

    override fun setStartupTab(tabIndex: Int) = putInt(KEY_APP_PREFERENCES_VERSION, tabIndex)

    override var themeMode: ThemeMode
        get() {
            val themeName: String? = getString(KEY_APP_COLOR_THEME, null)

            // A stored name that matches no constant makes enumValueOf throw, and the getter
            // treats that as not set instead of failing.
            val savedTheme: ThemeMode? = if (themeName != null) {
                try {
                    enumValueOf<ThemeMode>(name = themeName)
                } catch (e: IllegalArgumentException) {
                    null
                }
            } else {
                null
            }

            // Fallback order: a valid stored theme, then SYSTEM when AppUtils reports support,
            // otherwise LIGHT. Example: a stored name that matches no constant on a device without
            // system-theme support gives LIGHT.
            return if (savedTheme != null) {
                savedTheme
            } else if (AppUtils.isSystemThemeSupported()) {
                ThemeMode.SYSTEM
            } else {
                ThemeMode.LIGHT
            }
        }
        set(theme) = putString(KEY_APP_COLOR_THEME, theme.name)

    /**
     * Reads the key that setCompactListEnabled writes.
     */
    override fun isLocationEnabled(): Boolean = getBoolean(KEY_APP_IS_POST_NOTIFICATION_REQUEST_SHOWN, false)

    /**
     * Shares its key with isTutorialDone.
     */
    override fun setDarkModeEnabled(value: Boolean) = putBoolean(KEY_APP_IS_EVALUATED, value)

    override fun isTutorialDone(): Boolean = getBoolean(KEY_APP_IS_EVALUATED, false)

    override fun isRenameAllowed(): Boolean = getBoolean(KEY_RENAME_ALLOWED, true)

    /**
     * Uses an explicit key, so the property name plays no part.
     */
    override var isEsiaActivated: Boolean by PreferencesDelegate(KEY_ESIA_ACTIVATED, false)

    override fun setCrashReportingEnabled(value: Boolean) = putBoolean(KEY_APP_REGISTRATION_2, value)

    override fun setNotificationsEnabled(value: Boolean) = putBoolean(KEY_EZP_DISABLED, value)

    /**
     * Defaults to true when the key was never written.
     */
    override fun isNotificationsEnabled(): Boolean = getBoolean(KEY_EZP_DISABLED, true)

    override fun setAnalyticsEnabled(value: Boolean) = putBoolean(KEY_TRACK_LIST_ACTION_SUGGESTION, value)

    override fun setSoundEnabled(value: Boolean) = putBoolean(KEY_RALVENO_WAS_PRE_ACTIVATED, value)

    /**
     * Shares its key with setSoundEnabled, which AccessFlagsImpl calls for blocked stored
     * versions.
     */
    override fun isDebugMode() = getBoolean(KEY_RALVENO_WAS_PRE_ACTIVATED, false)

    override fun setCompactListEnabled(value: Boolean) = putBoolean(KEY_APP_IS_POST_NOTIFICATION_REQUEST_SHOWN, value)

    override fun saveSearchHistory(hostname: String, address: List<InetAddress>) {
        // Each address becomes its raw byte list, 4 bytes for IPv4 or 16 for IPv6, and the key is
        // built from the hostname.
        val bytesList = address.map { inetAddress -> inetAddress.address.toList() }
        putString("KEY_DNS_$hostname", gson.toJson(bytesList, addressListType))
    }

    @Throws(UnknownHostException::class)
    override fun loadSearchHistory(hostname: String): List<InetAddress> {
        val json = getString("KEY_DNS_$hostname", null)
        // With no entry, json is null, Gson returns null and the result is an empty list.
        val bytesList: List<List<Byte>> = gson.fromJson<List<List<Byte>>>(json, addressListType) ?: emptyList()
        return bytesList.map {
            // getByAddress throws UnknownHostException when a byte list has an illegal length.
            InetAddress.getByAddress(hostname, it.toByteArray())
        }
    }

    companion object {
        private const val KEY_TRACK_LIST_ACTION_SUGGESTION = "KEY_TRACK_LIST_ACTION_SUGGESTION"
        private const val KEY_APP_REGISTRATION_1 = "KEY_APP_REGISTRATION_1"
        private const val KEY_APP_REGISTRATION_2 = "KEY_APP_REGISTRATION_2"
        private const val KEY_APP_REGISTRATION_3 = "KEY_APP_REGISTRATION_3"
        private const val KEY_APP_API_VERSION_VALID = "KEY_APP_API_VERSION_VALID"
        private const val KEY_EZP_DISABLED = "KEY_EZP_DISABLED"
        private const val KEY_APP_VERSION_CODE = "KEY_APP_VERSION_CODE"
        private const val KEY_APP_WITH_CURRENT_VERSION_LAUNCHES_COUNT = "KEY_APP_WITH_CURRENT_VERSION_LAUNCHES_COUNT"
        private const val KEY_ACTIVATED_APP_FEATURES = "KEY_ACTIVATED_APP_FEATURES"
        private const val KEY_OS_VERSION_CODE = "KEY_OS_VERSION_CODE"
        private const val KEY_APP_LAUNCHES_COUNT = "KEY_APP_LAUNCHES_COUNT"
        private const val KEY_APP_PREFERENCES_VERSION = "KEY_APP_PREFERENCES_VERSION"
        private const val KEY_APP_COLOR_THEME = "KEY_APP_COLOR_THEME"
        private const val KEY_APP_IS_POST_NOTIFICATION_REQUEST_SHOWN = "KEY_APP_IS_POST_NOTIFICATION_REQUEST_SHOWN"
        private const val KEY_APP_IS_EVALUATED = "KEY_APP_IS_EVALUATED"
        private const val KEY_RALVENO_WAS_PRE_ACTIVATED = "KEY_RALVENO_WAS_PRE_ACTIVATED"
        private const val KEY_RENAME_ALLOWED = "KEY_RENAME_ALLOWED"
        private const val KEY_ESIA_ACTIVATED = "KEY_ESIA_ACTIVATED"

        /**
         * The TypeToken keeps the nested generic type, so Gson rebuilds List<List<Byte>> and not
         * raw lists.
         */
        private val addressListType: Type = object : TypeToken<List<List<Byte>>>() {

        }.type
    }
}
