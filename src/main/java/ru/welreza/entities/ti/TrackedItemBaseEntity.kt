package ru.welreza.entities.ti

import java.math.BigDecimal

import org.joda.time.LocalDateTime

interface TrackedItemBaseEntity {
    val attachments: List<TrackedItemAttachment>?
    val barcode: String
    val canceledDelivery: CanceledDeliveryEntity?
    val complexType: ComplexType?
    val cost: BigDecimal?
    val createdAt: LocalDateTime
    val currentDelivery: CurrentDelivery?
    val customsPaymentStatus: CustomsPaymentStatus?
    val daysInTransit: Int
    val description: String?
    val ezpInfo: TrackedItemEzpInfo?
    val groupInfo: GroupInfo?
    val hasAttachment: Boolean?
    val history: TrackedItemHistory?
    val isCancelable: Boolean
    val isExpress: Boolean
    val isLocked: Boolean
    val isFavorite: Boolean
    val isNotified: Boolean
    val isReturnable: Boolean
    val isArchived: Boolean
    val isPaused: Boolean
    val isTracked: Boolean
    val isDelivered: Boolean
    val isFinished: Boolean
    val isLost: Boolean
    val isHidden: Boolean
    val isPrivate: Boolean
    val isCustomsPaid: Boolean
    val isInsured: Boolean
    val isSubscribed: Boolean
    val isSynced: Boolean?
    val itemType: TrackedItemType?
    val lastHistory: TrackedItemHistory?
    val lastOperationAt: LocalDateTime?
    val name: String
    val notificationFlag: Boolean?
    val operations: List<TrackedItemOperation>?
    val formlessInfo: TrackedItemFormlessInfo?
    val priorityFlag: Boolean?
    val rating: Int
    val rate: TrackedItemCommonRate?
    val commonRate: TrackedItemCommonRate?
    val statusGroup: StatusGroup?
    val title: String
    val updatedAt: LocalDateTime
    val events: List<TrackedItemEvent>
    val paymentInfo: CommonPaymentInfo

    val comment: String?
    val addressLine: String?
    val countryName: String?
    val postalCode: String?
    val ownerName: String?

    val senderName: String?
    val recipientName: String?

    fun setNotified(flag: Boolean)
    fun setHidden(flag: Boolean)
    fun setPrivate(flag: Boolean)
    fun setInsuredFlag(flag: Boolean)
    fun setCustomsPaid(paid: Boolean)
    fun setSubscribed(flag: Boolean)

    /**
     * Each flag left out resets to false rather than keeping its current value, so callers must
     * pass every flag they want set.
     */
    fun setSyncStatus(
        isHidden: Boolean = false,
        isPrivate: Boolean = false,
        isCustomsPaid: Boolean = false,
        isInsured: Boolean = false,
        isSubscribed: Boolean = false,
        isNotified: Boolean = false,
    ) {
        // Setters run in this fixed order, one call per flag, even when a flag already holds the
        // target value.
        setHidden(isHidden)
        setPrivate(isPrivate)
        setCustomsPaid(isCustomsPaid)
        setInsuredFlag(isInsured)
        setSubscribed(isSubscribed)
        setNotified(isNotified)
    }

    /**
     * True only when none of these six flags is set; isArchived, isHidden and isTracked do not
     * affect the result.
     */
    fun isIdle() =
        !isDelivered && !isFinished && !isPaused && !isNotified && !isLost && !isLocked
}
