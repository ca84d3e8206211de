/*
 * Converts an address-suggestion network response into the domain AddressSuggestions, copying the
 * input fields directly and delegating the suggestion list and the recipient-by-phone suggestion
 * to AddressSuggestionSendPackageMapper.
 */
package ru.welreza.android.data.mapper.entity.sendpackage

import javax.inject.Singleton

import ru.welreza.android.data.provider.api.entities.sendpackage.AddressSuggestNetwork
import ru.welreza.android.domain.model.Mapper
import ru.welreza.android.domain.model.sendpackage.AddressSuggestions

@Singleton
class AddressSuggestMapper(
    private val suggestionMapper: AddressSuggestionSendPackageMapper
) : Mapper<AddressSuggestNetwork, AddressSuggestions>() {

    override fun map(suggest: AddressSuggestNetwork): AddressSuggestions {
        // humanSuggestion is null when the response has no human entry, because
        // mapRecipientByPhoneSuggestion returns null for null input.
        return AddressSuggestions(
            inputAddress = suggest.inputAddress,
            outputSuggestions = suggestionMapper.mapList(suggest.outputAddressSuggestions),
            inputAsAddress = suggest.inputAsAddress,
            humanSuggestion = suggestionMapper.mapRecipientByPhoneSuggestion(suggest.human)
        )
    }
}
