/*
 * A search box whose typed text goes to MixedSearchPresenter through performSearch. The presenter
 * answers with setSuggestions, which fills the injected MixedSuggestionAdapter. Taps on rows come
 * back through the adapter's callbacks. A tapped post office is reported to a listener at once,
 * while a tapped address goes to the presenter first and comes back through showAddressSuggestion.
 * The adapter is injected in onDelegateInit. It gets this fragment as its callbacks for each view
 * and loses them in onDestroyView.
 */
package com.norroria.welreza.client.android.ui.po.search;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norroria.welreza.client.android.ui.StubPm;
import com.norroria.welreza.client.android.ui.po.search.viewmodel.MixedSuggestionViewModel;
import com.norroria.welreza.client.android.ui.shared.search.BaseSearchFragment;
import com.norroria.welreza.client.android.ui.shared.search.Suggestions;
import com.norroria.welreza.client.android.ui.shared.search.viewmodel.AddressSuggestionViewModel;
import com.norroria.welreza.client.android.ui.shared.search.viewmodel.PostOfficeSuggestionViewModel;

import javax.inject.Inject;

/**
 * Search over post offices and addresses, shown above the post office map (PostOfficesFragment).
 * A found post office or a chosen address goes to the parent fragment, else the activity, through
 * PostOfficeFoundListener / AddressFoundListener. MixedSearchComponent injects the adapter and
 * gives the presenter.
 */
public final class MixedSearchFragment
        extends BaseSearchFragment<MixedSuggestionViewModel, MixedSearchView, MixedSearchPresenter, StubPm>
        implements MixedSearchView, MixedSuggestionAdapter.Callbacks {

    public static final String TAG = MixedSearchFragment.class.getName();

    @Inject
    MixedSuggestionAdapter adapter;

    public static MixedSearchFragment newInstance() {
        return new MixedSearchFragment();
    }

    @Override
    public void onDelegateInit() {
        super.onDelegateInit();
        // Fills the adapter field. onViewCreated uses that field, so injection has to happen
        // before the view is built.
        getComponent(MixedSearchComponent.class).inject(this);
    }

    @Override
    public MixedSearchPresenter createPresenter() {
        // The presenter comes from the same component that injected the adapter.
        return getComponent(MixedSearchComponent.class).getMixedSearchPresenter();
    }

    @Override
    public StubPm createPm() {
        return new StubPm();
    }

    @Override
    protected void performSearch() {
        // Sends whatever text the base class's search box holds right now.
        getPresenter().search(getSearchText());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        suggestionsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is attached before its callbacks are set. A row tapped in between would find
        // no callbacks.
        suggestionsRecycler.setAdapter(adapter);
        adapter.setCallbacks(this);
    }

    @Override
    public void onDestroyView() {
        // The injected adapter lives as long as the fragment, not the view. Clearing the callbacks
        // here stops it calling back into a destroyed view; onViewCreated sets them again.
        adapter.setCallbacks(null);
        super.onDestroyView();
    }

    @Override
    public void setSuggestions(Suggestions<MixedSuggestionViewModel> suggestions) {
        // The base class handles the suggestions first, then the adapter gets the same list to
        // show.
        super.setSuggestions(suggestions);
        adapter.setItems(suggestions);
    }

    @Override
    public String getQuery() {
        // The presenter reads the query from the same search text that performSearch sends.
        return getSearchText();
    }

    @Override
    public void showAddressSuggestion(AddressSuggestionViewModel viewModel) {
        // If neither the parent fragment nor the activity listens for addresses, the address is
        // dropped without any error.
        AddressFoundListener listener = findListener(AddressFoundListener.class);
        if (listener != null) {
            listener.onAddressFound(new AddressFoundEvent(viewModel));
        }
    }

    @Override
    public void onPostOfficeSuggestionFound(PostOfficeSuggestionViewModel postOffice) {
        PostOfficeFoundListener listener = findListener(PostOfficeFoundListener.class);
        if (listener != null) {
            listener.onPostOfficeFound(new PostOfficeFoundEvent(postOffice));
        }
    }

    @Override
    public void onPostOfficeClick(PostOfficeSuggestionViewModel postOfficeSuggestion) {
        // A post office tap skips the presenter and is reported directly, exactly like a post
        // office the presenter found itself.
        onPostOfficeSuggestionFound(postOfficeSuggestion);
    }

    @Override
    public void onAddressClick(AddressSuggestionViewModel addressSuggestion) {
        // An address tap goes to the presenter, which decides what to show; this fragment does not
        // report it.
        getPresenter().onAddressSelected(addressSuggestion);
    }

    /**
     * Looks at the parent fragment first, then the activity. If both implement the type, the
     * parent wins. If there is no parent, isInstance(null) is false and the activity is checked.
     * If neither matches, the result is null.
     */
    private <T> T findListener(Class<T> type) {
        Fragment parent = getParentFragment();
        if (type.isInstance(parent)) {
            return type.cast(parent);
        }
        return type.isInstance(getActivity()) ? type.cast(getActivity()) : null;
    }

    public interface PostOfficeFoundListener {
        void onPostOfficeFound(MixedSearchView.PostOfficeFoundEvent event);
    }

    public interface AddressFoundListener {
        void onAddressFound(MixedSearchView.AddressFoundEvent event);
    }
}
