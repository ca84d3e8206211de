/*
 * Exposes R.id.adIcon as a companion property that reads and writes that field.
 */
package ru.elsator.mediation.mytarget2

import ru.elsator.R

class AdIconProperty {
    companion object {
        var adIcon: Int
            get() = R.id.adIcon
            set(value) {
                R.id.adIcon = value
            }
    }
}
