/*
 * Holds the recipient part of the send form. A chosen AddressSuggestionResult is written to
 * SendParcelRepository and kept in addressResultState, which starts from the saved result. Typed
 * queries go to AddressRepository. A response recognised as a person becomes a recipient with a
 * blank address; any other response opens an error dialog. uiDataState rebuilds the form's UiData
 * from the current payment method, address result and continue state whenever one of them changes,
 * and createRecipientSection creates the model and attaches it to a SendPackagePm.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.wayselect

import com.norroria.welreza.client.android.R
import io.reactivex.Observable
import io.reactivex.Single
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.SugaredPresentationModel
import me.soldavio.rxpm.widget.DialogControl
import me.soldavio.rxpm.widget.dialogControl
import ru.welreza.android.domain.model.sendpackage.AddressSuggestionResult
import ru.welreza.android.domain.model.sendpackage.SendParcelInfo
import ru.welreza.android.domain.model.sendpackage.formatAddress
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.repository.AddressRepository
import ru.welreza.android.domain.repository.SendParcelRepository
import ru.welreza.android.utils.PhoneFormatter
import ru.welreza.entities.sendpackage.AddressSuggestionResponse
import ru.welreza.entities.sendpackage.AddressType
import ru.welreza.entities.sendpackage.PaymentMethod

class RecipientSectionPm(
        selectedPaymentMethodObservable: Observable<FullPaymentMethod>,
        onContinueObservable: Observable<Unit>,
        private val addressRepository: AddressRepository,
        private val sendParcelRepository: SendParcelRepository,
        private val stringProvider: StringProvider,
        private val analyticsManager: AnalyticsManager
) : SugaredPresentationModel() {


    private val continueAction = onContinueObservable.toAction()

    /**
     * Passes every selected payment method through. buildUiData uses it to hide POSTBOX addresses.
     */
    private val paymentMethodState = selectedPaymentMethodObservable.toState { passThroughMethod(it) }

    //сброс адреса и ошибки пришёл
    val resetAddressAction = PresentationModel.Action<Unit>()
    /**
     * Receives the errors from address queries.
     */
    val errorAction = PresentationModel.Action<Throwable>()

    //адрес сохранён
    val suggestionAction = PresentationModel.Action<AddressSuggestionResult>()
    /**
     * doOnNext saves each suggestion to the repository before the state takes it.
     */
    val addressResultState = suggestionAction.observable.doOnNext(this::saveAddressResult)
            .toState(sendParcelRepository.addressSuggestion) { passThroughResult(it) }

    val submitAction = PresentationModel.Action<Unit>()
    val addressQueryAction = PresentationModel.Action<String>()
    /** The recipient field was tapped: the form opens the address suggestion screen with this data. */
    val openAddressSuggestAction = PresentationModel.Action<SendPackagePm.AddressData>()
    /** When true, the next refresh of a complete form asks for no tariff; the form clears it after each refresh. */
    val skipTariffRequestState = PresentationModel.State(false)
    val processingState = PresentationModel.State(false)
    /**
     * True when the chosen address has a countryId. UiData reports this value as isForeignPackage.
     */
    private val hasCityState = addressResultState.observable.toState(false) { it.address?.countryId != null }

    /**
     * False until the first continue, then true from then on. The error text is shown only after
     * that.
     */
    private val continueEnabledState = continueAction.observable.toState(false) { true }

    /**
     * The emitted value is ignored. buildUiData reads the current value of each state instead.
     */
    val uiDataState = Observable.merge(paymentMethodState.observable,
                    hasCityState.observable, addressResultState.observable,
                    continueEnabledState.observable).toState { buildUiData(it) }

    private fun saveAddressResult(result: AddressSuggestionResult) {
        sendParcelRepository.addressSuggestion = result
    }

    private fun buildUiData(obj: Any): UiData {
        val addressResult = addressResultState.valueOrNull
        // The index prefers the recipient's index parsed as a number. It falls back to the address
        // index when that index is missing or not numeric.
        val human = addressResult?.recipient
        val paymentMethod = paymentMethodState.valueOrNull

        // POSTBOX addresses are hidden only when paying upon receipt.
        return UiData(
                hiddenAddressTypes = if (paymentMethod?.method == PaymentMethod.PAYMENT_UPON_RECEIPT)
                    setOf(AddressType.POSTBOX) else emptySet(),
                isForeignPackage = hasCityState.value,
                address = addressResult?.address,
                index = human?.index?.toIntOrNull() ?: addressResult?.address?.index,
                addressReadable = when {
                    addressResult == null -> ""
                    // A recognised recipient is shown as name and formatted phone. A plain address
                    // is formatted in full only once it is ready to send.
                    human != null -> {
                        val formattedPhone = PhoneFormatter.formatRussianPhone(human.phone)

                        stringProvider.getFormattedString(
                                R.string.send_phone_claim,
                                "${human.name},  $formattedPhone")
                    }
                    else -> addressResult.address.formatAddress(isFullAddress = addressResult.address.isReadyToSend)
                },
                addressText = human?.address ?: addressResult?.address?.address,
                errorText = if (continueEnabledState.value) {
                    // Once continue has been pressed, an address that is not ready to send shows
                    // the need-full-address text.
                    val addressResultAddress = addressResult?.address
                    if (addressResultAddress?.isReadyToSend ?: false)
                        null
                    else
                        stringProvider.getString(R.string.send_package_need_full_address)
                } else null,
                isHumanSelected = human != null,
                isValid = addressResult != null,
                isReadyToSend = addressResult?.address?.isReadyToSend ?: false)
    }

    /**
     * Only the state is reset. The suggestion saved in SendParcelRepository stays.
     */
    private fun clearAddress(it: Unit) {
        addressResultState.reset()
    }

    private fun passThroughMethod(it: FullPaymentMethod) = it

    private fun passThroughResult(it: AddressSuggestionResult) = it

    override fun performCreate() {
        super.performCreate()
        resetAddressAction.observable.untilDestroy(this::clearAddress)
        // flatMapSingle runs queries concurrently, so responses may arrive out of order. An error
        // is passed to errorAction, and retry resubscribes so later queries are still handled.
        addressQueryAction.observable.flatMapSingle(this::queryAddressSuggestions)
                .doOnError(this::handleQueryError).retry()
                .untilDestroy(this::handleSuggestionResponse)
    }

    private fun queryAddressSuggestions(it: String): Single<AddressSuggestionResponse> {
        return addressRepository.getAddressSuggestions(it, AddressType.REGULAR)
                .doOnSuccess { response -> response.applyRecipientIndex() }
    }

    private fun AddressSuggestionResponse.applyRecipientIndex() {
        // When a recipient was recognised, the raw query text is stored as its phone.
        human?.phone = inputAddress
    }

    //если ввод распознан как данные получателя - передаём их дальше с пустым адресом, иначе показываем ошибку
    private fun handleSuggestionResponse(response: AddressSuggestionResponse) {
        // The built result uses index -1, empty addresses, and the current address type, or
        // REGULAR when none is shown.
        if (!response.inputAsAddress && response.human != null) {
            suggestionAction.acceptValue(AddressSuggestionResult(
                    fromToAddressType = AddressSuggestionResult.FromToAddressType.TO,
                    address = SendParcelInfo.IndexAddress(
                            -1,
                            "",
                            uiDataState.valueOrNull?.address?.addressType ?: AddressType.REGULAR,
                            addressEng = "",
                            countryId = null,
                            displayAddress = null),
                    recipient = response.human))
        } else {
            // The dialog's result string is not used. When the dialog closes, it only reports the
            // analytics event.
            dialogControl.showForResult(stringProvider.getString(R.string.send_contact_error)).untilDestroy { trackAlertShown(it) }
        }
    }

    private fun trackAlertShown(it: String) {
        analyticsManager.reportTimedEvent(
                "Экран \"Отправка\"",
                "кнопка \"ОК\" на алерте отправка по номеру не доступна",
                "тап")
    }

    private fun handleQueryError(it: Throwable) {
        errorAction.acceptValue(it)
    }

    /**
     * Declared after performCreate but initialised with the other properties at construction. It
     * therefore exists before any response arrives.
     */
    private val dialogControl: DialogControl<String, String> = dialogControl()

    data class UiData(
            val hiddenAddressTypes: Set<AddressType>,
            val isForeignPackage: Boolean,
            val address: SendParcelInfo.IndexAddress?,
            val index: Int?,
            val addressReadable: String,
            val addressText: String?,
            val errorText: String?,
            val isHumanSelected: Boolean,
            val isValid: Boolean,
            val isReadyToSend: Boolean
    )
}

/**
 * Builds the section from the given streams and repositories. It is attached to the receiving
 * SendPackagePm before it is returned.
 */
fun SendPackagePm.createRecipientSection(
        selectedPaymentMethodObservable: Observable<FullPaymentMethod>,
        onContinueObservable: Observable<Unit>,
        addressRepository: AddressRepository,
        sendParcelRepository: SendParcelRepository,
        stringProvider: StringProvider,
        analyticsManager: AnalyticsManager): RecipientSectionPm {
    val recipientSectionPm = RecipientSectionPm(
            selectedPaymentMethodObservable,
            onContinueObservable,
            addressRepository,
            sendParcelRepository,
            stringProvider,
            analyticsManager)
    recipientSectionPm.attachToParent(this@createRecipientSection)
    return recipientSectionPm
}
