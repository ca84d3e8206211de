/*
 * Holds one address suggestion from JSON, or a recipient found by phone, and turns it into one
 * line of text. getFullAddress picks the first source present: the phone recipient, then
 * displayAddress, then address.
 */
package ru.welreza.entities.sendpackage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SuggestedAddress(
    @SerializedName("address")
    val address: String?,
    @SerializedName("addressGuid")
    val addressGuid: String?,
    @SerializedName("index")
    var index: Int?,
    @SerializedName("full")
    val full: Boolean,
    @SerializedName("missingParts")
    private val missingParts: List<AddressPart>?,
    @SerializedName("countryId")
    val countryId: Int?,
    @SerializedName("addressEng")
    val addressEng: String?,
    @SerializedName("addressType")
    private val addressType: AddressType?,
    @SerializedName("displayAddress")
    val displayAddress: String?,
    // Если suggestion был получен по номеру телефона нам возвращается объект
    val recipientByPhoneSuggestion: Recipient?
) : Serializable {

    /**
     * Makes a suggestion that carries only the phone recipient: full is true and every address
     * field is null.
     */
    @Deprecated("Не используем в module :shipping")
    constructor(
        recipientByPhoneSuggestion: Recipient
    ) : this(
        address = null,
        addressGuid = null,
        index = null,
        full = true,
        missingParts = null,
        countryId = null,
        addressEng = null,
        addressType = null,
        displayAddress = null,
        recipientByPhoneSuggestion = recipientByPhoneSuggestion
    )

    /**
     * Parts are joined with the default separator ", ", and a null part is dropped without leaving
     * an empty slot.
     */
    fun getFullAddress(): String {
        // Null recipient fields are skipped.
        recipientByPhoneSuggestion?.let { recipient ->
            return listOfNotNull(recipient.phone, recipient.name, recipient.index, recipient.address).joinToString()
        }
        // For example, index 101000 with displayAddress "Moscow" gives "101000, Moscow"; with a
        // null index it gives just "Moscow".
        displayAddress?.let { postAddress ->
            return listOfNotNull(this.index, postAddress).joinToString()
        }
        // If index and address are both null, the result is an empty string.
        return listOfNotNull(this.index, this.address).joinToString()
    }
}
