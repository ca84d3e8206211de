/*
 * Supplies a LocationWatcher to the Dagger graph. It resolves five dependencies from their
 * providers and passes them to the module's createLocationWatcher method. The instance get path
 * reads the context, location manager, location helper, permission utilities and Play services
 * helper providers, then delegates to the static provideLocationWatcher. Callers that already hold
 * those values can use that static method directly. No state is kept beyond the module and
 * providers captured at construction.
 */
package com.norroria.welreza.client.android.di.module.data;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.location.LocationWatcher;
import ru.welreza.android.domain.helper.GooglePlayServicesHelper;
import ru.welreza.android.utils.PermissionUtils;
import ru.welreza.core.utils.LocationHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationDataModule_ProvideLocationWatcherFactory implements Factory<LocationWatcher> {
  // Module instance whose createLocationWatcher does the actual construction; the factory only
  // gathers its arguments.
  private final LocationDataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<GooglePlayServicesHelper> googlePlayServicesHelperProvider;

  public LocationDataModule_ProvideLocationWatcherFactory(LocationDataModule module,
      Provider<Context> contextProvider, Provider<LocationManager> locationManagerProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<GooglePlayServicesHelper> googlePlayServicesHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.googlePlayServicesHelperProvider = googlePlayServicesHelperProvider;
  }

  public static LocationDataModule_ProvideLocationWatcherFactory create(LocationDataModule module,
      Provider<Context> contextProvider, Provider<LocationManager> locationManagerProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<GooglePlayServicesHelper> googlePlayServicesHelperProvider) {
    return new LocationDataModule_ProvideLocationWatcherFactory(module, contextProvider, locationManagerProvider, locationHelperProvider, permissionUtilsProvider, googlePlayServicesHelperProvider);
  }

  // Static entry point that skips the providers; a null result from createLocationWatcher is
  // rejected with a NullPointerException rather than handed to consumers.
  public static LocationWatcher provideLocationWatcher(LocationDataModule instance, Context context,
      LocationManager locationManager, LocationHelper locationHelper, PermissionUtils permissionUtils,
      GooglePlayServicesHelper googlePlayServicesHelper) {
    return Preconditions.checkNotNullFromProvides(instance.createLocationWatcher(context, locationManager, locationHelper, permissionUtils, googlePlayServicesHelper));
  }

  // Each call queries every provider again and builds a new watcher through the module; whether
  // the watcher's inputs are reused depends on how the supplied providers are scoped.
  @Override
  public LocationWatcher get() {
    return provideLocationWatcher(module, contextProvider.get(), locationManagerProvider.get(), locationHelperProvider.get(), permissionUtilsProvider.get(), googlePlayServicesHelperProvider.get());
  }
}
