/*
 * Supplies a new ChatAttachmentMapper on each get(); the mapper needs no dependencies, so one
 * shared factory serves all callers.
 */
package ru.welreza.android.data.provider.api.entities.mapper.chat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatAttachmentMapper_Factory implements Factory<ChatAttachmentMapper> {
  @Override
  public ChatAttachmentMapper get() {
    return newInstance();
  }

  public static ChatAttachmentMapper_Factory create() {
    // Returns the one shared factory instead of a new one, since the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static ChatAttachmentMapper newInstance() {
    return new ChatAttachmentMapper();
  }

  private static final class InstanceHolder {
    /**
     * Built on first access to the holder class, which the JVM initialises once and thread-safely.
     */
    static final ChatAttachmentMapper_Factory INSTANCE = new ChatAttachmentMapper_Factory();
  }
}
