/*
 * PRF algorithms read from JSON; each constant is matched by its exact @SerializedName string.
 */
package ru.welreza.entities.deviceregistration.dskpp

import com.google.gson.annotations.SerializedName

enum class PrfAlgorithm {
    @SerializedName("DSKPP_PRF_AES")
    DSKPP_PRF_AES,
    @SerializedName("DSKPP_PRF_HMAC_SHA256")
    DSKPP_PRF_HMAC_SHA256
}
