package ru.elsator

import android.webkit.WebView
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** What the banner's page reports once: null when it finished loading, else the load error. */
internal typealias BannerLoadCallback = (Throwable?) -> Unit

/**
 * Loads a banner's HTML markup into its WebView and suspends until the page's first load report:
 * success once it has finished, or the error it failed with. Later reports are ignored.
 */
internal class BannerLoader {

    suspend fun load(webView: WebView, id: Int, markup: String): Result<Unit> =
        suspendCancellableCoroutine { continuation ->
            webView.webViewClient = AdWebViewClient({ error ->
                if (continuation.isActive) {
                    continuation.resume(if (error == null) Result.success(Unit) else Result.failure(error))
                }
            }, id)
            webView.loadDataWithBaseURL(null, markup, "text/html", "UTF-8", null)
        }
}
