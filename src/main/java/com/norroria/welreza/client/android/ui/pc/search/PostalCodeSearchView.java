/*
 * Declares what the postal code search screen adds to the base search view over address suggestion
 * view models: showing a found postal code with its address, a processing indicator and an error.
 */
package com.norroria.welreza.client.android.ui.pc.search;

import android.support.annotation.NonNull;

import com.norroria.welreza.client.android.ui.shared.search.BaseSearchView;
import com.norroria.welreza.client.android.ui.shared.search.viewmodel.AddressSuggestionViewModel;

public interface PostalCodeSearchView extends BaseSearchView<AddressSuggestionViewModel> {

    void setFoundPostalCode(@NonNull String postalCode, @NonNull String address);

    void showProcessing();

    void hideProcessing();

    @Override
    void showError();

    /**
     * Immutable pair of a found postal code and its address; both fields are final and marked
     * non-null.
     */
    final class PostalCodeFoundEvent {
        @NonNull
        public final String postalCode;
        @NonNull
        public final String address;

        public PostalCodeFoundEvent(@NonNull String postalCode, @NonNull String address) {
            this.postalCode = postalCode;
            this.address = address;
        }
    }
}
