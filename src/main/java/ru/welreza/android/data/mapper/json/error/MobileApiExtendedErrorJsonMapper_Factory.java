/*
 * Supplies MobileApiExtendedErrorJsonMapper instances to Dagger: each get constructs a mapper,
 * then stores a Gson from the provider into it through the JsonMapper injector.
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
public final class MobileApiExtendedErrorJsonMapper_Factory implements Factory<MobileApiExtendedErrorJsonMapper> {
  private final Provider<Gson> gsonProvider;

  public MobileApiExtendedErrorJsonMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MobileApiExtendedErrorJsonMapper get() {
    MobileApiExtendedErrorJsonMapper instance = newInstance();
    // Gson is fetched on each get and set after construction, so the constructor runs without it.
    JsonMapper_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static MobileApiExtendedErrorJsonMapper_Factory create(Provider<Gson> gsonProvider) {
    return new MobileApiExtendedErrorJsonMapper_Factory(gsonProvider);
  }

  public static MobileApiExtendedErrorJsonMapper newInstance() {
    // Reaches the protected constructor through package access; the result still lacks gson.
    return new MobileApiExtendedErrorJsonMapper();
  }
}
