/*
 * Describes what a sign-up screen must offer its presenter. It reads and writes the phone and
 * email inputs, and keeps pending and confirmed values with their confirmation counters. It also
 * shows tips, progress, errors and the sign-in container, handles the SMS permission, and
 * navigates to the next screens. The interface has no public modifier, so only classes in this
 * package can refer to it.
 */
package com.norroria.welreza.client.android.ui.auth.signup;

import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.norroria.welreza.client.android.base.view.ApiCheckerView;

interface SignUpView extends ApiCheckerView {

    void setInsertedPhone(@NonNull String phone);

    /**
     * May return null, unlike getPhone, which carries no nullability annotation.
     */
    @Nullable
    String getInsertedPhone();

    void setInsertedEmail(@NonNull String email);

    @Nullable
    String getInsertedEmail();

    void setPhone(@NonNull String phone);

    String getPhone();

    void setWatchersEnabled(boolean enabled);

    /**
     * Accepts null, so a pending phone can be cleared.
     */
    void setPhoneToConfirm(@Nullable String phone);

    @Nullable
    String getPhoneToConfirm();

    void setEmailToConfirm(@Nullable String email);

    @Nullable
    String getEmailToConfirm();

    void setPhoneConfirmed(@Nullable String phone);

    @Nullable
    String getPhoneConfirmed();

    void setEmailConfirmed(@Nullable String email);

    @Nullable
    String getEmailConfirmed();

    /**
     * The view itself stores the confirmation counters, together with the pending and confirmed
     * values above.
     */
    int getPhoneConfirmationCount();

    void setPhoneConfirmationCount(int count);

    int getEmailConfirmationCount();

    void setEmailConfirmationCount(int count);

    void setEmail(@NonNull String email);

    String getEmail();

    void navigateToPhoneConfirmation();

    void navigateToPassword();

    void navigateToSignIn();

    void showProgress();

    void hideProgress();

    void setContinueButtonEnabled(boolean enabled);

    void setConfirmPhoneButtonShown(boolean shown);

    void showPhoneInserted();

    void showEmailInserted();

    /**
     * Both arguments are Android resource ids, one for a string and one for a color, not literal
     * text or ARGB values.
     */
    void showPhoneTip(@StringRes int text, @ColorRes int color);

    void hidePhoneTip();

    void showEmailTip(@StringRes int text, @ColorRes int color);

    void hideEmailTip();

    void showPhoneRegistered();

    void showEmailRegistered();

    void requestSmsPermission();

    boolean isSmsPermissionDenied();

    void showSignInContainer();

    void hideSignInContainer();

    /**
     * Both title and reason are string resource ids.
     */
    void showErrorDialog(@StringRes int title, @StringRes int reason);

    void reportToAnalytic(int fromScreen);

    void showSmsRationale();
}
