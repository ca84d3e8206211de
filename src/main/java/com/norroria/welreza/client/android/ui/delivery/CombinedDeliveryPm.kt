/*
 * Presentation model of a door delivery order screen: the view pushes input through Actions and
 * input controls, reads States, and receives one-shot Commands and dialog requests. onCreate seeds
 * the child payment method model, then wires the form, the schedule, the order and the payment in
 * turn. An order click that passes checkForm either requests an SMS code or, for an already known
 * phone, runs placeOrder, which picks the repository call by delivery type. The placed order then
 * ends the flow, waits for an SBP bank or opens the online payment form, and every failure goes
 * through onError.
 */
package com.norroria.welreza.client.android.ui.delivery

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.delivery.delegatestatusview.DeliveryStatusUtils
import com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.address.AddressSuggestScreen
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.FullPaymentMethod
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.DataPicker
import com.norroria.welreza.client.android.ui.shared.viewmodel.DataPickerViewModel
import com.norroria.welreza.client.android.ui.tracking.details.AgreementSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.bindAgreementSection
import io.reactivex.Observable
import io.reactivex.Single
import org.joda.time.LocalDate
import me.soldavio.rxpm.bindProgress
import me.soldavio.rxpm.widget.DialogControl
import me.soldavio.rxpm.widget.InputControl
import me.soldavio.rxpm.widget.dialogControl
import me.soldavio.rxpm.widget.inputControl
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.delivery.AgreementsService
import ru.welreza.android.domain.delivery.FreeDeliveryService
import ru.welreza.android.domain.helper.ResendSmsHelper
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.payments.PaymentService
import ru.welreza.android.domain.preferences.PaymentMethodPreferences
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.repository.ConsolidatedDeliveryRepository
import ru.welreza.android.domain.usecase.delivery.PhoneConfirmationData
import ru.welreza.android.domain.usecase.delivery.RequestConfirmation
import ru.welreza.android.domain.usecase.delivery.RequestCourierDelivery
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.android.domain.usecase.ud.GetUserInfo
import ru.welreza.android.repository.DeliveryRepository
import ru.welreza.android.repository.GeolocationRepository
import ru.welreza.android.repository.ProfileRepository
import ru.welreza.android.utils.PhoneFormatter
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.sendpackage.PaymentMethod
import ru.welreza.entities.ti.Delivery
import ru.welreza.entities.ti.DeliveryOrder
import ru.welreza.entities.ti.DeliveryPaymentKindType
import ru.welreza.entities.ti.DeliveryPaymentType
import ru.welreza.entities.ti.DeliverySchedule
import ru.welreza.entities.ti.DeliveryType
import ru.welreza.entities.ti.TrackedItemDelivery
import ru.welreza.mobileapp.network.api.MobileApiException

/**
 * Order form of one door delivery of a tracked item (postman, courier, hyper, hyper partner,
 * rover): the phone (confirmed by SMS), the address and its details, the date or time slot and the
 * payment method; the order is placed for the delivery's type and, when paid online, paid at once.
 */
class CombinedDeliveryPm(
    private val barcode: String,
    private val title: String,
    private val deliveryVM: TrackedItemDelivery,
    private val delivery: Delivery?,
    private val getUserInfo: GetUserInfo,
    private val getCachedUser: GetCachedUser,
    private val requestConfirmation: RequestConfirmation,
    private val requestCourierDelivery: RequestCourierDelivery,
    private val resendSmsHelper: ResendSmsHelper,
    private val profileRepository: ProfileRepository,
    private val deliveryRepository: DeliveryRepository,
    private val geolocationRepository: GeolocationRepository,
    private val analyticsManager: AnalyticsManager,
    private val networkStateManager: NetworkStateManager,
    private val crashlyticsManager: CrashlyticsManager,
    private val stringProvider: StringProvider,
    private val titleResId: Int,
    paymentMethodPreferences: PaymentMethodPreferences,
    private val freeDeliveryService: FreeDeliveryService,
    consolidatedDeliveryRepository: ConsolidatedDeliveryRepository,
    private val paymentService: PaymentService,
    agreementsService: AgreementsService
) : ScreenPresentationModel() {

    /**
     * Content of the error dialog; every dialog built here leaves imageUrl null.
     */
    data class ErrorData(val imageUrl: String?, val title: String, val message: String)

    /**
     * Records where sign-in was asked for: loadUser always passes IN_INIT, and the payment button
     * passes IN_ORDER.
     */
    enum class AuthMode { IN_INIT, IN_ORDER }

    data class NeedAuthData(val token: String?, val authMode: AuthMode)

    data class DeliveryTimeData(val deliveryType: DeliveryType, val deliveryDate: DeliverySchedule?)

    /**
     * A missing type becomes UNKNOWN. placeOrder has no branch for it, so an order attempt ends in
     * an IllegalArgumentException routed to onError.
     */
    private val type: DeliveryType = deliveryVM.type ?: DeliveryType.UNKNOWN

    /**
     * Child model for choosing the payment method, attached to this one. onCreate feeds it the
     * type and payment options before this model's own subscriptions.
     */
    val paymentMethodPm = CombinedDeliveryPaymentMethodPm(deliveryVM, analyticsManager, paymentMethodPreferences)
        .apply { attachToParent(this@CombinedDeliveryPm) }
    val consolidateDeliveryFeaturePm = ConsolidateDeliveryFeaturePm(barcode, type, consolidatedDeliveryRepository)
        .apply { attachToParent(this@CombinedDeliveryPm) }
    /**
     * showAboutDelivery passes the delivery type to this section's agreement action.
     */
    val agreementSectionPm: AgreementSectionPm = bindAgreementSection(agreementsService)

    // The form: phone, address and its details (entrance, intercom, floor, comment), slot field.
    val recipientName: InputControl = inputControl(formatter = PhoneFormatter::formatPhone)
    /**
     * Starts with the delivery's known address, or with empty text when it has none.
     */
    val deliveryAddress: InputControl = inputControl(deliveryVM.address.orEmpty())
    /**
     * Address details are read from these fields: entrance() from this one, intercom() from the
     * postcode field, floor() from the numbers field and comment() from the apartment field.
     */
    val onDeliveryDateFocusChanged: InputControl = inputControl()
    val onPickupAddressPostcodeFocusChanged: InputControl = inputControl()
    val onPickupAddressNumbersFocusChanged: InputControl = inputControl()
    val onPickupAddressApartmentFocusChanged: InputControl = inputControl()
    /**
     * Its text is never read. Only its error is used, for the rover no-free-slot message set by
     * the slot load and by checkForm.
     */
    val onDeliveryAddressFocusChanged: InputControl = inputControl()

    val updateDeliveryTypeSwitcher = State(type)
    val deliveryTypeTitle = State(
        if (type.isPostman()) R.string.combined_delivery_time_postman else R.string.combined_delivery_time_courier
    )
    val defaultTitleText = State(type != DeliveryType.ROVER)
    val messageAboutRequiredFieldsVisible = State(delivery?.isWithoutOpening == true)
    val deliveryDateRpoTitle = State(title)
    val updateRpoTitleVisibility = State(title.isNotBlank())
    val deliveryDateRpoId = State(barcode)
    val updateRpoIdVisibility = State(barcode.isNotBlank())
    val pickupAddressPostcode = State(type == DeliveryType.OMS_POSTMAN || type == DeliveryType.HYPER_PARTNER)
    val pickupAddressNumbers = State(type == DeliveryType.OMS_POSTMAN || type == DeliveryType.HYPER_PARTNER)
    val pickupAddressApartment = State(true)
    val applyDateTimeVisible = State(type == DeliveryType.ROVER)
    /**
     * onFocusDeliveryAddress opens the address picker only while this is true.
     */
    val applyAddressEditable = State(type in ADDRESS_TYPES)
    val applyDeliveryDateEditable = State(false)
    val applyCommentEditable = State(true)
    val applyDeliveryTime = State<DeliveryTimeData>()
    val deliveryDateText = State<String>()
    /**
     * Set to true once an order is placed; back navigation returns it as the screen result.
     */
    val applyChangedResult = State(false)
    val progressState = State(false)
    val orderButtonsEnabled = State(true)
    val orderButtonEnabled = State(false)
    /**
     * These two always hold opposite values: the payment button shows for an online method on a
     * payable delivery, and the order button shows otherwise.
     */
    val updateOrderButtonVisibility = State(true)
    val applyPaymentButtonVisible = State(false)
    internal val paymentButtonUIData = State<DeliveryStatusUtils.PaymentButtonUIData>()

    val onScreenCreated = Action<Boolean>()
    val onOrderClicked = Action<Unit>()
    val onPaymentButtonClick = Action<Unit>()
    val onPaymentIconClicked = Action<Unit>()
    val onPaymentMethodPicked = Action<FullPaymentMethod>()
    val onFocusDeliveryAddress = Action<Unit>()
    val buildingRef = Action<String>()
    val onDeliveryDateChanged = Action<LocalDate>()
    val choosePaymentMethod = Action<Unit>()
    val dataPicked = Action<String>()
    val onBackClicked = Action<Unit>()
    val showAboutDelivery = Action<Unit>()
    val doOnSignInSuccess = Action<Unit>()
    val onUserProfileUpdated = Action<Unit>()
    val onPepDescriptionResult = Action<Boolean>()
    val onHyperPaymentResult = Action<Boolean>()
    val onHyperPartnerPaymentResult = Action<Boolean>()
    val onPostmanPaymentResult = Action<Boolean>()
    val onRoverPaymentResult = Action<Boolean>()

    val finishWithResult = Command<Boolean>()
    val deliveryType = Command<DeliveryType>()
    val deliveryDate = Command<String>()
    val clearPickerDateCommand = Command<String>()
    val errorDialogData = Command<ErrorData>()
    val confirmPhoneData = Command<PhoneConfirmationData>()
    val chooseDeliveryAddressDialog = Command<AddressSuggestScreen.ScreenType>()
    val startPayOnline = Command<DeliveryPaymentFormData>()
    val datePickerDialogData = Command<DataPicker.Companion.DatePickerData>()
    val needPepDescription = Command<Unit>()
    val needPep = Command<Unit>()
    val needRegister = Command<Unit>()

    val needAuth = dialogControl<NeedAuthData, Unit>()
    val needEmail = dialogControl<Unit, Unit>()
    val unavailableAddressDialogData = dialogControl<Unit, Unit>()
    val unavailableEntranceDialogData = dialogControl<String, Unit>()
    val abort = dialogControl<Unit, Boolean>()

    /**
     * Holds only an authorized user; while it is empty, the payment button asks for sign-in.
     */
    private val userState = State<UserInfo>()
    /**
     * Guid from buildingRef. Only the hyper partner order sends it, as empty text when none was
     * picked.
     */
    private val addressGuidState = State<String>()
    /**
     * First working day of the loaded postman schedule, replaced by any date the user picks.
     */
    private val postmanDateState = State<LocalDate>()
    private val roverSlotsState = State<List<DataPickerViewModel.TimeSlot>>()
    /**
     * Chosen slot id. checkForm blocks a rover order without one, and placeOrder reads it
     * directly, relying on that check.
     */
    private val roverSlotState = State<String>()
    /** The phone a code was sent to: the next order click for it counts as confirmed. */
    private val confirmingPhoneState = State<String>()
    /**
     * Holds the order while an SBP bank is chosen; bank picks are ignored until it is set.
     */
    private val orderState = State<DeliveryOrder>()

    override fun onCreate() {
        super.onCreate()
        // The payment method pm works on the delivery's type and payment options.
        paymentMethodPm.currentDeliveryTypeState.accept(type)
        paymentMethodPm.paymentTypesState.accept(deliveryVM.availablePaymentTypes)
        paymentMethodPm.paymentKindTypesState.accept(deliveryVM.availablePaymentKinds.orEmpty())

        // Every emission reloads the user; the analytics event is logged only when the view
        // reports a first creation.
        onScreenCreated.observable.subscribe { first ->
            if (first) analyticsManager.logEvent(titleResId, R.string.ym_target_self, R.string.ym_id_open_screen)
            loadUser(AuthMode.IN_INIT)
        }.untilDestroy()
        // After sign-in or a profile change the user is read again, so userState follows the new
        // account.
        Observable.merge(doOnSignInSuccess.observable, onUserProfileUpdated.observable)
            .subscribe { loadUser(AuthMode.IN_INIT) }.untilDestroy()

        bindForm()
        bindSchedule()
        bindOrder()
        bindPayment()

        // Back asks for confirmation. Only a true answer finishes, returning whether an order was
        // placed; false or no answer keeps the screen open.
        onBackClicked.observable
            .flatMapMaybe { abort.showForResult(Unit) }
            .filter { it }
            .subscribe { finishWithResult.accept(applyChangedResult.value) }
            .untilDestroy()
        showAboutDelivery.observable.subscribe { agreementSectionPm.agreementAction.accept(type) }.untilDestroy()
    }

    /**
     * Reads the cached user once per call. The shared empty user or an unauthorized one opens
     * sign-in with the given mode. Otherwise the user is stored, and an empty phone field is
     * filled with the user's phone, or with the delivery's contact number when the user's phone is
     * null.
     */
    private fun loadUser(authMode: AuthMode) {
        getCachedUser.createObservable()
            .subscribe({ user ->
                if (user === GetCachedUser.emptyUser || !user.isAuthorized) {
                    needAuth.show(NeedAuthData(null, authMode))
                } else {
                    userState.accept(user)
                    // Only an empty field is filled, so a phone the user already typed survives
                    // each reload.
                    if (recipientName.text.value.isEmpty()) {
                        (user.phone ?: deliveryVM.contactPhoneNumber)?.let { recipientName.textChanges.accept(it) }
                    }
                }
            }, ::onError)
            .untilDestroy()
    }

    private fun bindForm() {
        // The order button needs exactly PHONE_LENGTH digits and, for ADDRESS_TYPES, a non-blank
        // address; for example, a rover with a valid phone and a blank address stays disabled.
        Observable.combineLatest(recipientName.text.observable, deliveryAddress.text.observable) { phone, address ->
            isPhoneValid(phone) && (type !in ADDRESS_TYPES || address.isNotBlank())
        }.subscribe { orderButtonEnabled.accept(it) }.untilDestroy()
        progressState.observable.subscribe { orderButtonsEnabled.accept(!it) }.untilDestroy()

        // Hyper partner and rover get their own suggestion screens; every other editable type gets
        // the courier one.
        onFocusDeliveryAddress.observable
            .filter { applyAddressEditable.value }
            .subscribe {
                chooseDeliveryAddressDialog.accept(
                    when (type) {
                        DeliveryType.HYPER_PARTNER -> AddressSuggestScreen.ScreenType.HYPER_PARTNER
                        DeliveryType.ROVER -> AddressSuggestScreen.ScreenType.ROVER
                        else -> AddressSuggestScreen.ScreenType.COURIER
                    }
                )
            }.untilDestroy()
        buildingRef.observable.subscribe { addressGuidState.accept(it) }.untilDestroy()
    }

    /** Postman types pick a day in the calendar; the rover picks one of its time slots. */
    private fun bindSchedule() {
        when {
            // The first working day is preselected. With no working day the date stays unset, and
            // the order sends empty text.
            type.isPostman() -> deliveryRepository.getPostmanSchedule(barcode)
                .subscribe({ schedule ->
                    applyDeliveryTime.accept(DeliveryTimeData(type, schedule))
                    schedule.schedule.firstOrNull { it.isWork }?.let { postmanDateState.accept(it.date) }
                }, ::onError)
                .untilDestroy()
            // Begin and end times become local date-times for the picker. An empty list disables
            // the slot field and shows the no-free-slot error; a non-empty list clears that error
            // with empty text.
            type == DeliveryType.ROVER -> deliveryRepository.getRoverSlots(barcode)
                .subscribe({ slots ->
                    applyDeliveryTime.accept(DeliveryTimeData(type, null))
                    roverSlotsState.accept(slots.map {
                        DataPickerViewModel.TimeSlot(it.slotId, it.beginTime.date.toLocalDateTime(), it.endTime.date.toLocalDateTime())
                    })
                    applyDeliveryDateEditable.accept(slots.isNotEmpty())
                    onDeliveryAddressFocusChanged.error.accept(
                        if (slots.isEmpty()) stringProvider.getString(R.string.combined_delivery_rover_no_free_error) else ""
                    )
                }, ::onError)
                .untilDestroy()
            else -> applyDeliveryTime.accept(DeliveryTimeData(type, null))
        }
        onDeliveryDateChanged.observable.subscribe { postmanDateState.accept(it) }.untilDestroy()
        // Opens the rover slot picker. It is ignored until slots have loaded, so non-rover types
        // never see it.
        choosePaymentMethod.observable
            .filter { roverSlotsState.hasValue() }
            .subscribe {
                // Slots are grouped by day with interval labels and copied in iteration order into
                // a LinkedHashMap keyed by the day's text, with the current slot id preselected.
                val slots = DataPickerViewModel.groupSlotsByDate(
                    roverSlotsState.value, DataPickerViewModel.Companion.TimeFormatType.INTERVAL, stringProvider
                )
                datePickerDialogData.accept(
                    DataPicker.Companion.DatePickerData(
                        R.string.ems_delivery_date,
                        LinkedHashMap(slots.entries.associate { (day, items) -> day.toString() to items.toList() }),
                        roverSlotState.valueOrNull
                    )
                )
            }.untilDestroy()
        // A picked id is stored even when no loaded slot matches it; the shown text changes only
        // on a match.
        dataPicked.observable.subscribe { id ->
            roverSlotState.accept(id)
            roverSlotsState.valueOrNull?.firstOrNull { it.slotId == id }?.let {
                deliveryDateText.accept(
                    DataPickerViewModel.formatSlot(it, DataPickerViewModel.Companion.TimeFormatType.INTERVAL, stringProvider)
                )
            }
        }.untilDestroy()
    }

    /**
     * The order click: a valid form with a confirmed phone places the order; an unconfirmed phone
     * first gets an SMS code (the confirmation replays the click).
     */
    private fun bindOrder() {
        // Clicks during a running request or with an invalid form are dropped; checkForm has
        // already marked the first failing field.
        onOrderClicked.observable
            .filter { !progressState.value && checkForm() }
            .subscribe {
                val phone = recipientName.text.value
                // The SMS step is skipped for the phone a code went to or for the signed-in user's
                // phone; both sides are compared through PhoneFormatter.digitsOnly.
                if (isSamePhone(confirmingPhoneState.valueOrNull, phone) || isSamePhone(userState.valueOrNull?.phone, phone)) {
                    placeOrder()
                } else {
                    requestCode(phone)
                }
            }.untilDestroy()
    }

    /**
     * Stops at the first failure, so one error shows per click: the phone length comes first, then
     * the address for ADDRESS_TYPES, then the rover slot.
     */
    private fun checkForm(): Boolean {
        if (!isPhoneValid(recipientName.text.value)) {
            recipientName.error.accept(stringProvider.getString(R.string.courier_delivery_bad_phone_error))
            return false
        }
        if (type in ADDRESS_TYPES && deliveryAddress.text.value.isBlank()) {
            deliveryAddress.error.accept(stringProvider.getString(R.string.courier_delivery_bad_address_error))
            return false
        }
        if (type == DeliveryType.ROVER && !roverSlotState.hasValue()) {
            onDeliveryAddressFocusChanged.error.accept(stringProvider.getString(R.string.combined_delivery_rover_no_free_error))
            return false
        }
        return true
    }

    private fun requestCode(phone: String) {
        // A repeat request for the same phone text, compared as typed rather than by digits, is
        // dropped while resendSmsHelper refuses a resend; a different phone always goes through.
        if (confirmingPhoneState.valueOrNull == phone && !resendSmsHelper.canResendSms()) return
        // Cleared again in onFinished. While it is true, the order buttons are disabled and
        // further clicks are filtered out.
        progressState.accept(true)
        requestConfirmation.setPhone(phone).execute(object : RequestConfirmation.Callback {
            override fun onFinished() = progressState.accept(false)
            override fun onResult(result: Int) {
                // The timer starts and the phone is remembered before the confirmation screen
                // opens with the phone and the result.
                resendSmsHelper.startResendTimer()
                confirmingPhoneState.accept(phone)
                confirmPhoneData.accept(PhoneConfirmationData(phone, result))
            }
            // The attempt limit and generic failures open an error dialog, a rejected phone marks
            // the phone field, and a connection error raises the shared connection command.
            override fun onOtpAttemptsExceeded() = showError(R.string.error_title_attempts_limit_exceeded)
            override fun onPhoneBad() = recipientName.error.accept(stringProvider.getString(R.string.courier_delivery_bad_phone_error))
            override fun onConnectionError() = connectionCommand.accept(true)
            override fun onError() = showError(R.string.error_title_could_not_confirm_phone_number)
        })
    }

    /** Places the order of the delivery's type with the chosen payment. */
    private fun placeOrder() {
        val phone = recipientName.text.value
        val address = deliveryAddress.text.value
        val comment = comment()
        // With no method selected, cash is false, so the order goes as ONLINE with kind PB_PAYMENT
        // and no card.
        val method = paymentMethodPm.paymentButtonState.valueOrNull?.selected
        val cash = method?.method == PaymentMethod.CASH
        val paymentType = if (cash) DeliveryPaymentType.CASH else DeliveryPaymentType.ONLINE
        val kind = method?.method?.toDeliveryPaymentKindType() ?: DeliveryPaymentKindType.PB_PAYMENT
        val cardUid = method?.card?.id
        // Only the two postman branches send this date; joda's LocalDate.toString gives ISO
        // year-month-day text, and an unset date gives empty text.
        val date = postmanDateState.valueOrNull?.toString().orEmpty()
        val order: Single<DeliveryOrder> = when (type) {
            // The courier use case gives no order: its items are dropped, completion emits
            // DeliveryOrder(null), and an error still reaches onError.
            DeliveryType.COURIER -> requestCourierDelivery
                .setArgs(RequestCourierDelivery.Args.create(barcode, phone, address, comment))
                .createObservable()
                .ignoreElements()
                .toSingleDefault(DeliveryOrder(null))
            DeliveryType.POSTMAN -> deliveryRepository.requestPostmanExDelivery(
                barcode, phone, date, comment, cardUid, paymentType, null, null, null, kind
            )
            DeliveryType.OMS_POSTMAN -> deliveryRepository.requestOmsPostmanDelivery(
                barcode, null, null, null, date, entrance(), intercom(), floor(), comment, paymentType, cardUid
            )
            DeliveryType.HYPER -> deliveryRepository.requestHyperDelivery(barcode, address, comment, cardUid, kind)
            // A false validation throws inside flatMap, so the stream fails and the order request
            // is never sent.
            DeliveryType.HYPER_PARTNER -> deliveryRepository.validateHyperPartnerAddress(barcode, address)
                .flatMap { valid ->
                    if (!valid) throw UnavailableAddressException()
                    deliveryRepository.requestHyperPartnerDelivery(
                        barcode, address, addressGuidState.valueOrNull.orEmpty(), null, null, null,
                        entrance(), intercom(), floor(), comment, cardUid, false
                    )
                }
            // Delivery possibility is checked before the entrance, so an unserved address shows
            // the address dialog even when the entrance also fails.
            DeliveryType.ROVER -> deliveryRepository.validateRoverAddress(barcode, address, entrance())
                .flatMap { result ->
                    if (!result.deliveryPossible) throw UnavailableAddressException()
                    if (!result.entranceMatch) throw UnavailableEntranceException()
                    deliveryRepository.requestRoverDelivery(
                        barcode, address, entrance(), roverSlotState.value, null, null, null, comment, cardUid, null
                    )
                }
            else -> Single.error(IllegalArgumentException("Unsupported delivery type: $type"))
        }
        // bindProgress feeds progressState while the request runs, which disables the order
        // buttons and filters out repeated clicks.
        order.bindProgress(progressState.consumer)
            .subscribe({ onOrderPlaced(it, cash) }, ::onError)
            .untilDestroy()
    }

    /** An unpaid online order goes to payment (SBP through a bank app); any other order is done. */
    private fun onOrderPlaced(order: DeliveryOrder, cash: Boolean) {
        // Set before branching, so an order whose payment is then abandoned still counts as placed
        // when the screen closes.
        applyChangedResult.accept(true)
        val payment = order.payment
        // Cash, or an order with no payment URL, needs no payment step and reports the delivery
        // type at once.
        if (cash || payment?.paymentURL == null) {
            deliveryType.accept(type)
        } else if (paymentMethodPm.paymentButtonState.valueOrNull?.selected?.isSbp() == true) {
            // The order waits in orderState; payment starts when a bank is picked, through
            // selectedBankState in bindPayment.
            orderState.accept(order)
            paymentMethodPm.requestInstalledSbpBanks.accept(Unit)
        } else {
            startPayOnline.accept(DeliveryPaymentFormData(order, type))
        }
    }

    private fun bindPayment() {
        // Online payment is offered only for a payable type that is not a free delivery and that
        // lists ONLINE among its payment types.
        val payable = type in PAYABLE_TYPES && !freeDeliveryService.isFreeTrackedDelivery(deliveryVM) &&
            DeliveryPaymentType.ONLINE in deliveryVM.availablePaymentTypes
        // Each update rebuilds the button text from the state and the delivery cost; choosing cash
        // shows the plain order button.
        paymentMethodPm.paymentButtonState.observable.subscribe { data ->
            val online = payable && data.selected?.method != PaymentMethod.CASH
            applyPaymentButtonVisible.accept(online)
            updateOrderButtonVisibility.accept(!online)
            paymentButtonUIData.accept(
                DeliveryStatusUtils.DeliveryPaymentHelper.buildPaymentButton(data, stringProvider, deliveryVM.cost)
            )
        }.untilDestroy()
        onPaymentIconClicked.observable.subscribe { paymentMethodPm.refreshAction.accept(Unit) }.untilDestroy()
        onPaymentMethodPicked.observable.subscribe {
            paymentMethodPm.isPaymentMethodWasChangedManuallyState.accept(true)
            paymentMethodPm.lastSelectedPaymentMethodState.accept(it.method)
            paymentMethodPm.paymentMethodAction.accept(it.method)
            // The button data is rebuilt for the picked method.
            paymentMethodPm.currentDeliveryTypeState.accept(type)
        }.untilDestroy()

        // An online payment needs a signed-in user with an e-mail for the receipt.
        onPaymentButtonClick.observable.subscribe {
            // Checked in order: no user asks for sign-in, a blank phone asks for registration, and
            // a blank e-mail asks for one. Only a full profile replays the order click, which
            // still passes the form and phone checks.
            val user = userState.valueOrNull
            when {
                user == null -> needAuth.show(NeedAuthData(null, AuthMode.IN_ORDER))
                user.phone.isNullOrBlank() -> needRegister.accept(Unit)
                user.email.isNullOrBlank() -> needEmail.show(Unit)
                else -> onOrderClicked.accept(Unit)
            }
        }.untilDestroy()
        onPepDescriptionResult.observable.filter { it }.subscribe { needPep.accept(Unit) }.untilDestroy()

        // Each bank picked after an SBP order exists starts payment for that order with that bank.
        paymentMethodPm.selectedBankState.observable
            .filter { orderState.hasValue() }
            .subscribe { bank -> paymentMethodPm.doStartPayment.accept(DeliveryPaymentFormData(orderState.value, type, bank)) }
            .untilDestroy()

        // All four payment screens end the same way: success reports the delivery type, and
        // failure closes the screen with true, as the order was already placed.
        Observable.merge(
            listOf(onHyperPaymentResult.observable, onHyperPartnerPaymentResult.observable,
                onPostmanPaymentResult.observable, onRoverPaymentResult.observable)
        ).subscribe { paid ->
            if (paid) deliveryType.accept(type) else finishWithResult.accept(true)
        }.untilDestroy()
    }

    /**
     * Blank text becomes null, so an empty detail field is sent as absent rather than as empty
     * text.
     */
    private fun comment(): String? = onPickupAddressApartmentFocusChanged.text.value.ifBlank { null }
    private fun entrance(): String? = onDeliveryDateFocusChanged.text.value.ifBlank { null }
    private fun intercom(): String? = onPickupAddressPostcodeFocusChanged.text.value.ifBlank { null }
    private fun floor(): String? = onPickupAddressNumbersFocusChanged.text.value.ifBlank { null }

    private fun showError(titleRes: Int) {
        errorDialogData.accept(
            ErrorData(null, stringProvider.getString(titleRes), stringProvider.getString(R.string.error_message_please_retry_later))
        )
    }

    /**
     * The private exceptions are handled first. An API error with a description shows it as the
     * message, and anything else, including an API error with a blank description, goes to
     * handleCommonError.
     */
    private fun onError(throwable: Throwable) {
        when {
            throwable is UnavailableAddressException -> unavailableAddressDialogData.show(Unit)
            throwable is UnavailableEntranceException ->
                unavailableEntranceDialogData.show(stringProvider.getString(R.string.combined_delivery_rover_unavailable_address_message))
            throwable is MobileApiException && !throwable.desc.isNullOrBlank() ->
                errorDialogData.accept(ErrorData(null, stringProvider.getString(R.string.error), throwable.desc))
            else -> handleCommonError(throwable, false)
        }
    }

    /**
     * Thrown inside the order chains so that onError can tell an unserved address from a wrong
     * entrance.
     */
    private class UnavailableAddressException : RuntimeException()
    private class UnavailableEntranceException : RuntimeException()

    companion object {
        /**
         * Types that need a typed address: these get the editable address field, the address
         * picker and the address check in the form.
         */
        private val ADDRESS_TYPES = setOf(
            DeliveryType.COURIER, DeliveryType.HYPER, DeliveryType.HYPER_PARTNER, DeliveryType.ROVER
        )
        /**
         * Types that may be paid online. COURIER is absent, so a courier order always shows the
         * plain order button.
         */
        private val PAYABLE_TYPES = setOf(
            DeliveryType.POSTMAN, DeliveryType.OMS_POSTMAN, DeliveryType.HYPER, DeliveryType.HYPER_PARTNER, DeliveryType.ROVER
        )

        private fun DeliveryType.isPostman() = this == DeliveryType.POSTMAN || this == DeliveryType.OMS_POSTMAN

        private fun isPhoneValid(phone: String) = PhoneFormatter.digitsOnly(phone).length == PhoneFormatter.PHONE_LENGTH

        /**
         * A null stored phone never matches, so with no code sent and no signed-in phone every
         * valid click requests a code.
         */
        private fun isSamePhone(confirmed: String?, phone: String) =
            confirmed != null && PhoneFormatter.digitsOnly(confirmed) == PhoneFormatter.digitsOnly(phone)
    }
}
