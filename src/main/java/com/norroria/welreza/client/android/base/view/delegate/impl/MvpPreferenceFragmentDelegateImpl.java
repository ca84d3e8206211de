/*
 * Preference-screen delegate with the same MVP wiring as the fragment variant: an internal helper
 * built from the callback and this delegate. Its restoreView and attachView calls follow the base
 * class's onViewCreated and onStart. Its pausePresenter and destroyPresenter calls come before the
 * base class's onDestroyView and onStop. The view itself comes from
 * PreferenceFragmentDelegateImpl, which inflates the callback's layout resource without attaching
 * it to the container.
 */
package com.norroria.welreza.client.android.base.view.delegate.impl;

import android.os.Bundle;
import android.view.View;

import com.norroria.welreza.client.android.base.presenter.BasePresenter;
import com.norroria.welreza.client.android.base.view.BaseView;
import com.norroria.welreza.client.android.base.view.delegate.MvpInternalDelegate;
import com.norroria.welreza.client.android.base.view.delegate.MvpPreferenceFragmentDelegate;
import com.norroria.welreza.client.android.base.view.delegate.callback.MvpPreferenceFragmentDelegateCallback;

public class MvpPreferenceFragmentDelegateImpl<V extends BaseView, P extends BasePresenter<V>>
        extends PreferenceFragmentDelegateImpl<MvpPreferenceFragmentDelegateCallback<V, P>>
        implements MvpPreferenceFragmentDelegate<V, P> {

    private final MvpInternalDelegate internalDelegate;

    /**
     * The callback is taken as a raw type, so the helper is built through an unchecked conversion.
     */
    public MvpPreferenceFragmentDelegateImpl(
            final MvpPreferenceFragmentDelegateCallback callback) {
        super(callback);

        //noinspection unchecked
        internalDelegate = new MvpInternalDelegate<>(callback, this);
    }

    @Override
    public void onDestroyView() {
        internalDelegate.pausePresenter();

        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();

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
