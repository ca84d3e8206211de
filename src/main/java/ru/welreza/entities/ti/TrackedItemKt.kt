/*
 * Marks items whose omsOrderId is shared by several partner-delivery items, mutating them in
 * place.
 */
@file:JvmName("TrackedItemKt")

package ru.welreza.entities.ti

fun List<TrackedItem>.mergeDuplicates(): List<TrackedItem> {
    forEach { trackedItem ->
        val count = count {
            it.isPartnerDeliveryActive &&
            it.omsOrderId != null &&
            trackedItem.omsOrderId == it.omsOrderId
        }
        if (count > 1) {
            trackedItem.cancelReason = trackedItem.omsOrderId
            // Barcodes of every item with that order id, itself included and regardless of partner
            // delivery, go into its subscriptions.
            trackedItem.subscriptions.addAll(this
                .filter {
                    val merge = it.omsOrderId != null && trackedItem.omsOrderId == it.omsOrderId
                    merge
                }.map { it.barcode }
            )
        } else {
            trackedItem.cancelReason = null
        }
    }
    return this
}
