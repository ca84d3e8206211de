/*
 * Creates CheckInterruptedSignUp objects for Dagger. Each get() reads one
 * UserExperiencePreferences and one NeedToShowSignUpInterruptedAlert from their providers and
 * passes them to the constructor. create() is a static alternative to the constructor with
 * identical parameters.
 */
package ru.welreza.android.domain.usecase.ud;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.domain.preferences.UserExperiencePreferences;

public final class CheckInterruptedSignUp_Factory implements Factory<CheckInterruptedSignUp> {
	private final Provider<UserExperiencePreferences> userExperiencePreferencesProvider;

	private final Provider<NeedToShowSignUpInterruptedAlert> needToShowSignUpInterruptedAlertProvider;

	public CheckInterruptedSignUp_Factory(
			Provider<UserExperiencePreferences> userExperiencePreferencesProvider,
			Provider<NeedToShowSignUpInterruptedAlert> needToShowSignUpInterruptedAlertProvider) {
		// Null checks are active only with JVM assertions enabled; without them, a null provider
		// surfaces as an exception inside get().
		assert userExperiencePreferencesProvider != null;
		this.userExperiencePreferencesProvider = userExperiencePreferencesProvider;
		assert needToShowSignUpInterruptedAlertProvider != null;
		this.needToShowSignUpInterruptedAlertProvider = needToShowSignUpInterruptedAlertProvider;
	}

	@Override
	public CheckInterruptedSignUp get() {
		// Argument order must match the constructor: preferences first, then the alert check.
		return new CheckInterruptedSignUp(userExperiencePreferencesProvider.get(), needToShowSignUpInterruptedAlertProvider.get());
	}

	public static Factory<CheckInterruptedSignUp> create(
			Provider<UserExperiencePreferences> userExperiencePreferencesProvider,
			Provider<NeedToShowSignUpInterruptedAlert> needToShowSignUpInterruptedAlertProvider) {
		// Entry point used by generated component wiring; it simply forwards to the constructor.
		return new CheckInterruptedSignUp_Factory(userExperiencePreferencesProvider, needToShowSignUpInterruptedAlertProvider);
	}
}
