/*
 * Builds GetNewChatMessage use cases for Dagger. The three providers, for the chat repository,
 * ChatMessageHelper and BaseRxUseCaseDeps, are fixed at construction in final fields. Each get
 * call resolves every provider once and passes the values to newInstance, producing a distinct use
 * case each time.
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
public final class GetNewChatMessage_Factory implements Factory<GetNewChatMessage> {
  private final Provider<ChatRepository> repositoryProvider;

  private final Provider<ChatMessageHelper> helperProvider;

  private final Provider<BaseRxUseCaseDeps> depsProvider;

  public GetNewChatMessage_Factory(Provider<ChatRepository> repositoryProvider,
      Provider<ChatMessageHelper> helperProvider, Provider<BaseRxUseCaseDeps> depsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.helperProvider = helperProvider;
    this.depsProvider = depsProvider;
  }

  @Override
  public GetNewChatMessage get() {
    // Resolution happens here, not in the constructor, so provider lookups wait until a use case
    // is actually requested.
    return newInstance(repositoryProvider.get(), helperProvider.get(), depsProvider.get());
  }

  public static GetNewChatMessage_Factory create(Provider<ChatRepository> repositoryProvider,
      Provider<ChatMessageHelper> helperProvider, Provider<BaseRxUseCaseDeps> depsProvider) {
    return new GetNewChatMessage_Factory(repositoryProvider, helperProvider, depsProvider);
  }

  // Bypasses the providers; the arguments go straight to the GetNewChatMessage constructor.
  public static GetNewChatMessage newInstance(ChatRepository repository, ChatMessageHelper helper,
      BaseRxUseCaseDeps deps) {
    return new GetNewChatMessage(repository, helper, deps);
  }
}
