/*
 * Lists the two kinds of deep link, direct and transit.
 */
package ru.ralveno.data.models.deeplink

enum class DeepLinkType {
    DIRECT,
    TRANSIT
}
