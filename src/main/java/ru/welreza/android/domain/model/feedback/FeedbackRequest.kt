/*
 * Serializable feedback payload; only latitude and longitude are var and nullable, so they can be
 * set after construction.
 */
package ru.welreza.android.domain.model.feedback

import java.io.Serializable

import ru.welreza.entities.feedback.RatingType

data class FeedbackRequest(
    val barcode: String,
    val ratingType: RatingType,
    val questionId: String,
    val postalCode: String,
    var latitude: Double?,
    var longitude: Double?,
    val feedbackResponse: Map<*, *>
) : Serializable
