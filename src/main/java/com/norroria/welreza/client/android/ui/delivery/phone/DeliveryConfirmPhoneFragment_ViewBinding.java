/*
 * Connects DeliveryConfirmPhoneFragment to its layout. The constructor finds each required view
 * and assigns the fragment's fields. It adds a text watcher that calls onInputsChanged after the
 * code text changes, and sets click listeners on the three buttons, all of which call onClick.
 * unbind undoes this by clearing the fields and removing the watcher and the listeners. unbind
 * works only once, and a second call throws IllegalStateException.
 */
package com.norroria.welreza.client.android.ui.delivery.phone;

import android.support.annotation.CallSuper;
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

public class DeliveryConfirmPhoneFragment_ViewBinding<T extends DeliveryConfirmPhoneFragment> implements Unbinder {
  protected T target;

  /**
   * These views are kept here so that unbind can detach their listeners even after the fragment's
   * fields have been cleared.
   */
  private View codeEditView;
  private TextWatcher codeEditViewTextWatcher;
  private View confirmButtonView;
  private View sendCodeAgainButtonView;
  private View changePhoneButtonView;

  @UiThread
  public DeliveryConfirmPhoneFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description names
    // the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.confirm_code, "field 'mCodeEditView' and method 'onInputsChanged'");
    target.mCodeEditView = Utils.castView(view, R.id.confirm_code, "field 'mCodeEditView'", EditText.class);
    codeEditView = view;
    // Only afterTextChanged forwards to the fragment. The other two callbacks do nothing.
    codeEditViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onInputsChanged();
      }
    };
    ((TextView) view).addTextChangedListener(codeEditViewTextWatcher);
    target.mConfirmCodeState = Utils.findRequiredViewAsType(source, R.id.code_state, "field 'mConfirmCodeState'", TextView.class);
    target.mPhoneText = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'mPhoneText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_code_button, "field 'mConfirmButton' and method 'onClick'");
    target.mConfirmButton = view;
    confirmButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This button has no field on the fragment, so only the view itself is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.send_code_again_button, "method 'onClick'");
    sendCodeAgainButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_phone_button, "method 'onClick'");
    changePhoneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's fields are cleared first, and onInputsChanged's null checks depend on this.
    target.mCodeEditView = null;
    target.mConfirmCodeState = null;
    target.mPhoneText = null;
    target.mConfirmButton = null;

    ((TextView) codeEditView).removeTextChangedListener(codeEditViewTextWatcher);
    // The watcher was removed from the view just before this line is reached, so dropping these
    // references leaves nothing attached.
    codeEditViewTextWatcher = null;
    codeEditView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;

    sendCodeAgainButtonView.setOnClickListener(null);
    sendCodeAgainButtonView = null;
    changePhoneButtonView.setOnClickListener(null);
    changePhoneButtonView = null;

    // Marks this binding as cleared, so the next unbind call throws.
    this.target = null;
  }
}
