/*
 * Builds TrackedGeofenceMapper objects around a PostOfficeGeofenceMapper pulled from the supplied
 * provider. The factory holds only that provider.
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
public final class TrackedGeofenceMapper_Factory implements Factory<TrackedGeofenceMapper> {
  private final Provider<PostOfficeGeofenceMapper> postOfficeMapperProvider;

  public TrackedGeofenceMapper_Factory(
      Provider<PostOfficeGeofenceMapper> postOfficeMapperProvider) {
    this.postOfficeMapperProvider = postOfficeMapperProvider;
  }

  @Override
  public TrackedGeofenceMapper get() {
    // Calls the provider on each get, so the inner mapper is shared only if that provider caches.
    return newInstance(postOfficeMapperProvider.get());
  }

  public static TrackedGeofenceMapper_Factory create(
      Provider<PostOfficeGeofenceMapper> postOfficeMapperProvider) {
    return new TrackedGeofenceMapper_Factory(postOfficeMapperProvider);
  }

  public static TrackedGeofenceMapper newInstance(PostOfficeGeofenceMapper postOfficeMapper) {
    return new TrackedGeofenceMapper(postOfficeMapper);
  }
}
