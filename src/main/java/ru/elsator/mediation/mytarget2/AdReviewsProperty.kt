/*
 * Exposes R.id.adReviews as a companion property that reads and also writes that field.
 */
package ru.elsator.mediation.mytarget2

import ru.elsator.R

class AdReviewsProperty {
    companion object {
        var adReviews: Int
            get() = R.id.adReviews
            set(value) {
                R.id.adReviews = value
            }
    }
}
