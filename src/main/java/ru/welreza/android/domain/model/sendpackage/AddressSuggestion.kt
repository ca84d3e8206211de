/*
 * Represents one suggestion, either a plain address with an optional postal index or a recipient
 * found by phone; formatAddress turns either kind into a single display line.
 */
package ru.welreza.android.domain.model.sendpackage

import java.io.Serializable
import ru.welreza.entities.sendpackage.AddressType

data class AddressSuggestion(
    val address: String?,
    val addressGuid: String?,
    var index: Int?,
    val full: Boolean,
    val addressParts: List<AddressPart>?,
    val countryId: Int?,
    val addressEng: String?,
    val recipientByPhoneSuggestion: RecipientByPhoneSuggestion?,
    val addressType: AddressType
) : Serializable {
    /**
     * Builds a phone-based suggestion: every address field is null, full is true and addressType
     * is UNKNOWN, so formatAddress takes the recipient branch.
     */
    constructor(recipientByPhoneSuggestion: RecipientByPhoneSuggestion) :
            this(
                address = null,
                addressGuid = null,
                index = null,
                full = true,
                addressParts = null,
                countryId = null,
                addressEng = null,
                recipientByPhoneSuggestion = recipientByPhoneSuggestion,
                addressType = AddressType.UNKNOWN
            )

    /**
     * With a recipient present, joins its phone, name, index and address in that order, separated
     * by commas.
     */
    fun formatAddress() = if (recipientByPhoneSuggestion != null) {
        "${recipientByPhoneSuggestion.phone}, ${recipientByPhoneSuggestion.name}, " +
            "${recipientByPhoneSuggestion.index}, ${recipientByPhoneSuggestion.address}"
    } else {
        // Leaves out whichever of index and address is null; index 101000 with address "Moscow"
        // gives "101000, Moscow", and with both null the text is "null".
        if (index == null) "$address" else if (address == null) "$index" else "$index, $address"
    }
}
