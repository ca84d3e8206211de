/*
 * Builds a new TrackedGeofenceEntity from a domain TrackedGeofence, the reverse of
 * TrackedGeofencesEntityMapper. It copies the same six fields: barcode, postal code, coordinates,
 * last showing timestamp and show-again type. Keeping both mappers in step matters, because a
 * field copied in one direction but not the other is lost when data goes from the domain to
 * storage and back.
 */
package ru.welreza.android.data.mapper.entity.geofences;

import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.entity.geofence.TrackedGeofenceEntity;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.geofence.TrackedGeofence;

@Singleton
public class TrackedGeofencesMapper extends Mapper<TrackedGeofence, TrackedGeofenceEntity>
{
    @Inject
    public TrackedGeofencesMapper() {
    }

    @NonNull
    @Override
    public TrackedGeofenceEntity map(@NonNull TrackedGeofence from) {
        TrackedGeofenceEntity to = new TrackedGeofenceEntity();
        to.setBarcode(from.getBarcode());
        to.setPostalCode(from.getPostalCode());
        to.setLatitude(from.getLatitude());
        to.setLongitude(from.getLongitude());
        to.setLastShowingTimestamp(from.getLastShowingTimestamp());
        to.setShowAgainType(from.getShowAgainType());
        return to;
    }

}
