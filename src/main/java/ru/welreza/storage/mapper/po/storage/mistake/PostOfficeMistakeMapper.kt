/*
 * Turns a mistake entity into its storage form by copying postal code, address, isPochtomat and
 * comment, and by wrapping the selected mistakes and the photos in their storage types.
 */
package ru.welreza.storage.mapper.po.storage.mistake

import javax.inject.Singleton

import ru.welreza.Mapper
import ru.welreza.entities.po.mistake.PostOfficeMistakeEntity
import ru.welreza.storage.entity.po.PostOfficeFeedbackPhotosListStorage
import ru.welreza.storage.entity.po.mistake.PostOfficeMistakeStorage
import ru.welreza.storage.entity.po.mistake.PostOfficeSelectedMistakeStorage

@Singleton
public class PostOfficeMistakeMapper : Mapper<PostOfficeMistakeEntity, PostOfficeMistakeStorage>() {

    /**
     * Null photos become an empty list before wrapping, so the wrapper is never built from null,
     * and the entity id is not passed on.
     */
    override fun map(from: PostOfficeMistakeEntity) =
        PostOfficeMistakeStorage(
            postalCode = from.postalCode,
            address = from.address,
            isPochtomat = from.isPochtomat,
            comment = from.comment,
            mistakes = PostOfficeSelectedMistakeStorage(from.mistakes),
            photos = PostOfficeFeedbackPhotosListStorage(from.photos?.toList() ?: emptyList()),
        )
}
