/*
 * Use case whose execute() synchronously returns the Boolean read from the injected
 * NotificationPreferences, with no caching, scheduling or transformation in between.
 */
package ru.welreza.android.domain.usecase.setting;

import android.support.annotation.NonNull;

import javax.inject.Inject;

import ru.welreza.android.domain.preferences.NotificationPreferences;
import ru.welreza.android.domain.usecase.base.Executable;

/**
 * Use case that returns true if notification has to play sound on alert
 */

public class IsNotificationSoundEnabled implements Executable<Boolean> {

    @NonNull private final NotificationPreferences mNotificationPreferences;

    @Inject
    public IsNotificationSoundEnabled(@NonNull NotificationPreferences notificationPreferences) {
        mNotificationPreferences = notificationPreferences;
    }

    @Override
    public Boolean execute() {
       // The value is read again on every call, so a later change to the preferences is seen on
       // the next call.
       return mNotificationPreferences.isVibrationEnabled();
    }
}
