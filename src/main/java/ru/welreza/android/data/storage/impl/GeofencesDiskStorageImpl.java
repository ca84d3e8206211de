/*
 * Keeps tracked geofence entities in a BambooStorage table, using the barcode as the matching key.
 * Each write method changes the table and then rereads all of it with getTrackedGeofences, so
 * callers get the full stored list rather than only the affected rows. Adding looks up each
 * barcode to choose between update and add. Deleting builds one OR-joined where clause with one
 * placeholder per barcode.
 */
package ru.welreza.android.data.storage.impl;

import android.support.annotation.NonNull;

import com.pushtorefresh.bamboostorage.BambooStorage;

import java.util.List;

import javax.inject.Inject;

import ru.welreza.android.data.entity.geofence.TrackedGeofenceEntity;
import ru.welreza.android.data.storage.GeofencesDiskStorage;
import ru.welreza.android.utils.Loggi;

/**
 * Implementation which using {@link BambooStorage} as local cache storage.
 */
public class GeofencesDiskStorageImpl implements GeofencesDiskStorage {

    private static final String LOG_TAG = Loggi.classNameAsTag(GeofencesDiskStorageImpl.class);

    /**
     * Set once in the constructor and shared by every method.
     */
    private BambooStorage mBambooStorage;

    @Inject
    public GeofencesDiskStorageImpl(@NonNull BambooStorage bambooStorage) {
        mBambooStorage = bambooStorage;
    }

    @NonNull
    @Override
    public List<TrackedGeofenceEntity> getTrackedGeofences() {
        Loggi.d(LOG_TAG, "Get geofences");
        return mBambooStorage.getAsList(TrackedGeofenceEntity.class);
    }

    @NonNull
    @Override
    public List<TrackedGeofenceEntity> addOrUpdateTrackedGeofences(@NonNull List<TrackedGeofenceEntity> trackedGeofenceEntities) {

        Loggi.d(LOG_TAG, "Add or update geofences: " + trackedGeofenceEntities);

        // Existing geofences are looked up by barcode so that they get updated
        // under their stored internal id instead of being added again.
        for (TrackedGeofenceEntity trackedGeofenceEntity : trackedGeofenceEntities) {

            // Finds the stored row with the same barcode; a null result means this barcode is new.
            TrackedGeofenceEntity trackedGeofenceEntityFromStorage = mBambooStorage.getFirst(
                    TrackedGeofenceEntity.class,
                    "barcode = ?",
                    new String[]{trackedGeofenceEntity.getBarcode()},
                    null);

            // If barcode already exists - update data else add geofence.
            if (trackedGeofenceEntityFromStorage != null) {
                // The incoming entity is changed in place, so the caller's own objects carry the
                // stored id afterward.
                trackedGeofenceEntity.setInternalId(trackedGeofenceEntityFromStorage.getInternalId());
                mBambooStorage.update(trackedGeofenceEntity);
            } else {
                mBambooStorage.add(trackedGeofenceEntity);
            }
        }

        // The result holds every stored geofence, including ones that were not in the input list.
        return getTrackedGeofences();
    }

    @NonNull
    @Override
    public List<TrackedGeofenceEntity> deleteTrackedGeofences(@NonNull List<String> barcodes) {

        Loggi.d(LOG_TAG, "Delete geofences with barcodes: " + barcodes);

        List<TrackedGeofenceEntity> trackedGeofences;

        // With an empty list nothing is removed and no empty where clause is built; the current
        // table is returned as is.
        if (barcodes.isEmpty()) {
            trackedGeofences = getTrackedGeofences();
        } else {

            StringBuilder where = new StringBuilder();
            int barcodesCount = barcodes.size();

            // Example: three barcodes give "barcode = ? OR barcode = ? OR barcode = ?", with the
            // separator left off after the last one.
            for (int i = 0; i < barcodesCount; i++) {
                where.append("barcode");
                where.append(" = ?");
                if (i != barcodesCount-1) {
                    where.append(" OR ");
                }
            }

            Loggi.d(LOG_TAG, "Where condition: " + where);

            // Barcodes are bound as arguments in list order and never pasted into the clause text;
            // a duplicate barcode only repeats a placeholder.
            mBambooStorage.remove(TrackedGeofenceEntity.class, where.toString(), barcodes.toArray(new String[barcodes.size()]));

            trackedGeofences = getTrackedGeofences();
        }

        return trackedGeofences;
    }
}
