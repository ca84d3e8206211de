/*
 * Creates ChatCacheImpl instances. get pulls a chat manager and a mapper from their providers,
 * constructs the object, then runs the members injector on it before returning it. The static
 * create method is a shorthand for the constructor with the same three arguments.
 */
package ru.welreza.android.data.provider.cache;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.data.manager.impl.MellelorChatManager;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.chat.Chat;
import ru.mellelor.android.items.WMChat;

public final class ChatCacheImpl_Factory implements Factory<ChatCacheImpl> {
  private final MembersInjector<ChatCacheImpl> chatCacheImplMembersInjector;

  private final Provider<MellelorChatManager> chatManagerProvider;

  private final Provider<Mapper<WMChat, Chat>> chatEntityMapperProvider;

  public ChatCacheImpl_Factory(
      MembersInjector<ChatCacheImpl> chatCacheImplMembersInjector,
      Provider<MellelorChatManager> chatManagerProvider,
      Provider<Mapper<WMChat, Chat>> chatEntityMapperProvider) {
    // These asserts check anything only when the JVM runs with assertions enabled. Otherwise a
    // null provider is stored and fails later in get.
    assert chatCacheImplMembersInjector != null;
    this.chatCacheImplMembersInjector = chatCacheImplMembersInjector;
    assert chatManagerProvider != null;
    this.chatManagerProvider = chatManagerProvider;
    assert chatEntityMapperProvider != null;
    this.chatEntityMapperProvider = chatEntityMapperProvider;
  }

  @Override
  public ChatCacheImpl get() {
    // Each call builds a new instance, asking both providers again.
    ChatCacheImpl instance = new ChatCacheImpl(chatManagerProvider.get(), chatEntityMapperProvider.get());
    // Members injection runs after construction, so fields it fills are not yet set while the
    // ChatCacheImpl constructor runs.
    chatCacheImplMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ChatCacheImpl> create(
      MembersInjector<ChatCacheImpl> chatCacheImplMembersInjector,
      Provider<MellelorChatManager> chatManagerProvider,
      Provider<Mapper<WMChat, Chat>> chatEntityMapperProvider) {
    return new ChatCacheImpl_Factory(
        chatCacheImplMembersInjector, chatManagerProvider, chatEntityMapperProvider);
  }
}
