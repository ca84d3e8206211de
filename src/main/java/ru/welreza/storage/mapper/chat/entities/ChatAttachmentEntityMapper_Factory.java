/*
 * Dagger Factory for ChatAttachmentEntityMapper, which takes no constructor arguments, so one
 * factory object kept in a holder serves every create call. get and newInstance still build a new
 * mapper each time.
 */
package ru.welreza.storage.mapper.chat.entities;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatAttachmentEntityMapper_Factory implements Factory<ChatAttachmentEntityMapper> {
  @Override
  public ChatAttachmentEntityMapper get() {
    return newInstance();
  }

  public static ChatAttachmentEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatAttachmentEntityMapper newInstance() {
    return new ChatAttachmentEntityMapper();
  }

  // Loaded the first time create reads INSTANCE, so the factory object is built once per class
  // loader.
  private static final class InstanceHolder {
    static final ChatAttachmentEntityMapper_Factory INSTANCE = new ChatAttachmentEntityMapper_Factory();
  }
}
