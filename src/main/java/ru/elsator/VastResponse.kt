/*
 * Mutable ad content with an optional id and untyped creative, error and impression lists.
 */
package ru.elsator

internal class VastResponse(
    var id: String?,
    var creatives: List<*>,
    var errors: List<*>,
    var impressions: List<*>
) : AdContent
