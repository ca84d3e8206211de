/*
 * Shows a three-step status strip for a postman delivery paid in cash, with a title, a subtitle,
 * an optional description line, a payment info block and a cancel button. Unlike the picking view,
 * all text comes ready-made from the model's payload fields rather than being chosen by state
 * here. setViewModel calls the base handling first and then fills each section from the model. The
 * description and the payment block collapse when their data is missing.
 */
package com.norroria.welreza.client.android.ui.delivery.deliverystatusview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.DeliveryStatusViewCourierPostmanHyperBinding
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.BaseDeliveryStatusView
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.DeliveryStatusViewModel
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.StatusStep
import ru.welreza.android.utils.extensions.makeGone
import ru.welreza.android.utils.extensions.makeVisible
import ru.welreza.android.utils.extensions.setTextColorRes

class PostmanDeliveryCashStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseDeliveryStatusView(
    context,
    attrs,
    defStyleAttr,
) {

    /**
     * Read only inside setViewModel, so assign it before binding a model.
     */
    var cancelDeliveryClickListener: OnClickListener? = null

    override val binding: DeliveryStatusViewCourierPostmanHyperBinding =
        DeliveryStatusViewCourierPostmanHyperBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Only the first step sets completeIconResId.
     */
    override val statusStepIconList: List<StatusStep> = listOf(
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

    init {
        initViews()
    }

    private fun setPaymentInfo(
        @DrawableRes iconRes: Int?,
        title: String?,
        amount: String?,
    ) {
        val b = binding.paymentInfo
        // The block is hidden only when all three values are null; with any one present it is
        // shown, and a null title or amount is passed through as is.
        if (iconRes == null && title == null && amount == null) {
            b.root.makeGone()
        } else {
            // A null icon leaves the current start drawable unchanged instead of clearing it.
            iconRes?.let(b.paymentTitle::setDrawableStart)
            b.paymentTitle.setTitle(title)
            b.amount.text = amount
            b.root.makeVisible()
        }
    }

    private fun setDescription(
        description: CharSequence?,
        @ColorRes descriptionColorRes: Int?,
    ) {
        val statusSubtitle2 = binding.statusSubtitle2
        if (description != null) {
            statusSubtitle2.text = description
            // A null color falls back to grayscale_carbon; setViewModel always passes null, so
            // this view always shows that color.
            statusSubtitle2.setTextColorRes(descriptionColorRes ?: R.color.grayscale_carbon)
            statusSubtitle2.makeVisible()
        } else {
            statusSubtitle2.makeGone()
        }
    }

    override fun setViewModel(deliveryStatusVm: DeliveryStatusViewModel) {
        super.setViewModel(deliveryStatusVm)
        setStatusTitle(deliveryStatusVm.titlePayload)
        setStatusSubtitle(deliveryStatusVm.subtitlePayload)
        setDescription(deliveryStatusVm.subtitle2Payload, null)
        setPaymentInfo(deliveryStatusVm.costIconRes, deliveryStatusVm.costTitle, deliveryStatusVm.costAmount)
        // The button always has cancel styling, and only its visibility follows isCanCanceled.
        updatePrimaryActionButton(
            backgroundRes = R.drawable.button_flamingo,
            textRes = R.string.combined_delivery_cancel,
            textColorRes = R.color.common_cabernet,
            onClickListener = cancelDeliveryClickListener,
            visible = deliveryStatusVm.isCanCanceled,
        )
    }
}
