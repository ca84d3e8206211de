/*
 * Nullable String preference delegate: a missing key reads as defaultValue, and writing null
 * passes null to putString, which removes the key.
 */
package ru.welreza.android.utils.sharedprefs

import android.content.SharedPreferences

class StringPreferenceDelegate(private val defaultValue: String?, key: String?) :
    CommonPreferenceDelegate<String?>(key) {

    override fun readValue(prefs: SharedPreferences, key: String): String? = prefs.getString(key, defaultValue)

    override fun writeValue(prefs: SharedPreferences, key: String, value: String?) = prefs.edit().putString(key, value).apply()
}
