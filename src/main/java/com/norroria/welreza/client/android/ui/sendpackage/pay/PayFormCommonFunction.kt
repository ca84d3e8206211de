/*
 * Maps an order's delivery type to the payment screen variant. Only POSTMAN, OMS_POSTMAN, HYPER,
 * HYPER_PARTNER and ROVER yield a screen type, and every other type throws
 * IllegalArgumentException.
 */
package com.norroria.welreza.client.android.ui.sendpackage.pay

import ru.welreza.entities.ti.DeliveryType

object PayFormCommonFunction {

    fun toScreenType(deliveryType: DeliveryType) = when (deliveryType) {
        DeliveryType.POSTMAN, DeliveryType.OMS_POSTMAN ->
            PayOnlineSendPackageActivity.ScreenType.POSTMAN_DELIVERY
        DeliveryType.HYPER ->
            PayOnlineSendPackageActivity.ScreenType.HYPER_DELIVERY
        DeliveryType.HYPER_PARTNER ->
            PayOnlineSendPackageActivity.ScreenType.HYPER_PARTNER_DELIVERY
        DeliveryType.ROVER ->
            PayOnlineSendPackageActivity.ScreenType.ROVER

        // Every unsupported constant is listed instead of using else, so the expression stays
        // exhaustive and a new DeliveryType will not compile until it is placed here.
        DeliveryType.COURIER,
        DeliveryType.UNKNOWN,
        DeliveryType.POCHTOMAT,
        DeliveryType.POSTMAN_BY_PHONE,
        DeliveryType.PICKER,
        DeliveryType.OMS_PICKER,
        DeliveryType.AUTO -> {
            throw IllegalArgumentException("Unsupported delivery type for payment: $deliveryType")
        }
    }
}
