/*
 * Dagger factory for TrackedItemDetailJsonMapper. get() calls the no-argument constructor, then
 * passes the object to the members injector supplied through create or the constructor, and that
 * injector sets Gson.
 */
package ru.welreza.android.data.mapper.json.ti;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class TrackedItemDetailJsonMapper_Factory
    implements Factory<TrackedItemDetailJsonMapper> {
  private final MembersInjector<TrackedItemDetailJsonMapper>
      trackedItemDetailJsonMapperMembersInjector;

  public TrackedItemDetailJsonMapper_Factory(
      MembersInjector<TrackedItemDetailJsonMapper> trackedItemDetailJsonMapperMembersInjector) {
    assert trackedItemDetailJsonMapperMembersInjector != null;
    this.trackedItemDetailJsonMapperMembersInjector = trackedItemDetailJsonMapperMembersInjector;
  }

  @Override
  public TrackedItemDetailJsonMapper get() {
    // Nothing is cached, so each get() returns a distinct mapper whose Gson is set only after its
    // constructor returns.
    TrackedItemDetailJsonMapper instance = new TrackedItemDetailJsonMapper();
    trackedItemDetailJsonMapperMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TrackedItemDetailJsonMapper> create(
      MembersInjector<TrackedItemDetailJsonMapper> trackedItemDetailJsonMapperMembersInjector) {
    return new TrackedItemDetailJsonMapper_Factory(trackedItemDetailJsonMapperMembersInjector);
  }
}
