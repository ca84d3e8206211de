/*
 * Builds GetChatHistory use cases for Dagger from three providers: chat repository,
 * ChatMessageHelper and BaseRxUseCaseDeps. The constructor or create stores the providers once,
 * and each get call resolves all three afresh before passing them to newInstance.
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
public final class GetChatHistory_Factory implements Factory<GetChatHistory> {
  private Provider<ChatRepository> repositoryProvider;

  private Provider<ChatMessageHelper> helperProvider;

  private Provider<BaseRxUseCaseDeps> depsProvider;

  public GetChatHistory_Factory(Provider<ChatRepository> repositoryProvider,
      Provider<ChatMessageHelper> helperProvider, Provider<BaseRxUseCaseDeps> depsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.helperProvider = helperProvider;
    this.depsProvider = depsProvider;
  }

  public static GetChatHistory_Factory create(Provider<ChatRepository> repositoryProvider,
      Provider<ChatMessageHelper> helperProvider, Provider<BaseRxUseCaseDeps> depsProvider) {
    return new GetChatHistory_Factory(repositoryProvider, helperProvider, depsProvider);
  }

  @Override
  public GetChatHistory get() {
    // All three providers are queried on every call, so any unscoped binding yields a new object
    // for each use case.
    return newInstance(repositoryProvider.get(), helperProvider.get(), depsProvider.get());
  }

  // Direct construction path for callers that already hold the three dependencies; no providers
  // are touched.
  public static GetChatHistory newInstance(ChatRepository repository, ChatMessageHelper helper,
      BaseRxUseCaseDeps deps) {
    return new GetChatHistory(repository, helper, deps);
  }
}
