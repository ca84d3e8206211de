/*
 * Provides ChatEntityMapper instances for dependency injection. It holds a members injector and a
 * provider of the message mapper. On each get, it first asks the provider for a message mapper,
 * then builds the chat mapper with it and finally injects members. create wraps the constructor
 * for static use.
 */
package ru.welreza.android.data.mapper.entity.chat;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.chat.Message;
import ru.mellelor.android.items.WMMessage;

public final class ChatEntityMapper_Factory implements Factory<ChatEntityMapper> {
  private final MembersInjector<ChatEntityMapper> chatEntityMapperMembersInjector;

  /**
   * Queried on every call to get, so each new chat mapper receives whatever instance the provider
   * returns at that moment.
   */
  private final Provider<Mapper<WMMessage, Message>> messageEntityMapperProvider;

  public ChatEntityMapper_Factory(MembersInjector<ChatEntityMapper> chatEntityMapperMembersInjector, Provider<Mapper<WMMessage, Message>> messageEntityMapperProvider) {  
    assert chatEntityMapperMembersInjector != null;
    this.chatEntityMapperMembersInjector = chatEntityMapperMembersInjector;
    // Both asserts apply only when assertions are enabled.
    assert messageEntityMapperProvider != null;
    this.messageEntityMapperProvider = messageEntityMapperProvider;
  }

  @Override
  public ChatEntityMapper get() {  
    // The message mapper must be obtained before construction because it is a constructor
    // argument, unlike the members injected afterwards.
    ChatEntityMapper instance = new ChatEntityMapper(messageEntityMapperProvider.get());
    chatEntityMapperMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ChatEntityMapper> create(MembersInjector<ChatEntityMapper> chatEntityMapperMembersInjector, Provider<Mapper<WMMessage, Message>> messageEntityMapperProvider) {  
      return new ChatEntityMapper_Factory(chatEntityMapperMembersInjector, messageEntityMapperProvider);
  }
}
