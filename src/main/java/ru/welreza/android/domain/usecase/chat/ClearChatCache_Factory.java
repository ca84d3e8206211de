/*
 * Builds ClearChatCache use cases for Dagger from two providers, a ChatRepository and the shared
 * BaseRxUseCaseDeps. get pulls one value from each provider and hands both to newInstance, so each
 * call creates a new use case and nothing is cached here.
 */
package ru.welreza.android.domain.usecase.chat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.repository.ChatRepository;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

@DaggerGenerated
@QualifierMetadata({})
@ScopeMetadata
public final class ClearChatCache_Factory implements Factory<ClearChatCache> {
  private final Provider<ChatRepository> repositoryProvider;

  private final Provider<BaseRxUseCaseDeps> depsProvider;

  public ClearChatCache_Factory(Provider<ChatRepository> repositoryProvider,
      Provider<BaseRxUseCaseDeps> depsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.depsProvider = depsProvider;
  }

  @Override
  public ClearChatCache get() {
    // Provider values are passed in the ClearChatCache constructor's order, repository first and
    // deps second.
    return newInstance(repositoryProvider.get(), depsProvider.get());
  }

  public static ClearChatCache_Factory create(Provider<ChatRepository> repositoryProvider,
      Provider<BaseRxUseCaseDeps> depsProvider) {
    return new ClearChatCache_Factory(repositoryProvider, depsProvider);
  }

  public static ClearChatCache newInstance(ChatRepository repository, BaseRxUseCaseDeps deps) {
    return new ClearChatCache(repository, deps);
  }
}
