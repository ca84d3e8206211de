/*
 * Shows the password recovery screen inside SignInActivity: an email field, a continue button
 * enabled only for a valid address, and the presenter that sends the request. The presenter calls
 * the view methods here to show progress and errors or to move to the last step. When such a call
 * arrives while the fragment is not resumed, the outcome is recorded in mNeedToExecuteLastResult,
 * with the error text kept in two fields, and onResume replays it. The email argument and the last
 * clipboard-inserted email are kept across recreation.
 */
package com.norroria.welreza.client.android.ui.auth.signin.passwordrecovery;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.delegate.ApiCheckerFragmentDelegate;
import com.norroria.welreza.client.android.base.view.delegate.impl.FocusInterceptorApiCheckerFragmentDelegateImpl;
import com.norroria.welreza.client.android.base.view.fragment.ApiCheckerMvpFragment;
import com.norroria.welreza.client.android.ui.auth.signin.SignInActivity;
import com.norroria.welreza.client.android.ui.auth.signin.SignInComponent;
import com.norroria.welreza.client.android.ui.auth.signin.recoverylaststep.LastStepFragment;
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.ProgressFragment;
import com.norroria.welreza.client.android.util.ToastUtil;

import icepick.State;

@FragmentWithArgs
public final class PasswordRecoveryFragment extends ApiCheckerMvpFragment<PasswordRecoveryView, PasswordRecoveryPresenter> implements PasswordRecoveryView {
  /**
   * Codes for the single deferred outcome held in mNeedToExecuteLastResult. Only one is stored at
   * a time, so a later call can overwrite an earlier one.
   */
  private static final int EXECUTE_NOTHING = 0;
  private static final int SHOW_ERROR_DIALOG = 1;
  private static final int NAVIGATE_TO_SUCCESS = 2;
  private static final int HIDE_PROGRESS_BAR = 3;

  @BindView(R.id.password_recovery_continue_button) View mContinueButton;
  @BindView(R.id.password_recovery_email) EditText mEmailView;

  @Arg String mEmailArg;

  @State String mInsertedEmail;

  private int mNeedToExecuteLastResult;

  private String mErrorDialogTitle;
  private String mErrorDialogMessage;

  private SignInActivity mSignInActivity;

  /**
   * Creates new instance of password recovery fragment
   */
  @NonNull
  public static PasswordRecoveryFragment newInstance(String email) {
    return new PasswordRecoveryFragmentBuilder(email).build();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host must be a SignInActivity, because any other Context makes this cast throw
    // ClassCastException. The reference is cleared in onDetach so the activity is not held after
    // detaching.
    mSignInActivity = (SignInActivity) context;
  }

  @Override
  public void onStart() {
    super.onStart();
    // toolbar() may return null, and then the title is left unchanged.
    Toolbar toolbar = mSignInActivity.toolbar();
    if (toolbar != null) {
      toolbar.setTitle(R.string.auth_password_recovery_title);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Replays any presenter result that arrived while the fragment was not resumed.
    showLastResult();
  }

  @Override
  public void onDetach() {
    mSignInActivity = null;
    super.onDetach();
  }

  @Override
  protected ApiCheckerFragmentDelegate<PasswordRecoveryView, PasswordRecoveryPresenter> createFragmentDelegate() {
    return new FocusInterceptorApiCheckerFragmentDelegateImpl<>(this);
  }

  @Override
  public int getAnalyticsLocationResId() {
    return R.string.ym_location_password_recovery;
  }

  @OnClick(R.id.password_recovery_continue_button)
  public final void onClick() {
    getPresenter().onRecoveryPasswordClick();
    getAnalyticsManager().sendEvent(
        getAnalyticsLocationResId(),
        R.string.ym_target_button_next,
        R.string.ym_id_tap);
  }

  @OnTextChanged(value = R.id.password_recovery_email, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
  public void onInputsChanged(CharSequence text) {
    mContinueButton.setEnabled(Patterns.EMAIL_ADDRESS.matcher(text).matches());
  }

  // Layout

  @Override
  public int getLayoutRes() {
    return R.layout.fragment_password_recovery;
  }

  // MvpFragment implementation

  @Override
  public void injectDependencies() {
    super.injectDependencies();
    ((SignInComponent) getComponent(SignInComponent.class)).inject(this);
  }

  @Override
  @NonNull
  public PasswordRecoveryPresenter createPresenter() {
    // Injection and presenter creation both read the SignInComponent from getComponent, so both
    // need that component to be available.
    return ((SignInComponent) getComponent(SignInComponent.class)).passwordRecoveryPresenter();
  }

  // PasswordRecoveryView implementation

  @Override
  public void showProgress() {
    if (isResumed()) {
      ProgressFragment.show(getFragmentManager());
    }
  }

  @Override
  public void hideProgress() {
    if (isResumed()) {
      ProgressFragment.hide(getFragmentManager());
    } else if (mNeedToExecuteLastResult == EXECUTE_NOTHING) {
      mNeedToExecuteLastResult = HIDE_PROGRESS_BAR;
    }
  }

  @Override
  public void navigateToSuccess() {
    if (isResumed()) {
      getFragmentManager()
          .beginTransaction()
          .setCustomAnimations(
              R.anim.slide_in_short, R.anim.fade_out_short,
              R.anim.fade_in_short, R.anim.slide_out_short)
          .replace(R.id.primary_content_container, LastStepFragment.newInstance(getEmail()))
          .addToBackStack(null)
          .commit();
    } else {
      mNeedToExecuteLastResult = NAVIGATE_TO_SUCCESS;
    }
  }

  @Override
  public void showCustomErrorDialog(@NonNull String errorMessage) {
    showErrorDialog(getString(R.string.error_title_could_not_recover_password), errorMessage);
  }

  @Override
  public void showEmailLimitExceededErrorDialog() {
    showErrorDialog(
        getString(R.string.error_title_attempts_limit_exceeded),
        getString(R.string.error_message_please_try_later));
  }

  @Override
  public void showConnectionErrorDialog() {
    showErrorDialog(
        getString(R.string.error_title_could_not_recover_password),
        getString(R.string.error_message_please_check_network_and_retry_again));
  }

  @Override
  public void showUnknownErrorDialog() {
    showErrorDialog(
        getString(R.string.error_title_could_not_recover_password),
        getString(R.string.error_message_please_retry_later));
  }

  @Nullable
  @Override
  public String getEmailArg() {
    return mEmailArg;
  }

  @NonNull
  @Override
  public String getEmail() {
    return mEmailView.getText().toString().trim();
  }

  @Override
  public void setEmail(@Nullable String email) {
    mEmailView.setText(email);
  }

  @Nullable
  @Override
  public String getInsertedEmail() {
    return mInsertedEmail;
  }

  @Override
  public void setInsertedEmail(@NonNull String email) {
    mInsertedEmail = email;
  }

  @Override
  public void showEmailInserted() {
    ToastUtil.safeShowLong(getContext(), R.string.clipboard_email_inserted);
  }

  // Private methods

  private void showErrorDialog(String title, String message) {
    // The title and message are stored before the resume check, so they are still there if the
    // dialog has to be replayed from showLastResult.
    mErrorDialogTitle = title;
    mErrorDialogMessage = message;
    if (isResumed()) {
      ErrorDialog.show(getActivity(), mErrorDialogTitle, mErrorDialogMessage);
    } else {
      mNeedToExecuteLastResult = SHOW_ERROR_DIALOG;
    }
  }

  private void showLastResult() {
    // Every non-empty case hides progress before the deferred action. The error text fields are
    // cleared after the dialog call. The flag is reset at the end whatever the branch, so each
    // recorded outcome is replayed at most once per onResume.
    switch (mNeedToExecuteLastResult) {
      case SHOW_ERROR_DIALOG:
        hideProgress();
        showErrorDialog(mErrorDialogTitle, mErrorDialogMessage);
        mErrorDialogTitle = null;
        mErrorDialogMessage = null;
        break;
      case NAVIGATE_TO_SUCCESS:
        hideProgress();
        navigateToSuccess();
        break;
      case HIDE_PROGRESS_BAR:
        hideProgress();
        break;
      default:
        break;
    }
    mNeedToExecuteLastResult = EXECUTE_NOTHING;
  }
}
