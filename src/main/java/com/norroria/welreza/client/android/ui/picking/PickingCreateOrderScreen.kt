/*
 * Collects a pickup address, contact hints, four text inputs, an agreement checkbox and a payment
 * method for the parcel identified by the barcode argument, then sends the user to online payment.
 * Arguments from createContract are read lazily. The Dagger component injects the navigator and
 * supplies the presentation model, which gets the barcode before it is returned.
 * bindPresentationModel wires model states to views and model commands to navigation: the order
 * command starts the payment activity and the address command starts address suggestion. Both
 * results come back through onActivityResult, keyed by the two request codes, and are fed back
 * into the model.
 */
package com.norroria.welreza.client.android.ui.picking

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.view.children

import com.jakewharton.rxbinding3.view.clicks
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.FragmentPickingCreateOrderBinding
import com.norroria.welreza.client.android.ui.base.LeafScreen
import com.norroria.welreza.client.android.ui.base.ScreenContract
import com.norroria.welreza.client.android.ui.delivery.PaymentButtonData
import com.norroria.welreza.client.android.ui.sendpackage.pay.PayOnlineSendPackageActivity
import com.norroria.welreza.client.android.ui.sendpackage.pay.PaymentMethodChoiceAdapter
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.FullPaymentMethod
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.payments_methods.OnSelectPaymentMethodListener
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.payments_methods.PaymentsMethodsPicker

import javax.inject.Inject

import me.soldavio.rxpm.widget.DialogControl

import ru.welreza.android.domain.model.sendpackage.AddressSuggestionResult
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.IntentFactory
import ru.welreza.android.utils.extensions.getColorStateList
import ru.welreza.android.utils.extensions.nullIfEmpty
import ru.welreza.android.utils.extensions.setClickableCallback
import ru.welreza.entities.sendpackage.PaymentMethod
import ru.welreza.entities.ti.TariffOrder

class PickingCreateOrderScreen :
    LeafScreen<PickingCreateOrderScreenPM, FragmentPickingCreateOrderBinding>(),
    OnSelectPaymentMethodListener {

    @Inject
    lateinit var pickingNavigator: PickingNavigator
    /**
     * Built on first access; onCreate uses it for injection and createPresentationModel reuses the
     * same instance to obtain the model.
     */
    private val component: PickingComponent by lazy { createComponent() }
    /**
     * Read from the arguments on first access; a missing ARG_BARCODE makes requireNotNull throw
     * IllegalArgumentException.
     */
    private val barcode: String by lazy { readBarcode() }
    /**
     * Fallback cost text for the pay button label when the model's formatted cost is empty; also
     * used for the initial label in onViewCreated.
     */
    private val cost: String by lazy { readCost() }
    /**
     * False when ARG_IS_OMS is absent, since Bundle.getBoolean defaults to false.
     */
    private val isOms: Boolean by lazy { readIsOms() }

    /**
     * Serves as the analytics id for every event this screen logs.
     */
    private val titleRes = R.string.ym_location_picking

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestInsetsUpdate()
        // Injection must come before any use of pickingNavigator, which is only touched later by
        // the address command.
        component.inject(this)
        // Logs the open-screen event only on a fresh start, so recreation after a configuration
        // change is not counted as a second open.
        if (savedInstanceState == null) {
            presentationComponent.analyticsManager().logEvent(
                getAnalyticsId(),
                R.string.ym_target_self,
                R.string.ym_id_open_screen,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping the clickable part of the agreement text runs the model's address validation
        // action.
        binding.agreement.setClickableCallback(R.color.common_xenon) {
            runAction(presentationModel.getValidateAddressAction())
        }
        binding.toolbar.setNavigationOnClickListener {
            router.back()
        }

        // The address field is not typed into; a tap asks the model to emit the address command,
        // which opens address suggestion.
        binding.address.inputView.setOnClickListener {
            presentationModel.sendAddressResult()
            trackTarget(R.string.ym_target_picking_select_address)
        }

        // Initial label from the argument cost; bindPaymentButton replaces it once the model's
        // payment state arrives.
        binding.paymentButton.setLabel(
            getString(
                R.string.combined_delivery_pay_online_with_cost,
                cost,
            ),
        )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentPickingCreateOrderBinding {
        return FragmentPickingCreateOrderBinding.inflate(inflater, container, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // ADDRESS_REQUEST_CODE must stay equal to the request code PickingNavigator uses, or
        // address results fall through to super.
        when (requestCode) {
            ADDRESS_REQUEST_CODE -> {
                val addressSuggestionResult = data
                    ?.getSerializableExtra("addressSuggestionResult")
                            as? AddressSuggestionResult
                val address = addressSuggestionResult?.address
                // The address is applied only when the result is OK and the serialized
                // AddressSuggestionResult carries a non-null address; a cancelled or empty result
                // keeps the current address.
                if (address != null && resultCode == Activity.RESULT_OK) {
                    presentationModel.applyAddress(address)
                }
            }
            PAYMENT_REQUEST_CODE -> {
                // A true EXTRA_SHOW_ERROR flag from the payment activity selects the failure
                // dialog; otherwise the model's success handling runs.
                if (data?.getBooleanExtra("EXTRA_SHOW_ERROR", false) == true) {
                    presentationModel.showPaymentFailedDialog()
                } else {
                    presentationModel.handleSuccessPayment()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun createPresentationModel(): PickingCreateOrderScreenPM {
        val pm = component.providePresenter()
        // The barcode is set before the model is handed back to the base screen.
        pm.barcode = barcode
        return pm
    }

    override fun bindPresentationModel(pm: PickingCreateOrderScreenPM) {
        // Drop the horizontal padding of the intercom input's inner view
        val firstChild = binding.intercomComment.children.first()
        firstChild.setPadding(0, firstChild.paddingTop, 0, firstChild.paddingBottom)
        // Payment success closes the flow with RESULT_OK, a received order opens payment, and the
        // agreement URL opens a PDF viewer.
        bindCommand(pm.getPaymentSuccessCommand()) { onConfirmed() }
        bindCommand(pm.getOrderCommand()) { order -> onOrderReceived(order) }
        bindCommand(pm.getAgreementSectionPm().urlCommand) { pdfPath ->
            openPdf(pdfPath)
        }
        bindCommand(pm.getAddressResultCommand()) { address -> openAddressSuggest(address) }
        // The checkbox is two-way bound to the model's agreement check; its change stream is
        // observed separately only for analytics.
        bindCheckControl(pm.getAgreementCheck(), binding.prepareParcelCheckbox.checkedView)
        bindObservable(pm.getAgreementCheck().checkedChanges.observable) { preparing ->
            onAgreementPreparing(preparing)
        }
        bindState(pm.getPickerValidationState()) { validationInfo ->
            if (validationInfo.validForPicker) {
                // A null error text clears the address error once the model reports the address as
                // valid for picking.
                binding.address.setErrorText(null)
            } else {
                binding.address.setErrorText(R.string.service_is_not_available_this_address)
            }
        }
        bindState(pm.getNetworkOnlineState()) { isOnline ->
            setPayButtonEnabled(isOnline)
        }
        bindState(pm.getUserNameState()) { name ->
            setFirstFieldHint(name)
        }
        bindState(pm.getPhoneState()) { phone ->
            setSecondFieldHint(phone)
        }
        bindState(pm.addressState) { address ->
            setAddressText(address)
        }
        bindState(pm.getPaymentButtonState()) { state ->
            bindPaymentButton(state)
        }
        bindState(pm.getProgressState()) { isVisible ->
            setProgressVisible(isVisible)
        }
        bindInputControl(pm.getRegionControl(), binding.entranceComment.inputView)
        bindInputControl(pm.getCityControl(), binding.intercomComment.inputView)
        bindInputControl(pm.getStreetControl(), binding.floorComment.inputView)
        bindInputControl(pm.getHouseControl(), binding.courierComment.inputView)
        // Pay clicks are logged and then passed to the model's describePayClick.
        bindObservable(binding.paymentButton.clicks()) { onPayClicked() }
        // Messages shown through the model's dialog control, including the missing PDF viewer
        // warning from openPdf, are rendered by createErrorDialog.
        bindDialog(pm.getDialogControl()) { message, dc ->
            createErrorDialog(message, dc)
        }
    }

    private fun createComponent(): PickingComponent {
        // Builds this screen's component on top of the shared presentationComponent.
        return DaggerPickingComponent.builder()
            .setComponent(presentationComponent)
            .build()
    }

    private fun trackTarget(targetRes: Int) {
        presentationComponent.analyticsManager().logEvent(
            getAnalyticsId(),
            targetRes,
            R.string.ym_id_tap,
        )
    }

    private fun readBarcode(): String {
        return requireNotNull(requireArguments().getString(ARG_BARCODE)) { "ARG_BARCODE must not be null" }
    }

    private fun readCost(): String {
        return requireNotNull(requireArguments().getString(ARG_COST)) { "ARG_COST must not be null" }
    }

    private fun readIsOms(): Boolean {
        return requireArguments().getBoolean(ARG_IS_OMS)
    }

    override fun getAnalyticsId(): Int {
        return titleRes
    }

    private fun setPayButtonEnabled(isEnabled: Boolean) {
        binding.paymentButton.isEnabled = isEnabled
    }

    private fun setFirstFieldHint(name: String?) {
        binding.name.setHint(name)
    }

    private fun setSecondFieldHint(phone: String) {
        binding.phone.setHint(phone)
    }

    private fun setAddressText(address: String) {
        binding.address.setText(address)
    }

    /**
     * Sets the pay button's label, icon and icon click handling from the model's payment state.
     * With more than one method the icon opens the picker, and a selected PAYONLINE method shows
     * the card's last four digits (visibleDigits 12345678 gives 5678) or the another-card text
     * when no card is attached. A selected method other than PAYONLINE leaves label and icon as
     * they were. With one method or none, the label falls back to the plain pay-online text and
     * the icon listener is removed.
     */
    private fun bindPaymentButton(state: PaymentButtonData) {
        val selectPayment = state.selected
        val twoPayments = state.paymentMethods
        // Uses the argument cost whenever nullIfEmpty yields null for the model's formatted cost.
        val costText = state.formattedCost.nullIfEmpty ?: cost

        if (twoPayments.size > 1) {
            binding.paymentButton.setOnIconClickListener {
                showPaymentMethodPicker(twoPayments, it)
            }
            if (selectPayment?.method == PaymentMethod.PAYONLINE) {
                if (selectPayment.card != null) {
                    binding.paymentButton.setLabel(
                        getString(
                            R.string.pay_with_card_info_with_cost,
                            costText,
                            selectPayment.card.visibleDigits.takeLast(4),
                        ),
                    )
                } else {
                    binding.paymentButton.setLabel(
                        getString(
                            R.string.send_package_pay_method_another_card_with_cost,
                            costText,
                        ),
                    )
                }
                val paymentIcon = selectPayment
                    .paymentIcon(R.color.white_text_button_selector)
                binding.paymentButton.setIconResource(paymentIcon.drawableRes)
                // also runs even when colorRes is null, so setIconTint(null) then clears any
                // earlier tint.
                paymentIcon.colorRes
                    ?.let { binding.paymentButton.getColorStateList(it) }
                    .also { binding.paymentButton.setIconTint(it) }
            }
        } else {
            binding.paymentButton.setLabel(
                getString(
                    R.string.combined_delivery_pay_online_with_cost,
                    costText,
                ),
            )
            binding.paymentButton.setOnIconClickListener(null)
        }
    }

    /**
     * Logs the tap, then shows the payment methods bottom sheet with this fragment as its target;
     * this fragment implements OnSelectPaymentMethodListener.
     */
    private fun showPaymentMethodPicker(twoPayments: List<PaymentMethodChoiceAdapter.PaymentMethodItem>, v: View) {
        presentationComponent.analyticsManager().logEvent(
            getAnalyticsId(),
            R.string.ym_target_button_select_pay_parcel,
            R.string.ym_id_tap,
        )
        val dialog = PaymentsMethodsPicker.create(
            twoPayments,
            false,
            twoPayments.isEmpty(),
        )
        dialog.setTargetFragment(this, 0)
        dialog.show(
            requireFragmentManager(),
            PaymentsMethodsPicker::class.java.simpleName,
        )
    }

    override fun onBackPressed() {
        router.back()
    }

    /**
     * Forwards the chosen method from the bottom sheet into the model's payment method action.
     */
    override fun onPaymentMethodClick(paymentMethod: FullPaymentMethod) {
        presentationModel.getPaymentMethodAction().consumer.accept(paymentMethod)
    }

    private fun setProgressVisible(isVisible: Boolean) = with(binding.progress) {
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun onConfirmed() {
        router.exit(Activity.RESULT_OK)
    }

    private fun onOrderReceived(order: TariffOrder) {
        openPayment(order)
    }

    private fun openPayment(order: TariffOrder) {
        // OMS orders open the payment activity in OMS_PICKING mode and others in PICKING; the
        // outcome returns under PAYMENT_REQUEST_CODE.
        val screenType = if (isOms) {
            PayOnlineSendPackageActivity.ScreenType.OMS_PICKING
        } else {
            PayOnlineSendPackageActivity.ScreenType.PICKING
        }

        PayOnlineSendPackageActivity.createIntent(
            requireActivity(),
            order,
            screenType,
        ).let { startActivityForResult(it, PAYMENT_REQUEST_CODE) }
    }

    /**
     * Opens the PDF only if some installed app can handle the intent; otherwise the warning goes
     * through the model's dialog control, which createErrorDialog renders.
     */
    private fun openPdf(pdfPath: String) {
        val intent = IntentFactory.newOpenPdfLinkIntent(pdfPath)
        if (AppUtils.isIntentAvailable(requireContext(), intent)) {
            startActivity(intent)
        } else {
            presentationModel.getDialogControl().show(
                getString(R.string.warning_no_app_to_open_pdf),
            )
        }
    }

    private fun openAddressSuggest(address: String) {
        pickingNavigator.openAddressSuggest(this, address)
    }

    private fun onAgreementPreparing(preparing: Boolean) {
        // Only the tap is tracked; the checked value itself is not used here.
        trackTarget(R.string.ym_target_picking_agreement_preparing)
    }

    private fun onPayClicked() {
        trackTarget(R.string.ym_target_picking_pay_button)
        presentationModel.describePayClick()
    }

    /**
     * Not cancelable, so the dialog closes only through its button, which reports Unit back to the
     * dialog control.
     */
    private fun createErrorDialog(message: String, dc: DialogControl<String, Unit>): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.clear) { dialog, which -> onDialogClear(dc, dialog, which) }.create()
    }

    private fun onDialogClear(dc: DialogControl<String, Unit>, dialog: DialogInterface, which: Int) {
        dc.sendResult(Unit)
    }

    companion object {
        /**
         * Request codes routed in onActivityResult; 456 must match PickingNavigator's address
         * request code.
         */
        private const val ADDRESS_REQUEST_CODE = 456
        private const val PAYMENT_REQUEST_CODE = 457
        /**
         * Argument keys written by createContract and read by the lazy read functions above.
         */
        private const val ARG_BARCODE = "ARG_BARCODE"
        private const val ARG_COST = "ARG_COST"
        private const val ARG_IS_OMS = "ARG_IS_OMS"

        /**
         * Builds the contract that opens this screen with the barcode, the cost text shown on the
         * pay button and the OMS flag.
         */
        fun createContract(barcode: String, cost: String, isOms: Boolean): ScreenContract {
            val args = Bundle()
            args.putString(ARG_BARCODE, barcode)
            args.putString(ARG_COST, cost)
            args.putBoolean(ARG_IS_OMS, isOms)
            return ScreenContract(PickingCreateOrderScreen::class.java, args)
        }
    }
}
