/*
 * Builds TrackedGeofenceEntityMapper objects, each wrapping a PostOfficeGeofenceEntityMapper taken
 * from the provider given to create. Whether that inner mapper is shared depends on the provider
 * passed in.
 */
package ru.welreza.feature.geofences.mapper.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrackedGeofenceEntityMapper_Factory implements Factory<TrackedGeofenceEntityMapper> {
  private final Provider<PostOfficeGeofenceEntityMapper> postOfficeMapperProvider;

  public TrackedGeofenceEntityMapper_Factory(
      Provider<PostOfficeGeofenceEntityMapper> postOfficeMapperProvider) {
    this.postOfficeMapperProvider = postOfficeMapperProvider;
  }

  @Override
  public TrackedGeofenceEntityMapper get() {
    // The inner mapper is fetched on every get; with an uncached provider such as
    // PostOfficeGeofenceEntityMapper_Factory, each result gets its own.
    return newInstance(postOfficeMapperProvider.get());
  }

  public static TrackedGeofenceEntityMapper_Factory create(
      Provider<PostOfficeGeofenceEntityMapper> postOfficeMapperProvider) {
    return new TrackedGeofenceEntityMapper_Factory(postOfficeMapperProvider);
  }

  public static TrackedGeofenceEntityMapper newInstance(PostOfficeGeofenceEntityMapper postOfficeMapper) {
    return new TrackedGeofenceEntityMapper(postOfficeMapper);
  }
}
