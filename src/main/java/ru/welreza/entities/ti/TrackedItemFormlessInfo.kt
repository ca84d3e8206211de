/*
 * Holds nullable value, integer weight and promised cost, read by Gson from same-named JSON keys.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class TrackedItemFormlessInfo(

        @SerializedName("value")
        val value: BigDecimal?,

        @SerializedName("weight")
        val weight: Int?,

        @SerializedName("promisedCost")
        val promisedCost: BigDecimal?
)
