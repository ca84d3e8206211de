/*
 * Rebuilds a post office mistake entity from storage by copying the plain fields and unwrapping
 * the selected mistakes and the photo list from their storage wrappers.
 */
package ru.welreza.storage.mapper.po.entities.mistake

import javax.inject.Singleton

import ru.welreza.Mapper
import ru.welreza.entities.po.mistake.PostOfficeMistakeEntity
import ru.welreza.storage.entity.po.mistake.PostOfficeMistakeStorage

@Singleton
public class PostOfficeMistakeEntityMapper : Mapper<PostOfficeMistakeStorage, PostOfficeMistakeEntity>() {

    /**
     * Photos may be absent, and a null stored wrapper gives null photos, while mistakes is read
     * without a null check.
     */
    override fun map(from: PostOfficeMistakeStorage) =
        PostOfficeMistakeEntity(
            id = from.id,
            postalCode = from.postalCode,
            address = from.address,
            isPochtomat = from.isPochtomat,
            comment = from.comment,
            mistakes = from.mistakes.mistake,
            photos = from.photos?.photos
        )
}
