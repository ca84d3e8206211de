/*
 * Carries a delivery deadline notice read from JSON: header and text2 may be null, text1 is
 * declared non-null, and delayType is null when absent.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeadlineDelivery(
    @SerializedName("delayType") val delayType: DelayType?,
    @SerializedName("isClaimIssued") val isClaimIssued: Boolean,
    @SerializedName("isExpired") val isExpired: Boolean,
    @SerializedName("header") val header: String?,
    @SerializedName("text1") val text1: String,
    @SerializedName("text2") val text2: String?
) : Serializable
