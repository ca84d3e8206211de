/*
 * Backs java.net.CookieHandler with the WebView's CookieManager, so HTTP clients that use this
 * handler share one cookie store with the WebView. get turns the stored cookie string for a URI
 * into a single Cookie header. put copies each Set-Cookie and Set-Cookie2 value from a response
 * into the same store.
 */
package ru.ralveno.sdk.utils

import android.webkit.CookieManager
import java.io.IOException
import java.net.CookieHandler
import java.net.URI
import java.util.HashMap

/**
 * Подключаем [WebViewCookieHandler] для совместной работы с куками между webView и сетевыми запросами через [CookieHandler]
 */
internal class WebViewCookieHandler : CookieHandler() {
    private val webViewCookieManager: CookieManager = CookieManager.getInstance()

    @Throws(IOException::class)
    override fun get(uri: URI, requestHeaders: Map<String, List<String>>): Map<String, List<String>> {
        val uriString = uri.toString()
        // With no stored cookies this is an empty string, so the Cookie header is always present,
        // possibly with an empty value.
        val cookies: String = webViewCookieManager.getCookie(uriString) ?: ""
        val bankTransportResponseHeaders: MutableMap<String, List<String>> = HashMap()
        bankTransportResponseHeaders["Cookie"] = listOf(cookies)
        return bankTransportResponseHeaders
    }

    @Throws(IOException::class)
    override fun put(uri: URI, responseHeaders: Map<String, List<String>>) {
        val url = uri.toString()
        for (headerKey in responseHeaders.keys) {
            // Header names are compared ignoring case, so "set-cookie" also matches.
            if (headerKey.equals("Set-Cookie", ignoreCase = true) || headerKey.equals("Set-Cookie2", ignoreCase = true)) {
                for (headerValue in responseHeaders[headerKey]!!) {
                    // Each header value is stored separately under the full URI string.
                    webViewCookieManager.setCookie(url, headerValue)
                }
            }
        }
    }
}
