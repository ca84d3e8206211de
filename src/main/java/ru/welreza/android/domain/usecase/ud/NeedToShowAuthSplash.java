/*
 * Reports true only when the interrupted sign-up alert is not needed and the preferences show the
 * user never signed in.
 */
package ru.welreza.android.domain.usecase.ud;

import android.support.annotation.NonNull;

import javax.inject.Inject;

import ru.welreza.android.domain.preferences.UserExperiencePreferences;
import ru.welreza.android.domain.usecase.base.Executable;

public class NeedToShowAuthSplash implements Executable<Boolean> {

	@NonNull
	private final NeedToShowSignUpInterruptedAlert mNeedToShowSignUpInterruptedAlert;
	@NonNull
	private final UserExperiencePreferences mUserExperiencePreferences;

	@Inject
	public NeedToShowAuthSplash(@NonNull NeedToShowSignUpInterruptedAlert needToShowSignUpInterruptedAlert,
	                            @NonNull UserExperiencePreferences userExperiencePreferences) {
		mNeedToShowSignUpInterruptedAlert = needToShowSignUpInterruptedAlert;
		mUserExperiencePreferences = userExperiencePreferences;
	}

	@Override
	public Boolean execute() {
		// Because of short-circuiting, the preference is not read when the alert check returns
		// true.
		return !mNeedToShowSignUpInterruptedAlert.execute() && !mUserExperiencePreferences.wasUserSigned();
	}
}
