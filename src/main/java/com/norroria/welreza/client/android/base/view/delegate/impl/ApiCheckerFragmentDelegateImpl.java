/*
 * Fragment delegate that adds the API-version check. checkApi shows the invalid-version dialog
 * through the activity's support fragment manager. When that dialog's listener reports an update
 * request, the store page for the app's own package is opened.
 */
package com.norroria.welreza.client.android.base.view.delegate.impl;

import com.norroria.welreza.client.android.base.helper.NavigationUtils;
import com.norroria.welreza.client.android.base.presenter.ApiCheckerPresenter;
import com.norroria.welreza.client.android.base.view.ApiCheckerView;
import com.norroria.welreza.client.android.base.view.delegate.ApiCheckerFragmentDelegate;
import com.norroria.welreza.client.android.base.view.delegate.callback.ApiCheckerDelegateCallback;
import com.norroria.welreza.client.android.ui.splash.dialog.InvalidVersionErrorDialog;

public class ApiCheckerFragmentDelegateImpl<V extends ApiCheckerView, P extends ApiCheckerPresenter<V>> extends MvpFragmentDelegateImpl<V, P> implements ApiCheckerFragmentDelegate<V, P>, InvalidVersionErrorDialog.InvalidVersionDialogListener{

    /**
     * The same object as the base callback, kept with its API-checker type so the activity can be
     * reached without a cast.
     */
    final ApiCheckerDelegateCallback apiCheckerCallback;

    public ApiCheckerFragmentDelegateImpl(ApiCheckerDelegateCallback callback) {
        super(callback);
        apiCheckerCallback = callback;
    }

    @Override
    public void onUpdateRequested(){

        // Uses the activity's own package name, so the store opens this app's listing.
        NavigationUtils.openAppInStore(apiCheckerCallback.getActivity(), apiCheckerCallback.getActivity().getPackageName());
    }

    @Override
    public void checkApi() {
        // Shown through the activity's fragment manager rather than a child manager of the
        // fragment.
        InvalidVersionErrorDialog.showDialog(apiCheckerCallback.getActivity().getSupportFragmentManager());
    }
}
