/*
 * Converts server preview entities into local storage rows for one user. Each preview keeps its
 * pending local flags when an unsynced row has the same barcode, and the post offices that came
 * with the response are attached to its first and last history entries. A null preview list yields
 * an empty result.
 */
package ru.welreza.entities.ti

import ru.welreza.entities.po.PostOffice

/**
 * Resolves the history entry's office from the given list by postal code. For example, with
 * offices coded 101000 and 190000 and an index of 190000, the second office is attached.
 */
private fun TrackedItemHistory.setOffice(
  offices: List<PostOffice>,
): TrackedItemHistory {
  // Without an office flag or with no offices to search, the entry is returned unchanged and keeps
  // any office it already holds.
  if (hasOperationOffice && offices.isNotEmpty()) {
    // The index is read once, so the search compares every office against the same value.
    val officeIndex = operationOfficeIndex
    return copy(
      operationOffice = offices.firstOrNull {
        // The first office whose postal code equals the index wins. If none matches, firstOrNull
        // leaves operationOffice null, clearing any earlier value.
        it.postalCode == officeIndex
      }
    )
  }
  // Returns the same instance, so no copy is made on this path.
  return this
}

/**
 * Pairs each preview with the first unsynced row whose barcode equals the preview's getName();
 * with duplicates, later rows are ignored. With no match, null is passed, and the entity's own
 * values fill the sync flags. The same offices list is searched for both history entries of every
 * preview.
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
        syncedItem.barcode == preview.getName()
      },
      offices = offices,
    )
  } ?: emptyList()

/**
 * When an unsynced local row is given, its created, deleted, nameUpdated, ratingUpdated,
 * customsPaymentMade and synced values are used instead of this entity's fields. The row's columns
 * take the entity's values through its TrackedItemBaseEntity getters (getName is the rpoId,
 * getBarcode the storage status, ...), as each getter's comment in TrackedItemPreviewEntity names.
 */
fun TrackedItemPreviewEntity.toTrackedItemPreviewStorage(
  userId: Long,
  unsynced: TrackedItemPreviewStorage?,
  offices: List<PostOffice>,
): TrackedItemPreviewStorage = TrackedItemPreviewStorage(
  barcode = getName(),
  itemName = getSenderName(),
  itemType = getItemType(),
  createDate = getUpdatedAt(),
  firstHistoryItem = getFirstHistory()?.setOffice(offices),
  lastHistoryItem = getLastHistory()?.setOffice(offices),
  isRated = isCancelable(),
  rating = getRating(),
  isHasEuv = isFavorite(),
  forPayment = getCost(),
  customsPaymentStatus = getCustomsPaymentStatus(),
  isLetter = isLetter(),
  isAutoAdded = isPaid(),
  shortCommonParcelDescription = shortDescription,
  endStorageDate = getCreatedAt(),
  groupStatus = groupStatus,
  isViewed = isDelayed(),
  lastOperationViewed = isLastOperationViewed(),
  lastOperationViewedDate = getLastOperationViewedDate(),
  showAutoAddMarker = getPriorityFlag(),
  storageTime = getDaysInTransit(),
  isShowDescriptionForEmptyHistory = isReturnable(),
  userId = userId,
  created = unsynced?.isCreated() ?: isPrivate(),
  deleted = unsynced?.isDeleted() ?: isPaused(),
  nameUpdated = unsynced?.isUpdated() ?: isNotified(),
  ratingUpdated = unsynced?.isRatingUpdated() ?: isLost(),
  customsPaymentMade = unsynced?.isCustomsPaymentMade() ?: isLocked(),
  synced = unsynced?.synced ?: isDelivered(),
  complaints = getEvents(),
  deliveries = getOperations(),
  delivery = getDelivery(),
  invoices = getAttachments(),
  complaintsToUpdate = getComplaintsToUpdate(),
  untrackable = isReturned(),
  forcedArchive = isArchived(),
  forcedArchiveDate = getDeadline(),
  statusGroup = getStatusGroup(),
  sortOrderWeight = getComment(),
  actualStatusGroup = getOwnerName(),
  blankF7 = isExpress(),
  formless = isInsured(),
  showInstruction = isValid(),
  formlessInfo = getFormlessInfo(),
  isPaymentUponReceipt = hasNotification(),
  ezpInfo = getEzpInfo(),
  e22State = getCountryName(),
  commonRate = getRate(),
  commonRatingLight = getCommonRate(),
  canCancelDelivery = isTracked(),
  humanRole = getHumanRole(),
  storageStatus = getBarcode(),
  storageTimeStatus = getAddressLine(),
  interlinearStatus = getPostalCode(),
  canceledDelivery = getCanceledDelivery(),
  title = getTitle(),
  complexCode = getDescription(),
  currentDelivery = getCurrentDelivery(),
  payOnlineInfo = getPaymentInfo(),
  complexType = getComplexType(),
  complexShouldPickUpGroup = getNotificationFlag(),
  groupInfo = getGroupInfo(),
  deliveryProcessing = getHasAttachment(),
  currentPartnerDeliveryPreview = currentPartnerDeliveryPreview,
  currentPartnerPickupPreview = currentPartnerPickupPreview,
  shelfLifeOrderStatus = shelfLifeOrderStatus,
  omsOrderId = getPhone(),
  declarationClarification = getRatedFlag(),
)
