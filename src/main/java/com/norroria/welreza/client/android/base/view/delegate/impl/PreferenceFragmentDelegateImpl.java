package com.norroria.welreza.client.android.base.view.delegate.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norroria.welreza.client.android.base.view.delegate.PreferenceFragmentDelegate;
import com.norroria.welreza.client.android.base.view.delegate.callback.PreferenceFragmentDelegateCallback;

/**
 * The base fragment delegate for preference screens, of the PreferenceFragmentDelegate type; its
 * view is the callback's layout, inflated as FragmentDelegateImpl inflates its own.
 */
public class PreferenceFragmentDelegateImpl<T extends PreferenceFragmentDelegateCallback>
        extends BaseFragmentDelegateImpl<T>
        implements PreferenceFragmentDelegate {

    public PreferenceFragmentDelegateImpl(final T callback) {
        super(callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(callback.getLayoutResource(), container, false);
    }
}
