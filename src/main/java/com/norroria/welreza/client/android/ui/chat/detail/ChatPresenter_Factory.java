/*
 * Builds a new ChatPresenter on each get call. It takes one value from each of twelve providers
 * and passes them in a fixed order to the ChatPresenter constructor. It then runs the members
 * injector on the new instance before returning it. Three of the providers have the same EventBus
 * type and are told apart only by their position.
 */
package com.norroria.welreza.client.android.ui.chat.detail;

import com.norroria.welreza.client.android.ui.chat.viewmodel.ChatViewModelMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import ru.welreza.android.domain.usecase.chat.CreateChat;
import ru.welreza.android.domain.usecase.chat.GetChatById;
import ru.welreza.android.domain.usecase.chat.GetChatInput;
import ru.welreza.android.domain.usecase.chat.MarkChatsAsRead;
import ru.welreza.android.domain.usecase.chat.SaveChatInput;
import ru.welreza.android.domain.usecase.chat.SendMessage;
import ru.welreza.android.domain.usecase.chat.SendUnsent;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;

public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
  /**
   * Runs after the constructor on every presenter this factory returns, so fields it sets are
   * applied on top of what the constructor stored.
   */
  private final MembersInjector<ChatPresenter> chatPresenterMembersInjector;
  /**
   * These three buses share one type, so the compiler cannot catch a swap: exchanging two of them
   * in the constructor call would still compile but hand the presenter the wrong bus.
   */
  private final Provider<EventBus> systemEventBusProvider;
  private final Provider<EventBus> gcmEventBusProvider;
  private final Provider<EventBus> uiEventBusProvider;
  private final Provider<GetChatById> getChatByIdProvider;
  private final Provider<CreateChat> createChatProvider;
  private final Provider<SendMessage> sendMessageProvider;
  private final Provider<MarkChatsAsRead> markChatsAsReadProvider;
  private final Provider<GetChatInput> getChatInputProvider;
  private final Provider<SaveChatInput> saveChatInputProvider;
  private final Provider<SendUnsent> sendUnsentProvider;
  private final Provider<CheckApiVersion> checkApiVersionProvider;
  private final Provider<ChatViewModelMapper> chatViewModelMapperProvider;

  public ChatPresenter_Factory(MembersInjector<ChatPresenter> chatPresenterMembersInjector, Provider<EventBus> systemEventBusProvider, Provider<EventBus> gcmEventBusProvider, Provider<EventBus> uiEventBusProvider, Provider<GetChatById> getChatByIdProvider, Provider<CreateChat> createChatProvider, Provider<SendMessage> sendMessageProvider, Provider<MarkChatsAsRead> markChatsAsReadProvider, Provider<GetChatInput> getChatInputProvider, Provider<SaveChatInput> saveChatInputProvider, Provider<SendUnsent> sendUnsentProvider, Provider<CheckApiVersion> checkApiVersionProvider, Provider<ChatViewModelMapper> chatViewModelMapperProvider) {
    // As with any assert, these checks are skipped unless assertions are enabled, and a null
    // provider then fails at the first get.
    assert chatPresenterMembersInjector != null;
    this.chatPresenterMembersInjector = chatPresenterMembersInjector;
    assert systemEventBusProvider != null;
    this.systemEventBusProvider = systemEventBusProvider;
    assert gcmEventBusProvider != null;
    this.gcmEventBusProvider = gcmEventBusProvider;
    assert uiEventBusProvider != null;
    this.uiEventBusProvider = uiEventBusProvider;
    assert getChatByIdProvider != null;
    this.getChatByIdProvider = getChatByIdProvider;
    assert createChatProvider != null;
    this.createChatProvider = createChatProvider;
    assert sendMessageProvider != null;
    this.sendMessageProvider = sendMessageProvider;
    assert markChatsAsReadProvider != null;
    this.markChatsAsReadProvider = markChatsAsReadProvider;
    assert getChatInputProvider != null;
    this.getChatInputProvider = getChatInputProvider;
    assert saveChatInputProvider != null;
    this.saveChatInputProvider = saveChatInputProvider;
    assert sendUnsentProvider != null;
    this.sendUnsentProvider = sendUnsentProvider;
    assert checkApiVersionProvider != null;
    this.checkApiVersionProvider = checkApiVersionProvider;
    assert chatViewModelMapperProvider != null;
    this.chatViewModelMapperProvider = chatViewModelMapperProvider;
  }

  @Override
  public ChatPresenter get() {
    // Java evaluates the arguments left to right, so the providers are called in parameter order.
    // If any get throws, no presenter is built and the injector never runs.
    // MembersInjectors.injectMembers injects into the presenter it is given and returns that same
    // object.
    return MembersInjectors.injectMembers(chatPresenterMembersInjector, new ChatPresenter(systemEventBusProvider.get(), gcmEventBusProvider.get(), uiEventBusProvider.get(), getChatByIdProvider.get(), createChatProvider.get(), sendMessageProvider.get(), markChatsAsReadProvider.get(), getChatInputProvider.get(), saveChatInputProvider.get(), sendUnsentProvider.get(), checkApiVersionProvider.get(), chatViewModelMapperProvider.get()));
  }

  /**
   * Forwards all thirteen arguments to the constructor unchanged; callers must keep the three
   * EventBus providers in system, GCM, UI order.
   */
  public static Factory<ChatPresenter> create(MembersInjector<ChatPresenter> chatPresenterMembersInjector, Provider<EventBus> systemEventBusProvider, Provider<EventBus> gcmEventBusProvider, Provider<EventBus> uiEventBusProvider, Provider<GetChatById> getChatByIdProvider, Provider<CreateChat> createChatProvider, Provider<SendMessage> sendMessageProvider, Provider<MarkChatsAsRead> markChatsAsReadProvider, Provider<GetChatInput> getChatInputProvider, Provider<SaveChatInput> saveChatInputProvider, Provider<SendUnsent> sendUnsentProvider, Provider<CheckApiVersion> checkApiVersionProvider, Provider<ChatViewModelMapper> chatViewModelMapperProvider) {
    return new ChatPresenter_Factory(chatPresenterMembersInjector, systemEventBusProvider, gcmEventBusProvider, uiEventBusProvider, getChatByIdProvider, createChatProvider, sendMessageProvider, markChatsAsReadProvider, getChatInputProvider, saveChatInputProvider, sendUnsentProvider, checkApiVersionProvider, chatViewModelMapperProvider);
  }
}
