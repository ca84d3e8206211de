/*
 * Dagger factory for GetLocations. On each get() call it constructs the use case with a
 * BaseRxUseCaseDeps and a LocationProvider from their providers, in that order. It then runs the
 * members injector on the result through MembersInjectors.injectMembers, which returns the same
 * instance.
 */
package ru.welreza.android.domain.usecase.location;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.welreza.android.domain.provider.LocationProvider;
import ru.welreza.android.domain.usecase.base.BaseRxUseCaseDeps;

public final class GetLocations_Factory implements Factory<GetLocations> {
  /**
   * Handles injection of members declared on GetLocations or its supertypes after construction.
   */
  private final MembersInjector<GetLocations> getLocationsMembersInjector;

  private final Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider;

  /**
   * Provider of the LocationProvider dependency.
   */
  private final Provider<LocationProvider> locationProvider;

  public GetLocations_Factory(
      MembersInjector<GetLocations> getLocationsMembersInjector,
      Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider,
      Provider<LocationProvider> locationProvider) {
    assert getLocationsMembersInjector != null;
    this.getLocationsMembersInjector = getLocationsMembersInjector;
    assert baseRxUseCaseDepsProvider != null;
    this.baseRxUseCaseDepsProvider = baseRxUseCaseDepsProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
  }

  @Override
  public GetLocations get() {
    // Construction happens first, then member injection on that same object, so the returned use
    // case is fully wired.
    return MembersInjectors.injectMembers(
        getLocationsMembersInjector,
        new GetLocations(baseRxUseCaseDepsProvider.get(), locationProvider.get()));
  }

  /**
   * Static helper that wraps the members injector and both providers in a new factory.
   */
  public static Factory<GetLocations> create(
      MembersInjector<GetLocations> getLocationsMembersInjector,
      Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider,
      Provider<LocationProvider> locationProvider) {
    return new GetLocations_Factory(
        getLocationsMembersInjector, baseRxUseCaseDepsProvider, locationProvider);
  }
}
