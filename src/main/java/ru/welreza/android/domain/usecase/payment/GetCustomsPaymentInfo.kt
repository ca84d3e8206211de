/*
 * Loads the customs payment form for a barcode from the payment API and passes it to a Callback.
 * setBarcode must come before the observable is built, and the observable is built on the
 * subscribe scheduler and delivered on the observe scheduler. Errors go through errorConsumer and
 * then reach the callback as a bare onError without the throwable. Completion is ignored.
 */
package ru.welreza.android.domain.usecase.payment

import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import ru.welreza.android.domain.model.payment.PaymentForm
import ru.welreza.android.domain.provider.api.PaymentMobileApi
import ru.welreza.android.domain.usecase.base.MobileApiUseCase
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps

class GetCustomsPaymentInfo(
    private val paymentApi: PaymentMobileApi,
    mobileApiUseCaseDeps: MobileApiUseCaseDeps,
) : MobileApiUseCase<PaymentForm, GetCustomsPaymentInfo.Callback>(mobileApiUseCaseDeps) {

    /**
     * lateinit, so reading it in createObservable before setBarcode throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var barcode: String

    /**
     * Returns this typed as the base use case, so a caller can set the barcode and keep chaining.
     */
    fun setBarcode(barcode: String): MobileApiUseCase<PaymentForm, Callback> {
        this.barcode = barcode
        return this
    }

    /**
     * doOnError sits before observeOn, so errorConsumer runs upstream of the switch to the observe
     * scheduler.
     */
    override fun createObservable(): Observable<PaymentForm> {
        return paymentApi
            .getCustomsPaymentForm(barcode)
            .doOnError(errorConsumer)
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
    }

    override fun getErrorConsumer(callback: Callback) = Consumer<Throwable> {
        callback.onError()
    }

    override fun getNextConsumer(callback: Callback) = Consumer<PaymentForm> {
        callback.onPaymentInfo(it)
    }

    /**
     * Empty on purpose: the callback has no completion event, only a result or an error.
     */
    override fun getCompleteAction(callback: Callback) = Action {

    }

    interface Callback {
        fun onPaymentInfo(paymentForm: PaymentForm)
        fun onError()
    }

}
