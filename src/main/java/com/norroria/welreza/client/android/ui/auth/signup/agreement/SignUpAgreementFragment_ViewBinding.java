/*
 * Binds the agreement screen's four views (the view animator, the web view, the error view and the
 * progress view) into the fragment's fields when constructed, and nulls them again on unbind. Each
 * binding instance may be unbound once.
 */
package com.norroria.welreza.client.android.ui.auth.signup.agreement;

import android.view.View;
import android.webkit.WebView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;

public class SignUpAgreementFragment_ViewBinding implements Unbinder {
    private SignUpAgreementFragment target;

    public SignUpAgreementFragment_ViewBinding(SignUpAgreementFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted text names the field in that error.
        target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.animator, "field 'mViewAnimator'", ViewAnimator.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.content, "field 'mWebView'", WebView.class);
        target.mErrorView = Utils.findRequiredView(source, R.id.error, "field 'mErrorView'");
        target.mProgressView = Utils.findRequiredView(source, R.id.progress, "field 'mProgressView'");
    }

    @Override
    public void unbind() {
        SignUpAgreementFragment target = this.target;
        // target is nulled on the first unbind, so a second call lands here and throws instead of
        // silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mViewAnimator = null;
        target.mWebView = null;
        target.mErrorView = null;
        target.mProgressView = null;
    }
}
