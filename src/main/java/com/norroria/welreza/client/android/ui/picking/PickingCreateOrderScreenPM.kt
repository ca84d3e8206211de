/*
 * Drives a screen that orders picker delivery for the parcel identified by `barcode`. The account
 * stream fills in name, phone and, if none is set yet, a default address. An address GUID is sent
 * for server validation, and the result both gates ordering and sets the price on the payment
 * button. Payment cards fetched from the profile repository build the button state. A pay click
 * creates the order and routes the response to a success command, a payment-URL command or an
 * error dialog, while regaining the network reloads cards and revalidates the address.
 */
package com.norroria.welreza.client.android.ui.picking

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.delivery.CommonDeliveryFunction
import com.norroria.welreza.client.android.ui.delivery.PaymentButtonData
import com.norroria.welreza.client.android.ui.sendpackage.pay.PaymentMethodChoiceAdapter
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.FullPaymentMethod
import com.norroria.welreza.client.android.ui.shared.viewmodel.CurrencyFormatter
import com.norroria.welreza.client.android.ui.tracking.details.AgreementSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.bindAgreementSection
import io.reactivex.Observable
import io.reactivex.Single
import me.soldavio.rxpm.widget.CheckControl
import me.soldavio.rxpm.widget.DialogControl
import me.soldavio.rxpm.widget.InputControl
import me.soldavio.rxpm.widget.checkControl
import me.soldavio.rxpm.widget.dialogControl
import me.soldavio.rxpm.widget.inputControl
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.delivery.AgreementsService
import ru.welreza.android.domain.manager.MobileAccountManager
import ru.welreza.android.domain.model.sendpackage.SendParcelInfo
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.logger.Logger
import ru.welreza.android.repository.DeliveryRepository
import ru.welreza.android.repository.ProfileRepository
import ru.welreza.android.utils.DateTimeUtils
import ru.welreza.android.utils.PhoneFormatter
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.ti.DeliveryOrder
import ru.welreza.entities.ti.DeliveryType
import ru.welreza.entities.ti.OneClickStatus
import ru.welreza.entities.ti.PickerValidationInfo
import ru.welreza.entities.ti.TariffOrder
import ru.welreza.mobileapp.network.api.MobileApiException
import java.math.BigDecimal
import java.util.Date
import ru.welreza.entities.sendpackage.CreditCardsNetwork

class PickingCreateOrderScreenPM(
    private val mobileAccountManager: MobileAccountManager,
    private val deliveryRepository: DeliveryRepository,
    private val profileRepository: ProfileRepository,
    private val networkStateManager: NetworkStateManager,
    private val stringProvider: StringProvider,
    private val currencyFormatter: CurrencyFormatter,
    agreementsService: AgreementsService
) : ScreenPresentationModel() {

    /**
     * Must be assigned before any address validation or order request runs, because both read it;
     * reading it earlier throws `UninitializedPropertyAccessException`.
     */
    lateinit var barcode: String

    private val agreementSectionPm: AgreementSectionPm = bindAgreementSection(agreementsService)
    private val paymentMethodAction = Action<FullPaymentMethod>()
    private val loadPaymentMethodsAction = Action<Unit>()
    /**
     * Each click forwards `DeliveryType.OMS_PICKER` to the agreement section's action; the click
     * does nothing else here.
     */
    private val validateAddressAction = Action<Unit>().handledBy { clicks ->
        clicks.subscribe {
            agreementSectionPm.agreementAction.acceptValue(DeliveryType.OMS_PICKER)
        }
    }
    private val paymentButtonState = State<PaymentButtonData>()
    private val orderCommand = Command<TariffOrder>()
    private val paymentSuccessCommand = Command<Unit>()
    private val addressResultCommand = Command<String>()
    private val payClickAction = Action<Unit>()
    private val loadAddressAction = Action<Unit>()
    private val networkOnlineState = State(false)
    private val progressState = State(false)
    private val userNameState = State<String?>(null)
    private val phoneState = State<String>()
    /**
     * Held as saved state, so a restored address counts as present and `onUserInfoLoaded` leaves
     * it untouched instead of replacing it with the profile address.
     */
    val addressState by savedState<String>(null)
    private val addressGuidState by savedState("")
    private val summaryState = State<String>()
    private val pickerValidationState = State<PickerValidationInfo>()

    private val agreementCheck: CheckControl = checkControl()
    private val regionControl: InputControl = inputControl()
    private val cityControl: InputControl = inputControl()
    private val streetControl: InputControl = inputControl()
    private val houseControl: InputControl = inputControl()
    private val dialogControl: DialogControl<String, Unit> = dialogControl()

    override fun performBind() {
        super.performBind()

        // `combineLatest` emits only after all three sources have emitted, and
        // `pickerValidationState` emits only after a successful validation. Until then nothing is
        // published. For example, checked true, address "x" and `validForPicker` false gives
        // false, and a blank address gives false whatever the other two are.
        val canOrderFlow = Observable.combineLatest(
            agreementCheck.checked.observable,
            addressState.observable,
            pickerValidationState.observable
        ) { checked, address, validation ->
            checked && address.isNotBlank() && validation.validForPicker
        }

        canOrderFlow.untilUnbind { canOrder -> networkOnlineState.acceptValue(canOrder) }
        // Each account emission is cast to `UserInfo` and refreshes name and phone; the address is
        // filled only once, as guarded inside the handler.
        mobileAccountManager.observeAccount().map { it as UserInfo }.untilUnbind(::onUserInfoLoaded)
        paymentMethodAction.observable.untilUnbind(::onPaymentMethodSelected)
        loadDataAfterNetworkRecovered()
    }

    override fun performCreate() {
        super.performCreate()

        // Each trigger fetches cards via `getEmailSubscription` and casts the result to
        // `CreditCardsNetwork` before turning the cards into items. The inner `flatMap` holds the
        // items back until a validation result exists, then re-delivers them on every later
        // validation so the formatted price follows the latest validated price. `retry`
        // resubscribes after an error so later triggers still load.
        loadPaymentMethodsAction.observable
            .flatMapSingle { profileRepository.getEmailSubscription() }
            .doOnError { Logger.error("", it) }
            .map { network -> PaymentMethodChoiceAdapter.createItems((network as CreditCardsNetwork).cards) }
            .flatMap { payments ->
                pickerValidationState.observable.map { _ ->
                    payments
                }
            }
            .retry()
            .untilDestroy(::onPaymentMethodsLoaded)
        // Fires the first card load as soon as the model is created.
        loadPaymentMethodsAction.acceptUnit()

        // Clicks are dropped unless the agreement box is checked at that moment. A failed request
        // is reported through `onOrderError`, and then `retry` resubscribes so the next click can
        // try again.
        payClickAction.observable
            .filter { agreementCheck.checked.value }
            .flatMapSingle { requestOrderCreation() }
            .doOnError(::onOrderError)
            .retry()
            .untilDestroy(::onOrderCreated)

        // A change in any one of the four fields rebuilds the summary from the current values of
        // all four. `distinctUntilChanged` keeps an identical summary from being pushed again.
        Observable.merge(
            regionControl.text.observable,
            cityControl.text.observable,
            streetControl.text.observable,
            houseControl.text.observable
        ).map { _ ->
            CommonDeliveryFunction.buildCombinedComment(
                stringProvider,
                regionControl.text.value,
                cityControl.text.value,
                streetControl.text.value,
                houseControl.text.value
            )
        }.distinctUntilChanged().untilDestroy { summary -> summaryState.acceptValue(summary) }

        // Each trigger pairs with the most recent GUID and skips blank ones, so an empty GUID
        // never reaches the server. Validation errors are already reported inside
        // `validateAddressGuid`; `retry` just keeps the chain alive.
        loadAddressAction.observable
            .withLatestFrom(addressGuidState.observable) { _, guid -> guid }
            .filter { it.isNotBlank() }
            .flatMapSingle { addressGuid -> validateAddressGuid(addressGuid) }
            .retry()
            .untilDestroy(::onPickerValidated)
    }

    fun getDialogControl() = dialogControl
    fun getAgreementSectionPm() = agreementSectionPm
    fun getHouseControl() = houseControl
    fun getPaymentButtonState() = paymentButtonState
    fun getRegionControl() = regionControl
    fun getStreetControl() = streetControl
    fun getCityControl() = cityControl
    fun getPaymentMethodAction() = paymentMethodAction
    fun getValidateAddressAction() = validateAddressAction
    fun getOrderCommand() = orderCommand
    fun getPaymentSuccessCommand() = paymentSuccessCommand
    fun getAddressResultCommand() = addressResultCommand
    /**
     * Whatever result the dialog returns, closing it fires `paymentSuccessCommand`, the same
     * command a successful payment fires.
     */
    fun showPaymentFailedDialog() {
        Logger.debug {
            "onFailedPayment"
        }
        dialogControl.showForResult(stringProvider.getString(R.string.customs_payment_failed)).untilDestroy {
            paymentSuccessCommand.acceptUnit()
        }
    }

    fun getUserNameState() = userNameState
    fun getPhoneState() = this.phoneState
    fun getPickerValidationState() = pickerValidationState
    fun handleSuccessPayment() {
        Logger.debug {
            "onSuccessPayment"
        }
        paymentSuccessCommand.acceptUnit()
    }

    fun getAgreementCheck() = agreementCheck
    /**
     * The GUID must be stored before triggering the load, because the load reads the latest GUID
     * via `withLatestFrom`. A null GUID becomes "", which the load filter skips.
     */
    fun applyAddress(addressInfo: SendParcelInfo.IndexAddress) {
        addressState.acceptValue(addressInfo.address)
        addressGuidState.acceptValue(addressInfo.addressGUID.orEmpty())
        loadAddressAction.acceptUnit()
    }

    fun getNetworkOnlineState() = networkOnlineState
    fun dismissSuccessPayment() {
        paymentSuccessCommand.acceptUnit()
    }

    fun sendAddressResult() {
        // Sends an empty string when no address has been set.
        addressResultCommand.acceptValue(addressState.valueOrNull.orEmpty())
    }

    fun describePayClick() {
        Logger.debug {
            "onClickPay"
        }
        payClickAction.acceptUnit()
    }

    fun getProgressState() = progressState

    // Emits only when the connection comes back after it was lost.
    private fun loadDataAfterNetworkRecovered() {
        // A one-element array serves as a mutable flag the lambda can change; it starts true when
        // the device is offline at bind time. Trace: start offline (flag true), an online event
        // emits true and the flag becomes false; a later online event emits false; an offline
        // event resets the flag to true, so the next online event emits again.
        val isOfflineRecovered = booleanArrayOf(!networkStateManager.isNetworkAvailable())
        networkStateManager.observeNetworkState().map { isOnline ->
            (isOnline && isOfflineRecovered[0]).also {
                // The flag is re-read from the manager rather than from `isOnline`, so it reflects
                // availability at the moment each event is handled.
                isOfflineRecovered[0] = !networkStateManager.isNetworkAvailable()
            }
        }.filter { it }.untilUnbind(::onNetworkRestored)
    }

    private fun onNetworkRestored(isOnline: Boolean) {
        Logger.debug {
            "networkStateManager: $isOnline"
        }
        // Both reloads are needed, since either request may have failed while offline.
        loadPaymentMethodsAction.acceptUnit()
        loadAddressAction.acceptUnit()
    }

    private fun requestOrderCreation(): Single<DeliveryOrder> {
        // All request values are read at subscription time. The card id is null when no payment
        // method is selected, and the progress flag is cleared in `doFinally` on success, error or
        // disposal.
        return deliveryRepository.requestOmsPickerDelivery(
            barcode,
            phoneState.value,
            addressState.value,
            addressGuidState.value,
            regionControl.text.value,
            cityControl.text.value,
            streetControl.text.value,
            houseControl.text.value,
            paymentButtonState.valueOrNull?.selected?.card?.id,
            true,
            Date()
        ).doOnSubscribe {
            progressState.consumer.accept(true)
        }.doFinally {
            progressState.consumer.accept(false)
        }
    }

    private fun validateAddressGuid(addressGuid: String): Single<PickerValidationInfo> {
        return deliveryRepository.validatePickerAddress(
            barcode,
            addressGuid,
            DeliveryType.OMS_PICKER
        ).doOnSubscribe {
            // Progress is shown for the life of the request; errors are passed to `handleError`
            // here, before the caller's `retry` swallows them.
            progressState.consumer.accept(true)
        }.doFinally { progressState.consumer.accept(false) }
            .doOnError(::onValidationError)
    }

    private fun onPickerValidated(info: PickerValidationInfo) {
        Logger.debug {
            "pickerValidationInfo: $info"
        }
        pickerValidationState.acceptValue(info)
    }

    private fun onValidationError(error: Throwable) {
        handleError(error)
    }

    private fun onUserInfoLoaded(
        profile: UserInfo
    ) {
        userNameState.acceptValue(profile.fullName)
        // A missing phone is stored as an empty string rather than null.
        phoneState.acceptValue(profile.phone?.let { phone ->
            PhoneFormatter.formatPhone(phone)
        }.orEmpty())
        // The rest only runs when addressState.hasValue() is false.
        if (addressState.hasValue()) {
            return
        }
        val address = profile.formattedAddress
        addressState.acceptValue(address)
        // Validation starts only when the profile supplies a GUID; otherwise the address is shown
        // but ordering stays blocked.
        profile.addressGuid?.let {
            addressGuidState.acceptValue(it)
            loadAddressAction.acceptUnit()
        }
    }

    private fun onPaymentMethodSelected(selectedPaymentMethod: FullPaymentMethod) {
        // Uses `value`, so it relies on the cards having been loaded first. The `copy` replaces
        // the selection and rebuilds the list, marking as selected only the item whose method
        // equals the new choice.
        val current = paymentButtonState.value
        paymentButtonState.acceptValue(
            current.copy(
                selectedPaymentMethod,
                current.paymentMethods.map { payment ->
                    payment.copy(
                        selected = payment.paymentMethod == selectedPaymentMethod
                    )
                }
            )
        )
    }

    private fun onPaymentMethodsLoaded(payments: List<PaymentMethodChoiceAdapter.PaymentMethodItem>) {
        // Keeps the previous choice if it is still among the loaded items, otherwise takes the
        // first item; an empty list leaves no selection. The price falls back to zero when no
        // validation result exists yet.
        val currentSelection = paymentButtonState.valueOrNull?.selected
        val preferredSelection = payments.firstOrNull { payment -> payment.paymentMethod == currentSelection }
            ?: payments.firstOrNull()
        val selectedMethod = preferredSelection?.paymentMethod
        paymentButtonState.acceptValue(
            PaymentButtonData(
                selectedMethod,
                payments,
                currencyFormatter.format(
                    pickerValidationState.valueOrNull?.price ?: BigDecimal.ZERO
                )
            )
        )
    }

    private fun onOrderError(error: Throwable) {
        handleError(error)
    }

    private fun onOrderCreated(deliveryOrder: DeliveryOrder) {
        Logger.debug {
            "deliveryOrder: $deliveryOrder"
        }
        // A one-click success skips the payment page, a payment URL hands the payment to the view
        // to open, and any other response, including a null payment, shows the failure dialog.
        if (deliveryOrder.payment?.oneClickStatus == OneClickStatus.SUCCESS) {
            handleSuccessPayment()
        } else if (deliveryOrder.payment?.paymentURL != null) {
            orderCommand.acceptValue(deliveryOrder.payment!!)
        } else {
            secondDialog.show(
                Pair(
                    stringProvider.getString(R.string.error),
                    stringProvider.getString(R.string.customs_payment_failed_message)
                )
            )
        }
    }

    private fun handleError(exception: Throwable) {
        Logger.error {
            "handleError: $exception"
        }
        // Only `MobileApiException` codes 1001, 1002 and 1004 get dedicated dialogs; every other
        // code and every other exception type goes to the common handler.
        if (exception is MobileApiException) {
            when (exception.code) {
                1001 -> {
                    secondDialog.show(
                        Pair(
                            stringProvider.getString(R.string.delivery_ordering_error_title_unknown),
                            stringProvider.getString(R.string.error_message_please_check_network_and_retry_again)
                        )
                    )
                }

                1002 -> {
                    // The checks run in a fixed priority order. For example, desc
                    // "PHONE_BAD,ADDRESS_OUT_OF_ZONE" shows only the out-of-zone dialog, and a set
                    // holding only "PHONE_NOT_CONFIRMED", "ADDRESS_BAD" or "UNKNOWN" falls through
                    // to the common handler.
                    val errors = parseErrorCodes(exception.desc)
                    if (errors.contains("NOT_AVAILABLE_WITH_ORDER_TYPE")) {
                        secondDialog.show(
                            Pair(
                                stringProvider.getString(R.string.error),
                                stringProvider.getString(R.string.delivery_ordering_error_not_available_with_order_type)
                            )
                        )
                    } else if (errors.contains("WRONG_MAIL_TYPE")) {
                        secondDialog.show(
                            Pair(
                                stringProvider.getString(R.string.error),
                                stringProvider.getString(R.string.delivery_ordering_error_wrong_mail_type)
                            )
                        )
                    } else if (errors.contains("ADDRESS_OUT_OF_ZONE")) {
                        secondDialog.show(
                            Pair(
                                stringProvider.getString(R.string.error),
                                stringProvider.getString(R.string.courier_delivery_out_of_zone_picking)
                            )
                        )
                    } else if (errors.contains("PHONE_BAD")) {
                        secondDialog.show(
                            Pair(
                                stringProvider.getString(R.string.error),
                                stringProvider.getString(R.string.courier_delivery_bad_phone_error)
                            )
                        )
                    } else {
                        handleCommonErrorWithDefaults(exception)
                    }
                }

                1004 -> {
                    secondDialog.show(
                        Pair(
                            stringProvider.getString(R.string.delivery_ordering_error_title_unknown),
                            stringProvider.getString(R.string.delivery_ordering_by_courier_error_already_in_progress)
                        )
                    )
                }

                else -> handleCommonErrorWithDefaults(exception)
            }
        } else {
            handleCommonErrorWithDefaults(exception)
        }
    }

    private fun parseErrorCodes(data: String): Set<String> {
        val expectedCodes = setOf(
            "PHONE_BAD",
            "PHONE_NOT_CONFIRMED",
            "ADDRESS_BAD",
            "ADDRESS_OUT_OF_ZONE",
            "NOT_AVAILABLE_WITH_ORDER_TYPE",
            "WRONG_MAIL_TYPE"
        )
        // Pieces are compared as they are, without trimming, so " PHONE_BAD" maps to "UNKNOWN".
        // Trailing empty pieces are dropped, so "PHONE_BAD,FOO," gives the pieces "PHONE_BAD" and
        // "FOO" and folds to {"PHONE_BAD", "UNKNOWN"}. All unrecognised codes collapse into a
        // single "UNKNOWN" entry.
        return data.split(",")
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
            .toSet()
            .fold(mutableSetOf<String>()) { errors, error ->
                if (expectedCodes.contains(error)) errors.add(error)
                else errors.add("UNKNOWN")

                errors
            }
    }

}
