/*
 * Creates a DeliveryPaymentPm and attaches it to the receiver presentation model as its parent.
 */
@file:JvmName("DeliveryPaymentPmKt")

package com.norroria.welreza.client.android.ui.delivery

import me.soldavio.rxpm.PresentationModel

fun PresentationModel.deliveryPaymentPm(): DeliveryPaymentPm {
    return DeliveryPaymentPm().apply { attachToParent(this@deliveryPaymentPm) }
}
