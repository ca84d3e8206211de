/*
 * Builds a BaseEvent with fixed ad labels, the banner id under BannerId, and eventLabel as CD1
 * text.
 */
package ru.elsator

class AdResumeEvent(id: String, eventLabel: Int) : BaseEvent(
    "ad-prodolzhit_prosmotr_reklamy-in_app",
    mapOf(
        "EventCategory" to "ad",
        "EventAction" to "prodolzhit_prosmotr_reklamy",
        "EventLabel" to "in_app",
        "BannerId" to id,
        "CD1" to eventLabel.toString()
    ),
    0,
)
