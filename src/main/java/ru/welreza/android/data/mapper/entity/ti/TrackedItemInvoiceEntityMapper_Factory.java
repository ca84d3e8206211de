/*
 * Supplies TrackedItemInvoiceEntityMapper instances to the injection framework: get() constructs a
 * new mapper, runs the stored members injector on it and returns it, and create() is a static
 * shortcut for the constructor.
 */
package ru.welreza.android.data.mapper.entity.ti;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class TrackedItemInvoiceEntityMapper_Factory
    implements Factory<TrackedItemInvoiceEntityMapper> {
  private final MembersInjector<TrackedItemInvoiceEntityMapper>
      trackedItemInvoiceEntityMapperMembersInjector;

  public TrackedItemInvoiceEntityMapper_Factory(
      MembersInjector<TrackedItemInvoiceEntityMapper>
          trackedItemInvoiceEntityMapperMembersInjector) {
    // Checked only when Java assertions are enabled; otherwise a null injector fails in get().
    assert trackedItemInvoiceEntityMapperMembersInjector != null;
    this.trackedItemInvoiceEntityMapperMembersInjector =
        trackedItemInvoiceEntityMapperMembersInjector;
  }

  @Override
  public TrackedItemInvoiceEntityMapper get() {
    TrackedItemInvoiceEntityMapper instance = new TrackedItemInvoiceEntityMapper();
    trackedItemInvoiceEntityMapperMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TrackedItemInvoiceEntityMapper> create(
      MembersInjector<TrackedItemInvoiceEntityMapper>
          trackedItemInvoiceEntityMapperMembersInjector) {
    return new TrackedItemInvoiceEntityMapper_Factory(
        trackedItemInvoiceEntityMapperMembersInjector);
  }
}
