/*
 * Enum whose constants Gson reads and writes under JSON names identical to the constant names.
 */
package ru.welreza.entities.feedback

import com.google.gson.annotations.SerializedName

enum class RatingType {
    @SerializedName("OPS")
    OPS,
    @SerializedName("COURIER")
    COURIER,
    @SerializedName("POSTMAN")
    POSTMAN,
    @SerializedName("HYPER_PARTNER")
    HYPER_PARTNER
}
