/*
 * Dagger factory for MobileApiLocationRequestHelper with a single LocationDiskStorage provider.
 * get() resolves the storage and passes it to newInstance, which calls the constructor.
 */
package ru.welreza.android.data.http.request.factory.helper.location;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.storage.LocationDiskStorage;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MobileApiLocationRequestHelper_Factory implements Factory<MobileApiLocationRequestHelper> {
  // Resolved on each get(), so every helper built receives whatever storage the provider returns
  // at that moment.
  private final Provider<LocationDiskStorage> locationDiskStorageProvider;

  public MobileApiLocationRequestHelper_Factory(
      Provider<LocationDiskStorage> locationDiskStorageProvider) {
    this.locationDiskStorageProvider = locationDiskStorageProvider;
  }

  @Override
  public MobileApiLocationRequestHelper get() {
    return newInstance(locationDiskStorageProvider.get());
  }

  // Only wraps the provider; no storage is resolved until get() runs.
  public static MobileApiLocationRequestHelper_Factory create(
      Provider<LocationDiskStorage> locationDiskStorageProvider) {
    return new MobileApiLocationRequestHelper_Factory(locationDiskStorageProvider);
  }

  // Builds the helper straight from a storage instance, skipping the provider lookup.
  public static MobileApiLocationRequestHelper newInstance(
      LocationDiskStorage locationDiskStorage) {
    return new MobileApiLocationRequestHelper(locationDiskStorage);
  }
}
