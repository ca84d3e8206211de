/*
 * Turns domain post-office suggestions into view models, building each one field by field, and
 * collects mapped lists into the parcelable PostOfficeSuggestionViewModels type.
 */
package com.norroria.welreza.client.android.ui.shared.search.viewmodel;

import com.norroria.welreza.client.android.di.scope.PerActivity;
import com.norroria.welreza.client.android.ui.po.viewmodel.CurrentLoadingViewModel;

import java.util.Collection;

import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.po.PostOfficeSuggestion;
import ru.welreza.entities.po.PostOfficeType;

@PerActivity
public final class PostOfficeSuggestionViewModelMapper extends Mapper<PostOfficeSuggestion, PostOfficeSuggestionViewModel> {
    @Override
    public PostOfficeSuggestionViewModel map(PostOfficeSuggestion model) {
        return new PostOfficeSuggestionViewModel.Builder()
                .setPostalCode(model.getPostalCode())
                .setPochtomat(model.getType() == PostOfficeType.POCHTOMAT)
                .setAddress(model.getAddressSource())
                .setLoading(CurrentLoadingViewModel.Companion.fromHourTraffic(model.getCurrentTraffic()))
                .build();
    }

    @Override
    public PostOfficeSuggestionViewModels mapList(Collection<PostOfficeSuggestion> list) {
        // Starts empty because this list type has only a default constructor, then adds every
        // mapped item.
        PostOfficeSuggestionViewModels result = new PostOfficeSuggestionViewModels();
        result.addAll(super.mapList(list));
        return result;
    }
}
