/*
 * Provides AdvertisementEntityMapper instances for dependency injection. get constructs the mapper
 * with no arguments, runs the members injector on it, and returns it. create is a static wrapper
 * around the constructor.
 */
package ru.welreza.android.data.mapper.entity.advertisement;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AdvertisementEntityMapper_Factory implements Factory<AdvertisementEntityMapper> {
  private final MembersInjector<AdvertisementEntityMapper> advertisementEntityMapperMembersInjector;

  public AdvertisementEntityMapper_Factory(MembersInjector<AdvertisementEntityMapper> advertisementEntityMapperMembersInjector) {  
    // This check is an assert and has no effect when assertions are disabled.
    assert advertisementEntityMapperMembersInjector != null;
    this.advertisementEntityMapperMembersInjector = advertisementEntityMapperMembersInjector;
  }

  @Override
  public AdvertisementEntityMapper get() {  
    AdvertisementEntityMapper instance = new AdvertisementEntityMapper();
    // Members are injected into the already constructed instance, so the constructor cannot rely
    // on injected fields.
    advertisementEntityMapperMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AdvertisementEntityMapper> create(MembersInjector<AdvertisementEntityMapper> advertisementEntityMapperMembersInjector) {  
      return new AdvertisementEntityMapper_Factory(advertisementEntityMapperMembersInjector);
  }
}
