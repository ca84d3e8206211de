/*
 * Fragment delegate typed by view and presenter; it adds decorateView, which takes a view and
 * returns a View.
 */
package com.norroria.welreza.client.android.base.view.delegate;

import android.view.View;

import com.norroria.welreza.client.android.base.presenter.BasePresenter;
import com.norroria.welreza.client.android.base.view.BaseView;

public interface MvpFragmentDelegate<V extends BaseView, P extends BasePresenter<V>> extends FragmentDelegate {
    View decorateView(View v);
}
