/*
 * Creates AutoAddStateJsonMapper objects for dependency injection. It keeps a Gson provider. get()
 * builds the mapper via newInstance and then injects Gson through JsonMapper_MembersInjector.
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
public final class AutoAddStateJsonMapper_Factory implements Factory<AutoAddStateJsonMapper> {
  private final Provider<Gson> gsonProvider;

  public AutoAddStateJsonMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AutoAddStateJsonMapper get() {
    // Each call creates a new mapper. The provider is asked for Gson only after the object exists,
    // so injection can write into it.
    AutoAddStateJsonMapper instance = newInstance();
    JsonMapper_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static AutoAddStateJsonMapper_Factory create(Provider<Gson> gsonProvider) {
    return new AutoAddStateJsonMapper_Factory(gsonProvider);
  }

  public static AutoAddStateJsonMapper newInstance() {
    return new AutoAddStateJsonMapper();
  }
}
