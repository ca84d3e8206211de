/*
 * Int preference delegate: a missing key reads as defaultValue, and writes go through apply(), so
 * they are saved asynchronously.
 */
package ru.welreza.android.utils.sharedprefs

import android.content.SharedPreferences

class IntPreferenceDelegate(private val defaultValue: Int, key: String?) : CommonPreferenceDelegate<Int>(key) {

    override fun readValue(prefs: SharedPreferences, key: String): Int = prefs.getInt(key, defaultValue)

    override fun writeValue(prefs: SharedPreferences, key: String, value: Int) = prefs.edit().putInt(key, value).apply()
}
