/*
 * Holds the single WebView of the card payment layout, fixed at construction, and the
 * PaymentCardViewModel whose URL the subclass loads into it.
 */
package ru.welreza.payments.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import ru.welreza.payments.features.payment.ui.PaymentCardViewModel;

public abstract class PsFragmentCardPaymentBinding extends ViewDataBinding {

  public final WebView webView;

  protected PaymentCardViewModel cardViewModel;

  protected PsFragmentCardPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
