/*
 * Analytics event recording the SDK's response to the app. It carries the ad type, the response
 * map as a string, the filter, the value, the button location, the banner ids and CD1.
 */
package ru.elsator

class SendResponseEvent(
    cd1: Int,
    adType: String,
    adsResponse: Map<*, *>,
    filterName: Int,
    eventValue: Int,
    buttonLocation: Long,
    ids: List<*>,
    e: Throwable?
) : BaseEvent(
    "response-send-from_sdk_to_app", buildMap {
        put("EventCategory", "response")
        put("EventAction", "send")
        put("EventLabel", "from_sdk_to_app")
        put("EventContent", adType)
        put("EventContext", adsResponse.toString())
        put("FilterName", filterName.toString())
        put("EventValue", eventValue.toString())
        put("ButtonLocation", buttonLocation.toString())
        put("BannerId", ids.toString())
        put("CD1", cd1.toString())
        /**
         * When an error is given, its message goes under DeliveryType, or its toString if the
         * message is null.
         */
        if (e != null) {
            val errorMessage = e.message ?: e.toString()
            put("DeliveryType", errorMessage)
        }
    })
