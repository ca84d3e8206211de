/*
 * Lets the presenter read the URL and HTML strings and display either one.
 */
package com.norroria.welreza.client.android.ui.common_files

import com.norroria.welreza.client.android.ui.shared.web.BaseWebViewView

interface SimpleWebViewV : BaseWebViewView {

    fun showHtml(value: String)

    val url: String

    val html: String

    fun loadUrl(value: String)
}
