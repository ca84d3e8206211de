/*
 * Stores a tracked item's details as a Room table row, one per barcode and user, covering history,
 * payment, delivery, booking, shelf-life, completeness and parcel data. The overridden equals and
 * hashCode walk the same 44 constructor properties in declaration order. Equality is therefore by
 * value across every stored field, not just the key. A property added to the constructor is
 * ignored by both methods until a check is added to equals and a matching step to hashCode.
 */
package ru.welreza.entities.ti

import androidx.room.Entity
import androidx.room.TypeConverters
import ru.welreza.entities.courier.OmsOrdersResponse
import ru.welreza.entities.parceldimensions.ParcelDimensions
import ru.welreza.entities.ti.emsbooking.EmsBookingInfo
import ru.welreza.entities.ti.emsbooking.EmsPickupInfo

/**
 * The composite key means the table holds at most one row for each barcode and userId pair, so one
 * barcode saved for two users gives two separate rows.
 */
@Entity(primaryKeys = ["barcode", "userId"])
@TypeConverters
data class TrackedItemDetailStorage(
    val barcode: String,
    var userId: Long,
    val historyItems: List<TrackedItemHistory?>?,
    val groupHistory: List<GroupHistory>?,
    val deadlineDelivery: DeadlineDelivery?,
    val payOnlineDetails: CommonPaymentInfo?,
    val paymentUponReceiptCost: Double?,
    val payedInvoices: List<TrackedItemPayedInvoice?>?,
    val deliveredTimeInfo: TrackedItemDeliveredTimeInfo?,
    val notificationBarcode: String?,
    val commonParcelDescription: String?,
    val sourceBarcode: String?,
    val blankF22: Boolean,
    val storageStatusEx: String?,
    val emsBooking: EmsBookingInfo?,
    val emsPickup: EmsPickupInfo?,
    val ezpPaymentInfo: TrackedItemEzpPenaltyInfo?,
    val promoAvailable: Boolean,
    val promoValue: Double?,
    val currentPartnerDeliveryDetail: CurrentPartnerDelivery?,
    val currentPartnerPickupDetail: CurrentPartnerDelivery?,
    val deliveryEmsCourier: Boolean,
    val showOfficeBookingButton: Boolean,
    val epoaAvailable: Boolean?,
    val orderDeepLink: String?,
    val canShelfLifeBeExtended: Boolean,
    val shelfLifeExtendButtonStatus: OmsShelfLifeExtendButtonStatus?,
    val completeness: Boolean,
    val completenessShortMsg: String?,
    val completenessLongMsg: String?,
    val emsCourierOmsOrders: OmsOrdersResponse?,
    val deliveryStatus: String?,
    val mailTypeName: String?,
    val insuranceValue: Double?,
    val weight: Int?,
    val dimensions: ParcelDimensions?,
    val sender: String?,
    val recipient: String?,
    val destinationAddress: String?,
    val autoAddInfo: String?,
    val withDiscount: Boolean,
    val showWeightInfo: Boolean,
    val typeOfDelivery: String?,
    val hasUzeuv: Boolean,
) {

    // This empty companion gives code elsewhere a receiver for companion extension functions,
    // which are then called as TrackedItemDetailStorage.name.
    companion object;

    // This returns true for the same instance, false for any other type, and otherwise false at
    // the first property that differs, so callers get the same result as a generated data-class
    // equals.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackedItemDetailStorage) return false

        // The two key columns are compared first, so rows for different barcodes or users fail
        // before any list or nested object is compared.
        if (barcode != other.barcode) return false
        if (userId != other.userId) return false
        // Lists compare element by element under the List contract, so a null list and an empty
        // list are not equal.
        if (historyItems != other.historyItems) return false
        if (groupHistory != other.groupHistory) return false
        if (deadlineDelivery != other.deadlineDelivery) return false
        if (payOnlineDetails != other.payOnlineDetails) return false
        if (paymentUponReceiptCost != other.paymentUponReceiptCost) return false
        if (payedInvoices != other.payedInvoices) return false
        if (deliveredTimeInfo != other.deliveredTimeInfo) return false
        if (notificationBarcode != other.notificationBarcode) return false
        if (commonParcelDescription != other.commonParcelDescription) return false
        if (sourceBarcode != other.sourceBarcode) return false
        if (blankF22 != other.blankF22) return false
        if (storageStatusEx != other.storageStatusEx) return false
        if (emsBooking != other.emsBooking) return false
        if (emsPickup != other.emsPickup) return false
        if (ezpPaymentInfo != other.ezpPaymentInfo) return false
        if (promoAvailable != other.promoAvailable) return false
        if (promoValue != other.promoValue) return false
        if (currentPartnerDeliveryDetail != other.currentPartnerDeliveryDetail) return false
        if (currentPartnerPickupDetail != other.currentPartnerPickupDetail) return false
        if (deliveryEmsCourier != other.deliveryEmsCourier) return false
        if (showOfficeBookingButton != other.showOfficeBookingButton) return false
        if (epoaAvailable != other.epoaAvailable) return false
        if (orderDeepLink != other.orderDeepLink) return false
        if (canShelfLifeBeExtended != other.canShelfLifeBeExtended) return false
        if (shelfLifeExtendButtonStatus != other.shelfLifeExtendButtonStatus) return false
        if (completeness != other.completeness) return false
        if (completenessShortMsg != other.completenessShortMsg) return false
        if (completenessLongMsg != other.completenessLongMsg) return false
        if (emsCourierOmsOrders != other.emsCourierOmsOrders) return false
        if (deliveryStatus != other.deliveryStatus) return false
        if (mailTypeName != other.mailTypeName) return false
        if (insuranceValue != other.insuranceValue) return false
        if (weight != other.weight) return false
        if (dimensions != other.dimensions) return false
        if (sender != other.sender) return false
        if (recipient != other.recipient) return false
        if (destinationAddress != other.destinationAddress) return false
        if (autoAddInfo != other.autoAddInfo) return false
        if (withDiscount != other.withDiscount) return false
        if (showWeightInfo != other.showWeightInfo) return false
        if (typeOfDelivery != other.typeOfDelivery) return false
        if (hasUzeuv != other.hasUzeuv) return false
        return true
    }

    // This mixes each property into a running Int as 31 * result + h, with overflow wrapping
    // silently. It covers exactly the properties equals compares, so equal objects get equal
    // hashes. userId is a var, so changing it while the object sits in a hash-based set or map
    // changes its hash there.
    override fun hashCode(): Int {
        var result = barcode.hashCode()
        // Long.hashCode folds the high 32 bits into the low ones, so a small userId such as 7
        // contributes 7.
        result = 31 * result + userId.hashCode()
        // A null list adds 0, while an empty list adds 1 under the List hashCode contract,
        // matching the null-versus-empty difference in equals.
        result = 31 * result + (historyItems?.hashCode() ?: 0)
        result = 31 * result + (groupHistory?.hashCode() ?: 0)
        result = 31 * result + (deadlineDelivery?.hashCode() ?: 0)
        result = 31 * result + (payOnlineDetails?.hashCode() ?: 0)
        result = 31 * result + (paymentUponReceiptCost?.hashCode() ?: 0)
        result = 31 * result + (payedInvoices?.hashCode() ?: 0)
        result = 31 * result + (deliveredTimeInfo?.hashCode() ?: 0)
        result = 31 * result + (notificationBarcode?.hashCode() ?: 0)
        result = 31 * result + (commonParcelDescription?.hashCode() ?: 0)
        result = 31 * result + (sourceBarcode?.hashCode() ?: 0)
        // Boolean hashes are 1231 for true and 1237 for false, so flipping one flag always changes
        // the result.
        result = 31 * result + blankF22.hashCode()
        result = 31 * result + (storageStatusEx?.hashCode() ?: 0)
        result = 31 * result + (emsBooking?.hashCode() ?: 0)
        result = 31 * result + (emsPickup?.hashCode() ?: 0)
        result = 31 * result + (ezpPaymentInfo?.hashCode() ?: 0)
        result = 31 * result + promoAvailable.hashCode()
        result = 31 * result + (promoValue?.hashCode() ?: 0)
        result = 31 * result + (currentPartnerDeliveryDetail?.hashCode() ?: 0)
        result = 31 * result + (currentPartnerPickupDetail?.hashCode() ?: 0)
        result = 31 * result + deliveryEmsCourier.hashCode()
        result = 31 * result + showOfficeBookingButton.hashCode()
        result = 31 * result + (epoaAvailable?.hashCode() ?: 0)
        result = 31 * result + (orderDeepLink?.hashCode() ?: 0)
        result = 31 * result + canShelfLifeBeExtended.hashCode()
        result = 31 * result + (shelfLifeExtendButtonStatus?.hashCode() ?: 0)
        result = 31 * result + completeness.hashCode()
        result = 31 * result + (completenessShortMsg?.hashCode() ?: 0)
        result = 31 * result + (completenessLongMsg?.hashCode() ?: 0)
        result = 31 * result + (emsCourierOmsOrders?.hashCode() ?: 0)
        result = 31 * result + (deliveryStatus?.hashCode() ?: 0)
        result = 31 * result + (mailTypeName?.hashCode() ?: 0)
        result = 31 * result + (insuranceValue?.hashCode() ?: 0)
        // An Int hashes to its own value, so weight 500 adds 500 directly, and null and 0 both add
        // 0. Equals still tells those two apart.
        result = 31 * result + (weight ?: 0)
        result = 31 * result + (dimensions?.hashCode() ?: 0)
        result = 31 * result + (sender?.hashCode() ?: 0)
        result = 31 * result + (recipient?.hashCode() ?: 0)
        result = 31 * result + (destinationAddress?.hashCode() ?: 0)
        result = 31 * result + (autoAddInfo?.hashCode() ?: 0)
        result = 31 * result + withDiscount.hashCode()
        result = 31 * result + showWeightInfo.hashCode()
        result = 31 * result + (typeOfDelivery?.hashCode() ?: 0)
        result = 31 * result + hasUzeuv.hashCode()
        return result
    }
}
