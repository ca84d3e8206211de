/*
 * Shows the status of a courier delivery that supports changing the payment method, as a row of
 * five steps from payment through courier search, pickup and carrying to done. Only the carrying
 * step has an animated icon. getIconsForState takes the list from the parent and, for the two
 * payment states, moves the step transition between them and swaps the first step's icon.
 * setViewModel fills the title, the subtitles, payment info, the pay button, the payment method
 * and a cancel button whose text depends on whether payment is being awaited.
 */
package com.norroria.welreza.client.android.ui.delivery.deliverystatusview

import android.content.Context
import android.util.AttributeSet
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.BaseDeliveryStatusView
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.ChangingPayMethodDeliveryStatusView
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.DeliveryStatusViewModel
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.StatusStep

class HyperCourierDeliveryStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ChangingPayMethodDeliveryStatusView(context, attrs, defStyleAttrs) {

    /**
     * The order here is the order of the steps. The payment step must stay at index 0, because
     * getIconsForState replaces this[0] by position.
     */
    override val statusStepIconList = listOf(
        StatusStep(
            staticIconResId = R.drawable.ic24_finance_payment,
            completeIconResId = R.drawable.ic24_finance_payment_done,
            iconDeliveryState = State.PAYMENT_BEGIN
        ),
        StatusStep(
            staticIconResId = R.drawable.ic24_action_search,
            iconDeliveryState = State.SEARCH_COURIER
        ),
        StatusStep(
            staticIconResId = R.drawable.ic24_map_postoffice_inscreen,
            iconDeliveryState = State.COURIER_TO_PARCEL
        ),
        StatusStep(
            staticIconResId = R.drawable.ic24_map_taxi_fullface_v1,
            animateIconResId = R.raw.lottie24_map_taxi_fullface,
            completeIconResId = R.drawable.ic24_map_taxi_fullface_v1,
            iconDeliveryState = State.COURIER_WITH_PARCEL
        ),
        StatusStep(
            staticIconResId = R.drawable.ic24_map_postoffice_tab,
            iconDeliveryState = State.DONE
        )
    )

    /**
     * Placed after statusStepIconList so that the list is assigned before initViews runs.
     */
    init {
        initViews()
    }

    /**
     * The value returned is the list from super.getIconsForState. The when only adds changes for
     * PAYMENT_PROCESS and PAYMENT_BEGIN and leaves every other state as the parent produced it.
     */
    override fun getIconsForState(
        baseIconList: MutableList<StatusStep>,
        newDeliveryState: State
    ) = super.getIconsForState(baseIconList, newDeliveryState).also {
        when (newDeliveryState) {
            // Moving into processing shifts the transition from PAYMENT_BEGIN to PAYMENT_PROCESS.
            // copy then replaces only the static icon of the first step and keeps its complete
            // icon and state.
            State.PAYMENT_PROCESS -> {
                applyStepTransition(
                    inList = it,
                    from = State.PAYMENT_BEGIN,
                    to = State.PAYMENT_PROCESS,
                ).apply {
                    // Изменить иконку на шаге оплаты.
                    this[0] = this[0].copy(
                        staticIconResId = R.drawable.ic24_finance_payment_process
                    )
                }

            }

            // Going back to PAYMENT_BEGIN reverses the transition and restores
            // ic24_finance_payment, the static icon that the first step has in statusStepIconList.
            State.PAYMENT_BEGIN -> {
                applyStepTransition(
                    inList = it,
                    from = State.PAYMENT_PROCESS,
                    to = State.PAYMENT_BEGIN
                ).apply {
                    // Изменить иконку на шаге оплаты.
                    this[0] = this[0].copy(
                        staticIconResId = R.drawable.ic24_finance_payment
                    )
                }
            }

            else -> {
                // NOOP
            }
        }
    }

    /**
     * Unlike the plain courier view, the second subtitle's colour comes from the model, and
     * payment info visibility is set by its own flag rather than worked out from null fields.
     */
    override fun setViewModel(deliveryStatusVm: DeliveryStatusViewModel) {
        super.setViewModel(deliveryStatusVm)

        // Заголовок.
        setStatusTitle(deliveryStatusVm.titlePayload)

        // Описание.
        setStatusSubtitle(deliveryStatusVm.subtitlePayload)

        // Текст под описанием.
        updateSubtitle2(
            text = deliveryStatusVm.subtitle2Payload,
            textColorRes = deliveryStatusVm.subtitle2ColorRes
        )

        // Блок с информацией об оплате.
        updatePaymentInfo(
            visible = deliveryStatusVm.isPaymentInfoVisible,
            iconResId = deliveryStatusVm.costIconRes,
            title = deliveryStatusVm.costTitle,
            amount = deliveryStatusVm.costAmount
        )

        // Кнопка оплаты.
        setPayButtonVisible(deliveryStatusVm.isPaymentButtonVisible)

        // Способ оплаты.
        updatePaymentMethod(
            visible = deliveryStatusVm.isPaymentMethodVisible,
            paymentMethod = deliveryStatusVm.selectedPaymentMethod,
            isAllPaymentMethodsShow = deliveryStatusVm.isPaymentMethodEndDrawableVisible
        )

        // Кнопка основного действия.
        updatePrimaryActionButton(
            backgroundRes = R.drawable.button_flamingo,
            textRes = when (deliveryStatusVm.isWaitPay) {
                // Only true selects the cancel-payment text. Any other value, including false,
                // selects the plain cancel text.
                true -> R.string.combined_delivery_cancel_pay
                else -> R.string.combined_delivery_cancel
            },
            textColorRes = R.color.common_cabernet,
            onClickListener = cancelDeliveryClickListener,
            visible = deliveryStatusVm.isCanCanceled
        )
    }
}
