/*
 * Supplies GetTrackedGeofencesToSubscribe instances as a Dagger Factory: it keeps three providers,
 * and each get() pulls a geofence repository, notification preferences and base use-case
 * dependencies from them and passes them to the use case's constructor. The static create builds
 * the factory from providers, while the static newInstance builds the use case directly from
 * values that are already resolved.
 */
package ru.welreza.feature.geofences.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.NotificationPreferences;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;
import ru.welreza.feature.geofences.repository.GeofenceRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GetTrackedGeofencesToSubscribe_Factory implements Factory<GetTrackedGeofencesToSubscribe> {
  private Provider<GeofenceRepository> repositoryProvider;

  private Provider<NotificationPreferences> preferencesProvider;

  private Provider<BaseRxUseCaseDeps> depsProvider;

  public GetTrackedGeofencesToSubscribe_Factory(Provider<GeofenceRepository> repositoryProvider,
      Provider<NotificationPreferences> preferencesProvider,
      Provider<BaseRxUseCaseDeps> depsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.depsProvider = depsProvider;
  }

  public static GetTrackedGeofencesToSubscribe_Factory create(
      Provider<GeofenceRepository> repositoryProvider,
      Provider<NotificationPreferences> preferencesProvider,
      Provider<BaseRxUseCaseDeps> depsProvider) {
    return new GetTrackedGeofencesToSubscribe_Factory(repositoryProvider, preferencesProvider, depsProvider);
  }

  @Override
  public GetTrackedGeofencesToSubscribe get() {
    // Providers are read in constructor parameter order on every call, and newInstance always
    // constructs anew, so two get() calls return two distinct use cases even when the providers
    // hand back the same dependencies.
    return newInstance(repositoryProvider.get(), preferencesProvider.get(), depsProvider.get());
  }

  public static GetTrackedGeofencesToSubscribe newInstance(GeofenceRepository repository,
      NotificationPreferences preferences, BaseRxUseCaseDeps deps) {
    return new GetTrackedGeofencesToSubscribe(repository, preferences, deps);
  }
}
