/*
 * Presenter for a combined search that turns one text query into either a post office lookup or an
 * address suggestion request, then pushes the result to MixedSearchView. search hands the view to
 * performSearch through withView. Each search path there disposes both pending requests first, so
 * at most one lookup is live. Subscribe and finally callbacks toggle the view's focus flag, which
 * onActivityResult reads when deciding whether to rerun the query. Connection failures show a
 * network error, and other failures go to the base class handler.
 */
package com.norroria.welreza.client.android.ui.po.search;

import io.reactivex.Observable;
import android.text.TextUtils;

import com.norroria.welreza.client.android.di.scope.PerActivity;
import com.norroria.welreza.client.android.ui.po.search.viewmodel.MixedSuggestionViewModel;
import com.norroria.welreza.client.android.ui.po.search.viewmodel.MixedSuggestionViewModels;
import com.norroria.welreza.client.android.ui.po.viewmodel.CurrentLoadingViewModel;
import com.norroria.welreza.client.android.ui.shared.search.BaseSearchPresenter;
import com.norroria.welreza.client.android.ui.shared.search.Suggestions;
import com.norroria.welreza.client.android.ui.shared.search.viewmodel.AddressSuggestionViewModel;
import com.norroria.welreza.client.android.ui.shared.search.viewmodel.AddressSuggestionViewModelMapper;
import com.norroria.welreza.client.android.ui.shared.search.viewmodel.PostOfficeSuggestionViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import ru.welreza.android.domain.repository.AddressRepository;
import ru.welreza.android.domain.usecase.base.EmptyDisposable;
import ru.welreza.android.domain.usecase.po.GetPostOffice;
import ru.welreza.android.utils.CollectionUtil;
import ru.welreza.entities.po.PostOffice;
import ru.welreza.entities.po.PostOfficeType;
import ru.welreza.entities.sendpackage.AddressSuggestionResponse;
import ru.welreza.entities.sendpackage.AddressType;
import ru.welreza.mobileapp.network.api.ConnectionException;

@PerActivity
public final class MixedSearchPresenter extends BaseSearchPresenter<MixedSuggestionViewModel, MixedSearchView> {

    private final GetPostOffice getPostOffice;
    private final AddressSuggestionViewModelMapper addressMapper;
    private final AddressRepository addressRepository;

    /**
     * Both start as EmptyDisposable so the first search can dispose them without null checks;
     * later each holds the latest request of its kind.
     */
    private Disposable postOfficeDisposable = new EmptyDisposable();
    private Disposable addressDisposable = new EmptyDisposable();

    public MixedSearchPresenter(
            GetPostOffice getPostOffice,
            AddressSuggestionViewModelMapper addressMapper,
            AddressRepository addressRepository
    ) {
        this.getPostOffice = getPostOffice;
        this.addressMapper = addressMapper;
        this.addressRepository = addressRepository;
    }


    @Override
    public void search(String query) {
        withView(view -> performSearch(query, view));
    }

    private void performSearch(String query, MixedSearchView view) {
        // The length ignores surrounding whitespace, but the digit check below looks at the raw
        // text, so " 123456" counts as an address query.
        int length = TextUtils.getTrimmedLength(query);
        boolean isPostCodeQuery = TextUtils.isDigitsOnly(query);
        // Digit-only queries are searched only once they have at least six characters
        if (length < 3 || (isPostCodeQuery && length < 6)) {
            // The query is too short to search (for example "ab", or the digits "12345"), so any
            // pending request is cancelled and an empty suggestion list is shown.
            postOfficeDisposable.dispose();
            addressDisposable.dispose();
            view.showSuggestions();
            view.setSuggestions(new MixedSuggestionViewModels());
            return;
        }

        // Exactly six digits, such as "101000", are treated as a postal code and sent to the post
        // office lookup; seven or more digits fall through to the address branch.
        if (isPostCodeQuery && length == 6) {
            postOfficeDisposable.dispose();
            addressDisposable.dispose();
            // Unlike the address branch, no observeOn is applied here, so the callbacks run on
            // whatever scheduler the use case's observable emits on.
            postOfficeDisposable = ((Observable<PostOffice>) getPostOffice.setPostOfficeId(query).createObservable())
                    .doOnSubscribe(this::showPostOfficeLoading)
                    .doFinally(this::hidePostOfficeLoading)
                    .subscribe(
                            postOffice -> showPostOfficeSuggestion(view, postOffice),
                            e -> onPostOfficeError(view, e)
                    );
        } else {
            // Address requests use their own disposable; starting one cancels the previous
            // address request and any pending post office lookup.
            postOfficeDisposable.dispose();
            addressDisposable.dispose();
            // The query is validated as a regular address, and results are moved to the Android
            // main thread before the view callbacks run.
            addressDisposable = addressRepository
                    .validateAddress(query, AddressType.REGULAR, false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(this::showAddressLoading)
                    .doFinally(this::hideLoading)
                    .subscribe(
                            this::onAddressResponse,
                            (error) -> onAddressError(view, error)
                    );
        }
    }

    /**
     * Focus is enabled on subscribe and disabled in doFinally. Because the old request is disposed
     * before the new one subscribes, its doFinally clears the flag before this callback sets it
     * again.
     */
    private void showPostOfficeLoading(Disposable disposable) {
        withView(view -> view.setFocusEnabled(true));
    }
    
    private void hideLoading() {
        withView(view -> view.setFocusEnabled(false));
    }

    private void showAddressLoading(Disposable disposable) {
        withView(view -> view.setFocusEnabled(true));
    }

    private void hidePostOfficeLoading() {
        withView(view -> view.setFocusEnabled(false));
    }

    /**
     * Builds at most one suggestion: a null office yields not-found and an empty list. The outer
     * view receives the list while the attached view switches the display state.
     */
    private void showPostOfficeSuggestion(MixedSearchView view, PostOffice po) {
        withView(suggestionView -> {
            List<PostOfficeSuggestionViewModel> list = new ArrayList<>();
            if (po == null) {
                suggestionView.showNotFound();
            } else {
                suggestionView.showSuggestions();
                PostOfficeSuggestionViewModel viewModel = new PostOfficeSuggestionViewModel
                        .Builder()
                        .setPostalCode(po.getPostalCode())
                        .setAddress(po.getAddressSource())
                        .setPochtomat(po.getPostOfficeType() == PostOfficeType.POCHTOMAT)
                        .setLoading(CurrentLoadingViewModel.Companion.fromHourTraffic(po.getCurrentTraffic()))
                        .build();

                list.add(viewModel);
            }

            view.setSuggestions(MixedSuggestionViewModel.fromPostOfficeSuggestions(list));
        });
    }

    /**
     * A ConnectionException shows a network message on the view captured at search time; every
     * other error goes to the shared handler with true as its second argument.
     */
    private void onPostOfficeError(MixedSearchView view, Throwable e) {
        if (e instanceof ConnectionException) {
            view.showNetworkError();
        } else {
            handleCommonErrors(e, true);
        }
    }

    private void onAddressResponse(AddressSuggestionResponse addressSuggestionResponse) {
        withView(view -> showAddressSuggestions(addressSuggestionResponse, view));
    }

    private void onAddressError(MixedSearchView view, Throwable e) {
        if (e instanceof ConnectionException) {
            view.showNetworkError();
        } else {
            handleCommonErrors(e, true);
        }
    }

    private void showAddressSuggestions(AddressSuggestionResponse response, MixedSearchView view) {
        // An empty suggestion list shows not-found, yet setSuggestions still runs, so earlier
        // results are replaced by the mapped empty list.
        if (CollectionUtil.isEmpty(response.getOutputAddressSuggestions())) {
            view.showNotFound();
        } else {
            view.showSuggestions();
        }
        view.setSuggestions(MixedSuggestionViewModel.fromAddressSuggestions(
                addressMapper.mapList(response.getOutputAddressSuggestions())
        ));
    }

    /**
     * Shows the chosen address and copies its text into the search field.
     */
    public void onAddressSelected(AddressSuggestionViewModel viewModel) {
        withView(view -> {
            view.showAddressSuggestion(viewModel);
            view.setSearchText(viewModel.getAddress(), true);
        });
    }

    @Override
    public void onActivityResult(MixedSearchView view, int resultCode) {
        super.onActivityResult(view, resultCode);
        // Reruns the current query only when the result code is non-zero, the view's focus flag is
        // set, and at least one of the two request disposables reports disposed.
        if (resultCode != 0 && view.isFocusEnabled()) {
            boolean noQueries = addressDisposable.isDisposed() || postOfficeDisposable.isDisposed();
            if (noQueries) {
                search(view.getQuery());
            }
        }
    }

    /**
     * Selects automatically only when there is exactly one suggestion and it carries a post
     * office; a null, empty, multi-item or address-only list returns false.
     */
    public boolean trySelectPostOffice(Suggestions<MixedSuggestionViewModel> suggestions) {
        if (suggestions != null && suggestions.size() == 1) {
            MixedSuggestionViewModel viewModel = suggestions.get(0);
            PostOfficeSuggestionViewModel postOffice = viewModel.getPostOfficeSuggestion();
            if (postOffice != null) {
                withView(view -> view.onPostOfficeSuggestionFound(postOffice));
                return true;
            }
        }
        return false;
    }
}
