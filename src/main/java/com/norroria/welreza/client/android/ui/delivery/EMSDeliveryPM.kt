/*
 * Drives a screen for editing an EMS delivery booking: it shows the stored contact details and
 * booked time slot for a barcode, loads the free slots, and sends back only what the user changed.
 * onCreate wires every subscription and then fires startAction, which pushes barcode and
 * bookingInfo into the flow, so both must be assigned before onCreate. onBookingInfoLoaded fills
 * the inputs and the booked slot, and requestSlotsAction loads the slots and emits a picker
 * command. Each field has a changed flag that feeds anyChangedState. That state, together with the
 * slot states, drives submitEnabledState. Server error codes can mark the slot unavailable or
 * disable booking.
 */
package com.norroria.welreza.client.android.ui.delivery

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.sendforeign.recipientselect.isDigitsUpTo15
import com.norroria.welreza.client.android.ui.sendforeign.recipientselect.sanitizePhoneNumber
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.DataPicker.Companion.DatePickerData
import com.norroria.welreza.client.android.ui.shared.viewmodel.DataPickerViewModel
import com.norroria.welreza.client.android.ui.shared.viewmodel.DataPickerViewModel.Companion.TimeFormatType
import com.norroria.welreza.client.android.ui.shared.viewmodel.DataPickerViewModel.TimeSlot
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import me.soldavio.rxpm.bindProgress
import me.soldavio.rxpm.skipWhileInProgress
import me.soldavio.rxpm.widget.inputControl
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.repository.EmsBookingRepository
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.android.utils.PhoneFormatter
import ru.welreza.android.utils.extensions.hasMultipleWords
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.settings.Settings
import ru.welreza.entities.ti.emsbooking.EmsBookingInfo
import ru.welreza.entities.ti.emsbooking.EmsBookingSlot
import ru.welreza.mobileapp.network.api.MobileApiException

class EMSDeliveryPM(
    private val emsBookingRepository: EmsBookingRepository,
    private val settingsRepository: SettingsRepository,
    private val analyticsManager: AnalyticsManager,
    private val stringProvider: StringProvider,
) : ScreenPresentationModel() {

    /**
     * Emits settings.isEmsCommentEnabled once the settings load. Until then valueOrNull is null,
     * and validateForm treats null like true, so failed validation still blocks submission.
     */
    val emsEnabledState = settingsRepository.fetchSettings().toObservable()
        .toState { settings: Settings -> settings.isEmsCommentEnabled }

    /**
     * The startAction handler reads this, so it must be set before onCreate; otherwise lateinit
     * access throws.
     */
    lateinit var barcode: String
    private val barcodeState = State<String>()

    private val timeSlotsState = State<List<TimeSlot>>()
    private val selectedTimeSlotState = State<TimeSlot>()
    /**
     * Set to true after the server rejects the slot or the address, which keeps submit disabled.
     * onTimeSlotPicked sets it back to false.
     */
    val slotUnavailableState = State(false)
    val errorMessageState = State<String>()

    /**
     * Becomes true from !info.isAvailable or from error code 2901. While it is true, slot requests
     * are dropped.
     */
    val bookingDisabledState = State(false)

    private val startAction = Action<Unit>()
    private val contactDetailsAction = Action<EmsBookingInfo>()

    val requestSlotsAction = Action<Unit>()
    val selectTimeSlotAction = Action<String>()
    val bookSlotAction = Action<Unit>()

    /**
     * Read by bookSlot, isSubmitEnabled and the field-change mappers, so it must be set before
     * onCreate, just like barcode.
     */
    lateinit var bookingInfo: EmsBookingInfo

    val progressState = State<Boolean>()
    val timePickerCommand = Command<DatePickerData>()
    val successMessageCommand = Command<String>()

    /**
     * Every text change passes through sanitizePhoneNumber before it is stored.
     */
    val phoneInput = inputControl(
        formatter = { normalizePhone(it) }
    )
    val addressInput = inputControl()

    val timeSlotInput = inputControl()

    val nameInput = inputControl()
    val emailInput = inputControl()
    val secondNameInput = inputControl()
    val patronymicInput = inputControl()
    val middleNameInput = inputControl()

    /**
     * Each flag is true while its field's text differs from the stored contact value. A null
     * stored value compares as an empty string.
     */
    private val nameChangedState = State(false)
    private val emailChangedState = State(false)
    private val secondNameChangedState = State(false)
    private val patronymicChangedState = State(false)
    private val middleNameChangedState = State(false)
    private val phoneChangedState = State(false)

    /**
     * Whenever any one flag emits, the mapper ignores the emitted value and ORs the current values
     * of all six. For example, if name is changed, the result is true; once name is reverted and
     * nothing else differs, it is false.
     */
    private val anyChangedState = Observable.mergeArray(
        patronymicChangedState.observable,
        secondNameChangedState.observable,
        emailChangedState.observable,
        middleNameChangedState.observable,
        phoneChangedState.observable,
        nameChangedState.observable,
    ).toState {
        nameChangedState.value || secondNameChangedState.value || patronymicChangedState.value ||
            emailChangedState.value || middleNameChangedState.value || phoneChangedState.value
    }

    val submitEnabledState = State(false)

    private fun trackScreenOpened() {
        analyticsManager.reportMetric(
            R.string.ym_location_ems_delivery,
            R.string.ym_target_self,
            R.string.ym_id_open_screen
        )
    }


    override fun onCreate() {
        super.onCreate()

        selectedTimeSlotState.observable.untilDestroy(::onTimeSlotPicked)

        // The barcode goes first because slot loading reads barcodeState; the booking info comes
        // second and fills the form.
        startAction.observable.untilDestroy {
            barcodeState.acceptValue(barcode)
            contactDetailsAction.acceptValue(bookingInfo)
        }

        // Picks the first loaded slot only when nothing is selected yet. If the booking info
        // carried contact details, its booked slot is already selected and this step does nothing.
        timeSlotsState.observable
            .filter { !selectedTimeSlotState.hasValue() && it.isNotEmpty() }
            .untilDestroy {
                selectedTimeSlotState.acceptValue(it.first())
            }

        contactDetailsAction.observable.untilDestroy(::onBookingInfoLoaded)

        // Requests are ignored while booking is disabled. The retry resubscribes after a failed
        // load so later requests still work, and the error itself goes through handleError first.
        requestSlotsAction.observable
            .filter { !bookingDisabledState.value }
            .flatMapSingle { loadTimeSlots() }
            .doOnError(::onTimeSlotsError)
            .retry()
            .untilDestroy(::onTimeSlotsLoaded)

        // Selections that arrive before any slots have loaded are dropped, because
        // onTimeSlotSelected reads timeSlotsState.value.
        selectTimeSlotAction.observable
            .filter { timeSlotsState.hasValue() }
            .untilDestroy(::onTimeSlotSelected)

        subscribeBookSlotAction()

        // Recomputes whether submit is enabled on any change to the slot, to its availability or
        // to the contact fields.
        Observable.merge(
            selectedTimeSlotState.observable,
            slotUnavailableState.observable,
            anyChangedState.observable
        )
            .map { isSubmitEnabled() }
            .bindToState(submitEnabledState)

        // Runs after the merge above so that changed flags set during the initial fill reach
        // submitEnabledState.
        subscribeFieldChanges()

        // Fired last so that every subscription already exists when the initial data flows
        // through.
        startAction.acceptUnit()
        trackScreenOpened()
    }

    private fun subscribeBookSlotAction() {
        // The tap is tracked before validation, so invalid taps are counted too.
        // skipWhileInProgress drops taps while a save is running, and retry keeps the chain alive
        // after an error.
        bookSlotAction.observable
            .doOnNext { trackBookTapped() }
            .filter { validateForm() }
            .skipWhileInProgress(progressState.observable)
            .flatMapCompletable { bookSlot() }
            .doOnError(::onBookError)
            .retry()
            .untilDestroy(::onBookComplete)
    }

    private fun trackBookTapped() {
        analyticsManager.reportMetric(
            R.string.ym_location_ems_delivery,
            R.string.ym_target_button_done_EMS_booking,
            R.string.ym_id_tap
        )
    }

    private fun loadTimeSlots(): Single<List<EmsBookingSlot>> = emsBookingRepository.getBooking(
        barcodeState.value,
    )

    private fun onTimeSlotsLoaded(slots: List<EmsBookingSlot>) {
        // Emits the picker data with slots grouped by date and the date keys turned into strings.
        // The LinkedHashMap keeps the grouping order, and the current slot id is passed to
        // preselect it.
        timeSlotsState.acceptValue(slots.map { it.toTimeSlot() })
        val selectedTimeSlotId = selectedTimeSlotState.valueOrNull?.slotId
        timePickerCommand.acceptValue(
            DatePickerData(
                R.string.ems_delivery_datetime,
                LinkedHashMap<String, List<DataPickerViewModel>>(
                    DataPickerViewModel.groupSlotsByDate(timeSlotsState.value, TimeFormatType.INTERVAL, stringProvider)
                        .mapKeys { it.key.toString() }
                ),
                selectedTimeSlotId
            )
        )
    }

    private fun onTimeSlotsError(e: Throwable) {
        handleError(e)
    }

    private fun onTimeSlotSelected(slotId: String) {
        // Finds the loaded slot with the matching id. Storing it triggers onTimeSlotPicked through
        // selectedTimeSlotState.
        selectedTimeSlotState.acceptValue(timeSlotsState.value.firstOrNull { it.slotId == slotId }!!)
    }

    /**
     * Sends at most two calls: createBooking with the trimmed contact fields when any field
     * changed, and scheduleBooking when the selected slot differs from the booked one. concatArray
     * runs them in order, so contact details are saved before the slot is scheduled. For example,
     * if only the slot changed, a single scheduleBooking call is made.
     */
    private fun bookSlot(): Completable {
        val completables = mutableListOf<Completable>()
        if (anyChangedState.value) {
            completables.add(
                emsBookingRepository.createBooking(
                    barcodeState.value,
                    emailInput.text.value.trim(),
                    secondNameInput.text.value.trim(),
                    patronymicInput.text.value.trim(),
                    middleNameInput.text.value.trim(),
                    nameInput.text.value.trim(),
                    phoneInput.text.value.trim(),
                )
            )
        }
        // The ids are compared as strings. If bookedSlotId is null, its string is "null", so any
        // selected slot counts as a change.
        if (!selectedTimeSlotState.value.slotId.equals(bookingInfo.bookedSlotId.toString())) {
            completables.add(
                emsBookingRepository.scheduleBooking(
                    barcodeState.value,
                    selectedTimeSlotState.value.slotId.toLong(),
                )
            )
        }
        return if (completables.isNotEmpty()) {
            Completable.concatArray(*completables.toTypedArray())
                .bindProgress(progressState.consumer)
                .doOnComplete { showSavedMessage() }
        } else {
            // When nothing changed, the call completes without showing progress or the success
            // message.
            Completable.complete()
        }
    }

    private fun showSavedMessage() {
        successMessageCommand.acceptValue(stringProvider.getString(R.string.ems_changes_success_saved))
    }

    private fun onBookComplete() {
    }

    private fun onBookError(e: Throwable) {
        handleError(e)
    }

    /**
     * Code 2904 shows its message and flags the slot, which disables submit until a new slot is
     * picked. Code 2901 does the same and also sets bookingDisabledState, which blocks further
     * slot requests. Every other error goes to the common handler.
     */
    private fun handleError(e: Throwable) {
        when (e) {
            is MobileApiException -> {
                // Server error codes for an unavailable time slot and an unavailable address
                when (e.code) {
                    2904 -> {
                        errorMessageState.acceptValue(stringProvider.getString(R.string.ems_booking_timeslot_unavailable))
                        slotUnavailableState.acceptValue(true)
                    }
                    2901 -> {
                        errorMessageState.acceptValue(stringProvider.getString(R.string.ems_booking_address_unavailable))
                        slotUnavailableState.acceptValue(true)
                        bookingDisabledState.acceptValue(true)
                    }
                    else -> {
                        handleCommonErrorWithDefaults(e)
                    }
                }
            }

            else ->
                handleCommonErrorWithDefaults(e)
        }
    }

    /**
     * Writes the selected slot into the slot input, formatted as an interval, and clears the
     * unavailable flag so submit can become enabled again.
     */
    private fun onTimeSlotPicked(timeSlot: TimeSlot) {
        timeSlotInput.text.acceptValue(
            DataPickerViewModel.formatSlot(selectedTimeSlotState.value, TimeFormatType.INTERVAL, stringProvider)
        )
        slotUnavailableState.acceptValue(false)
    }

    /**
     * Acts only when contact details exist. The phone is reformatted to the display pattern and
     * null fields become empty strings. The booked slot is then built from bookedSlotId and
     * bookedSlotPeriod and selected.
     */
    private fun onBookingInfoLoaded(info: EmsBookingInfo) {
        info.bookedSlotContactDetails?.let {
            phoneInput.text.acceptValue(PhoneFormatter.formatWithPattern(it.phone, "+d (ddd) ddd-dd-dd"))
            addressInput.text.acceptValue(it.address)
            patronymicInput.text.acceptValue(it.patronymic ?: "")
            secondNameInput.text.acceptValue(it.secondName ?: "")
            emailInput.text.acceptValue(it.email ?: "")
            middleNameInput.text.acceptValue(it.middleName ?: "")
            nameInput.text.acceptValue(it.name ?: "")
            bookingDisabledState.acceptValue(!info.isAvailable)
            selectedTimeSlotState.acceptValue(
                EmsBookingSlot(
                    info.bookedSlotId!!,
                    info.bookedSlotPeriod!!
                ).toTimeSlot()
            )
        }
    }

    /**
     * Checks phone and name separately and sets an error on each failing field instead of stopping
     * at the first one. The phone must be non-empty and pass isDigitsUpTo15, and the name must be
     * non-empty and contain more than one word.
     */
    private fun validateForm(): Boolean {
        var isFormValid = true

        if (phoneInput.text.value.isEmpty()) {
            isFormValid = false
            phoneInput.error.acceptValue(stringProvider.getString(R.string.ems_recipient_phone_error))
        } else if (!isDigitsUpTo15(phoneInput.text.value)) {
            isFormValid = false
            phoneInput.error.acceptValue(stringProvider.getString(R.string.send_foreign_invalid_phone_error))
        }

        if (nameInput.text.value.isEmpty()) {
            isFormValid = false
            nameInput.error.acceptValue(stringProvider.getString(R.string.ems_recipient_name_error))
        } else if (!nameInput.text.value.hasMultipleWords()) {
            isFormValid = false
            nameInput.error.acceptValue(" ")
        }

        // When the setting is turned off the form is submitted without validation
        return isFormValid || emsEnabledState.valueOrNull == false
    }

    private fun normalizePhone(phone: String): String =
        sanitizePhoneNumber(phone)

    /**
     * Enabled when a slot is selected, it is not flagged unavailable, and either a field changed
     * or the slot differs from the booked one. For example, with booked id 15, selected id "15"
     * and no edits, the result is false.
     */
    private fun isSubmitEnabled() =
        selectedTimeSlotState.hasValue() && slotUnavailableState.value
                .not() && (anyChangedState.value || !selectedTimeSlotState.value.slotId.equals(bookingInfo.bookedSlotId.toString()))

    private fun subscribeFieldChanges() {
        nameInput.text.observable
            .map { it != bookingInfo.bookedSlotContactDetails?.name.orEmpty() }
            .bindToState(nameChangedState)
        secondNameInput.text.observable
            .map { it != bookingInfo.bookedSlotContactDetails?.secondName.orEmpty() }
            .bindToState(secondNameChangedState)
        patronymicInput.text.observable
            .map { it != bookingInfo.bookedSlotContactDetails?.patronymic.orEmpty() }
            .bindToState(patronymicChangedState)
        emailInput.text.observable
            .map { it != bookingInfo.bookedSlotContactDetails?.email.orEmpty() }
            .bindToState(emailChangedState)
        middleNameInput.text.observable
            .map { it != bookingInfo.bookedSlotContactDetails?.middleName.orEmpty() }
            .bindToState(middleNameChangedState)
        // Both sides go through the same pattern, so input that differs from the stored phone only
        // in formatting does not count as a change.
        phoneInput.text.observable
            .map {
                PhoneFormatter.formatWithPattern(it, "+d (ddd) ddd-dd-dd") !=
                    bookingInfo.bookedSlotContactDetails?.phone
                        ?.let { phone -> PhoneFormatter.formatWithPattern(phone, "+d (ddd) ddd-dd-dd") }
                        .orEmpty()
            }
            .bindToState(phoneChangedState)
    }

    /**
     * Turns the numeric id into a string and builds the start and end times from the period's date
     * combined with timeFrom and timeTo.
     */
    private fun EmsBookingSlot.toTimeSlot(): TimeSlot {
        return TimeSlot(
            this.slotId.toString(),
            this.period.date.toLocalDateTime(this.period.timeFrom),
            this.period.date.toLocalDateTime(this.period.timeTo),
        )
    }
}
