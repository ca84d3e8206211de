/*
 * Builds SendMessage use cases for Dagger from providers of the chat repository, ChatMessageHelper
 * and BaseRxUseCaseDeps; the constructor stores them, and get resolves all three each time it is
 * called.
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
public final class SendMessage_Factory implements Factory<SendMessage> {
  private Provider<ChatRepository> repositoryProvider;

  private Provider<ChatMessageHelper> helperProvider;

  private Provider<BaseRxUseCaseDeps> depsProvider;

  public SendMessage_Factory(Provider<ChatRepository> repositoryProvider,
      Provider<ChatMessageHelper> helperProvider, Provider<BaseRxUseCaseDeps> depsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.helperProvider = helperProvider;
    this.depsProvider = depsProvider;
  }

  @Override
  public SendMessage get() {
    // Provider values are fetched in the order repository, helper, deps to match the SendMessage
    // constructor, and each call returns a new use case.
    return newInstance(repositoryProvider.get(), helperProvider.get(), depsProvider.get());
  }

  public static SendMessage newInstance(ChatRepository repository, ChatMessageHelper helper,
      BaseRxUseCaseDeps deps) {
    return new SendMessage(repository, helper, deps);
  }
}
