package ru.elsator

/**
 * An ad as the server's answer gives it: the mapped ad info with its own creative.
 */
internal interface AdMarkupSource {
    val info: AdData2
}
