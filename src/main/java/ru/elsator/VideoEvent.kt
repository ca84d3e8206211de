/*
 * Builds a video analytics event whose name and action embed the event word; for example, "start"
 * gives "ad-start_video-in_app".
 */
package ru.elsator

internal class VideoEvent(
    event: String,
    adType: String,
    id: String,
    customDimension1: Int,
) : BaseEvent(
    "ad-${event}_video-in_app",
    mapOf(
        "EventCategory" to "ad",
        "EventAction" to "${event}_video",
        "EventLabel" to "in_app",
        "EventContent" to adType,
        "BannerId" to id,
        "CD1" to customDimension1.toString(),
    )
)
