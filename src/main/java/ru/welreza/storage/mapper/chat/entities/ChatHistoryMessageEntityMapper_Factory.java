/*
 * Dagger Factory for ChatHistoryMessageEntityMapper, which needs a ChatAttachmentEntityMapper. The
 * attachment mapper comes from the stored provider at each get, so this factory is the dependent
 * side of the no-argument ChatAttachmentEntityMapper factory in the same package. create wraps a
 * given provider in a new factory, and newInstance builds the mapper directly.
 */
package ru.welreza.storage.mapper.chat.entities;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatHistoryMessageEntityMapper_Factory implements Factory<ChatHistoryMessageEntityMapper> {
  private final Provider<ChatAttachmentEntityMapper> attachmentMapperProvider;

  public ChatHistoryMessageEntityMapper_Factory(
      Provider<ChatAttachmentEntityMapper> attachmentMapperProvider) {
    this.attachmentMapperProvider = attachmentMapperProvider;
  }

  @Override
  public ChatHistoryMessageEntityMapper get() {
    // Each call makes one provider lookup and builds one new mapper.
    return newInstance(attachmentMapperProvider.get());
  }

  public static ChatHistoryMessageEntityMapper_Factory create(
      Provider<ChatAttachmentEntityMapper> attachmentMapperProvider) {
    return new ChatHistoryMessageEntityMapper_Factory(attachmentMapperProvider);
  }

  public static ChatHistoryMessageEntityMapper newInstance(
      ChatAttachmentEntityMapper attachmentMapper) {
    return new ChatHistoryMessageEntityMapper(attachmentMapper);
  }
}
