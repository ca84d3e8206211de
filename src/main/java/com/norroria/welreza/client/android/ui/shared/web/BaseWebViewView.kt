/*
 * Defines what a presenter can ask of a web screen: switch to loading, error or content, check
 * which one is showing, scroll to the top and hand off mailto links.
 */
package com.norroria.welreza.client.android.ui.shared.web

import com.norroria.welreza.client.android.base.view.ApiCheckerView

interface BaseWebViewView : ApiCheckerView {
    fun showLoading()

    fun isLoading(): Boolean

    fun showError2()

    fun showWebView()

    fun isWebViewShown(): Boolean

    fun scrollToTop()

    fun openMailTo(uri: String)
}
