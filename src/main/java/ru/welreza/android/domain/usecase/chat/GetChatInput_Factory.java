/*
 * Builds GetChatInput objects for Dagger from a ChatPreferences provider; each get resolves the
 * provider once and wraps the result in a new GetChatInput.
 */
package ru.welreza.android.domain.usecase.chat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.ChatPreferences;

@DaggerGenerated
@QualifierMetadata({})
@ScopeMetadata
public final class GetChatInput_Factory implements Factory<GetChatInput> {
  private Provider<ChatPreferences> preferencesProvider;

  public GetChatInput_Factory(Provider<ChatPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public GetChatInput get() {
    // The preferences provider is asked on every call rather than once, so the binding's own scope
    // decides whether instances share one preferences object.
    return newInstance(preferencesProvider.get());
  }

  public static GetChatInput_Factory create(Provider<ChatPreferences> preferencesProvider) {
    return new GetChatInput_Factory(preferencesProvider);
  }

  public static GetChatInput newInstance(ChatPreferences preferences) {
    return new GetChatInput(preferences);
  }
}
