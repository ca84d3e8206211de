/*
 * Creates ChatApiImpl instances. get() takes a chat manager and a WMChat-to-Chat mapper from their
 * providers, passes them to the constructor, and then runs the members injector on the result. The
 * providers are queried on every get(), so whether those dependencies are shared between instances
 * depends on how the providers themselves are bound.
 */
package ru.welreza.android.data.provider.api;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.data.manager.impl.MellelorChatManager;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.chat.Chat;
import ru.mellelor.android.items.WMChat;

public final class ChatApiImpl_Factory implements Factory<ChatApiImpl> {
  private final MembersInjector<ChatApiImpl> chatApiImplMembersInjector;

  private final Provider<MellelorChatManager> chatManagerProvider;

  private final Provider<Mapper<WMChat, Chat>> chatEntityMapperProvider;

  public ChatApiImpl_Factory(
      MembersInjector<ChatApiImpl> chatApiImplMembersInjector,
      Provider<MellelorChatManager> chatManagerProvider,
      Provider<Mapper<WMChat, Chat>> chatEntityMapperProvider) {
    // Each of these checks runs only when assertions are enabled at run time.
    assert chatApiImplMembersInjector != null;
    this.chatApiImplMembersInjector = chatApiImplMembersInjector;
    assert chatManagerProvider != null;
    this.chatManagerProvider = chatManagerProvider;
    assert chatEntityMapperProvider != null;
    this.chatEntityMapperProvider = chatEntityMapperProvider;
  }

  @Override
  public ChatApiImpl get() {
    // Constructor dependencies are resolved first; member injection follows, so injected fields
    // are not available inside the constructor.
    ChatApiImpl instance = new ChatApiImpl(chatManagerProvider.get(), chatEntityMapperProvider.get());
    chatApiImplMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut equal to calling the constructor with the same three arguments.
   */
  public static Factory<ChatApiImpl> create(
      MembersInjector<ChatApiImpl> chatApiImplMembersInjector,
      Provider<MellelorChatManager> chatManagerProvider,
      Provider<Mapper<WMChat, Chat>> chatEntityMapperProvider) {
    return new ChatApiImpl_Factory(
        chatApiImplMembersInjector, chatManagerProvider, chatEntityMapperProvider);
  }
}
