/*
 * Decides, after a tariff order or a pay result, whether to open a payment form or emit a close or
 * completion action. The owner calls handleTariffOrder directly. payAction and hyperPaymentAction
 * only get a reaction once performCreate has subscribed to them, and that lasts until destroy.
 * Payment forms go out through paymentFormCommand, with isCancel false for tariff orders and true
 * for pay results.
 */
package com.norroria.welreza.client.android.ui.delivery

import com.norroria.welreza.client.android.ui.sendpackage.pay.OpenPaymentFormData
import com.norroria.welreza.client.android.ui.sendpackage.pay.PayFormCommonFunction
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.entities.ti.CommonDeliveryInfo
import ru.welreza.entities.ti.DeliveryType
import ru.welreza.entities.ti.TariffOrder

class DeliveryPaymentPm : SugaredPresentationModel() {

    val closeAction = Action<Unit>()
    val payAction = Action<CancelDeliveryData>()
    val noPaymentAction = Action<Unit>()
    val hyperPaymentAction = Action<Boolean>()
    val postmanPayAction = Action<Unit>()
    val hyperPartnerPayAction = Action<Unit>()

    val paymentFormCommand = Command<OpenPaymentFormData>()

    fun handleTariffOrder(tariffOrder: TariffOrder, deliveryType: DeliveryType) {
        // Whether a payment URL is present decides between opening a form and finishing without
        // payment.
        if (tariffOrder.paymentURL != null) {

            when (deliveryType) {
                // Only these four types can open a form here. Any other type throws.
                DeliveryType.POSTMAN, DeliveryType.OMS_POSTMAN, DeliveryType.HYPER, DeliveryType.HYPER_PARTNER -> {
                    acceptValue(
                        paymentFormCommand,
                        OpenPaymentFormData(
                            tariffOrder,
                            PayFormCommonFunction.toScreenType(deliveryType),
                            isCancel = false
                        )
                    )
                }
                else -> throw IllegalArgumentException("DeliveryType unsupported PBPayment: $deliveryType")
            }

        } else {
            // This is emitted before the type check, so it still fires when the else branch below
            // then throws.
            acceptUnit(noPaymentAction)

            // With no paymentURL, HYPER_PARTNER closes as the postman types do.
            when (deliveryType) {
                DeliveryType.POSTMAN, DeliveryType.OMS_POSTMAN, DeliveryType.HYPER_PARTNER -> acceptUnit(closeAction)
                DeliveryType.HYPER -> {
                    // The false value goes to the hyperPaymentAction observer, which emits
                    // closeAction. So HYPER also ends by closing, but only after performCreate has
                    // run.
                    acceptValue(hyperPaymentAction, false)
                }
                else -> throw IllegalArgumentException("Unsupported PBPayment handle delivery type: $deliveryType")
            }

        }
    }


    override fun performCreate() {
        super.performCreate()

        untilDestroy(payAction.observable) { handlePayResult(this@DeliveryPaymentPm, it); Unit }
        untilDestroy(hyperPaymentAction.observable) { handleHyperConfirm(this@DeliveryPaymentPm, it) }

    }

    private fun handleHyperConfirm(pm: DeliveryPaymentPm, booleanEvent: Boolean) = pm.run {
        // Closes whatever boolean arrives.
        acceptUnit(closeAction)
    }

    private fun handlePayResult(pm: DeliveryPaymentPm, data: CancelDeliveryData) = pm.run {

        val commonDeliveryInfo = data.commonDeliveryInfo
        val paymentCallback = data.paymentCallback
        // needsPayment comes from the CommonDeliveryInfo companion and uses the payment callback.
        // When it is true but tariffOrder is null, nothing is emitted at all.
        if (commonDeliveryInfo != null && with(CommonDeliveryInfo) { commonDeliveryInfo.needsPayment(paymentCallback) }) {
            commonDeliveryInfo?.tariffOrder?.let {
                acceptValue(
                    paymentFormCommand,
                    OpenPaymentFormData(
                        it,
                        PayFormCommonFunction.toScreenType(commonDeliveryInfo.type),
                        isCancel = true
                    )
                )
            }
        } else {
            // A null info, or any type other than HYPER_PARTNER, leads to postmanPayAction.
            if ((commonDeliveryInfo?.type) == DeliveryType.HYPER_PARTNER) {
                acceptUnit(hyperPartnerPayAction)
            } else {
                acceptUnit(postmanPayAction)
            }
        }


    }

}
