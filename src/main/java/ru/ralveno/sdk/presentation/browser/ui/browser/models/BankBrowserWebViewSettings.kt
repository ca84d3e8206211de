/*
 * Holds a set of cookies and an optional user agent, null by default.
 */
package ru.ralveno.sdk.presentation.browser.ui.browser.models

import java.net.HttpCookie

data class BankBrowserWebViewSettings(
    val cookies: Set<HttpCookie>,
    val userAgent: String? = null
)
