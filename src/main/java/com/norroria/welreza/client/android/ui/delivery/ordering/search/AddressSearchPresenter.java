/*
 * Runs address suggestion lookups for the search screen and feeds the results back to the attached
 * view. onSearch marks the view loading and starts GetAddressSuggestions with the query the view
 * reports. Results are mapped to view models and pushed with setAddressSuggestions, and onFinished
 * returns the view to content. On each attach it redisplays held suggestions and restarts the
 * lookup if the view was loading. A new lookup unsubscribes the previous one first.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering.search;

import android.support.annotation.NonNull;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl;
import com.norroria.welreza.client.android.base.view.LifeCycleContext;
import com.norroria.welreza.client.android.di.scope.PerActivity;
import com.norroria.welreza.client.android.ui.shared.search.viewmodel.AddressSuggestionViewModelMapper;
import com.norroria.welreza.client.android.ui.shared.search.viewmodel.AddressSuggestionViewModels;

import java.util.List;

import javax.inject.Inject;

import ru.welreza.android.domain.model.search.AddressSuggestion;
import ru.welreza.android.domain.usecase.base.EmptySubscription;
import ru.welreza.android.domain.usecase.base.Subscription;
import ru.welreza.android.domain.usecase.search.GetAddressSuggestions;

@PerActivity
public class AddressSearchPresenter extends BasePresenterImpl<AddressSearchView> {

    @NonNull
    private final GetAddressSuggestions mGetAddressSuggestions;

    @NonNull
    private final AddressSuggestionViewModelMapper mAddressSuggestionViewModelMapper;

    /**
     * Starts as an empty subscription so the first findAddress can unsubscribe without a null
     * check.
     */
    @NonNull
    private Subscription mGetAddressSuggestionsSubscription = new EmptySubscription();

    /**
     * Shared by every lookup. Each callback checks for an attached view, since results can arrive
     * after the view has detached.
     */
    private final GetAddressSuggestions.Callback mGetAddressSuggestionsCallback = new GetAddressSuggestions.Callback() {
        @Override
        public void onResult(@NonNull final List<AddressSuggestion> result) {
            if (getView() != null) {
                getView().setAddressSuggestions(mAddressSuggestionViewModelMapper.map(result));
            }
        }

        // Errors leave the current list shown; only onFinished clears the loading state.
        @Override
        public void onError() {
        }

        @Override
        public void onConnectionError() {
        }

        // showContent clears loading and swaps the progress bar for the clear button, or hides
        // both when the input is empty.
        @Override
        public void onFinished() {
            if (getView() != null) {
                getView().showContent();
            }
        }
    };

    @Inject
    public AddressSearchPresenter(@NonNull final GetAddressSuggestions getAddressSuggestions,
                                  @NonNull final AddressSuggestionViewModelMapper addressSuggestionViewModelMapper) {
        mGetAddressSuggestions = getAddressSuggestions;
        mAddressSuggestionViewModelMapper = addressSuggestionViewModelMapper;
    }

    @Override
    public void onAttachView(final AddressSearchView view, @LifeCycleContext final int lifeCycleContext) {
        super.onAttachView(view, lifeCycleContext);

        // Suggestions the view still holds are pushed to its list again, since a rebuilt view
        // starts with only the previous addresses.
        final AddressSuggestionViewModels addressSuggestions = view.getAddressSuggestions();
        if (addressSuggestions != null) {
            view.setAddressSuggestions(addressSuggestions);
        }

        // A search interrupted by recreation is started again with the saved query, and the
        // loading state is shown again.
        if (view.isLoading()) {
            view.showLoading();
            findAddress(view.getAddressToSearch());
        } else {
            view.showContent();
        }
    }

    public void onSearch() {
        if (getView() != null) {
            getView().showLoading();
            // The query is read now, so it is the text last recorded by the fragment's
            // TextListener.
            findAddress(getView().getAddressToSearch());
        }
    }

    private void findAddress(@NonNull final String addressToSearch) {
        // Cancels any running lookup before starting the next, so only the latest query's callback
        // is meant to reach the view.
        mGetAddressSuggestionsSubscription.unsubscribe();
        mGetAddressSuggestionsSubscription = mGetAddressSuggestions
                .args(addressToSearch)
                .execute(mGetAddressSuggestionsCallback);
    }
}
