/*
 * Serializable Gson model of a canceled delivery: its delivery type plus optional title,
 * description and ops phone read from JSON.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CanceledDeliveryEntity(

    @SerializedName("deliveryType")
    val deliveryType: InvoiceType,

    @SerializedName("title")
    val title: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("opsPhone")
    val opsPhone: String?

) : Serializable
