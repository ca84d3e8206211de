/*
 * Injects Gson into a TrackedItemDetailJsonMapper after construction, using the Gson provider
 * passed to create or to the constructor.
 */
package ru.welreza.android.data.mapper.json.ti;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class TrackedItemDetailJsonMapper_MembersInjector
    implements MembersInjector<TrackedItemDetailJsonMapper> {
  private final Provider<Gson> gsonProvider;

  public TrackedItemDetailJsonMapper_MembersInjector(Provider<Gson> gsonProvider) {
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<TrackedItemDetailJsonMapper> create(Provider<Gson> gsonProvider) {
    return new TrackedItemDetailJsonMapper_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(TrackedItemDetailJsonMapper instance) {
    // Injecting into null fails fast with a NullPointerException that carries a fixed message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DoubleCheck.lazy means the provider is queried at most once per mapper, on first use.
    instance.setGson(DoubleCheck.lazy(gsonProvider));
  }
}
