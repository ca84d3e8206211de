/*
 * Supplies ChatAttachmentMapper objects: get() delegates to newInstance(), which builds a fresh
 * mapper on every call, and create() returns one factory shared by all callers.
 */
package ru.welreza.android.data.mapper.entity.chat;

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
    return InstanceHolder.INSTANCE;
  }

  public static ChatAttachmentMapper newInstance() {
    return new ChatAttachmentMapper();
  }

  /**
   * Holding the shared factory in a nested class defers its creation until create() first reads
   * INSTANCE, and class initialization makes that happen once.
   */
  private static final class InstanceHolder {
    static final ChatAttachmentMapper_Factory INSTANCE = new ChatAttachmentMapper_Factory();
  }
}
