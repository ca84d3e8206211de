/*
 * Top-level Gson model grouping a request id, the user, the widget services and an authRequest
 * that may be null. Nested user and services types are Serializable, so the whole config can be
 * passed on as one object.
 */
package ru.welreza.entities.ralveno

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RalveNoConfig(
        @SerializedName("requestId")
        val requestId: String,
        @SerializedName("widgetUser")
        val widgetUser: RalveNoUser,
        @SerializedName("widgetServices")
        val widgetServices: RalveNoWidgetServices,
        @SerializedName("authRequest")
        val authRequest: RalveNoAuthRequest?
) : Serializable
