package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName

/**
 * Статус обработки платежа
 */
enum class CommonPaymentStatus {

    /**
     * Необходимо произвести оплату
     */
    @SerializedName(value = "NeedPayment")
    NEED_PAYMENT,

    /**
     * Платеж обрабатывается
     */
    @SerializedName(value = "InProgress")
    IN_PROGRESS,

    /**
     * Платеж возвращен
     */
    @SerializedName(value = "Refunded")
    REFUNDED,

    /**
     * Платеж прошел успешно
     */
    @SerializedName(value = "Payed")
    PAYED,

    /**
     * Платеж произошел с ошибкой
     */
    @SerializedName(value = "Damaged")
    DAMAGE,

    /**
     * Only an explicit "Unknown" maps here. Gson turns any other unlisted string into null.
     */
    @SerializedName(value = "Unknown")
    UNKNOWN
}
