/*
 * Turns a tracked item's delivery, customs, penalty, storage and history data into the status
 * texts, colours, icons and dates the tracking screens show. Most status colours are the mandarin
 * resource. buildStatusViewModel and buildStatusWithPayment check their cases in a fixed priority
 * order and fall through to the private buildStatusText, which uses the storage-warning check and
 * the delivery-type bit mask. The icon, colour, group-name and status-message methods read the
 * cached Settings. When its group-history flag is on they switch to group-status rules; otherwise
 * they defer to StatusIconHelper.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel

import android.content.res.Resources
import android.text.TextUtils
import androidx.annotation.IntRange
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.di.scope.PerActivity
import com.norroria.welreza.client.android.ui.shared.viewmodel.ColoredTextViewModel
import com.norroria.welreza.client.android.ui.shared.viewmodel.MassFormatter
import com.norroria.welreza.client.android.ui.shared.viewmodel.TextViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.history.HistoryViewModel
import java.math.BigDecimal
import org.joda.time.LocalDateTime
import ru.welreza.android.domain.helper.StorageTimeHelper
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.android.utils.DateTimeUtils
import ru.welreza.android.utils.LocaleUtils
import ru.welreza.android.utils.extensions.isNotEmpty
import ru.welreza.android.utils.text.Truss
import ru.welreza.entities.settings.Settings
import ru.welreza.entities.ti.CurrentDelivery
import ru.welreza.entities.ti.CurrentPartnerDelivery
import ru.welreza.entities.ti.CurrentPartnerDeliveryStatus
import ru.welreza.entities.ti.CustomsPaymentStatus
import ru.welreza.entities.ti.DeliveryStatus
import ru.welreza.entities.ti.DeliveryType
import ru.welreza.entities.ti.GroupStatus
import ru.welreza.entities.ti.OperationStatus
import ru.welreza.entities.ti.PenaltyStatus
import ru.welreza.entities.ti.ShelfLifeOrderStatus
import ru.welreza.entities.ti.StorageTimeStatus
import ru.welreza.entities.ti.TrackedItem
import ru.welreza.entities.ti.TrackedItemDelivery
import ru.welreza.entities.ti.TrackedItemEzpInfo
import ru.welreza.entities.ti.TrackedItemHistory
import ru.welreza.feature.tracked_statuses.ui.NewStatusIconHelper

/**
 * Encodes business rules regarding tracked item format/view.
 *
 */
@PerActivity
class TrackedItemFormatter(
    private val mResources: Resources,
    private val mStorageTimeHelper: StorageTimeHelper,
    private val mMassFormatter: MassFormatter,
    private val settingsRepository: SettingsRepository,
) {
    /**
     * Settings are fetched with a blocking call on first access only, on the calling thread. The
     * value is then reused for the lifetime of this formatter, and Kotlin's default lazy mode
     * keeps concurrent first calls from fetching twice.
     */
    private val settingsLazy: Lazy<Settings> = lazy {
        this.settingsRepository.fetchSettings().blockingGet()
    }

    val settings: Settings
        get() = settingsLazy.value

    fun emptyIfNull(value: String?): String {
        return if (value == null) "" else value
    }

    /**
     * Complete means a non-empty letter id and a known penalty status; a null info or either part
     * missing gives false.
     */
    fun isEzpInfoComplete(ezpInfo: TrackedItemEzpInfo?): Boolean {
        if (ezpInfo == null) {
            return false
        }
        return !ezpInfo.letterId.isNullOrEmpty() && ezpInfo.penaltyStatus != null
    }

    /**
     * Checks are ordered by priority and the first match wins: override text, the customs states,
     * the penalty status, cancelled shelf-life extension, cancelled picking, declaration
     * clarification, then the generic status text. All of them use mandarin except where
     * buildStatusText picks another colour.
     */
    fun buildStatusViewModel(
        deliveries: List<TrackedItemDelivery>?,
        totalMass: BigDecimal?,
        storageDate: LocalDateTime?,
        customsStatus: CustomsPaymentStatus?,
        pendingInvoicesCount: Int,
        pendingInvoicesTotal: String?,
        ezpInfo: TrackedItemEzpInfo?,
        storageTimeStatus: String?,
        overrideText: String?,
        historyFailed: Boolean,
        shelfLifeOrderStatus: ShelfLifeOrderStatus?,
        pickingCanceled: Boolean,
        isDeclarationClarification: Boolean?
    ): ColoredTextViewModel? {
        // A non-empty override text is shown as-is and skips every other rule.
        if (overrideText.isNotEmpty()) {
            return ColoredTextViewModel(
                overrideText!!,
                R.color.common_mandarin
            )
        }

        if (customsStatus == CustomsPaymentStatus.NOT_SURE) {
            return ColoredTextViewModel(
                mResources.getString(R.string.tracking_item_waiting_information),
                R.color.common_mandarin
            )
        }

        if (customsStatus == CustomsPaymentStatus.NOT_CONFIRMED) {
            return ColoredTextViewModel(
                mResources.getString(R.string.tracking_item_waiting_confirmation),
                R.color.common_mandarin
            )
        }

        if (isPaymentRequired(customsStatus, storageDate)) {
            return ColoredTextViewModel(
                mResources.getString(R.string.tracking_item_waiting_payment),
                R.color.common_mandarin
            )
        }

        // Whenever a penalty status is present this block returns, so the shelf-life, picking and
        // declaration checks below are only reached when there is no penalty status.
        if (ezpInfo?.penaltyStatus != null) {
            when (ezpInfo.penaltyStatus) {
                PenaltyStatus.FAKE -> return ColoredTextViewModel(
                    mResources.getString(R.string.tracking_item_waiting_confirmation),
                    R.color.common_mandarin
                )

                PenaltyStatus.WAIT, PenaltyStatus.PARTIALLY -> return ColoredTextViewModel(
                    mResources.getString(R.string.tracking_item_waiting_payment),
                    R.color.common_mandarin
                )

                // Statuses that need no user action fall back to the generic invoice or
                // delivery-suggestion text. Delivery suggestions are never hidden on this path.
                PenaltyStatus.TEMPORALLY_UNAVAILABLE,
                PenaltyStatus.CANCELED,
                PenaltyStatus.PAID,
                PenaltyStatus.FAILED,
                PenaltyStatus.UNDEFINED,
                null -> return buildStatusText(
                    deliveries, pendingInvoicesTotal, storageTimeStatus, hasStorageWarning(
                        storageDate, pendingInvoicesCount, pendingInvoicesTotal, storageTimeStatus
                    ), false, historyFailed
                )
            }
        }

        if (shelfLifeOrderStatus == ShelfLifeOrderStatus.CANCELED) {
            return ColoredTextViewModel(
                mResources.getString(R.string.tracking_item_storage_period_extend_description),
                R.color.common_mandarin
            )
        }

        if (pickingCanceled) {
            return ColoredTextViewModel(
                mResources.getString(R.string.picking_canceled_title),
                R.color.common_mandarin
            )
        }

        if (isDeclarationClarification == true) {
            val clarificationTitle = mResources.getString(R.string.declaration_clarification_needed)
            return ColoredTextViewModel(
                clarificationTitle,
                R.color.common_mandarin
            )
        }

        return buildStatusText(
            deliveries, pendingInvoicesTotal, storageTimeStatus, hasStorageWarning(
                storageDate, pendingInvoicesCount, pendingInvoicesTotal, storageTimeStatus
            ), false, historyFailed
        )
    }

    /**
     * Returns the first case that applies, or null. Pending invoice total in mandarin when history
     * failed or storage expired. The same total in a storage-dependent colour when there is a
     * storage warning. A delivery suggestion with a question mark appended. For example, a single
     * parcel-locker delivery and no warning gives the locker suggestion text followed by "?".
     */
    private fun buildStatusText(
        deliveries: List<TrackedItemDelivery>?, pendingInvoicesTotal: String?,
        storageTimeStatus: String?, hasWarning: Boolean, hideDeliverySuggestion: Boolean,
        historyFailed: Boolean
    ): ColoredTextViewModel? {
        if (!pendingInvoicesTotal.isNullOrEmpty() && (historyFailed || isStorageExpired(storageTimeStatus))) {
            return ColoredTextViewModel(
                pendingInvoicesTotal, R.color.common_mandarin
            )
        } else if (hasWarning) {
            // hasWarning can only be true when hasStorageWarning saw a non-null invoice total,
            // which the callers pass in here unchanged, so the non-null assertion holds for those
            // callers.
            return ColoredTextViewModel(
                pendingInvoicesTotal!!, getStorageStatusColor(storageTimeStatus)
            )
        } else if (!deliveries.isNullOrEmpty() && !hideDeliverySuggestion) {
            val deliverySuggestion = getDeliverySuggestion(deliveries)
            if (!deliverySuggestion.isNullOrEmpty()) {
                return ColoredTextViewModel(
                    "$deliverySuggestion?", R.color.common_mandarin
                )
            }
        }
        return null
    }

    /**
     * Only a mask of exactly POCHTOMAT yields text. Any mix with another type, such as POCHTOMAT
     * with COURIER (mask 5), lands in else and gives null, as do all the listed courier, postman
     * and rover combinations.
     */
    private fun getDeliverySuggestion(deliveries: List<TrackedItemDelivery>): String? {
        @Case val deliveryTypeMask: Int = getDeliveryTypeFlags(deliveries)
        when (deliveryTypeMask) {
            Case.POCHTOMAT -> return mResources.getString(R.string.tracking_delivery_suggestion_pochtomat)

            Case.POSTMAN, Case.COURIER_POSTMAN -> return null

            Case.COURIER, Case.ROVER, Case.COURIER_ROVER, Case.POSTMAN_ROVER, Case.COURIER_POSTMAN_ROVER -> return null

            else -> return null
        }
    }

    /**
     * ORs one bit per recognised delivery type into the mask; duplicates leave it unchanged and
     * other types are ignored. Example: deliveries COURIER, HYPER_PARTNER and ROVER give 1 or 1 or
     * 8 = 9, which equals COURIER_ROVER.
     */
    @Case private fun getDeliveryTypeFlags(deliveries: List<TrackedItemDelivery>): Int {
        var result: Int = 0
        for (d in deliveries) {
            when (d.type) {
                DeliveryType.COURIER, DeliveryType.HYPER_PARTNER -> result = result or Case.COURIER
                DeliveryType.POSTMAN, DeliveryType.OMS_POSTMAN -> result = result or Case.POSTMAN
                DeliveryType.POCHTOMAT -> result = result or Case.POCHTOMAT
                DeliveryType.ROVER -> result = result or Case.ROVER
                else -> {}
            }
        }
        return result
    }

    /**
     * All four inputs must be present and the invoice count positive, otherwise false. This
     * guarantee is what buildStatusText relies on when it asserts the total is non-null.
     */
    private fun hasStorageWarning(
        storageDate: LocalDateTime?,
        pendingInvoicesCount: Int,
        pendingInvoicesTotal: String?,
        storageStatus: String?
    ): Boolean {
        if (storageDate == null || pendingInvoicesCount <= 0 || pendingInvoicesTotal == null || storageStatus == null) {
            return false
        }

        // The warning is suppressed when the days until the storage date come out as zero, even if
        // the status is expired or about to expire.
        val daysLeft = DateTimeUtils.daysUntil(storageDate.toLocalDate())
        val storageExpired = isStorageExpired(storageStatus)
        val storageExpiring = StorageTimeStatus.fromName(storageStatus) == StorageTimeStatus.ABOUT_TO_EXPIRE

        return daysLeft != 0 && (storageExpired || storageExpiring)
    }

    /**
     * UNKNOWN, EXPIRED, ABOUT_TO_EXPIRE and LONG_TO_EXPIRE all give mandarin; any other parsed
     * status gives the asphalt grey.
     */
    private fun getStorageStatusColor(storageStatus: String?): Int {
        return when (StorageTimeStatus.fromName(storageStatus)) {
            StorageTimeStatus.UNKNOWN,
            StorageTimeStatus.EXPIRED,
            StorageTimeStatus.ABOUT_TO_EXPIRE,
            StorageTimeStatus.LONG_TO_EXPIRE -> R.color.common_mandarin

            else -> R.color.grayscale_asphalt
        }
    }

    private fun isStorageExpired(storageStatus: String?): Boolean {
        return StorageTimeStatus.fromName(storageStatus) == StorageTimeStatus.EXPIRED
    }

    /**
     * Bit flags of the delivery types offered for an item.
     */
    @IntRange
    private annotation class Case {
        /**
         * COURIER, POSTMAN, POCHTOMAT and ROVER are single bits, and the other constants are their
         * sums, so they match OR-ed masks directly. For example, POSTMAN_ROVER is 2 + 8 = 10.
         */
        companion object {
            const val COURIER = 1
            const val POSTMAN = 2
            const val COURIER_POSTMAN = 3
            const val POCHTOMAT = 4
            const val ROVER = 8
            const val COURIER_ROVER = 9
            const val POSTMAN_ROVER = 10
            const val COURIER_POSTMAN_ROVER = 11
        }
    }

    /**
     * Payment is required only for NEED_PAYMENT, and then either when there is no storage date or
     * when the storage helper reports that date as expired.
     */
    private fun isPaymentRequired(customsStatus: CustomsPaymentStatus?, storageDate: LocalDateTime?): Boolean {
        return customsStatus == CustomsPaymentStatus.NEED_PAYMENT &&
            (storageDate == null || mStorageTimeHelper.isStorageExpired(storageDate))
    }

    fun normalizeBarcode(barcode: String): String {
        return barcode
    }

    /**
     * With group history off, the legacy default colour is always used. With it on, the last
     * operation being one of the listed failure statuses turns the colour mandarin. A missing
     * history item is not in the set and falls back to the default.
     */
    fun getFailedStatusColor(item: TrackedItem): Int {
        val settings = settings
        if (!settings.isGroupHistoryEnabled) {
            return StatusIconHelper.getDefaultStatusColor(item)
        }

        val historyItem = item.lastHistoryItem
        val failedStatuses: MutableSet<OperationStatus> = hashSetOf<OperationStatus>(
            OperationStatus.FAILED_BY_TEMPORAL_ABSENCE_OF_RECEPIENT,
            OperationStatus.FAILED_BY_DELAYING_REQUEST,
            OperationStatus.FAILED_BY_UNFILLED_ADDRESS,
            OperationStatus.FAILED_BY_INVALID_ADDRESS,
            OperationStatus.FAILED_BY_RECEPIENT_LEAVING,
            OperationStatus.FAILED_BY_RECEPINT_REJECT,
            OperationStatus.UNOVERCAMING_FAIL,
            OperationStatus.FAILED_WITH_ANOTHER_REASON,
            OperationStatus.WAITING_RECEPIENT_IN_OFFICE,
            OperationStatus.RECEPIENT_NOT_FOUND,
            OperationStatus.TECHNICALLY_FAILED,
            OperationStatus.FAILED_BY_EXPIRATION_TIME
        )

        if (failedStatuses.contains(historyItem?.operationStatus)) {
            return R.color.common_mandarin
        } else {
            return StatusIconHelper.getDefaultStatusColor(item)
        }
    }

    /**
     * Returns null to hide the message in two group-history cases; otherwise it returns the
     * history operation text, the Russian fallback text, or the not-available string.
     */
    fun getStatusMessage(
        lastHistoryItem: TrackedItemHistory?, ruOperationText: String?,
        isRussian: Boolean, currentDelivery: CurrentDelivery?,
        currentPartnerDelivery: CurrentPartnerDelivery?,
        groupStatus: GroupStatus?
    ): String? {
        val settings = settings
        if (settings.isGroupHistoryEnabled && groupStatus != null) {
            val statusesMessagesShowOnlyIfHasNoInProgressDelivery: MutableSet<OperationStatus> = hashSetOf(
                OperationStatus.GIVEN_TO_POSTMAN,
                OperationStatus.EXPECTING_COURIER_DELIVERY,
                OperationStatus.ROVER_ORDERED,
                OperationStatus.HYPER_PARTNER_ORDERED,
                OperationStatus.HYPER_ORDERED,
                OperationStatus.POCHTOMAT_ORDERED,
                OperationStatus.POSTMAN_ORDERED,
                OperationStatus.COURIER_ORDERED,
                OperationStatus.OMS_POSTMAN_ORDERED,
                OperationStatus.OMS_PICKER_ORDERED,
                OperationStatus.FAILED_BY_TEMPORAL_ABSENCE_OF_RECEPIENT,
                OperationStatus.FAILED_BY_DELAYING_REQUEST,
                OperationStatus.FAILED_BY_UNFILLED_ADDRESS,
                OperationStatus.FAILED_BY_INVALID_ADDRESS,
                OperationStatus.FAILED_BY_RECEPIENT_LEAVING,
                OperationStatus.FAILED_BY_RECEPINT_REJECT,
                OperationStatus.UNOVERCAMING_FAIL,
                OperationStatus.FAILED_WITH_ANOTHER_REASON,
                OperationStatus.WAITING_RECEPIENT_IN_OFFICE,
                OperationStatus.RECEPIENT_NOT_FOUND,
                OperationStatus.TECHNICALLY_FAILED,
                OperationStatus.FAILED_BY_EXPIRATION_TIME
            )

            val statusesMessagesShowOnlyForPochtomat: MutableSet<OperationStatus> = hashSetOf<OperationStatus>(
                OperationStatus.ARRIVED,
                OperationStatus.ARRIVED_IN_PARCELS_CENTER
            )

            val statusesShowMessageOperationSetAsWaitForUser = hashSetOf(
                DeliveryStatus.CREATED,
                DeliveryStatus.IN_WORK,
                DeliveryStatus.TRANSIT,
                DeliveryStatus.DELIVERED,
                DeliveryStatus.WAIT_FOR_USER,
                DeliveryStatus.EXTRACTING,
                DeliveryStatus.RETURN_TO_OPS
            )
            val statusesPartnerWaitForUserSetAsWaitForUser = hashSetOf(
                CurrentPartnerDeliveryStatus.CREATED,
                CurrentPartnerDeliveryStatus.PAYMENT_PROCESSING,
                CurrentPartnerDeliveryStatus.IN_WORK,
                CurrentPartnerDeliveryStatus.SEARCH_EXECUTOR,
                CurrentPartnerDeliveryStatus.EXECUTOR_TO_OPS,
                CurrentPartnerDeliveryStatus.TRANSFERRED_TO_EXECUTOR,
                CurrentPartnerDeliveryStatus.RETURN_TO_OPS
            )


            // These operations show no status message while group history is on and a delivery is
            // in progress.
            if (statusesMessagesShowOnlyIfHasNoInProgressDelivery.contains(lastHistoryItem?.operationStatus)
                && (currentDelivery != null || currentPartnerDelivery != null)
            ) {
                return null
            }

            // contains on a null delivery status is false, so this hides the message for an
            // arrived operation unless both a current delivery and a partner delivery exist and
            // both statuses are in their sets.
            if (statusesMessagesShowOnlyForPochtomat.contains(lastHistoryItem?.operationStatus)
                && (!statusesShowMessageOperationSetAsWaitForUser.contains(currentDelivery?.deliveryStatus)
                        || !statusesPartnerWaitForUserSetAsWaitForUser.contains(currentPartnerDelivery?.deliveryStatus))
            ) {
                return null
            }
        }

        // Without a history item, the supplied Russian operation text is used only when the caller
        // says the language is Russian. Otherwise the generic not-available string is shown.
        if (lastHistoryItem == null) {
            if (ruOperationText != null && isRussian) {
                return ruOperationText
            } else {
                return mResources.getString(R.string.tracking_info_is_not_available)
            }
        }

        return getLocalizedOperationName(lastHistoryItem)
    }

    /**
     * Always asks the history item for Russian-language text, whatever the device locale. When
     * none is returned, the not-available string is used.
     */
    fun getLocalizedOperationName(historyItem: TrackedItemHistory): String {
        return historyItem.getOperationText(LocaleUtils.russianLocale().language)
            ?: mResources.getString(R.string.tracking_info_is_not_available)
    }

    fun getHistoryText(historyItem: TrackedItemHistory?): String {
        return historyItem?.operationAddress ?: ""
    }

    /**
     * The override text itself is never shown here. It only decides whether buildStatusText may
     * offer a delivery suggestion, and without customs issues or an override the result is null.
     */
    fun buildStatusWithPayment(
        deliveries: List<TrackedItemDelivery>?,
        storageDate: LocalDateTime?,
        customsStatus: CustomsPaymentStatus?,
        pendingInvoicesCount: Int,
        pendingInvoicesTotal: String?,
        storageTimeStatus: String?,
        overrideText: String?,
        isOnTap: Boolean,
        operationState: OperationStatus?
    ): ColoredTextViewModel? {
        val hasOverride = overrideText.isNotEmpty()
        // A tap on an item whose operation counts as after receiving takes priority and shows the
        // need-payment text.
        if (isOnTap && OperationStatus.isAfterReceiving(operationState)) {
            return ColoredTextViewModel(
                mResources.getText(R.string.tracking_item_need_payment),
                R.color.common_mandarin
            )
        }

        val shouldShowCustoms = when {
            customsStatus == CustomsPaymentStatus.NOT_SURE ||
                    customsStatus == CustomsPaymentStatus.NOT_CONFIRMED ||
                    isPaymentRequired(customsStatus, storageDate) -> true

            else -> false
        }

        // In the customs cases, delivery suggestions are hidden only when override text is
        // present.
        if (shouldShowCustoms) {
            return buildStatusText(
                deliveries, pendingInvoicesTotal, storageTimeStatus,
                hasStorageWarning(storageDate, pendingInvoicesCount, pendingInvoicesTotal, storageTimeStatus),
                hasOverride, false
            )
        }

        // With override text but no customs issue, suggestions are always hidden, so only an
        // invoice total can be shown.
        if (hasOverride) {
            return buildStatusText(
                deliveries, pendingInvoicesTotal, storageTimeStatus,
                hasStorageWarning(storageDate, pendingInvoicesCount, pendingInvoicesTotal, storageTimeStatus),
                true, false
            )
        }

        return null
    }

    fun formatOperationDate(operationDate: LocalDateTime): String {
        // Non-breaking spaces keep the day, month, year and time from wrapping onto separate
        // lines.
        return DateTimeUtils.formatLocal(operationDate, "d\u00A0MMMM\u00A0yyyy\u00A0г.,\u00A0HH:mm")
    }

    /**
     * A null storage date gives null rather than an empty string. Otherwise the day and month are
     * inserted into the deadline resource string.
     */
    fun formatDeadline(storageDate: LocalDateTime?): String? {
        if (storageDate == null) {
            return null
        }
        return mResources.getString(
            R.string.tracking_deadline_description,
            DateTimeUtils.formatLocal(storageDate, "d\u00A0MMMM")
        )
    }

    /**
     * Both history items and both of their dates are needed; for example, start 3 March and end 10
     * March give "3 Mar - 10 Mar" in the formatting locale.
     */
    fun formatPeriod(actualStart: TrackedItemHistory?, actualEnd: TrackedItemHistory?): String? {
        val startDate = actualStart?.operationDate
        val endDate = actualEnd?.operationDate

        if (startDate != null && endDate != null) {
            return DateTimeUtils.formatLocal(startDate, "d MMM") + " - " + DateTimeUtils.formatLocal(
                endDate,
                "d MMM"
            )
        }

        return null
    }

    /**
     * Keeps the two-digit day, the newline, and the first three letters of the month with its
     * first letter upper-cased in the Russian locale. For example, "07\nmarch" becomes "07\nMar".
     * A null date, or output shorter than six characters, gives "".
     */
    fun formatDayMonth(date: LocalDateTime?): String {
        var formattedDate = ""

        if (date != null) {
            formattedDate = DateTimeUtils.formatLocal(date, "dd\nMMMM")
        }

        if (formattedDate.length >= 6) {
            return formattedDate.substring(0, 3) + formattedDate.substring(3, 4).uppercase(
                LocaleUtils.russianLocale()
            ) + formattedDate.substring(4, 6)
        } else {
            return ""
        }
    }

    fun buildHistoryTitle(
        historyItem: TrackedItemHistory,
        viewModel: HistoryViewModel
    ): CharSequence {
        // The mass suffix is added only for a positive mass, so a mass of 0 leaves just the note.
        val historyTitle = Truss()
        historyTitle.appendText(viewModel.note)

        val itemMass: Int = historyItem.itemMass
        if (itemMass > 0) {
            historyTitle.appendText(" ")
                .appendText("(")
                .appendText(mMassFormatter.format(itemMass))
                .appendText(")")
        }

        return historyTitle.build()
    }

    /**
     * Falls back to the legacy icon when group history is off, the group status is missing, or the
     * item has a cancel reason; otherwise the icon comes from the group status.
     */
    fun getStatusIcon(item: TrackedItem): Int {
        val settings = settings

        if (!settings.isGroupHistoryEnabled || item.groupStatus == null || item.hasCancelReason) {
            return StatusIconHelper.getStatusIcon(item)
        }

        return NewStatusIconHelper.getStatusIconRes(item.groupStatus)
    }

    /**
     * The text comes from pickNonEmpty, and the font is always the regular one.
     */
    fun createTextViewModel(
        defaultText: String?,
        preferredText: String?,
        bold: Boolean
    ): TextViewModel {
        return TextViewModel(
            pickNonEmpty(defaultText, preferredText),
            FONT_ROBOTO_REGULAR
        )
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so the preferred text wins whenever it has
     * content. For example, preferred "" and default "abc" give "abc", and both empty give "".
     */
    fun pickNonEmpty(defaultText: String?, preferredText: String?): String {
        if (!TextUtils.isEmpty(preferredText)) {
            return preferredText!!
        } else if (!TextUtils.isEmpty(defaultText)) {
            return defaultText!!
        } else {
            return ""
        }
    }

    /**
     * With group history on, archived items always get the stone grey, whatever their group
     * status; others take the colour NewStatusIconHelper gives for their group status.
     */
    fun getStatusIconBackground(item: TrackedItem): Int {
        val settings = settings

        if (!settings.isGroupHistoryEnabled) {
            return StatusIconHelper.getStatusBackground(item)
        }

        if (item.isArchived) {
            return R.color.grayscale_stone
        }

        return NewStatusIconHelper.getStatusTextColor(item.groupStatus)
    }

    /**
     * A name is returned only when group history is enabled and a group status exists, otherwise
     * null.
     */
    fun getGroupStatusName(groupStatus: GroupStatus?): String? {
        if (settings.isGroupHistoryEnabled && groupStatus != null) {
            return groupStatus.title
        }

        return null
    }

    /**
     * Mirrors getStatusIconBackground: the legacy colour when group history is off, a fixed grey
     * for archived items, and otherwise the colour NewStatusIconHelper gives for the group status.
     */
    fun getStatusIconColor(item: TrackedItem): Int {
        val settings = settings

        if (!settings.isGroupHistoryEnabled) {
            return StatusIconHelper.getStatusColor(item)
        }

        if (item.isArchived) {
            return R.color.grayscale_context
        }

        return NewStatusIconHelper.getStatusBackgroundColor(item.groupStatus)
    }

    companion object {
        private const val FONT_ROBOTO_REGULAR = "roboto-regular"
    }
}
