/*
 * Rebuilds a post office feedback entity from its stored form by copying the id, postal code,
 * visit purposes, ratings, times, comment and role fields directly, and by unwrapping the photo
 * list from its storage wrapper.
 */
package ru.welreza.storage.mapper.po.entities.feedback

import javax.inject.Singleton

import ru.welreza.Mapper
import ru.welreza.entities.po.feedback.PostOfficeFeedbackEntity
import ru.welreza.storage.entity.po.feedback.PostOfficeFeedbackStorage

@Singleton
public class PostOfficeFeedbackEntityMapper : Mapper<PostOfficeFeedbackStorage, PostOfficeFeedbackEntity>() {

    /**
     * The stored userId is not read, and photos comes from the wrapper's inner photos value, the
     * reverse of the wrapping done in PostOfficeFeedbackMapper.
     */
    override fun map(from: PostOfficeFeedbackStorage) =
        PostOfficeFeedbackEntity(
            id = from.id,
            postalCode = from.postalCode,
            visitPurposes = from.visitPurposes,
            ratingType = from.ratingType,
            rpoId = from.rpoId,
            convenienceRating = from.convenienceRating,
            tidinessRating = from.tidinessRating,
            friendlinessRating = from.friendlinessRating,
            competenceRating = from.competenceRating,
            waitingTime = from.waitingTime,
            deliveryTime = from.deliveryTime,
            comment = from.comment,
            photos = from.photos.photos,
            humanRole = from.humanRole,
        )
}
