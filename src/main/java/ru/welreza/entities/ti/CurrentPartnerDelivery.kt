/*
 * Holds a partner delivery read from JSON by Gson, each field filled from the key in its
 * annotation. It serves the CommonDeliveryInfo properties by returning fields of this class, so
 * code reading that interface sees these values under other names.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CurrentPartnerDelivery(
    @SerializedName("type") override val type: DeliveryType,
    @SerializedName("deliveryStatus") val deliveryStatus: CurrentPartnerDeliveryStatus,
    @SerializedName("canCancelDelivery") val canCancelDelivery: Boolean,
    @SerializedName("executorPhone") val executorPhone: String? = null,
    @SerializedName("opsPhone") val opsPhone: String? = null,
    @SerializedName("currentPaymentOrder") val currentPaymentOrder: TariffOrder? = null,
    @SerializedName("paymentState") val paymentState: CommonPaymentStatus?,
    @SerializedName("cost") val cost: Double?,
    @SerializedName("canRecreatePayment") val canRecreatePayment: Boolean,
    @SerializedName("interval") val interval: PartnerTimeSlot?,
    @SerializedName("paymentType") val paymentType: DeliveryPaymentType,
    @SerializedName("deliveryStatusReason") val deliveryStatusReason: DeliveryStatusReason?
) : Serializable, CommonDeliveryInfo {

    // The CommonDeliveryInfo names, read from the fields above as CurrentDelivery does.
    override val isPayable: Boolean
        get() = canCancelDelivery

    /**
     * Returns cost unchanged, so a missing cost stays null rather than zero.
     */
    override val amount: Double?
        get() = cost

    override val paymentStatus: CommonPaymentStatus?
        get() = paymentState

    override val confirmed: Boolean?
        get() = canRecreatePayment

    override val tariffOrder: TariffOrder?
        get() = currentPaymentOrder

    /**
     * Has a single constant; when read by Gson, any other string in deliveryStatusReason gives
     * null, which the nullable field allows.
     */
    enum class DeliveryStatusReason {
        @SerializedName("RETURN_TO_SENDER") RETURN_TO_SENDER
    }
}
