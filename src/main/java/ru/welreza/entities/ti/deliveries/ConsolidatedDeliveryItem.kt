/*
 * Describes one item in a consolidated delivery, tied to an owner barcode and an end-of-storage
 * date. Room stores it, and it can be passed as Serializable.
 */
package ru.welreza.entities.ti.deliveries

import androidx.room.Entity
import androidx.room.TypeConverters
import java.io.Serializable
import org.joda.time.LocalDate

@Entity
@TypeConverters
data class ConsolidatedDeliveryItem(
    val ownerBarcode: String,
    val barcode: String,
    val title: String?,
    val weight: Int,
    val endStorageDate: LocalDate,
) : Serializable
