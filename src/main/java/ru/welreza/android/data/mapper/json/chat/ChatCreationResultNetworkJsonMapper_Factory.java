/*
 * Supplies ChatCreationResultNetworkJsonMapper instances to Dagger: each get constructs a mapper,
 * then stores a Gson from the provider into it through the JsonMapper injector, so the mapper must
 * be a JsonMapper.
 */
package ru.welreza.android.data.mapper.json.chat;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.mapper.json.JsonMapper_MembersInjector;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatCreationResultNetworkJsonMapper_Factory implements Factory<ChatCreationResultNetworkJsonMapper> {
  private final Provider<Gson> gsonProvider;

  public ChatCreationResultNetworkJsonMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ChatCreationResultNetworkJsonMapper get() {
    ChatCreationResultNetworkJsonMapper instance = newInstance();
    // The Gson is fetched on each get and set after construction, so the mapper's constructor runs
    // without it.
    JsonMapper_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static ChatCreationResultNetworkJsonMapper_Factory create(Provider<Gson> gsonProvider) {
    return new ChatCreationResultNetworkJsonMapper_Factory(gsonProvider);
  }

  public static ChatCreationResultNetworkJsonMapper newInstance() {
    // Returns a mapper whose gson must still be injected before parse or parseList.
    return new ChatCreationResultNetworkJsonMapper();
  }
}
