/*
 * Persists power-of-attorney state through the BasePreferences helpers: an active flag, a list of
 * attorney strings and an EpoaWebViewUrls object. The list and the object are stored as Gson JSON
 * strings and parsed again on every read, so each getter call returns a freshly built value rather
 * than a cached one.
 */
package ru.welreza.android.data.sp

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import javax.inject.Singleton
import ru.welreza.android.domain.preferences.PowerOfAttorneyPreferences
import ru.welreza.entities.epoa.EpoaWebViewUrls

@Singleton
internal class PowerOfAttorneyPreferencesImpl(
    context: Context,
) : BasePreferences(context), PowerOfAttorneyPreferences {
    override val preferencesName: String get() = prefsName

    private val gson = Gson()

    private val prefsName = "power_of_attorney_preferences"

    /**
     * An unset key yields a null string, which Gson decodes to null. Assigning null stores the
     * JSON text "null", which also reads back as null.
     */
    override var webViewUrls: EpoaWebViewUrls?
        get() = gson.fromJson(
            getString(KEY_WEBVIEW_URLS, null),
            EpoaWebViewUrls::class.java,
        )
        set(urls) {
            putString(KEY_WEBVIEW_URLS, gson.toJson(urls))
        }

    override fun clear() {
        clearAll()
    }

    /**
     * Reads false until a value has been written.
     */
    override var isActive: Boolean
        get() = getBoolean(KEY_ACTIVE, false)
        set(active) {
            putBoolean(KEY_ACTIVE, active)
        }

    /**
     * The "[]" default makes an unset key decode to an empty list rather than null.
     */
    override var attorneys: List<String>
        get() = gson.fromJson(getString(KEY_TRUSTED_PERSONS, "[]"), trustedPersonsType)
        set(value) {
            putString(KEY_TRUSTED_PERSONS, gson.toJson(value))
        }

    companion object {
        private const val KEY_ACTIVE = "key_active"
        private const val KEY_TRUSTED_PERSONS = "key_trusted_persons"
        private const val KEY_WEBVIEW_URLS = "key_webview_urls"
        /**
         * TypeToken keeps the List<String> element type that erasure would drop, so Gson can build
         * the list for the attorneys getter.
         */
        private val trustedPersonsType: Type = object : TypeToken<List<String>>() {}.type
    }
}
