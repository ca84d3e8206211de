/*
 * Creates NeedToShowAuthSplash objects for Dagger. Each get() takes the alert check and the
 * preferences from their providers and passes them to the constructor in that order. create()
 * forwards the same two providers to the constructor.
 */
package ru.welreza.android.domain.usecase.ud;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.domain.preferences.UserExperiencePreferences;

public final class NeedToShowAuthSplash_Factory implements Factory<NeedToShowAuthSplash> {
	private final Provider<NeedToShowSignUpInterruptedAlert> needToShowSignUpInterruptedAlertProvider;

	private final Provider<UserExperiencePreferences> userExperiencePreferencesProvider;

	public NeedToShowAuthSplash_Factory(
			Provider<NeedToShowSignUpInterruptedAlert> needToShowSignUpInterruptedAlertProvider,
			Provider<UserExperiencePreferences> userExperiencePreferencesProvider) {
		// Null checks here run only with JVM assertions enabled; otherwise a null provider fails
		// at get().
		assert needToShowSignUpInterruptedAlertProvider != null;
		this.needToShowSignUpInterruptedAlertProvider = needToShowSignUpInterruptedAlertProvider;
		assert userExperiencePreferencesProvider != null;
		this.userExperiencePreferencesProvider = userExperiencePreferencesProvider;
	}

	@Override
	public NeedToShowAuthSplash get() {
		// Argument order matters: the alert check comes first and the preferences second, matching
		// the constructor.
		return new NeedToShowAuthSplash(needToShowSignUpInterruptedAlertProvider.get(), userExperiencePreferencesProvider.get());
	}

	public static Factory<NeedToShowAuthSplash> create(
			Provider<NeedToShowSignUpInterruptedAlert> needToShowSignUpInterruptedAlertProvider,
			Provider<UserExperiencePreferences> userExperiencePreferencesProvider) {
		// Static entry point for generated component code; it is equivalent to calling the
		// constructor.
		return new NeedToShowAuthSplash_Factory(needToShowSignUpInterruptedAlertProvider, userExperiencePreferencesProvider);
	}
}
