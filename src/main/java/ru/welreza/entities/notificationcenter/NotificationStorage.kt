/*
 * A Room table row that mirrors Notification and is keyed by id, so one row exists per id, with
 * Converters handling the nullable type column.
 */
package ru.welreza.entities.notificationcenter

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import java.util.Date

@Entity
@TypeConverters(Converters::class)
data class NotificationStorage(
    @PrimaryKey
    val id: Int,
    val text: String,
    val type: NotificationType?,
    val time: Date,
    val deeplink: String?,
    val url: String?,
) {
    companion object
}
