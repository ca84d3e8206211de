/*
 * Presents the home screen's calendar-event section. A refresh signal, gated by the calendar
 * settings, loads the first five events, and each event becomes a card description with texts,
 * resource ids and a button kind, followed by one trailing show-all entry. The settings state is
 * shared: the refresh gate reads it, and so does the delay before shown events are marked as
 * viewed. Card and button taps are routed by card type and button kind into commands for details,
 * tracking, bonuses or an action link, while separate subscriptions report the same taps to
 * analytics. performCreate fires the first refresh, so that load runs only if enabled settings are
 * already held at that moment.
 */
package com.norroria.welreza.client.android.ui.home

import com.norroria.welreza.client.android.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.jvm.optionals.getOrNull
import me.soldavio.rxpm.SugaredPresentationModel
import org.joda.time.LocalDate
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.repository.CalendarEventRepository
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.android.utils.DateTimeUtils
import ru.welreza.android.utils.extensions.formatCurrency
import ru.welreza.android.utils.extensions.formatNumber
import ru.welreza.android.utils.extensions.toIntOrDefault
import ru.welreza.core.rx.throttleUi
import ru.welreza.entities.NetworkData
import ru.welreza.entities.events.calendar.CalendarEvent
import ru.welreza.entities.events.calendar.CalendarEventType
import ru.welreza.entities.settings.Settings

/**
 * stringProvider supplies every visible text, analyticLocation is the first argument of each
 * analytics report, and calendarEventRepository both loads events and stores viewed ids.
 * settingsRepository and onRefreshObservable are plain constructor parameters, not properties, so
 * they are read only while the property initialisers run. Those initialisers execute top to
 * bottom, and each stream below refers only to states declared above it, so moving a declaration
 * upward past one it reads would break construction.
 */
internal class CalendarEventSectionPm(
    private val analyticsManager: AnalyticsManager,
    private val stringProvider: StringProvider,
    private val analyticLocation: String,
    private val calendarEventRepository: CalendarEventRepository,
    settingsRepository: SettingsRepository,
    onRefreshObservable: Observable<Unit>
) : SugaredPresentationModel() {

    /**
     * Maps a first action's name to its fixed button label, built once at construction from four
     * string resources. The abox branches consult it after their own priced-label check, so in a
     * branch that tests TO_PAY or TO_EXTEND first, that name never reaches this map there. A name
     * missing from the map, including null, makes containsKey return false and sends the branch on
     * to its next case.
     */
    private val actionTitles =
        mapOf(
            CalendarEvent.AboxDetails.ActionType.TO_PAY to stringProvider.getString(R.string.feature_home_calendar_event_action_button_to_pay),
            CalendarEvent.AboxDetails.ActionType.TO_EXTEND to stringProvider.getString(R.string.feature_home_calendar_event_action_button_to_extend),
            CalendarEvent.AboxDetails.ActionType.APPROVE to stringProvider.getString(R.string.feature_home_calendar_event_action_button_approve),
            CalendarEvent.AboxDetails.ActionType.MORE_DETAILED to stringProvider.getString(R.string.feature_home_calendar_event_action_button_more_detailed)
        )

    /**
     * Built from onRefreshObservable with toAction; performCreate also pushes a Unit into it
     * directly, and eventsState listens to its observable, so every accepted push starts a load.
     */
    private val refreshAction = onRefreshObservable.toAction()

    /**
     * Holds the latest calendar settings wrapped in Optional, because RxJava 2 streams cannot
     * carry null and eventsCalendarSettings may be absent. Until the fetch emits, valueOrNull is
     * null. Readers then treat settings as missing: the refresh gate rejects, and the
     * mark-as-viewed delay falls back to 3 seconds.
     */
    private val settingsState = settingsRepository.fetchSettings().toObservable().toState {
        optionalCalendarSettings(it)
    }

    /**
     * Each refresh is checked against the current settings, starts a first-page load, and the
     * result is trimmed to five items before it is stored. A refresh arriving while settings are
     * absent or disabled is dropped, not deferred. A later settings emission does not start a load
     * by itself; only the next refresh does.
     */
    private val eventsState = refreshAction.observable
        .filter { isCalendarEnabled() }
        .switchMap { loadFirstPage() }
        .map { takeFirstFive(it) }
        .toState {
            // The identity mapping stores every NetworkData as it comes, including emissions whose
            // data is null; eventItemsState filters those out afterwards.
            passThrough(it)
        }

    /**
     * Reads the settings state synchronously at the moment a refresh arrives. Every missing level
     * yields false: no settings emission yet, an empty Optional because eventsCalendarSettings was
     * null, or isEnabled not true. Only an exact true passes the == true comparison.
     */
    private fun isCalendarEnabled(): Boolean {
        val settings = settingsState.valueOrNull?.getOrNull()
        return settings?.isEnabled == true
    }

    /**
     * Public read access for the view. The list it emits is rendered in order, and when the
     * show-all entry is present it is always last.
     */
    fun getEventItemsState(): State<List<CalendarEventUiState>> = eventItemsState
    /**
     * Builds the rendered list from each stored NetworkData that carries data. Emissions with null
     * data are filtered out whatever their status, so the state keeps the previous list instead of
     * clearing it. A non-null but empty list does pass and yields an empty result, which also
     * removes the show-all entry.
     */
    private val eventItemsState: State<List<CalendarEventUiState>> =
        eventsState.observable
            .filter { it.data != null }
            .toState { eventsNetworkData ->
            mutableListOf<CalendarEventUiState>().apply {
                // The non-null assertion rests on the filter above. Events are visited in
                // repository order, and each one either adds exactly one card or is skipped
                // through return@forEach. That return leaves the lambda for the current event only
                // and moves on to the next. An event without a calendarEventType is skipped before
                // any resource lookup.
                eventsNetworkData.data!!.forEach { event ->
                    val type = event.calendarEventType ?: return@forEach
                    // Unviewed events get the highlighted new-event background and viewed ones the
                    // plain card background. hideEventsAction stores viewed ids, and the plain
                    // background appears once a refreshed event arrives with isViewed true.
                    val cardBackgroundRes = if (event.isViewed) {
                        R.drawable.bg_item_calendar_event
                    } else {
                        R.drawable.bg_item_event_new
                    }
                    // This when has no else and its value is assigned, so Kotlin requires it to
                    // cover every CalendarEventType constant; adding a constant to that enum stops
                    // compilation until a branch is written. The nested bonus and tracking whens
                    // also yield the card and follow the same rule. The abox when is the
                    // exception, because it has an else.
                    val calendarEventUiState = when (type) {
                        // Booking card: titled with the postal address and postal code (each empty
                        // when null), subtitled with the booking moment and window, and always
                        // given a DETAILS button, so a tap opens details.
                        CalendarEventType.BOOKING -> {
                            // An event typed as booking but lacking bookingDetails is skipped
                            // rather than shown with empty fields.
                            val bookingDetails = event.bookingDetails ?: return@forEach
                            // With a bookingTime, the subtitle combines weekday, day and month,
                            // and time with the window. Without one, a separate resource receives
                            // only the window. A null window becomes an empty string in both
                            // forms, so each template still gets every argument.
                            val subtitle =
                                bookingDetails.bookingTime?.let { bookingTime ->
                                    val weekDayString = DateTimeUtils.formatDate(bookingTime, "E")
                                    // Under the usual date-pattern letters, 'E' gives the
                                    // abbreviated weekday and 'd MMMM' the day without a leading
                                    // zero plus the full month name. For example, 3 March gives 3
                                    // followed by the month's full name.
                                    val monthDayString =
                                        DateTimeUtils.formatDate(bookingTime, "d MMMM")
                                    // 'H:mm' is a 24-hour time with no leading zero on the hour,
                                    // so 9:05 stays 9:05 and 21:05 stays 21:05.
                                    val hourMinuteString =
                                        DateTimeUtils.formatDate(bookingTime, "H:mm")
                                    // The four values are passed as weekday, day and month, time,
                                    // then window; reordering them changes which placeholder of
                                    // the resource receives which value.
                                    stringProvider.getFormattedString(
                                        R.string.feature_home_calendar_event_booking_subtitle,
                                        weekDayString,
                                        monthDayString,
                                        hourMinuteString,
                                        bookingDetails.window?.toString().orEmpty(),
                                    )
                                } ?: stringProvider.getFormattedString(
                                    R.string.feature_home_calendar_event_booking_subtitle_wrong_date,
                                    bookingDetails.window?.toString().orEmpty(),
                                )

                            // Booking cards use the post-office icon on the neutral background, no
                            // badge, up to two title lines and one subtitle line.
                            CalendarEventEventUiState(
                                id = event.eventId,
                                cardBackground = cardBackgroundRes,
                                icon = R.drawable.calendar_event_post_office,
                                iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                                iconBadge = null,
                                titleColor = R.color.grayscale_carbon,
                                hasBonusesSignInSubtitle = false,
                                title = stringProvider.getFormattedString(
                                    R.string.feature_home_calendar_event_booking_title,
                                    bookingDetails.postalAddress.orEmpty(),
                                    bookingDetails.postalCode.orEmpty(),
                                ),
                                titleMaxLines = 2,
                                subtitleMaxLines = 1,
                                subtitle = subtitle,
                                actionButtonTitle = stringProvider.getString(
                                    R.string.feature_home_calendar_event_booking_action_button_title,
                                ),
                                type = CalendarEventEventUiStateType.BOOKING,
                                buttonType = ButtonType.DETAILS,
                                rawEvent = event,
                            )
                        }

                        // Bonus events need both bonusDetails and its type; if either is missing,
                        // the event is skipped.
                        CalendarEventType.BONUS -> {
                            val bonusDetails = event.bonusDetails ?: return@forEach
                            val bonusType = bonusDetails.type ?: return@forEach
                            // This when lists the BonusType constants without else and its value
                            // is the card, so it must stay exhaustive like the outer one.
                            when (bonusType) {
                                // Increased-bonus card: a fixed title, the barcode as subtitle
                                // (still null when barcode is null) and a DETAILS button.
                                CalendarEvent.BonusDetails.BonusType.INCREASED -> {
                                    CalendarEventEventUiState(
                                        id = event.eventId,
                                        cardBackground = cardBackgroundRes,
                                        icon = R.drawable.calendar_event_package,
                                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                                        iconBadge = null,
                                        titleColor = R.color.grayscale_carbon,
                                        hasBonusesSignInSubtitle = false,
                                        title = stringProvider.getString(
                                            R.string.feature_home_calendar_event_bonuses_increase_title,
                                        ),
                                        titleMaxLines = 2,
                                        subtitleMaxLines = 1,
                                        subtitle = bonusDetails.barcode,
                                        actionButtonTitle = stringProvider.getString(
                                            R.string.feature_home_calendar_event_bonuses_increase_action_button_title,
                                        ),
                                        type = CalendarEventEventUiStateType.BONUS_INCREASED,
                                        buttonType = ButtonType.DETAILS,
                                        rawEvent = event,
                                    )
                                }

                                // Decreased-bonus card: the only card built with
                                // hasBonusesSignInSubtitle true. Its title embeds the barcode,
                                // which is an empty string when absent. The subtitle is the
                                // formatted amount, which is empty when bonusAmount is null.
                                CalendarEvent.BonusDetails.BonusType.DECREASED -> {
                                    CalendarEventEventUiState(
                                        id = event.eventId,
                                        cardBackground = cardBackgroundRes,
                                        icon = R.drawable.calendar_event_package,
                                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                                        iconBadge = null,
                                        titleColor = R.color.grayscale_carbon,
                                        hasBonusesSignInSubtitle = true,
                                        title = stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_bonuses_decrease_title,
                                            bonusDetails.barcode.orEmpty(),
                                        ),
                                        titleMaxLines = 2,
                                        subtitleMaxLines = 1,
                                        subtitle = bonusDetails.bonusAmount?.let {
                                            // formatNumber gets the same two arguments as in the
                                            // burned-bonus branch, so both cards render amounts
                                            // alike.
                                            it.formatNumber(
                                                2,
                                                3
                                            )
                                        }.orEmpty(),
                                        actionButtonTitle = stringProvider.getString(
                                            R.string.feature_home_calendar_event_bonuses_decrease_action_button_title,
                                        ),
                                        type = CalendarEventEventUiStateType.BONUS_DECREASED,
                                        buttonType = ButtonType.DETAILS,
                                        rawEvent = event,
                                    )
                                }

                                // Burned-bonus card switches form by comparing the burn date with
                                // the current moment. A burnDate of tomorrow gives withoutDateForm
                                // true: plural title form 1, subtitle form 1 with the date, and an
                                // ACTION button that opens bonuses. A burnDate of yesterday, or
                                // exactly now given the <= comparison, gives false: title form 2,
                                // the bare date as subtitle and a DETAILS button. A null burnDate
                                // also gives true, but its subtitle becomes empty.
                                CalendarEvent.BonusDetails.BonusType.BURNED -> {
                                    val burnDate = bonusDetails.burnDate
                                    // True while the burn date has not come yet (or is unknown)
                                    val withoutDateForm = !(burnDate != null && burnDate <= Date())
                                    // toIntOrDefault turns the amount into the plural quantity. A
                                    // null amount leaves this null, and the quantity below falls
                                    // back to 0; the displayed text comes separately from
                                    // bonusAmountFormatted.
                                    val bonusAmount = bonusDetails.bonusAmount?.toIntOrDefault()
                                    val bonusAmountFormatted =
                                        bonusDetails.bonusAmount?.let { it.formatNumber(2, 3) }
                                            .orEmpty()
                                    // getFormattedQuantityString gets the integer quantity to
                                    // choose the plural form and the formatted amount as text. The
                                    // grammatical form and the printed number therefore come from
                                    // two different conversions of the same amount.
                                    val title =
                                        if (withoutDateForm) stringProvider.getFormattedQuantityString(
                                            R.plurals.feature_home_calendar_event_bonuses_burned_title_1,
                                            bonusAmount ?: 0,
                                            bonusAmountFormatted
                                        ) else stringProvider.getFormattedQuantityString(
                                            R.plurals.feature_home_calendar_event_bonuses_burned_title_2,
                                            bonusAmount ?: 0,
                                            bonusAmountFormatted
                                        )
                                    // Only the future-or-unknown form wraps the date in subtitle
                                    // resource 1; the past form shows the formatted date alone.
                                    // Both collapse to an empty string when burnDate is null, but
                                    // only the first form can reach that case, since the past form
                                    // requires a date.
                                    val subtitle =
                                        if (withoutDateForm) burnDate?.let { date ->
                                            stringProvider.getFormattedString(
                                                R.string.feature_home_calendar_event_bonuses_burned_subtitle_1,
                                                DateTimeUtils.formatDate(date, "d MMMM"),
                                            )
                                        }.orEmpty() else burnDate?.let { DateTimeUtils.formatDate(it, "d MMMM") }
                                            .orEmpty()
                                    // The label and button kind are chosen together as a Pair so
                                    // they cannot disagree. subscribeCardActions later sends
                                    // ACTION to the bonuses command and DETAILS to details.
                                    val actionButtonTitle =
                                        if (withoutDateForm) stringProvider.getString(
                                            R.string.feature_home_calendar_event_bonuses_burned_action_button_title_1,
                                        ) to ButtonType.ACTION else stringProvider.getString(
                                            R.string.feature_home_calendar_event_bonuses_burned_action_button_title_2,
                                        ) to ButtonType.DETAILS
                                    // Burned cards use a logo icon and icon background of their
                                    // own, unlike the other two bonus cards, which share the
                                    // package icon.
                                    CalendarEventEventUiState(
                                        id = event.eventId,
                                        cardBackground = cardBackgroundRes,
                                        icon = R.drawable.ic24_logo_pochta_bonus__ramp_,
                                        iconBackground = R.drawable.bg_item_calendar_event_image_common_cellulose,
                                        iconBadge = null,
                                        titleColor = R.color.grayscale_carbon,
                                        hasBonusesSignInSubtitle = false,
                                        title = title,
                                        titleMaxLines = 2,
                                        subtitleMaxLines = 1,
                                        subtitle = subtitle,
                                        actionButtonTitle = actionButtonTitle.first,
                                        type = CalendarEventEventUiStateType.BONUS_BURNED,
                                        buttonType = actionButtonTitle.second,
                                        rawEvent = event,
                                    )
                                }
                            }
                        }

                        // Tracking events need trackingDetails and its type. Every tracking card
                        // is created with type TRACKING, whatever the tracking type. The tap
                        // router therefore treats them alike and chooses between tracking and
                        // details by button kind and barcode alone.
                        CalendarEventType.TRACKING -> {
                            val trackingDetails = event.trackingDetails ?: return@forEach
                            val trackingType = trackingDetails.type ?: return@forEach
                            // Exhaustive over TrackingType without else, like the outer when; a
                            // new tracking type needs a branch here before the code compiles.
                            when (trackingType) {
                                // Arrived parcel: a fixed title in a colour no other tracking card
                                // uses, the accepted badge, and the address as subtitle on up to
                                // two lines, with a single title line.
                                CalendarEvent.TrackingDetails.TrackingType.ARRIVED -> {
                                    val deliveryDeadline = trackingDetails.storeUntil
                                    val currentDate = Date()
                                    // && binds tighter than ||, so this reads: (deadline known and
                                    // passed) or courier unavailable. storeUntil yesterday with a
                                    // courier available gives label 2 and DETAILS. storeUntil next
                                    // week with isCourierAvailable false also gives DETAILS.
                                    // storeUntil null with a courier available gives label 1 and
                                    // ACTION, which opens tracking when a barcode exists.
                                    val actionButtonTitle =
                                        if (deliveryDeadline != null && deliveryDeadline <= currentDate || !trackingDetails.isCourierAvailable) {
                                            stringProvider.getString(
                                                R.string.feature_home_calendar_event_tracking_action_button_title_2,
                                            ) to ButtonType.DETAILS
                                        } else {
                                            stringProvider.getString(
                                                R.string.feature_home_calendar_event_tracking_action_button_title_1,
                                            ) to ButtonType.ACTION
                                        }
                                    // The address subtitle stays null when address is null;
                                    // titleMaxLines 1 and subtitleMaxLines 2 give more room to the
                                    // address than to the fixed title.
                                    CalendarEventEventUiState(
                                        id = event.eventId,
                                        cardBackground = cardBackgroundRes,
                                        icon = R.drawable.calendar_event_package,
                                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                                        iconBadge = R.drawable.calendar_event_icon_badge_accepted,
                                        titleColor = R.color.common_jardin,
                                        hasBonusesSignInSubtitle = false,
                                        title = stringProvider.getString(R.string.feature_home_calendar_event_tracking_title),
                                        titleMaxLines = 1,
                                        subtitleMaxLines = 2,
                                        subtitle = trackingDetails.address,
                                        actionButtonTitle = actionButtonTitle.first,
                                        type = CalendarEventEventUiStateType.TRACKING,
                                        buttonType = actionButtonTitle.second,
                                        rawEvent = event,
                                    )
                                }

                                // Postman preparing delivery: the title embeds the barcode, there
                                // is no subtitle (subtitleMaxLines 0 goes with the null subtitle),
                                // and the button is DETAILS.
                                CalendarEvent.TrackingDetails.TrackingType.OMS_POSTMAN_PREPARING_FOR_DELIVERY -> {
                                    CalendarEventEventUiState(
                                        id = event.eventId,
                                        cardBackground = cardBackgroundRes,
                                        icon = R.drawable.calendar_event_tracking_postman,
                                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                                        iconBadge = null,
                                        titleColor = R.color.grayscale_carbon,
                                        hasBonusesSignInSubtitle = false,
                                        title = stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_tracking_preparing_for_delivery_title,
                                            trackingDetails.barcode.orEmpty(),
                                        ),
                                        titleMaxLines = 3,
                                        subtitleMaxLines = 0,
                                        subtitle = null,
                                        actionButtonTitle = stringProvider.getString(
                                            R.string.feature_home_calendar_event_tracking_preparing_for_delivery_action_button_title,
                                        ),
                                        type = CalendarEventEventUiStateType.TRACKING,
                                        buttonType = ButtonType.DETAILS,
                                        rawEvent = event,
                                    )
                                }

                                // Waiting for postman delivery: formatDateLabel turns the start
                                // date into today, tomorrow or a day-and-month text, which fills
                                // the subtitle resource. A missing start date inserts an empty
                                // string. Title and subtitle may each use three lines.
                                CalendarEvent.TrackingDetails.TrackingType.OMS_POSTMAN_WAIT_DELIVERY -> {
                                    val startDate = formatDateLabel(event.trackingDetails?.startDate)
                                    CalendarEventEventUiState(
                                        id = event.eventId,
                                        cardBackground = cardBackgroundRes,
                                        icon = R.drawable.calendar_event_tracking_postman,
                                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                                        iconBadge = null,
                                        titleColor = R.color.grayscale_carbon,
                                        hasBonusesSignInSubtitle = false,
                                        title = stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_tracking_wait_delivery_title,
                                            trackingDetails.barcode.orEmpty(),
                                        ),
                                        titleMaxLines = 3,
                                        subtitleMaxLines = 3,
                                        subtitle = stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_tracking_wait_delivery_action_button_title_1,
                                            startDate.orEmpty(),
                                        ),
                                        actionButtonTitle = stringProvider.getString(
                                            R.string.feature_home_calendar_event_tracking_wait_delivery_action_button_title_2,
                                        ),
                                        type = CalendarEventEventUiStateType.TRACKING,
                                        buttonType = ButtonType.DETAILS,
                                        rawEvent = event,
                                    )
                                }

                                // Postman pay-on-delivery: always an ACTION button, so a tap opens
                                // tracking whenever the barcode is present and details otherwise.
                                CalendarEvent.TrackingDetails.TrackingType.OMS_POSTMAN_PAY_DELIVERY -> {
                                    CalendarEventEventUiState(
                                        id = event.eventId,
                                        cardBackground = cardBackgroundRes,
                                        icon = R.drawable.calendar_event_tracking_postman,
                                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                                        iconBadge = null,
                                        titleColor = R.color.grayscale_carbon,
                                        hasBonusesSignInSubtitle = false,
                                        title = stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_tracking_pay_delivery_title,
                                            trackingDetails.barcode.orEmpty(),
                                        ),
                                        titleMaxLines = 3,
                                        subtitleMaxLines = 0,
                                        subtitle = null,
                                        actionButtonTitle = stringProvider.getString(
                                            R.string.feature_home_calendar_event_tracking_pay_delivery_action_button_title_1,
                                        ),
                                        type = CalendarEventEventUiStateType.TRACKING,
                                        buttonType = ButtonType.ACTION,
                                        rawEvent = event,
                                    )
                                }

                                // Postman payment verification in this flow: a barcode title, no
                                // subtitle, and the DETAILS button only.
                                CalendarEvent.TrackingDetails.TrackingType.OMS_POSTMAN_PAYMENT_VERIFICATION -> {
                                    CalendarEventEventUiState(
                                        id = event.eventId,
                                        cardBackground = cardBackgroundRes,
                                        icon = R.drawable.calendar_event_tracking_postman,
                                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                                        iconBadge = null,
                                        titleColor = R.color.grayscale_carbon,
                                        hasBonusesSignInSubtitle = false,
                                        title = stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_tracking_payment_verification_title,
                                            trackingDetails.barcode.orEmpty(),
                                        ),
                                        titleMaxLines = 3,
                                        subtitleMaxLines = 0,
                                        subtitle = null,
                                        actionButtonTitle = stringProvider.getString(
                                            R.string.feature_home_calendar_event_tracking_payment_verification_action_button_title,
                                        ),
                                        type = CalendarEventEventUiStateType.TRACKING,
                                        buttonType = ButtonType.DETAILS,
                                        rawEvent = event,
                                    )
                                }

                                // Partner preparing delivery: the first branch to use the
                                // running-postman icon instead of the postman icon; barcode title,
                                // no subtitle, DETAILS.
                                CalendarEvent.TrackingDetails.TrackingType.HYPER_PARTNER_PREPARING_FOR_DELIVERY -> {
                                    CalendarEventEventUiState(
                                        id = event.eventId,
                                        cardBackground = cardBackgroundRes,
                                        icon = R.drawable.calendar_event_tracking_running_postman,
                                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                                        iconBadge = null,
                                        titleColor = R.color.grayscale_carbon,
                                        hasBonusesSignInSubtitle = false,
                                        title = stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_tracking_hyper_preparing_for_delivery_title,
                                            trackingDetails.barcode.orEmpty(),
                                        ),
                                        titleMaxLines = 3,
                                        subtitleMaxLines = 0,
                                        subtitle = null,
                                        actionButtonTitle = stringProvider.getString(
                                            R.string.feature_home_calendar_event_tracking_hyper_preparing_for_delivery_button_title,
                                        ),
                                        type = CalendarEventEventUiStateType.TRACKING,
                                        buttonType = ButtonType.DETAILS,
                                        rawEvent = event,
                                    )
                                }

                                // Partner pay-on-delivery: ACTION button, so a tap opens tracking
                                // by barcode when one exists.
                                CalendarEvent.TrackingDetails.TrackingType.HYPER_PARTNER_PAY_DELIVERY -> {
                                    CalendarEventEventUiState(
                                        id = event.eventId,
                                        cardBackground = cardBackgroundRes,
                                        icon = R.drawable.calendar_event_tracking_running_postman,
                                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                                        iconBadge = null,
                                        titleColor = R.color.grayscale_carbon,
                                        hasBonusesSignInSubtitle = false,
                                        title = stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_tracking_hyper_pay_delivery_title,
                                            trackingDetails.barcode.orEmpty(),
                                        ),
                                        titleMaxLines = 3,
                                        subtitleMaxLines = 0,
                                        subtitle = null,
                                        actionButtonTitle = stringProvider.getString(
                                            R.string.feature_home_calendar_event_tracking_hyper_pay_delivery_button_title_1,
                                        ),
                                        type = CalendarEventEventUiStateType.TRACKING,
                                        buttonType = ButtonType.ACTION,
                                        rawEvent = event,
                                    )
                                }

                                // Waiting for the partner courier: the same start-date labelling
                                // as the postman wait branch, placed into this branch's own
                                // subtitle resource, with three lines for title and subtitle.
                                CalendarEvent.TrackingDetails.TrackingType.HYPER_PARTNER_WAITING_COURIER -> {
                                    val startDate = formatDateLabel(event.trackingDetails?.startDate)
                                    CalendarEventEventUiState(
                                        id = event.eventId,
                                        cardBackground = cardBackgroundRes,
                                        icon = R.drawable.calendar_event_tracking_running_postman,
                                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                                        iconBadge = null,
                                        titleColor = R.color.grayscale_carbon,
                                        hasBonusesSignInSubtitle = false,
                                        title = stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_tracking_hyper_waiting_courier_title,
                                            trackingDetails.barcode.orEmpty(),
                                        ),
                                        titleMaxLines = 3,
                                        subtitleMaxLines = 3,
                                        subtitle = stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_tracking_hyper_waiting_courier_subtitle,
                                            startDate.orEmpty(),
                                        ),
                                        actionButtonTitle = stringProvider.getString(
                                            R.string.feature_home_calendar_event_tracking_hyper_waiting_courier_button_title,
                                        ),
                                        type = CalendarEventEventUiStateType.TRACKING,
                                        buttonType = ButtonType.DETAILS,
                                        rawEvent = event,
                                    )
                                }

                                // Returning parcel: the only tracking title given two arguments,
                                // the barcode and then the address, each emptied when null; no
                                // subtitle and DETAILS.
                                CalendarEvent.TrackingDetails.TrackingType.HYPER_PARTNER_COURIER_RETURNS_PARCEL -> {
                                    CalendarEventEventUiState(
                                        id = event.eventId,
                                        cardBackground = cardBackgroundRes,
                                        icon = R.drawable.calendar_event_tracking_running_postman,
                                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                                        iconBadge = null,
                                        titleColor = R.color.grayscale_carbon,
                                        hasBonusesSignInSubtitle = false,
                                        title = stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_tracking_hyper_courier_returns_parcel_title,
                                            trackingDetails.barcode.orEmpty(),
                                            trackingDetails.address.orEmpty(),
                                        ),
                                        titleMaxLines = 3,
                                        subtitleMaxLines = 0,
                                        subtitle = null,
                                        actionButtonTitle = stringProvider.getString(
                                            R.string.feature_home_calendar_event_tracking_hyper_courier_returns_parcel_button_title,
                                        ),
                                        type = CalendarEventEventUiStateType.TRACKING,
                                        buttonType = ButtonType.DETAILS,
                                        rawEvent = event,
                                    )
                                }

                                // Courier bringing the parcel: the button becomes label 1 with
                                // ACTION only when isCourierAvailable is true; otherwise it is
                                // label 2 with DETAILS. The subtitle is a fixed resource.
                                CalendarEvent.TrackingDetails.TrackingType.HYPER_PARTNER_COURIER_BRING_PARCEL -> {
                                    val actionButtonTitle =
                                        if (trackingDetails.isCourierAvailable) {
                                            stringProvider.getString(
                                                R.string.feature_home_calendar_event_tracking_hyper_courier_bring_parcel_button_title_1,
                                            ) to ButtonType.ACTION
                                        } else {
                                            stringProvider.getString(
                                                R.string.feature_home_calendar_event_tracking_hyper_courier_bring_parcel_button_title_2,
                                            ) to ButtonType.DETAILS
                                        }
                                    CalendarEventEventUiState(
                                        id = event.eventId,
                                        cardBackground = cardBackgroundRes,
                                        icon = R.drawable.calendar_event_tracking_running_postman,
                                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                                        iconBadge = null,
                                        titleColor = R.color.grayscale_carbon,
                                        hasBonusesSignInSubtitle = false,
                                        title = stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_tracking_hyper_courier_bring_parcel_title,
                                            trackingDetails.barcode.orEmpty(),
                                        ),
                                        titleMaxLines = 3,
                                        subtitleMaxLines = 3,
                                        subtitle = stringProvider.getString(
                                            R.string.feature_home_calendar_event_tracking_hyper_courier_bring_parcel_subtitle,
                                        ),
                                        actionButtonTitle = actionButtonTitle.first,
                                        type = CalendarEventEventUiStateType.TRACKING,
                                        buttonType = actionButtonTitle.second,
                                        rawEvent = event,
                                    )
                                }

                                // Partner payment verification: barcode title, no subtitle,
                                // DETAILS.
                                CalendarEvent.TrackingDetails.TrackingType.HYPER_PARTNER_PAYMENT_VERIFICATION -> {
                                    CalendarEventEventUiState(
                                        id = event.eventId,
                                        cardBackground = cardBackgroundRes,
                                        icon = R.drawable.calendar_event_tracking_running_postman,
                                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                                        iconBadge = null,
                                        titleColor = R.color.grayscale_carbon,
                                        hasBonusesSignInSubtitle = false,
                                        title = stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_tracking_hyper_payment_verification_title,
                                            trackingDetails.barcode.orEmpty(),
                                        ),
                                        titleMaxLines = 3,
                                        subtitleMaxLines = 0,
                                        subtitle = null,
                                        actionButtonTitle = stringProvider.getString(
                                            R.string.feature_home_calendar_event_tracking_hyper_payment_verification_button_title,
                                        ),
                                        type = CalendarEventEventUiStateType.TRACKING,
                                        buttonType = ButtonType.DETAILS,
                                        rawEvent = event,
                                    )
                                }

                                // Picker search: a fixed subtitle on one line, and the button
                                // label taken from the same resource as the returning-parcel card
                                // above.
                                CalendarEvent.TrackingDetails.TrackingType.OMS_PICKER_SEARCH -> {
                                    CalendarEventEventUiState(
                                        id = event.eventId,
                                        cardBackground = cardBackgroundRes,
                                        icon = R.drawable.calendar_event_tracking_running_postman,
                                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                                        iconBadge = null,
                                        titleColor = R.color.grayscale_carbon,
                                        hasBonusesSignInSubtitle = false,
                                        title = stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_tracking_oms_picker_search_title,
                                            trackingDetails.barcode.orEmpty(),
                                        ),
                                        titleMaxLines = 3,
                                        subtitleMaxLines = 1,
                                        subtitle = stringProvider.getString(
                                            R.string.feature_home_calendar_event_tracking_oms_picker_search_subtitle,
                                        ),
                                        actionButtonTitle = stringProvider.getString(
                                            R.string.feature_home_calendar_event_tracking_hyper_courier_returns_parcel_button_title,
                                        ),
                                        type = CalendarEventEventUiStateType.TRACKING,
                                        buttonType = ButtonType.DETAILS,
                                        rawEvent = event,
                                    )
                                }

                                // Title form 1 embeds the barcode and is chosen only when barcode
                                // is not null; form 2 takes no argument.
                                CalendarEvent.TrackingDetails.TrackingType.OMS_PICKER_COURIER_ON_WAY -> {
                                    val title = if (trackingDetails.barcode != null) {
                                        stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_tracking_courier_on_way_title_1,
                                            trackingDetails.barcode.orEmpty(),
                                        )
                                    } else {
                                        stringProvider.getString(
                                            R.string.feature_home_calendar_event_tracking_courier_on_way_title_2,
                                        )
                                    }
                                    CalendarEventEventUiState(
                                        id = event.eventId,
                                        cardBackground = cardBackgroundRes,
                                        icon = R.drawable.calendar_event_tracking_running_postman,
                                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                                        iconBadge = null,
                                        titleColor = R.color.grayscale_carbon,
                                        hasBonusesSignInSubtitle = false,
                                        title = title,
                                        titleMaxLines = 3,
                                        subtitleMaxLines = 3,
                                        subtitle = stringProvider.getString(
                                            R.string.feature_home_calendar_event_tracking_courier_on_way_subtitle,
                                        ),
                                        actionButtonTitle = stringProvider.getString(
                                            R.string.feature_home_calendar_event_tracking_courier_on_way_button_title,
                                        ),
                                        type = CalendarEventEventUiStateType.TRACKING,
                                        buttonType = ButtonType.DETAILS,
                                        rawEvent = event,
                                    )
                                }

                                // Parcel in branch: the package icon with the accepted badge, a
                                // fixed subtitle and DETAILS.
                                CalendarEvent.TrackingDetails.TrackingType.OMS_PICKER_PARCEL_IN_BRANCH -> {
                                    CalendarEventEventUiState(
                                        id = event.eventId,
                                        cardBackground = cardBackgroundRes,
                                        icon = R.drawable.calendar_event_package,
                                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                                        iconBadge = R.drawable.calendar_event_icon_badge_accepted,
                                        titleColor = R.color.grayscale_carbon,
                                        hasBonusesSignInSubtitle = false,
                                        title = stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_tracking_parcel_in_branch_title,
                                            trackingDetails.barcode.orEmpty(),
                                        ),
                                        titleMaxLines = 3,
                                        subtitleMaxLines = 3,
                                        subtitle = stringProvider.getString(
                                            R.string.feature_home_calendar_event_tracking_parcel_in_branch_subtitle,
                                        ),
                                        actionButtonTitle = stringProvider.getString(
                                            R.string.feature_home_calendar_event_tracking_parcel_in_branch_button_title,
                                        ),
                                        type = CalendarEventEventUiStateType.TRACKING,
                                        buttonType = ButtonType.DETAILS,
                                        rawEvent = event,
                                    )
                                }

                                // Picker flow needing payment: ACTION button with no subtitle, so
                                // a tap opens tracking by barcode when present.
                                CalendarEvent.TrackingDetails.TrackingType.OMS_PICKER_NEED_PAY -> {
                                    CalendarEventEventUiState(
                                        id = event.eventId,
                                        cardBackground = cardBackgroundRes,
                                        icon = R.drawable.calendar_event_tracking_running_postman,
                                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                                        iconBadge = null,
                                        titleColor = R.color.grayscale_carbon,
                                        hasBonusesSignInSubtitle = false,
                                        title = stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_tracking_oms_need_pay_title,
                                            trackingDetails.barcode.orEmpty(),
                                        ),
                                        titleMaxLines = 3,
                                        subtitleMaxLines = 0,
                                        subtitle = null,
                                        actionButtonTitle = stringProvider.getString(
                                            R.string.feature_home_calendar_event_tracking_oms_need_pay_button_title_1,
                                        ),
                                        type = CalendarEventEventUiStateType.TRACKING,
                                        buttonType = ButtonType.ACTION,
                                        rawEvent = event,
                                    )
                                }

                                // Picker payment verification: barcode title, no subtitle,
                                // DETAILS.
                                CalendarEvent.TrackingDetails.TrackingType.OMS_PICKER_PAYMENT_VERIFICATION -> {
                                    CalendarEventEventUiState(
                                        id = event.eventId,
                                        cardBackground = cardBackgroundRes,
                                        icon = R.drawable.calendar_event_tracking_running_postman,
                                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                                        iconBadge = null,
                                        titleColor = R.color.grayscale_carbon,
                                        hasBonusesSignInSubtitle = false,
                                        title = stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_tracking_oms_payment_verification_title,
                                            trackingDetails.barcode.orEmpty(),
                                        ),
                                        titleMaxLines = 3,
                                        subtitleMaxLines = 0,
                                        subtitle = null,
                                        actionButtonTitle = stringProvider.getString(
                                            R.string.feature_home_calendar_event_tracking_oms_payment_verification_button_title,
                                        ),
                                        type = CalendarEventEventUiStateType.TRACKING,
                                        buttonType = ButtonType.DETAILS,
                                        rawEvent = event,
                                    )
                                }

                                // Courier preparing delivery: barcode title, no subtitle, DETAILS.
                                CalendarEvent.TrackingDetails.TrackingType.CURIER_PREPARING_FOR_DELIVERY -> {
                                    CalendarEventEventUiState(
                                        id = event.eventId,
                                        cardBackground = cardBackgroundRes,
                                        icon = R.drawable.calendar_event_tracking_running_postman,
                                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                                        iconBadge = null,
                                        titleColor = R.color.grayscale_carbon,
                                        hasBonusesSignInSubtitle = false,
                                        title = stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_tracking_curier_preparing_for_delivery_title,
                                            trackingDetails.barcode.orEmpty(),
                                        ),
                                        titleMaxLines = 3,
                                        subtitleMaxLines = 0,
                                        subtitle = null,
                                        actionButtonTitle = stringProvider.getString(
                                            R.string.feature_home_calendar_event_tracking_curier_preparing_for_delivery_button_title,
                                        ),
                                        type = CalendarEventEventUiStateType.TRACKING,
                                        buttonType = ButtonType.DETAILS,
                                        rawEvent = event,
                                    )
                                }

                                // Courier waiting delivery: a fixed subtitle on up to three lines
                                // and DETAILS.
                                CalendarEvent.TrackingDetails.TrackingType.CURIER_WAIT_DELIVERY -> {
                                    CalendarEventEventUiState(
                                        id = event.eventId,
                                        cardBackground = cardBackgroundRes,
                                        icon = R.drawable.calendar_event_tracking_running_postman,
                                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                                        iconBadge = null,
                                        titleColor = R.color.grayscale_carbon,
                                        hasBonusesSignInSubtitle = false,
                                        title = stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_tracking_curier_wait_delivery_title,
                                            trackingDetails.barcode.orEmpty(),
                                        ),
                                        titleMaxLines = 3,
                                        subtitleMaxLines = 3,
                                        subtitle = stringProvider.getString(
                                            R.string.feature_home_calendar_event_tracking_curier_wait_delivery_subtitle,
                                        ),
                                        actionButtonTitle = stringProvider.getString(
                                            R.string.feature_home_calendar_event_tracking_curier_wait_delivery_button_title,
                                        ),
                                        type = CalendarEventEventUiStateType.TRACKING,
                                        buttonType = ButtonType.DETAILS,
                                        rawEvent = event,
                                    )
                                }

                                // Postman waiting delivery: a fixed subtitle with no date label,
                                // unlike the OMS postman wait branch; DETAILS.
                                CalendarEvent.TrackingDetails.TrackingType.POSTMAN_WAIT_DELIVERY -> {
                                    CalendarEventEventUiState(
                                        id = event.eventId,
                                        cardBackground = cardBackgroundRes,
                                        icon = R.drawable.calendar_event_tracking_running_postman,
                                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                                        iconBadge = null,
                                        titleColor = R.color.grayscale_carbon,
                                        hasBonusesSignInSubtitle = false,
                                        title = stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_tracking_postman_wait_delivery_title,
                                            trackingDetails.barcode.orEmpty(),
                                        ),
                                        titleMaxLines = 3,
                                        subtitleMaxLines = 3,
                                        subtitle = stringProvider.getString(
                                            R.string.feature_home_calendar_event_tracking_postman_wait_delivery_subtitle,
                                        ),
                                        actionButtonTitle = stringProvider.getString(
                                            R.string.feature_home_calendar_event_tracking_postman_wait_delivery_button_title,
                                        ),
                                        type = CalendarEventEventUiStateType.TRACKING,
                                        buttonType = ButtonType.DETAILS,
                                        rawEvent = event,
                                    )
                                }

                                // Postman pay-on-delivery: ACTION button, so a tap opens tracking
                                // if the barcode is present.
                                CalendarEvent.TrackingDetails.TrackingType.POSTMAN_PAY_DELIVERY -> {
                                    CalendarEventEventUiState(
                                        id = event.eventId,
                                        cardBackground = cardBackgroundRes,
                                        icon = R.drawable.calendar_event_tracking_postman,
                                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                                        iconBadge = null,
                                        titleColor = R.color.grayscale_carbon,
                                        hasBonusesSignInSubtitle = false,
                                        title = stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_tracking_postman_pay_delivery_title,
                                            trackingDetails.barcode.orEmpty(),
                                        ),
                                        titleMaxLines = 3,
                                        subtitleMaxLines = 0,
                                        subtitle = null,
                                        actionButtonTitle = stringProvider.getString(
                                            R.string.feature_home_calendar_event_tracking_postman_pay_delivery_button_title_1,
                                        ),
                                        type = CalendarEventEventUiStateType.TRACKING,
                                        buttonType = ButtonType.ACTION,
                                        rawEvent = event,
                                    )
                                }

                                // Postman preparing delivery: barcode title, no subtitle, DETAILS.
                                CalendarEvent.TrackingDetails.TrackingType.POSTMAN_PREPARING_FOR_DELIVERY -> {
                                    CalendarEventEventUiState(
                                        id = event.eventId,
                                        cardBackground = cardBackgroundRes,
                                        icon = R.drawable.calendar_event_tracking_postman,
                                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                                        iconBadge = null,
                                        titleColor = R.color.grayscale_carbon,
                                        hasBonusesSignInSubtitle = false,
                                        title = stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_tracking_postman_preparing_for_delivery_title,
                                            trackingDetails.barcode.orEmpty(),
                                        ),
                                        titleMaxLines = 3,
                                        subtitleMaxLines = 0,
                                        subtitle = null,
                                        actionButtonTitle = stringProvider.getString(
                                            R.string.feature_home_calendar_event_tracking_postman_preparing_for_button_title,
                                        ),
                                        type = CalendarEventEventUiStateType.TRACKING,
                                        buttonType = ButtonType.DETAILS,
                                        rawEvent = event,
                                    )
                                }

                                // Postman payment verification: barcode title, no subtitle,
                                // DETAILS; the last tracking branch.
                                CalendarEvent.TrackingDetails.TrackingType.POSTMAN_PAYMENT_VERIFICATION -> {
                                    CalendarEventEventUiState(
                                        id = event.eventId,
                                        cardBackground = cardBackgroundRes,
                                        icon = R.drawable.calendar_event_tracking_postman,
                                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                                        iconBadge = null,
                                        titleColor = R.color.grayscale_carbon,
                                        hasBonusesSignInSubtitle = false,
                                        title = stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_tracking_postman_payment_verification_title,
                                            trackingDetails.barcode.orEmpty(),
                                        ),
                                        titleMaxLines = 3,
                                        subtitleMaxLines = 0,
                                        subtitle = null,
                                        actionButtonTitle = stringProvider.getString(
                                            R.string.feature_home_calendar_event_tracking_postman_payment_verification_button_title,
                                        ),
                                        type = CalendarEventEventUiStateType.TRACKING,
                                        buttonType = ButtonType.DETAILS,
                                        rawEvent = event,
                                    )
                                }
                            }
                        }

                        // Abox events need aboxDetails. Their type is matched with an else that
                        // skips the event, so any value not listed here produces no card.
                        CalendarEventType.ABOX -> {
                            val aboxDetails = event.aboxDetails ?: return@forEach
                            when (aboxDetails.type) {
                                // Payment-rent offer: the title names the box when boxNumber
                                // exists and falls back to a generic title otherwise. The subtitle
                                // shows the deadline as day and month, or stays null without a
                                // deadline.
                                CalendarEvent.AboxDetails.AboxType.PAYMENT_RENT_OFFER -> {
                                    val title = aboxDetails.boxNumber?.let { boxNumber ->
                                        stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_abox_payment_rent_offer_title_1,
                                            boxNumber,
                                        )
                                    } ?: stringProvider.getString(R.string.feature_home_calendar_event_abox_payment_rent_offer_title_2)
                                    val subtitle = aboxDetails.deadlineDate?.let { deadline ->
                                        stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_abox_payment_rent_offer_subtitle,
                                            DateTimeUtils.formatDate(deadline, "d MMMM"),
                                        )
                                    }
                                    // The button cascade looks only at the first action. Actions
                                    // [TO_PAY] give the priced label and ACTION. [APPROVE] gives
                                    // the APPROVE label from actionTitles and ACTION. A non-empty
                                    // list whose first name is not in the map gives a null label
                                    // and ACTION. Null or empty actions give default label 1 and
                                    // DETAILS. Later actions in the list never affect the result.
                                    val actionButtonTitle =
                                        if (!aboxDetails.actions.isNullOrEmpty() && aboxDetails.actions?.firstOrNull()?.actionName == CalendarEvent.AboxDetails.ActionType.TO_PAY) {
                                            // The amount before discount is formatted with the
                                            // currency resource passed in; a null amount leaves an
                                            // empty string inside the priced label rather than
                                            // dropping the label.
                                            val paymentSum = aboxDetails.amountOfPaymentBeforeDiscount
                                                ?.formatCurrency(stringProvider.getString(R.string.currency))
                                                .orEmpty()
                                            (
                                                stringProvider.getFormattedString(
                                                R.string.feature_home_calendar_event_abox_payment_rent_offer_action_button_title_2,
                                                paymentSum,
                                            ) to ButtonType.ACTION)
                                        } else if (!aboxDetails.actions.isNullOrEmpty() && actionTitles.containsKey(aboxDetails.actions?.firstOrNull()?.actionName)) {
                                            // containsKey was checked just before, so the lookup
                                            // finds a label, although the Pair's type still admits
                                            // null.
                                            actionTitles[aboxDetails.actions?.firstOrNull()?.actionName] to ButtonType.ACTION
                                        } else if (!aboxDetails.actions.isNullOrEmpty()) {
                                            // An ACTION kind without label text still lets the tap
                                            // handler open the first action's link, or do nothing
                                            // if that link is null.
                                            null to ButtonType.ACTION
                                        } else {
                                            // Only missing or empty actions lead to DETAILS, so a
                                            // tap opens details instead of a link.
                                            stringProvider.getString(R.string.feature_home_calendar_event_abox_payment_rent_offer_action_button_title_1) to ButtonType.DETAILS
                                        }

                                    // The pair is unpacked into the card, so the label and the
                                    // kind always come from the same cascade step.
                                    CalendarEventEventUiState(
                                        id = event.eventId,
                                        cardBackground = cardBackgroundRes,
                                        icon = R.drawable.calendar_event_document_box,
                                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                                        iconBadge = null,
                                        titleColor = R.color.grayscale_carbon,
                                        hasBonusesSignInSubtitle = false,
                                        title = title,
                                        titleMaxLines = 2,
                                        subtitleMaxLines = 1,
                                        subtitle = subtitle,
                                        actionButtonTitle = actionButtonTitle.first,
                                        type = CalendarEventEventUiStateType.ABOX_PAYMENT_RENT_OFFER,
                                        buttonType = actionButtonTitle.second,
                                        rawEvent = event,
                                    )
                                }

                                // Waiting-rent offer: the same title, subtitle and button rules as
                                // the payment offer, but with its own resources and a different
                                // icon background.
                                CalendarEvent.AboxDetails.AboxType.WAITING_RENT_OFFER -> {
                                    val title = aboxDetails.boxNumber?.let { boxNumber ->
                                        stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_abox_waiting_rent_offer_title_1,
                                            boxNumber,
                                        )
                                    } ?: stringProvider.getString(R.string.feature_home_calendar_event_abox_waiting_rent_offer_title_2)
                                    val subtitle = aboxDetails.deadlineDate?.let { deadline ->
                                        stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_abox_waiting_rent_offer_subtitle,
                                            DateTimeUtils.formatDate(deadline, "d MMMM"),
                                        )
                                    }
                                    // This branch lacks the isNullOrEmpty guard of the payment
                                    // branch, but the outcome is the same: null actions make the
                                    // first name null, which matches neither TO_PAY nor any map
                                    // key, so the cascade still ends at the DETAILS default.
                                    val actionButtonTitle =
                                        if (aboxDetails.actions?.firstOrNull()?.actionName == CalendarEvent.AboxDetails.ActionType.TO_PAY) {
                                            val paymentSum = aboxDetails.amountOfPaymentBeforeDiscount
                                                ?.formatCurrency(stringProvider.getString(R.string.currency))
                                                .orEmpty()
                                            stringProvider.getFormattedString(
                                                R.string.feature_home_calendar_event_abox_waiting_rent_offer_action_button_title_2,
                                                paymentSum,
                                            ) to ButtonType.ACTION
                                        } else if (actionTitles.containsKey(aboxDetails.actions?.firstOrNull()?.actionName)) {
                                            actionTitles[aboxDetails.actions?.firstOrNull()?.actionName] to ButtonType.ACTION
                                        } else if (!aboxDetails.actions.isNullOrEmpty()) {
                                            null to ButtonType.ACTION
                                        } else {
                                            stringProvider.getString(R.string.feature_home_calendar_event_abox_waiting_rent_offer_action_button_title_1) to ButtonType.DETAILS
                                        }

                                    CalendarEventEventUiState(
                                        id = event.eventId,
                                        cardBackground = cardBackgroundRes,
                                        icon = R.drawable.calendar_event_document_box,
                                        iconBackground = R.drawable.bg_item_calendar_event_image_common_flamingo,
                                        iconBadge = null,
                                        titleColor = R.color.grayscale_carbon,
                                        hasBonusesSignInSubtitle = false,
                                        title = title,
                                        titleMaxLines = 2,
                                        subtitleMaxLines = 1,
                                        subtitle = subtitle,
                                        actionButtonTitle = actionButtonTitle.first,
                                        type = CalendarEventEventUiStateType.ABOX_WAITING_RENT_OFFER,
                                        buttonType = actionButtonTitle.second,
                                        rawEvent = event,
                                    )
                                }

                                // Rent not paid: a title with or without the box number, no
                                // subtitle, and always DETAILS; the router sends this type
                                // straight to details.
                                CalendarEvent.AboxDetails.AboxType.RENT_NOT_PAID_OFFER -> {
                                    val title = aboxDetails.boxNumber?.let { boxNumber ->
                                        stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_abox_rent_not_paid_offer_title_1,
                                            boxNumber,
                                        )
                                    } ?: stringProvider.getString(R.string.feature_home_calendar_event_abox_rent_not_paid_offer_title_2)
                                    CalendarEventEventUiState(
                                        id = event.eventId,
                                        cardBackground = cardBackgroundRes,
                                        icon = R.drawable.calendar_event_document_box,
                                        iconBackground = R.drawable.bg_item_calendar_event_image_common_flamingo,
                                        iconBadge = null,
                                        titleColor = R.color.grayscale_carbon,
                                        hasBonusesSignInSubtitle = false,
                                        title = title,
                                        titleMaxLines = 3,
                                        subtitleMaxLines = 0,
                                        subtitle = null,
                                        actionButtonTitle = stringProvider.getString(R.string.feature_home_calendar_event_abox_rent_not_paid_offer_action_button_title),
                                        type = CalendarEventEventUiStateType.ABOX_RENT_NOT_PAID_OFFER,
                                        buttonType = ButtonType.DETAILS,
                                        rawEvent = event,
                                    )
                                }

                                CalendarEvent.AboxDetails.AboxType.WAITING_ACCEPT_CONTRACT -> {
                                    // When boxNumber exists, title 1 receives it twice; when it is
                                    // null, title 2 receives boxNumber.orEmpty(), which is then an
                                    // empty string.
                                    val title = aboxDetails.boxNumber?.let { boxNumber ->
                                        stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_abox_waiting_accept_contract_title_1,
                                            boxNumber,
                                            aboxDetails.boxNumber.orEmpty(),
                                        )
                                    } ?: stringProvider.getFormattedString(
                                        R.string.feature_home_calendar_event_abox_waiting_accept_contract_title_2,
                                        aboxDetails.boxNumber.orEmpty(),
                                    )
                                    // The same TO_PAY-first cascade as the rent offers, using this
                                    // branch's resources; this card shows no subtitle and allows
                                    // three title lines.
                                    val actionButtonTitle =
                                        if (aboxDetails.actions?.firstOrNull()?.actionName == CalendarEvent.AboxDetails.ActionType.TO_PAY) {
                                            val paymentSum = aboxDetails.amountOfPaymentBeforeDiscount
                                                ?.formatCurrency(stringProvider.getString(R.string.currency))
                                                .orEmpty()
                                            stringProvider.getFormattedString(
                                                R.string.feature_home_calendar_event_abox_waiting_accept_contract_action_button_title_2,
                                                paymentSum,
                                            ) to ButtonType.ACTION
                                        } else if (actionTitles.containsKey(aboxDetails.actions?.firstOrNull()?.actionName)) {
                                            actionTitles[aboxDetails.actions?.firstOrNull()?.actionName] to ButtonType.ACTION
                                        } else if (!aboxDetails.actions.isNullOrEmpty()) {
                                            null to ButtonType.ACTION
                                        } else {
                                            stringProvider.getString(R.string.feature_home_calendar_event_abox_waiting_accept_contract_action_button_title_1) to ButtonType.DETAILS
                                        }

                                    CalendarEventEventUiState(
                                        id = event.eventId,
                                        cardBackground = cardBackgroundRes,
                                        icon = R.drawable.calendar_event_document_box,
                                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                                        iconBadge = null,
                                        titleColor = R.color.grayscale_carbon,
                                        hasBonusesSignInSubtitle = false,
                                        title = title,
                                        titleMaxLines = 3,
                                        subtitleMaxLines = 0,
                                        subtitle = null,
                                        actionButtonTitle = actionButtonTitle.first,
                                        type = CalendarEventEventUiStateType.ABOX_WAITING_ACCEPT_CONTRACT,
                                        buttonType = actionButtonTitle.second,
                                        rawEvent = event,
                                    )
                                }

                                // Contract signed: a fixed title with the accepted badge, and a
                                // subtitle giving the rent period. Start and end are formatted as
                                // day and month and become empty strings when missing, so the
                                // template still gets all its arguments.
                                CalendarEvent.AboxDetails.AboxType.CONTRACT_SIGNED -> {
                                    val boxNumber = aboxDetails.boxNumber
                                    val rentStart = aboxDetails.startDate
                                        ?.let { DateTimeUtils.formatLocal(it, "d MMMM") }
                                        .orEmpty()
                                    val rentEnd = aboxDetails.endDate
                                        ?.let { DateTimeUtils.formatLocal(it, "d MMMM") }
                                        .orEmpty()
                                    // Subtitle 1 receives box number, start and end; subtitle 2
                                    // receives only start and end.
                                    val subtitle = if (boxNumber != null) {
                                        stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_abox_contract_signed_subtitle_1,
                                            boxNumber,
                                            rentStart,
                                            rentEnd,
                                        )
                                    } else {
                                        stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_abox_contract_signed_subtitle_2,
                                            rentStart,
                                            rentEnd,
                                        )
                                    }
                                    // One title line and two subtitle lines, the reverse of most
                                    // abox cards; always DETAILS.
                                    CalendarEventEventUiState(
                                        id = event.eventId,
                                        cardBackground = cardBackgroundRes,
                                        icon = R.drawable.calendar_event_document_box,
                                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                                        iconBadge = R.drawable.calendar_event_icon_badge_accepted,
                                        titleColor = R.color.grayscale_carbon,
                                        hasBonusesSignInSubtitle = false,
                                        title = stringProvider.getString(R.string.feature_home_calendar_event_abox_contract_signed_title),
                                        titleMaxLines = 1,
                                        subtitleMaxLines = 2,
                                        subtitle = subtitle,
                                        actionButtonTitle = stringProvider.getString(R.string.feature_home_calendar_event_abox_contract_signed_action_button_title),
                                        type = CalendarEventEventUiStateType.ABOX_CONTRACT_SIGNED,
                                        buttonType = ButtonType.DETAILS,
                                        rawEvent = event,
                                    )
                                }

                                // Rent in progress: the period dates use the numeric pattern
                                // dd.MM.YYYY instead of a month name and fill the subtitle; always
                                // DETAILS.
                                CalendarEvent.AboxDetails.AboxType.RENT_IN_PROGRESS -> {
                                    val title = aboxDetails.boxNumber?.let { boxNumber ->
                                        stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_abox_rent_in_progress_title_1,
                                            boxNumber,
                                        )
                                    } ?: stringProvider.getString(
                                        R.string.feature_home_calendar_event_abox_rent_in_progress_title_2,
                                    )
                                    val rentStart = aboxDetails.startDate
                                        ?.let { DateTimeUtils.formatLocal(it, "dd.MM.YYYY") }
                                        .orEmpty()
                                    val rentEnd = aboxDetails.endDate
                                        ?.let { DateTimeUtils.formatLocal(it, "dd.MM.YYYY") }
                                        .orEmpty()
                                    CalendarEventEventUiState(
                                        id = event.eventId,
                                        cardBackground = cardBackgroundRes,
                                        icon = R.drawable.calendar_event_document_box,
                                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                                        iconBadge = null,
                                        titleColor = R.color.grayscale_carbon,
                                        hasBonusesSignInSubtitle = false,
                                        title = title,
                                        titleMaxLines = 2,
                                        subtitleMaxLines = 1,
                                        subtitle = stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_abox_rent_in_progress_subtitle,
                                            rentStart,
                                            rentEnd,
                                        ),
                                        actionButtonTitle = stringProvider.getString(R.string.feature_home_calendar_event_abox_rent_in_progress_action_button_title),
                                        type = CalendarEventEventUiStateType.ABOX_RENT_IN_PROGRESS,
                                        buttonType = ButtonType.DETAILS,
                                        rawEvent = event,
                                    )
                                }

                                // RPO receiving accepted: a fixed title with the accepted badge,
                                // and a subtitle that names the box when boxNumber exists. There
                                // is no priced label; the first action is looked up only in
                                // actionTitles, so TO_PAY shows its plain map label.
                                CalendarEvent.AboxDetails.AboxType.RPO_RECEIVING_ACCEPT -> {
                                    val subtitle = aboxDetails.boxNumber?.let { boxNumber ->
                                        stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_abox_rpo_receiving_accept_subtitle_1,
                                            boxNumber,
                                        )
                                    } ?: stringProvider.getString(R.string.feature_home_calendar_event_abox_rpo_receiving_accept_subtitle_2)
                                    // Actions [MORE_DETAILED] give that map label and ACTION. An
                                    // unmapped first name gives a null label and ACTION. No
                                    // actions give the default label and DETAILS.
                                    val actionButtonTitle =
                                        if (!aboxDetails.actions.isNullOrEmpty() && actionTitles.containsKey(aboxDetails.actions?.firstOrNull()?.actionName)) {
                                            actionTitles[aboxDetails.actions?.firstOrNull()?.actionName] to ButtonType.ACTION
                                        } else if (!aboxDetails.actions.isNullOrEmpty()) {
                                            null to ButtonType.ACTION
                                        } else {
                                            stringProvider.getString(R.string.feature_home_calendar_event_abox_rpo_receiving_accept_action_button_title) to ButtonType.DETAILS
                                        }

                                    CalendarEventEventUiState(
                                        id = event.eventId,
                                        cardBackground = cardBackgroundRes,
                                        icon = R.drawable.calendar_event_document_box,
                                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                                        iconBadge = R.drawable.calendar_event_icon_badge_accepted,
                                        titleColor = R.color.grayscale_carbon,
                                        hasBonusesSignInSubtitle = false,
                                        title = stringProvider.getString(R.string.feature_home_calendar_event_abox_rpo_receiving_accept_title),
                                        titleMaxLines = 2,
                                        subtitleMaxLines = 1,
                                        subtitle = subtitle,
                                        actionButtonTitle = actionButtonTitle.first,
                                        type = CalendarEventEventUiStateType.ABOX_RPO_RECEIVING_ACCEPT,
                                        buttonType = actionButtonTitle.second,
                                        rawEvent = event,
                                    )
                                }

                                // Rent prolongation offer: the deadline is formatted with day,
                                // month name and year and always passed to the subtitle, so a
                                // missing deadline still shows the subtitle text, with an empty
                                // date.
                                CalendarEvent.AboxDetails.AboxType.RENT_PROLONGATION_OFFER -> {
                                    val title = aboxDetails.boxNumber?.let { boxNumber ->
                                        stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_abox_rent_prolongation_offer_title_1,
                                            boxNumber,
                                        )
                                    } ?: stringProvider.getString(R.string.feature_home_calendar_event_abox_rent_prolongation_offer_title_2)
                                    val deadline = aboxDetails.deadlineDate
                                        ?.let { DateTimeUtils.formatDate(it, "d MMMM yyyy") }
                                        .orEmpty()
                                    val subtitle = stringProvider.getFormattedString(
                                        R.string.feature_home_calendar_event_abox_rent_prolongation_offer_subtitle,
                                        deadline,
                                    )
                                    // Here the priced label is tied to TO_EXTEND, not TO_PAY; a
                                    // first action TO_PAY falls through to the map and shows its
                                    // plain label with ACTION.
                                    val actionButtonTitle =
                                        if (aboxDetails.actions?.firstOrNull()?.actionName == CalendarEvent.AboxDetails.ActionType.TO_EXTEND) {
                                            val paymentSum = aboxDetails.amountOfPaymentBeforeDiscount
                                                ?.formatCurrency(stringProvider.getString(R.string.currency))
                                                .orEmpty()
                                            stringProvider.getFormattedString(
                                                R.string.feature_home_calendar_event_abox_rent_prolongation_offer_action_button_title_2,
                                                paymentSum,
                                            ) to ButtonType.ACTION
                                        } else if (actionTitles.containsKey(aboxDetails.actions?.firstOrNull()?.actionName)) {
                                            actionTitles[aboxDetails.actions?.firstOrNull()?.actionName] to ButtonType.ACTION
                                        } else if (!aboxDetails.actions.isNullOrEmpty()) {
                                            null to ButtonType.ACTION
                                        } else {
                                            stringProvider.getString(R.string.feature_home_calendar_event_abox_rent_prolongation_offer_action_button_title_1) to ButtonType.DETAILS
                                        }

                                    CalendarEventEventUiState(
                                        id = event.eventId,
                                        cardBackground = cardBackgroundRes,
                                        icon = R.drawable.calendar_event_document_box,
                                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                                        iconBadge = null,
                                        titleColor = R.color.grayscale_carbon,
                                        hasBonusesSignInSubtitle = false,
                                        title = title,
                                        titleMaxLines = 2,
                                        subtitleMaxLines = 1,
                                        subtitle = subtitle,
                                        actionButtonTitle = actionButtonTitle.first,
                                        type = CalendarEventEventUiStateType.ABOX_RENT_PROLONGATION_OFFER,
                                        buttonType = actionButtonTitle.second,
                                        rawEvent = event,
                                    )
                                }

                                // Rent prolongation: the same title and deadline-subtitle handling
                                // as the offer, but the priced label is chosen on TO_PAY.
                                CalendarEvent.AboxDetails.AboxType.RENT_PROLONGATION -> {
                                    val title = aboxDetails.boxNumber?.let { boxNumber ->
                                        stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_abox_rent_prolongation_title_1,
                                            boxNumber,
                                        )
                                    } ?: stringProvider.getString(R.string.feature_home_calendar_event_abox_rent_prolongation_title_2)
                                    val deadline = aboxDetails.deadlineDate
                                        ?.let { DateTimeUtils.formatDate(it, "d MMMM yyyy") }
                                        .orEmpty()
                                    val subtitle = stringProvider.getFormattedString(
                                        R.string.feature_home_calendar_event_abox_rent_prolongation_subtitle,
                                        deadline,
                                    )
                                    // In this branch, button title 1 is the priced label and title
                                    // 2 is the DETAILS default, the reverse of the resource
                                    // numbering in the other abox branches.
                                    val actionButtonTitle =
                                        if (aboxDetails.actions?.firstOrNull()?.actionName == CalendarEvent.AboxDetails.ActionType.TO_PAY) {
                                            val paymentSum = aboxDetails.amountOfPaymentBeforeDiscount
                                                ?.formatCurrency(stringProvider.getString(R.string.currency))
                                                .orEmpty()
                                            stringProvider.getFormattedString(
                                                R.string.feature_home_calendar_event_abox_rent_prolongation_action_button_title_1,
                                                paymentSum,
                                            ) to ButtonType.ACTION
                                        } else if (actionTitles.containsKey(aboxDetails.actions?.firstOrNull()?.actionName)) {
                                            actionTitles[aboxDetails.actions?.firstOrNull()?.actionName] to ButtonType.ACTION
                                        } else if (!aboxDetails.actions.isNullOrEmpty()) {
                                            null to ButtonType.ACTION
                                        } else {
                                            stringProvider.getString(R.string.feature_home_calendar_event_abox_rent_prolongation_action_button_title_2) to ButtonType.DETAILS
                                        }

                                    CalendarEventEventUiState(
                                        id = event.eventId,
                                        cardBackground = cardBackgroundRes,
                                        icon = R.drawable.calendar_event_document_box,
                                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                                        iconBadge = null,
                                        titleColor = R.color.grayscale_carbon,
                                        hasBonusesSignInSubtitle = false,
                                        title = title,
                                        titleMaxLines = 2,
                                        subtitleMaxLines = 1,
                                        subtitle = subtitle,
                                        actionButtonTitle = actionButtonTitle.first,
                                        type = CalendarEventEventUiStateType.ABOX_RENT_PROLONGATION,
                                        buttonType = actionButtonTitle.second,
                                        rawEvent = event,
                                    )
                                }

                                // New rent period: the accepted badge and a subtitle with the
                                // period in the d.MM.YYYY pattern, so single-digit days have no
                                // leading zero, unlike the dd.MM.YYYY of the in-progress card.
                                CalendarEvent.AboxDetails.AboxType.NEW_RENT_PERIOD -> {
                                    val title = aboxDetails.boxNumber?.let { boxNumber ->
                                        stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_abox_new_rent_period_title_1,
                                            boxNumber,
                                        )
                                    } ?: stringProvider.getString(R.string.feature_home_calendar_event_abox_new_rent_period_title_2)
                                    val rentStart = aboxDetails.startDate
                                        ?.let { DateTimeUtils.formatLocal(it, "d.MM.YYYY") }
                                        .orEmpty()
                                    val rentEnd = aboxDetails.endDate
                                        ?.let { DateTimeUtils.formatLocal(it, "d.MM.YYYY") }
                                        .orEmpty()
                                    CalendarEventEventUiState(
                                        id = event.eventId,
                                        cardBackground = cardBackgroundRes,
                                        icon = R.drawable.calendar_event_document_box,
                                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                                        iconBadge = R.drawable.calendar_event_icon_badge_accepted,
                                        titleColor = R.color.grayscale_carbon,
                                        hasBonusesSignInSubtitle = false,
                                        title = title,
                                        titleMaxLines = 2,
                                        subtitleMaxLines = 1,
                                        subtitle = stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_abox_new_rent_period_subtitle,
                                            rentStart,
                                            rentEnd,
                                        ),
                                        actionButtonTitle = stringProvider.getString(R.string.feature_home_calendar_event_abox_new_rent_period_action_button_title),
                                        type = CalendarEventEventUiStateType.ABOX_NEW_RENT_PERIOD,
                                        buttonType = ButtonType.DETAILS,
                                        rawEvent = event,
                                    )
                                }

                                // Rent refusal: the refused badge and a subtitle with the refusal
                                // date (day, month name, year); a missing date leaves the date
                                // part empty.
                                CalendarEvent.AboxDetails.AboxType.RENT_REFUSAL -> {
                                    val title = aboxDetails.boxNumber?.let { boxNumber ->
                                        stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_abox_rent_refusal_title_1,
                                            boxNumber,
                                        )
                                    } ?: stringProvider.getString(R.string.feature_home_calendar_event_abox_rent_refusal_title_2)
                                    val refusalDate = aboxDetails.refusalDate
                                        ?.let { DateTimeUtils.formatLocal(it, "d MMMM yyyy") }
                                        .orEmpty()
                                    CalendarEventEventUiState(
                                        id = event.eventId,
                                        cardBackground = cardBackgroundRes,
                                        icon = R.drawable.calendar_event_document_box,
                                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                                        iconBadge = R.drawable.calendar_event_icon_badge_refused,
                                        titleColor = R.color.grayscale_carbon,
                                        hasBonusesSignInSubtitle = false,
                                        title = title,
                                        titleMaxLines = 2,
                                        subtitleMaxLines = 1,
                                        subtitle = stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_abox_rent_refusal_subtitle,
                                            refusalDate,
                                        ),
                                        actionButtonTitle = stringProvider.getString(R.string.feature_home_calendar_event_abox_rent_refusal_action_button_title),
                                        type = CalendarEventEventUiStateType.ABOX_RENT_REFUSAL,
                                        buttonType = ButtonType.DETAILS,
                                        rawEvent = event,
                                    )
                                }

                                // Promo: the header and description come straight from the event
                                // data, each empty when absent; the button label is fixed and the
                                // kind is DETAILS.
                                CalendarEvent.AboxDetails.AboxType.PROMO -> {
                                    CalendarEventEventUiState(
                                        id = event.eventId,
                                        cardBackground = cardBackgroundRes,
                                        icon = R.drawable.calendar_event_document_box,
                                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                                        iconBadge = null,
                                        titleColor = R.color.grayscale_carbon,
                                        hasBonusesSignInSubtitle = false,
                                        title = aboxDetails.eventHeader.orEmpty(),
                                        titleMaxLines = 2,
                                        subtitleMaxLines = 1,
                                        subtitle = aboxDetails.eventDescription.orEmpty(),
                                        actionButtonTitle = stringProvider.getString(R.string.feature_home_calendar_event_abox_promo_action_button_title),
                                        type = CalendarEventEventUiStateType.ABOX_PROMO,
                                        buttonType = ButtonType.DETAILS,
                                        rawEvent = event,
                                    )
                                }

                                else -> return@forEach
                            }
                        }
                    }
                    // Reached only when a branch built a card; every skip path has already
                    // returned from the lambda.
                    add(calendarEventUiState)
                }
                // The show-all entry is appended once, after all cards, and only when at least one
                // card was built. If every event was skipped, the list is empty and has no
                // show-all entry.
                if (isNotEmpty()) {
                    add(CalendarEventShowAllEventsUiState)
                }
            }
        }

    /**
     * Wraps the possibly null calendar part of the settings so that the state can hold absence as
     * an empty Optional.
     */
    private fun optionalCalendarSettings(
        settings: Settings,
    ): java.util.Optional<Settings.EventsCalendarSettings> {
        return java.util.Optional.ofNullable(settings.eventsCalendarSettings)
    }

    /**
     * Turns a date into a label. Null stays null, a day offset of 0 gives the today string, 1
     * gives tomorrow, and any other offset, past days included, gives 'd MMMM'. With today being
     * 10 May, 11 May gives tomorrow and 9 May gives the formatted day and month. Callers replace
     * null with an empty string before inserting it.
     */
    private fun formatDateLabel(date: LocalDate?): String? {
        return when {
            date == null -> null
            DateTimeUtils.daysFromToday(date) == 0 -> stringProvider.getString(R.string.today)
            DateTimeUtils.daysFromToday(date) == 1 -> stringProvider.getString(R.string.tomorrow)
            else -> DateTimeUtils.formatLocal(date, "d MMMM")
        }
    }

    /**
     * Keeps status and error and caps data at five items; null data stays null, and a list shorter
     * than five is kept whole.
     */
    private fun takeFirstFive(
        it: NetworkData<List<CalendarEvent>>,
    ): NetworkData<List<CalendarEvent>> {
        return NetworkData(it.status, it.data?.take(5), it.error)
    }

    /**
     * Identity mapping used when eventsState stores each NetworkData.
     */
    private fun passThrough(
        it: NetworkData<List<CalendarEvent>>,
    ): NetworkData<List<CalendarEvent>> {
        return it
    }

    /**
     * Asks for page 0 with size 5 and no event-type filter. The result is turned into an
     * Observable so that switchMap in eventsState can replace it on the next refresh.
     */
    private fun loadFirstPage(): Observable<NetworkData<List<CalendarEvent>>> {
        return calendarEventRepository
            .getCalendarEvents(page = 0, size = 5, eventType = null)
            .toObservable()
    }

    // Marks the shown events as viewed once the ids stop changing for the configured delay
    val hideEventsAction =
        handledBy(Action<List<Long>>()) {
            // Receives the ids of shown cards. distinctUntilChanged ignores a list equal to the
            // previous one, and debounce waits until no new list has arrived for the delay. The
            // delay is read once, when this chain is assembled, not per emission:
            // markDelaySecondsCount if settings are present, otherwise 3 seconds. Lists [1,2],
            // [1,2], [1,2,3] within the delay emit only [1,2,3], one delay after its arrival.
            it
                .distinctUntilChanged()
                .debounce(
                    (settingsState.valueOrNull?.getOrNull()?.markDelaySecondsCount ?: 3).toLong(),
                    TimeUnit.SECONDS,
                )
                .filter {
                    // Marking waits until events have been stored at least once, because the ids
                    // are matched against that stored list.
                    eventsState.hasValue()
                }
                .map { eventIds ->
                    eventsState.valueOrNull?.data
                        .orEmpty()
                        .filter { eventIds.contains(it.eventId) }
                        .filter { !it.isViewed }
                        .map(CalendarEvent::eventId)
                }
                .filter { it.isNotEmpty() }
                .switchMapCompletable {
                    // Saves only ids found in the latest stored events that are not yet viewed; an
                    // empty result was filtered out above, so no save starts for it.
                    // switchMapCompletable disposes a save still running when a new batch arrives.
                    // On failure the error is ignored and retry resubscribes the chain, so later
                    // id lists are still processed.
                    calendarEventRepository.saveCalendarEvents(it)
                }
                .doOnError { }
                .retry()
                .subscribe { }
        }

    /**
     * Routes button taps after throttleUi. Every CalendarEventEventUiStateType constant appears in
     * exactly one of the four groups: types that always open details, tracking types, the burned
     * bonus, and abox types whose button can be ACTION. Details go to openDetailsCommand, the same
     * command that card taps feed.
     */
    private fun subscribeCardActions(it: Observable<CalendarEventEventUiState>): Disposable {
        return it.throttleUi()
            .subscribe { state ->
                when (state.type) {
                    // These types are always built with a DETAILS button, so the button kind is
                    // not consulted.
                    CalendarEventEventUiStateType.BOOKING,
                    CalendarEventEventUiStateType.BONUS_INCREASED,
                    CalendarEventEventUiStateType.BONUS_DECREASED,
                    CalendarEventEventUiStateType.ABOX_RENT_NOT_PAID_OFFER,
                    CalendarEventEventUiStateType.ABOX_CONTRACT_SIGNED,
                    CalendarEventEventUiStateType.ABOX_RENT_IN_PROGRESS,
                    CalendarEventEventUiStateType.ABOX_NEW_RENT_PERIOD,
                    CalendarEventEventUiStateType.ABOX_RENT_REFUSAL,
                    CalendarEventEventUiStateType.ABOX_PROMO -> {
                        acceptValue(openDetailsCommand, state)
                    }
                    // The TRACKING_* constants are routed together with TRACKING, although card
                    // building only ever assigns TRACKING.
                    CalendarEventEventUiStateType.TRACKING,
                    CalendarEventEventUiStateType.TRACKING_ARRIVED,
                    CalendarEventEventUiStateType.TRACKING_OMS_POSTMAN_PREPARING_FOR_DELIVERY,
                    CalendarEventEventUiStateType.TRACKING_OMS_POSTMAN_WAIT_DELIVERY,
                    CalendarEventEventUiStateType.TRACKING_OMS_POSTMAN_PAY_DELIVERY,
                    CalendarEventEventUiStateType.TRACKING_OMS_POSTMAN_PAYMENT_VERIFICATION,
                    CalendarEventEventUiStateType.TRACKING_HYPER_PARTNER_PREPARING_FOR_DELIVERY,
                    CalendarEventEventUiStateType.TRACKING_HYPER_PARTNER_PAY_DELIVERY,
                    CalendarEventEventUiStateType.TRACKING_HYPER_PARTNER_WAITING_COURIER,
                    CalendarEventEventUiStateType.TRACKING_HYPER_PARTNER_COURIER_RETURNS_PARCEL,
                    CalendarEventEventUiStateType.TRACKING_HYPER_PARTNER_COURIER_BRING_PARCEL,
                    CalendarEventEventUiStateType.TRACKING_HYPER_PARTNER_PAYMENT_VERIFICATION,
                    CalendarEventEventUiStateType.TRACKING_OMS_PICKER_SEARCH,
                    CalendarEventEventUiStateType.TRACKING_OMS_PICKER_COURIER_ON_WAY,
                    CalendarEventEventUiStateType.TRACKING_OMS_PICKER_PARCEL_IN_BRANCH,
                    CalendarEventEventUiStateType.TRACKING_OMS_PICKER_NEED_PAY,
                    CalendarEventEventUiStateType.TRACKING_OMS_PICKER_PAYMENT_VERIFICATION,
                    CalendarEventEventUiStateType.TRACKING_CURIER_PREPARING_FOR_DELIVERY,
                    CalendarEventEventUiStateType.TRACKING_CURIER_WAIT_DELIVERY,
                    CalendarEventEventUiStateType.TRACKING_POSTMAN_WAIT_DELIVERY,
                    CalendarEventEventUiStateType.TRACKING_POSTMAN_PAY_DELIVERY,
                    CalendarEventEventUiStateType.TRACKING_POSTMAN_PREPARING_FOR_DELIVERY,
                    CalendarEventEventUiStateType.TRACKING_POSTMAN_PAYMENT_VERIFICATION -> {
                        // A card without trackingDetails does nothing on tap.
                        val trackingDetails = state.rawEvent.trackingDetails ?: return@subscribe
                        val barcode = trackingDetails.barcode
                        // Tracking opens only for an ACTION button with a barcode; an ACTION card
                        // without a barcode, or any DETAILS card, opens details. A pay-on-delivery
                        // card with a barcode goes to tracking with that barcode; the same card
                        // without one goes to details.
                        if (state.buttonType != ButtonType.DETAILS && barcode != null) {
                            acceptValue(openTrackingCommand, barcode)
                        } else {
                            acceptValue(openDetailsCommand, state)
                        }
                    }
                    // DETAILS, the past-burn-date form, opens details; ACTION, the
                    // future-or-unknown form, fires the bonuses command.
                    CalendarEventEventUiStateType.BONUS_BURNED -> {
                        if (state.buttonType == ButtonType.DETAILS) {
                            acceptValue(openDetailsCommand, state)
                        } else {
                            acceptUnit(openBonusesCommand)
                        }
                    }
                    // The abox types whose button cascade can yield ACTION.
                    CalendarEventEventUiStateType.ABOX_PAYMENT_RENT_OFFER,
                    CalendarEventEventUiStateType.ABOX_WAITING_RENT_OFFER,
                    CalendarEventEventUiStateType.ABOX_WAITING_ACCEPT_CONTRACT,
                    CalendarEventEventUiStateType.ABOX_RPO_RECEIVING_ACCEPT,
                    CalendarEventEventUiStateType.ABOX_RENT_PROLONGATION_OFFER,
                    CalendarEventEventUiStateType.ABOX_RENT_PROLONGATION -> {
                        if (state.buttonType == ButtonType.DETAILS) {
                            acceptValue(openDetailsCommand, state)
                        } else {
                            // ACTION uses the link of the first action, the same action whose name
                            // chose the label; missing actions or a null link make the tap do
                            // nothing.
                            val actionUrl = state.rawEvent
                                .aboxDetails
                                ?.actions
                                ?.firstOrNull()
                                ?.actionLink
                                ?: return@subscribe
                            acceptValue(openActionUrlCommand, actionUrl)
                        }
                    }
                }
            }
    }

    /**
     * Button-tap action whose handler is subscribeCardActions. subscribeAnalytics also reads its
     * observable, so each tap is both routed and reported.
     */
    val actionButtonClickAction = handledBy(Action<CalendarEventEventUiState>()) {
        subscribeCardActions(it)
    }

    /**
     * Card-tap action with no handler of its own; its throttled stream becomes openDetailsCommand,
     * and analytics logs it separately.
     */
    val cardClickAction = Action<CalendarEventEventUiState>()

    val showAllEventsClickAction = Action<Unit>()

    /**
     * Emits Unit for each show-all tap that passes throttleUi.
     */
    val showAllEventsCommand = showAllEventsClickAction.observable.throttleUi().toCommand()

    /**
     * Carries whole card states, both from card taps and from button taps routed to details.
     */
    val openDetailsCommand = cardClickAction.observable.throttleUi().toCommand()

    /**
     * Carries the barcode of an ACTION tracking card.
     */
    val openTrackingCommand = Command<String>()

    /**
     * Fired by the ACTION button of a burned-bonus card.
     */
    val openBonusesCommand = Command<Unit>()

    /**
     * Carries the first abox action's link.
     */
    val openActionUrlCommand = Command<String>()

    override fun performCreate() {
        // The base setup runs first, then refreshAction is passed to acceptUnit, then the analytics
        // subscriptions start.
        super.performCreate()
        // Pushes the first refresh; it loads events only if the settings state already holds
        // enabled settings at this point.
        acceptUnit(refreshAction)
        // The analytics subscriptions are bound with untilDestroy, so they end together with the
        // presentation model.
        subscribeAnalytics()
    }

    private fun subscribeAnalytics() {
        // Each log subscription applies throttleUi to its own stream, separate from the throttling
        // on the routing side.
        untilDestroy(showAllEventsClickAction.observable.throttleUi()) { logShowAllClick() }

        untilDestroy(actionButtonClickAction.observable.throttleUi()) { logActionClick(it) }

        untilDestroy(cardClickAction.observable.throttleUi()) { logCardClick(it) }
    }

    /**
     * Reports a card tap with a fixed label and the tap marker; no data from the card state goes
     * into the report.
     */
    private fun logCardClick(state: CalendarEventEventUiState) {
        with(analyticsManager) {
            reportTimedEvent(
                analyticLocation,
                "Раздел \"Календарь событий\". Кнопка \"Карточка\"",
                "тап"
            )
        }
    }

    /**
     * Chooses the details label for DETAILS buttons and the action label otherwise, the same split
     * the router uses for button kinds.
     */
    private fun logActionClick(state: CalendarEventEventUiState) {
        with(analyticsManager) {
            reportTimedEvent(
                analyticLocation,
                if (state.buttonType == ButtonType.DETAILS) {
                    "Раздел \"Календарь событий\". Кнопка \"Подробнее\""
                } else {
                    "Раздел \"Календарь событий\". Кнопка \"Действие\""
                },
                "тап"
            )
        }
    }

    /**
     * Reports a show-all tap with its fixed label and the tap marker.
     */
    private fun logShowAllClick() {
        with(analyticsManager) {
            reportTimedEvent(
                analyticLocation,
                "Раздел \"Календарь событий\". Кнопка \"Показать все события\"",
                "тап"
            )
        }
    }

    companion object {}

    /**
     * Root type of list entries: the event cards and the single show-all marker.
     */
    sealed class CalendarEventUiState

    /**
     * Type tags for cards; subscribeCardActions groups them to decide routing. Card building
     * assigns every constant here except those prefixed TRACKING_, which appear only in the
     * router.
     */
    enum class CalendarEventEventUiStateType {
        BOOKING,
        BONUS_INCREASED,
        BONUS_DECREASED,
        BONUS_BURNED,
        TRACKING,
        TRACKING_ARRIVED,
        TRACKING_OMS_POSTMAN_PREPARING_FOR_DELIVERY,
        TRACKING_OMS_POSTMAN_WAIT_DELIVERY,
        TRACKING_OMS_POSTMAN_PAY_DELIVERY,
        TRACKING_OMS_POSTMAN_PAYMENT_VERIFICATION,
        TRACKING_HYPER_PARTNER_PREPARING_FOR_DELIVERY,
        TRACKING_HYPER_PARTNER_PAY_DELIVERY,
        TRACKING_HYPER_PARTNER_WAITING_COURIER,
        TRACKING_HYPER_PARTNER_COURIER_RETURNS_PARCEL,
        TRACKING_HYPER_PARTNER_COURIER_BRING_PARCEL,
        TRACKING_HYPER_PARTNER_PAYMENT_VERIFICATION,
        TRACKING_OMS_PICKER_SEARCH,
        TRACKING_OMS_PICKER_COURIER_ON_WAY,
        TRACKING_OMS_PICKER_PARCEL_IN_BRANCH,
        TRACKING_OMS_PICKER_NEED_PAY,
        TRACKING_OMS_PICKER_PAYMENT_VERIFICATION,
        TRACKING_CURIER_PREPARING_FOR_DELIVERY,
        TRACKING_CURIER_WAIT_DELIVERY,
        TRACKING_POSTMAN_WAIT_DELIVERY,
        TRACKING_POSTMAN_PAY_DELIVERY,
        TRACKING_POSTMAN_PREPARING_FOR_DELIVERY,
        TRACKING_POSTMAN_PAYMENT_VERIFICATION,
        ABOX_PAYMENT_RENT_OFFER,
        ABOX_WAITING_RENT_OFFER,
        ABOX_RENT_NOT_PAID_OFFER,
        ABOX_WAITING_ACCEPT_CONTRACT,
        ABOX_CONTRACT_SIGNED,
        ABOX_RENT_IN_PROGRESS,
        ABOX_RPO_RECEIVING_ACCEPT,
        ABOX_RENT_PROLONGATION_OFFER,
        ABOX_RENT_PROLONGATION,
        ABOX_NEW_RENT_PERIOD,
        ABOX_RENT_REFUSAL,
        ABOX_PROMO
    }

    /**
     * Everything the view needs for one card; drawable and colour fields hold resource ids.
     * subtitle is null on cards with subtitleMaxLines 0. actionButtonTitle is null only for an
     * ACTION abox card whose first action name has no mapped label. rawEvent keeps the source
     * event so taps can read the tracking barcode or the abox link.
     */
    data class CalendarEventEventUiState(
        val id: Long,
        val cardBackground: Int,
        val icon: Int,
        val iconBackground: Int,
        val iconBadge: Int?,
        val titleColor: Int,
        val hasBonusesSignInSubtitle: Boolean,
        val title: String,
        val titleMaxLines: Int,
        val subtitleMaxLines: Int,
        val subtitle: String?,
        val actionButtonTitle: String?,
        val type: CalendarEventEventUiStateType,
        val buttonType: ButtonType,
        val rawEvent: CalendarEvent
    ) : CalendarEventUiState()

    /**
     * Button kind: DETAILS opens details, while ACTION opens tracking, bonuses or an action link,
     * depending on card type.
     */
    enum class ButtonType {
        DETAILS,
        ACTION
    }

    /**
     * Singleton show-all entry, appended after the cards only when at least one card exists.
     */
    data object CalendarEventShowAllEventsUiState : CalendarEventUiState()
}
