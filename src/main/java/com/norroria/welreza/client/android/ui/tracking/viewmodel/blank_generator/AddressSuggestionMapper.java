/*
 * Turns an address-suggestion response into a list of search rows, one row per suggested address
 * and in the response's order. Each row carries the full address as its main text and the
 * suggestion's index as its priority.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator;

import java.util.ArrayList;
import java.util.List;

import ru.welreza.android.domain.model.Mapper;
import ru.welreza.entities.sendpackage.AddressSuggestionResponse;
import ru.welreza.entities.sendpackage.SuggestedAddress;

public class AddressSuggestionMapper extends Mapper<AddressSuggestionResponse, List<SearchViewModel>> {

    @Override
    public List<SearchViewModel> map(AddressSuggestionResponse source) {
        final List<SearchViewModel> result = new ArrayList<>();
        for (SuggestedAddress suggestedAddress : source.getOutputAddressSuggestions()) {
            final SearchViewModel model = new SearchViewModel();
            model.primaryMessage = suggestedAddress.getFullAddress();
            // Only a positive index counts in SearchViewModel's equality and hash;
            // secondaryMessage keeps its empty default.
            model.priority = suggestedAddress.getIndex();
            result.add(model);
        }
        return result;
    }
}
