/*
 * Fragment delegate that inflates the callback's layout as the root view and runs the before- and
 * after-bind hooks on it, back to back, before returning it to the fragment.
 */
package com.norroria.welreza.client.android.base.view.delegate.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norroria.welreza.client.android.base.view.delegate.FragmentDelegate;
import com.norroria.welreza.client.android.base.view.delegate.callback.FragmentDelegateCallback;

public class FragmentDelegateImpl<T extends FragmentDelegateCallback> extends BaseFragmentDelegateImpl<T>
        implements FragmentDelegate {

    public FragmentDelegateImpl(T callback) {
        super(callback);
    }

    /**
     * Public and final so other view-creation paths run the same hooks in the same order; returns
     * the view it was given.
     */
    public final View decorateView(View view) {
        callback.onBeforeViewBind(view);
        callback.onAfterViewBind(view);
        return view;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return decorateView(inflater.inflate(callback.getLayoutRes(), container, false));
    }
}
