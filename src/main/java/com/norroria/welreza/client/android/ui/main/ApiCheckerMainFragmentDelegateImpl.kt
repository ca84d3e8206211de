/*
 * Implements the combined delegate by inheriting the api-checker behaviour and passing main-screen
 * lookups on to a private MainFragmentDelegateImpl built from the second callback.
 */
package com.norroria.welreza.client.android.ui.main

import com.norroria.welreza.client.android.base.presenter.ApiCheckerPresenter
import com.norroria.welreza.client.android.base.view.ApiCheckerView
import com.norroria.welreza.client.android.base.view.delegate.callback.ApiCheckerDelegateCallback
import com.norroria.welreza.client.android.base.view.delegate.impl.ApiCheckerFragmentDelegateImpl
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar

class ApiCheckerMainFragmentDelegateImpl<V: ApiCheckerView, P: ApiCheckerPresenter<V>> (
        apiCheckerDelegateCallback: ApiCheckerDelegateCallback<V, P>,
        mainFragmentDelegateCallback: MainFragmentDelegateCallback<V, P>
    ):
    ApiCheckerFragmentDelegateImpl<V, P>(apiCheckerDelegateCallback),
    ApiCheckerMainFragmentDelegate<V, P> {

    private val mainDelegate: MainFragmentDelegate<V, P> = MainFragmentDelegateImpl<V, P>(mainFragmentDelegateCallback)
    override fun getMainActivity(): MainActivity = mainDelegate.mainActivity
    /**
     * Asserts non-null: if the wrapped delegate has no main component, this throws
     * NullPointerException instead of returning null.
     */
    override fun getMainComponent(): MainComponent = mainDelegate.mainComponent!!
    /**
     * Unlike the component, the toolbar stays nullable and is passed through unchanged.
     */
    override fun getToolbar(): TypefaceToolbar? = mainDelegate.toolbar
}
