/*
 * Turns mailto: links from a WebView into an ACTION_SENDTO intent that carries the recipient,
 * subject, body and cc as extras. A toast is shown when no activity can take the intent, and every
 * other URL is passed to the next handler.
 */
package ru.ralveno.sdk.presentation.browser.utils.overrideurl

import android.content.Intent
import android.net.MailTo
import android.net.Uri
import android.webkit.WebView
import android.widget.Toast
import ru.ralveno.sdk.R
import ru.ralveno.sdk.utils.BankLog

class MailOverrideUrlHandler(nextHandler: OverrideUrlHandler? = null) : OverrideUrlHandler(nextHandler) {
    private fun startActionIntent(view: WebView, intent: Intent): Boolean {
        return try {
            view.context.startActivity(intent)
            true
        } catch (e: Exception) {
            BankLog.log("MailOverrideUrlHandler", "ошибка $e")
            false
        }
    }

    override fun handle(view: WebView, url: String): Boolean {
        return if (url.startsWith("mailto:")) {
            BankLog.log("MailOverrideUrlHandler", "start mailto")
            // MailTo.parse splits the address, subject, body and cc out of the URL's query
            // parameters.
            val mailTo = MailTo.parse(url)
            val recipient = mailTo.to
            val subject = mailTo.subject
            val body = mailTo.body
            val cc = mailTo.cc

            val sendMail = Intent(Intent.ACTION_SENDTO, Uri.parse(url)).apply {
                putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_TEXT, body)
                // Without a cc the extra is still put, with a null array value.
                putExtra(Intent.EXTRA_CC, cc?.let { arrayOf(it) })
            }

            if (!startActionIntent(view, sendMail)) {
                Toast.makeText(view.context, R.string.bank_not_email_client, Toast.LENGTH_LONG).show()
            }

            // The URL counts as handled even when no mail app started, so no later handler sees
            // it.
            true
        } else handleNext(view, url)
    }
}
