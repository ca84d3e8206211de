/*
 * Delegates every property operation to the reference to R.id.adReviews.
 */
package ru.elsator

import kotlin.reflect.KMutableProperty0

public object AdReviewsProperty : KMutableProperty0<Int> by R.id::adReviews
