/*
 * Fills a VastResponse from the element the parser is on, chosen by its tag name. Impression and
 * error texts are appended, the ad tag URI text becomes the id, creatives are merged, and other
 * elements are skipped.
 */
package ru.elsator

import org.xmlpull.v1.XmlPullParser

internal class VastTagParser(
    private val parser: XmlPullParser,
    private val vast: VastResponse,
    val reader: VastLoader
): (String) -> Unit {
    override fun invoke(it: String) {
        when (parser.name) {
            "Impression" -> vast.impressions += listOfNotNull(reader.readText(parser))
            "Error" -> vast.errors += listOfNotNull(reader.readText(parser))

            "VASTAdTagURI" -> reader.readText(parser)?.let {
                vast.id = it
            }

            "Creatives" -> {
                val linear = mutableListOf<LinearAd>()
                reader.forEachElementName(parser, LinearParser(parser, reader, linear))

                // Merges all linear ads into one, joining url lists per event key in ad order,
                // e.g. {start:[a]} and {start:[b], complete:[c]} give {start:[a,b], complete:[c]}.
                // With no linear ads, creatives stay unchanged.
                if (linear.isNotEmpty()) {
                    val trackingEventsMap = mutableMapOf<String, MutableList<String>>()
                    for (ad in linear) {
                        for (event in ad.trackingEvents) {
                            trackingEventsMap.getOrPut(event.key) { mutableListOf() }.addAll(event.value)
                        }
                    }
                    val clickTracking = linear.flatMap { it.clickTracking }
                    vast.creatives = listOf(LinearAd(trackingEvents = trackingEventsMap, clickTracking = clickTracking))
                }
            }

            else -> reader.skipElement(parser)
        }
    }
}
