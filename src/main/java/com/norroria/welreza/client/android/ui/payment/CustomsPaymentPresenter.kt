/*
 * Drives the customs payment flow for CustomsPaymentView. When the view has no form yet,
 * onPermissionResult loads the form for the view's barcode, maps it to a view model and has the
 * view load its activation URL. Each later navigation URL is compared with that view model's
 * success, failed and cancel URLs. A success URL first confirms the payment with the server and
 * only then finishes with RESULT_OK. A failed or cancel URL, or any request error, finishes the
 * screen cancelled.
 */
package com.norroria.welreza.client.android.ui.payment

import com.norroria.welreza.client.android.base.presenter.ApiCheckerPresenterImpl
import com.norroria.welreza.client.android.ui.payment.viewmodel.CustomsPaymentInfoViewModelMapper
import io.reactivex.disposables.Disposable
import ru.welreza.android.domain.helper.SendLogToBack
import ru.welreza.android.domain.helper.WebHelper
import ru.welreza.android.domain.model.payment.PaymentForm
import ru.welreza.android.domain.usecase.base.EmptyDisposable
import ru.welreza.android.domain.usecase.payment.GetCustomsPaymentInfo
import ru.welreza.android.domain.usecase.payment.RequestConfirmCustomsPayment
import ru.welreza.android.domain.usecase.share.CheckApiVersion
import ru.welreza.entities.analytics.ViewTypeForSendLogToBack

class CustomsPaymentPresenter(private val mGetPaymentInfo: GetCustomsPaymentInfo,
                              private val mRequestConfirmPayment: RequestConfirmCustomsPayment,
                              private val mCustomsPaymentInfoViewModelMapper: CustomsPaymentInfoViewModelMapper,
                              private val mWebHelper: WebHelper,
                              checkApiVersion: CheckApiVersion,
                              private val sendLogToBack: SendLogToBack) :
        ApiCheckerPresenterImpl<CustomsPaymentView>(checkApiVersion) {

    private var paymentInfoDisposable: Disposable = EmptyDisposable()
    private var confirmDisposable: Disposable = EmptyDisposable()

    private fun sendLog(url: String) {
        sendLogToBack.sendLog(url, ViewTypeForSendLogToBack.PAYMENT_CUSTOMS.key)
    }

    /**
     * A new subscription starts only while the stored one reports disposed, so a second call
     * during a running request does nothing.
     */
    private fun requestPaymentInfo(barcode: String) {
        if (paymentInfoDisposable.isDisposed) {
            paymentInfoDisposable = mGetPaymentInfo.setBarcode(barcode).createObservable()
                    .subscribe({ handleFormLoaded(this, it) }, { handlePaymentInfoError(this, it) })
        }
    }

    /**
     * Uses the same guard as requestPaymentInfo; url is carried through so it can be logged once
     * the confirmation succeeds.
     */
    private fun confirmPayment(barcode: String, url: String) {
        if (confirmDisposable.isDisposed) {
            confirmDisposable = mRequestConfirmPayment.setBarcode(barcode).createObservable()
                    .subscribe({ handleConfirmSuccess(this, url, it) }, { handleConfirmError(this, it) })
        }
    }

    /**
     * A view that already holds a view model, such as one restored after recreation, is not
     * refetched. Otherwise the SSL flag follows WebHelper's availability and the form request
     * starts.
     */
    override fun onPermissionResult(view: CustomsPaymentView, code: Int) {
        super.onPermissionResult(view, code)
        if (view.getViewModel() == null) {
            view.setShouldProceedOnSslError(mWebHelper.isWebAvailable)
            view.showLoading()
            requestPaymentInfo(view.getBarcode())
        }
    }

    fun onRedirectUrl(url: String) {
        withView { showUrl(url, it) }
    }

    fun onPageStarted() {
        withView { it.showWebView() }
    }

    fun onPageFinished() {
        withView { it.showLoading() }
    }

    fun handleUrlNavigation(url: String) {
        withView { handleUrlResult(url, this, it) }
    }

    companion object {

        private fun showUrl(url: String, view: CustomsPaymentView) {
            view.openMailTo(url)
        }

        private fun finishView(view: CustomsPaymentView) {
            view.finishWithCancel()
        }

        /**
         * Example: when url equals mSuccessUrl, the view shows loading and confirmPayment starts.
         * On success the url is logged, the success toast is shown and the activity finishes with
         * RESULT_OK. A URL matching none of the three does nothing. A missing view model ends the
         * screen as an unexpected error.
         */
        private fun handleUrlResult(url: String, p: CustomsPaymentPresenter, view: CustomsPaymentView) {
            val viewModel = view.getViewModel()
            when {
                viewModel == null -> {
                    view.showUnexpectedError()
                    view.finishWithCancel()
                }
                url == viewModel.mSuccessUrl -> {
                    view.showLoading()
                    p.confirmPayment(view.getBarcode(), url)
                }
                url == viewModel.mFailedUrl -> {
                    p.sendLog(url)
                    view.showFailure()
                    view.finishWithCancel()
                }
                url == viewModel.mCancelUrl -> {
                    p.sendLog(url)
                    view.showCancelled()
                    view.finishWithCancel()
                }
            }
        }

        /**
         * After handleFailure processes the error, the view is closed with RESULT_CANCELED.
         */
        private fun handlePaymentInfoError(p: CustomsPaymentPresenter, e: Throwable) {
            p.handleFailure(e)
            p.withView { finishView(it) }
        }

        /**
         * The view model is stored on the view before mActivationUrl loads, because
         * handleUrlResult compares later navigations against it.
         */
        private fun showForm(form: PaymentForm, view: CustomsPaymentView, p: CustomsPaymentPresenter) {
            val viewModel = p.mCustomsPaymentInfoViewModelMapper.map(form)
            view.apply {
                setViewModel(viewModel)
                showLoading()
                loadUrl(viewModel.mActivationUrl)
            }
        }

        private fun handleFormLoaded(p: CustomsPaymentPresenter, form: PaymentForm) {
            p.withView { showForm(form, it, p) }
        }

        /**
         * Logs the success URL that triggered the confirmation, before the toast and the RESULT_OK
         * finish.
         */
        private fun onConfirmSuccess(p: CustomsPaymentPresenter, url: String, result: String, view: CustomsPaymentView) {
            p.sendLog(url)
            view.showSuccess()
            view.finishWithSuccess()
        }

        private fun handleConfirmSuccess(p: CustomsPaymentPresenter, url: String, result: String) {
            p.withView { onConfirmSuccess(p, url, result, it) }
        }

        /**
         * Errors from the confirm request go through handleCommonErrors rather than handleFailure,
         * and then the screen closes cancelled.
         */
        private fun handleConfirmError(p: CustomsPaymentPresenter, e: Throwable) {
            p.handleCommonErrors(e)
            p.withView { finishView(it) }
        }
    }
}
