/*
 * Members injector for ChatHistoryMessageNetworkJsonMapper whose injectMembers does nothing; the
 * mapper's gson is set by its factory calling JsonMapper_MembersInjector.injectGson instead.
 */
package ru.welreza.android.data.mapper.json.chat;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatHistoryMessageNetworkJsonMapper_MembersInjector implements MembersInjector<ChatHistoryMessageNetworkJsonMapper> {
  public ChatHistoryMessageNetworkJsonMapper_MembersInjector() {
  }

  @Override
  public void injectMembers(ChatHistoryMessageNetworkJsonMapper instance) {
  }
}
