/*
 * Fragment delegate with API checking that also clears focus from the fragment's root view each
 * time it resumes, after the base resume logic runs.
 */
package com.norroria.welreza.client.android.base.view.delegate.impl;

import android.view.View;

import com.norroria.welreza.client.android.base.presenter.ApiCheckerPresenter;
import com.norroria.welreza.client.android.base.view.ApiCheckerView;
import com.norroria.welreza.client.android.base.view.delegate.callback.ApiCheckerDelegateCallback;

public class FocusInterceptorApiCheckerFragmentDelegateImpl<V extends ApiCheckerView, P extends ApiCheckerPresenter<V>>
        extends ApiCheckerFragmentDelegateImpl<V, P> {

    public FocusInterceptorApiCheckerFragmentDelegateImpl(ApiCheckerDelegateCallback callback) {
        super(callback);
    }

    @Override
    public void onResume() {
        super.onResume();
        clearViewFocus();
    }

    private void clearViewFocus() {
        // The view is null before it is created or after it is torn down, and then nothing
        // happens.
        View view = apiCheckerCallback.getView();
        if (view != null) {
            view.clearFocus();
        }
    }
}
