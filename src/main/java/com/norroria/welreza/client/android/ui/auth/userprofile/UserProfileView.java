/*
 * Contract for the user profile screen. It covers a view model, editable name, email and phone
 * fields, pending and confirmed email and phone values with their confirmation counters, tip lines
 * under email and phone, progress, loading and refresh states, dialogs, permission prompts and
 * navigation. Its getters return the current field contents, so whoever drives the view reads user
 * input back through it. It extends the API version checker view.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile;

import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.norroria.welreza.client.android.base.view.ApiCheckerView;
import com.norroria.welreza.client.android.ui.auth.viewmodel.UserInfoViewModel;

public interface UserProfileView extends ApiCheckerView {

  @Nullable
  UserInfoViewModel getViewModel();

  void setViewModel(@NonNull UserInfoViewModel viewModel);

  /**
   * The setter accepts null, but the getter is non-null, so an implementation must still return
   * text after null was set; the last name has the same contract.
   */
  void setFirstName(@Nullable String firstName);

  @NonNull
  String getFirstName();

  void setLastName(@Nullable String lastName);

  @NonNull
  String getLastName();

  void setEmail(@NonNull String email);

  @NonNull
  String getEmail();

  void setPhone(@NonNull String phone);

  @NonNull
  String getPhone();

  void setEmailToConfirm(@Nullable String emailToConfirm);

  @Nullable
  String getEmailToConfirm();

  void setEmailConfirmed(@Nullable String emailConfirmed);

  @Nullable
  String getEmailConfirmed();

  void setPhoneToConfirm(@Nullable String phoneToConfirm);

  @Nullable
  String getPhoneToConfirm();

  void setPhoneConfirmed(@Nullable String phoneConfirmed);

  @Nullable
  String getPhoneConfirmed();

  void setEmailConfirmationCount(int confirmEmailCount);

  int getEmailConfirmationCount();

  void setPhoneConfirmationCount(int confirmPhoneCount);

  int getPhoneConfirmationCount();

  void setConfirmPhoneButtonShown(boolean phoneConfirmationButtonShown);

  /**
   * Takes literal text and an already resolved color value; the overload below takes resource ids
   * for both, so passing a color resource id here would be read as a raw color.
   */
  void showEmailTip(@NonNull String tipText, @ColorInt int color);

  void showEmailTip(@StringRes int stringRes, @ColorRes int color);

  void hideEmailTip();

  boolean isEmailTipShown();

  void showPhoneTip(@NonNull String tipText, @ColorInt int color);

  /**
   * Resource-id counterpart of the literal-text overload above, mirroring the email tip pair.
   */
  void showPhoneTip(@StringRes int stringRes, @ColorRes int color);

  void hidePhoneTip();

  boolean isPhoneTipShown();

  void setUpdateUserInfoButtonEnabled(boolean isUpdateUserInfoButtonEnabled);

  void showProgress();

  void hideProgress();

  void showSuccessDialog();

  void showErrorDialog(@StringRes int titleResId, @StringRes int textResId);

  void setWatchersEnabled(boolean watchersEnabled);

  void setRefreshingShown(boolean isRefreshingShown);

  void showLoading();

  void showContent();

  void showSignInDialog();

  void showSignOutDialog();

  boolean isPerformSignOut();

  void navigateToBack();

  void navigateToChangePassword();

  void navigateToPhoneConfirmation();

  void requestSmsPermission();

  void showSmsRationale();
}
