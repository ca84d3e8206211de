/*
 * Builds JsonMapperBase instances for Dagger: each get constructs one through newInstance and then
 * stores a Gson from the provider into it.
 */
package ru.welreza.android.data.mapper.json;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JsonMapperBase_Factory implements Factory<JsonMapperBase> {
  private final Provider<Gson> gsonProvider;

  public JsonMapperBase_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public JsonMapperBase get() {
    JsonMapperBase instance = newInstance();
    // The injector is typed for JsonMapperKotlin, so JsonMapperBase must be assignable to it; gson
    // is set only after construction, so the constructor cannot use it.
    JsonMapperKotlin_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static JsonMapperBase_Factory create(Provider<Gson> gsonProvider) {
    return new JsonMapperBase_Factory(gsonProvider);
  }

  // Returns the mapper with gson still unset.
  public static JsonMapperBase newInstance() {
    return new JsonMapperBase();
  }
}
