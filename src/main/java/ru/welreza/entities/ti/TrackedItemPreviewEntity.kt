/*
 * Holds one tracked-item preview read from JSON through Gson field annotations and exposes it
 * through the TrackedItemBaseEntity overrides. An instance starts in the private no-argument
 * constructor, which applies every default. The init block may then mark it hidden, and after that
 * the deserializer writes the JSON values straight into the fields. Most properties stay fixed
 * from then on, while a handful of unannotated local flags are flipped later through the set*
 * overrides, and several getters read the same backing flag. equals, hashCode and toString cover
 * every constructor property, local flags included, so flipping a flag changes equality and the
 * hash.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName
import org.joda.time.LocalDateTime
import ru.welreza.entities.ti.emsbooking.EmsBookingInfo
import java.math.BigDecimal

class TrackedItemPreviewEntity(
    @SerializedName("deliveryProcessing")
    private val deliveryProcessing: Boolean? = null,

    @SerializedName("groupInfo")
    private val groupInfo: GroupInfo? = null,

    @SerializedName("title")
    private val title: String? = null,

    @SerializedName("complexCode")
    private val complexCode: String? = null,

    @SerializedName("complexType")
    private val complexType: ComplexType = ComplexType.NONE,

    @SerializedName("complexShouldPickUpGroup")
    private val complexShouldPickUpGroup: Boolean? = null,

    @SerializedName("rpoId")
    private val barcode: String,

    @SerializedName("itemName")
    private var itemName: String? = null,

    @SerializedName("itemType")
    private val itemType: TrackedItemType? = null,

    @SerializedName("createDate")
    private val createDate: LocalDateTime? = null,

    @SerializedName("firstHistoryItem")
    private val firstHistoryItem: TrackedItemHistory? = null,

    @SerializedName("lastHistoryItem")
    private val lastHistoryItem: TrackedItemHistory? = null,

    @SerializedName("isRated")
    private var isRated: Boolean = false,

    @SerializedName("rating")
    private var rating: Int = 0,

    @SerializedName("euv")
    private val isHasEuv: Boolean = false,

    @SerializedName("forPayment")
    private val forPayment: BigDecimal? = null,

    @SerializedName("customsPaymentStatus")
    private val customsPaymentStatus: CustomsPaymentStatus? = null,

    @SerializedName("complaints")
    private val complaints: List<TrackedItemComplaint>? = null,

    @SerializedName("deliveries")
    private val deliveries: List<TrackedItemDelivery>? = null,

    @SerializedName("delivery")
    private val delivery: Delivery? = null,

    @SerializedName("invoices")
    private val invoices: List<TrackedItemInvoice>? = null,

    @SerializedName("payedInvoices")
    private val payedInvoices: List<TrackedItemPayedInvoice>? = null,

    @SerializedName("isLetter")
    private val isLetter: Boolean = false,

    @SerializedName("isAutoAdded")
    private val isAutoAdded: Boolean = false,

    @SerializedName("endStorageDate")
    private val endStorageTime: LocalDateTime? = null,

    @SerializedName("storageTime")
    private val storageTime: Int = 0,

    @SerializedName("groupStatus")
    val groupStatus: GroupStatus? = null,

    @SerializedName("historyItems")
    private val historyItems: List<TrackedItemHistory>? = null,

    @SerializedName("commonParcelDescription")
    val shortDescription: String? = null,

    @SerializedName("showDescriptionForEmptyHistory")
    private val isShowDescriptionForEmptyHistory: Boolean = false,

    private var isViewed: Boolean = false,

    @SerializedName("lastOperationViewed")
    private val lastOperationViewed: Boolean = false,

    @SerializedName("lastOperationViewedDate")
    private val lastOperationViewedDate: String? = null,

    @SerializedName("showAutoAddMarker")
    private val showAutoAddMarker: Boolean? = null,

    @SerializedName("blankF7")
    private val blankF7: Boolean = false,

    @SerializedName("formless")
    private val formless: Boolean = false,

    @SerializedName("showInstruction")
    private val showInstruction: Boolean = false,

    @SerializedName("untrackable")
    private val untrackable: Boolean = false,

    @SerializedName("forcedArchived")
    private var forcedArchived: Boolean = false,

    @SerializedName("forcedArchivedDate")
    private val forcedArchivedDate: LocalDateTime? = null,

    @SerializedName("statusGroup")
    private var statusGroup: StatusGroup? = null,

    @SerializedName("sortOrderWeight")
    private var sortOrderWeight: String? = null,

    @SerializedName("payOnlineInfo")
    private var payOnlineInfo: CommonPaymentInfo? = null,

    @SerializedName("formlessInfo")
    private val formlessInfo: TrackedItemFormlessInfo? = null,

    @SerializedName("isPaymentUponReceipt")
    private val isPaymentUponReceipt: Boolean = false,

    @SerializedName("actualStatusGroup")
    private var actualStatusGroup: String? = null,

    @SerializedName("sourceBarcode")
    private val sourceBarcode: String? = null,

    @SerializedName("notificationBarcode")
    private val notificationBarcode: String? = null,

    @SerializedName("deliveredTimeInfo")
    private val deliveredTimeInfo: TrackedItemDeliveredTimeInfo? = null,

    @SerializedName("ezpInfo")
    private val ezpInfo: TrackedItemEzpInfo? = null,

    @SerializedName("penaltyPayment")
    private val penaltyPayment: TrackedItemEzpPenaltyInfo? = null,

    @SerializedName("e22State")
    private val e22State: String? = null,

    @SerializedName("blankF22")
    private val blankF22: Boolean = false,

    @SerializedName("canCancelDelivery")
    private val canCancelDelivery: Boolean = false,

    @SerializedName("currentDelivery")
    private val currentDelivery: CurrentDelivery? = null,

    private val complaintsToUpdate: Set<String> = mutableSetOf(),

    private var synced: Boolean = false,

    private var created: Boolean = false,

    private var deleted: Boolean = false,

    private var nameUpdated: Boolean = false,

    private var ratingUpdated: Boolean = false,

    private var customsPaymentMade: Boolean = false,

    @SerializedName("commonRating")
    private var commonRate: TrackedItemCommonRate? = null,

    @SerializedName("commonRatingLight")
    private var commonRatingLight: TrackedItemCommonRate? = null,

    private var humanRole: String? = null,

    @SerializedName("emsBooking")
    private val emsBooking: EmsBookingInfo? = null,

    @SerializedName("storageStatus")
    private val storageStatus: String? = null,

    @SerializedName("storageStatusEx")
    private val storageStatusEx: String? = null,

    @SerializedName("storageTimeStatus")
    private val storageTimeStatus: String? = null,

    @SerializedName("interlinearStatus")
    private val interlinearStatus: String? = null,

    @SerializedName("canceledDelivery")
    private val canceledDelivery: CanceledDeliveryEntity? = null,

    /**
     * Промо-акция
     */
    @SerializedName("promoAvailable")
    private val promoAvailable: Boolean = false,

    /**
     * Промо-акция
     */
    @SerializedName("promoValue")
    private val promoValue: Double? = null,

    @SerializedName("currentPartnerDeliveryPreview")
    val currentPartnerDeliveryPreview: CurrentPartnerDelivery? = null,

    @SerializedName("currentPartnerPickupPreview")
    val currentPartnerPickupPreview: CurrentPartnerDelivery? = null,

    @SerializedName("shelfLifeOrderStatus")
    val shelfLifeOrderStatus: ShelfLifeOrderStatus? = null,

    @SerializedName("omsOrderId")
    private val omsOrderId: String? = null,

    @SerializedName("declarationClarification")
    private val declarationClarification: Boolean? = false,
) : TrackedItemBaseEntity {

    // Gives Gson a no-argument constructor to call, so every default in the primary constructor is
    // applied before JSON values are written. Keys missing from the payload then keep those
    // defaults: complexType stays ComplexType.NONE, rating and storageTime stay 0, and
    // complaintsToUpdate stays an empty set. barcode is the one parameter without a default, so it
    // is given an explicit value here.
    private constructor() : this(barcode = "")

    // This runs inside the constructor, before Gson writes any JSON value. isIdle()
    // therefore sees only the defaults, not the parsed data.
    init {
        // Runs once per construction, whichever constructor was called, because the private
        // constructor delegates to the primary one. When isIdle() holds, the only write made here
        // is the setHidden(true) call below.
        if (isIdle()) {
            // setHidden stores into synced, the flag that isDelivered() returns. Such an instance
            // therefore reports isDelivered() as true from the start, until setHidden(false) is
            // called or the field is overwritten.
            setHidden(true)
        }
    }

    // Returns the value read from the commonRatingLight key. The value under the commonRating key
    // is reached through getRate() instead. Each is null when its key is absent.
    override fun getCommonRate(): TrackedItemCommonRate? = commonRatingLight

    // lastOperationViewed defaults to false and lastOperationViewedDate to null. An item whose
    // JSON omits both reports not viewed, with no date.
    override fun isLastOperationViewed(): Boolean = lastOperationViewed

    override fun getLastOperationViewedDate(): String? = lastOperationViewedDate

    // Private properties get no JVM accessors, which is why title and a getTitle() override can
    // coexist. Making such a property public would generate a getter with the same JVM signature
    // and fail to compile. The same applies to the other private properties that share a name with
    // an override below.
    override fun getTitle(): String? = title

    override fun getItemType(): TrackedItemType? = itemType

    // Returns the value read from the rpoId key. It is declared non-null because the primary
    // constructor requires it, and like every other property it takes part in equals and hashCode.
    override fun getName(): String = barcode

    override fun getBarcode(): String? = storageStatus

    override fun getComment(): String? = sortOrderWeight

    override fun getSenderName(): String? = itemName

    override fun getCreatedAt(): LocalDateTime? = endStorageTime

    override fun getUpdatedAt(): LocalDateTime? = createDate

    // storageTime is an Int that defaults to 0, so a missing key and an explicit 0 give the same
    // result here.
    override fun getDaysInTransit(): Int = storageTime

    override fun getFirstHistory(): TrackedItemHistory? = firstHistoryItem

    // firstHistoryItem and lastHistoryItem are stored as their own properties, apart from the
    // historyItems list, so these two getters do not look into that list.
    override fun getLastHistory(): TrackedItemHistory? = lastHistoryItem

    override fun getDescription(): String? = complexCode

    override fun getGroupInfo(): GroupInfo? = groupInfo

    // Unlike most object-typed properties, this one defaults to ComplexType.NONE rather than null,
    // so callers get NONE when the JSON omits complexType.
    override fun getComplexType(): ComplexType = complexType

    // Defaults to 0, so an absent rating cannot be told apart from a zero one. The separate
    // isRated flag defaults to false.
    override fun getRating(): Int = rating

    override fun getRate(): TrackedItemCommonRate? = commonRate

    // complaints, deliveries and invoices are handed out as the stored lists themselves. Each is
    // null, not empty, when its key is missing.
    override fun getEvents(): List<TrackedItemComplaint>? = complaints

    override fun getOperations(): List<TrackedItemDelivery>? = deliveries

    override fun getDelivery(): Delivery? = delivery

    override fun getAttachments(): List<TrackedItemInvoice>? = invoices

    // forPayment is a BigDecimal, so the scale from the JSON number is kept. That scale also
    // matters to equals below.
    override fun getCost(): BigDecimal? = forPayment

    override fun getDeadline(): LocalDateTime? = forcedArchivedDate

    override fun getPaymentInfo(): CommonPaymentInfo? = payOnlineInfo

    override fun getOwnerName(): String? = actualStatusGroup

    override fun getCurrentDelivery(): CurrentDelivery? = currentDelivery

    override fun getCanceledDelivery(): CanceledDeliveryEntity? = canceledDelivery

    override fun getEzpInfo(): TrackedItemEzpInfo? = ezpInfo

    override fun getFormlessInfo(): TrackedItemFormlessInfo? = formlessInfo

    override fun getStatusGroup(): StatusGroup? = statusGroup

    // This is a Boolean? that defaults to null, so callers see three states: true, false, or no
    // showAutoAddMarker key at all.
    override fun getPriorityFlag(): Boolean? = showAutoAddMarker

    override fun getCustomsPaymentStatus(): CustomsPaymentStatus? = customsPaymentStatus

    // Hands out the stored set itself. With the default, this is the empty set created when the
    // instance was built.
    override fun getComplaintsToUpdate(): Set<String> = complaintsToUpdate

    override fun getHumanRole(): String? = humanRole

    // The private isLetter property defaults to false. Because private properties have no
    // generated getter, it does not clash with this override.
    override fun isLetter(): Boolean = isLetter

    // forcedArchived defaults to false. It is a var, but none of the setters in this class writes
    // it.
    override fun isArchived(): Boolean = forcedArchived

    override fun isReturnable(): Boolean = isShowDescriptionForEmptyHistory

    override fun isReturned(): Boolean = untrackable

    override fun isLost(): Boolean = ratingUpdated

    override fun isDelayed(): Boolean = isViewed

    override fun isFavorite(): Boolean = isHasEuv

    override fun isPaid(): Boolean = isAutoAdded

    override fun isValid(): Boolean = showInstruction

    override fun isExpress(): Boolean = blankF7

    override fun isInsured(): Boolean = formless

    override fun isNotified(): Boolean = nameUpdated

    override fun isLocked(): Boolean = customsPaymentMade

    override fun isCancelable(): Boolean = isRated

    override fun isTracked(): Boolean = canCancelDelivery

    // Reads synced, which setHidden() writes and which the init block may already have set to
    // true.
    override fun isDelivered(): Boolean = synced

    // Reads created, the flag that setPrivate() writes. It starts as false.
    override fun isPrivate(): Boolean = created

    override fun getNotificationFlag(): Boolean? = complexShouldPickUpGroup

    override fun hasNotification(): Boolean = isPaymentUponReceipt

    override fun getHasAttachment(): Boolean? = deliveryProcessing

    // declarationClarification is nullable but defaults to false. Null appears here only when the
    // JSON carries an explicit null, which Gson writes into non-primitive fields.
    override fun getRatedFlag(): Boolean? = declarationClarification

    // isCustomsPaid(), isPaused() and isDeleted() all return the deleted flag, and
    // setCustomsPaid() is the setter that writes it. One call therefore changes all three answers:
    // after setCustomsPaid(true), each of them returns true.
    override fun isCustomsPaid(): Boolean = deleted

    override fun isPaused(): Boolean = deleted

    override fun isDeleted(): Boolean = deleted

    override fun setCustomsPaid(value: Boolean) {
        deleted = value
    }

    // Each set* override here stores its argument into one local flag, with no other effect.
    // setHidden writes synced (read by isDelivered), setInsuredFlag writes nameUpdated
    // (isNotified), setPrivate writes created (isPrivate), setLocked writes customsPaymentMade
    // (isLocked), and setSubscribed writes ratingUpdated (isLost). Every one of these flags also
    // feeds equals and hashCode.
    override fun setHidden(value: Boolean) {
        synced = value
    }

    override fun setInsuredFlag(value: Boolean) {
        nameUpdated = value
    }

    override fun setPrivate(value: Boolean) {
        created = value
    }

    override fun setLocked(value: Boolean) {
        customsPaymentMade = value
    }

    override fun setSubscribed(value: Boolean) {
        ratingUpdated = value
    }

    override fun getAddressLine(): String? = storageTimeStatus

    override fun getCountryName(): String? = e22State

    override fun getPostalCode(): String? = interlinearStatus

    override fun getPhone(): String? = omsOrderId

    // Compares all constructor properties one by one in declaration order and returns false at the
    // first difference. JSON-backed values and local flags count alike. Two previews parsed from
    // the same JSON become unequal once setHidden(true) has been called on only one of them.
    override fun equals(other: Any?): Boolean {
        // Identity shortcut, which makes x.equals(x) true without walking the fields.
        if (this === other) return true
        // Rejects null and every other type. The smart cast that follows lets the code read
        // other's private properties, which Kotlin allows inside the same class.
        if (other !is TrackedItemPreviewEntity) return false
        // Nullable properties are compared with !=, which treats two nulls as equal and otherwise
        // calls equals on the left value.
        if (deliveryProcessing != other.deliveryProcessing) return false
        if (groupInfo != other.groupInfo) return false
        if (title != other.title) return false
        if (complexCode != other.complexCode) return false
        if (complexType != other.complexType) return false
        if (complexShouldPickUpGroup != other.complexShouldPickUpGroup) return false
        // barcode is declared non-null, so this is a plain String comparison of the rpoId values.
        if (barcode != other.barcode) return false
        if (itemName != other.itemName) return false
        if (itemType != other.itemType) return false
        if (createDate != other.createDate) return false
        if (firstHistoryItem != other.firstHistoryItem) return false
        if (lastHistoryItem != other.lastHistoryItem) return false
        if (isRated != other.isRated) return false
        if (rating != other.rating) return false
        if (isHasEuv != other.isHasEuv) return false
        // BigDecimal equality includes scale: 1.0 and 1.00 are unequal here. Their BigDecimal hash
        // codes also differ, so hashCode stays consistent.
        if (forPayment != other.forPayment) return false
        if (customsPaymentStatus != other.customsPaymentStatus) return false
        // List equality is element-wise and order-sensitive, so the same complaints in a different
        // order make the objects unequal. A null list is never equal to an empty one.
        if (complaints != other.complaints) return false
        if (deliveries != other.deliveries) return false
        if (delivery != other.delivery) return false
        if (invoices != other.invoices) return false
        if (payedInvoices != other.payedInvoices) return false
        if (isLetter != other.isLetter) return false
        if (isAutoAdded != other.isAutoAdded) return false
        if (endStorageTime != other.endStorageTime) return false
        if (storageTime != other.storageTime) return false
        if (groupStatus != other.groupStatus) return false
        if (historyItems != other.historyItems) return false
        if (shortDescription != other.shortDescription) return false
        if (isShowDescriptionForEmptyHistory != other.isShowDescriptionForEmptyHistory) return false
        // isViewed carries no annotation but still counts toward equality.
        if (isViewed != other.isViewed) return false
        if (lastOperationViewed != other.lastOperationViewed) return false
        if (lastOperationViewedDate != other.lastOperationViewedDate) return false
        if (showAutoAddMarker != other.showAutoAddMarker) return false
        if (blankF7 != other.blankF7) return false
        if (formless != other.formless) return false
        if (showInstruction != other.showInstruction) return false
        if (untrackable != other.untrackable) return false
        if (forcedArchived != other.forcedArchived) return false
        if (forcedArchivedDate != other.forcedArchivedDate) return false
        if (statusGroup != other.statusGroup) return false
        if (sortOrderWeight != other.sortOrderWeight) return false
        if (payOnlineInfo != other.payOnlineInfo) return false
        if (formlessInfo != other.formlessInfo) return false
        if (isPaymentUponReceipt != other.isPaymentUponReceipt) return false
        if (actualStatusGroup != other.actualStatusGroup) return false
        if (sourceBarcode != other.sourceBarcode) return false
        if (notificationBarcode != other.notificationBarcode) return false
        if (deliveredTimeInfo != other.deliveredTimeInfo) return false
        if (ezpInfo != other.ezpInfo) return false
        if (penaltyPayment != other.penaltyPayment) return false
        if (e22State != other.e22State) return false
        if (blankF22 != other.blankF22) return false
        if (canCancelDelivery != other.canCancelDelivery) return false
        if (currentDelivery != other.currentDelivery) return false
        // Set equality ignores order, so a set holding a and b equals one holding b and a.
        if (complaintsToUpdate != other.complaintsToUpdate) return false
        // From here through customsPaymentMade, the locally written flags are compared. This is
        // why any set* call changes the result of equals.
        if (synced != other.synced) return false
        if (created != other.created) return false
        if (deleted != other.deleted) return false
        if (nameUpdated != other.nameUpdated) return false
        if (ratingUpdated != other.ratingUpdated) return false
        if (customsPaymentMade != other.customsPaymentMade) return false
        if (commonRate != other.commonRate) return false
        if (commonRatingLight != other.commonRatingLight) return false
        if (humanRole != other.humanRole) return false
        if (emsBooking != other.emsBooking) return false
        if (storageStatus != other.storageStatus) return false
        if (storageStatusEx != other.storageStatusEx) return false
        if (storageTimeStatus != other.storageTimeStatus) return false
        if (interlinearStatus != other.interlinearStatus) return false
        if (canceledDelivery != other.canceledDelivery) return false
        if (promoAvailable != other.promoAvailable) return false
        if (promoValue != other.promoValue) return false
        if (currentPartnerDeliveryPreview != other.currentPartnerDeliveryPreview) return false
        if (currentPartnerPickupPreview != other.currentPartnerPickupPreview) return false
        if (shelfLifeOrderStatus != other.shelfLifeOrderStatus) return false
        if (omsOrderId != other.omsOrderId) return false
        if (declarationClarification != other.declarationClarification) return false
        // Reached only when every compared property matches.
        return true
    }

    // Folds every property into one Int with the step result = 31 * result + h, using 0 for a
    // null. The properties are the same ones equals compares, so equal objects hash equally. For
    // example, deliveryProcessing = true contributes Boolean.hashCode() = 1231, and a null
    // groupInfo then gives 31 * 1231 + 0 = 38161. Int overflow wraps silently along the way.
    override fun hashCode(): Int {
        // The first property seeds result directly, so a null deliveryProcessing starts the fold
        // at 0.
        var result = deliveryProcessing?.hashCode() ?: 0
        result = 31 * result + (groupInfo?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (complexCode?.hashCode() ?: 0)
        // complexType is declared non-null, so its hash is taken without the elvis fallback. The
        // same holds for barcode and for every primitive property.
        result = 31 * result + complexType.hashCode()
        result = 31 * result + (complexShouldPickUpGroup?.hashCode() ?: 0)
        result = 31 * result + barcode.hashCode()
        result = 31 * result + (itemName?.hashCode() ?: 0)
        result = 31 * result + (itemType?.hashCode() ?: 0)
        result = 31 * result + (createDate?.hashCode() ?: 0)
        result = 31 * result + (firstHistoryItem?.hashCode() ?: 0)
        result = 31 * result + (lastHistoryItem?.hashCode() ?: 0)
        result = 31 * result + isRated.hashCode()
        result = 31 * result + rating.hashCode()
        result = 31 * result + isHasEuv.hashCode()
        // BigDecimal hashes include scale, which matches the scale-sensitive comparison in equals.
        result = 31 * result + (forPayment?.hashCode() ?: 0)
        result = 31 * result + (customsPaymentStatus?.hashCode() ?: 0)
        // List hashes depend on element order, in step with list equality.
        result = 31 * result + (complaints?.hashCode() ?: 0)
        result = 31 * result + (deliveries?.hashCode() ?: 0)
        result = 31 * result + (delivery?.hashCode() ?: 0)
        result = 31 * result + (invoices?.hashCode() ?: 0)
        result = 31 * result + (payedInvoices?.hashCode() ?: 0)
        result = 31 * result + isLetter.hashCode()
        result = 31 * result + isAutoAdded.hashCode()
        result = 31 * result + (endStorageTime?.hashCode() ?: 0)
        result = 31 * result + storageTime.hashCode()
        result = 31 * result + (groupStatus?.hashCode() ?: 0)
        result = 31 * result + (historyItems?.hashCode() ?: 0)
        result = 31 * result + (shortDescription?.hashCode() ?: 0)
        result = 31 * result + isShowDescriptionForEmptyHistory.hashCode()
        result = 31 * result + isViewed.hashCode()
        result = 31 * result + lastOperationViewed.hashCode()
        result = 31 * result + (lastOperationViewedDate?.hashCode() ?: 0)
        result = 31 * result + (showAutoAddMarker?.hashCode() ?: 0)
        result = 31 * result + blankF7.hashCode()
        result = 31 * result + formless.hashCode()
        result = 31 * result + showInstruction.hashCode()
        result = 31 * result + untrackable.hashCode()
        result = 31 * result + forcedArchived.hashCode()
        result = 31 * result + (forcedArchivedDate?.hashCode() ?: 0)
        result = 31 * result + (statusGroup?.hashCode() ?: 0)
        result = 31 * result + (sortOrderWeight?.hashCode() ?: 0)
        result = 31 * result + (payOnlineInfo?.hashCode() ?: 0)
        result = 31 * result + (formlessInfo?.hashCode() ?: 0)
        result = 31 * result + isPaymentUponReceipt.hashCode()
        result = 31 * result + (actualStatusGroup?.hashCode() ?: 0)
        result = 31 * result + (sourceBarcode?.hashCode() ?: 0)
        result = 31 * result + (notificationBarcode?.hashCode() ?: 0)
        result = 31 * result + (deliveredTimeInfo?.hashCode() ?: 0)
        result = 31 * result + (ezpInfo?.hashCode() ?: 0)
        result = 31 * result + (penaltyPayment?.hashCode() ?: 0)
        result = 31 * result + (e22State?.hashCode() ?: 0)
        result = 31 * result + blankF22.hashCode()
        result = 31 * result + canCancelDelivery.hashCode()
        result = 31 * result + (currentDelivery?.hashCode() ?: 0)
        // A set's hash is the sum of its element hashes, so iteration order does not affect it.
        result = 31 * result + complaintsToUpdate.hashCode()
        // The local flags enter the hash as well, so setHidden(), setPrivate() or any other setter
        // changes it. Remove an instance from a hash-based collection before such a call and add
        // it back afterwards, or lookups will miss it.
        result = 31 * result + synced.hashCode()
        result = 31 * result + created.hashCode()
        result = 31 * result + deleted.hashCode()
        result = 31 * result + nameUpdated.hashCode()
        result = 31 * result + ratingUpdated.hashCode()
        result = 31 * result + customsPaymentMade.hashCode()
        result = 31 * result + (commonRate?.hashCode() ?: 0)
        result = 31 * result + (commonRatingLight?.hashCode() ?: 0)
        result = 31 * result + (humanRole?.hashCode() ?: 0)
        result = 31 * result + (emsBooking?.hashCode() ?: 0)
        result = 31 * result + (storageStatus?.hashCode() ?: 0)
        result = 31 * result + (storageStatusEx?.hashCode() ?: 0)
        result = 31 * result + (storageTimeStatus?.hashCode() ?: 0)
        result = 31 * result + (interlinearStatus?.hashCode() ?: 0)
        result = 31 * result + (canceledDelivery?.hashCode() ?: 0)
        result = 31 * result + promoAvailable.hashCode()
        result = 31 * result + (promoValue?.hashCode() ?: 0)
        result = 31 * result + (currentPartnerDeliveryPreview?.hashCode() ?: 0)
        result = 31 * result + (currentPartnerPickupPreview?.hashCode() ?: 0)
        result = 31 * result + (shelfLifeOrderStatus?.hashCode() ?: 0)
        result = 31 * result + (omsOrderId?.hashCode() ?: 0)
        result = 31 * result + (declarationClarification?.hashCode() ?: 0)
        return result
    }

    // Renders every property as name=value pairs, separated by ", " and wrapped in
    // TrackedItemPreviewEntity(...), in declaration order. StringBuilder prints null values as
    // null. Labels use property names, not JSON keys, so the rpoId value appears as barcode= and
    // the endStorageDate value as endStorageTime=. The local flags are printed too.
    override fun toString(): String =
        StringBuilder().append("TrackedItemPreviewEntity(").append("deliveryProcessing=").append(this.deliveryProcessing)
            .append(", ").append("groupInfo=").append(this.groupInfo).append(", ").append("title=").append(this.title)
            .append(", ").append("complexCode=").append(this.complexCode).append(", ").append("complexType=")
            .append(this.complexType).append(", ").append("complexShouldPickUpGroup=")
            .append(this.complexShouldPickUpGroup).append(", ").append("barcode=").append(this.barcode).append(", ")
            .append("itemName=").append(this.itemName).append(", ").append("itemType=").append(this.itemType)
            .append(", ").append("createDate=").append(this.createDate).append(", ").append("firstHistoryItem=")
            .append(this.firstHistoryItem).append(", ").append("lastHistoryItem=").append(this.lastHistoryItem)
            .append(", ").append("isRated=").append(this.isRated).append(", ").append("rating=").append(this.rating)
            .append(", ").append("isHasEuv=").append(this.isHasEuv).append(", ").append("forPayment=")
            .append(this.forPayment).append(", ").append("customsPaymentStatus=").append(this.customsPaymentStatus)
            .append(", ").append("complaints=").append(this.complaints).append(", ").append("deliveries=")
            .append(this.deliveries).append(", ").append("delivery=").append(this.delivery).append(", ")
            .append("invoices=").append(this.invoices).append(", ").append("payedInvoices=")
            .append(this.payedInvoices).append(", ").append("isLetter=").append(this.isLetter).append(", ")
            .append("isAutoAdded=").append(this.isAutoAdded).append(", ").append("endStorageTime=")
            .append(this.endStorageTime).append(", ").append("storageTime=").append(this.storageTime).append(", ")
            .append("groupStatus=").append(this.groupStatus).append(", ").append("historyItems=")
            .append(this.historyItems).append(", ").append("shortDescription=").append(this.shortDescription)
            .append(", ").append("isShowDescriptionForEmptyHistory=").append(this.isShowDescriptionForEmptyHistory)
            .append(", ").append("isViewed=").append(this.isViewed).append(", ").append("lastOperationViewed=")
            .append(this.lastOperationViewed).append(", ").append("lastOperationViewedDate=")
            .append(this.lastOperationViewedDate).append(", ").append("showAutoAddMarker=")
            .append(this.showAutoAddMarker).append(", ").append("blankF7=").append(this.blankF7).append(", ")
            .append("formless=").append(this.formless).append(", ").append("showInstruction=")
            .append(this.showInstruction).append(", ").append("untrackable=").append(this.untrackable).append(", ")
            .append("forcedArchived=").append(this.forcedArchived).append(", ").append("forcedArchivedDate=")
            .append(this.forcedArchivedDate).append(", ").append("statusGroup=").append(this.statusGroup).append(", ")
            .append("sortOrderWeight=").append(this.sortOrderWeight).append(", ").append("payOnlineInfo=")
            .append(this.payOnlineInfo).append(", ").append("formlessInfo=").append(this.formlessInfo).append(", ")
            .append("isPaymentUponReceipt=").append(this.isPaymentUponReceipt).append(", ")
            .append("actualStatusGroup=").append(this.actualStatusGroup).append(", ").append("sourceBarcode=")
            .append(this.sourceBarcode).append(", ").append("notificationBarcode=").append(this.notificationBarcode)
            .append(", ").append("deliveredTimeInfo=").append(this.deliveredTimeInfo).append(", ").append("ezpInfo=")
            .append(this.ezpInfo).append(", ").append("penaltyPayment=").append(this.penaltyPayment).append(", ")
            .append("e22State=").append(this.e22State).append(", ").append("blankF22=").append(this.blankF22)
            .append(", ").append("canCancelDelivery=").append(this.canCancelDelivery).append(", ")
            .append("currentDelivery=").append(this.currentDelivery).append(", ").append("complaintsToUpdate=")
            .append(this.complaintsToUpdate).append(", ").append("synced=").append(this.synced).append(", ")
            .append("created=").append(this.created).append(", ").append("deleted=").append(this.deleted).append(", ")
            .append("nameUpdated=").append(this.nameUpdated).append(", ").append("ratingUpdated=")
            .append(this.ratingUpdated).append(", ").append("customsPaymentMade=").append(this.customsPaymentMade)
            .append(", ").append("commonRate=").append(this.commonRate).append(", ").append("commonRatingLight=")
            .append(this.commonRatingLight).append(", ").append("humanRole=").append(this.humanRole).append(", ")
            .append("emsBooking=").append(this.emsBooking).append(", ").append("storageStatus=")
            .append(this.storageStatus).append(", ").append("storageStatusEx=").append(this.storageStatusEx)
            .append(", ").append("storageTimeStatus=").append(this.storageTimeStatus).append(", ")
            .append("interlinearStatus=").append(this.interlinearStatus).append(", ").append("canceledDelivery=")
            .append(this.canceledDelivery).append(", ").append("promoAvailable=").append(this.promoAvailable)
            .append(", ").append("promoValue=").append(this.promoValue).append(", ")
            .append("currentPartnerDeliveryPreview=").append(this.currentPartnerDeliveryPreview).append(", ")
            .append("currentPartnerPickupPreview=").append(this.currentPartnerPickupPreview).append(", ")
            .append("shelfLifeOrderStatus=").append(this.shelfLifeOrderStatus).append(", ").append("omsOrderId=")
            .append(this.omsOrderId).append(", ").append("declarationClarification=")
            .append(this.declarationClarification).append(')').toString()
}
