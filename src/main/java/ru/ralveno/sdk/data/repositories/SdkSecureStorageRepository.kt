/*
 * Stores typed values for the bank SDK in SecurePreferences behind the BankSecureStorageRepository
 * interface. Strings, ints, longs and booleans go in through the indexed setter. On reading, ints
 * and longs are fetched as a string and parsed, while booleans come from getBoolean.
 */
package ru.ralveno.sdk.data.repositories

import ru.ralveno.sdk.data.preferences.SecurePreferences
import java.nio.charset.StandardCharsets
import ru.ralveno.sdk.domain.repositories.BankSecureStorageRepository

class SdkSecureStorageRepository(private val securePref: SecurePreferences) : BankSecureStorageRepository {
    private fun encode(s: String): String {
        return String(s.toByteArray(StandardCharsets.UTF_8), StandardCharsets.UTF_8)
    }

    /**
     * Wipes every entry through the underlying SharedPreferences editor; apply writes to disk
     * asynchronously, so the call returns before the write finishes.
     */
    override fun clear() {
        securePref.sharedPreferences.edit().clear().apply()
    }

    /**
     * A missing key yields defaultValue; a stored value that is not a decimal integer makes
     * parseInt throw NumberFormatException.
     */
    override fun getInt(key: String, defaultValue: Int): Int {
        val value: String? = securePref[key, null]
        return if (value != null) Integer.parseInt(value) else defaultValue
    }

    /**
     * Works like getInt but parses to a Long, so values beyond the Int range are read back intact.
     */
    override fun getLong(key: String, defaultValue: Long): Long {
        val value: String? = securePref[key, null]
        return if (value != null) java.lang.Long.parseLong(value) else defaultValue
    }

    override fun getString(key: String, defaultValue: String?): String? {
        return securePref[key, defaultValue]
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return securePref.getBoolean(key, defaultValue)
    }

    override fun removeValue(key: String) {
        // a null value removes the entry stored under the (possibly hashed) key
        securePref[key] = null
    }

    override fun put(key: String, value: String) {
        securePref[key] = encode(value)
    }

    override fun put(key: String, value: Int) {
        securePref[key] = value
    }

    override fun put(key: String, value: Long) {
        securePref[key] = value
    }

    override fun put(key: String, value: Boolean) {
        securePref[key] = value
    }
}
