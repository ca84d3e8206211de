/*
 * Runs the address search screen: an input with a clear/progress control, a suggestion list and a
 * toolbar accept action. Edits pass through a debounce in TextListener. Short input shows the
 * previous addresses; longer input schedules the presenter's onSearch, which reads the query back
 * through getAddressToSearch and returns results through setAddressSuggestions. Completion and
 * dismissal are posted as events on the injected UI EventBus. The instance is retained across
 * configuration changes, and mLoading and mAddressSuggestions are also saved to state, so the
 * presenter can redisplay results and restart an interrupted search on reattach.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering.search;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.activity.ToolbarOwner;
import com.norroria.welreza.client.android.base.view.fragment.BaseMvpFragment;
import com.norroria.welreza.client.android.di.qualifier.UiBus;
import com.norroria.welreza.client.android.ui.delivery.DeliveryComponent;
import com.norroria.welreza.client.android.ui.shared.search.viewmodel.AddressSuggestionViewModel;
import com.norroria.welreza.client.android.ui.shared.search.viewmodel.AddressSuggestionViewModels;
import com.norroria.welreza.client.android.ui.shared.widget.ClearProgressInputView;

import icepick.State;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import ru.welreza.android.utils.AppUtils;
import ru.welreza.android.utils.SafeRunnable;

@FragmentWithArgs
public class AddressSearchFragment extends BaseMvpFragment<AddressSearchView, AddressSearchPresenter>
        implements AddressSearchView {

    public static final String FRAGMENT_TAG = AddressSearchFragment.class.getName();

    /**
     * Input shorter than 3 characters never starts a remote search and shows the previous
     * addresses instead.
     */
    private static final int SEARCH_THRESHOLD = 3;
    /**
     * Debounce delay in milliseconds: a search runs only after 300 ms pass without a further
     * change to the text.
     */
    private static final long SEARCH_DELAY = 300L;

    /**
     * Addresses shown as suggestions for short input. Null is tolerated everywhere it is read.
     */
    @Arg
    ArrayList<String> mPreviousAddresses;

    /**
     * Initial text placed in the input in onInitialViewCreated.
     */
    @Arg
    String mAddress;

    @BindView(R.id.request_delivery_address_edit_text)
    ClearProgressInputView mAddressCpiView;

    @BindView(R.id.address)
    EditText mAddressEditText;

    @BindView(R.id.suggestions_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * True while a lookup is outstanding; the presenter restarts the search on attach when it
     * finds this set.
     */
    @State
    boolean mLoading;

    /**
     * Last suggestions received, kept so the presenter can push them to the list again after
     * reattaching.
     */
    @State
    AddressSuggestionViewModels mAddressSuggestions;

    /**
     * Text last seen by TextListener. It serves both to ignore callbacks that leave the text
     * unchanged and as the query the presenter searches for.
     */
    private String mTextForDelayedSearch;

    @UiBus
    @Inject
    EventBus mEventBus;

    @Inject
    SuggestionsAdapter mAdapter;

    /**
     * Belongs to the host activity; this fragment only adds its menu and click listener, and
     * removes the menu in onDestroyView.
     */
    private Toolbar mToolbar;

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // The host activity must implement ToolbarOwner, or this cast throws ClassCastException.
        mToolbar = ((ToolbarOwner) activity).toolbar();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the pending query, loading flag and suggestions across
        // configuration changes, while the view is rebuilt around them.
        setRetainInstance(true);
    }

    @Override
    @NonNull
    public AddressSearchPresenter createPresenter() {
        return ((DeliveryComponent) getComponent(DeliveryComponent.class)).addressSearchPresenter();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onPostBind(@NonNull final View view) {
        super.onPostBind(view);

        // Read again because onDestroyView nulls the reference and the view can be rebuilt without
        // a new onAttach.
        mToolbar = ((ToolbarOwner) getActivity()).toolbar();
        // The menu is cleared in onDestroyView, so inflating once per view does not stack
        // duplicate items.
        mToolbar.inflateMenu(R.menu.m_search_address);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final MenuItem item) {
                boolean handled = false;

                // Accept completes the search with the trimmed input, even when it is empty; other
                // items are reported as unhandled.
                if (item.getItemId() == R.id.action_accept) {
                    mEventBus.post(new SearchCompletedEvent(getEnteredAddress()));
                    handled = true;
                }

                return handled;
            }
        });

        // A fixed size lets the list skip relayout of itself when only its items change.
        mRecyclerView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);

        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter.setSuggestionAdapterCallback(new SuggestionsAdapter.SuggestionAdapterCallback() {
            @Override
            public void onSuggestionClick(final AddressSuggestionViewModel addressSuggestion) {
                final EditText inputView = mAddressCpiView.getEditText();

                // A second click on an already entered suggestion completes the search
                if (TextUtils.equals(getEnteredAddress(), addressSuggestion.getYandexAddress())) {
                    mEventBus.post(new SearchCompletedEvent(addressSuggestion.getYandexAddress()));
                } else {
                    // Otherwise the suggestion's address is copied into the input, which fires
                    // TextListener. A previous address of 3 or more characters therefore starts no
                    // search.
                    inputView.setText(addressSuggestion.getYandexAddress());
                    // Moves the cursor to the end so further typing appends.
                    inputView.setSelection(inputView.length());
                }
            }
        });
        // Before any typing, the list shows the previous addresses. The adapter is attached only
        // after its callback and items are set.
        mAdapter.setItems(mapToAddressSuggestions(mPreviousAddresses));
        mRecyclerView.setAdapter(mAdapter);

        // Turns off keyboard suggestions, since the list below provides them, and capitalizes
        // sentences.
        mAddressEditText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS |
                InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

        // Done is the only action EditorActionListener reacts to.
        mAddressEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mAddressEditText.setOnEditorActionListener(new EditorActionListener());
        mAddressEditText.addTextChangedListener(new TextListener());
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onInitialViewCreated() {
        super.onInitialViewCreated();

        // Puts the initial address in the input with the cursor after it. The input is then
        // focused, and the keyboard is opened only if focus was granted.
        mAddressEditText.setText(mAddress);
        mAddressEditText.setSelection(mAddressEditText.length());

        if (mAddressEditText.requestFocus()) {
            AppUtils.showKeyboard(mAddressEditText);
        }
    }

    @Override
    public void onDestroyView() {
        // Removes this screen's menu items from the activity's toolbar and drops the reference
        // before the view goes, since the toolbar outlives this view.
        mToolbar.getMenu().clear();
        mToolbar = null;
        AppUtils.hideKeyboard(getActivity());
        super.onDestroyView();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_request_delivery_address_search;
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        ((DeliveryComponent) getComponent(DeliveryComponent.class)).inject(this);
    }

    @Override
    public boolean isContent() {
        // Content and loading are exclusive states, both derived from mLoading.
        return !isLoading();
    }

    @Override
    public void showContent() {
        // Ends loading. The progress indicator gives way to the clear button if there is text;
        // with empty text both are hidden.
        mLoading = false;
        showOrHideClearButton();
    }

    @Override
    public boolean isLoading() {
        return mLoading;
    }

    @Override
    public void showLoading() {
        mLoading = true;
        // mLoading is what the presenter checks on attach to decide whether to restart the search.
        mAddressCpiView.showProgressBar();
    }

    @Nullable
    @Override
    public AddressSuggestionViewModels getAddressSuggestions() {
        return mAddressSuggestions;
    }

    @Override
    public void setAddressSuggestions(@NonNull final AddressSuggestionViewModels addressSuggestions) {
        // Kept for state saving and presenter reattach, then displayed, replacing whatever list
        // was shown, including the previous addresses.
        mAddressSuggestions = addressSuggestions;
        mAdapter.setItems(addressSuggestions);
        mAdapter.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public String getAddressToSearch() {
        // Returns the text recorded by TextListener, untrimmed, rather than reading the live
        // input.
        return mTextForDelayedSearch;
    }

    @OnClick(R.id.request_delivery_main_container)
    public void onClick(final View v) {
        // A tap on the container around the input asks listeners to close the search.
        mEventBus.post(new AddressSearchView.OnSearchDismissEvent());
    }

    @NonNull
    private String getEnteredAddress() {
        // Trimmed, so surrounding spaces are not part of a completed address: " Main St "
        // completes as "Main St".
        return mAddressCpiView.getEditText().getText().toString().trim();
    }

    private void showOrHideClearButton() {
        // Any nonempty text, even only spaces, shows the clear button.
        if (!TextUtils.isEmpty(mAddressCpiView.getEditText().getText())) {
            mAddressCpiView.showClearButton();
        } else {
            mAddressCpiView.hideClearButtonAndProgressBar();
        }
    }

    @NonNull
    private static List<AddressSuggestionViewModel> mapToAddressSuggestions(@Nullable final ArrayList<String> previousAddresses) {
        final List<AddressSuggestionViewModel> addressSuggestionViewModels = new ArrayList<>();

        if (previousAddresses != null && !previousAddresses.isEmpty()) {
            for (final String address : previousAddresses) {
                final AddressSuggestionViewModel addressSuggestionViewModel = new AddressSuggestionViewModel();
                addressSuggestionViewModel.setAddress(address);
                addressSuggestionViewModel.setYandexAddress(address);
                addressSuggestionViewModels.add(addressSuggestionViewModel);
            }
        }

        return addressSuggestionViewModels;
    }

    /**
     * Posted on the UI bus with the chosen address when the user confirms; the address is empty if
     * the input was blank.
     */
    public final class SearchCompletedEvent {

        public final String address;

        public SearchCompletedEvent(final String address) {
            this.address = address;
        }
    }

    /**
     * Handles only Done; returning false for other actions leaves them to the default handling.
     */
    private class EditorActionListener implements TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
            boolean handled = false;

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                mEventBus.post(new SearchCompletedEvent(getEnteredAddress()));
                handled = true;
            }

            return handled;
        }
    }

    private class TextListener implements TextWatcher {

        /**
         * Bound to the main looper so the delayed search runs on the UI thread, where the view and
         * presenter are used.
         */
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        /**
         * A single runnable instance, so removeCallbacks can cancel the pending search before the
         * next one is scheduled.
         */
        private final Runnable mDelayedSearchRunnable = new SafeRunnable() {
            @Override
            protected void safeRun() throws Throwable {
                // The presenter reads the query at this moment, so it gets the latest debounced
                // text.
                getPresenter().onSearch();
            }
        };

        @Override
        public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
        }

        @Override
        public void onTextChanged(@NonNull final CharSequence charSequence, final int start, final int before, final int count) {
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public void afterTextChanged(final Editable editable) {
            final String text = editable.toString();

            // Skips callbacks that leave the text unchanged, so they neither cancel nor restart
            // the debounce.
            if (!text.equals(mTextForDelayedSearch)) {
                // Any real change cancels the pending search first. Typing "abcd" quickly
                // schedules "abc", which "abcd" cancels, so only one search runs, 300 ms after
                // "d".
                mHandler.removeCallbacks(mDelayedSearchRunnable);
                // While loading, the progress indicator stays and the clear button is not shown
                // over it.
                if (!isLoading()) {
                    showOrHideClearButton();
                }
                mTextForDelayedSearch = text;

                // Short input shows the previous addresses; longer input triggers a debounced search
                if (text.length() < SEARCH_THRESHOLD) {
                    // Short text brings back the previous addresses, replacing any fetched
                    // suggestions in the list; the pending search was already cancelled above.
                    mAdapter.setItems(mapToAddressSuggestions(mPreviousAddresses));
                    mAdapter.notifyDataSetChanged();
                } else if (!(mPreviousAddresses != null && mPreviousAddresses.contains(text))) {
                    // Progress shows as soon as the search is scheduled, but mLoading turns true
                    // only when the presenter calls showLoading.
                    mAddressCpiView.showProgressBar();
                    mHandler.postDelayed(mDelayedSearchRunnable, SEARCH_DELAY);
                }
            }
        }
    }
}
