/*
 * Mutable data holder for inline ad text, creatives, error and impression lists.
 */
package ru.elsator

internal data class InlineAd(
    var adTitle: String?,
    var description: String?,
    var creatives: List<Any>,
    var errors: List<String?>,
    var impressions: List<String?>
): AdContent
