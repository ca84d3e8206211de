/*
 * Maps each SendParcelInfo emission to two states for the payment row. The first is the payer
 * label and card icon, built from a FullPaymentMethod. The second is an extra delivery cost shown
 * for payment upon receipt. Both states come separately from the same input stream, and the cost
 * state only changes for emissions that pass its filters.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.recipientselect

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.FullPaymentMethod
import io.reactivex.Observable
import ru.welreza.android.domain.model.sendpackage.SendParcelInfo
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.utils.extensions.formatCurrency
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.sendpackage.PaymentMethod
import java.util.Optional

class SelectPaymentPm(
    sendParcelInfoObservable: Observable<SendParcelInfo>,
    private val stringProvider: StringProvider,
) : ScreenPresentationModel() {

    /**
     * iconTint is nullable because colorRes of the payment method can return no tint.
     */
    data class UiData(
        val payer: String,
        val iconCardId: Int,
        val iconTint: Int?
    )

    /**
     * The selected method, card and coupon are wrapped together so that label, background and tint
     * all come from one FullPaymentMethod.
     */
    val uiData = sendParcelInfoObservable.toState { sendParcelInfo ->
        FullPaymentMethod(
            sendParcelInfo.selectedPaymentMethod,
            card = sendParcelInfo.creditCard,
            coupon = sendParcelInfo.promoCoupon
        )
            .let {
                UiData(
                    it.paymentLabelFrom(stringProvider),
                    iconCardId = it.backgroundRes(),
                    iconTint = it.colorRes()
                )


            }
    }


    data class PaymentDeliveryData(
        val cost: String
    )

    // Extra cost shown only for payment upon receipt when the estimation provides one
    val paymentDelivery = sendParcelInfoObservable
        .filter {
            it.selectedPaymentMethod == PaymentMethod.PAYMENT_UPON_RECEIPT &&
                    it.productInfo.services[it.selectedPaymentMethod]?.deliveryEstimation?.optionCost?.paymentUponReceiptCost != null
        }
        .map {
            // Wrapping in Optional keeps a null cost out of the RxJava stream, and the next filter
            // drops an empty one.
            java.util.Optional.ofNullable(it
                .productInfo
                .services[it.selectedPaymentMethod]
                ?.deliveryEstimation?.optionCost?.paymentUponReceiptCost)
        }
        .filter {
            it.isPresent
        }
        .map {
            // The cost is formatted with the currency string from resources.
            it.get()
                .formatCurrency(
                    stringProvider.getString(R.string.currency)
                )
        }
        .toState {
            // A formatted cost X is shown as "+X", marking it as an amount added to the price.
            PaymentDeliveryData(
                "+$it"
            )
        }
}
