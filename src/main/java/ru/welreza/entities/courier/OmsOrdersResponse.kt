/*
 * Wraps the list of OmsOrder read from the JSON "orders" key.
 */
package ru.welreza.entities.courier

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OmsOrdersResponse(
    @SerializedName("orders")
    val orders: List<OmsOrder>
) : Serializable
