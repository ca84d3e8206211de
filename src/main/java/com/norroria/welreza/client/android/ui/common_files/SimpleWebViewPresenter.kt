/*
 * Decides whether the attached view gets a URL or raw HTML, and forwards the content to that view.
 * It does nothing while no view is attached. loadContent is the entry point, and the view supplies
 * both strings.
 */
package com.norroria.welreza.client.android.ui.common_files

import com.norroria.welreza.client.android.base.presenter.ApiCheckerPresenterImpl
import com.norroria.welreza.client.android.di.scope.PerActivity
import ru.welreza.android.domain.helper.WebHelper
import ru.welreza.android.domain.usecase.share.CheckApiVersion

@PerActivity
class SimpleWebViewPresenter(
    private val webHelper: WebHelper,
    checkApiVersion: CheckApiVersion)
    : ApiCheckerPresenterImpl<SimpleWebViewV>(checkApiVersion) {

    private var ignoreSslErrors: Boolean = webHelper.isWebAvailable

    private fun loadUrlOnView(url: String) {
        ifViewAttached { it.loadUrl(url) }
    }

    fun shouldIgnoreSslErrors() = ignoreSslErrors

    private fun loadHtmlOnView(html: String) {
        ifViewAttached { view.showHtml(html) }
    }

    fun loadContent() {
        ifViewAttached { checkUrlAndLoad(it) }
    }

    private fun checkUrlAndLoad(view: SimpleWebViewV) {
        // isBlank treats a whitespace-only string as empty too. An intent from newHtmlIntent has
        // url "", so it takes the HTML branch.
        if (view.url.isBlank()) {
            loadHtmlOnView(view.html)
        } else {
            loadUrlOnView(view.url)
        }
    }
}
