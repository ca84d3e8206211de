/*
 * Dagger factory for ChatListPresenter, which takes a view model mapper, the GetAllChats,
 * RemoveChats, SearchChats and MarkChatsAsRead use cases, an EventBus and a CheckApiVersion check.
 * The constructor stores one members injector and seven providers. get() resolves all seven
 * constructor dependencies from their providers and calls the constructor, then hands the new
 * presenter to the members injector. create() is the static entry that wires the same eight
 * arguments into a new factory.
 */
package com.norroria.welreza.client.android.ui.chat;

import com.norroria.welreza.client.android.ui.chat.viewmodel.ChatListItemViewModelMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import ru.welreza.android.domain.usecase.chat.GetAllChats;
import ru.welreza.android.domain.usecase.chat.MarkChatsAsRead;
import ru.welreza.android.domain.usecase.chat.RemoveChats;
import ru.welreza.android.domain.usecase.chat.SearchChats;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;

public final class ChatListPresenter_Factory implements Factory<ChatListPresenter> {
  /**
   * Applied in get() only after the constructor returns, so any injected members are set on an
   * already constructed presenter.
   */
  private final MembersInjector<ChatListPresenter> chatListPresenterMembersInjector;
  private final Provider<ChatListItemViewModelMapper> chatListItemViewModelMapperProvider;
  private final Provider<GetAllChats> getAllChatsProvider;
  private final Provider<RemoveChats> removeChatsProvider;
  /**
   * Supplies the EventBus passed as the presenter's fourth constructor argument.
   */
  private final Provider<EventBus> gcmEventBusProvider;
  private final Provider<CheckApiVersion> checkApiVersionProvider;
  private final Provider<SearchChats> searchChatsProvider;
  private final Provider<MarkChatsAsRead> markChatsAsReadProvider;

  public ChatListPresenter_Factory(
      MembersInjector<ChatListPresenter> chatListPresenterMembersInjector,
      Provider<ChatListItemViewModelMapper> chatListItemViewModelMapperProvider,
      Provider<GetAllChats> getAllChatsProvider,
      Provider<RemoveChats> removeChatsProvider,
      Provider<EventBus> gcmEventBusProvider,
      Provider<CheckApiVersion> checkApiVersionProvider,
      Provider<SearchChats> searchChatsProvider,
      Provider<MarkChatsAsRead> markChatsAsReadProvider) {
    // Each provider is checked with an assert before it is stored, so with assertions disabled a
    // null is accepted here and only fails when get() dereferences it.
    assert chatListPresenterMembersInjector != null;
    this.chatListPresenterMembersInjector = chatListPresenterMembersInjector;
    assert chatListItemViewModelMapperProvider != null;
    this.chatListItemViewModelMapperProvider = chatListItemViewModelMapperProvider;
    assert getAllChatsProvider != null;
    this.getAllChatsProvider = getAllChatsProvider;
    assert removeChatsProvider != null;
    this.removeChatsProvider = removeChatsProvider;
    assert gcmEventBusProvider != null;
    this.gcmEventBusProvider = gcmEventBusProvider;
    assert checkApiVersionProvider != null;
    this.checkApiVersionProvider = checkApiVersionProvider;
    assert searchChatsProvider != null;
    this.searchChatsProvider = searchChatsProvider;
    assert markChatsAsReadProvider != null;
    this.markChatsAsReadProvider = markChatsAsReadProvider;
  }

  @Override
  public ChatListPresenter get() {
    // Every call builds a new presenter from fresh provider results. The arguments must keep the
    // constructor's parameter order, mapper first and MarkChatsAsRead last; since all seven types
    // differ, a reordering fails to compile rather than silently passing the wrong dependency.
    return MembersInjectors.injectMembers(
        chatListPresenterMembersInjector,
        new ChatListPresenter(
            chatListItemViewModelMapperProvider.get(),
            getAllChatsProvider.get(),
            removeChatsProvider.get(),
            gcmEventBusProvider.get(),
            checkApiVersionProvider.get(),
            searchChatsProvider.get(),
            markChatsAsReadProvider.get()));
  }

  /**
   * Takes the same eight arguments in the same order as the constructor and adds no checks of its
   * own.
   */
  public static Factory<ChatListPresenter> create(
      MembersInjector<ChatListPresenter> chatListPresenterMembersInjector,
      Provider<ChatListItemViewModelMapper> chatListItemViewModelMapperProvider,
      Provider<GetAllChats> getAllChatsProvider,
      Provider<RemoveChats> removeChatsProvider,
      Provider<EventBus> gcmEventBusProvider,
      Provider<CheckApiVersion> checkApiVersionProvider,
      Provider<SearchChats> searchChatsProvider,
      Provider<MarkChatsAsRead> markChatsAsReadProvider) {
    return new ChatListPresenter_Factory(
        chatListPresenterMembersInjector,
        chatListItemViewModelMapperProvider,
        getAllChatsProvider,
        removeChatsProvider,
        gcmEventBusProvider,
        checkApiVersionProvider,
        searchChatsProvider,
        markChatsAsReadProvider);
  }
}
