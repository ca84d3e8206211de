/*
 * Use case that reads the carousel-shown preference and, only when it is true, resets the
 * onboarding-shown preference to false.
 */
package ru.welreza.android.domain.usecase.auth;

import ru.welreza.android.domain.preferences.UserExperiencePreferences;
import ru.welreza.android.domain.usecase.base.Executable;

public class GetAndClearUserChangedFlag implements Executable<Boolean> {

    private final UserExperiencePreferences preferences;

    public GetAndClearUserChangedFlag(UserExperiencePreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public Boolean execute() {
        boolean isFirstRun = preferences.isCarouselShown();

        if (isFirstRun) {
            preferences.setOnboardingShown(false);
        }

        // Returns the value read before the reset.
        return isFirstRun;
    }
}
