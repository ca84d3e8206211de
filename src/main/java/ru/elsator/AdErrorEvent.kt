/*
 * Analytics event with a fixed name, category, action and label, carrying the banner id and the
 * count as CD1 text.
 */
package ru.elsator

class AdErrorEvent(id: String, count: Int) : BaseEvent(
    "ad-polnostu_skryt_reklamnyi_banner-in_app",
    mapOf(
        "EventCategory" to "ad",
        "EventAction" to "polnostu_skryt_reklamnyi_banner",
        "EventLabel" to "in_app",
        "BannerId" to id,
        "CD1" to count.toString()
    ),
    0
)
