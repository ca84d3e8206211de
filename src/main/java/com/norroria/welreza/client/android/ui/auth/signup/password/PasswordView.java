/*
 * Lists what the password screen exposes to PasswordPresenter: both password fields, the register
 * button state, progress and error tip, error dialogs, and navigation to success. It adds both the
 * API checker and base error dialog contracts.
 */
package com.norroria.welreza.client.android.ui.auth.signup.password;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.norroria.welreza.client.android.base.view.ApiCheckerView;
import com.norroria.welreza.client.android.base.view.BaseErrorDialogView;

import ru.welreza.android.domain.model.ud.UserInfo;

public interface PasswordView extends ApiCheckerView, BaseErrorDialogView {

    /**
     * Must not return null, because onInputChanged calls length() on it directly.
     */
    @NonNull
    String getPassword();

    @NonNull
    String getConfirmPassword();

    void setRegisterButtonEnabled(boolean enabled);

    void showProgress();

    void hideProgress();

    void showErrorTip();

    void hideErrorTip();

    void showWrongPasswordErrorDialog(@NonNull String errorDesc);

    void showAlreadyRegisteredErrorDialog(@NonNull String errorDesc);

    /**
     * PasswordPresenter passes an empty string rather than null when no user info came back.
     */
    void showNavigateToSignInDialog(@Nullable String email);

    /**
     * Called both after a successful create and when a cached user is found on re-attach.
     */
    void navigateToSuccess(@NonNull UserInfo result);

}
