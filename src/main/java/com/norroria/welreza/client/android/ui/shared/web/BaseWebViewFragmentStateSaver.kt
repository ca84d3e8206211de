/*
 * Stores the web screen's model in the fragment's saved-state bundle under a single key and reads
 * it back when the view is created again.
 */
package com.norroria.welreza.client.android.ui.shared.web

import android.os.Bundle
import com.norroria.welreza.client.android.ui.shared.web.viewmodel.BaseWebViewModel

private const val STATE = "mState"

fun BaseWebViewFragment<*, *, *>.saveState(outState: Bundle) {
    outState.putParcelable(STATE, viewModel)
}

/**
 * A null bundle, as on first creation, keeps the default model; a non-null bundle must hold the
 * model under STATE, or the non-null assertion throws.
 */
fun BaseWebViewFragment<*, *, *>.restoreState(savedInstanceState: Bundle?) {
    if (savedInstanceState == null) return
    viewModel =
        savedInstanceState.getParcelable<BaseWebViewModel>(STATE)!!
}
