/*
 * Gson reads an order's id, status, client system order number and nullable pickup interval; it is
 * Serializable, so OmsTimeSlot must be too.
 */
package ru.welreza.entities.courier

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OmsOrder(
    @SerializedName("id")
    val id: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("clientSystemOrderNumber")
    val clientSystemOrderNumber: String,

    @SerializedName("pickupInterval")
    val pickupInterval: OmsTimeSlot?
) : Serializable
