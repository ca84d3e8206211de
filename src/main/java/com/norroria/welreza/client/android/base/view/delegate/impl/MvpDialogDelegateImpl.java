/*
 * Adds an internal MVP helper to the dialog delegate and calls it at four lifecycle points. The
 * view is restored after the base onViewCreated and attached after the base onStart. onStop calls
 * destroyPresenter before the base onStop, and onDestroyView calls pausePresenter.
 */
package com.norroria.welreza.client.android.base.view.delegate.impl;

import android.os.Bundle;
import android.view.View;

import com.norroria.welreza.client.android.base.presenter.BasePresenter;
import com.norroria.welreza.client.android.base.view.BaseView;
import com.norroria.welreza.client.android.base.view.delegate.MvpDialogDelegate;
import com.norroria.welreza.client.android.base.view.delegate.MvpInternalDelegate;
import com.norroria.welreza.client.android.base.view.delegate.callback.MvpDialogFragmentDelegateCallback;

public class MvpDialogDelegateImpl<V extends BaseView, P extends BasePresenter<V>>
        extends DialogDelegateImpl<MvpDialogFragmentDelegateCallback<V, P>>
        implements MvpDialogDelegate<V, P> {

    /**
     * Built in the constructor from the callback and this delegate, then shared by every override.
     */
    private final MvpInternalDelegate internalDelegate;

    public MvpDialogDelegateImpl(final MvpDialogFragmentDelegateCallback callback) {
        super(callback);

        //noinspection unchecked
        internalDelegate = new MvpInternalDelegate<>(callback, this);
    }

    @Override
    public void onDestroyView() {
        internalDelegate.pausePresenter();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs after the base onStart, so the view is attached to a started dialog.
        internalDelegate.attachView();
    }

    @Override
    public void onStop() {
        internalDelegate.destroyPresenter();
        super.onStop();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        internalDelegate.restoreView();
    }
}
