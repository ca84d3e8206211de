/*
 * Converts an address validation response into the domain AddressValidate and adds the address and
 * index that were sent for validation. The function lives in the companion, so no instance is
 * needed. It first derives the flat status, address elements and missing parts, then copies the
 * remaining fields.
 */
package ru.welreza.android.data.mapper.entity.sendpackage

import ru.welreza.android.data.provider.api.entities.sendpackage.AddressValidateResponse
import ru.welreza.android.domain.model.sendpackage.AddressElement
import ru.welreza.android.domain.model.sendpackage.AddressPart
import ru.welreza.android.domain.model.sendpackage.AddressValidate
import ru.welreza.android.domain.model.sendpackage.FlatStatus
import ru.welreza.android.domain.model.sendpackage.ValidationStatus

class AddressValidateMapper {

    companion object {
        fun mapAddressValidate(
            validate: AddressValidateResponse,
            address: String, index: Int?
        ): AddressValidate {
            var flatStatus: FlatStatus? = null
            // flatStatus and elements are read only when outputAddress is set. In that case both
            // must be non-null, or the !! operator throws a NullPointerException.
            val elements = if (validate.outputAddress != null) {
                // valueOf throws IllegalArgumentException when the string is not the name of a
                // FlatStatus constant.
                flatStatus = FlatStatus.valueOf(validate.flatStatus!!)
                validate.elements!!.map { element ->
                    AddressElement(
                        value = element.value,
                        type = AddressPart.fromValue(element.type),
                        typeName = element.typeName,
                        shortTypeName = element.shortTypeName
                    )
                }
            } else {
                // Without an outputAddress, elements is an empty list and flatStatus stays null.
                listOf()
            }
            // A null missingParts gives an empty list, never null.
            val missingParts = if (validate.missingParts != null) {
                AddressPart.fromValues(validate.missingParts)
            } else {
                listOf()
            }
            // validationStatus also goes through valueOf, so an unknown status string throws here
            // as well.
            return AddressValidate(
                inputAddress = validate.inputAddress,
                validationStatus = ValidationStatus.valueOf(validate.validationStatus),
                validForEzp = validate.validForEzp,
                inputIndex = validate.inputIndex,
                outputIndex = validate.outputIndex,
                defaultIndex = validate.defaultIndex,
                outputAddress = validate.outputAddress,
                outputAddressNoIndex = validate.outputAddressNoIndex,
                outputAddressNoIndexEng = validate.outputAddressNoIndexEng,
                flatStatus = flatStatus,
                missingParts = missingParts,
                elements = elements,
                addressForValidate = address,
                indexForValidate = index,
                addressType = validate.addressType
            )
        }
    }
}
