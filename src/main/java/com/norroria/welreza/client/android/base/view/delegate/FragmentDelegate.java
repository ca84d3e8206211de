/*
 * Plain fragment delegate. It repeats onCreateView with the same signature, so it adds no
 * behaviour to BaseFragmentDelegate.
 */
package com.norroria.welreza.client.android.base.view.delegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface FragmentDelegate extends BaseFragmentDelegate {
    @Override
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
}
