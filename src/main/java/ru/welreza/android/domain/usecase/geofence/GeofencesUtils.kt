package ru.welreza.android.domain.usecase.geofence

import ru.welreza.entities.ti.TrackedItem

interface GeofencesUtils {
    /**
     * Registers geofences for the post offices of the given tracked items.
     */
    fun registerGeofences(poi: List<TrackedItem>)
}
