/*
 * Creates NeedToShowSignUpInterruptedAlert objects for Dagger from a single
 * UserExperiencePreferences provider. Each get() builds a new instance.
 */
package ru.welreza.android.domain.usecase.ud;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.domain.preferences.UserExperiencePreferences;

public final class NeedToShowSignUpInterruptedAlert_Factory implements Factory<NeedToShowSignUpInterruptedAlert> {
	private final Provider<UserExperiencePreferences> userExperiencePreferencesProvider;

	public NeedToShowSignUpInterruptedAlert_Factory(
			Provider<UserExperiencePreferences> userExperiencePreferencesProvider) {
		// Enforced only when JVM assertions are on; a null provider otherwise fails when get()
		// calls it.
		assert userExperiencePreferencesProvider != null;
		this.userExperiencePreferencesProvider = userExperiencePreferencesProvider;
	}

	@Override
	public NeedToShowSignUpInterruptedAlert get() {
		// The provider is asked for its value on every call, so any scoping of the preferences is
		// decided by that provider.
		return new NeedToShowSignUpInterruptedAlert(userExperiencePreferencesProvider.get());
	}

	public static Factory<NeedToShowSignUpInterruptedAlert> create(
			Provider<UserExperiencePreferences> userExperiencePreferencesProvider) {
		return new NeedToShowSignUpInterruptedAlert_Factory(userExperiencePreferencesProvider);
	}
}
