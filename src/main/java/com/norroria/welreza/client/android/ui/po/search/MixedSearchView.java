/*
 * Contract the mixed search presenter drives. Besides the base search view calls, it shows a
 * chosen address, receives a single found post office and exposes the current query for reruns.
 * Each nested event wraps one found suggestion in a public final field.
 */
package com.norroria.welreza.client.android.ui.po.search;

import com.norroria.welreza.client.android.ui.po.search.viewmodel.MixedSuggestionViewModel;
import com.norroria.welreza.client.android.ui.shared.search.BaseSearchView;
import com.norroria.welreza.client.android.ui.shared.search.viewmodel.AddressSuggestionViewModel;
import com.norroria.welreza.client.android.ui.shared.search.viewmodel.PostOfficeSuggestionViewModel;

public interface MixedSearchView extends BaseSearchView<MixedSuggestionViewModel> {
    void showAddressSuggestion(AddressSuggestionViewModel viewModel);
    void onPostOfficeSuggestionFound(PostOfficeSuggestionViewModel postOffice);
    String getQuery();

    /**
     * The constructor is package-private, so only code in this package can create the event.
     */
    final class PostOfficeFoundEvent {
        public final PostOfficeSuggestionViewModel postOfficeSuggestionViewModel;

        PostOfficeFoundEvent(PostOfficeSuggestionViewModel postOfficeSuggestionViewModel) {
            this.postOfficeSuggestionViewModel = postOfficeSuggestionViewModel;
        }
    }

    final class AddressFoundEvent {
        public final AddressSuggestionViewModel addressSuggestionViewModel;

        AddressFoundEvent(AddressSuggestionViewModel addressSuggestionViewModel) {
            this.addressSuggestionViewModel = addressSuggestionViewModel;
        }
    }
}
