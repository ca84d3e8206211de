/*
 * Holds one tracked item's data as mutable constructor properties, which Gson fills by field name
 * or by the @SerializedName key, and exposes them through TrackedItemBaseEntity. The interface
 * methods are written by hand and often return a property with another name: getName gives barcode
 * and getBarcode gives storageStatus. Readers going through the interface must follow that mapping
 * rather than the names. A property whose generated getter would clash with one of those methods
 * has it renamed by @get:JvmName. Some methods share one property, so one setter can change what
 * several readers report.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import org.joda.time.LocalDateTime
import ru.welreza.entities.courier.OmsOrdersResponse
import ru.welreza.entities.parceldimensions.ParcelDimensions
import ru.welreza.entities.ti.emsbooking.EmsBookingInfo
import ru.welreza.entities.ti.emsbooking.EmsPickupInfo

/**
 * One tracked item as the server sends it and as the app keeps it: the preview fields and the
 * details in one object (TrackedItemEntityMapper builds it from a stored preview and its details).
 * Every field has a default, so Gson can build it from JSON.
 */
data class TrackedItemEntity(
    var deliveryProcessing: Boolean? = null,
    @get:JvmName("groupInfoValue") var groupInfo: GroupInfo? = null,
    @get:JvmName("titleValue") var title: String? = null,
    var complexCode: String? = null,
    @get:JvmName("complexTypeValue") var complexType: ComplexType = ComplexType.NONE,
    var complexShouldPickUpGroup: Boolean? = null,
    @SerializedName("rpoId")
    @get:JvmName("barcodeValue") var barcode: String = "",
    var itemName: String? = null,
    @get:JvmName("itemTypeValue") var itemType: TrackedItemType? = null,
    var createDate: LocalDateTime? = null,
    var firstHistoryItem: TrackedItemHistory? = null,
    var lastHistoryItem: TrackedItemHistory? = null,
    var isRated: Boolean = false,
    @get:JvmName("ratingValue") var rating: Int = 0,
    var isSynced: Boolean = false,
    var isCreated: Boolean = false,
    @get:JvmName("isDeletedValue") var isDeleted: Boolean = false,
    var isReviewable: Boolean = false,
    var isRatingUpdated: Boolean = false,
    @SerializedName("euv")
    var hasEuv: Boolean = false,
    var forPayment: BigDecimal? = null,
    @get:JvmName("customsPaymentStatusValue") var customsPaymentStatus: CustomsPaymentStatus? = null,
    var complaints: List<TrackedItemComplaint>? = null,
    var deliveries: List<TrackedItemDelivery>? = null,
    @get:JvmName("deliveryValue") var delivery: Delivery? = null,
    var invoices: List<TrackedItemInvoice>? = null,
    var payedInvoices: List<TrackedItemPayedInvoice?>? = null,
    @get:JvmName("isLetterValue") var isLetter: Boolean = false,
    var isAutoAdded: Boolean = false,
    var endStorageDate: LocalDateTime? = null,
    var storageTime: Int = 0,
    var historyItems: List<TrackedItemHistory?>? = null,
    var groupHistory: List<GroupHistory>? = null,
    var deadlineDelivery: DeadlineDelivery? = null,
    var commonParcelDescription: String? = null,
    var shortCommonParcelDescription: String? = null,
    @SerializedName("showDescriptionForEmptyHistory")
    var isShowDescriptionForEmptyHistory: Boolean = false,
    var isViewed: Boolean = false,
    @SerializedName("lastOperationViewed")
    @get:JvmName("isLastOperationViewedValue") var isLastOperationViewed: Boolean = false,
    @get:JvmName("lastOperationViewedDateValue") var lastOperationViewedDate: String? = null,
    var showAutoAddMarker: Boolean? = null,
    @SerializedName("blankF7")
    var isBlankF7: Boolean = false,
    @SerializedName("formless")
    var isFormless: Boolean = false,
    @SerializedName("showInstruction")
    var isShowInstruction: Boolean = false,
    var isShowWeightInfo: Boolean = false,
    @SerializedName("untrackable")
    var isUntrackable: Boolean = false,
    @SerializedName("forcedArchived")
    var isForcedArchive: Boolean = false,
    @SerializedName("forcedArchivedDate")
    var forcedArchiveDate: LocalDateTime? = null,
    @get:JvmName("statusGroupValue") var statusGroup: StatusGroup? = StatusGroup.NO_INFORMATION,
    var sortOrderWeight: String? = null,
    var payOnlineInfo: CommonPaymentInfo? = null,
    @get:JvmName("formlessInfoValue") var formlessInfo: TrackedItemFormlessInfo? = null,
    var isPaymentUponReceipt: Boolean = false,
    var actualStatusGroup: String? = null,
    var paymentUponReceiptCost: Double? = null,
    var sourceBarcode: String? = null,
    var notificationBarcode: String? = null,
    var deliveredTimeInfo: TrackedItemDeliveredTimeInfo? = null,
    @get:JvmName("ezpInfoValue") var ezpInfo: TrackedItemEzpInfo? = null,
    @SerializedName("penaltyPayment")
    var ezpPaymentInfo: TrackedItemEzpPenaltyInfo? = null,
    var e22State: String? = null,
    @SerializedName("blankF22")
    var isBlankF22: Boolean = false,
    @SerializedName("canCancelDelivery")
    var isCanCancelDelivery: Boolean = false,
    @get:JvmName("currentDeliveryValue") var currentDelivery: CurrentDelivery? = null,
    var payOnlineDetails: CommonPaymentInfo? = null,
    @get:JvmName("complaintsToUpdateValue") var complaintsToUpdate: Set<String> = HashSet(),
    var isCustomsPaymentMade: Boolean = false,
    @SerializedName("commonRating")
    @get:JvmName("commonRateValue") var commonRate: TrackedItemCommonRate? = null,
    var commonRatingLight: TrackedItemCommonRate? = null,
    @get:JvmName("humanRoleValue") var humanRole: String? = null,
    var emsBooking: EmsBookingInfo? = null,
    var emsPickup: EmsPickupInfo? = null,
    var storageStatus: String? = null,
    var storageStatusEx: String? = null,
    var storageTimeStatus: String? = null,
    var interlinearStatus: String? = null,
    @get:JvmName("canceledDeliveryValue") var canceledDelivery: CanceledDeliveryEntity? = null,
    var isPromoAvailable: Boolean = false,
    var promoValue: Double? = null,
    var currentPartnerDelivery: CurrentPartnerDelivery? = null,
    var currentPartnerPickup: CurrentPartnerDelivery? = null,
    var shelfLifeOrderStatus: ShelfLifeOrderStatus? = null,
    var omsOrderId: String? = null,
    var deliveryStatus: String? = null,
    var mailTypeName: String? = null,
    var insuranceValue: Double? = null,
    var weight: Int? = null,
    var dimensions: ParcelDimensions? = null,
    var sender: String? = null,
    var recipient: String? = null,
    var destinationAddress: String? = null,
    var autoAddInfo: String? = null,
    var isShowDeliveryInfo: Boolean = false,
    var typeOfDelivery: String? = null,
    var hasUzeuv: Boolean = false,
    var isDeliveryEmsCourier: Boolean = false,
    var isShowOfficeBookingButton: Boolean = false,
    var epoaAvailable: Boolean? = null,
    var orderDeepLink: String? = null,
    var isCanShelfLifeBeExtended: Boolean = false,
    var omsShelfLifeExtendButtonStatus: OmsShelfLifeExtendButtonStatus? = null,
    var isCompleteness: Boolean = false,
    var completenessShortMsg: String? = null,
    var completenessLongMsg: String? = null,
    var emsCourierOmsOrders: OmsOrdersResponse? = null,
    var declarationClarification: Boolean? = null,
    @SerializedName("withDiscount")
    var isWithDiscount: Boolean = false,
) : TrackedItemBaseEntity {
    // TrackedItemMergeHelper carries the local flags of the cached copy over to the item the
    // server sent, under these names: each reads or sets one of the flags above.
    override fun isDelivered() = isSynced
    // Writes isSynced, which isDelivered reports. The data class equals and hashCode also cover
    // it, as they cover every constructor property.
    override fun setHidden(flag: Boolean) { isSynced = flag }
    // Not an interface member. It reads isCreated, as isPrivate below does, so setPrivate changes
    // both.
    fun isFinished() = isCreated
    override fun setPrivate(flag: Boolean) { isCreated = flag }
    // isDeleted backs three readers, isPaused, isDeleted() and isCustomsPaid, and setCustomsPaid
    // is the interface method that writes it.
    override fun isPaused() = isDeleted
    override fun setCustomsPaid(flag: Boolean) { isDeleted = flag }
    // Paired with setInsuredFlag on isReviewable. isInsured reads isFormless, so setInsuredFlag
    // leaves it unchanged.
    override fun isNotified() = isReviewable
    override fun setInsuredFlag(flag: Boolean) { isReviewable = flag }
    // Paired with setSubscribed on isRatingUpdated.
    override fun isLost() = isRatingUpdated
    override fun setSubscribed(flag: Boolean) { isRatingUpdated = flag }
    // isCustomsPaymentMade is written by both setNotified and setLocked, and read here.
    override fun isLocked() = isCustomsPaymentMade
    fun setNotified(flag: Boolean) { isCustomsPaymentMade = flag }
    // Reads isViewed. No method here writes it, only the property itself.
    override fun isDelayed() = isViewed
    // Reads itemName, not the sender property.
    override fun getSenderName() = itemName
    // Neither this nor setShortDescription is an override. Both use shortCommonParcelDescription.
    fun getShortDescription() = shortCommonParcelDescription
    fun setShortDescription(description: String?) { shortCommonParcelDescription = description }

    // TrackedItemBaseEntity, read as TrackedItemPreviewEntity reads it (BaseTrackedItemEntityMapper's names).
    override fun getGroupInfo() = groupInfo
    // Inside the class, title names the property, so this does not call itself. The property's JVM
    // getter is titleValue, which keeps the two from clashing.
    override fun getTitle() = title
    override fun getComplexType() = complexType
    // barcode is filled from the JSON key rpoId.
    override fun getName() = barcode
    // Reads storageStatus, not barcode. getName above is the method that returns barcode.
    override fun getBarcode() = storageStatus
    override fun getItemType() = itemType
    override fun getRating() = rating
    // As with getTitle, this reads the property, whose getter is renamed isDeletedValue, and is
    // not a recursive call.
    override fun isDeleted() = isDeleted
    override fun getCustomsPaymentStatus() = customsPaymentStatus
    override fun getDelivery() = delivery
    override fun isLetter() = isLetter
    override fun isLastOperationViewed() = isLastOperationViewed
    override fun getLastOperationViewedDate() = lastOperationViewedDate
    // Defaults to NO_INFORMATION but is nullable, so an explicit JSON null still gives null.
    override fun getStatusGroup() = statusGroup
    override fun getFormlessInfo() = formlessInfo
    override fun getEzpInfo() = ezpInfo
    override fun getCurrentDelivery() = currentDelivery
    // The default builds a new HashSet for each instance, exposed as a read-only Set.
    override fun getComplaintsToUpdate() = complaintsToUpdate
    // getRate returns commonRate, filled from JSON commonRating, while getCommonRate returns
    // commonRatingLight.
    override fun getRate() = commonRate
    override fun getCommonRate() = commonRatingLight
    override fun getHumanRole() = humanRole
    override fun getCanceledDelivery() = canceledDelivery
    // Returns the nullable invoices list.
    override fun getAttachments() = invoices
    override fun getCost() = forPayment
    // createdAt maps to endStorageDate and updatedAt maps to createDate.
    override fun getCreatedAt() = endStorageDate
    override fun getUpdatedAt() = createDate
    // storageTime defaults to 0 when the JSON lacks it, so 0 covers both a missing value and zero.
    override fun getDaysInTransit() = storageTime
    override fun getDescription() = complexCode
    // A nullable Boolean from deliveryProcessing, so null stays distinct from false.
    override fun getHasAttachment() = deliveryProcessing
    override fun getFirstHistory() = firstHistoryItem
    override fun getLastHistory() = lastHistoryItem
    override fun isCancelable() = isRated
    // isBlankF7 is filled from JSON blankF7.
    override fun isExpress() = isBlankF7
    // hasEuv is filled from JSON euv.
    override fun isFavorite() = hasEuv
    override fun isReturnable() = isShowDescriptionForEmptyHistory
    // isForcedArchive is filled from JSON forcedArchived. Its date comes through getDeadline
    // below.
    override fun isArchived() = isForcedArchive
    override fun isTracked() = isCanCancelDelivery
    override fun isReturned() = isUntrackable
    override fun isPrivate() = isCreated
    override fun isCustomsPaid() = isDeleted
    override fun isInsured() = isFormless
    override fun isPaid() = isAutoAdded
    override fun isValid() = isShowInstruction
    override fun hasNotification() = isPaymentUponReceipt
    // forcedArchiveDate is filled from JSON forcedArchivedDate.
    override fun getDeadline() = forcedArchiveDate
    override fun getNotificationFlag() = complexShouldPickUpGroup
    override fun getOperations() = deliveries
    override fun getPriorityFlag() = showAutoAddMarker
    override fun getRatedFlag() = declarationClarification
    override fun getEvents() = complaints
    override fun getPaymentInfo() = payOnlineInfo
    override fun getComment() = sortOrderWeight
    override fun getAddressLine() = storageTimeStatus
    override fun getCountryName() = e22State
    override fun getPostalCode() = interlinearStatus
    override fun getOwnerName() = actualStatusGroup
    override fun getPhone() = omsOrderId
    // Writes the same isCustomsPaymentMade as setNotified, so isLocked reports whichever was
    // called last.
    override fun setLocked(flag: Boolean) { isCustomsPaymentMade = flag }
}
