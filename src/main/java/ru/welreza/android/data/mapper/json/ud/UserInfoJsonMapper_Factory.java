/*
 * Creates UserInfoJsonMapper objects for dependency injection. create() and the constructor just
 * keep a Gson provider. get() constructs the mapper via newInstance, then sets its Gson through
 * JsonMapper_MembersInjector.
 */
package ru.welreza.android.data.mapper.json.ud;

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
public final class UserInfoJsonMapper_Factory implements Factory<UserInfoJsonMapper> {
  private final Provider<Gson> gsonProvider;

  public UserInfoJsonMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserInfoJsonMapper get() {
    // Each call builds a new mapper. Gson is taken from the provider only after construction,
    // since injection writes into the object.
    UserInfoJsonMapper instance = newInstance();
    JsonMapper_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static UserInfoJsonMapper_Factory create(Provider<Gson> gsonProvider) {
    return new UserInfoJsonMapper_Factory(gsonProvider);
  }

  public static UserInfoJsonMapper newInstance() {
    return new UserInfoJsonMapper();
  }
}
