/*
 * Builds PostOfficesForAddressJsonMapper instances for Dagger. get() creates the mapper with its
 * no-argument constructor and then sets its Gson through JsonMapper_MembersInjector, so each
 * instance get() returns already has Gson set.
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
public final class PostOfficesForAddressJsonMapper_Factory implements Factory<PostOfficesForAddressJsonMapper> {
  /**
   * Gson source for each mapper created here, read once for every get() call.
   */
  private final Provider<Gson> gsonProvider;

  public PostOfficesForAddressJsonMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PostOfficesForAddressJsonMapper get() {
    PostOfficesForAddressJsonMapper instance = newInstance();
    // Needs the instance from the previous line, since Gson is set on an existing object.
    JsonMapper_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static PostOfficesForAddressJsonMapper_Factory create(Provider<Gson> gsonProvider) {
    return new PostOfficesForAddressJsonMapper_Factory(gsonProvider);
  }

  /**
   * Returns a new mapper whose Gson this method leaves unset.
   */
  public static PostOfficesForAddressJsonMapper newInstance() {
    return new PostOfficesForAddressJsonMapper();
  }
}
