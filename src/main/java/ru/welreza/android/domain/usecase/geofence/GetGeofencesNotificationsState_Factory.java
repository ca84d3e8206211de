/*
 * Creates a GetGeofencesNotificationsState from the notification preferences provider each time
 * get is called, so every injection receives a new instance wrapping whatever preferences the
 * provider returns.
 */
package ru.welreza.android.domain.usecase.geofence;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.domain.preferences.NotificationPreferences;

public final class GetGeofencesNotificationsState_Factory
    implements Factory<GetGeofencesNotificationsState> {
  private final Provider<NotificationPreferences> notificationPreferencesProvider;

  /**
   * The null assert only runs when JVM assertions are enabled.
   */
  public GetGeofencesNotificationsState_Factory(
      Provider<NotificationPreferences> notificationPreferencesProvider) {
    assert notificationPreferencesProvider != null;
    this.notificationPreferencesProvider = notificationPreferencesProvider;
  }

  @Override
  public GetGeofencesNotificationsState get() {
    return new GetGeofencesNotificationsState(notificationPreferencesProvider.get());
  }

  /**
   * Static shorthand for the constructor, typed as Factory.
   */
  public static Factory<GetGeofencesNotificationsState> create(
      Provider<NotificationPreferences> notificationPreferencesProvider) {
    return new GetGeofencesNotificationsState_Factory(notificationPreferencesProvider);
  }
}
