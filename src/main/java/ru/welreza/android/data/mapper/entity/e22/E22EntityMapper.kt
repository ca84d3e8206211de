/*
 * Converts an E22 info response into the domain E22Info, keeping rpoId and turning each field's
 * name and value into a title and value E22InfoField.
 */
package ru.welreza.android.data.mapper.entity.e22

import javax.inject.Singleton
import ru.welreza.android.data.entity.e22.E22InfoResponce
import ru.welreza.android.domain.model.Mapper
import ru.welreza.android.domain.model.e22.E22Info
import ru.welreza.android.domain.model.e22.E22InfoField

@Singleton
class E22EntityMapper : Mapper<E22InfoResponce, E22Info>() {
    override fun map(e22InfoResponce: E22InfoResponce): E22Info {
        return E22Info(
            rpoId = e22InfoResponce.rpoId,
            fields = e22InfoResponce.fields?.map {
                E22InfoField(
                    title = it.fieldName,
                    value = it.fieldValue,
                )
            } ?: arrayListOf(),
        )
    }
}
