package com.norroria.welreza.client.android.ui.main

import com.norroria.welreza.client.android.base.presenter.BasePresenter
import com.norroria.welreza.client.android.base.view.BaseView
import com.norroria.welreza.client.android.base.view.delegate.callback.MvpFragmentDelegateCallback

/**
 * Marker interface that narrows the MVP fragment delegate callback for main-screen fragments and
 * adds no members.
 */
interface MainFragmentDelegateCallback<V : BaseView, P : BasePresenter<V>> : MvpFragmentDelegateCallback<V, P>
