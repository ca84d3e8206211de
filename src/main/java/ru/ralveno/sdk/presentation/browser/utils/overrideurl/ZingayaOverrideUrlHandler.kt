/*
 * Opens zingaya.com links outside the WebView with an ACTION_VIEW intent and forwards all other
 * URLs to the next handler.
 */
package ru.ralveno.sdk.presentation.browser.utils.overrideurl

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import ru.ralveno.sdk.utils.BankLog

class ZingayaOverrideUrlHandler(nextHandler: OverrideUrlHandler? = null) : OverrideUrlHandler(nextHandler) {
    private val tag = "ZingayaOverrideUrlHandler"

    private fun startActionIntent(view: WebView, intent: Intent): Boolean {
        return try {
            view.context.startActivity(intent)
            true
        } catch (e: Exception) {
            BankLog.log(tag, "ошибка $e")
            false
        }
    }

    override fun handle(view: WebView, url: String): Boolean {
        return if (url.startsWith("http://zingaya.com") || url.startsWith("https://zingaya.com")) {
            BankLog.log(tag, "start zingaya url $url")
            val sendInfo = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Its result is ignored, so a failed launch still counts as handled.
            startActionIntent(view, sendInfo)
            true
        } else handleNext(view, url)
    }
}
