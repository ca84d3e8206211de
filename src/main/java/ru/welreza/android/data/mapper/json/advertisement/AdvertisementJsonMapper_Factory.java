/*
 * Dagger factory for AdvertisementJsonMapper. Each get() constructs a new mapper and runs the
 * members injector on it before returning, so the mapper already holds its Gson when callers
 * receive it.
 */
package ru.welreza.android.data.mapper.json.advertisement;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * A {@link dagger.internal.Factory} implementation for {@link
 * AdvertisementJsonMapper}.
 */
public final class AdvertisementJsonMapper_Factory
    implements Factory<AdvertisementJsonMapper> {
  /**
   * Performs the field injection applied to every mapper this factory creates.
   */
  private final MembersInjector<AdvertisementJsonMapper> advertisementJsonMapperMembersInjector;

  public AdvertisementJsonMapper_Factory(
      MembersInjector<AdvertisementJsonMapper> advertisementJsonMapperMembersInjector) {
    // Enforced only with assertions enabled; a null would otherwise surface in get.
    assert advertisementJsonMapperMembersInjector != null;
    this.advertisementJsonMapperMembersInjector = advertisementJsonMapperMembersInjector;
  }

  @Override
  public AdvertisementJsonMapper get() {
    AdvertisementJsonMapper instance = new AdvertisementJsonMapper();
    // Injection runs after construction, so the constructor itself cannot use Gson.
    advertisementJsonMapperMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AdvertisementJsonMapper> create(
      MembersInjector<AdvertisementJsonMapper> advertisementJsonMapperMembersInjector) {
    return new AdvertisementJsonMapper_Factory(advertisementJsonMapperMembersInjector);
  }
}
