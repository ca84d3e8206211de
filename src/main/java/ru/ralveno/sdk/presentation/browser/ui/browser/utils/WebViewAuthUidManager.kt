/*
 * Clears the stored auth uid through the injected repository, then copies the cookie named
 * "authUid" from the cookie repository into the bank web view if one is present. Both repositories
 * are resolved through Koin on first use.
 */
package ru.ralveno.sdk.presentation.browser.ui.browser.utils

import ru.ralveno.sdk.domain.repositories.CookieRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.ralveno.sdk.domain.repositories.BankAuthUidRepository
import ru.ralveno.sdk.presentation.browser.ui.webview.BankWebView

class WebViewAuthUidManager(
    private val webView: BankWebView
) : KoinComponent {
    private val authUidRepository: BankAuthUidRepository by inject()
    private val cookiesRepository: CookieRepository by inject()

    private fun setupAuthUid() {
        val authUidCookie = cookiesRepository.cookies.find { cookie ->
            cookie.name == "authUid"
        }
        if (authUidCookie != null) {
            webView.addCookie(authUidCookie)
        }
    }

    fun resetAuthUid() {
        authUidRepository.reset()
        // Runs after reset, so the web view gets the authUid cookie the cookie repository holds at
        // that moment; with no such cookie, nothing is added.
        setupAuthUid()
    }
}
