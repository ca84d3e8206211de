/*
 * Shows an address search screen: an input view above a list of suggestions. Presses of Done and
 * taps on suggestions go to an AddressSearchPresenter taken from the DeliveryComponent.
 * newInstance turns suggested addresses into view models that carry only a title and passes them
 * to AddressSearchBuilder, with an optional query and hint. onViewCreated sets up the input and
 * the RecyclerView and makes this fragment the adapter's callback. onDestroyView removes that
 * callback again. A chosen address is posted on the event bus, and the selected view model is kept
 * across recreation by AddressSearchFragment$$Icepick.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering.nsearch;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.b.c.a.f;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.delivery.DeliveryComponent;
import com.norroria.welreza.client.android.ui.delivery.model.SuggestedAddress;
import com.norroria.welreza.client.android.ui.po.search.MixedSearchFragment;
import com.norroria.welreza.client.android.ui.shared.search.AddressSuggestionList;
import com.norroria.welreza.client.android.ui.shared.search.BaseSearchFragment;
import com.norroria.welreza.client.android.ui.shared.search.model.SearchViewModel;
import com.norroria.welreza.client.android.ui.shared.search.model.SearchViewModelList;
import com.norroria.welreza.client.android.ui.shared.widget.ClearProgressView;
import com.norroria.welreza.client.android.ui.delivery.ordering.nsearch.AddressSuggestionAdapter.SuggestionCallback;

import icepick.State;

import java.util.List;

import ru.welreza.android.util.KeyboardUtils;

public final class AddressSearchFragment extends BaseSearchFragment implements SuggestionCallback,
        AddressSearchView {

    public static final String FRAGMENT_NAME = AddressSearchFragment.class.getName();

    /**
     * This field is package-private rather than private because AddressSearchFragment$$Icepick
     * reads and writes it directly.
     */
    @State
    SearchViewModel mSelectedViewModel;

    AddressSuggestionAdapter adapter;
    SearchViewModelList suggestions;
    /**
     * The hint is applied to the search view in onViewCreated only when it is neither null nor
     * empty.
     */
    String hint;
    String query;

    public AddressSearchFragment() {
    }

    public static AddressSearchFragment newInstance(String query, List<SuggestedAddress> suggestions) {
        // Passing a null hint is the same as giving no hint, because TextUtils.isEmpty treats null
        // as empty.
        return newInstance(query, suggestions, null);
    }

    public static AddressSearchFragment newInstance(String query, List<SuggestedAddress> suggestions,
                                                    String hint) {
        SearchViewModelList viewModels = new SearchViewModelList();
        // suggestions must not be null, since the loop iterates it. Only each address's text is
        // copied. For example, three suggested addresses give three view models that have only
        // their titles set.
        for (SuggestedAddress suggetion : suggestions) {
            SearchViewModel viewModel = new SearchViewModel();
            viewModel.setTitle(suggetion.getAddress());
            viewModels.add(viewModel);
        }
        AddressSearchBuilder builder = new AddressSearchBuilder(viewModels);
        // A null query leaves the builder's query unset. A hint of "" or null is skipped in the
        // same way.
        if (query != null) builder.query(query);
        if (!TextUtils.isEmpty(hint)) builder.hint(hint);
        return builder.build();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_address_search;
    }

    @Override
    public void attachToPresenter() {
        ((DeliveryComponent) getComponent(DeliveryComponent.class)).inject(this);
    }

    @Override
    public void hideKeyboard() {
        super.hideKeyboard();
        // The base behaviour runs first, and then the keyboard attached to the search input view
        // is hidden explicitly.
        KeyboardUtils.hideKeyboard(searchView.getInputView());
    }

    @Override
    public void hideSoftKeyboard() {
        KeyboardUtils.hideKeyboard(getActivity().getWindow());
        super.hideSoftKeyboard();
    }

    public AddressSearchPresenter obtainPresenter() {
        return ((DeliveryComponent) getComponent(DeliveryComponent.class)).addressSearchPresenter();
    }

    @Override
    public void onViewBound(View v) {
        super.onViewBound(v);
        // The view at address_search_cpi is cast to ClearProgressView, so any other widget type at
        // that id throws ClassCastException.
        setSearchView((ClearProgressView) ButterKnife.findById(v, R.id.address_search_cpi));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        i_setInputType();
        // This Done option matches the check in onEditorAction, so pressing Done on the keyboard
        // reaches the presenter's onDoneAction.
        searchView.getInputView().setImeOptions(EditorInfo.IME_ACTION_DONE);

        // With a fixed size, RecyclerView does not re-measure itself when the adapter's items
        // change. The list is reset often through showSuggestions.
        mSuggestionsRecyclerView.setHasFixedSize(true);
        mSuggestionsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSuggestionsRecyclerView.setAdapter(adapter);

        adapter.setCallback(this);

        if (!TextUtils.isEmpty(hint)) searchView.setHint(hint);
    }

    @Override
    public void onDestroyView() {
        // The callback is cleared before the base teardown, so taps that arrive while the view is
        // being destroyed stop at the adapter's null check.
        adapter.setCallback(null);
        super.onDestroyView();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any other IME action falls through to the base class and is handled there.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ((AddressSearchPresenter) getPresenter()).onDoneAction();
            return true;
        }

        return super.onEditorAction(v, actionId, event);
    }

    @Override
    public void onAddressChosen(String query, String suggestion) {
        // Both the original query and the chosen suggestion go into the event, so subscribers get
        // both.
        eventBus.post(new AddressSearchView.AddressChosenEvent(query, suggestion));
    }

    @Override
    public void onSuggestionSelected(SearchViewModel viewModel) {
        ((AddressSearchPresenter) getPresenter()).onSuggestionSelected(viewModel);
    }

    @Override
    public f createPresenter() {
        return obtainPresenter();
    }

    public boolean isVisibleToUser() {
        return !isHidden();
    }

    @Override
    public SearchViewModel getSelectedViewModel() {
        return mSelectedViewModel;
    }

    @Override
    public void setSelectedViewModel(SearchViewModel selectedViewModel) {
        mSelectedViewModel = selectedViewModel;
    }

    @Override
    public String getQuery() {
        return query;
    }

    @Override
    public SearchViewModelList getSuggestions() {
        return suggestions;
    }

    @Override
    public void showSuggestions(AddressSuggestionList suggestions) {
        super.showSuggestions(suggestions);
        // The base class handles the list first. Then the adapter gets the same list and a full
        // refresh, because notifyDataSetChanged redraws every row.
        adapter.setItems(suggestions);
        adapter.notifyDataSetChanged();
    }

    public static class ParcelableHelper {
        public void put(String key, SearchViewModelList results, Bundle bundle) {
            bundle.putParcelable(key, results);
        }

        /**
         * The cast is unchecked: if the object stored under key has another type, the
         * ClassCastException appears where the caller assigns the result.
         */
        @SuppressWarnings("unchecked")
        public <V extends SearchViewModelList> V get(String key, Bundle bundle) {
            return bundle.getParcelable(key);
        }
    }
}
