/*
 * Turns an AutoFillStorage back into an AutoFillEntity by passing its field list through the
 * injected FieldStorageEntityMapper. AutoFillMapper does the opposite direction.
 */
package ru.welreza.storage.mapper.ud.entity

import javax.inject.Singleton

import ru.welreza.Mapper
import ru.welreza.entities.ud.AutoFillEntity
import ru.welreza.storage.entity.ud.AutoFillStorage

@Singleton
class AutoFillEntityMapper(
    private val fieldStorageEntityMapper: FieldStorageEntityMapper
) : Mapper<AutoFillStorage, AutoFillEntity>() {
    override fun map(from: AutoFillStorage): AutoFillEntity {
        return AutoFillEntity(fieldStorageEntityMapper.mapAll(from.fields))
    }
}
