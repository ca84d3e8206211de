/*
 * Holds one element of a validated address: a required value and type, plus optional full and
 * short type names.
 */
package ru.welreza.android.data.provider.api.entities.sendpackage

import com.google.gson.annotations.SerializedName

data class AddressElementNetwork(
    @SerializedName("value")
    val value: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("typeName")
    val typeName: String?,
    @SerializedName("shortTypeName")
    val shortTypeName: String?
)
