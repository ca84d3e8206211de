/*
 * Looks up the four views that UserAgreementFragment uses (an animator, a web view, an error view
 * and a progress view) and stores them in its fields. unbind sets them back to null and may run
 * only once.
 */
package com.norroria.welreza.client.android.ui.delivery.agreement;

import android.view.View;
import android.webkit.WebView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;

public class UserAgreementFragment_ViewBinding implements Unbinder {
  private UserAgreementFragment target;

  public UserAgreementFragment_ViewBinding(UserAgreementFragment target, View source) {
    this.target = target;

    // The typed lookup also fails if the view it finds is not of the class the field expects.
    target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.animator, "field 'mViewAnimator'", ViewAnimator.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", WebView.class);
    target.mErrorView = Utils.findRequiredView(source, R.id.error, "field 'mErrorView'");
    target.mProgressView = Utils.findRequiredView(source, R.id.progress, "field 'mProgressView'");
  }

  @Override
  public void unbind() {
    UserAgreementFragment target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewAnimator = null;
    target.mWebView = null;
    target.mErrorView = null;
    target.mProgressView = null;
  }
}
