/*
 * Runs the courier-order screen. It collects address, phone, email, name, time slot and the
 * agreement flag, copies each into CourierRepository, and submits or cancels an order. View input
 * arrives through Actions, and onCreate wires each one into a chain that updates States, shows
 * dialogs or emits Commands. Picking an address fires loadSchedule, whose result fills
 * courierSchedules; that chooses selectedSlot, which fills the slot field and re-checks the form.
 * Request failures go to couriersError, which maps codes to dialogs or a phone confirmation, and
 * most chains call retry so that one failure does not end them.
 */
package com.norroria.welreza.client.android.ui.order_courier

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.c2cprof.CourierC2CProfPm
import com.norroria.welreza.client.android.ui.c2cprof.createCourierC2CProfPm
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.SendPackagePm
import com.norroria.welreza.client.android.ui.shared.confirmation.ConfirmPhoneFragment
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import me.soldavio.rxpm.bindProgress
import me.soldavio.rxpm.widget.CheckControl
import me.soldavio.rxpm.widget.DialogControl
import me.soldavio.rxpm.widget.InputControl
import me.soldavio.rxpm.widget.checkControl
import me.soldavio.rxpm.widget.dialogControl
import me.soldavio.rxpm.widget.inputControl
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.exception.MobileApiCourierException
import ru.welreza.android.domain.helper.ResendSmsHelper
import ru.welreza.android.domain.model.sendpackage.CourierArrivalViewModel
import ru.welreza.android.domain.model.sendpackage.SendParcelInfo
import ru.welreza.android.domain.model.sendpackage.formatAddress
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.repository.AddressRepository
import ru.welreza.android.domain.repository.CourierRepository
import ru.welreza.android.domain.usecase.delivery.PhoneConfirmationData
import ru.welreza.android.domain.usecase.delivery.RequestConfirmation
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.android.utils.DateTimeUtils
import ru.welreza.android.utils.PhoneFormatter
import ru.welreza.android.utils.extensions.isEmail
import ru.welreza.android.utils.extensions.nullIfEmpty
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.courier.CourierOrder
import ru.welreza.entities.courier.OmsOrder
import ru.welreza.mobileapp.network.api.MobileApiException

/**
 * sendParcelInfo and fromSendParcel decide on reload whether the parcel's from address becomes the
 * selection. c2cProfileEnabled and settingsRepository are only passed on to build c2cProfile.
 */
class CourierPm(
    private val resendSmsHelper: ResendSmsHelper,
    private val cachedUser: GetCachedUser,
    private val requestConfirmation: RequestConfirmation,
    private val sendParcelInfo: SendParcelInfo?,
    private val fromSendParcel: Boolean,
    private val stringProvider: StringProvider,
    private val remoteConfigPreferences: RemoteConfigPreferences,
    private val backgroundScheduler: Scheduler,
    private val networkStateManager: NetworkStateManager,
    private val courierRepository: CourierRepository,
    private val addressRepository: AddressRepository,
    c2cProfileEnabled: Boolean,
    settingsRepository: SettingsRepository
) : ScreenPresentationModel() {

    /**
     * Pushed once per bind from performBind; its chain fills the form from the cached user and the
     * repository.
     */
    private val loadUserAction: Action<Unit> = Action()
    val addressSelect: Action<SendParcelInfo.IndexAddress> = Action()
    val reloadAction: Action<Unit> = Action()
    val confirmOrder: Action<Unit> = Action()
    val loadSchedule: Action<Unit> = Action()
    val cancelCourierOrder: Action<Unit> = Action()
    /**
     * Carries address text and index to addressRepository.saveAddressIndex before the repository's
     * stored address is selected.
     */
    private val saveAddress: Action<Pair<String, Int>> = Action()
    val clearPhone: Action<Unit> = Action()
    val chooseAddress: Action<SendPackagePm.AddressData> = Action()
    val selectTimeSlot: Action<Unit> = Action()
    val showConfirmAlert: Action<Unit> = Action()
    val loadCouriers: Action<Unit> = Action()
    /**
     * Each value pushed here runs through subscribeConnectionFlow, which handledBy binds to this
     * action.
     */
    private val refreshOnConnect = handledBy(Action<Unit>(), ::subscribeConnectionFlow)
    /**
     * Feeds errorsEnabled; while it holds false, couriersError shows no dialogs.
     */
    val setInteractive: Action<Boolean> = Action()

    private val userInfo: State<UserInfo> = State()
    private val selectedAddress: State<SendParcelInfo.IndexAddress> = State()
    val orderDialog: DialogControl<String, Unit> = dialogControl()
    val loadingState: State<Boolean> = State()
    /**
     * Starts false and is recomputed with isFormValid(false) on each field change, so typing never
     * paints error marks.
     */
    val formValid: State<Boolean> = State(false)
    val showInfoBlock: State<Boolean> = State(false)
    val scheduleDate: State<Boolean> = State(false)
    val infoText: State<String> = State("")
    val bottomText: State<String> = State()
    /**
     * Mirrors whether the last courierArrival list was non-empty, and is forced false for an
     * unauthorized user in subscribeConnectionFlow.
     */
    val hasSlots: State<Boolean> = State(false)

    /**
     * Holds the full slot list from the last successful loadSchedule; selection always works on
     * its filtered form.
     */
    private val courierSchedules: State<List<CourierArrivalViewModel>> = State()
    private val selectedSlot: State<CourierArrivalViewModel> = State()
    /**
     * The last order created by confirmOrder; cancelCourierOrder reads its id.
     */
    private val courierOrder: State<CourierOrder> = State()
    /**
     * Starts true, so errors are shown until setInteractive says otherwise.
     */
    private val errorsEnabled: State<Boolean> = State(true)

    val phoneConfirmCommand: Command<PhoneConfirmationData> = Command()
    val addressNotChosenCommand: Command<Unit> = Command()
    val addressSelectedCommand: Command<SendPackagePm.AddressData> = Command()
    /**
     * Each throttled loadCouriers first checks the network. Offline emits connectionCommand and
     * stops; online fetches courierArrival, updates hasSlots, and emits mapped items only for a
     * non-empty list. After an error, couriersError runs and retry resubscribes, so later requests
     * still work.
     */
    val courierOrders: Command<List<CourierOrderItem>> =
        loadCouriers.observable.throttleUi()
            .map { networkStateManager.isNetworkAvailable() }
            .doOnNext {
                if (!it) {
                    acceptValue(connectionCommand, true)
                }
            }
            .filter { it }
            .flatMapSingle { courierRepository.courierArrival }
            .doOnNext { list -> acceptValue(hasSlots, list.isNotEmpty()) }
            .filter { it.isNotEmpty() }
            .map { courierOrdersDataList -> courierOrdersDataList.map { order -> mapToUiModel(order) } }
            .doOnError { couriersError(it) }
            .retry()
            .toCommand()

    val phoneInput: InputControl = inputControl()
    val emailInput: InputControl = inputControl()
    val nameInput: InputControl = inputControl()
    val timeSlotInput: InputControl = inputControl()
    val addressInput: InputControl = inputControl()
    val agreeCheck: CheckControl = checkControl(false)
    val slotDialog: DialogControl<List<CourierArrivalViewModel>, CourierArrivalViewModel> = dialogControl()
    val orderConfirmDialog: DialogControl<OrderConfirmAlertData, Boolean> = dialogControl()

    /**
     * Given the userInfo stream, so the profile model sees every user this model loads.
     */
    internal val c2cProfile: CourierC2CProfPm = createCourierC2CProfPm(userInfo.observable, c2cProfileEnabled, settingsRepository)
    /**
     * After the code is confirmed, the order is submitted again through confirmOrder; the code and
     * phone arguments are ignored.
     */
    val confirmPhoneCallbacks = object : ConfirmPhoneFragment.Callbacks {
        override fun onCodeConfirmed(code: String?, phone: String) =
            confirmOrder.consumer.accept(Unit)
    }

    /**
     * The user load is pushed before the connection check, so fields are filled before the slot
     * availability request starts.
     */
    override fun performBind() {
        super.performBind()
        acceptUnit(loadUserAction)
        acceptUnit(refreshOnConnect)
    }

    override fun onCreate() {
        super.onCreate()

        // Every selected address is stored in the repository, shown in the address field in its
        // formatted form, and the form validity is recomputed.
        untilDestroy(selectedAddress.observable) {
            courierRepository.indexAddress = it
            addressInput.text.consumer.accept(it.formatAddress(it.isReadyToSend))
            formValid.consumer.accept(isFormValid(false))
        }

        // Every selection reloads the schedule, even when the same address is chosen again.
        untilDestroy(addressSelect.observable) {
            selectedAddress.consumer.accept(it)
            acceptUnit(loadSchedule)
        }

        // When the agreement flag changes, slots are filtered again. A selected slot that survives
        // the filter is kept; otherwise the first remaining slot, or null, is chosen. Example:
        // with the flag on, a selected slot dated today is replaced by the first later slot.
        untilDestroy(agreeCheck.checkedChanges.observable) {
            courierRepository.isAgreed = it
            // No schedule is loaded yet, so only the flag is stored.
            val schedules = courierSchedules.valueOrNull ?: return@untilDestroy Unit
            val filteredSlots = filterInThePastIfNeeded(schedules, it)
            if (!selectedSlot.hasValue() || !filteredSlots.contains(selectedSlot.value)) {
                selectedSlot.consumer.accept(filteredSlots.firstOrNull())
            }
        }

        // The click event is logged before validation, so every tap is counted. isFormValid() uses
        // its default true, which marks every empty field with a blank error.
        untilDestroy(
            confirmOrder.observable.doOnNext {
                consumerOf(messageCommand).accept(EventInMetrica(
                    R.string.ym_target_courier_tab_click_order, R.string.ym_id_tap)
                )
            }.filter { isFormValid() }
                .flatMapSingle {
                    // Current field values are copied into the repository before sending, so they
                    // can be restored later.
                    courierRepository.email = emailInput.text.value
                    val formattedPhone = PhoneFormatter.digitsOnly(phoneInput.text.value)
                    courierRepository.phone = formattedPhone
                    courierRepository.courierName = nameInput.text.value
                    courierRepository.indexAddress = selectedAddress.valueOrNull

                    val packageId = sendParcelInfo?.weightGram ?: 0
                    // The request carries the current time as its date, in the same pattern used
                    // for the slot and cancel requests.
                    val date = DateTimeUtils.formatCurrentTime("yyyy-MM-dd'T'HH:mm:ss")
                    courierRepository.requestCourier(
                        date,
                        emailInput.text.value,
                        selectedSlot.value.scheduleId,
                        selectedAddress.value.address,
                        selectedAddress.value.index,
                        PhoneFormatter.digitsOnly(phoneInput.text.value),
                        packageId,
                        nameInput.text.value.nullIfEmpty,
                        agreeCheck.checked.valueOrNull
                    ).subscribeOn(backgroundScheduler)
                        .bindProgress(loadingState.consumer)
                }
                .doOnError {
                    // A failure logs an error event and goes to couriersError; retry then
                    // resubscribes to confirmOrder, so the next tap sends again.
                    consumerOf(messageCommand).accept(EventInMetrica(
                        R.string.ym_target_send_package_order_courier, R.string.ym_id_error
                    ))
                    couriersError(it)
                }
                .retry()
                .observeOn(AndroidSchedulers.mainThread())
        ) {
            // On success the order is kept for cancellation, and orderDialog is shown with the
            // order id.
            consumerOf(messageCommand).accept(EventInMetrica(
                R.string.ym_target_send_package_courier_form_send_key, R.string.ym_id_success)
            )
            acceptValue(courierOrder, it)
            orderDialog.show(it.id)
        }

        // With a loaded schedule, the dialog gets the filtered list and its result becomes
        // selectedSlot. If no schedule is loaded, the address-not-chosen message is shown instead.
        // An empty filtered list still opens the dialog.
        untilDestroy(selectTimeSlot.observable) {
            courierSchedules.valueOrNull?.let { filterInThePastIfNeeded(it, agreeCheck.checked.value) }?.let {
                // Each tap adds its own subscription to the dialog result, held until destroy.
                untilDestroy(slotDialog.showForResult(it)) { courierArrivalViewModel ->
                    selectedSlot.consumer.accept(courierArrivalViewModel)
                }
            }
                ?: firstDialog.show(stringProvider.getString(R.string.courier_address_is_not_chosen))
        }

        // Same keep-or-replace rule as for the agreement flag: a new list keeps the selected slot
        // only when it is still in the filtered list.
        untilDestroy(courierSchedules.observable) { courierArrivalList ->
            val sequenceOfTimeSlots = filterInThePastIfNeeded(courierArrivalList, agreeCheck.checked.value)
            if (!selectedSlot.hasValue() || !sequenceOfTimeSlots.contains(selectedSlot.value)) {
                selectedSlot.consumer.accept(sequenceOfTimeSlots.firstOrNull())
            }
        }

        // An empty address field emits addressNotChosenCommand, shows a dialog and sends no
        // request. Otherwise slots are requested for the current time, address and index. Errors
        // go to couriersError and retry. An empty schedule shows a dialog, clears the slot text
        // and publishes nothing.
        untilDestroy(
            loadSchedule.observable
                .doOnNext {
                    if (addressInput.text.value.isEmpty()) {
                        consumerOf(addressNotChosenCommand).accept(Unit)
                        firstDialog.show(stringProvider.getString(R.string.courier_address_is_not_chosen))
                    }
                }
                .filter { addressInput.text.value.isNotEmpty() }
                .flatMapSingle {
                    courierRepository.getCourierSlots(
                        DateTimeUtils.formatCurrentTime(
                            "yyyy-MM-dd'T'HH:mm:ss"
                        ), selectedAddress.value.address,
                        selectedAddress.value.index.toString()
                    ).subscribeOn(backgroundScheduler)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { couriersError(it) }
                .retry()
                .doOnNext {
                    // The document-print flag is published before the empty check, so it updates
                    // even when no slots came back.
                    acceptValue(scheduleDate, it.isNeedToPrintDocument)
                    if (it.scheduleItemList.isEmpty()) {
                        firstDialog.show(stringProvider.getString(R.string.courier_order_schedule_unavailable_error_message))
                        timeSlotInput.text.consumer.accept("")
                    }
                }
                .filter { scheduleAndFields -> scheduleAndFields.scheduleItemList.isNotEmpty() }
        ) { scheduleAndFields ->
            timeSlotInput.error.consumer.accept("")
            acceptValue(courierSchedules, scheduleAndFields.scheduleItemList.map {
                CourierArrivalViewModel(
                    it.description,
                    it.identifier,
                    it.date
                )
            })
        }

        // The slot title fills the field and the slot is stored in the repository. isFormValid
        // reads the slot from the repository, not from this State.
        untilDestroy(selectedSlot.observable) {
            timeSlotInput.text.consumer.accept(it.title)
            courierRepository.courierArrivalViewModel = it
            formValid.consumer.accept(isFormValid(false))
        }

        // Here the phone is stored formatted; confirmOrder later overwrites it with digits only.
        untilDestroy(phoneInput.textChanges.observable) {
            courierRepository.phone = PhoneFormatter.formatPhone(it)
            formValid.consumer.accept(isFormValid(false))
        }
        untilDestroy(emailInput.textChanges.observable) {
            courierRepository.email = it
            formValid.consumer.accept(isFormValid(false))
        }
        // This is one of two subscribers to reloadAction; this one only recomputes validity.
        untilDestroy(reloadAction.observable) { acceptValue(formValid, isFormValid(false)) }
        // The name is stored but is not checked by isFormValid.
        untilDestroy(nameInput.textChanges.observable) {
            courierRepository.courierName = it
        }

        // On reload the name and the stored slot are restored first. The cached user is then
        // loaded only when no address is selected or the selected one is blank. That user picks
        // the address: the parcel's from address, then the repository's address, then the user's
        // own address.
        untilDestroy(
            reloadAction.observable
                .doOnNext {
                    nameInput.text.consumer.accept(courierRepository.courierName)
                    courierRepository.courierArrivalViewModel?.let { slot -> acceptValue(selectedSlot, slot) }
                }
                .filter { selectedAddress.valueOrNull == null || selectedAddress.value.address.isEmpty() }
                .flatMap { cachedUser.createObservable() }
                .doOnNext { info -> acceptValue(userInfo, info) }
                .doOnError { couriersError(it) }
        ) {
            if (fromSendParcel && sendParcelInfo != null) {
                acceptValue(addressSelect, sendParcelInfo.from)
            } else if (courierRepository.indexAddress != null) {
                // A stored address without its checked display form is fetched again through
                // saveAddress rather than selected directly.
                if (courierRepository.indexAddress!!.displayAddress.isNullOrEmpty())
                    acceptValue(saveAddress,
                        courierRepository.indexAddress!!.address to
                        courierRepository.indexAddress!!.index)
                else
                    acceptValue(addressSelect, courierRepository.indexAddress!!)
            } else if (it.index != null) {
                // The user's address is saved only when it is non-blank; otherwise nothing is
                // selected.
                if (!it.address.isNullOrBlank()) {
                    acceptValue(saveAddress, it.address!! to it.index!!)
                }
            }

            // With an address selected, a stored slot is reused; only when none is stored is the
            // schedule fetched.
            if (selectedAddress.hasValue()) {
                if (courierRepository.courierArrivalViewModel == null) {
                    acceptUnit(loadSchedule)
                } else {
                    acceptValue(selectedSlot, courierRepository.courierArrivalViewModel!!)
                }
            }
        }

        // Each pair is saved. On completion, whatever indexAddress the repository then holds is
        // selected, which reloads the schedule. Errors are dropped and retry keeps the chain
        // alive.
        saveAddress.observable
                .flatMapCompletable {
                    addressRepository.saveAddressIndex(it.first, it.second)
                        .doOnComplete {
                            if (courierRepository.indexAddress != null) {
                                acceptValue(addressSelect, courierRepository.indexAddress!!)
                            }
                        }
                }
                .doOnError { }
                .retry()
                .untilDestroy { }

        // throttleFirst passes one tap per second. Example: taps at 0, 400 and 1200 ms let the
        // first and third through.
        untilDestroy(chooseAddress.observable.throttleFirst(1L, TimeUnit.SECONDS)) { acceptValue(addressSelectedCommand, it) }

        // Cancels the last created order using the current time. A failure logs an error event and
        // shows a dialog, and retry keeps later cancels possible. Success logs and shows the
        // cancelled message.
        untilDestroy(cancelCourierOrder.observable.flatMapSingle {
            courierRepository.cancelCourier(
                DateTimeUtils.formatCurrentTime(
                    "yyyy-MM-dd'T'HH:mm:ss"
                ),
                courierOrder.value.id
            ).subscribeOn(backgroundScheduler)
        }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError {
            consumerOf(messageCommand).accept(EventInMetrica(
                R.string.ym_target_send_package_order_courier_canceled, R.string.ym_id_error
            ))
            firstDialog.show(stringProvider.getString(R.string.delivery_courier_ordered_canceled_error))
        }
        .retry()
        ) {
            consumerOf(messageCommand).accept(EventInMetrica(
                R.string.ym_target_send_package_order_courier_canceled, R.string.ym_id_success
            ))
            firstDialog.show(stringProvider.getString(R.string.delivery_courier_ordered_canceled_successful))
        }

        // Errors are swallowed without retry, so one failure ends this chain for the screen's
        // life.
        untilDestroy(
            loadUserAction.observable
                .flatMap { cachedUser.createObservable() }
                .doOnNext { info -> acceptValue(userInfo, info) }
                .doOnError { }
        ) { info ->
            if (info === GetCachedUser.emptyUser) {
                // With no real user, only repository values fill the form.
                acceptValue(addressInput.text, courierRepository.indexAddress?.let { it.formatAddress(it.isReadyToSend) } ?: "")
                emailInput.text.consumer.accept(courierRepository.email)
                phoneInput.text.consumer.accept(courierRepository.phone)
                agreeCheck.checked.consumer.accept(courierRepository.isAgreed)
            } else {
                acceptValue(addressInput.text, courierRepository.indexAddress?.let { it.formatAddress(it.isReadyToSend) } ?: "")
                // Repository values win, and the profile value is used only when the stored one is
                // empty. Example: an empty stored email with a profile email shows the profile
                // email.
                val userEmail = courierRepository.email.ifEmpty { info.email ?: "" }
                emailInput.text.consumer.accept(userEmail)
                val userPhone = courierRepository.phone.ifEmpty { info.phone ?: "" }
                phoneInput.text.consumer.accept(userPhone)
                agreeCheck.checked.consumer.accept(courierRepository.isAgreed)
            }
        }

        // Clears the name field and the stored name, then reselects the current address, which
        // reloads the schedule; selectedAddress must already hold a value.
        untilDestroy(clearPhone.observable.doOnError { }) {
            acceptValue(nameInput.text, "")
            courierRepository.courierName = ""
            acceptValue(addressSelect, selectedAddress.value)
        }

        untilDestroy(setInteractive.observable) {
            errorsEnabled.consumer.accept(it)
        }

        // Offline emits connectionCommand; online opens the confirm dialog with the slot title
        // lowercased and its commas removed. Example: "Tomorrow, 10:00" becomes "tomorrow 10:00".
        // Both selectedSlot and selectedAddress must hold values.
        untilDestroy(showConfirmAlert.observable
            .map { networkStateManager.isNetworkAvailable() }
            .doOnNext {
                if (!it) {
                    acceptValue(connectionCommand, true)
                }
            }
            .filter { isOnline -> isOnline }
            .flatMapMaybe { orderConfirmDialog.showForResult(
                OrderConfirmAlertData(
                    timeInterval = selectedSlot.value.title.lowercase().replace(",", ""),
                    orderAddress = selectedAddress.value.address
                )
            ) }
        ) {
            // Confirming submits through confirmOrder, which validates again; declining logs the
            // cancel button and shows the cancelled message.
            if (it) {
                acceptUnit(confirmOrder)
            }
            else {
                consumerOf(messageCommand).accept(EventInMetrica(
                    R.string.ym_target_courier_tab_click_order_cancel_button, R.string.ym_id_success
                ))
                firstDialog.show(stringProvider.getString(R.string.delivery_courier_ordered_canceled_successful))
            }
        }

        // infoText is always set, even when blank, while showInfoBlock hides it. bottomText is set
        // only for a non-blank description and otherwise keeps no value.
        acceptValue(showInfoBlock, !remoteConfigPreferences.courierCallMessage.isBlank())
        acceptValue(infoText, remoteConfigPreferences.courierCallMessage)
        if (!remoteConfigPreferences.courierCallDescription.isBlank()) {
            acceptValue(bottomText, remoteConfigPreferences.courierCallDescription)
        }
    }

    // With evenIfIsValid set, empty fields get a blank error mark so they are highlighted
    private fun isFormValid(evenIfIsValid: Boolean = true): Boolean {
        // A valid form needs non-empty address and phone text, a non-blank email that passes
        // isEmail, and a slot stored in the repository. Only failing fields get an error written;
        // errors are never cleared here.
        var isValid = true
        val errorMark = if (evenIfIsValid) " " else ""
        if (addressInput.text.value.isEmpty()) {
            addressInput.error.consumer.accept(errorMark)
            isValid = false
        }
        if (phoneInput.text.value.isEmpty()) {
            phoneInput.error.consumer.accept(errorMark)
            isValid = false
        }
        if (emailInput.text.value.trim().isEmpty() || !emailInput.text.value.isEmail()) {
            emailInput.error.consumer.accept(errorMark)
            isValid = false
        }
        // The slot is read from the repository, so a slot restored there counts even before
        // selectedSlot emits.
        if (courierRepository.courierArrivalViewModel == null) {
            timeSlotInput.error.consumer.accept(errorMark)
            isValid = false
        }
        return isValid
    }

    // When the flag is set, slots falling on the current day are dropped
    private fun filterInThePastIfNeeded(
        slotList: List<CourierArrivalViewModel>,
        isForPhysicalPerson: Boolean
    ): List<CourierArrivalViewModel> {
        // Example: slots dated today and tomorrow with the flag set leave only tomorrow; with the
        // flag clear, both stay.
        return slotList.filter {
            !(isForPhysicalPerson && it.date == DateTimeUtils.currentDateTime().toLocalDate())
        }
    }

    /**
     * An order without a pickup interval gives null date and times.
     */
    private fun mapToUiModel(order: OmsOrder): CourierOrderItem {
        return CourierOrderItem(
            order.clientSystemOrderNumber,
            order.pickupInterval?.date,
            order.pickupInterval?.beginTime,
            order.pickupInterval?.endTime
        )
    }

    data class OrderConfirmAlertData(
        val timeInterval: String,
        val orderAddress: String
    )

    /**
     * The confirmation request uses the digits-only phone. Loading shows while it runs, and an
     * error goes to couriersError and ends this one subscription; each call subscribes afresh.
     */
    private fun requestPhoneConfirmation() {
        requestConfirmation.setPhone(PhoneFormatter.digitsOnly(phoneInput.text.value))
        untilDestroy(
            (requestConfirmation.createObservable() as Observable<*>)
                .cast(RequestConfirmation.InternalResult::class.java)
                .doOnSubscribe { loadingState.consumer.accept(true) }
                .doFinally { loadingState.consumer.accept(false) }
                .doOnError { couriersError(it) }
        ) { result ->
            resendSmsHelper.startResendTimer()
            // Emits the phone as typed together with the result value, after starting the resend
            // timer; a confirmed code then resubmits through confirmPhoneCallbacks.
            acceptValue(phoneConfirmCommand, PhoneConfirmationData(phoneInput.text.value, result.value))
        }
    }

    private fun couriersError(throwable: Throwable) {
        // addressNotChosenCommand is emitted for every error, even while errors are disabled.
        consumerOf(addressNotChosenCommand).accept(Unit)
        if (!errorsEnabled.value) return
        when (throwable) {
            is MobileApiCourierException -> {
                when (throwable.code) {
                    // This code shows the two-part dialog with the exception's own title and
                    // message; other codes of this type fall to the common handler.
                    2205 -> secondDialog.show(Pair(throwable.title, throwable.message.orEmpty()))
                    else -> handleCommonErrorWithDefaults(throwable)
                }
            }
            is MobileApiException -> {
                when (throwable.code) {
                    // Besides the dialog, the slot text is cleared and formValid forced false.
                    2200 -> {
                        firstDialog.show(throwable.desc)
                        acceptValue(timeSlotInput.text, "")
                        acceptValue(formValid, false)
                    }
                    2201 -> firstDialog.show(throwable.desc)
                    2202 -> firstDialog.show(throwable.desc)
                    2203 -> firstDialog.show(stringProvider.getString(R.string.courier_order_bad_phone_error))
                    // This code starts phone confirmation instead of showing an error.
                    2204 -> requestPhoneConfirmation()
                    2206 -> firstDialog.show(stringProvider.getString(R.string.courier_order_already_exist_error_message))
                    1009 -> firstDialog.show(throwable.desc)
                    // For this code the desc text decides. "PHONE_BAD" re-enters couriersError
                    // wrapped as a MobileApiCourierException, so the courier branch handles it;
                    // other texts go to the common handler.
                    1002 -> {
                        when (throwable.desc) {
                            "OTP_ATTEMPTS_EXCEEDED" ->
                                secondDialog.show(
                                    Pair(
                                        stringProvider.getString(R.string.error_title_attempts_limit_exceeded),
                                        stringProvider.getString(R.string.error_message_please_retry_later)
                                    )
                                )
                            "PHONE_BAD" ->
                                couriersError(
                                    MobileApiCourierException(
                                        "2203",
                                        stringProvider.getString(R.string.courier_order_bad_phone_error)
                                    )
                                )
                            else -> handleCommonErrorWithDefaults(throwable)
                        }
                    }
                    else -> handleCommonErrorWithDefaults(throwable)
                }
            }
            else -> handleCommonErrorWithDefaults(throwable)
        }
    }

    /**
     * Offline values are dropped. An unauthorized user gets hasSlots false and no request; an
     * authorized user triggers courierArrival, and hasSlots reflects whether that list is
     * non-empty. Errors go to couriersError and retry keeps the flow alive.
     */
    private fun subscribeConnectionFlow(observable: Observable<Unit>): Disposable {
        return observable
            .filter {
                networkStateManager.isNetworkAvailable()
            }
            .flatMap {
                cachedUser.createObservable()
            }
            .doOnNext { userInfo ->
                if (!userInfo.isAuthorized) {
                    acceptValue(hasSlots, false)
                }
            }
            .filter { userInfo ->
                userInfo.isAuthorized
            }
            .flatMapSingle {
                courierRepository.courierArrival
            }
            .doOnError { couriersError(it) }
            .retry()
            .subscribe { list ->
                acceptValue(hasSlots, list.isNotEmpty())
            }
    }

    companion object {
        /**
         * Picks one of three strings. Without a date, the times are ignored. With a date and both
         * times, the full text uses the "d MMMM" date and "HH:mm" times. With a date but either
         * time missing, the text has only the date.
         */
        fun buildOrderDescription(
            stringProvider: StringProvider,
            orderNumber: String,
            date: LocalDate?,
            timeFrom: LocalTime?,
            timeTo: LocalTime?
        ): String {
            if (date == null) {
                return stringProvider.getFormattedString(
                    R.string.ems_delivery_courier_order_description_without_date_and_time,
                    orderNumber
                )
            }
            if (timeFrom != null && timeTo != null) {
                return stringProvider.getFormattedString(
                    R.string.ems_delivery_courier_order_full_description,
                    orderNumber,
                    DateTimeUtils.formatLocal(date, "d MMMM"),
                    DateTimeUtils.formatLocal(timeFrom, "HH:mm"),
                    DateTimeUtils.formatLocal(timeTo, "HH:mm")
                )
            }
            return stringProvider.getFormattedString(
                R.string.ems_delivery_courier_order_description_without_time,
                orderNumber,
                DateTimeUtils.formatLocal(date, "d MMMM")
            )
        }
    }
}
