/*
 * Forwards reads and writes of value straight to R.id.adAge.
 */
package ru.elsator

object AdAgeProperty {
    var value: Int
        get() = R.id.adAge
        set(value) {
            R.id.adAge = value
        }
}
