/*
 * Analytics event for skipping an in-app video ad. It has a fixed category, action and label, plus
 * the button location, banner id and the priority sent as CD1.
 */
package ru.elsator

internal class SkipVideoInAppEvent(
    id: String,
    buttonLocation: Boolean,
    priority: Int
) :
    BaseEvent(
        "ad-propustit_video-in_app",
        mapOf(
            "EventCategory" to "ad",
            "EventAction" to "propustit_video",
            "EventLabel" to "in_app",
            "ButtonLocation" to buttonLocation.toString(),
            "BannerId" to id,
            "CD1" to priority.toString()
        )
    )
