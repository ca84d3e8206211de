/*
 * Sends tel: links from a WebView to the system through an ACTION_VIEW intent, and forwards any
 * other URL down the chain.
 */
package ru.ralveno.sdk.presentation.browser.utils.overrideurl

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import ru.ralveno.sdk.utils.BankLog

class PhoneCallOverrideUrlHandler(nextHandler: OverrideUrlHandler? = null) : OverrideUrlHandler(nextHandler) {
    private fun startActionIntent(view: WebView, intent: Intent): Boolean {
        return try {
            view.context.startActivity(intent)
            true
        } catch (e: Exception) {
            BankLog.log("PhoneOverrideUrl", "ошибка $e")
            false
        }
    }

    override fun handle(view: WebView, url: String): Boolean {
        return if (url.startsWith("tel:")) {
            val sendPhone = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // A launch failure is caught and only logged, with no message to the user.
            startActionIntent(view, sendPhone)
            // Returns true whether or not an activity started.
            true
        } else handleNext(view, url)
    }
}
