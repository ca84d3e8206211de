/*
 * Synchronous use case that, on each execute call, returns the registration-pending flag read from
 * PushTokenPreferences.
 */
package ru.welreza.android.domain.usecase.ns;

import ru.welreza.android.domain.preferences.PushTokenPreferences;
import ru.welreza.android.domain.usecase.base.Executable;

public class IsPushEnabled implements Executable<Boolean> {

    private final PushTokenPreferences preferences;

    public IsPushEnabled(PushTokenPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public Boolean execute() {
        return preferences.isRegistrationPending();
    }
}
