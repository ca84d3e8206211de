/*
 * Rebuilds a domain PostOfficeMistake from a stored PostOfficeMistakeEntity, the reverse of
 * PostOfficeMistakeEntityMapper: string keys of the mistakes map become DataMistake values, and
 * photo paths become File objects.
 */
package ru.welreza.android.data.mapper.entity.mistake

import java.io.File
import javax.inject.Singleton
import ru.welreza.Mapper
import ru.welreza.android.domain.model.po.DataMistake
import ru.welreza.android.domain.model.po.PostOfficeMistake
import ru.welreza.entities.po.mistake.PostOfficeMistakeEntity

@Singleton
class PostOfficeMistakeMapper : Mapper<PostOfficeMistakeEntity, PostOfficeMistake>() {
    override fun map(from: PostOfficeMistakeEntity): PostOfficeMistake {
        // A key outside the six listed strings, such as "address" in lower case, throws
        // IllegalArgumentException and fails the whole mapping. A null photo list stays null.
        return PostOfficeMistake(
            from.id,
            from.postalCode,
            from.address,
            from.isPochtomat,
            from.comment,
            from.mistakes.mapKeys { entry ->
                when (entry.key) {
                    "ADDRESS" -> DataMistake.ADDRESS
                    "POSTAL_CODE" -> DataMistake.POSTAL_CODE
                    "LOCATION" -> DataMistake.LOCATION
                    "WORKTIME" -> DataMistake.WORKTIME
                    "PHONES" -> DataMistake.PHONES
                    "SERVICES" -> DataMistake.SERVICES
                    else -> throw IllegalArgumentException("Can not find mistake type ${entry.key}")
                }
            },
            from.photos?.map { File(it) }
        )
    }
}
