/*
 * Turns one box's details into what a calendar event shows, and separately into the text for its
 * action button. buildEvent picks one branch per box type. Each branch chooses a title, an
 * optional subtitle, an icon background, an optional badge and line limits. Most branches use a
 * title with the box number when boxNumber is present and a generic string without it.
 * buildDescription first rules out a fixed set of types, then reads only the first action and
 * inserts a formatted rent cost when there is one. The two methods share nothing but the injected
 * string provider, so they can be called in any order.
 */
package com.norroria.welreza.client.android.ui.calendarevent

import com.norroria.welreza.client.android.R
import ru.welreza.android.domain.calendarevents.ABoxEventsService
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.utils.DateTimeUtils
import ru.welreza.android.utils.extensions.formatCurrency
import ru.welreza.entities.events.calendar.CalendarEvent.AboxDetails
import ru.welreza.entities.events.calendar.CalendarEvent.AboxDetails.AboxType
import ru.welreza.entities.events.calendar.CalendarEvent.AboxDetails.ActionType

/**
 * The class keeps no state besides the provider, so one instance can build events and descriptions
 * for any number of boxes.
 */
class ABoxEventsServiceImpl(
    private val stringProvider: StringProvider
) : ABoxEventsService {

    /**
     * Returns null for any type that has no branch below, so the caller gets no event for it.
     * Every event that is built uses the same document-box icon; branches differ only in
     * background, badge, strings and line limits.
     */
    override fun buildEvent(aboxDetails: AboxDetails): ABoxEventsService.Event? {
        // boxNumber is passed to the format strings as it is; a null value selects the "_2" string
        // resource, which takes no number argument.
        val boxNumberText = aboxDetails.boxNumber
        return when (aboxDetails.type) {
            // The subtitle here exists only when deadlineDate is set; without it the subtitle is
            // null. This is unlike the prolongation branches, which always build a subtitle.
            AboxType.PAYMENT_RENT_OFFER -> {
                val title = if (boxNumberText != null) {
                    stringProvider.getFormattedString(
                        R.string.feature_home_calendar_event_abox_payment_rent_offer_title_1,
                        boxNumberText
                    )
                } else {
                    stringProvider.getString(R.string.feature_home_calendar_event_abox_payment_rent_offer_title_2)
                }

                // The deadline is formatted as day and full month name with no year ("d MMMM").
                // Day 5 gives "5" followed by the month name, and that text fills the subtitle
                // resource.
                val deadlineDateText = aboxDetails.deadlineDate?.let { deadlineDate ->
                    stringProvider.getFormattedString(
                        R.string.feature_home_calendar_event_abox_payment_rent_offer_subtitle,
                        DateTimeUtils.formatDate(deadlineDate, "d MMMM")
                    )
                }

                ABoxEventsService.Event(
                    icon = R.drawable.calendar_event_document_box,
                    iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                    iconBadge = null,
                    title = title,
                    titleMaxLines = 2,
                    subtitle = deadlineDateText,
                    subtitleMaxLines = 1
                )
            }

            // Same title and subtitle logic as PAYMENT_RENT_OFFER but with other strings and the
            // flamingo background instead of the grayscale one.
            AboxType.WAITING_RENT_OFFER -> {
                val title = if (boxNumberText != null) {
                    stringProvider.getFormattedString(
                        R.string.feature_home_calendar_event_abox_waiting_rent_offer_title_1,
                        boxNumberText
                    )
                } else {
                    stringProvider.getString(R.string.feature_home_calendar_event_abox_waiting_rent_offer_title_2)
                }

                val deadlineDateText = aboxDetails.deadlineDate?.let { deadlineDate ->
                    stringProvider.getFormattedString(
                        R.string.feature_home_calendar_event_abox_waiting_rent_offer_subtitle,
                        DateTimeUtils.formatDate(deadlineDate, "d MMMM")
                    )
                }

                ABoxEventsService.Event(
                    icon = R.drawable.calendar_event_document_box,
                    iconBackground = R.drawable.bg_item_calendar_event_image_common_flamingo,
                    iconBadge = null,
                    title = title,
                    titleMaxLines = 2,
                    subtitle = deadlineDateText,
                    subtitleMaxLines = 1
                )
            }

            // There is no subtitle at all, so the title may use three lines. subtitleMaxLines is 0
            // to match the null subtitle.
            AboxType.RENT_NOT_PAID_OFFER -> {
                val title = if (boxNumberText != null) {
                    stringProvider.getFormattedString(
                        R.string.feature_home_calendar_event_abox_rent_not_paid_offer_title_1,
                        boxNumberText
                    )
                } else {
                    stringProvider.getString(R.string.feature_home_calendar_event_abox_rent_not_paid_offer_title_2)
                }
                // Shares the flamingo background with WAITING_RENT_OFFER; the other offer and rent
                // branches use grayscale.
                ABoxEventsService.Event(
                    icon = R.drawable.calendar_event_document_box,
                    iconBackground = R.drawable.bg_item_calendar_event_image_common_flamingo,
                    iconBadge = null,
                    title = title,
                    titleMaxLines = 3,
                    subtitle = null,
                    subtitleMaxLines = 0
                )
            }

            // Both title variants include the post office. A null office becomes an empty string,
            // so the format always gets its argument. With a number the arguments go in the order
            // number, then office.
            AboxType.WAITING_ACCEPT_CONTRACT -> {
                val title = if (boxNumberText != null) {
                    stringProvider.getFormattedString(
                        R.string.feature_home_calendar_event_abox_waiting_accept_contract_title_1,
                        boxNumberText,
                        aboxDetails.postOffice ?: ""
                    )
                } else {
                    stringProvider.getFormattedString(
                        R.string.feature_home_calendar_event_abox_waiting_accept_contract_title_2,
                        aboxDetails.postOffice ?: ""
                    )
                }
                // As in RENT_NOT_PAID_OFFER, there is no subtitle and up to three title lines.
                ABoxEventsService.Event(
                    icon = R.drawable.calendar_event_document_box,
                    iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                    iconBadge = null,
                    title = title,
                    titleMaxLines = 3,
                    subtitle = null,
                    subtitleMaxLines = 0
                )
            }

            AboxType.CONTRACT_SIGNED -> {
                // Here the title is fixed and the box number moves into the subtitle. A missing
                // start or end date becomes an empty string, so the subtitle is still built with
                // every placeholder filled.
                val startDate = aboxDetails.startDate?.let { DateTimeUtils.formatLocal(it, "d MMMM") } ?: ""
                val endDate = aboxDetails.endDate?.let { DateTimeUtils.formatLocal(it, "d MMMM") } ?: ""

                // The "_1" subtitle takes three arguments (number, start, end) and the "_2"
                // subtitle takes two (start, end).
                val subtitle = if (boxNumberText != null) {
                    stringProvider.getFormattedString(
                        R.string.feature_home_calendar_event_abox_contract_signed_subtitle_1,
                        boxNumberText,
                        startDate,
                        endDate
                    )
                } else {
                    stringProvider.getFormattedString(
                        R.string.feature_home_calendar_event_abox_contract_signed_subtitle_2,
                        startDate,
                        endDate
                    )
                }
                // The accepted badge marks the signed contract. The one-line title leaves two
                // lines for the longer subtitle.
                ABoxEventsService.Event(
                    icon = R.drawable.calendar_event_document_box,
                    iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                    iconBadge = R.drawable.calendar_event_icon_badge_accepted,
                    title = stringProvider.getString(R.string.feature_home_calendar_event_abox_contract_signed_title),
                    titleMaxLines = 1,
                    subtitle = subtitle,
                    subtitleMaxLines = 2
                )
            }

            // Unlike CONTRACT_SIGNED, the number stays in the title and the dates use a numeric
            // pattern with a two-digit day.
            AboxType.RENT_IN_PROGRESS -> {
                val title = if (boxNumberText != null) {
                    stringProvider.getFormattedString(
                        R.string.feature_home_calendar_event_abox_rent_in_progress_title_1,
                        boxNumberText
                    )
                } else {
                    stringProvider.getString(R.string.feature_home_calendar_event_abox_rent_in_progress_title_2)
                }

                val startDate = aboxDetails.startDate?.let { date ->
                    DateTimeUtils.formatLocal(date, "dd.MM.YYYY")
                } ?: ""
                val endDate = aboxDetails.endDate?.let { date ->
                    DateTimeUtils.formatLocal(date, "dd.MM.YYYY")
                } ?: ""

                // The subtitle is always built. If both dates are missing, both placeholders get
                // empty strings.
                val subtitle = stringProvider.getFormattedString(
                    R.string.feature_home_calendar_event_abox_rent_in_progress_subtitle,
                    startDate,
                    endDate
                )

                ABoxEventsService.Event(
                    icon = R.drawable.calendar_event_document_box,
                    iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                    iconBadge = null,
                    title = title,
                    titleMaxLines = 2,
                    subtitle = subtitle,
                    subtitleMaxLines = 1
                )
            }

            // The title is fixed and the box number, when present, is in the subtitle. The branch
            // has the accepted badge and no dates.
            AboxType.RPO_RECEIVING_ACCEPT -> {
                val subtitle = if (boxNumberText != null) {
                    stringProvider.getFormattedString(
                        R.string.feature_home_calendar_event_abox_rpo_receiving_accept_subtitle_1,
                        boxNumberText
                    )
                } else {
                    stringProvider.getString(R.string.feature_home_calendar_event_abox_rpo_receiving_accept_subtitle_2)
                }

                ABoxEventsService.Event(
                    icon = R.drawable.calendar_event_document_box,
                    iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                    iconBadge = R.drawable.calendar_event_icon_badge_accepted,
                    title = stringProvider.getString(R.string.feature_home_calendar_event_abox_rpo_receiving_accept_title),
                    titleMaxLines = 2,
                    subtitle = subtitle,
                    subtitleMaxLines = 1
                )
            }


            // The deadline includes the year ("d MMMM yyyy"). A missing deadline leaves an empty
            // string in a subtitle that is still shown, unlike the null subtitle of
            // PAYMENT_RENT_OFFER.
            AboxType.RENT_PROLONGATION_OFFER -> {
                val title = if (boxNumberText != null) {
                    stringProvider.getFormattedString(
                        R.string.feature_home_calendar_event_abox_rent_prolongation_offer_title_1,
                        boxNumberText
                    )
                } else {
                    stringProvider.getString(R.string.feature_home_calendar_event_abox_rent_prolongation_offer_title_2)
                }

                val deadlineDate = aboxDetails.deadlineDate?.let { deadlineDate ->
                    DateTimeUtils.formatDate(deadlineDate, "d MMMM yyyy")
                } ?: ""

                val subtitle = stringProvider.getFormattedString(
                    R.string.feature_home_calendar_event_abox_rent_prolongation_offer_subtitle,
                    deadlineDate
                )
                ABoxEventsService.Event(
                    icon = R.drawable.calendar_event_document_box,
                    iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                    iconBadge = null,
                    title = title,
                    titleMaxLines = 2,
                    subtitle = subtitle,
                    subtitleMaxLines = 1
                )
            }

            // Built the same way as RENT_PROLONGATION_OFFER, using its own string resources.
            AboxType.RENT_PROLONGATION -> {
                val title = if (boxNumberText != null) {
                    stringProvider.getFormattedString(
                        R.string.feature_home_calendar_event_abox_rent_prolongation_title_1,
                        boxNumberText
                    )
                } else {
                    stringProvider.getString(R.string.feature_home_calendar_event_abox_rent_prolongation_title_2)
                }

                val deadlineDate = aboxDetails.deadlineDate?.let { deadlineDate ->
                    DateTimeUtils.formatDate(deadlineDate, "d MMMM yyyy")
                } ?: ""

                val subtitle = stringProvider.getFormattedString(
                    R.string.feature_home_calendar_event_abox_rent_prolongation_subtitle,
                    deadlineDate
                )
                ABoxEventsService.Event(
                    icon = R.drawable.calendar_event_document_box,
                    iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                    iconBadge = null,
                    title = title,
                    titleMaxLines = 2,
                    subtitle = subtitle,
                    subtitleMaxLines = 1
                )
            }

            // Differs from RENT_IN_PROGRESS in three ways: the day has no leading zero
            // ("d.MM.YYYY"), it uses its own strings, and it shows the accepted badge.
            AboxType.NEW_RENT_PERIOD -> {
                val title = if (boxNumberText != null) {
                    stringProvider.getFormattedString(
                        R.string.feature_home_calendar_event_abox_new_rent_period_title_1,
                        boxNumberText
                    )
                } else {
                    stringProvider.getString(R.string.feature_home_calendar_event_abox_new_rent_period_title_2)
                }

                val startDate = aboxDetails.startDate?.let { date ->
                    DateTimeUtils.formatLocal(date, "d.MM.YYYY")
                } ?: ""
                val endDate = aboxDetails.endDate?.let { date ->
                    DateTimeUtils.formatLocal(date, "d.MM.YYYY")
                } ?: ""

                val subtitle = stringProvider.getFormattedString(
                    R.string.feature_home_calendar_event_abox_new_rent_period_subtitle,
                    startDate,
                    endDate
                )
                ABoxEventsService.Event(
                    icon = R.drawable.calendar_event_document_box,
                    iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                    iconBadge = R.drawable.calendar_event_icon_badge_accepted,
                    title = title,
                    titleMaxLines = 2,
                    subtitle = subtitle,
                    subtitleMaxLines = 1
                )
            }


            // The subtitle date comes from refusalDate, not deadlineDate, and the refused badge is
            // shown instead of the accepted one.
            AboxType.RENT_REFUSAL -> {
                val title = if (boxNumberText != null) {
                    stringProvider.getFormattedString(
                        R.string.feature_home_calendar_event_abox_rent_refusal_title_1,
                        boxNumberText
                    )
                } else {
                    stringProvider.getString(R.string.feature_home_calendar_event_abox_rent_refusal_title_2)
                }

                // A null refusalDate gives an empty string, so the subtitle is still shown with an
                // empty date.
                val refusalDateText = aboxDetails.refusalDate?.let { refusalDate ->
                    DateTimeUtils.formatLocal(refusalDate, "d MMMM yyyy")
                } ?: ""

                val subtitle = stringProvider.getFormattedString(
                    R.string.feature_home_calendar_event_abox_rent_refusal_subtitle,
                    refusalDateText
                )
                ABoxEventsService.Event(
                    icon = R.drawable.calendar_event_document_box,
                    iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                    iconBadge = R.drawable.calendar_event_icon_badge_refused,
                    title = title,
                    titleMaxLines = 2,
                    subtitle = subtitle,
                    subtitleMaxLines = 1
                )
            }

            // The only branch whose text comes straight from the details (eventHeader and
            // eventDescription) rather than from string resources. Nulls become empty strings, and
            // boxNumber is ignored.
            AboxType.PROMO -> {
                ABoxEventsService.Event(
                    icon = R.drawable.calendar_event_document_box,
                    iconBackground = R.drawable.bg_item_calendar_event_image_grayscale_context,
                    iconBadge = null,
                    title = aboxDetails.eventHeader.orEmpty(),
                    titleMaxLines = 2,
                    subtitle = aboxDetails.eventDescription.orEmpty(),
                    subtitleMaxLines = 1
                )
            }

            else -> null
        }
    }

    /**
     * Returns null in three cases: for the excluded types, when actions is null or empty, and when
     * the first action is not TO_PAY, TO_EXTEND or APPROVE. Actions after the first are never
     * looked at.
     */
    override fun buildDescription(aboxDetails: AboxDetails): String? {
        // These event types show no action button text
        if (aboxDetails.type in setOf(
                AboxType.RENT_NOT_PAID_OFFER,
                AboxType.CONTRACT_SIGNED,
                AboxType.RENT_IN_PROGRESS,
                AboxType.NEW_RENT_PERIOD,
                AboxType.RENT_REFUSAL,
                AboxType.PROMO
            )
        ) return null

        // firstOrNull gives null both for a null actions list and for an empty one, so both reach
        // the else branch.
        val description = when (aboxDetails.actions?.firstOrNull()?.actionName) {
            // The cost is formatted with the currency string from resources and placed in the
            // button format. With no rentCost the plain button text is used, so a missing amount
            // never shows an empty placeholder.
            ActionType.TO_PAY -> {
                val rentCost = aboxDetails.rentCost?.let { amount ->
                    amount.formatCurrency(stringProvider.getString(R.string.currency))
                }
                if (rentCost != null) {
                    stringProvider.getFormattedString(
                        R.string.calendar_event_action_button_to_pay_format,
                        rentCost
                    )
                } else {
                    stringProvider.getString(
                        R.string.feature_home_calendar_event_action_button_to_pay
                    )
                }
            }

            // Same structure as TO_PAY, using the extend strings.
            ActionType.TO_EXTEND -> {
                val rentCost = aboxDetails.rentCost?.let { amount ->
                    amount.formatCurrency(stringProvider.getString(R.string.currency))
                }
                if (rentCost != null) {
                    stringProvider.getFormattedString(
                        R.string.calendar_event_action_button_to_extend_format,
                        rentCost
                    )
                } else {
                    stringProvider.getString(
                        R.string.feature_home_calendar_event_action_button_to_extend
                    )
                }
            }

            // APPROVE ignores rentCost and always returns the same fixed text.
            ActionType.APPROVE -> {
                stringProvider.getString(R.string.feature_home_calendar_event_action_button_approve)
            }

            else -> null
        }
        return description
    }
}
