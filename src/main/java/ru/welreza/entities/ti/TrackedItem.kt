/*
 * Holds the state of one tracked item as a mutable bean: identifiers such as barcode and complex
 * code, dates, status groups, payment and delivery details, the first and last history entries,
 * and rating data. Read-only derived properties turn that raw state into yes/no answers, such as
 * whether the item is archived, paid or has an active partner delivery, so callers don't repeat
 * the null handling. equals and hashCode cover the same long list of fields, and toString prints
 * most of them under fixed labels. Nearly every field is a var that feeds hashCode, so changing an
 * item after it is put in a hash-based collection can make it unfindable there.
 */
package ru.welreza.entities.ti

import androidx.room.TypeConverters
import java.math.BigDecimal
import java.math.BigInteger
import org.joda.time.LocalDateTime

/**
 * The class is open, but equals requires the exact same runtime class, so a subclass instance
 * never equals a plain TrackedItem even when every field matches. Every property has a default, so
 * a fresh instance has an empty barcode, no history and statusGroup NO_INFORMATION.
 */
@TypeConverters
open class TrackedItem {

    var title: String? = null
    var complexCode: String? = null
    var complexType: ComplexType? = null
    var complexShouldPickUpGroup: Boolean? = null
    /**
     * Never null. The empty-string default is what displayItemName falls back to when itemName is
     * null or blank.
     */
    var barcode: String = ""
    var itemName: String? = null
    var itemType: TrackedItemType? = null
    var createDate: LocalDateTime? = null
    var endStorageDate: LocalDateTime? = null
    var storageTime: Int = 0
    /**
     * Read by hasLastHistoryFlag and isAcceptanceRejected; when it is null, both of them report
     * false.
     */
    var lastHistoryItem: TrackedItemHistory? = null
    var firstHistoryItem: TrackedItemHistory? = null
    var rated: Boolean = false
    var rating: Int = 0
    /**
     * equals compares this with BigDecimal.equals, which is scale-sensitive, so amounts of 1.0 and
     * 1.00 make two items unequal.
     */
    var forPayment: BigDecimal? = null
    var customsPaymentStatus: CustomsPaymentStatus? = null
    var complaints: List<*>? = null

    /**
     * The getter replaces a stored null with an empty list, so readers, equals and hashCode always
     * see a list. A null field and an empty ArrayList therefore compare equal and both hash to 1.
     */
    var deliveries: List<TrackedItemDelivery>? = ArrayList()
        get() = field ?: emptyList()
    /**
     * Uses the same null-to-empty getter as deliveries, with elements of any type.
     */
    var invoices: List<*>? = ArrayList<Any>()
        get() = field ?: emptyList<Any>()
    var letter: Boolean = false
    var autoAdded: Boolean = false
    var showAutoAddMarker: Boolean = false
    var deleted: Boolean = false
    var hasEuv: Boolean = false
    var groupStatus: GroupStatus? = null
    var shortDescription: String? = null
    var showDescriptionForEmptyHistory: Boolean = false
    var blankF7: Boolean = false
    var formless: Boolean = false
    var showInstruction: Boolean = false
    var payOnlineInfo: CommonPaymentInfo? = null
    var formlessInfo: TrackedItemFormlessInfo? = null
    var reportable: Boolean = false
    var untrackable: Boolean = false
    var canCancelDelivery: Boolean = false
    var forcedArchived: Boolean = false
    var forcedArchivedDate: LocalDateTime? = null
    /**
     * Defaults to NO_INFORMATION rather than null, so isArchived stays false until a status is
     * assigned. It can still be set to null explicitly.
     */
    var statusGroup: StatusGroup? = StatusGroup.NO_INFORMATION
    var actualStatusGroup: String? = null
    /**
     * Starts out as the shared MINUS_ONE instance. BigInteger is immutable, so sharing it cannot
     * let one item change another's weight, and equals compares the values.
     */
    var sortOrderWeight: BigInteger? = MINUS_ONE
    var ezpInfo: TrackedItemEzpInfo? = null
    var e22State: String? = null
    var commonRate: TrackedItemCommonRate? = null
    var commonRatingLight: TrackedItemCommonRate? = null
    var storageStatus: String? = null
    var storageTimeStatus: String? = null
    var interlinearStatus: String? = null
    var canceledDelivery: CanceledDeliveryEntity? = null
    var groupInfo: GroupInfo? = null
    var deliveryProcessing: Boolean? = null

    var currentDelivery: CurrentDelivery? = null

    var currentPartnerDeliveryPreview: CurrentPartnerDelivery? = null

    var partnerDeliveryAlt: CurrentPartnerDelivery? = null

    var shelfLifeOrderStatus: ShelfLifeOrderStatus? = null

    var omsOrderId: String? = null

    /**
     * Defaults to false, not null, and equals treats false and null as different values.
     */
    var declarationClarification: Boolean? = false

    var cancelReason: String? = null

    var delivery: Delivery? = null

    /**
     * Each instance gets its own list. The list is not compared by equals, not hashed and not
     * printed by toString.
     */
    val subscriptions: MutableList<String> = mutableListOf()

    /**
     * Set to true by markHasHeader. Because it takes part in equals and hashCode, marking an item
     * changes its hash.
     */
    var hasHeader: Boolean = false


    /**
     * Uses itemName unless it is null, empty or whitespace only. For example, with itemName "  "
     * and barcode "AB1" the result is "AB1".
     */
    val displayItemName: String
        get() = itemName.takeUnless { it.isNullOrBlank() } ?: barcode

    val isArchived: Boolean
        get() = statusGroup == StatusGroup.ARCHIVED

    /**
     * True only for ARCHIVED items whose forcedArchived flag is false, which lets callers tell
     * normal archiving apart from forced archiving.
     */
    val isArchivedNotForced: Boolean
        get() = statusGroup == StatusGroup.ARCHIVED && !forcedArchived

    /**
     * A null lastHistoryItem gives false rather than null.
     */
    val hasLastHistoryFlag: Boolean
        get() = lastHistoryItem?.isStatusFinal ?: false

    /**
     * Any non-null reason counts, including an empty string.
     */
    val hasCancelReason: Boolean
        get() = cancelReason != null

    /**
     * isEmptyString treats null and "" as empty but not "  ", so a complexCode made only of spaces
     * does not count as empty here. A null complexType never matches MMO.
     */
    val isComplexEmptyOrMmo: Boolean
        get() = isEmptyString(this.complexCode) || ComplexType.MMO == this.complexType

    /**
     * A missing groupInfo is treated the same as an empty group complex code and gives true.
     */
    val isGroupBarcodeEmpty: Boolean
        get() = isEmptyString(this.groupInfo?.complexCode)

    /**
     * Checks only that the value is present; a present but empty value still counts.
     */
    val hasCommonRateValue: Boolean
        get() = commonRate?.questionsWithTypes != null


    /**
     * False when there is no preview. Only the CANCELED status is excluded, so any other status,
     * including a null status, counts as active.
     */
    val isPartnerDeliveryActive: Boolean
        get() = currentPartnerDeliveryPreview != null &&
                currentPartnerDeliveryPreview?.deliveryStatus != CurrentPartnerDeliveryStatus.CANCELED

    /**
     * A missing currentDelivery gives a null payment status, which never equals PAYED, so the
     * result is false.
     */
    val isPaid: Boolean
        get() = CommonPaymentStatus.PAYED == currentDelivery?.paymentStatus


    val isAcceptanceRejected: Boolean
        get() = OperationStatus.ACCEPTANCE_IS_REJECTED == lastHistoryItem?.operationStatus


    /**
     * Null both when there is no currentDelivery and when that delivery has no status; this
     * property cannot tell the two cases apart.
     */
    val deliveryStatus: DeliveryStatus?
        get() = currentDelivery?.deliveryStatus

    fun markHasHeader() {
        this.hasHeader = true
    }

    /**
     * Scans deliveries and returns at the first PICKER or OMS_PICKER entry. An empty list, which
     * the getter also returns for a null field, gives false.
     */
    fun hasPickupDelivery(): Boolean {
        val list = this.deliveries ?: return false
        for (delivery in list) {
            when (delivery.type) {
                DeliveryType.PICKER, DeliveryType.OMS_PICKER -> return true
                else -> continue
            }
        }
        return false
    }

    /**
     * Unlike isNullOrBlank, whitespace does not count as empty: null gives true, "" gives true and
     * " " gives false. It is protected so subclasses can reuse the same rule.
     */
    protected fun isEmptyString(str: String?): Boolean {
        return str?.isEmpty() ?: true
    }


    /**
     * Compares the primitive and simple fields first, then the nullable fields with explicit null
     * branches. The set of fields matches hashCode exactly, so a field added to one must be added
     * to the other. partnerDeliveryAlt, delivery, cancelReason, reportable and subscriptions do
     * not affect equality.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        // The cast cannot fail, because the class check above has already matched.
        val trackedItem = o as TrackedItem
        if (deliveryProcessing != trackedItem.deliveryProcessing) return false
        if (storageTime != trackedItem.storageTime) return false
        if (rated != trackedItem.rated) return false
        if (rating!= trackedItem.rating) return false
        if (letter != trackedItem.letter) return false
        if (autoAdded != trackedItem.autoAdded) return false
        if (showAutoAddMarker != trackedItem.showAutoAddMarker) return false
        if (deleted != trackedItem.deleted) return false
        if (hasEuv != trackedItem.hasEuv) return false
        if (showDescriptionForEmptyHistory != trackedItem.showDescriptionForEmptyHistory) return false
        if (blankF7 != trackedItem.blankF7) return false
        if (formless != trackedItem.formless) return false
        if (showInstruction != trackedItem.showInstruction) return false
        if (untrackable != trackedItem.untrackable) return false
        if (canCancelDelivery != trackedItem.canCancelDelivery) return false
        if (forcedArchived != trackedItem.forcedArchived) return false
        if (hasHeader != trackedItem.hasHeader) return false
        if (if (title != null) title != trackedItem.title else trackedItem.title != null) return false
        if (if (complexCode != null) complexCode != trackedItem.complexCode else trackedItem.complexCode != null) return false
        if (complexType != trackedItem.complexType) return false
        if (if (complexShouldPickUpGroup != null) complexShouldPickUpGroup != trackedItem.complexShouldPickUpGroup else trackedItem.complexShouldPickUpGroup != null) return false
        if (barcode != trackedItem.barcode) return false
        if (if (itemName != null) itemName != trackedItem.itemName else trackedItem.itemName != null) return false
        if (itemType != trackedItem.itemType) return false
        if (if (createDate != null) createDate != trackedItem.createDate else trackedItem.createDate != null) return false
        if (if (endStorageDate != null) endStorageDate != trackedItem.endStorageDate else trackedItem.endStorageDate != null) return false
        if (if (lastHistoryItem != null) lastHistoryItem != trackedItem.lastHistoryItem else trackedItem.lastHistoryItem != null) return false
        if (if (firstHistoryItem != null) firstHistoryItem != trackedItem.firstHistoryItem else trackedItem.firstHistoryItem != null) return false
        if (if (forPayment != null) forPayment != trackedItem.forPayment else trackedItem.forPayment != null) return false
        if (if (customsPaymentStatus !=null) customsPaymentStatus != trackedItem.customsPaymentStatus else trackedItem.customsPaymentStatus != null) return false
        if (if (complaints != null) complaints != trackedItem.complaints else trackedItem.complaints != null) return false
        // Reads through the getter, so a null list on one side and an empty list on the other
        // compare equal.
        if (deliveries != trackedItem.deliveries) return false
        if (if (invoices != null) invoices != trackedItem.invoices else trackedItem.invoices != null) return false
        if (if (shortDescription != null) shortDescription != trackedItem.shortDescription else trackedItem.shortDescription != null) return false
        if (if (payOnlineInfo != null) payOnlineInfo != trackedItem.payOnlineInfo else trackedItem.payOnlineInfo != null) return false
        if (if (formlessInfo != null) formlessInfo != trackedItem.formlessInfo else trackedItem.formlessInfo != null) return false
        if (if (forcedArchivedDate != null) forcedArchivedDate != trackedItem.forcedArchivedDate else trackedItem.forcedArchivedDate != null) return false
        if (statusGroup != trackedItem.statusGroup) return false
        if (if (actualStatusGroup != null) actualStatusGroup != trackedItem.actualStatusGroup else trackedItem.actualStatusGroup != null) return false
        if (sortOrderWeight != trackedItem.sortOrderWeight) return false
        if (if (ezpInfo != null) ezpInfo != trackedItem.ezpInfo else trackedItem.ezpInfo != null) return false
        if (if (e22State != null) e22State != trackedItem.e22State else trackedItem.e22State != null) return false
        if (if (commonRate != null) commonRate != trackedItem.commonRate else trackedItem.commonRate != null) return false
        if (if (commonRatingLight != null) commonRatingLight != trackedItem.commonRatingLight else trackedItem.commonRatingLight != null) return false
        if (if (storageStatus != null) storageStatus != trackedItem.storageStatus else trackedItem.storageStatus != null) return false
        if (if (storageTimeStatus != null) storageTimeStatus != trackedItem.storageTimeStatus else trackedItem.storageTimeStatus != null) return false
        if (if (interlinearStatus != null) interlinearStatus != trackedItem.interlinearStatus else trackedItem.interlinearStatus != null) return false
        if (if (groupInfo != null) groupInfo != trackedItem.groupInfo else trackedItem.groupInfo != null) return false
        if (if (currentPartnerDeliveryPreview != null) currentPartnerDeliveryPreview != trackedItem.currentPartnerDeliveryPreview else trackedItem.currentPartnerDeliveryPreview != null) return false
        if (if(shelfLifeOrderStatus != null) shelfLifeOrderStatus != trackedItem.shelfLifeOrderStatus else trackedItem.shelfLifeOrderStatus != null) return false
        if (if (currentDelivery != null) currentDelivery != trackedItem.currentDelivery else trackedItem.currentDelivery != null) return false
        if (if (omsOrderId != null) omsOrderId != trackedItem.omsOrderId else trackedItem.omsOrderId != null) return false
        if (if (declarationClarification != null) declarationClarification != trackedItem.declarationClarification else trackedItem.declarationClarification != null) return false
        // The last comparison returns its result directly instead of making one more early return.
        return if (canceledDelivery != null) canceledDelivery == trackedItem.canceledDelivery else trackedItem.canceledDelivery == null
    }

    /**
     * Folds the fields with the usual multiplier of 31, using 0 for nulls, and Int overflow simply
     * wraps. For a default item the running value stays 0 through barcode and storageTime, and
     * reaches 1237 at rated, because false hashes to 1237.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (complexCode?.hashCode() ?: 0)
        result = 31 * result + (complexType?.hashCode() ?: 0)
        result = 31 * result + (deliveryProcessing?.hashCode() ?: 0)
        result = 31 * result + (complexShouldPickUpGroup?.hashCode() ?: 0)
        result = 31 * result + barcode.hashCode()
        result = 31 * result + (itemName?.hashCode() ?: 0)
        result = 31 * result + (itemType?.hashCode() ?: 0)
        result = 31 * result + (createDate?.hashCode() ?: 0)
        result = 31 * result + (endStorageDate?.hashCode() ?: 0)
        // storageTime is an Int, so it is added as its own hash.
        result = 31 * result + storageTime
        result = 31 * result + (lastHistoryItem?.hashCode() ?: 0)
        result = 31 * result + (firstHistoryItem?.hashCode() ?: 0)
        result = 31 * result + rated.hashCode()
        result = 31 * result + rating.hashCode()
        result = 31 * result + (forPayment?.hashCode() ?: 0)
        result = 31 * result + (customsPaymentStatus?.hashCode() ?: 0)
        result = 31 * result + (complaints?.hashCode() ?: 0)
        // Reads through the getter, so a null field hashes as an empty list, which is 1.
        result = 31 * result + (deliveries?.hashCode() ?: 0)
        result = 31 * result + (invoices?.hashCode() ?: 0)
        result = 31 * result + letter.hashCode()
        result = 31 * result + autoAdded.hashCode()
        result = 31 * result + showAutoAddMarker.hashCode()
        result = 31 * result + deleted.hashCode()
        result = 31 * result + hasEuv.hashCode()
        result = 31 * result + (shortDescription?.hashCode() ?: 0)
        result = 31 * result + showDescriptionForEmptyHistory.hashCode()
        result = 31 * result + blankF7.hashCode()
        result = 31 * result + formless.hashCode()
        result = 31 * result + showInstruction.hashCode()
        result = 31 * result + (payOnlineInfo?.hashCode() ?: 0)
        result = 31 * result + (formlessInfo?.hashCode() ?: 0)
        result = 31 * result + untrackable.hashCode()
        result = 31 * result + canCancelDelivery.hashCode()
        result = 31 * result + forcedArchived.hashCode()
        result = 31 * result + (forcedArchivedDate?.hashCode() ?: 0)
        result = 31 * result + (statusGroup?.hashCode() ?: 0)
        result = 31 * result + (actualStatusGroup?.hashCode() ?: 0)
        result = 31 * result + (sortOrderWeight?.hashCode() ?: 0)
        result = 31 * result + (ezpInfo?.hashCode() ?: 0)
        result = 31 * result + hasHeader.hashCode()
        result = 31 * result + (e22State?.hashCode() ?: 0)
        result = 31 * result + (commonRate?.hashCode() ?: 0)
        result = 31 * result + (commonRatingLight?.hashCode() ?: 0)
        result = 31 * result + (storageStatus?.hashCode() ?: 0)
        result = 31 * result + (storageTimeStatus?.hashCode() ?: 0)
        result = 31 * result + (interlinearStatus?.hashCode() ?: 0)
        result = 31 * result + (canceledDelivery?.hashCode() ?: 0)
        result = 31 * result + (groupInfo?.hashCode() ?: 0)
        result = 31 * result + (currentPartnerDeliveryPreview?.hashCode() ?: 0)
        result = 31 * result + (shelfLifeOrderStatus?.hashCode() ?: 0)
        result = 31 * result + (currentDelivery?.hashCode() ?: 0)
        result = 31 * result + (omsOrderId?.hashCode() ?: 0)
        result = 31 * result + (declarationClarification?.hashCode() ?: 0)
        return result
    }

    /**
     * Labels mostly carry an m prefix and some differ from the property names, for example
     * mIsRated for rated, so search logs by these labels. Calling toString on a null complexType
     * or statusGroup prints "null" rather than throwing. Fields outside equals, such as delivery
     * and subscriptions, are left out.
     */
    override fun toString(): String {
        return "TrackedItem{" +
                "mTitle='" + title + '\''.toString() +
                ", mComplexCode='" + complexCode + '\''.toString() +
                ", mComplexType='" + complexType.toString() + '\''.toString() +
                ", mComplexShouldPickUpGroup=" + complexShouldPickUpGroup +
                ", mBarcode='" + barcode + '\''.toString() +
                ", mItemName='" + itemName + '\''.toString() +
                ", mItemType=" + itemType +
                ", mCreateDate=" + createDate +
                ", mEndStorageDate=" + endStorageDate +
                ", mStorageTime=" + storageTime +
                ", mLastHistoryItem=" + lastHistoryItem +
                ", mFirstHistoryItem=" + firstHistoryItem +
                ", mIsRated=" + rated +
                ", mRating=" + rating +
                ", mForPayment=" + forPayment +
                ", mCustomsPaymentStatus=" + customsPaymentStatus +
                ", mComplaints=" + complaints +
                ", mDeliveries=" + deliveries +
                ", mInvoices=" + invoices +
                ", mLetter=" + letter +
                ", mAutoAdded=" + autoAdded +
                ", mIsShowAutoAddMarker=" + showAutoAddMarker +
                ", mDeleted=" + deleted +
                ", mIsHasEuv=" + hasEuv +
                ", mShortDescription='" + shortDescription + '\''.toString() +
                ", mShowDescriptionForEmptyHistory=" + showDescriptionForEmptyHistory +
                ", mBlankF7=" + blankF7 +
                ", mFormless=" + formless +
                ", mShowInstruction=" + showInstruction +
                ", mPayOnlineInfo=" + payOnlineInfo +
                ", mFormlessInfo=" + formlessInfo +
                ", mUntrackable=" + untrackable +
                ", mCanCancelDelivery=" + canCancelDelivery +
                ", mForcedArchived=" + forcedArchived +
                ", mForcedArchivedDate=" + forcedArchivedDate +
                ", mStatusGroup='" + statusGroup.toString() + '\''.toString() +
                ", mActualStatusGroup='" + actualStatusGroup + '\''.toString() +
                ", mSortOrderWeight=" + sortOrderWeight +
                ", mEzpInfo=" + ezpInfo +
                ", mHasHeader=" + hasHeader +
                ", mE22State='" + e22State + '\''.toString() +
                ", mCommonRate=" + commonRate +
                ", mCommonRatingLight=" + commonRatingLight +
                ", mStorageStatus='" + storageStatus + '\''.toString() +
                ", mStorageTimeStatus='" + storageTimeStatus + '\''.toString() +
                ", mInterlinearStatus='" + interlinearStatus + '\''.toString() +
                ", mCanceledDelivery=" + canceledDelivery +
                ", mGroupInfo=" + groupInfo +
                ", mDeliveryProcessing=" + deliveryProcessing +
                ", mCurrentDelivery=" + currentDelivery +
                ", currentPartnerDeliveryPreview=" + currentPartnerDeliveryPreview +
                ", shelfLifeOrderStatus=" + shelfLifeOrderStatus +
                ", omsOrderId=" + omsOrderId +
                ", declarationClarification=" + declarationClarification +
                '}'.toString()
    }

    companion object {
        /**
         * JvmField exposes this to Java callers as a plain static field. It is a var, so
         * reassigning it changes the default sortOrderWeight only for items created after the
         * change.
         */
        @JvmField
        var MINUS_ONE: BigInteger = BigInteger.valueOf(-1L)
    }
}
