/*
 * Extends the MobileSdk web view client so that each of three error callbacks first runs the
 * parent handling and then, only when isErrorLogging is true, writes an error line under the tag
 * WebViewError. Logging is off by default, and the class is open to subclasses.
 */
package ru.ralveno.sdk.presentation.browser.ui.webview

import android.annotation.TargetApi
import android.os.Build
import android.util.Log
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.lormero.sdk.MobileSdk

internal open class BankWebViewClient(
    private val isErrorLogging: Boolean = false
) : MobileSdk.WebViewClient() {

    /**
     * Older callback form taking a code, description and URL; a null description or URL shows up
     * as the text "null" in the log line.
     */
    override fun onReceivedError(
        view: WebView,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        if (isErrorLogging) Log.e("WebViewError", "Error: $description $failingUrl")
    }

    /**
     * Fires for responses with an HTTP error status; only the status code is logged, not the
     * request URL.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        if (isErrorLogging) Log.e("WebViewError", "Http Error: ${errorResponse.statusCode}")
    }

    /**
     * Request-based form for API 23 and up; only the error description is logged.
     */
    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        super.onReceivedError(view, request, error)
        if (isErrorLogging) Log.e("WebViewError", "Error: ${error.description}")
    }
}
