/*
 * Decides one-click payment from a tariff order. A non-empty payment URL rules it out; otherwise a
 * SUCCESS one-click status or the PB_PAYMENT_ONE_CLICK payment kind rules it in.
 */
package ru.welreza.android.domain.payments

import ru.welreza.entities.ti.DeliveryPaymentKindType
import ru.welreza.entities.ti.OneClickStatus
import ru.welreza.entities.ti.TariffOrder

class PaymentServiceImpl : PaymentService {

    override fun isOneClickPayment(order: TariffOrder?): Boolean {
        val url = order?.paymentURL
        // The URL check comes first, so an order with both a non-empty URL and SUCCESS status
        // gives false. A null order leaves the URL and both fields null, so the result is false.
        if (url.isNullOrEmpty().not()) return false
        return order?.oneClickStatus == OneClickStatus.SUCCESS
            || order?.paymentKind == DeliveryPaymentKindType.PB_PAYMENT_ONE_CLICK
    }
}
