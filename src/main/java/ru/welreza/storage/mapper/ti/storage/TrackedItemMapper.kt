package ru.welreza.storage.mapper.ti.storage

import javax.inject.Singleton

import ru.welreza.Mapper
import ru.welreza.entities.ti.TrackedItemDetailStorage
import ru.welreza.entities.ti.TrackedItemEntity
import ru.welreza.entities.ti.TrackedItemPreviewStorage
import ru.welreza.entities.ti.TrackedItemStorage
import ru.welreza.entities.ti.findLastNonFutureStatus

/**
 * Splits one TrackedItemEntity into a preview part and a detail part, which are stored together as
 * one TrackedItemStorage. Both parts carry the same barcode.
 */
@Singleton
class TrackedItemMapper : Mapper<TrackedItemEntity, TrackedItemStorage>() {
    override fun map(from: TrackedItemEntity): TrackedItemStorage {
        return TrackedItemStorage(
            TrackedItemPreviewStorage(
                barcode = from.barcode,
                senderName = from.senderName,
                itemType = from.itemType,
                updatedAt = from.updatedAt,
                firstHistoryItem = from.firstHistoryItem,
                lastHistory = from.lastHistory,
                isCancelable = from.isCancelable,
                rating = from.rating,
                isFavorite = from.isFavorite,
                cost = from.cost,
                customsPaymentStatus = from.customsPaymentStatus,
                isLetter = from.isLetter,
                isPaid = from.isPaid,
                status = from.groupHistory.findLastNonFutureStatus(),
                shortDescription = from.shortDescription,
                createdAt = from.createdAt,
                isDelayed = from.isDelayed,
                isLastOperationViewed = from.isLastOperationViewed,
                lastOperationViewedDate = from.lastOperationViewedDate,
                priorityFlag = from.priorityFlag,
                daysInTransit = from.daysInTransit,
                isReturnable = from.isReturnable,
                id = -1L, // unset
                isFinished = from.isFinished,
                isPaused = from.isPaused,
                isNotified = from.isNotified,
                isLost = from.isLost,
                isLocked = from.isLocked,
                isDelivered = from.isDelivered,
                events = from.events,
                operations = from.operations,
                delivery = from.delivery,
                attachments = from.attachments,
                complaintsToUpdate = from.complaintsToUpdate,
                isReturned = from.isReturned,
                isArchived = from.isArchived,
                deadline = from.deadline,
                statusGroup = from.statusGroup,
                comment = from.comment,
                ownerName = from.ownerName,
                isExpress = from.isExpress,
                isInsured = from.isInsured,
                isValid = from.isValid,
                formlessInfo = from.formlessInfo,
                isDeleted = from.isDeleted,
                ezpInfo = from.ezpInfo,
                countryName = from.countryName,
                rate = from.rate,
                commonRate = from.commonRate,
                isTracked = from.isTracked,
                humanRole = from.humanRole,
                name = from.name,
                addressLine = from.addressLine,
                postalCode = from.postalCode,
                canceledDelivery = from.canceledDelivery,
                title = from.title,
                description = from.description,
                currentDelivery = from.currentDelivery,
                paymentInfo = from.paymentInfo,
                complexType = from.complexType,
                isNotification = from.isNotificationFlag ?: false,
                groupInfo = from.groupInfo,
                hasAttachment = from.hasAttachment,
                currentPartnerDeliveryDetail = from.currentPartnerDeliveryDetail,
                currentPartnerPickupDetail = from.currentPartnerPickupDetail,
                shelfLifeOrderStatus = from.shelfLifeOrderStatus,
                phone = from.phone,
                rateFlag = from.ratedFlag
            ),
            TrackedItemDetailStorage(
                barcode = from.barcode,
                id = -1L, // unset
                historyItems = from.historyItems,
                groupHistory = from.groupHistory,
                deadlineDelivery = from.deadlineDelivery,
                payOnlineDetails = from.payOnlineDetails,
                paymentUponReceiptCost = from.paymentUponReceiptCost,
                payedInvoices = from.payedInvoices,
                deliveredTimeInfo = from.deliveredTimeInfo,
                notificationBarcode = from.notificationBarcode,
                description = from.fullDescription,
                sourceBarcode = from.sourceBarcode,
                isBlankF22 = from.isBlankF22,
                statusEx = from.storageStatusEx,
                emsBooking = from.emsBooking,
                emsPickup = from.emsPickup,
                penaltyPayment = from.penaltyPayment,
                isPromoAvailable = from.isPromoAvailable,
                promoValue = from.promoValue,
                currentPartnerDeliveryDetail = from.currentPartnerDeliveryDetail,
                currentPartnerPickupDetail = from.currentPartnerPickupDetail,
                isDeliveryEMSCourier = from.isDeliveryEmsCourier,
                isShowOfficeBookingButton = from.isShowOfficeBookingButton,
                epoaAvailable = from.epoaAvailable,
                orderDeepLink = from.orderDeepLink,
                isCanShelfLifeBeExtended = from.isCanShelfLifeBeExtended,
                omsShelfLifeExtendButtonStatus = from.omsShelfLifeExtendButtonStatus,
                isCompleteness = from.isCompleteness,
                completenessShortMsg = from.completenessShortMsg,
                completenessLongMsg = from.completenessLongMsg,
                emsCourierOmsOrders = from.emsCourierOmsOrders,
                deliveryStatus = from.deliveryStatus,
                shortType = from.mailTypeName,
                insuranceValue = from.insuranceValue,
                weight = from.weight,
                dimensions = from.dimensions,
                sender = from.sender,
                recipient = from.recipient,
                destinationAddress = from.destinationAddress,
                autoAddInfo = from.autoAddInfo,
                isWithDiscount = from.isWithDiscount,
                isNewContactInfoEnabled = from.isShowWeightInfo,
                typeOfDelivery = from.typeOfDelivery,
                hasUzeuv = from.hasUzeuv
            )
        )
    }
}
