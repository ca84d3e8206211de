/*
 * Serializable Gson model pairing an organisation's address string with its EzpRecipientEntity
 * recipient.
 */
package ru.welreza.entities.ezp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EzpOrganisationEntity(
    @SerializedName("address")
    val address: String,
    @SerializedName("recipient")
    val recipient: EzpRecipientEntity
): Serializable
