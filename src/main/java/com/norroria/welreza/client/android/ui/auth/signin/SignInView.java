package com.norroria.welreza.client.android.ui.auth.signin;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.norroria.welreza.client.android.base.view.ApiCheckerView;
import com.norroria.welreza.client.android.base.view.BaseErrorDialogView;

import ru.welreza.android.domain.model.ud.UserInfo;

/**
 * Contract between the sign-in screen and its presenter. It adds progress, validation,
 * error-dialog and clipboard-email hooks to the API-checker and error-dialog views.
 */
interface SignInView extends ApiCheckerView, BaseErrorDialogView {

  /**
   * Shows progress view
   */
  void showProgress();

  /**
   * Hides progress view
   */
  void hideProgress();

  /**
   * Shows validation error for email field
   */
  void showInvalidEmailError();

  /**
   * Clears focus from input fields
   */
  void clearFocus();

  /**
   * Shows soft keyboard for password entering
   */
  void showKeyboardForPassword();

  /**
   * Shows error dialog for a blocked user with custom title and text
   *
   * @param title      dialog header
   * @param errorDesc dialog text description
   */
  void showUserBlockedErrorDialog(@NonNull String title, @NonNull String errorDesc);

  /**
   * Shows error dialog for 'wrong email or password' error
   */
  void showWrongPasswordOrEmailErrorDialog();

  /**
   * Clears password field
   */
  void clearPassword();

  /**
   * Signs in with the given email and password
   */
  void signIn(@NonNull String email, @NonNull String password);

  /**
   * Navigates further after successful sign in
   */
  void navigateToSuccess(@NonNull UserInfo userInfo);

  /**
   * Gets current email.
   *
   * @return email input
   */
  @NonNull
  String getEmail();

  /**
   * Gets inserted email.
   *
   * @return last inserted email
   */
  @Nullable
  String getInsertedEmail();

  /**
   * Sets inserted email
   */
  void setInsertedEmail(@NonNull String email);

  /**
   * Shows that email was inserted.
   */
  void showEmailInserted();

  /**
   * Inserts email to email input.
   */
  void setEmail(String email);

  /**
   * Unlike getEmail, this declares no nullability, so callers should not assume a non-null result.
   */
  String getInitialEmail();

  /**
   * Pass true to show the tip and false to hide it. isEmailTipVisible reports the current state.
   */
  void showEmailTip(boolean newState);

  boolean isEmailTipVisible();
}
