/*
 * Connects the courier order form to a CourierOrderFragment. The schedule picker and the request
 * button only forward clicks. The address field forwards both clicks and text edits. The name and
 * phone fields forward focus changes and text edits, and the comment field forwards focus changes
 * only. Each text watcher acts only in afterTextChanged and calls a handler that takes no
 * arguments, so the fragment is told that a field changed but is not given the new text. unbind
 * undoes each registration on each view and then nulls the fields, and it may run only once per
 * binding.
 */
package com.norroria.welreza.client.android.ui.order_courier;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;

public final class CourierOrderFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and a second unbind call then throws.
   */
  private CourierOrderFragment target;

  private View schedulePickerView;

  private View requestCourierButtonView;

  private View addressInputView;

  /**
   * The watcher instances are stored because removeTextChangedListener needs the same object that
   * was added. Unlike click and focus listeners, a watcher cannot be removed by setting null.
   */
  private TextWatcher addressInputTextWatcher;

  private View nameInputView;

  private TextWatcher nameInputTextWatcher;

  private View phoneInputView;

  private TextWatcher phoneInputTextWatcher;

  /**
   * The comment field has no watcher field because only a focus listener is attached to it.
   */
  private View commentInputView;

  public CourierOrderFragment_ViewBinding(final CourierOrderFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.schedule_picker, "method 'onTimePickerClick'");
    schedulePickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimePickerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.request_courier_button, "method 'onRequestCourierClick'");
    requestCourierButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRequestCourierClick();
      }
    });
    // One description covers both handlers, because a missing address_input would break both the
    // click binding and the text binding.
    view = Utils.findRequiredView(source, R.id.address_input, "method 'onAddressClicked' and method 'onAddressChanged'");
    addressInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressClicked();
      }
    });
    // Only afterTextChanged does anything, so the fragment is notified once per edit, after the
    // text is already updated.
    addressInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onAddressChanged();
      }
    };
    ((TextView) view).addTextChangedListener(addressInputTextWatcher);
    view = Utils.findRequiredView(source, R.id.name_input, "method 'onInputFieldsFocusChanged' and method 'onNameChanged'");
    nameInputView = view;
    // The focus flag p1 is ignored, so onInputFieldsFocusChanged runs both when the field gains
    // focus and when it loses it.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onInputFieldsFocusChanged();
      }
    });
    nameInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onNameChanged();
      }
    };
    ((TextView) view).addTextChangedListener(nameInputTextWatcher);
    view = Utils.findRequiredView(source, R.id.phone_input, "method 'onInputFieldsFocusChanged' and method 'onPhoneChanged'");
    phoneInputView = view;
    // The phone field and the comment field below use the same focus handler as the name field, so
    // the fragment cannot tell which of the three fields changed focus.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onInputFieldsFocusChanged();
      }
    });
    phoneInputTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(phoneInputTextWatcher);
    view = Utils.findRequiredView(source, R.id.comment_input, "method 'onInputFieldsFocusChanged'");
    commentInputView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onInputFieldsFocusChanged();
      }
    });
  }

  @Override
  public void unbind() {
    CourierOrderFragment target = this.target;
    // This guard stops a second unbind call before it dereferences views that have already been
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    schedulePickerView.setOnClickListener(null);
    schedulePickerView = null;
    requestCourierButtonView.setOnClickListener(null);
    requestCourierButtonView = null;
    // The address field had a click listener rather than a focus listener, so it is cleared with
    // setOnClickListener.
    addressInputView.setOnClickListener(null);
    ((TextView) addressInputView).removeTextChangedListener(addressInputTextWatcher);
    // Each watcher is removed from its TextView before its reference is dropped, because once the
    // field is null the same instance can no longer be passed for removal.
    addressInputTextWatcher = null;
    addressInputView = null;
    nameInputView.setOnFocusChangeListener(null);
    ((TextView) nameInputView).removeTextChangedListener(nameInputTextWatcher);
    nameInputTextWatcher = null;
    nameInputView = null;
    phoneInputView.setOnFocusChangeListener(null);
    ((TextView) phoneInputView).removeTextChangedListener(phoneInputTextWatcher);
    phoneInputTextWatcher = null;
    phoneInputView = null;
    commentInputView.setOnFocusChangeListener(null);
    commentInputView = null;
  }
}
