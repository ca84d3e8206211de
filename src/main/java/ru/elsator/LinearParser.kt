/*
 * Builds a LinearAd from one Linear element, driven by VastLoader's element walk over a shared
 * pull parser. It receives each start tag's name, acts only on Linear, and then uses
 * forEachElementName to visit the tags nested inside. readText leaves the parser on each leaf's
 * end tag, so the walk carries on from there.
 */
package ru.elsator

import org.xmlpull.v1.XmlPullParser

/**
 * Reads the Linear element of each Creative into a [LinearAd] (its skip offset, media files,
 * tracking events by event name and click URLs) and adds it to [creatives].
 */
internal class LinearParser(
    private val parser: XmlPullParser,
    private val reader: VastLoader,
    private val creatives: MutableList<LinearAd>,
) : (String) -> Unit {

    override fun invoke(tag: String) {
        if (tag != "Linear") return
        val mediaFiles = mutableListOf<MediaFile>()
        val trackingEvents = mutableMapOf<String, MutableList<String>>()
        val clickTracking = mutableListOf<String>()
        var clickThrough: String? = null
        // Read first, while the parser still stands on the Linear start tag that owns this
        // attribute; it is null when absent.
        val skipOffset = parser.getAttributeValue(null, "skipoffset")
        reader.forEachElementName(parser) {
            when (it) {
                "MediaFile" -> {
                    // A missing or non-numeric size becomes 0; for example, width="abc" gives 0.
                    val width = parser.getAttributeValue(null, "width")?.toIntOrNull() ?: 0
                    val height = parser.getAttributeValue(null, "height")?.toIntOrNull() ?: 0
                    val delivery = parser.getAttributeValue(null, "delivery")
                    val type = parser.getAttributeValue(null, "type")
                    // The attributes must be read before readText moves off the start tag. A
                    // MediaFile with no text adds nothing.
                    reader.readText(parser)?.let { url -> mediaFiles += MediaFile(url, delivery, type, width, height) }
                }
                "Tracking" -> {
                    val event = parser.getAttributeValue(null, "event")
                    // URLs are grouped by event name, so two "start" entries give one key with two
                    // URLs. A Tracking element without an event attribute is dropped.
                    reader.readText(parser)?.let { url -> if (event != null) trackingEvents.getOrPut(event) { mutableListOf() } += url }
                }
                "ClickThrough" -> clickThrough = reader.readText(parser)
                "ClickTracking" -> reader.readText(parser)?.let { url -> clickTracking += url }
            }
        }
        creatives += LinearAd(skipOffset, mediaFiles, trackingEvents, clickThrough, clickTracking)
    }
}
