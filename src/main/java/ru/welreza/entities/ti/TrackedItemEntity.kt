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
    var groupInfo: GroupInfo? = null,
    var title: String? = null,
    var complexCode: String? = null,
    var complexType: ComplexType = ComplexType.NONE,
    var complexShouldPickUpGroup: Boolean? = null,
    @SerializedName("rpoId")
    var barcode: String = "",
    var itemName: String? = null,
    var itemType: TrackedItemType? = null,
    var createDate: LocalDateTime? = null,
    var firstHistoryItem: TrackedItemHistory? = null,
    var lastHistoryItem: TrackedItemHistory? = null,
    var isRated: Boolean = false,
    var rating: Int = 0,
    var isSynced: Boolean = false,
    var isCreated: Boolean = false,
    var isDeleted: Boolean = false,
    var isReviewable: Boolean = false,
    var isRatingUpdated: Boolean = false,
    @SerializedName("euv")
    var hasEuv: Boolean = false,
    var forPayment: BigDecimal? = null,
    var customsPaymentStatus: CustomsPaymentStatus? = null,
    var complaints: List<TrackedItemComplaint>? = null,
    var deliveries: List<TrackedItemDelivery>? = null,
    var delivery: Delivery? = null,
    var invoices: List<TrackedItemInvoice>? = null,
    var payedInvoices: List<TrackedItemPayedInvoice?>? = null,
    var isLetter: Boolean = false,
    var isAutoAdded: Boolean = false,
    var endStorageDate: LocalDateTime? = null,
    var storageTime: Int = 0,
    var historyItems: List<TrackedItemHistory?>? = null,
    var groupHistory: List<TrackedItemHistory?>? = null,
    var deadlineDelivery: DeadlineDelivery? = null,
    var commonParcelDescription: String? = null,
    var shortCommonParcelDescription: String? = null,
    @SerializedName("showDescriptionForEmptyHistory")
    var isShowDescriptionForEmptyHistory: Boolean = false,
    var isViewed: Boolean = false,
    @SerializedName("lastOperationViewed")
    var isLastOperationViewed: Boolean = false,
    var lastOperationViewedDate: String? = null,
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
    var statusGroup: StatusGroup? = null,
    var sortOrderWeight: String? = null,
    var payOnlineInfo: CommonPaymentInfo? = null,
    var formlessInfo: TrackedItemFormlessInfo? = null,
    var isPaymentUponReceipt: Boolean = false,
    var actualStatusGroup: String? = null,
    var paymentUponReceiptCost: Double? = null,
    var sourceBarcode: String? = null,
    var notificationBarcode: String? = null,
    var deliveredTimeInfo: TrackedItemDeliveredTimeInfo? = null,
    var ezpInfo: TrackedItemEzpInfo? = null,
    @SerializedName("penaltyPayment")
    var ezpPaymentInfo: TrackedItemEzpPenaltyInfo? = null,
    var e22State: String? = null,
    @SerializedName("blankF22")
    var isBlankF22: Boolean = false,
    @SerializedName("canCancelDelivery")
    var isCanCancelDelivery: Boolean = false,
    var currentDelivery: CurrentDelivery? = null,
    var payOnlineDetails: CommonPaymentInfo? = null,
    var complaintsToUpdate: Set<String> = HashSet(),
    var isCustomsPaymentMade: Boolean = false,
    @SerializedName("commonRating")
    var commonRate: TrackedItemCommonRate? = null,
    var commonRatingLight: TrackedItemCommonRate? = null,
    var humanRole: String? = null,
    var emsBooking: EmsBookingInfo? = null,
    var emsPickup: EmsPickupInfo? = null,
    var storageStatus: String? = null,
    var storageStatusEx: String? = null,
    var storageTimeStatus: String? = null,
    var interlinearStatus: String? = null,
    var canceledDelivery: CanceledDeliveryEntity? = null,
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
) {
    // TrackedItemMergeHelper carries the local flags of the cached copy over to the item the
    // server sent, under these names: each reads or sets one of the flags above.
    fun isDelivered() = isSynced
    fun setHidden(flag: Boolean) { isSynced = flag }
    fun isFinished() = isCreated
    fun setPrivate(flag: Boolean) { isCreated = flag }
    fun isPaused() = isDeleted
    fun setCustomsPaid(flag: Boolean) { isDeleted = flag }
    fun isNotified() = isReviewable
    fun setInsuredFlag(flag: Boolean) { isReviewable = flag }
    fun isLost() = isRatingUpdated
    fun setSubscribed(flag: Boolean) { isRatingUpdated = flag }
    fun isLocked() = isCustomsPaymentMade
    fun setNotified(flag: Boolean) { isCustomsPaymentMade = flag }
    fun isDelayed() = isViewed
    fun getSenderName() = itemName
    fun getShortDescription() = shortCommonParcelDescription
    fun setShortDescription(description: String?) { shortCommonParcelDescription = description }
}
