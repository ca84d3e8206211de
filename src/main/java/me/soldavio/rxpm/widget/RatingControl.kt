package me.soldavio.rxpm.widget

import me.soldavio.rxpm.PresentationModel

/** A rating bar: [rating] holds the stars, [ratingChanges] the user's choice. */
class RatingControl internal constructor(initialRating: Float) {
    val rating = PresentationModel.State(initialRating)
    val ratingChanges = PresentationModel.Action<Float>()

    init {
        ratingChanges.observable
            .filter { it != rating.valueOrNull }
            .subscribe(rating.consumer)
    }
}

fun PresentationModel.ratingControl(initialRating: Float = 0f) = RatingControl(initialRating)
