/*
 * Rebuilds a domain post-office feedback from its entity. Purpose names are parsed back into
 * VisitPurpose values and each stored path becomes a File. The other fields, including
 * deliveryTime, are copied by position.
 */
package ru.welreza.android.data.mapper.entity.fb

import java.io.File
import javax.inject.Singleton
import ru.welreza.android.domain.model.Mapper
import ru.welreza.android.domain.model.po.PostOfficeFeedback
import ru.welreza.android.domain.model.po.VisitPurpose
import ru.welreza.entities.po.feedback.PostOfficeFeedbackEntity

@Singleton
class FeedbackMapper :
    Mapper<PostOfficeFeedbackEntity, PostOfficeFeedback>() {
    /**
     * Accepts exactly the names FeedbackEntityMapper writes; any other string, lowercase ones
     * included, throws RuntimeException and aborts the whole mapping. Order is kept and repeats
     * are not removed.
     */
    private fun mapStringsToPurposes(purposes: Collection<String>): List<VisitPurpose> {
        return purposes.map { purpose ->
            when (purpose) {
                "PARCELS" -> VisitPurpose.PARCELS
                "LETTERS" -> VisitPurpose.LETTERS
                "PAYMENTS" -> VisitPurpose.PAYMENTS
                "POSTCARDS" -> VisitPurpose.POSTCARDS
                "SUBSCRIPTION" -> VisitPurpose.SUBSCRIPTION
                "INSURANCE" -> VisitPurpose.INSURANCE
                "CYBERPOST" -> VisitPurpose.CYBERPOST
                else -> throw RuntimeException("Not expected visit purpose: $purpose")
            }
        }
    }

    override fun map(postOfficeFeedback: PostOfficeFeedbackEntity): PostOfficeFeedback {
        val visitPurposes = mapStringsToPurposes(postOfficeFeedback.visitPurposes)
        // File(path) only wraps the path string; nothing is checked or opened on disk here.
        val photos = postOfficeFeedback.photos.map { path ->
            File(path)
        }.toList()
        // Parameter order differs from the entity constructor: ratingType and humanRole come
        // before visitPurposes and photos.
        return PostOfficeFeedback(
            postOfficeFeedback.id,
            postOfficeFeedback.postalCode,
            postOfficeFeedback.ratingType,
            postOfficeFeedback.humanRole,
            visitPurposes,
            photos,
            postOfficeFeedback.rpoId,
            postOfficeFeedback.convenienceRating,
            postOfficeFeedback.tidinessRating,
            postOfficeFeedback.friendlinessRating,
            postOfficeFeedback.competenceRating,
            postOfficeFeedback.waitingTime,
            postOfficeFeedback.comment,
            postOfficeFeedback.deliveryTime,
        )
    }
}
