/*
 * Drives the booking variant of a calendar event details sheet. It fetches the user's bookings
 * from OpsBookingRepository, picks the one matching this event, and merges event, booking and
 * progress state into one UI state. The action button either acknowledges (OK) or starts a
 * cancellation. Cancelling shows a confirmation dialog, calls the repository with progress bound
 * to loadingState, and on success clears the matched booking so the UI falls back to the OK
 * variant. Link and address taps emit commands carrying the value to act on, and performCreate
 * wires analytics for each tap.
 */
package com.norroria.welreza.client.android.ui.home

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.home.CalendarEventDetailsBottomSheetPm.ActionButtonType
import com.norroria.welreza.client.android.ui.home.CalendarEventDetailsBottomSheetPm.CalendarEventDetailsStateUiContentBooking
import com.norroria.welreza.client.android.ui.home.CalendarEventDetailsBottomSheetPm.CalendarEventDetailsStateUiError
import com.norroria.welreza.client.android.ui.home.CalendarEventDetailsBottomSheetPm.CalendarEventDetailsStateUiLoading
import com.norroria.welreza.client.android.ui.home.CalendarEventDetailsBottomSheetPm.CalendarEventInfosType.BOOKING_INFO_ADDRESS
import com.norroria.welreza.client.android.ui.home.CalendarEventDetailsBottomSheetPm.CalendarEventInfosType.BOOKING_INFO_LOCATION
import com.norroria.welreza.client.android.ui.home.CalendarEventDetailsBottomSheetPm.Info
import com.norroria.welreza.client.android.ui.home.CalendarEventSectionPm.CalendarEventEventUiStateType
import io.reactivex.Completable
import io.reactivex.Observable
import me.soldavio.rxpm.SugaredPresentationModel
import me.soldavio.rxpm.bindProgress
import me.soldavio.rxpm.widget.DialogControl
import me.soldavio.rxpm.widget.dialogControl
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.repository.OpsBookingRepository
import ru.welreza.android.utils.DateTimeUtils
import ru.welreza.core.rx.throttleFirstDefault
import ru.welreza.entities.events.calendar.CalendarEvent
import ru.welreza.entities.events.calendar.CalendarEventType
import ru.welreza.entities.po.booking.OpsBookingInfoEntity
import ru.welreza.entities.po.booking.OpsBookingsEntity

class CalendarEventDetailsBookingPm(
    private val calendarEvent: CalendarEvent,
    private val analyticsManager: AnalyticsManager,
    private val opsBookingRepository: OpsBookingRepository,
    private val stringProvider: StringProvider,
) : SugaredPresentationModel() {

    /**
     * Seeded once with the constructor event; its emission is what triggers both the booking fetch
     * and the first uiState mapping.
     */
    private val eventState = State(calendarEvent)
    val bookingNumberClickAction = Action<Unit>()
    val officeNumberClickAction = Action<Unit>()
    /**
     * A cancel tap only opens the confirmation dialog; the repository is called later, from
     * confirmCancelClickAction.
     */
    private val cancelClickAction =
        Action<Unit>().handledBy { observable -> observable.bindCancelAlert() }
    private val okClickAction = Action<Unit>()
    val copyAddressAction = Action<Unit>()
    val whenClickAction = Action<Unit>()
    /**
     * Fired only when the user confirms the dialog opened by bindCancelAlert.
     */
    private val confirmCancelClickAction = Action<Unit>().handledBy { observable -> observable.bindCancelBooking() }
    val actionButtonAction = Action<Unit>().handledBy { observable ->
        observable.throttleFirstDefault()
            .subscribe {
                // The button's meaning is taken from the last emitted content, so it follows
                // whatever isCancelButtonAction decided in uiState.
                val content =
                    uiState.value as CalendarEventDetailsStateUiContentBooking
                when (content.actionButtonAction) {
                    ActionButtonType.OK -> acceptUnit(okClickAction)
                    ActionButtonType.CANCEL -> acceptUnit(cancelClickAction)
                    else -> {}
                }
            }
    }
    /**
     * True while the cancel request runs, via bindProgress; uiState copies it into
     * isActionButtonProgressBarActive.
     */
    private val loadingState = State(false)
    /**
     * Fetches all bookings and keeps the one whose bookingId equals this event's. The result is
     * wrapped in Optional because RxJava 2 streams cannot emit null. A missing id, no match or a
     * fetch error all yield an empty Optional, so the UI cannot tell them apart.
     */
    private val bookingInfoState = eventState.observable
            .filter { event: CalendarEvent -> event.calendarEventType === CalendarEventType.BOOKING }
            .flatMapSingle { res: CalendarEvent? ->
                opsBookingRepository
                    .getBookings()
            }
            .map { res: OpsBookingsEntity ->
                val id = calendarEvent.bookingDetails?.bookingId
                java.util.Optional.ofNullable(
                    res.bookings.filter { booking: OpsBookingInfoEntity ->
                        booking.bookingId == id
                    }
                        .firstOrNull()
                )
            }
            .onErrorReturn { throwable: Throwable -> java.util.Optional.empty() }
            .toState { it }

    /**
     * Recomputed whenever the event, the booking lookup or the progress flag emits. Non-booking
     * events produce nothing.
     */
    val uiState = Observable.merge(
            eventState.observable,
            bookingInfoState.observable,
            loadingState.observable
        )
            .filter { isBookingEvent() }
            .map {
                // Without booking details, no content can be built, so the error state is shown
                // instead.
                val details = calendarEvent.bookingDetails ?: return@map CalendarEventDetailsStateUiError

                // Before the first lookup result arrives, the sheet shows loading rather than the
                // OK variant.
                if (!bookingInfoState.hasValue()) {
                    return@map CalendarEventDetailsStateUiLoading
                }

                val bookingInfo: OpsBookingInfoEntity? = bookingInfoState.valueOrNull?.orElse(null)
                // Cancelling is offered only when the found booking's reservation code and postal
                // code both match the event. For example, a booking with a matching id but another
                // postal code still gets the OK button and title 2.
                val isCancelButtonAction = bookingInfo != null
                        && bookingInfo.reservationCode == details.reservationCode
                        && bookingInfo.postalCode == details.postalCode

                val titleResId = if (isCancelButtonAction) {
                    R.string.feature_calendar_event_booking_title_1
                } else {
                    R.string.feature_calendar_event_booking_title_2
                }

                val (actionButtonTitleResId, actionButtonAction) = if (isCancelButtonAction) {
                    R.string.feature_calendar_event_booking_action_button_title_1 to ActionButtonType.CANCEL
                } else {
                    R.string.feature_calendar_event_booking_action_button_title_2 to ActionButtonType.OK
                }

                val bookingTime = details.bookingTime
                // With a booking time, the subtitle shows weekday, day and month, time, and
                // window. Without one, it falls back to a template that includes only the window.
                val subtitle = bookingTime?.let {
                    stringProvider.getFormattedString(
                        R.string.feature_home_calendar_event_booking_subtitle,
                        DateTimeUtils.formatDate(it, "E"),
                        DateTimeUtils.formatDate(it, "d MMMM"),
                        DateTimeUtils.formatDate(it, "H:mm"),
                        details.window ?: ""
                    )
                } ?: stringProvider
                    .getFormattedString(
                        R.string.feature_home_calendar_event_booking_subtitle_wrong_date,
                        details.window ?: ""
                    )

                // The header time is the event's creation date, not the booking time.
                CalendarEventDetailsStateUiContentBooking(
                    type = CalendarEventEventUiStateType.BOOKING,
                    icon = R.drawable.calendar_event_post_office,
                    iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                    time = DateTimeUtils.formatDate(
                        calendarEvent.creationDate,
                        "HH:mm"
                    ),
                    title = stringProvider.getExpandedTemplate(
                        titleResId,
                        details.reservationCode ?: "",
                        details.postalCode ?: ""
                    ),
                    titleMaxLines = 3,
                    infos = mapOf(
                        BOOKING_INFO_ADDRESS to Info(
                            title = stringProvider.getString(R.string.feature_calendar_event_booking_info_1_title),
                            subtitle = details.postalAddress,
                            icon = R.drawable.ic24_action_copy
                        ),
                        BOOKING_INFO_LOCATION to Info(
                            title = stringProvider.getString(R.string.feature_calendar_event_booking_info_2_title),
                            subtitle = subtitle,
                            icon = R.drawable.ic24_sign_question
                        )
                    ),
                    buttonTitle = stringProvider.getString(actionButtonTitleResId),
                    isActionButtonProgressBarActive = loadingState.value,
                    isReservationCodeClickable = isCancelButtonAction,
                    actionButtonAction = actionButtonAction
                )
            }
            .distinctUntilChanged()
            .toState { it }
    /**
     * Emits on a throttled OK tap; closing the sheet is left to the view.
     */
    val okCommand = okClickAction.observable.throttleFirstDefault().toCommand()
    val errorCommand = Command<Unit>()
    /**
     * Emits the matched booking entity, and taps are dropped while no booking is matched, so get()
     * below has a value.
     */
    val bookingNumberCommand = bookingNumberClickAction
            .observable
            .throttleFirstDefault()
            .filter { bookingInfoState.valueOrNull?.orElse(null) != null }
            .toCommand { bookingInfoState.value.get() }
    /**
     * Emits the event's postal code, or an empty string when details are absent.
     */
    val officeNumberCommand = officeNumberClickAction.observable.throttleFirstDefault().toCommand {
        calendarEvent.bookingDetails?.postalCode ?: ""
    }
    /**
     * Emits the postal address for copying, or an empty string when details are absent.
     */
    val copyAddressCommand = copyAddressAction.observable.throttleFirstDefault().toCommand {
        calendarEvent.bookingDetails?.postalAddress ?: ""
    }
    /**
     * Emits the alert text built from the reservation code and window.
     */
    val bookingDateAlertCommand = whenClickAction.observable.throttleFirstDefault().toCommand {
        stringProvider.getFormattedString(
            R.string.feature_calendar_event_booking_booking_date_alert,
            calendarEvent.bookingDetails?.reservationCode ?: "",
            calendarEvent.bookingDetails?.window ?: ""
        )
    }
    /**
     * The dialog result is true when the user confirms the cancellation.
     */
    val dialogControl: DialogControl<CancelAlertData, Boolean> = dialogControl()

    /**
     * Analytics subscriptions start here, so they are bound only once the model is created.
     */
    override fun performCreate() {
        super.performCreate()
        bindAnalytics()
    }

    /**
     * Each tap stream is throttled independently of the command streams and reported as a timed
     * event with a fixed label.
     */
    private fun bindAnalytics() {
        okClickAction
            .observable
            .throttleFirstDefault()
            .untilDestroy {
                analyticsManager.reportTimedEvent(EVENT_NAME, EVENT_INFO_TAP_OK, EVENT_ACTION_TAP)
            }

        cancelClickAction
            .observable
            .throttleFirstDefault()
            .untilDestroy {
                analyticsManager.reportTimedEvent(EVENT_NAME, EVENT_INFO_TAP_CANCEL, EVENT_ACTION_TAP)
            }

        whenClickAction
            .observable
            .throttleFirstDefault()
            .untilDestroy {
                analyticsManager.reportTimedEvent(EVENT_NAME, EVENT_INFO_TAP_WHEN, EVENT_ACTION_TAP)
            }
        bookingNumberClickAction
            .observable
            .throttleFirstDefault()
            .untilDestroy {
                analyticsManager.reportTimedEvent(EVENT_NAME, EVENT_INFO_TAP_BOOKING, EVENT_ACTION_TAP)
            }
        officeNumberClickAction
            .observable
            .throttleFirstDefault()
            .untilDestroy {
                analyticsManager.reportTimedEvent(EVENT_NAME, EVENT_INFO_TAP_OFFICE, EVENT_ACTION_TAP)
            }
    }

    /**
     * Every throttled cancel tap builds the dialog texts and waits for the dialog result. Only a
     * true result forwards to confirmCancelClickAction.
     */
    private fun Observable<Unit>.bindCancelAlert() = throttleFirstDefault()
        .subscribe {
            val cancelDialogData = CancelAlertData(
                stringProvider.getString(R.string.feature_calendar_event_booking_alert_title),
                stringProvider.getString(R.string.feature_calendar_event_booking_alert_text),
                stringProvider.getString(R.string.feature_calendar_event_booking_alert_positive_button),
                stringProvider.getString(R.string.feature_calendar_event_booking_alert_negative_button)
            )
            untilDestroy(dialogControl.showForResult(cancelDialogData)) { cancel ->
                if (cancel) {
                    acceptUnit(confirmCancelClickAction)
                }
            }
        }

    /**
     * A failed cancel sends errorCommand and then resubscribes through retry, so later
     * confirmations still reach the repository. Without a bookingId, the stream completes
     * immediately.
     */
    private fun Observable<Unit>.bindCancelBooking() =
        flatMapCompletable {
            calendarEvent.bookingDetails?.bookingId?.let { bookingId ->
                opsBookingRepository
                    .cancelBooking(calendarEvent.bookingDetails?.postalCode ?: "", bookingId)
                    .bindProgress(loadingState.consumer)
                    .doOnError {
                        acceptUnit(errorCommand)
                    }
            } ?: Completable.complete()
        }
            .retry()
            .subscribe {
                // After a completed cancel, or immediately when the bookingId is missing, the
                // booking lookup is cleared. This makes uiState drop to title 2 and the OK button.
                acceptValue(bookingInfoState, java.util.Optional.empty<OpsBookingInfoEntity>())
            }

    data class CancelAlertData(
        val title: String,
        val message: String,
        val positiveButtonTitle: String,
        val negativeButtonTitle: String
    )

    /**
     * Reads the current event rather than the constructor field, so uiState filtering follows
     * eventState.
     */
    private fun isBookingEvent(): Boolean =
        eventState.valueOrNull?.calendarEventType == CalendarEventType.BOOKING

    /**
     * Fixed analytics labels passed to reportTimedEvent.
     */
    companion object {

        private const val EVENT_NAME = "Детальная информация о событии календаря"
        private const val EVENT_ACTION_TAP = "тап"
        private const val EVENT_INFO_TAP_OK = "кнопка \"Понятно\""
        private const val EVENT_INFO_TAP_CANCEL = "кнопка \"Отменить\""
        private const val EVENT_INFO_TAP_WHEN = "кнопка \"Когда нужно прийти\""
        private const val EVENT_INFO_TAP_BOOKING = "ссылка \"Номер записи\""
        private const val EVENT_INFO_TAP_OFFICE = "ссылка \"Номер отделения\""

    }
}
