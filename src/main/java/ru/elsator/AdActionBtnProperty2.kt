/*
 * Exposes R.id.adActionBtn as a property that can be read and assigned.
 */
package ru.elsator

internal object AdActionBtnProperty2 {

    var adActionBtn: Int
        get() = R.id.adActionBtn
        set(value) {
            R.id.adActionBtn = value
        }
}
