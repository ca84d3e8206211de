/*
 * Holds an ad's markup, its width and height, and its juristic info text.
 */
package ru.elsator

internal class AdMarkup(
    override val info: ElsatorAd,
    val markup: String,
    val width: Int,
    val height: Int,
    val juristicInfo: String
) : AdMarkupSource
