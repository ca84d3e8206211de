package ru.welreza.android.data.storage;

import android.support.annotation.NonNull;

import java.util.List;

import ru.welreza.android.data.entity.geofence.TrackedGeofenceEntity;

/**
 * Storage for saving geofence barcode in cache.
 */
public interface GeofencesDiskStorage {

    /**
     * Load geofences.
     *
     * @return loaded geofences.
     */
    @NonNull
    List<TrackedGeofenceEntity> getTrackedGeofences();

    /**
     * Save new geofence or update existing.
     *
     * @param trackedGeofenceEntity item that should be saved in local storage.
     * @return updated storage
     */
    @NonNull
    List<TrackedGeofenceEntity> addOrUpdateTrackedGeofences(@NonNull List<TrackedGeofenceEntity> trackedGeofenceEntity);

    /**
     * Delete geofence.
     *
     * @param barcodes list of deleted items
     * @return updated storage
     */
    @NonNull
    List<TrackedGeofenceEntity> deleteTrackedGeofences(@NonNull List<String> barcodes);
}
