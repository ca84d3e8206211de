/*
 * Provides MessageEntityMapper instances for dependency injection. get calls the no-argument
 * constructor and runs the members injector on the new mapper before returning it. create is a
 * static wrapper around the constructor.
 */
package ru.welreza.android.data.mapper.entity.chat;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MessageEntityMapper_Factory implements Factory<MessageEntityMapper> {
  private final MembersInjector<MessageEntityMapper> messageEntityMapperMembersInjector;

  public MessageEntityMapper_Factory(MembersInjector<MessageEntityMapper> messageEntityMapperMembersInjector) {  
    // This check is an assert and is skipped when assertions are disabled.
    assert messageEntityMapperMembersInjector != null;
    this.messageEntityMapperMembersInjector = messageEntityMapperMembersInjector;
  }

  @Override
  public MessageEntityMapper get() {  
    MessageEntityMapper instance = new MessageEntityMapper();
    messageEntityMapperMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MessageEntityMapper> create(MembersInjector<MessageEntityMapper> messageEntityMapperMembersInjector) {  
      return new MessageEntityMapper_Factory(messageEntityMapperMembersInjector);
  }
}
