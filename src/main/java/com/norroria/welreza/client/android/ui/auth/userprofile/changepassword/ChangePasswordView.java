/*
 * Screen contract for changing a password: progress, show and hide for the current and new
 * password tips, a success dialog, and two password error dialogs. The connection and
 * unknown-error dialogs that ChangePasswordPresenter calls are not declared here, so they come
 * from the inherited interfaces.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.changepassword;

import android.support.annotation.NonNull;

import com.norroria.welreza.client.android.base.view.ApiCheckerView;
import com.norroria.welreza.client.android.base.view.BaseErrorDialogView;

public interface ChangePasswordView
        extends ApiCheckerView, BaseErrorDialogView {

    void showProgress();

    void hideProgress();

    void showCurrentPasswordTip();

    void hideCurrentPasswordTip();

    void showNewPasswordTip();

    void hideNewPasswordTip();

    void showSuccessDialog();

    void showOldNewPasswordErrorDialog();

    void showWrongPasswordErrorDialog(@NonNull String message);
}
