/*
 * Analytics event for a response that an adapter returns to the SDK. Every argument becomes a
 * string parameter, and the banner name and id lists are written as the text of the whole list.
 */
package ru.elsator

class ResponseGetEvent(
    cd1: Int,
    adType: String,
    mediatorName: String,
    filterName: Int,
    eventValue: Int,
    buttonLocation: Long,
    info: ArrayList<String?>,
    ids: ArrayList<String>,
    deliveryType: Throwable?
) : BaseEvent(
    "response-get-from_adapter_to_sdk",
    buildMap<String, String> {
        put("EventCategory", "response")
        put("EventAction", "get")
        put("EventLabel", "from_adapter_to_sdk")
        put("EventContent", adType)
        put("EventContext", mediatorName)
        put("FilterName", filterName.toString())
        put("EventValue", eventValue.toString())
        put("ButtonLocation", buttonLocation.toString())
        put("BannerName", info.toString())
        put("BannerId", ids.toString())
        put("CD1", cd1.toString())
        /**
         * DeliveryType is added only when a throwable is passed, and takes its message, or its
         * toString when the message is null.
         */
        deliveryType?.also { throwable ->
            this["DeliveryType"] = throwable.message ?: throwable.toString()
        }
    },
    0
)
