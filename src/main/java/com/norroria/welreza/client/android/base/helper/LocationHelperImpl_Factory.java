/*
 * Builds LocationHelperImpl objects for Dagger from a provider of LocationManager. get() asks the
 * provider for a manager at call time and passes it to newInstance, so each get() yields a new
 * helper; create wraps a provider in a new factory, and newInstance builds a helper directly from
 * a given manager.
 */
package com.norroria.welreza.client.android.base.helper;

import android.location.LocationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationHelperImpl_Factory implements Factory<LocationHelperImpl> {
  private final Provider<LocationManager> locationManagerProvider;

  public LocationHelperImpl_Factory(Provider<LocationManager> locationManagerProvider) {
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public LocationHelperImpl get() {
    return newInstance(locationManagerProvider.get());
  }

  public static LocationHelperImpl_Factory create(
      Provider<LocationManager> locationManagerProvider) {
    return new LocationHelperImpl_Factory(locationManagerProvider);
  }

  public static LocationHelperImpl newInstance(LocationManager locationManager) {
    return new LocationHelperImpl(locationManager);
  }
}
