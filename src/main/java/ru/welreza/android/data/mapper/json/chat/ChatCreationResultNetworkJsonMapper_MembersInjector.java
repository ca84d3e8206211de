/*
 * Members injector for ChatCreationResultNetworkJsonMapper whose injectMembers does nothing; the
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
public final class ChatCreationResultNetworkJsonMapper_MembersInjector implements MembersInjector<ChatCreationResultNetworkJsonMapper> {
  public ChatCreationResultNetworkJsonMapper_MembersInjector() {
  }

  @Override
  public void injectMembers(ChatCreationResultNetworkJsonMapper instance) {
  }
}
