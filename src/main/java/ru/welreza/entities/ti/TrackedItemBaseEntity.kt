/*
 * Declares the contract for a tracked item: nullable getters for its data, non-null is-flag
 * checks, and setters for six flags. The two default methods use only these abstract members.
 * setSyncStatus writes six flags through the setters in one fixed order. isIdle reduces six of the
 * is-checks to a single boolean.
 */
package ru.welreza.entities.ti

import java.math.BigDecimal

import org.joda.time.LocalDateTime

interface TrackedItemBaseEntity {
    fun getAttachments(): List<TrackedItemInvoice>?
    fun getBarcode(): String?
    fun getCanceledDelivery(): CanceledDeliveryEntity?
    fun getComplexType(): ComplexType
    /**
     * Cost is a BigDecimal rather than a floating type, so decimal amounts keep their exact value.
     */
    fun getCost(): BigDecimal?
    fun getCreatedAt(): LocalDateTime?
    fun getCurrentDelivery(): CurrentDelivery?
    fun getCustomsPaymentStatus(): CustomsPaymentStatus?
    fun getDaysInTransit(): Int
    fun getDescription(): String?
    fun getEzpInfo(): TrackedItemEzpInfo?
    fun getGroupInfo(): GroupInfo?
    fun getHasAttachment(): Boolean?
    fun getFirstHistory(): TrackedItemHistory?
    fun isCancelable(): Boolean
    fun isExpress(): Boolean
    fun isLocked(): Boolean
    fun isFavorite(): Boolean
    fun isNotified(): Boolean
    fun isReturnable(): Boolean
    fun isArchived(): Boolean
    fun isPaused(): Boolean
    fun isTracked(): Boolean
    fun isDelivered(): Boolean
    fun isDeleted(): Boolean
    fun isLost(): Boolean
    fun isReturned(): Boolean
    fun isPrivate(): Boolean
    fun isCustomsPaid(): Boolean
    fun isInsured(): Boolean
    fun isPaid(): Boolean
    fun isValid(): Boolean
    fun isDelayed(): Boolean
    fun isLetter(): Boolean
    fun isLastOperationViewed(): Boolean
    /**
     * The viewed date comes back as a raw String, not a LocalDateTime like getCreatedAt and
     * getUpdatedAt.
     */
    fun getLastOperationViewedDate(): String?
    fun hasNotification(): Boolean
    fun getItemType(): TrackedItemType?
    fun getLastHistory(): TrackedItemHistory?
    fun getDeadline(): LocalDateTime?
    fun getName(): String
    fun getNotificationFlag(): Boolean?
    fun getOperations(): List<TrackedItemDelivery>?
    fun getDelivery(): Delivery?
    fun getFormlessInfo(): TrackedItemFormlessInfo?
    fun getPriorityFlag(): Boolean?
    fun getRatedFlag(): Boolean?
    fun getRating(): Int
    /**
     * getRate and getCommonRate return the same type, and both are nullable.
     */
    fun getRate(): TrackedItemCommonRate?
    fun getCommonRate(): TrackedItemCommonRate?
    fun getStatusGroup(): StatusGroup?
    fun getTitle(): String?
    fun getUpdatedAt(): LocalDateTime?
    fun getEvents(): List<TrackedItemComplaint>?
    fun getPaymentInfo(): CommonPaymentInfo?
    fun getComplaintsToUpdate(): Set<String>
    fun getHumanRole(): String?

    fun getComment(): String?
    fun getAddressLine(): String?
    fun getCountryName(): String?
    fun getPostalCode(): String?
    fun getOwnerName(): String?
    fun getPhone(): String?

    fun getSenderName(): String?

    fun setLocked(flag: Boolean)
    /**
     * Hidden and subscribed have setters but no matching getters in this interface.
     */
    fun setHidden(flag: Boolean)
    fun setPrivate(flag: Boolean)
    fun setInsuredFlag(flag: Boolean)
    fun setCustomsPaid(paid: Boolean)
    fun setSubscribed(flag: Boolean)

    /**
     * Every parameter defaults to false, so any argument left out clears its flag. A call with no
     * arguments sets all six to false.
     */
    fun setSyncStatus(
        isHidden: Boolean = false,
        isPrivate: Boolean = false,
        isCustomsPaid: Boolean = false,
        isInsured: Boolean = false,
        isSubscribed: Boolean = false,
        isNotified: Boolean = false,
    ) {
        // Each setter is called exactly once, in this order. The method returns nothing.
        setHidden(isHidden)
        setPrivate(isPrivate)
        setCustomsPaid(isCustomsPaid)
        setInsuredFlag(isInsured)
        setSubscribed(isSubscribed)
        setLocked(isNotified)
    }

    /**
     * True only when none of these six flags is set; isArchived and isTracked do not
     * affect the result.
     */
    fun isIdle() =
        !isDelivered() && !isPrivate() && !isPaused() && !isNotified() && !isLost() && !isLocked()
}
