package ru.elsator

/**
 * All fields are mutable, so holders may reassign the lists later.
 */
internal class VastResponse(
    var id: String?,
    override var creatives: List<*>,
    override var errors: List<*>,
    override var impressions: List<*>
) : AdContent2
