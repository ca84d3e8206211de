/*
 * Drives the final password-recovery step. recoverPassword shows progress, cancels the earlier
 * tracked request and starts the PasswordRecovery use case for the given email, and one shared
 * callback turns its outcome into view calls. Success changes the email text on screen, failures
 * pick a dialog by reason code, and onFinished hides the progress. Every callback checks getView()
 * first, so results arriving while no view is attached are dropped.
 */
package com.norroria.welreza.client.android.ui.auth.signin.recoverylaststep;

import android.support.annotation.NonNull;

import com.norroria.welreza.client.android.base.presenter.ApiCheckerPresenterImpl;

import javax.inject.Inject;

import ru.welreza.android.domain.usecase.base.EmptySubscription;
import ru.welreza.android.domain.usecase.base.Subscription;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ud.PasswordRecovery;

public final class LastStepPresenter extends ApiCheckerPresenterImpl<LastStepView> {
  private final PasswordRecovery mPasswordRecovery;
  @NonNull
  private Subscription mPasswordRecoverySubscription = new EmptySubscription();
  private final PasswordRecovery.Callback mPasswordRecoveryCallback = new PasswordRecovery.Callback() {
    @Override
    public void onWrongEmailError(@NonNull String description) {
      if (getView() != null) {
        getView().showCustomErrorDialog(description);
      }
    }

    @Override
    public void onError(@Reason int reason) {
      if (getView() != null) {
        // Reason -2 maps to the connection dialog and 1 maps to the email-limit dialog. Any other
        // value, for example 0, falls to the unknown-error dialog.
        switch (reason) {
          case -2:
            getView().showConnectionErrorDialog();
            break;
          case 1:
            getView().showEmailLimitExceededErrorDialog();
            break;
          default:
            getView().showUnknownErrorDialog();
        }
      }
    }

    @Override
    public void onCompleted() {
      if (getView() != null) {
        getView().changeEmailViewText();
      }
    }

    @Override
    public void onFinished() {
      if (getView() != null) {
        getView().hideProgress();
      }
    }
  };

  @Inject
  public LastStepPresenter(@NonNull PasswordRecovery passwordRecovery, @NonNull CheckApiVersion checkApiVersion) {
    super(checkApiVersion);
    mPasswordRecovery = passwordRecovery;
  }

  public void recoverPassword(@NonNull String email) {
    // With no view attached nothing happens: no request starts and the previous subscription stays
    // in place.
    if (getView() != null) {
      getView().showProgress();
      // Unsubscribing before the field is replaced keeps a single tracked request. Without this
      // step the old subscription would be overwritten and could no longer be cancelled here.
      mPasswordRecoverySubscription.unsubscribe();
      mPasswordRecoverySubscription = mPasswordRecovery.args(email).execute(mPasswordRecoveryCallback);
    }
  }
}
