/*
 * Turns a feedback entity into its storage form by copying the postal code, visit purposes, four
 * ratings, times, comment, rpoId, rating type and role, and by wrapping the photos in
 * PostOfficeFeedbackPhotosListStorage.
 */
package ru.welreza.storage.mapper.po.storage.feedback

import javax.inject.Singleton

import ru.welreza.Mapper
import ru.welreza.entities.po.feedback.PostOfficeFeedbackEntity
import ru.welreza.storage.entity.po.PostOfficeFeedbackPhotosListStorage
import ru.welreza.storage.entity.po.feedback.PostOfficeFeedbackStorage

@Singleton
public class PostOfficeFeedbackMapper : Mapper<PostOfficeFeedbackEntity, PostOfficeFeedbackStorage>() {

    /**
     * The entity's id is not passed on, and userId is always set to the NO_USER_ID constant,
     * whatever the entity holds.
     */
    override fun map(from: PostOfficeFeedbackEntity) =
        PostOfficeFeedbackStorage(
            postalCode = from.postalCode,
            userId = PostOfficeFeedbackStorage.NO_USER_ID,
            visitPurposes = from.visitPurposes,
            convenienceRating = from.convenienceRating,
            tidinessRating = from.tidinessRating,
            friendlinessRating = from.friendlinessRating,
            competenceRating = from.competenceRating,
            waitingTime = from.waitingTime,
            comment = from.comment,
            photos = PostOfficeFeedbackPhotosListStorage(from.photos),
            deliveryTime = from.deliveryTime,
            rpoId = from.rpoId,
            ratingType = from.ratingType,
            humanRole = from.humanRole,
        )
}
