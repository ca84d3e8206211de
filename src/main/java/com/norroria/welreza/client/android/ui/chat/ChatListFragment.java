/*
 * Shows the chat list in a RecyclerView and routes user input to ChatListPresenter, which drives
 * the view back through ChatListView methods such as setChats, showProgress and setRefreshing. A
 * ViewAnimator switches between a progress bar and the content container, and the stored child
 * index lets isProgressShown and isContentShown answer after recreation. Expanding the toolbar
 * search turns on search mode, and a long press starts a selection action mode through
 * SelectionHelper. Pull-to-refresh and selection exclude each other. Fields marked @State survive
 * recreation through the Icepick companion class, and the toolbar references exist only between
 * onViewCreated and onDestroyView.
 */
package com.norroria.welreza.client.android.ui.chat;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.mvp.core.presenter.MvpPresenter;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.notification.NotificationCanceller;
import com.norroria.welreza.client.android.base.view.fragment.BaseFragment;
import com.norroria.welreza.client.android.ui.chat.model.ChatItem;
import com.norroria.welreza.client.android.ui.chat.model.ChatList;
import com.norroria.welreza.client.android.ui.shared.selection.SelectionHelper;
import com.norroria.welreza.client.android.ui.shared.selection.model.SelectionModel;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LoadingDialog;
import com.norroria.welreza.client.android.ui.shared.widget.SearchInputView;

import icepick.State;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.welreza.android.utils.KeyboardUtils;
import ru.welreza.android.utils.ViewUtils;

public class ChatListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        TextWatcher,
        MenuItem.OnActionExpandListener,
        MenuItem.OnMenuItemClickListener,
        TextView.OnEditorActionListener,
        ChatListAdapter.ItemActionListener,
        ChatListView, SelectionHelper.SelectionListener {

    public static final String CLASS_NAME = ChatListFragment.class.getName();

    @BindView(R.id.focus_eater)
    View mFocusEater;

    @BindView(R.id.animator)
    ViewAnimator mViewAnimator;

    @BindView(R.id.content_container)
    View mContentContainer;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.recycler_swipe_container)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.empty_text)
    TextView mEmptyView;

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.add_chat_fab)
    FloatingActionButton mAddChatFAB;

    /**
     * Created in onViewCreated from the adapter and mSelectionViewModel, and passed as the
     * callback when an action mode starts; a new one is built for each new view.
     */
    private SelectionHelper selectionHelper;

    /**
     * Shared with selectionHelper, and hasSelection counts its selected entries; because it is
     * saved state, a selection can outlive recreation.
     */
    @State
    SelectionModel mSelectionViewModel = new SelectionModel();

    @State
    String mSearchText = "";

    @State
    ChatList mChats;

    @State
    ChatList mFilteredChats;

    @State
    boolean mPtrShown;

    /**
     * Index of the ViewAnimator child last displayed through showProgress or showContent; the
     * is-shown checks compare against it rather than asking the animator.
     */
    @State
    int mViewAnimatorVisibleChild;

    @State
    boolean mErrorShown;

    @State
    boolean mSearchMode;

    /**
     * Set by onActionModeStarted and cleared by onActionModeDestroyed, so a non-null value means
     * the selection action mode is active.
     */
    private ActionMode actionMode;
    private Toolbar toolbar;
    private MenuItem searchMenuItem;
    private SearchInputView searchView;
    private MenuItem readAllMenuItem;

    @Inject
    ChatListAdapter adapter;

    @Inject
    NotificationCanceller notificationCanceller;

    @Inject
    ChatListTracker tracker;

    private AppCompatActivity getAppCompatActivity() {
        return (AppCompatActivity) getActivity();
    }

    public static Fragment newInstance() {
        return new ChatListFragment();
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // The watcher is attached only between onResume and onPause, so this runs only for edits
        // made while the fragment is resumed.
        mSearchText = s.toString();
        ((ChatListPresenter) getPresenter()).updateEmptyState();
    }

    @OnClick(R.id.add_chat_fab)
    public void onAddChatFabClick() {
        tracker.onAddChat();
        // Reports an analytics event keyed by this screen's title resource, the chat-list target
        // and the add-button target.
        getYandexMetrica().reportEvent(getTitleRes(), R.string.ym_target_chat_list, R.string.ym_target_add_button);
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void deleteSelectedChats(final SparseBooleanArray positions) {
        // positions maps adapter positions to flags, and only entries whose flag is true are
        // deleted; for example {2: true, 5: false} collects only the chat at position 2.
        final List<ChatItem> selectedItems = new ArrayList<>();
        final int size = positions.size();
        for (int i = 0; i < size; i++) {
            if (positions.valueAt(i)) {
                final ChatItem chat = adapter.getChat(positions.keyAt(i));
                selectedItems.add(chat);
                // Chats with no id are still deleted; only the notification cancel is skipped for
                // them.
                if (!TextUtils.isEmpty(chat.getId())) {
                    notificationCanceller.cancel(chat.getId().hashCode());
                }
            }
        }

        ((ChatListPresenter) getPresenter()).deleteChats(selectedItems);
        getYandexMetrica().reportEvent(getTitleRes(), R.string.ym_target_chat_list, R.string.ym_id_delete_group);
    }

    @Override
    public String getSearchText() {
        return mSearchText;
    }

    @Override
    public MvpPresenter providePresenter() {
        return createPresenter();
    }

    @Override
    public ChatList getChats() {
        return mChats;
    }

    @Override
    public void setChats(final ChatList mChats) {
        // Keeps the full unfiltered list for getChats, while the adapter shows whichever list,
        // full or filtered, was set last.
        this.mChats = mChats;
        adapter.setItems(mChats);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setFilteredChats(final ChatList filteredChats) {
        mFilteredChats = filteredChats;
        adapter.setItems(filteredChats);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActionModeDestroyed() {
        actionMode = null;
        mSwipeRefreshLayout.setEnabled(true);
        // The add button stays hidden while the search view is expanded, matching
        // onMenuItemActionExpand.
        if (searchView.isCollapsed()) {
            ViewUtils.show(mAddChatFAB);
        }
    }

    @Override
    public void setEmptyText(final int emptyText) {
        mEmptyView.setText(emptyText);
    }

    @Override
    public void onActionModeStarted(final ActionMode mode) {
        actionMode = mode;
        adapter.notifyDataSetChanged();
        // Pull-to-refresh is stopped and disabled for the life of the action mode;
        // onActionModeDestroyed enables it again.
        ViewUtils.stopRefreshing(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setEnabled(false);
        ViewUtils.hide(mAddChatFAB);
    }

    @Override
    public void setSelectionMode(final boolean enabled) {
        // Selection mode starts only when no pull-to-refresh is showing; a request to enable it
        // during a refresh falls to the else branch and finishes any running action mode instead.
        if (enabled && !isRefreshing()) {
            getAppCompatActivity().startSupportActionMode(selectionHelper);
        } else {
            if (actionMode != null) {
                actionMode.finish();
            }
        }
    }

    @Override
    public void setErrorShown(final boolean shown) {
        mErrorShown = shown;
        // The empty-text view also serves as the error display, so showing an error shows
        // mEmptyView with whatever text setEmptyText set last.
        if (shown) {
            ViewUtils.show(mEmptyView);
        } else {
            ViewUtils.hide(mEmptyView);
        }
    }

    @Override
    public boolean isErrorShown() {
        return mErrorShown;
    }

    @Override
    public boolean isProgressShown() {
        // Compares the stored index rather than the animator's current child, so the answer
        // reflects the last showProgress or showContent call, including one saved before
        // recreation.
        return mViewAnimatorVisibleChild == mViewAnimator.indexOfChild(mProgressBar);
    }

    @Override
    public void showProgress() {
        mViewAnimatorVisibleChild = mViewAnimator.indexOfChild(mProgressBar);
        mViewAnimator.setDisplayedChild(mViewAnimatorVisibleChild);
    }

    @Override
    public void setSearchEnabled(final boolean enabled) {
        searchView.setSearchEnabled(enabled);
    }

    @Override
    public void setSearchExpanded(final boolean expanded) {
        if (expanded) {
            searchMenuItem.expandActionView();
        } else {
            searchMenuItem.collapseActionView();
        }
    }

    @Override
    public boolean isContentShown() {
        return mViewAnimatorVisibleChild == mViewAnimator.indexOfChild(mContentContainer);
    }

    @Override
    public void showContent() {
        mViewAnimatorVisibleChild = mViewAnimator.indexOfChild(mContentContainer);
        mViewAnimator.setDisplayedChild(mViewAnimatorVisibleChild);
    }

    @Override
    public boolean isSearchMode() {
        return mSearchMode;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_chat_list;
    }

    @Override
    public int getTitleRes() {
        return R.string.ym_location_chat_list;
    }

    @Override
    public void setProgressDialogVisible(final boolean visible) {
        // Does nothing unless the fragment is resumed, so no dialog transaction is attempted while
        // it is paused; such a request is dropped, not queued.
        if (!isResumed()) {
            return;
        }

        if (visible) {
            LoadingDialog.show(getFragmentManager());
        } else {
            LoadingDialog.hide(getFragmentManager());
        }
    }

    @Override
    public boolean isDialogShown() {
        // Looks the loading dialog up by its tag, so it also reports a dialog shown by any other
        // caller of LoadingDialog in this fragment manager.
        return getFragmentManager().findFragmentByTag(LoadingDialog.TAG) != null;
    }

    @Override
    public boolean isRefreshing() {
        return mPtrShown;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Kept in saved state so isRefreshing, which gates selection mode, stays correct after
        // recreation.
        mPtrShown = refreshing;
        mSwipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void onDestroyView() {
        // These references come from the activity's toolbar and menu, so they are dropped here and
        // are not held after the fragment's view is gone.
        toolbar = null;
        searchMenuItem = null;
        searchView = null;
        readAllMenuItem = null;
        super.onDestroyView();
    }

    @Override
    public void onItemClick(final View v, final int position) {
        // With no selection a tap opens the chat; once something is selected, taps toggle rows
        // instead.
        if (!hasSelection()) {
            final ChatItem chat = adapter.getChat(position);
            ((ChatListPresenter) getPresenter()).openChat(chat);
        } else {
            adapter.toggleSelection(v, position);

            // Deselecting the last row ends selection mode; otherwise the action mode is
            // invalidated so that its menu is prepared again for the changed selection.
            if (!hasSelection()) {
                setSelectionMode(false);
            } else {
                actionMode.invalidate();
            }
        }
    }

    @Override
    public void onItemLongClick(final View v, final int position) {
        // A long press starts selection only from an idle list: nothing already selected, not
        // searching and not refreshing.
        if (!hasSelection() && !isSearchMode() && !isRefreshing()) {
            adapter.toggleSelection(v, position);
            setSelectionMode(true);
        }
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        ((ChatComponent) getComponent(ChatComponent.class)).inject(this);
    }

    @Override
    public void onViewCreated(final View view) {
        super.onViewCreated(view);
        // The host activity must be a ChatListActivity, and the menu is inflated into its toolbar
        // each time a view is created.
        toolbar = ((ChatListActivity) getActivity()).getToolbar();
        toolbar.inflateMenu(R.menu.m_chat_list);
        searchMenuItem = toolbar.getMenu().findItem(R.id.mi_action_search);
        searchMenuItem.setOnActionExpandListener(this);

        searchView = (SearchInputView) searchMenuItem.getActionView();

        final EditText editText = searchView.getEditText();
        editText.setHint(R.string.message_search);
        editText.setOnEditorActionListener(this);

        readAllMenuItem = toolbar.getMenu().findItem(R.id.mi_read_all);
        readAllMenuItem.setOnMenuItemClickListener(this);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.rp_blue, R.color.rp_blue_light);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Reverse layout places adapter position 0 at the bottom, so the first item appears last
        // on screen.
        layoutManager.setReverseLayout(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setListener(this);
        // Built after the adapter is attached, and it shares mSelectionViewModel, which may hold a
        // selection restored from saved state.
        selectionHelper = new SelectionHelper(getActivity(), adapter, mSelectionViewModel, this);
    }

    @Override
    public void onRefresh() {
        ((ChatListPresenter) getPresenter()).refresh();
    }

    @Override
    public void onChatAction(final ChatItem chat) {
        tracker.onChatSelected(chat.getId());
    }

    @Override
    public boolean onMenuItemActionCollapse(final MenuItem item) {
        // Collapsing undoes the expansion: the keyboard is hidden, the add button and the read-all
        // item are shown again, search mode is cleared and the presenter is told.
        KeyboardUtils.hideKeyboard(getActivity().getWindow(), mFocusEater);
        ViewUtils.show(mAddChatFAB);
        mSearchMode = false;
        ((ChatListPresenter) getPresenter()).onSearchCollapsed();
        readAllMenuItem.setVisible(true);
        return true;
    }

    @Override
    public boolean onMenuItemActionExpand(final MenuItem item) {
        KeyboardUtils.showKeyboard(getActivity().getWindow(), searchView.getEditText());
        ViewUtils.hide(mAddChatFAB);
        mSearchMode = true;
        ((ChatListPresenter) getPresenter()).refresh();
        readAllMenuItem.setVisible(false);
        return true;
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item) {
        if (item.getItemId() == R.id.mi_read_all) {
            ((ChatListPresenter) getPresenter()).markAllAsRead();
            return true;
        }
        return false;
    }

    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        // Only the keyboard's search action is consumed; it reruns the empty-state update and
        // leaves the search view expanded.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            ((ChatListPresenter) getPresenter()).updateEmptyState();
            return true;
        }

        return false;
    }

    @Override
    public void onPause() {
        // Removing the watcher here and adding it again in onResume keeps a single registration
        // across pause and resume cycles.
        searchView.getEditText().removeTextChangedListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        searchView.getEditText().addTextChangedListener(this);
    }

    @Override
    public void onSelectionChanged(final SparseBooleanArray positions) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }

    @Override
    public boolean hasSelection() {
        // A null model counts as no selection.
        return mSelectionViewModel != null && mSelectionViewModel.getSelectedCount() != 0;
    }

    public ChatListPresenter createPresenter() {
        return ((ChatComponent) getComponent(ChatComponent.class)).chatListPresenter();
    }

}
