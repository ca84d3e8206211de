/*
 * Builds PostServiceJsonMapper instances for Dagger. get() constructs the mapper with no arguments
 * and then sets its Gson through JsonMapper_MembersInjector, so Gson is applied after
 * construction.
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
public final class PostServiceJsonMapper_Factory implements Factory<PostServiceJsonMapper> {
  /**
   * Supplies the Gson for each new mapper; it is read once per get() call.
   */
  private final Provider<Gson> gsonProvider;

  public PostServiceJsonMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PostServiceJsonMapper get() {
    PostServiceJsonMapper instance = newInstance();
    // Runs after newInstance() because Gson is set on the instance it returned.
    JsonMapper_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static PostServiceJsonMapper_Factory create(Provider<Gson> gsonProvider) {
    return new PostServiceJsonMapper_Factory(gsonProvider);
  }

  /**
   * Creates the mapper without setting its Gson.
   */
  public static PostServiceJsonMapper newInstance() {
    return new PostServiceJsonMapper();
  }
}
