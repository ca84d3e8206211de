/*
 * Holds a consolidated delivery request. Only the delivery date and payment type are required, and
 * every other field defaults to null.
 */
package com.norroria.welreza.client.android.ui.delivery

import org.joda.time.LocalDate
import ru.welreza.entities.ti.DeliveryPaymentType

data class ConsolidateDeliveryRequestData(
    val deliveryDate: LocalDate,
    val gate: String? = null,
    val stage: String? = null,
    val comment: String? = null,
    val paymentType: DeliveryPaymentType,
    val cardUid: String? = null,
)
