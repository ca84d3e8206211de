/*
 * Contract for a fragment delegate that, on top of MvpFragmentDelegate, exposes the hosting
 * MainActivity, its toolbar and its MainComponent.
 */
package com.norroria.welreza.client.android.ui.main;

import com.norroria.welreza.client.android.base.presenter.BasePresenter;
import com.norroria.welreza.client.android.base.view.BaseView;
import com.norroria.welreza.client.android.base.view.delegate.MvpFragmentDelegate;
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;

public interface MainFragmentDelegate<V extends BaseView, P extends BasePresenter<V>>
        extends MvpFragmentDelegate<V, P> {
    MainActivity getMainActivity();
    TypefaceToolbar getToolbar();
    MainComponent getMainComponent();
}
