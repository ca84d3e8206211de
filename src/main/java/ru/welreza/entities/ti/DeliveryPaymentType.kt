/*
 * Two payment types, read from the JSON strings CASH and ONLINE.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName

enum class DeliveryPaymentType {
    @SerializedName("CASH") CASH,
    @SerializedName("ONLINE") ONLINE
}
