/*
 * Reads synchronously, on the calling thread, whether geofence notifications are enabled in the
 * notification preferences.
 */
package ru.welreza.android.domain.usecase.geofence;

import android.support.annotation.NonNull;

import javax.inject.Inject;

import ru.welreza.android.domain.preferences.NotificationPreferences;
import ru.welreza.android.domain.usecase.base.Executable;

public class GetGeofencesNotificationsState implements Executable<Boolean> {

    @NonNull
    private final NotificationPreferences mNotificationPreferences;

    @Inject
    public GetGeofencesNotificationsState(@NonNull NotificationPreferences notificationPreferences) {
        mNotificationPreferences = notificationPreferences;
    }

    /**
     * Each call queries the preferences anew; nothing is cached in this class.
     */
    @Override
    @NonNull
    public Boolean execute() {
        return mNotificationPreferences.isGeofenceNotificationEnable();
    }

}
