/*
 * Decides whether a tracked geofence may be shown now, records when it was shown, and starts the
 * geofence update service with the held context. canShowNow compares the wall-clock time with the
 * geofence's last showing time plus the block duration of its show-again type.
 * updateLastShowingTimestamp writes that same timestamp on the geofence object, so calling it
 * after a showing is what starts the block window.
 */
package com.norroria.welreza.client.android.base.geofences;

import android.content.Context;
import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.domain.helper.GeofenceHelper;
import ru.welreza.android.domain.model.geofence.ShowAgainType;
import ru.welreza.android.domain.model.geofence.TrackedGeofence;

@Singleton
public class GeofenceHelperImpl implements GeofenceHelper {

    private final Context mContext;

    @Inject
    public GeofenceHelperImpl(@NonNull Context context) {
        mContext = context;
    }

    @Override
    public void launchGeofencesUpdateService() {
        GoogleGeofencesUpdateService.launch(mContext);
    }

    @Override
    public boolean canShowNow(@NonNull TrackedGeofence trackedGeofence) {
        ShowAgainType showAgainType = trackedGeofence.getShowAgainType();
        // A geofence with no show-again type is never blocked.
        if (showAgainType != null) {
            long now = System.currentTimeMillis();
            switch (showAgainType) {
                // Although it is written first, this branch covers only types other than the two
                // below; those geofences are never shown.
                default:
                    return false;
                case NEXT_DAY:
                case THREE_DAYS:
                    // The comparison is strict. For example, last shown at 1000 with a block
                    // duration of 500, it returns false up to and including 1500 and true from
                    // 1501. Changing the device clock moves this window.
                    return now > trackedGeofence.getLastShowingTimestamp() + showAgainType.getBlockExpireDuration();
            }
        }
        return true;
    }

    @Override
    public void updateLastShowingTimestamp(@NonNull TrackedGeofence trackedGeofence) {
        // This only changes the object in memory; it does not store it anywhere.
        trackedGeofence.setLastShowingTimestamp(System.currentTimeMillis());
    }
}
