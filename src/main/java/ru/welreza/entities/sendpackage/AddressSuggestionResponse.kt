/*
 * Carries the address text sent for suggestions, the suggested addresses, whether the input itself
 * counts as an address, and an optional recipient.
 */
package ru.welreza.entities.sendpackage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddressSuggestionResponse(
    @SerializedName("inputAddress")
    val inputAddress: String,
    @SerializedName("outputAddressSuggestions")
    val outputAddressSuggestions: List<SuggestedAddress>,
    @SerializedName("inputAsAddress")
    val inputAsAddress: Boolean,
    @SerializedName("human")
    val human: Recipient?,
) : Serializable
