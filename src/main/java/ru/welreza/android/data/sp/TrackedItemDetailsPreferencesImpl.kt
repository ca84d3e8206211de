/*
 * Keeps one Long timestamp for tracked item details in its own private SharedPreferences file.
 * setLastViewedTime and getLastViewedTime read and write the roverDeliveryNextSmsAllowTime
 * property, and clearTrackedItemDetails empties the file.
 */
package ru.welreza.android.data.sp

import android.content.Context
import android.content.SharedPreferences
import ru.welreza.android.domain.preferences.TrackedItemDetailsPreferences
import ru.welreza.android.utils.sharedprefs.SharedPreferencesHolder
import ru.welreza.android.utils.sharedprefs.longPreference

internal class TrackedItemDetailsPreferencesImpl(private val context: Context) :
    TrackedItemDetailsPreferences, SharedPreferencesHolder {

    private companion object {}

    override val preferences: SharedPreferences = context.getSharedPreferences(
        SharedPreferencesConstants.Names.ITEM_DETAILS_PREFERENCES,
        Context.MODE_PRIVATE,
    )

    /**
     * The Long type comes from longPreference. This property backs the last-viewed time despite
     * its name.
     */
    private var roverDeliveryNextSmsAllowTime by longPreference()

    override fun setLastViewedTime(value: Long) {
        roverDeliveryNextSmsAllowTime = value
    }

    override fun getLastViewedTime(): Long = roverDeliveryNextSmsAllowTime

    /**
     * Removes the stored time. Subsequent reads return whatever default the longPreference
     * delegate supplies.
     */
    override fun clearTrackedItemDetails() {
        preferences.edit().clear().apply()
    }
}
