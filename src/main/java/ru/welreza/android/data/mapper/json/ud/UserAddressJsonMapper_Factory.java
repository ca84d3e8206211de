/*
 * Produces UserAddressJsonMapper objects for the injection graph from a stored Gson provider.
 * get() builds a bare mapper via newInstance, then injects Gson through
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
public final class UserAddressJsonMapper_Factory implements Factory<UserAddressJsonMapper> {
  private final Provider<Gson> gsonProvider;

  public UserAddressJsonMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserAddressJsonMapper get() {
    // Construction must precede injection because injectGson fills an existing object. Each call
    // gives a fresh mapper and a fresh provider lookup.
    UserAddressJsonMapper instance = newInstance();
    JsonMapper_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static UserAddressJsonMapper_Factory create(Provider<Gson> gsonProvider) {
    return new UserAddressJsonMapper_Factory(gsonProvider);
  }

  public static UserAddressJsonMapper newInstance() {
    return new UserAddressJsonMapper();
  }
}
