/*
 * Supplies GeofencesUtils instances for dependency injection by pulling notification preferences,
 * the geofence cache and the geofence helper from their providers. Each get call asks every
 * provider again and constructs a new GeofencesUtils, so whether dependencies are shared depends
 * on the providers' own scoping.
 */
package ru.welreza.android.domain.usecase.geofence;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.domain.helper.GeofenceHelper;
import ru.welreza.android.domain.preferences.NotificationPreferences;
import ru.welreza.android.domain.provider.cache.GeofenceCache;

public final class GeofencesUtils_Factory implements Factory<GeofencesUtils> {
  private final Provider<NotificationPreferences> notificationPreferencesProvider;

  private final Provider<GeofenceCache> geofenceCacheProvider;

  private final Provider<GeofenceHelper> geofenceHelperProvider;

  /**
   * The asserts reject null providers only when JVM assertions are enabled; otherwise a null
   * provider surfaces later, on the first get.
   */
  public GeofencesUtils_Factory(
      Provider<NotificationPreferences> notificationPreferencesProvider,
      Provider<GeofenceCache> geofenceCacheProvider,
      Provider<GeofenceHelper> geofenceHelperProvider) {
    assert notificationPreferencesProvider != null;
    this.notificationPreferencesProvider = notificationPreferencesProvider;
    assert geofenceCacheProvider != null;
    this.geofenceCacheProvider = geofenceCacheProvider;
    assert geofenceHelperProvider != null;
    this.geofenceHelperProvider = geofenceHelperProvider;
  }

  @Override
  public GeofencesUtils get() {
    return new GeofencesUtils(
        notificationPreferencesProvider.get(),
        geofenceCacheProvider.get(),
        geofenceHelperProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor, returning the instance typed as
   * Factory.
   */
  public static Factory<GeofencesUtils> create(
      Provider<NotificationPreferences> notificationPreferencesProvider,
      Provider<GeofenceCache> geofenceCacheProvider,
      Provider<GeofenceHelper> geofenceHelperProvider) {
    return new GeofencesUtils_Factory(
        notificationPreferencesProvider, geofenceCacheProvider, geofenceHelperProvider);
  }
}
