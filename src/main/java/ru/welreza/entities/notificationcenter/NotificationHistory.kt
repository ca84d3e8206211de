/*
 * A notification list paired with a newFrom date, mapped by Gson and Java-serializable.
 */
package ru.welreza.entities.notificationcenter

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

data class NotificationHistory(
    @SerializedName("notifications")
    val notifications: List<Notification>,
    @SerializedName("newFrom")
    val newFrom: Date
) : Serializable
