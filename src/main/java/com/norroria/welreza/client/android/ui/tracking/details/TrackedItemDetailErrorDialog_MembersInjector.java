/*
 * Supplies a TrackedItemDetailErrorDialog with its UI event bus. The provider kept at construction
 * is asked for one EventBus on each injectMembers call, and the result is stored in mUiEventBus,
 * which the dialog posts to when it is dismissed. The static injectMUiEventBus sets just that
 * field from a given provider and skips the null check.
 */
package com.norroria.welreza.client.android.ui.tracking.details;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TrackedItemDetailErrorDialog_MembersInjector implements MembersInjector<TrackedItemDetailErrorDialog> {
  private final Provider<EventBus> mUiEventBusProvider;

  public TrackedItemDetailErrorDialog_MembersInjector(Provider<EventBus> mUiEventBusProvider) {
    assert mUiEventBusProvider != null;
    this.mUiEventBusProvider = mUiEventBusProvider;
  }

  public static MembersInjector<TrackedItemDetailErrorDialog> create(
      Provider<EventBus> mUiEventBusProvider) {
    return new TrackedItemDetailErrorDialog_MembersInjector(mUiEventBusProvider);
  }

  @Override
  public void injectMembers(TrackedItemDetailErrorDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUiEventBus = mUiEventBusProvider.get();
  }

  public static void injectMUiEventBus(
      TrackedItemDetailErrorDialog instance, Provider<EventBus> mUiEventBusProvider) {
    instance.mUiEventBus = mUiEventBusProvider.get();
  }
}
