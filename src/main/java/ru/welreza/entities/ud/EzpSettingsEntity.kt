/*
 * Carries settings decoded through Gson: identifier and state strings that default to empty, user
 * addresses, an Int address limit and agreement text.
 */
package ru.welreza.entities.ud

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EzpSettingsEntity(
    @SerializedName("esiaHid")
    val esiaHid: String = "",
    @SerializedName("state")
    val state: String = "",
    @SerializedName("addresses")
    val addresses : List<UserAddress>,
    @SerializedName("addressLimit")
    val addressLimit : Int,
    @SerializedName("userAgreement")
    val userAgreement : String
) : Serializable
