/*
 * Supplies a PreferenceDataStore whose writes do nothing and whose reads ignore the given default.
 * String and set reads return null, boolean reads return false, and int reads defer to
 * PreferenceDataStore. Each override is marked CallSuper, so subclass overrides must call these
 * versions.
 */
package com.norroria.welreza.client.android.ui.shared.preferences

import androidx.annotation.CallSuper
import androidx.preference.PreferenceDataStore

open class BasePreferenceDataStore : PreferenceDataStore() {
    @CallSuper
    override fun putString(key: String, value: String?) {
        /* Stub */
    }

    @CallSuper
    override fun getString(key: String, defValue: String?): String? = null

    @CallSuper
    override fun putStringSet(key: String, values: Set<String>?) {
        /* Stub */
    }

    @CallSuper
    override fun getStringSet(key: String, defValues: Set<String>?): Set<String>? = null

    @CallSuper
    override fun putInt(key: String, value: Int) {
        /* Stub */
    }

    /**
     * The only getter here that delegates to the library base instead of returning a fixed value.
     */
    @CallSuper
    override fun getInt(key: String, defValue: Int): Int = super.getInt(key, defValue)

    @CallSuper
    override fun putBoolean(key: String, value: Boolean) {
        /* Stub */
    }

    @CallSuper
    override fun getBoolean(key: String, defValue: Boolean): Boolean = false
}
