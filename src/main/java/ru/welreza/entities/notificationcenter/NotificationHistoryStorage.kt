/*
 * The stored form of a history, built from NotificationStorage rows, where newFrom and
 * lastReadNotificationCount may be null.
 */
package ru.welreza.entities.notificationcenter

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

data class NotificationHistoryStorage(
    @SerializedName("notifications")
    val notifications: List<NotificationStorage>,
    @SerializedName("newFrom")
    val newFrom: Date?,
    val lastReadNotificationCount: Int?
) : Serializable
