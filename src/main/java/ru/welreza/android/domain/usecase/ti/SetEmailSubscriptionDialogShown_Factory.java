/*
 * Supplies a new SetEmailSubscriptionDialogShown on each get(), resolving the user experience
 * preferences from its provider at that point rather than at construction.
 */
package ru.welreza.android.domain.usecase.ti;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.domain.preferences.UserExperiencePreferences;

public final class SetEmailSubscriptionDialogShown_Factory implements Factory<SetEmailSubscriptionDialogShown> {

    private final Provider<UserExperiencePreferences> userExperiencePreferencesProvider;

    public SetEmailSubscriptionDialogShown_Factory(Provider<UserExperiencePreferences> userExperiencePreferencesProvider) {
        // This check runs only with JVM assertions enabled; otherwise a null provider surfaces as
        // a NullPointerException when get() is called.
        assert userExperiencePreferencesProvider != null;
        this.userExperiencePreferencesProvider = userExperiencePreferencesProvider;
    }

    @Override
    public SetEmailSubscriptionDialogShown get() {
        return new SetEmailSubscriptionDialogShown(
                userExperiencePreferencesProvider.get());
    }

    /**
     * Static shortcut for the constructor that exposes only the Factory interface.
     */
    public static Factory<SetEmailSubscriptionDialogShown> create(Provider<UserExperiencePreferences> userExperiencePreferencesProvider) {
        return new SetEmailSubscriptionDialogShown_Factory(userExperiencePreferencesProvider);
    }
}
