/*
 * Builds PostOfficeFindByCodeJsonMapper for Dagger in two steps. The constructor receives the
 * wrapper mapper, and JsonMapper_MembersInjector then sets Gson on the new instance. Both
 * providers are read on each get() call.
 */
package ru.welreza.android.data.mapper.json.po;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.mapper.json.JsonMapper;
import ru.welreza.android.data.mapper.json.JsonMapper_MembersInjector;
import ru.welreza.android.data.provider.api.entities.po.PostOfficeWrapperNetwork;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostOfficeFindByCodeJsonMapper_Factory implements Factory<PostOfficeFindByCodeJsonMapper> {
  /**
   * Supplies the mapper for the wrapper network type that the created mapper hands all parsing to.
   */
  private final Provider<JsonMapper<PostOfficeWrapperNetwork>> jsonMapperProvider;

  private final Provider<Gson> gsonProvider;

  public PostOfficeFindByCodeJsonMapper_Factory(Provider<JsonMapper<PostOfficeWrapperNetwork>> jsonMapperProvider,
      Provider<Gson> gsonProvider) {
    this.jsonMapperProvider = jsonMapperProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PostOfficeFindByCodeJsonMapper get() {
    // The constructor argument comes first; the instance has no Gson until the next line runs.
    PostOfficeFindByCodeJsonMapper instance = newInstance(jsonMapperProvider.get());
    // Sets Gson through the base-class injector, since the constructor takes only the wrapper
    // mapper.
    JsonMapper_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static PostOfficeFindByCodeJsonMapper_Factory create(
      Provider<JsonMapper<PostOfficeWrapperNetwork>> jsonMapperProvider,
      Provider<Gson> gsonProvider) {
    return new PostOfficeFindByCodeJsonMapper_Factory(jsonMapperProvider, gsonProvider);
  }

  /**
   * Constructs with the wrapper mapper alone, so an instance from here has no Gson set by this
   * method.
   */
  public static PostOfficeFindByCodeJsonMapper newInstance(
      JsonMapper<PostOfficeWrapperNetwork> wrapperMapper) {
    return new PostOfficeFindByCodeJsonMapper(wrapperMapper);
  }
}
