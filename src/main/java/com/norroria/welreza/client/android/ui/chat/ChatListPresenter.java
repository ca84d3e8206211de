/*
 * Presents the chat list screen and switches it between the full list and search results, driving
 * a ChatListView from four use cases whose callbacks write results back to whichever view is
 * attached. attachView restores view state and starts either a search or a chat load, depending on
 * search mode and query, and registers on the EventBus. detachView and destroy unregister from it.
 * Search requests from typing are debounced by 300 ms through a shared Runnable, and their results
 * are applied after another 300 ms delay. Loads and searches each keep one Subscription field, so
 * a new search replaces the held one while a new load is skipped if one is still in progress.
 */
package com.norroria.welreza.client.android.ui.chat;

import android.text.TextUtils;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.event.chat.ChatsChangedEvent;
import com.norroria.welreza.client.android.base.presenter.BasePresenter;
import com.norroria.welreza.client.android.ui.chat.model.ChatItem;
import com.norroria.welreza.client.android.ui.chat.model.ChatItemMapper;
import com.norroria.welreza.client.android.ui.chat.model.ChatList;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ru.welreza.android.utils.KeyboardUtils;
import ru.welreza.android.utils.Logger;
import ru.welreza.android.utils.ThrowingRunnable;
import ru.welreza.android.domain.model.chat.Chat;
import ru.welreza.android.domain.usecase.base.EmptySubscription;
import ru.welreza.android.domain.usecase.base.Subscription;
import ru.welreza.android.domain.usecase.chat.GetChatsUseCase;
import ru.welreza.android.domain.usecase.chat.MarkAsReadUseCase;
import ru.welreza.android.domain.usecase.chat.RemoveChatsUseCase;
import ru.welreza.android.domain.usecase.chat.SearchChatsUseCase;
import ru.welreza.android.domain.usecase.scheduler.SchedulerProvider;

public class ChatListPresenter extends BasePresenter<ChatListView> {
    private static final String TAG = Logger.tag(ChatListPresenter.class);

    private final ChatItemMapper viewModelMapper;
    private final GetChatsUseCase getChatsUseCase;
    private final RemoveChatsUseCase removeChatsUseCase;
    private final MarkAsReadUseCase markAsReadUseCase;
    private final SearchChatsUseCase searchUseCase;
    private final EventBus eventBus;

    /**
     * Both subscriptions start as EmptySubscription so unsubscribe and isInProgress can be called
     * before the first real request without a null check.
     */
    private Subscription loadChatsSubscription = new EmptySubscription();
    private Subscription searchSubscription = new EmptySubscription();

    /**
     * Reads the query when it runs, not when it was posted, so a debounced search always uses the
     * latest text in the view.
     */
    private final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            ifViewAttached(view -> {
                view.showSearchProgress(true);
                search(view.getSearchQuery());
            });
        }
    };

    public ChatListPresenter(ChatItemMapper viewModelMapper,
                             GetChatsUseCase getChatsUseCase,
                             RemoveChatsUseCase removeChatsUseCase,
                             EventBus eventBus,
                             SchedulerProvider schedulerProvider,
                             SearchChatsUseCase searchUseCase, MarkAsReadUseCase markAsReadUseCase) {
        super(schedulerProvider);

        this.viewModelMapper = viewModelMapper;
        this.getChatsUseCase = getChatsUseCase;
        this.removeChatsUseCase = removeChatsUseCase;
        this.eventBus = eventBus;
        this.searchUseCase = searchUseCase;
        this.markAsReadUseCase = markAsReadUseCase;
    }

    /**
     * Unsubscribes the previous search before starting the next, so this field only ever holds the
     * newest search's subscription.
     */
    private void search(String text) {
        searchSubscription.unsubscribe();
        searchSubscription = searchUseCase.search(text).execute(searchCallback);
    }

    /**
     * A null list yields an empty array instead of failing, so markChatsAsRead still calls the use
     * case with zero ids.
     */
    private static String[] getIds(ChatList chats) {
        String[] ids = new String[chats == null ? 0 : chats.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = chats.get(i).getId();
        }
        return ids;
    }

    /**
     * Sends only the ids of the chosen items; the list shown afterwards comes from
     * removeChatsCallback.
     */
    private void removeChats(List<ChatItem> items) {
        ifViewAttached(view -> {
            List<String> itemIds = new ArrayList<>(items.size());
            for (ChatItem item : items) {
                itemIds.add(item.getId());
            }
            removeChatsUseCase.remove(itemIds).execute(removeChatsCallback);
        });
    }

    /**
     * A load requested while the held one reports in progress is dropped, not queued; for example
     * a ChatsChangedEvent arriving mid-load starts no second load.
     */
    private void loadChats() {
        if (!loadChatsSubscription.isInProgress()) {
            loadChatsSubscription = getChatsUseCase.execute(getAllChatsCallback);
        }
    }

    @Override
    public void attachView(ChatListView view, int type) {
        super.attachView(view, type);
        eventBus.register(this);

        // Type 0 shows the loading state and then falls through to the steps shared with types 1
        // and 2; other types only register and call super.
        switch (type) {
            case 0:
                view.showLoading();
            case 1:
            case 2:
                view.showRemoveProgress(view.isRemoveProgressShown());
                // Search mode with an empty query counts as no search, so the full chat list is
                // loaded instead.
                if (view.isSearchMode() && !TextUtils.isEmpty(view.getSearchQuery())) {
                    search(view.getSearchQuery());
                } else {
                    loadChats();
                }
                break;
        }
    }

    @Override
    public void detachView(ChatListView view, int type) {
        super.detachView(view, type);
        eventBus.unregister(this);

        // Each of these calls passes the view its own current state back, so the shown widgets
        // match the state the view reports.
        if (view.isLoading()) {
            view.showLoading();
        } else {
            view.hideLoading();
        }

        if (type == 1 || type == 2) {
            view.showRefreshing(view.isRefreshing());
            view.showEmptyView(view.isEmptyViewShown());
            view.setEditMode(view.isEditMode());
        }
    }

    public void onChatClick(ChatItem item) {
        ifViewAttached(view -> {
            // Search mode with no query is left before the chat opens, so returning does not land
            // on an empty search screen.
            if (view.isSearchMode() && TextUtils.isEmpty(view.getSearchQuery())) {
                view.setSearchMode(false);
            }
            view.openChat(item);
        });
    }

    public void onRemoveChats(List<ChatItem> items) {
        ifViewAttached(view -> {
            view.showRemoveProgress(true);
            removeChats(items);
        });
    }

    /**
     * Инвалидирует список чатов
     */
    public void refresh() {
        ifViewAttached(view -> {
            view.showRefreshing(true);
            // In search mode a pull-to-refresh reruns the current query, even an empty one,
            // instead of reloading all chats.
            if (view.isSearchMode()) {
                search(view.getSearchQuery());
            } else {
                loadChats();
            }
        });
    }

    @Override
    public void destroy() {
        // Unregisters here as well as in detachView, so the presenter stops getting
        // ChatsChangedEvent even if it is destroyed while a view is attached.
        eventBus.unregister(this);
        super.destroy();
    }

    /**
     * Обновляет поиск
     */
    public void onSearchQueryChanged() {
        ifViewAttached(view -> {
            // Every change cancels the pending search and reposts it, so typing "a", "ab", "abc"
            // less than 300 ms apart runs one search for "abc".
            if (!TextUtils.isEmpty(view.getSearchQuery())) {
                KeyboardUtils.removeCallbacks(searchRunnable);
                KeyboardUtils.postDelayed(searchRunnable, 300L);
            } else {
                // Clearing the query cancels any pending search and puts the view's own chat list
                // back, or the empty label if it has none.
                KeyboardUtils.removeCallbacks(searchRunnable);
                ChatList items = view.getChats();
                if (items == null || items.isEmpty()) {
                    view.setEmptyLabel(R.string.chat_list_empty_label);
                    view.showEmptyView(true);
                } else {
                    view.setChats(items);
                    view.showEmptyView(false);
                }
            }
        });
    }

    /**
     * Отсылает пометку о том, что чаты прочитаны
     */
    public void markChatsAsRead() {
        ifViewAttached(view -> {
            String[] ids = getIds(view.getChats());
            markAsReadUseCase.markAsRead(ids).execute(markAsReadCallback);
        });
    }

    /**
     * Форсит обновление view со списком элементов
     */
    public void invalidateView() {
        ifViewAttached(view -> {
            final ChatList items = view.getChats();
            if (items == null) return;

            if (items.isEmpty()) {
                view.setEmptyLabel(R.string.chat_list_empty_label);
                view.showEmptyView(true);
            } else {
                view.setChats(items);
                view.showEmptyView(false);
            }
        });
    }

    /**
     * Repeating a search goes through the same 300 ms debounce as a typed change.
     */
    public void repeatSearch() {
        onSearchQueryChanged();
    }

    private final GetChatsUseCase.Callback getAllChatsCallback = new GetChatsUseCase.Callback() {
        @Override
        public void onLoadFinished() {
            // Runs after a load finishes, whatever its result, so the refresh spinner and loading
            // state are always cleared.
            ifViewAttached(view -> {
                view.showRefreshing(false);
                view.hideLoading();
            });
        }

        @Override
        public void onChatsLoaded(GetChatsUseCase.Result result) {
            Logger.debug(TAG, "On get all chats result: " +
                    "chats: " + result.chats);

            ifViewAttached(view -> {
                view.setChats(viewModelMapper.map(result.chats));

                // An empty result caused by a failed connection gets its own label; any other
                // empty result gets the normal empty label.
                if (result.chats.isEmpty() && result.connectionFailed) {
                    view.setEmptyLabel(R.string.chat_list_empty_connection_failed_label);
                    view.showEmptyView(true);
                } else if (result.chats.isEmpty()) {
                    view.setEmptyLabel(R.string.chat_list_empty_label);
                    view.showEmptyView(true);
                } else {
                    view.showEmptyView(false);
                }

            });
        }
    };

    private final RemoveChatsUseCase.Callback removeChatsCallback = new RemoveChatsUseCase.Callback() {
        @Override
        public void onRemoveFinished() {
            Logger.debug(TAG, "On remove chats finished");
            // Clears the remove progress that onRemoveChats turned on.
            ifViewAttached(view -> view.showRemoveProgress(false));
        }

        @Override
        public void onChatsRemoved(List<Chat> items) {
            Logger.debug(TAG, "On remove chats result: " +
                    "chats: " + items);
            ifViewAttached((view) -> {
                // The returned list replaces the shown chats; edit mode is left in every case, but
                // the empty view is only changed when nothing is left.
                view.setChats(viewModelMapper.map(items));
                if (items.isEmpty()) {
                    view.setEmptyLabel(R.string.chat_list_empty_label);
                    view.showEmptyView(true);
                }
                view.setEditMode(false);
            });
        }
    };

    private final SearchChatsUseCase.Callback searchCallback = new SearchChatsUseCase.Callback() {
        @Override
        public void onChatsFound(final List<Chat> chat) {
            // Results are applied 300 ms after they arrive, in a ThrowingRunnable, and only if a
            // view is still attached by then.
            KeyboardUtils.postDelayed(new ThrowingRunnable() {
                @Override
                protected void safeRun() throws Throwable {
                    ChatListPresenter.this.ifViewAttached(view -> {
                        if (chat.isEmpty()) {
                            view.showEmptyView(true);
                            view.setEmptyLabel(R.string.messages_not_found);
                        } else {
                            view.showEmptyView(false);
                        }
                        // A query that is blank after trimming maps results without highlighting;
                        // otherwise the trimmed text is highlighted in them.
                        String text = view.getSearchQuery().trim();
                        view.setSearchResults(TextUtils.isEmpty(text) ? viewModelMapper.map(chat) : viewModelMapper.mapHighlighted(chat, text));
                        view.showRefreshing(false);
                        view.showSearchProgress(false);
                    });
                }
            }, 300L);
        }
    };

    private final MarkAsReadUseCase.Callback markAsReadCallback = new MarkAsReadUseCase.Callback() {
        @Override
        public void onChatsMarkedAsRead(List<Chat> chats) {
            ifViewAttached(view -> {
                // Replaces the shown list with the chats the use case returns after marking them
                // read.
                view.setChats(viewModelMapper.map(chats));
            });
        }
    };

    @Subscribe
    public void onEvent(ChatsChangedEvent event) {
        loadChats();
    }
}
