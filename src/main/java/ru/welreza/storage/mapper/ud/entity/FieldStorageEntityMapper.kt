/*
 * Copies the identifier and value of one FieldStorage into a FieldEntity. AutoFillEntityMapper
 * hands it an auto-fill's fields, and FieldStorageMapper does the reverse copy.
 */
package ru.welreza.storage.mapper.ud.entity

import javax.inject.Singleton

import ru.welreza.Mapper
import ru.welreza.entities.ud.FieldEntity
import ru.welreza.storage.entity.ud.FieldStorage

@Singleton
class FieldStorageEntityMapper : Mapper<FieldStorage, FieldEntity>() {
    override fun map(from: FieldStorage): FieldEntity {
        return FieldEntity(
            identifier = from.identifier,
            value = from.value
        )
    }
}
