/*
 * Runs the parcel-sending step where the user fills in sender, recipient and parcel content, sees
 * prices, bonuses and payment method, accepts the offer and submits. The presentation model is
 * built from the two intent extras and holds all state. bindPresentationModel wires its states to
 * views, view events to its actions, and its commands to navigation and dialogs. Results from
 * started activities and from bottom-sheet buttons come back through onActivityResult and the
 * listener overrides. Each of these passes the request code to the SBP connector, and
 * onActivityResult then adds its own handling per code.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.recipientselect

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.jakewharton.rxbinding3.view.clicks
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ActivitySelectRecipientBinding
import com.norroria.welreza.client.android.databinding.LayoutUseBonusesComponentBinding
import com.norroria.welreza.client.android.ui.AppActivity
import com.norroria.welreza.client.android.ui.auth.signin.SignInActivity
import com.norroria.welreza.client.android.ui.c2cprof.SelectRecipientC2CProfPm
import com.norroria.welreza.client.android.ui.sendpackage.base.ActivityScreen
import com.norroria.welreza.client.android.ui.sendpackage.pay.PayOnlineSendPackageActivity
import com.norroria.welreza.client.android.ui.sendpackage.pay.sbp.SBPSubscriptionPmViewConnector
import com.norroria.welreza.client.android.ui.sendpackage.send.successfulrpocreation.SuccessfulRpoCreationScreen
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.alert.BottomSheetDialog
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.alert.BottomSheetDialogTemplate
import com.norroria.welreza.client.android.ui.shared.widget.applyPhoneFormatting
import com.norroria.welreza.client.android.ui.webview.WebViewActivity
import me.soldavio.rxpm.accept
import me.soldavio.rxpm.widget.DialogControl
import ru.welreza.android.domain.model.sendpackage.AdditionalServicesData
import ru.welreza.android.domain.model.sendpackage.SendParcelInfo
import ru.welreza.android.logger.Logger
import ru.welreza.android.utils.extensions.applyClickableSpans
import ru.welreza.android.utils.extensions.getColorStateListCompat
import ru.welreza.android.utils.extensions.createClickableSpan
import ru.welreza.android.utils.extensions.formatCurrency
import ru.welreza.android.utils.extensions.hideKeyboard
import ru.welreza.android.utils.extensions.setClickableText
import ru.welreza.android.utils.extensions.setVisibleOrGone
import ru.welreza.core.rx.throttleFirstMillis
import ru.welreza.entities.ti.TariffOrder

/**
 * Implements the three bottom-sheet listener interfaces so that main, secondary and cancel results
 * from bottom sheets shown for this activity reach it with their request code.
 */
class SelectRecipientActivity : ActivityScreen<SelectRecipientPm, ActivitySelectRecipientBinding>(), BottomSheetDialog.OnBottomSheetDialogMainButtonClickListener,
    BottomSheetDialog.OnBottomSheetDialogSecondaryButtonClickListener, BottomSheetDialog.OnBottomSheetDialogCancelListener {
    /**
     * Holds the connector as a Lazy so that createSbpConnector, which reads pm, runs only on first
     * access. That access comes from bindPresentationModel, after the presentation model has been
     * created.
     */
    private val connectorLazy = lazy {
        createSbpConnector()
    }

    private val sbpConnector: SBPSubscriptionPmViewConnector
            by connectorLazy

    /**
     * enableCustomInsets runs before super.onCreate. The three link texts are set once here, and
     * their click handlers read pm only at click time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        enableCustomInsets()
        super.onCreate(savedInstanceState)
        // Tapping the link in this text flips the use-bonuses switch through onPaymentTermsClick.
        binding.bonusSummaryAccept.setClickableText(
            SpannedString((getText(R.string.delivery_bonus_summary_accept))),
            createClickableSpan(
                ::onPaymentTermsClick,
                getColor(R.color.common_xenon),
            ),
        )
        // The link inside the checkbox title fires the offer's terms action. setTitleHasLinks
        // marks the title as containing links.
        binding.offerCheckbox.setTitle(
            applyClickableSpans(
                SpannedString(getText(R.string.delivery_offer_title)),
                createClickableSpan(
                    ::onOfferLinkClick,
                    getColor(R.color.common_xenon),
                ),
            ),
        )
        binding.offerCheckbox.setTitleHasLinks(true)
        // The link here fires the pay-offer link action of the offer section.
        binding.paymentUponReceiptAccept.setClickableText(
            SpannedString((getText(R.string.payment_upon_receipt_accept))),
            createClickableSpan(
                ::onPaymentUponReceiptLinkClick,
                getColor(R.color.common_xenon),
            ),
        )
    }

    /**
     * Hides the keyboard for the three inputs each time the screen returns, for example after
     * sign-in or a web view.
     */
    override fun onResume() {
        super.onResume()
        clearFocus()
    }

    override fun createBinding(inflater: LayoutInflater): ActivitySelectRecipientBinding =
        ActivitySelectRecipientBinding.inflate(inflater)

    /**
     * Both extras must be present, as createIntent puts them. A missing extra makes the non-null
     * cast throw while the screen is being created.
     */
    override fun createPresentationModel(): SelectRecipientPm =
        SelectRecipientPm(
            tariffRepository = presentationComponent.tariffRepository(),
            cachedUserRepository = presentationComponent.getCachedUser(),
            stringProvider = presentationComponent.stringProvider(),
            analyticsManager = presentationComponent.analyticsManager(),
            appMetricaEcommerceManager = presentationComponent.appMetricaEcommerceManager(),
            remoteConfigPreferences = presentationComponent.remoteConfigPreferences(),
            sendParcelInfo = intent.getSerializableExtra(ARG_SEND_PARCEL_INFO) as SendParcelInfo,
            chosenAdditionalServicesData = intent.getSerializableExtra(ARG_CHOSEN_ADDITIONAL_SERVICES_DATA) as AdditionalServicesData,
            sbpSubscriptionPm = presentationComponent.sbpSubscriptionPm(),
            settingsRepository = presentationComponent.settingsRepository(),
            sendParcelRepository = presentationComponent.sendParcelRepository(),
            additionalServicesRepository = presentationComponent.additionalServicesRepository(),
            profileRepository = presentationComponent.profileRepository(),
            c2CProfService = presentationComponent.c2cProfService()
        )

    /**
     * Bindings are grouped by screen section in the order of the layout. The SBP connector is
     * first accessed, and therefore created, near the end of this method.
     */
    public override fun bindPresentationModel(pm: SelectRecipientPm) {
        binding.apply {
            toolbar.setNavigationOnClickListener(::onBackClick)

            // The content title follows the EMS-way state, while the content input has its own
            // visibility state.
            bindState(pm.isEmsWayState, parcelContentTitle::setVisibleOrGone)
            bindState(pm.contentDescriptionVisibleState, parcelContentInput::setVisibleOrGone)
            bindInputControl(pm.contentDescriptionInput, parcelContentInput.inputView)
            bindState(pm.contentDescriptionInput.error, ::setParcelContentError)

            bindState(pm.senderAddressState, ::setAddressPickerTitle)
            bindState(pm.optionEnabledState, ::bindPickerSuggest)

            bindState(pm.senderNameInputVisibleState, senderNameInput::setVisibleOrGone)
            bindInputControl(pm.senderNameInput, senderNameInput.inputView)
            bindState(pm.senderNameInput.error, ::showSenderNameError)

            // A standalone sender phone row appears only while the sender name state is empty.
            // When a full name exists, the combined name-and-phone cell is used instead.
            bindState(pm.senderNameEmptyState, senderPhone::setVisibleOrGone)
            bindState(pm.senderPhoneLabelState, ::setSenderPhoneTitle)

            bindState(pm.hasSenderFullNameState, senderNameAndPhone::setVisibleOrGone)
            bindState(pm.senderNameState, ::setSenderNameAndPhoneTitle)
            bindState(pm.senderPhoneState, ::setSenderNameAndPhoneSubtitle)

            // The sender email row is shown according to the EMS payment-upon-receipt state.
            bindState(pm.paymentUponReceiptEmsState, senderEmail::setVisibleOrGone)
            bindState(pm.userEmailState, ::setSenderEmailTitle)

            bindState(pm.recipientAddressState, ::setDeliveryTitle)

            bindState(pm.hasRecipientState, recipientNameAndPhone::setVisibleOrGone)
            bindState(pm.recipientNameState, ::setRecipientNameAndPhoneTitle)
            bindState(pm.recipientPhoneState, ::setRecipientNameAndPhoneSubtitle)

            // The name and phone inputs follow noRecipientState. The combined recipient cell above
            // follows hasRecipientState.
            bindState(pm.noRecipientState, recipientInputs::setVisibleOrGone)
            bindInputControl(pm.recipientNameInput, recipientNameInput.inputView)
            bindState(pm.recipientNameInput.error, ::showRecipientNameError)

            // The phone keyboard and the phone formatting are applied to the view itself before it
            // is bound to the recipient phone control.
            recipientPhoneInput.inputView.setInputType(InputType.TYPE_CLASS_PHONE)
            binding.recipientPhoneInput.inputView.applyPhoneFormatting()
            bindInputControl(pm.recipientPhoneInput, recipientPhoneInput.inputView)
            bindState(pm.recipientPhoneInput.error, ::showRecipientPhoneError)

            // Despite their names, these three helpers fill the delivery-way cell's title,
            // subtitle and price with the delivery type, package size and delivery price.
            bindState(pm.deliveryTypeLabelState, ::setRecipientNameText)
            bindState(pm.packageSizeState, ::setRecipientPhoneText)
            bindState(pm.deliveryPriceState, ::setRecipientEmailText)
            bindState(pm.hasAdditionalServicesState, deliveryServices::setVisibleOrGone)

            // throttleFirstMillis lets the first tap through and drops taps that follow within its
            // window, so a quick double tap reaches sendClicks once.
            bindAction(payButton.clicks().throttleFirstMillis(), pm.sendClicks)
            bindState(pm.sendButtonLabelState, ::setPayButtonLabel)
            // The total is a Double formatted with the currency string from resources.
            bindState(pm.totalPriceState) { price -> showTotalPrice(this@SelectRecipientActivity, price) }
            bindState(pm.progressState) { isLoading -> setPayButtonLoading(this@SelectRecipientActivity, isLoading) }

            // Each emission of the services list replaces the adapter with a new one built from
            // that list.
            bindState(pm.additionalServiceItemsState) { list -> showServices(this@SelectRecipientActivity, pm, list) }

            // Sign-in, payment and the success screen are started for a result, handled in
            // onActivityResult. RPO details are returned to the caller, and this screen finishes.
            bindCommand(pm.openAuthCommand) { openSignIn(this@SelectRecipientActivity, it) }
            bindCommand(pm.openRpoDetailsCommand) { returnRpoDetails(this@SelectRecipientActivity, it) }
            bindCommand(pm.openPaymentCommand) { openPayOnline(this@SelectRecipientActivity, it) }
            // The auth error dialog answers DIALOG_ANSWER_AUTH to the model when OK is tapped. The
            // titled error dialog only dismisses.
            bindDialog(pm.errorDialog) { data, dc -> createAuthErrorDialog(this@SelectRecipientActivity, data, dc) }
            bindDialog(pm.titledErrorDialog) { data, dc -> createErrorDialog(this@SelectRecipientActivity, data, dc) }
            bindCommand(pm.openOfferCommand) { openWebUrl(this@SelectRecipientActivity, it) }
            bindCommand(pm.openSuccessScreenCommand) { openSuccessScreen(this@SelectRecipientActivity, it) }

            val bonusPm = pm.bonusPm
            val bonusBinding = useBonusesComponentLayout
            bindState(bonusPm.isBonusInfoVisible) { setBonusTitleVisible(bonusBinding, it) }
            bindState(bonusPm.isUseBonusesVisible) { setUseBonusesVisible(bonusBinding, it) }
            bindState(bonusPm.bonusUseText) { setUseBonusesTitle(bonusBinding, it) }
            // The switch is bound both ways, and the link text in bonusSummaryAccept can also flip
            // it through onPaymentTermsClick.
            bindCheckControl(bonusPm.useBonusCheckControl, bonusBinding.useBonusesSwitch.checkedView)
            bindState(bonusPm.isBurnVisible, bonusBinding.bonusBurn::setVisibleOrGone)
            bindState(bonusPm.burnText) { setBonusBurnText(bonusBinding, it) }
            bindState(bonusPm.isBonusHintVisible) { setBonusIncreaseVisible(bonusBinding, it) }
            bindState(bonusPm.bonusGiftText) { setBonusIncreaseCount(bonusBinding, it) }
            // Unlike its neighbours, this state drives a view in the main layout, not in the bonus
            // component.
            bindState(bonusPm.isZombieBonusVisible, bonusSummaryAccept::setVisibleOrGone)
            bindState(bonusPm.bonusInfoPayOnlyOnlineVisibility) { setBonusPayOnlineVisible(bonusBinding, it) }
            bindCommand(bonusPm.bonusRulesCommand) { openBonusWebUrl(this@SelectRecipientActivity, it) }

            val paymentPm = pm.selectPaymentPm
            bindState(paymentPm.uiData) { data -> bindPaymentData(this@SelectRecipientActivity, data) }
            bindState(paymentPm.paymentDelivery) { data -> bindPaymentPrice(this@SelectRecipientActivity, data) }

            // This first read of sbpConnector creates it. The connector then binds its own
            // observers to this activity.
            with(sbpConnector) { this@SelectRecipientActivity.bindActivityScreen() }

            bindOfferObservers()
            bindC2CProf()
        }
    }

    /**
     * Every back path, the toolbar arrow included, reports RESULT_CANCELED and closes the screen.
     */
    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun showSenderNameError(message: String) {
        binding.senderNameInput.setErrorText(message)
    }

    private fun setSenderPhoneTitle(data: String?) {
        binding.senderPhone.setTitle(data)
    }

    private fun setSenderNameAndPhoneTitle(data: String) {
        binding.senderNameAndPhone.setTitle(data)
    }

    private fun setSenderNameAndPhoneSubtitle(data: String?) {
        binding.senderNameAndPhone.setSubtitle(data)
    }

    private fun setSenderEmailTitle(data: String?) {
        binding.senderEmail.setTitle(data)
    }

    private fun setDeliveryTitle(data: String) {
        binding.recipientAddress.setTitle(data)
    }

    private fun setRecipientNameAndPhoneTitle(data: String) {
        binding.recipientNameAndPhone.setTitle(data)
    }

    private fun setRecipientNameAndPhoneSubtitle(data: String?) {
        binding.recipientNameAndPhone.setSubtitle(data)
    }

    private fun showRecipientNameError(message: String) {
        binding.recipientNameInput.setErrorText(message)
    }

    private fun showRecipientPhoneError(message: String) {
        binding.recipientPhoneInput.setErrorText(message)
    }

    private fun setRecipientNameText(data: String) {
        binding.deliveryWayCell.title.text = data
    }

    private fun setRecipientPhoneText(data: String) {
        binding.deliveryWayCell.subtitle.text = data
    }

    private fun setRecipientEmailText(data: String) {
        binding.deliveryWayCell.price.text = data
    }

    private fun setPayButtonLabel(data: String) {
        binding.payButton.setLabel(data)
    }

    /**
     * Formats the amount with the currency string from resources.
     */
    private fun showTotalPrice(activity: SelectRecipientActivity, data: Double) {
        binding.deliveryTotalPrice.text = data.formatCurrency(
            resources.getString(R.string.currency),
        )
    }

    /**
     * immediate = false lets the button animate the progress change instead of switching at once.
     */
    private fun setPayButtonLoading(activity: SelectRecipientActivity, isLoading: Boolean) {
        binding.payButton.setProgress(
            show = isLoading,
            immediate = false,
        )
    }

    /**
     * Builds a single-column list. Tapping any service item goes through onServicesClicked.
     */
    private fun showServices(
        activity: SelectRecipientActivity,
        pm: SelectRecipientPm,
        data: List<ServiceItem>,
    ) {
        binding.deliveryServicesList.setAdapter(
            columnCount = 1,
            adapter = ServicesAdapter(
                data,
                {
                    pm.onServicesClicked(activity)
                },
            ),
        )
    }

    /**
     * A tap on any service item pushes Unit into the model's offerTermsClicks consumer.
     */
    private fun SelectRecipientPm.onServicesClicked(activity: SelectRecipientActivity) {
        offerTermsClicks.consumer.accept(Unit)
    }

    /**
     * Starts sign-in with a null second argument. On return, onActivityResult reloads the user
     * only when the result is RESULT_OK and carries data.
     */
    private fun openSignIn(activity: SelectRecipientActivity, data: Unit) {
        Logger.info { "AuthCommand" }
        val intent = SignInActivity.createIntent(activity, null)
        activity.startActivityForResult(intent, REQUEST_CODE_AUTH_ACTIVITY)
    }

    /**
     * Returns the barcode, the courier-redirect flag and the C2C discount flag under these literal
     * keys. The caller must read the same keys.
     */
    private fun returnRpoDetails(activity: SelectRecipientActivity, screenData: SelectRecipientPm.RpoDetailsScreenData) {
        val intent = Intent().apply {
            putExtra("extra_barcode", screenData.barcode)
            putExtra("extra_need_redirect_to_courier_screen", screenData.needRedirectToCourierScreen)
            putExtra("extra_is_rpo_with_c2c_prof_discount", screenData.isRpoWithC2CProfDiscount)
        }
        activity.setResult(RESULT_OK, intent)
        activity.finish()
    }

    /**
     * Whatever non-null data this payment screen returns is passed to this screen's caller with
     * RESULT_OK.
     */
    private fun openPayOnline(activity: SelectRecipientActivity, order: TariffOrder) {
        activity.startActivityForResult(
            PayOnlineSendPackageActivity.createIntent(
                context = activity,
                orderEntity = order,
                screenType = PayOnlineSendPackageActivity.ScreenType.PACKAGE,
            ),
            REQUEST_CODE_PAY_ONLINE,
        )
    }

    /**
     * The dialog is created by bindDialog's factory. Only the OK button sends a result,
     * DIALOG_ANSWER_AUTH, back to the model.
     */
    private fun createAuthErrorDialog(activity: SelectRecipientActivity, data: String, dc: DialogControl<String, String>): Dialog {
        return AlertDialog.Builder(activity)
            .setMessage(data)
            .setPositiveButton(activity.resources.getString(R.string.send_package_error_ok)) { _, _ ->
                dc.sendResult(DIALOG_ANSWER_AUTH)
            }
            .create()
    }

    /**
     * The first value of the pair is the title and the second is the message. OK only dismisses,
     * with no result sent.
     */
    private fun createErrorDialog(activity: SelectRecipientActivity, data: Pair<String, String>, dc: DialogControl<Pair<String, String>, Unit>): Dialog {
        return AlertDialog.Builder(activity)
            .setTitle(data.first)
            .setMessage(data.second)
            .setPositiveButton(activity.resources.getString(R.string.send_package_error_ok)) { _, _ ->
                dc.dismiss()
            }
            .create()
    }

    /**
     * Opens the URL in the in-app web view with an empty title.
     */
    private fun openWebUrl(activity: SelectRecipientActivity, url: String) {
        activity.startActivity(WebViewActivity.createIntent(activity, "", url))
    }

    /**
     * When the success screen returns, onActivityResult triggers openRpoDetailsAction whatever the
     * result code.
     */
    private fun openSuccessScreen(activity: SelectRecipientActivity, data: Unit) {
        AppActivity.startForResult(activity,
            SuccessfulRpoCreationScreen.contract(),
            REQUEST_CODE_OPEN_SUCCESS_SCREEN)
    }

    private fun setBonusTitleVisible(binding: LayoutUseBonusesComponentBinding, isVisible: Boolean) {
        binding.bonusTitle.isVisible = isVisible
    }

    private fun clearFocus() {
        with(binding) {
            recipientNameInput.hideKeyboard()
            recipientPhoneInput.hideKeyboard()
            parcelContentInput.hideKeyboard()
        }
    }

    private fun setUseBonusesVisible(binding: LayoutUseBonusesComponentBinding, isVisible: Boolean) {
        binding.useBonusesSwitch.isVisible = isVisible
    }

    private fun setUseBonusesTitle(binding: LayoutUseBonusesComponentBinding, data: String) {
        binding.useBonusesSwitch.setTitle(data)
    }

    private fun setBonusBurnText(binding: LayoutUseBonusesComponentBinding, data: String) {
        binding.bonusBurn.text = data
    }

    /**
     * The label and the count are shown or hidden together.
     */
    private fun setBonusIncreaseVisible(binding: LayoutUseBonusesComponentBinding, isVisible: Boolean) {
        binding.bonusIncreaseCountTitle.isVisible = isVisible
        binding.bonusIncreaseCount.isVisible = isVisible
    }

    private fun setBonusIncreaseCount(binding: LayoutUseBonusesComponentBinding, data: String) {
        binding.bonusIncreaseCount.text = data
    }

    private fun setBonusPayOnlineVisible(binding: LayoutUseBonusesComponentBinding, isVisible: Boolean) {
        binding.bonusInfoPayOnlyOnline.isVisible = isVisible
    }

    private fun openBonusWebUrl(activity: SelectRecipientActivity, url: String) {
        activity.startActivity(
            WebViewActivity.createIntent(
                activity,
                "",
                url,
            ),
        )
    }

    /**
     * The tint resource is resolved only when iconTint is non-null. Otherwise null is passed on to
     * setDrawableStartTint.
     */
    private fun bindPaymentData(
        activity: SelectRecipientActivity,
        data: SelectPaymentPm.UiData,
    ) {
        binding.paymentView.payment.setDrawableStart(data.iconCardId)
        binding.paymentView.payment.setDrawableStartTint(data.iconTint?.let { activity.getColorStateListCompat(it) })
        binding.paymentView.payment.setTitle(data.payer)
    }

    /**
     * The first emission makes the price visible, and nothing in this screen hides it again.
     */
    private fun bindPaymentPrice(
        activity: SelectRecipientActivity,
        data: SelectPaymentPm.PaymentDeliveryData,
    ) {
        binding.paymentView.price.isVisible = true
        binding.paymentView.price.text = data.cost
    }

    private fun onBackClick(view: View) = onBackPressed()

    private fun setParcelContentError(error: String) {
        binding.parcelContentInput.setErrorText(error)
    }

    private fun setAddressPickerTitle(addressTitle: String) {
        binding.senderAddress.setTitle(addressTitle)
    }

    private fun bindC2CProf() {
        bindState(pm.c2cProfPm.uiState, ::updateC2CProfDiscount)
    }

    /**
     * The whole C2C cell is hidden when the discount is disabled. The banner inside it has its own
     * flag.
     */
    private fun updateC2CProfDiscount(data: SelectRecipientC2CProfPm.C2CProfUiData) {
        val c2cProfCellBinding = binding.c2cProfCell
        c2cProfCellBinding.root.isVisible = data.isDiscountEnabled
        c2cProfCellBinding.title.text = data.discountTitle
        c2cProfCellBinding.discount.text = data.discountValue
        c2cProfCellBinding.banner.isVisible = data.isBannerVisible
    }

    /**
     * The pay button's enabled state follows the offer checkbox, which is bound both ways to the
     * check control.
     */
    private fun bindOfferObservers() {
        bindState(pm.offerSectionPm.offerVisibleState, ::setOfferCheckboxVisible)
        bindState(pm.offerSectionPm.offerHiddenState, ::setOfferBannerVisible)
        bindCommand(pm.offerSectionPm.openUrlCommand, ::openOfferUrl)
        bindState(pm.offerSectionPm.checkControl.checked, ::setPayButtonEnabled)
        bindCheckControl(pm.offerSectionPm.checkControl, binding.offerCheckbox.checkedView)
        bindState(pm.offerSectionPm.paymentUponReceiptOfferState, ::setPaymentUponReceiptVisible)
    }

    /**
     * Sends the negation of the current value. For example, if the switch is checked (true), false
     * is pushed into checkedChanges.
     */
    private fun onPaymentTermsClick(view: View) =
        pm.bonusPm.useBonusCheckControl.let { it.checkedChanges.accept(!it.checked.value) }

    private fun setOfferCheckboxVisible(isVisible: Boolean) {
        binding.offerCheckbox.isVisible = isVisible
    }

    private fun onOfferLinkClick(view: View) = pm.offerSectionPm.termsLinkAction.accept()

    private fun setOfferBannerVisible(isVisible: Boolean) {
        binding.offerBanner.isVisible = isVisible
    }

    private fun onPaymentUponReceiptLinkClick(view: View) = pm.offerSectionPm.payOfferLinkAction.accept()

    private fun openOfferUrl(url: String) {
        startActivity(WebViewActivity.createIntent(this@SelectRecipientActivity, "", url))
    }

    private fun setPayButtonEnabled(isEnabled: Boolean) {
        binding.payButton.isEnabled = isEnabled
    }

    private fun setPaymentUponReceiptVisible(isVisible: Boolean) {
        binding.paymentUponReceiptAccept.isVisible = isVisible
    }

    /**
     * The snackbar root and anchor are passed as lambdas so the views are read when the connector
     * needs them. Its three request codes (1006–1008) differ from the screen's other codes.
     */
    private fun createSbpConnector(): SBPSubscriptionPmViewConnector =
        SBPSubscriptionPmViewConnector(
            sbpSubscriptionPm = pm.sbpSubscriptionPm,
            rootViewForSnackBar = {
                getPayButtonLayout()
            },
            snackBarAnchor = {
                getAnchorView()
            },
            infoRequestCode = REQUEST_CODE_BIND_SBP_TOKEN,
            awaitingRequestCode = REQUEST_CODE_SBP_PAYMENT_IN_PROGRESS,
            webViewRequestCode = REQUEST_CODE_SBP_PAYMENT_COMPLETED,
        )

    private fun getPayButtonLayout(): View = binding.payButtonLayout
    private fun getAnchorView(): View = binding.vAnchorSnack

    /**
     * When true, the sender address row gets a hint subtitle, an icon and a click that opens the
     * suggestion sheet. When false, all three are cleared, so tapping the row does nothing.
     */
    private fun bindPickerSuggest(isVisible: Boolean) {
        if (isVisible) {
            binding.senderAddress.apply {
                setSubtitle(R.string.send_package_address_from_picker_assistive_text)
                setDrawableEnd(R.drawable.ic24_postal_box_inoffice)
                setOnClickListener { showPickerSuggestDialog(it) }
            }
        } else {
            binding.senderAddress.apply {
                setSubtitle(null)
                setDrawableEnd(null)
                setOnClickListener(null)
            }
        }
    }

    /**
     * The sheet carries request code 1005. Its button and cancel results arrive through the
     * listener overrides below.
     */
    private fun showPickerSuggestDialog(view: View) {
        BottomSheetDialog.newInstanceFromTemplate(
            BottomSheetDialogTemplate.PICKER_SUGGEST_DIALOG,
            BOTTOM_DIALOG_SHOW_REQUEST_CODE,
        )
            .show(supportFragmentManager, PICKER_SUGGESTION_DIALOG_RESULT_TAG)
    }

    /**
     * Each bottom-sheet callback only forwards the request code to the SBP connector.
     */
    override fun onSecondaryButtonClicked(requestCode: Int) {
        sbpConnector.onAwaitingResult(requestCode)
    }

    override fun onBottomSheetCancelled(requestCode: Int) {
        sbpConnector.onDialogResultHandled(requestCode)
    }

    override fun onMainButtonClicked(requestCode: Int) {
        sbpConnector.onInfoResult(requestCode)
    }

    /**
     * Every result goes to the SBP connector first, whatever its code. After that, the auth,
     * payment and success codes are handled here and do not reach super. For example, a 1004
     * result with null data is ignored and the screen stays open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        sbpConnector.onWebViewResult(requestCode)
        when (requestCode) {
            REQUEST_CODE_AUTH_ACTIVITY -> {
                if (resultCode == RESULT_OK && data != null) {
                    pm.loadUserAction.consumer.accept(Unit)
                }
            }
            REQUEST_CODE_PAY_ONLINE -> {
                if (data != null) {
                    setResult(RESULT_OK, data)
                    finish()
                }
            }
            REQUEST_CODE_OPEN_SUCCESS_SCREEN -> pm.openRpoDetailsAction.consumer.accept(Unit)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The request codes 1003–1009 are distinct from one another, so onActivityResult, the
     * connector and the bottom-sheet callbacks can tell their results apart.
     */
    companion object {
        /**
         * The value the auth error dialog sends back to the model when OK is tapped.
         */
        const val DIALOG_ANSWER_AUTH = "OpenAuth"
        const val REQUEST_CODE_AUTH_ACTIVITY = 1003
        const val REQUEST_CODE_PAY_ONLINE = 1004
        private const val REQUEST_CODE_BIND_SBP_TOKEN = 1006
        private const val REQUEST_CODE_SBP_PAYMENT_IN_PROGRESS = 1007
        private const val REQUEST_CODE_SBP_PAYMENT_COMPLETED = 1008
        private const val REQUEST_CODE_OPEN_SUCCESS_SCREEN = 1009

        private const val BOTTOM_DIALOG_SHOW_REQUEST_CODE = 1005
        const val PICKER_SUGGESTION_DIALOG_RESULT_TAG = "PICKER_SUGGESTION_DIALOG_RESULT_TAG"

        const val ARG_SEND_PARCEL_INFO = "arg_send_parcel_info"
        const val ARG_CHOSEN_ADDITIONAL_SERVICES_DATA = "arg_chosen_additional_services"

        /**
         * Puts the two serializable extras that createPresentationModel reads and casts.
         */
        fun createIntent(
            context: Context,
            sendParcelInfo: SendParcelInfo,
            chosenAdditionalServicesData: AdditionalServicesData,
        ) = Intent(context, SelectRecipientActivity::class.java).apply {
            putExtra(ARG_SEND_PARCEL_INFO, sendParcelInfo)
            putExtra(ARG_CHOSEN_ADDITIONAL_SERVICES_DATA, chosenAdditionalServicesData)
        }
    }
}
