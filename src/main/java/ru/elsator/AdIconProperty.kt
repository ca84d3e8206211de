/*
 * Reads and writes R.id.adIcon through one mutable property, adIcon.
 */
package ru.elsator

internal object AdIconProperty {
    var adIcon: Int
        get() = R.id.adIcon
        set(value) {
            R.id.adIcon = value
        }
}
