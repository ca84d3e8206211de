/*
 * Carries one optional flag, isWithoutOpening, which is null when JSON gives no value.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Delivery(
    @SerializedName("isWithoutOpening") val isWithoutOpening: Boolean?
) : Serializable
