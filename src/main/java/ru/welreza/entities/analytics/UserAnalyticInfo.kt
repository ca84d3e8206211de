/*
 * Serializable holder for the token parsed from JSON key yandex.
 */
package ru.welreza.entities.analytics

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserAnalyticInfo(
    @SerializedName("yandex")
    val userAppMetricaToken: String
) : Serializable
