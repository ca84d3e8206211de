package com.norroria.welreza.client.android.base.view.delegate.impl;

import com.norroria.welreza.client.android.base.view.delegate.PreferenceFragmentDelegate;
import com.norroria.welreza.client.android.base.view.delegate.callback.PreferenceFragmentDelegateCallback;

/**
 * Adds nothing to the base fragment delegate. It exists so preference screens get a delegate of
 * the PreferenceFragmentDelegate type.
 */
public class PreferenceFragmentDelegateImpl<T extends PreferenceFragmentDelegateCallback>
        extends BaseFragmentDelegateImpl<T>
        implements PreferenceFragmentDelegate {

    public PreferenceFragmentDelegateImpl(final PreferenceFragmentDelegateCallback callback) {
        super(callback);
    }
}
