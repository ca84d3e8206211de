/*
 * Callbacks the browser screen uses to ask its host to show or hide the bottom bar and to close
 * the browser.
 */
package ru.ralveno.sdk.presentation.browser.ui.browser

interface BankBrowserHostScreenListener {
    fun changeBottomBarVisibilityRequested(isVisible: Boolean)
    fun closeBrowserRequested()
}
