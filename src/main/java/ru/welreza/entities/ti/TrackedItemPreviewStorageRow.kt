/*
 * Holds one tracked item's preview for one user. The composite key of barcode and userId lets the
 * same barcode be stored once for each user. Every property is a val except created, deleted,
 * nameUpdated, ratingUpdated, customsPaymentMade and synced. Those six vars are the only state
 * that changes after construction. They are read through the is… accessors and written together
 * through updateSyncFlags.
 */
package ru.welreza.entities.ti

import androidx.room.Entity
import java.math.BigDecimal
import org.joda.time.LocalDateTime

/**
 * A row of the tracked_item table (its columns are created in Database_Impl; UserTrackedItemsDao_Impl
 * reads them back in this order).
 */
@Entity(tableName = "tracked_item", primaryKeys = ["barcode", "userId"])
data class TrackedItemPreviewStorage(
  val barcode: String,
  val itemName: String?,
  val itemType: TrackedItemType?,
  val createDate: LocalDateTime?,
  val firstHistoryItem: TrackedItemHistory?,
  val lastHistoryItem: TrackedItemHistory?,
  val isRated: Boolean,
  val rating: Int?,
  val isHasEuv: Boolean,
  val forPayment: BigDecimal?,
  val customsPaymentStatus: CustomsPaymentStatus?,
  val isLetter: Boolean,
  val isAutoAdded: Boolean,
  val shortCommonParcelDescription: String?,
  val endStorageDate: LocalDateTime?,
  val groupStatus: GroupStatus?,
  val isViewed: Boolean,
  val lastOperationViewed: Boolean,
  val lastOperationViewedDate: String?,
  val showAutoAddMarker: Boolean?,
  val storageTime: Int?,
  val isShowDescriptionForEmptyHistory: Boolean,
  val userId: Long,
  var created: Boolean,
  var deleted: Boolean,
  var nameUpdated: Boolean,
  var ratingUpdated: Boolean,
  var customsPaymentMade: Boolean,
  var synced: Boolean,
  val complaints: List<TrackedItemComplaint>?,
  val deliveries: List<TrackedItemDelivery>?,
  val delivery: Delivery?,
  val invoices: List<TrackedItemInvoice>?,
  val complaintsToUpdate: Set<String>?,
  val untrackable: Boolean,
  val forcedArchive: Boolean,
  val forcedArchiveDate: LocalDateTime?,
  val statusGroup: StatusGroup?,
  val sortOrderWeight: String?,
  val actualStatusGroup: String?,
  val blankF7: Boolean,
  val formless: Boolean,
  val showInstruction: Boolean,
  val formlessInfo: TrackedItemFormlessInfo?,
  val isPaymentUponReceipt: Boolean,
  val ezpInfo: TrackedItemEzpInfo?,
  val e22State: String?,
  val commonRate: TrackedItemCommonRate?,
  val commonRatingLight: TrackedItemCommonRate?,
  val canCancelDelivery: Boolean,
  val humanRole: String?,
  val storageStatus: String?,
  val storageTimeStatus: String?,
  val interlinearStatus: String?,
  val canceledDelivery: CanceledDeliveryEntity?,
  val title: String?,
  val complexCode: String?,
  val currentDelivery: CurrentDelivery?,
  val payOnlineInfo: CommonPaymentInfo?,
  val complexType: ComplexType?,
  val complexShouldPickUpGroup: Boolean?,
  val groupInfo: GroupInfo?,
  val deliveryProcessing: Boolean?,
  val currentPartnerDeliveryPreview: CurrentPartnerDelivery?,
  val currentPartnerPickupPreview: CurrentPartnerDelivery?,
  val shelfLifeOrderStatus: ShelfLifeOrderStatus?,
  val omsOrderId: String?,
  val declarationClarification: Boolean?,
) {
  // The pending-sync flags, under the names data's TrackedItemOfflineRequestExecutor reads them.
  fun isCreated() = created
  fun isDeleted() = deleted
  // Reports nameUpdated alone; a pending rating change shows only through isRatingUpdated.
  fun isUpdated() = nameUpdated
  fun isRatingUpdated() = ratingUpdated
  fun isCustomsPaymentMade() = customsPaymentMade
  // True only when none of created, deleted, nameUpdated and ratingUpdated is set.
  // customsPaymentMade and synced are not consulted, so a row whose only set flag is
  // customsPaymentMade still counts as unchanged.
  fun isUnchanged() = !created && !deleted && !nameUpdated && !ratingUpdated

  // Overwrites all six flags at once, so a caller must pass the current value of any flag it means
  // to keep. The flags are constructor properties of a data class, so changing them changes equals
  // and hashCode. A row used as a key in a hash-based map or set should not be updated in place.
  fun updateSyncFlags(synced: Boolean, created: Boolean, deleted: Boolean, nameUpdated: Boolean, ratingUpdated: Boolean, customsPaymentMade: Boolean) {
    this.synced = synced
    this.created = created
    this.deleted = deleted
    this.nameUpdated = nameUpdated
    this.ratingUpdated = ratingUpdated
    this.customsPaymentMade = customsPaymentMade
  }
}
