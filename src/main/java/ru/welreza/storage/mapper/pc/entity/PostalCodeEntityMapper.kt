/*
 * Turns a PostalCodeStorage row into a PostalCodeEntity by copying name, address, code and
 * creation time unchanged, while PostalCodeMapper copies the same four fields back the other way.
 */
package ru.welreza.storage.mapper.pc.entity

import javax.inject.Singleton

import ru.welreza.Mapper
import ru.welreza.entities.pc.PostalCodeEntity
import ru.welreza.storage.entity.pc.PostalCodeStorage

@Singleton
public class PostalCodeEntityMapper : Mapper<PostalCodeStorage, PostalCodeEntity>() {

    override fun map(from: PostalCodeStorage) =
        PostalCodeEntity(
            name = from.name,
            address = from.address,
            code = from.code,
            creationTime = from.creationTime
        )
}
