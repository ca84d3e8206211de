/*
 * Holds the views of the authentication dialog layout, which are two ButtonView buttons, a close
 * image and two text views, and the AuthDialogViewModel that clicks are sent to. The constructor
 * sets the view references once and they never change; only the view model slot is reassigned
 * later.
 */
package ru.welreza.payments.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import ru.welreza.mobileapp.widget.ButtonView;
import ru.welreza.payments.features.payment.ui.AuthDialogViewModel;

public abstract class PsFragmentAuthDialogBinding extends ViewDataBinding {

  public final ButtonView primaryButton;

  public final AppCompatImageView closeIcon;

  public final AppCompatTextView textView;

  public final ButtonView secondaryButton;

  public final AppCompatTextView descView;

  /**
   * Assigned by the subclass setter and read again on each click, so it may still be null when a
   * click arrives.
   */
  protected AuthDialogViewModel authViewModel;

  protected PsFragmentAuthDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonView primaryButton, AppCompatImageView closeIcon, AppCompatTextView textView,
      ButtonView secondaryButton, AppCompatTextView descView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.closeIcon = closeIcon;
    this.textView = textView;
    this.secondaryButton = secondaryButton;
    this.descView = descView;
  }
}
