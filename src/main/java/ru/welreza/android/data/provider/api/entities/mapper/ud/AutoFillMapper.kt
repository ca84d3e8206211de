/*
 * Converts network autofill data into AutoFillEntity by mapping its field list with FieldMapper.
 */
package ru.welreza.android.data.provider.api.entities.mapper.ud

import javax.inject.Singleton
import ru.welreza.android.data.provider.api.entities.ud.AutoFillNetwork
import ru.welreza.android.domain.model.Mapper
import ru.welreza.entities.ud.AutoFillEntity

@Singleton
class AutoFillMapper(
    private val filedMapper: FieldMapper
) : Mapper<AutoFillNetwork, AutoFillEntity>() {

    override fun map(from: AutoFillNetwork): AutoFillEntity {
        // A null fields list becomes an empty list, so missing data yields an entity with no
        // fields instead of a null.
        val fields = from.fields?.let { filedMapper.mapList(it) } ?: emptyList()
        return AutoFillEntity(
            fields
        )
    }
}
