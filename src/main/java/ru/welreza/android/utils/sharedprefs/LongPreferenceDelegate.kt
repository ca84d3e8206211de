/*
 * Long preference delegate: a missing key reads as defaultValue, and writes use apply(), so disk
 * persistence happens asynchronously.
 */
package ru.welreza.android.utils.sharedprefs

import android.content.SharedPreferences

class LongPreferenceDelegate(private val defaultValue: Long, key: String?) : CommonPreferenceDelegate<Long>(key) {

    override fun readValue(prefs: SharedPreferences, key: String): Long = prefs.getLong(key, defaultValue)

    override fun writeValue(prefs: SharedPreferences, key: String, value: Long) = prefs.edit().putLong(key, value).apply()
}
