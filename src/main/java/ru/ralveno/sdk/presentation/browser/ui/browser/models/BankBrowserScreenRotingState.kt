/*
 * Navigation outcomes of the browser screen: reading a file, a close prompt with an action, or
 * closing.
 */
package ru.ralveno.sdk.presentation.browser.ui.browser.models

import android.net.Uri
import kotlin.jvm.functions.Function0

sealed class BankBrowserScreenRotingState {

    /**
     * fileUri may be null, and the MIME type defaults to null.
     */
    data class ToReadingFile(
        val fileUri: Uri?,
        val fileMimeType: String? = null
    ) : BankBrowserScreenRotingState()

    /**
     * positiveAction is a function, so equality compares it by reference.
     */
    data class ToCloseMessage(
        val message: String,
        val positiveAction: Function0<Unit>
    ) : BankBrowserScreenRotingState()

    object Close : BankBrowserScreenRotingState()

}
