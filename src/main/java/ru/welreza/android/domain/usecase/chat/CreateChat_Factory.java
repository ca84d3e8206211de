/*
 * Dagger factory that builds a new CreateChat on every get call. It pulls the chat API, chat
 * helper and use case deps from their providers at that moment, so each instance gets whatever the
 * providers return then.
 */
package ru.welreza.android.domain.usecase.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.domain.helper.ChatHelper;
import ru.welreza.android.domain.provider.api.ChatApi;
import ru.welreza.android.domain.usecase.base.BaseRxUseCaseDeps;

public final class CreateChat_Factory implements Factory<CreateChat> {
  private final Provider<ChatApi> chatApiProvider;

  private final Provider<ChatHelper> chatHelperProvider;

  private final Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider;

  public CreateChat_Factory(Provider<ChatApi> chatApiProvider,
      Provider<ChatHelper> chatHelperProvider,
      Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider) {  
    // These null checks run only when JVM assertions are enabled. Otherwise a null provider fails
    // later, with a NullPointerException inside get.
    assert chatApiProvider != null;
    this.chatApiProvider = chatApiProvider;
    assert chatHelperProvider != null;
    this.chatHelperProvider = chatHelperProvider;
    assert baseRxUseCaseDepsProvider != null;
    this.baseRxUseCaseDepsProvider = baseRxUseCaseDepsProvider;
  }

  /**
   * No members injector is involved, because the constructor alone receives every dependency
   * CreateChat declares.
   */
  @Override
  public CreateChat get() {  
    return new CreateChat(
        chatApiProvider.get(), chatHelperProvider.get(), baseRxUseCaseDepsProvider.get());
  }

  /**
   * Static entry point, equivalent to calling the constructor with the same providers.
   */
  public static Factory<CreateChat> create(Provider<ChatApi> chatApiProvider,
      Provider<ChatHelper> chatHelperProvider,
      Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider) {  
    return new CreateChat_Factory(chatApiProvider, chatHelperProvider, baseRxUseCaseDepsProvider);
  }
}
