/*
 * Reports whether geofence notifications are on by reading the sound-enabled preference each time
 * execute() runs, so the answer reflects the current stored value.
 */
package ru.welreza.feature.geofences.usecase;

import ru.welreza.android.domain.preferences.NotificationPreferences;
import ru.welreza.android.domain.usecase.base.Executable;

public class GetGeofencesNotificationsState implements Executable<Boolean> {
    private final NotificationPreferences preferences;

    public GetGeofencesNotificationsState(NotificationPreferences notificationPreferences) {
        this.preferences = notificationPreferences;
    }

    @Override
    public Boolean execute() {
        return this.preferences.isSoundEnabled();
    }
}
