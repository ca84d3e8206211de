/*
 * Stores strings in a private SharedPreferences file. One lock surrounds every read and write, so
 * calls from different threads run one at a time.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import androidx.annotation.RestrictTo

@RestrictTo
class InstallIdStorage(appContext: Context) : PreferenceStore {

    private val lock = Any()

    private val prefs =
        appContext.getSharedPreferences("ru.telvolin.analytics.shared.prefs.filename", Context.MODE_PRIVATE)

    override fun isEnabled(): Boolean =
        synchronized(lock) {
            prefs.contains("ru.telvolin.analytics.shared.prefs.KEY_INSTALL_ID")
        }

    override fun putString(key: String, value: String?): Boolean = synchronized(lock) {
        // Null or empty values are written as null, which removes the key. commit writes
        // synchronously and returns whether it succeeded.
        prefs.edit().putString(key, value.takeIf { !it.isNullOrEmpty() }).commit()
    }

    override fun getString(key: String, defaultValue: String?): String? = synchronized(lock) {
        prefs.getString(key, defaultValue) ?: defaultValue
    }
}
