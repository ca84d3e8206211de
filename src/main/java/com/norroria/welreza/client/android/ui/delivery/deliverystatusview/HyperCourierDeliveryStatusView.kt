package com.norroria.welreza.client.android.ui.delivery.deliverystatusview

import android.content.Context
import android.util.AttributeSet
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.BaseDeliveryStatusView
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.ChangingPayMethodDeliveryStatusView
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.DeliveryStatusViewModel
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.StatusStep

/**
 * Courier delivery status view with five steps, from payment to delivery, built on the
 * payment-method handling of ChangingPayMethodDeliveryStatusView.
 */
class HyperCourierDeliveryStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ChangingPayMethodDeliveryStatusView(context, attrs, defStyleAttrs) {

    /**
     * Order matters: getIconsForState addresses the payment step as index 0. The
     * COURIER_WITH_PARCEL step plays a Lottie animation and ends on the same static taxi icon.
     */
    override val statusStepIconList = listOf(
        StatusStep(
            iconResId = R.drawable.ic24_finance_payment,
            animateToIconResId = R.drawable.ic24_finance_payment_done,
            targetState = State.PAYMENT_BEGIN
        ),
        StatusStep(
            iconResId = R.drawable.ic24_action_search,
            targetState = State.SEARCH_COURIER
        ),
        StatusStep(
            iconResId = R.drawable.ic24_map_postoffice_inscreen,
            targetState = State.COURIER_TO_PARCEL
        ),
        StatusStep(
            iconResId = R.drawable.ic24_map_taxi_fullface_v1,
            animateIconResId = R.raw.lottie24_map_taxi_fullface,
            animateToIconResId = R.drawable.ic24_map_taxi_fullface_v1,
            targetState = State.COURIER_WITH_PARCEL
        ),
        StatusStep(
            iconResId = R.drawable.ic24_map_postoffice_tab,
            targetState = State.DONE
        )
    )

    init {
        // Must stay after statusStepIconList, because overridden properties are not yet set while
        // the base constructor runs.
        initViews()
    }

    override fun getIconsForState(
        baseIconList: List<StatusStep>,
        newDeliveryState: State
    ) = super.getIconsForState(baseIconList, newDeliveryState).also {
        when (newDeliveryState) {
            // While payment is processing, the payment step shows the processing icon instead of
            // the plain one.
            State.PAYMENT_PROCESS -> {
                applyStepTransition(
                    baseList = it,
                    fromState = State.PAYMENT_BEGIN,
                    toState = State.PAYMENT_PROCESS,
                ).apply {
                    // Изменить иконку на шаге оплаты.
                    this[0] = this[0].copy(
                        iconResId = R.drawable.ic24_finance_payment_process
                    )
                }

            }

            // Returning from PAYMENT_PROCESS to PAYMENT_BEGIN puts the plain payment icon back on
            // the payment step.
            State.PAYMENT_BEGIN -> {
                applyStepTransition(
                    baseList = it,
                    fromState = State.PAYMENT_PROCESS,
                    toState = State.PAYMENT_BEGIN
                ).apply {
                    // Изменить иконку на шаге оплаты.
                    this[0] = this[0].copy(
                        iconResId = R.drawable.ic24_finance_payment
                    )
                }
            }

            else -> {
                // NOOP
            }
        }
    }

    /**
     * Base state handling runs before the texts, payment blocks and button are bound.
     */
    override fun setViewModel(deliveryStatusVm: DeliveryStatusViewModel) {
        super.setViewModel(deliveryStatusVm)

        // Заголовок.
        setStatusTitle(deliveryStatusVm.titlePayload)

        // Описание.
        setStatusSubtitle(deliveryStatusVm.subtitlePayload)

        // Текст под описанием.
        updateSubtitle2(
            payload = deliveryStatusVm.subtitle2Payload,
            colorRes = deliveryStatusVm.subtitle2ColorRes
        )

        // Блок с информацией об оплате.
        updatePaymentInfo(
            isVisible = deliveryStatusVm.isPaymentInfoVisible,
            costIconRes = deliveryStatusVm.costIconRes,
            costTitle = deliveryStatusVm.costTitle,
            costAmount = deliveryStatusVm.costAmount
        )

        // Кнопка оплаты.
        setPayButtonVisible(deliveryStatusVm.isPaymentButtonVisible)

        // Способ оплаты.
        updatePaymentMethod(
            isVisible = deliveryStatusVm.isPaymentMethodVisible,
            payMethod = deliveryStatusVm.selectedPaymentMethod,
            isEndDrawableVisible = deliveryStatusVm.isPaymentMethodEndDrawableVisible
        )

        // Кнопка основного действия.
        updatePrimaryActionButton(
            buttonBgRes = R.drawable.button_flamingo,
            buttonTextRes = when (deliveryStatusVm.isWaitPay) {
                // Only a true isWaitPay switches the label to cancelling the payment. Any other
                // value keeps the plain cancel text.
                true -> R.string.combined_delivery_cancel_pay
                else -> R.string.combined_delivery_cancel
            },
            buttonTextColorRes = R.color.common_cabernet,
            buttonClickListener = cancelDeliveryClickListener,
            isButtonEnabled = deliveryStatusVm.isCanCanceled
        )
    }
}
