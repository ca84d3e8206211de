/*
 * Models the reply to an address suggest request. It holds the input address string, the list of
 * suggestions, a flag telling whether the input counts as an address, and an optional human
 * recipient match.
 */
package ru.welreza.android.data.provider.api.entities.sendpackage

import com.google.gson.annotations.SerializedName

import ru.welreza.entities.sendpackage.RecipientByPhoneSuggestionNetwork

data class AddressSuggestNetwork(
    @SerializedName("inputAddress")
    val inputAddress: String,
    @SerializedName("outputAddressSuggestions")
    val outputAddressSuggestions: List<AddressSuggestionNetworkSendPackage>,
    @SerializedName("inputAsAddress")
    val inputAsAddress: Boolean,
    @SerializedName("human")
    val human: RecipientByPhoneSuggestionNetwork?
)
