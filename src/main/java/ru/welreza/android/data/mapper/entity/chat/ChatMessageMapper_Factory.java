/*
 * Builds ChatMessageMapper objects that each need a ChatAttachmentMapper. The factory keeps a
 * provider for that dependency and asks it for a value on every get(), so whether mappers share
 * one attachment mapper depends on the provider passed to create().
 */
package ru.welreza.android.data.mapper.entity.chat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatMessageMapper_Factory implements Factory<ChatMessageMapper> {
  private final Provider<ChatAttachmentMapper> chatAttachmentMapperProvider;

  public ChatMessageMapper_Factory(Provider<ChatAttachmentMapper> chatAttachmentMapperProvider) {
    this.chatAttachmentMapperProvider = chatAttachmentMapperProvider;
  }

  @Override
  public ChatMessageMapper get() {
    return newInstance(chatAttachmentMapperProvider.get());
  }

  /**
   * A new factory is made per call, since each one is tied to its own provider.
   */
  public static ChatMessageMapper_Factory create(
      Provider<ChatAttachmentMapper> chatAttachmentMapperProvider) {
    return new ChatMessageMapper_Factory(chatAttachmentMapperProvider);
  }

  public static ChatMessageMapper newInstance(ChatAttachmentMapper chatAttachmentMapper) {
    return new ChatMessageMapper(chatAttachmentMapper);
  }
}
