/*
 * Builds the display state and the one-shot commands for the details bottom sheet of a calendar
 * event of type TRACKING. It turns the event's tracking details, plus a booking looked up from the
 * repository, into one CalendarEventDetailsStateUi. It routes taps into commands for the view and
 * into analytics events. Data starts in calendarEventState, which is seeded once with the
 * constructor's event, passes through an optional bookings fetch, and reaches uiState, which
 * buildUiState rebuilds whenever either source emits. Button taps go through primaryButtonAction
 * or secondaryButtonAction, are turned into private actions according to the button types of the
 * layout currently in uiState, and those actions drive okCommand, bookingCommand,
 * trackNumberCommand and the analytics subscriptions registered in performCreate.
 */
package com.norroria.welreza.client.android.ui.home

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.home.CalendarEventDetailsBottomSheetPm.ActionButtonType
import com.norroria.welreza.client.android.ui.home.CalendarEventDetailsBottomSheetPm.CalendarEventDetailsStateUi
import com.norroria.welreza.client.android.ui.home.CalendarEventDetailsBottomSheetPm.CalendarEventDetailsStateUiContentTracking
import com.norroria.welreza.client.android.ui.home.CalendarEventDetailsBottomSheetPm.CalendarEventDetailsStateUiError
import com.norroria.welreza.client.android.ui.home.CalendarEventDetailsBottomSheetPm.CalendarEventDetailsStateUiLoading
import com.norroria.welreza.client.android.ui.home.CalendarEventDetailsBottomSheetPm.Info
import com.norroria.welreza.client.android.ui.home.CalendarEventSectionPm.CalendarEventEventUiStateType
import io.reactivex.Observable
import java.util.Date
import kotlin.Unit
import kotlin.jvm.optionals.getOrNull
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.SugaredPresentationModel
import org.joda.time.LocalDate
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.time.TimeProvider
import ru.welreza.android.repository.OpsBookingRepository
import ru.welreza.android.utils.DateTimeUtils
import ru.welreza.core.rx.throttleClicks
import ru.welreza.entities.events.calendar.CalendarEvent
import ru.welreza.entities.events.calendar.CalendarEvent.TrackingDetails
import ru.welreza.entities.events.calendar.CalendarEvent.TrackingDetails.TrackingType
import ru.welreza.entities.events.calendar.CalendarEventType

/**
 * Presentation model for one calendar event. Every text, date and flag it renders is read from the
 * constructor's calendarEvent. opsBookingRepository only supplies the booking lookup whose result
 * decides whether the ARRIVED layout offers a booking button. timeProvider supplies the current
 * time for the storage-period check, and stringProvider supplies all user-visible text and
 * templates.
 */
class CalendarEventDetailsTrackingPm(
    private val calendarEvent: CalendarEvent,
    private val analyticsManager: AnalyticsManager,
    private val opsBookingRepository: OpsBookingRepository,
    private val stringProvider: StringProvider,
    private val timeProvider: TimeProvider
) : SugaredPresentationModel() {

    /**
     * Each primary button tap is handed to bindPrimaryButton. That method looks up what button 1
     * means in the layout currently held by uiState and forwards the tap to okAction,
     * courierAction or postalAction. The action carries no payload of its own.
     */
    val primaryButtonAction: Action<Unit> = Action<Unit>().handledBy { bindPrimaryButton(it) }
    /**
     * Same as primaryButtonAction but for button 2, which only the ARRIVED layout fills in; every
     * other layout sets actionButton2Action to null, so its taps are dropped in
     * handleActionButton.
     */
    val secondaryButtonAction: Action<Unit> = Action<Unit>().handledBy { bindSecondaryButton(it) }
    /**
     * Private because only handleActionButton feeds it, for buttons of type OK. It drives
     * okCommand and, through bindActions, the OK analytics event.
     */
    private val okAction = Action<Unit>()
    /**
     * Tap on the branch number link. It shares bookingCommand with postalAction, so the view
     * receives resolveBookingLink() for it, and bindActions logs it under its own analytics label.
     */
    val branchNumberAction = Action<Unit>()
    /**
     * Tap on the primary text; textCommand answers it with the barcode. It has no analytics event.
     */
    val primaryTextAction = Action<Unit>()
    /**
     * Tap on the secondary text; textCommand answers it with the address, or with an empty string
     * when there is none. It has no analytics event.
     */
    val secondaryTextAction = Action<Unit>()
    /**
     * Tap on the track number link. It shares trackNumberCommand with courierAction, so both
     * produce the barcode.
     */
    val trackNumberAction = Action<Unit>()
    /**
     * Fed only for COURIER buttons. Because it is merged into trackNumberCommand, a courier button
     * tap sends the barcode to the view, while analytics records it as a courier click rather than
     * a track number click.
     */
    private val courierAction = Action<Unit>()
    /**
     * Fed only for POSTAL buttons. It emits through bookingCommand with the post office or postal
     * code and is logged as a booking click.
     */
    private val postalAction = Action<Unit>()

    /**
     * Holds the constructor's event and is never written again in this class. Its observable is
     * the trigger that starts the booking lookup and the first uiState build.
     */
    private val calendarEventState = State(calendarEvent)

    /**
     * Optional booking for the event's post office. Non-tracking events are filtered out, so for
     * them this state never gets a value. The Optional wrapper keeps "looked up, nothing found"
     * (an empty Optional) apart from "not loaded yet" (no state value), which buildUiState reads
     * as Loading. A failed fetch is turned into an empty Optional further down, so an error shows
     * the same layout as having no booking instead of staying in Loading.
     */
    private val opsBookingState = calendarEventState.observable
        .filter { it.calendarEventType == CalendarEventType.TRACKING }
        .flatMapSingle {
            // Runs one repository fetch for each event that calendarEventState emits and passes
            // the filter. Since that state is seeded once and never changed here, this is normally
            // a single request per presentation model.
            opsBookingRepository.getBookings()
        }
        .map { result ->
            val postOffice = calendarEvent.trackingDetails?.postOffice
            // Matches on equality between a booking's postalCode and the event's postOffice, and
            // the first match in list order wins. When postOffice is null, the test becomes
            // postalCode == null, so only a booking whose postalCode is also null can match.
            val opsBooking = result.bookings.firstOrNull { it.postalCode == postOffice }
            // No match becomes an empty Optional rather than null, so the state always gets a
            // non-null value once the fetch ends.
            java.util.Optional.ofNullable(opsBooking)
        }
        .onErrorReturn { java.util.Optional.empty() }
        .toState { it }

    /**
     * Rebuilt on every emission of either source. For example, the event emits first while the
     * bookings fetch is still pending, so buildUiState returns Loading. When the fetch finishes,
     * opsBookingState emits and the same build now yields the content layout. The filter checks
     * the current event type, so non-tracking events never give uiState a value.
     */
    val uiState = Observable.merge(
        calendarEventState.observable,
        opsBookingState.observable
    ).filter { isTrackingEventState() }
        .toState { buildUiState() }

    /**
     * Emits Unit for each OK tap that passes throttleClicks. The view decides what OK does;
     * nothing else in this class reacts to it apart from the analytics subscription.
     */
    val okCommand = okAction.observable
        .throttleClicks()
        .toCommand()

    /**
     * Emits resolveBookingLink() both for branch number link taps and for POSTAL button taps. The
     * two streams are merged before throttling, so they share one throttle window.
     */
    val bookingCommand = Observable.merge(
        branchNumberAction.observable,
        postalAction.observable
    )
        .throttleClicks()
        .toCommand { resolveBookingLink() }

    /**
     * Emits the barcode, or an empty string, both for track number link taps and for COURIER
     * button taps. Like bookingCommand, the streams are merged before a single throttle.
     */
    val trackNumberCommand = Observable.merge(
        trackNumberAction.observable,
        courierAction.observable
    )
        .throttleClicks()
        .toCommand { resolveTrackNumber() }

    /**
     * Unlike the other commands, each source is throttled on its own before the merge, so a
     * primary and a secondary text tap in quick succession both come through. Both branches map to
     * plain strings, so the view receives the text but cannot tell which link produced it.
     */
    val textCommand = Observable.merge(
        primaryTextAction.observable
            .throttleClicks()
            .map { resolvePrimaryText() },
        secondaryTextAction.observable
            .throttleClicks()
            .map { resolveSecondaryText() }
    ).toCommand()

    /**
     * Subscribes the primary button stream. On each tap it reads the layout held by uiState at
     * that moment and dispatches its actionButton1Action. The cast expects uiState to hold the
     * content layout, which is the case once the booking lookup has finished for a tracking event
     * whose details and type are present.
     */
    private fun bindPrimaryButton(observable: Observable<Unit>) = observable.subscribe {
        val item = uiState.value as CalendarEventDetailsStateUiContentTracking
        // The button type is read when the tap happens, not when the button was drawn, so it
        // always follows the most recently built layout.
        handleActionButton(item.actionButton1Action)
    }

    /**
     * Mirror of bindPrimaryButton for button 2. In the ARRIVED layout actionButton2Action is
     * POSTAL, OK or null; in every other layout it is null and the tap has no effect.
     */
    private fun bindSecondaryButton(observable: Observable<Unit>) = observable.subscribe {
        val item = uiState.value as CalendarEventDetailsStateUiContentTracking
        handleActionButton(item.actionButton2Action)
    }

    /**
     * Turns a button type into one of the private actions: OK goes to okAction, COURIER to
     * courierAction and POSTAL to postalAction. A null type, which layouts use for a missing
     * button, and any other value fall into the else branch and do nothing. Each private action
     * then feeds both a command and an analytics event.
     */
    private fun handleActionButton(type: ActionButtonType?) = when (type) {
        ActionButtonType.OK -> {
            okAction.acceptUnit()
        }
        ActionButtonType.COURIER -> {
            courierAction.acceptUnit()
        }
        ActionButtonType.POSTAL -> {
            postalAction.acceptUnit()
        }
        else -> Unit
    }

    /**
     * Prefers postOffice and falls back to postalCode. When the tracking details are missing or
     * both fields are null, the command carries an empty string, so the receiver must handle an
     * empty link.
     */
    private fun resolveBookingLink(): String {
        return calendarEvent.trackingDetails?.postOffice ?: calendarEvent.trackingDetails?.postalCode ?: ""
    }

    /**
     * Barcode or an empty string. It is used by trackNumberCommand for both the track number link
     * and the courier button.
     */
    private fun resolveTrackNumber(): String {
        return calendarEvent.trackingDetails?.barcode ?: ""
    }

    /**
     * Gives the same value as resolveTrackNumber, so a primary text tap delivers the barcode.
     */
    private fun resolvePrimaryText(): String {
        return calendarEvent.trackingDetails?.barcode ?: ""
    }

    /**
     * Address or an empty string when the address or the tracking details are missing.
     */
    private fun resolveSecondaryText(): String {
        return calendarEvent.trackingDetails?.address ?: ""
    }

    /**
     * Reports the OK tap as a timed analytics event made of three fixed strings: the screen label,
     * the element label and the action label. All five log functions below share the same screen
     * label and action label and differ only in the element label.
     */
    private fun logOkClick() {
        analyticsManager.reportTimedEvent(
            "Детальная информация о событии календаря",
            "кнопка \"Понятно\"",
            "тап"
        )
    }

    /**
     * Branch number link tap. It is called only from bindActions, so link taps are logged
     * independently of the bookingCommand subscription.
     */
    private fun logBranchNumberClick() {
        analyticsManager.reportTimedEvent(
            "Детальная информация о событии календаря",
            "ссылка \"Номер отделения\"",
            "тап"
        )
    }

    /**
     * Track number link tap. Courier button taps reach the same command but are logged by
     * logCourierClick instead.
     */
    private fun logTrackNumberClick() {
        analyticsManager.reportTimedEvent(
            "Детальная информация о событии календаря",
            "ссылка \"Трэк номер\"",
            "тап"
        )
    }

    /**
     * Courier button tap, wired to courierAction, so it fires whenever a COURIER button is tapped,
     * whatever the tracking type.
     */
    private fun logCourierClick() {
        analyticsManager.reportTimedEvent(
            "Детальная информация о событии календаря",
            "кнопка \"Доставить курьером\"",
            "тап"
        )
    }

    /**
     * Logged for postalAction, that is, for POSTAL buttons. Branch number link taps use
     * logBranchNumberClick even though both reach bookingCommand.
     */
    private fun logBookingClick() {
        analyticsManager.reportTimedEvent(
            "Детальная информация о событии календаря",
            "кнопка \"Записаться в отделение\"",
            "тап"
        )
    }

    /**
     * Reads the state's current event, not the value being filtered. valueOrNull is null before
     * the state has a value, which gives false and blocks the build.
     */
    private fun isTrackingEventState(): Boolean {
        return calendarEventState.valueOrNull?.calendarEventType == CalendarEventType.TRACKING
    }

    /**
     * Turns the event and the loaded booking into one UI state. The checks run in order: missing
     * tracking details or a missing type give Error, then a booking lookup that has not finished
     * gives Loading, and only then is a layout chosen by type. So even layouts that ignore the
     * booking wait for the fetch. Every layout uses a 3-line title, the same grayscale icon
     * background, the creation time, no subtitle with subtitleMaxLines 0, and no second button
     * except in ARRIVED.
     */
    private fun buildUiState(): CalendarEventDetailsStateUi {
        return with(calendarEvent) {
            // return inside the inline with block exits buildUiState itself, so Error is the
            // method's result, not just the block's value.
            val tracking =
                trackingDetails ?: return CalendarEventDetailsStateUiError
            val type = tracking.type
                ?: return CalendarEventDetailsStateUiError
            // Here booking is an Optional: a null state value means the fetch is still running,
            // and an empty Optional means no match or a failed fetch. Only the ARRIVED branch
            // reads it.
            val booking = opsBookingState.valueOrNull ?: return CalendarEventDetailsStateUiLoading

            // The when is the value of the with block and has no else branch, so it must list
            // every TrackingType. A new tracking type will not compile until it gets a branch
            // here.
            when (type) {
                // Delivery-preparing layout with up to three info rows: info2 for the delivery
                // date and interval, info3 for cash payment, and info4 for a placeholder shown
                // only when both are absent. The same pattern repeats for
                // OMS_POSTMAN_WAIT_DELIVERY, CURIER_PREPARING_FOR_DELIVERY, CURIER_WAIT_DELIVERY,
                // POSTMAN_WAIT_DELIVERY and POSTMAN_PREPARING_FOR_DELIVERY, which differ in title,
                // icon, button and some string resources.
                TrackingType.OMS_POSTMAN_PREPARING_FOR_DELIVERY -> {
                    // A missing barcode expands the template with an empty string instead of
                    // switching to another title.
                    val title = stringProvider.getExpandedTemplate(
                        R.string.feature_calendar_event_tracking_oms_postman_preparing_for_delivery_title,
                        tracking.barcode ?: ""
                    )
                    // Null when startDate is null, and then no delivery row is built below.
                    val deliveryDate = formatDeliveryDate(tracking.startDate)
                    // Formatted even when deliveryDate is null, using empty strings, but it is
                    // only used if the delivery row is built.
                    val postmanPreparingForDeliveryInfo1Subtitle = stringProvider.getFormattedString(
                        R.string.feature_calendar_event_tracking_oms_postman_preparing_for_delivery_info1_subtitle,
                        deliveryDate ?: "",
                        tracking.deliveryInterval ?: ""
                    )
                    // Null unless there is a payment amount and the payment type is cash.
                    val paymentAmountSubtitle = buildCashPaymentSubtitle(tracking.paymentAmount, tracking)
                    // Example: a startDate one day ahead gives deliveryDate as the "tomorrow"
                    // string, and the row's subtitle combines it with deliveryInterval, which
                    // becomes empty when missing.
                    val deliveryInfo = deliveryDate?.let {
                        Info(
                            title = stringProvider.getString(
                                R.string.feature_calendar_event_tracking_oms_postman_preparing_for_delivery_info1_title
                            ),
                            subtitle = postmanPreparingForDeliveryInfo1Subtitle,
                            icon = null
                        )
                    }
                    // Present only for cash on delivery, so card or unknown payment types show no
                    // payment row.
                    val paymentInfo = paymentAmountSubtitle?.let {
                        Info(
                            title = stringProvider.getString(
                                R.string.feature_calendar_event_tracking_oms_postman_preparing_for_delivery_info2_title
                            ),
                            subtitle = paymentAmountSubtitle,
                            icon = null
                        )
                    }
                    // Guarantees at least one info row. With no start date and no cash payment,
                    // info2 and info3 are null and info4 carries the empty-infos title. If either
                    // row exists, info4 is null.
                    val emptyInfo = if (deliveryInfo == null && paymentInfo == null) {
                        Info(
                            title = stringProvider.getString(R.string.feature_calendar_event_tracking_empty_infos_title),
                            subtitle = null,
                            icon = null
                        )
                    } else null
                    // A single OK button; button 2 has no title and no action, so its taps are
                    // dropped.
                    CalendarEventDetailsStateUiContentTracking(
                        type = CalendarEventEventUiStateType.TRACKING_OMS_POSTMAN_PREPARING_FOR_DELIVERY,
                        icon = R.drawable.calendar_event_tracking_postman,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = null,
                        time = getDateAndTime(),
                        subtitle = null,
                        title = title,
                        titleMaxLines = 3,
                        subtitleMaxLines = 0,
                        actionButton1Title = stringProvider.getString(
                            R.string.feature_calendar_event_tracking_oms_postman_preparing_for_delivery_button_title
                        ),
                        actionButton1Action = ActionButtonType.OK,
                        actionButton2Title = null,
                        actionButton2Action = null,
                        info2 = deliveryInfo,
                        info3 = paymentInfo,
                        info4 = emptyInfo
                    )
                }

                // Same as OMS_POSTMAN_PREPARING_FOR_DELIVERY except for the title resource and the
                // UI type. The delivery row reuses the preparing-for-delivery title and subtitle
                // resources.
                TrackingType.OMS_POSTMAN_WAIT_DELIVERY -> {
                    val title = stringProvider.getExpandedTemplate(
                        R.string.feature_calendar_event_tracking_oms_postman_wait_delivery_title,
                        tracking.barcode ?: ""
                    )
                    val deliveryDate = formatDeliveryDate(tracking.startDate)
                    val postmanPreparingForDeliveryInfo1Subtitle = stringProvider.getFormattedString(
                        R.string.feature_calendar_event_tracking_oms_postman_preparing_for_delivery_info1_subtitle,
                        deliveryDate ?: "",
                        tracking.deliveryInterval ?: ""
                    )
                    val paymentAmountSubtitle = buildCashPaymentSubtitle(tracking.paymentAmount, tracking)
                    val deliveryInfo = deliveryDate?.let {
                        Info(
                            title = stringProvider.getString(
                                R.string.feature_calendar_event_tracking_oms_postman_preparing_for_delivery_info1_title
                            ),
                            subtitle = postmanPreparingForDeliveryInfo1Subtitle,
                            icon = null
                        )
                    }
                    val paymentInfo = paymentAmountSubtitle?.let {
                        Info(
                            title = stringProvider.getString(
                                R.string.feature_calendar_event_tracking_oms_postman_preparing_for_delivery_info2_title
                            ),
                            subtitle = paymentAmountSubtitle,
                            icon = null
                        )
                    }
                    val emptyInfo = if (deliveryInfo == null && paymentInfo == null) {
                        Info(
                            title = stringProvider.getString(R.string.feature_calendar_event_tracking_empty_infos_title),
                            subtitle = null,
                            icon = null
                        )
                    } else null
                    CalendarEventDetailsStateUiContentTracking(
                        type = CalendarEventEventUiStateType.TRACKING_OMS_POSTMAN_WAIT_DELIVERY,
                        icon = R.drawable.calendar_event_tracking_postman,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = null,
                        time = getDateAndTime(),
                        subtitle = null,
                        title = title,
                        titleMaxLines = 3,
                        subtitleMaxLines = 0,
                        actionButton1Title = stringProvider.getString(
                            R.string.feature_calendar_event_tracking_oms_postman_preparing_for_delivery_button_title
                        ),
                        actionButton1Action = ActionButtonType.OK,
                        actionButton2Title = null,
                        actionButton2Action = null,
                        info2 = deliveryInfo,
                        info3 = paymentInfo,
                        info4 = emptyInfo
                    )
                }

                // Fixed layout with no date or payment rows. The button is COURIER, so a tap emits
                // the barcode through trackNumberCommand and logs a courier click.
                TrackingType.OMS_POSTMAN_PAY_DELIVERY -> {
                    CalendarEventDetailsStateUiContentTracking(
                        type = CalendarEventEventUiStateType.TRACKING_OMS_POSTMAN_PAY_DELIVERY,
                        icon = R.drawable.calendar_event_tracking_postman,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = null,
                        time = getDateAndTime(),
                        subtitle = null,
                        title = stringProvider.getExpandedTemplate(
                            R.string.feature_calendar_event_tracking_oms_postman_pay_delivery_title,
                            tracking.barcode ?: ""
                        ),
                        titleMaxLines = 3,
                        subtitleMaxLines = 0,
                        actionButton1Title = stringProvider.getString(
                            R.string.feature_home_calendar_event_tracking_postman_pay_delivery_button_title_1
                        ),
                        actionButton1Action = ActionButtonType.COURIER,
                        actionButton2Title = null,
                        actionButton2Action = null,
                        info4 = Info(
                            title = stringProvider.getString(
                                R.string.feature_calendar_event_tracking_oms_postman_pay_delivery_info1_subtitle
                            ),
                            subtitle = null,
                            icon = null
                        )
                    )
                }

                // OK button with a single fixed message in info4. No date or payment data is read.
                TrackingType.OMS_POSTMAN_PAYMENT_VERIFICATION -> {
                    CalendarEventDetailsStateUiContentTracking(
                        type = CalendarEventEventUiStateType.TRACKING_OMS_POSTMAN_PAYMENT_VERIFICATION,
                        icon = R.drawable.calendar_event_tracking_postman,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = null,
                        time = getDateAndTime(),
                        subtitle = null,
                        title = stringProvider.getExpandedTemplate(
                            R.string.feature_calendar_event_tracking_oms_postman_payment_verification_title,
                            tracking.barcode ?: ""
                        ),
                        titleMaxLines = 3,
                        subtitleMaxLines = 0,
                        actionButton1Title = stringProvider.getString(
                            R.string.feature_calendar_event_tracking_oms_postman_preparing_for_delivery_button_title
                        ),
                        actionButton1Action = ActionButtonType.OK,
                        actionButton2Title = null,
                        actionButton2Action = null,
                        info4 = Info(
                            title = stringProvider.getString(
                                R.string.feature_calendar_event_tracking_oms_postman_payment_verification_info1_subtitle
                            ),
                            subtitle = null,
                            icon = null
                        )
                    )
                }

                // Unlike the OMS postman variants, info2 is always present: with a null startDate
                // its subtitle is formatted with an empty date. There is no payment row and no
                // placeholder.
                TrackingType.HYPER_PARTNER_PREPARING_FOR_DELIVERY -> {
                    val deliveryDate = formatDeliveryDate(tracking.startDate)
                    CalendarEventDetailsStateUiContentTracking(
                        type = CalendarEventEventUiStateType.TRACKING_HYPER_PARTNER_PREPARING_FOR_DELIVERY,
                        icon = R.drawable.calendar_event_tracking_running_postman,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = null,
                        time = getDateAndTime(),
                        subtitle = null,
                        title = stringProvider.getExpandedTemplate(
                            R.string.feature_calendar_event_tracking_hyper_partner_preparing_for_delivery_title,
                            tracking.barcode ?: ""
                        ),
                        titleMaxLines = 3,
                        subtitleMaxLines = 0,
                        actionButton1Title = stringProvider.getString(
                            R.string.feature_calendar_event_tracking_oms_postman_preparing_for_delivery_button_title
                        ),
                        actionButton1Action = ActionButtonType.OK,
                        actionButton2Title = null,
                        actionButton2Action = null,
                        info2 = Info(
                            title = stringProvider.getString(
                                R.string.feature_calendar_event_tracking_oms_postman_preparing_for_delivery_info1_title
                            ),
                            subtitle = stringProvider.getFormattedString(
                                R.string.feature_calendar_event_tracking_oms_postman_preparing_for_delivery_info1_subtitle,
                                deliveryDate ?: "",
                                tracking.deliveryInterval ?: ""
                            ),
                            icon = null
                        )
                    )
                }

                // COURIER button with a fixed info4 message; a tap emits the barcode through
                // trackNumberCommand.
                TrackingType.HYPER_PARTNER_PAY_DELIVERY -> {
                    CalendarEventDetailsStateUiContentTracking(
                        type = CalendarEventEventUiStateType.TRACKING_HYPER_PARTNER_PAY_DELIVERY,
                        icon = R.drawable.calendar_event_tracking_running_postman,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = null,
                        time = getDateAndTime(),
                        subtitle = null,
                        title = stringProvider.getExpandedTemplate(
                            R.string.feature_calendar_event_tracking_hyper_partner_pay_delivery_title,
                            tracking.barcode ?: ""
                        ),
                        titleMaxLines = 3,
                        subtitleMaxLines = 0,
                        actionButton1Title = stringProvider.getString(
                            R.string.feature_home_calendar_event_tracking_postman_pay_delivery_button_title_1
                        ),
                        actionButton1Action = ActionButtonType.COURIER,
                        actionButton2Title = null,
                        actionButton2Action = null,
                        info4 = Info(
                            stringProvider.getString(
                                R.string.feature_calendar_event_tracking_hyper_partner_pay_delivery_info1_subtitle
                            ),
                            null,
                            null
                        )
                    )
                }

                // The delivery date and interval are shown as the title of info4 rather than as an
                // info2 row. A null date or interval becomes an empty string inside that text.
                TrackingType.HYPER_PARTNER_WAITING_COURIER -> {
                    val deliveryDate = formatDeliveryDate(tracking.startDate)
                    CalendarEventDetailsStateUiContentTracking(
                        type = CalendarEventEventUiStateType.TRACKING_HYPER_PARTNER_WAITING_COURIER,
                        icon = R.drawable.calendar_event_tracking_running_postman,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = null,
                        time = getDateAndTime(),
                        subtitle = null,
                        title = stringProvider.getExpandedTemplate(
                            R.string.feature_calendar_event_tracking_hyper_partner_waiting_courier_title,
                            tracking.barcode ?: ""
                        ),
                        titleMaxLines = 3,
                        subtitleMaxLines = 0,
                        actionButton1Title = stringProvider.getString(
                            R.string.feature_calendar_event_tracking_oms_postman_preparing_for_delivery_button_title
                        ),
                        actionButton1Action = ActionButtonType.OK,
                        actionButton2Title = null,
                        actionButton2Action = null,
                        info4 = Info(
                            title = stringProvider.getFormattedString(
                                R.string.feature_calendar_event_tracking_hyper_partner_preparing_for_delivery_info1_subtitle,
                                deliveryDate ?: "",
                                tracking.deliveryInterval ?: ""
                            ),
                            subtitle = null,
                            icon = null
                        )
                    )
                }

                // The title carries no barcode; the barcode appears in the info2 subtitle instead.
                // An OK button closes the flow.
                TrackingType.HYPER_PARTNER_COURIER_RETURNS_PARCEL -> {
                    CalendarEventDetailsStateUiContentTracking(
                        type = CalendarEventEventUiStateType.TRACKING_HYPER_PARTNER_COURIER_RETURNS_PARCEL,
                        icon = R.drawable.calendar_event_tracking_running_postman,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = null,
                        time = getDateAndTime(),
                        subtitle = null,
                        title = stringProvider.getString(R.string.feature_calendar_event_tracking_hyper_partner_courier_returns_parcel_title),
                        titleMaxLines = 3,
                        subtitleMaxLines = 0,
                        actionButton1Title = stringProvider.getString(
                            R.string.feature_calendar_event_tracking_oms_postman_preparing_for_delivery_button_title
                        ),
                        actionButton1Action = ActionButtonType.OK,
                        actionButton2Title = null,
                        actionButton2Action = null,
                        info2 = Info(
                            title = stringProvider.getString(
                                R.string.feature_calendar_event_tracking_hyper_partner_courier_returns_parcel_info2_title
                            ),
                            subtitle = stringProvider.getExpandedTemplate(
                                R.string.feature_calendar_event_tracking_hyper_partner_courier_returns_parcel_info2_subtitle,
                                tracking.barcode ?: ""
                            ),
                            icon = null
                        ),
                        info1 = tracking.postalCode?.let {
                            // Built inside let on postalCode, so info1 exists only when a postal
                            // code is set.
                            Info(
                                title = stringProvider.getString(
                                    R.string.feature_calendar_event_tracking_hyper_partner_courier_returns_parcel_info1_title
                                ),
                                subtitle = stringProvider.getExpandedTemplate(
                                    R.string.feature_calendar_event_tracking_hyper_partner_courier_returns_parcel_info1_subtitle,
                                    tracking.postalCode ?: ""
                                ),
                                icon = null
                            )
                        }
                    )
                }

                // The button depends on isCourierAvailable. When it is true, the button gets the
                // button1 title and type COURIER, and a tap emits the barcode. When it is false,
                // the button gets the button2 title and type OK.
                TrackingType.HYPER_PARTNER_COURIER_BRING_PARCEL -> {
                    val actionButton = if (tracking.isCourierAvailable) {
                        stringProvider.getString(R.string.feature_calendar_event_tracking_hyper_partner_courier_button1_title) to ActionButtonType.COURIER
                    } else {
                        stringProvider.getString(R.string.feature_calendar_event_tracking_hyper_partner_courier_button2_title) to ActionButtonType.OK
                    }
                    // info4 shows the postal code through its template, with an empty string when
                    // there is none.
                    CalendarEventDetailsStateUiContentTracking(
                        type = CalendarEventEventUiStateType.TRACKING_HYPER_PARTNER_COURIER_BRING_PARCEL,
                        icon = R.drawable.calendar_event_tracking_running_postman,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = null,
                        time = getDateAndTime(),
                        subtitle = null,
                        title = stringProvider.getExpandedTemplate(
                            R.string.feature_calendar_event_tracking_hyper_partner_courier_bring_parcel_title, tracking.barcode ?: ""
                        ),
                        titleMaxLines = 3,
                        subtitleMaxLines = 0,
                        actionButton1Title = actionButton.first,
                        actionButton1Action = actionButton.second,
                        actionButton2Title = null,
                        actionButton2Action = null,
                        info4 = Info(
                            title = stringProvider.getExpandedTemplate(
                                R.string.feature_calendar_event_tracking_hyper_partner_courier_info1_subtitle,
                                tracking.postalCode ?: ""
                            ),
                            subtitle = null,
                            icon = null
                        )
                    )
                }

                // OK button with a fixed info4 message.
                TrackingType.HYPER_PARTNER_PAYMENT_VERIFICATION -> {
                    CalendarEventDetailsStateUiContentTracking(
                        type = CalendarEventEventUiStateType.TRACKING_HYPER_PARTNER_PAYMENT_VERIFICATION,
                        icon = R.drawable.calendar_event_tracking_running_postman,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = null,
                        time = getDateAndTime(),
                        subtitle = null,
                        title = stringProvider.getExpandedTemplate(
                            R.string.feature_calendar_event_tracking_hyper_partner_payment_verification_title,
                            tracking.barcode ?: ""
                        ),
                        titleMaxLines = 3,
                        subtitleMaxLines = 0,
                        actionButton1Title = stringProvider.getString(
                            R.string.feature_calendar_event_tracking_oms_postman_preparing_for_delivery_button_title
                        ),
                        actionButton1Action = ActionButtonType.OK,
                        actionButton2Title = null,
                        actionButton2Action = null,
                        info4 = Info(
                            stringProvider.getString(R.string.feature_calendar_event_tracking_hyper_partner_payment_verification_info1_subtitle),
                            null,
                            null
                        )
                    )
                }

                // The title has two forms. With a barcode, title1 is expanded with it; without
                // one, title2 is expanded with an empty string.
                TrackingType.OMS_PICKER_SEARCH -> {
                    val title = tracking.barcode?.let {
                        stringProvider.getExpandedTemplate(
                            R.string.feature_calendar_event_tracking_oms_picker_search_title1, it
                        )
                    } ?: stringProvider.getExpandedTemplate(R.string.feature_calendar_event_tracking_oms_picker_search_title2, "")
                    // OK button with a fixed search message in info4.
                    CalendarEventDetailsStateUiContentTracking(
                        type = CalendarEventEventUiStateType.TRACKING_OMS_PICKER_SEARCH,
                        icon = R.drawable.calendar_event_tracking_running_postman,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = null,
                        time = getDateAndTime(),
                        subtitle = null,
                        title = title,
                        titleMaxLines = 3,
                        subtitleMaxLines = 0,
                        actionButton1Title = stringProvider.getString(
                            R.string.feature_calendar_event_tracking_oms_postman_preparing_for_delivery_button_title
                        ),
                        actionButton1Action = ActionButtonType.OK,
                        actionButton2Title = null,
                        actionButton2Action = null,
                        info4 = Info(stringProvider.getString(R.string.feature_calendar_event_tracking_oms_picker_search_info1_subtitle), null, null)
                    )
                }

                // Same two-form title rule as OMS_PICKER_SEARCH, using the courier-on-way
                // resources.
                TrackingType.OMS_PICKER_COURIER_ON_WAY -> {
                    val title = tracking.barcode?.let {
                        stringProvider.getExpandedTemplate(
                            R.string.feature_calendar_event_tracking_oms_picker_courier_on_way_title1, it
                        )
                    } ?: stringProvider.getExpandedTemplate(R.string.feature_calendar_event_tracking_oms_picker_courier_on_way_title2, "")
                    CalendarEventDetailsStateUiContentTracking(
                        type = CalendarEventEventUiStateType.TRACKING_OMS_PICKER_COURIER_ON_WAY,
                        icon = R.drawable.calendar_event_tracking_running_postman,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = null,
                        time = getDateAndTime(),
                        subtitle = null,
                        title = title,
                        titleMaxLines = 3,
                        subtitleMaxLines = 0,
                        actionButton1Title = stringProvider.getString(
                            R.string.feature_calendar_event_tracking_oms_postman_preparing_for_delivery_button_title
                        ),
                        actionButton1Action = ActionButtonType.OK,
                        actionButton2Title = null,
                        actionButton2Action = null,
                        info4 = Info(stringProvider.getString(R.string.feature_calendar_event_tracking_oms_picker_courier_on_way_info1_subtitle), null, null)
                    )
                }

                // Only this branch and ARRIVED use the package icon with the accepted badge; every
                // other layout has no badge.
                TrackingType.OMS_PICKER_PARCEL_IN_BRANCH -> {
                    CalendarEventDetailsStateUiContentTracking(
                        type = CalendarEventEventUiStateType.TRACKING_OMS_PICKER_PARCEL_IN_BRANCH,
                        icon = R.drawable.calendar_event_package,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = R.drawable.calendar_event_icon_badge_accepted,
                        time = getDateAndTime(),
                        subtitle = null,
                        title = stringProvider.getExpandedTemplate(
                            R.string.feature_calendar_event_tracking_oms_picker_parcel_in_branch_title,
                            tracking.barcode ?: ""
                        ),
                        titleMaxLines = 3,
                        subtitleMaxLines = 0,
                        actionButton1Title = stringProvider.getString(
                            R.string.feature_calendar_event_tracking_oms_postman_preparing_for_delivery_button_title
                        ),
                        actionButton1Action = ActionButtonType.OK,
                        actionButton2Title = null,
                        actionButton2Action = null,
                        info4 = Info(stringProvider.getString(R.string.feature_calendar_event_tracking_oms_picker_parcel_in_branch_info1_subtitle), null, null)
                    )
                }

                // Needs payment, so the button is COURIER and a tap emits the barcode through
                // trackNumberCommand.
                TrackingType.OMS_PICKER_NEED_PAY -> {
                    CalendarEventDetailsStateUiContentTracking(
                        type = CalendarEventEventUiStateType.TRACKING_OMS_PICKER_NEED_PAY,
                        icon = R.drawable.calendar_event_tracking_running_postman,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = null,
                        time = getDateAndTime(),
                        subtitle = null,
                        title = stringProvider.getExpandedTemplate(
                            R.string.feature_calendar_event_tracking_oms_picker_need_pay_title, tracking.barcode ?: ""
                        ),
                        titleMaxLines = 3,
                        subtitleMaxLines = 0,
                        actionButton1Title = stringProvider.getString(
                            R.string.feature_home_calendar_event_tracking_postman_pay_delivery_button_title_1
                        ),
                        actionButton1Action = ActionButtonType.COURIER,
                        actionButton2Title = null,
                        actionButton2Action = null,
                        info4 = Info(stringProvider.getString(R.string.feature_calendar_event_tracking_oms_picker_need_pay_info1_subtitle), null, null)
                    )
                }

                // OK button with a fixed verification message in info4.
                TrackingType.OMS_PICKER_PAYMENT_VERIFICATION -> {
                    CalendarEventDetailsStateUiContentTracking(
                        type = CalendarEventEventUiStateType.TRACKING_OMS_PICKER_PAYMENT_VERIFICATION,
                        icon = R.drawable.calendar_event_tracking_running_postman,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = null,
                        time = getDateAndTime(),
                        subtitle = null,
                        title = stringProvider.getExpandedTemplate(
                            R.string.feature_calendar_event_tracking_oms_picker_payment_verification_title,
                            tracking.barcode ?: ""
                        ),
                        titleMaxLines = 3,
                        subtitleMaxLines = 0,
                        actionButton1Title = stringProvider.getString(
                            R.string.feature_calendar_event_tracking_oms_postman_preparing_for_delivery_button_title
                        ),
                        actionButton1Action = ActionButtonType.OK,
                        actionButton2Title = null,
                        actionButton2Action = null,
                        info4 = Info(stringProvider.getString(R.string.feature_calendar_event_tracking_oms_picker_payment_verification_info1_subtitle), null, null)
                    )
                }

                // Same rows, title and OK button as OMS_POSTMAN_PREPARING_FOR_DELIVERY, but with
                // the running postman icon and its own UI type.
                TrackingType.CURIER_PREPARING_FOR_DELIVERY -> {
                    val title = stringProvider.getExpandedTemplate(
                        R.string.feature_calendar_event_tracking_oms_postman_preparing_for_delivery_title,
                        tracking.barcode ?: ""
                    )
                    val deliveryDate = formatDeliveryDate(tracking.startDate)
                    val postmanPreparingForDeliveryInfo1Subtitle = stringProvider.getFormattedString(
                        R.string.feature_calendar_event_tracking_oms_postman_preparing_for_delivery_info1_subtitle,
                        deliveryDate ?: "",
                        tracking.deliveryInterval ?: ""
                    )
                    val paymentAmountSubtitle = buildCashPaymentSubtitle(tracking.paymentAmount, tracking)
                    val deliveryInfo = deliveryDate?.let {
                        Info(
                            title = stringProvider.getString(
                                R.string.feature_calendar_event_tracking_oms_postman_preparing_for_delivery_info1_title
                            ),
                            subtitle = postmanPreparingForDeliveryInfo1Subtitle,
                            icon = null
                        )
                    }
                    val paymentInfo = paymentAmountSubtitle?.let {
                        Info(
                            title = stringProvider.getString(
                                R.string.feature_calendar_event_tracking_oms_postman_preparing_for_delivery_info2_title
                            ),
                            subtitle = paymentAmountSubtitle,
                            icon = null
                        )
                    }
                    val emptyInfo = if (deliveryInfo == null && paymentInfo == null) {
                        Info(
                            title = stringProvider.getString(R.string.feature_calendar_event_tracking_empty_infos_title),
                            subtitle = null,
                            icon = null
                        )
                    } else null
                    CalendarEventDetailsStateUiContentTracking(
                        type = CalendarEventEventUiStateType.TRACKING_CURIER_PREPARING_FOR_DELIVERY,
                        icon = R.drawable.calendar_event_tracking_running_postman,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = null,
                        time = getDateAndTime(),
                        subtitle = null,
                        title = title,
                        titleMaxLines = 3,
                        subtitleMaxLines = 0,
                        actionButton1Title = stringProvider.getString(
                            R.string.feature_calendar_event_tracking_oms_postman_preparing_for_delivery_button_title
                        ),
                        actionButton1Action = ActionButtonType.OK,
                        actionButton2Title = null,
                        actionButton2Action = null,
                        info2 = deliveryInfo,
                        info3 = paymentInfo,
                        info4 = emptyInfo
                    )
                }

                // Follows the delivery-row pattern but uses its own subtitle resource for the date
                // row, while the row title, payment row and placeholder match the other variants.
                TrackingType.CURIER_WAIT_DELIVERY -> {
                    val title = stringProvider.getExpandedTemplate(
                        R.string.feature_calendar_event_tracking_oms_postman_wait_delivery_title,
                        tracking.barcode ?: ""
                    )
                    val deliveryDate = formatDeliveryDate(tracking.startDate)
                    val postmanPreparingForDeliveryInfo1Subtitle = stringProvider.getFormattedString(
                        R.string.feature_calendar_event_tracking_curier_wait_delivery_info1_subtitle,
                        deliveryDate ?: "",
                        tracking.deliveryInterval ?: ""
                    )
                    val paymentAmountSubtitle = buildCashPaymentSubtitle(tracking.paymentAmount, tracking)
                    val deliveryInfo = deliveryDate?.let {
                        Info(
                            title = stringProvider.getString(
                                R.string.feature_calendar_event_tracking_oms_postman_preparing_for_delivery_info1_title
                            ),
                            subtitle = postmanPreparingForDeliveryInfo1Subtitle,
                            icon = null
                        )
                    }
                    val paymentInfo = paymentAmountSubtitle?.let {
                        Info(
                            title = stringProvider.getString(
                                R.string.feature_calendar_event_tracking_oms_postman_preparing_for_delivery_info2_title
                            ),
                            subtitle = paymentAmountSubtitle,
                            icon = null
                        )
                    }
                    val emptyInfo = if (deliveryInfo == null && paymentInfo == null) {
                        Info(
                            title = stringProvider.getString(R.string.feature_calendar_event_tracking_empty_infos_title),
                            subtitle = null,
                            icon = null
                        )
                    } else null
                    CalendarEventDetailsStateUiContentTracking(
                        type = CalendarEventEventUiStateType.TRACKING_CURIER_WAIT_DELIVERY,
                        icon = R.drawable.calendar_event_tracking_running_postman,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = null,
                        time = getDateAndTime(),
                        subtitle = null,
                        title = title,
                        titleMaxLines = 3,
                        subtitleMaxLines = 0,
                        actionButton1Title = stringProvider.getString(
                            R.string.feature_calendar_event_tracking_oms_postman_preparing_for_delivery_button_title
                        ),
                        actionButton1Action = ActionButtonType.OK,
                        actionButton2Title = null,
                        actionButton2Action = null,
                        info2 = deliveryInfo,
                        info3 = paymentInfo,
                        info4 = emptyInfo
                    )
                }

                // Delivery-row pattern with the wait-delivery title, the running postman icon and
                // an OK button.
                TrackingType.POSTMAN_WAIT_DELIVERY -> {
                    val title = stringProvider.getExpandedTemplate(
                        R.string.feature_calendar_event_tracking_oms_postman_wait_delivery_title,
                        tracking.barcode ?: ""
                    )
                    val deliveryDate = formatDeliveryDate(tracking.startDate)
                    val postmanPreparingForDeliveryInfo1Subtitle = stringProvider.getFormattedString(
                        R.string.feature_calendar_event_tracking_oms_postman_preparing_for_delivery_info1_subtitle,
                        deliveryDate ?: "",
                        tracking.deliveryInterval ?: ""
                    )
                    val paymentAmountSubtitle = buildCashPaymentSubtitle(tracking.paymentAmount, tracking)
                    val deliveryInfo = deliveryDate?.let {
                        Info(
                            title = stringProvider.getString(
                                R.string.feature_calendar_event_tracking_oms_postman_preparing_for_delivery_info1_title
                            ),
                            subtitle = postmanPreparingForDeliveryInfo1Subtitle,
                            icon = null
                        )
                    }
                    val paymentInfo = paymentAmountSubtitle?.let {
                        Info(
                            title = stringProvider.getString(
                                R.string.feature_calendar_event_tracking_oms_postman_preparing_for_delivery_info2_title
                            ),
                            subtitle = paymentAmountSubtitle,
                            icon = null
                        )
                    }
                    val emptyInfo = if (deliveryInfo == null && paymentInfo == null) {
                        Info(
                            title = stringProvider.getString(R.string.feature_calendar_event_tracking_empty_infos_title),
                            subtitle = null,
                            icon = null
                        )
                    } else null
                    CalendarEventDetailsStateUiContentTracking(
                        type = CalendarEventEventUiStateType.TRACKING_POSTMAN_WAIT_DELIVERY,
                        icon = R.drawable.calendar_event_tracking_running_postman,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = null,
                        time = getDateAndTime(),
                        subtitle = null,
                        title = title,
                        titleMaxLines = 3,
                        subtitleMaxLines = 0,
                        actionButton1Title = stringProvider.getString(
                            R.string.feature_calendar_event_tracking_oms_postman_preparing_for_delivery_button_title
                        ),
                        actionButton1Action = ActionButtonType.OK,
                        actionButton2Title = null,
                        actionButton2Action = null,
                        info2 = deliveryInfo,
                        info3 = paymentInfo,
                        info4 = emptyInfo
                    )
                }

                // Unlike OMS_POSTMAN_PAY_DELIVERY, the button is POSTAL, so a tap emits
                // resolveBookingLink() through bookingCommand and logs a booking click. The title
                // reuses the wait-delivery resource.
                TrackingType.POSTMAN_PAY_DELIVERY -> {
                    CalendarEventDetailsStateUiContentTracking(
                        type = CalendarEventEventUiStateType.TRACKING_POSTMAN_PAY_DELIVERY,
                        icon = R.drawable.calendar_event_tracking_postman,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = null,
                        time = getDateAndTime(),
                        subtitle = null,
                        title = stringProvider.getExpandedTemplate(
                            R.string.feature_calendar_event_tracking_oms_postman_wait_delivery_title,
                            tracking.barcode ?: ""
                        ),
                        titleMaxLines = 3,
                        subtitleMaxLines = 0,
                        actionButton1Title = stringProvider.getString(
                            R.string.feature_home_calendar_event_tracking_postman_pay_delivery_button_title_1
                        ),
                        actionButton1Action = ActionButtonType.POSTAL,
                        actionButton2Title = null,
                        actionButton2Action = null,
                        info4 = Info(
                            title = stringProvider.getString(
                                R.string.feature_calendar_event_tracking_postman_pay_delivery_info1_subtitle
                            ),
                            subtitle = null,
                            icon = null
                        )
                    )
                }

                // Delivery-row pattern with the hyper-partner preparing title and the POSTAL
                // button, so this layout leads to booking rather than to OK.
                TrackingType.POSTMAN_PREPARING_FOR_DELIVERY -> {
                    val title = stringProvider.getExpandedTemplate(
                        R.string.feature_calendar_event_tracking_hyper_partner_preparing_for_delivery_title,
                        tracking.barcode ?: ""
                    )
                    val deliveryDate = formatDeliveryDate(tracking.startDate)
                    val postmanPreparingForDeliveryInfo1Subtitle = stringProvider.getFormattedString(
                        R.string.feature_calendar_event_tracking_oms_postman_preparing_for_delivery_info1_subtitle,
                        deliveryDate ?: "",
                        tracking.deliveryInterval ?: ""
                    )
                    val paymentAmountSubtitle = buildCashPaymentSubtitle(tracking.paymentAmount, tracking)
                    val deliveryInfo = deliveryDate?.let {
                        Info(
                            title = stringProvider.getString(
                                R.string.feature_calendar_event_tracking_oms_postman_preparing_for_delivery_info1_title
                            ),
                            subtitle = postmanPreparingForDeliveryInfo1Subtitle,
                            icon = null
                        )
                    }
                    val paymentInfo = paymentAmountSubtitle?.let {
                        Info(
                            title = stringProvider.getString(
                                R.string.feature_calendar_event_tracking_oms_postman_preparing_for_delivery_info2_title
                            ),
                            subtitle = paymentAmountSubtitle,
                            icon = null
                        )
                    }
                    val emptyInfo = if (deliveryInfo == null && paymentInfo == null) {
                        Info(
                            title = stringProvider.getString(R.string.feature_calendar_event_tracking_empty_infos_title),
                            subtitle = null,
                            icon = null
                        )
                    } else null
                    CalendarEventDetailsStateUiContentTracking(
                        type = CalendarEventEventUiStateType.TRACKING_POSTMAN_PREPARING_FOR_DELIVERY,
                        icon = R.drawable.calendar_event_tracking_postman,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = null,
                        time = getDateAndTime(),
                        subtitle = null,
                        title = title,
                        titleMaxLines = 3,
                        subtitleMaxLines = 0,
                        actionButton1Title = stringProvider.getString(
                            R.string.feature_home_calendar_event_tracking_postman_pay_delivery_button_title_1
                        ),
                        actionButton1Action = ActionButtonType.POSTAL,
                        actionButton2Title = null,
                        actionButton2Action = null,
                        info2 = deliveryInfo,
                        info3 = paymentInfo,
                        info4 = emptyInfo
                    )
                }

                // OK button, running postman icon and a fixed verification message.
                TrackingType.POSTMAN_PAYMENT_VERIFICATION -> {
                    CalendarEventDetailsStateUiContentTracking(
                        type = CalendarEventEventUiStateType.TRACKING_POSTMAN_PAYMENT_VERIFICATION,
                        icon = R.drawable.calendar_event_tracking_running_postman,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = null,
                        time = getDateAndTime(),
                        subtitle = null,
                        title = stringProvider.getExpandedTemplate(
                            R.string.feature_calendar_event_tracking_oms_postman_payment_verification_title,
                            tracking.barcode ?: ""
                        ),
                        titleMaxLines = 3,
                        subtitleMaxLines = 0,
                        actionButton1Title = stringProvider.getString(
                            R.string.feature_calendar_event_tracking_oms_postman_preparing_for_delivery_button_title
                        ),
                        actionButton1Action = ActionButtonType.OK,
                        actionButton2Title = null,
                        actionButton2Action = null,
                        info4 = Info(
                            title = stringProvider.getString(
                                R.string.feature_calendar_event_tracking_postman_payment_verification_info1_subtitle
                            ),
                            subtitle = null,
                            icon = null
                        )
                    )
                }

                // Parcel has arrived. This is the only layout with two buttons, with info rows
                // hidden through isDisplay, and with a decision based on the booking lookup.
                TrackingType.ARRIVED -> {
                    // storeUntil is formatted with the pattern "d MMMM yyyy" (day, full month
                    // name, four-digit year); a null storeUntil gives an empty string.
                    val storeUntilInfo = tracking.storeUntil?.let {
                        DateTimeUtils.formatDate(it, "d MMMM yyyy").orEmpty()
                    }.orEmpty()
                    // Built even when storeUntil is null; info3 is then hidden through isDisplay,
                    // so the formatted text with an empty date is not shown.
                    val offerTitle = stringProvider.getFormattedString(
                        R.string.feature_home_calendar_event_abox_rent_prolongation_offer_subtitle,
                        storeUntilInfo
                    )
                    // The courier button text exists only when a courier is available; null means
                    // button 1 has no title.
                    val actionButtonText =
                        if (tracking.isCourierAvailable) stringProvider.getString(R.string.feature_calendar_event_tracking_button_1)
                        else null
                    // Booking is offered only while the parcel is still stored and no booking exists yet
                    val postalActionButtonText =
                        if (tracking.storeUntil?.after(Date((timeProvider.timeMillis))) == true
                            && booking.getOrNull() == null
                            && tracking.isRecipient
                        ) stringProvider.getString(R.string.feature_calendar_event_tracking_button_2)
                        else null
                    // Button types follow the two texts. Courier available and booking allowed:
                    // button 1 is COURIER and button 2 is POSTAL. Courier only: button 1 is
                    // COURIER and button 2 has a null type. Booking only: button 1 has a null
                    // title and type, and button 2 is POSTAL. Neither: both types are OK with null
                    // titles. info1 and info2 carry a copy icon, info2 is hidden without an
                    // address, and info3 is hidden without storeUntil.
                    CalendarEventDetailsStateUiContentTracking(
                        type = CalendarEventEventUiStateType.TRACKING_ARRIVED,
                        icon = R.drawable.calendar_event_package,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = R.drawable.calendar_event_icon_badge_accepted,
                        time = getDateAndTime(),
                        subtitle = null,
                        title = stringProvider.getExpandedTemplate(
                            R.string.feature_calendar_event_tracking_title,
                            tracking.title ?: stringProvider.getString(R.string.feature_calendar_event_tracking_title_title),
                            tracking.postOffice ?: ""
                        ),
                        titleMaxLines = 3,
                        subtitleMaxLines = 0,
                        actionButton1Title = actionButtonText,
                        actionButton1Action =
                        if (actionButtonText == null && postalActionButtonText == null) ActionButtonType.OK
                        else if (actionButtonText != null) ActionButtonType.COURIER
                        else null,
                        actionButton2Title = postalActionButtonText,
                        actionButton2Action =
                        if (actionButtonText == null && postalActionButtonText == null) ActionButtonType.OK
                        else if (postalActionButtonText != null) ActionButtonType.POSTAL
                        else null,
                        info1 = Info(
                            title = stringProvider.getString(R.string.feature_calendar_event_tracking_info_1),
                            subtitle = stringProvider.getExpandedTemplate(
                                R.string.feature_calendar_event_tracking_info_1_subtitle,
                                tracking.barcode ?: ""
                            ),
                            icon = R.drawable.ic24_action_copy
                        ),
                        info2 = Info(
                            title = stringProvider.getString(R.string.feature_calendar_event_tracking_info_2),
                            subtitle = tracking.address ?: "",
                            isDisplay = tracking.address != null,
                            icon = R.drawable.ic24_action_copy
                        ),
                        info3 = Info(
                            title = stringProvider.getString(R.string.feature_calendar_event_tracking_info_3),
                            subtitle = offerTitle,
                            icon = null,
                            isDisplay = tracking.storeUntil != null,
                        )
                    )
                }
            }
        }
    }

    /**
     * Creation time of the event as hours and minutes in 24-hour form, such as 09:05. Every layout
     * shows it.
     */
    private fun getDateAndTime(): String {
        return DateTimeUtils.formatDate(calendarEvent.creationDate, "HH:mm")
    }

    /**
     * Returns null unless both conditions hold. Example: paymentAmount "350" with CASH gives the
     * info2 payment subtitle formatted with "350". The same amount with another payment type, or a
     * null amount, gives null, which removes the payment row. The amount string is passed through
     * unchanged.
     */
    private fun buildCashPaymentSubtitle(paymentAmount: String?, tracking: TrackingDetails): String? {
        // No amount means no payment row, whatever the payment type.
        if (paymentAmount == null) return null
        // Only cash on delivery is shown; any other payment type returns null even with an amount.
        if (tracking.paymentType != TrackingDetails.PaymentType.CASH) return null

        return stringProvider.getFormattedString(
            R.string.feature_calendar_event_tracking_oms_postman_preparing_for_delivery_info2_subtitle,
            paymentAmount
        )
    }

    /**
     * Null in gives null out, which callers use to skip the delivery row.
     */
    private fun formatDeliveryDate(date: LocalDate?): String? {
        return date?.let {
            when {
                // daysUntil of 0 gives the "today" string and 1 gives the "tomorrow" string. Any
                // other value, including a negative one for a past date, falls to the "d MMMM"
                // pattern (day and full month name). daysUntil is evaluated up to twice.
                DateTimeUtils.daysUntil(date) == 0 -> stringProvider.getString(R.string.today)
                DateTimeUtils.daysUntil(date) == 1 -> stringProvider.getString(R.string.tomorrow)
                else -> DateTimeUtils.formatLocal(date, "d MMMM")
            }
        }
    }

    /**
     * Analytics side of the taps. Each action gets its own throttled subscription, separate from
     * the command subscriptions, so one tap reaches both the view and analytics. Each subscription
     * is registered through untilDestroy. The primary and secondary text actions have no analytics
     * event.
     */
    private fun bindActions() {
        // OK taps, whether from button 1 or button 2 of a layout.
        okAction.observable
            .throttleClicks()
            .untilDestroy { logOkClick() }
        // Branch number link taps; POSTAL button taps are logged separately below.
        branchNumberAction.observable
            .throttleClicks()
            .untilDestroy { logBranchNumberClick() }
        // Track number link taps only; COURIER buttons have their own event.
        trackNumberAction.observable
            .throttleClicks()
            .untilDestroy { logTrackNumberClick() }
        // Every COURIER button tap, from any tracking type that uses one.
        courierAction.observable
            .throttleClicks()
            .untilDestroy { logCourierClick() }
        // Every POSTAL button tap, logged as a booking click.
        postalAction.observable
            .throttleClicks()
            .untilDestroy { logBookingClick() }
    }

    /**
     * Runs the base creation step first, then registers the analytics subscriptions.
     */
    override fun performCreate() {
        super.performCreate()
        bindActions()
    }
}
