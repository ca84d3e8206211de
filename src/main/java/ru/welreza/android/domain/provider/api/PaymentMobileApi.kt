package ru.welreza.android.domain.provider.api

import io.reactivex.Observable
import ru.welreza.android.domain.model.payment.PaymentForm

interface PaymentMobileApi {

    /**
     * Each call requests the customs payment form of a single tracked item.
     */
    fun getCustomsPaymentForm(barcode: String): Observable<PaymentForm>
}
