/*
 * Collects a user's feedback on a post office: fixed identity fields plus optional ratings, visit
 * purposes, photos, comment and times. The optional fields are var and start empty or null, so the
 * object is filled in step by step.
 */
package ru.welreza.android.domain.model.po

import java.io.File
import java.util.Date

data class PostOfficeFeedback(
    val id: Int,
    val postalCode: String,
    val ratingType: String,
    val humanRole: String? = null,
    var visitPurposes: Collection<VisitPurpose> = emptyList(),
    var photos: Collection<File> = emptyList(),
    var rpoId: String? = null,
    var convenienceRating: Int? = null,
    var tidinessRating: Int? = null,
    var friendlinessRating: Int? = null,
    var competenceRating: Int? = null,
    var waitingTime: Int? = null,
    var comment: String? = null,
    var deliveryTime: Date? = null
) {

    /**
     * Only the optional answer fields are checked. Identity fields and rpoId are ignored, and an
     * empty comment string counts as content.
     */
    fun isEmpty(): Boolean {
        return visitPurposes.isEmpty() && photos.isEmpty() && convenienceRating == null &&
            tidinessRating == null && friendlinessRating == null && competenceRating == null &&
            waitingTime == null && comment == null && deliveryTime == null
    }

    companion object
}
