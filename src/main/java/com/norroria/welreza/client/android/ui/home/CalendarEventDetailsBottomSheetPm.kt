/*
 * Presentation model for a bottom sheet that shows one calendar event's details. It builds four
 * child presentation models from the same event: booking, tracking, bonuses and abox. It merges
 * their state streams into one uiState and exposes an action that saves the event id while the
 * event is unviewed. The sealed CalendarEventDetailsStateUi family, the Info class and the two
 * enums define the content the children emit and the sheet renders.
 */
package com.norroria.welreza.client.android.ui.home

import com.norroria.welreza.client.android.ui.home.CalendarEventSectionPm.CalendarEventEventUiStateType
import io.reactivex.Observable
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.repository.CalendarEventRepository
import ru.welreza.android.domain.time.TimeProvider
import ru.welreza.android.repository.OpsBookingRepository
import ru.welreza.entities.events.calendar.CalendarEvent

/**
 * The event is kept as a property only because action reads it later; the child models get it
 * once, at construction.
 */
class CalendarEventDetailsBottomSheetPm(
    private val calendarEvent: CalendarEvent,
    analyticsManager: AnalyticsManager,
    opsBookingRepository: OpsBookingRepository,
    stringProvider: StringProvider,
    calendarEventRepository: CalendarEventRepository,
    timeProvider: TimeProvider,
) : SugaredPresentationModel() {

    /**
     * Kotlin runs property initializers in declaration order, so the four children must stay above
     * uiState, which reads their states; moved below it, they would still be null when merge
     * subscribes to them.
     */
    val bookingPm = createBookingPm(calendarEvent, analyticsManager, opsBookingRepository, stringProvider)
    val trackingPm = createTrackingPm(calendarEvent, analyticsManager, opsBookingRepository, stringProvider,
        timeProvider)
    val bonusesPm = createCalendarEventDetailsBonusesPm(calendarEvent, analyticsManager, stringProvider)
    val aboxPm = createDetailsAboxPm(calendarEvent, analyticsManager, stringProvider)

    /**
     * Emissions from all four children are merged unfiltered, so the State holds whichever child
     * emitted last. The identity lambda only turns the merged Observable into a State.
     */
    val uiState: State<CalendarEventDetailsStateUi> =
        Observable.merge(
            bookingPm.uiState.observable,
            trackingPm.uiState.observable,
            bonusesPm.state.observable,
            aboxPm.uiState.observable
        ).toState { uState -> uState }

    // Saves the event while it is not viewed yet; failed saves are resubscribed.
    val action: Action<Unit> = Action<Unit>().handledBy { observable ->
        observable
            .filter { !calendarEvent.isViewed }
            .flatMapCompletable {
                // Only this one event id is sent. isViewed is read from the instance passed in,
                // and nothing here changes it, so each action emission for an unviewed event
                // triggers another save.
                calendarEventRepository.saveCalendarEvents(listOf(calendarEvent.eventId))
            }
            .retry()
            .doOnError { }
            .subscribe()
    }

    /**
     * Keys for the infos maps of the booking, bonuses and abox states, named by event kind and
     * then field. The tracking state uses the fixed info1 to info5 slots instead.
     */
    enum class CalendarEventInfosType {
        BOOKING_INFO_ADDRESS,
        BOOKING_INFO_LOCATION,

        BONUS_INCREASED_INFO_BARCODE,
        BONUS_INCREASED_INFO_BONUS_AMOUNT,
        BONUS_DECREASED_INFO_BARCODE,
        BONUS_DECREASED_INFO_BONUS_AMOUNT,
        BONUS_BURNED_INFO_BONUS_AMOUNT,
        BONUS_BURNED_INFO_BURN_DATE,

        TRACKING_INFO_BARCODE,
        TRACKING_INFO_ADDRESS,
        TRACKING_INFO_STORAGE_PERIOD,

        ABOX_PAYMENT_RENT_OFFER_INFO_RENT_COST,
        ABOX_PAYMENT_RENT_OFFER_INFO_DEADLINE_DATE,
        ABOX_PAYMENT_RENT_OFFER_INFO_BOX_NUMBER,

        ABOX_WAITING_RENT_OFFER_INFO_RENT_COST,
        ABOX_WAITING_RENT_OFFER_INFO_DEADLINE_DATE,
        ABOX_WAITING_RENT_OFFER_INFO_BOX_NUMBER,

        ABOX_RENT_NOT_PAID_OFFER_INFO_BOX_NUMBER,
        ABOX_RENT_NOT_PAID_OFFER_INFO_HINT,

        ABOX_WAITING_ACCEPT_CONTRACT_INFO_BOX_NUMBER,
        ABOX_WAITING_ACCEPT_CONTRACT_INFO_HINT,

        ABOX_CONTRACT_SIGNED_INFO_POST_OFFICE_NUMBER,
        ABOX_CONTRACT_SIGNED_INFO_BOX_NUMBER,

        ABOX_RENT_IN_PROGRESS_INFO_POST_OFFICE_NUMBER,
        ABOX_RENT_IN_PROGRESS_INFO_BOX_NUMBER,

        ABOX_RPO_RECEIVING_ACCEPT_INFO_POST_OFFICE_NUMBER,
        ABOX_RPO_RECEIVING_ACCEPT_INFO_ACCEPT_PERIOD,
        ABOX_RPO_RECEIVING_ACCEPT_INFO_BOX_NUMBER,

        ABOX_RENT_PROLONGATION_OFFER_INFO_RENT_COST,
        ABOX_RENT_PROLONGATION_OFFER_INFO_BOX_NUMBER,

        ABOX_RENT_PROLONGATION_INFO_RENT_COST,
        ABOX_RENT_PROLONGATION_INFO_BOX_NUMBER,

        ABOX_NEW_RENT_PERIOD_INFO_RENT_PERIOD,
        ABOX_NEW_RENT_PERIOD_INFO_BOX_NUMBER,

        ABOX_RENT_REFUSAL_INFO_BOX_NUMBER,
        ABOX_RENT_REFUSAL_INFO_HINT,

        ABOX_PROMO_INFO_EVENT_DESCRIPTION
    }

    /**
     * Tells the view what a button does. The booking and abox states always carry one action,
     * while the tracking and bonuses states allow either button's action to be null.
     */
    enum class ActionButtonType {
        OK,
        COURIER,
        POSTAL,
        SENDING_PARCEL,
        CANCEL,
        CUSTOM_ACTION,
        ACCEPT_RPO,
        RENT_PROLONGATION
    }

    /**
     * Subtypes are the four content variants plus the Loading and Error objects at the end;
     * uiState can hold any of them.
     */
    sealed class CalendarEventDetailsStateUi

    /**
     * One action button, with a flag for its progress bar and one for whether the reservation code
     * reacts to taps.
     */
    internal data class CalendarEventDetailsStateUiContentBooking(
        val type: CalendarEventEventUiStateType,
        val icon: Int,
        val iconBackground: Int,
        val time: String,
        val title: CharSequence,
        val titleMaxLines: Int,
        val infos: Map<CalendarEventInfosType, Info>,
        val buttonTitle: String,
        val isActionButtonProgressBarActive: Boolean,
        val isReservationCodeClickable: Boolean,
        val actionButtonAction: ActionButtonType,
    ) : CalendarEventDetailsStateUi()

    /**
     * Info slots default to null, so a producer fills only the ones it has. Both button titles and
     * actions are nullable independently.
     */
    internal data class CalendarEventDetailsStateUiContentTracking(
        val type: CalendarEventEventUiStateType,
        val icon: Int,
        val iconBackground: Int,
        val iconBadge: Int?,
        val time: String,
        val subtitle: String?,
        val title: CharSequence,
        val titleMaxLines: Int,
        val subtitleMaxLines: Int,
        val actionButton1Title: String?,
        val actionButton1Action: ActionButtonType?,
        val actionButton2Title: String?,
        val actionButton2Action: ActionButtonType?,
        val info1: Info? = null,
        val info2: Info? = null,
        val info3: Info? = null,
        val info4: Info? = null,
        val info5: Info? = null,
    ) : CalendarEventDetailsStateUi()

    internal data class CalendarEventDetailsStateUiContentBonuses(
        val type: CalendarEventEventUiStateType,
        val icon: Int,
        val iconBackground: Int,
        val iconBadge: Int?,
        val time: String,
        val subtitle: String?,
        val title: CharSequence,
        val titleMaxLines: Int,
        val subtitleMaxLines: Int,
        val infos: Map<CalendarEventInfosType, Info>,
        val actionButton1Title: String?,
        val actionButton1Action: ActionButtonType?,
        val actionButton2Title: String?,
        val actionButton2Action: ActionButtonType?,
    ) : CalendarEventDetailsStateUi()

    /**
     * amountOfDiscount defaults to null unless the producer supplies it; hasHeaderLink is a plain
     * flag set by the producer.
     */
    internal data class CalendarEventDetailsStateUiContentAbox(
        val type: CalendarEventEventUiStateType,
        val icon: Int,
        val iconBackground: Int,
        val iconBadge: Int?,
        val time: String,
        val subtitle: String?,
        val title: CharSequence,
        val titleMaxLines: Int,
        val subtitleMaxLines: Int,
        val infos: Map<CalendarEventInfosType, Info>,
        val hasHeaderLink: Boolean,
        val actionButtonTitle: String,
        val actionButtonAction: ActionButtonType,
        val amountOfDiscount: String? = null
    ) : CalendarEventDetailsStateUi()

    /**
     * Title, subtitle and icon may each be null. isDisplay is true unless a producer passes false.
     */
    data class Info(
        val title: CharSequence?,
        val subtitle: CharSequence?,
        val icon: Int?,
        val isDisplay: Boolean = true,
    )

    /**
     * These carry no data; as data objects, each equals only itself and prints its own name.
     */
    data object CalendarEventDetailsStateUiLoading : CalendarEventDetailsStateUi()
    data object CalendarEventDetailsStateUiError : CalendarEventDetailsStateUi()
}
