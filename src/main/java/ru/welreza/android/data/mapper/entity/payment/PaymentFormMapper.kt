/*
 * Copies a PaymentFormNetwork into a domain PaymentForm. The payment page URL and the success,
 * failure and cancel callback URLs are renamed but left unchanged.
 */
package ru.welreza.android.data.mapper.entity.payment

import javax.inject.Singleton
import ru.welreza.android.data.provider.api.entities.payment.PaymentFormNetwork
import ru.welreza.android.domain.model.Mapper
import ru.welreza.android.domain.model.payment.PaymentForm

@Singleton
class PaymentFormMapper : Mapper<PaymentFormNetwork, PaymentForm>() {

    override fun map(from: PaymentFormNetwork): PaymentForm {
        return PaymentForm(
            paymentUrl = from.paymentForm,
            successCallbackUrl = from.successUrl,
            failedCallbackUrl = from.failedUrl,
            canceledCallbackUrl = from.canceledUrl
        )
    }
}
