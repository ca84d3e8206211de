/*
 * An Android activity that lets the user choose extra services for a parcel: a caution mark, SMS
 * notices, legal and plain electronic notifications, declared value, cash on delivery and an
 * enclosure list. createIntent packs a SendParcelInfo and an AdditionalServicesData into extras,
 * and createPresentationModel reads them back to build AdditionalServicesPm. bindPresentationModel
 * wires every service row the same way: view clicks go to PM actions, and PM states drive
 * visibility, checkbox enabling, tariff text and input errors. Child screens for the enclosure
 * list, user profile and comment are started for a result, and onActivityResult passes their
 * results back to the PM by request code. On submit the chosen data and estimation are returned
 * with RESULT_OK and the activity finishes.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.additional

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.SpannedString
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.jakewharton.rxbinding3.view.clicks
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ActivityAdditionalFeaturesBinding
import com.norroria.welreza.client.android.ui.AppActivity
import com.norroria.welreza.client.android.ui.auth.userprofile.UserProfileActivity
import com.norroria.welreza.client.android.ui.sendpackage.base.ActivityScreen
import com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.additional.comment.CommentScreen
import com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.inventorylist.EncloseListScreen
import com.norroria.welreza.client.android.ui.shared.DecimalDigitsInputFilter
import com.norroria.welreza.client.android.ui.webview.WebViewActivity
import java.io.Serializable
import me.soldavio.rxpm.acceptUnit
import me.soldavio.rxpm.widget.DialogControl
import ru.welreza.android.domain.model.sendpackage.AdditionalServicesData
import ru.welreza.android.domain.model.sendpackage.EncloseListItem
import ru.welreza.android.domain.model.sendpackage.SendParcelInfo
import ru.welreza.android.domain.provider.ResourcesStringProvider
import ru.welreza.android.utils.extensions.createClickableSpan
import ru.welreza.android.utils.extensions.formatCurrency
import ru.welreza.android.utils.extensions.hideKeyboard
import ru.welreza.android.utils.extensions.nullIfEmpty
import ru.welreza.android.utils.extensions.requestFocusAndShowKeyboard
import ru.welreza.android.utils.extensions.setClickableText
import ru.welreza.android.utils.extensions.setVisibleOrGone
import ru.welreza.core.rx.throttleUi
import ru.welreza.mobileapp.widget.Snackbar

class AdditionalServicesScreen : ActivityScreen<AdditionalServicesPm, ActivityAdditionalFeaturesBinding>() {

    override fun createPresentationModel(): AdditionalServicesPm {
        val tariffRepository = presentationComponent.tariffRepository()
        val repositoryController = presentationComponent.networkStateManager()
        // Both extras are cast to non-null types, so a missing or wrongly typed extra throws here;
        // start the screen through createIntent, which puts both keys.
        val sendParcelInfo = intent.getSerializableExtra(EXTRA_SEND_PARCEL_INFO) as SendParcelInfo
        val data = intent.getSerializableExtra(EXTRA_SERVICES_DATA) as AdditionalServicesData
        val analytics = presentationComponent.analyticsManager()
        val stringProvider = ResourcesStringProvider(resources)
        val getCachedUserUseCase = presentationComponent.getCachedUser()

        return AdditionalServicesPm(
            tariffRepository,
            repositoryController,
            sendParcelInfo,
            data,
            analytics,
            stringProvider,
            getCachedUserUseCase
        )
    }

    override fun createBinding(layoutInflater: LayoutInflater): ActivityAdditionalFeaturesBinding {
        return ActivityAdditionalFeaturesBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableCustomInsets()
        super.onCreate(savedInstanceState)
        binding.toolbar.inflateMenu(R.menu.m_additional_ok)
        // The description gets a clickable span in the common_xenon colour whose click goes to
        // onLegalNotificationLinkClick.
        binding.legalElectronicNotificationServiceDescription.setClickableText(
            SpannedString(getText(R.string.send_package_legal_electronic_notification_service_description)),
            createClickableSpan(::onLegalNotificationLinkClick, getColor(R.color.common_xenon))
        )
    }

    override fun bindPresentationModel(pm: AdditionalServicesPm) {
        binding.toolbar.setNavigationOnClickListener { pm.cancelAction.consumer.accept(Unit) }
        // The menu's only item (OK) submits the chosen services. Returning true marks the click as
        // handled.
        binding.toolbar.setOnMenuItemClickListener {
            pm.doneAction.consumer.accept(Unit)
            true
        }
        // Every tariff is formatted with the localized currency string, so a zero tariff still
        // shows a price. The one exception is declared value: a value of 0.0 leaves its text
        // blank.
        bindState(pm.costState) {
            val currency = resources.getString(R.string.currency)
            binding.cautionNoteServiceTariff.text = it.caution.formatCurrency(currency)
            binding.smsFromServiceTariff.text = it.smsFrom.formatCurrency(currency)
            binding.smsToServiceTariff.text = it.smsTo.formatCurrency(currency)
            binding.legalElectronicNotificationServiceTariff.text = it.legalElectronicNotification.formatCurrency(currency)
            binding.electronicNotificationServiceTariff.text = it.electronicNotification.formatCurrency(currency)
            binding.valueServiceTariff.text =
                if (it.value != 0.0) it.value.formatCurrency(currency) else ""
            binding.encloseListServiceTariff.text = it.enclose.formatCurrency(currency)
        }

        // Отметка «Осторожно»
        bindState(pm.cautionAvailableState, binding.cautionNoteServiceRoot::setVisibleOrGone)
        // The whole row is the tap target, throttled to drop rapid repeat taps. The click does not
        // flip the checkbox itself; it asks the PM to toggle, and the checkbox follows
        // cautionControl through bindCheckControl.
        bindAction(binding.cautionNoteServiceRoot.clicks().throttleUi()) {
            pm.cautionToggleAction.consumer.accept(Unit)
        }
        bindCheckControl(pm.cautionControl, binding.cautionNoteServiceCheckbox)
        // A checked service shows its tariff enabled and bold; an unchecked one shows it disabled
        // in the regular typeface.
        bindState(pm.cautionControl.checked) { setTariffEnabled(binding.cautionNoteServiceTariff, it) }

        // SMS ОБ ОТПРАВКЕ
        bindState(pm.smsFromAvailableState, binding.smsFromServiceRoot::setVisibleOrGone)
        bindAction(binding.smsFromServiceRoot.clicks().throttleUi()) {
            pm.smsFromToggleAction.consumer.accept(Unit)
        }
        bindCheckControl(pm.smsFromControl, binding.smsFromServiceCheckbox)
        bindState(pm.smsFromControl.checked) { setTariffEnabled(binding.smsFromServiceTariff, it) }

        // SMS О ПОЛУЧЕНИИ
        bindState(pm.smsToAvailableState, binding.smsToServiceRoot::setVisibleOrGone)
        bindAction(binding.smsToServiceRoot.clicks().throttleUi()) {
            pm.smsToToggleAction.consumer.accept(Unit)
        }
        bindCheckControl(pm.smsToControl, binding.smsToServiceCheckbox)
        bindState(pm.smsToControl.checked) { setTariffEnabled(binding.smsToServiceTariff, it) }

        // Юридически значимое уведомление
        bindState(pm.legalNotificationAvailableState, binding.legalElectronicNotificationServiceRoot::setVisibleOrGone)
        bindAction(binding.legalElectronicNotificationServiceRoot.clicks().throttleUi()) {
            pm.legalNotificationToggleAction.consumer.accept(Unit)
        }
        // The PM can disable this checkbox on its own, apart from whether the row is shown at all.
        bindState(pm.legalNotificationEnabledState) {
            binding.legalElectronicNotificationServiceCheckbox.isEnabled = it
        }
        bindCheckControl(pm.legalNotificationControl, binding.legalElectronicNotificationServiceCheckbox)
        bindState(pm.legalNotificationControl.checked) {
            setTariffEnabled(binding.legalElectronicNotificationServiceTariff, it)
        }
        // The comment button is shown only while legalNotificationCheckedState is true. Its label
        // and icon come separately from commentButtonState.
        bindState(pm.legalNotificationCheckedState, binding.legalElectronicNotificationCommentButton::setVisibleOrGone)
        bindState(pm.commentButtonState) {
            binding.legalElectronicNotificationCommentButton.setText(it.text)
            binding.legalElectronicNotificationCommentButton.setIconResource(it.iconResId)
        }
        // Unlike the row clicks, comment button clicks are not throttled before they reach
        // editCommentAction.
        bindAction(binding.legalElectronicNotificationCommentButton.clicks(), pm.editCommentAction)
        // Taps on the description text toggle the same service as taps on the row.
        binding.legalElectronicNotificationServiceDescription.setOnClickListener {
            val description = binding.legalElectronicNotificationServiceDescription
            // Реагируем, только если в тексте ничего не выделено
            if (description.selectionStart == -1 && description.selectionEnd == -1) {
                pm.legalNotificationToggleAction.consumer.accept(Unit)
            }
        }

        // Электронное уведомление
        bindState(pm.electronicNotificationAvailableState, binding.electronicNotificationServiceRoot::setVisibleOrGone)
        bindAction(binding.electronicNotificationServiceRoot.clicks().throttleUi()) {
            pm.electronicNotificationToggleAction.consumer.accept(Unit)
        }
        bindCheckControl(pm.electronicNotificationControl, binding.electronicNotificationServiceCheckbox)
        bindState(pm.electronicNotificationControl.checked) {
            setTariffEnabled(binding.electronicNotificationServiceTariff, it)
        }

        // ОБЪЯВЛЕННАЯ ЦЕННОСТЬ
        bindState(pm.valueAvailableState, binding.valueServiceRoot::setVisibleOrGone)
        bindAction(binding.valueServiceRoot.clicks().throttleUi()) { pm.valueToggleAction.consumer.accept(Unit) }
        bindCheckControl(pm.valueControl, binding.valueServiceCheckbox)
        // This handler uses checkedChanges, not the checked state. So the keyboard opens when the
        // control is checked and closes when it is unchecked, tied to those changes.
        bindAction(pm.valueControl.checkedChanges.observable) {
            val inputView = binding.valueServiceInput.inputView
            if (it) {
                inputView.requestFocusAndShowKeyboard()
            } else {
                inputView.hideKeyboard()
            }
        }
        // The amount field is visible only while declared value is checked, and the tariff styling
        // follows the same flag.
        bindState(pm.valueControl.checked) {
            setTariffEnabled(binding.valueServiceTariff, it)
            binding.valueServiceInput.setVisibleOrGone(it)
        }
        // The phone input type brings up a numeric keypad, and the key listener accepts only 0 to
        // 9, so a declared value takes no decimal separator.
        binding.valueServiceInput.inputView.apply {
            inputType = InputType.TYPE_CLASS_PHONE
            keyListener = DigitsKeyListener.getInstance(NUMBERS_RANGE)
        }
        bindInputControl(pm.valueInputControl, binding.valueServiceInput.inputView)
        // An empty error string becomes null through nullIfEmpty, which clears the error text. Any
        // non-empty error also moves focus back to the field and opens the keyboard.
        bindState(pm.valueInputControl.error) {
            binding.valueServiceInput.setErrorText(it.nullIfEmpty)
            if (it.isNotEmpty()) {
                binding.valueServiceInput.inputView.requestFocusAndShowKeyboard()
            }
        }
        // The state is inverted: true means the field is disabled.
        bindState(pm.isValueServiceInputDisabledState) { binding.valueServiceInput.inputView.isEnabled = !it }
        // The trailing icon works as a clear button. The PM does the clearing, and
        // valueClearButtonVisibleState decides whether the close icon is set or removed with a
        // null drawable.
        binding.valueServiceInput.setOnIconClickListener {
            pm.clearValueAction.consumer.accept(Unit)
        }
        bindState(pm.valueClearButtonVisibleState) {
            if (it) {
                binding.valueServiceInput.setIconResource(R.drawable.ic24_action_close)
            } else {
                binding.valueServiceInput.setIconDrawable(null)
            }
        }

        // НАЛОЖЕННЫЙ ПЛАТЕЖ
        bindState(pm.cashOnDeliveryAvailableState, binding.cashOnDeliveryServiceRoot::setVisibleOrGone)
        bindAction(binding.cashOnDeliveryServiceRoot.clicks().throttleUi()) {
            pm.cashOnDeliveryToggleAction.consumer.accept(Unit)
        }
        // The cash-on-delivery checkbox can be disabled by the PM while the row is still visible.
        bindState(pm.cashOnDeliveryAllowedState) { binding.cashOnDeliveryServiceCheckbox.isEnabled = it }
        // The electronic notification checkbox gets its enabled flag here, from its own PM state.
        bindState(pm.electronicNotificationEnabledState) { binding.electronicNotificationServiceCheckbox.isEnabled = it }
        bindCheckControl(pm.cashOnDeliveryControl, binding.cashOnDeliveryServiceCheckbox)
        bindAction(pm.cashOnDeliveryControl.checkedChanges.observable) {
            val inputView = binding.cashOnDeliveryServiceInput.inputView
            if (it) {
                inputView.requestFocusAndShowKeyboard()
            } else {
                inputView.hideKeyboard()
            }
        }
        bindState(pm.cashOnDeliveryControl.checked, binding.cashOnDeliveryServiceInput::setVisibleOrGone)
        // Cash-on-delivery input also accepts '.' and ',' so an amount can have kopecks.
        binding.cashOnDeliveryServiceInput.inputView.apply {
            inputType = InputType.TYPE_CLASS_PHONE
            keyListener = DigitsKeyListener.getInstance(INPUT_PRICE_RANGE)
            // Assigning filters replaces any filters the view had before. The length filter caps
            // the text at 8 characters: "99999.99" fits exactly, while a ninth character is
            // refused.
            filters = arrayOf<InputFilter>(
                DecimalDigitsInputFilter(7, 2, 0f, 100_000f),
                InputFilter.LengthFilter(8)
            )
        }
        bindInputControl(pm.cashOnDeliveryInputControl, binding.cashOnDeliveryServiceInput.inputView)
        bindState(pm.cashOnDeliveryInputControl.error) {
            binding.cashOnDeliveryServiceInput.setErrorText(it.nullIfEmpty)
            if (it.isNotEmpty()) {
                binding.cashOnDeliveryServiceInput.inputView.requestFocusAndShowKeyboard()
            }
        }
        binding.cashOnDeliveryServiceInput.setOnIconClickListener {
            pm.clearCashOnDeliveryAction.consumer.accept(Unit)
        }
        bindState(pm.cashOnDeliveryClearButtonVisibleState) {
            if (it) {
                binding.cashOnDeliveryServiceInput.setIconResource(R.drawable.ic24_action_close)
            } else {
                binding.cashOnDeliveryServiceInput.setIconDrawable(null)
            }
        }

        // ОПИСЬ ВЛОЖЕНИЯ
        bindAction(binding.encloseListServiceRoot.clicks().throttleUi()) {
            pm.encloseToggleAction.consumer.accept(Unit)
        }
        bindState(pm.encloseDescriptionState) { binding.encloseListServiceDescription.text = it }
        // The PM can disable the enclosure checkbox while the row stays tappable.
        bindState(pm.encloseAllowedState) { binding.encloseListServiceCheckbox.isEnabled = it }
        bindCheckControl(pm.encloseControl, binding.encloseListServiceCheckbox)
        bindState(pm.encloseControl.checked) { setTariffEnabled(binding.encloseListServiceTariff, it) }
        bindAction(binding.addEncloseItemButton.clicks(), pm.openEncloseListAction)
        // The add-item button is shown only while encloseListFilledState is true.
        bindState(pm.encloseListFilledState, binding.addEncloseItemButton::setVisibleOrGone)

        // The command carries the current list and the parcel info. The product's maximum value
        // and way go to EncloseListScreen, and its answer returns under REQUEST_ENCLOSE_LIST.
        bindCommand(pm.openEncloseListCommand) { (list, info) ->
            startActivityForResult(
                EncloseListScreen.createIntent(
                    this,
                    list,
                    info.productInfo.product.limits.maxValue,
                    info.productInfo.product.way
                ),
                REQUEST_ENCLOSE_LIST
            )
        }
        // The leave-warning dialog is created on demand from cancelDialogControl, and its buttons
        // report back through the same control.
        bindDialog(pm.cancelDialogControl) { _, dialogControl ->
            createLeaveWarningDialog(dialogControl)
        }
        // The caller reads the result under the keys "serviceSuggestion" and "serviceEstimation".
        // The estimation is cast to Serializable so that overload of putExtra is used; a
        // non-serializable estimation would throw here.
        bindCommand(pm.submitCommand) { (data, estimation) ->
            val intent = Intent()
            intent.putExtra("serviceSuggestion", data)
            intent.putExtra("serviceEstimation", estimation as Serializable)
            setResult(RESULT_OK, intent)
            finish()
        }
        // Closing without submitting returns RESULT_CANCELED with no data.
        bindCommand(pm.closeCommand) {
            setResult(RESULT_CANCELED)
            finish()
        }
        bindCommand(pm.errorCommand) {
            Snackbar.makeWithText(binding.root, it, Snackbar.Style.DEFAULT).show()
        }
        // The snackbar's button sends addPhoneAction, and the PM answers with addPhoneCommand,
        // which opens the user profile.
        bindCommand(pm.snackbarCommand) { data ->
            Snackbar.makeWithText(binding.root, data.message, Snackbar.Style.DEFAULT)
                .setAction(data.buttonText) { pm.addPhoneAction.acceptUnit() }
                .show()
        }
        bindCommand(pm.editCommentCommand) { openCommentScreen(it) }
        bindCommand(pm.openOfferTermsCommand) { openWebView(it) }
        // Opens the user profile for a result. A RESULT_OK from it is routed to loadUserAction
        // in onActivityResult.
        bindCommand(pm.addPhoneCommand) {
            startActivityForResult(UserProfileActivity.createRequiredFieldsIntent(this, false, it), REQUEST_USER_PROFILE)
        }
    }

    /**
     * The screen's analytics id comes from a string resource.
     */
    override val analyticsScreenId: Int get() = R.string.ym_location_additional_features

    override fun onStop() {
        // The keyboard is hidden before the activity stops so it does not stay up over the next
        // screen.
        hideKeyboard()
        super.onStop()
    }

    /**
     * This deliberately skips super, so back never finishes the screen directly. The presentation
     * model decides what happens, for example showing cancelDialogControl.
     */
    override fun onBackPressed() {
        presentationModel.cancelAction.consumer.accept(Unit)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Each request code set in this class picks one PM action. Result codes other than the
        // ones handled below are ignored.
        when (requestCode) {
            REQUEST_ENCLOSE_LIST -> {
                when (resultCode) {
                    RESULT_OK -> {
                        // A RESULT_OK with no data intent is ignored.
                        data?.let {
                            val inventoryListAdded =
                                it.getSerializableExtra("inventoryItemsAdded") as MutableList<EncloseListItem>
                            presentationModel.encloseListResultAction.consumer.accept(inventoryListAdded)
                        }
                    }
                    RESULT_CANCELED -> {
                        // Backing out of the enclosure list tells the PM it was dismissed without
                        // changes.
                        presentationModel.encloseListDismissAction.consumer.accept(Unit)
                    }
                }
            }
            REQUEST_USER_PROFILE -> {
                when (resultCode) {
                    // After the profile is saved, the PM reloads the user, which may now have the
                    // required phone.
                    RESULT_OK -> presentationModel.loadUserAction.acceptUnit()
                }
            }
            REQUEST_COMMENT -> {
                when (resultCode) {
                    RESULT_OK -> {
                        data?.let {
                            // getStringExtra can return null, and that null is passed on to
                            // commentChangedAction unchanged.
                            val comment = it.getStringExtra("SAVED_COMMENT")
                            presentationModel.commentChangedAction.consumer.accept(comment)
                        }
                    }
                }
            }
        }
    }

    /**
     * The positive button confirms leaving and sends true. Negative, cancel and dismiss send
     * false.
     */
    private fun createLeaveWarningDialog(dialogControl: DialogControl<Unit, Boolean>): AlertDialog {
        return AlertDialog.Builder(this)
            .setMessage(R.string.send_package_leave_warning)
            .setPositiveButton(R.string.clear) { _, _ -> dialogControl.sendResult(true) }
            .setNegativeButton(R.string.cancel) { _, _ -> dialogControl.sendResult(false) }
            .setOnCancelListener { dialogControl.sendResult(false) }
            .setOnDismissListener { dialogControl.sendResult(false) }
            .create()
    }

    /**
     * The comment screen is started through its contract, and its saved text comes back under
     * REQUEST_COMMENT as "SAVED_COMMENT".
     */
    private fun openCommentScreen(currentComment: String) {
        val contract = CommentScreen.createContract(currentComment)
        AppActivity.startForResult(this, contract, REQUEST_COMMENT)
    }

    private fun openWebView(url: String) {
        // Opens the given URL in the in-app WebViewActivity.
        startActivity(WebViewActivity.createIntent(this, "", url))
    }

    /**
     * Clicking the link inside the legal notification description sends offerTermsAction. The PM
     * answers with openOfferTermsCommand, which ends in openWebView.
     */
    private fun onLegalNotificationLinkClick(view: View) {
        presentationModel.offerTermsAction.acceptUnit()
    }

    /**
     * Both the enabled flag and the typeface change, so a selected service's price looks active
     * and bold.
     */
    private fun setTariffEnabled(view: TextView, enabled: Boolean) {
        view.isEnabled = enabled
        view.typeface = if (enabled) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    companion object {

        /**
         * These are the characters each key listener accepts: digits only for declared value, and
         * digits plus '.' and ',' for cash on delivery.
         */
        private const val NUMBERS_RANGE = "0123456789"
        private const val INPUT_PRICE_RANGE = "$NUMBERS_RANGE.,"

        /**
         * createIntent writes these keys and createPresentationModel reads them, so the two must
         * stay in step.
         */
        private const val EXTRA_SEND_PARCEL_INFO = "sendParcelInfo"
        private const val EXTRA_SERVICES_DATA = "servicesData"

        /**
         * Each request code must be distinct so that onActivityResult can tell the three child
         * screens apart.
         */
        private const val REQUEST_ENCLOSE_LIST = 1009
        private const val REQUEST_USER_PROFILE = 1010
        private const val REQUEST_COMMENT = 1011

        /**
         * Puts both extras that createPresentationModel casts without a null check. Callers get
         * the result through onActivityResult, using the keys set on submit.
         */
        fun createIntent(
            context: Context,
            sendParcelInfo: SendParcelInfo,
            featureData: AdditionalServicesData
        ): Intent {
            return Intent(context, AdditionalServicesScreen::class.java).apply {
                putExtra(EXTRA_SEND_PARCEL_INFO, sendParcelInfo)
                putExtra(EXTRA_SERVICES_DATA, featureData)
            }
        }
    }
}
