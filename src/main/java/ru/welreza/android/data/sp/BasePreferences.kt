/*
 * Gives each subclass typed read and write access to one SharedPreferences file, named by
 * preferencesName. Every write uses apply(), so the in-memory value changes at once and the disk
 * write happens later. getPreference and putPreference pick the typed call from the runtime type
 * of the value, and PreferencesDelegate builds on them to back Kotlin properties. A double is
 * stored as a string because SharedPreferences has no double type.
 */
package ru.welreza.android.data.sp

import android.content.Context
import android.content.SharedPreferences
import kotlin.reflect.KProperty
import ru.welreza.android.logger.Logger

/**
 * Base class for all preference implementations. Contains useful methods and delegate for
 * reducing boilerplate and increase code readability.
 */
abstract class BasePreferences(protected val context: Context) {

    /**
     * Name of the SharedPreferences file used by this class
     */
    protected abstract val preferencesName: String

    /**
     * Example of use:
     * ```kotlin
     * private var lastSyncTimestamp by PreferencesDelegate("lastSyncTimestamp", 0L)
     * ```
     */
    inner class PreferencesDelegate<T>(
        private val key: String?,
        private val defaultValue: T
    ) {
        /**
         * A null key falls back to the property name. The stored type comes from defaultValue, so
         * the cast to T is not checked.
         */
        operator fun getValue(
            thisRef: Any?,
            property: KProperty<*>
        ): T {
            @Suppress("unchecked_cast")
            return getPreference(key ?: property.name, defaultValue) as T
        }

        operator fun setValue(
            thisRef: Any?,
            property: KProperty<*>,
            value: T
        ) {
            // A null value takes the String branch of putPreference.
            putPreference(key ?: property.name, value)
        }
    }

    fun getString(key: String, defaultValue: String?): String? {
        return getSharedPreferences().getString(key, defaultValue)
    }

    protected fun getStringSet(key: String, defaultValue: Set<String>): Set<String> {
        // A null result becomes an empty set.
        return getSharedPreferences().getStringSet(key, defaultValue) ?: LinkedHashSet()
    }

    fun getDouble(key: String, defaultValue: Double): Double {
        val stringValue = defaultValue.toString()
        // A stored string that is not a number is logged and the default is returned. Example:
        // "abc" gives the default, "2.5" gives 2.5.
        try {
            val storedValue = getSharedPreferences().getString(key, stringValue)
            if (storedValue != null) {
                return storedValue.toDouble()
            }
        } catch (e: NumberFormatException) {
            Logger.error(e)
        }
        return defaultValue
    }

    fun getBoolean(
        key: String,
        defaultValue: Boolean
    ): Boolean {
        return getSharedPreferences().getBoolean(key, defaultValue)
    }

    fun getFloat(key: String, defaultValue: Float): Float {
        return getSharedPreferences().getFloat(key, defaultValue)
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return getSharedPreferences().getInt(key, defaultValue)
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return getSharedPreferences().getLong(key, defaultValue)
    }

    protected fun putString(key: String, value: String?) {
        getEditor().putString(key, value).apply()
    }

    protected fun putStringSet(key: String, value: Set<String>?) {
        getEditor().putStringSet(key, value).apply()
    }

    protected fun putFloat(key: String, value: Float) {
        getEditor().putFloat(key, value).apply()
    }

    protected fun putInt(key: String, value: Int) {
        getEditor().putInt(key, value).apply()
    }

    protected fun putLong(key: String, value: Long) {
        getEditor().putLong(key, value).apply()
    }

    protected fun putBoolean(key: String, value: Boolean) {
        getEditor().putBoolean(key, value).apply()
    }

    /**
     * Every subclass uses the same key name, but each one writes it to its own file.
     */
    fun saveSyncTimestamp() = putLong("key_sync_timestamp", System.currentTimeMillis())
    fun getTimestamp(): Long = getLong("key_sync_timestamp", 0L)

    /**
     * Clear all data in SharedPreferences
     */
    protected fun clearAll() {
        getEditor().clear().apply()
    }

    protected fun remove(key: String) {
        getEditor().remove(key).apply()
    }

    protected fun containsKey(key: String): Boolean {
        return getSharedPreferences().contains(key)
    }

    /**
     * The file is looked up on every call. This method is open, so a subclass can return a
     * different instance.
     */
    open fun getSharedPreferences(): SharedPreferences {
        return context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
    }

    protected fun getEditor(): SharedPreferences.Editor {
        return getSharedPreferences().edit()
    }

    fun getPreference(
        key: String,
        defaultValue: Any?
    ): Any? =
        when (defaultValue) {
            // A null default is treated as a String request.
            null, is String -> getString(key, defaultValue as String?)
            is Int -> getInt(key, defaultValue)
            is Float -> getFloat(key, defaultValue)
            is Long -> getLong(key, defaultValue)
            is Boolean -> getBoolean(key, defaultValue)
            else -> error("Type is not supported")
        }

    fun putPreference(key: String, value: Any?) =
        when (value) {
            // For SharedPreferences, putString with null removes the key. Any other type throws
            // IllegalStateException through error().
            null, is String -> putString(key, value as String?)
            is Int -> putInt(key, value)
            is Float -> putFloat(key, value)
            is Long -> putLong(key, value)
            is Boolean -> putBoolean(key, value)
            else -> error("Type is not supported")
        }
}
