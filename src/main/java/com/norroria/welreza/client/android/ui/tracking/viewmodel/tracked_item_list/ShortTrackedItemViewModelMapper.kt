/*
 * Turns TrackedItem entities into rows of the tracked items list. The single-item map copies plain
 * fields across and asks TrackedItemFormatter for the texts, icon, colours and status view model.
 * OmsPickerService and FreeDeliveryService judge the partner delivery preview and the canceled
 * delivery. The collection map calls the open single-item map for each element, so a subclass that
 * overrides it changes list results too.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list

import com.norroria.welreza.client.android.di.scope.PerActivity
import com.norroria.welreza.client.android.ui.tracking.viewmodel.TrackedItemFormatter
import java.util.Locale
import ru.welreza.android.domain.delivery.FreeDeliveryService
import ru.welreza.android.domain.picker.OmsPickerService
import ru.welreza.android.utils.LocaleUtils
import ru.welreza.entities.ti.TrackedItem

/**
 * Builds the list row of a tracked item; the formatter holds the rules for its texts, icon and
 * colours.
 */
@PerActivity
open class ShortTrackedItemViewModelMapper(
    private val mTrackedItemFormatter: TrackedItemFormatter,
    private val freeDeliveryService: FreeDeliveryService,
    private val omsPickerService: OmsPickerService
) {

    /**
     * Each row starts with isSelected false. historyAvailable and lastOperationDate both come from
     * lastHistoryItem, so an item without one gives false and null together. onlyGetTogether is
     * true only when complexShouldPickUpGroup is exactly true, so null counts as false.
     */
    open fun map(item: TrackedItem): ShortTrackedItemViewModel {
        val formatter = mTrackedItemFormatter
        // Read once and given to the status message, both picker checks, the free delivery check
        // and the price, so they all judge the same preview; when it is null, deliveryPrice is
        // null too.
        val partnerDelivery = item.currentPartnerDeliveryPreview
        // Compares only language codes, so locales that differ just in country count as the same.
        // The default locale is read on every call, so a locale change applies to the next row
        // mapped.
        val isRussian = Locale.getDefault().language == LocaleUtils.russianLocale().language
        // Null, empty and whitespace-only names all count as no name, so an itemName of "  "
        // leaves secondaryTitle null.
        val hasName = !item.itemName.isNullOrBlank()
        return ShortTrackedItemViewModel(
            proposedTitle = item.title,
            barcode = item.barcode,
            alias = item.itemName,
            isArchived = item.isArchived,
            historyAvailable = item.lastHistoryItem != null,
            isAutoAdded = item.autoAdded,
            showAutoAddMarker = item.showAutoAddMarker,
            isForcedArchive = item.forcedArchived,
            isEzp = formatter.isEzpInfoComplete(item.ezpInfo),
            hasHeader = item.hasHeader,
            isSelected = false,
            icon = formatter.getStatusIcon(item),
            iconTint = formatter.getStatusIconColor(item),
            backgroundIconTint = formatter.getStatusIconBackground(item),
            title = formatter.createTextViewModel(item.barcode, item.itemName, false),
            // A named item shows its barcode under the name.
            secondaryTitle = if (hasName) item.barcode else null,
            groupStatus = formatter.getGroupStatusName(item.groupStatus),
            statusDescription = formatter.getStatusMessage(
                item.lastHistoryItem,
                item.shortDescription,
                isRussian,
                item.currentDelivery,
                partnerDelivery,
                item.groupStatus
            ),
            statusDescriptionColorResId = formatter.getFailedStatusColor(item),
            contentDescription = formatter.buildStatusViewModel(
                item.deliveries,
                null,
                item.endStorageDate,
                item.customsPaymentStatus,
                0,
                null,
                item.ezpInfo,
                item.storageTimeStatus,
                null,
                false,
                item.shelfLifeOrderStatus,
                omsPickerService.isOmsPickerInvoice(item.canceledDelivery),
                item.declarationClarification
            ),
            createDate = item.createDate,
            lastOperationDate = item.lastHistoryItem?.operationDate,
            isPenalty = item.ezpInfo?.penaltyStatus != null,
            isMultiPlace = !item.isComplexEmptyOrMmo,
            onlyGetTogether = item.complexShouldPickUpGroup == true,
            canOrderPicker = omsPickerService.isPickupAvailable(partnerDelivery),
            deliveryPrice = partnerDelivery?.cost,
            hasFreeDelivery = freeDeliveryService.isFreeDelivery(partnerDelivery),
            omsOrderId = item.omsOrderId,
            consolidatedId = item.groupInfo?.complexCode,
            isOmsDeliveryInProgress = omsPickerService.isStatusActive(partnerDelivery),
            canceledPicker = omsPickerService.isOmsPickerInvoice(item.canceledDelivery)
        )
    }

    /**
     * Keeps the order of the given items.
     */
    fun map(items: Collection<TrackedItem>): List<ShortTrackedItemViewModel> = items.map { map(it) }
}
