package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Текущий тип доставки.
 */
data class CurrentDelivery(
    /**
     * Общий тип доставки.
     */
    @SerializedName("type") override val type: DeliveryType,
    /**
     * Стоимость доставки.
     */
    @SerializedName("cost") val cost: Double?,
    /**
     * Статус оплаты доставки.
     */
    @SerializedName("paymentState") val paymentState: CommonPaymentStatus?,
    /**
     * Дата доставки.
     */
    @SerializedName("date") val date: String,
    /**
     * Время доставки.
     */
    @SerializedName("time") val time: String?,
    /**
     * Адрес доставки.
     */
    @SerializedName("address") val address: String?,
    /**
     * Флаг, показывающий что текущая доставка может быть отменена.
     */
    @SerializedName("canCancelDelivery") val canCancelDelivery: Boolean,
    /**
     * Флаг, показывающий, что заявка на доставку взята в работу.
     */
    @SerializedName("deliveryProcessing") val deliveryProcessing: Boolean,
    /**
     * Статус доставки.
     */
    @SerializedName("deliveryStatus") val deliveryStatus: DeliveryStatus?,
    /**
     * Информация о текущем ровере.
     */
    @SerializedName("roverRobotInfo") val roverRobotInfo: RoverRobotInfo?,
    /**
     * Признак возможности открыть отправку роверу.
     */
    @SerializedName("canOpenHatch") val canOpenHatch: Boolean,
    /**
     * Текущий тариф доставки.
     */
    @SerializedName("currentPaymentOrder") val currentPaymentOrder: TariffOrder?,
    /**
     * Массив доступных способов оплаты.
     */
    @SerializedName("availablePaymentKinds") val availablePaymentKinds: List<DeliveryPaymentKindType>?,
    /**
     * Тип оплаты доставки.
     */
    @SerializedName("paymentType") val paymentType: DeliveryPaymentType,
    /**
     * Флаг, показывающий можно ли пересоздать оплату.
     */
    @SerializedName("canRecreatePayment") val canRecreatePayment: Boolean?
): CommonDeliveryInfo, Serializable {

    /**
     * These overrides are getters with no backing fields, so Gson neither writes nor reads them.
     * Only the constructor properties above reach the stored JSON. The overrides expose those
     * properties under the CommonDeliveryInfo names.
     */
    override val isPayable: Boolean
        get() = canCancelDelivery

    override val amount: Double?
        get() = cost

    override val paymentStatus: CommonPaymentStatus?
        get() = paymentState

    /**
     * Nullable because it forwards canRecreatePayment directly, so it is null whenever that field
     * is missing from the JSON.
     */
    override val confirmed: Boolean?
        get() = canRecreatePayment

    override val tariffOrder: TariffOrder?
        get() = currentPaymentOrder

}
