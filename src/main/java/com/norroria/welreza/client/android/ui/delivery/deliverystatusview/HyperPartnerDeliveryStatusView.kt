/*
 * Shows a delivery's progress as a row of step icons, a title, a hint, a payment block and one
 * primary action button, all filled from a DeliveryStatusViewModel. setViewModel is the entry
 * point. In the three payment states it hands the layout to setupPayment, which copies the view
 * model's payment fields. In every other state it picks title and hint resources by state, chooses
 * the button and hides the payment widgets. In the two return-to-office states the hint can become
 * a clickable subtitle that calls the listener given to setOnSubtitleLinkClickListener.
 */
package com.norroria.welreza.client.android.ui.delivery.deliverystatusview

import android.content.Context
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.util.AttributeSet
import android.view.View
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.BaseDeliveryStatusView.State
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.ChangingPayMethodDeliveryStatusView
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.DeliveryStatusViewModel
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.StatusStep
import ru.welreza.android.utils.extensions.applyClickableSpans
import ru.welreza.android.utils.extensions.createClickableSpan
import ru.welreza.android.utils.extensions.getColorCompat

/**
 * Вью для отображения статусов Экомы гипер
 */
class HyperPartnerDeliveryStatusView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ChangingPayMethodDeliveryStatusView(context, attrs, defStyleAttr) {

    /**
     * Held as an interface object so the subtitle click lambda can read it when the click happens;
     * a listener set after the subtitle was built still receives the click.
     */
    private var onSubtitleLinkClickListener: OnSubtitleLinkClickListener? = null
    /**
     * Passed by value to updatePrimaryActionButton when setViewModel runs, so it must be assigned
     * before the view model that shows the call-courier button is applied.
     */
    var callCourierClickListener: View.OnClickListener? = null

    /**
     * Five steps in display order, with the payment step at index 0, which getIconsForState relies
     * on. Steps without completeIconResId or animateIconResId fall back to whatever StatusStep
     * defaults to. The courier-with-parcel step reuses its static drawable as the complete icon
     * and adds a Lottie animation.
     */
    override val statusStepIconList = listOf(
        StatusStep(
            staticIconResId = R.drawable.ic24_finance_payment,
            completeIconResId = R.drawable.ic24_finance_payment_done,
            iconDeliveryState = State.PAYMENT_BEGIN
        ),
        StatusStep(
            staticIconResId = R.drawable.ic24_postal_box_default,
            completeIconResId = R.drawable.ic24_postal_box_done,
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
     * statusStepIconList is declared above this block, so its value is already assigned when
     * initViews runs; moving the block higher would run initViews before that assignment.
     */
    init {
        initViews()
    }

    /**
     * Starts from the base class result, then, only for the two early payment states, runs
     * applyStepTransition between them and swaps the icon at index 0. For PAYMENT_PROCESS it shows
     * the in-process payment icon, and for PAYMENT_BEGIN it restores the plain one. Every other
     * state returns the base list untouched, because return@also only leaves the lambda.
     */
    override fun getIconsForState(
        baseIconList: MutableList<StatusStep>,
        newDeliveryState: State
    ): MutableList<StatusStep> {
        return super.getIconsForState(
            baseIconList,
            newDeliveryState
        ).also {
            when (newDeliveryState) {
                State.PAYMENT_BEGIN -> {
                    applyStepTransition(
                        inList = it,
                        from = State.PAYMENT_PROCESS,
                        to = State.PAYMENT_BEGIN
                    ).let {
                        it[0] = it[0].copy(staticIconResId = R.drawable.ic24_finance_payment)
                    }
                }
                State.PAYMENT_PROCESS -> {
                    applyStepTransition(
                        inList = it,
                        from = State.PAYMENT_BEGIN,
                        to = State.PAYMENT_PROCESS
                    ).let {
                        it[0] = it[0].copy(staticIconResId = R.drawable.ic24_finance_payment_process)
                    }
                }
                else -> return@also
            }
        }
    }

    /**
     * The base setViewModel runs first, so everything below overrides what it set.
     */
    override fun setViewModel(deliveryStatusVm: DeliveryStatusViewModel) {

        super.setViewModel(deliveryStatusVm)

        // PAYMENT_PROCESSED is grouped with the payment states here even though the hint mapping
        // has no text for it; its title and subtitle come straight from the view model payloads.
        if (deliveryStatusVm.state in
            listOf(
                State.PAYMENT_BEGIN,
                State.PAYMENT_PROCESS,
                State.PAYMENT_PROCESSED
            )
        ) setupPayment(deliveryStatusVm)
        else {
            // The when is used as a value, so it must cover every State; adding a state breaks
            // compilation until it is mapped here. The payment states listed below cannot reach
            // this branch and exist only to keep it exhaustive.
            val statusTitleRes: Int? = when (deliveryStatusVm.state) {

                State.SEARCH_COURIER ->
                    R.string.delivery_status_common_shipment_prepare
                State.COURIER_TO_PARCEL ->
                    R.string.combined_delivery_hyper_partner_status_courier_to_ops
                State.RETURN_TO_OPS ->
                    R.string.combined_delivery_hyper_partner_status_return_to_ops
                State.COURIER_WITH_PARCEL ->
                    R.string.combined_delivery_hyper_partner_status_in_progress
                State.RETURNED_TO_OPS ->
                    if (deliveryStatusVm.isReturnToSender)
                        R.string.ekom_delivery_hyper_partner_status_returned_to_ops
                    else R.string.combined_delivery_hyper_partner_status_returned_to_ops
                State.DONE ->
                    R.string.delivery_status_common_done

                State.PAYMENT_PROCESSED, State.PAYMENT_BEGIN, State.PAYMENT_PROCESS,
                State.COURIER_ARRIVED_AT_PLACE, State.COURIER_WAIT_APPROVE,
                State.UNKNOWN ->
                    null
            }

            // A null resource clears the title, as happens for the arrived, wait-approve and
            // unknown states.
            setStatusTitle(statusTitleRes?.let { resources.getString(it) })
            applyStatusHint(
                state = deliveryStatusVm.state,
                deliveryAddress = deliveryStatusVm.deliveryAddress,
                isReturnToSender = deliveryStatusVm.isReturnToSender
            )

            setPrimaryActionButton(deliveryStatusVm)

            // Payment widgets are hidden and subtitle2 is cleared so nothing left over from an
            // earlier payment state stays on screen.
            updatePaymentInfo(visible = false)
            setPayButtonVisible(false)
            updatePaymentMethod(
                visible = false,
                paymentMethod = null,
                isAllPaymentMethodsShow = false
            )
            updateSubtitle2(text = null)
        }
    }

    /**
     * Unlike the non-payment branch, the title and subtitle are taken as ready-made payloads from
     * the view model rather than resolved from string resources.
     */
    private fun setupPayment(deliveryStatusVm: DeliveryStatusViewModel) {

        updatePaymentInfo(
            deliveryStatusVm.isPaymentInfoVisible,
            deliveryStatusVm.costIconRes,
            deliveryStatusVm.costTitle,
            deliveryStatusVm.costAmount
        )
        setPayButtonVisible(deliveryStatusVm.isPaymentButtonVisible)
        setAgreementVisible(deliveryStatusVm.isAgreementVisible)
        updatePaymentMethod(
            deliveryStatusVm.isPaymentMethodVisible,
            deliveryStatusVm.selectedPaymentMethod,
            deliveryStatusVm.isPaymentMethodEndDrawableVisible
        )

        // isWaitPay is compared with true, so null picks the plain cancel label; the button is
        // shown only while isCanCanceled holds.
        updatePrimaryActionButton(
            backgroundRes = R.drawable.button_flamingo,
            textRes = if (deliveryStatusVm.isWaitPay == true)
                R.string.combined_delivery_cancel_pay
            else R.string.combined_delivery_cancel,
            textColorRes = R.color.common_cabernet,
            onClickListener = cancelDeliveryClickListener,
            visible = deliveryStatusVm.isCanCanceled
        )

        updateSubtitle2(
            text = deliveryStatusVm.subtitle2Payload,
            textColorRes = deliveryStatusVm.subtitle2ColorRes
        )
        setStatusTitle(deliveryStatusVm.titlePayload)
        setStatusSubtitle(deliveryStatusVm.subtitlePayload)
    }

    /**
     * The button kind is resolved first, and each kind maps to one full set of background, label,
     * colour and listener.
     */
    private fun setPrimaryActionButton(deliveryStatusVm: DeliveryStatusViewModel) {

        when (deliveryStatusVm.resolveButtonActionType()) {
            ButtonActionType.CANCEL_DELIVERY -> updatePrimaryActionButton(
                backgroundRes = R.drawable.button_flamingo,
                textRes = R.string.combined_delivery_cancel,
                textColorRes = R.color.common_cabernet,
                onClickListener = cancelDeliveryClickListener,
                visible = true,
                startIconVisible = false
            )

            ButtonActionType.CALL_COURIER -> updatePrimaryActionButton(
                backgroundRes = R.drawable.button_citron,
                textRes = R.string.combined_delivery_courier_call,
                textColorRes = R.color.constant_cotton,
                onClickListener = callCourierClickListener,
                visible = true,
                startIconVisible = true
            )

            // The fallback passes no listener or visibility, so those take the defaults of
            // updatePrimaryActionButton.
            ButtonActionType.NONE -> updatePrimaryActionButton(
                backgroundRes = R.drawable.button_red,
                textRes = R.string.error_main_unknown_error_title,
                textColorRes = R.color.constant_cotton
            )
        }
    }

    /**
     * Cancellation wins over calling the courier. For example, isCanCanceled false, a non-null
     * executorPhone and COURIER_WITH_PARCEL give CALL_COURIER, while the same data in
     * COURIER_TO_PARCEL gives NONE.
     */
    private fun DeliveryStatusViewModel.resolveButtonActionType(): ButtonActionType =
        when {
            isCanCanceled -> ButtonActionType.CANCEL_DELIVERY
            !isCanCanceled && executorPhone != null &&
                state == State.COURIER_WITH_PARCEL ->
                ButtonActionType.CALL_COURIER
            else -> ButtonActionType.NONE
        }

    /**
     * Outside the two return states, or when there is no hint, the text is set as a plain
     * subtitle. Otherwise the text goes through applyClickableSpans with a span whose click
     * reaches the subtitle listener.
     */
    private fun applyStatusHint(
        state: State,
        deliveryAddress: String?,
        isReturnToSender: Boolean
    ) {
        val hint = getStatusHintText(
            state = state,
            deliveryAddress = deliveryAddress,
            isReturnToSender = isReturnToSender
        )

        if (
            hint == null ||
            (
                state != State.RETURN_TO_OPS &&
                    state != State.RETURNED_TO_OPS
                )
        ) {
            setStatusSubtitle(hint)
            return
        }

        // The colour is read through the view's own context, because inside apply the bare name
        // would refer to the subtitle view.
        binding.statusSubtitle.apply {
            text = applyClickableSpans(
                SpannedString(hint),
                createClickableSpan(
                    { onSubtitleLinkClickListener?.onSubtitleLinkClick() },
                    this@HyperPartnerDeliveryStatusView.context.resources.getColorCompat(R.color.common_xenon)
                )
            )
        }
    }

    /**
     * Returns null when the state has no hint. It returns a plain string unless the state is one
     * of the two return states, isReturnToSender is false and an address is present. Only in that
     * case is the result a SpannableString carrying an annotation over the address.
     */
    private fun getStatusHintText(
        state: State,
        deliveryAddress: String?,
        isReturnToSender: Boolean
    ): CharSequence? {
        val statusHintRes: Int? = when (state) {
            State.PAYMENT_PROCESS,
            State.PAYMENT_BEGIN ->
                R.string.delivery_status_common_payment_process_hint
            State.SEARCH_COURIER ->
                R.string.delivery_status_common_shipment_prepare_hint
            State.COURIER_TO_PARCEL ->
                R.string.combined_delivery_hyper_partner_status_courier_to_ops_hint
            State.COURIER_WITH_PARCEL ->
                R.string.combined_delivery_hyper_partner_status_in_progress_hint
            State.RETURN_TO_OPS,
            State.RETURNED_TO_OPS ->
                if (isReturnToSender) {
                    R.string.ekom_delivery_hyper_partner_status_return_to_ops_hint
                } else {
                    R.string.combined_delivery_hyper_partner_status_return_to_ops_hint
                }
            State.DONE ->
                R.string.delivery_status_common_done_hint
            State.PAYMENT_PROCESSED,
            State.UNKNOWN,
            State.COURIER_ARRIVED_AT_PLACE,
            State.COURIER_WAIT_APPROVE ->
                null
        }

        // A null address becomes empty, which sends the code down the plain-string path below.
        val clickableTextPart = deliveryAddress.orEmpty()

        // For example, RETURN_TO_OPS with isReturnToSender false and a null address lands here and
        // formats the hint with an empty string, while the same state with an address skips to the
        // spanned branch.
        if (isReturnToSender || clickableTextPart.isEmpty() || (
                state != State.RETURN_TO_OPS &&
                    state != State.RETURNED_TO_OPS
                )
        ) {
            return statusHintRes?.let {
                // Only the return hint without the sender flag takes the address as a format argument
                if (isReturnToSender || (state != State.RETURN_TO_OPS && state != State.RETURNED_TO_OPS)) {
                    resources.getString(it)
                } else {
                    resources.getString(it, clickableTextPart)
                }
            }
        }

        // Only reached for a return state, no sender flag and a non-empty address.
        return statusHintRes?.let {
            val statusHintText = resources.getString(it, clickableTextPart)

            SpannableString.valueOf(statusHintText).apply {
                // The annotation runs from the first occurrence of the address to the end of the
                // formatted text, so any characters after the address inside the string resource
                // are marked too.
                setSpan(
                    Annotation("font", "clickableText"),
                    statusHintText.indexOf(clickableTextPart),
                    statusHintText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * Outcomes of resolveButtonActionType, each mapped to one button setup in
     * setPrimaryActionButton.
     */
    private enum class ButtonActionType {
        CALL_COURIER,
        CANCEL_DELIVERY,
        NONE;
    }

    /**
     * Replaces the base class ignoreSteps with either the three payment states or an empty set;
     * calling it again with false clears any earlier choice.
     */
    fun setPaymentStepsIgnored(isIgnored: Boolean) {
        ignoreSteps = if (isIgnored) {
            setOf(
                State.PAYMENT_BEGIN, State.PAYMENT_PROCESS, State.PAYMENT_PROCESSED
            )
        } else {
            emptySet()
        }
    }

    /**
     * Wraps the lambda in OnSubtitleLinkClickListener and replaces any previous listener.
     */
    fun setOnSubtitleLinkClickListener(onSubtitleLinkClick: () -> Unit) {
        onSubtitleLinkClickListener =
            object : OnSubtitleLinkClickListener {
                override fun onSubtitleLinkClick() = onSubtitleLinkClick.invoke()
            }
    }

    interface OnSubtitleLinkClickListener {
        fun onSubtitleLinkClick()
    }
}
