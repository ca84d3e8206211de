/*
 * Dagger factory for TrackedGeofencesEntityMapper. The create method wraps a members injector in a
 * new factory. Each get then constructs a fresh mapper and injects its members before returning
 * it, so every call yields a separate instance.
 */
package ru.welreza.android.data.mapper.entity.geofences;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class TrackedGeofencesEntityMapper_Factory
    implements Factory<TrackedGeofencesEntityMapper> {
  private final MembersInjector<TrackedGeofencesEntityMapper>
      trackedGeofencesEntityMapperMembersInjector;

  public TrackedGeofencesEntityMapper_Factory(
      MembersInjector<TrackedGeofencesEntityMapper> trackedGeofencesEntityMapperMembersInjector) {
    // This check is active only with assertions enabled. Otherwise a null injector fails with a
    // NullPointerException inside get, not here.
    assert trackedGeofencesEntityMapperMembersInjector != null;
    this.trackedGeofencesEntityMapperMembersInjector =
        trackedGeofencesEntityMapperMembersInjector;
  }

  @Override
  public TrackedGeofencesEntityMapper get() {
    TrackedGeofencesEntityMapper instance = new TrackedGeofencesEntityMapper();
    trackedGeofencesEntityMapperMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TrackedGeofencesEntityMapper> create(
      MembersInjector<TrackedGeofencesEntityMapper> trackedGeofencesEntityMapperMembersInjector) {
    return new TrackedGeofencesEntityMapper_Factory(trackedGeofencesEntityMapperMembersInjector);
  }
}
