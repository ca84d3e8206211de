/*
 * Supplies SendUnsent instances for Dagger injection. get() reads the API, preferences and
 * use-case dependencies from their providers on every call and builds a new SendUnsent from them.
 */
package ru.welreza.android.domain.usecase.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.domain.preferences.ChatPreferences;
import ru.welreza.android.domain.provider.api.ChatApi;
import ru.welreza.android.domain.usecase.base.BaseRxUseCaseDeps;

public final class SendUnsent_Factory implements Factory<SendUnsent> {
  private final Provider<ChatApi> chatApiProvider;

  private final Provider<ChatPreferences> chatPreferencesProvider;

  private final Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider;

  public SendUnsent_Factory(
      Provider<ChatApi> chatApiProvider,
      Provider<ChatPreferences> chatPreferencesProvider,
      Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider) {
    // These asserts only act when Java assertions are enabled. Without them a null provider is
    // kept and fails later, inside get().
    assert chatApiProvider != null;
    this.chatApiProvider = chatApiProvider;
    assert chatPreferencesProvider != null;
    this.chatPreferencesProvider = chatPreferencesProvider;
    assert baseRxUseCaseDepsProvider != null;
    this.baseRxUseCaseDepsProvider = baseRxUseCaseDepsProvider;
  }

  @Override
  public SendUnsent get() {
    return new SendUnsent(
        chatApiProvider.get(), chatPreferencesProvider.get(), baseRxUseCaseDepsProvider.get());
  }

  /**
   * Static entry point that wraps the three providers in a new factory each time it is called.
   */
  public static Factory<SendUnsent> create(
      Provider<ChatApi> chatApiProvider,
      Provider<ChatPreferences> chatPreferencesProvider,
      Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider) {
    return new SendUnsent_Factory(chatApiProvider, chatPreferencesProvider, baseRxUseCaseDepsProvider);
  }
}
