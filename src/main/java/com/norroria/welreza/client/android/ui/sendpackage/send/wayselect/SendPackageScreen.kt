/*
 * The fragment runs the send-package form. It renders the presentation model's states into the
 * views: addresses, weight chips, package sizes, delivery ways, services, payment method, banners
 * and the process button. It sends view events back to the model as actions. Navigation starts
 * when the model issues a command; the matching activity is launched with a fixed request code,
 * and onActivityResult routes each successful result back into the model by that code.
 * Bottom-sheet callbacks arrive through the listener interfaces and are routed by the numeric code
 * each sheet was created with; codes not matched here go on to the payment card and SBP
 * connectors.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.wayselect

import android.app.Activity
import android.app.TaskStackBuilder
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.google.android.material.chip.Chip
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.images.DrawableColorRes
import com.norroria.welreza.client.android.databinding.FragmentSendPackageBinding
import com.norroria.welreza.client.android.di.module.ActivityModule
import com.norroria.welreza.client.android.ui.AppActivity
import com.norroria.welreza.client.android.ui.auth.signin.SignInActivity
import com.norroria.welreza.client.android.ui.auth.userprofile.UserProfileActivity
import com.norroria.welreza.client.android.ui.base.ScreenContract
import com.norroria.welreza.client.android.ui.c2cprof.dialog.C2CProfDetailsBottomSheet
import com.norroria.welreza.client.android.ui.c2cprof.onboarding.C2CProfOnboardingScreen
import com.norroria.welreza.client.android.ui.main.MainActivity
import com.norroria.welreza.client.android.ui.main.ToolbarVisibilityController
import com.norroria.welreza.client.android.ui.order_courier.CourierActivity
import com.norroria.welreza.client.android.ui.qr.without.sms.SignInAndFeatureConnectActivity
import com.norroria.welreza.client.android.ui.sendezp.DaggerSendEzpComponent
import com.norroria.welreza.client.android.ui.sendforeign.recipientselect.SendForeignRecipientScreen
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.sendpackage.pay.sbp.SBPSubscriptionPmViewConnector
import com.norroria.welreza.client.android.ui.sendpackage.pay.withoutholding.BindingPaymentCardPmViewConnector
import com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.additional.AdditionalServicesScreen
import com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.address.AddressSuggestScreen
import com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.packagesize.PackageSizeScreen
import com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.weight.WeightSuggestScreen
import com.norroria.welreza.client.android.ui.sendpackage.send.recipientselect.SelectRecipientActivity
import com.norroria.welreza.client.android.ui.sendpackage.send.shipmentwayinfo.ShipmentWayInfoScreen
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsActivity
import ru.welreza.android.domain.model.sendpackage.DeliveryEstimation
import androidx.transition.TransitionListenerAdapter
import com.norroria.welreza.client.android.ui.shared.decoration.HorizontalSpacesItemDecoration
import com.norroria.welreza.client.android.ui.shared.view.IdTextSource
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.alert.BottomSheetDialog
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.alert.BottomSheetDialog.Companion.BottomSheetDialogConfig
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.alert.BottomSheetDialogTemplate
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.payments_methods.OnAuthFromPaymentDialogListener
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.payments_methods.OnSelectPaymentMethodListener
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.payments_methods.PaymentsMethodsPicker
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.scrollToPosition
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Optional
import kotlin.jvm.optionals.getOrNull
import ru.welreza.android.domain.model.sendpackage.AdditionalServicesData
import ru.welreza.android.domain.model.sendpackage.AddressSuggestionResult
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.sendpackage.send.wayselect.Size
import ru.welreza.android.domain.sendpackage.send.wayselect.WeightType
import ru.welreza.android.domain.usecase.delivery.ContactPhonesParser
import ru.welreza.android.logger.Logger
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.extensions.createContactPickIntent
import ru.welreza.android.utils.extensions.formatCurrency
import ru.welreza.core.rx.throttleClicks
import ru.welreza.core.ui.applyInsetsMargins
import ru.welreza.entities.sendpackage.AddressType
import ru.welreza.mobileapp.widget.Snackbar
import ru.welreza.mobileapp.widget.adapterdelegates.ListDelegationAdapter
import ru.welreza.mobileapp.widget.custom.vibrate

/**
 * Implements the payment-picker and bottom-sheet listener interfaces so those dialogs report back
 * here. Every callback carries an Int code, and that code decides whether the model or one of the
 * two connectors receives it.
 */
class SendPackageScreen : Screen<SendPackagePm, FragmentSendPackageBinding>(),
    OnSelectPaymentMethodListener, OnAuthFromPaymentDialogListener,
    BottomSheetDialog.OnBottomSheetDialogMainButtonClickListener,
    BottomSheetDialog.OnBottomSheetDialogSecondaryButtonClickListener,
    BottomSheetDialog.OnBottomSheetDialogCancelListener {

    override fun providePresentationModel(): SendPackagePm = requirePresentationComponent().sendPackagePm()

    override fun getAnalyticsId(): Int = R.string.ym_location_send_package

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSendPackageBinding =
        FragmentSendPackageBinding.inflate(inflater, container, false)

    /**
     * Position, in the delivery way adapter's current list, of the way the model reports as
     * selected. It is readable from outside but set only in bindDeliveryWaySection, where a way
     * missing from the list resets it to 0.
     */
    var selectedWayIndex = 0
        private set

    /**
     * Bounds transition of 200 ms, started each time the selected way changes. When it ends, the
     * list scrolls to selectedWayIndex so the selected card is brought into view. The isResumed
     * check skips the scroll when the transition ends while the fragment is not resumed.
     */
    private val contentBounds: ChangeBounds = ChangeBounds().apply {
        setDuration(200)
        addListener(object : TransitionListenerAdapter() {
            override fun onTransitionEnd(transition: Transition) {
                if (isResumed) {
                    with(binding.deliveryWayList) {
                        scrollToPosition(selectedWayIndex, true)
                    }
                }
            }
        })
    }

    /**
     * Adapters and connectors are built on first use rather than at construction. Their factories
     * read pm, presentationComponent or pm.paymentCardBindingPm as soon as they run.
     */
    private val packageSizeAdapter by lazy { createPackageSizeAdapter() }

    private val deliveryWayAdapter by lazy { createDeliveryWayAdapter() }

    private val paymentCardConnector by lazy { createPaymentCardConnector() }

    private val sbpConnector by lazy { createSbpConnector() }

    private val decimalFormat = DecimalFormat("0.###").apply {
        decimalFormatSymbols = DecimalFormatSymbols.getInstance().apply { decimalSeparator = ',' }
    }

    /**
     * Wires the dialogs and commands that belong to the whole screen first. The per-section
     * binders at the end each handle one block of the form.
     */
    override fun onBindPresentationModel(pm: SendPackagePm) {
        with(binding) {
            // The OK button sends Unit back through the dialog control, so the model learns that
            // the error was acknowledged.
            bindDialog(pm.errorDialog) { message, control ->
                AlertDialog.Builder(requireContext())
                    .setMessage(message)
                    .setPositiveButton(resources.getString(R.string.send_package_error_ok)) { _, _ ->
                        control.sendResult(Unit)
                    }
                    .create()
            }

            // A null listener on the positive button only closes the dialog; no result is sent to
            // the model.
            bindDialog(pm.messageDialog) { data, _ ->
                AlertDialog.Builder(requireContext())
                    .setTitle(data.title)
                    .setMessage(data.message)
                    .setPositiveButton(data.positiveButtonText, null)
                    .create()
            }

            // The process button shows progress while either card binding is being prepared or a
            // tariff request is running. For example, card false and tariff true gives true.
            // combineLatest emits only after both sources have produced a value.
            bindObservable(
                Observable.combineLatest(
                    pm.paymentCardBindingPm.preparingState.observable,
                    pm.tariffLoadingState.observable,
                    BiFunction<Boolean, Boolean, Boolean> { progressBindingCardState, requestTariffProgressState ->
                        progressBindingCardState || requestTariffProgressState
                    }
                )
            ) { isLoading -> setProcessButtonLoading(isLoading) }

            bindCommand(pm.payMethodDialogCommand) { showPaymentMethodsPicker(it) }

            bindState(pm.productPm.selectedFullPaymentMethod) { paymentMethod ->
                renderPaymentMethod(this, pm, paymentMethod)
            }
            // A single flag controls whether the button is enabled and which label and subtitle it
            // shows.
            bindState(pm.allFieldsFilledState) { isButtonActive ->
                updateProcessButtonState(this, isButtonActive)
            }

            // Clicks are throttled so that a burst of taps on the services row submits one action.
            bindAction(servicesView.clicks().throttleClicks(), pm.productPm.refreshPriceAction)

            // The icon on the recipient field asks the model for contacts. The model answers with
            // openContactsCommand, which launches the picker with request code 1234.
            contactTo.setOnIconClickListener {
                submit(pm.contactsClickAction)
            }
            bindAction(paymentView.clicks().throttleClicks(), pm.payMethodClickAction)
            bindAction(processButton.clicks().throttleClicks(), pm.sendFieldsAction)

            // The request code comes from the model. Any code it uses is answered in
            // onActivityResult only when it matches one of the cases listed there.
            bindCommand(pm.shownCommand) { requestCode ->
                Logger.debug { "AuthCommand" }
                val intent = SignInAndFeatureConnectActivity.createIntent(requireContext())
                startActivityForResult(intent, requestCode)
            }

            // A successful result for code 1112 refreshes the whole screen through
            // refreshScreenAction.
            bindCommand(pm.requiredFieldsCommand) {
                val intent = UserProfileActivity.createRequiredFieldsIntent(requireContext(), false, it)
                startActivityForResult(intent, 1112)
            }
            // The result for 1006 is parsed by AddressSuggestScreen.parseSuggestionResult and
            // submitted as addressSuggestionResultAction.
            bindCommand(pm.openAddressSuggestionCommand) {
                startActivityForResult(
                    AddressSuggestScreen.buildIntent(
                        requireContext(),
                        it.addressData,
                        it.type,
                        it.hideAddressTypes,
                        it.isShowNeedFullAddress
                    ),
                    1006
                )
            }

            // The result for 1008 must carry an intent with serviceSuggestion and
            // serviceEstimation extras, which onActivityResult passes to updateAdditionalServices.
            bindCommand(pm.openAdditionalServicesCommand) {
                startActivityForResult(
                    AdditionalServicesScreen.createIntent(
                        requireContext(),
                        it.sendParcelInfo,
                        it.availableServicesData
                    ),
                    1008
                )
            }
            // If no installed app can handle the pick intent, the exception is logged and a toast
            // is shown instead of the screen failing.
            bindCommand(pm.openContactsCommand) {
                try {
                    startActivityForResult(createContactPickIntent(), 1234)
                } catch (e: ActivityNotFoundException) {
                    Logger.error(e)
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.warning_no_app_to_open_contacts),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // A successful return from the courier screen (1009) refreshes the screen.
            bindCommand(pm.wayCommand) {
                requireContext().run {
                    startActivityForResult(
                        CourierActivity.createIntent(this, it, true),
                        1009
                    )
                }
            }
            // This command and openSelectRecipientCommand share code 1005. Either result comes
            // back as barcode and flag extras, which feed rpoDetailsAction.
            bindCommand(pm.confirmCommand) {
                requireContext().run {
                    startActivityForResult(
                        SendForeignRecipientScreen.createIntent(this, it),
                        1005
                    )
                }
            }
            bindCommand(pm.openSelectRecipientCommand) {
                requireContext().run {
                    startActivityForResult(
                        SelectRecipientActivity.createIntent(
                            this,
                            it.sendParcelInfo,
                            it.chosenAdditionalServicesForSelectedWayType
                        ),
                        1005
                    )
                }
            }
            // Opens a whole back stack built by startRpoDetailsStack, not a single screen.
            bindCommand(pm.openRpoDetailsCommand) {
                startRpoDetailsStack(
                    requireContext(),
                    it.barcode,
                    it.isShowError,
                    it.needRedirectToCourierScreen,
                    it.isRpoWithC2CProfDiscount
                )
            }

            bindDialog(pm.phoneParseErrorDialog) { data, control ->
                AlertDialog.Builder(requireContext())
                    .setTitle(data.title)
                    .setMessage(data.message)
                    .setPositiveButton(data.positiveButtonText) { _, _ ->
                        control.sendResult(Unit)
                    }.create()
            }

            // Delegates to the host activity's back handling. Nothing happens if the fragment is
            // detached and activity is null.
            bindCommand(pm.navigationCommand) {
                activity?.onBackPressed()
            }
            // The required-fields sheet uses code 1126. Its main button reaches
            // onMainButtonClicked and submits fillRequiredFieldsAction.
            bindCommand(pm.resultCommand) {
                BottomSheetDialog.newInstance(
                    BottomSheetDialogConfig(
                        icon = DrawableColorRes(
                            R.drawable.ic36_user_passport,
                            R.color.common_mandarin,
                            false
                        ),
                        title = IdTextSource(R.string.send_package_required_fields_dialog_title),
                        description = IdTextSource(R.string.send_package_required_fields_dialog_description),
                        mainButtonText = IdTextSource(R.string.send_package_required_fields_dialog_main_button_text)
                    ),
                    1126
                ).show(childFragmentManager, BottomSheetDialog::class.java.name)
            }

            // The connectors' binding functions take this fragment as receiver, so they bind their
            // own states and commands onto this screen.
            with(paymentCardConnector) { this@SendPackageScreen.bind() }
            with(sbpConnector) { this@SendPackageScreen.bindScreen() }

            with(pm.sbpSubscriptionPm) {
                // Code 1122 has no case in either button callback, so taps on this intro sheet
                // fall through to the connectors' generic handlers.
                bindCommand(introCommand) {
                    BottomSheetDialog.newInstanceFromTemplate(
                        BottomSheetDialogTemplate.SBP_SUBSCRIPTION_FEATURE_DIALOG,
                        1122
                    ).show(parentFragmentManager, "ABOUT_SBP_SUBSCRIPTION_FEATURE_DIALOG_TAG")
                }

                // The activation sheet is handed to sbpConnector before it is shown. Code 1123
                // maps its main button to activateAction and its secondary button to cancelAction.
                bindCommand(activationCommand) {
                    BottomSheetDialog.newInstanceFromTemplate(
                        BottomSheetDialogTemplate.SBP_SUBSCRIPTION_PAYMENT_INFO_DIALOG,
                        1123
                    ).also(sbpConnector::setBottomSheet)
                        .show(childFragmentManager, "ABOUT_SBP_SUBSCRIPTION_PAYMENT_DIALOG_TAG")
                }
            }

            with(pm.senderSection) {
                // While the post-office picker is available, the sender field shows an animated
                // icon and an assistive hint. When it is not, both are cleared with null.
                bindState(pickerAvailable) { isPostOfficeShown ->
                    if (isPostOfficeShown) {
                        addressFrom.setLottieIconResource(R.raw.lottie24_postal_box_in_office)
                        addressFrom.setAssistiveText(R.string.send_package_address_from_picker_assistive_text)
                    } else {
                        addressFrom.setLottieIconResource(null)
                        addressFrom.setAssistiveText(null)
                    }
                }
                // Code 1117 is not matched in the button callbacks, so results from this sheet
                // fall into the connectors' else branches.
                bindCommand(showPickerInfo) {
                    BottomSheetDialog.newInstanceFromTemplate(
                        BottomSheetDialogTemplate.PICKER_SUGGEST_DIALOG,
                        1117
                    ).show(parentFragmentManager, "PICKER_SUGGESTION_DIALOG_RESULT_TAG")
                }
            }

            toolbar.setNavigationOnClickListener {
                submit(pm.navigationAction)
            }

            bindApproximateTariffSection()
            bindSenderSection()
            bindRecipientSection()
            bindWeightSection()
            bindApproximateSizeSection()
            bindPackageSizeSection()
            bindSizeAndWeight()
            bindDeliveryWaySection()
            bindServicesState()
            bindClickListeners()
        }
    }

    /**
     * The discount button and the widget both submit discountTapAction. A tap elsewhere on the
     * banner submits bannerTapAction.
     */
    private fun bindClickListeners() {
        binding.c2cProfDiscountBanner.root.setOnClickListener {
            submit(pm.c2cProfSection.bannerTapAction)
        }
        binding.c2cProfDiscountBanner.discountButton.setOnClickListener {
            submit(pm.c2cProfSection.discountTapAction)
        }
        binding.c2cProfErrorBanner.refreshButton.setOnClickListener {
            submit(pm.c2cProfSection.refreshAction)
        }
        binding.c2cProfWidget.setOnClickListener { submit(pm.c2cProfSection.discountTapAction) }
        // One isShowProgressLoading flag drives the progress bars of both banners. Null widget
        // values are rendered as 0 or as an empty stage list.
        bindState(pm.c2cProfSection.uiState) { data ->
            val discountBanner = binding.c2cProfDiscountBanner
            discountBanner.root.isVisible = data.isDiscountBannerVisible
            discountBanner.title.setText(data.discountBannerTitle)
            discountBanner.discountButton.setText(data.discountButtonText)
            discountBanner.discountButtonProgressBar.isVisible = data.isShowProgressLoading
            val errorBanner = binding.c2cProfErrorBanner
            errorBanner.root.isVisible = data.isErrorBannerVisible
            errorBanner.refreshButton.setText(data.refreshButtonText)
            errorBanner.refreshButtonProgressBar.isVisible = data.isShowProgressLoading
            binding.c2cProfWidget.isVisible = data.isWidgetVisible
            binding.c2cProfWidget.currentProgress = data.widgetCurrentParcel ?: 0
            binding.c2cProfWidget.setNextMonth(data.widgetMonth ?: 0)
            binding.c2cProfWidget.setStages(data.widgetStages ?: emptyList())
        }
        bindCommand(pm.c2cProfSection.activateBonusCommand) {
            AppActivity.start(requireContext(), C2CProfOnboardingScreen.create())
        }
        bindCommand(pm.c2cProfSection.detailsCommand) {
            C2CProfDetailsBottomSheet.newInstance(it).show(childFragmentManager, C2CProfDetailsBottomSheet::class.java.name)
        }
        // The sign-in result for 1125 is read with SignInActivity.getUserInfoExtra and submitted
        // as nonMemberAction.
        bindCommand(pm.c2cProfSection.refreshCommand) {
            startActivityForResult(SignInActivity.createIntent(requireContext(), null), 1125)
        }
        // The positive button dismisses through the control instead of sending a result value.
        bindDialog(pm.c2cProfSection.dialogControl) { alertData, control ->
            AlertDialog.Builder(requireContext()).run {
                setTitle(alertData.title)
                setMessage(alertData.message)
                setPositiveButton(alertData.positiveButtonText) { _, _: Int ->
                    control.dismiss()
                }
                create()
            }
        }
    }

    private fun bindServicesState() {
        // render services section
        bindObservable(
            pm.servicesSection
                .servicesState
                .observable
                .distinctUntilChanged()
        ) {
            binding.servicesView.run {
                isEnabled = it.isEnable
                showSubTitle = it.cost != null
                subtitleText =
                    it.cost?.formatCurrency(this@SendPackageScreen.resources.getString(R.string.currency)).orEmpty()
                count = it.count
            }
        }
    }

    private fun bindSizeAndWeight() {
        // render size and weight title
        bindState(pm.sizeAndWeightBlock.sizeAndWeightState) {
            binding.sizeAndWeightTitle.text = it.title
        }
    }

    /**
     * The local binding copy is captured by the lambdas below, which read it when states emit.
     */
    private fun bindRecipientSection() {
        val binding = binding
        bindState(pm.recipientSection.uiDataState) { recipientData ->
            binding.contactTo.setText(recipientData.addressReadable)
            binding.contactTo.setErrorText(recipientData.errorText)
            // addressesFilled is recomputed from the text of both fields, not from this section's
            // data alone. For example, sender "A" with recipient blank gives false, and it becomes
            // true only once both are non-blank.
            submitValue(
                pm.productPm.addressesFilled,
                !binding.contactTo.text.isNullOrBlank() && !binding.addressFrom.getText().isNullOrBlank()
            )
        }
        // The recipient field is never typed into directly. Gaining focus opens the address
        // suggestion screen instead. Focus gained while not resumed, such as focus restored on
        // return, is moved to focusWayDelivery and not forwarded.
        bindObservable(
            binding.contactTo.inputView.focusChanges()
                .doOnNext {
                    if (it && lifecycle.currentState != Lifecycle.State.RESUMED) {
                        binding.focusWayDelivery.requestFocus()
                    }
                }
                .filter { isFocused -> isFocused && lifecycle.currentState == Lifecycle.State.RESUMED }
                .map { buildToAddressData() }
        ) {
            // After the action is sent, the keyboard is hidden and focus is moved away, so a later
            // tap on the field produces a new focus gain.
            submitValue(pm.recipientSection.openAddressSuggestAction, it)
            AppUtils.hideKeyboard(binding.contactTo.inputView)
            binding.focusWayDelivery.requestFocus()
        }
    }

    /**
     * Returns a poste-restante request carrying the recipient's address when the last result has a
     * recipient. Otherwise it returns the last result's address type, or REGULAR when there is
     * none, together with the field's current text.
     */
    private fun buildToAddressData(): SendPackagePm.AddressData {
        if (pm.recipientSection.addressResultState.valueOrNull?.recipient != null) {
            val toAddressFill = pm.recipientSection.addressResultState.valueOrNull
            return SendPackagePm.AddressData(
                fromToAddressType = AddressSuggestionResult.FromToAddressType.TO,
                addressType = AddressType.POSTE_RESTANTE,
                addressString = toAddressFill?.recipient?.address.orEmpty()
            )
        }
        val toAddressFill = pm.recipientSection.addressResultState.valueOrNull
        return SendPackagePm.AddressData(
            fromToAddressType = AddressSuggestionResult.FromToAddressType.TO,
            addressType = toAddressFill?.address?.addressType ?: AddressType.REGULAR,
            addressString = binding.contactTo.text.toString()
        )
    }

    private fun bindWeightSection() {
        val binding = binding
        // The chosen weight returns under 1007 and is submitted as gramsInputAction. Focus then
        // moves to focusWayDelivery.
        bindCommand(pm.weightSection.gramsInputCommand()) {
            startActivityForResult(
                WeightSuggestScreen.createIntent(requireContext(), it),
                1007
            )
        }

        // The scroll is posted so it runs after pending layout, bringing the row back to its start
        // where the custom chip is checked.
        bindCommand(pm.weightSection.isValidCommand()) {
            binding.predefinedPackageWeights.sendPackageWeightChips.post {
                binding.predefinedPackageWeights.sendPackageWeightChips.smoothScrollTo(0, 0)
            }
            binding.predefinedPackageWeights.customWeightChip.isChecked = true
        }

        // CUSTOM is submitted only from the custom chip's own click listener. The group listener
        // below returns early for it, so one tap sends it once.
        binding.predefinedPackageWeights.customWeightChip.setOnClickListener {
            submitValue(pm.weightSection.typeSelectAction, WeightType.CUSTOM)
        }
        binding.predefinedPackageWeights.weightChipGroup.setOnCheckedStateChangeListener { group, checkedIds ->
            val checkedId = checkedIds.first()
            val selectedChip = group.findViewById<Chip>(checkedId)
            // The tag was set by the state binding below. Chips without a variant are hidden and
            // carry a null tag.
            val weightType = selectedChip.tag as WeightType
            if (weightType == WeightType.CUSTOM) return@setOnCheckedStateChangeListener
            submitValue(pm.weightSection.typeSelectAction, weightType)
        }

        bindState(pm.weightSection.getDisplayedGramsState()) { weightSectionData ->
            val weights = binding.predefinedPackageWeights
            // Eight fixed chips, with the custom chip first, are matched to variants by index. For
            // example, three variants show the first three chips and hide the other five with
            // cleared tag and text. Variants past the eighth are not shown.
            val weightChips = listOf(
                weights.customWeightChip,
                weights.weightChipOption1,
                weights.weightChipOption2,
                weights.weightChipOption3,
                weights.weightChipOption4,
                weights.weightChipOption5,
                weights.weightChipOption6,
                weights.weightChipOption7,
            )

            weightChips.forEachIndexed { index, chip ->
                val weightVariant = weightSectionData.variants.getOrNull(index)
                chip.isVisible = weightVariant != null
                chip.tag = weightVariant?.type
                chip.text = weightVariant?.text
                chip.isChipIconVisible = weightVariant?.iconRes != null
                weightVariant?.iconRes?.let { icon ->
                    chip.setChipIconResource(icon)
                }
                // A chip with no variant is unchecked, so hidden chips never stay selected.
                chip.isChecked = weightVariant?.isChecked ?: false
            }
        }
    }

    private fun bindApproximateTariffSection() {
        // The approximate tariff banner follows the section's visibility. Closing it submits
        // getTariffAction.
        bindState(pm.suggestTariffSection.getUiState()) {
            binding.suggestApproximateTariff.isVisible = it.isVisible
        }
        binding.suggestApproximateTariff.setOnCloseClickListener {
            submit(pm.suggestTariffSection.getTariffAction())
        }
    }

    private fun bindPackageSizeSection() {
        val binding = binding
        bindState(pm.packageSizeSection.uiData) {
            binding.packageSizeList.isVisible = it.isVisible
            val items = it.items
            // A null or empty item list is submitted as null, which clears the adapter.
            packageSizeAdapter.submitList(if (items.isNullOrEmpty()) null else items)
        }
        bindCommand(pm.packageSizeSection.delayedCommand) {
            binding.packageSizeList.smoothScrollToPosition(it)
        }
        // The current custom size may be empty. PackageSizeScreen returns its result under 1118,
        // which becomes customSizeAction.
        bindCommand(pm.packageSizeSection.customSizeCommand) {
            showPackageSizeScreen(it)
        }
    }

    private fun bindApproximateSizeSection() {
        bindState(pm.suggestSizeAndWeightSection.getUiState()) {
            // The banner message is set before visibility so it is already filled when the banner
            // appears.
            binding.suggestApproximateSizeAndWeight.setMessage(it.bannerMessage)
            binding.suggestApproximateSizeAndWeight.isVisible = it.isVisible
        }
        binding.suggestApproximateSizeAndWeight.setOnCloseClickListener {
            submit(pm.suggestSizeAndWeightSection.getSizeAction())
        }
    }

    private fun bindDeliveryWaySection() {
        bindState(pm.deliveryWaySection.uiState) {
            deliveryWayAdapter.submitList(it.items)
        }

        // The positive button only closes the dialog; the model gets no result.
        bindDialog(pm.deliveryWaySection.errorDialog) { title, _ ->
            AlertDialog.Builder(requireContext())
                .setMessage(title)
                .setPositiveButton(R.string.clear, null)
                .create()
        }

        bindState(pm.deliveryWaySection.selectedWayState) { wayType ->
            selectedWayIndex = deliveryWayAdapter.currentList.indexOfFirst { it.wayType == wayType }
            if (selectedWayIndex < 0) {
                selectedWayIndex = 0
            }
            deliveryWayAdapter.setSelectedWay(wayType, pm.productPm.wayHighlightState.value)
            // The adapter update is animated by contentBounds. When that transition ends, the list
            // scrolls to selectedWayIndex.
            TransitionManager.beginDelayedTransition(binding.deliveryWayList, contentBounds)
        }

        bindCommand(pm.deliveryWaySection.infoCommand) {
            AppActivity.start(requireContext(), ShipmentWayInfoScreen.createContract(it))
        }
    }

    /**
     * Mirrors bindRecipientSection for the sender field. The differences are that focus is checked
     * with visibleNow and every request uses the REGULAR address type.
     */
    private fun bindSenderSection() {
        val binding = binding
        bindState(pm.senderSection.uiData) { senderData ->
            binding.addressFrom.setText(senderData.addressReadable)
            binding.addressFrom.setErrorText(senderData.errorText)
            // Same check as in the recipient section: both fields must be non-blank for
            // addressesFilled to be true.
            submitValue(
                pm.productPm.addressesFilled,
                !binding.contactTo.text.isNullOrBlank() && !binding.addressFrom.getText().isNullOrBlank()
            )
        }
        bindCommand(pm.senderSection.addressSaved) {
            val bar = Snackbar
                .makeWithText(
                    binding.root,
                    getString(R.string.delivery_add_address_success_text),
                    Snackbar.Style.SUCCESS
                )
                .setIconRes(R.drawable.ic24_action_done)
                .apply {
                    // The 16dp top margin is applied only when the snackbar view has FrameLayout
                    // params; otherwise its layout is left as it is.
                    view.layoutParams = (view.layoutParams as? FrameLayout.LayoutParams)?.apply {
                        topMargin =
                            view.resources.getDimensionPixelSize(R.dimen.spacebar_16dp)
                    }
                    show()
                }
            requireContext().vibrate()
        }
        // Save answers true and Cancel answers false. Any dismissal without a button press also
        // answers false.
        bindDialog(pm.senderSection.saveAddressDialog) { _, control ->
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.send_package_save_address_dialog_title)
                .setMessage(R.string.send_package_save_address_dialog_message)
                .setPositiveButton(R.string.action_save) { _, _ ->
                    control.sendResult(true)
                }
                .setNegativeButton(R.string.cancel) { _, _ ->
                    control.sendResult(false)
                }
                .setOnDismissListener {
                    control.sendResult(false)
                }
                .create()
        }
        bindObservable(
            binding.addressFrom.inputView.focusChanges()
                .doOnNext {
                    // Focus gained while the screen is not visible is moved to focusWayDelivery
                    // and not forwarded to the model.
                    if (it && !visibleNow) {
                        binding.focusWayDelivery.requestFocus()
                    }
                }
                .filter { isFocused -> isFocused && visibleNow }
                .map {
                    SendPackagePm.AddressData(
                        fromToAddressType = AddressSuggestionResult.FromToAddressType.FROM,
                        addressType = AddressType.REGULAR,
                        addressString = binding.addressFrom.getText().toString()
                    )
                }
        ) {
            submitValue(pm.senderSection.openAddressSuggestAction, it)
            AppUtils.hideKeyboard(binding.addressFrom.inputView)
            binding.focusWayDelivery.requestFocus()
        }
    }

    /**
     * An inactive button also shows an "unavailable" label with an explanatory subtitle. An active
     * one shows "continue" and has its subtitle cleared.
     */
    private fun updateProcessButtonState(
        binding: FragmentSendPackageBinding,
        isButtonActive: Boolean
    ) {
        binding.processButton.isEnabled = isButtonActive

        if (isButtonActive) {
            binding.processButton.setLabel(getText(R.string.continue_text))
            binding.processButton.setSubtitle(null)
        } else {
            binding.processButton.setLabel(getText(R.string.send_order_unavailable))
            binding.processButton.setSubtitle(getText(R.string.send_order_unavailable_description))
        }
    }

    private fun setProcessButtonLoading(isLoading: Boolean) {
        binding.processButton.setProgress(isLoading)
    }

    /**
     * The icon is tinted with an enabled-state selector, and the row is disabled when the method
     * is not available. Its title comes from the product model's description of the method.
     */
    private fun renderPaymentMethod(
        binding: FragmentSendPackageBinding,
        pm: SendPackagePm,
        paymentMethod: FullPaymentMethod
    ) {
        Logger.debug { "paymentMethodState: $paymentMethod" }
        with(binding.paymentView) {
            val icon = paymentMethod.paymentIcon(R.color.selector_enabled_black)
            image = icon.drawableRes
            imageTint = icon.colorRes
            titleText = pm.productPm.describePaymentMethod(paymentMethod, resources)
            isEnabled = paymentMethod.available
        }
    }

    /**
     * The card connector keeps a reference to the picker, and this fragment becomes the picker's
     * target before it is shown on parentFragmentManager.
     */
    private fun showPaymentMethodsPicker(data: SendPackagePm.PayMethodDialogData) {
        PaymentsMethodsPicker.create(
            data.paymentMethods,
            data.showLoginForPromo,
            data.showEmptyPromo,
            data.notAvailableRecipientText
        ).apply {
            paymentCardConnector.setBottomSheetRef(this)
            setTargetFragment(this@SendPackageScreen, 0)
        }.show(parentFragmentManager, PaymentsMethodsPicker::class.java.name)
    }

    private fun showPackageSizeScreen(size: Optional<Size>) {
        AppActivity.startForResultFromFragment(
            this,
            PackageSizeScreen.contractFor(size.getOrNull()), 1118
        )
    }

    /**
     * The component is injected before super.onCreate so that pm can be resolved when the base
     * class starts using it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerSendEzpComponent.builder()
            .presentationComponent(presentationComponent)
            .activityModule(ActivityModule(requireActivity()))
            .build()
            .injectSendPackageScreen(this)
        super.onCreate(savedInstanceState)
        // The host intent extra triggers a refresh and the auth flow only on first creation, not
        // when the fragment is recreated from saved state.
        if (savedInstanceState == null) {
            val shouldAuth =
                activity?.intent?.getBooleanExtra("EXTRA_SHOULD_SHOW_AUTH_DIALOG", false)
            if (shouldAuth == true) {
                submit(pm.refreshScreenAction)
                submit(pm.productPm.showAuthAction)
            }
        }
        // When no id was stored, Int.MAX_VALUE is submitted, the same value createContract writes
        // for a missing suggestion. This runs on every onCreate, including recreation.
        arguments?.let {
            submitValue(
                pm.packageSizeSection.variantClickAction,
                it.getInt("arg_size_variant_id", Int.MAX_VALUE)
            )
        }
    }

    /**
     * The toolbar is forced visible and the screen is refreshed on each resume, for example after
     * returning from any launched screen.
     */
    override fun onResume() {
        super.onResume()
        updateToolbarVisibility()
        submit(pm.refreshScreenAction)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            root.applyInsetsMargins(true, true, true)

            packageSizeList.adapter = packageSizeAdapter

            packageSizeList.addItemDecoration(
                HorizontalSpacesItemDecoration(
                    resources.getDimensionPixelSize(
                        R.dimen.spacebar_8dp
                    )
                )
            )

            with(deliveryWayList) {
                layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                adapter = deliveryWayAdapter
                // Default item animations are turned off. Selection changes animate through the
                // contentBounds transition instead.
                itemAnimator = null
                addItemDecoration(
                    HorizontalSpacesItemDecoration(
                        resources.getDimensionPixelSize(
                            R.dimen.spacebar_8dp
                        )
                    )
                )
                addItemDecoration(DeliveryWayLayoutHeightItemDecorator())
            }

            addressFrom.setOnLottieIconClickListener {
                submit(pm.senderSection.onPickerInfoClick)
            }

            addressFrom.inputView.apply {
                // The no-suggestions flag is added to the existing input type without replacing
                // the other flags.
                inputType = inputType or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            }

            contactTo.inputView.apply {
                inputType = inputType or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            }
        }
    }

    @Suppress("OVERRIDE_DEPRECATION", "UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both connectors see every result, whatever its code or outcome. The when below handles
        // only RESULT_OK.
        paymentCardConnector.onActivityResult(requestCode, data)
        sbpConnector.onWebViewResult(requestCode)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Both sign-in codes read the same EXTRA_USER_INFO extra and ignore results
                // without a UserInfo.
                1003, 1113 -> {
                    (data?.getSerializableExtra("EXTRA_USER_INFO") as? UserInfo)?.let {
                        submitValue(pm.loginResultAction, it)
                    }
                }

                1118 -> {
                    PackageSizeScreen.getResultSize(data)?.let {
                        submitValue(pm.packageSizeSection.customSizeAction, it)
                    }
                }

                1125 -> {
                    SignInActivity.getUserInfoExtra(data)?.let {
                        submitValue(pm.c2cProfSection.nonMemberAction, it)
                    }
                }

                // contact picked from the phone book
                1234 -> {
                    val activityContext = requireActivity()
                    // A null number, from a contact without phones, shows the parse error dialog.
                    // Otherwise the number is sent as the recipient address query.
                    pickPhoneNumber(activityContext, data?.data!!) { phoneNumber ->
                        if (phoneNumber == null) {
                            submit(pm.phoneParseErrorAction)
                        } else {
                            pm.recipientSection.addressQueryAction.consumer.accept(phoneNumber)
                        }
                    }
                }

                // Results from both recipient screens are turned into RpoDetailsScreenData. The
                // model then issues openRpoDetailsCommand with it.
                1005 -> {
                    if (data != null) {
                        pm.rpoDetailsAction.consumer.accept(
                            SendPackagePm.RpoDetailsScreenData(
                                data.getStringExtra("extra_barcode"),
                                data.getBooleanExtra("EXTRA_SHOW_ERROR", false),
                                data.getBooleanExtra("extra_need_redirect_to_courier_screen", false),
                                data.getBooleanExtra("extra_is_rpo_with_c2c_prof_discount", false)
                            )
                        )
                    }
                }

                1006 -> {
                    AddressSuggestScreen.parseSuggestionResult(data)?.let {
                        submitValue(pm.addressSuggestionResultAction, it)
                    }
                }

                1007 -> {
                    if (data != null) {
                        submitValue(pm.weightSection.gramsInputAction, WeightSuggestScreen.getResultWeightGram(data))
                    }
                    // Focus moves off the fields even when no weight was returned.
                    binding.focusWayDelivery.requestFocus()
                }

                1008 -> {
                    // A missing result intent for 1008 raises IllegalArgumentException.
                    if (data == null) {
                        throw IllegalArgumentException("data must be not null")
                    }
                    pm.productPm.updateAdditionalServices(
                        data.getSerializableExtra("serviceSuggestion") as AdditionalServicesData,
                        data.getSerializableExtra("serviceEstimation") as List<DeliveryEstimation>?
                    )
                }

                1009 -> {
                    pm.refreshScreenAction.consumer.accept(Unit)
                }

                // 1111 is the code that onAuthRequested gives to openAuthAction.
                1111 -> {
                    SignInActivity.getUserInfoExtra(data)?.let { pm.loginResultAction.consumer.accept(it) }
                }

                1112 -> {
                    pm.refreshScreenAction.consumer.accept(Unit)
                }
            }
        }
    }

    /**
     * Only 1123 is handled here. Every other code is reported to sbpConnector as handled.
     */
    override fun onSecondaryButtonClicked(payType: Int) {
        when (payType) {
            1123 -> {
                pm.sbpSubscriptionPm.cancelAction.consumer.accept(Unit)
            }
            else -> sbpConnector.onDialogResultHandled(payType)
        }
    }

    /**
     * Unmatched codes go to all three connector handlers, each of which is handed the code.
     */
    override fun onMainButtonClicked(payType: Int) {
        when (payType) {
            1123 -> {
                pm.sbpSubscriptionPm.activateAction.consumer.accept(Unit)
            }
            1126 -> {
                pm.fillRequiredFieldsAction.consumer.accept(Unit)
            }
            else -> {
                paymentCardConnector.onAddCardResult(payType)
                sbpConnector.onInfoResult(payType)
                sbpConnector.onAwaitingResult(payType)
            }
        }
    }

    /**
     * Opens auth with code 1111, whose result is read in onActivityResult.
     */
    override fun onAuthRequested() {
        pm.openAuthAction.consumer.accept(1111)
    }

    /**
     * A cancelled sheet is reported to both connectors, whatever its code.
     */
    override fun onBottomSheetCancelled(payType: Int) {
        paymentCardConnector.onDialogDismissed(payType)
        sbpConnector.onDialogResultHandled(payType)
    }

    override fun onPaymentMethodClick(paymentMethod: FullPaymentMethod) {
        pm.selectPaymentMethodAction.consumer.accept(paymentMethod)
    }

    /**
     * Anchor views are passed as lambdas, so binding is read when the connector needs them and not
     * at creation. Codes 1114, 1115, 1116 and 1124 have no case in onActivityResult's when;
     * results for them reach the connector through its own onActivityResult call.
     */
    private fun createPaymentCardConnector(): BindingPaymentCardPmViewConnector {
        return BindingPaymentCardPmViewConnector(
            pm.paymentCardBindingPm,
            { paymentAnchorView },
            { snackAnchorView },
            1114,
            1116,
            1115,
            1124
        )
    }

    /**
     * Codes 1119 to 1121 go to the SBP connector and are not matched in onActivityResult's when.
     */
    private fun createSbpConnector(): SBPSubscriptionPmViewConnector {
        return SBPSubscriptionPmViewConnector(
            pm.sbpSubscriptionPm,
            { sbpAnchorView },
            { sbpSnackAnchorView },
            1119,
            1120,
            1121
        )
    }

    /**
     * A tapped size item submits its value as variantClickAction, the same action onCreate uses
     * for the suggested id.
     */
    private fun createPackageSizeAdapter() = ListDelegationAdapter<Any>(
        PackageSizeItemViewHolderDelegate { submitValue(pm.packageSizeSection.variantClickAction, it) }
    )

    /**
     * The string provider is read when the adapter is created. A tapped way submits its wayType.
     */
    private fun createDeliveryWayAdapter() = DeliveryWayAdapter(
        presentationComponent.stringProvider()
    ) {
        submitValue(pm.deliveryWaySection.wayClickAction, it.wayType)
    }

    /**
     * The card and SBP connectors share the same anchor views for content and for snackbars.
     */
    private val paymentAnchorView get() = binding.closedContent

    private val sbpAnchorView get() = binding.closedContent

    private val snackAnchorView get() = binding.vAnchorSnack

    private val sbpSnackAnchorView get() = binding.vAnchorSnack

    /**
     * The stack always starts with MainActivity. The details screen is added only with a barcode,
     * and the courier screen only with a barcode and redirect set. For example, barcode "X" with
     * redirect true launches three activities, while a null barcode launches MainActivity alone
     * and ignores redirect.
     */
    private fun startRpoDetailsStack(
        context: Context,
        barcode: String?,
        showError: Boolean,
        needRedirectToCourier: Boolean,
        isRpoWithC2cProfDiscount: Boolean
    ) {
        TaskStackBuilder.create(context)
            .addNextIntent(MainActivity.createIntent(context, 0))
            .apply {
                if (barcode != null) {
                    addNextIntent(
                        TrackedItemDetailsActivity.createIntentWithExtras(
                            context,
                            barcode,
                            true,
                            false,
                            showError
                        )
                    )
                    if (needRedirectToCourier) {
                        addNextIntent(CourierActivity.createIntent(context, null, isRpoWithC2cProfDiscount = isRpoWithC2cProfDiscount))
                    }
                }
            }
            .startActivities()
    }

    /**
     * Has no effect when the host activity does not implement ToolbarVisibilityController.
     */
    private fun updateToolbarVisibility() {
        (activity as? ToolbarVisibilityController)?.setToolbarVisible(this, true)
    }

    companion object {

        /**
         * A null id is stored as Int.MAX_VALUE, the same default onCreate uses when reading the
         * argument.
         */
        fun createContract(
            suggestPackageSizeId: Int?
        ): ScreenContract {
            val args = Bundle().apply {
                if (suggestPackageSizeId != null) {
                    putInt("arg_size_variant_id", suggestPackageSizeId)
                } else {
                    putInt("arg_size_variant_id", Int.MAX_VALUE)
                }
            }
            return ScreenContract(
                fragmentClass = SendPackageScreen::class.java,
                arguments = args
            )
        }

        // With several numbers a chooser dialog is shown and onPicked gets the chosen one
        fun pickPhoneNumber(
            context: Context,
            result: Uri,
            onPicked: (String?) -> Unit,
        ) {
            // The list holds one entry per phone number read from the picked contact.
            val contactInfoList = ContactPhonesParser(context).readPhoneNumbers(result)

            if (contactInfoList.size > 1) {
                AlertDialog.Builder(context).run {
                    setTitle(context.resources.getString(R.string.send_choose_phone))
                    // Only the number chosen in the dialog has its dashes removed before it is
                    // passed on.
                    setItems(contactInfoList.toTypedArray()) { _, which ->
                        onPicked(contactInfoList[which].replace("-", ""))
                    }
                    create()
                }.show()
            } else {
                // An empty list gives null. A single number is handed on as parsed, without the
                // dash removal applied on the chooser path.
                onPicked(contactInfoList.firstOrNull())
            }
        }
    }
}
