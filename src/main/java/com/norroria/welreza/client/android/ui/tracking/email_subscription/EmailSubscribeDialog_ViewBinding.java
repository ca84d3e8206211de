/*
 * Uses ButterKnife helpers to look up the dialog's views and assign them to its fields, after the
 * base binding handles the shared ones. It also attaches a TextWatcher to the email field that
 * forwards the text to onEmailChanged. Unbinding clears the same fields and detaches the watcher
 * before the base unbind runs.
 */
package com.norroria.welreza.client.android.ui.tracking.email_subscription;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.dialog_fragment.BaseMvpDialog_ViewBinding;
import com.norroria.welreza.client.android.ui.shared.widget.ClearProgressInputView;

public class EmailSubscribeDialog_ViewBinding extends BaseMvpDialog_ViewBinding {
  private EmailSubscribeDialog target;

  /**
   * Kept so unbind can remove the same watcher instance from the same view.
   */
  private View emailView;
  private TextWatcher emailWatcher;

  public EmailSubscribeDialog_ViewBinding(final EmailSubscribeDialog target, View source) {
    super(target, source);

    this.target = target;

    target.mFocusEater = Utils.findRequiredView(source, R.id.focus_eater, "field 'mFocusEater'");
    target.mAnimator = Utils.findRequiredViewAsType(source, R.id.animator, "field 'mAnimator'", ViewAnimator.class);
    target.mInputTextView = Utils.findRequiredView(source, R.id.input_text, "field 'mInputTextView'");
    target.mProgressView = Utils.findRequiredView(source, R.id.progress, "field 'mProgressView'");
    target.mPrimaryMessage = Utils.findRequiredViewAsType(source, R.id.primary_message, "field 'mPrimaryMessage'", TextView.class);
    target.mSecondaryMessage = Utils.findRequiredViewAsType(source, R.id.secondary_message, "field 'mSecondaryMessage'", TextView.class);
    target.mInputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'mInputView'", ClearProgressInputView.class);
    View view;
    // The email field must exist or binding fails with the given description; it is cast to
    // TextView because addTextChangedListener is declared there.
    view = Utils.findRequiredView(source, R.id.email, "method 'onEmailChanged'");
    emailView = view;
    emailWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onEmailChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(emailWatcher);
  }

  @Override
  public void unbind() {
    EmailSubscribeDialog target = this.target;
    // Unbinding twice throws because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFocusEater = null;
    target.mAnimator = null;
    target.mInputTextView = null;
    target.mProgressView = null;
    target.mPrimaryMessage = null;
    target.mSecondaryMessage = null;
    target.mInputView = null;

    ((TextView) emailView).removeTextChangedListener(emailWatcher);
    emailWatcher = null;
    emailView = null;

    // Base fields are cleared last, after this class's own fields and watcher.
    super.unbind();
  }
}
