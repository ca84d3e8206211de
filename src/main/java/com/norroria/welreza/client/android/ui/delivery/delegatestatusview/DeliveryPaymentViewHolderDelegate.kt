/*
 * Renders a DeliveryPaymentItem as a payment block in a RecyclerView list: a cost summary, an
 * optional payment-method chooser, a payment button with a separately clickable icon, and an
 * agreement text. The four constructor callbacks are wrapped once into listener fields, and every
 * view holder attaches those same listeners in its init, so clicks from any row reach the same
 * callbacks. bind copies the item's flags and optional resource ids onto the views. Several null
 * fields leave whatever a recycled holder showed before, while the button icon and tints are
 * cleared explicitly.
 */
package com.norroria.welreza.client.android.ui.delivery.delegatestatusview

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemDeliveryPaymentBinding
import com.norroria.welreza.client.android.ui.delivery.CommonDeliveryFunction
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.FullPaymentMethod
import ru.welreza.android.utils.extensions.formatCurrency
import ru.welreza.android.utils.extensions.getColorStateList
import ru.welreza.android.utils.extensions.setClickableCallback
import ru.welreza.android.utils.extensions.setVisibleOrGone
import ru.welreza.entities.sendpackage.PaymentMethod
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleDiffUtils
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

class DeliveryPaymentViewHolderDelegate(
    private val onClickPaymentButton: () -> Unit,
    private val onClickPaymentButtonCardType: () -> Unit,
    private val onClickPaymentAgreement: () -> Unit,
    private val onClickPaymentMethodChooser: () -> Unit
) : ViewHolderDelegate<DeliveryPaymentItem, ListItemDeliveryPaymentBinding> {
    /**
     * Built once per delegate and shared by every holder it creates, so binding never has to
     * reattach click handlers.
     */
    private val agreementClickListener = View.OnClickListener {
        onClickPaymentAgreement()
    }
    private val paymentButtonClickListener = View.OnClickListener {
        onClickPaymentButton()
    }
    private val cardTypeClickListener = View.OnClickListener {
        onClickPaymentButtonCardType()
    }
    private val methodChooserClickListener = View.OnClickListener {
        onClickPaymentMethodChooser()
    }
    private val diffUtil = SingleDiffUtils<DeliveryPaymentItem>()

    /**
     * The adapter uses isForItem and viewType to route DeliveryPaymentItem rows here; 5005 differs
     * from the 5004 used by the OMS progress delegate.
     */
    override fun isForItem(item: Any) = item is DeliveryPaymentItem

    override val viewType: Int = 5005

    /**
     * Inflated with attachToRoot false because RecyclerView adds the item view to the parent
     * itself.
     */
    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<DeliveryPaymentItem, ListItemDeliveryPaymentBinding> = ViewHolder(
        ListItemDeliveryPaymentBinding.inflate(
            inflater,
            parent,
            false
        )
    )

    /**
     * Declared inner so it can use the delegate's listener fields.
     */
    private inner class ViewHolder(
        binding: ListItemDeliveryPaymentBinding
    ) : BaseViewHolder<DeliveryPaymentItem, ListItemDeliveryPaymentBinding>(binding) {
        init {
            with(binding) {
                paymentButton.setOnClickListener(paymentButtonClickListener)
                // Clicks on the button's icon go to the card-type callback, separately from clicks
                // on the button body.
                paymentButton.setOnIconClickListener(cardTypeClickListener)
                paymentMethodTypeChooser.setOnClickListener(methodChooserClickListener)
                // The agreement text is routed through onAgreementTextClick so that the shared
                // listener receives paymentAgreement as the clicked view.
                paymentAgreement.setClickableCallback(
                    R.color.common_xenon,
                    this@ViewHolder::onAgreementTextClick
                )
            }
        }

        private fun onAgreementTextClick() = with(binding) {
            agreementClickListener.onClick(paymentAgreement)
        }

        // Shows or hides the title and chooser together. When visible, the expand arrow is drawn
        // opened only if enabled, and a non-null method updates the title and icon; a null method
        // leaves the previous title and icon. A method other than SBP, PAYONLINE or CASH throws
        // IllegalStateException during binding.
        private fun bindPaymentMethod(
            visible: Boolean,
            paymentMethod: FullPaymentMethod?,
            enabled: Boolean,
        ) {
            with(binding.paymentMethodTypeTitle) {
                setVisibleOrGone(visible)
            }
            with(binding.paymentMethodTypeChooser) {
                setVisibleOrGone(visible)
                if (visible) {
                    with(CommonDeliveryFunction) { bindExpandArrow(opened = enabled) }
                    if (paymentMethod != null) {
                        if (paymentMethod.method !in paymentMethods) {
                            throw IllegalStateException("Unsupported payment method type: ${paymentMethod.method}")
                        }
                        setTitle(paymentMethod.describePayment(resources, false))
                        // PAYONLINE takes its icon from paymentIcon, while SBP and CASH take
                        // theirs from paymentMethodIcon; both are requested with grayscale_carbon
                        // as the colour.
                        val paymentIcon = if (paymentMethod.method == PaymentMethod.PAYONLINE) {
                            paymentMethod.paymentIcon(R.color.grayscale_carbon)
                        } else {
                            paymentMethod.paymentMethodIcon(R.color.grayscale_carbon)
                        }
                        setDrawableStart(paymentIcon.drawableRes)
                        // A null colorRes passes a null tint, clearing any tint left from an
                        // earlier bind.
                        setDrawableStartTint(
                            paymentIcon.colorRes?.let { colorId ->
                                getColorStateList(colorId)
                            }
                        )
                    }
                }
            }
        }

        // A null item leaves the views untouched.
        override fun bind(item: DeliveryPaymentItem?) {
            item?.let { viewModel ->
                with(binding) {
                    with(paymentInfo) {
                        root.setVisibleOrGone(viewModel.isPaymentInfoVisible)
                        viewModel.paymentInfoIconResId?.let(paymentTitle::setDrawableStart)
                        // Formats the amount with the currency string; a null amount keeps the
                        // existing text.
                        viewModel.paymentInfoCostAmount
                            ?.formatCurrency(binding.root.context.getString(R.string.currency))
                            ?.let(amount::setText)
                        viewModel.paymentInfoTitleResId?.let(paymentTitle::setTitle)
                    }
                    // Force-hide wins over the visibility flag: visible true with force-hide true
                    // hides the chooser.
                    bindPaymentMethod(
                        visible = viewModel.isChooserPaymentMethodVisible && !viewModel.isChooserPaymentMethodForceHide,
                        paymentMethod = viewModel.selectedChooserPaymentMethod,
                        enabled = viewModel.isChooserPaymentMethodEnabled
                    )
                    with(paymentButton) {
                        setVisibleOrGone(viewModel.isPaymentButtonVisible)
                        setLabel(viewModel.paymentButtonLabel)
                        // Without a resource id the icon is cleared, so a recycled holder does not
                        // keep another row's icon; the cast selects the Drawable-typed setIcon.
                        viewModel.paymentButtonIconResId
                            ?.let(this::setIconResource) ?: run { setIcon(null as Drawable?) }
                        // Always called, so a null tint id resets the tint instead of keeping the
                        // old one.
                        setIconTint(
                            viewModel.paymentButtonIconTintColorResId?.let { getColorStateList(it) }
                        )
                    }
                    paymentAgreement.setVisibleOrGone(viewModel.isAgreementVisible)
                }
            }
        }
    }

    /**
     * Returns the same SingleDiffUtils instance on every access.
     */
    override val diffCallback get() = diffUtil

    companion object {
        /**
         * The only methods bindPaymentMethod accepts.
         */
        private val paymentMethods = listOf(
            PaymentMethod.SBP,
            PaymentMethod.PAYONLINE,
            PaymentMethod.CASH
        )
    }
}
