/*
 * Converts one TrackedItemEntity into a TrackedItemStorage, which holds the item as two parts: a
 * TrackedItemPreviewStorage and a TrackedItemDetailStorage. The preview part carries the created,
 * deleted, synced and archive flags, and the detail part carries the history, payment, delivery
 * and parcel details. The mapper keeps no state, and map reads every value from its single
 * argument and builds both parts in one call. The barcode is copied into both parts, which ties
 * them to the same item. A few fields are not read from the entity at all but set to fixed values
 * instead.
 */
package ru.welreza.storage.mapper.ti.storage

import javax.inject.Singleton

import ru.welreza.Mapper
import ru.welreza.entities.ti.TrackedItemDetailStorage
import ru.welreza.entities.ti.TrackedItemEntity
import ru.welreza.entities.ti.TrackedItemPreviewStorage
import ru.welreza.entities.ti.TrackedItemStorage

/**
 * Marked as a javax.inject singleton; since map reads nothing but its argument, one shared
 * instance can serve every caller.
 */
@Singleton
class TrackedItemMapper : Mapper<TrackedItemEntity, TrackedItemStorage>() {
    /**
     * Builds the result by calling the TrackedItemStorage constructor with the preview argument
     * first and the detail argument second. Most values copy straight across, but some change name
     * on the way. For example, hasEuv becomes isHasEuv, isLastOperationViewed becomes
     * lastOperationViewed, omsShelfLifeExtendButtonStatus becomes shelfLifeExtendButtonStatus, and
     * flags such as isCreated, isDeleted or isSynced lose their is prefix. The entity's
     * currentPartnerDelivery and currentPartnerPickup are each written twice, once into the
     * preview and once into the detail, so both parts hold the same values.
     */
    override fun map(from: TrackedItemEntity): TrackedItemStorage {
        // Both parts get userId -1L, marked as unset, and no user id is ever read from the entity,
        // so this mapper never puts a real owner id into the result. For example, an entity with
        // barcode X maps to a preview and a detail that both carry barcode X and userId -1.
        // declarationClarification is always null in the result, whatever the entity holds.
        // Collections such as historyItems, groupHistory, complaints and invoices are handed over
        // as the entity's own values; this mapper makes no copy of them itself.
        return TrackedItemStorage(
            TrackedItemPreviewStorage(
                barcode = from.barcode,
                itemName = from.itemName,
                itemType = from.itemType,
                createDate = from.createDate,
                firstHistoryItem = from.firstHistoryItem,
                lastHistoryItem = from.lastHistoryItem,
                isRated = from.isRated,
                rating = from.rating,
                isHasEuv = from.hasEuv,
                forPayment = from.forPayment,
                customsPaymentStatus = from.customsPaymentStatus,
                isLetter = from.isLetter,
                isAutoAdded = from.isAutoAdded,
                shortCommonParcelDescription = from.shortCommonParcelDescription,
                endStorageDate = from.endStorageDate,
                // The entity's group history holds TrackedItemHistory rows, not the GroupHistory
                // entries a GroupStatus is found in, so none is stored with the preview.
                groupStatus = null,
                isViewed = from.isViewed,
                lastOperationViewed = from.isLastOperationViewed,
                lastOperationViewedDate = from.lastOperationViewedDate,
                showAutoAddMarker = from.showAutoAddMarker,
                storageTime = from.storageTime,
                isShowDescriptionForEmptyHistory = from.isShowDescriptionForEmptyHistory,
                userId = -1L, // unset
                created = from.isCreated,
                deleted = from.isDeleted,
                nameUpdated = from.isReviewable,
                ratingUpdated = from.isRatingUpdated,
                customsPaymentMade = from.isCustomsPaymentMade,
                synced = from.isSynced,
                complaints = from.complaints,
                deliveries = from.deliveries,
                delivery = from.delivery,
                invoices = from.invoices,
                complaintsToUpdate = from.complaintsToUpdate,
                untrackable = from.isUntrackable,
                forcedArchive = from.isForcedArchive,
                forcedArchiveDate = from.forcedArchiveDate,
                statusGroup = from.statusGroup,
                sortOrderWeight = from.sortOrderWeight,
                actualStatusGroup = from.actualStatusGroup,
                blankF7 = from.isBlankF7,
                formless = from.isFormless,
                showInstruction = from.isShowInstruction,
                formlessInfo = from.formlessInfo,
                isPaymentUponReceipt = from.isPaymentUponReceipt,
                ezpInfo = from.ezpInfo,
                e22State = from.e22State,
                commonRate = from.commonRate,
                commonRatingLight = from.commonRatingLight,
                canCancelDelivery = from.isCanCancelDelivery,
                humanRole = from.humanRole,
                storageStatus = from.storageStatus,
                storageTimeStatus = from.storageTimeStatus,
                interlinearStatus = from.interlinearStatus,
                canceledDelivery = from.canceledDelivery,
                title = from.title,
                complexCode = from.complexCode,
                currentDelivery = from.currentDelivery,
                payOnlineInfo = from.payOnlineInfo,
                complexType = from.complexType,
                complexShouldPickUpGroup = from.complexShouldPickUpGroup,
                groupInfo = from.groupInfo,
                deliveryProcessing = from.deliveryProcessing,
                currentPartnerDeliveryPreview = from.currentPartnerDelivery,
                currentPartnerPickupPreview = from.currentPartnerPickup,
                shelfLifeOrderStatus = from.shelfLifeOrderStatus,
                omsOrderId = from.omsOrderId,
                declarationClarification = null,
            ),
            TrackedItemDetailStorage(
                barcode = from.barcode,
                userId = -1L, // unset
                historyItems = from.historyItems,
                groupHistory = from.groupHistory,
                deadlineDelivery = from.deadlineDelivery,
                payOnlineDetails = from.payOnlineDetails,
                paymentUponReceiptCost = from.paymentUponReceiptCost,
                payedInvoices = from.payedInvoices,
                deliveredTimeInfo = from.deliveredTimeInfo,
                notificationBarcode = from.notificationBarcode,
                commonParcelDescription = from.commonParcelDescription,
                sourceBarcode = from.sourceBarcode,
                blankF22 = from.isBlankF22,
                storageStatusEx = from.storageStatusEx,
                emsBooking = from.emsBooking,
                emsPickup = from.emsPickup,
                ezpPaymentInfo = from.ezpPaymentInfo,
                promoAvailable = from.isPromoAvailable,
                promoValue = from.promoValue,
                currentPartnerDeliveryDetail = from.currentPartnerDelivery,
                currentPartnerPickupDetail = from.currentPartnerPickup,
                deliveryEmsCourier = from.isDeliveryEmsCourier,
                showOfficeBookingButton = from.isShowOfficeBookingButton,
                epoaAvailable = from.epoaAvailable,
                orderDeepLink = from.orderDeepLink,
                canShelfLifeBeExtended = from.isCanShelfLifeBeExtended,
                shelfLifeExtendButtonStatus = from.omsShelfLifeExtendButtonStatus,
                completeness = from.isCompleteness,
                completenessShortMsg = from.completenessShortMsg,
                completenessLongMsg = from.completenessLongMsg,
                emsCourierOmsOrders = from.emsCourierOmsOrders,
                deliveryStatus = from.deliveryStatus,
                mailTypeName = from.mailTypeName,
                insuranceValue = from.insuranceValue,
                weight = from.weight,
                dimensions = from.dimensions,
                sender = from.sender,
                recipient = from.recipient,
                destinationAddress = from.destinationAddress,
                autoAddInfo = from.autoAddInfo,
                withDiscount = from.isShowDeliveryInfo,
                showWeightInfo = from.isShowWeightInfo,
                typeOfDelivery = from.typeOfDelivery,
                hasUzeuv = from.hasUzeuv
            )
        )
    }
}
