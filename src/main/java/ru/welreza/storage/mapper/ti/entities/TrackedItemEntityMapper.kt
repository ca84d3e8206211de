/*
 * Builds a TrackedItemEntity from a TrackedItemStorage that holds two parts, preview and details.
 * Preview fields are read directly with no null check on preview itself, while every details field
 * is read through a safe call because details can be null. Each entity field comes from one part
 * only, except currentPartnerDelivery, which prefers the details value and falls back to the
 * preview one. Nullable preview values get defaults: complexType becomes ComplexType.NONE, rating
 * and storageTime become 0, and complaintsToUpdate becomes a new empty HashSet.
 */
package ru.welreza.storage.mapper.ti.entities

import javax.inject.Singleton

import ru.welreza.Mapper
import ru.welreza.entities.ti.ComplexType
import ru.welreza.entities.ti.TrackedItemEntity
import ru.welreza.entities.ti.TrackedItemStorage

/**
 * The class is a singleton with no fields, so one instance can map any number of items. Several
 * entity names differ from their sources: isReviewable takes nameUpdated, isShowDeliveryInfo takes
 * withDiscount, omsShelfLifeExtendButtonStatus takes shelfLifeExtendButtonStatus,
 * currentPartnerPickup takes currentPartnerPickupDetail, and hasEuv takes isHasEuv. Related data
 * is also split between the parts: invoices comes from preview but payedInvoices comes from
 * details, so an item with only a preview has invoices and a null payedInvoices.
 */
@Singleton
public class TrackedItemEntityMapper : Mapper<TrackedItemStorage, TrackedItemEntity>() {

    /**
     * with(item) puts preview and details in scope, and each with(preview) { x } just reads
     * preview.x. For currentPartnerDelivery, a null details gives the preview's
     * currentPartnerDeliveryPreview, and details with a null currentPartnerDeliveryDetail also
     * falls back to that preview value, while a non-null detail wins over preview. For defaults, a
     * null preview rating maps to 0 and a rating of 4 stays 4. A null complaintsToUpdate yields a
     * fresh HashSet on each call, so two items mapped with null never share one set. The parameter
     * is named item, not from as in the other mappers.
     */
    override fun map(item: TrackedItemStorage) =
        with(item) {
            // When details is null, every field taken only from it is null, except
            // isShowWeightInfo, isBlankF22, isPromoAvailable, isShowDeliveryInfo, hasUzeuv and the other
            // detail flags, which become false.
            TrackedItemEntity(
                deliveryProcessing = with(preview) { deliveryProcessing },
                groupInfo = with(preview) { groupInfo },
                title = with(preview) { title },
                complexCode = with(preview) { complexCode },
                complexType = with(preview) { complexType ?: ComplexType.NONE },
                complexShouldPickUpGroup = with(preview) { complexShouldPickUpGroup },
                barcode = with(preview) { barcode },
                itemName = with(preview) { itemName },
                itemType = with(preview) { itemType },
                createDate = with(preview) { createDate },
                firstHistoryItem = with(preview) { firstHistoryItem },
                lastHistoryItem = with(preview) { lastHistoryItem },
                isRated = with(preview) { isRated },
                rating = with(preview) { rating ?: 0 },
                isSynced = with(preview) { synced },
                isCreated = with(preview) { created },
                isDeleted = with(preview) { deleted },
                isReviewable = with(preview) { nameUpdated },
                isRatingUpdated = with(preview) { ratingUpdated },
                hasEuv = with(preview) { isHasEuv },
                forPayment = with(preview) { forPayment },
                customsPaymentStatus = with(preview) { customsPaymentStatus },
                complaints = with(preview) { complaints },
                deliveries = with(preview) { deliveries },
                delivery = with(preview) { delivery },
                invoices = with(preview) { invoices },
                payedInvoices = details?.payedInvoices,
                isLetter = with(preview) { isLetter },
                isAutoAdded = with(preview) { isAutoAdded },
                endStorageDate = with(preview) { endStorageDate },
                storageTime = with(preview) { storageTime ?: 0 },
                historyItems = details?.historyItems,
                groupHistory = details?.groupHistory,
                deadlineDelivery = details?.deadlineDelivery,
                commonParcelDescription = details?.commonParcelDescription,
                shortCommonParcelDescription = with(preview) { shortCommonParcelDescription },
                isShowDescriptionForEmptyHistory = with(preview) { isShowDescriptionForEmptyHistory },
                isViewed = with(preview) { isViewed },
                isLastOperationViewed = with(preview) { lastOperationViewed },
                lastOperationViewedDate = with(preview) { lastOperationViewedDate },
                showAutoAddMarker = with(preview) { showAutoAddMarker },
                isBlankF7 = with(preview) { blankF7 },
                isFormless = with(preview) { formless },
                isShowInstruction = with(preview) { showInstruction },
                isShowWeightInfo = details?.showWeightInfo ?: false,
                isUntrackable = with(preview) { untrackable },
                isForcedArchive = with(preview) { forcedArchive },
                forcedArchiveDate = with(preview) { forcedArchiveDate },
                statusGroup = with(preview) { statusGroup },
                sortOrderWeight = with(preview) { sortOrderWeight },
                payOnlineInfo = with(preview) { payOnlineInfo },
                formlessInfo = with(preview) { formlessInfo },
                isPaymentUponReceipt = with(preview) { isPaymentUponReceipt },
                actualStatusGroup = with(preview) { actualStatusGroup },
                paymentUponReceiptCost = details?.paymentUponReceiptCost,
                sourceBarcode = details?.sourceBarcode,
                notificationBarcode = details?.notificationBarcode,
                deliveredTimeInfo = details?.deliveredTimeInfo,
                ezpInfo = with(preview) { ezpInfo },
                ezpPaymentInfo = details?.ezpPaymentInfo,
                e22State = with(preview) { e22State },
                isBlankF22 = details?.blankF22 ?: false,
                isCanCancelDelivery = with(preview) { canCancelDelivery },
                currentDelivery = with(preview) { currentDelivery },
                payOnlineDetails = details?.payOnlineDetails,
                complaintsToUpdate = with(preview) { complaintsToUpdate ?: HashSet() },
                isCustomsPaymentMade = with(preview) { customsPaymentMade },
                commonRate = with(preview) { commonRate },
                commonRatingLight = with(preview) { commonRatingLight },
                humanRole = with(preview) { humanRole },
                emsBooking = details?.emsBooking,
                emsPickup = details?.emsPickup,
                storageStatus = with(preview) { storageStatus },
                storageStatusEx = details?.storageStatusEx,
                storageTimeStatus = with(preview) { storageTimeStatus },
                interlinearStatus = with(preview) { interlinearStatus },
                canceledDelivery = with(preview) { canceledDelivery },
                isPromoAvailable = details?.promoAvailable ?: false,
                promoValue = details?.promoValue,
                currentPartnerDelivery = details?.currentPartnerDeliveryDetail ?: with(preview) { currentPartnerDeliveryPreview },
                currentPartnerPickup = details?.currentPartnerPickupDetail,
                shelfLifeOrderStatus = with(preview) { shelfLifeOrderStatus },
                omsOrderId = with(preview) { omsOrderId },
                deliveryStatus = details?.deliveryStatus,
                mailTypeName = details?.mailTypeName,
                insuranceValue = details?.insuranceValue,
                weight = details?.weight,
                dimensions = details?.dimensions,
                sender = details?.sender,
                recipient = details?.recipient,
                destinationAddress = details?.destinationAddress,
                autoAddInfo = details?.autoAddInfo,
                isShowDeliveryInfo = details?.withDiscount ?: false,
                typeOfDelivery = details?.typeOfDelivery,
                hasUzeuv = details?.hasUzeuv ?: false,
                isDeliveryEmsCourier = details?.deliveryEmsCourier ?: false,
                isShowOfficeBookingButton = details?.showOfficeBookingButton ?: false,
                epoaAvailable = details?.epoaAvailable,
                orderDeepLink = details?.orderDeepLink,
                isCanShelfLifeBeExtended = details?.canShelfLifeBeExtended ?: false,
                omsShelfLifeExtendButtonStatus = details?.shelfLifeExtendButtonStatus,
                isCompleteness = details?.completeness ?: false,
                completenessShortMsg = details?.completenessShortMsg,
                completenessLongMsg = details?.completenessLongMsg,
                emsCourierOmsOrders = details?.emsCourierOmsOrders,
            )
        }
}
