/*
 * Decides whether the interrupted sign-up alert should be shown. If it should, it records that the
 * alert was shown and returns the stored sign-up phone and email. Otherwise it returns null.
 */
package ru.welreza.android.domain.usecase.ud;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import javax.inject.Inject;

import ru.welreza.android.domain.preferences.UserExperiencePreferences;

public class CheckInterruptedSignUp {

	@NonNull
	private final UserExperiencePreferences mUserExperiencePreferences;
	@NonNull
	private final NeedToShowSignUpInterruptedAlert mNeedToShowSignUpInterruptedAlert;

	@Inject
	public CheckInterruptedSignUp(@NonNull UserExperiencePreferences userExperiencePreferences,
	                              @NonNull NeedToShowSignUpInterruptedAlert needToShowSignUpInterruptedAlert) {
		mUserExperiencePreferences = userExperiencePreferences;
		mNeedToShowSignUpInterruptedAlert = needToShowSignUpInterruptedAlert;
	}

	@Nullable
	public Result execute() {
		// The shown flag is saved before the result is built, so it is recorded even though the
		// caller has not displayed anything yet.
		if (mNeedToShowSignUpInterruptedAlert.execute()) {
			mUserExperiencePreferences.saveSignUpInterruptedProccessAlertShown(true);

			// Either value may be null if nothing was stored during sign-up.
			return new Result(
							mUserExperiencePreferences.getSignUpPhone(),
							mUserExperiencePreferences.getSignUpEmail());
		}

		// Null means no alert is needed; callers must check for it before reading the fields.
		return null;
	}

	public static class Result {
		@Nullable
		public final String signUpPhone;

		@Nullable
		public final String signUpEmail;

		public Result(@Nullable String signUpPhone, @Nullable String signUpEmail) {
			this.signUpPhone = signUpPhone;
			this.signUpEmail = signUpEmail;
		}
	}
}
