/*
 * Gson model of the widget user: an id, a client type from RalveNoUserType, and two flags read
 * straight from JSON booleans.
 */
package ru.welreza.entities.ralveno

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RalveNoUser(
        @SerializedName("userId")
        val userId: String,
        @SerializedName("clientType")
        val clientType: RalveNoUserType,
        @SerializedName("dboUser")
        val dboUser: Boolean,
        @SerializedName("consentExist")
        val consentExist: Boolean
) : Serializable
