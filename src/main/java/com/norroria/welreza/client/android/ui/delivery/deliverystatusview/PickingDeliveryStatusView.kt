/*
 * Shows a five-step status strip, a title, a subtitle and one action button for a picking
 * delivery. The base view does the shared work in setViewModel; this subclass supplies its own
 * binding and step list, maps the model's state to text resources, and chooses the button from
 * isCanCanceled. Property initializers run before the init block, so initViews sees the binding
 * and the step list already set. cancelDeliveryClickListener must be assigned before setViewModel,
 * because the button reads it only there.
 */
package com.norroria.welreza.client.android.ui.delivery.deliverystatusview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.DeliveryStatusViewBaseBinding
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.BaseDeliveryStatusView
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.DeliveryStatusViewModel
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.StatusStep

class PickingDeliveryStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseDeliveryStatusView(
    context,
    attrs,
    defStyleAttr,
) {

    /**
     * Passed to the button only inside setViewModel, so assigning it later has no effect until the
     * next setViewModel call.
     */
    var cancelDeliveryClickListener: OnClickListener? = null

    override val binding: DeliveryStatusViewBaseBinding =
        DeliveryStatusViewBaseBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Steps in display order, one per state; PAYMENT_PROCESS has no step of its own here.
     */
    override val statusStepIconList: List<StatusStep> = listOf(
        StatusStep(
            staticIconResId = R.drawable.ic24_finance_payment,
            iconDeliveryState = State.PAYMENT_BEGIN,
        ),
        StatusStep(
            staticIconResId = R.drawable.ic24_action_search,
            iconDeliveryState = State.SEARCH_COURIER,
        ),
        StatusStep(
            staticIconResId = R.drawable.ic24_action_done,
            iconDeliveryState = State.COURIER_TO_PARCEL,
        ),
        StatusStep(
            staticIconResId = R.drawable.ic24_postal_postman,
            iconDeliveryState = State.COURIER_WITH_PARCEL,
        ),
        StatusStep(
            staticIconResId = R.drawable.ic24_map_postoffice_inscreen,
            iconDeliveryState = State.DONE,
        ),
    )

    /**
     * Declared after binding and statusStepIconList so both are already assigned when initViews
     * runs.
     */
    init {
        initViews()
    }

    private fun setPrimaryActionButton(model: DeliveryStatusViewModel) {
        // Only cancellable models get a button action; for example, isCanCanceled true gives
        // CANCEL_DELIVERY and a visible button.
        val primaryActionButtonState: ButtonActionType =
            if (model.isCanCanceled) ButtonActionType.CANCEL_DELIVERY else ButtonActionType.NONE
        // Always true in the CANCEL_DELIVERY branch, the only branch that reads it.
        val isPrimaryActionButtonVisible: Boolean = primaryActionButtonState != ButtonActionType.NONE
        when (primaryActionButtonState) {
            ButtonActionType.CANCEL_DELIVERY -> updatePrimaryActionButton(
                backgroundRes = R.drawable.button_flamingo,
                textRes = R.string.combined_delivery_cancel,
                textColorRes = R.color.common_cabernet,
                onClickListener = cancelDeliveryClickListener,
                visible = isPrimaryActionButtonVisible,
            )
            // Styles the button with the red unknown-error text and leaves visibility and listener
            // to the defaults of updatePrimaryActionButton.
            ButtonActionType.NONE -> updatePrimaryActionButton(
                backgroundRes = R.drawable.button_red,
                textRes = R.string.error_main_unknown_error_title,
                textColorRes = R.color.constant_cotton,
            )
        }
    }

    override fun setViewModel(deliveryStatusVm: DeliveryStatusViewModel) {
        // Runs the base handling before the state-specific text and button below.
        super.setViewModel(deliveryStatusVm)
        // PAYMENT_BEGIN and PAYMENT_PROCESS share one title, and any other state gives a null
        // title.
        val statusTitle = when (deliveryStatusVm.state) {
            State.PAYMENT_BEGIN,
            State.PAYMENT_PROCESS,
                -> resources.getString(R.string.delivery_status_common_payment_process)
            State.SEARCH_COURIER -> resources.getString(R.string.picking_status_search_courier)
            State.COURIER_TO_PARCEL -> resources.getString(R.string.picking_status_courier_to_parcel)
            State.COURIER_WITH_PARCEL -> resources.getString(R.string.picking_status_courier_with_parcel)
            State.DONE -> resources.getString(R.string.picking_status_ready)
            else -> null
        }
        setStatusTitle(statusTitle)
        // A null or unlisted state gives a null subtitle.
        val statusSubtitle = when (deliveryStatusVm.state) {
            State.PAYMENT_BEGIN,
            State.PAYMENT_PROCESS,
                -> resources.getString(R.string.delivery_status_common_payment_process_hint)
            State.SEARCH_COURIER -> resources.getString(R.string.picking_status_search_courier_hint)
            State.COURIER_TO_PARCEL -> resources.getString(R.string.picking_status_courier_to_parcel_hint)
            State.COURIER_WITH_PARCEL -> resources.getString(R.string.picking_status_courier_with_parcel_hint)
            // DONE reuses the shared done hint rather than a picking-specific one.
            State.DONE -> resources.getString(R.string.delivery_status_common_done_hint)
            else -> null
        }
        setStatusSubtitle(statusSubtitle)
        setPrimaryActionButton(deliveryStatusVm)
    }

    private enum class ButtonActionType {
        CANCEL_DELIVERY, NONE
    }
}
