/*
 * Models the reply to an address validation request, which
 * SendPackageMobileApi.suggestAddressByIndex parses from JSON. It carries the validation status as
 * a raw string, the validForEzp flag, input, default and output indexes, the output address with
 * and without index, a flat status, missing parts, the address elements and the address type.
 */
package ru.welreza.android.data.provider.api.entities.sendpackage

import com.google.gson.annotations.SerializedName

import ru.welreza.entities.sendpackage.AddressType

/**
 * The index fields are strings here, while the request takes the index as Int?, so callers that
 * compare the two must convert one of them.
 */
data class AddressValidateResponse(
    @SerializedName("inputAddress")
    val inputAddress: String,
    @SerializedName("validationStatus")
    val validationStatus: String,
    @SerializedName("validForEzp")
    val validForEzp: Boolean,
    @SerializedName("inputIndex")
    val inputIndex: String?,
    @SerializedName("defaultIndex")
    val defaultIndex: String?,
    @SerializedName("outputAddress")
    val outputAddress: String?,
    @SerializedName("outputAddressNoIndex")
    val outputAddressNoIndex: String?,
    @SerializedName("outputAddressNoIndexEng")
    val outputAddressNoIndexEng: String?,
    @SerializedName("outputIndex")
    val outputIndex: String?,
    @SerializedName("flatStatus")
    val flatStatus: String?,
    @SerializedName("missingParts")
    val missingParts: List<String>?,
    @SerializedName("elements")
    val elements: List<AddressElementNetwork>?,
    @SerializedName("addressType")
    val addressType: AddressType
)
