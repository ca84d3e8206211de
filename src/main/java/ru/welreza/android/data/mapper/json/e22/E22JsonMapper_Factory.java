/*
 * Supplies E22JsonMapper instances to Dagger: each get constructs a mapper, then stores a Gson
 * from the provider into it through the JsonMapper injector.
 */
package ru.welreza.android.data.mapper.json.e22;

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
public final class E22JsonMapper_Factory implements Factory<E22JsonMapper> {
  private final Provider<Gson> gsonProvider;

  public E22JsonMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public E22JsonMapper get() {
    E22JsonMapper instance = newInstance();
    // Gson is set after construction, so the constructor runs without it.
    JsonMapper_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static E22JsonMapper_Factory create(Provider<Gson> gsonProvider) {
    return new E22JsonMapper_Factory(gsonProvider);
  }

  public static E22JsonMapper newInstance() {
    // Returns a mapper whose gson must still be injected before use.
    return new E22JsonMapper();
  }
}
