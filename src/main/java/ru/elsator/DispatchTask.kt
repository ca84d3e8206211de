/*
 * Analytics event with a fixed name, category, action and label, carrying the banner id and the
 * count as CD1 text.
 */
package ru.elsator

class DispatchTask(id: String, count: Int) : BaseEvent(
    "ad-uspeshnoe_poluchenie_voznagrazhdeniya-in_app",
    mapOf(
        "EventCategory" to "ad",
        "EventAction" to "uspeshnoe_poluchenie_voznagrazhdeniya",
        "EventLabel" to "in_app",
        "BannerId" to id,
        "CD1" to count.toString()
    ),
    0
)
