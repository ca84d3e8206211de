/*
 * Shows a four-step status strip for a postman delivery paid online, with a payment method row.
 * The layout and the helpers for subtitle2, payment info, pay button and payment method come from
 * ChangingPayMethodDeliveryStatusView. This subclass provides the steps, switches the payment step
 * icon between the begin and process states, and fills every section from the model.
 * getIconsForState builds on the parent's list, and setViewModel runs the parent first, then
 * applies the payload fields in order.
 */
package com.norroria.welreza.client.android.ui.delivery.deliverystatusview

import android.content.Context
import android.util.AttributeSet
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.ChangingPayMethodDeliveryStatusView
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.DeliveryStatusViewModel
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.StatusStep

class PostmanDeliveryOnlinePaymentStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ChangingPayMethodDeliveryStatusView(
    context,
    attrs,
    defStyleAttr,
) {

    /**
     * Index 0 here is the payment step that getIconsForState restyles for PAYMENT_BEGIN and
     * PAYMENT_PROCESS.
     */
    override val statusStepIconList: List<StatusStep> = listOf(
        StatusStep(
            staticIconResId = R.drawable.ic24_finance_payment,
            completeIconResId = R.drawable.ic24_finance_payment_done,
            iconDeliveryState = State.PAYMENT_BEGIN,
        ),
        StatusStep(
            staticIconResId = R.drawable.ic24_postal_box_default,
            completeIconResId = R.drawable.ic24_postal_box_done,
            iconDeliveryState = State.SEARCH_COURIER,
        ),
        StatusStep(
            staticIconResId = R.drawable.ic24_postal_postman,
            iconDeliveryState = State.COURIER_WITH_PARCEL,
        ),
        StatusStep(
            staticIconResId = R.drawable.ic24_map_postoffice_tab,
            iconDeliveryState = State.DONE,
        ),
    )

    /**
     * Placed after statusStepIconList so the list is assigned before initViews runs.
     */
    init {
        initViews()
    }

    override fun getIconsForState(
        baseIconList: MutableList<StatusStep>,
        newDeliveryState: State,
    ): MutableList<StatusStep> {
        // The parent's result is the list adjusted below and returned; states other than the two
        // payment states pass through unchanged.
        val newStatusIconList = super.getIconsForState(baseIconList, newDeliveryState)
        when (newDeliveryState) {
            // Moves the payment step from PAYMENT_BEGIN to PAYMENT_PROCESS and swaps its static
            // icon to the processing icon; for example, entering PAYMENT_PROCESS shows
            // ic24_finance_payment_process at position 0.
            State.PAYMENT_PROCESS -> {
                val resultIconList = applyStepTransition(
                    inList = newStatusIconList,
                    from = State.PAYMENT_BEGIN,
                    to = State.PAYMENT_PROCESS,
                )
                resultIconList[0] = resultIconList[0].copy(
                    staticIconResId = R.drawable.ic24_finance_payment_process
                )
            }
            // Reverses the transition above, restoring the plain payment icon when the state
            // returns to PAYMENT_BEGIN.
            State.PAYMENT_BEGIN -> {
                val resultIconList = applyStepTransition(
                    inList = newStatusIconList,
                    from = State.PAYMENT_PROCESS,
                    to = State.PAYMENT_BEGIN,
                )
                resultIconList[0] = resultIconList[0].copy(
                    staticIconResId = R.drawable.ic24_finance_payment
                )
            }
            // DO NOTHING ELSE
            else -> Unit
        }
        return newStatusIconList
    }

    override fun setViewModel(deliveryStatusVm: DeliveryStatusViewModel) {
        super.setViewModel(deliveryStatusVm)
        setStatusTitle(deliveryStatusVm.titlePayload)
        setStatusSubtitle(deliveryStatusVm.subtitlePayload)
        updateSubtitle2(deliveryStatusVm.subtitle2Payload, deliveryStatusVm.subtitle2ColorRes)
        updatePaymentInfo(
            visible = deliveryStatusVm.isPaymentInfoVisible,
            iconResId = deliveryStatusVm.costIconRes,
            title = deliveryStatusVm.costTitle,
            amount = deliveryStatusVm.costAmount
        )
        setPayButtonVisible(deliveryStatusVm.isPaymentButtonVisible)
        updatePaymentMethod(
            visible = deliveryStatusVm.isPaymentMethodVisible,
            paymentMethod = deliveryStatusVm.selectedPaymentMethod,
            isAllPaymentMethodsShow = deliveryStatusVm.isPaymentMethodEndDrawableVisible
        )
        updatePrimaryActionButton(
            backgroundRes = R.drawable.button_flamingo,
            textRes = if (deliveryStatusVm.isWaitPay == true) {
                R.string.combined_delivery_cancel_pay
            }else {
                R.string.combined_delivery_cancel
            },
            textColorRes = R.color.common_cabernet,
            onClickListener = cancelDeliveryClickListener,
            visible = deliveryStatusVm.isCanCanceled,
        )
    }
}
