/*
 * Holds the WebView of a simple web page layout, fixed at construction, and a
 * SimpleWebViewViewModel slot for a subclass to assign.
 */
package ru.welreza.payments.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import ru.welreza.payments.base.ui.SimpleWebViewViewModel;

public abstract class PsFragmentWebViewBinding extends ViewDataBinding {

  public final WebView webView;

  protected SimpleWebViewViewModel webViewViewModel;

  protected PsFragmentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
