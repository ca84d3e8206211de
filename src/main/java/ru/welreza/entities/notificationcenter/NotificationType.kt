/*
 * Notification categories, where each SerializedName gives the lowercase string that Gson by
 * default reads and writes instead of the constant's name.
 */
package ru.welreza.entities.notificationcenter

import com.google.gson.annotations.SerializedName

enum class NotificationType {
    @SerializedName("tracking")
    TRACKING,

    @SerializedName("receipt")
    RECEIPT,

    @SerializedName("postomat")
    POSTOMAT,

    @SerializedName("code")
    CODE,

    @SerializedName("ezp")
    EZP,

    @SerializedName("offer")
    OFFER,
}
