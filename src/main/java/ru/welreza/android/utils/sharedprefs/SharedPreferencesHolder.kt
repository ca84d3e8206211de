/*
 * Supplies the SharedPreferences that each preference delegate reads and writes.
 */
package ru.welreza.android.utils.sharedprefs

import android.content.SharedPreferences

interface SharedPreferencesHolder {
    val preferences: SharedPreferences
}
