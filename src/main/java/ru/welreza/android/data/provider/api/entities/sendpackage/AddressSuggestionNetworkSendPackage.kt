/*
 * Describes one address suggestion within a suggest reply. Only full and addressType are declared
 * non-null. Gson does not check Kotlin nullability, so a non-null property can still end up null
 * if the JSON omits it, and a missing full becomes false.
 */
package ru.welreza.android.data.provider.api.entities.sendpackage

import com.google.gson.annotations.SerializedName

import ru.welreza.entities.sendpackage.AddressType

data class AddressSuggestionNetworkSendPackage(
    @SerializedName("address")
    val address: String?,
    @SerializedName("addressGuid")
    val addressGuid: String?,
    @SerializedName("index")
    val index: Int?,
    @SerializedName("full")
    val full: Boolean,
    @SerializedName("missingParts")
    val missingParts: List<String>?,
    @SerializedName("countryId")
    val countryId: Int?,
    @SerializedName("addressEng")
    val addressEng: String?,
    @SerializedName("addressType")
    val addressType: AddressType
)
