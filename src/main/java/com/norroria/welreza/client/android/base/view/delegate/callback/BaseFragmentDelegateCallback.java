/*
 * Fragment-side callback: the delegate reads the root view and layout resource from it and calls
 * its hooks before and after view binding, and when the view is detached or reset.
 */
package com.norroria.welreza.client.android.base.view.delegate.callback;

import android.view.View;

import androidx.annotation.LayoutRes;

public interface BaseFragmentDelegateCallback extends BaseDelegateCallback {

    View getView();

    void onAfterViewBind(View view);

    void onBeforeViewBind(View view);

    void onViewDetached();

    void onViewReset();

    @LayoutRes
    int getLayoutResource();
}
