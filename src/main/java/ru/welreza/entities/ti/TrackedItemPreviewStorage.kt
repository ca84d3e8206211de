package ru.welreza.entities.ti

import ru.welreza.entities.po.PostOffice

/**
 * Fills operationOffice by matching each office's postalCode against operationOfficeIndex.
 */
private fun TrackedItemHistory.setOffice(
  offices: List<PostOffice>,
): TrackedItemHistory {
  // Without the office flag, or with an empty office list, the history is returned unchanged.
  if (hasOperationOffice && offices.isNotEmpty()) {
    val officeIndex = operationOfficeIndex
    return copy(
      operationOffice = offices.firstOrNull {
        // If no postal code matches, operationOffice becomes null and any previous value is
        // dropped.
        it.postalCode == officeIndex
      }
    )
  }
  return this
}

/**
 * A null receiver yields an empty list. An unsynced row pairs with a preview when its barcode
 * equals the preview name, and the first such row wins.
 */
fun List<TrackedItemPreviewEntity>?.toTrackedItemPreviewStorageList(
  userId: Long,
  unsyncedItems: List<TrackedItemPreviewStorage>,
  offices: List<PostOffice>,
): List<TrackedItemPreviewStorage> =
  this?.map { preview ->
    preview.toTrackedItemPreviewStorage(
      userId = userId,
      unsynced = unsyncedItems.firstOrNull { syncedItem ->
        syncedItem.barcode == preview.name
      },
      offices = offices,
    )
  } ?: emptyList()

/**
 * When an unsynced local row is given, its isCreated, isDeleted, isNotified, isRatingUpdated,
 * isCustomsPaymentMade and isSynced values are used instead of this entity's fields.
 */
fun TrackedItemPreviewEntity.toTrackedItemPreviewStorage(
  userId: Long,
  unsynced: TrackedItemPreviewStorage?,
  offices: List<PostOffice>,
): TrackedItemPreviewStorage = TrackedItemPreviewStorage(
  name = name,
  senderName = senderName,
  itemType = itemType,
  updatedAt = updatedAt,
  firstHistoryItem = firstHistoryItem?.setOffice(offices),
  lastHistory = lastHistory?.setOffice(offices),
  isCancelable = isCancelable,
  rating = rating,
  isFavorite = isFavorite,
  cost = cost,
  customsPaymentStatus = customsPaymentStatus,
  isLetter = isLetter,
  isPaid = isPaid,
  shortDescription = shortDescription,
  createDate = createDate,
  groupStatus = groupStatus,
  isDelayed = isDelayed,
  isLastOperationViewed = isLastOperationViewed,
  lastOperationViewedDate = lastOperationViewedDate,
  priorityFlag = priorityFlag,
  daysInTransit = daysInTransit,
  isReturnable = isReturnable,
  userId = userId,
  isCreated = unsynced?.isCreated ?: isFinished,
  isDeleted = unsynced?.isDeleted ?: isPaused,
  isNotified = unsynced?.isNotified ?: isNotified,
  isRatingUpdated = unsynced?.isRatingUpdated ?: isLost,
  isCustomsPaymentMade = unsynced?.isCustomsPaymentMade ?: isLocked,
  isSynced = unsynced?.isSynced ?: isDelivered,
  events = events,
  operations = operations,
  delivery = delivery,
  attachments = attachments,
  complaints = complaintsToUpdate,
  isReturned = isReturned,
  isArchived = isArchived,
  deadline = deadline,
  statusGroup = statusGroup,
  comment = comment,
  ownerName = ownerName,
  isExpress = isExpress,
  isInsuredMail = isInsured,
  isValid = isValid,
  formlessInfo = formlessInfo,
  isDeletedItem = isDeleted,
  ezpInfo = ezpInfo,
  countryName = countryName,
  rate = rate,
  commonRate = commonRate,
  isTracked = isTracked,
  humanRole = humanRole,
  barcode = barcode,
  addressLine = addressLine,
  postalCode = postalCode,
  canceledDelivery = canceledDelivery,
  title = title,
  description = description,
  currentDelivery = currentDelivery,
  paymentInfo = paymentInfo,
  complexType = complexType,
  notificationFlag = notificationFlag,
  groupInfo = groupInfo,
  hasAttachment = hasAttachment,
  currentPartnerDeliveryPreview = currentPartnerDeliveryPreview,
  currentPartnerPickupPreview = currentPartnerPickupPreview,
  shelfLifeOrderStatus = shelfLifeOrderStatus,
  phone = phone,
  ratedFlag = ratedFlag,
)
