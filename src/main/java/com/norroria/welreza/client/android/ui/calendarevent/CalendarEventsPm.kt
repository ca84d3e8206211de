/*
 * Loads calendar events page by page for a registered user and turns each raw event into display
 * data for the screen. Triggers from user, filter and paging actions merge into one reload stream,
 * which reads the cached user, requests the page held in the shared page state with the current
 * type filter, and moves that page on after each successful response. The loaded data feeds the
 * uiData state and also the tap handlers, which look events up by id to emit navigation commands.
 * Id lists reported by the view wait for a delay taken from settings, and the unviewed ids are
 * then saved as viewed. performCreate starts the first reload after the base creation step.
 */
package com.norroria.welreza.client.android.ui.calendarevent

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.home.CalendarEventSectionPm
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.Date
import java.util.Optional
import java.util.concurrent.TimeUnit
import kotlin.jvm.optionals.getOrNull
import me.soldavio.rxpm.PresentationModel.Action
import me.soldavio.rxpm.PresentationModel.Command
import me.soldavio.rxpm.PresentationModel.State
import org.joda.time.LocalDate
import ru.welreza.android.domain.calendarevents.ABoxEventsService
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.repository.CalendarEventRepository
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.android.utils.DateTimeUtils
import ru.welreza.android.utils.extensions.formatNumber
import ru.welreza.android.utils.extensions.toIntOrDefault
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.NetworkData
import ru.welreza.entities.events.calendar.CalendarEvent
import ru.welreza.entities.events.calendar.CalendarEvent.BonusDetails.BonusType
import ru.welreza.entities.events.calendar.CalendarEvent.TrackingDetails.TrackingType
import ru.welreza.entities.events.calendar.CalendarEventType
import ru.welreza.entities.settings.Settings
import ru.welreza.mobileapp.network.api.ConnectionException

/**
 * calenderEventRepository is stored as eventRepository, and settingsRepository is read once while
 * debounceSeconds is set up. cachedUser is not a field, but the switchMap lambdas of eventsData
 * and userCommand capture it, so it stays in use for as long as those streams live.
 * stringProvider, aBoxEventsService and analyticsManager are kept for mapping events and
 * reporting.
 */
internal class CalendarEventsPm(
    calenderEventRepository: CalendarEventRepository,
    private val stringProvider: StringProvider,
    private val aBoxEventsService: ABoxEventsService,
    private val analyticsManager: AnalyticsManager,
    settingsRepository: SettingsRepository,
    cachedUser: GetCachedUser,
) : ScreenPresentationModel() {

    /**
     * A single repository instance serves two jobs: loading pages in loadEventsPage and saving
     * viewed ids in subscribeEventsViewed.
     */
    private val eventRepository: CalendarEventRepository = calenderEventRepository
    /**
     * The delay is in seconds and is read by the viewed-marking stream before it saves. It starts
     * at INITIAL_STATE_DEBOUNCE_DELAY and takes the settings value once fetchSettings emits, using
     * DEFAULT_DEBOUNCE_DELAY when the settings have no count. Both constants are 3, so the wait is
     * 3 seconds unless settings supply another number.
     */
    private val debounceSeconds =
        settingsRepository.fetchSettings()
            .toObservable()
            .toState(INITIAL_STATE_DEBOUNCE_DELAY) { readDebounceSeconds(it) }

    /**
     * Each value subscribes again to the cached user, and userCommand fires only for an
     * unregistered user. bindActions also reports each value as a timed analytics event.
     */
    val refreshUserAction = Action<Unit>()

    /**
     * Raw user values for reloading. Only values that pass filteredUserAction reach the event
     * stream.
     */
    val userInfoAction = Action<UserInfo>()

    /**
     * Its values go unchanged to retryCommand. This action does not trigger a reload by itself.
     */
    val retryAction = Action<Unit>()
    /**
     * Keeps registered users only and maps each one to Unit through consumeUserInfo, so downstream
     * gets a bare trigger; an unregistered UserInfo is dropped and causes no reload. performCreate
     * accepts Unit into this action directly, and that value does not pass the filter above;
     * eventsData still checks registration after reading the cached user.
     */
    val filteredUserAction = userInfoAction
        .observable
        .filter(::isBonusUserActive)
        .map(::consumeUserInfo)
        .toAction()

    /**
     * An empty Optional means no type filter. Each value sets page to 0, stores the filter and
     * starts a reload, in that order.
     */
    val typeFilterAction = Action<java.util.Optional<CalendarEventType>>()
    /**
     * Starts a reload that keeps the current page and the stored type filter; this path resets
     * neither of them.
     */
    val filterResetAction = Action<Unit>()
    /**
     * Starts a reload with whatever page is stored. Because page goes up after each successful
     * load, repeated triggers fetch consecutive pages: after page 0 succeeds, the next trigger
     * asks for page 1.
     */
    val resetPageAction = Action<Unit>()
    /**
     * Carries the event id of a tapped cell. It drives selectedEventCommand and the cell-tap
     * analytics.
     */
    val eventCellAction = Action<Long>()
    /**
     * subscribeTappedEvent sets this up so that each action-button tap is throttled and then
     * handled by handleEventTapped; bindActions reports these taps as well.
     */
    val actionButtonAction: Action<Long> = subscribeTappedEvent(
        actionStream = Action<Long>(),
    )
    /**
     * Receives the lists of ids the view reports. subscribeEventsViewed debounces them and saves
     * the ids that are not yet viewed.
     */
    val markViewedAction: Action<List<Long>> = subscribeEventsViewed(
        actionStream = Action<List<Long>>(),
    )

    /**
     * A single reload trigger; the four sources are merged as Any because only the arrival of a
     * value matters. The doOnNext side effects run before the switchMap in eventsData reads page
     * and eventTypeFilter, so a user reload or a new filter is already in place for the page-0
     * request it causes.
     */
    private val reloadEventsAction = Observable.merge<Any>(
        filteredUserAction.observable.doOnNext(::resetPageOnUnit),
        typeFilterAction.observable.doOnNext(::resetPage).doOnNext(::setEventTypeFilter),
        filterResetAction.observable,
        resetPageAction.observable,
    ).toAction()

    /**
     * Index of the next page to request. User and filter reloads set it to 0, and
     * advancePageOnSuccess adds one after each successful response.
     */
    private val page: State<Int> = State(0)
    /**
     * Current type filter, empty at first. Both this binding and setEventTypeFilter in the reload
     * chain feed it; the chain step makes sure the new value is stored before the load that
     * follows reads it.
     */
    private val eventTypeFilter: State<java.util.Optional<CalendarEventType>> =
        typeFilterAction.observable.toState(java.util.Optional.empty()) { hasEventFilter(it) }
    /**
     * For each trigger the pipeline reads the cached user, drops unregistered users, requests a
     * page and advances the page on success. switchMap cancels a pending request when a newer
     * trigger or user value arrives, and retry subscribes the chain again after an error so that
     * later triggers still load. There is no initial value, so hasValue and valueOrNull show
     * whether any response has arrived. Each emission of a registered user requests the page
     * stored at that moment.
     */
    private val eventsData: State<NetworkData<List<CalendarEvent>>> =
        reloadEventsAction
            .observable
            .switchMap { fetchCachedUser(cachedUser, it) }
            .filter(::isBonusEnabled)
            .switchMap(::loadEventsPage)
            .doOnNext(::advancePageOnSuccess)
            .retry()
            .toState { passThroughData(it) }

    /**
     * Only responses that carry a list are mapped, so buildUiData can count on non-null data. A
     * response without data leaves the previous uiData in place.
     */
    val uiData: State<UiData> = eventsData.observable
        .filter(::hasNetworkPayload)
        .toState { buildUiData(it) }

    /**
     * Emits Unit for every value of defaultAction.
     */
    val attachCommand: Command<Unit> = defaultAction.observable.toCommand { Unit }

    /**
     * Cell taps are throttled and looked up in the latest loaded list, and each event found is
     * emitted. An id missing from that list ends as an empty Optional and the hasEvent filter
     * drops it.
     */
    val selectedEventCommand: Command<CalendarEvent> =
        eventCellAction.observable
            .throttleUi()
            .map(::findEventById)
            .filter(::hasEvent)
            .toCommand { unwrapEvent(it) }

    /**
     * handleEventTapped passes the barcode of a tracking event here, not a built link.
     */
    val trackingLinkCommand = Command<String>()

    /**
     * handleEventTapped fires this for any BONUS event of type BURNED, whether or not its burn
     * date has passed.
     */
    val burnedBonusCommand = Command<Unit>()
    /**
     * Carries the actionLink of the first action of an ABOX event.
     */
    val aboxActionCommand = Command<String>()
    /**
     * Emits Unit for each cached-user value that is not registered after a refresh. switchMap
     * drops the earlier user subscription when a new refresh arrives.
     */
    val userCommand: Command<Unit> =
        refreshUserAction
            .observable
            .switchMap { fetchCachedUser(cachedUser, it) }
            .filter { !it.isRegistered }
            .toCommand { Unit }
    /**
     * Passes each retryAction value straight through.
     */
    val retryCommand: Command<Unit> = retryAction.observable.toCommand()

    /**
     * Identity mapping used by the eventTypeFilter state.
     */
    private fun hasEventFilter(it: java.util.Optional<CalendarEventType>): java.util.Optional<CalendarEventType> {
        return it
    }

    /**
     * The trigger value is ignored, and each reload subscribes to the cached user stream again.
     */
    private fun fetchCachedUser(
        user: GetCachedUser,
        it: Any,
    ): ObservableSource<UserInfo> {
        return user.observeCachedUser()
    }

    /**
     * Keeps only lookups that found an event.
     */
    private fun hasEvent(it: java.util.Optional<CalendarEvent>): Boolean {
        return it.isPresent
    }

    /**
     * get throws on an empty Optional, so this relies on the hasEvent filter that comes before it
     * in selectedEventCommand.
     */
    private fun unwrapEvent(optional: java.util.Optional<CalendarEvent>): CalendarEvent {
        return optional.get()
    }

    /**
     * A null list leaves nothing to render. This check is what lets buildUiData use data!! without
     * failing.
     */
    private fun hasNetworkPayload(it: NetworkData<List<CalendarEvent>>): Boolean {
        return it.data != null
    }

    /**
     * Registration check applied after eventsData reads the cached user.
     */
    private fun isBonusEnabled(it: UserInfo) = it.isRegistered

    /**
     * The same registration check, applied to userInfoAction values.
     */
    private fun isBonusUserActive(it: UserInfo) = it.isRegistered

    /**
     * Reads page and eventTypeFilter at the moment switchMap calls it, so their latest values
     * decide the request; the UserInfo argument is not used. It asks for
     * AFTER_LAST_EVENT_PAGE_SIZE items, which is 10, and passes an empty filter as null.
     */
    private fun loadEventsPage(it: UserInfo): ObservableSource<NetworkData<List<CalendarEvent>>> =
        eventRepository.getCalendarEvents(
            page.value,
            AFTER_LAST_EVENT_PAGE_SIZE,
            eventTypeFilter.value.getOrNull(),
        )
            .toObservable()

    /**
     * Returns Unit, so filteredUserAction carries bare triggers.
     */
    private fun consumeUserInfo(it: UserInfo) { }

    /**
     * Identity mapping for the eventsData state.
     */
    private fun passThroughData(data: NetworkData<List<CalendarEvent>>) = data

    /**
     * Runs for every emission, and only SUCCESS moves the page on. With page at 2, a SUCCESS
     * response sets it to 3, while a LOADING or error status leaves it at 2.
     */
    private fun advancePageOnSuccess(data: NetworkData<List<CalendarEvent>>) {
        if (data.status == NetworkData.Status.SUCCESS) {
            acceptValue(page, page.value + 1)
        }
    }

    /**
     * Turns one response into screen data. An empty message is built only when the response list
     * is empty, and the error decides which kind. Items are built one event at a time, and events
     * missing the details their type needs are left out.
     */
    private fun buildUiData(data: NetworkData<List<CalendarEvent>>): UiData {
        // uiData lets only non-null data through, so this is true only for an empty list.
        val isEventsEmpty = data.data.isNullOrEmpty()
        val emptyMessage = if (isEventsEmpty) {
            when {
                // A ConnectionException with an empty list shows the network error text with an
                // update action. This check comes before the generic error check, so it wins.
                data.error is ConnectionException -> {
                    UiData.EmptyMessage(
                        iconRes = R.drawable.ic36_sign_warning,
                        title = stringProvider.getString(R.string.error_main_error_title),
                        message = stringProvider.getString(R.string.error_network),
                        action = stringProvider.getString(R.string.update),
                    )
                }
                // Any other error with an empty list shows the generic retry-later text, also with
                // an update action.
                data.error != null -> {
                    UiData.EmptyMessage(
                        iconRes = R.drawable.ic36_sign_warning,
                        title = stringProvider.getString(R.string.calendar_events_unknown_title),
                        message = stringProvider.getString(R.string.error_please_retry_later),
                        action = stringProvider.getString(R.string.update),
                    )
                }
                // No error and no events gives an informational message without an action.
                isEventsEmpty -> {
                    UiData.EmptyMessage(
                        iconRes = R.drawable.ic36_sign_warning,
                        title = stringProvider.getString(R.string.calendar_events_none_title),
                        message = stringProvider.getString(R.string.calendar_events_none_message),
                        action = null,
                    )
                }
                else -> null
            }
        } else {
            null
        }

        // Builds one Event for each entry that can be shown. An event whose type or required
        // details are null yields null and is skipped, so items can be shorter than the loaded
        // list.
        val items = data.data!!.mapNotNull { event ->
            val type = event.calendarEventType ?: return@mapNotNull null

            // Creation time as hours without a leading zero plus minutes, for example 9:05.
            val timeText = DateTimeUtils.formatDate(event.creationDate, "H:mm")
            // Viewed and new events get different card backgrounds, based on the isViewed flag in
            // the loaded data.
            val cardBackground =
                if (event.isViewed) R.drawable.bg_item_event else R.drawable.bg_item_event_new

            // This when has no else, so a new CalendarEventType value needs its own branch here
            // before the code compiles.
            return@mapNotNull when (type) {
                // A tracking event needs both its details and a tracking type. The companion
                // function buildTrackingEvent builds the card.
                CalendarEventType.TRACKING -> {
                    val trackingDetails = event.trackingDetails ?: return@mapNotNull null
                    val trackingType = trackingDetails.type ?: return@mapNotNull null
                    buildTrackingEvent(trackingDetails, trackingType, stringProvider, event, cardBackground, timeText)
                }
                // A bonus event needs its details and a bonus type, and the inner when covers
                // every BonusType.
                CalendarEventType.BONUS -> {
                    val bonusDetails = event.bonusDetails ?: return@mapNotNull null
                    val bonusType = bonusDetails.type ?: return@mapNotNull null
                    when (bonusType) {
                        // An increase gets a fixed title with the barcode as subtitle and no
                        // button.
                        BonusType.INCREASED -> {
                            UiData.Event(
                                id = event.eventId,
                                cardBackground = cardBackground,
                                icon = R.drawable.calendar_event_package,
                                iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                                iconBadge = null,
                                titleColor = R.color.grayscale_carbon,
                                hasBonusesSignInSubtitle = false,
                                title = stringProvider.getString(R.string.feature_home_calendar_event_bonuses_increase_title),
                                titleMaxLines = 2,
                                subtitleMaxLines = 1,
                                subtitle = bonusDetails.barcode,
                                actionButtonTitle = null,
                                creationDate = event.creationDate,
                                buttonType = null,
                                timeText = timeText,
                            )
                        }
                        // A decrease puts the barcode in the title and the formatted amount in the
                        // subtitle, and sets hasBonusesSignInSubtitle. A missing amount gives an
                        // empty subtitle, and a missing barcode gives an empty title argument.
                        BonusType.DECREASED -> {
                            UiData.Event(
                                id = event.eventId,
                                cardBackground = cardBackground,
                                icon = R.drawable.calendar_event_package,
                                iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                                iconBadge = null,
                                titleColor = R.color.grayscale_carbon,
                                hasBonusesSignInSubtitle = true,
                                title = stringProvider.getFormattedString(
                                    R.string.feature_home_calendar_event_bonuses_decrease_title,
                                    bonusDetails.barcode ?: "",
                                ),
                                titleMaxLines = 2,
                                subtitleMaxLines = 1,
                                subtitle = bonusDetails.bonusAmount?.formatNumber(2, 3).orEmpty(),
                                actionButtonTitle = null,
                                creationDate = event.creationDate,
                                buttonType = null,
                                timeText = timeText,
                            )
                        }
                        // Burned-bonus cards switch title, subtitle and button on whether the burn
                        // date is still ahead.
                        BonusType.BURNED -> {
                            val burnDate = bonusDetails.burnDate
                            val today = Date()
                            // The bonus counts as not yet burned when there is no burn date or the
                            // date is strictly later than now. A date tomorrow gives true, and a
                            // date an hour ago, or exactly now, gives false.
                            val isNotBurned = burnDate == null || burnDate > today

                            // The two plural resources differ by burn state. The plural form is
                            // chosen by the amount as an Int, or 0 when it is absent, and the
                            // formatted amount fills in the text.
                            val title = if (isNotBurned) {
                                stringProvider.getFormattedQuantityString(
                                    R.plurals.feature_home_calendar_event_bonuses_burned_title_1,
                                    bonusDetails.bonusAmount?.toIntOrDefault() ?: 0,
                                    bonusDetails.bonusAmount?.formatNumber(2, 3) ?: "",
                                )
                            } else {
                                stringProvider.getFormattedQuantityString(
                                    R.plurals.feature_home_calendar_event_bonuses_burned_title_2,
                                    bonusDetails.bonusAmount?.toIntOrDefault() ?: 0,
                                    bonusDetails.bonusAmount?.formatNumber(2, 3) ?: "",
                                )
                            }

                            // Not burned: a formatted subtitle with the day and month of the burn
                            // date, or empty when there is no date. Burned: only that day and
                            // month.
                            val subtitle =
                                if (isNotBurned) {
                                    burnDate?.let {
                                        stringProvider.getFormattedString(
                                            R.string.feature_home_calendar_event_bonuses_burned_subtitle_1,
                                            DateTimeUtils.formatDate(it, "d MMMM"),
                                        )
                                    } ?: ""
                                } else {
                                    burnDate?.let { DateTimeUtils.formatDate(it, "d MMMM") } ?: ""
                                }

                            // Only bonuses not yet burned get an action button, so title and type
                            // are both set or both null.
                            val (actionButtonTitle, buttonType) = if (isNotBurned) {
                                stringProvider.getString(R.string.feature_home_calendar_event_bonuses_burned_action_button_title_1) to CalendarEventSectionPm.ButtonType.ACTION
                            } else {
                                null to null
                            }

                            UiData.Event(
                                id = event.eventId,
                                cardBackground = cardBackground,
                                icon = R.drawable.ic24_logo_pochta_bonus__ramp_,
                                iconBackground = R.drawable.bg_item_calendar_event_image_common_cellulose,
                                iconBadge = null,
                                titleColor = R.color.grayscale_carbon,
                                hasBonusesSignInSubtitle = false,
                                title = title,
                                titleMaxLines = 2,
                                subtitleMaxLines = 1,
                                subtitle = subtitle,
                                actionButtonTitle = actionButtonTitle,
                                creationDate = event.creationDate,
                                buttonType = buttonType,
                                timeText = timeText,
                            )
                        }
                    }
                }
                // aBoxEventsService assembles ABOX cards from the details.
                CalendarEventType.ABOX -> {
                    val aboxDetails = event.aboxDetails ?: return@mapNotNull null
                    // buildEvent returning null drops the event from the list.
                    val extras = aBoxEventsService.buildEvent(aboxDetails) ?: return@mapNotNull null
                    // A button appears only when buildDescription returns a title.
                    val actionTitle = aBoxEventsService.buildDescription(aboxDetails)
                    UiData.Event(
                        id = event.eventId,
                        cardBackground = cardBackground,
                        icon = extras.icon,
                        iconBackground = extras.iconBackground,
                        iconBadge = extras.iconBadge,
                        titleColor = R.color.grayscale_carbon,
                        hasBonusesSignInSubtitle = false,
                        title = extras.title,
                        titleMaxLines = extras.titleMaxLines,
                        subtitleMaxLines = extras.subtitleMaxLines,
                        subtitle = extras.subtitle,
                        actionButtonTitle = actionTitle,
                        creationDate = event.creationDate,
                        buttonType =  if (actionTitle != null) CalendarEventSectionPm.ButtonType.ACTION else null,
                        timeText = timeText,
                    )
                }
                // A booking event needs its details, but the booking time and window are optional.
                CalendarEventType.BOOKING -> {
                    val bookingDetails = event.bookingDetails ?: return@mapNotNull null
                    val bookingTime = bookingDetails.bookingTime
                    // With a time, the subtitle gets the weekday, the day and month, the time and
                    // the window, filled in that order from the E, d MMMM and H:mm patterns; a
                    // booking on a Tuesday at 14:30 supplies the weekday, the date and 14:30.
                    val subtitle = if (bookingTime != null) {
                        stringProvider.getFormattedString(
                            R.string.feature_home_calendar_event_booking_subtitle,
                            DateTimeUtils.formatDate(bookingTime, "E"),
                            DateTimeUtils.formatDate(bookingTime, "d MMMM"),
                            DateTimeUtils.formatDate(bookingTime, "H:mm"),
                            bookingDetails.window ?: "",
                        )
                    } else {
                        // Without a time, a separate resource shows only the window, which is
                        // empty when null.
                        stringProvider.getFormattedString(
                            R.string.feature_home_calendar_event_booking_subtitle_wrong_date,
                            bookingDetails.window?.toString() ?: "",
                        )
                    }
                    UiData.Event(
                        id = event.eventId,
                        cardBackground = cardBackground,
                        icon = R.drawable.calendar_event_post_office,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = null,
                        titleColor = R.color.grayscale_carbon,
                        hasBonusesSignInSubtitle = false,
                        title = stringProvider.getFormattedString(R.string.feature_home_calendar_event_booking_title, bookingDetails.reservationCode ?: "", bookingDetails.postalAddress ?: ""),
                        titleMaxLines = 2,
                        subtitleMaxLines = 1,
                        subtitle = subtitle,
                        actionButtonTitle = null,
                        creationDate = event.creationDate,
                        buttonType = null,
                        timeText = timeText,
                    )
                }
            }
        }

        // isLastItemError flags an error that came while the response still had items. An error
        // with an empty list goes to emptyMessage instead, so the same error never sets both.
        return UiData(
            isLoading = data.status == NetworkData.Status.LOADING,
            isLastItemError = (data.error != null) && !isEventsEmpty,
            items = items,
            emptyMessage = emptyMessage,
        )
    }

    /**
     * Sets page to 0 before the reload reads it. The Unit argument is ignored.
     */
    private fun resetPageOnUnit(it: Unit) {
        acceptValue(page, 0)
    }

    /**
     * Sets page to 0 when the filter changes. The Optional argument is ignored here.
     */
    private fun resetPage(it: java.util.Optional<CalendarEventType>) {
        acceptValue(page, 0)
    }

    /**
     * Stores the chosen filter before loadEventsPage reads it for the same reload.
     */
    private fun setEventTypeFilter(it: java.util.Optional<CalendarEventType>) {
        acceptValue(eventTypeFilter, it)
    }

    // Marks shown events as viewed once the list has stayed unchanged for the configured delay
    private fun subscribeEventsViewed(
        actionStream: Action<List<Long>>,
    ) = handledBy(actionStream) { observable ->
        observable
            .distinctUntilChanged()
            .debounce { Observable.timer(debounceSeconds.value.toLong(), TimeUnit.SECONDS) }
            .filter { isEventsLoaded(it) }
            .map { eventIds ->
                val allEvents = eventsData.valueOrNull?.data ?: return@map emptyList<Long>()
                // Keeps the reported ids that are in the latest loaded data and not yet marked
                // viewed. For example, a report of [4, 5, 9] where 9 is absent and 5 is viewed
                // saves [4]. switchMapCompletable replaces an unfinished save with a newer batch,
                // and retry subscribes again after a save error.
                allEvents
                    .filter { it.eventId in eventIds }
                    .filter { !it.isViewed }
                    .map { it.eventId }
            }
            .filter { it.isNotEmpty() }
            .switchMapCompletable(eventRepository::saveCalendarEvents)
            .doOnError { handleCommonErrorWithDefaults(it, false) }
            .retry()
            .subscribe { }
    }

    /**
     * The list is ignored. The check only asks whether eventsData has had any response yet.
     */
    private fun isEventsLoaded(it: List<Any>) = eventsData.hasValue()

    /**
     * A missing settings section or count falls back to DEFAULT_DEBOUNCE_DELAY.
     */
    private fun readDebounceSeconds(settings: Settings) = settings.eventsCalendarSettings?.markDelaySecondsCount ?: DEFAULT_DEBOUNCE_DELAY

    /**
     * Throttles action-button taps, then handles each id with handleEventTapped.
     */
    private fun subscribeTappedEvent(
        actionStream: Action<Long>,
    ) = handledBy(actionStream) { observable ->
        observable
            .throttleUi()
            .subscribe(::handleEventTapped)
    }

    /**
     * Searches only the latest loaded data. An id from a list that has since been replaced yields
     * an empty java.util.Optional.
     */
    private fun findEventById(eventId: Long?): java.util.Optional<CalendarEvent> {
        // Compares against a nullable id. Since eventId is a plain Long, a null id never matches.
        val foundEvent = eventsData.valueOrNull?.data?.find { it.eventId == eventId }

        return java.util.Optional.ofNullable(foundEvent)
    }

    /**
     * Handles action-button taps only; cell taps go through selectedEventCommand.
     */
    private fun handleEventTapped(eventId: Long?) {
        // An id missing from the latest data is ignored.
        val event = eventsData.valueOrNull?.data?.find { it.eventId == eventId } ?: return

        // BOOKING events, and events with no type, reach else and emit nothing.
        when (event.calendarEventType) {
            CalendarEventType.TRACKING -> {
                // No command is sent when the barcode is null.
                val barcode = event.trackingDetails?.barcode ?: return
                acceptValue(trackingLinkCommand, barcode)
            }
            CalendarEventType.BONUS -> {
                // Other bonus types have no tap action.
                if (event.bonusDetails?.type == BonusType.BURNED) {
                    acceptUnit(burnedBonusCommand)
                }
            }
            CalendarEventType.ABOX -> {
                // Only the first action counts. With no actions, or no link on that action, no
                // command is sent.
                val action = event.aboxDetails?.actions?.firstOrNull() ?: return
                acceptValue(aboxActionCommand, action.actionLink ?: return)
            }
            else -> Unit
        }
    }

    /**
     * super.performCreate() runs before the user stream and the analytics bindings are set up.
     */
    override fun performCreate() {
        super.performCreate()
        // Starts the first reload: page is set to 0, and the first page is requested if the cached
        // user is registered.
        acceptUnit(filteredUserAction)
        // The analytics subscriptions are bound after that first trigger.
        bindActions()
    }

    // Analytics for screen interactions
    private fun bindActions() {
        // Every refresh reports a timed event with the screen name and a self target.
        untilDestroy(refreshUserAction.observable) {
            analyticsManager.reportTimedEvent(
                SCREEN_NAME,
                "self",
                "открытие_экрана",
            )
        }

        // Filter changes are throttled for reporting only; the reload still runs for every filter
        // value.
        untilDestroy(typeFilterAction.observable.throttleUi()) {
            analyticsManager.reportTimedEvent(
                SCREEN_NAME,
                "Фильтр по типам",
                "тап",
            )
        }

        // The report uses its own throttleUi, separate from the one in subscribeTappedEvent.
        untilDestroy(actionButtonAction.observable.throttleUi()) {
            analyticsManager.reportTimedEvent(
                SCREEN_NAME,
                "Кнопка \"Действие\"",
                "тап",
            )
        }

        // Reported for every throttled cell tap, including ids that are not found in the data.
        untilDestroy(eventCellAction.observable.throttleUi()) {
            analyticsManager.reportTimedEvent(
                SCREEN_NAME,
                "Ячейка события",
                "тап",
            )
        }
    }

    companion object {
        /**
         * Screen label shared by every analytics report in bindActions.
         */
        private const val SCREEN_NAME = "Экран \"Календарь событий\""

        /**
         * Delay in seconds when the settings give no count.
         */
        private const val DEFAULT_DEBOUNCE_DELAY = 3

        /**
         * Delay in seconds before the settings arrive.
         */
        private const val INITIAL_STATE_DEBOUNCE_DELAY = 3
        /**
         * Number of events requested per page.
         */
        private const val AFTER_LAST_EVENT_PAGE_SIZE = 10

        /**
         * Labels a date relative to today: null stays null, 0 days gives the today string, 1 day
         * gives the tomorrow string, and any other count, past dates included, gives the day and
         * month. A date three days ahead, for example, comes out as its day and month.
         */
        private fun formatDayLabel(
            provider: StringProvider,
            date: LocalDate?,
        ): String? = when {
            date == null -> null
            DateTimeUtils.daysUntil(date) == 0 -> provider.getString(R.string.today)
            DateTimeUtils.daysUntil(date) == 1 -> provider.getString(R.string.tomorrow)
            else -> DateTimeUtils.formatLocal(date, "d MMMM")
        }

        /**
         * Public in the companion, so it takes stringProvider as a parameter. One when with no
         * else covers every TrackingType. Only ARRIVED and the courier-bring case have a button
         * that depends on the data; the pay cases always have one.
         */
        fun buildTrackingEvent(
            trackingDetails: CalendarEvent.TrackingDetails,
            type: TrackingType,
            stringProvider: StringProvider,
            event: CalendarEvent,
            cardBackground: Int,
            timeText: String,
        ): UiData.Event {
            return when (type) {
                // An arrived parcel gets a badge, its own title colour and the address as a
                // two-line subtitle.
                TrackingType.ARRIVED -> {
                    val storeDate = trackingDetails.storeUntil
                    // The button is hidden once storeUntil is not after now, or when no courier is
                    // available: a storeUntil of yesterday hides it even with a courier, and a
                    // null storeUntil with a courier shows it. The destructured type shadows the
                    // TrackingType parameter inside this branch, so buttonType = type means the
                    // button type.
                    val (title, type) = if ((storeDate != null && storeDate <= Date()) || !trackingDetails.isCourierAvailable) {
                        null to null
                    } else {
                        stringProvider.getString(R.string.feature_home_calendar_event_tracking_action_button_title_1) to CalendarEventSectionPm.ButtonType.ACTION
                    }

                    UiData.Event(
                        id = event.eventId,
                        cardBackground = cardBackground,
                        icon = R.drawable.calendar_event_package,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = R.drawable.calendar_event_icon_badge_accepted,
                        titleColor = R.color.common_jardin,
                        hasBonusesSignInSubtitle = false,
                        title = stringProvider.getString(R.string.feature_home_calendar_event_tracking_title),
                        titleMaxLines = 1,
                        subtitleMaxLines = 2,
                        subtitle = trackingDetails.address,
                        actionButtonTitle = title,
                        creationDate = event.creationDate,
                        buttonType = type,
                        timeText = timeText,
                    )
                }
                // Status card with only a title and no button; subtitleMaxLines is 0 because the
                // subtitle is null.
                TrackingType.HYPER_PARTNER_PREPARING_FOR_DELIVERY -> {
                    UiData.Event(
                        id = event.eventId,
                        cardBackground = cardBackground,
                        icon = R.drawable.calendar_event_tracking_running_postman,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = null,
                        titleColor = R.color.grayscale_carbon,
                        hasBonusesSignInSubtitle = false,
                        title = stringProvider.getFormattedString(
                            R.string.feature_home_calendar_event_tracking_hyper_preparing_for_delivery_title,
                            trackingDetails.barcode ?: "",
                        ),
                        titleMaxLines = 3,
                        subtitleMaxLines = 0,
                        subtitle = null,
                        actionButtonTitle = null,
                        creationDate = event.creationDate,
                        buttonType = null,
                        timeText = timeText,
                    )
                }
                // Always has an action button, with a fixed label.
                TrackingType.HYPER_PARTNER_PAY_DELIVERY -> {
                    UiData.Event(
                        id = event.eventId,
                        cardBackground = cardBackground,
                        icon = R.drawable.calendar_event_tracking_running_postman,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = null,
                        titleColor = R.color.grayscale_carbon,
                        hasBonusesSignInSubtitle = false,
                        title = stringProvider.getFormattedString(
                            R.string.feature_home_calendar_event_tracking_hyper_pay_delivery_title,
                            trackingDetails.barcode ?: "",
                        ),
                        titleMaxLines = 3,
                        subtitleMaxLines = 0,
                        subtitle = null,
                        actionButtonTitle = stringProvider.getString(R.string.feature_home_calendar_event_tracking_hyper_pay_delivery_button_title_1),
                        creationDate = event.creationDate,
                        buttonType = CalendarEventSectionPm.ButtonType.ACTION,
                        timeText = timeText,
                    )
                }
                // The subtitle gives the start day through formatDayLabel, and a null start date
                // leaves an empty argument. The details read here are the same object passed in as
                // trackingDetails.
                TrackingType.HYPER_PARTNER_WAITING_COURIER -> {
                    UiData.Event(
                        id = event.eventId,
                        cardBackground = cardBackground,
                        icon = R.drawable.calendar_event_tracking_running_postman,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = null,
                        titleColor = R.color.grayscale_carbon,
                        hasBonusesSignInSubtitle = false,
                        title = stringProvider.getFormattedString(
                            R.string.feature_home_calendar_event_tracking_hyper_waiting_courier_title,
                            trackingDetails.barcode ?: "",
                        ),
                        titleMaxLines = 3,
                        subtitleMaxLines = 3,
                        subtitle = stringProvider.getFormattedString(
                            R.string.feature_home_calendar_event_tracking_hyper_waiting_courier_subtitle,
                            formatDayLabel(stringProvider, event.trackingDetails?.startDate) ?: "",
                        ),
                        actionButtonTitle = null,
                        creationDate = event.creationDate,
                        buttonType = null,
                        timeText = timeText,
                    )
                }
                // The title has both the barcode and the postal code, each empty when absent.
                TrackingType.HYPER_PARTNER_COURIER_RETURNS_PARCEL -> {
                    UiData.Event(
                        id = event.eventId,
                        cardBackground = cardBackground,
                        icon = R.drawable.calendar_event_tracking_running_postman,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = null,
                        titleColor = R.color.grayscale_carbon,
                        hasBonusesSignInSubtitle = false,
                        title = stringProvider.getFormattedString(
                            R.string.feature_home_calendar_event_tracking_hyper_courier_returns_parcel_title,
                            trackingDetails.barcode ?: "",
                            trackingDetails.postalCode ?: "",
                        ),
                        titleMaxLines = 3,
                        subtitleMaxLines = 0,
                        subtitle = null,
                        actionButtonTitle = null,
                        creationDate = event.creationDate,
                        buttonType = null,
                        timeText = timeText,
                    )
                }
                // Returned-parcel delivery with a fixed three-line subtitle.
                TrackingType.HYPER_PARTNER_COURIER_BRING_PARCEL -> {
                    // The button is shown only when hasExecutorPhone is true.
                    val (title, type) = if (trackingDetails.hasExecutorPhone) {
                        stringProvider.getString(R.string.feature_home_calendar_event_tracking_hyper_courier_bring_parcel_button_title_1) to CalendarEventSectionPm.ButtonType.ACTION
                    } else {
                        null to null
                    }

                    UiData.Event(
                        id = event.eventId,
                        cardBackground = cardBackground,
                        icon = R.drawable.calendar_event_tracking_running_postman,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = null,
                        titleColor = R.color.grayscale_carbon,
                        hasBonusesSignInSubtitle = false,
                        title = stringProvider.getFormattedString(
                            R.string.feature_home_calendar_event_tracking_hyper_courier_bring_parcel_title,
                            trackingDetails.barcode ?: "",
                        ),
                        titleMaxLines = 3,
                        subtitleMaxLines = 3,
                        subtitle = stringProvider.getString(R.string.feature_home_calendar_event_tracking_hyper_courier_bring_parcel_subtitle),
                        actionButtonTitle = title,
                        creationDate = event.creationDate,
                        buttonType = type,
                        timeText = timeText,
                    )
                }
                // A plain status card with the barcode in the title.
                TrackingType.HYPER_PARTNER_PAYMENT_VERIFICATION -> {
                    UiData.Event(
                        id = event.eventId,
                        cardBackground = cardBackground,
                        icon = R.drawable.calendar_event_tracking_running_postman,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = null,
                        titleColor = R.color.grayscale_carbon,
                        hasBonusesSignInSubtitle = false,
                        title = stringProvider.getFormattedString(
                            R.string.feature_home_calendar_event_tracking_hyper_payment_verification_title,
                            trackingDetails.barcode ?: "",
                        ),
                        titleMaxLines = 3,
                        subtitleMaxLines = 0,
                        subtitle = null,
                        actionButtonTitle = null,
                        creationDate = event.creationDate,
                        buttonType = null,
                        timeText = timeText,
                    )
                }
                // The only tracking case with a one-line fixed subtitle; there is no button.
                TrackingType.OMS_PICKER_SEARCH -> {
                    UiData.Event(
                        id = event.eventId,
                        cardBackground = cardBackground,
                        icon = R.drawable.calendar_event_tracking_running_postman,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = null,
                        titleColor = R.color.grayscale_carbon,
                        hasBonusesSignInSubtitle = false,
                        title = stringProvider.getFormattedString(
                            R.string.feature_home_calendar_event_tracking_oms_picker_search_title,
                            trackingDetails.barcode ?: "",
                        ),
                        titleMaxLines = 3,
                        subtitleMaxLines = 1,
                        subtitle = stringProvider.getString(R.string.feature_home_calendar_event_tracking_oms_picker_search_subtitle),
                        actionButtonTitle = null,
                        creationDate = event.creationDate,
                        buttonType = null,
                        timeText = timeText,
                    )
                }
                // Courier-on-the-way card with a fixed subtitle.
                TrackingType.OMS_PICKER_COURIER_ON_WAY -> {
                    UiData.Event(
                        id = event.eventId,
                        cardBackground = cardBackground,
                        icon = R.drawable.calendar_event_tracking_running_postman,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = null,
                        titleColor = R.color.grayscale_carbon,
                        hasBonusesSignInSubtitle = false,
                        title = if (trackingDetails.barcode != null) {
                            // The title changes with the barcode: with a barcode it is formatted
                            // in, without one a barcode-free resource is used.
                            stringProvider.getFormattedString(
                                R.string.feature_home_calendar_event_tracking_courier_on_way_title_1,
                                trackingDetails.barcode ?: "",
                            )
                        } else {
                            stringProvider.getString(R.string.feature_home_calendar_event_tracking_courier_on_way_title_2)
                        },
                        titleMaxLines = 3,
                        subtitleMaxLines = 3,
                        subtitle = stringProvider.getString(R.string.feature_home_calendar_event_tracking_courier_on_way_subtitle),
                        actionButtonTitle = null,
                        creationDate = event.creationDate,
                        buttonType = null,
                        timeText = timeText,
                    )
                }
                // Uses the package icon with the accepted badge, like ARRIVED, but with the
                // default title colour.
                TrackingType.OMS_PICKER_PARCEL_IN_BRANCH -> {
                    UiData.Event(
                        id = event.eventId,
                        cardBackground = cardBackground,
                        icon = R.drawable.calendar_event_package,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = R.drawable.calendar_event_icon_badge_accepted,
                        titleColor = R.color.grayscale_carbon,
                        hasBonusesSignInSubtitle = false,
                        title = stringProvider.getFormattedString(
                            R.string.feature_home_calendar_event_tracking_parcel_in_branch_title,
                            trackingDetails.barcode ?: "",
                        ),
                        titleMaxLines = 3,
                        subtitleMaxLines = 3,
                        subtitle = stringProvider.getString(R.string.feature_home_calendar_event_tracking_parcel_in_branch_subtitle),
                        actionButtonTitle = null,
                        creationDate = event.creationDate,
                        buttonType = null,
                        timeText = timeText,
                    )
                }
                // Always has an action button.
                TrackingType.OMS_PICKER_NEED_PAY -> {
                    UiData.Event(
                        id = event.eventId,
                        cardBackground = cardBackground,
                        icon = R.drawable.calendar_event_tracking_running_postman,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = null,
                        titleColor = R.color.grayscale_carbon,
                        hasBonusesSignInSubtitle = false,
                        title = stringProvider.getFormattedString(
                            R.string.feature_home_calendar_event_tracking_oms_need_pay_title,
                            trackingDetails.barcode ?: "",
                        ),
                        titleMaxLines = 3,
                        subtitleMaxLines = 0,
                        subtitle = null,
                        actionButtonTitle = stringProvider.getString(R.string.feature_home_calendar_event_tracking_oms_need_pay_button_title_1),
                        creationDate = event.creationDate,
                        buttonType = CalendarEventSectionPm.ButtonType.ACTION,
                        timeText = timeText,
                    )
                }
                // A plain status card with the barcode in the title.
                TrackingType.OMS_PICKER_PAYMENT_VERIFICATION -> {
                    UiData.Event(
                        id = event.eventId,
                        cardBackground = cardBackground,
                        icon = R.drawable.calendar_event_tracking_running_postman,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = null,
                        titleColor = R.color.grayscale_carbon,
                        hasBonusesSignInSubtitle = false,
                        title = stringProvider.getFormattedString(
                            R.string.feature_home_calendar_event_tracking_oms_payment_verification_title,
                            trackingDetails.barcode ?: "",
                        ),
                        titleMaxLines = 3,
                        subtitleMaxLines = 0,
                        subtitle = null,
                        actionButtonTitle = null,
                        creationDate = event.creationDate,
                        buttonType = null,
                        timeText = timeText,
                    )
                }
                // Uses the running-postman icon, with no subtitle and no button.
                TrackingType.CURIER_PREPARING_FOR_DELIVERY -> {
                    UiData.Event(
                        id = event.eventId,
                        cardBackground = cardBackground,
                        icon = R.drawable.calendar_event_tracking_running_postman,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = null,
                        titleColor = R.color.grayscale_carbon,
                        hasBonusesSignInSubtitle = false,
                        title = stringProvider.getFormattedString(
                            R.string.feature_home_calendar_event_tracking_curier_preparing_for_delivery_title,
                            trackingDetails.barcode ?: "",
                        ),
                        titleMaxLines = 3,
                        subtitleMaxLines = 0,
                        subtitle = null,
                        actionButtonTitle = null,
                        creationDate = event.creationDate,
                        buttonType = null,
                        timeText = timeText,
                    )
                }
                // Fixed subtitle of up to three lines, and no button.
                TrackingType.CURIER_WAIT_DELIVERY -> {
                    UiData.Event(
                        id = event.eventId,
                        cardBackground = cardBackground,
                        icon = R.drawable.calendar_event_tracking_running_postman,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = null,
                        titleColor = R.color.grayscale_carbon,
                        hasBonusesSignInSubtitle = false,
                        title = stringProvider.getFormattedString(
                            R.string.feature_home_calendar_event_tracking_curier_wait_delivery_title,
                            trackingDetails.barcode ?: "",
                        ),
                        titleMaxLines = 3,
                        subtitleMaxLines = 3,
                        subtitle = stringProvider.getString(R.string.feature_home_calendar_event_tracking_curier_wait_delivery_subtitle),
                        actionButtonTitle = null,
                        creationDate = event.creationDate,
                        buttonType = null,
                        timeText = timeText,
                    )
                }
                // Uses the running-postman icon, unlike the other POSTMAN cases, and adds a fixed
                // subtitle.
                TrackingType.POSTMAN_WAIT_DELIVERY -> {
                    UiData.Event(
                        id = event.eventId,
                        cardBackground = cardBackground,
                        icon = R.drawable.calendar_event_tracking_running_postman,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = null,
                        titleColor = R.color.grayscale_carbon,
                        hasBonusesSignInSubtitle = false,
                        title = stringProvider.getFormattedString(
                            R.string.feature_home_calendar_event_tracking_postman_wait_delivery_title,
                            trackingDetails.barcode ?: "",
                        ),
                        titleMaxLines = 3,
                        subtitleMaxLines = 3,
                        subtitle = stringProvider.getString(R.string.feature_home_calendar_event_tracking_postman_wait_delivery_subtitle),
                        actionButtonTitle = null,
                        creationDate = event.creationDate,
                        buttonType = null,
                        timeText = timeText,
                    )
                }
                // Postman icon and an action button that is always there.
                TrackingType.POSTMAN_PAY_DELIVERY -> {
                    UiData.Event(
                        id = event.eventId,
                        cardBackground = cardBackground,
                        icon = R.drawable.calendar_event_tracking_postman,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = null,
                        titleColor = R.color.grayscale_carbon,
                        hasBonusesSignInSubtitle = false,
                        title = stringProvider.getFormattedString(
                            R.string.feature_home_calendar_event_tracking_postman_pay_delivery_title,
                            trackingDetails.barcode ?: "",
                        ),
                        titleMaxLines = 3,
                        subtitleMaxLines = 0,
                        subtitle = null,
                        actionButtonTitle =  stringProvider.getString(R.string.feature_home_calendar_event_tracking_postman_pay_delivery_button_title_1),
                        creationDate = event.creationDate,
                        buttonType = CalendarEventSectionPm.ButtonType.ACTION,
                        timeText = timeText,
                    )
                }
                // Postman icon with no subtitle and no button.
                TrackingType.POSTMAN_PREPARING_FOR_DELIVERY -> {
                    UiData.Event(
                        id = event.eventId,
                        cardBackground = cardBackground,
                        icon = R.drawable.calendar_event_tracking_postman,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = null,
                        titleColor = R.color.grayscale_carbon,
                        hasBonusesSignInSubtitle = false,
                        title = stringProvider.getFormattedString(
                            R.string.feature_home_calendar_event_tracking_postman_preparing_for_delivery_title,
                            trackingDetails.barcode ?: "",
                        ),
                        titleMaxLines = 3,
                        subtitleMaxLines = 0,
                        subtitle = null,
                        actionButtonTitle = null,
                        creationDate = event.creationDate,
                        buttonType = null,
                        timeText = timeText,
                    )
                }
                // A plain verification card with the postman icon.
                TrackingType.POSTMAN_PAYMENT_VERIFICATION -> {
                    UiData.Event(
                        id = event.eventId,
                        cardBackground = cardBackground,
                        icon = R.drawable.calendar_event_tracking_postman,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = null,
                        titleColor = R.color.grayscale_carbon,
                        hasBonusesSignInSubtitle = false,
                        title = stringProvider.getFormattedString(
                            R.string.feature_home_calendar_event_tracking_postman_payment_verification_title,
                            trackingDetails.barcode ?: "",
                        ),
                        titleMaxLines = 3,
                        subtitleMaxLines = 0,
                        subtitle = null,
                        actionButtonTitle = null,
                        creationDate = event.creationDate,
                        buttonType = null,
                        timeText = timeText,
                    )
                }

                // Uses the shared preparing-for-delivery title resource.
                TrackingType.OMS_POSTMAN_PREPARING_FOR_DELIVERY -> {
                    UiData.Event(
                        id = event.eventId,
                        cardBackground = cardBackground,
                        icon = R.drawable.calendar_event_tracking_postman,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = null,
                        titleColor = R.color.grayscale_carbon,
                        hasBonusesSignInSubtitle = false,
                        title = stringProvider.getFormattedString(
                            R.string.feature_home_calendar_event_tracking_preparing_for_delivery_title,
                            trackingDetails.barcode ?: "",
                        ),
                        titleMaxLines = 3,
                        subtitleMaxLines = 0,
                        subtitle = null,
                        actionButtonTitle = null,
                        creationDate = event.creationDate,
                        buttonType = null,
                        timeText = timeText,
                    )
                }
                // The subtitle gives the start day through formatDayLabel, or an empty argument
                // when there is none.
                TrackingType.OMS_POSTMAN_WAIT_DELIVERY -> {
                    UiData.Event(
                        id = event.eventId,
                        cardBackground = cardBackground,
                        icon = R.drawable.calendar_event_tracking_postman,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = null,
                        titleColor = R.color.grayscale_carbon,
                        hasBonusesSignInSubtitle = false,
                        title = stringProvider.getFormattedString(
                            R.string.feature_home_calendar_event_tracking_wait_delivery_title,
                            trackingDetails.barcode ?: "",
                        ),
                        titleMaxLines = 3,
                        subtitleMaxLines = 3,
                        subtitle = stringProvider.getFormattedString(
                            R.string.feature_home_calendar_event_tracking_wait_delivery_action_button_title_1,
                            formatDayLabel(stringProvider, event.trackingDetails?.startDate) ?: "",
                        ),
                        actionButtonTitle = null,
                        creationDate = event.creationDate,
                        buttonType = null,
                        timeText = timeText,
                    )
                }
                // Always has an action button.
                TrackingType.OMS_POSTMAN_PAY_DELIVERY -> {
                    UiData.Event(
                        id = event.eventId,
                        cardBackground = cardBackground,
                        icon = R.drawable.calendar_event_tracking_postman,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = null,
                        titleColor = R.color.grayscale_carbon,
                        hasBonusesSignInSubtitle = false,
                        title = stringProvider.getFormattedString(
                            R.string.feature_home_calendar_event_tracking_pay_delivery_title,
                            trackingDetails.barcode ?: "",
                        ),
                        titleMaxLines = 3,
                        subtitleMaxLines = 0,
                        subtitle = null,
                        actionButtonTitle = stringProvider.getString(R.string.feature_home_calendar_event_tracking_pay_delivery_action_button_title_1),
                        creationDate = event.creationDate,
                        buttonType = CalendarEventSectionPm.ButtonType.ACTION,
                        timeText = timeText,
                    )
                }
                // A plain verification card with the shared resource.
                TrackingType.OMS_POSTMAN_PAYMENT_VERIFICATION -> {
                    UiData.Event(
                        id = event.eventId,
                        cardBackground = cardBackground,
                        icon = R.drawable.calendar_event_tracking_postman,
                        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                        iconBadge = null,
                        titleColor = R.color.grayscale_carbon,
                        hasBonusesSignInSubtitle = false,
                        title = stringProvider.getFormattedString(
                            R.string.feature_home_calendar_event_tracking_payment_verification_title,
                            trackingDetails.barcode ?: "",
                        ),
                        titleMaxLines = 3,
                        subtitleMaxLines = 0,
                        subtitle = null,
                        actionButtonTitle = null,
                        creationDate = event.creationDate,
                        buttonType = null,
                        timeText = timeText,
                    )
                }
            }
        }
    }

    /**
     * Whole screen state. emptyMessage is set only when the response list itself is empty; if
     * every event is dropped during mapping, items is empty and there is no message.
     */
    data class UiData(
        val isLoading: Boolean,
        val isLastItemError: Boolean,
        val items: List<Event>,
        val emptyMessage: EmptyMessage?,
    ) {

        /**
         * action is null for the plain no-events case and holds an update label for the error
         * cases.
         */
        data class EmptyMessage(
            val iconRes: Int,
            val title: String,
            val message: String,
            val action: String?,
        )

        /**
         * One card. Across all branches, buttonType is set exactly when actionButtonTitle is set,
         * and a null subtitle comes with subtitleMaxLines 0.
         */
        data class Event(
            val id: Long,
            @DrawableRes val cardBackground: Int,
            @DrawableRes val icon: Int,
            @DrawableRes val iconBackground: Int,
            @DrawableRes val iconBadge: Int?,
            @ColorRes val titleColor: Int,
            val hasBonusesSignInSubtitle: Boolean,
            val title: String,
            val titleMaxLines: Int,
            val subtitleMaxLines: Int,
            val subtitle: String?,
            val actionButtonTitle: String?,
            val creationDate: Date,
            val buttonType: CalendarEventSectionPm.ButtonType?,
            val timeText: String
        )
    }
}
