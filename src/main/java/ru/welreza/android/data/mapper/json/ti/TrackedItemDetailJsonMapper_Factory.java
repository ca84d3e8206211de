package ru.welreza.android.data.mapper.json.ti;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TrackedItemDetailJsonMapper_Factory
    implements Factory<TrackedItemDetailJsonMapper> {
  private final MembersInjector<TrackedItemDetailJsonMapper>
      trackedItemDetailJsonMapperMembersInjector;

  public TrackedItemDetailJsonMapper_Factory(
      MembersInjector<TrackedItemDetailJsonMapper> trackedItemDetailJsonMapperMembersInjector) {
    // This check is active only with assertions enabled. Otherwise a null injector fails on the
    // first get().
    assert trackedItemDetailJsonMapperMembersInjector != null;
    this.trackedItemDetailJsonMapperMembersInjector = trackedItemDetailJsonMapperMembersInjector;
  }

  @Override
  public TrackedItemDetailJsonMapper get() {
    // The mapper is ready to parse only after injectMembers has set Gson on the new instance.
    return MembersInjectors.injectMembers(
        trackedItemDetailJsonMapperMembersInjector, new TrackedItemDetailJsonMapper());
  }

  public static Factory<TrackedItemDetailJsonMapper> create(
      MembersInjector<TrackedItemDetailJsonMapper> trackedItemDetailJsonMapperMembersInjector) {
    return new TrackedItemDetailJsonMapper_Factory(trackedItemDetailJsonMapperMembersInjector);
  }
}
