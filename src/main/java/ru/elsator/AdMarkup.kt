package ru.elsator

/**
 * Holds the given values as is, with no checks on width, height or markup.
 */
internal class AdMarkup(
    override val info: ElsatorAd,
    override val markup: String,
    override val width: Int,
    override val height: Int,
    override val juristicInfo: String
) : AdMarkupSource
