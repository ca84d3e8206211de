/*
 * Base fragment for a search screen whose input field lives outside the fragment and is attached
 * through attachSearchInput. Text edits are debounced and passed to the presenter's search, while
 * the IME search action can search at once. The presenter answers through the BaseSearchView
 * methods, which switch a ViewAnimator between the suggestions list and an error block. Four flags
 * and savedQuery record what is showing and what was typed, so onViewStateRestored can rebuild the
 * screen. The text watcher, focus updates and pending callbacks follow the resume, pause and
 * destroy-view lifecycle.
 */
package com.norroria.welreza.client.android.ui.shared.search;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.fragment.BaseMvpFragment;
import com.norroria.welreza.client.android.databinding.FragmentSearchBinding;
import com.norroria.welreza.client.android.ui.shared.widget.ClearProgressView;

import ru.welreza.android.utils.AppUtils;
import ru.welreza.android.utils.SafeRunnable;
import ru.welreza.core.rxpm.ScreenPresentationModel;

public abstract class BaseSearchFragment<
        Suggestion extends Parcelable,
        SearchView extends BaseSearchView<Suggestion>,
        SearchPresenter extends BaseSearchPresenter<Suggestion, SearchView>,
        PM extends ScreenPresentationModel>
        extends BaseMvpFragment<SearchView, SearchPresenter, PM, FragmentSearchBinding>
        implements BaseSearchView<Suggestion>, TextWatcher, TextView.OnEditorActionListener {

    /**
     * Задержка перед выполнением поиска.
     */
    private static final long DELAYED_SEARCH_MS = 1000;

    /**
     * Runs the presenter search with the trimmed current text. It is posted by afterTextChanged,
     * so it fires only after a full second with no further edits.
     */
    private final Runnable delayedSearch = new SafeRunnable() {
        @Override
        protected void runSafely() {
            getPresenter().search(getSearchText());
        }
    };

    /**
     * Posted through refocusSearchInput. It matches the input's progress indicator to focusEnabled
     * and asks for focus only while removeSelf has not hidden the fragment.
     */
    private final Runnable focusRunnable = new SafeRunnable() {
        @Override
        protected void runSafely() {
            searchInput.setProgressVisible(focusEnabled);

            if (!isHidden()) {
                searchInput.requestFocus();
            }
        }
    };

    /**
     * These views are assigned in onAfterViewBind and stay null before it runs.
     */
    protected ViewAnimator contentAnimator;
    protected RecyclerView suggestionsRecycler;
    protected LinearLayout errorView;
    protected TextView primaryMessage;
    protected TextView secondaryMessage;

    protected ClearProgressView searchInput;

    Suggestions<Suggestion> suggestions;
    /**
     * Last known query. It is written by setSearchText and onPause, and onViewStateRestored puts
     * it back without notifying the watcher.
     */
    String savedQuery;
    boolean focusEnabled = false;
    /**
     * showingSuggestions is true while the list is displayed. The other three flags mark which
     * error block is shown, and the show methods keep at most one of them true.
     */
    boolean showingSuggestions = true;
    boolean noResultsState = false;
    boolean networkErrorState = false;
    boolean notFoundState = false;

    /**
     * True only inside setSearchText when the caller asked not to notify, which makes
     * afterTextChanged skip the debounced search.
     */
    private boolean ignoreTextChange;

    @Override
    public final String getSearchText() {
        // The text is trimmed, so "  abc " is searched as "abc". An input must be attached first,
        // because a null searchInput makes this throw.
        return searchInput.getText().toString().trim();
    }

    /**
     * Скрыть клавиатуру после выполнения поиска?
     */
    public boolean shouldHideKeyboardOnSearch() {
        return false;
    }

    @Override
    public void setSearchText(String searchText, boolean notifyTextWatcher) {
        // When no input is attached yet, only savedQuery is updated.
        if (searchInput != null) {
            ignoreTextChange = !notifyTextWatcher;

            // Clearing and then setting the text fires the watcher for each change. With
            // notification on, the debounce in afterTextChanged folds these into one search.
            searchInput.setText(null);
            searchInput.setText(searchText);
            searchInput.setSelection(searchInput.getText().length());

            ignoreTextChange = false;
        }

        savedQuery = searchText;
    }

    @Override
    public void setSuggestions(Suggestions<Suggestion> suggestions) {
        this.suggestions = suggestions;
    }

    @Override
    public void showSuggestions() {
        showingSuggestions = true;
        noResultsState = false;
        networkErrorState = false;
        notFoundState = false;
        // The child is looked up by reference, so the order of children in the layout does not
        // matter.
        contentAnimator.setDisplayedChild(contentAnimator.indexOfChild(suggestionsRecycler));
    }

    /**
     * Shows the same messages as showNotFound and differs only in which flag it sets.
     */
    public void showNoResults() {
        notFoundState = false;
        networkErrorState = false;
        noResultsState = true;
        showErrorMessage(R.string.address_not_found, R.string.address_not_found_explanation);
    }

    @Override
    public void showNetworkError() {
        notFoundState = false;
        networkErrorState = true;
        noResultsState = false;
        showErrorMessage(
                R.string.address_not_found,
                R.string.error_message_please_check_network_and_retry_again
        );
    }

    @Override
    public void showNotFound() {
        notFoundState = true;
        networkErrorState = false;
        noResultsState = false;
        showErrorMessage(R.string.address_not_found, R.string.address_not_found_explanation);
    }

    /**
     * Выполнить поиск.
     */
    protected abstract void performSearch();

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_search;
    }

    /**
     * Repeats the search only while the suggestions list is shown. From any error block it does
     * nothing.
     */
    public void searchIfShowing() {
        if (showingSuggestions) {
            performSearch();
        }
    }

    /**
     * Подключить строку ввода к фрагменту
     *
     * @param input Строка ввода.
     */
    public void attachSearchInput(ClearProgressView input) {
        // The input may be attached before or after resume. The watcher is registered here only
        // when the fragment is already resumed, removing it first so it is never registered twice;
        // otherwise onResume registers it.
        searchInput = input;
        input.setOnEditorActionListener(this);

        if (isResumed()) {
            searchInput.removeTextWatcher(this);
            searchInput.addTextWatcher(this);
        }

        BaseSearchFragment<Suggestion, SearchView, SearchPresenter, PM> that = this;

        // The hint is set on a later turn of the message loop and skipped if the fragment has no
        // context by then.
        input.post(() -> {
            that.applyHint(input);
        });

        refocusSearchInput();
    }

    /**
     * Создать binding
     *
     * @param inflater  LayoutInflater.
     * @param container Контейнер.
     * @return Binding.
     */
    @Override
    public FragmentSearchBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated without the container, so no layout params come from a parent.
        return FragmentSearchBinding.inflate(inflater);
    }

    /**
     * Применить хинт.
     *
     * @param input Строка ввода.
     */
    private void applyHint(ClearProgressView input) {
        Context context = getContext();

        if (context != null) {
            input.setHint(getHintText());
        }
    }

    @Override
    public void onPause() {
        // Stops edits from scheduling searches while paused and keeps the trimmed text in
        // savedQuery.
        if (searchInput != null) {
            searchInput.removeTextWatcher(this);

            savedQuery = getSearchText();
        }

        refocusSearchInput();

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (searchInput != null) {
            searchInput.addTextWatcher(this);
        }

        refocusSearchInput();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Do nothing
    }

    /**
     * Debounce example: edits at 0 ms and 400 ms leave one pending search, which runs at 1400 ms
     * with the text as it is at that moment.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (ignoreTextChange) {
            return;
        }

        // Сбрасываем предыдущий отложенный вызов поиска
        AppUtils.removeCallbacks(delayedSearch);

        // Запускаем поиск с задержкой
        AppUtils.postDelayed(delayedSearch, DELAYED_SEARCH_MS);
    }

    /**
     * Убрать себя.
     */
    public void removeSelf() {
        // Hides the fragment rather than removing it, so its views and fields remain. While it is
        // hidden, focusRunnable skips the focus request.
        getFragmentManager().beginTransaction()
                .hide(this)
                .commit();
    }

    /**
     * Показать себя.
     */
    public void showSelf() {
        getFragmentManager().beginTransaction()
                .show(this)
                .commit();
    }

    /**
     * Перезапустить обновление фокуса строки ввода.
     */
    private void refocusSearchInput() {
        // Removing before posting keeps at most one pending focus update, and that update reads
        // the latest focusEnabled.
        AppUtils.removeCallbacks(focusRunnable);
        AppUtils.post(focusRunnable);
    }

    @Override
    public void onDestroyView() {
        if (searchInput != null) {
            searchInput.setOnEditorActionListener(null);
            searchInput.removeTextWatcher(this);
        }

        // Cancels both pending callbacks so neither runs against the input or views after the view
        // is destroyed.
        AppUtils.removeCallbacks(delayedSearch);
        AppUtils.removeCallbacks(focusRunnable);

        super.onDestroyView();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is consumed. When shouldHideKeyboardOnSearch returns true,
        // the keyboard is hidden and this branch starts no search.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (shouldHideKeyboardOnSearch()) {
                AppUtils.hideKeyboard(getActivity());
            } else {
                getPresenter().search(getSearchText());
            }

            return true;
        }

        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs before onViewStateRestored, which then reads the fields to rebuild the screen.
        BaseSearchFragmentStateSaverKt.restoreState(this, savedInstanceState);
    }

    @Override
    public boolean isFocusEnabled() {
        return focusEnabled;
    }

    /**
     * Получить текст плейсхолдера.
     *
     * @return Строка.
     */
    protected String getHintText() {
        return getString(R.string.post_offices_address_or_postal_code);
    }

    @Override
    public void setFocusEnabled(boolean focusEnabled) {
        this.focusEnabled = focusEnabled;

        refocusSearchInput();
        refocusSearchInput();
    }

    public Suggestions<Suggestion> getSuggestions() {
        return suggestions;
    }

    @Override
    public void onAfterViewBind(View view) {
        super.onAfterViewBind(view);

        contentAnimator = view.findViewById(R.id.search_content_animator);
        // A tap on the content area goes to onContentClick, which repeats the search only while
        // the list is showing.
        contentAnimator.setOnClickListener(this::onContentClick);
        suggestionsRecycler = view.findViewById(R.id.suggestions_recycler);
        errorView = view.findViewById(R.id.error_view);
        primaryMessage = view.findViewById(R.id.primary_message);
        secondaryMessage = view.findViewById(R.id.secondary_message);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        BaseSearchFragmentStateSaverKt.saveState(this, outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Re-applying the focus flag posts a focus update for the restored value.
        if (focusEnabled) {
            setFocusEnabled(true);
        } else {
            setFocusEnabled(false);
        }

        // Rebuilds the displayed child from the flags. notFoundState is checked before
        // noResultsState and networkErrorState, and when no flag is set the animator is left as it
        // is.
        if (showingSuggestions) {
            showSuggestions();
        } else {
            if (notFoundState) {
                showNotFound();
            } else if (noResultsState) {
                showNoResults();
            } else if (networkErrorState) {
                showNetworkError();
            }
        }

        // Puts the query back without notifying the watcher, so restoring the screen does not
        // start a search.
        setSearchText(savedQuery, false);

        setSuggestions(suggestions);
    }

    /**
     * Показать блок ошибки.
     *
     * @param primaryMessageTextRes   ID ресурса.
     * @param secondaryMessageTextRes ID ресурса.
     */
    private void showErrorMessage(int primaryMessageTextRes, int secondaryMessageTextRes) {
        // Every error block leaves the suggestions state, so searchIfShowing does nothing until
        // showSuggestions runs again.
        showingSuggestions = false;

        primaryMessage.setText(primaryMessageTextRes);
        secondaryMessage.setText(secondaryMessageTextRes);

        contentAnimator.setDisplayedChild(contentAnimator.indexOfChild(errorView));
    }

    void onContentClick(View view) {
        searchIfShowing();
    }

    /**
     * Слушатель закрытия поиска.
     */
    public interface DismissSearchListener {
        /**
         * Закрыть поиск.
         */
        void onDismissSearch();
    }
}
