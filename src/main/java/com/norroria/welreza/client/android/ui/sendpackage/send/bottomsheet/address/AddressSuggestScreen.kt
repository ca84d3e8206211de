/*
 * Runs an Android activity where the user types or picks an address, sees suggestions, and returns
 * the chosen AddressSuggestionResult to the caller. Callers build the launch intent with
 * buildIntent or one of its two wrappers, and createPresentationModel reads those same extras back
 * into the presentation model. bindPresentationModel and bindViewEvents connect the model's
 * states, dialogs and commands to the views, and they send chip taps, suggestion taps, icon taps,
 * done taps and contact phone numbers back to the model. The model ends the flow through
 * resultCommand, which sets RESULT_OK and finishes. The contact picker's request code 213 is used
 * both in openContactPicker and in onActivityResult.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.address

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxbinding3.view.clicks
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ActivityAddressAutocompleteBinding
import com.norroria.welreza.client.android.ui.sendpackage.base.ActivityScreen
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.SendPackagePm
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.SendPackageScreen

import java.util.EnumSet

import me.soldavio.rxpm.widget.DialogControl

import ru.welreza.android.domain.model.sendpackage.AddressSuggestionResult
import ru.welreza.android.logger.Logger
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.extensions.createContactPickIntent
import ru.welreza.android.utils.extensions.nullIfEmpty
import ru.welreza.android.utils.extensions.setVisibleOrGoneIfChanged
import ru.welreza.core.ui.applyInsetsPadding
import ru.welreza.entities.sendpackage.AddressType
import ru.welreza.entities.sendpackage.AddressValidationResponse
import ru.welreza.entities.sendpackage.SuggestedAddress

class AddressSuggestScreen :
    ActivityScreen<AddressSuggestPm, ActivityAddressAutocompleteBinding>() {

    /**
     * The same string resource serves as the screen title resource and as the analytics screen id.
     */
    private val titleResId = R.string.ym_location_addresses
    override val analyticsScreenId: Int
        get() = titleResId

    /**
     * Travels through the intent as a serializable extra under "addressScreenType" and is read
     * back with a cast in createPresentationModel.
     */
    enum class ScreenType {
        PROFILE,
        DETAILS,
        INDEX,
        EZP_ADDRESS,
        COURIER,
        SEND_BY_PHONE,
        SEND_BY_SHORT_ADDRESS,
        SEND_BY_FULL_ADDRESS,
        PICKING,
        FOREIGN_COUNTRY,
        HYPER_PARTNER,
        ROVER;

        companion object {
            /**
             * Returns true only for SEND_BY_PHONE, SEND_BY_SHORT_ADDRESS and SEND_BY_FULL_ADDRESS.
             */
            fun isSendByType(screenType: ScreenType): Boolean =
                when (screenType) {
                    SEND_BY_PHONE,
                    SEND_BY_SHORT_ADDRESS,
                    SEND_BY_FULL_ADDRESS -> true

                    else -> false
                }
        }
    }

    /**
     * Created lazily on first use in onCreate, when it is attached to the list; each tapped
     * suggestion is passed straight to the model's addressClicks consumer.
     */
    private val suggestionsAdapter by lazy {
        AddressSuggestionsAdapter {
            presentationModel.addressClicks.consumer.accept(it)
        }
    }

    /**
     * The extra keys here must match the keys written in buildIntent. buildIntent always writes
     * "addressType", "addressScreenType", "addressHideAddressType" and "isFullAddressRequired", so
     * the non-null casts rely on the intent coming from it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createPresentationModel(): AddressSuggestPm =
        presentationComponent.addressSuggestPm().apply {
            addressData =
                intent.getSerializableExtra(
                    "addressType"
                ) as SendPackagePm.AddressData

            screenType =
                intent.getSerializableExtra(
                    "addressScreenType"
                ) as ScreenType

            // Stays null unless the intent was built with createIntentWithBarcode.
            hyperPartnerId = intent.getStringExtra(
                "barcodeForHyperPartnerValidation"
            )

            // Always an EnumSet when built by buildIntent, which may be empty when no types are
            // hidden.
            hideAddressTypes = intent.getSerializableExtra(
                "addressHideAddressType"
            ) as Set<AddressType>

            needFullAddress = intent.getBooleanExtra(
                "isFullAddressRequired",
                false
            )
        }

    override fun createBinding(inflater: LayoutInflater) =
        ActivityAddressAutocompleteBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding) {
            root.applyInsetsPadding(top = true, horizontal = true, consume = false)
            suggestionsList.applyInsetsPadding(bottom = true)
            suggestionsList.layoutManager = LinearLayoutManager(this@AddressSuggestScreen)
            suggestionsList.adapter = suggestionsAdapter
        }
        // The opening event is sent only on a fresh start, so the model does not receive it again
        // when the activity is recreated from saved state.
        if (savedInstanceState == null) presentationModel.screenOpens.consumer.accept(Unit)
    }

    override fun bindPresentationModel(pm: AddressSuggestPm) {
        with(binding) {
            bindState(pm.uiData, ::updateChipVisibility)
            bindState(pm.addressType, ::selectAddressTypeChip)
            // Maps the checked chip id to an address type. Any other id, such as the one reported
            // when no chip is checked, falls back to REGULAR.
            addressTypesLayout.addressTypeChips.setOnCheckedChangeListener { _, checkedId ->
                pm.addressTypeClicks.consumer.accept(
                    when (checkedId) {
                        R.id.addressChip -> AddressType.REGULAR
                        R.id.posteRestanteChip -> AddressType.POSTE_RESTANTE
                        R.id.postboxChip -> AddressType.POSTBOX
                        else -> AddressType.REGULAR
                    }
                )
            }
            bindState(pm.inputHint, addressInput::setHint)
            // The advice banner is visible only while the input is empty.
            bindState(pm.isInputEmpty) { isEmpty ->
                infoBanner.setVisibleOrGoneIfChanged(isEmpty)
            }
            bindState(pm.adviceIcon, ::setBannerIcon)
            bindState(pm.adviceText, ::setBannerText)
            bindState(pm.inputIconType, ::applyIconType)

            // Binds the input text both ways with the model. Its error state is rendered
            // separately on the next line.
            bindInputControl(pm.input, addressInput.inputView)
            bindState(pm.input.error, ::showErrorText)

            bindState(pm.suggestions, ::submitSuggestions)
            bindDialog(pm.hyperPartnerUnavailableDialog, ::createUnavailableAddressDialog)
            bindDialog(pm.missingPartsDialog, ::createAlertAddressDialog)
            bindDialog(pm.noIndexDialog, ::createIndexErrorDialog)
            bindDialog(pm.flatMissingDialog, ::createApartmentErrorDialog)
            // A result from the model ends the screen with RESULT_OK through
            // returnSuggestionResult.
            bindAction(pm.resultCommand, ::returnSuggestionResult)
            // Icon taps go to the model whatever icon is showing. The model decides between
            // opening contacts and clearing the input.
            addressInput.setOnIconClickListener { pm.iconClicks.consumer.accept(Unit) }
            bindAction(pm.noContactsAppCommand, ::openContactPicker)
            // The keyboard action shows as search, and the keyboard is requested 300 ms after
            // binding rather than immediately.
            addressInput.inputView.run {
                imeOptions = EditorInfo.IME_ACTION_SEARCH
                postDelayed({ AppUtils.showKeyboard(this) }, 300)
            }
        }
        bindViewEvents()
    }

    /**
     * The ready button is shown only while a regular address is selected and is enabled only once
     * an index is selected.
     */
    private fun bindViewEvents() = with(binding) {
        bindState(presentationModel.title, toolbar::setTitle)
        toolbar.setNavigationOnClickListener { onNavigationClick() }
        bindAction(readyButton.clicks(), presentationModel.doneClicks)
        bindState(presentationModel.isRegularAddressSelected) { readyButton.isVisible = it }
        bindState(presentationModel.hasSelectedIndex, readyButton::setEnabled)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Only results that carry a URI under request code 213 are handled here; resultCode is not
        // checked. The resolved phone number has its spaces stripped, so "+7 900 123" becomes
        // "+7900123". A null number is ignored, and every other result goes to super.
        val contactUri = data?.data
        // 213 is the request code of the contact picker
        if (requestCode == 213 && contactUri != null) {
            SendPackageScreen.pickPhoneNumber(this, contactUri) { contract ->
                contract?.let {
                    presentationModel.inputTextAction.consumer.accept(contract.replace(" ", ""))
                }
            }
            return
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun updateChipVisibility(data: AddressSuggestPm.UiData) =
        with(binding.addressTypesLayout) {
            addressTypeChips.isVisible = data.isVisible
            addressChip.isVisible = data.isAddressChipVisible
            posteRestanteChip.isVisible = data.isPosteRestanteChipVisible
            postboxChip.isVisible = data.isPostboxChipVisible
        }

    /**
     * Checks the chip for the given type. It then scrolls the chip row to its right end for
     * POSTBOX and to its left end otherwise. Posting the scroll makes it run after the current
     * pending view work instead of during the bind.
     */
    private fun selectAddressTypeChip(addressType: AddressType) = with(binding.addressTypesLayout) {
        when (addressType) {
            AddressType.REGULAR -> addressChip.isChecked = true
            AddressType.POSTE_RESTANTE -> posteRestanteChip.isChecked = true
            AddressType.POSTBOX -> postboxChip.isChecked = true
        }

        val focusPosition =
            when (addressType) {
                AddressType.POSTBOX -> View.FOCUS_RIGHT
                else -> View.FOCUS_LEFT
            }
        scrollView.post {
            scrollView.fullScroll(focusPosition)
        }
    }

    private fun setBannerIcon(resId: Int) {
        with(binding.infoBanner) {
            setIcon(ContextCompat.getDrawable(context, resId))
        }
    }

    private fun setBannerText(it: String) = with(binding) {
        infoBanner.setTextBody1(it)
    }

    /**
     * NONE removes the icon, and CONTACT and CLEAR set their drawables.
     */
    private fun applyIconType(iconType: AddressSuggestPm.Companion.AddressInputIconType) = with(binding) {
        when (iconType) {
            AddressSuggestPm.Companion.AddressInputIconType.NONE -> addressInput.setIconDrawable(null)
            AddressSuggestPm.Companion.AddressInputIconType.CONTACT ->
                addressInput.setIconResource(R.drawable.ic24_user_circle)

            AddressSuggestPm.Companion.AddressInputIconType.CLEAR ->
                addressInput.setIconResource(R.drawable.ic24_action_close)
        }
    }

    /**
     * An empty string becomes null, which clears the error instead of showing blank error text.
     */
    private fun showErrorText(it: String) = with(binding) {
        addressInput.setErrorText(it.nullIfEmpty)
    }

    private fun submitSuggestions(it: List<SuggestedAddress>) =
        suggestionsAdapter.replaceSuggestions(it)

    /**
     * A single button with a null listener, so tapping it only dismisses the dialog and sends no
     * result to the model.
     */
    private fun createUnavailableAddressDialog(binder: Unit, control: DialogControl<Unit, *>) =
        AlertDialog.Builder(this)
            .setTitle(R.string.combined_delivery_unavailable_address_title)
            .setMessage(R.string.combined_delivery_hyper_partner_unavailable_address_message)
            .setPositiveButton(R.string.clear, null)
            .create()

    /**
     * The positive button reports CANCELED and the negative button reports CONFIRMED. Each result
     * is paired with the same AddressValidationResponse carried in data, and the model's handling
     * depends on this mapping.
     */
    private fun createAlertAddressDialog(
        data: AddressSuggestPm.AlertAddressSuggest,
        control: DialogControl<AddressSuggestPm.AlertAddressSuggest,
            Pair<AddressSuggestPm.Companion.ConfirmationDialogResult, AddressValidationResponse>>
    ) =
        AlertDialog.Builder(this)
            .setTitle(data.baseAlert.title)
            .setMessage(data.baseAlert.message)
            .setPositiveButton(data.baseAlert.positiveButtonText) { _, _ ->
                control.sendResult(AddressSuggestPm.Companion.ConfirmationDialogResult.CANCELED to data.data)
            }
            .setNegativeButton(data.baseAlert.negativeButtonText) { _, _ ->
                control.sendResult(AddressSuggestPm.Companion.ConfirmationDialogResult.CONFIRMED to data.data)
            }
            .create()

    /**
     * Informational only: the button dismisses the dialog and the control gets no result.
     */
    private fun createIndexErrorDialog(binding: Unit, control: DialogControl<Unit, *>) =
        AlertDialog.Builder(this)
            .setTitle(R.string.address_not_contains_index_error_title)
            .setMessage(R.string.address_not_contains_index_error_message)
            .setPositiveButton(resources.getString(R.string.send_package_info_well)) { _, _ ->
                // do nothing
            }
            .create()

    /**
     * Informational only, with no title: the button just dismisses the dialog.
     */
    private fun createApartmentErrorDialog(binding: Unit, control: DialogControl<Unit, *>) =
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.error_ezp_address_missing_apartment))
            .setPositiveButton(resources.getString(R.string.error_no_ezp_button)) { _, _ ->
                // do nothing
            }
            .create()

    /**
     * The extra key must match the one read in parseSuggestionResult.
     */
    private fun returnSuggestionResult(it: AddressSuggestionResult) {
        val intent = Intent()
        intent.putExtra("addressSuggestionResult", it)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * If no installed app can handle the pick intent, the exception is logged at debug level. A
     * short toast then shows the message supplied by the model.
     */
    private fun openContactPicker(noContactMessage: String) {
        try {
            val intent = createContactPickIntent()
            startActivityForResult(intent, 213)
        } catch (e: ActivityNotFoundException) {
            Logger.debug(e)
            Toast.makeText(
                applicationContext,
                noContactMessage,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Returns RESULT_CANCELED with no data, so parseSuggestionResult yields null for the caller.
     */
    private fun onNavigationClick() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object {

        /**
         * No address types are hidden and a full address is not required.
         */
        fun createIntent(
            context: Context,
            addressData: SendPackagePm.AddressData,
            screenType: ScreenType
        ): Intent {
            return buildIntent(context, addressData, screenType)
        }

        /**
         * Adds the barcode that createPresentationModel reads into hyperPartnerId.
         */
        fun createIntentWithBarcode(
            context: Context,
            addressData: SendPackagePm.AddressData,
            screenType: ScreenType,
            barcode: String
        ) = buildIntent(context, addressData, screenType).apply {
            putExtra("barcodeForHyperPartnerValidation", barcode)
        }

        fun buildIntent(
            context: Context,
            addressData: SendPackagePm.AddressData,
            screenType: ScreenType,
            hideAddressTypes: Set<AddressType> = emptySet(),
            isFullAddressRequired: Boolean = false
        ): Intent {
            // Each extra written below is read back by key in createPresentationModel.
            val intent = Intent(context, AddressSuggestScreen::class.java)
            intent.run {
                putExtra("addressType", addressData)
                putExtra("addressScreenType", screenType)
                // The empty case needs EnumSet.noneOf because EnumSet.copyOf throws
                // IllegalArgumentException for an empty collection that is not itself an EnumSet.
                // The default emptySet() is such a collection. A non-empty set such as {POSTBOX}
                // is copied as is.
                putExtra(
                    "addressHideAddressType",
                    if (hideAddressTypes.isEmpty()) {
                        EnumSet.noneOf(AddressType::class.java)
                    } else {
                        EnumSet.copyOf(hideAddressTypes)
                    }
                )
                putExtra("isFullAddressRequired", isFullAddressRequired)
            }
            return intent
        }

        /**
         * Returns null when data is null or when the result extra is absent, as after
         * onNavigationClick.
         */
        fun parseSuggestionResult(data: Intent?): AddressSuggestionResult? =
            data
                ?.getSerializableExtra("addressSuggestionResult") as AddressSuggestionResult?
    }
}
