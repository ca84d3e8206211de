/*
 * Gives an AdvertisementJsonMapper its Gson by passing a lazily resolved wrapper of the injected
 * provider to setGson.
 */
package ru.welreza.android.data.mapper.json.advertisement;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AdvertisementJsonMapper_MembersInjector
    implements MembersInjector<AdvertisementJsonMapper> {
  /**
   * Queried only when the lazy wrapper is first dereferenced.
   */
  private final Provider<Gson> gsonProvider;

  public AdvertisementJsonMapper_MembersInjector(Provider<Gson> gsonProvider) {
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<AdvertisementJsonMapper> create(Provider<Gson> gsonProvider) {
    return new AdvertisementJsonMapper_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(AdvertisementJsonMapper instance) {
    // Rejects a null target with a clear NullPointerException before any setter call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The wrapped provider is called once, on first use, and its Gson is reused afterwards.
    instance.setGson(DoubleCheck.lazy(gsonProvider));
  }
}
