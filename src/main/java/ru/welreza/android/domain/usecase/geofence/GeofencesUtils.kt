package ru.welreza.android.domain.usecase.geofence

interface GeofencesUtils {
    /**
     * Registers geofences for the given list of points of interest.
     */
    fun registerGeofences(poi: List<PoiEntity>)
}
