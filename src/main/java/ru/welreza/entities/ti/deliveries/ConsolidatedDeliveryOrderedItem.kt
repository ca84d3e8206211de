/*
 * Describes an ordered item of a consolidated delivery by barcode, optional title and order id, as
 * a Serializable Room entity.
 */
package ru.welreza.entities.ti.deliveries

import androidx.room.Entity
import androidx.room.TypeConverters
import java.io.Serializable

@Entity
@TypeConverters
data class ConsolidatedDeliveryOrderedItem(
    val barcode: String,
    val title: String?,
    val omsOrderId: String,
) : Serializable
