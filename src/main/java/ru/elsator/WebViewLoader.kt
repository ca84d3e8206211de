/*
 * Loads the head and body HTML, joined, into the WebView under a fixed base URL, then starts the
 * delayed timer.
 */
package ru.elsator

import android.webkit.WebView

class WebViewLoader(
    private val webView: WebView,
    private val htmlHead: String,
    private val htmlBody: String,
    private val loaderRef: DelayedTimer
) {
    fun load() {
        webView.loadDataWithBaseURL(
            "https://ads-host.example/", htmlHead + htmlBody, "text/html", "utf-8", null
        )
        loaderRef.start()
    }
}
