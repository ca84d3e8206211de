/*
 * Turns one bonus-type calendar event into a single UI state for the event details sheet, and
 * routes the sheet's taps into commands and analytics reports. The state is built from the
 * constructor's event: a non-bonus event produces no value, and a missing bonus detail or bonus
 * type produces the error state. Taps on the shared action button are sent to the private OK or
 * send-parcel action, chosen by the actionButton1Action stored in that state. Each of those
 * actions feeds both a public command and, once performCreate has run, an analytics report. The
 * copy and tracking-link commands both emit the event's barcode.
 */
package com.norroria.welreza.client.android.ui.home

import com.norroria.welreza.client.android.R
import io.reactivex.Observable
import java.util.Date
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.utils.DateTimeUtils
import ru.welreza.android.utils.extensions.formatNumber
import ru.welreza.android.utils.extensions.toIntOrDefault
import ru.welreza.core.rx.throttleUi
import ru.welreza.entities.events.calendar.CalendarEvent
import ru.welreza.entities.events.calendar.CalendarEventType

/**
 * Презентационная модель предоставляющая данные, необходимые для отрисовки информации о событии
 * календаря типа [CalendarEventType.BONUS]
 */
class CalendarEventDetailsBonusesPm internal constructor(
    private val calendarEvent: CalendarEvent,
    private val analyticsManager: AnalyticsManager,
    private val stringProvider: StringProvider
) : SugaredPresentationModel() {

    /**
     * Private, so only actionButtonAction can fire it, when the current state's first button type
     * is OK; okCommand and the OK analytics report both listen to it.
     */
    private val okAction = Action<Unit>()
    /**
     * Private like okAction and fired only through actionButtonAction, for the SENDING_PARCEL
     * type; it drives sendParcelCommand and its analytics report.
     */
    private val sendParcelAction = Action<Unit>()
    /**
     * Public tap on the tracking link; it feeds trackingLinkCommand with the barcode and also an
     * analytics report.
     */
    val trackingLinkAction = Action<Unit>()
    /**
     * Public tap on the copy icon; it feeds copyTrackingCommand only, and no analytics report is
     * bound to it.
     */
    val copyTrackingAction = Action<Unit>()
    // Forwards the tap to the action matching the current action button type
    val actionButtonAction = Action<Unit>().handledBy {
        // The subscription is made in handledBy, so each tap reads state.value at tap time rather
        // than when the model was built.
        it.subscribe {
            // Only actionButton1Action is read. A past-burn state titles only the second button,
            // but its first slot still holds OK, so a tap there still ends in okAction; other
            // button types are ignored.
            when ((state.value as CalendarEventDetailsBottomSheetPm.CalendarEventDetailsStateUiContentBonuses).actionButton1Action){
                CalendarEventDetailsBottomSheetPm.ActionButtonType.OK -> {
                    okAction.acceptUnit()
                }

                CalendarEventDetailsBottomSheetPm.ActionButtonType.SENDING_PARCEL -> {
                    sendParcelAction.acceptUnit()
                }

                else -> {}
            }
        }
    }

    /**
     * Observable.just emits the type once, and filter drops it unless it is BONUS, so for any
     * other type the state never gets a value. If bonusDetails or its type is null, both lets
     * yield null and the trailing elvis returns the error state. Time-dependent values such as
     * isBurnInFuture are fixed when this mapping runs and are not refreshed later.
     */
    val state: State<CalendarEventDetailsBottomSheetPm.CalendarEventDetailsStateUi> =
        Observable.just(calendarEvent.calendarEventType)
            .filter { it == CalendarEventType.BONUS }
            .toState { _ ->
                calendarEvent.bonusDetails?.let { bonusDetails ->
                    bonusDetails.type?.let { bonusType ->
                        when (bonusType) {
                            // The barcode row stays in the map even without a barcode; isDisplay
                            // is false then, and the template gets an empty string. A null
                            // bonusAmount also becomes an empty string in the amount template.
                            CalendarEvent.BonusDetails.BonusType.INCREASED -> {
                                // The unnamed arguments (null, 3, 0, null) are bound by position,
                                // so they depend on the constructor's parameter order; keep that
                                // order when editing.
                                CalendarEventDetailsBottomSheetPm.CalendarEventDetailsStateUiContentBonuses(
                                    type = CalendarEventSectionPm.CalendarEventEventUiStateType.BONUS_INCREASED,
                                    icon = R.drawable.calendar_event_package,
                                    iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                                    null,
                                    time = DateTimeUtils.formatDate(
                                        calendarEvent.creationDate,
                                        "HH:mm"
                                    ),
                                    subtitle = null,
                                    title = stringProvider.getString(R.string.feature_calendar_event_bonus_increased_title),
                                    3,
                                    0,
                                    infos = mapOf(
                                        CalendarEventDetailsBottomSheetPm.CalendarEventInfosType.BONUS_INCREASED_INFO_BARCODE to
                                                CalendarEventDetailsBottomSheetPm.Info(
                                                    title = stringProvider.getString(R.string.feature_calendar_event_tracking_info_1),
                                                    subtitle = stringProvider.getExpandedTemplate(
                                                        R.string.feature_calendar_event_tracking_info_1_subtitle,
                                                        bonusDetails.barcode ?: ""
                                                    ),
                                                    icon = R.drawable.ic24_action_copy,
                                                    isDisplay = bonusDetails.barcode != null
                                                ),
                                        CalendarEventDetailsBottomSheetPm.CalendarEventInfosType.BONUS_INCREASED_INFO_BONUS_AMOUNT to
                                                CalendarEventDetailsBottomSheetPm.Info(
                                                    title = stringProvider.getString(R.string.feature_calendar_event_bonus_increased_bonuses_title),
                                                    subtitle = stringProvider.getExpandedTemplate(
                                                        R.string.feature_calendar_event_bonus_increased_bonuses_subtitle,
                                                        bonusDetails.bonusAmount?.formatNumber(2, 3) ?: ""
                                                    ),
                                                    icon = null
                                                )
                                    ),
                                    actionButton1Title = stringProvider.getString(R.string.feature_calendar_event_booking_action_button_title_2),
                                    actionButton1Action = CalendarEventDetailsBottomSheetPm.ActionButtonType.OK,
                                    actionButton2Title = null,
                                    null
                                )
                            }
                            // Mirrors the increase branch with its own type, title and info keys.
                            // The amount row differs: it is a plain string, not a template, and
                            // the amount is negated first, e.g. 150.0 becomes -150.0 before
                            // formatNumber(2, 3). A null amount becomes 0.0 before negation.
                            CalendarEvent.BonusDetails.BonusType.DECREASED -> {
                                CalendarEventDetailsBottomSheetPm.CalendarEventDetailsStateUiContentBonuses(
                                    type = CalendarEventSectionPm.CalendarEventEventUiStateType.BONUS_DECREASED,
                                    icon = R.drawable.calendar_event_package,
                                    iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                                    null,
                                    time = DateTimeUtils.formatDate(
                                        calendarEvent.creationDate,
                                        "HH:mm"
                                    ),
                                    subtitle = null,
                                    title = stringProvider.getString(R.string.feature_calendar_event_bonus_decreased_title),
                                    3,
                                    0,
                                    infos = mapOf(
                                        CalendarEventDetailsBottomSheetPm.CalendarEventInfosType.BONUS_DECREASED_INFO_BARCODE to
                                                CalendarEventDetailsBottomSheetPm.Info(
                                                    title = stringProvider.getString(R.string.feature_calendar_event_tracking_info_1),
                                                    subtitle = stringProvider.getExpandedTemplate(
                                                        R.string.feature_calendar_event_tracking_info_1_subtitle,
                                                        bonusDetails.barcode ?: ""
                                                    ),
                                                    icon = R.drawable.ic24_action_copy,
                                                    isDisplay = bonusDetails.barcode != null
                                                ),
                                        CalendarEventDetailsBottomSheetPm.CalendarEventInfosType.BONUS_DECREASED_INFO_BONUS_AMOUNT to
                                                CalendarEventDetailsBottomSheetPm.Info(
                                                    title = stringProvider.getString(R.string.feature_calendar_event_bonus_decreased_info_2_title),
                                                    subtitle = "${
                                                        (bonusDetails.bonusAmount ?: 0.0)
                                                            .times(-1).formatNumber(2, 3)
                                                    }",
                                                    icon = null,
                                                )
                                    ),
                                    actionButton1Title = stringProvider.getString(R.string.feature_calendar_event_booking_action_button_title_2),
                                    actionButton1Action = CalendarEventDetailsBottomSheetPm.ActionButtonType.OK,
                                    actionButton2Title = null,
                                    null
                                )
                            }
                            // Unlike the other branches, the title, subtitle, burn-date row title
                            // and buttons all switch on isBurnInFuture, and the positional numbers
                            // are 2 and 1. Date.after is strict, so a burn date equal to the
                            // current clock counts as past.
                            CalendarEvent.BonusDetails.BonusType.BURNED -> {
                                // A missing burn date counts as a burn still ahead
                                val isBurnInFuture = bonusDetails.burnDate?.after(Date()) ?: true
                                // Example: a burn date of yesterday gives the plural title, the
                                // bare d MMMM date as subtitle, a title on the second button only,
                                // and OK as the first type. A date next week gives the fixed
                                // title, the formatted subtitle, a first-button title with
                                // SENDING_PARCEL and no second title.
                                CalendarEventDetailsBottomSheetPm.CalendarEventDetailsStateUiContentBonuses(
                                    type = CalendarEventSectionPm.CalendarEventEventUiStateType.BONUS_BURNED,
                                    icon = R.drawable.ic24_logo_pochta_bonus__ramp_,
                                    iconBackground = R.drawable.bg_item_calendar_event_image_common_cellulose,
                                    null,
                                    time = DateTimeUtils.formatDate(calendarEvent.creationDate, "HH:mm"),
                                    subtitle = if (isBurnInFuture) {
                                        // A null burn date still counts as future but has no date
                                        // to show, so the subtitle falls back to an empty string.
                                        // The inner elvis also covers a null from
                                        // getFormattedString.
                                        bonusDetails.burnDate?.let {
                                            stringProvider.getFormattedString(
                                                R.string.feature_home_calendar_event_bonuses_burned_subtitle_1,
                                                DateTimeUtils.formatDate(it, "d MMMM")
                                            ) ?: ""
                                        } ?: ""
                                    } else {
                                        bonusDetails.burnDate?.let {
                                            DateTimeUtils.formatDate(it, "d MMMM")
                                        } ?: ""
                                    },
                                    title = if (isBurnInFuture) {
                                        stringProvider.getString(R.string.feature_calendar_event_bonus_burned_title)
                                    } else {
                                        // The plural form is picked by the amount converted with
                                        // toIntOrDefault, while the shown number is the
                                        // formatNumber(2, 3) string. So a null amount picks the
                                        // form for 0 and shows an empty number.
                                        stringProvider.getFormattedQuantityString(
                                            R.plurals.feature_home_calendar_event_bonuses_burned_title_2,
                                            bonusDetails.bonusAmount?.toIntOrDefault() ?: 0,
                                            bonusDetails.bonusAmount?.formatNumber(2, 3) ?: ""
                                        )
                                    },
                                    2,
                                    1,
                                    infos = mapOf(
                                        CalendarEventDetailsBottomSheetPm.CalendarEventInfosType.BONUS_BURNED_INFO_BONUS_AMOUNT to
                                                CalendarEventDetailsBottomSheetPm.Info(
                                                    title = stringProvider.getString(R.string.feature_calendar_event_bonus_burned_info_1_title),
                                                    subtitle = bonusDetails.bonusAmount?.formatNumber(2, 3) ?: "",
                                                    icon = null
                                                ),
                                        CalendarEventDetailsBottomSheetPm.CalendarEventInfosType.BONUS_BURNED_INFO_BURN_DATE to
                                                CalendarEventDetailsBottomSheetPm.Info(
                                                    title =
                                                    if (isBurnInFuture) {
                                                        stringProvider.getString(R.string.feature_calendar_event_bonus_burned_info_2_title_1)
                                                    } else {
                                                        stringProvider.getString(R.string.feature_calendar_event_bonus_burned_info_2_title_2)
                                                    },
                                                    subtitle = bonusDetails.burnDate?.let {
                                                        // Uses the long d MMMM yyyy form in both cases,
                                                        // unlike the sheet subtitle's d MMMM; it is empty
                                                        // when burnDate is null.
                                                        DateTimeUtils.formatDate(it, "d MMMM yyyy")
                                                    } ?: "",
                                                    icon = null
                                                )
                                    ),
                                    actionButton1Title = if (isBurnInFuture) { stringProvider.getString(R.string.feature_calendar_event_bonus_burned_action_button_title_1) } else null,
                                    actionButton1Action = if (isBurnInFuture) CalendarEventDetailsBottomSheetPm.ActionButtonType.SENDING_PARCEL else CalendarEventDetailsBottomSheetPm.ActionButtonType.OK,
                                    actionButton2Title = if (isBurnInFuture) null else stringProvider.getString(R.string.feature_calendar_event_booking_action_button_title_2),
                                    null
                                )
                            }
                        }
                    }
                } ?: CalendarEventDetailsBottomSheetPm.CalendarEventDetailsStateUiError
            }

    /**
     * Relays throttled taps without a payload; the analytics subscriptions listen to the same
     * action separately.
     */
    val okCommand: Command<Unit> = okAction.observable.throttleUi().toCommand()
    /**
     * Reads bonusDetails at tap time, so the command emits an empty string when there are no bonus
     * details or no barcode.
     */
    val copyTrackingCommand: Command<String> =
        copyTrackingAction.observable.throttleUi().toCommand {
            calendarEvent.bonusDetails?.barcode ?: ""
        }
    /**
     * Same payload as copyTrackingCommand; only the triggering action and its analytics report
     * differ.
     */
    val trackingLinkCommand: Command<String> =
        trackingLinkAction.observable.throttleUi().toCommand {
            calendarEvent.bonusDetails?.barcode ?: ""
        }

    val sendParcelCommand: Command<Unit> = sendParcelAction.observable.throttleUi().toCommand()

    /**
     * Analytics are bound after super.performCreate, and untilDestroy keeps these subscriptions
     * only until the model is destroyed.
     */
    override fun performCreate() {
        super.performCreate()
        bindAnalytics()
    }

    /**
     * All three reports share the event name and action strings and differ only in
     * eventProperties. Each stream applies its own throttleUi, separate from the command built on
     * the same action.
     */
    private fun bindAnalytics() {
        // Fires only through actionButtonAction, when the state's first button type is OK.
        okAction.observable.throttleUi().untilDestroy {
            analyticsManager.reportTimedEvent(
                eventName = "\u0414\u0435\u0442\u0430\u043b\u044c\u043d\u0430\u044f \u0438\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u044f \u043e \u0441\u043e\u0431\u044b\u0442\u0438\u0438 \u043a\u0430\u043b\u0435\u043d\u0434\u0430\u0440\u044f",
                eventProperties = "\u043a\u043d\u043e\u043f\u043a\u0430 \"\u041f\u043e\u043d\u044f\u0442\u043d\u043e\"",
                action = "\u0442\u0430\u043f"
            )
        }

        trackingLinkAction.observable.throttleUi().untilDestroy {
            analyticsManager.reportTimedEvent(
                eventName = "\u0414\u0435\u0442\u0430\u043b\u044c\u043d\u0430\u044f \u0438\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u044f \u043e \u0441\u043e\u0431\u044b\u0442\u0438\u0438 \u043a\u0430\u043b\u0435\u043d\u0434\u0430\u0440\u044f",
                eventProperties = "\u0441\u0441\u044b\u043b\u043a\u0430 \"\u0422\u0440\u044d\u043a \u043d\u043e\u043c\u0435\u0440\"",
                action = "\u0442\u0430\u043f"
            )
        }

        // Fires only when the first button type is SENDING_PARCEL, which the shown states set only
        // for a burn still ahead.
        sendParcelAction.observable.throttleUi().untilDestroy {
            analyticsManager.reportTimedEvent(
                eventName = "\u0414\u0435\u0442\u0430\u043b\u044c\u043d\u0430\u044f \u0438\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u044f \u043e \u0441\u043e\u0431\u044b\u0442\u0438\u0438 \u043a\u0430\u043b\u0435\u043d\u0434\u0430\u0440\u044f",
                eventProperties = "\u043a\u043d\u043e\u043f\u043a\u0430 \"\u0421\u043e\u0437\u0434\u0430\u0442\u044c \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0438\u0435\"",
                action = "\u0442\u0430\u043f"
            )
        }
    }
}
