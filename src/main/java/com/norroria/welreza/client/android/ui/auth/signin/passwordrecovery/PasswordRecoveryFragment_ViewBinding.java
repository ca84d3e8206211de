/*
 * Connects the fragment's layout to its fields and handlers. The constructor looks up the email
 * field and the continue button by id and assigns them to the fragment. It forwards each finished
 * text edit to onInputsChanged and each click to onClick. unbind undoes all of this and may run
 * only once; a second call throws IllegalStateException.
 */
package com.norroria.welreza.client.android.ui.auth.signin.passwordrecovery;

import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;

public final class PasswordRecoveryFragment_ViewBinding implements Unbinder {
  private PasswordRecoveryFragment target;

  private View emailView;

  private TextWatcher emailViewTextWatcher;

  private View continueButtonView;

  @UiThread
  public PasswordRecoveryFragment_ViewBinding(final PasswordRecoveryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.password_recovery_email, "field 'mEmailView' and method 'onInputsChanged'");
    target.mEmailView = Utils.castView(view, R.id.password_recovery_email, "field 'mEmailView'", EditText.class);
    emailView = view;
    emailViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onInputsChanged(Utils.<CharSequence>castParam(p0, "afterTextChanged", 0, "onInputsChanged", 0));
      }
    };
    ((TextView) view).addTextChangedListener(emailViewTextWatcher);
    view = Utils.findRequiredView(source, R.id.password_recovery_continue_button, "field 'mContinueButton' and method 'onClick'");
    target.mContinueButton = view;
    continueButtonView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap calls
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PasswordRecoveryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmailView = null;
    target.mContinueButton = null;

    ((TextView) emailView).removeTextChangedListener(emailViewTextWatcher);
    emailViewTextWatcher = null;
    emailView = null;

    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
  }
}
