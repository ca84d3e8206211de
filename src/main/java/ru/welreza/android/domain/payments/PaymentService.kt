/*
 * Declares a single check: whether a tariff order counts as a one-click payment.
 */
package ru.welreza.android.domain.payments

import ru.welreza.entities.ti.TariffOrder

interface PaymentService {
    fun isOneClickPayment(order: TariffOrder?): Boolean
}
