/*
 * Builds SaveChatInput objects for Dagger from a ChatPreferences provider, resolving it on each
 * get and wrapping the result in a new SaveChatInput.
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
public final class SaveChatInput_Factory implements Factory<SaveChatInput> {
  private Provider<ChatPreferences> preferencesProvider;

  public SaveChatInput_Factory(Provider<ChatPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SaveChatInput get() {
    // Each call yields a new SaveChatInput; whether the preferences object is shared depends on
    // its binding.
    return newInstance(preferencesProvider.get());
  }

  public static SaveChatInput newInstance(ChatPreferences preferences) {
    return new SaveChatInput(preferences);
  }
}
