/*
 * Declares what the confirmation presenter asks of its screen: loading, errors, resend countdown
 * and result display, clearing input, and the pending-request count that gates new requests.
 */
package com.norroria.welreza.client.android.ui.shared.confirmation

import com.norroria.welreza.client.android.base.view.BaseView

interface ConfirmPhoneView : BaseView {

    companion object {
        @Retention(
            AnnotationRetention.SOURCE
        )
        annotation class ConfirmType
    }

    /**
     * The presenter passes null when a resend is allowed now.
     */
    fun setResendCount(count: Int?)

    fun setLoading(loading: Boolean)

    fun clearCodeInput()

    val pendingRequests: Int

    fun showErrorText(error: String)

    fun showErrorRes(resId: Int)

    fun showResendLimit()

    fun hideSoftKeyboard()

    fun showResult(@ConfirmType confirmType: Int)

    fun cancel()

    fun resetState()
}
