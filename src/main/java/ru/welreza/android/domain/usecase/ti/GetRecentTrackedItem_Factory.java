/*
 * Dagger factory that builds a new GetRecentTrackedItem on every get() call from six providers.
 * The constructor and create only store the providers. get() takes one value from each provider
 * and passes them to newInstance, which calls the constructor in its exact parameter order, with
 * deps fourth.
 */
package ru.welreza.android.domain.usecase.ti;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.repository.TrackedItemRepository;
import ru.welreza.android.domain.repository.TrackedItemsRepository;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.geofence.GeofencesUtils;
import ru.welreza.android.domain.usecase.observables.DistanceLocation;
import ru.welreza.android.domain.usecase.observables.funcs.CalcDistanceFunc;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class GetRecentTrackedItem_Factory implements Factory<GetRecentTrackedItem> {
  /**
   * There is one provider per constructor parameter, and each is read once per get(), so whether
   * instances share dependencies depends on how the providers are bound.
   */
  private final Provider<TrackedItemsRepository> trackedItemsRepositoryProvider;

  private final Provider<TrackedItemRepository> trackedItemRepositoryProvider;

  private final Provider<GeofencesUtils> geofencesUtilsProvider;

  private final Provider<MobileApiUseCaseDeps> depsProvider;

  private final Provider<DistanceLocation> distanceLocationProvider;

  private final Provider<CalcDistanceFunc> calcDistanceFuncProvider;

  public GetRecentTrackedItem_Factory(
      Provider<TrackedItemsRepository> trackedItemsRepositoryProvider,
      Provider<TrackedItemRepository> trackedItemRepositoryProvider,
      Provider<GeofencesUtils> geofencesUtilsProvider, Provider<MobileApiUseCaseDeps> depsProvider,
      Provider<DistanceLocation> distanceLocationProvider,
      Provider<CalcDistanceFunc> calcDistanceFuncProvider) {
    this.trackedItemsRepositoryProvider = trackedItemsRepositoryProvider;
    this.trackedItemRepositoryProvider = trackedItemRepositoryProvider;
    this.geofencesUtilsProvider = geofencesUtilsProvider;
    this.depsProvider = depsProvider;
    this.distanceLocationProvider = distanceLocationProvider;
    this.calcDistanceFuncProvider = calcDistanceFuncProvider;
  }

  /**
   * Static counterpart of the constructor; it only stores the providers and neither reads nor
   * checks them.
   */
  public static GetRecentTrackedItem_Factory create(
      Provider<TrackedItemsRepository> trackedItemsRepositoryProvider,
      Provider<TrackedItemRepository> trackedItemRepositoryProvider,
      Provider<GeofencesUtils> geofencesUtilsProvider, Provider<MobileApiUseCaseDeps> depsProvider,
      Provider<DistanceLocation> distanceLocationProvider,
      Provider<CalcDistanceFunc> calcDistanceFuncProvider) {
    return new GetRecentTrackedItem_Factory(trackedItemsRepositoryProvider, trackedItemRepositoryProvider, geofencesUtilsProvider, depsProvider, distanceLocationProvider, calcDistanceFuncProvider);
  }

  /**
   * Builds an instance from ready values without providers; any change to GetRecentTrackedItem's
   * constructor signature must be matched here and in get().
   */
  public static GetRecentTrackedItem newInstance(TrackedItemsRepository trackedItemsRepository,
      TrackedItemRepository trackedItemRepository, GeofencesUtils geofencesUtils,
      MobileApiUseCaseDeps deps, DistanceLocation distanceLocation,
      CalcDistanceFunc calcDistanceFunc) {
    return new GetRecentTrackedItem(trackedItemsRepository, trackedItemRepository, geofencesUtils, deps, distanceLocation, calcDistanceFunc);
  }

  @Override
  public GetRecentTrackedItem get() {
    // Arguments are evaluated left to right, so any creation work behind the providers happens in
    // declaration order.
    return newInstance(trackedItemsRepositoryProvider.get(), trackedItemRepositoryProvider.get(), geofencesUtilsProvider.get(), depsProvider.get(), distanceLocationProvider.get(), calcDistanceFuncProvider.get());
  }
}
