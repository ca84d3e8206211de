/*
 * Bundles a tariff order with a payment screen variant and a cancel flag for opening the payment
 * form.
 */
package com.norroria.welreza.client.android.ui.sendpackage.pay

import ru.welreza.entities.ti.TariffOrder

data class OpenPaymentFormData internal constructor(
    val tariffOrder: TariffOrder,
    val screenType: PayOnlineSendPackageActivity.ScreenType,
    val isCancel: Boolean
)
