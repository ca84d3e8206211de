/*
 * Builds an analytics event with fixed category, action and label. It carries the ad type, the
 * banner id and the given number as CD1.
 */
package ru.elsator

internal class InfoDialogClosedEvent(context: Int, adType: String, id: String) : BaseEvent(
    "ad-zakryt_infodialog-in_app",
    mapOf(
        "EventCategory" to "ad",
        "EventAction" to "zakryt_infodialog",
        "EventLabel" to "in_app",
        "EventContent" to adType,
        "BannerId" to id,
        "CD1" to context.toString(),
    ),
    0
)
