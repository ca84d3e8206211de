/*
 * Supplies a GeofencesTrackingDialog with its EventBus. The provider given at construction is
 * kept, and each injectMembers call fetches one instance from it and stores that instance in the
 * dialog's mEventBus field. The static injectMEventBus sets the same single field from a provider
 * passed as an argument, and it skips the null check.
 */
package com.norroria.welreza.client.android.ui.tracking.details;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GeofencesTrackingDialog_MembersInjector implements MembersInjector<GeofencesTrackingDialog> {
  private final Provider<EventBus> mEventBusProvider;

  public GeofencesTrackingDialog_MembersInjector(Provider<EventBus> mEventBusProvider) {
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<GeofencesTrackingDialog> create(
      Provider<EventBus> mEventBusProvider) {
    return new GeofencesTrackingDialog_MembersInjector(mEventBusProvider);
  }

  @Override
  public void injectMembers(GeofencesTrackingDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mEventBus = mEventBusProvider.get();
  }

  public static void injectMEventBus(
      GeofencesTrackingDialog instance, Provider<EventBus> mEventBusProvider) {
    instance.mEventBus = mEventBusProvider.get();
  }
}
