/*
 * Carries one user address read by Gson from JSON, and implements Serializable.
 */
package ru.welreza.entities.ud

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * addressNoIndex is read from the key normalizedAddressNoIndex; only addressHid and
 * validationStatus are declared non-null.
 */
data class UserAddressEntity(
    @SerializedName("addressGuid")
    val addressGuid: String?,
    @SerializedName("normalizedAddressNoIndex")
    val addressNoIndex: String?,
    @SerializedName("index")
    val index: String?,
    @SerializedName("addressHid")
    val addressHid: String,
    @SerializedName("validationStatus")
    val validationStatus: String
) : Serializable
