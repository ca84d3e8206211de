/*
 * Supplies TrackedItemComplaintEntityMapper instances to the injection framework: get() constructs
 * a mapper, runs the stored members injector on it and returns it, and create() is a static
 * shortcut for the constructor.
 */
package ru.welreza.android.data.mapper.entity.ti;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class TrackedItemComplaintEntityMapper_Factory
    implements Factory<TrackedItemComplaintEntityMapper> {
  private final MembersInjector<TrackedItemComplaintEntityMapper>
      trackedItemComplaintEntityMapperMembersInjector;

  public TrackedItemComplaintEntityMapper_Factory(
      MembersInjector<TrackedItemComplaintEntityMapper>
          trackedItemComplaintEntityMapperMembersInjector) {
    // Checked only when Java assertions are enabled; with them off, a null injector surfaces as a
    // NullPointerException in get().
    assert trackedItemComplaintEntityMapperMembersInjector != null;
    this.trackedItemComplaintEntityMapperMembersInjector =
        trackedItemComplaintEntityMapperMembersInjector;
  }

  @Override
  public TrackedItemComplaintEntityMapper get() {
    // A new mapper is created on every get(); member injection must run after construction and
    // before the instance is handed out.
    TrackedItemComplaintEntityMapper instance = new TrackedItemComplaintEntityMapper();
    trackedItemComplaintEntityMapperMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TrackedItemComplaintEntityMapper> create(
      MembersInjector<TrackedItemComplaintEntityMapper>
          trackedItemComplaintEntityMapperMembersInjector) {
    return new TrackedItemComplaintEntityMapper_Factory(
        trackedItemComplaintEntityMapperMembersInjector);
  }
}
