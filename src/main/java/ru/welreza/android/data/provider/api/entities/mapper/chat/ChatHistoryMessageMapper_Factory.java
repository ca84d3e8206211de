/*
 * Supplies ChatHistoryMessageMapper objects, each built around a ChatAttachmentMapper. The
 * attachment mapper is fetched from its provider on every get() call, so a history mapper cannot
 * be built until that dependency is available.
 */
package ru.welreza.android.data.provider.api.entities.mapper.chat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatHistoryMessageMapper_Factory implements Factory<ChatHistoryMessageMapper> {
  private final Provider<ChatAttachmentMapper> attachmentMapperProvider;

  public ChatHistoryMessageMapper_Factory(
      Provider<ChatAttachmentMapper> attachmentMapperProvider) {
    this.attachmentMapperProvider = attachmentMapperProvider;
  }

  @Override
  public ChatHistoryMessageMapper get() {
    // Builds a new history mapper on each call; the provider decides whether it shares its
    // attachment mapper with earlier ones.
    return newInstance(attachmentMapperProvider.get());
  }

  public static ChatHistoryMessageMapper_Factory create(
      Provider<ChatAttachmentMapper> attachmentMapperProvider) {
    return new ChatHistoryMessageMapper_Factory(attachmentMapperProvider);
  }

  public static ChatHistoryMessageMapper newInstance(ChatAttachmentMapper attachmentMapper) {
    return new ChatHistoryMessageMapper(attachmentMapper);
  }
}
