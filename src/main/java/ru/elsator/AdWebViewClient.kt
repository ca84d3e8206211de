/*
 * Turns WebView load outcomes into calls to one BannerLoadCallback: errors pass an
 * InternalException and a finished page passes null. A lost render process also sends an error
 * report tagged with webViewId.
 */
package ru.elsator

import android.os.Build
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

internal class AdWebViewClient(
    private val onFinish: BannerLoadCallback,
    private val webViewId: Int,
) : WebViewClient() {
    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?,
    ) {
        // The older overload, with only a code and description; it reports every error it
        // receives.
        val message = "Load error: $errorCode - $description"
        onFinish(InternalException(message))
        super.onReceivedError(view, errorCode, description, failingUrl)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        // A null request counts as the main frame, so only sub-resource errors with an explicit
        // false are skipped.
        if (request?.isForMainFrame != false) {
            onFinish(InternalException("Load error: ${error?.errorCode} - ${error?.description}"))
        }
        super.onReceivedError(view, request, error)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        onFinish(null)
        super.onPageFinished(view, url)
    }

    /**
     * Returning true tells WebView the loss was handled, so the app process is not killed with it.
     */
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        val message = "WebView render process gone"
        val exception = InternalException(message)
        onFinish(exception)
        Analytics2.reportError(
            exception,
            "onRenderProcessGone",
            "details: ${
                if (detail != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    "rendererPriorityAtExit: ${detail.rendererPriorityAtExit()}, didCrash: ${detail.didCrash()}"
                } else {
                    null
                }
            }; id: $webViewId"
        )
        return true
    }
}
