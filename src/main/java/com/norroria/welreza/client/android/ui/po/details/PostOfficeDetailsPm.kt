/*
 * Presentation model for a post office details screen. It takes the loaded office, refresh
 * signals, user checks and booking button taps, and turns them into UI states and one-shot
 * commands. Bookings are fetched only for a registered cached user, on create and after each
 * refresh. They are then combined with the user and the postal code to tell whether this office is
 * already booked. That flag, the office and the constructor flags set the booking button's text,
 * visibility and enabled state. A tap routes the registration status through userInfoAction, which
 * picks exactly one command to emit.
 */
package com.norroria.welreza.client.android.ui.po.details

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.AlertData
import com.norroria.welreza.client.android.ui.po.details.viewmodel.PostOfficeDetailsViewModel

import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4

import me.soldavio.rxpm.widget.DialogControl
import me.soldavio.rxpm.widget.dialogControl

import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.android.repository.OpsBookingRepository
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.po.booking.OpsBookingInfoEntity
import ru.welreza.entities.po.booking.OpsBookingsEntity

class PostOfficeDetailsPm(
    private val stringProvider: StringProvider,
    private val analyticsManager: AnalyticsManager,
    postalCode: String,
    isPickupFromOtherOffice: Boolean,
    isOnlyInfo: Boolean,
    opsBookingRepository: OpsBookingRepository,
    getCachedUser: GetCachedUser
) : ScreenPresentationModel() {
    /**
     * The screen pushes the loaded office here, and postOfficeState and postOfficeDataState emit
     * nothing until it does.
     */
    val postOfficeLoadAction = Action<PostOfficeDetailsViewModel>()
    val refreshAction = Action<Unit>()
    /**
     * Each throttled tap forwards the latest registration flag from userInfoState into the shared
     * booking decision.
     */
    val bookingButtonTapAction = handledBy(Action<Unit>()) { observable ->
        observable.throttleUi()
            .subscribe {
                acceptValue(userInfoAction, userInfoState.value.isRegistered)
            }
    }
    /**
     * Only registered results continue the booking decision here; unregistered ones still reach
     * userInfoState through the merge below.
     */
    val userCheckAction = handledBy(Action<UserInfo>()) { observable ->
        observable.filter { it.isRegistered }
            .subscribe { acceptValue(userInfoAction, true) }
    }
    /**
     * Mirrors refreshAction, and performCreate pushes one extra value so bookings load once
     * without waiting for a refresh.
     */
    private val loadUserAction = refreshAction.observable.toAction()
    /**
     * Branch order decides the command: pickup mode wins, then registered users with no bookings
     * get the no-slots command, a first booking at this postal code is opened and a first booking
     * elsewhere is edited. Anything else books. For example, a registered user whose first booking
     * has postal code "A" while this screen holds "B" gets editBookingCommand with that booking.
     */
    private val userInfoAction = handledBy(Action<Boolean>()) { flow ->
        flow.subscribe { isRegistered ->
            val bookings = bookingsState.valueOrNull?.bookings ?: emptyList()
            val currentBooking = bookings.getOrNull(0)
            when {
                // Passes the office name, address, pochtomat flag and true as the selection.
                isPickupFromOtherOfficeState.value -> acceptValue(
                    selectPostOfficeCommand,
                    SelectedPostOfficeInfo(
                        postOfficeState.value.officeViewModel.name,
                        postOfficeState.value.officeViewModel.address,
                        postOfficeState.value.pochtomat,
                        true
                    )
                )
                isRegistered && bookings.isEmpty() -> acceptUnit(showNoSlotsCommand)
                isRegistered && currentBooking?.postalCode == postalCodeState.value -> acceptValue(
                    openBookingDetailsCommand,
                    currentBooking
                )
                isRegistered && currentBooking != null -> acceptValue(editBookingCommand, currentBooking)
                else -> acceptUnit(bookCommand)
            }
        }
    }

    private val postalCodeState = State(postalCode)
    private val isPickupFromOtherOfficeState = State(isPickupFromOtherOffice)
    private val isOnlyInfoState = State(isOnlyInfo)
    /**
     * Has no initial value, so it reads nothing until the first office is loaded.
     */
    private val postOfficeState = postOfficeLoadAction.observable.toState { it }
    /**
     * An unregistered cached user is filtered out before the request, so no bookings are fetched
     * for it and isAlreadyBookedState keeps its false default.
     */
    private val bookingsState = loadUserAction.observable
        .flatMap { getCachedUser.observeCachedUser() }
        .filter { it.isRegistered }
        .flatMap { opsBookingRepository.getBookings().toObservable() }
        .doOnError { handleCommonErrorWithDefaults(it) }
        .toState { it }

    /**
     * The latest value from either a user check or the cached user stream becomes the current
     * user.
     */
    private val userInfoState = Observable.merge(userCheckAction.observable, getCachedUser.observeCachedUser())
        .doOnError { handleCommonErrorWithDefaults(it) }
        .toState { it }

    /**
     * combineLatest waits for all three sources, so the flag stays false until bookings arrive.
     */
    private val isAlreadyBookedState = Observable.combineLatest(
        bookingsState.observable,
        userInfoState.observable,
        postalCodeState.observable,
        Function3 { bookingInfo: OpsBookingsEntity, userInfo: UserInfo, postalCode: String ->
            val bookings = bookingInfo.bookings
            // Only the first booking is compared. With bookings [postal code "X"], a registered
            // user and postalCode "X", the result is true.
            userInfo.isRegistered && bookings.isNotEmpty() && bookings[0].postalCode == postalCode
        }
    ).toState(false) { it }

    val postOfficeDataState = Observable.combineLatest(
        postOfficeState.observable,
        isPickupFromOtherOfficeState.observable,
        isOnlyInfoState.observable,
        isAlreadyBookedState.observable,
        Function4 { postOffice: PostOfficeDetailsViewModel,
                    isPickupFromOtherOffice: Boolean,
                    isOnlyInfo: Boolean,
                    hasBookingToCurrentPostalOffice: Boolean ->
            val isBookingButtonVisible =
                (postOffice.available || isPickupFromOtherOffice) && !isOnlyInfo

            // Enabled is worked out apart from visibility, so a visible button can be disabled.
            val isBookingButtonEnabled = postOffice.featured || isPickupFromOtherOffice

            // Pickup text overrides everything. For example, a visible but not featured office
            // outside pickup mode gets the no-slots text, whatever the booking state.
            val textBookingButton = when {
                isPickupFromOtherOffice ->
                    R.string.ops_select_to_this_department
                isBookingButtonVisible
                    && isBookingButtonEnabled
                    && hasBookingToCurrentPostalOffice -> {
                    R.string.ops_already_booked_to_this_department
                }
                isBookingButtonVisible
                    && !isBookingButtonEnabled -> {
                    R.string.ops_booking_no_slots
                }
                else
                -> R.string.ops_book_to_this_department
            }

            // Both directions buttons are hidden in pickup mode.
            PostOfficeData(
                textBookingButton = stringProvider.getString(textBookingButton),
                isBookingButtonVisible = isBookingButtonVisible,
                isBookingButtonEnabled = isBookingButtonEnabled,
                isMakeDirectionsButtonInvisible = isPickupFromOtherOffice,
                isMakeDirectionsWithoutLocationButtonInvisible = isPickupFromOtherOffice
            )
        }
    ).toState { it }

    val selectedPostOfficeState = State<SelectedPostOfficeInfo>()
    /** The booking button's progress, as the screen binds it. */
    val bookingProgressState = State<Boolean>()
    val dialogControl: DialogControl<AlertData, Unit> = dialogControl()

    val selectPostOfficeCommand = Command<SelectedPostOfficeInfo>()

    val bookCommand = Command<Unit>()
    val showNoSlotsCommand = Command<Unit>()

    val openBookingDetailsCommand = Command<OpsBookingInfoEntity>()
    val editBookingCommand = Command<OpsBookingInfoEntity>()

    /**
     * Analytics are bound before the first user load is triggered.
     */
    override fun performCreate() {
        super.performCreate()

        bindBookingButtonAnalytics()

        acceptUnit(loadUserAction)
    }

    // Reports throttled booking button taps to analytics
    private fun bindBookingButtonAnalytics() {
        // The subscription lasts until destroy, and the target picks the same priority as
        // userInfoAction: pickup first, then already booked.
        untilDestroy(bookingButtonTapAction.observable.throttleUi()) {
            val targetId = when {
                isPickupFromOtherOfficeState.value
                -> R.string.ym_target_button_select_post_office
                isAlreadyBookedState.value
                -> R.string.ym_target_button_already_booking
                else -> R.string.ym_target_button_booking
            }
            // Reports the screen location, the chosen target and the tap id as one timed event.
            analyticsManager.reportTimedEvent(
                stringProvider.getString(R.string.ym_location_po_details),
                stringProvider.getString(targetId),
                stringProvider.getString(R.string.ym_id_tap)
            )
        }
    }

    /**
     * Value object for the booking button and the directions buttons, with equality over all five
     * fields, so instances built from the same inputs compare equal.
     */
    class PostOfficeData(
        val textBookingButton: String,
        val isBookingButtonVisible: Boolean,
        val isBookingButtonEnabled: Boolean,
        val isMakeDirectionsButtonInvisible: Boolean,
        val isMakeDirectionsWithoutLocationButtonInvisible: Boolean
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PostOfficeData) return false

            if (textBookingButton != other.textBookingButton) return false
            if (isBookingButtonVisible != other.isBookingButtonVisible) return false
            if (isBookingButtonEnabled != other.isBookingButtonEnabled) return false
            if (isMakeDirectionsButtonInvisible != other.isMakeDirectionsButtonInvisible) return false
            if (isMakeDirectionsWithoutLocationButtonInvisible != other.isMakeDirectionsWithoutLocationButtonInvisible) return false

            return true
        }

        override fun hashCode(): Int {
            // Standard 31-multiplier combination over the same fields that equals compares,
            // keeping hash and equality consistent.
            var result = textBookingButton.hashCode()
            result = 31 * result + isBookingButtonVisible.hashCode()
            result = 31 * result + isBookingButtonEnabled.hashCode()
            result = 31 * result + isMakeDirectionsButtonInvisible.hashCode()
            result = 31 * result + isMakeDirectionsWithoutLocationButtonInvisible.hashCode()
            return result
        }

        override fun toString(): String {
            return "PostOfficeData(" +
                    "textBookingButton=$textBookingButton, " +
                    "isBookingButtonVisible=$isBookingButtonVisible, " +
                    "isBookingButtonEnabled=$isBookingButtonEnabled, " +
                    "isMakeDirectionsButtonInvisible=$isMakeDirectionsButtonInvisible, " +
                    "isMakeDirectionsWithoutLocationButtonInvisible=$isMakeDirectionsWithoutLocationButtonInvisible)"
        }

    }

    /**
     * Selection passed to selectPostOfficeCommand, with equality and hash over all four fields.
     */
    class SelectedPostOfficeInfo(
        val postalCode: String,
        val address: String,
        val isPochtamat: Boolean,
        val isOtherPostOfficeSelected: Boolean
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectedPostOfficeInfo) return false

            if (postalCode != other.postalCode) return false
            if (address != other.address) return false
            if (isPochtamat != other.isPochtamat) return false
            if (isOtherPostOfficeSelected != other.isOtherPostOfficeSelected) return false

            return true
        }

        override fun hashCode(): Int {
            var result = postalCode.hashCode()
            result = 31 * result + address.hashCode()
            result = 31 * result + isPochtamat.hashCode()
            result = 31 * result + isOtherPostOfficeSelected.hashCode()
            return result
        }

        override fun toString(): String {
            return "SelectedPostOfficeInfo(postalCode=$postalCode, address=$address, isPochtamat=$isPochtamat, isOtherPostOfficeSelected=$isOtherPostOfficeSelected)"
        }

    }
}
