/*
 * Converts an AutoFillEntity into its AutoFillStorage form by passing the entity's field list
 * through the injected FieldStorageMapper. AutoFillEntityMapper does the reverse.
 */
package ru.welreza.storage.mapper.ud.storage

import javax.inject.Singleton

import ru.welreza.Mapper
import ru.welreza.entities.ud.AutoFillEntity
import ru.welreza.storage.entity.ud.AutoFillStorage

@Singleton
class AutoFillMapper(
    private val fieldStorageMapper: FieldStorageMapper
) : Mapper<AutoFillEntity, AutoFillStorage>() {
    override fun map(from: AutoFillEntity): AutoFillStorage {
        return AutoFillStorage(fieldStorageMapper.mapAll(from.fields))
    }
}
