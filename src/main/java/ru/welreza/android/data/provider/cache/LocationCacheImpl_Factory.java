/*
 * Dagger factory that builds a LocationCacheImpl from a LocationDiskStorage provider. It resolves
 * the storage anew on every get call and keeps no instance, so any single shared cache comes from
 * the component that holds the factory.
 */
package ru.welreza.android.data.provider.cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.storage.LocationDiskStorage;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocationCacheImpl_Factory implements Factory<LocationCacheImpl> {
  private final Provider<LocationDiskStorage> diskStorageProvider;

  public LocationCacheImpl_Factory(Provider<LocationDiskStorage> diskStorageProvider) {
    this.diskStorageProvider = diskStorageProvider;
  }

  @Override
  public LocationCacheImpl get() {
    return newInstance(diskStorageProvider.get());
  }

  public static LocationCacheImpl_Factory create(Provider<LocationDiskStorage> diskStorageProvider) {
    return new LocationCacheImpl_Factory(diskStorageProvider);
  }

  /**
   * Builds the cache from an already resolved storage, skipping the provider.
   */
  public static LocationCacheImpl newInstance(LocationDiskStorage diskStorage) {
    return new LocationCacheImpl(diskStorage);
  }
}
