package ru.welreza.entities.ti

/**
 * Класс для хранения временных данных об отслеживаемом отправлении.
 */
data class LocalTemporaryTrackedItemDetail(
    val deliveryStatus: DeliveryStatus? = null,
    val partnerDeliveryStatus: CurrentPartnerDeliveryStatus? = null,
    val roverDeliveryArrivedTimestamp: Long? = null
)
