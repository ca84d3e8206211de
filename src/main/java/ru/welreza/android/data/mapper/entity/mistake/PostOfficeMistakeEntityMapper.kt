/*
 * Converts a domain PostOfficeMistake into a PostOfficeMistakeEntity by copying its plain fields,
 * turning each DataMistake key of the mistakes map into a fixed string and each photo File into
 * its path. A null photo list stays null. PostOfficeMistakeMapper reverses this with the same key
 * strings.
 */
package ru.welreza.android.data.mapper.entity.mistake

import javax.inject.Singleton
import ru.welreza.Mapper
import ru.welreza.android.domain.model.po.DataMistake
import ru.welreza.android.domain.model.po.PostOfficeMistake
import ru.welreza.entities.po.mistake.PostOfficeMistakeEntity

@Singleton
class PostOfficeMistakeEntityMapper : Mapper<PostOfficeMistake, PostOfficeMistakeEntity>() {
    override fun map(from: PostOfficeMistake): PostOfficeMistakeEntity {
        return PostOfficeMistakeEntity(
            from.id,
            from.postalCode,
            from.address,
            from.isPochtomat,
            from.comment,
            from.mistakes.mapKeys { entry ->
                when (entry.key) {
                    // This when has no else branch, so it must list every DataMistake case to
                    // compile. Each string must match one that PostOfficeMistakeMapper parses
                    // back.
                    DataMistake.ADDRESS -> "ADDRESS"
                    DataMistake.POSTAL_CODE -> "POSTAL_CODE"
                    DataMistake.LOCATION -> "LOCATION"
                    DataMistake.WORKTIME -> "WORKTIME"
                    DataMistake.PHONES -> "PHONES"
                    DataMistake.SERVICES -> "SERVICES"
                }
            },
            from.photos?.map { it.path }
        )
    }
}
