/*
 * Supplies YandexGeocoderLocationRequestHelper to Dagger. Each get() takes a
 * LocationDiskStorageImpl from its provider and passes it to the constructor. It then runs the
 * members injector on the new helper and returns it. Nothing is cached here, so repeated get()
 * calls return separate objects.
 */
package ru.welreza.android.data.http.request.factory.helper.location;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.data.storage.impl.LocationDiskStorageImpl;

public final class YandexGeocoderLocationRequestHelper_Factory
        implements Factory<YandexGeocoderLocationRequestHelper> {
  private final MembersInjector<YandexGeocoderLocationRequestHelper>
      yandexGeocoderLocationRequestHelperMembersInjector;

  private final Provider<LocationDiskStorageImpl> locationDiskStorageImplProvider;

  public YandexGeocoderLocationRequestHelper_Factory(
      MembersInjector<YandexGeocoderLocationRequestHelper>
          yandexGeocoderLocationRequestHelperMembersInjector,
      Provider<LocationDiskStorageImpl> locationDiskStorageImplProvider) {
    // Asserts are checked only when assertions are enabled; a null stored here otherwise fails
    // with NullPointerException inside get().
    assert yandexGeocoderLocationRequestHelperMembersInjector != null;
    this.yandexGeocoderLocationRequestHelperMembersInjector =
        yandexGeocoderLocationRequestHelperMembersInjector;
    assert locationDiskStorageImplProvider != null;
    this.locationDiskStorageImplProvider = locationDiskStorageImplProvider;
  }

  @Override
  public YandexGeocoderLocationRequestHelper get() {
    // The storage provider is queried on every get(), before member injection runs on the
    // constructed helper.
    YandexGeocoderLocationRequestHelper instance = new YandexGeocoderLocationRequestHelper(locationDiskStorageImplProvider.get());
    yandexGeocoderLocationRequestHelperMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<YandexGeocoderLocationRequestHelper> create(
      MembersInjector<YandexGeocoderLocationRequestHelper>
          yandexGeocoderLocationRequestHelperMembersInjector,
      Provider<LocationDiskStorageImpl> locationDiskStorageImplProvider) {
    // Static create is equivalent to calling the constructor with the same two arguments.
    return new YandexGeocoderLocationRequestHelper_Factory(
        yandexGeocoderLocationRequestHelperMembersInjector, locationDiskStorageImplProvider);
  }
}
