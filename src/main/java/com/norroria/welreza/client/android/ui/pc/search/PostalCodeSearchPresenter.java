/*
 * Presenter for the postal code search. search runs an address search once the trimmed query has
 * at least three characters, and hands the mapped results to the view. lookupPostalCode asks
 * FindPostalCodeForAddress for the code of a chosen suggestion, shows a loading dialog meanwhile,
 * and reports the first code with the suggestion's title through postTextUpdate. Each of the two
 * request kinds keeps its own subscription, and the previous one is unsubscribed before it is
 * replaced. The presenter is registered on the EventBus from attachView until onDestroy, and a
 * PostalCodeEvent clears the search text.
 */
package com.norroria.welreza.client.android.ui.pc.search;

import android.text.TextUtils;

import com.norroria.welreza.client.android.ui.pc.PostalCodeEvents;
import com.norroria.welreza.client.android.ui.shared.search.BaseSearchPresenter;
import com.norroria.welreza.client.android.ui.shared.search.SearchView;
import com.norroria.welreza.client.android.ui.shared.search.model.SearchViewModel;
import com.norroria.welreza.client.android.ui.shared.search.model.SearchViewModelList;
import com.norroria.welreza.client.android.ui.shared.search.model.SuggestionMapper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ru.welreza.android.domain.model.address.PostalCodeAddress;
import ru.welreza.android.domain.model.po.PostalCodeResult;
import ru.welreza.android.domain.usecase.base.EmptySubscription;
import ru.welreza.android.domain.usecase.base.Subscription2;
import ru.welreza.android.domain.usecase.pc.FindPostalCodeForAddress;
import ru.welreza.android.domain.usecase.search.AddressSearchUseCase;
import ru.welreza.android.util.CollectionUtils;

public class PostalCodeSearchPresenter extends BaseSearchPresenter<SearchViewModel, PostalCodeSearchView> {

    /**
     * Both subscriptions start as EmptySubscription, so the first request can call unsubscribe
     * without checking for null.
     */
    private Subscription2 addressLookupSubscription = new EmptySubscription();
    private Subscription2 searchSubscription = new EmptySubscription();

    private final EventBus eventBus;
    private final AddressSearchUseCase addressSearchUseCase;
    private final FindPostalCodeForAddress findPostalCodeUseCase;
    private final SuggestionMapper suggestionMapper;

    public PostalCodeSearchPresenter(EventBus eventBus,
                                     AddressSearchUseCase addressSearchUseCase,
                                     FindPostalCodeForAddress findPostalCodeUseCase,
                                     SuggestionMapper suggestionMapper) {
        this.eventBus = eventBus;
        this.addressSearchUseCase = addressSearchUseCase;
        this.findPostalCodeUseCase = findPostalCodeUseCase;
        this.suggestionMapper = suggestionMapper;
    }

    @Override
    public void attachView(PostalCodeSearchView view) {
        super.attachView(view);
        eventBus.register(this);
    }

    @Override
    public void search(final String searchString) {
        a(view -> {
            // The length is counted after trimming whitespace, so "  ab " counts as 2. That query
            // shows an empty result list and sends no request.
            if (TextUtils.getTrimmedLength(searchString) < 3) {
                view.showResults();
                view.showSuggestions(new SearchViewModelList());
            } else {
                view.showSearchProgress();

                // The previous search is unsubscribed before the new one is stored, so only the
                // newest subscription is kept.
                searchSubscription.unsubscribe();
                searchSubscription = addressSearchUseCase.
                        execute(AddressSearchUseCase.params(searchString, 1))
                        .subscribe(searchCallback);
            }
        });
    }

    /**
     * A single callback instance serves every search, so results do not carry the query that
     * produced them.
     */
    private final AddressSearchUseCase.AddressSearchCallback searchCallback = new AddressSearchUseCase.AddressSearchCallback() {
        @Override
        public void onSuccess(final List<PostalCodeAddress> result) {
            a(view -> {
                // An empty result switches the view to its no-results state, yet the mapped list
                // is still passed on, which replaces any earlier suggestions.
                if (CollectionUtils.isEmpty(result)) {
                    view.showNoResults();
                } else {
                    view.showResults();
                }

                view.showSuggestions(suggestionMapper.map(result));
            });
        }

        @Override
        public void onError() {
            // Each failure kind maps to its own view method, and the suggestion list is left as it
            // was.
            a(SearchView::showYandexError);
        }

        @Override
        public void onNoConnection() {
            a(SearchView::showNoConnection);
        }

        @Override
        public void onServerError() {
            a(SearchView::showServerError);
        }
    };

    public void lookupPostalCode(final String searchString, final SearchViewModel suggestion) {
        a(view -> {
            view.showLoadingDialog();

            addressLookupSubscription.unsubscribe();
            addressLookupSubscription = findPostalCodeUseCase.execute(FindPostalCodeForAddress.AddressQuery.of(
                    searchString, suggestion.getAddress(), suggestion.getDetails(), null)
            ).subscribe(new FindPostalCodeForAddress.Callback2() {
                @Override
                public void onSuccess(PostalCodeResult result) {
                    // A null result posts nothing. Only the first postal code of the result is
                    // used.
                    if (result != null) {
                        a(view -> view.postTextUpdate(result.getPostalCodes().get(0), suggestion.getTitle()));
                    }
                }

                @Override
                public void onError2() {
                    a(SearchView::showYandexError);
                }

                @Override
                public void onComplete() {
                    // The loading dialog is hidden only in onComplete, not in onSuccess or
                    // onError2.
                    a(PostalCodeSearchView::hideLoadingDialog);
                }
            });
        });
    }

    @Override
    public void onDestroy() {
        // Unregistering here matches the register call in attachView, so events stop reaching this
        // presenter once it is destroyed.
        eventBus.unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(PostalCodeEvents.PostalCodeEvent event) {
        // Every PostalCodeEvent sets the search text to null, whatever the event contains.
        a(view -> view.setSearchText(null, true));
    }
}
