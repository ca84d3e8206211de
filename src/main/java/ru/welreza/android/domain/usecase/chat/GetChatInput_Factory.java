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

  @Override
  public GetChatInput get() {
    return newInstance(preferencesProvider.get());
  }

  public static GetChatInput newInstance(ChatPreferences preferences) {
    return new GetChatInput(preferences);
  }
}
