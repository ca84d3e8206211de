/*
 * Turns a domain post-office feedback into its entity form. Visit purposes become their uppercase
 * names in a set, and photo files become their paths. The remaining fields are passed by position.
 */
package ru.welreza.android.data.mapper.entity.fb

import javax.inject.Singleton
import ru.welreza.android.domain.model.Mapper
import ru.welreza.android.domain.model.po.PostOfficeFeedback
import ru.welreza.android.domain.model.po.VisitPurpose
import ru.welreza.entities.po.feedback.PostOfficeFeedbackEntity

@Singleton
class FeedbackEntityMapper :
    Mapper<PostOfficeFeedback, PostOfficeFeedbackEntity>() {

    /**
     * Each purpose maps to a string equal to its constant name, which FeedbackMapper parses back;
     * toSet drops repeats, so [PARCELS, PARCELS, LETTERS] gives {PARCELS, LETTERS}.
     */
    private fun mapPurposesToStrings(purposes: Collection<VisitPurpose>): Set<String> {
        return purposes.map { purpose ->
            when (purpose) {
                VisitPurpose.PARCELS -> "PARCELS"
                VisitPurpose.LETTERS -> "LETTERS"
                VisitPurpose.PAYMENTS -> "PAYMENTS"
                VisitPurpose.POSTCARDS -> "POSTCARDS"
                VisitPurpose.SUBSCRIPTION -> "SUBSCRIPTION"
                VisitPurpose.INSURANCE -> "INSURANCE"
                VisitPurpose.CYBERPOST -> "CYBERPOST"
            }
        }.toSet()
    }

    /**
     * Arguments are positional and must follow the entity constructor's order; deliveryTime is
     * always passed as null, so the domain value is not carried into the entity.
     */
    override fun map(postOfficeFeedback: PostOfficeFeedback): PostOfficeFeedbackEntity {
        return PostOfficeFeedbackEntity(
            postOfficeFeedback.id,
            postOfficeFeedback.postalCode,
            mapPurposesToStrings(postOfficeFeedback.visitPurposes),
            postOfficeFeedback.ratingType,
            postOfficeFeedback.rpoId,
            postOfficeFeedback.convenienceRating,
            postOfficeFeedback.tidinessRating,
            postOfficeFeedback.friendlinessRating,
            postOfficeFeedback.competenceRating,
            postOfficeFeedback.waitingTime,
            postOfficeFeedback.comment,
            postOfficeFeedback.photos.map { it.path }.toList(),
            deliveryTime = null,
            postOfficeFeedback.humanRole
        )
    }
}
