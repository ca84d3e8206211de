/*
 * Builds the UI state and navigation commands for the details sheet of a box-rent calendar event.
 * The state is derived once from the event. A non-ABOX event never emits. An ABOX event without a
 * details type gives the error state. Otherwise buildUiState fills in the title, the info rows and
 * the action button. Three view actions feed the commands: the title link opens the header link in
 * a web view, the action button opens the first action's link or sends okCommand when that link is
 * null, and the post-office link sends the office value. Every command is throttled.
 */
package com.norroria.welreza.client.android.ui.home

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.home.CalendarEventDetailsBottomSheetPm.ActionButtonType
import com.norroria.welreza.client.android.ui.home.CalendarEventDetailsBottomSheetPm.CalendarEventDetailsStateUi
import com.norroria.welreza.client.android.ui.home.CalendarEventDetailsBottomSheetPm.CalendarEventDetailsStateUiContentAbox
import com.norroria.welreza.client.android.ui.home.CalendarEventDetailsBottomSheetPm.CalendarEventDetailsStateUiError
import com.norroria.welreza.client.android.ui.home.CalendarEventDetailsBottomSheetPm.CalendarEventInfosType
import com.norroria.welreza.client.android.ui.home.CalendarEventDetailsBottomSheetPm.Info
import com.norroria.welreza.client.android.ui.home.CalendarEventSectionPm.CalendarEventEventUiStateType
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.utils.DateTimeUtils
import ru.welreza.android.utils.extensions.formatNumber
import ru.welreza.core.rx.throttleUi
import ru.welreza.entities.events.calendar.CalendarEvent
import ru.welreza.entities.events.calendar.CalendarEvent.AboxDetails.AboxType
import ru.welreza.entities.events.calendar.CalendarEvent.AboxDetails.ActionType
import ru.welreza.entities.events.calendar.CalendarEventType

/**
 * Creates a [CalendarEventDetailsAboxPm] attached to this presentation model as its parent.
 */
@Suppress("FunctionName")
fun PresentationModel.createDetailsAboxPm(
    calendarEvent: CalendarEvent,
    analyticsManager: AnalyticsManager,
    stringProvider: StringProvider
): CalendarEventDetailsAboxPm {
    // The constructor is internal, so other modules obtain the model through this function, which
    // also attaches it to the calling presentation model.
    return CalendarEventDetailsAboxPm(calendarEvent, analyticsManager, stringProvider)
        .also { it.attachToParent(this) }
}

/**
 * Presentation model for the details sheet of a box-rent calendar event ([CalendarEventType.ABOX]).
 * The title link and a button with a link open the page in a web view, the post-office link opens
 * the office, a button without a link closes the sheet.
 */
class CalendarEventDetailsAboxPm internal constructor(
    private val calendarEvent: CalendarEvent,
    analyticsManager: AnalyticsManager,
    private val stringProvider: StringProvider
) : SugaredPresentationModel() {

    /**
     * details can be null, so every later read of it is null-safe.
     */
    private val details = calendarEvent.aboxDetails
    /**
     * Only the first action counts. Whether its link is null decides between the web view and
     * okCommand.
     */
    private val actionLink = details?.actions?.firstOrNull()?.actionLink

    val linkAction = Action<Unit>()
    val postOfficeLinkAction = Action<Unit>()
    val actionButtonAction = Action<Unit>()

    // Only ABOX events emit; an event without its abox details is an error.
    val uiState: State<CalendarEventDetailsStateUi> =
        Observable.just(calendarEvent.calendarEventType)
            .filter { it == CalendarEventType.ABOX }
            .toState { details?.type?.let { buildUiState(it) } ?: CalendarEventDetailsStateUiError }

    /**
     * A missing header link maps to an empty string, which the isNotEmpty filter then drops. A
     * non-null but empty action link is dropped the same way, so it reaches neither this command
     * nor okCommand.
     */
    val webViewUrlCommand: Command<String> = Observable.merge(
        linkAction.observable.map { details?.eventHeaderLink.orEmpty() },
        actionButtonAction.observable.filter { actionLink != null }.map { actionLink.orEmpty() }
    ).filter { it.isNotEmpty() }.throttleUi().toCommand()

    /**
     * Unlike the web view command, this one has no emptiness filter: with no details or no office
     * it emits an empty string.
     */
    val postOfficeCommand: Command<String> =
        postOfficeLinkAction.observable.throttleUi().toCommand { details?.postOffice.orEmpty() }

    /**
     * This filter is the complement of the actionLink != null filter above, so a tap on a button
     * without a link only closes the sheet.
     */
    val okCommand: Command<Unit> = actionButtonAction.observable.filter { actionLink == null }.throttleUi().toCommand()

    /**
     * The UI type name is "ABOX_" plus the box type name, so PROMO gives ABOX_PROMO. valueOf
     * throws IllegalArgumentException if no such constant exists. The title prefers the server
     * header, then the per-type string. PROMO has no such string, so it falls back to an empty
     * title. With no first action, the button uses the default booking title.
     */
    private fun buildUiState(type: AboxType) = CalendarEventDetailsStateUiContentAbox(
        type = CalendarEventEventUiStateType.valueOf("ABOX_${type.name}"),
        icon = R.drawable.calendar_event_document_box,
        iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
        iconBadge = null,
        time = DateTimeUtils.formatDate(calendarEvent.creationDate, "HH:mm"),
        subtitle = null,
        title = details?.eventHeader ?: titleOf(type)?.let { stringProvider.getString(it) }.orEmpty(),
        titleMaxLines = 3,
        subtitleMaxLines = 1,
        // Every key of this type gets an Info: the sheet reads each with getValue.
        infos = CalendarEventInfosType.values().filter { it.name.startsWith("ABOX_${type.name}_INFO_") }
            .associateWith { infoOf(it.name.substringAfter("_INFO_")) },
        hasHeaderLink = details?.eventHeaderLink != null,
        actionButtonTitle = stringProvider.getString(buttonTitleOf(details?.actions?.firstOrNull()?.actionName)),
        actionButtonAction = if (actionLink != null) ActionButtonType.CUSTOM_ACTION else ActionButtonType.OK,
        amountOfDiscount = details?.amountOfPaymentBeforeDiscount?.formatNumber(2, 3)
    )

    /**
     * Each field maps to a title string and a nullable value, and an unknown field falls back to
     * the description. A null value gives isDisplay false, so the row stays hidden. RENT_PERIOD
     * with only a start date shows that date alone. With both dates it shows "start – end". With
     * neither, the empty join becomes null and the row is hidden.
     */
    private fun infoOf(field: String): Info {
        val d = details
        val (title, value) = when (field) {
            "RENT_COST" -> R.string.feature_calendar_event_abox_info_rent_cost to d?.rentCost?.formatNumber(2, 3)
            "DEADLINE_DATE" -> R.string.feature_calendar_event_abox_info_deadline_date to
                    d?.deadlineDate?.let { DateTimeUtils.formatDate(it, "d MMMM yyyy") }
            "BOX_NUMBER" -> R.string.feature_calendar_event_abox_info_box_number to d?.boxNumber
            "POST_OFFICE_NUMBER" -> R.string.feature_calendar_event_abox_info_post_office to d?.postOffice
            "ACCEPT_PERIOD" -> R.string.feature_calendar_event_abox_info_accept_period to d?.reservationTermDays?.toString()
            "RENT_PERIOD" -> R.string.feature_calendar_event_abox_info_rent_period to
                    listOfNotNull(d?.startDate, d?.endDate).joinToString(" \u2013 ") { it.toString("d MMMM yyyy") }.ifEmpty { null }
            else -> R.string.feature_calendar_event_abox_info_description to d?.eventDescription
        }
        return Info(stringProvider.getString(title), value, null, isDisplay = value != null)
    }

    /**
     * The when is exhaustive over AboxType, so adding a type will not compile until it gets a
     * branch here.
     */
    private fun titleOf(type: AboxType): Int? = when (type) {
        AboxType.PAYMENT_RENT_OFFER -> R.string.feature_home_calendar_event_abox_payment_rent_offer_title_2
        AboxType.WAITING_RENT_OFFER -> R.string.feature_home_calendar_event_abox_waiting_rent_offer_title_2
        AboxType.RENT_NOT_PAID_OFFER -> R.string.feature_home_calendar_event_abox_rent_not_paid_offer_title_2
        AboxType.WAITING_ACCEPT_CONTRACT -> R.string.feature_home_calendar_event_abox_waiting_accept_contract_title_2
        AboxType.CONTRACT_SIGNED -> R.string.feature_home_calendar_event_abox_contract_signed_title
        AboxType.RENT_IN_PROGRESS -> R.string.feature_home_calendar_event_abox_rent_in_progress_title_2
        AboxType.RPO_RECEIVING_ACCEPT -> R.string.feature_home_calendar_event_abox_rpo_receiving_accept_title
        AboxType.RENT_PROLONGATION_OFFER -> R.string.feature_home_calendar_event_abox_rent_prolongation_offer_title_2
        AboxType.RENT_PROLONGATION -> R.string.feature_home_calendar_event_abox_rent_prolongation_title_2
        AboxType.NEW_RENT_PERIOD -> R.string.feature_home_calendar_event_abox_new_rent_period_title_2
        AboxType.RENT_REFUSAL -> R.string.feature_home_calendar_event_abox_rent_refusal_title_2
        AboxType.PROMO -> null
    }

    /**
     * The null branch covers events without actions and gives the default button title.
     */
    private fun buttonTitleOf(action: ActionType?) = when (action) {
        ActionType.TO_PAY -> R.string.feature_home_calendar_event_action_button_to_pay
        ActionType.TO_EXTEND -> R.string.feature_home_calendar_event_action_button_to_extend
        ActionType.APPROVE -> R.string.feature_home_calendar_event_action_button_approve
        ActionType.MORE_DETAILED -> R.string.feature_home_calendar_event_action_button_more_detailed
        null -> R.string.feature_calendar_event_booking_action_button_title_2
    }
}
