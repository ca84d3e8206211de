/*
 * Copies the name, address, code and creation time of a PostalCodeEntity into a domain PostalCode,
 * in the same order and without changes.
 */
package ru.welreza.android.data.mapper.entity.pc

import javax.inject.Singleton
import ru.welreza.android.domain.model.Mapper
import ru.welreza.android.domain.model.pc.PostalCode
import ru.welreza.entities.pc.PostalCodeEntity

@Singleton
class PostalCodeMapper : Mapper<PostalCodeEntity, PostalCode>() {

    override fun map(postalCodeEntity: PostalCodeEntity): PostalCode {
        return PostalCode(
            postalCodeEntity.name,
            postalCodeEntity.address,
            postalCodeEntity.code,
            postalCodeEntity.creationTime
        )
    }
}
