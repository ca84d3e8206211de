/*
 * Room table row for a postal code, holding an optional name, its address and its creation time.
 */
package ru.welreza.storage.entity.pc

import androidx.room.Entity
import java.util.Date

@Entity(tableName = PostalCodeStorage.TABLE_NAME)
data class PostalCodeStorage constructor(
    val name: String?,
    val address: String,
    val code: String,
    val creationTime: Date
) {
    companion object {
        const val TABLE_NAME = "postal_code"
    }
}
