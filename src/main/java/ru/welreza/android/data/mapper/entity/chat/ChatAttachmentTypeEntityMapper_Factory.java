/*
 * Supplies ChatAttachmentTypeEntityMapper objects; the mapper takes no dependencies, so get() and
 * newInstance() just construct a new one per call, and create() returns a single shared factory.
 */
package ru.welreza.android.data.mapper.entity.chat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatAttachmentTypeEntityMapper_Factory implements Factory<ChatAttachmentTypeEntityMapper> {
  @Override
  public ChatAttachmentTypeEntityMapper get() {
    return newInstance();
  }

  /**
   * Every call returns the same INSTANCE; no new factory is ever built here, unlike get(), which
   * builds a new mapper each time.
   */
  public static ChatAttachmentTypeEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatAttachmentTypeEntityMapper newInstance() {
    return new ChatAttachmentTypeEntityMapper();
  }

  private static final class InstanceHolder {
    static final ChatAttachmentTypeEntityMapper_Factory INSTANCE = new ChatAttachmentTypeEntityMapper_Factory();
  }
}
