/*
 * Builds a fixed ad-category analytics event that carries the banner id and the interrupt time, as
 * text, under CD1.
 */
package ru.elsator

internal class AdEarlyCloseEvent(id: String, interruptTime: Int) : BaseEvent(
    "ad-zakryt_reklamu_do_okonchaniya_vremeni-in_app", mapOf(
        "EventCategory" to "ad",
        "EventAction" to "zakryt_reklamu_do_okonchaniya_vremeni",
        "EventLabel" to "in_app",
        "BannerId" to id,
        "CD1" to interruptTime.toString()
    ), 0
)
