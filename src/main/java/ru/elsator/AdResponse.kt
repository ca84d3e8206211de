/*
 * Holds one parsed ad's text, media, links, legal info and tracking events, and satisfies
 * AdMarkupSource through info.
 */
package ru.elsator

internal class AdResponse(
    override val info: ElsatorAd,
    val title: String?,
    val description: String?,
    val image: ImageItem?,
    val media: AdRequest2,
    val domain: String?,
    val url: String?,
    val ageRating: String?,
    adFormat: String,
    val brand: String?,
    val juristicInfo: String,
    val events: ListTriple,
    customData: LinkedHashMap<String, String>?,
    val extras: Map<String, String>?
) : AdMarkupSource {
    /**
     * Stored as a read-only Map view of the given LinkedHashMap, so iteration keeps insertion
     * order.
     */
    val customData: Map<String, String>? = customData
}
