/*
 * Combines the api-checker fragment delegate contract and the main fragment delegate contract into
 * one interface that shares the same view and presenter types.
 */
package com.norroria.welreza.client.android.ui.main

import com.norroria.welreza.client.android.base.presenter.ApiCheckerPresenter
import com.norroria.welreza.client.android.base.view.ApiCheckerView
import com.norroria.welreza.client.android.base.view.delegate.ApiCheckerFragmentDelegate

interface ApiCheckerMainFragmentDelegate<V: ApiCheckerView, P: ApiCheckerPresenter<V>>:
        ApiCheckerFragmentDelegate<V, P>, MainFragmentDelegate<V, P>
