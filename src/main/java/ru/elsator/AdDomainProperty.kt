/*
 * Forwards reads and writes of value straight to R.id.adDomain.
 */
package ru.elsator

object AdDomainProperty {
    var value: Int
        get() = R.id.adDomain
        set(value) {
            R.id.adDomain = value
        }
}
