/*
 * Supplies the system's default WebView user agent, or an empty string if that lookup throws.
 */
package ru.elsator

import android.content.Context
import android.webkit.WebSettings

class UserAgentProvider(private val context: Context) : UserAgentSource {
    override val userAgent: String
        get() = try {
            WebSettings.getDefaultUserAgent(context)
        } catch (ignore: Throwable) {
            ""
        }
}
