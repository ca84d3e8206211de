/*
 * Drives the password recovery screen. When the view appears, the email is filled from the
 * fragment argument on lifecycle context 0, or the clipboard is asked for an email on context 1. A
 * click sends the trimmed field value to the PasswordRecovery use case, which reports back through
 * mPasswordRecoveryCallback. That callback maps each outcome to a view method, and every callback
 * checks getView() because the view can be gone by the time a result arrives.
 */
package com.norroria.welreza.client.android.ui.auth.signin.passwordrecovery;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.norroria.welreza.client.android.base.presenter.ApiCheckerPresenterImpl;
import com.norroria.welreza.client.android.base.view.LifeCycleContext;

import javax.inject.Inject;

import ru.welreza.android.domain.usecase.base.EmptySubscription;
import ru.welreza.android.domain.usecase.base.Subscription;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ti.cb.GetEmailFromClipboard;
import ru.welreza.android.domain.usecase.ud.PasswordRecovery;

public final class PasswordRecoveryPresenter extends ApiCheckerPresenterImpl<PasswordRecoveryView> {
  @NonNull private final PasswordRecovery mPasswordRecovery;
  @NonNull private final GetEmailFromClipboard mGetEmailFromClipboard;

  @NonNull private Subscription mPasswordRecoverySubscription = new EmptySubscription();

  private final PasswordRecovery.Callback mPasswordRecoveryCallback = new PasswordRecovery.Callback() {
    @Override
    public void onError(@PasswordRecovery.Callback.Reason int reason) {
      if (getView() != null) {
        switch (reason) {
          case -2:
            getView().showConnectionErrorDialog();
            break;
          case 1:
            getView().showEmailLimitExceededErrorDialog();
            break;
          default:
            getView().showUnknownErrorDialog();
            break;
        }
      }
    }

    @Override
    public void onWrongEmailError(@NonNull String errorDesc) {
      if (getView() != null) {
        getView().showCustomErrorDialog(errorDesc);
      }
    }

    @Override
    public void onCompleted() {
      if (getView() != null) {
        getView().navigateToSuccess();
      }
    }

    // Progress is hidden only here, not in onCompleted or in the error callbacks.
    @Override
    public void onFinished() {
      if (getView() != null) {
        getView().hideProgress();
      }
    }
  };

  private final GetEmailFromClipboard.Callback mGetEmailFromClipboardCallback = new GetEmailFromClipboard.Callback() {
    @Override
    public void onResult(@NonNull String email) {
      PasswordRecoveryView view = getView();
      // The clipboard email goes only into an empty field, and only if it differs from the last
      // one inserted. Clearing the field therefore does not bring the same address back on the
      // next appearance.
      if (view != null && TextUtils.isEmpty(view.getEmail())
          && !TextUtils.equals(email, view.getInsertedEmail())) {
        view.setEmail(email);
        view.setInsertedEmail(email);
        view.showEmailInserted();
      }
    }
  };

  @Inject
  PasswordRecoveryPresenter(
      @NonNull PasswordRecovery passwordRecovery,
      @NonNull GetEmailFromClipboard getEmailFromClipboard,
      @NonNull CheckApiVersion checkApiVersion) {
    super(checkApiVersion);
    mPasswordRecovery = passwordRecovery;
    mGetEmailFromClipboard = getEmailFromClipboard;
  }

  @Override
  public void onAppearView(PasswordRecoveryView view, @LifeCycleContext int lifeCycleContext) {
    super.onAppearView(view, lifeCycleContext);
    if (lifeCycleContext == 0) {
      view.setEmail(view.getEmailArg());
    } else if (lifeCycleContext == 1) {
      mGetEmailFromClipboard.execute(mGetEmailFromClipboardCallback);
    }
  }

  /**
   * Sends password recovery request with email field input
   */
  void onRecoveryPasswordClick() {
    if (getView() != null) {
      recoverPassword(getView().getEmail());
    }
  }

  // Private methods

  private void recoverPassword(final String email) {
    if (getView() != null) {
      getView().showProgress();
      // The starting EmptySubscription lets this call work on the first request. Each new request
      // unsubscribes the previous subscription and then replaces it, so the field holds only the
      // latest one.
      mPasswordRecoverySubscription.unsubscribe();
      mPasswordRecoverySubscription =
          mPasswordRecovery
              .args(email)
              .execute(mPasswordRecoveryCallback);
    }
  }
}
