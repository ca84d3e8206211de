package ru.elsator

/**
 * Player state changes that VideoPlayerController reports to its listener and to analytics;
 * [eventName] is the event text, the enum name picks the creative's tracking URLs.
 */
enum class VolumeState(val eventName: String) {
    PAUSE("pause"),
    RESUME("resume"),
    MUTE("mute"),
    UNMUTE("unmute"),
    START("start"),
    FIRST_QUARTILE("firstQuartile"),
    MIDPOINT("midpoint"),
    THIRD_QUARTILE("thirdQuartile"),
    COMPLETE("complete")
}
