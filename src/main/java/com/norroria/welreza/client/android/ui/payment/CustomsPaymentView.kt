/*
 * Operations the customs payment presenter calls on its screen. They store and read the form's
 * view model, which is null until a form is loaded, read the barcode, load URLs, show result
 * toasts and finish with a success or cancel result.
 */
package com.norroria.welreza.client.android.ui.payment

import com.norroria.welreza.client.android.ui.payment.viewmodel.CustomsPaymentInfoViewModel
import com.norroria.welreza.client.android.ui.shared.web.BaseWebViewView

interface CustomsPaymentView: BaseWebViewView {
    fun setViewModel(viewModel: CustomsPaymentInfoViewModel)
    fun getViewModel(): CustomsPaymentInfoViewModel?
    fun getBarcode(): String
    fun setShouldProceedOnSslError(shouldProceedOnSslError: Boolean)
    fun loadUrl(url: String)
    fun showSuccess()
    fun showFailure()
    fun showCancelled()
    fun showUnexpectedError()
    fun finishWithSuccess()
    fun finishWithCancel()
}
