/*
 * Builds ChatRepositoryImpl instances for Dagger from seven dependency providers: the two chat
 * APIs, persistent chat storage, the in-memory cache, the loader helper and two mappers. The
 * constructor and create() only store the providers. get() resolves all seven and forwards them to
 * newInstance, which calls the repository constructor. Callers that already hold the dependencies
 * can call newInstance directly without any providers. The only state is the set of final provider
 * fields, and no call order is required beyond construction before get().
 */
package ru.welreza.android.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.mapper.entity.chat.ChatAttachmentTypeEntityMapper;
import ru.welreza.android.data.mapper.entity.chat.ChatMessageMapper;
import ru.welreza.android.data.provider.api.ChatApi;
import ru.welreza.android.data.provider.api.ChatMobileApi;
import ru.welreza.android.data.storage.impl.ChatLoaderHelper;
import ru.welreza.android.data.storage.impl.ChatMemoryCache;
import ru.welreza.storage.ChatDataStorage;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatRepositoryImpl_Factory implements Factory<ChatRepositoryImpl> {
  /**
   * The providers are kept unresolved, so no chat dependency is built until a repository is
   * requested; a null provider only fails, with a NullPointerException, when get() runs.
   */
  private final Provider<ChatApi> chatApiProvider;

  private final Provider<ChatMobileApi> chatMobileApiProvider;

  private final Provider<ChatDataStorage> storageProvider;

  private final Provider<ChatMemoryCache> memoryCacheProvider;

  private final Provider<ChatLoaderHelper> loaderHelperProvider;

  private final Provider<ChatAttachmentTypeEntityMapper> attachmentTypeMapperProvider;

  private final Provider<ChatMessageMapper> messageMapperProvider;

  public ChatRepositoryImpl_Factory(Provider<ChatApi> chatApiProvider,
      Provider<ChatMobileApi> chatMobileApiProvider, Provider<ChatDataStorage> storageProvider,
      Provider<ChatMemoryCache> memoryCacheProvider,
      Provider<ChatLoaderHelper> loaderHelperProvider,
      Provider<ChatAttachmentTypeEntityMapper> attachmentTypeMapperProvider,
      Provider<ChatMessageMapper> messageMapperProvider) {
    this.chatApiProvider = chatApiProvider;
    this.chatMobileApiProvider = chatMobileApiProvider;
    this.storageProvider = storageProvider;
    this.memoryCacheProvider = memoryCacheProvider;
    this.loaderHelperProvider = loaderHelperProvider;
    this.attachmentTypeMapperProvider = attachmentTypeMapperProvider;
    this.messageMapperProvider = messageMapperProvider;
  }

  @Override
  public ChatRepositoryImpl get() {
    // Java evaluates arguments left to right, so on each call the providers are queried in this
    // order, chat API first and message mapper last. Each call yields a new ChatRepositoryImpl;
    // whether the dependencies are shared between repositories depends only on how each provider
    // was bound.
    return newInstance(chatApiProvider.get(), chatMobileApiProvider.get(), storageProvider.get(), memoryCacheProvider.get(), loaderHelperProvider.get(), attachmentTypeMapperProvider.get(), messageMapperProvider.get());
  }

  public static ChatRepositoryImpl_Factory create(Provider<ChatApi> chatApiProvider,
      Provider<ChatMobileApi> chatMobileApiProvider, Provider<ChatDataStorage> storageProvider,
      Provider<ChatMemoryCache> memoryCacheProvider,
      Provider<ChatLoaderHelper> loaderHelperProvider,
      Provider<ChatAttachmentTypeEntityMapper> attachmentTypeMapperProvider,
      Provider<ChatMessageMapper> messageMapperProvider) {
    return new ChatRepositoryImpl_Factory(chatApiProvider, chatMobileApiProvider, storageProvider, memoryCacheProvider, loaderHelperProvider, attachmentTypeMapperProvider, messageMapperProvider);
  }

  /**
   * Arguments are passed positionally, so this parameter order must match the ChatRepositoryImpl
   * constructor exactly.
   */
  public static ChatRepositoryImpl newInstance(ChatApi chatApi, ChatMobileApi chatMobileApi,
      ChatDataStorage storage, ChatMemoryCache memoryCache, ChatLoaderHelper loaderHelper,
      ChatAttachmentTypeEntityMapper attachmentTypeMapper, ChatMessageMapper messageMapper) {
    return new ChatRepositoryImpl(chatApi, chatMobileApi, storage, memoryCache, loaderHelper, attachmentTypeMapper, messageMapper);
  }
}
