/*
 * Defines an analytics event with a fixed name, category, action and label, carrying the given ad
 * type, banner id and custom dimension as a string.
 */
package ru.elsator

internal class InfoDialogOpenEvent(customDimension: Int, adType: String, id: String) : BaseEvent(
    "ad-otkryt_infodialog-in_app",
    mapOf(
        "EventCategory" to "ad",
        "EventAction" to "otkryt_infodialog",
        "EventLabel" to "in_app",
        "EventContent" to adType,
        "BannerId" to id,
        "CD1" to customDimension.toString()
    ),
    0
)
