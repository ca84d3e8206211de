/*
 * Builds the in-app analytics event sent when an ad event fails to send, with every value stored
 * as a string.
 */
package ru.elsator

/**
 * DeliveryType holds the error codes' toString text, CD2 their count, CD3 the error's count, and
 * FilterName the lastReason flag.
 */
class InAppSendEventError(
    adType: String,
    mediator: String,
    id: String,
    delivery: Int,
    lastReason: Boolean,
    error: SendEventError,
) : BaseEvent(
    "ad-send_event_error-in_app",
    mapOf(
        "EventCategory" to "ad",
        "EventAction" to "send_event_error",
        "EventLabel" to "in_app",
        "EventValue" to "impression",
        "EventContent" to adType,
        "EventContext" to mediator,
        "FilterName" to lastReason.toString(),
        "BannerId" to id,
        "DeliveryType" to error.errorCodes.toString(),
        "CD1" to delivery.toString(),
        "CD2" to error.errorCodes.size.toString(),
        "CD3" to error.count.toString(),
    ),
    0,
)
