/*
 * The contract the delegate callbacks share: the host activity, and a hook the delegate calls
 * after injecting itself.
 */
package com.norroria.welreza.client.android.base.view.delegate.callback;

import androidx.fragment.app.FragmentActivity;

public interface BaseDelegateCallback {

    FragmentActivity getActivity();

    void onDelegateInit();
}
