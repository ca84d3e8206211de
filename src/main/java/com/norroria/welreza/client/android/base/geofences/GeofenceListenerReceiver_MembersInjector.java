/*
 * Dagger members injector for GeofenceListenerReceiver. It sets two fields from providers: the use
 * case that finds tracked geofences to show by postal code, and the notification center.
 * injectMembers sets both fields at once. The static helpers set one field each, resolving the
 * given provider immediately. All of these write the fields directly, so the fields must stay
 * visible to this package.
 */
package com.norroria.welreza.client.android.base.geofences;

import com.norroria.welreza.client.android.base.notification.NotificationCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.welreza.android.domain.usecase.geofence.GetTrackedGeofencesToShowByPostalCode;

public final class GeofenceListenerReceiver_MembersInjector implements MembersInjector<GeofenceListenerReceiver> {
  private final Provider<GetTrackedGeofencesToShowByPostalCode> mGetTrackedGeofencesToShowByPostalCodeProvider;

  private final Provider<NotificationCenter> mNotificationCenterProvider;

  /**
   * Asserts are active only when assertions are enabled, so without them a null provider fails
   * only when injectMembers runs.
   */
  public GeofenceListenerReceiver_MembersInjector(Provider<GetTrackedGeofencesToShowByPostalCode> mGetTrackedGeofencesToShowByPostalCodeProvider, Provider<NotificationCenter> mNotificationCenterProvider) {  
    assert mGetTrackedGeofencesToShowByPostalCodeProvider != null;
    this.mGetTrackedGeofencesToShowByPostalCodeProvider = mGetTrackedGeofencesToShowByPostalCodeProvider;
    assert mNotificationCenterProvider != null;
    this.mNotificationCenterProvider = mNotificationCenterProvider;
  }

  public static MembersInjector<GeofenceListenerReceiver> create(Provider<GetTrackedGeofencesToShowByPostalCode> mGetTrackedGeofencesToShowByPostalCodeProvider, Provider<NotificationCenter> mNotificationCenterProvider) {  
      return new GeofenceListenerReceiver_MembersInjector(mGetTrackedGeofencesToShowByPostalCodeProvider, mNotificationCenterProvider);
  }

  @Override
  public void injectMembers(GeofenceListenerReceiver instance) {  
    // The null check runs before any field is written, so a null receiver is rejected without
    // partial injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider anew; whether two receivers share an instance depends on the
    // provider's scope.
    instance.mGetTrackedGeofencesToShowByPostalCode = mGetTrackedGeofencesToShowByPostalCodeProvider.get();
    instance.mNotificationCenter = mNotificationCenterProvider.get();
  }

  /**
   * This helper takes the provider rather than the value and calls get() on it at once.
   */
  public static void injectMGetTrackedGeofencesToShowByPostalCode(GeofenceListenerReceiver instance, Provider<GetTrackedGeofencesToShowByPostalCode> mGetTrackedGeofencesToShowByPostalCodeProvider) {  
    instance.mGetTrackedGeofencesToShowByPostalCode = mGetTrackedGeofencesToShowByPostalCodeProvider.get();
  }

  public static void injectMNotificationCenter(GeofenceListenerReceiver instance, Provider<NotificationCenter> mNotificationCenterProvider) {  
    instance.mNotificationCenter = mNotificationCenterProvider.get();
  }
}
