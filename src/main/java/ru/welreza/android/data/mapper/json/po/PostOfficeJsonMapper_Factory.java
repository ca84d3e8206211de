/*
 * Builds PostOfficeJsonMapper instances for Dagger. get() calls the no-argument constructor and
 * then sets Gson on the result through JsonMapper_MembersInjector, so every mapper from get() has
 * its Gson set before it is returned.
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
public final class PostOfficeJsonMapper_Factory implements Factory<PostOfficeJsonMapper> {
  /**
   * Source of the Gson handed to each new mapper, read once per get() call.
   */
  private final Provider<Gson> gsonProvider;

  public PostOfficeJsonMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PostOfficeJsonMapper get() {
    PostOfficeJsonMapper instance = newInstance();
    // Runs after construction because Gson is set on the existing instance, not passed in.
    JsonMapper_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static PostOfficeJsonMapper_Factory create(Provider<Gson> gsonProvider) {
    return new PostOfficeJsonMapper_Factory(gsonProvider);
  }

  /**
   * Creates the mapper without setting its Gson.
   */
  public static PostOfficeJsonMapper newInstance() {
    return new PostOfficeJsonMapper();
  }
}
