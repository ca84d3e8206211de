/*
 * Pairs optional delivery info with an optional payment callback; either may be null.
 */
package com.norroria.welreza.client.android.ui.delivery

import ru.welreza.entities.payment.PaymentCallback
import ru.welreza.entities.ti.CommonDeliveryInfo

data class CancelDeliveryData(
    val commonDeliveryInfo: CommonDeliveryInfo?,
    val paymentCallback: PaymentCallback?
)
