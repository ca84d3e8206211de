/*
 * Checks that DeliveryPaymentPm, given a tariff order with only its first field set and a
 * HYPER_PARTNER delivery, fires the no-payment action and then the close action, in that order,
 * and never the partner-pay action.
 */
package com.norroria.welreza.client.android.ui.delivery

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.welreza.entities.ti.DeliveryType
import ru.welreza.entities.ti.TariffOrder

class DeliveryPaymentPmTest {

    @Test
    fun aPartnerDeliveryWithNothingToPayReloadsAndCloses() {
        val pm = DeliveryPaymentPm()
        val seen = mutableListOf<String>()
        pm.noPaymentAction.observable.subscribe { seen += "reload" }
        pm.closeAction.observable.subscribe { seen += "close" }
        pm.hyperPartnerPayAction.observable.subscribe { seen += "partnerPay" }

        pm.handleTariffOrder(TariffOrder("RA123456789RU", null, null, null, null, null, null, null), DeliveryType.HYPER_PARTNER)

        assertEquals(listOf("reload", "close"), seen)
    }
}
