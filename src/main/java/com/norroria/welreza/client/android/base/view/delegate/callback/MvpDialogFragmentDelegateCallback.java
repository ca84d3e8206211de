/*
 * Joins the dialog callback with Mosby's MvpDelegateCallback, so one dialog fragment serves both,
 * with presenter P typed to the same view V.
 */
package com.norroria.welreza.client.android.base.view.delegate.callback;

import com.hannesdorfmann.mosby3.mvp.delegate.MvpDelegateCallback;
import com.norroria.welreza.client.android.base.presenter.BasePresenter;
import com.norroria.welreza.client.android.base.view.BaseView;

public interface MvpDialogFragmentDelegateCallback<V extends BaseView, P extends BasePresenter<V>>
        extends DialogDelegateCallback, MvpDelegateCallback<V, P> {
}
