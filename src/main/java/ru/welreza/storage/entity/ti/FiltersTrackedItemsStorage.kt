/*
 * Room entity linking a tracked barcode to a filters string, one row per pair.
 */
package ru.welreza.storage.entity.ti

import androidx.room.Entity
import androidx.room.TypeConverters

/**
 * The composite key lets one barcode sit under several filters but rejects a repeated barcode and
 * filters pair.
 */
@Entity(
    tableName = FiltersTrackedItemsStorage.TABLE_NAME,
    primaryKeys = ["barcode", "filters"]
)
@TypeConverters
data class FiltersTrackedItemsStorage(
        val filters: String,
        val barcode: String
) {
    companion object {
        const val TABLE_NAME = "filters_tracked_items"
    }
}
