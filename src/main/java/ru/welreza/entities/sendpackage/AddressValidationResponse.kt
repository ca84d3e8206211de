/*
 * Describes the result of validating an address, read from JSON fields of the same names:
 * statuses, index variants, output forms, missing parts, parsed elements and address type. Two
 * computed properties build text from these fields on each read: a full address that leads with
 * the index, and the name of the settlement taken from the parsed elements.
 */
package ru.welreza.entities.sendpackage

import com.google.gson.annotations.SerializedName

data class AddressValidationResponse(
    @SerializedName("inputAddress")
    val inputAddress: String,
    @SerializedName("validationStatus")
    val validationStatus: ValidationStatus?,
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
    val flatStatus: FlatStatus?,
    @SerializedName("missingParts")
    val missingParts: List<AddressPart>?,
    @SerializedName("elements")
    val elements: List<AddressElement>?,
    @SerializedName("addressType")
    val addressType: AddressType?,
    @SerializedName("displayAddress")
    val displayAddress: String?,
) {
    val fullAddress: String
        get() {
            // Prefers displayAddress and uses inputAddress only when it is null; listOfNotNull
            // drops a null inputIndex. For example, index "123456" with display "Moscow, Lenina 1"
            // gives "123456, Moscow, Lenina 1", and a null index gives just the address.
            return if (displayAddress != null)
                listOfNotNull(inputIndex, displayAddress).joinToString(", ")
            else listOfNotNull(inputIndex, inputAddress).joinToString(", ")
        }

    val placeName: String?
        get() {
            // Uses the first element of kind PLACE and puts its short type name before its value;
            // returns null when elements is null or has no PLACE element.
            return elements?.firstOrNull { it.type == AddressPart.PLACE }?.let { "${it.shortTypeName} ${it.value}" }
        }
}
