/*
 * Shows a bottom-sheet dialog where the user picks a payment method, with the list split by
 * whether the sender or the recipient pays. The companion create keeps the item list and the
 * optional recipient-unavailable text in fields and the promo flags in arguments. onCreateDialog
 * reads the flags and, after recreation, restores the list and text from saved state, and
 * createPresentationModel passes them to PaymentsMethodsPm. onBindPresentationModel sends segment
 * taps to the model and renders its state and commands. A picked item or an auth request goes to
 * the first matching listener among target fragment, parent fragment and activity, and then the
 * dialog closes.
 */
package com.norroria.welreza.client.android.ui.shared.view.bottomsheet.payments_methods

import android.app.Dialog
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.DialogPaymentMethodChoiceBinding
import com.norroria.welreza.client.android.ui.sendpackage.pay.PaymentMethodChoiceAdapter
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.FullPaymentMethod
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.PmSupportBottomSheetDialogFragment
import java.io.Serializable
import ru.welreza.android.utils.extensions.setVisibleOrGone
import ru.welreza.mobileapp.widget.Snackbar

class PaymentsMethodsPicker : PmSupportBottomSheetDialogFragment<PaymentsMethodsPm>() {

    /**
     * Inflated on first access and then shared by onCreateDialog and every bind method, so all
     * views touched belong to the one root set as the dialog content.
     */
    private val binding: DialogPaymentMethodChoiceBinding by lazy {
        DialogPaymentMethodChoiceBinding.inflate(layoutInflater)
    }

    /**
     * Comes from create or from saved state; when it is null the model emits a null list, and
     * populateList then dismisses the dialog.
     */
    private var paymentMethods: List<PaymentMethodChoiceAdapter.PaymentMethodItem>? = null
    /**
     * Read from arguments in onCreateDialog and passed to the adapter as showAuthCoupon, and
     * showEmptyPromo as showCoupon.
     */
    private var showLoginForPromo: Boolean = false
    private var showEmptyPromo: Boolean = false
    /**
     * When it is non-null, the model shows the payer selector and sends this text through
     * errorCommand if the recipient side has no methods.
     */
    private var notAvailableRecipientText: String? = null

    private fun showPayerTypeSelector(binding: DialogPaymentMethodChoiceBinding, data: PaymentsMethodsPm.Data) {
        binding.selectPayerSegmentedRadioGroup.isVisible = data.isVisiblePayerTypeSelector
    }

    private fun bindPayBySender(
        binding: DialogPaymentMethodChoiceBinding,
        picker: PaymentsMethodsPicker,
        data: PaymentsMethodsPm.PaymentMethodData
    ) = with(binding) {
        binding.aboutPriceIncreaseBanner.setVisibleOrGone(data.isAboutPriceIncreaseBannerVisible)
        // Checks the segment in code so the radio group matches the shown list, including the
        // first command sent from the model's onCreate without a tap.
        binding.selectPayerSegmentedRadioGroup.check(R.id.payBySender)
        picker.populateList(picker, data.paymentMethods)
    }

    private fun bindPayByRecipient(
        binding: DialogPaymentMethodChoiceBinding,
        picker: PaymentsMethodsPicker,
        data: PaymentsMethodsPm.PaymentMethodData
    ) = with(binding) {
        binding.aboutPriceIncreaseBanner.setVisibleOrGone(data.isAboutPriceIncreaseBannerVisible)
        binding.selectPayerSegmentedRadioGroup.check(R.id.payByRecipient)
        picker.populateList(picker, data.paymentMethods)
    }

    private fun showNotAvailableSnackbar(
        binding: DialogPaymentMethodChoiceBinding,
        picker: PaymentsMethodsPicker,
        message: String
    ) {
        // Disables the group and moves the check back to sender, because the recipient side has
        // nothing to offer; the snackbar is attached to the dialog window's decor view so it shows
        // above the sheet, and nothing is shown if there is no dialog yet.
        binding.selectPayerSegmentedRadioGroup.isEnabled = false
        binding.selectPayerSegmentedRadioGroup.check(R.id.payBySender)
        picker.dialog?.window?.decorView?.let { decorView ->
            Snackbar.makeWithText(decorView, message, Snackbar.Style.DEFAULT)
                .show()
        }
    }

    private fun populateList(
        picker: PaymentsMethodsPicker,
        items: List<PaymentMethodChoiceAdapter.PaymentMethodItem>?
    ) = with(binding) {
        // picker is always this instance at the call sites, so this is the same binding used
        // elsewhere.
        val list = picker.binding.recyclerPaymentMethod
        if (items != null) {
            // A new layout manager and adapter on each call replace the whole list, for example
            // when switching from sender methods to recipient methods.
            list.layoutManager = LinearLayoutManager(picker.requireContext())
            list.adapter = PaymentMethodChoiceAdapter(
                data = items,
                showAuthCoupon = picker.showLoginForPromo,
                showCoupon = picker.showEmptyPromo,
                onSelectItemListener = { fullPaymentMethod ->
                    notifyPaymentMethodSelected(picker, fullPaymentMethod)
                },
                onAuthListener = { notifyAuthRequired(picker) }
            )
        } else {
            // A null list leaves nothing to choose, so the sheet closes instead of showing an
            // empty list.
            picker.dismiss()
        }
    }

    private fun notifyPaymentMethodSelected(
        picker: PaymentsMethodsPicker,
        fullPayment: FullPaymentMethod
    ) {
        // The first candidate that implements the listener wins, checked in this order; if none
        // does, the choice is dropped but the dialog is still dismissed.
        val callback = when {
            picker.targetFragment is OnSelectPaymentMethodListener -> picker.targetFragment as OnSelectPaymentMethodListener
            picker.parentFragment is OnSelectPaymentMethodListener -> picker.parentFragment as OnSelectPaymentMethodListener
            picker.activity is OnSelectPaymentMethodListener -> picker.activity as OnSelectPaymentMethodListener
            else -> null
        }
        // targetRequestCode lets a listener that opened several pickers tell which request this
        // answer belongs to.
        callback?.onPaymentMethodSelected(fullPayment, picker.targetRequestCode)
        picker.dialog?.dismiss()
    }

    private fun notifyAuthRequired(picker: PaymentsMethodsPicker) {
        // Uses the same lookup order as notifyPaymentMethodSelected, and the dialog closes even if
        // no listener is found.
        val callback = when {
            picker.targetFragment is OnAuthFromPaymentDialogListener -> picker.targetFragment as OnAuthFromPaymentDialogListener
            picker.parentFragment is OnAuthFromPaymentDialogListener -> picker.parentFragment as OnAuthFromPaymentDialogListener
            picker.activity is OnAuthFromPaymentDialogListener -> picker.activity as OnAuthFromPaymentDialogListener
            else -> null
        }
        callback?.onAuthRequested()
        picker.dialog?.dismiss()
    }

    /**
     * Sets click listeners and subscribes to the model's state and commands, so later commands
     * update the same binding.
     */
    override fun onBindPresentationModel(pm: PaymentsMethodsPm) = with(binding) {
        payBySender.setOnClickListener { pm.senderClickAction.consumer.accept(Unit) }
        payByRecipient.setOnClickListener { pm.recipientClickAction.consumer.accept(Unit) }
        pm.dataState.bindTo { showPayerTypeSelector(binding, it) }
        pm.payBySenderCommand.bindTo { bindPayBySender(binding, this@PaymentsMethodsPicker, it) }
        pm.payByRecipientCommand.bindTo { bindPayByRecipient(binding, this@PaymentsMethodsPicker, it) }
        pm.errorCommand.bindTo { showNotAvailableSnackbar(binding, this@PaymentsMethodsPicker, it) }
    }

    override fun createPresentationModel(): PaymentsMethodsPm {
        // Reads the fields set by create or restored in onCreateDialog, so the model sees the same
        // list after recreation.
        return PaymentsMethodsPm(paymentMethods, notAvailableRecipientText)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws when there are no arguments, so instances must be built through
        // create.
        showLoginForPromo = requireArguments().getBoolean(ARG_SHOW_LOGIN_FOR_PROMO)
        showEmptyPromo = requireArguments().getBoolean(ARG_SHOW_EMPTY_PROMO)
        // A recreated fragment does not get the fields that create set directly, so they are
        // restored from the bundle written by onSaveInstanceState.
        if (savedInstanceState != null) {
            paymentMethods =
                savedInstanceState.getSerializable(KEY_SAVE_ITEMS_PAYMENT_METHODS) as List<PaymentMethodChoiceAdapter.PaymentMethodItem>?
            notAvailableRecipientText = savedInstanceState.getString(KEY_NOT_AVAILABLE_RECIPIENT_TEXT)
        }
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setContentView(wrapContentView(binding.root))
        return dialog
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the list and the text for the restore in onCreateDialog; the text is written only
        // when present, and a missing key reads back as null.
        outState.putSerializable(KEY_SAVE_ITEMS_PAYMENT_METHODS, paymentMethods as Serializable)
        notAvailableRecipientText?.let {
            outState.putString(KEY_NOT_AVAILABLE_RECIPIENT_TEXT, it)
        }
        super.onSaveInstanceState(outState)
    }

    companion object {
        private const val ARG_SHOW_LOGIN_FOR_PROMO = "ARG_SHOW_LOGIN_FOR_PROMO"
        private const val ARG_SHOW_EMPTY_PROMO = "ARG_SHOW_EMPTY_PROMO"
        private const val KEY_SAVE_ITEMS_PAYMENT_METHODS = "KEY_SAVE_ITEMS_PAYMENT_METHODS"
        private const val KEY_NOT_AVAILABLE_RECIPIENT_TEXT = "ARG_NOT_AVAILABLE_RECIPIENT_TEXT"

        @JvmStatic
        fun create(
            paymentMethods: List<PaymentMethodChoiceAdapter.PaymentMethodItem>,
            showLoginForPromo: Boolean,
            showEmptyPromo: Boolean,
            notAvailableRecipientText: String? = null
        ): PaymentsMethodsPicker {
            // The list and text live only in this instance's fields, while the flags go into
            // arguments, which the fragment keeps across recreation.
            return PaymentsMethodsPicker().apply {
                this.paymentMethods = paymentMethods
                this.notAvailableRecipientText = notAvailableRecipientText

                arguments = Bundle().apply {
                    putBoolean(ARG_SHOW_LOGIN_FOR_PROMO, showLoginForPromo)
                    putBoolean(ARG_SHOW_EMPTY_PROMO, showEmptyPromo)
                }
            }
        }
    }
}
