/*
 * Declares a single setter for the stored courier flag.
 */
package ru.welreza.android.domain.preferences

interface CourierPreferences {

    fun setCourierEnabled(enabled: Boolean)
}
