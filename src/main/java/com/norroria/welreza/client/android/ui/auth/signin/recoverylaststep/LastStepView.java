/*
 * Declares what the last recovery screen offers its presenter: progress, two error dialogs and an
 * email text change. It also nests BackToLoginEvent, a plain object that carries an email.
 */
package com.norroria.welreza.client.android.ui.auth.signin.recoverylaststep;

import android.support.annotation.NonNull;

import com.norroria.welreza.client.android.base.view.ApiCheckerView;
import com.norroria.welreza.client.android.base.view.BaseErrorDialogView;

public interface LastStepView extends ApiCheckerView, BaseErrorDialogView {
  void showProgress();

  void hideProgress();

  void showEmailLimitExceededErrorDialog();

  void showCustomErrorDialog(@NonNull String errorDesc);

  void changeEmailViewText();

  class BackToLoginEvent {
    public final String email;

    public BackToLoginEvent(String email) {
      this.email = email;
    }
  }
}
