package com.norroria.welreza.client.android.ui.delivery

import ru.welreza.entities.ti.DeliveryType
import ru.welreza.entities.ti.TrackedItemDelivery

/**
 * Reads the delivery type on every call, so it returns the value current at that moment.
 */
private class DeliveryTypeSelector(private val delivery: TrackedItemDelivery): Function1<Unit, DeliveryType?> {
    override fun invoke(unit: Unit) = delivery.type
}
