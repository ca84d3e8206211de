/*
 * A service selected within a booking, given by id and display name; itemsCount may be null.
 */
package ru.welreza.entities.po.booking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OpsBookingServiceParametersEntity(
        @SerializedName("serviceId")
        val serviceId: Int,
        @SerializedName("displayName")
        val displayName: String,
        @SerializedName("itemsCount")
        val itemsCount: Int?
) : Serializable
