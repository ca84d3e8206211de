/*
 * Holds a linear ad's skip offset, media files, tracking URLs per event and click URLs.
 */
package ru.elsator

data class LinearAd(
    val skipOffset: String? = null,
    var mediaFiles: List<MediaFile> = emptyList(),
    var trackingEvents: Map<String, List<String>> = emptyMap(),
    var clickThrough: String? = null,
    var clickTracking: List<String> = emptyList()
)
