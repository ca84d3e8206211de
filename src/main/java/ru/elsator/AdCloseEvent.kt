/*
 * Builds the ad-close-in_app analytics event. Its parameters put the ad type, mediator, banner
 * name, banner id and CD1 under fixed keys.
 */
package ru.elsator

class AdCloseEvent(
    adType: String,
    cd1: Int,
    mediator: String,
    bannerName: String,
    bannerId: String,
    paymentType: String?
) : BaseEvent(
    "ad-close-in_app", buildMap {
        put("EventCategory", "ad")
        put("EventAction", "close")
        put("EventLabel", "in_app")
        put("EventContent", adType)
        put("EventContext", mediator)
        put("BannerName", bannerName)
        put("BannerId", bannerId)
        put("CD1", cd1.toString())
        /**
         * PaymentType is left out of the map when it is null.
         */
        if (paymentType != null) {
            put("PaymentType", paymentType)
        }
    }
)
