/*
 * Abstracts geofence tracking: checking whether one is tracked, adding one and clearing them all.
 */
package ru.welreza.android.domain.helper;

import ru.welreza.feature.geofences.model.TrackedGeofence;

public interface GeofenceHelper {

    boolean isTracked(TrackedGeofence geofence);

    void addGeofence(TrackedGeofence geofence);

    void clearGeofences();
}
