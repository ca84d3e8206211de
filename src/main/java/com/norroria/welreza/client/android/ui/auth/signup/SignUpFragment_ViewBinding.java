/*
 * Connects a SignUpFragment to its inflated view. The constructor looks up each required view by
 * id, stores it in the fragment's fields and wires clicks and text edits to the fragment's handler
 * methods. The binding keeps its own references to the views that carry listeners, so unbind can
 * remove exactly those listeners and null every field it set. unbind may run once; a second call
 * throws IllegalStateException.
 */
package com.norroria.welreza.client.android.ui.auth.signup;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.ClearProgressView;
import com.norroria.welreza.client.android.ui.shared.widget.LinkifiedTextView;

public final class SignUpFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  private SignUpFragment target;

  private View continueButton;

  private View confirmPhoneButton;

  private View signInButton;

  private View phoneView;

  /**
   * Kept so that the same watcher instance can be removed in unbind.
   */
  private TextWatcher phoneTextWatcher;

  private View emailView;

  private TextWatcher emailTextWatcher;

  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, naming the field in its message.
    target.mFocusEaterView = Utils.findRequiredView(source, R.id.focus_eater, "field 'mFocusEaterView'");
    target.mPhoneInputView = Utils.findRequiredViewAsType(source, R.id.cpi_phone, "field 'mPhoneInputView'", ClearProgressView.class);
    target.mEmailInputView = Utils.findRequiredViewAsType(source, R.id.cpi_email, "field 'mEmailInputView'", ClearProgressView.class);
    view = Utils.findRequiredView(source, R.id.user_registration_continue_button, "field 'mContinueButton' and method 'onContinueClick'");
    target.mContinueButton = view;
    continueButton = view;
    // DebouncingOnClickListener drops a second click that arrives before its reset is posted back
    // to the main thread, so a double tap calls onContinueClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_registration_confirm_phone_button, "field 'mConfirmPhoneButton' and method 'onConfirmPhoneClick'");
    target.mConfirmPhoneButton = view;
    confirmPhoneButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmPhoneClick();
      }
    });
    target.mSignInContainer = Utils.findRequiredView(source, R.id.user_sign_in_container, "field 'mSignInContainer'");
    target.mUserAgreementView = Utils.findRequiredViewAsType(source, R.id.user_agreement, "field 'mUserAgreementView'", LinkifiedTextView.class);
    // The sign-in button has no fragment field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.user_registration_sign_in_button, "method 'onSignInClick'");
    signInButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_registration_phone, "method 'onPhoneChanged'");
    phoneView = view;
    // Only afterTextChanged forwards, once per edit and after the text has changed; the fragment
    // reads the new text itself.
    phoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onPhoneChanged();
      }
    };
    ((TextView) view).addTextChangedListener(phoneTextWatcher);
    // Cast to TextView when the watcher is added, so this id, like the phone id, must name a
    // TextView or a subclass.
    view = Utils.findRequiredView(source, R.id.user_registration_email, "method 'onEmailChanged'");
    emailView = view;
    emailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onEmailChanged();
      }
    };
    ((TextView) view).addTextChangedListener(emailTextWatcher);
  }

  @Override
  public void unbind() {
    SignUpFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFocusEaterView = null;
    target.mPhoneInputView = null;
    target.mEmailInputView = null;
    target.mContinueButton = null;
    target.mConfirmPhoneButton = null;
    target.mSignInContainer = null;
    target.mUserAgreementView = null;

    // Listeners are removed through the views held here, because the fragment fields were already
    // cleared.
    continueButton.setOnClickListener(null);
    continueButton = null;
    confirmPhoneButton.setOnClickListener(null);
    confirmPhoneButton = null;
    signInButton.setOnClickListener(null);
    signInButton = null;
    ((TextView) phoneView).removeTextChangedListener(phoneTextWatcher);
    phoneTextWatcher = null;
    phoneView = null;
    ((TextView) emailView).removeTextChangedListener(emailTextWatcher);
    emailTextWatcher = null;
    emailView = null;
  }
}
