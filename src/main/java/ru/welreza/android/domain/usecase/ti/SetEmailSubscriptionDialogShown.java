/*
 * Synchronously records that the email subscription dialog was shown by saving true, and always
 * returns TRUE; GetTrackedItems reads this flag when each of its runs starts.
 */
package ru.welreza.android.domain.usecase.ti;

import android.support.annotation.NonNull;

import javax.inject.Inject;

import ru.welreza.android.domain.preferences.UserExperiencePreferences;
import ru.welreza.android.domain.usecase.base.Executable;

public class SetEmailSubscriptionDialogShown implements Executable<Boolean> {

    @NonNull
    private final UserExperiencePreferences mUserExperiencePreferences;

    @Inject
    public SetEmailSubscriptionDialogShown(@NonNull UserExperiencePreferences userExperiencePreferences) {
        mUserExperiencePreferences = userExperiencePreferences;
    }

    @Override
    public Boolean execute() {
        // The save is unconditional, so repeat calls simply write true again.
        mUserExperiencePreferences.saveEmailSubscriptionDialogShown(true);
        return Boolean.TRUE;
    }
}
