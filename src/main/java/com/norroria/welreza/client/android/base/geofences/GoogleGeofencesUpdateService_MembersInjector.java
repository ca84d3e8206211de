/*
 * Dagger members injector for GoogleGeofencesUpdateService. It assigns the subscribe use case to
 * the field trackedGeofencesUseCase and the event bus to eventBus. injectMembers sets both fields,
 * and the static helpers set one field each, resolving their provider immediately.
 */
package com.norroria.welreza.client.android.base.geofences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import ru.welreza.android.domain.usecase.geofence.GetTrackedGeofencesToSubscribe;

public final class GoogleGeofencesUpdateService_MembersInjector implements MembersInjector<GoogleGeofencesUpdateService> {
  private final Provider<GetTrackedGeofencesToSubscribe> mGetTrackedGeofencesToShowProvider;

  private final Provider<EventBus> mEventBusProvider;

  public GoogleGeofencesUpdateService_MembersInjector(Provider<GetTrackedGeofencesToSubscribe> mGetTrackedGeofencesToShowProvider, Provider<EventBus> mEventBusProvider) {  
    assert mGetTrackedGeofencesToShowProvider != null;
    this.mGetTrackedGeofencesToShowProvider = mGetTrackedGeofencesToShowProvider;
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<GoogleGeofencesUpdateService> create(Provider<GetTrackedGeofencesToSubscribe> mGetTrackedGeofencesToShowProvider, Provider<EventBus> mEventBusProvider) {  
      return new GoogleGeofencesUpdateService_MembersInjector(mGetTrackedGeofencesToShowProvider, mEventBusProvider);
  }

  @Override
  public void injectMembers(GoogleGeofencesUpdateService instance) {  
    // A null service is rejected before either field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider named for "to show" actually holds a GetTrackedGeofencesToSubscribe, and its
    // value lands in trackedGeofencesUseCase.
    instance.trackedGeofencesUseCase = mGetTrackedGeofencesToShowProvider.get();
    instance.eventBus = mEventBusProvider.get();
  }

  /**
   * Despite its name, this helper writes trackedGeofencesUseCase.
   */
  public static void injectMGetTrackedGeofencesToShow(GoogleGeofencesUpdateService instance, Provider<GetTrackedGeofencesToSubscribe> mGetTrackedGeofencesToShowProvider) {  
    instance.trackedGeofencesUseCase = mGetTrackedGeofencesToShowProvider.get();
  }

  public static void injectMEventBus(GoogleGeofencesUpdateService instance, Provider<EventBus> mEventBusProvider) {  
    instance.eventBus = mEventBusProvider.get();
  }
}
