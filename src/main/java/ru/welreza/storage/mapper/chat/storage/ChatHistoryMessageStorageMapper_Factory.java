/*
 * Dagger Factory for ChatHistoryMessageStorageMapper, built around a ChatAttachmentStorageMapper
 * taken from a provider. It mirrors the entity-side factory in the mapper.chat.entities package
 * but uses the storage attachment mapper type instead. get resolves the provider on each call and
 * passes the result to newInstance, and create returns a new factory per call.
 */
package ru.welreza.storage.mapper.chat.storage;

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
public final class ChatHistoryMessageStorageMapper_Factory implements Factory<ChatHistoryMessageStorageMapper> {
  // Source of the attachment mapper handed to each new ChatHistoryMessageStorageMapper.
  private final Provider<ChatAttachmentStorageMapper> attachmentMapperProvider;

  public ChatHistoryMessageStorageMapper_Factory(
      Provider<ChatAttachmentStorageMapper> attachmentMapperProvider) {
    this.attachmentMapperProvider = attachmentMapperProvider;
  }

  @Override
  public ChatHistoryMessageStorageMapper get() {
    return newInstance(attachmentMapperProvider.get());
  }

  public static ChatHistoryMessageStorageMapper_Factory create(
      Provider<ChatAttachmentStorageMapper> attachmentMapperProvider) {
    return new ChatHistoryMessageStorageMapper_Factory(attachmentMapperProvider);
  }

  public static ChatHistoryMessageStorageMapper newInstance(
      ChatAttachmentStorageMapper attachmentMapper) {
    return new ChatHistoryMessageStorageMapper(attachmentMapper);
  }
}
