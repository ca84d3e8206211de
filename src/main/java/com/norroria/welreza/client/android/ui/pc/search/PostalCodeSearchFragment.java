/*
 * Postal code search screen. It shows the presenter's address suggestions in a
 * PostalCodeSearchAdapter and records the suggestion the user picked. It asks the presenter to
 * look up that suggestion's postal code when the pick is complete or matches the typed text, or
 * when back is pressed under the conditions checked in handleBackPressed. A found code is posted
 * on the event bus as a SearchTextUpdate. Icepick saves mState together with the chosen
 * suggestion, so resumeSubmission can start the lookup again after the fragment is recreated.
 * Requests to hide the dialog that arrive while the fragment is paused wait in pendingActions
 * until onResume.
 */
package com.norroria.welreza.client.android.ui.pc.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.b.c.a.f;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.pc.PostalCodeComponent;
import com.norroria.welreza.client.android.ui.shared.search.AddressSuggestionList;
import com.norroria.welreza.client.android.ui.shared.search.BaseSearchFragment;
import com.norroria.welreza.client.android.ui.shared.search.model.SearchViewModel;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LoadingDialog;
import com.norroria.welreza.client.android.util.ToastFactory;

import icepick.State;

import java.util.HashSet;
import java.util.Set;

public class PostalCodeSearchFragment extends BaseSearchFragment implements PostalCodeSearchAdapter.PostalCodeSearchListener, PostalCodeSearchView {

    public static final String CLASS_NAME = PostalCodeSearchFragment.class.getCanonicalName();

    /**
     * mState starts at 0, which is neither of these values, so resumeSubmission only resubmits
     * after showLoadingDialog has run.
     */
    private final static int STATE_CONTENT = 1;
    private final static int STATE_SHOW_LOADING = 2;

    /**
     * The pending actions are kept in a Set, so several deferred hides collapse into one. This set
     * is not annotated for Icepick, so it is not part of the saved state.
     */
    private static final Integer PENDING_DIALOG_ACTION = 1;
    private final Set<Integer> pendingActions = new HashSet<>();

    @State int mState;

    @State SearchViewModel mAddressSuggestionViewModel;

    PostalCodeSearchAdapter suggestionsAdapter;

    public static PostalCodeSearchFragment newInstance() {
        return new PostalCodeSearchFragment();
    }

    @Override
    public f c() {
        return providePresenter();
    }

    public PostalCodeSearchPresenter providePresenter() {
        return getComponent(PostalCodeComponent.class).postalCodeSearchPresenter();
    }

    @Override
    public void injectComponent() {
        getComponent(PostalCodeComponent.class).inject(this);
    }

    @Override
    public void showSuggestions(AddressSuggestionList suggestions) {
        super.showSuggestions(suggestions);
        suggestionsAdapter.setItems(suggestions);
        suggestionsAdapter.notifyDataSetChanged();
    }

    @Override
    public void postTextUpdate(String postalCode, String addressLine) {
        eventBus.post(new PostalCodeSearchView.SearchTextUpdate(postalCode, addressLine));
    }

    @Override
    public void onSuggestionSelected(SearchViewModel addressSuggestion) {
        // A suggestion is submitted only when it is complete or its address equals the current
        // text. For example, an incomplete "Lenina 5" picked while the text is "Lenina" is only
        // stored, and the line below changes the text to "Lenina 5". Picking it again then submits
        // it.
        if (!addressSuggestion.isComplete() && !TextUtils.equals(addressSuggestion.getAddress(), getText()) ) {
            mAddressSuggestionViewModel = addressSuggestion;
        } else {
            mAddressSuggestionViewModel = addressSuggestion;
            submitSuggestion(addressSuggestion);
        }

        // The text is set to the picked address in both branches, after any submission.
        setSearchText(addressSuggestion.getAddress(), true);
    }

    @Override
    public void showLoadingDialog() {
        // mState is set before the dialog is shown, so a state save made while the dialog is up
        // records that a lookup was in progress.
        mState = STATE_SHOW_LOADING;

        LoadingDialog.show(getFragmentManager());
    }

    @Override
    public void hideLoadingDialog() {
        // The content state is recorded even when hiding has to wait, so a restored fragment does
        // not resubmit the lookup.
        mState = STATE_CONTENT;

        // The dialog is hidden only while the fragment is resumed. Otherwise the request is kept
        // and replayed from onResume.
        if (isResumed()) {
            LoadingDialog.hide(getFragmentManager());
        } else {
            // the dialog is hidden in onResume
            pendingActions.add(PENDING_DIALOG_ACTION);
        }
    }

    @Override
    public void showYandexError() {
        showToast(ToastFactory.make(getActivity(), R.string.err_could_not_get_address_by_yandex));
    }

    @Override
    public boolean handleBackPressed() {
        // Back submits the stored suggestion only when the text still equals its address and the
        // suggestion is highlighted, complete or accepted. Returning true consumes the back press.
        if (mAddressSuggestionViewModel != null &&
                TextUtils.equals(getText(), mAddressSuggestionViewModel.getAddress()) &&
                (mAddressSuggestionViewModel.isHighlighted() ||
                        mAddressSuggestionViewModel.isComplete() ||
                        mAddressSuggestionViewModel.isAccepted())) {
            submitSuggestion(mAddressSuggestionViewModel);
            return true;
        }

        return false;
    }

    @Override
    public void onDestroyView() {
        // The listener is cleared so that the adapter, which may outlive this view, no longer
        // calls back into the fragment.
        suggestionsAdapter.setPostalCodeSearchAdapterListener(null);

        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!pendingActions.isEmpty()) {
            if (pendingActions.contains(PENDING_DIALOG_ACTION)) {
                // By this point isResumed is true, so this call hides the dialog right away
                // instead of deferring it again.
                hideLoadingDialog();
            }
            // The whole set is cleared after the replay, so each deferred hide is carried out
            // once.
            pendingActions.clear();
        }
    }

    /**
     * The lookup combines the current search text with the chosen suggestion's address and
     * details.
     */
    private void submitSuggestion(SearchViewModel addressSuggestionViewModel) {
        ((PostalCodeSearchPresenter)getPresenter()).lookupPostalCode(getText(), addressSuggestionViewModel);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        searchInput.setHint(getString(R.string.enter_address));

        mSuggestionsRecyclerView.setHasFixedSize(true);
        mSuggestionsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is attached before the listener is set, and both steps must follow
        // super.onViewCreated, which supplies the views used here.
        mSuggestionsRecyclerView.setAdapter(suggestionsAdapter);

        suggestionsAdapter.setPostalCodeSearchAdapterListener(this);
    }

    @Override
    public void resumeSubmission() {
        super.resumeSubmission();

        // If the saved mState shows that a lookup was in progress, the stored suggestion is
        // submitted again. This relies on the suggestion having been saved together with that
        // state.
        if (mState == STATE_SHOW_LOADING) {
            submitSuggestion(mAddressSuggestionViewModel);
        }
    }
}
