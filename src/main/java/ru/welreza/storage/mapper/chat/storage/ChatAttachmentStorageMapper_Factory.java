/*
 * Dagger Factory for the no-argument ChatAttachmentStorageMapper. create always returns the same
 * factory object from InstanceHolder, while get delegates to newInstance and so builds a new
 * mapper on each call.
 */
package ru.welreza.storage.mapper.chat.storage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatAttachmentStorageMapper_Factory implements Factory<ChatAttachmentStorageMapper> {
  @Override
  public ChatAttachmentStorageMapper get() {
    return newInstance();
  }

  public static ChatAttachmentStorageMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatAttachmentStorageMapper newInstance() {
    return new ChatAttachmentStorageMapper();
  }

  // Initialized on first access from create, giving a single factory that is built lazily.
  private static final class InstanceHolder {
    static final ChatAttachmentStorageMapper_Factory INSTANCE = new ChatAttachmentStorageMapper_Factory();
  }
}
