/*
 * Runs the screen where a user enters recipient, customs and payment details for a parcel sent
 * abroad, and mirrors every field to a SendForeignRecipientPm. The parcel info arrives as a
 * serialized extra built by createIntent and is handed to the model when it is created.
 * bindPresentationModel connects model states to views, and view clicks to model actions. Commands
 * from the model open the category, currency, enclose and online-payment screens, and
 * onActivityResult feeds their answers back into model actions. Companion helpers take the screen
 * or binding explicitly, so each binding stays a short lambda. An SBP connector shares the
 * screen's result and bottom-sheet callbacks.
 */
package com.norroria.welreza.client.android.ui.sendforeign.recipientselect

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.jakewharton.rxbinding3.view.clicks
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.AlertData
import com.norroria.welreza.client.android.databinding.ActivitySelectForeignRecipientBinding
import com.norroria.welreza.client.android.databinding.LayoutUseBonusesComponentBinding
import com.norroria.welreza.client.android.di.component.getPresentationComponent
import com.norroria.welreza.client.android.di.module.ActivityModule
import com.norroria.welreza.client.android.ui.sendforeign.foreignenclose.ForeignEncloseScreen
import com.norroria.welreza.client.android.ui.sendforeign.itemselect.ItemSelect
import com.norroria.welreza.client.android.ui.sendforeign.itemselect.ItemSelectScreen
import com.norroria.welreza.client.android.ui.sendpackage.base.ActivityScreen
import com.norroria.welreza.client.android.ui.sendpackage.pay.PayOnlineSendPackageActivity
import com.norroria.welreza.client.android.ui.sendpackage.pay.sbp.SBPSubscriptionPmViewConnector
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.alert.BottomSheetDialog
import com.norroria.welreza.client.android.ui.webview.WebViewActivity

import me.soldavio.rxpm.acceptUnit
import me.soldavio.rxpm.widget.DialogControl

import ru.welreza.android.data.http.getNetworkOnlineObservable
import ru.welreza.android.domain.model.sendpackage.ForeignEncloseListItem
import ru.welreza.android.domain.model.sendpackage.SendParcelInfo
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.utils.UiUtils
import ru.welreza.android.utils.extensions.applyClickableSpans
import ru.welreza.android.utils.extensions.createClickableSpan
import ru.welreza.android.utils.extensions.formatCurrency
import ru.welreza.android.utils.extensions.getColorCompat
import ru.welreza.android.utils.extensions.nullIfEmpty
import ru.welreza.android.utils.extensions.setClickableText
import ru.welreza.android.utils.extensions.setVisibleOrGone
import ru.welreza.core.rx.throttleUi
import ru.welreza.entities.sendpackage.PaymentMethod
import ru.welreza.entities.sendpackage.TariffPriceServiceEntity
import ru.welreza.entities.sendpackage.foreign.CurrencyEntity
import ru.welreza.entities.sendpackage.foreign.SendingCategoryEntity
import ru.welreza.entities.ti.TariffOrder

/**
 * The three bottom-sheet listener interfaces let the SBP connector learn which sheet button was
 * pressed, or whether the sheet was cancelled, using the request code it opened the sheet with.
 */
class SendForeignRecipientScreen :
    ActivityScreen<SendForeignRecipientPm, ActivitySelectForeignRecipientBinding>(),
    BottomSheetDialog.OnBottomSheetDialogMainButtonClickListener,
    BottomSheetDialog.OnBottomSheetDialogSecondaryButtonClickListener,
    BottomSheetDialog.OnBottomSheetDialogCancelListener {

    /**
     * The four codes 1001 to 1004 are distinct from each other and from the three integers passed
     * to the SBP connector, so one onActivityResult can tell every returning screen apart.
     */
    companion object {
        private const val REQUEST_CATEGORY_CODE = 1002
        private const val REQUEST_CURRENCY_CODE = 1001
        private const val REQUEST_ENCLOSE_CODE = 1003
        private const val REQUEST_PAY_ONLINE_CODE = 1004
        private const val ARG_SEND_PARCEL_INFO = "arg_send_parcel_info"

        /**
         * Fails fast when the promo method has no coupon. For example, selectedPaymentMethod =
         * PROMO with promoCoupon = null prints the stack trace and then throws, so no intent is
         * built. Any other method passes whatever the coupon is. The info travels as a
         * serializable extra and is read back in createPresentationModel.
         */
        fun createIntent(context: Context, sendParcelInfo: SendParcelInfo): Intent {
            if (sendParcelInfo.selectedPaymentMethod == PaymentMethod.PROMO &&
                sendParcelInfo.promoCoupon == null
            ) {
                val e = IllegalArgumentException("promoCoupon must not been null for PaymentMethod.Promo")
                e.printStackTrace()
                throw e
            }
            return Intent(context, SendForeignRecipientScreen::class.java).apply {
                putExtra(ARG_SEND_PARCEL_INFO, sendParcelInfo)
            }
        }

        /**
         * Each text setter below writes one string into one fixed view of the binding. To move a
         * model state to another view, edit the setter body or the matching bindState line in
         * bindPresentationModel.
         */
        private fun setRecipientNameText(viewBinding: ActivitySelectForeignRecipientBinding, name: String) {
            viewBinding.mainTypeInfo.text = name
        }

        private fun setRecipientPhoneText(viewBinding: ActivitySelectForeignRecipientBinding, name: String) {
            viewBinding.senderName.text = name
        }

        private fun setRecipientEmailText(viewBinding: ActivitySelectForeignRecipientBinding, name: String) {
            viewBinding.senderPhone.text = name
        }

        /**
         * The clicked view is ignored. The link only pulses termsLinkAction, and the offer section
         * decides what follows, such as emitting openUrlCommand.
         */
        private fun onOfferLinkClick(
            screen: SendForeignRecipientScreen,
            v: View
        ) = screen.presentationModel.offerSectionPm.termsLinkAction.accept()

        /**
         * Reads presentationModel.sbpSubscriptionPm at the moment it is called, so it runs only
         * through the lazy sbpConnector after the model exists. The scroll-container and
         * snackbar-anchor lambdas read the binding only when the connector invokes them.
         */
        private fun createSbpConnector(screen: SendForeignRecipientScreen) =
            SBPSubscriptionPmViewConnector(
                screen.presentationModel.sbpSubscriptionPm,
                { getScrollContainer(screen) },
                { getAnchorSnackView(screen) },
                1005,
                1006,
                1007
            )

        private fun setRecipientAddressText(viewBinding: ActivitySelectForeignRecipientBinding, headerText: String) {
            viewBinding.senderAddress.text = headerText
        }

        private fun setRecipientCityText(viewBinding: ActivitySelectForeignRecipientBinding, headerText: String) {
            viewBinding.senderEmail.text = headerText
        }

        private fun getScrollContainer(screen: SendForeignRecipientScreen) = screen.binding.scrollContainer

        private fun setRecipientZipText(viewBinding: ActivitySelectForeignRecipientBinding, headerText: String) {
            viewBinding.tvRecipientCountry.text = headerText
        }

        private fun getAnchorSnackView(screen: SendForeignRecipientScreen) = screen.binding.vAnchorSnack

        /**
         * Each error setter passes one input control's error string through nullIfEmpty before
         * handing it to one input view's setErrorText.
         */
        private fun setRecipientNameError(viewBinding: ActivitySelectForeignRecipientBinding, nameError: String) {
            viewBinding.ivRecipientName.setErrorText(nameError.nullIfEmpty)
        }

        private fun setRecipientPhoneError(viewBinding: ActivitySelectForeignRecipientBinding, nameError: String) {
            viewBinding.ivRecipientCity.setErrorText(nameError.nullIfEmpty)
        }

        private fun setRecipientEmailError(viewBinding: ActivitySelectForeignRecipientBinding, nameError: String) {
            viewBinding.ivRecipientAddress.setErrorText(nameError.nullIfEmpty)
        }

        private fun setRecipientAddressError(viewBinding: ActivitySelectForeignRecipientBinding, nameError: String) {
            viewBinding.ivRecipientIndex.setErrorText(nameError.nullIfEmpty)
        }

        private fun setRecipientCityError(viewBinding: ActivitySelectForeignRecipientBinding, nameError: String) {
            viewBinding.ivRecipientPhone.setErrorText(nameError.nullIfEmpty)
        }

        private fun setRecipientZipError(viewBinding: ActivitySelectForeignRecipientBinding, nameError: String) {
            viewBinding.ivRecipientEmail.setErrorText(nameError.nullIfEmpty)
        }

        /**
         * The divider and the title are switched together so the parcel-data header never shows
         * half of itself.
         */
        private fun setParcelDataVisible(viewBinding: ActivitySelectForeignRecipientBinding, visible: Boolean) {
            viewBinding.parcelDataDivider.setVisibleOrGone(visible)
            viewBinding.parcelDataTitle.setVisibleOrGone(visible)
        }

        private fun setCategoryVisible(viewBinding: ActivitySelectForeignRecipientBinding, visible: Boolean) {
            viewBinding.categoryTitle.setVisibleOrGone(visible)
            viewBinding.selectCategory.setVisibleOrGone(visible)
        }

        private fun setCategoryText(viewBinding: ActivitySelectForeignRecipientBinding, category: SendingCategoryEntity) {
            viewBinding.selectCategory.text = category.title
        }

        private fun setCurrencyText(viewBinding: ActivitySelectForeignRecipientBinding, currency: CurrencyEntity) {
            viewBinding.selectCurrency.text = currency.description
        }

        /**
         * The click value is discarded. The model answers requestCategoriesAction through
         * categoryCommand, which lands in openCategorySelect with the list to show.
         */
        private fun onCategoryClick(pm: SendForeignRecipientPm, v: Unit) =
            pm.requestCategoriesAction.consumer.accept(Unit)

        /**
         * Passes the current category's name as the preselected id. The selection comes back as
         * "selected_item_id" under REQUEST_CATEGORY_CODE. Unlike the currency path, this read has
         * no null-safe step, so selectedCategory must already hold a value.
         */
        private fun openCategorySelect(
            screen: SendForeignRecipientScreen,
            pm: SendForeignRecipientPm,
            categories: List<ItemSelect>
        ) {
            val title = screen.getString(R.string.send_foreign_parcel_category_hint)
            val selectedCategoryId = pm.selectedCategory.value.value.name
            screen.startActivityForResult(
                ItemSelectScreen.createIntent(screen, title, categories, selectedCategoryId),
                REQUEST_CATEGORY_CODE
            )
        }

        /**
         * Same round trip as the category click: requestCurrenciesAction goes to the model, and
         * the model answers through currencyCommand into openCurrencySelect.
         */
        private fun onCurrencyClick(pm: SendForeignRecipientPm, v: Unit) =
            pm.requestCurrenciesAction.consumer.accept(Unit)

        /**
         * The preselected currency id may be null when no currency has been chosen yet. The pick
         * returns as "selected_item_id" under REQUEST_CURRENCY_CODE.
         */
        private fun openCurrencySelect(
            screen: SendForeignRecipientScreen,
            pm: SendForeignRecipientPm,
            currencies: List<ItemSelect>
        ) {
            val title = screen.getString(R.string.send_foreign_currency_title)
            val selectedCurrencyId = pm.selectedCurrency.valueOrNull?.id
            screen.startActivityForResult(
                ItemSelectScreen.createIntent(screen, title, currencies, selectedCurrencyId),
                REQUEST_CURRENCY_CODE
            )
        }

        /**
         * The selected-items title and the whole included items view are shown or hidden as one
         * block, driven by declarationRequired.
         */
        private fun setSelectedItemsVisible(viewBinding: ActivitySelectForeignRecipientBinding, visible: Boolean) {
            viewBinding.selectedItemsTitle.setVisibleOrGone(visible)
            viewBinding.selectedItemsView.root.setVisibleOrGone(visible)
        }

        /**
         * The currency title and its selector are driven together by notDocumentsFlag.
         */
        private fun setCurrencyVisible(viewBinding: ActivitySelectForeignRecipientBinding, visible: Boolean) {
            viewBinding.currencyTitle.setVisibleOrGone(visible)
            viewBinding.selectCurrency.setVisibleOrGone(visible)
        }

        /**
         * The five customs-field error setters follow the same nullIfEmpty pattern as the
         * recipient ones.
         */
        private fun setSenderIdError(viewBinding: ActivitySelectForeignRecipientBinding, error: String) {
            viewBinding.ivSenderId.setErrorText(error.nullIfEmpty)
        }

        private fun setDocumentNameError(viewBinding: ActivitySelectForeignRecipientBinding, error: String) {
            viewBinding.ivDocumentName.setErrorText(error.nullIfEmpty)
        }

        private fun setCertificateNumberError(viewBinding: ActivitySelectForeignRecipientBinding, error: String) {
            viewBinding.ivCertificateNumber.setErrorText(error.nullIfEmpty)
        }

        private fun setAccountNumberError(viewBinding: ActivitySelectForeignRecipientBinding, error: String) {
            viewBinding.ivAccountNumber.setErrorText(error.nullIfEmpty)
        }

        private fun setLicenseNumberError(viewBinding: ActivitySelectForeignRecipientBinding, error: String) {
            viewBinding.ivLicenseNumber.setErrorText(error.nullIfEmpty)
        }

        /**
         * A click anywhere on the selected-items view asks the model to open the enclose screen.
         * The model replies with encloseCommand, which carries the screen data.
         */
        private fun onItemsEmptyClick(pm: SendForeignRecipientPm, v: Unit) = pm.openEncloseAction.consumer.accept(Unit)

        /**
         * The enclose screen's answer is handled in onActivityResult whenever it returns data,
         * whatever its result code.
         */
        private fun openEncloseScreen(
            screen: SendForeignRecipientScreen,
            data: ForeignEncloseScreen.Companion.EncloseScreenData
        ) {
            screen.startActivityForResult(ForeignEncloseScreen.createIntent(screen, data), REQUEST_ENCLOSE_CODE)
        }

        private fun setItemsCountText(viewBinding: ActivitySelectForeignRecipientBinding, title: String) {
            viewBinding.selectedItemsView.itemsCountTitle.text = title
        }

        private fun setItemsDescriptionText(viewBinding: ActivitySelectForeignRecipientBinding, description: String) {
            viewBinding.selectedItemsView.description.text = description
        }

        /**
         * The only button just dismisses through the DialogControl and sends no result back to the
         * model.
         */
        private fun createClearDialog(
            screen: SendForeignRecipientScreen,
            message: String,
            dc: DialogControl<String, *>
        ): Dialog {
            return AlertDialog.Builder(screen)
                .setMessage(message)
                .setPositiveButton(
                    screen.resources.getString(R.string.clear)
                ) { dialog, which -> onClearDialogConfirm(dc, dialog, which) }
                .create()
        }

        private fun onClearDialogConfirm(
            dc: DialogControl<String, *>,
            dialog: DialogInterface?,
            which: Int
        ) = dc.dismiss()

        /**
         * Title, message and button text all come from AlertData. Confirming sends Unit as the
         * dialog result, so the model learns that the user acknowledged it.
         */
        private fun createAlertDialog(
            screen: SendForeignRecipientScreen,
            alertData: AlertData,
            dc: DialogControl<AlertData, Unit>
        ): Dialog {
            return AlertDialog.Builder(screen)
                .setTitle(alertData.title)
                .setMessage(alertData.message)
                .setPositiveButton(alertData.positiveButtonText) { dialog, which -> onAlertDialogConfirm(dc, dialog, which) }
                .create()
        }

        private fun onAlertDialogConfirm(
            dc: DialogControl<AlertData, Unit>,
            dialog: DialogInterface?,
            which: Int
        ) = dc.sendResult(Unit)

        /**
         * Forwards the model's order-progress flag to the pay button's own progress consumer,
         * separately from the calculation spinner.
         */
        private fun setPayButtonLoading(viewBinding: ActivitySelectForeignRecipientBinding, loading: Boolean) {
            viewBinding.payButton.progressConsumer().accept(loading)
        }

        /**
         * The tariff's service is treated as the payment method, and a stored credit card on the
         * parcel info changes the label. For example, service PAYONLINE with a non-null creditCard
         * produces the plain "send order" text.
         */
        private fun onTariffPriceChanged(
            screen: SendForeignRecipientScreen,
            pm: SendForeignRecipientPm,
            tariffPrice: TariffPriceServiceEntity
        ) {
            val hasCreditCard = pm.parcelInfo.value.creditCard != null
            screen.updatePayButtonText(tariffPrice.service, hasCreditCard)
        }

        /**
         * This spinner follows calculationProgress, which is separate from the order progress
         * shown inside the pay button.
         */
        private fun setPayButtonProgressVisible(viewBinding: ActivitySelectForeignRecipientBinding, visible: Boolean) {
            viewBinding.payButtonProgress.setVisibleOrGone(visible)
        }

        /**
         * Scrolls only when the banner becomes visible, so hiding it never moves the user's scroll
         * position.
         */
        private fun setBannerVisible(viewBinding: ActivitySelectForeignRecipientBinding, visible: Boolean) {
            viewBinding.promoCodeBanner.setVisibleOrGone(visible)
            if (visible) {
                UiUtils.scrollToView(viewBinding.promoCodeBanner, viewBinding.scrollContainer)
            }
        }

        /**
         * Back navigation reports RESULT_CANCELED, which callers can tell apart from the RESULT_OK
         * returned with a barcode.
         */
        private fun onNavigationClick(
            screen: SendForeignRecipientScreen,
            v: View
        ) {
            screen.setResult(Activity.RESULT_CANCELED)
            screen.finish()
        }

        /**
         * Logs the success event first, then returns the barcode under "extra_barcode" with
         * RESULT_OK and closes the screen.
         */
        private fun finishWithBarcode(screen: SendForeignRecipientScreen, barcodeNumber: String) {
            val intent = Intent()
            screen.analytics.logEvent(
                screen.analyticsScreenId,
                R.string.ym_target_order_formless,
                R.string.ym_id_success
            )
            intent.putExtra("extra_barcode", barcodeNumber)
            screen.setResult(Activity.RESULT_OK, intent)
            screen.finish()
        }

        /**
         * The analytics manager is fetched from the application context here instead of the lazy
         * analytics field. The payment screen's answer comes back under REQUEST_PAY_ONLINE_CODE
         * and is forwarded to this screen's caller in onActivityResult.
         */
        private fun openPayOnline(screen: SendForeignRecipientScreen, orderId: TariffOrder) {
            getPresentationComponent(screen.applicationContext)
                .analyticsManager()
                .logEvent(
                    screen.analyticsScreenId,
                    R.string.ym_target_order_payonline,
                    R.string.ym_id_success
                )
            screen.startActivityForResult(
                PayOnlineSendPackageActivity.createIntent(
                    screen,
                    orderId,
                    PayOnlineSendPackageActivity.ScreenType.FOREIGN_PACKAGE
                ),
                REQUEST_PAY_ONLINE_CODE
            )
        }

        /**
         * The price is formatted with the app's currency string resource as its currency.
         */
        private fun setCurrencyAmountText(viewBinding: ActivitySelectForeignRecipientBinding, screen: SendForeignRecipientScreen, finalPrice: Double) {
            viewBinding.deliveryTotalPrice.text =
                finalPrice.formatCurrency(screen.resources.getString(R.string.currency))
        }

        private fun setBonusTitle(viewBinding: LayoutUseBonusesComponentBinding, title: String) {
            viewBinding.useBonusesSwitch.setTitle(title)
        }

        private fun setBonusSubtitle(viewBinding: LayoutUseBonusesComponentBinding, subtitle: String) {
            viewBinding.bonusBurn.text = subtitle
        }

        /**
         * Backs the lazy analytics field with the presentation component's analytics manager.
         */
        private fun getAnalyticsManager(screen: SendForeignRecipientScreen) =
            screen.presentationComponent.analyticsManager()

        /**
         * The bonus-increase label and its value are shown or hidden as a pair.
         */
        private fun setBonusIncreaseVisible(viewBinding: LayoutUseBonusesComponentBinding, visible: Boolean) {
            viewBinding.bonusIncreaseCountTitle.visibility = if (visible) View.VISIBLE else View.GONE
            viewBinding.bonusIncreaseCount.visibility = if (visible) View.VISIBLE else View.GONE
        }

        private fun setBonusIncreaseCountText(viewBinding: LayoutUseBonusesComponentBinding, bonusIncreaseCount: String) {
            viewBinding.bonusIncreaseCount.text = bonusIncreaseCount
        }

        /**
         * The offer checkbox's visibility comes from the offer section's offerVisibleState.
         */
        private fun setOfferCheckboxVisible(screen: SendForeignRecipientScreen, visible: Boolean) {
            screen.binding.offerCheckbox.visibility = if (visible) View.VISIBLE else View.GONE
        }

        /**
         * Opens the offer section's URLs in the app's web view screen.
         */
        private fun openUrl(screen: SendForeignRecipientScreen, url: String) {
            screen.startActivity(WebViewActivity.createIntent(screen, "", url))
        }

        /**
         * The banner for the payment-upon-receipt offer follows its own state, independent of the
         * checkbox.
         */
        private fun setOfferBannerVisible(screen: SendForeignRecipientScreen, visible: Boolean) {
            screen.binding.offerBanner.visibility = if (visible) View.VISIBLE else View.GONE
        }

        /**
         * Forwards the link in the bonus summary text to the bonus model's rulesClickAction. The
         * model answers through rulesUrlCommand, which ends in openWebUrl.
         */
        private fun onBonusSummaryClick(
            screen: SendForeignRecipientScreen,
            v: View
        ) {
            val pm = screen.presentationModel
            pm.bonusPm.rulesClickAction.consumer.accept(Unit)
        }

        /**
         * Opens the bonus rules URL in the app's web view screen.
         */
        private fun openWebUrl(screen: SendForeignRecipientScreen, url: String) {
            screen.startActivity(WebViewActivity.createIntent(screen, "", url))
        }

        private fun setHeaderText(viewBinding: ActivitySelectForeignRecipientBinding, headerText: String) {
            viewBinding.destinationInfo.text = headerText
        }

        /**
         * Tied to the offer checkbox's checked state in bindOfferVisibility, so paying needs the
         * offer to be accepted.
         */
        private fun setPayButtonEnabled(screen: SendForeignRecipientScreen, enabled: Boolean) {
            screen.binding.payButton.isEnabled = enabled
        }

    }

    /**
     * Lazy, so the connector and its presentation-model read are created on first use in
     * onActivityResult, a bottom-sheet callback or bindPresentationModel.
     */
    private val sbpConnector by lazy { createSbpConnector(this) }

    /**
     * Assigned in onCreate before super.onCreate, and used there only to inject this screen.
     */
    private lateinit var sendForeignComponent: SendForeignComponent

    /**
     * Resolved on first use, which happens in onCreate's open-screen event or in
     * finishWithBarcode.
     */
    val analytics: AnalyticsManager by lazy { getAnalyticsManager(this) }

    override val analyticsScreenId = R.string.ym_location_foreign_send

    /**
     * The component is built and injects this screen before super.onCreate, so anything the base
     * class does in its onCreate already sees injected members.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        enableCustomInsets()
        sendForeignComponent = DaggerSendForeignComponent.newBuilder()
            .presentationComponent(presentationComponent)
            .activityModule(ActivityModule(this))
            .build()
        sendForeignComponent.injectRecipient(this)

        super.onCreate(savedInstanceState)

        // The link inside the offer title routes its click to the offer section's termsLinkAction.
        // The model then answers through openOfferCommand.
        val offerTitle = applyClickableSpans(
            SpannedString(getText(R.string.send_foreign_offer_title)),
            createClickableSpan(
                onClick = { onOfferLinkClick(this, it) },
                color = getColor(R.color.common_xenon)
            )
        )

        binding.offerCheckbox.setTitle(offerTitle)
        binding.offerCheckbox.setTitleHasLinks(true)

        // Logs the screen-open event only on a fresh start, not when the activity is recreated
        // from saved state.
        if (savedInstanceState == null) {
            analytics.logEvent(
                analyticsScreenId,
                R.string.ym_target_self,
                R.string.ym_id_open_screen
            )
        }
    }

    /**
     * Registers for network status while the screen is started and unregisters in onStop, keeping
     * the two calls balanced.
     */
    override fun onStart() {
        super.onStart()
        getNetworkOnlineObservable().register(this)
    }

    override fun onStop() {
        super.onStop()
        getNetworkOnlineObservable().unregister(this)
    }

    /**
     * The parcel info is cast from the intent extra to a non-null type, so starting the screen
     * without the extra that createIntent sets makes this cast throw.
     */
    override fun createPresentationModel(): SendForeignRecipientPm {
        return SendForeignRecipientPm(
            presentationComponent.getCachedUser(),
            presentationComponent.sendForeignRepository(),
            presentationComponent.sendForeignPreferences(),
            presentationComponent.stringProvider(),
            presentationComponent.analyticsManager(),
            presentationComponent.appMetricaEcommerceManager(),
            intent.getSerializableExtra(ARG_SEND_PARCEL_INFO) as SendParcelInfo,
            presentationComponent.settingsRepository(),
            presentationComponent.sbpSubscriptionPm()
        )
    }

    override fun createBinding(inflater: LayoutInflater) = ActivitySelectForeignRecipientBinding.inflate(inflater)

    /**
     * Every result first goes to the SBP connector, which checks the code itself. The enclose
     * result is taken whenever it has data: it sets the currency, then the item list from an
     * unchecked cast. Currency and category results need RESULT_OK. A payment result with data is
     * passed straight to the caller as RESULT_OK. Any other combination, such as a cancelled
     * currency pick, goes to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        sbpConnector.onWebViewResult(requestCode)
        when {
            requestCode == REQUEST_ENCLOSE_CODE && data != null -> {
                val currencyId = data.getStringExtra("currency")
                presentationModel.selectCurrencyAction.consumer.accept(currencyId)
                val items = data.getSerializableExtra("itemsAdded") as MutableList<ForeignEncloseListItem>
                presentationModel.enclosedItemsAction.consumer.accept(items)
            }
            requestCode == REQUEST_CURRENCY_CODE && resultCode == Activity.RESULT_OK && data != null -> {
                val currencyId = data.getStringExtra("selected_item_id")
                presentationModel.selectCurrencyAction.consumer.accept(currencyId)
            }
            requestCode == REQUEST_CATEGORY_CODE && resultCode == Activity.RESULT_OK && data != null -> {
                val categoryId = data.getStringExtra("selected_item_id")
                presentationModel.selectCategoryAction.consumer.accept(categoryId)
            }
            requestCode == REQUEST_PAY_ONLINE_CODE && data != null -> {
                setResult(Activity.RESULT_OK, data)
                finish()
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Called with the model to bind. Sets fixed view configuration first: the toolbar title, back
     * handling, the phone and email input types, and the bonus summary link.
     */
    override fun bindPresentationModel(pm: SendForeignRecipientPm) {
        with(binding) {
            toolbar.title = getString(R.string.send_foreign_title)
            toolbar.setNavigationOnClickListener { onNavigationClick(this@SendForeignRecipientScreen, it) }
            ivRecipientPhone.inputView.inputType = InputType.TYPE_CLASS_PHONE
            ivRecipientEmail.inputView.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

            bonusSummaryAccept.setClickableText(
                SpannedString(getText(R.string.delivery_bonus_summary_accept)),
                createClickableSpan(
                    onClick = { onBonusSummaryClick(this@SendForeignRecipientScreen, it) },
                    color = resources.getColorCompat(R.color.common_xenon)
                )
            )

            // These states fill the header and recipient text views through the fixed
            // setter-to-view pairs in the companion.
            pm.deliveryDestination bindState { setHeaderText(this, it) }
            pm.deliveryWay bindState { setRecipientNameText(this, it) }
            pm.destinationAddress bindState { setRecipientPhoneText(this, it) }
            pm.senderSurname bindState { setRecipientEmailText(this, it) }
            pm.fromAddress bindState { setRecipientAddressText(this, it) }
            pm.userName bindState { setRecipientCityText(this, it) }
            // Each input control is tied to one field's input view, and each control's error state
            // goes to the setter chosen for it in the lines below.
            bindInputControl(pm.nameInput, ivRecipientName.inputView)
            pm.toAddress bindState { setRecipientZipText(this, it) }
            bindInputControl(pm.lastNameInput, ivRecipientCity.inputView)
            bindInputControl(pm.firstNameInput, ivRecipientAddress.inputView)
            bindInputControl(pm.indexInput, ivRecipientIndex.inputView)
            bindInputControl(pm.phoneInput, ivRecipientPhone.inputView)
            bindInputControl(pm.emailInput, ivRecipientEmail.inputView)
            pm.nameInput.error bindState { setRecipientNameError(this, it) }
            pm.lastNameInput.error bindState { setRecipientPhoneError(this, it) }
            pm.firstNameInput.error bindState { setRecipientEmailError(this, it) }
            pm.indexInput.error bindState { setRecipientAddressError(this, it) }
            pm.phoneInput.error bindState { setRecipientCityError(this, it) }
            pm.emailInput.error bindState { setRecipientZipError(this, it) }
            pm.declarationVisible bindState { setParcelDataVisible(this, it) }
            pm.additionalFieldsVisible bindState { setCategoryVisible(this, it) }
            pm.selectedCategory bindState { setCategoryText(this, it) }

            pm.selectedCurrency bindState { setCurrencyText(this, it) }
            // Selector clicks are throttled before they reach the model, so rapid taps don't queue
            // several requests and several item-select screens.
            bindObservable(selectCategory.clicks().throttleUi()) { onCategoryClick(pm, it) }
            pm.categoryCommand bindCommand { openCategorySelect(this@SendForeignRecipientScreen, pm, it) }
            bindObservable(selectCurrency.clicks().throttleUi()) { onCurrencyClick(pm, it) }
            pm.currencyCommand bindCommand { openCurrencySelect(this@SendForeignRecipientScreen, pm, it) }
            // These flags show or hide the optional customs fields directly through
            // setVisibleOrGone, with no helper in between.
            pm.saleCategoryFlag bindState ivSenderId::setVisibleOrGone
            pm.documentsFlag bindState ivDocumentName::setVisibleOrGone
            pm.hasDeclarationNumber bindState ivCertificateNumber::setVisibleOrGone
            pm.hasAccountNumber bindState ivAccountNumber::setVisibleOrGone
            pm.hasLicenseNumber bindState ivLicenseNumber::setVisibleOrGone
            pm.declarationRequired bindState { setSelectedItemsVisible(this, it) }
            pm.notDocumentsFlag bindState { setCurrencyVisible(this, it) }
            bindInputControl(pm.senderIdInput, ivSenderId.inputView)
            bindInputControl(pm.documentInput, ivDocumentName.inputView)
            bindInputControl(pm.certificateInput, ivCertificateNumber.inputView)
            bindInputControl(pm.accountInput, ivAccountNumber.inputView)
            bindInputControl(pm.licenseInput, ivLicenseNumber.inputView)

            pm.senderIdInput.error bindState { setSenderIdError(this, it) }
            pm.documentInput.error bindState { setDocumentNameError(this, it) }
            pm.certificateInput.error bindState { setCertificateNumberError(this, it) }
            pm.accountInput.error bindState { setAccountNumberError(this, it) }
            pm.licenseInput.error bindState { setLicenseNumberError(this, it) }
            // Four model flags pick which parts of the selected-items view are shown, while
            // encloseTitleCommand and encloseSubtitleCommand push its texts.
            pm.encloseVisible bindState selectedItemsView.emptyItemsTitle::setVisibleOrGone
            pm.hasItems bindState selectedItemsView.itemsCountTitle::setVisibleOrGone
            pm.subtitleVisible bindState selectedItemsView.description::setVisibleOrGone
            pm.overLimitVisible bindState selectedItemsView.error::setVisibleOrGone
            bindObservable(selectedItemsView.root.clicks().throttleUi()) { onItemsEmptyClick(pm, it) }
            pm.encloseCommand bindCommand { openEncloseScreen(this@SendForeignRecipientScreen, it) }
            pm.encloseTitleCommand bindCommand { setItemsCountText(this, it) }
            pm.encloseSubtitleCommand bindCommand { setItemsDescriptionText(this, it) }
            // The error dialog is built from just a message. The info dialog uses the full
            // AlertData and answers the model with Unit.
            bindDialog(pm.errorDialog) { message, dc ->
                return@bindDialog createClearDialog(this@SendForeignRecipientScreen, message, dc)
            }
            bindDialog(pm.infoDialog) { data, dc ->
                return@bindDialog createAlertDialog(this@SendForeignRecipientScreen, data, dc)
            }
            // Throttled pay clicks go to submitAction. Its outcomes return through orderProgress,
            // barcodeCommand and paymentFormCommand below.
            bindAction(payButton.clicks().throttleUi(), pm.submitAction)
            bindObservable(pm.orderProgress.observable) { setPayButtonLoading(this, it) }
            // Each new tariff price recomputes the pay button label from its service and the
            // stored card.
            pm.tariffPrice bindState { onTariffPriceChanged(this@SendForeignRecipientScreen, pm, it) }
            pm.calculationProgress bindState { setPayButtonProgressVisible(this, it) }
            pm.paymentRequired bindState { setBannerVisible(this, it) }
            pm.barcodeCommand bindCommand { finishWithBarcode(this@SendForeignRecipientScreen, it) }
            pm.paymentFormCommand bindCommand { openPayOnline(this@SendForeignRecipientScreen, it) }

            // The total is re-rendered every time finalPrice emits.
            pm.finalPrice bindState { setCurrencyAmountText(this, this@SendForeignRecipientScreen, it) }

            bindOfferVisibility()

            // Bonus states bind to views inside the bonus layout. The check control is tied to the
            // bonus switch's checked view.
            with(pm.bonusPm) {
                useBonusesContainerLayout.run {
                    useBonusesVisibleState bindState root::setVisibleOrGone
                    bindCheckControl(useBonusCheckControl, useBonusesSwitch.checkedView)
                    bonusUsageAvailableState bindState useBonusesSwitch::setVisibleOrGone
                    useBonusTextState bindState { setBonusTitle(this, it) }
                    hasBonusProgramState bindState bonusBurn::setVisibleOrGone
                    burnBonusTextState bindState { setBonusSubtitle(this, it) }
                    checkboxHintState bindState { setBonusIncreaseVisible(this, it) }
                    bonusPriceTextState bindState { setBonusIncreaseCountText(this, it) }
                }
                // The warning text and the rules URL command both belong to the bonus model but
                // live outside the bonus layout.
                zombieWarningState bindState bonusSummaryAccept::setVisibleOrGone
                rulesUrlCommand bindCommand { openWebUrl(this@SendForeignRecipientScreen, it) }
            }

            // Runs the connector's bindActivityScreen extension with this screen as receiver, so
            // the SBP bindings attach alongside the others.
            with(sbpConnector) { this@SendForeignRecipientScreen.bindActivityScreen() }
        }
    }

    /**
     * The bottom-sheet callbacks pass only the request code through to the SBP connector, which
     * decides what the code means.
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
     * Label rule: SBP_SUBSCRIPTION, or PAYONLINE with a saved card, shows "send order". Otherwise
     * the price label gets a suffix: PAYONLINE gives the online wording, PROMO the promo wording,
     * and any other method the offline wording. For example, PAYONLINE without a card takes the
     * online-paid suffix.
     */
    private fun updatePayButtonText(orderPaymentMethod: PaymentMethod, isSaveCardEnable: Boolean) {
        if (orderPaymentMethod == PaymentMethod.SBP_SUBSCRIPTION ||
            (isSaveCardEnable && orderPaymentMethod == PaymentMethod.PAYONLINE)
        ) {
            binding.payButton.setButtonText(resources.getString(R.string.send_order))
        } else {
            val payButtonSubText = when (orderPaymentMethod) {
                PaymentMethod.PAYONLINE ->
                    R.string.tracking_invoice_payed_online_lower_case
                PaymentMethod.PROMO ->
                    R.string.tracking_invoice_payed_promo_lower_case
                else ->
                    R.string.tracking_invoice_payed_offline_lower_case
            }
            binding.payButton.setButtonText(
                resources.getString(
                    R.string.send_package_pay_with_price,
                    resources.getString(payButtonSubText)
                )
            )
        }
    }

    /**
     * Binds the offer section. The pay button's enabled state follows checkControl.checked, so the
     * button is disabled while the offer checkbox is unchecked.
     */
    private fun bindOfferVisibility() {
        presentationModel.offerSectionPm.offerVisibleState bindState { setOfferCheckboxVisible(this@SendForeignRecipientScreen, it) }
        presentationModel.offerSectionPm.paymentUponReceiptOfferState bindState { setOfferBannerVisible(this@SendForeignRecipientScreen, it) }
        presentationModel.offerSectionPm.openUrlCommand bindCommand { openUrl(this@SendForeignRecipientScreen, it) }
        presentationModel.offerSectionPm.checkControl.checked bindState { setPayButtonEnabled(this@SendForeignRecipientScreen, it) }
        // The check control is bound two ways to the checkbox. User toggles feed
        // checkControl, and model changes update the checkbox.
        bindCheckControl(presentationModel.offerSectionPm.checkControl, binding.offerCheckbox.checkedView)
    }
}
