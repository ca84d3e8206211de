package com.norroria.welreza.client.android.ui.delivery

import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.SbpBankItem
import ru.welreza.entities.ti.DeliveryOrder
import ru.welreza.entities.ti.DeliveryType

/**
 * Groups a delivery order with an optional delivery type and an optional SBP bank chosen for
 * payment, which defaults to none.
 */
data class DeliveryPaymentFormData(
        val deliveryOrder: DeliveryOrder,
        val deliveryType: DeliveryType?,
        val selectedSBPBankForPay: SbpBankItem? = null
)
