/*
 * Builds a PostalCodeStorage from a PostalCodeEntity by copying name, address, code and creation
 * time, mirroring PostalCodeEntityMapper so that both directions move the same four values.
 */
package ru.welreza.storage.mapper.pc.storage

import javax.inject.Singleton

import ru.welreza.Mapper
import ru.welreza.entities.pc.PostalCodeEntity
import ru.welreza.storage.entity.pc.PostalCodeStorage

@Singleton
public class PostalCodeMapper : Mapper<PostalCodeEntity, PostalCodeStorage>() {

    override fun map(from: PostalCodeEntity) =
        PostalCodeStorage(
            name = from.name,
            address = from.address,
            code = from.code,
            creationTime = from.creationTime
        )
}
