/*
 * Turns a domain PaymentForm into a CustomsPaymentInfoViewModel by passing its payment URL and its
 * success, failed and canceled callback URLs to the constructor in that order.
 */
package com.norroria.welreza.client.android.ui.payment.viewmodel

import ru.welreza.android.domain.model.Mapper
import ru.welreza.android.domain.model.payment.PaymentForm

class CustomsPaymentInfoViewModelMapper: Mapper<PaymentForm, CustomsPaymentInfoViewModel>() {

    override fun map(from: PaymentForm): CustomsPaymentInfoViewModel {
        return CustomsPaymentInfoViewModel(
                from.paymentUrl,
                from.successCallbackUrl,
                from.failedCallbackUrl,
                from.canceledCallbackUrl
        )
    }
}
