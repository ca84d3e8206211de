/*
 * Dagger factory that builds TrackedItemAdapter. Each get() constructs a new adapter from the
 * Activity supplied by activityProvider, then runs the members injector over it so injected fields
 * are filled before the caller receives it.
 */
package com.norroria.welreza.client.android.ui.tracking;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TrackedItemAdapter_Factory implements Factory<TrackedItemAdapter> {
  private final MembersInjector<TrackedItemAdapter> trackedItemAdapterMembersInjector;

  private final Provider<Activity> activityProvider;

  public TrackedItemAdapter_Factory(
      MembersInjector<TrackedItemAdapter> trackedItemAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null is stored and fails later, in get().
    assert trackedItemAdapterMembersInjector != null;
    this.trackedItemAdapterMembersInjector = trackedItemAdapterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public TrackedItemAdapter get() {
    return MembersInjectors.injectMembers(
        trackedItemAdapterMembersInjector,
        new TrackedItemAdapter(activityProvider.get()));
  }

  /**
   * Static alternative to the constructor that returns the factory typed as Factory.
   */
  public static Factory<TrackedItemAdapter> create(
      MembersInjector<TrackedItemAdapter> trackedItemAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    return new TrackedItemAdapter_Factory(
        trackedItemAdapterMembersInjector, activityProvider);
  }
}
