/*
 * Lists the browser error kinds; only DownloadFail carries data, an optional reason.
 */
package ru.ralveno.sdk.presentation.browser.ui.browser.models

sealed class BankBrowserErrorState {
    object Unknown: BankBrowserErrorState()
    object ErrorNfcReading : BankBrowserErrorState()
    data class DownloadFail(val reason: String? = null) : BankBrowserErrorState()
}
