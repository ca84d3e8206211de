/*
 * Gson model for push notification status that binds each JSON key to the property of the same
 * name. pushSubscriptionEvents arrives as a plain string.
 */
package ru.welreza.android.data.provider.api.entities.ns

import com.google.gson.annotations.SerializedName

data class PushStatusNetwork(

    @SerializedName("enabled")
    val enabled: Boolean,

    @SerializedName("provider")
    val provider: String,

    @SerializedName("tokenInvalid")
    val tokenInvalid: Boolean,

    @SerializedName("pushSubscriptionEvents")
    val pushSubscriptionEvents: String
)
