/*
 * Shows the status of a courier delivery as a row of three steps (payment start, courier carrying
 * the parcel, done), with a title, subtitle, an optional second status line, a payment block and a
 * cancel button. The layout binding is inflated into this view as a property, and the init block
 * then calls initViews. Each setViewModel call runs the base handling first and then fills the
 * view's own blocks from the same DeliveryStatusViewModel.
 */
package com.norroria.welreza.client.android.ui.delivery.deliverystatusview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.DeliveryStatusViewCourierPostmanHyperBinding
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.BaseDeliveryStatusView
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.DeliveryStatusViewModel
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.StatusStep
import ru.welreza.android.utils.extensions.makeGone
import ru.welreza.android.utils.extensions.makeVisible
import ru.welreza.android.utils.extensions.setTextColorRes

/**
 * Вью отображения статуса курьерской доставки.
 */
class CourierDeliveryStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : BaseDeliveryStatusView(context, attrs, defStyleAttrs) {

    /**
     * Список иконок для статусов.
     */
    override val statusStepIconList = listOf(
        StatusStep(
            staticIconResId = R.drawable.ic24_postal_box_default,
            completeIconResId = R.drawable.ic24_postal_box_done,
            iconDeliveryState = State.PAYMENT_BEGIN
        ),
        StatusStep(
            staticIconResId = R.drawable.ic24_postal_postman,
            iconDeliveryState = State.COURIER_WITH_PARCEL,
        ),
        StatusStep(
            staticIconResId = R.drawable.ic24_map_postoffice_tab,
            iconDeliveryState = State.DONE,
        )
    )

    /**
     * Обработчик клика по кнопке отмены доставки.
     */
    var cancelDeliveryClickListener: View.OnClickListener? = null

    /**
     * The third argument true attaches the inflated layout as a child of this view. It is declared
     * above init, so it already holds a value when initViews runs.
     */
    override val binding =
        DeliveryStatusViewCourierPostmanHyperBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    /**
     * Kotlin runs property initializers and init blocks in textual order. Moving this block above
     * statusStepIconList or binding would make initViews see them before they are assigned.
     */
    init {
        initViews()
    }

    /**
     * Обновляет информацию об оплате.
     *
     * @param costIconRes Иконка оплаты.
     * @param costTitle Заголовок.
     * @param costAmount Стоимость.
     */
    private fun bindPaymentInfo(costIconRes: Int?, costTitle: String?, costAmount: String?) =
        with(binding.paymentInfo) {
            // The block is hidden only when all three values are null. Any single non-null value,
            // such as a title alone, makes it visible.
            if (costIconRes == null && costTitle == null && costAmount == null) {
                root.makeGone()
                return@with
            }

            // A null icon skips setDrawableStart, so the title keeps whatever start drawable it
            // had from an earlier call.
            costIconRes?.let(paymentTitle::setDrawableStart)
            paymentTitle.setTitle(costTitle)
            amount.setText(costAmount)
            root.makeVisible()
        }

    /**
     * Обновляет текст подзаголовка вью.
     *
     * @param statusText Текст подзаголовка.
     * @param statusTextColorRes Цвет текста подзаголовка.
     */
    private fun bindStatusText(statusText: CharSequence?, statusTextColorRes: Int?) =
        with(binding.statusSubtitle2) {
            // A null text hides the line. Otherwise the text is set and coloured, and a null
            // colour falls back to grayscale_carbon.
            if (statusText != null) {
                setText(statusText)
                @ColorRes
                val colorRes: Int = statusTextColorRes ?: R.color.grayscale_carbon
                setTextColorRes(colorRes)
                makeVisible()
            } else {
                makeGone()
            }
        }

    /**
     * Наполняет данными вью.
     *
     * @param deliveryStatusVm Данные.
     */
    override fun setViewModel(deliveryStatusVm: DeliveryStatusViewModel) {
        // The base handling runs before this view's blocks are filled. The cancel button receives
        // cancelDeliveryClickListener as it is at the moment of the call, so a listener assigned
        // later only takes effect on the next setViewModel.
        super.setViewModel(deliveryStatusVm)
        setStatusTitle(deliveryStatusVm.titlePayload)
        setStatusSubtitle(deliveryStatusVm.subtitlePayload)
        // The colour passed here is null, so this line is always drawn in grayscale_carbon.
        bindStatusText(deliveryStatusVm.subtitle2Payload, null)

        // Информация об оплате.
        bindPaymentInfo(
            costIconRes = deliveryStatusVm.costIconRes,
            costTitle = deliveryStatusVm.costTitle, costAmount = deliveryStatusVm.costAmount
        )

        // Кнопка основного действия.
        updatePrimaryActionButton(
            backgroundRes = R.drawable.button_flamingo,
            textRes = R.string.combined_delivery_cancel,
            textColorRes = R.color.common_cabernet,
            onClickListener = cancelDeliveryClickListener,
            visible = deliveryStatusVm.isCanCanceled
        )
    }

}
