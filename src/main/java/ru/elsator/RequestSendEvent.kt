/*
 * Analytics event for a request sent from the SDK to an adapter, with the ad type, mediator, event
 * value and CD1 passed as string parameters.
 */
package ru.elsator

class RequestSendEvent(
    cd1: Int,
    adType: String,
    mediator: String,
    eventValue: Int
) : BaseEvent(
    "request-send-from_sdk_to_adapter",
    mapOf(
        "EventCategory" to "request",
        "EventAction" to "send",
        "EventLabel" to "from_sdk_to_adapter",
        "EventContent" to adType,
        "EventContext" to mediator,
        "EventValue" to eventValue.toString(),
        "CD1" to cd1.toString()
    ),
    0
)
