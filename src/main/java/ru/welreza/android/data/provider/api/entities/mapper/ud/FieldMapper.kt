/*
 * Copies a network field's identifier and value into FieldEntity unchanged. AutoFillMapper applies
 * it to whole field lists through mapList.
 */
package ru.welreza.android.data.provider.api.entities.mapper.ud

import ru.welreza.android.data.provider.api.entities.ud.FieldNetwork
import ru.welreza.android.domain.model.Mapper
import ru.welreza.entities.ud.FieldEntity

class FieldMapper : Mapper<FieldNetwork, FieldEntity>() {

    override fun map(from: FieldNetwork): FieldEntity {
        return FieldEntity(
            from.identifier,
            from.value
        )
    }
}
