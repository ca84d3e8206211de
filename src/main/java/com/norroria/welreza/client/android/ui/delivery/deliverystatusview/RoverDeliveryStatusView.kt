/*
 * Renders the status card for a rover delivery. setViewModel maps the model's State to a title and
 * subtitle, picks the primary button (cancel, open hatch or a placeholder) and decides whether the
 * find-on-map and call-support rows are shown. The public listener properties are read when
 * setViewModel or showCodeConfirmation runs, so assigning one later takes effect only on the next
 * call. showCodeConfirmation and setProgress share the code input, its resend button and two
 * spinners, swapping visibility between them. offloadData holds the current code length and
 * callback, and the text watcher reads it to submit a code once enough digits are typed.
 */
package com.norroria.welreza.client.android.ui.delivery.deliverystatusview

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.DeliveryStatusViewRoverBinding
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.BaseDeliveryStatusView
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.BaseDeliveryStatusView.State
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.DeliveryStatusViewModel
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.StatusStep
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.extensions.isVisible
import ru.welreza.android.utils.extensions.makeGone
import ru.welreza.android.utils.extensions.makeInvisible
import ru.welreza.android.utils.extensions.makeVisible
import ru.welreza.android.utils.extensions.setTextColorRes
import ru.welreza.android.utils.extensions.setVisibleOrGone
import ru.welreza.entities.ti.DeliveryType

class RoverDeliveryStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseDeliveryStatusView(context, attrs, defStyleAttr) {


    /**
     * Inflated with attachToParent set to true, so the rover layout becomes a child of this view
     * and backs the base class's binding.
     */
    override val binding = DeliveryStatusViewRoverBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    var cancelDeliveryClickListener: OnClickListener? = null
    var openARoverCapClickListener: OnClickListener? = null
    var findRoverOnMapClickListener: OnClickListener? = null
    var callSupportClickListener: OnClickListener? = null
    var sendCodeAgainClickListener: OnClickListener? = null
    var subtitleLinkClickListener: (() -> Unit)? = null
    /**
     * When true, the find-on-map action is hidden in every state; the flag is applied on the next
     * setViewModel call.
     */
    var forceHideSecondaryActionButton: Boolean = false

    /**
     * Four progress steps, each keyed to the state at which it applies; only the SEARCH_COURIER
     * step has a separate completed icon.
     */
    override val statusStepIconList: List<StatusStep> = listOf(
        StatusStep(
            staticIconResId = R.drawable.ic24_finance_payment,
            iconDeliveryState = State.PAYMENT_BEGIN
        ),
        StatusStep(
            staticIconResId = R.drawable.ic24_postal_box_default,
            completeIconResId = R.drawable.ic24_postal_box_done,
            iconDeliveryState = State.SEARCH_COURIER
        ),
        StatusStep(
            staticIconResId = R.drawable.deprecated_ic24_postal_rover,
            iconDeliveryState = State.COURIER_WITH_PARCEL
        ),
        StatusStep(
            staticIconResId = R.drawable.ic24_map_pin_bubble_default,
            iconDeliveryState = State.COURIER_ARRIVED_AT_PLACE
        )
    )

    /**
     * Stays null until the first showCodeConfirmation call; its codeLength decides whether the
     * input must be set up again.
     */
    private var offloadData: OffloadData? = null

    init {
        // Kotlin runs initializers in declaration order, so binding and statusStepIconList are
        // already set here, but textChangeListener further down is not yet assigned.
        initViews()
    }

    /**
     * Covers every State. It returns null for RETURNED_TO_OPS and UNKNOWN, and a null courierName
     * is formatted as an empty string.
     */
    private fun getStatusText(
        state: State,
        courierName: String?
    ): String? {
        return when (state) {
            State.COURIER_WAIT_APPROVE -> {
                resources.getString(R.string.combined_delivery_rover_status_wait_approve)
            }
            State.PAYMENT_BEGIN,
            State.PAYMENT_PROCESS -> {
                resources.getString(R.string.delivery_status_common_payment_process)
            }
            State.PAYMENT_PROCESSED -> {
                resources.getString(R.string.delivery_status_common_payment_processed)
            }
            State.SEARCH_COURIER -> {
                resources.getString(R.string.delivery_status_common_shipment_prepare)
            }

            State.COURIER_TO_PARCEL ->
                resources.getString(R.string.combined_delivery_hyper_partner_status_courier_to_ops)

            State.COURIER_WITH_PARCEL ->
                resources.getString(R.string.combined_delivery_rover_status_courier_with_parcel, courierName ?: "")

            State.COURIER_ARRIVED_AT_PLACE ->
                resources.getString(R.string.combined_delivery_rover_status_arrived_at_place, courierName ?: "")

            State.RETURN_TO_OPS ->
                resources.getString(R.string.combined_delivery_rover_status_return_to_ops)

            State.RETURNED_TO_OPS ->
                null

            State.DONE ->
                resources.getString(R.string.combined_delivery_rover_status_done)

            State.UNKNOWN -> null
        }
    }


    private enum class ButtonActionType {
        CANCEL_DELIVERY,
        OPEN_A_ROVER_CAP,
        NONE
    }

    /**
     * Branch order matters: if isCanCanceled is true, cancel wins even when the rover has arrived
     * and the hatch could open. OPEN_A_ROVER_CAP needs all three conditions: canOpenHatch, ROVER
     * type and COURIER_ARRIVED_AT_PLACE.
     */
    private fun resolveButtonActionType(viewModel: DeliveryStatusViewModel): ButtonActionType {
        return when {
            viewModel.isCanCanceled -> {
                ButtonActionType.CANCEL_DELIVERY
            }
            viewModel.canOpenHatch && viewModel.deliveryType == DeliveryType.ROVER &&
                    viewModel.state == State.COURIER_ARRIVED_AT_PLACE -> {
                ButtonActionType.OPEN_A_ROVER_CAP
            }
            else -> {
                ButtonActionType.NONE
            }
        }
    }

    private fun setPrimaryActionButton(viewModel: DeliveryStatusViewModel) {
        val buttonActionType = resolveButtonActionType(viewModel)
        // False only for NONE, so the two real actions are always passed visible = true.
        val enabled = buttonActionType != ButtonActionType.NONE
        when (buttonActionType) {
            ButtonActionType.CANCEL_DELIVERY -> {
                updatePrimaryActionButton(
                    R.drawable.button_flamingo,
                    R.string.combined_delivery_cancel,
                    R.color.common_cabernet,
                    cancelDeliveryClickListener,
                    visible = enabled
                )
            }
            ButtonActionType.OPEN_A_ROVER_CAP -> {
                updatePrimaryActionButton(
                    R.drawable.button_blue,
                    R.string.combined_delivery_rover_open_cap,
                    R.color.constant_cotton,
                    openARoverCapClickListener,
                    visible = enabled
                )
            }
            // No listener or visibility is passed here, so this call relies on the defaults of
            // updatePrimaryActionButton for the placeholder button.
            ButtonActionType.NONE -> {
                updatePrimaryActionButton(
                    R.drawable.button_red,
                    R.string.error_main_unknown_error_title,
                    R.color.constant_cotton
                )
            }
        }
    }

    override fun getIconsForState(
        baseIconList: MutableList<StatusStep>,
        newDeliveryState: State
    ): MutableList<StatusStep> {
        // The base list is built first. No step in statusStepIconList is keyed to
        // COURIER_WAIT_APPROVE, so for that state the arrived-at-place step is moved on to it.
        val stepList = super.getIconsForState(baseIconList, newDeliveryState)

        when (newDeliveryState) {
            State.COURIER_WAIT_APPROVE -> applyStepTransition(
                stepList,
                State.COURIER_ARRIVED_AT_PLACE,
                State.COURIER_WAIT_APPROVE
            )
            else -> { }
        }

        return  stepList
    }

    /**
     * Safe to call repeatedly as the code state changes: the button, resend label and error are
     * refreshed every time, but the input is set up again only when the code length changes.
     */
    fun showCodeConfirmation(
        codeLength: Int,
        codeConfirmationListener: (String) -> Unit,
        codeErrorMessageId: Int?,
        progressMessage: String?
    ) {
        if (!binding.progressBar.isVisible) {  //Если сейчас не крутится progressBar
            // While the spinner covers the input, the input is left hidden. setProgress(false)
            // shows it again when it hides the spinner.
            binding.approveCodeInput.setVisibleOrGone(true)
        }
        binding.cellDeliveryCodeTimerButton.setVisibleOrGone(true)
        with(binding.cellDeliveryCodeTimerButton) {
            // A progress message turns the button into a grey label with no click handler. Without
            // one, it becomes the resend link bound to sendCodeAgainClickListener.
            if (progressMessage != null) {
                text = progressMessage
                setTextColorRes(R.color.grayscale_stone)
                setOnClickListener(null)
            } else {
                setText(R.string.combined_delivery_rover_resend_code)
                setTextColorRes(R.color.common_xenon)
                setOnClickListener(sendCodeAgainClickListener)
            }
        }

        // On the first call offloadData is null, so null != codeLength and setup runs. A later
        // call with the same length keeps the callback captured here.
        if (offloadData?.codeLength != codeLength) {
            offloadData = OffloadData(codeLength, codeConfirmationListener)
            binding.approveCodeInput.setMaxLength(codeLength)

            val inputView = binding.approveCodeInput.inputView
            inputView.setOnEditorActionListener { view, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The Done key submits whatever has been typed, even if it is shorter than
                    // codeLength. The text watcher only submits at the exact length.
                    val textCode = view.text.toString()
                    codeConfirmationListener.invoke(textCode)
                    // Clearing the text fires the watcher with length 0, which never matches a
                    // positive codeLength, so this does not submit a second time.
                    view.text = ""
                    AppUtils.hideKeyboard(inputView)
                    true
                } else {
                    false
                }
            }

            // Removing before adding keeps exactly one watcher registered, no matter how many
            // times the code length changes.
            inputView.removeTextChangedListener(textChangeListener)
            inputView.addTextChangedListener(textChangeListener)
            inputView.inputType = InputType.TYPE_CLASS_PHONE
            // Together with the phone input type, this limits entry to the ten digits.
            inputView.keyListener = DigitsKeyListener.getInstance("1234567890")
            inputView.imeOptions = EditorInfo.IME_ACTION_DONE
            AppUtils.showKeyboard(inputView)
        }

        binding.approveCodeInput.apply {
            // An error is shown only while the field is empty, so a partly typed code is not
            // flagged. Otherwise any previous error is cleared with an empty string.
            if (codeErrorMessageId != null && binding.approveCodeInput.inputView.length() == 0) {
                setErrorText(codeErrorMessageId)
                setAutoErrorReset(true)
            } else {
                setErrorText("")
            }
        }
    }

    fun hideApproveCodeViews() {
        binding.approveCodeInput.makeGone()
        binding.cellDeliveryCodeTimerButton.makeGone()
    }

    /**
     * Submits automatically when the length equals codeLength. For example, with codeLength 4,
     * typing the fourth digit of "1234" calls the callback with "1234", then clears the field and
     * hides the keyboard.
     */
    private val textChangeListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val getOffloadText = offloadData
            // A null or non-positive codeLength turns auto-submit off completely.
            if ((getOffloadText?.codeLength ?: 0) > 0) {
                if (getOffloadText?.codeLength == s?.length) {
                    getOffloadText?.codeConfirmationListener?.invoke(s.toString())
                    binding.approveCodeInput.inputView.apply {
                        // Clearing here re-enters onTextChanged with length 0. That does not match
                        // codeLength, so the callback is not called again.
                        setText("")
                        AppUtils.hideKeyboard(this)
                    }
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    /**
     * If the code input is visible, showing progress swaps it for the large spinner; otherwise the
     * spinner replaces the button text. Hiding restores whichever spinner is visible, so it does
     * not need to know which one was used.
     */
    fun setProgress(show: Boolean) {
        if (show) {
            if (binding.approveCodeInput.isVisible) {
                binding.approveCodeInput.makeInvisible()
                binding.progressBar.makeVisible()
            } else {
                binding.primaryActionText.makeGone()
                binding.progressBarOnButton.makeVisible()
            }
        } else {
            if (binding.progressBarOnButton.isVisible) {
                binding.primaryActionText.makeVisible()
                binding.progressBarOnButton.makeGone()
            }
            if (binding.progressBar.isVisible) {
                binding.approveCodeInput.makeVisible()
                binding.progressBar.makeGone()
            }
        }
    }

    override fun setViewModel(deliveryStatusVm: DeliveryStatusViewModel) {
        // Base handling runs first. Everything below then overrides the title, subtitle and
        // actions for the rover delivery.
        super.setViewModel(deliveryStatusVm)
        setStatusTitle(
            getStatusText(
                deliveryStatusVm.state,
                deliveryStatusVm.courierName
            )
        )
        val canOpenHatch = deliveryStatusVm.canOpenHatch
        val subtitleContent = when (deliveryStatusVm.state) {
            State.COURIER_WAIT_APPROVE ->
                resources.getString(R.string.combined_delivery_rover_status_wait_approve_hint)

            State.PAYMENT_BEGIN,
            State.PAYMENT_PROCESS -> {
                resources.getString(R.string.delivery_status_common_payment_process_hint)
            }
            State.PAYMENT_PROCESSED -> {
                resources.getString(
                    R.string.delivery_status_common_payment_processed_hint,
                    deliveryStatusVm.subtitlePayload ?: ""
                )
            }
            State.SEARCH_COURIER -> {
                resources.getString(R.string.combined_delivery_rover_status_shipment_prepare_hint)
            }

            State.COURIER_TO_PARCEL ->
                resources.getString(R.string.combined_delivery_hyper_partner_status_courier_to_ops_hint)

            // With no payload, a "will be soon" hint is used instead of a format string that would
            // get an empty argument.
            State.COURIER_WITH_PARCEL ->
                if (deliveryStatusVm.subtitlePayload.isNullOrEmpty()) {
                    resources.getString(R.string.combined_delivery_rover_status_courier_with_parcel_hint_will_be_soon)
                } else {
                    resources.getString(
                        R.string.combined_delivery_rover_status_courier_with_parcel_hint,
                        deliveryStatusVm.subtitlePayload
                    )
                }

            // The payload is shown only if the hatch can be opened. Otherwise the anonymous hint
            // is used even when a payload is present.
            State.COURIER_ARRIVED_AT_PLACE ->
                if (canOpenHatch && deliveryStatusVm.subtitlePayload.isNullOrEmpty().not()) {
                    resources.getString(
                        R.string.combined_delivery_rover_status_arrived_at_place_hint,
                        deliveryStatusVm.subtitlePayload
                    )
                } else {
                    resources.getString(R.string.combined_delivery_rover_status_arrived_at_place_anonymous_hint)
                }

            // Both return states share one hint, formatted with an empty argument.
            State.RETURN_TO_OPS,
            State.RETURNED_TO_OPS ->
                resources.getString(R.string.combined_delivery_hyper_partner_status_return_to_ops_hint, "")

            State.DONE ->
                resources.getString(R.string.combined_delivery_rover_status_done_hint)

            State.UNKNOWN -> null
        }
        setStatusSubtitle(subtitleContent)
        setPrimaryActionButton(deliveryStatusVm)

        // Visible only if it is not force-hidden, the delivery is a ROVER delivery, and the state
        // is one of the three courier states in which the rover is on its way or has arrived.
        fun getSecondaryActionButtonVisibility() =
            !forceHideSecondaryActionButton
                    && deliveryStatusVm.deliveryType == DeliveryType.ROVER && when (deliveryStatusVm.state) {
                State.COURIER_WITH_PARCEL,
                State.COURIER_ARRIVED_AT_PLACE,
                State.COURIER_WAIT_APPROVE -> true
                else -> false
            }

        setSecondaryAction(
            R.string.combined_delivery_rover_find_on_map,
            findRoverOnMapClickListener,
            getSecondaryActionButtonVisibility()
        )

        // The title is replaced only when a number is present; otherwise the row keeps its
        // previous title. The click listener is bound again on every call.
        deliveryStatusVm.supportPhoneNumber?.let {
            binding.cellCallToSupport.setTitle(it)
        }
        binding.cellCallToSupport.setOnClickListener(callSupportClickListener)
        // Needs all of these: a registered user, a support number, ROVER type, and an arrived,
        // wait-approve or done state.
        fun getSupportButtonVisibility(): Boolean {
            return deliveryStatusVm.isRegisteredUser && deliveryStatusVm.supportPhoneNumber != null &&
                    deliveryStatusVm.deliveryType == DeliveryType.ROVER && when (deliveryStatusVm.state) {
                State.COURIER_ARRIVED_AT_PLACE,
                State.COURIER_WAIT_APPROVE,
                State.DONE -> true
                else -> false
            }
        }
        binding.cellCallToSupport.setVisibleOrGone(getSupportButtonVisibility())
    }

    /**
     * Built only in showCodeConfirmation with a non-null length. The text watcher still treats a
     * null length as 0, which turns auto-submit off.
     */
    data class OffloadData(
        val codeLength: Int?,
        val codeConfirmationListener: (String) -> Unit,
    )
}
