/*
 * Gson fills an order id and a success flag from JSON.
 */
package ru.welreza.entities.courier

import com.google.gson.annotations.SerializedName

data class CourierOrder(
    @SerializedName("id")
    val id: String,

    @SerializedName("success")
    val success: Boolean
)
