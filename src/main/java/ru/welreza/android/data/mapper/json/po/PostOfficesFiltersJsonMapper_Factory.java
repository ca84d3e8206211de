/*
 * Builds PostOfficesFiltersJsonMapper instances for Dagger. get() calls the no-argument
 * constructor and then sets Gson on the new object through JsonMapper_MembersInjector, so the
 * mapper receives Gson by field injection rather than by constructor.
 */
package ru.welreza.android.data.mapper.json.po;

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
public final class PostOfficesFiltersJsonMapper_Factory implements Factory<PostOfficesFiltersJsonMapper> {
  /**
   * Supplies Gson for each created mapper; it is read anew on every get() call.
   */
  private final Provider<Gson> gsonProvider;

  public PostOfficesFiltersJsonMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PostOfficesFiltersJsonMapper get() {
    PostOfficesFiltersJsonMapper instance = newInstance();
    // Ordered after construction because Gson is set on the instance rather than passed in.
    JsonMapper_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static PostOfficesFiltersJsonMapper_Factory create(Provider<Gson> gsonProvider) {
    return new PostOfficesFiltersJsonMapper_Factory(gsonProvider);
  }

  /**
   * Constructs the mapper without setting Gson.
   */
  public static PostOfficesFiltersJsonMapper newInstance() {
    return new PostOfficesFiltersJsonMapper();
  }
}
