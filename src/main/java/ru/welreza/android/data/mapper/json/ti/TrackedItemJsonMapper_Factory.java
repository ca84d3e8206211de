/*
 * Supplies TrackedItemJsonMapper objects to the injection graph. The provider is only stored at
 * creation time. get() first builds a bare mapper, then fills its Gson field through
 * JsonMapper_MembersInjector.
 */
package ru.welreza.android.data.mapper.json.ti;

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
public final class TrackedItemJsonMapper_Factory implements Factory<TrackedItemJsonMapper> {
  private final Provider<Gson> gsonProvider;

  public TrackedItemJsonMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TrackedItemJsonMapper get() {
    // A fresh mapper is made on every call, and Gson is fetched from the provider each time,
    // before the mapper is returned.
    TrackedItemJsonMapper instance = newInstance();
    JsonMapper_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static TrackedItemJsonMapper_Factory create(Provider<Gson> gsonProvider) {
    return new TrackedItemJsonMapper_Factory(gsonProvider);
  }

  public static TrackedItemJsonMapper newInstance() {
    return new TrackedItemJsonMapper();
  }
}
