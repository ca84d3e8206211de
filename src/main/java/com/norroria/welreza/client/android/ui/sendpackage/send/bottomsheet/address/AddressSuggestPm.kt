/*
 * Presentation model for an address-suggestion sheet: it turns typed text into debounced searches,
 * shows suggestions and error text, and validates the address the user picks before emitting it
 * through resultCommand. The source of suggestions, the validation handler, the texts and the
 * icons all depend on screenType, addressData.fromToAddressType and the chip type held in
 * addressType. Some state is shared across streams: selectedAddress, recipient and isAddressSearch
 * are written by one stream and read by others. The host must set addressData and screenType (and,
 * where needed, needFullAddress, hyperPartnerId and hideAddressTypes) before performCreate.
 * performCreate wires every subscription first and pushes the initial values last.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.address

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.AlertData
import com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.address.AddressSuggestScreen.ScreenType
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.SendPackagePm
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import me.soldavio.rxpm.PresentationModel.Action
import me.soldavio.rxpm.PresentationModel.Command
import me.soldavio.rxpm.PresentationModel.State
import me.soldavio.rxpm.widget.dialogControl
import me.soldavio.rxpm.widget.inputControl
import ru.welreza.android.domain.exception.UnavailableAddressException
import ru.welreza.android.domain.model.sendpackage.AddressSuggestionResult
import ru.welreza.android.domain.model.sendpackage.AddressSuggestionResult.FromToAddressType
import ru.welreza.android.domain.model.sendpackage.SendParcelInfo
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.repository.AddressRepository
import ru.welreza.android.repository.DeliveryRepository
import ru.welreza.android.repository.SendForeignRepository
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.sendpackage.AddressPart
import ru.welreza.entities.sendpackage.AddressType
import ru.welreza.entities.sendpackage.AddressValidationResponse
import ru.welreza.entities.sendpackage.Recipient
import ru.welreza.entities.sendpackage.SuggestedAddress
import ru.welreza.entities.sendpackage.ValidationStatus
import ru.welreza.entities.sendpackage.foreign.ForeignCountry
import java.util.concurrent.TimeUnit

/**
 * addressData and screenType are lateinit and read throughout. They must be assigned before performCreate
 * runs, or Kotlin throws UninitializedPropertyAccessException.
 */
class AddressSuggestPm(
    private val sendForeignRepository: SendForeignRepository,
    private val analyticsManager: AnalyticsManager,
    private val deliveryRepository: DeliveryRepository,
    private val stringProvider: StringProvider,
    private val addressRepository: AddressRepository,
) : ScreenPresentationModel() {

    companion object {
        /**
         * Delay in milliseconds after the last non-blank text before a search runs. Typing "abc"
         * quickly gives one request for "abc", not three.
         */
        private const val DEBOUNCE_TIME = 300L

        /**
         * Icon at the end of the input. getInputIconType chooses it, and iconClicks turns a tap on
         * it into clearClickAction or contactsClickAction.
         */
        enum class AddressInputIconType {

            /**
             * No icon; a tap is ignored in the iconClicks handler.
             */
            NONE,

            /**
             * Chosen whenever the input has text; a tap empties the field.
             */
            CLEAR,

            /**
             * Chosen on empty input for TO addresses on the three send screens when the type is
             * not POSTBOX. A tap emits the warning through noContactsAppCommand.
             */
            CONTACT
        }

        /**
         * Choice returned by missingPartsDialog; only CONFIRMED goes on to emit a result.
         */
        enum class ConfirmationDialogResult {

            CONFIRMED,

            CANCELED
        }
    }

    /**
     * Supplies fromToAddressType, the initial chip type and the initial input text. Nearly every
     * getter and stream reads it.
     */
    lateinit var addressData: SendPackagePm.AddressData

    /**
     * Decides the search source, the validation handler after a selection, and every title, hint
     * and advice text.
     */
    lateinit var screenType: ScreenType

    /**
     * Copied into needFullAddressState at the end of performCreate. When true, the input shows the
     * need-full-address error until any suggestion is clicked.
     */
    var needFullAddress = false

    /**
     * Read with a non-null assertion only when a HYPER_PARTNER screen validates a plain address.
     */
    var hyperPartnerId: String? = null

    /**
     * Each type in this set hides its chip in uiData; an empty set shows all three chips.
     */
    var hideAddressTypes: Set<AddressType> = emptySet()

    /**
     * Taps on suggestion rows. performCreate routes each tap by screen and chip type to either
     * validation or direct selection.
     */
    val addressClicks = Action<SuggestedAddress>()

    /**
     * Reactive copies of screenType and hideAddressTypes, so uiData can combine them.
     */
    private val screenTypeState = State<ScreenType>()
    private val hideAddressTypesState = State<Set<AddressType>>()

    // Any click on a suggestion resets the "need full address" error
    private val needFullAddressState = addressClicks.observable.toState { false }

    /**
     * Set once from getTitle at the end of performCreate.
     */
    val title = State<String>()

    /**
     * combineLatest waits for both states. Both are pushed at the end of performCreate.
     */
    val uiData = Observable.combineLatest(
        screenTypeState.observable,
        hideAddressTypesState.observable,
        BiFunction { type: ScreenType, types: Set<AddressType> -> type to types }
    ).toState { (type, types) ->
        UiData(
            isVisible = ScreenType.isSendByType(type) && addressData.fromToAddressType == FromToAddressType.TO,
            isAddressChipVisible = AddressType.REGULAR !in types,
            isPosteRestanteChipVisible = AddressType.POSTE_RESTANTE !in types,
            isPostboxChipVisible = AddressType.POSTBOX !in types,
        )
    }

    /**
     * Empty while the input has text; otherwise getInputHint chooses it.
     */
    val inputHint = State<String>()
    val inputIconType = State<AddressInputIconType>()
    val isInputEmpty = State(false)

    /**
     * Recomputed from getAdviceIcon and getAdviceText each time addressType emits.
     */
    val adviceIcon = State<Int>()
    val adviceText = State<String>()

    /**
     * Current chip type. Every repository search and validation call receives it.
     */
    val addressType = State<AddressType>()
    /**
     * List shown to the user. It is emptied when the input becomes empty, and results that arrive
     * after the text went blank are dropped.
     */
    val suggestions = State<List<SuggestedAddress>>()
    /**
     * Country cache. It starts empty and is filled by the first FOREIGN_COUNTRY search, so later
     * searches filter it locally.
     */
    private val foreignCountries = State<List<ForeignCountry>>(emptyList())
    /**
     * Suggestion being resolved on the send screens. updateSelectedIndex fills in its index, and
     * doneClicks checks it.
     */
    private val selectedAddress = State<SuggestedAddress>()

    /**
     * Person returned with the last recipient search. While set, a selection is emitted directly
     * with POSTE_RESTANTE type and this recipient, and validation is skipped.
     */
    private val recipient = State<Recipient>()
    /**
     * Whether the last recipient search treated the input as an address. getNotFoundErrorText uses
     * it to choose between the address error and the phone error.
     */
    private val isAddressSearch = State(false)

    /**
     * Used only to log the open-screen analytics event.
     */
    val screenOpens = Action<Unit>()
    /**
     * Regular addresses on the send screens, picked with no recipient and no country. They are
     * written into the input and resolved to an index before anything is emitted.
     */
    private val addressValidationAction = Action<SuggestedAddress>()
    /**
     * Final selection, with two subscribers. One emits recipient and country selections directly.
     * The other validates plain addresses through getAddressByIndex. Their filters do not overlap.
     */
    private val addressSelectAction = Action<SuggestedAddress>()

    /**
     * Replays selectedAddress into addressSelectAction once Done finds that it has an index.
     */
    private val selectedAddressConfirmAction = Action<SuggestedAddress>()
    /**
     * Each value opens missingPartsDialog.
     */
    private val missingPartAction = Action<ShowMissingPartDialogData>()

    /**
     * Sets the input text from outside and drops the current selection.
     */
    val inputTextAction = Action<String>()

    private val contactsClickAction = Action<Unit>()

    private val clearClickAction = Action<Unit>()

    /**
     * Done button; acts only on the three send screens and only while an address is selected.
     */
    val doneClicks = Action<Unit>()

    val iconClicks = Action<Unit>()

    /**
     * A chip tap changes addressType and reruns the search with the current text.
     */
    val addressTypeClicks = Action<AddressType>()

    /**
     * Receives every text change and every chip tap; performCreate filters and debounces it.
     */
    private val searchAction = Action<String>()

    /**
     * True only on the three send screens with the REGULAR chip. The lambda reads
     * addressType.value, which matches the value just emitted.
     */
    val isRegularAddressSelected = addressType.observable
        .map {
            setOf(
                ScreenType.SEND_BY_SHORT_ADDRESS,
                ScreenType.SEND_BY_PHONE,
                ScreenType.SEND_BY_FULL_ADDRESS
            ).contains(screenType) && addressType.value == AddressType.REGULAR
        }
        .toState(false) { it }

    /**
     * Becomes false on a clear tap. Otherwise it follows whether selectedAddress has an index,
     * including re-emissions from updateSelectedIndex.
     */
    val hasSelectedIndex = Observable.merge(
        clearClickAction.observable.map { false },
        selectedAddress.optionalObservable().map { wrapper -> wrapper.value?.index != null }
    ).toState(false) { it }

    /**
     * Carries the warning text shown when the contacts icon is tapped.
     */
    val noContactsAppCommand = Command<String>()
    /**
     * Single output of the screen; each emission is a chosen address for the host.
     */
    val resultCommand = Command<AddressSuggestionResult>()

    /**
     * Input control. The model writes to textChanges to change the visible text, and reads text
     * for its current value.
     */
    val input = inputControl()
    /**
     * Shows a missing-parts alert and returns the user's choice paired with the validation
     * response it was built from.
     */
    val missingPartsDialog =
        dialogControl<AlertAddressSuggest, Pair<ConfirmationDialogResult, AddressValidationResponse>>()
    val hyperPartnerUnavailableDialog = dialogControl<Unit, Unit>()
    val noIndexDialog = dialogControl<Unit, Unit>()

    /**
     * Shown on EZP screens when the only missing part is FLAT.
     */
    val flatMissingDialog = dialogControl<Unit, Unit>()

    /**
     * Order matters: all subscriptions are attached before the initial values are pushed at the
     * end. Otherwise the initial text sent to textChanges would reach no search or icon
     * subscriber.
     */
    override fun performCreate() {
        super.performCreate()

        screenOpens.observable.untilDestroy {
            analyticsManager.logEvent(
                R.string.ym_location_addresses,
                R.string.ym_target_self,
                R.string.ym_id_open_screen
            )
        }

        // Advice depends on fromToAddressType, screenType and addressType; only addressType
        // changes at runtime, so it is the trigger.
        addressType.observable.untilDestroy {
            adviceIcon.acceptValue(getAdviceIcon())
            adviceText.acceptValue(getAdviceText())
        }

        // Recomputes the input error whenever suggestions or the full-address flag changes, but
        // only after suggestions has its first value. Example: text "xyz" with an empty list gives
        // the not-found text. A non-empty list with the flag true gives the need-full-address
        // text. Otherwise an empty string clears the error.
        Observable.merge<Any>(suggestions.observable, needFullAddressState.observable)
            .filter { suggestions.hasValue() }
            .untilDestroy {
                val list = suggestions.valueOrNull
                // The not-found error takes priority over the need-full-address error.
                val error = if ((list ?: emptyList()).isEmpty() && !input.text.value.isBlank()) {
                    getNotFoundErrorText()
                } else if (needFullAddressState.valueOrNull == true) {
                    stringProvider.getString(R.string.send_package_need_full_address)
                } else {
                    ""
                }
                input.error.acceptValue(error)
            }

        needFullAddressState.observable.untilDestroy { }

        // Tracks emptiness and empties the list at once on empty text. Empty text is later dropped
        // by the blank filter, so this is the only place the list gets cleared for it.
        input.textChanges.observable
            .doOnNext { text ->
                isInputEmpty.acceptValue(text.isEmpty())
                // Clearing here matters because empty text never reaches a repository call.
                if (text.isEmpty()) {
                    suggestions.acceptValue(emptyList())
                }
            }
            .untilDestroy { searchAction.acceptValue(it) }

        // Blank text never queries. Debounce waits for a pause in typing. switchMapSingle abandons
        // an in-flight request when newer text arrives, so only the latest text's results land.
        // After an error is handled, retry resubscribes, so a failed request does not end
        // searching for the rest of the screen's life.
        searchAction.observable
            .filter { it.isNotBlank() }
            .debounce(DEBOUNCE_TIME, TimeUnit.MILLISECONDS)
            .switchMapSingle { searchText ->
                if (ScreenType.isSendByType(screenType) && addressData.fromToAddressType == FromToAddressType.TO) {
                    // Recipient search (TO on send screens). The response may also name a person
                    // matching the input.
                    addressRepository
                        .getAddressSuggestions(searchText, addressType.value)
                        .map { response ->
                            isAddressSearch.acceptValue(response.inputAsAddress)
                            // A found person is remembered and appended as an extra suggestion;
                            // otherwise any earlier person is forgotten.
                            val foundRecipient = response.human
                            if (foundRecipient == null) {
                                recipient.reset()
                                response.outputAddressSuggestions
                            } else {
                                recipient.acceptValue(foundRecipient)
                                response.outputAddressSuggestions + SuggestedAddress(foundRecipient)
                            }
                        }
                } else if (screenType == ScreenType.FOREIGN_COUNTRY) {
                    (if (foreignCountries.value.isEmpty())
                        sendForeignRepository.getForeignCountries()
                    else
                        foreignCountries.observable.take(1))
                        .doOnNext { countriesList ->
                            if (foreignCountries.value.isEmpty()) {
                                // The cache is filled only from the first fetch. Each country is
                                // kept if nameRus or nameEng starts with the text, ignoring case.
                                // For example, "fra" keeps a country whose nameEng is "France".
                                foreignCountries.acceptValue(countriesList)
                            }
                        }
                        .flatMapIterable { it }
                        .filter { countryFromList ->
                            countryFromList.nameRus.startsWith(searchText, ignoreCase = true) ||
                                    countryFromList.nameEng.startsWith(searchText, ignoreCase = true)
                        }
                        .map { it.toSuggestedAddress() }
                        .toList()
                } else {
                    // Remaining screens. isRecipientSearch is false here, because the first branch
                    // already took that case.
                    addressRepository
                        .validateAddress(searchText, addressType.value, isRecipientSearch())
                        .map { it.outputAddressSuggestions }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { handleAddressError(it) }
            .retry()
            .untilDestroy { list ->
                if (input.text.value.isBlank()) {
                    // Drops results for text that was cleared while the request was running.
                    suggestions.acceptValue(emptyList())
                } else {
                    suggestions.acceptValue(list)
                }
            }

        addressClicks.observable.untilDestroy { address ->
            when (screenType) {
                ScreenType.SEND_BY_PHONE,
                ScreenType.SEND_BY_SHORT_ADDRESS,
                ScreenType.SEND_BY_FULL_ADDRESS -> when (addressType.value) {
                    // Plain addresses go through validation first. A found recipient or a
                    // country-bearing suggestion is selected directly.
                    AddressType.REGULAR -> if (!recipient.hasValue() && address.countryId == null) {
                        addressValidationAction.acceptValue(address)
                    } else {
                        addressSelectAction.acceptValue(address)
                    }

                    // A full postbox is final. A partial one becomes the selection and fills the
                    // input for refining, and Done later confirms it.
                    AddressType.POSTBOX -> if (address.full) {
                        addressSelectAction.acceptValue(address)
                    } else {
                        selectedAddress.acceptValue(address)
                        input.textChanges.acceptValue(address.address.orEmpty())
                    }

                    AddressType.POSTE_RESTANTE -> addressSelectAction.acceptValue(address)
                }

                // On the country screen, entries without a country id are ignored.
                ScreenType.FOREIGN_COUNTRY -> if (address.countryId != null) {
                    addressSelectAction.acceptValue(address)
                }

                else -> addressSelectAction.acceptValue(address)
            }
        }

        // Handles only recipient and country selections, plus every selection on FOREIGN_COUNTRY.
        // It emits at once with index -1 and no validation. The type is POSTE_RESTANTE when a
        // recipient is present.
        addressSelectAction.observable
            .filter {
                isRecipientSearch() && (it.countryId != null || recipient.hasValue()) ||
                        screenType == ScreenType.FOREIGN_COUNTRY
            }
            .untilDestroy { address ->
                resultCommand.acceptValue(
                    AddressSuggestionResult(
                        addressData.fromToAddressType,
                        SendParcelInfo.IndexAddress(
                            index = -1,
                            address = address.getFullAddress(),
                            addressType = if (recipient.hasValue()) AddressType.POSTE_RESTANTE else addressType.value,
                            addressGUID = address.addressGuid,
                            addressEng = address.addressEng,
                            countryId = address.countryId,
                            displayAddress = address.displayAddress,
                        ),
                        recipient.valueOrNull
                    )
                )
            }

        doneClicks.observable
            .filter {
                setOf(
                    ScreenType.SEND_BY_PHONE,
                    ScreenType.SEND_BY_SHORT_ADDRESS,
                    ScreenType.SEND_BY_FULL_ADDRESS
                ).contains(screenType) && selectedAddress.hasValue()
            }
            .untilDestroy {
                // Without a resolved index, Done shows noIndexDialog. With one, the selection is
                // replayed into addressSelectAction and validated.
                if (selectedAddress.value.index == null) {
                    noIndexDialog.show(Unit)
                } else {
                    selectedAddressConfirmAction.acceptValue(selectedAddress.value)
                }
            }

        // Plain addresses with no country and no recipient. On HYPER_PARTNER the partner check
        // runs first and needs hyperPartnerId and addressGuid non-null; other screens pair the
        // address with true. getAddressByIndex then resolves it, asked to find the index when none
        // is known. The result updates the selected index before dispatch, and retry keeps the
        // chain alive after errors.
        addressSelectAction.observable
            .filter { it.countryId == null && !recipient.hasValue() }
            .flatMapSingle { address ->
                if (screenType == ScreenType.HYPER_PARTNER) {
                    deliveryRepository
                        .validateHyperPartnerAddress(hyperPartnerId!!, address.addressGuid!!)
                        .map { isValidForHyperPartners -> address to isValidForHyperPartners }
                } else {
                    Single.just(address to true)
                }
            }
            .flatMapSingle { (address, isValidForHyperPartners) ->
                addressRepository
                    .getAddressByIndex(address.getFullAddress(), address.index, address.index == null, addressType.value)
                    .map { response -> Triple(address.addressGuid, isValidForHyperPartners, response) }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { (_, _, response) -> updateSelectedIndex(response.outputIndex) }
            .doOnError { handleAddressError(it) }
            .retry()
            .untilDestroy { (guid, isValidForHyperPartners, response) ->
                when (screenType) {
                    // Send screens accept a result that has only an index, even if the address is
                    // not fully valid.
                    ScreenType.SEND_BY_PHONE,
                    ScreenType.SEND_BY_SHORT_ADDRESS,
                    ScreenType.SEND_BY_FULL_ADDRESS -> handleSendValidation(response, guid, true)

                    ScreenType.EZP_ADDRESS -> handleEzpValidation(response, guid)
                    ScreenType.HYPER_PARTNER -> handleHyperPartnerValidation(response, guid, isValidForHyperPartners)
                    ScreenType.ROVER -> handleRoverValidation(response, guid)
                    else -> handleDefaultValidation(response, guid)
                }
            }

        selectedAddressConfirmAction.observable.untilDestroy {
            addressSelectAction.acceptValue(selectedAddress.value)
        }

        // Joins the descs of the missing parts with ", ". For example, parts described as "house"
        // and "flat" give "house, flat", which fills both title and message. If the dialog's Maybe
        // completes without a value, nothing is emitted.
        missingPartAction.observable
            .flatMapMaybe { data ->
                val parts = data.addressValidate.missingParts.orEmpty()
                    .joinToString(", ") { it.desc }
                val title = stringProvider.getFormattedString(R.string.send_package_missing_parts, parts)
                val message = stringProvider.getFormattedString(R.string.send_package_missing_parts_message, parts)
                val alert = AlertData(
                    title,
                    message,
                    stringProvider.getString(R.string.yes),
                    stringProvider.getString(R.string.no)
                )
                missingPartsDialog
                    .showForResult(AlertAddressSuggest(alert, data.addressValidate))
                    .map { dialogResult -> dialogResult to data }
            }
            .untilDestroy { (dialogResult, data) ->
                val (result, response) = dialogResult
                // Only a confirmation emits. outputIndex is asserted non-null, and the GUID
                // prefers the current selection's over the one carried with the dialog.
                if (result == ConfirmationDialogResult.CONFIRMED) {
                    // isValidForHyperPartners is non-null only for dialogs raised by
                    // handleHyperPartnerValidation.
                    if (screenType == ScreenType.HYPER_PARTNER && data.isValidForHyperPartners == false) {
                        hyperPartnerUnavailableDialog.show(Unit)
                    } else {
                        resultCommand.acceptValue(
                            AddressSuggestionResult(
                                addressData.fromToAddressType,
                                SendParcelInfo.IndexAddress(
                                    index = response.outputIndex!!.toInt(),
                                    address = response.fullAddress,
                                    addressType = addressType.value,
                                    addressGUID = selectedAddress.valueOrNull?.addressGuid ?: data.addressGUID ?: "",
                                    addressEng = response.outputAddressNoIndexEng,
                                    displayAddress = response.displayAddress,
                                ),
                                null
                            )
                        )
                    }
                }
            }

        inputTextAction.observable.untilDestroy { text ->
            input.textChanges.acceptValue(text)
            selectedAddress.reset()
        }

        // Skipped once a recipient is known. Otherwise the address is selected and shown, then
        // resolved to an index. Only SHORT and FULL address screens act on the response, and with
        // acceptIndexOnly false. SEND_BY_PHONE gets only the index update.
        addressValidationAction.observable
            .filter { !recipient.hasValue() }
            .doOnNext { address ->
                selectedAddress.acceptValue(address)
                input.textChanges.acceptValue(address.address.orEmpty())
            }
            .flatMapSingle { address ->
                addressRepository
                    .getAddressByIndex(address.getFullAddress(), address.index, address.index == null, addressType.value)
                    .map { response -> address.addressGuid to response }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { (_, response) -> updateSelectedIndex(response.outputIndex) }
            .doOnError { handleAddressError(it) }
            .retry()
            .untilDestroy { (guid, response) ->
                if (screenType == ScreenType.SEND_BY_SHORT_ADDRESS ||
                    screenType == ScreenType.SEND_BY_FULL_ADDRESS
                ) {
                    handleSendValidation(response, guid, false)
                }
            }

        iconClicks.observable.untilDestroy {
            when (inputIconType.value) {
                AddressInputIconType.CLEAR -> clearClickAction.acceptValue(Unit)
                AddressInputIconType.CONTACT -> contactsClickAction.acceptValue(Unit)
                AddressInputIconType.NONE -> Unit
            }
        }

        // Empty text also empties the list and switches the icon back through the textChanges
        // subscribers.
        clearClickAction.observable.untilDestroy { input.textChanges.acceptValue("") }

        // The contacts tap always produces this warning.
        contactsClickAction.observable.untilDestroy {
            noContactsAppCommand.acceptValue(stringProvider.getString(R.string.warning_no_app_to_open_contacts))
        }

        // The new type takes effect before the search reruns, so the search and hints use it. The
        // debounce still applies.
        addressTypeClicks.observable.untilDestroy { type ->
            addressType.acceptValue(type)
            searchAction.acceptValue(input.text.value)
        }

        // Icon and hint depend on both the text and the chip type, so either change refreshes
        // them.
        Observable.mergeArray<Any>(addressType.observable, input.textChanges.observable).untilDestroy {
            inputIconType.acceptValue(getInputIconType())
            inputHint.acceptValue(getInputHint())
        }

        // Initial pushes. addressType comes before the text so the first search, hint and icon see
        // the starting type. The two uiData inputs together produce its first value.
        title.acceptValue(getTitle())
        addressType.acceptValue(addressData.addressType)
        input.textChanges.acceptValue(addressData.addressString)
        screenTypeState.acceptValue(screenType)
        hideAddressTypesState.acceptValue(hideAddressTypes)
        needFullAddressState.acceptValue(needFullAddress)
        // Analytics subscriptions attach after the initial values, so those values are not logged.
        bindAnalytics()
    }

    /**
     * Maps taps to analytics targets. List taps count only for the validation path, matching its
     * recipient filter.
     */
    private fun bindAnalytics() {
        Observable.mergeArray(
            addressValidationAction.observable
                .filter { !recipient.hasValue() }
                .map { R.string.ym_target_list_item },
            clearClickAction.observable.map { R.string.ym_target_clear_input },
            contactsClickAction.observable.map { R.string.ym_target_contacts_button },
            defaultAction.observable.map { R.string.ym_target_close_screen },
        ).untilDestroy { target ->
            analyticsManager.logEvent(R.string.ym_location_addresses, target, R.string.ym_id_tap)
        }

        // The only suggestion is the "phone not available" stub
        suggestions.observable
            .filter { it.size == 1 }
            .filter { it.first().getFullAddress() == stringProvider.getString(R.string.send_phone_error) }
            .untilDestroy {
                // Logs when the only suggestion's full address equals the phone-unavailable error
                // text.
                analyticsManager.logEvent(
                    R.string.ym_location_addresses,
                    R.string.ym_target_label_send_by_phone_unavailable,
                    R.string.ym_id_show
                )
            }
    }

    /**
     * True for TO addresses on screens that ScreenType.isSendByType accepts; the same test picks
     * the recipient search branch.
     */
    private fun isRecipientSearch(): Boolean =
        ScreenType.isSendByType(screenType) && addressData.fromToAddressType == FromToAddressType.TO

    /**
     * The index falls back from output to default to input. For example, output null and default
     * "101000" give 101000. At least one must be set, or the assertion throws. isReadyToSend needs
     * a valid status and no missing parts.
     */
    private fun sendValidatedAddress(isValid: Boolean, response: AddressValidationResponse, guid: String?) {
        val index = response.outputIndex ?: response.defaultIndex ?: response.inputIndex
        resultCommand.acceptValue(
            AddressSuggestionResult(
                addressData.fromToAddressType,
                SendParcelInfo.IndexAddress(
                    index!!.toInt(),
                    response.fullAddress,
                    addressType.value,
                    guid,
                    response.outputAddressNoIndexEng,
                    displayAddress = response.displayAddress,
                    isReadyToSend = isValid && response.missingParts.orEmpty().isEmpty(),
                ),
                null
            )
        )
    }

    /**
     * Example: the send screens, TO, REGULAR, and a last search that did not treat the input as an
     * address give the phone error text.
     */
    private fun getNotFoundErrorText(): String {
        val resId = when (screenType) {
            ScreenType.SEND_BY_PHONE,
            ScreenType.SEND_BY_SHORT_ADDRESS,
            ScreenType.SEND_BY_FULL_ADDRESS -> when (addressData.fromToAddressType) {
                FromToAddressType.FROM -> R.string.send_address_error
                FromToAddressType.TO -> when (addressType.value) {
                    AddressType.REGULAR -> if (isAddressSearch.value) {
                        R.string.send_address_error
                    } else {
                        R.string.send_phone_error
                    }

                    AddressType.POSTBOX -> R.string.postbox_error
                    AddressType.POSTE_RESTANTE -> if (isAddressSearch.value) {
                        R.string.invalid_index_error
                    } else {
                        R.string.send_phone_error
                    }
                }
            }

            ScreenType.FOREIGN_COUNTRY -> R.string.send_package_foreign_country_not_found_error
            else -> R.string.send_address_error
        }
        return stringProvider.getString(resId)
    }

    /**
     * The hint is blank while text is present, so it never shows over typed text.
     */
    private fun getInputHint(): String {
        if (input.text.value.isNotEmpty()) {
            return ""
        }
        return when (addressData.fromToAddressType) {
            FromToAddressType.FROM -> when (screenType) {
                ScreenType.SEND_BY_PHONE,
                ScreenType.SEND_BY_SHORT_ADDRESS,
                ScreenType.SEND_BY_FULL_ADDRESS -> stringProvider.getString(R.string.delivery_address_placeholder)

                ScreenType.FOREIGN_COUNTRY ->
                    stringProvider.getString(R.string.send_foreign_enclose_goods_origin_country_hint)

                ScreenType.EZP_ADDRESS,
                ScreenType.HYPER_PARTNER,
                ScreenType.ROVER,
                ScreenType.PROFILE,
                ScreenType.PICKING,
                ScreenType.COURIER,
                ScreenType.DETAILS,
                ScreenType.INDEX -> stringProvider.getString(R.string.user_profile_suggest_address)
            }

            FromToAddressType.TO -> when (addressType.value) {
                AddressType.REGULAR -> stringProvider.getString(R.string.send_to_address_or_phone_number)
                AddressType.POSTBOX -> stringProvider.getString(R.string.send_to_postal_code_and_postbox)
                AddressType.POSTE_RESTANTE -> stringProvider.getString(R.string.send_to_postal_code_or_phone_number)
            }
        }
    }

    /**
     * A non-empty text always yields CLEAR, before the contact rule is checked.
     */
    private fun getInputIconType(): AddressInputIconType {
        val sendScreens = listOf(
            ScreenType.SEND_BY_SHORT_ADDRESS,
            ScreenType.SEND_BY_PHONE,
            ScreenType.SEND_BY_FULL_ADDRESS
        )
        val text = input.text.valueOrNull
        if (!text.isNullOrEmpty()) {
            return AddressInputIconType.CLEAR
        }
        if (addressData.fromToAddressType == FromToAddressType.TO && screenType in sendScreens &&
            addressType.value != AddressType.POSTBOX
        ) {
            return AddressInputIconType.CONTACT
        }
        return AddressInputIconType.NONE
    }

    /**
     * Only addressType can change at runtime; the other inputs are fixed before performCreate.
     */
    private fun getAdviceIcon(): Int = when (addressData.fromToAddressType) {
        FromToAddressType.FROM -> when (screenType) {
            ScreenType.SEND_BY_PHONE,
            ScreenType.SEND_BY_SHORT_ADDRESS,
            ScreenType.SEND_BY_FULL_ADDRESS -> R.drawable.ic24_postal_box_return

            ScreenType.FOREIGN_COUNTRY -> R.drawable.ic24_postal_worldwide_processing

            ScreenType.EZP_ADDRESS,
            ScreenType.HYPER_PARTNER,
            ScreenType.ROVER,
            ScreenType.PROFILE,
            ScreenType.PICKING,
            ScreenType.COURIER,
            ScreenType.DETAILS,
            ScreenType.INDEX -> R.drawable.ic24_sign_info_default
        }

        FromToAddressType.TO -> when (addressType.value) {
            AddressType.REGULAR -> R.drawable.ic24_postal_worldwide_processing
            AddressType.POSTBOX,
            AddressType.POSTE_RESTANTE -> R.drawable.ic24_sign_info_default
        }
    }

    private fun getAdviceText(): String = when (addressData.fromToAddressType) {
        FromToAddressType.FROM -> when (screenType) {
            ScreenType.SEND_BY_PHONE,
            ScreenType.SEND_BY_SHORT_ADDRESS,
            ScreenType.SEND_BY_FULL_ADDRESS ->
                stringProvider.getString(R.string.send_package_address_advice_for_package_return)

            ScreenType.FOREIGN_COUNTRY -> stringProvider.getString(R.string.send_package_foreign_country_advice)

            ScreenType.EZP_ADDRESS,
            ScreenType.HYPER_PARTNER,
            ScreenType.ROVER,
            ScreenType.PROFILE,
            ScreenType.PICKING,
            ScreenType.COURIER,
            ScreenType.DETAILS,
            ScreenType.INDEX -> stringProvider.getString(R.string.send_package_address_advice_for_profile)
        }

        FromToAddressType.TO -> when (screenType) {
            ScreenType.SEND_BY_PHONE,
            ScreenType.SEND_BY_SHORT_ADDRESS,
            ScreenType.SEND_BY_FULL_ADDRESS -> when (addressType.value) {
                AddressType.REGULAR -> stringProvider.getString(R.string.send_to_foreign_address_advice)
                AddressType.POSTBOX -> stringProvider.getString(R.string.send_to_postbox_advice)
                AddressType.POSTE_RESTANTE -> stringProvider.getString(R.string.send_by_postal_code_or_phone_advice)
            }

            else -> stringProvider.getString(R.string.send_package_address_advice)
        }
    }

    /**
     * TO always gets the same title; FROM varies by screen.
     */
    private fun getTitle(): String = when (addressData.fromToAddressType) {
        FromToAddressType.FROM -> when (screenType) {
            ScreenType.SEND_BY_PHONE,
            ScreenType.SEND_BY_SHORT_ADDRESS,
            ScreenType.SEND_BY_FULL_ADDRESS -> stringProvider.getString(R.string.send_package_from_hint)

            ScreenType.FOREIGN_COUNTRY ->
                stringProvider.getString(R.string.send_foreign_enclose_goods_origin_country_hint)

            ScreenType.EZP_ADDRESS,
            ScreenType.HYPER_PARTNER,
            ScreenType.ROVER,
            ScreenType.PROFILE,
            ScreenType.PICKING,
            ScreenType.COURIER,
            ScreenType.DETAILS,
            ScreenType.INDEX -> stringProvider.getString(R.string.user_profile_suggest_address)
        }

        FromToAddressType.TO -> stringProvider.getString(R.string.send_package_to_hint)
    }

    /**
     * An UnavailableAddressException shows a screen-specific message in firstDialog.
     * FOREIGN_COUNTRY, HYPER_PARTNER and ROVER show nothing. Any other error goes to
     * handleCommonErrorWithDefaults.
     */
    private fun handleAddressError(e: Throwable) {
        if (e is UnavailableAddressException) {
            val message = when (screenType) {
                ScreenType.SEND_BY_PHONE,
                ScreenType.SEND_BY_SHORT_ADDRESS,
                ScreenType.SEND_BY_FULL_ADDRESS ->
                    stringProvider.getString(R.string.send_package_unavailable_address_for_package)

                ScreenType.FOREIGN_COUNTRY,
                ScreenType.HYPER_PARTNER,
                ScreenType.ROVER -> return

                ScreenType.EZP_ADDRESS,
                ScreenType.PROFILE -> stringProvider.getString(R.string.send_package_unavailable_address)

                ScreenType.PICKING -> stringProvider.getString(R.string.picking_unavailable_address)
                ScreenType.COURIER -> stringProvider.getString(R.string.send_package_courier_tab_unavailable_address)
                ScreenType.DETAILS -> stringProvider.getString(R.string.send_package_unavailable_address_courier)
                // On INDEX, the exception's unavailable flag chooses between the two texts.
                ScreenType.INDEX -> if (e.unavailable) {
                    stringProvider.getString(R.string.send_package_unavailable_address)
                } else {
                    stringProvider.getString(R.string.send_package_unavailable_index_not_found)
                }
            }
            firstDialog.show(message)
            return
        }
        handleCommonErrorWithDefaults(e)
    }

    /**
     * Shows the unavailable address error when the address needs correction
     * and nothing can be added to it. Returns true if the error was shown.
     */
    private fun handleNeedsCorrection(response: AddressValidationResponse): Boolean {
        // Acts only on NEEDS_CORRECTION, when there are no missing parts or exactly one suggestion
        // is listed. suggestions must already have a value.
        if (response.validationStatus == ValidationStatus.NEEDS_CORRECTION) {
            if (response.missingParts.isNullOrEmpty() || suggestions.value.size == 1) {
                // Passes whether an output index exists into the exception.
                handleAddressError(UnavailableAddressException(response.outputIndex != null))
                return true
            }
        }
        return false
    }

    /**
     * Checked in order. Missing parts open the dialog and append ", " so typing can continue, e.g.
     * "Main st 5" becomes "Main st 5, ". A valid, complete address emits a result. Anything else
     * gets the correction check and the appended separator.
     */
    private fun handleDefaultValidation(response: AddressValidationResponse, guid: String?) {
        val isValidForDelivery = response.validationStatus == ValidationStatus.VALID_FOR_DELIVERY
        if (isValidForDelivery && !response.missingParts.isNullOrEmpty()) {
            missingPartAction.acceptValue(ShowMissingPartDialogData(response, null, guid))
            input.textChanges.acceptValue(response.inputAddress + ", ")
            return
        }
        if (isValidForDelivery && response.missingParts.isNullOrEmpty()) {
            sendValidatedAddress(isValidForDelivery, response, guid)
            return
        }
        handleNeedsCorrection(response)
        input.textChanges.acceptValue(response.inputAddress + ", ")
    }

    /**
     * validForEzp alone decides success, and outputIndex is asserted non-null then. Otherwise a
     * lone FLAT gap shows flatMissingDialog, the correction check follows, and the input gets the
     * text back without a separator.
     */
    private fun handleEzpValidation(response: AddressValidationResponse, guid: String?) {
        if (response.validForEzp) {
            resultCommand.acceptValue(
                AddressSuggestionResult(
                    addressData.fromToAddressType,
                    SendParcelInfo.IndexAddress(
                        index = response.outputIndex!!.toInt(),
                        address = response.fullAddress,
                        addressType = addressType.value,
                        addressGUID = guid,
                        addressEng = response.outputAddressNoIndexEng,
                        displayAddress = response.displayAddress,
                    ),
                    null
                )
            )
            return
        }
        val missingParts = response.missingParts
        if (missingParts != null && missingParts.size == 1) {
            if (response.missingParts!!.contains(AddressPart.FLAT)) {
                flatMissingDialog.show(Unit)
            }
        }
        handleNeedsCorrection(response)
        input.textChanges.acceptValue(response.inputAddress)
    }

    /**
     * The missing-parts dialog carries the partner flag, so the unavailable dialog can still
     * appear on confirmation. A complete address failing the partner check stops before the
     * validity check.
     */
    private fun handleHyperPartnerValidation(
        response: AddressValidationResponse,
        guid: String?,
        isValidForHyperPartners: Boolean,
    ) {
        val isValidForDelivery = response.validationStatus == ValidationStatus.VALID_FOR_DELIVERY
        if (isValidForDelivery && !response.missingParts.isNullOrEmpty()) {
            missingPartAction.acceptValue(ShowMissingPartDialogData(response, isValidForHyperPartners, guid))
            input.textChanges.acceptValue(response.inputAddress + ", ")
            return
        }
        if (!isValidForHyperPartners && response.missingParts.isNullOrEmpty()) {
            hyperPartnerUnavailableDialog.show(Unit)
            return
        }
        if (isValidForDelivery && response.missingParts.isNullOrEmpty()) {
            sendValidatedAddress(isValidForDelivery, response, guid)
            return
        }
        handleNeedsCorrection(response)
        input.textChanges.acceptValue(response.inputAddress + ", ")
    }

    /**
     * Missing parts are ignored here; any valid status emits a result.
     */
    private fun handleRoverValidation(response: AddressValidationResponse, guid: String?) {
        val isValidForDelivery = response.validationStatus == ValidationStatus.VALID_FOR_DELIVERY
        if (isValidForDelivery) {
            sendValidatedAddress(isValidForDelivery, response, guid)
            return
        }
        handleNeedsCorrection(response)
        input.textChanges.acceptValue(response.inputAddress + ", ")
    }

    /**
     * Example with acceptIndexOnly true: status not valid, inputIndex "190000", and no correction
     * error shown. The result is emitted with isReadyToSend false. With acceptIndexOnly false,
     * only a valid status emits.
     */
    private fun handleSendValidation(response: AddressValidationResponse, guid: String?, acceptIndexOnly: Boolean) {
        val isValidForDelivery = response.validationStatus == ValidationStatus.VALID_FOR_DELIVERY
        if (isValidForDelivery && !response.missingParts.isNullOrEmpty()) {
            missingPartAction.acceptValue(ShowMissingPartDialogData(response, null, guid))
            input.textChanges.acceptValue(response.inputAddress + ", ")
            return
        }
        if (handleNeedsCorrection(response)) {
            input.textChanges.acceptValue(response.inputAddress + ", ")
            return
        }
        if (acceptIndexOnly &&
            (response.outputIndex != null || response.defaultIndex != null || response.inputIndex != null) ||
            isValidForDelivery
        ) {
            sendValidatedAddress(isValidForDelivery, response, guid)
            return
        }
        input.textChanges.acceptValue(response.inputAddress + ", ")
    }

    /**
     * Fills the index only once per selection, and only on send screens. Non-numeric text becomes
     * null. The same object is mutated and re-accepted so that hasSelectedIndex recomputes.
     */
    private fun updateSelectedIndex(index: String?) {
        if (setOf(
                ScreenType.SEND_BY_PHONE,
                ScreenType.SEND_BY_SHORT_ADDRESS,
                ScreenType.SEND_BY_FULL_ADDRESS
            ).contains(screenType) && selectedAddress.hasValue() && selectedAddress.value.index == null
        ) {
            selectedAddress.value.index = index?.toIntOrNull()
            selectedAddress.acceptValue(selectedAddress.value)
        }
    }

    /**
     * Builds a suggestion from the country's English name and id, with REGULAR type and fixed
     * values in the other slots.
     */
    private fun ForeignCountry.toSuggestedAddress(): SuggestedAddress =
        SuggestedAddress(nameEng, null, null, true, null, id, nameEng, AddressType.REGULAR, null, null)

    /**
     * Payload for missingPartsDialog. The response is returned with the user's choice.
     */
    data class AlertAddressSuggest(
        val baseAlert: AlertData,
        val data: AddressValidationResponse,
    )

    /**
     * isValidForHyperPartners is null outside the hyper-partner path. addressGUID is the fallback
     * when nothing is selected.
     */
    private data class ShowMissingPartDialogData(
        val addressValidate: AddressValidationResponse,
        val isValidForHyperPartners: Boolean?,
        val addressGUID: String?,
    )

    /**
     * Chip visibility plus whether the type selector appears at all; the selector shows only for
     * TO on send screens.
     */
    data class UiData(
        val isVisible: Boolean,
        val isAddressChipVisible: Boolean,
        val isPosteRestanteChipVisible: Boolean,
        val isPostboxChipVisible: Boolean,
    )
}
