/*
 * Reports the flag stored by EnableSilentMode: execute returns
 * NotificationPreferences.isPushNotificationsEnabled as it is, reading it again on every call with
 * no caching.
 */
package ru.welreza.android.domain.usecase.setting;

import ru.welreza.android.domain.preferences.NotificationPreferences;
import ru.welreza.android.domain.usecase.base.Executable;

public class IsSilentModeEnabled implements Executable<Boolean> {

    private final NotificationPreferences preferences;

    public IsSilentModeEnabled(NotificationPreferences preferences) {

        this.preferences = preferences;
    }

    @Override
    public Boolean execute() {

        return preferences.isPushNotificationsEnabled();
    }

}
