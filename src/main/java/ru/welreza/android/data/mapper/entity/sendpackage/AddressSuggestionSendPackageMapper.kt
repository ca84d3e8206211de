/*
 * Maps send-package address suggestions and recipient-by-phone suggestions from their network form
 * to domain models. map converts one suggestion field by field. mapRecipientByPhoneSuggestion
 * handles the optional human entry and fills in defaults for missing fields.
 */
package ru.welreza.android.data.mapper.entity.sendpackage

import javax.inject.Singleton

import ru.welreza.android.data.provider.api.entities.sendpackage.AddressSuggestionNetworkSendPackage
import ru.welreza.android.domain.model.Mapper
import ru.welreza.android.domain.model.sendpackage.AddressPart
import ru.welreza.android.domain.model.sendpackage.AddressSuggestion
import ru.welreza.android.domain.model.sendpackage.RecipientByPhoneSuggestion
import ru.welreza.entities.sendpackage.RecipientByPhoneSuggestionNetwork

@Singleton
class AddressSuggestionSendPackageMapper :
    Mapper<AddressSuggestionNetworkSendPackage, AddressSuggestion>() {

    override fun map(from: AddressSuggestionNetworkSendPackage): AddressSuggestion {
        // A null missingParts becomes an empty list before AddressPart.fromValues is called. The
        // unnamed eighth argument is always null.
        return AddressSuggestion(
            address = from.address,
            addressGuid = from.addressGuid,
            index = from.index,
            full = from.full,
            missingParts = AddressPart.fromValues(from.missingParts ?: listOf()),
            countryId = from.countryId,
            addressEng = from.addressEng,
            null,
            addressType = from.addressType
        )
    }

    fun mapRecipientByPhoneSuggestion(
        network: RecipientByPhoneSuggestionNetwork?
    ): RecipientByPhoneSuggestion? {
        // A null network object yields null. Otherwise a null address or index becomes an empty
        // string, name and posteRestanteAddress are passed through as they are, and the fifth
        // argument is always null.
        return network?.let {
            RecipientByPhoneSuggestion(
                address = it.address ?: "",
                name = it.name,
                index = it.index ?: "",
                posteRestanteAddress = it.posteRestanteAddress,
                null
            )
        }
    }
}
