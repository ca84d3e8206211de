/*
 * A notification record mapped by Gson to JSON, with a nullable type, optional deeplink and url,
 * and Serializable for Java serialization.
 */
package ru.welreza.entities.notificationcenter

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

data class Notification(
    @SerializedName("id")
    val id: Int,
    @SerializedName("text")
    val text: String,
    @SerializedName("type")
    val type: NotificationType?,
    @SerializedName("time")
    val time: Date,
    @SerializedName("deeplink")
    val deeplink: String?,
    @SerializedName("url")
    val url: String?,
) : Serializable
