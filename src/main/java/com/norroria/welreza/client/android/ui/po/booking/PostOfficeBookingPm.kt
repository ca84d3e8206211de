/*
 * Presentation model for booking a visit at one post office. onCreate subscribes to every action,
 * and each handler updates states or sends commands to the screen. The flow goes: services load
 * into servicesState, a service is picked by index, the item count is validated, slots load for an
 * authorized user, a slot is picked by id, and confirmBooking books it. The handlers share
 * selectedService, slots, selectedSlot and userInfo. Choosing a service or changing the count
 * clears the chosen slot, so booking needs a slot picked after the last such change.
 */
package com.norroria.welreza.client.android.ui.po.booking

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.DataPicker.Companion.DatePickerData
import com.norroria.welreza.client.android.ui.shared.viewmodel.DataPickerViewModel
import com.norroria.welreza.client.android.ui.shared.viewmodel.DataPickerViewModel.Companion.TimeFormatType
import com.norroria.welreza.client.android.ui.shared.viewmodel.DataPickerViewModel.TimeSlot
import me.soldavio.rxpm.bindProgress
import me.soldavio.rxpm.widget.inputControl
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.usecase.ud.GetUserInfo
import ru.welreza.android.repository.OpsBookingRepository
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.po.booking.OpsBookingServiceEntity
import ru.welreza.entities.po.booking.OpsBookingSlot

/**
 * Booking at one post office: pick a service, the item count (when the service takes one), a
 * time slot, then book it. [setPostalCode] must be called before the model is created.
 */
class PostOfficeBookingPm(
    private val opsBookingRepository: OpsBookingRepository,
    private val stringProvider: StringProvider,
    private val analyticsManager: AnalyticsManager,
    private val getUserInfo: GetUserInfo
) : ScreenPresentationModel() {

    /**
     * Read by getSlots and bookSlot. If it was never set, those calls throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var postalCode: String
    /**
     * Null until the first user value arrives; loadTimeSlots treats null as not signed in.
     */
    private var userInfo: UserInfo? = null
    private var selectedService: OpsBookingServiceEntity? = null
    /**
     * Holds the last loaded list; onTimeSlotSelected looks slot ids up only here.
     */
    private var slots: List<OpsBookingSlot> = emptyList()
    private var selectedSlot: OpsBookingSlot? = null

    val servicesState = State<List<OpsBookingServiceEntity>>()
    val parcelsCountTitleState = State<String>()
    val parcelCountFieldVisibilityState = State(false)
    val enableDateFieldState = State(false)
    val progressState = State(false)
    val enableBookingButtonState = State(false)
    /**
     * Also used by the confirmBookingAction filter to drop taps while a booking request is
     * running.
     */
    val bookingInProgressState = State(false)
    val bookingAvailableState = State(false)

    val timeSlotInput = inputControl()
    val parcelsCountInput = inputControl()

    val loadServicesAction = Action<Unit>()
    val selectServiceAction = Action<Int>()
    val bookingTimeClickAction = Action<Unit>()
    val loadTimeSlotsAction = Action<Unit>()
    val selectTimeSlotAction = Action<String>()
    val confirmBookingAction = Action<Unit>()
    val loadUserInfoAction = Action<Unit>()
    val connectEpeAction = Action<Unit>()

    val showServicesCommand = Command<Unit>()
    val showParcelsCountCommand = Command<Unit>()
    val showTimeSlotPickerCommand = Command<DatePickerData>()
    val showUnavailableCommand = Command<Unit>()
    val showNoTimeSlotsCommand = Command<Int>()
    val showBookingsCommand = Command<ru.welreza.entities.po.booking.OpsBookingInfoEntity>()
    val showBookingLimitCommand = Command<Unit>()
    val connectEpeCommand = Command<Unit>()

    fun setPostalCode(postalCode: String) {
        this.postalCode = postalCode
    }

    override fun onCreate() {
        super.onCreate()
        loadUserInfo()

        // switchMapSingle drops a pending request when a new one starts. doOnError reports a
        // failure, then retry resubscribes so later loadServicesAction calls still work.
        loadServicesAction.observable
            .switchMapSingle { opsBookingRepository.getServices().bindProgress(progressState.consumer) }
            .doOnError { handleCommonErrorWithDefaults(it, false) }
            .retry()
            .subscribe {
                // The list is replaced as a whole; selectServiceAction indexes into this latest
                // list.
                servicesState.accept(it.services)
                showServicesCommand.accept(Unit)
            }
            .untilDestroy()

        // The index must be a position in the list last put into servicesState.
        selectServiceAction.observable
            .subscribe { onServiceSelected(servicesState.value[it]) }
            .untilDestroy()

        // Fires on every text change, including the "" left when the field is cleared.
        parcelsCountInput.text.observable
            .subscribe { onParcelsCountChanged(it) }
            .untilDestroy()

        bookingTimeClickAction.observable
            .subscribe { loadTimeSlots() }
            .untilDestroy()

        // Sent after a sign-in: the user is read again before the slots load.
        loadTimeSlotsAction.observable
            .subscribe { loadUserInfo(::loadTimeSlots) }
            .untilDestroy()

        selectTimeSlotAction.observable
            .subscribe { onTimeSlotSelected(it) }
            .untilDestroy()

        // Taps while bookingInProgressState is true are dropped, so a double tap books once.
        confirmBookingAction.observable
            .filter { !bookingInProgressState.value }
            .subscribe { confirmBooking() }
            .untilDestroy()

        loadUserInfoAction.observable
            .subscribe { loadUserInfo() }
            .untilDestroy()

        connectEpeAction.observable
            .subscribe { connectEpeCommand.accept(Unit) }
            .untilDestroy()
    }

    /**
     * then runs after each user value has been stored, so loadTimeSlots sees the fresh
     * authorization state. On error, then is skipped.
     */
    private fun loadUserInfo(then: () -> Unit = {}) {
        getUserInfo.observeUserInfo()
            .subscribe({ onUserInfoLoaded(it); then() }, { handleCommonErrorWithDefaults(it, false) })
            .untilDestroy()
    }

    /** The PEP banner is offered to a signed-in user who has not connected PEP yet. */
    private fun onUserInfoLoaded(info: UserInfo) {
        userInfo = info
        // Example: signed in with isPepActive false gives true; anonymous, or PEP already active,
        // gives false.
        bookingAvailableState.accept(info.isAuthorized && !info.isPepActive)
    }

    /**
     * A service that takes more than one item asks for the count first; the time field opens
     * once the count is valid. Any earlier slot choice is dropped.
     */
    private fun onServiceSelected(service: OpsBookingServiceEntity) {
        selectedService = service
        clearTimeSlot()
        // Example: maxItemsCount 1 hides the count field and enables the date field at once.
        // maxItemsCount 5 shows the count field and keeps the date field disabled until a valid
        // count is typed.
        val askCount = service.maxItemsCount > 1
        parcelsCountTitleState.accept(
            stringProvider.getFormattedString(
                R.string.ops_booking_parcels_count, service.minItemsCount, service.maxItemsCount
            )
        )
        parcelCountFieldVisibilityState.accept(askCount)
        enableDateFieldState.accept(!askCount)
        if (askCount) showParcelsCountCommand.accept(Unit)
    }

    private fun onParcelsCountChanged(text: String) {
        val service = selectedService ?: return
        // Text typed while the count field is hidden is ignored, for example text left over from
        // an earlier service.
        if (!parcelCountFieldVisibilityState.value) return
        clearTimeSlot()
        val count = text.toIntOrNull()
        // Example with range 1..5: "3" is valid; "0" and "abc" are invalid and show the error; ""
        // is invalid but shows no error. Every invalid value keeps the date field disabled.
        val valid = count != null && count in service.minItemsCount..service.maxItemsCount
        parcelsCountInput.error.accept(
            if (valid || text.isEmpty()) "" else stringProvider.getFormattedString(
                R.string.ops_booking_parcels_count_error, service.minItemsCount, service.maxItemsCount
            )
        )
        enableDateFieldState.accept(valid)
    }

    /**
     * null is sent to the repository when the service takes no count.
     */
    private fun itemsCount(): Int? =
        if (parcelCountFieldVisibilityState.value) parcelsCountInput.text.valueOrNull?.toIntOrNull() else null

    /** An anonymous user is sent to sign in; an office with no free slots closes the screen. */
    private fun loadTimeSlots() {
        val service = selectedService ?: return
        // A null userInfo, from user data not loaded yet, is treated as anonymous.
        if (userInfo?.isAuthorized != true) {
            showUnavailableCommand.accept(Unit)
            return
        }
        opsBookingRepository.getSlots(postalCode, service.serviceId, itemsCount())
            .bindProgress(progressState.consumer)
            .subscribe({ onTimeSlotsLoaded(it.slots) }, { handleCommonErrorWithDefaults(it, false) })
            .untilDestroy()
    }

    /**
     * The list is stored before the empty check, so an empty answer also clears any earlier slots.
     */
    private fun onTimeSlotsLoaded(loaded: List<OpsBookingSlot>) {
        slots = loaded
        if (loaded.isEmpty()) {
            showNoTimeSlotsCommand.accept(RESULT_NO_TIME_SLOTS)
            return
        }
        // Slots are grouped by date with interval text. mapKeys keeps the grouping's order, and
        // the current slot id is passed on to be preselected.
        val grouped = DataPickerViewModel.groupSlotsByDate(
            loaded.map { TimeSlot(it.slotId, it.beginTime, it.endTime) },
            TimeFormatType.INTERVAL,
            stringProvider
        )
        showTimeSlotPickerCommand.accept(
            DatePickerData(
                R.string.ops_booking_time_hint,
                LinkedHashMap<String, List<DataPickerViewModel>>(grouped.mapKeys { it.key.toString() }),
                selectedSlot?.slotId
            )
        )
    }

    private fun onTimeSlotSelected(slotId: String) {
        // An id not in the last loaded list, for example from a picker built on older slots, is
        // ignored.
        val slot = slots.firstOrNull { it.slotId == slotId } ?: return
        selectedSlot = slot
        timeSlotInput.text.accept(
            DataPickerViewModel.formatSlot(
                TimeSlot(slot.slotId, slot.beginTime, slot.endTime), TimeFormatType.INTERVAL, stringProvider
            )
        )
        enableBookingButtonState.accept(true)
    }

    /**
     * Clearing the slot also disables booking until a new slot is picked.
     */
    private fun clearTimeSlot() {
        selectedSlot = null
        timeSlotInput.text.accept("")
        enableBookingButtonState.accept(false)
    }

    /** A booking needs the user's first and last name: without them the profile is offered. */
    private fun confirmBooking() {
        // Without a service or a slot nothing happens and no message is shown.
        val service = selectedService ?: return
        val slot = selectedSlot ?: return
        val info = userInfo
        if (UserInfo.RequiredFields.isMissing(UserInfo.RequiredFields.FIRST_NAME, info) ||
            UserInfo.RequiredFields.isMissing(UserInfo.RequiredFields.LAST_NAME, info)
        ) {
            showBookingLimitCommand.accept(Unit)
            return
        }
        // bookingInProgressState is true while this request runs, which is what the filter on
        // confirmBookingAction checks.
        opsBookingRepository.bookSlot(postalCode, slot.slotId, service.serviceId, itemsCount())
            .bindProgress(bookingInProgressState.consumer)
            .subscribe({ showBookingsCommand.accept(it) }, { handleCommonErrorWithDefaults(it, false) })
            .untilDestroy()
    }

    companion object {
        /** PostOfficeDetailsFragment reloads the office on this result code. */
        const val RESULT_NO_TIME_SLOTS = 10
    }
}
