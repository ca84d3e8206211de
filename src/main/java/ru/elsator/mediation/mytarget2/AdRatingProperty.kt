/*
 * Exposes R.id.adRating as a companion property that reads and writes that field.
 */
package ru.elsator.mediation.mytarget2

import ru.elsator.R

class AdRatingProperty {
    companion object {
        var adRating: Int
            get() = R.id.adRating
            set(value) {
                R.id.adRating = value
            }
    }
}
