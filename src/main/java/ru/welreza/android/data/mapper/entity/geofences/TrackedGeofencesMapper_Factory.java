/*
 * Dagger factory that creates a new TrackedGeofencesMapper on every get call. It uses the
 * no-argument constructor and then applies the stored members injector to the instance.
 */
package ru.welreza.android.data.mapper.entity.geofences;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class TrackedGeofencesMapper_Factory implements Factory<TrackedGeofencesMapper> {
  private final MembersInjector<TrackedGeofencesMapper> trackedGeofencesMapperMembersInjector;

  public TrackedGeofencesMapper_Factory(
      MembersInjector<TrackedGeofencesMapper> trackedGeofencesMapperMembersInjector) {
    // The assert is skipped when assertions are disabled, so a null injector would only fail later
    // in get.
    assert trackedGeofencesMapperMembersInjector != null;
    this.trackedGeofencesMapperMembersInjector = trackedGeofencesMapperMembersInjector;
  }

  @Override
  public TrackedGeofencesMapper get() {
    TrackedGeofencesMapper instance = new TrackedGeofencesMapper();
    trackedGeofencesMapperMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TrackedGeofencesMapper> create(
      MembersInjector<TrackedGeofencesMapper> trackedGeofencesMapperMembersInjector) {
    return new TrackedGeofencesMapper_Factory(trackedGeofencesMapperMembersInjector);
  }
}
