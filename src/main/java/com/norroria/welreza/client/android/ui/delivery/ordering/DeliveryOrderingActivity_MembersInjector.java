/*
 * Supplies a DeliveryOrderingActivity with its EventBus. The constructor keeps the provider, and
 * injectMembers writes provider.get() into the activity's mEventBus field, rejecting a null
 * activity with a NullPointerException.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DeliveryOrderingActivity_MembersInjector
    implements MembersInjector<DeliveryOrderingActivity> {
  private final Provider<EventBus> mEventBusProvider;

  public DeliveryOrderingActivity_MembersInjector(Provider<EventBus> mEventBusProvider) {
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<DeliveryOrderingActivity> create(
      Provider<EventBus> mEventBusProvider) {
    return new DeliveryOrderingActivity_MembersInjector(mEventBusProvider);
  }

  @Override
  public void injectMembers(DeliveryOrderingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mEventBus = mEventBusProvider.get();
  }

  /**
   * Writes the single field without the null-instance check, so a null activity fails on the
   * assignment itself.
   */
  public static void injectMEventBus(
      DeliveryOrderingActivity instance, Provider<EventBus> mEventBusProvider) {
    instance.mEventBus = mEventBusProvider.get();
  }
}
