/*
 * An abstract base view for delivery status screens that inflates one shared layout during
 * construction and gives subclasses protected helpers for the pay button, the payment info block,
 * the payment method selector, a second subtitle and an agreement text. Each helper writes
 * straight to the binding and keeps no other state. Callers set the two public listener fields,
 * and agreementClickListener must be assigned before setAgreementVisible(true) runs for the
 * agreement click to be wired.
 */
package com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.DeliveryStatusViewCourierPostmanHyperBinding
import com.norroria.welreza.client.android.ui.delivery.CommonDeliveryFunction
import ru.welreza.android.utils.extensions.getColorCompat
import ru.welreza.android.utils.extensions.getColorStateListCompat
import ru.welreza.android.utils.extensions.makeGone
import ru.welreza.android.utils.extensions.makeVisible
import ru.welreza.android.utils.extensions.setClickableCallback
import ru.welreza.android.utils.extensions.setTextColorRes
import ru.welreza.android.utils.extensions.setVisibleOrGone
import ru.welreza.android.utils.extensions.setVisibleOrGoneIfChanged
import ru.welreza.entities.sendpackage.PaymentMethod

/**
 * Базовый view для статусов доставки с возможностью изменения метода оплаты
 */
abstract class ChangingPayMethodDeliveryStatusView constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : BaseDeliveryStatusView(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout becomes a child of this view as soon
     * as the object is built; this overrides the binding declared by the base class.
     */
    override val binding: DeliveryStatusViewCourierPostmanHyperBinding =
        DeliveryStatusViewCourierPostmanHyperBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    var cancelDeliveryClickListener: View.OnClickListener? = null
    /**
     * Read only inside setAgreementVisible(true), so assigning it afterwards has no effect until
     * that method is called again.
     */
    var agreementClickListener: (() -> Unit)? = null

    /**
     * Устанавливает видимость кнопки "Оплатить"
     *
     * @param visible видимость кнопки
     */
    protected fun setPayButtonVisible(visible: Boolean) {
        binding.paymentButton.setVisibleOrGoneIfChanged(visible)
    }

    /**
     * Обновляет блок с информацией об оплате: видимость, иконку, заголовок и сумму
     */
    protected fun updatePaymentInfo(
        visible: Boolean = false,
        @DrawableRes iconResId: Int? = null,
        title: String? = null,
        amount: String? = null,
    ) {
        with(binding.paymentInfo) {
            // Visibility is applied even when the other arguments are null, and visible defaults
            // to false, so a call with no arguments hides the block.
            root.setVisibleOrGone(visible)
            // A null icon leaves the previously set drawable on the title, so an icon persists
            // across calls unless a new one is passed.
            iconResId?.let {
                paymentTitle.setDrawableStart(it)
            }
            // Title and amount are always passed through, including null.
            paymentTitle.setTitle(title)
            this.amount.setText(amount)
        }
    }

    /**
     * Обновляет блок "Способ оплаты"
     */
    protected fun updatePaymentMethod(
        visible: Boolean,
        paymentMethod: PaymentMethod?,
        isAllPaymentMethodsShow: Boolean,
    ) {
        if (visible) {

            binding.paymentMethodTitle.setVisibleOrGone(true)

            with(binding.paymentMethodButton) {

                setVisibleOrGone(true)

                // Runs bindExpandArrow with the payment method button as receiver inside
                // CommonDeliveryFunction's scope, before the method-specific title and icon are
                // set.
                with(CommonDeliveryFunction) { bindExpandArrow(isAllPaymentMethodsShow) }

                when (paymentMethod) {

                    // For these values and for null, the button stays visible but keeps whatever
                    // title and icon it showed before.
                    PaymentMethod.SBP_SUBSCRIPTION,
                    PaymentMethod.PENDING_BIND_CARD,
                    PaymentMethod.ADD_CARD,
                    null -> {
                        /** Ничего не делаем */
                    }

                    PaymentMethod.SBP -> {
                        setTitle(R.string.combined_delivery_payment_method_sbp)
                        setDrawableStart(R.drawable.ic24_logo_sbp)
                        // The SBP logo is drawn in its own colours, so any tint left over from an
                        // earlier PAYONLINE bind is cleared.
                        setDrawableStartTint(null)
                    }

                    PaymentMethod.PAYONLINE -> {
                        setTitle(R.string.send_package_pay_method_online)
                        setDrawableStart(R.drawable.ic24_finance_payment)
                        setDrawableStartTint(context.getColorStateListCompat(R.color.grayscale_carbon))
                    }

                    // These values throw IllegalStateException through error(), so callers must
                    // keep them out of calls with visible set to true; when visible is false the
                    // method is never inspected.
                    PaymentMethod.FORMLESS,
                    PaymentMethod.COURIER,
                    PaymentMethod.PROMO,
                    PaymentMethod.FAKE_EMS,
                    PaymentMethod.RECIPIENT_PAY,
                    PaymentMethod.PAYMENT_UPON_RECEIPT,
                    PaymentMethod.CASH -> {
                        error("Unsupported payment method type: $paymentMethod")
                    }

                }

            }

        } else {
            // When hidden, paymentMethod and isAllPaymentMethodsShow are ignored.
            binding.paymentMethodTitle.setVisibleOrGone(false)
            binding.paymentMethodButton.setVisibleOrGone(false)
        }
    }

    /**
     * Обновляет подзаголовок статуса
     */
    protected fun updateSubtitle2(
        text: CharSequence?,
        textColorRes: Int? = null,
    ) = with(binding.statusSubtitle2) {
        // Null text hides the subtitle, while any non-null text, even an empty one, shows it. The
        // colour falls back to grayscale_carbon on every call, so a custom colour from an earlier
        // call is reset.
        if (text != null) {
            setText(text)
            setTextColorRes(
                textColorRes ?: R.color.grayscale_carbon
            )
            makeVisible()
        } else {
            makeGone()
        }
    }

    /**
     * Устанавливает видимость текста соглашения
     *
     * @param visible видимость текста
     */
    protected fun setAgreementVisible(visible: Boolean) {
        with(binding.paymentAgreement) {
            if (visible) {
                makeVisible()
                // With a null listener no callback is attached. Hiding the text does not remove a
                // callback attached earlier.
                agreementClickListener?.let {
                    setClickableCallback(R.color.common_xenon) {
                        it.invoke()
                    }
                }
            } else {
                makeGone()
            }
        }
    }

}
