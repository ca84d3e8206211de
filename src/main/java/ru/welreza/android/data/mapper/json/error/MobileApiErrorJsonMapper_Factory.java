/*
 * Supplies MobileApiErrorJsonMapper instances to Dagger: each get constructs a mapper, then stores
 * a Gson from the provider into it through the JsonMapper injector.
 */
package ru.welreza.android.data.mapper.json.error;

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
public final class MobileApiErrorJsonMapper_Factory implements Factory<MobileApiErrorJsonMapper> {
  private final Provider<Gson> gsonProvider;

  public MobileApiErrorJsonMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MobileApiErrorJsonMapper get() {
    MobileApiErrorJsonMapper instance = newInstance();
    // Gson is fetched on each get and set after construction, so the constructor runs without it.
    JsonMapper_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static MobileApiErrorJsonMapper_Factory create(Provider<Gson> gsonProvider) {
    return new MobileApiErrorJsonMapper_Factory(gsonProvider);
  }

  public static MobileApiErrorJsonMapper newInstance() {
    // Returns a mapper whose gson must still be injected before parse or parseList.
    return new MobileApiErrorJsonMapper();
  }
}
