/*
 * Builds PushStatusJsonMapper instances for Dagger in two steps. get() first creates the mapper
 * with its no-argument constructor. It then sets the mapper's Gson through
 * JsonMapper_MembersInjector, so Gson arrives after construction rather than through the
 * constructor.
 */
package ru.welreza.android.data.mapper.json.ns;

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
public final class PushStatusJsonMapper_Factory implements Factory<PushStatusJsonMapper> {
  /**
   * Supplies the Gson given to each new mapper, read once per get() call.
   */
  private final Provider<Gson> gsonProvider;

  public PushStatusJsonMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PushStatusJsonMapper get() {
    PushStatusJsonMapper instance = newInstance();
    // Must run after newInstance(), because the instance has to exist before Gson can be set on
    // it.
    JsonMapper_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static PushStatusJsonMapper_Factory create(Provider<Gson> gsonProvider) {
    return new PushStatusJsonMapper_Factory(gsonProvider);
  }

  /**
   * Returns a mapper whose Gson this method does not set.
   */
  public static PushStatusJsonMapper newInstance() {
    return new PushStatusJsonMapper();
  }
}
