/*
 * Holds one parsed piece of an address: its text value, an optional part kind, and optional full
 * and short type names.
 */
package ru.welreza.entities.sendpackage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddressElement(
    @SerializedName("value")
    val value: String,
    @SerializedName("type")
    val type: AddressPart?,
    @SerializedName("typeName")
    val typeName: String?,
    @SerializedName("shortTypeName")
    val shortTypeName: String?,
) : Serializable
