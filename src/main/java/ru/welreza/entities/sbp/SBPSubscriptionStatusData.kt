/*
 * Pairs an SBP subscription status with an optional URL, read from the JSON fields "status" and
 * "url".
 */
package ru.welreza.entities.sbp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SBPSubscriptionStatusData(
    @SerializedName("status")
    public val status: SBPSubscriptionStatus,
    @SerializedName("url")
    val url: String?,
) : Serializable
