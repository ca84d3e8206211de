/*
 * Extends the activity delegate with an internal MVP helper built from the same callback and this
 * delegate. The setup callbacks let the base class run first and then call the helper. The
 * teardown callbacks call the helper first and then the base class, so the helper's step always
 * comes before base teardown.
 */
package com.norroria.welreza.client.android.base.view.delegate.impl;

import android.os.Bundle;

import com.norroria.welreza.client.android.base.presenter.BasePresenter;
import com.norroria.welreza.client.android.base.view.BaseView;
import com.norroria.welreza.client.android.base.view.delegate.MvpActivityDelegate;
import com.norroria.welreza.client.android.base.view.delegate.MvpInternalDelegate;
import com.norroria.welreza.client.android.base.view.delegate.callback.MvpActivityDelegateCallback;

public class MvpActivityDelegateImpl<V extends BaseView, P extends BasePresenter<V>>
        extends ActivityDelegateImpl<MvpActivityDelegateCallback<V, P>>
        implements MvpActivityDelegate<V, P> {

    /**
     * Created once in the constructor and used by every lifecycle override below.
     */
    private final MvpInternalDelegate internalDelegate;

    /**
     * The callback arrives as a raw type, so building the helper is an unchecked conversion, which
     * the marker below silences.
     */
    public MvpActivityDelegateImpl(final MvpActivityDelegateCallback callback) {
        super(callback);

        //noinspection unchecked
        internalDelegate = new MvpInternalDelegate<>(callback, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        internalDelegate.restoreView();
        // Passed false once the helper has restored the view.
        setEventsEnabled(Boolean.FALSE);
    }

    @Override
    public void onDestroy() {
        internalDelegate.pausePresenter();
        super.onDestroy();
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
}
