/*
 * Room entity caching delivery state for one barcode and user locally; both status strings and the
 * arrival timestamp are nullable and may be absent.
 */
package ru.welreza.storage.entity.ti

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id defaults to 0 without autoGenerate, so callers must supply distinct ids or rows share the
 * same key.
 */
@Entity(tableName = TrackedItemDetailLocalTemporaryStorage.TABLE_NAME)
data class TrackedItemDetailLocalTemporaryStorage(
        @PrimaryKey
        val id: Long = 0,
        val barcode: String,
        val userId: Long,
        val deliveryStatus: String?,
        val partnerDeliveryStatus: String?,
        val roverDeliveryArrivedTimestamp: Long?
) {
    companion object {
        const val TABLE_NAME = "tracked_item_detail_local_temporary"
    }
}
