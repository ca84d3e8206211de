/*
 * Wraps a list of ads, of any element type, as an ad payload.
 */
package ru.elsator

internal class AdList(ads: ArrayList<*>) : AdPayload {
    val ads: List<*> = ads
}
