/*
 * Declares storage for the last viewed time of tracked item details, with a clear call.
 */
package ru.welreza.android.domain.preferences

interface TrackedItemDetailsPreferences {

    fun setLastViewedTime(time: Long)

    fun getLastViewedTime(): Long

    fun clearTrackedItemDetails()
}
