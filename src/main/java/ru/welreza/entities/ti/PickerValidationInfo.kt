/*
 * Gson-read validForPicker flag with a price that is null when absent.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class PickerValidationInfo(
    @SerializedName("price")
    val price: BigDecimal?,
    @SerializedName("validForPicker")
    val validForPicker: Boolean
)
