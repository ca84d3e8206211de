/*
 * Holds the full detail record for one tracked postal item. It extends TrackedItem with delivery,
 * payment, booking, shelf-life and display fields, which Gson fills from JSON. equals and hashCode
 * both start from the superclass result and then check the same set of fields, ending with
 * description. additionalItems, deadlineDelivery, additionalAmount, isPaymentUponReceipt and every
 * field from isFavorite down take no part in them. The read-only properties isPickupDelivery,
 * isPayOnlineAvailable, pickupStatus and pricePending hold no state of their own and are worked
 * out from stored fields on each read.
 */
package ru.welreza.entities.ti

import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import org.joda.time.LocalDateTime
import ru.welreza.entities.courier.OmsOrdersResponse
import ru.welreza.entities.parceldimensions.ParcelDimensions
import ru.welreza.entities.ti.emsbooking.EmsBookingInfo
import ru.welreza.entities.ti.emsbooking.EmsPickupInfo

/**
 * A mutable bean: every field starts as false or null, so a deserializer can create an empty
 * instance and then set fields one by one. Nothing is checked when a field is set.
 */
@TypeConverters
class TrackedItemDetail : TrackedItem() {
    var completeness = false

    var completenessShortMsg: String? = null

    var completenessLongMsg: String? = null
    var emsCourierOmsOrders: OmsOrdersResponse? = null
    // TrackedItem.deliveryStatus is the current delivery's status; this is the detail's own text, under the same key
    @SerializedName("deliveryStatus")
    var detailDeliveryStatus: String? = null
    var mailTypeName: String? = null
    var insuranceValue: Double? = null

    var weight: Int? = null
    var dimensions: ParcelDimensions? = null
    var sender: String? = null
    var recipient: String? = null
    var destinationAddress: String? = null
    var autoAddInfo: String? = null
    var withDiscount = false
    var typeOfDelivery: String? = null
    var sourceBarcode: String? = null
    var notificationBarcode: String? = null
    var deliveredTimeInfo: TrackedItemDeliveredTimeInfo? = null
    var ezpPenaltyPaymentInfo: TrackedItemEzpPenaltyInfo? = null
    var emsBookingInfo: EmsBookingInfo? = null
    var pickupInfo: EmsPickupInfo? = null
    var storageStatusEx: String? = null
    var currentPartnerDeliveryDetail: CurrentPartnerDelivery? = null
    var currentPartnerPickupDetail: CurrentPartnerDelivery? = null
    var showWeightInfo = false
    var hasUzeuv = false
    /**
     * historyItems and additionalItems are untyped lists, so comparing them relies on the equals
     * of whatever element objects were deserialized into them.
     */
    var historyItems: List<*>? = null
    var additionalItems: List<*>? = null
    /**
     * deadlineDelivery, like additionalAmount and isPaymentUponReceipt, is left out of equals,
     * hashCode and toString. Two details that differ only in these fields compare equal.
     */
    var deadlineDelivery: DeadlineDelivery? = null

    // Never null when read: an unset list reads as empty
    var payedInvoices: List<*>? = null
        get() = field ?: emptyList<Any>()

    var description: String? = null
    var payOnlineDetails: CommonPaymentInfo? = null
    var additionalAmount: Double? = null
    var isBlankF22 = false
    var isPromoAvailable = false
    var promoValue: Double? = null
    var deliveryEmsCourierAvailable = false
    var showOfficeBookingButton = false
    var epoaAvailable = false
    var orderDeepLink: String? = null
    var canShelfLifeBeExtended = false
    var isPaymentUponReceipt = false
    var shelfLifeExtendButtonStatus: OmsShelfLifeExtendButtonStatus? = null

    // Read by the details screen's DetailedTrackedItemViewModelMapper; like additionalItems they
    // take no part in equals, hashCode or toString.
    var isFavorite = false
    var version = 0
    var isPrinted = false
    var isDeliveryReturned = false
    var isLimited = false
    var isActive = false
    var hasLocker = false
    var statusCode: String? = null
    // The item's E22 notice state, which the server sends as e22State (READY once it can be shown).
    val pickupStatus: String? get() = e22State
    var alienCustomerName: String? = null
    var customerName: String? = null
    var isNonEms = false
    var isPrepaid = false
    var isPaymentRequired = false
    var isNeedsAttention = false
    var isExpanded = false
    var status: String? = null
    var lastOperationDate: LocalDateTime? = null
    var previousPartnerDelivery: CurrentPartnerDelivery? = null
    var previousDelivery: CurrentPartnerDelivery? = null
    var isStale = false
    var secondaryLabel: String? = null
    var wasDelivered = false
    // The details' power-of-attorney section reads the server's epoaAvailable under this name
    val pricePending: Boolean? get() = epoaAvailable
    var deliveryDateText: String? = null
    var isCompleted: Boolean? = null
    var isExpired: Boolean? = null
    var nextStatus: String? = null
    var address: String? = null
    var declaredWeight: Double? = null
    var amount: BigDecimal? = null
    var countOfPlaces: Int? = null
    var recipientAddress: String? = null
    var ezpText: String? = null
    var phoneNumber: String? = null

    /**
     * Comparing javaClass rather than using an is-check keeps equality symmetric: a
     * TrackedItemDetail never equals a plain TrackedItem or another subclass, even when their base
     * fields match. super.equals runs first, so the inherited fields must also match.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        if (!super.equals(o)) return false
        val that = o as TrackedItemDetail
        // The chain returns false at the first field that differs. If every field matches, the
        // result rests on description, where null equals only null. payedInvoices is read through
        // its getter, so a null list and an empty one compare equal. Any field added to this chain
        // must also go into hashCode, so that equal objects keep hashing alike.
        return if (historyItems != that.historyItems) false else if (payedInvoices != that.payedInvoices) false else if (payOnlineDetails != that.payOnlineDetails) false else if (isBlankF22 != that.isBlankF22) false
        else if (isPromoAvailable != that.isPromoAvailable) false else if (deliveryEmsCourierAvailable != that.deliveryEmsCourierAvailable) false else if (showOfficeBookingButton != that.showOfficeBookingButton) false else if (epoaAvailable != that.epoaAvailable) false else if (orderDeepLink != that.orderDeepLink) false
        else if (canShelfLifeBeExtended != that.canShelfLifeBeExtended) false else if (shelfLifeExtendButtonStatus != that.shelfLifeExtendButtonStatus) false else if (completeness != that.completeness) false else if (completenessShortMsg != that.completenessShortMsg) false else if (completenessLongMsg != that.completenessLongMsg) false
        else if (emsCourierOmsOrders != that.emsCourierOmsOrders) false else if (detailDeliveryStatus != that.detailDeliveryStatus) false else if (mailTypeName != that.mailTypeName) false else if (insuranceValue != that.insuranceValue) false else if (weight != that.weight) false
        else if (dimensions != that.dimensions) false else if (sender != that.sender) false else if (recipient != that.recipient) false else if (destinationAddress != that.destinationAddress) false else if (autoAddInfo != that.autoAddInfo) false
        else if (withDiscount != that.withDiscount) false else if (typeOfDelivery != that.typeOfDelivery) false else if (sourceBarcode != that.sourceBarcode) false else if (notificationBarcode != that.notificationBarcode) false else if (deliveredTimeInfo != that.deliveredTimeInfo) false
        else if (ezpPenaltyPaymentInfo != that.ezpPenaltyPaymentInfo) false else if (emsBookingInfo != that.emsBookingInfo) false else if (pickupInfo != that.pickupInfo) false else if (storageStatusEx != that.storageStatusEx) false else if (promoValue != that.promoValue) false
        else if (currentPartnerDeliveryDetail != that.currentPartnerDeliveryDetail) false else if (currentPartnerPickupDetail != that.currentPartnerPickupDetail) false else if (showWeightInfo != that.showWeightInfo) false else if (hasUzeuv != that.hasUzeuv) false
        else if (description != null) description == that.description else that.description == null
    }

    /**
     * True when the current delivery has type PICKER or the partner pickup detail has type
     * OMS_PICKER. A null currentDelivery or currentPartnerPickupDetail makes its side false
     * instead of throwing, so an item with neither one set is not a pickup delivery.
     */
    val isPickupDelivery: Boolean
        get() = run {
            DeliveryType.PICKER == currentDelivery?.type ||
                    currentPartnerPickupDetail?.type == DeliveryType.OMS_PICKER
        }

    val isPayOnlineAvailable: Boolean
        get() {
            // Needs both a payment block and a usable link. A payOnlineDetails whose sharedUrl is
            // null, empty or only spaces gives false, the same as having no payOnlineDetails at
            // all.
            return payOnlineDetails != null && isPaymentAvailable(payOnlineDetails!!.sharedUrl)
        }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier fold, seeded with the superclass hash, and each nullable
        // field adds 0 when it is null. The payedInvoices getter never returns null, so an unset
        // list adds the empty list's hash of 1. For example, with a super hash h and null
        // historyItems, the value after the second step is 31 * (31 * h) + 1.
        var result = super.hashCode()
        result = 31 * result + (historyItems?.hashCode() ?: 0)
        result = 31 * result + (payedInvoices?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (payOnlineDetails?.hashCode() ?: 0)
        // Most flags add 1 for true and 0 for false.
        result = 31 * result + if (isBlankF22) 1 else 0
        result = 31 * result + if (isPromoAvailable) 1 else 0
        result = 31 * result + if (deliveryEmsCourierAvailable) 1 else 0
        result = 31 * result + if (showOfficeBookingButton) 1 else 0
        result = 31 * result + if (epoaAvailable) 1 else 0
        result = 31 * result + (orderDeepLink?.hashCode() ?: 0)
        result = 31 * result + if (canShelfLifeBeExtended) 1 else 0
        result = 31 * result + (shelfLifeExtendButtonStatus?.hashCode() ?: 0)
        result = 31 * result + if (completeness) 1 else 0
        result = 31 * result + (completenessShortMsg?.hashCode() ?: 0)
        result = 31 * result + (completenessLongMsg?.hashCode() ?: 0)
        result = 31 * result + (emsCourierOmsOrders?.hashCode() ?: 0)
        result = 31 * result + (detailDeliveryStatus?.hashCode() ?: 0)
        result = 31 * result + (mailTypeName?.hashCode() ?: 0)
        result = 31 * result + (insuranceValue?.hashCode() ?: 0)
        result = 31 * result + (weight?.hashCode() ?: 0)
        result = 31 * result + (dimensions?.hashCode() ?: 0)
        result = 31 * result + (sender?.hashCode() ?: 0)
        result = 31 * result + (recipient?.hashCode() ?: 0)
        result = 31 * result + (destinationAddress?.hashCode() ?: 0)
        result = 31 * result + (autoAddInfo?.hashCode() ?: 0)
        result = 31 * result + if (withDiscount) 1 else 0
        result = 31 * result + (typeOfDelivery?.hashCode() ?: 0)
        result = 31 * result + (sourceBarcode?.hashCode() ?: 0)
        result = 31 * result + (notificationBarcode?.hashCode() ?: 0)
        result = 31 * result + (deliveredTimeInfo?.hashCode() ?: 0)
        result = 31 * result + (ezpPenaltyPaymentInfo?.hashCode() ?: 0)
        result = 31 * result + (emsBookingInfo?.hashCode() ?: 0)
        result = 31 * result + (pickupInfo?.hashCode() ?: 0)
        result = 31 * result + (storageStatusEx?.hashCode() ?: 0)
        result = 31 * result + (promoValue?.hashCode() ?: 0)
        result = 31 * result + (currentPartnerDeliveryDetail?.hashCode() ?: 0)
        result = 31 * result + (currentPartnerPickupDetail?.hashCode() ?: 0)
        // showWeightInfo uses Boolean.hashCode instead, which gives 1231 for true and 1237 for
        // false. Only agreement with equals matters here, and either scheme gives equal objects
        // the same hash.
        result = 31 * result + showWeightInfo.hashCode()
        result = 31 * result + if (hasUzeuv) 1 else 0
        return result
    }

    /**
     * Several labels differ from the property names: deliveryStatus stands for
     * detailDeliveryStatus, and the m-prefixed labels stand for the barcode, time-info, penalty,
     * booking, promo and weight fields. Logs therefore show the labels written here. Values
     * wrapped in quotes print as 'null' when unset, and an unset payedInvoices prints as []
     * because of its getter.
     */
    override fun toString(): String {
        return "TrackedItemDetail{" +
                "historyItems=" + historyItems +
                ", payedInvoices=" + payedInvoices +
                ", description='" + description + '\'' +
                ", payOnlineDetails=" + payOnlineDetails +
                ", isBlankF22=" + isBlankF22 +
                ", isPromoAvailable=" + isPromoAvailable +
                ", isDeliveryEmsCourierAvailable=" + deliveryEmsCourierAvailable +
                ", showOfficeBookingButton=" + showOfficeBookingButton +
                ", epoaAvailable=" + epoaAvailable +
                ", orderDeepLink=" + orderDeepLink +
                ", canShelfLifeBeExtended=" + canShelfLifeBeExtended +
                ", shelfLifeExtendButtonStatus=" + shelfLifeExtendButtonStatus +
                ", completeness=" + completeness +
                ", completenessShortMsg=" + completenessShortMsg +
                ", completenessLongMsg=" + completenessLongMsg +
                ", emsCourierOmsOrders=" + emsCourierOmsOrders +
                ", deliveryStatus=" + detailDeliveryStatus +
                ", mailTypeName=" + mailTypeName +
                ", insuranceValue=" + insuranceValue +
                ", weight=" + weight +
                ", dimensions=" + dimensions +
                ", sender=" + sender +
                ", recipient=" + recipient +
                ", destinationAddress=" + destinationAddress +
                ", autoAddInfo=" + autoAddInfo +
                ", withDiscount=" + withDiscount +
                ", typeOfDelivery=" + typeOfDelivery +
                ", mSourceBarcode='" + sourceBarcode + '\'' +
                ", mNotificationBarcode='" + notificationBarcode + '\'' +
                ", mDeliveredTimeInfo=" + deliveredTimeInfo +
                ", mEzpPenaltyPaymentInfo=" + ezpPenaltyPaymentInfo +
                ", mEMSBookingInfo=" + emsBookingInfo +
                ", storageStatusEx='" + storageStatusEx + '\'' +
                ", mPromoValue=" + promoValue +
                ", currentPartnerDeliveryDetail=" + currentPartnerDeliveryDetail +
                ", currentPartnerPickupDetail=" + currentPartnerPickupDetail +
                ", mShowWeightInfo=" + showWeightInfo +
                ", hasUzeuv=" + hasUzeuv +
                '}'
    }

    /** Online payment is offered only where the shared payment link is given. */
    private fun isPaymentAvailable(sharedUrl: String?): Boolean = !sharedUrl.isNullOrBlank()
}
