/*
 * Supplies GetTrackedGeofencesToShow instances in two steps. It constructs one from the geofence
 * cache, notification preferences, geofence helper and Rx use-case deps, then hands the new object
 * to a members injector before returning it. Unlike the other factories in this package, it takes
 * a MembersInjector, so anything that injector sets is filled in after construction.
 */
package ru.welreza.android.domain.usecase.geofence;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.welreza.android.domain.helper.GeofenceHelper;
import ru.welreza.android.domain.preferences.NotificationPreferences;
import ru.welreza.android.domain.provider.cache.GeofenceCache;
import ru.welreza.android.domain.usecase.base.BaseRxUseCaseDeps;

public final class GetTrackedGeofencesToShow_Factory
    implements Factory<GetTrackedGeofencesToShow> {
  /**
   * Applied to each newly constructed instance in get. The constructor must not rely on anything
   * this injector sets, since the injector runs afterwards.
   */
  private final MembersInjector<GetTrackedGeofencesToShow> getTrackedGeofencesToShowMembersInjector;

  private final Provider<GeofenceCache> geofenceCacheProvider;

  private final Provider<NotificationPreferences> notificationPreferencesProvider;

  private final Provider<GeofenceHelper> geofenceHelperProvider;

  private final Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider;

  /**
   * Argument order matches the order in which get passes the four dependencies to the constructor,
   * after the injector. The asserts check for null only when JVM assertions are enabled.
   */
  public GetTrackedGeofencesToShow_Factory(
      MembersInjector<GetTrackedGeofencesToShow> getTrackedGeofencesToShowMembersInjector,
      Provider<GeofenceCache> geofenceCacheProvider,
      Provider<NotificationPreferences> notificationPreferencesProvider,
      Provider<GeofenceHelper> geofenceHelperProvider,
      Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider) {
    assert getTrackedGeofencesToShowMembersInjector != null;
    this.getTrackedGeofencesToShowMembersInjector = getTrackedGeofencesToShowMembersInjector;
    assert geofenceCacheProvider != null;
    this.geofenceCacheProvider = geofenceCacheProvider;
    assert notificationPreferencesProvider != null;
    this.notificationPreferencesProvider = notificationPreferencesProvider;
    assert geofenceHelperProvider != null;
    this.geofenceHelperProvider = geofenceHelperProvider;
    assert baseRxUseCaseDepsProvider != null;
    this.baseRxUseCaseDepsProvider = baseRxUseCaseDepsProvider;
  }

  /**
   * MembersInjectors.injectMembers runs the injector on the new object and returns that same
   * object, so each call yields a fresh instance with its members injected.
   */
  @Override
  public GetTrackedGeofencesToShow get() {
    return MembersInjectors.injectMembers(
        getTrackedGeofencesToShowMembersInjector,
        new GetTrackedGeofencesToShow(
            geofenceCacheProvider.get(),
            notificationPreferencesProvider.get(),
            geofenceHelperProvider.get(),
            baseRxUseCaseDepsProvider.get()));
  }

  /**
   * Static shorthand for the constructor, returning the Factory type.
   */
  public static Factory<GetTrackedGeofencesToShow> create(
      MembersInjector<GetTrackedGeofencesToShow> getTrackedGeofencesToShowMembersInjector,
      Provider<GeofenceCache> geofenceCacheProvider,
      Provider<NotificationPreferences> notificationPreferencesProvider,
      Provider<GeofenceHelper> geofenceHelperProvider,
      Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider) {
    return new GetTrackedGeofencesToShow_Factory(
        getTrackedGeofencesToShowMembersInjector,
        geofenceCacheProvider,
        notificationPreferencesProvider,
        geofenceHelperProvider,
        baseRxUseCaseDepsProvider);
  }
}
