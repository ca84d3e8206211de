/*
 * Copies a stored tracked geofence entity into a new domain TrackedGeofence on every call.
 * Barcode, postal code, latitude, longitude, last showing timestamp and show-again type are
 * carried over as they are. TrackedGeofencesMapper makes the reverse copy with the same six
 * fields, so a field added to one side has to be added to both mappers.
 */
package ru.welreza.android.data.mapper.entity.geofences;

import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.entity.geofence.TrackedGeofenceEntity;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.geofence.TrackedGeofence;

@Singleton
public class TrackedGeofencesEntityMapper extends Mapper<TrackedGeofenceEntity, TrackedGeofence>
{
    @Inject
    public TrackedGeofencesEntityMapper() {
    }

    @NonNull
    @Override
    public TrackedGeofence map(@NonNull TrackedGeofenceEntity from) {
        TrackedGeofence to = new TrackedGeofence();
        to.setBarcode(from.getBarcode());
        to.setPostalCode(from.getPostalCode());
        to.setLatitude(from.getLatitude());
        to.setLongitude(from.getLongitude());
        to.setLastShowingTimestamp(from.getLastShowingTimestamp());
        to.setShowAgainType(from.getShowAgainType());
        return to;
    }
}
