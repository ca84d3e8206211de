/*
 * Handles link taps in a banner WebView by opening the url in an external activity. A redirect url
 * is swapped for its decoded target when that target is a network url. Then an ACTION_VIEW intent
 * starts, and only after that is the click reported to the listener, window focus watched and a
 * CLICK event dispatched.
 */
package ru.elsator

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.net.URLDecoder
import ru.elsator.ads.banner.BannerAdEventListener

internal class BannerWebViewClient(val banner: BannerAdImpl) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val context: Context? = view?.context
        val urlString = request?.url?.toString()
        AdLogger.log(3, "Banner. Links: $urlString", null)

        var urlToOpen: String? = null
        return try {
            if (urlString == null) throw Exception("Requested url is null")
            // Redirect links carry the encoded target url after the prefix
            urlToOpen = if (urlString.startsWith("https://redirect.example/")) {
                URLDecoder.decode(urlString.removePrefix("https://redirect.example/"))
                    .takeIf { URLUtil.isNetworkUrl(it) } ?: urlString
            } else urlString

            AdLogger.log(3, "Banner. Try open $urlToOpen", null)

            when {
                context != null -> {
                    val intent = Intent(Intent.ACTION_VIEW, urlToOpen?.let {
                        Uri.parse(it)
                    })

                    // If this throws, the click callback and CLICK event are skipped and the error
                    // is reported instead.
                    context.startActivity(intent)
                    banner.listenerProvider()?.onAdClicked()
                    banner.webViewCleaner.value.observeWindowFocus(
                        banner.bannerView,
                        BannerAppLeaveCallback(banner.listenerProvider())
                    )
                    banner.eventSender.dispatchEvent(banner.events, EventType.CLICK, banner.info)
                }

                else -> throw Exception("Context is null. Activity can't be started")
            }
            true

        } catch (e: Exception) {
            Analytics2.reportError(e, "openUrl", "banner, ${banner.info.creativeId}, $urlString, $urlToOpen")
            AdLogger.log(3, null, e)
            true
        }
    }
}
