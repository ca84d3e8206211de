/*
 * Supplies MobileApiDetailErrorJsonMapper instances to Dagger: each get constructs a mapper, then
 * stores a Gson from the provider into it through the JsonMapper injector.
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
public final class MobileApiDetailErrorJsonMapper_Factory implements Factory<MobileApiDetailErrorJsonMapper> {
  private final Provider<Gson> gsonProvider;

  public MobileApiDetailErrorJsonMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MobileApiDetailErrorJsonMapper get() {
    MobileApiDetailErrorJsonMapper instance = newInstance();
    // Gson is fetched on each get and set after construction, so the constructor runs without it.
    JsonMapper_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static MobileApiDetailErrorJsonMapper_Factory create(Provider<Gson> gsonProvider) {
    return new MobileApiDetailErrorJsonMapper_Factory(gsonProvider);
  }

  public static MobileApiDetailErrorJsonMapper newInstance() {
    // Reaches the protected constructor through package access; the result still lacks gson.
    return new MobileApiDetailErrorJsonMapper();
  }
}
