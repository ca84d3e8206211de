/*
 * Lists what a password-recovery screen must offer its presenter, on top of the two base views it
 * extends: reading and writing the typed email, an email passed as an argument, an inserted email,
 * progress display, navigation on success, and two extra error dialogs.
 */
package com.norroria.welreza.client.android.ui.auth.signin.passwordrecovery;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.norroria.welreza.client.android.base.view.ApiCheckerView;
import com.norroria.welreza.client.android.base.view.BaseErrorDialogView;

public interface PasswordRecoveryView extends ApiCheckerView, BaseErrorDialogView {
  @NonNull
  String getEmail();

  @Nullable
  String getEmailArg();

  @Nullable
  String getInsertedEmail();

  void setInsertedEmail(@NonNull String email);

  void setEmail(@Nullable String email);

  void showEmailInserted();

  void showProgress();

  void hideProgress();

  void navigateToSuccess();

  void showCustomErrorDialog(@NonNull String errorDesc);

  void showEmailLimitExceededErrorDialog();
}
