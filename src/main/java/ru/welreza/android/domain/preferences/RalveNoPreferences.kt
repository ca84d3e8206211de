/*
 * Declares one call that clears the stored RalveNo data.
 */
package ru.welreza.android.domain.preferences

interface RalveNoPreferences {
    fun clearRalveNoData()
}
