package ru.welreza.android.utils.sharedprefs

import android.content.SharedPreferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Base for properties of a SharedPreferencesHolder. A null key means the property's own name is
 * used as the key.
 */
abstract class CommonPreferenceDelegate<T>(private val key: String?) : ReadWriteProperty<SharedPreferencesHolder, T> {

    /**
     * With a null key, renaming the property changes the stored key, and old values are no longer
     * read.
     */
    private fun resolveKey(property: KProperty<*>) = key ?: property.name

    override fun getValue(thisRef: SharedPreferencesHolder, property: KProperty<*>) = readValue(thisRef.preferences, resolveKey(property))

    override fun setValue(thisRef: SharedPreferencesHolder, property: KProperty<*>, value: T) = writeValue(thisRef.preferences, resolveKey(property), value)

    /**
     * Write value [value] to SharedPreferences [prefs] under key [key].
     */
    abstract fun writeValue(prefs: SharedPreferences, key: String, value: T)

    /**
     * Read value from SharedPreferences [prefs] under key [key], or return default value.
     */
    abstract fun readValue(prefs: SharedPreferences, key: String): T
}
