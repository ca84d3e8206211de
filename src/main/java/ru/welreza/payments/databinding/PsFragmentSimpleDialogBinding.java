/*
 * Holds the simple dialog's title and message text views, its OK and cancel buttons, and a
 * BaseViewModel slot. The constructor sets the references once; the subclass decides which
 * inflated view fills each one.
 */
package ru.welreza.payments.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ru.welreza.payments.base.ui.BaseViewModel;

public abstract class PsFragmentSimpleDialogBinding extends ViewDataBinding {

  public final MaterialButton cancelButton;

  public final MaterialButton okButton;

  public final TextView messageText;

  public final TextView titleText;

  protected BaseViewModel dialogViewModel;

  protected PsFragmentSimpleDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton cancelButton, MaterialButton okButton,
      TextView messageText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }
}
