package ru.elsator

/**
 * Mutable data class; equality and copy cover all five properties.
 */
internal data class InlineAd(
    var adTitle: String?,
    var description: String?,
    override var creatives: List<Any>,
    override var errors: List<AdError>,
    override var impressions: List<AdImpression>
): AdContent
