/*
 * Room entity recording one filter id selected by a user, keyed by a separate numeric id.
 */
package ru.welreza.storage.entity.ti

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Entity(
        tableName = TrackedItemsFiltersStorage.TABLE_NAME
)
@TypeConverters
data class TrackedItemsFiltersStorage(
        val filterId: String,
        val userId: Long
) {
    /**
     * Declared in the body, so equals and hashCode ignore it; without autoGenerate it stays 0
     * unless assigned.
     */
    @PrimaryKey
    var id: Long = 0
    companion object {
        const val TABLE_NAME = "tracked_item_filters"
    }
}
