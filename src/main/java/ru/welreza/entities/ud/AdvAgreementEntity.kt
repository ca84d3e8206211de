/*
 * Holds an agreement status from JSON; property time comes from key activationTime and may be
 * null.
 */
package ru.welreza.entities.ud

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AdvAgreementEntity(
    @SerializedName(value = "status") val status: String,
    @SerializedName(value = "activationTime") val time: String?,
    @SerializedName(value = "canBeChanged") val canBeChanged: Boolean
) : Serializable
