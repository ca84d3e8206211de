/*
 * Preference-fragment delegate that listens to the invalid-version dialog: when an update is
 * requested, it opens the store page for the host activity's package.
 */
package com.norroria.welreza.client.android.base.view.delegate.impl;

import com.norroria.welreza.client.android.base.helper.NavigationUtils;
import com.norroria.welreza.client.android.base.presenter.ApiCheckerPresenter;
import com.norroria.welreza.client.android.base.view.ApiCheckerView;
import com.norroria.welreza.client.android.base.view.delegate.ApiCheckerPreferenceFragmentDelegate;
import com.norroria.welreza.client.android.base.view.delegate.callback.ApiCheckerPreferenceDelegateCallback;
import com.norroria.welreza.client.android.ui.splash.dialog.InvalidVersionErrorDialog;

public class ApiCheckerPreferenceFragmentDelegateImpl<V extends ApiCheckerView, P extends ApiCheckerPresenter<V>> extends MvpPreferenceFragmentDelegateImpl<V, P> implements ApiCheckerPreferenceFragmentDelegate<V, P>, InvalidVersionErrorDialog.InvalidVersionDialogListener{

    /**
     * The same object as the base callback, kept with its API-checker preference type for direct
     * access.
     */
    final ApiCheckerPreferenceDelegateCallback apiCheckerCallback;

    public ApiCheckerPreferenceFragmentDelegateImpl(ApiCheckerPreferenceDelegateCallback callback) {
        super(callback);
        apiCheckerCallback = callback;
    }

    @Override
    public void onUpdateRequested(){

        // The package name comes from the host activity, so the store opens this app's listing.
        NavigationUtils.openAppInStore(apiCheckerCallback.getActivity(), apiCheckerCallback.getActivity().getPackageName());
    }

}
