/*
 * Dagger factory that builds GeolocationRepositoryImpl from four providers: location manager,
 * vendor services API provider, location disk storage and context. create() wraps the providers
 * without reading them. get() asks every provider for a value and constructs a new repository on
 * each call. newInstance() builds one directly from values already at hand.
 */
package ru.welreza.android.data.location;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.provider.VendorServicesApiProvider;
import ru.welreza.android.data.storage.LocationDiskStorage;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeolocationRepositoryImpl_Factory implements Factory<GeolocationRepositoryImpl> {
  private final Provider<LocationManager> managerProvider;

  private final Provider<VendorServicesApiProvider> apiProvider;

  private final Provider<LocationDiskStorage> storageProvider;

  private final Provider<Context> contextProvider;

  public GeolocationRepositoryImpl_Factory(Provider<LocationManager> managerProvider,
      Provider<VendorServicesApiProvider> apiProvider,
      Provider<LocationDiskStorage> storageProvider, Provider<Context> contextProvider) {
    this.managerProvider = managerProvider;
    this.apiProvider = apiProvider;
    this.storageProvider = storageProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GeolocationRepositoryImpl get() {
    // Providers are read only here, at get() time, in constructor order: manager, api, storage,
    // context.
    return newInstance(managerProvider.get(), apiProvider.get(), storageProvider.get(), contextProvider.get());
  }

  public static GeolocationRepositoryImpl_Factory create(
      Provider<LocationManager> managerProvider, Provider<VendorServicesApiProvider> apiProvider,
      Provider<LocationDiskStorage> storageProvider, Provider<Context> contextProvider) {
    return new GeolocationRepositoryImpl_Factory(managerProvider, apiProvider, storageProvider, contextProvider);
  }

  public static GeolocationRepositoryImpl newInstance(LocationManager manager,
      VendorServicesApiProvider api, LocationDiskStorage storage, Context context) {
    return new GeolocationRepositoryImpl(manager, api, storage, context);
  }
}
