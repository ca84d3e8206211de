/*
 * Copies identifier and value from one FieldEntity into a FieldStorage, the per-field step
 * AutoFillMapper relies on. FieldStorageEntityMapper does the inverse copy.
 */
package ru.welreza.storage.mapper.ud.storage

import javax.inject.Singleton

import ru.welreza.Mapper
import ru.welreza.entities.ud.FieldEntity
import ru.welreza.storage.entity.ud.FieldStorage

@Singleton
class FieldStorageMapper : Mapper<FieldEntity, FieldStorage>() {
    override fun map(from: FieldEntity): FieldStorage {
        return FieldStorage(
            identifier = from.identifier,
            value = from.value
        )
    }
}
