/*
 * Declares queueing map payloads for delivery and flushing the queued deliveries.
 */
package ru.welreza.android.domain.provider

interface GuaranteedDeliveryHelper {
    fun enqueueDelivery(data: Map<*, *>)
    fun flushDeliveries()

    companion object
}
