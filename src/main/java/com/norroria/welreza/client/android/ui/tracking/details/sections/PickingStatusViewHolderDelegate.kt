/*
 * Renders one list row that shows how a picking order is progressing: a title and subtitle, a
 * five-icon progress bar, an optional payment block and a cancel button. The delegate takes four
 * click callbacks when it is built, and the inner ViewHolder wires them to the views once, when it
 * is created. The adapter framework calls createViewHolder to inflate the row, then calls bind
 * with a Data value for each item. The Step inside Data chooses the texts, the icons and the
 * selected progress position, while the flags in Data decide which buttons are shown.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemPickingStatusViewBinding
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.FullPaymentMethod
import com.norroria.welreza.client.android.ui.shared.IconProgressBar
import ru.welreza.android.utils.extensions.formatCurrency
import ru.welreza.android.utils.extensions.getColorStateList
import ru.welreza.android.utils.extensions.getString
import ru.welreza.android.utils.extensions.setClickableCallback
import ru.welreza.android.utils.extensions.setTextColorRes
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

/**
 * Секция отображения статуса выкупа
 */
class PickingStatusViewHolderDelegate(
    private val onPaymentClick: () -> Unit,
    private val onChangePaymentMethod: () -> Unit,
    private val onCancelClick: () -> Unit,
    private val onPaymentAgreementClick: () -> Unit
) : SingleViewHolderDelegate<PickingStatusViewHolderDelegate.Data, ListItemPickingStatusViewBinding>() {

    private val layoutRes = R.layout.list_item_picking_status_view

    /**
     * The layout resource id doubles as the view type, so each layout gets its own int without a
     * separate constant.
     */
    override val viewType: Int get() = layoutRes

    /**
     * The row is inflated with attachToRoot set to false because the RecyclerView attaches item
     * views itself.
     */
    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<Data, ListItemPickingStatusViewBinding> =
        ViewHolder(
            binding = ListItemPickingStatusViewBinding.inflate(inflater, parent, false)
        )

    /**
     * If step is null, bind does nothing. If pickingCost is null, the amount is hidden. If
     * selectedPaymentMethod is null, the button shows a generic label and no icon.
     */
    data class Data(
        val isVisible: Boolean,
        val step: Step?,
        val isCanPay: Boolean,
        val isWaitPayment: Boolean,
        val pickingCost: Double?,
        val isPickingCanCanceled: Boolean,
        val selectedPaymentMethod: FullPaymentMethod?
    )

    inner class ViewHolder(
        binding: ListItemPickingStatusViewBinding
    ) : BaseViewHolder<Data, ListItemPickingStatusViewBinding>(binding) {

        // The listeners are set once per holder and call the delegate's callbacks, so rebinding
        // never adds new listeners. The payment button tells a tap on its body (pay) apart from a
        // tap on its icon (change payment method).
        init {
            binding.paymentButton.setOnClickListener { onPaymentClick() }
            binding.paymentButton.setOnIconClickListener { onChangePaymentMethod() }
            binding.paymentAgreement.setClickableCallback(R.color.common_xenon) { onPaymentAgreementClick() }
            binding.cancelButton.setOnClickListener { onCancelClick() }
        }

        override fun bind(data: Data?) {

            // When data or its step is null, bind returns before touching any view, so a recycled
            // holder keeps what its previous item showed.
            val step = data?.step ?: return
            binding.apply {
                // Each step maps to a pair of strings: a title and a subtitle. This when has no
                // else branch, so adding a Step value will not compile until it is handled here.
                // PAYMENT_FAILED reuses the NEED_PAYMENT title and differs only in its subtitle.
                val (title, subtitle) = when (step) {
                    Step.NEED_PAYMENT -> R.string.picking_status_need_payment to
                        R.string.delivery_status_wait_pay

                    Step.PAYMENT_PENDING -> R.string.delivery_status_common_payment_process to
                        R.string.delivery_status_common_payment_process_hint

                    Step.PAYMENT_CANCELING -> R.string.delivery_status_cancel_payment_process to
                        R.string.delivery_status_cancel_payment_process_hint

                    Step.PAYMENT_FAILED -> R.string.picking_status_need_payment to
                        R.string.picking_status_payment_failed_hint

                    Step.SEARCH_COURIER -> R.string.picking_status_search_courier to
                        R.string.picking_status_search_courier_hint

                    Step.COURIER_TO_CLIENT -> R.string.picking_status_courier_to_parcel to
                        R.string.picking_status_courier_to_parcel_hint

                    Step.COURIER_TO_OPS ->  R.string.picking_status_courier_with_parcel to
                        R.string.picking_status_courier_with_parcel_hint

                    Step.FINISHED -> R.string.picking_status_ready to
                        R.string.delivery_status_common_done_hint
                }
                statusTitle.setText(title)
                // Only PAYMENT_FAILED gets the highlighted subtitle colour. The colour is set on
                // every bind, so a recycled row goes back to grey.
                val subtitleColor = when (step) {
                    Step.PAYMENT_FAILED -> R.color.common_cabernet
                    else -> R.color.grayscale_carbon
                }
                statusSubtitle.setText(subtitle)
                statusSubtitle.setTextColorRes(subtitleColor)
                // There are always five icons. Only the first one changes: plain payment for
                // needing, canceling or failed payment, an in-progress icon for PAYMENT_PENDING,
                // and a done icon for every step after payment.
                progress.progressIcons = (
                    listOf(
                        when (step) {
                            Step.NEED_PAYMENT,
                            Step.PAYMENT_CANCELING,
                            Step.PAYMENT_FAILED ->  IconProgressBar.ProgressIcon(
                                drawableRes = R.drawable.ic24_finance_payment
                            )

                            Step.PAYMENT_PENDING -> IconProgressBar.ProgressIcon(
                                drawableRes = R.drawable.ic24_finance_payment_process
                            )

                            else -> IconProgressBar.ProgressIcon(R.drawable.ic24_finance_payment_done)
                        },
                        IconProgressBar.ProgressIcon(R.drawable.ic24_action_search),
                        IconProgressBar.ProgressIcon(R.drawable.ic24_action_done),
                        IconProgressBar.ProgressIcon(R.drawable.ic24_postal_postman),
                        IconProgressBar.ProgressIcon(R.drawable.ic24_map_postoffice_inscreen)
                    )
                )
                // All four payment steps select 1. Each later step selects the next value, up to 5
                // for FINISHED, so there is one value for each of the five icons.
                progress.selectIcon(
                    when (step) {
                        Step.NEED_PAYMENT,
                        Step.PAYMENT_PENDING,
                        Step.PAYMENT_CANCELING,
                        Step.PAYMENT_FAILED -> 1

                        Step.SEARCH_COURIER -> 2
                        Step.COURIER_TO_CLIENT -> 3
                        Step.COURIER_TO_OPS -> 4
                        Step.FINISHED -> 5
                    }
                )

                // The whole payment block depends only on isCanPay. The branches below also set
                // the inner views, so recycled rows do not keep stale state.
                paymentInfo.isVisible = data.isCanPay
                when {
                    data.isCanPay -> {
                        paymentButton.isVisible = true
                        // A null cost sets the text to null and hides the view on the next line.
                        paymentAmount.text = data.pickingCost?.let { cost ->
                            cost.formatCurrency(
                                currency = paymentAmount.getString(R.string.currency)
                            )
                        }
                        paymentAmount.isVisible = data.pickingCost != null
                        // takeLast(4) keeps the last four characters, for example "5678" from
                        // "4276****5678". A shorter string is kept whole.
                        paymentButton.setLabel(data.selectedPaymentMethod
                            ?.card
                            ?.let { card ->
                                paymentButton.context.getString(
                                    R.string.pay_with_card_info,
                                    card.visibleDigits.takeLast(4)
                                )
                            }
                            ?: paymentButton.context.getString(R.string.button_pay_card_online))
                        // The icon comes with a tint selector. When there is no method, or no
                        // icon, both the icon and the tint are cleared with null.
                        val icon = data.selectedPaymentMethod
                            ?.paymentIcon(R.color.white_text_button_selector)
                        if (icon == null) {
                            paymentButton.setIcon(null)
                        } else {
                            paymentButton.setIconResource(icon.drawableRes)
                        }
                        paymentButton.setIconTint(icon?.colorRes?.let {
                            paymentButton.getColorStateList(it)
                        })
                        // The agreement link follows the payment button, which is always visible
                        // in this branch.
                        paymentAgreement.isVisible =
                            paymentButton.isVisible
                    }

                    else -> {
                        // paymentInfo is already hidden above. The inner views are hidden as well.
                        paymentAmount.isVisible = false
                        paymentButton.isVisible = false
                        paymentAgreement.isVisible =
                            paymentButton.isVisible
                    }
                }

                // The label depends only on isWaitPayment. The button is shown if either flag is
                // true. For example, isWaitPayment false with isPickingCanCanceled true shows the
                // picking_cancel label.
                if (data.isWaitPayment) {
                    cancelButton.setText(R.string.to_cancel)
                } else {
                    cancelButton.setText(R.string.picking_cancel)
                }
                cancelButton.isVisible =
                    data.isWaitPayment || data.isPickingCanCanceled
            }
        }
    }

    enum class Step {
        NEED_PAYMENT,
        PAYMENT_PENDING,
        PAYMENT_CANCELING,
        PAYMENT_FAILED,
        SEARCH_COURIER,
        COURIER_TO_CLIENT,
        COURIER_TO_OPS,
        FINISHED
    }
}
