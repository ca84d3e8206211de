/*
 * Turns a stored snapshot of a user's tracked items into domain entities, one for each stored
 * preview. Each preview is paired with at most one stored detail record. Fields come from
 * whichever of the two holds them, and defaults fill gaps. The user's name and phone are copied
 * onto every entity, and buildLocalInfo packs the preview's local sync flags into a set of string
 * tags.
 */
package ru.welreza.storage.mapper.ti.entities

import javax.inject.Singleton
import ru.welreza.Mapper
import ru.welreza.entities.ti.ComplexType
import ru.welreza.entities.ti.TrackedItemEntity
import ru.welreza.entities.ti.TrackedItemPreviewStorage
import ru.welreza.storage.entity.user.UserTrackedItemsStorage

@Singleton
class UserTrackedItemEntityMapper : Mapper<UserTrackedItemsStorage, List<TrackedItemEntity>>() {

    /**
     * Name and phone are read once and shared by all entities produced from this snapshot.
     */
    override fun map(from: UserTrackedItemsStorage): List<TrackedItemEntity> {
        val userStorage = from.user
        // nullIfBlank turns an empty or whitespace-only name into null, so blank and missing look
        // the same downstream.
        val ownName = nullIfBlank(userStorage.name)
        val ownPhone = nullIfBlank(userStorage.phone)

        // Null previews yield an empty list, and null details leave every detail-sourced field
        // unset. A detail matches only when both the ID and the archive flag agree. So an archived
        // item and an active item with the same ID each get their own detail, and find takes the
        // first match. Each preview scans the whole detail list, so cost grows as previews times
        // details.
        return from.previews?.map { trackedItemPreviewStorage ->
            val detailStorage = from.details?.find {
                (trackedItemPreviewStorage.id == it.id) && (trackedItemPreviewStorage.isInArchive == it.isInArchive)
            }
            // Missing values default as follows: complexType becomes NONE, statusCode and attempts
            // become 0, hiddenTags becomes an empty set, and haveRefundInfo, haveCompensationInfo
            // and isAddress become false. Several targets take a source field of a different name:
            // isDeleteAvailable comes from deleteAvailableDate, isFilial from filial, isFormless
            // from formlessInfo, and deliveredTo from deadlineDelivery.
            TrackedItemEntity(
                isActive = trackedItemPreviewStorage.isActive,
                type = trackedItemPreviewStorage.groupInfo,
                barcode = trackedItemPreviewStorage.barcode,
                trackingAlias = trackedItemPreviewStorage.trackingAlias,
                complexType = trackedItemPreviewStorage.complexType ?: ComplexType.NONE,
                isComplex = trackedItemPreviewStorage.isComplex,
                id = trackedItemPreviewStorage.id,
                status = trackedItemPreviewStorage.status,
                itemType = trackedItemPreviewStorage.itemType,
                createDateTime = trackedItemPreviewStorage.createDateTime,
                destination = trackedItemPreviewStorage.destination,
                source = trackedItemPreviewStorage.source,
                hasNewEvent = trackedItemPreviewStorage.hasNewEvent,
                statusCode = trackedItemPreviewStorage.statusCode ?: 0,
                isCustomsPayment = trackedItemPreviewStorage.isCustomsPayment,
                customsPaymentSum = trackedItemPreviewStorage.customsPaymentSum,
                customsPaymentStatus = trackedItemPreviewStorage.customsPaymentStatus,
                spaceBars = trackedItemPreviewStorage.spaceBars,
                photos = trackedItemPreviewStorage.photos,
                previewHistory = trackedItemPreviewStorage.previewHistory,
                detailedHistory = detailStorage?.detailedHistory,
                isPaid = trackedItemPreviewStorage.isPaid,
                isRedemption = trackedItemPreviewStorage.isRedemption,
                operationDate = trackedItemPreviewStorage.operationDate,
                attempts = trackedItemPreviewStorage.attempts ?: 0,
                checkpoints = detailStorage?.checkpoints,
                steps = detailStorage?.steps,
                getOnPoint = detailStorage?.getOnPoint,
                fromName = trackedItemPreviewStorage.fromName,
                isDelivered = trackedItemPreviewStorage.isDelivered,
                ownName = ownName,
                ownPhone = ownPhone,
                isAlive = trackedItemPreviewStorage.isAlive,
                isArchived = trackedItemPreviewStorage.isArchived,
                comment = trackedItemPreviewStorage.comment,
                rating = trackedItemPreviewStorage.rating,
                isFavorite = trackedItemPreviewStorage.isFavorite,
                isAttached = trackedItemPreviewStorage.isAttached,
                isDeletedFrom = trackedItemPreviewStorage.isDeletedFrom,
                isDeletedTo = trackedItemPreviewStorage.isDeletedTo,
                isDuplicated = trackedItemPreviewStorage.isDuplicated,
                isCommercial = trackedItemPreviewStorage.isCommercial,
                isDeleteAvailable = trackedItemPreviewStorage.deleteAvailableDate,
                statusGroup = trackedItemPreviewStorage.statusGroup,
                isFilial = trackedItemPreviewStorage.filial,
                payOnlineInfo = detailStorage?.payOnlineInfo,
                isFormless = trackedItemPreviewStorage.formlessInfo,
                isInternational = trackedItemPreviewStorage.isInternational,
                sortDate = trackedItemPreviewStorage.sortDate,
                weight = detailStorage?.weight,
                sender = detailStorage?.sender,
                recipient = detailStorage?.recipient,
                deliveredTimeInfo = detailStorage?.deliveredTimeInfo,
                ezpInfo = trackedItemPreviewStorage.ezpInfo,
                ezpPenaltyInfo = detailStorage?.ezpPenaltyInfo,
                postalCode = trackedItemPreviewStorage.postalCode,
                haveRefundInfo = detailStorage?.haveRefundInfo ?: false,
                isReturn = trackedItemPreviewStorage.isReturn,
                currentDelivery = trackedItemPreviewStorage.currentDelivery,
                paymentDetail = trackedItemPreviewStorage.paymentDetail,
                hiddenTags = trackedItemPreviewStorage.hiddenTags ?: hashSetOf(),
                localInfo = buildLocalInfo(trackedItemPreviewStorage),
                commonRate = trackedItemPreviewStorage.commonRate,
                partnerRate = trackedItemPreviewStorage.partnerRate,
                info = trackedItemPreviewStorage.info,
                emsBookingInfo = detailStorage?.emsBookingInfo,
                emsPickupInfo = detailStorage?.emsPickupInfo,
                commercialDeliveryInfo = trackedItemPreviewStorage.commercialDeliveryInfo,
                userComment = detailStorage?.userComment,
                officeOfOrigin = trackedItemPreviewStorage.officeOfOrigin,
                tpcRtmAdditionalService = trackedItemPreviewStorage.tpcRtmAdditionalService,
                canceledDelivery = trackedItemPreviewStorage.canceledDelivery,
                haveCompensationInfo = detailStorage?.haveCompensationInfo ?: false,
                amountDue = detailStorage?.amountDue,
                deliveryOption = detailStorage?.deliveryOption,
                fixedDeliveryOption = detailStorage?.fixedDeliveryOption,
                shelfLifeOrderStatus = trackedItemPreviewStorage.shelfLifeOrderStatus,
                customsReceiptCode = trackedItemPreviewStorage.customsReceiptCode,
                destinationAddress = detailStorage?.destinationAddress,
                destinationLocalityName = detailStorage?.destinationLocalityName,
                declaredValue = detailStorage?.declaredValue,
                region = detailStorage?.region,
                parcelDimensions = detailStorage?.parcelDimensions,
                postOfficeIndex = detailStorage?.postOfficeIndex,
                postOfficeCode = detailStorage?.postOfficeCode,
                mailType = detailStorage?.mailType,
                mailRank = detailStorage?.mailRank,
                deliveredTo = detailStorage?.deadlineDelivery,
                isAddress = detailStorage?.isAddress ?: false,
                additionalInfo = detailStorage?.additionalInfo
            )
        } ?: emptyList()
    }

    // A synced item carries no other local state
    private fun buildLocalInfo(trackedItemPreviewStorage: TrackedItemPreviewStorage): Set<String> {
        // A fresh mutable set is built on each call, so entities never share a tag set.
        val info = HashSet<String>()
        // Synced wins over every other flag. For a preview with isSynced, isNew and isDeleted all
        // true, the result is just {"SYNCED"}.
        if (trackedItemPreviewStorage.isSynced) {
            info.add("SYNCED")
            return info
        }
        // The remaining flags are independent and can combine. For example, an unsynced preview
        // with isNew and isRatingUpdated gives {"NEW", "RATING_UPDATED"}.
        if (trackedItemPreviewStorage.isNew) {
            info.add("NEW")
        }
        if (trackedItemPreviewStorage.isDeleted) {
            info.add("DELETED")
        }
        if (trackedItemPreviewStorage.isNameUpdated) {
            info.add("NAME_UPDATED")
        }
        if (trackedItemPreviewStorage.isRatingUpdated) {
            info.add("RATING_UPDATED")
        }
        if (trackedItemPreviewStorage.isCustomsPaymentMade) {
            info.add("CUSTOMS_PAYMENT_MADE")
        }
        // An unsynced preview with no flags set yields an empty set.
        return info
    }

    /**
     * A whitespace-only value such as "   " counts as blank and becomes null. Any other value is
     * returned unchanged, with no trimming.
     */
    private fun nullIfBlank(value: String): String? = if (value.isBlank()) null else value
}
