/*
 * Contract the presenter uses to read from and update the search screen, on top of the base
 * lifecycle view.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering.search;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.norroria.welreza.client.android.base.view.LCView;
import com.norroria.welreza.client.android.ui.shared.search.viewmodel.AddressSuggestionViewModels;

public interface AddressSearchView extends LCView {

    /**
     * Null when no suggestions have been received or restored yet.
     */
    @Nullable
    AddressSuggestionViewModels getAddressSuggestions();

    void setAddressSuggestions(@NonNull final AddressSuggestionViewModels addressSuggestions);

    @NonNull
    String getAddressToSearch();

    /**
     * Empty marker event, posted on the UI bus when the user dismisses the search.
     */
    final class OnSearchDismissEvent {
    }
}
