/*
 * Holds one user address and its validation status, with each property mapped by Gson to the JSON
 * key of the same name.
 */
package ru.welreza.entities.ud

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ru.welreza.entities.sendpackage.ValidationStatus

/**
 * Only addressHid is declared non-null; Java serialization of an instance also needs any set
 * ValidationStatus to be serializable.
 */
data class UserAddress(
    @SerializedName("addressGuid")
    val addressGuid: String?,
    @SerializedName("normalizedAddressNoIndex")
    val normalizedAddressNoIndex: String?,
    @SerializedName("index")
    val index: String?,
    @SerializedName("addressHid")
    val addressHid: String,
    @SerializedName("displayAddress")
    val displayAddress: String?,
    @SerializedName("validationStatus")
    val validationStatus: ValidationStatus?
) : Serializable
