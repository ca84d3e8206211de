/*
 * Analytics event recording that the app requested an ad of the given type, with CD1.
 */
package ru.elsator

class RequestGetEvent(
    cd1: Int,
    adType: String
) : BaseEvent(
    "request-get-from_app_to_sdk", mapOf(
        "EventCategory" to "request",
        "EventAction" to "get",
        "EventLabel" to "from_app_to_sdk",
        "EventContent" to adType,
        "CD1" to cd1.toString(),
    )
)
