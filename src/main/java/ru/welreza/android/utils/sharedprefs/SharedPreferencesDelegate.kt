/*
 * Factories for the typed preference delegates. When key is null, each value is stored under the
 * name of the property it backs. Default values are false, 0, 0L or null.
 */
package ru.welreza.android.utils.sharedprefs

fun booleanPreference(
    defaultValue: Boolean = false,
    key: String? = null
): BooleanPreferenceDelegate = BooleanPreferenceDelegate(defaultValue, key)

fun intPreference(defaultValue: Int = 0, key: String? = null): IntPreferenceDelegate = IntPreferenceDelegate(defaultValue, key)

fun longPreference(defaultValue: Long = 0, key: String? = null): LongPreferenceDelegate = LongPreferenceDelegate(defaultValue, key)

fun stringPreference(defaultValue: String? = null, key: String? = null): StringPreferenceDelegate = StringPreferenceDelegate(defaultValue, key)
