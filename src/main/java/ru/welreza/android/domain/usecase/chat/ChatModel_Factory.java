/*
 * Builds ChatModel objects for Dagger from a ChatRepository provider; the provider is kept and
 * asked again on each get, so each model receives whatever repository that binding yields at that
 * moment.
 */
package ru.welreza.android.domain.usecase.chat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.repository.ChatRepository;

@DaggerGenerated
@QualifierMetadata({})
@ScopeMetadata
public final class ChatModel_Factory implements Factory<ChatModel> {
  private final Provider<ChatRepository> repositoryProvider;

  public ChatModel_Factory(Provider<ChatRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChatModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ChatModel_Factory create(Provider<ChatRepository> repositoryProvider) {
    return new ChatModel_Factory(repositoryProvider);
  }

  // Static path for callers that already hold the repository; no provider is involved.
  public static ChatModel newInstance(ChatRepository repository) {
    return new ChatModel(repository);
  }
}
