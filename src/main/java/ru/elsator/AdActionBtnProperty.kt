/*
 * Reads and writes R.id.adActionBtn through one mutable property, adActionBtn.
 */
package ru.elsator

internal object AdActionBtnProperty {
    var adActionBtn: Int
        get() = R.id.adActionBtn
        set(value) {
            R.id.adActionBtn = value
        }
}
