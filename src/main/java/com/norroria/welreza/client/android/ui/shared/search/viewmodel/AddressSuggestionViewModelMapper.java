/*
 * Converts domain address suggestions into view models, keeping only the full address from each,
 * and wraps mapped lists in the parcelable list type.
 */
package com.norroria.welreza.client.android.ui.shared.search.viewmodel;

import com.norroria.welreza.client.android.di.scope.PerActivity;

import java.util.Collection;

import ru.welreza.android.domain.model.Mapper;
import ru.welreza.entities.sendpackage.SuggestedAddress;

@PerActivity
public final class AddressSuggestionViewModelMapper extends Mapper<SuggestedAddress, AddressSuggestionViewModel> {

    @Override
    public AddressSuggestionViewModel map(SuggestedAddress model) {
        final AddressSuggestionViewModel viewModel = new AddressSuggestionViewModel();
        viewModel.address = model.getFullAddress();

    return viewModel;

}

    @Override
    public AddressSuggestionViewModels mapList(Collection<SuggestedAddress> list) {
        return new AddressSuggestionViewModels(super.mapList(list));
    }

}
