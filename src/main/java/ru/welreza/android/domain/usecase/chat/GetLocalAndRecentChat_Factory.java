/*
 * Builds GetLocalAndRecentChat use cases for Dagger from repository, ChatMessageHelper and
 * BaseRxUseCaseDeps providers. The constructor is private, so the static create method is the only
 * way to obtain this factory; get then resolves the three providers and delegates to newInstance.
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
public final class GetLocalAndRecentChat_Factory implements Factory<GetLocalAndRecentChat> {
  private Provider<ChatRepository> repositoryProvider;

  private Provider<ChatMessageHelper> helperProvider;

  private Provider<BaseRxUseCaseDeps> depsProvider;

  // Private, so instances come only from create; the three providers are stored as given, with no
  // null checks.
  private GetLocalAndRecentChat_Factory(Provider<ChatRepository> repositoryProvider,
      Provider<ChatMessageHelper> helperProvider, Provider<BaseRxUseCaseDeps> depsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.helperProvider = helperProvider;
    this.depsProvider = depsProvider;
  }

  public static GetLocalAndRecentChat_Factory create(Provider<ChatRepository> repositoryProvider,
      Provider<ChatMessageHelper> helperProvider, Provider<BaseRxUseCaseDeps> depsProvider) {
    return new GetLocalAndRecentChat_Factory(repositoryProvider, helperProvider, depsProvider);
  }

  @Override
  public GetLocalAndRecentChat get() {
    // Builds a new use case per call, resolving the providers in constructor parameter order.
    return newInstance(repositoryProvider.get(), helperProvider.get(), depsProvider.get());
  }

  public static GetLocalAndRecentChat newInstance(ChatRepository repository,
      ChatMessageHelper helper, BaseRxUseCaseDeps deps) {
    return new GetLocalAndRecentChat(repository, helper, deps);
  }
}
