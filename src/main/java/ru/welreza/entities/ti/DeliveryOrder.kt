/*
 * Wraps an optional TariffOrder under the JSON key "payment", null when that key is absent.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName

class DeliveryOrder(
    @SerializedName("payment") val payment: TariffOrder?
)
