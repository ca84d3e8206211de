/*
 * Plain fragment callback that adds the layout resource FragmentDelegateImpl inflates as the
 * fragment's root view.
 */
package com.norroria.welreza.client.android.base.view.delegate.callback;

import androidx.annotation.LayoutRes;

public interface FragmentDelegateCallback extends BaseFragmentDelegateCallback {

    @LayoutRes
    int getLayoutRes();
}
