/*
 * Boolean preference delegate: a read of a missing key returns defaultValue, and a write is
 * applied in memory at once and saved to disk asynchronously.
 */
package ru.welreza.android.utils.sharedprefs

import android.content.SharedPreferences

class BooleanPreferenceDelegate(private val defaultValue: Boolean, key: String?) : CommonPreferenceDelegate<Boolean>(key) {

    override fun readValue(prefs: SharedPreferences, key: String): Boolean = prefs.getBoolean(key, defaultValue)

    override fun writeValue(prefs: SharedPreferences, key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
}
