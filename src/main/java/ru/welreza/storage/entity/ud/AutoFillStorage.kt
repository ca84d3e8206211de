/*
 * Room entity keeping a nullable list of identifier and value pairs in a single row.
 */
package ru.welreza.storage.entity.ud

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Entity(tableName = AutoFillStorage.TABLE_NAME)
@TypeConverters
data class AutoFillStorage(
        val fields: List<FieldStorage>?
) {
    /**
     * Declared outside the constructor, so equals compares only fields; it stays 0 unless set.
     */
    @PrimaryKey
    var id: Int = 0

    companion object {
        const val TABLE_NAME = "auto_fill_entities"
    }
}
