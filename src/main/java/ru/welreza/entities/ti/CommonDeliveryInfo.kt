/*
 * Shared payment view of a delivery, with companion helpers that combine its status, confirmation
 * flag, tariff order and a PaymentCallback into payment decisions. Most helpers hinge on
 * hasTariffCode, so a tariff order whose paymentURL is null or blank counts as having no tariff.
 * The checks are independent, so one state can satisfy several of them at once.
 */
package ru.welreza.entities.ti

import ru.welreza.entities.payment.PaymentCallback

interface CommonDeliveryInfo {
    val paymentStatus: CommonPaymentStatus?
    val confirmed: Boolean?
    val tariffOrder: TariffOrder?
    val type: DeliveryType
    val isPayable: Boolean
    val amount: Double?

    companion object {

        fun isTariffPaymentKind(info: CommonDeliveryInfo?, type: DeliveryPaymentKindType?) =
            hasTariffCode(info) && info?.tariffOrder?.paymentKind == type

        fun hasTariffCode(info: CommonDeliveryInfo?) =
            !info?.tariffOrder?.paymentURL.isNullOrBlank()

        // True on NEED_PAYMENT, on an UNKNOWN callback when a tariff URL exists, or when confirmed
        // is true but no tariff URL exists; a null confirmed never counts.
        fun CommonDeliveryInfo.needsPayment(callback: PaymentCallback?) =
            paymentStatus == CommonPaymentStatus.NEED_PAYMENT ||
                    isUnknownCallback(callback) || isConfirmedWithoutTariff(this)

        private fun isConfirmedWithoutTariff(info: CommonDeliveryInfo) =
            info.confirmed == true && !hasTariffCode(info)

        fun CommonDeliveryInfo.isPaid(callback: PaymentCallback?) =
            paymentStatus == CommonPaymentStatus.PAYED
                    || callback == PaymentCallback.SUCCESS

        // Pending means IN_PROGRESS without an UNKNOWN callback on a tariff, or a HYPER_PARTNER or
        // OMS_POSTMAN delivery still at NEED_PAYMENT before any callback arrives.
        fun CommonDeliveryInfo.isPaymentPending(callback: PaymentCallback?) =
            (paymentStatus == CommonPaymentStatus.IN_PROGRESS
                    && !isUnknownCallback(callback)) ||
                    ((type == DeliveryType.HYPER_PARTNER || type == DeliveryType.OMS_POSTMAN)
                            && paymentStatus == CommonPaymentStatus.NEED_PAYMENT && callback == null)

        fun isNotQrPayment(info: CommonDeliveryInfo?) =
            hasTariffCode(info) && info?.tariffOrder?.paymentKind != DeliveryPaymentKindType.QR_PAYMENT

        fun isUnknownCallbackWithTariff(info: CommonDeliveryInfo?, callback: PaymentCallback?) =
            hasTariffCode(info) && callback == PaymentCallback.UNKNOWN

        fun CommonDeliveryInfo.isUnknownCallback(callback: PaymentCallback?) =
            hasTariffCode(this) && callback == PaymentCallback.UNKNOWN

        fun CommonDeliveryInfo.hasNoPaymentStatus() = paymentStatus == null

    }
}
