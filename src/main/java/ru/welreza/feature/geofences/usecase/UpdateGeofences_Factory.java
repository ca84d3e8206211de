/*
 * Builds UpdateGeofences use cases as a Dagger Factory from three stored providers for the
 * geofence repository, the geofence helper and base use-case dependencies. get() resolves them and
 * delegates to newInstance, which calls the constructor. create is a static alternative to the
 * public constructor for building the factory itself.
 */
package ru.welreza.feature.geofences.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.helper.GeofenceHelper;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;
import ru.welreza.feature.geofences.repository.GeofenceRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UpdateGeofences_Factory implements Factory<UpdateGeofences> {
  private Provider<GeofenceRepository> repositoryProvider;

  private Provider<GeofenceHelper> helperProvider;

  private Provider<BaseRxUseCaseDeps> depsProvider;

  public UpdateGeofences_Factory(Provider<GeofenceRepository> repositoryProvider,
      Provider<GeofenceHelper> helperProvider, Provider<BaseRxUseCaseDeps> depsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.helperProvider = helperProvider;
    this.depsProvider = depsProvider;
  }

  public static UpdateGeofences_Factory create(Provider<GeofenceRepository> repositoryProvider,
      Provider<GeofenceHelper> helperProvider, Provider<BaseRxUseCaseDeps> depsProvider) {
    return new UpdateGeofences_Factory(repositoryProvider, helperProvider, depsProvider);
  }

  @Override
  public UpdateGeofences get() {
    // Each call resolves the providers again and constructs a fresh use case, so Args set on one
    // instance never carry over to another.
    return newInstance(repositoryProvider.get(), helperProvider.get(), depsProvider.get());
  }

  public static UpdateGeofences newInstance(GeofenceRepository repository, GeofenceHelper helper,
      BaseRxUseCaseDeps deps) {
    return new UpdateGeofences(repository, helper, deps);
  }
}
