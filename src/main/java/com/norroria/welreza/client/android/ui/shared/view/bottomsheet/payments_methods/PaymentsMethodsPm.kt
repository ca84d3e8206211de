/*
 * Holds the payer-type logic for the payment picker by splitting the given items into prepaid
 * ones, shown when the sender pays, and the rest, shown when the recipient pays. On creation it
 * emits one pay-by command chosen from the preselected item, and it emits a new one on each sender
 * or recipient click. dataState fixes once whether the payer selector is visible, and errorCommand
 * carries the unavailable text when the recipient side is empty.
 */
package com.norroria.welreza.client.android.ui.shared.view.bottomsheet.payments_methods

import androidx.annotation.IdRes
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.sendpackage.pay.PaymentMethodChoiceAdapter
import me.soldavio.rxpm.PresentationModel
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.sendpackage.PaymentMethod
import ru.welreza.entities.sendpackage.isPrepaid

class PaymentsMethodsPm(
    private val paymentMethods: List<PaymentMethodChoiceAdapter.PaymentMethodItem>?,
    private val notAvailableRecipientText: String?
) : ScreenPresentationModel() {

    val senderClickAction = Action<Unit>()
    val recipientClickAction = Action<Unit>()

    /**
     * Computed once at construction: with null text and only prepaid items, or a null list, the
     * selector is hidden; one non-prepaid item or any text shows it.
     */
    val dataState = State(
        Data(
            isVisiblePayerTypeSelector = notAvailableRecipientText != null ||
                    paymentMethods?.any { !it.paymentMethod.method.isPrepaid() } ?: false
        )
    )

    val payBySenderCommand = Command<PaymentMethodData>()
    val payByRecipientCommand = Command<PaymentMethodData>()
    val errorCommand = Command<String>()

    override fun onCreate() {
        super.onCreate()
        // The first selected item decides the starting side; with no selected item or a null list
        // the expression falls back to true and the sender side opens.
        when (paymentMethods?.firstOrNull { it.selected }?.paymentMethod?.method?.isPrepaid() ?: true) {
            true -> payBySenderCommand.accept(
                PaymentMethodData(
                    paymentMethods = paymentMethods?.filter { it.paymentMethod.method.isPrepaid() },
                    isAboutPriceIncreaseBannerVisible = false,
                    idSelectedRadioButton = R.id.payBySender
                )
            )
            else -> payByRecipientCommand.accept(
                PaymentMethodData(
                    paymentMethods = paymentMethods?.filter { !it.paymentMethod.method.isPrepaid() },
                    isAboutPriceIncreaseBannerVisible = paymentMethods
                        ?.find { it.paymentMethod.method == PaymentMethod.PAYMENT_UPON_RECEIPT }
                        ?.paymentMethod
                        ?.available ?: false,
                    idSelectedRadioButton = R.id.payByRecipient
                )
            )
        }

        // Both click subscriptions are tied to the model's lifetime through untilDestroy, and each
        // click rebuilds the filtered list from the constructor input.
        senderClickAction.observable
            .subscribe {
                payBySenderCommand.accept(
                    PaymentMethodData(
                        paymentMethods = paymentMethods?.filter { it.paymentMethod.method.isPrepaid() },
                        isAboutPriceIncreaseBannerVisible = false,
                        idSelectedRadioButton = R.id.payBySender
                    )
                )
            }
            .untilDestroy()

        recipientClickAction.observable
            .subscribe {
                val recipientMethods = paymentMethods?.filter { !it.paymentMethod.method.isPrepaid() }
                // The banner is shown only if a PAYMENT_UPON_RECEIPT item exists among the
                // recipient methods and is available; a missing item gives false.
                val uponReceiptAvailable = recipientMethods
                    ?.find { it.paymentMethod.method == PaymentMethod.PAYMENT_UPON_RECEIPT }
                    ?.paymentMethod?.available ?: false
                // With no recipient methods the error text is sent instead of switching; if the
                // text is also null nothing is emitted, and the view stays on the current side.
                if (recipientMethods.isNullOrEmpty()) {
                    notAvailableRecipientText?.let { errorCommand.accept(it) }
                } else {
                    payByRecipientCommand.accept(
                        PaymentMethodData(
                            paymentMethods = recipientMethods,
                            isAboutPriceIncreaseBannerVisible = uponReceiptAvailable,
                            idSelectedRadioButton = R.id.payByRecipient
                        )
                    )
                }
            }
            .untilDestroy()
    }

    data class Data(
        val isVisiblePayerTypeSelector: Boolean
    )

    /**
     * A null paymentMethods makes the view dismiss the picker rather than show a list.
     */
    data class PaymentMethodData(
        val paymentMethods: List<PaymentMethodChoiceAdapter.PaymentMethodItem>?,
        val isAboutPriceIncreaseBannerVisible: Boolean,
        @IdRes val idSelectedRadioButton: Int
    )
}
