/*
 * Base for fragments shown inside the main screen. It supplies a MainFragmentDelegateImpl built
 * around itself in place of the generic fragment delegate. It then forwards lookups of the
 * activity, drawer, toolbar and component to that delegate.
 */
package com.norroria.welreza.client.android.ui.main;

import android.support.v7.widget.Toolbar;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl;
import com.norroria.welreza.client.android.base.view.BaseView;
import com.norroria.welreza.client.android.base.view.fragment.BaseMvpFragment;

public abstract class MainMvpFragment<
        V extends BaseView, P extends BasePresenterImpl<V>>
        extends BaseMvpFragment<V, P> implements MainFragmentDelegateCallback<V, P> {
    /**
     * Each accessor here casts getFragmentDelegate() to MainFragmentDelegate, so it only works
     * while the delegate in use is the type that createFragmentDelegate below returns.
     */
    public MainActivity getMainActivity() {
        return ((MainFragmentDelegate) getFragmentDelegate()).getMainActivity();
    }

    public boolean isDrawerOpened() {
        return ((MainFragmentDelegate) getFragmentDelegate()).isDrawerOpened();
    }

    public void setDrawerEnabled(boolean enabled) {
        ((MainFragmentDelegate) getFragmentDelegate()).setDrawerEnabled(enabled);
    }

    public MainComponent getMainComponent() {
        return ((MainFragmentDelegate) getFragmentDelegate()).getMainComponent();
    }

    public Toolbar getToolbar() {
        return ((MainFragmentDelegate) getFragmentDelegate()).getToolbar();
    }

    @Override
    protected MainFragmentDelegate<V, P> createFragmentDelegate() {
        // Passes this fragment, which implements MainFragmentDelegateCallback, so the delegate can
        // call back into it.
        return new MainFragmentDelegateImpl<>(this);
    }


}
