/*
 * Holds one post office feedback record as an immutable value; only id, postal code, purposes,
 * rating type and photos are non-null.
 */
package ru.welreza.entities.po.feedback

import java.util.Date

data class PostOfficeFeedbackEntity(
    val id: Int,
    val postalCode: String,
    val visitPurposes: Set<String>,
    val ratingType: String,
    val rpoId: String?,
    val convenienceRating: Int?,
    val tidinessRating: Int?,
    val friendlinessRating: Int?,
    val competenceRating: Int?,
    val waitingTime: Int?,
    val comment: String?,
    val photos: List<String>,
    val deliveryTime: Date?,
    val humanRole: String?
)
