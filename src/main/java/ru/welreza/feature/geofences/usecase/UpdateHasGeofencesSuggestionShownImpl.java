/*
 * Implements UpdateHasGeofencesSuggestionShown by returning an Executable that, when run, writes
 * the given flag to the notification-enabled preference.
 */
package ru.welreza.feature.geofences.usecase;

import ru.welreza.android.domain.preferences.NotificationPreferences;
import ru.welreza.android.domain.usecase.base.Executable;
import ru.welreza.android.domain.usecase.geofence.UpdateHasGeofencesSuggestionShown;

public class UpdateHasGeofencesSuggestionShownImpl implements UpdateHasGeofencesSuggestionShown {

    private final NotificationPreferences preferences;

    public UpdateHasGeofencesSuggestionShownImpl(
            NotificationPreferences preferences
    ) {
        this.preferences = preferences;
    }

    @Override
    public Executable createUseCase(Boolean enabled) {
        return new UseCase(enabled);
    }

    /**
     * An inner class, so execute can reach the outer preferences. The flag is captured at creation
     * and written only when execute runs, which always returns null.
     */
    private class UseCase implements Executable<String> {

        private final Boolean enabled;

        public UseCase(Boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public String execute() {
            preferences.setNotificationEnabled(enabled);
            return null;
        }

    }

}
