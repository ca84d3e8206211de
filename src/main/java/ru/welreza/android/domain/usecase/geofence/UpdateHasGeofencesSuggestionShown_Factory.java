/*
 * Dagger factory that builds an UpdateHasGeofencesSuggestionShown use case on request, pulling a
 * NotificationPreferences from the injected provider on each get() call and passing it to the use
 * case's constructor.
 */
package ru.welreza.android.domain.usecase.geofence;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.domain.preferences.NotificationPreferences;

public final class UpdateHasGeofencesSuggestionShown_Factory implements Factory<UpdateHasGeofencesSuggestionShown> {
  private final Provider<NotificationPreferences> notificationPreferencesProvider;

  public UpdateHasGeofencesSuggestionShown_Factory(
      Provider<NotificationPreferences> notificationPreferencesProvider) {
    // This null check only runs when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, at the first get().
    assert notificationPreferencesProvider != null;
    this.notificationPreferencesProvider = notificationPreferencesProvider;
  }

  @Override
  public UpdateHasGeofencesSuggestionShown get() {
    // No caching here: each call builds a new use case, and the provider decides whether the
    // preferences object is shared.
    return new UpdateHasGeofencesSuggestionShown(notificationPreferencesProvider.get());
  }

  /**
   * Static entry point for wiring code that wraps the provider in a new factory and returns it
   * typed as the Dagger Factory interface.
   */
  public static Factory<UpdateHasGeofencesSuggestionShown> create(
      Provider<NotificationPreferences> notificationPreferencesProvider) {
    return new UpdateHasGeofencesSuggestionShown_Factory(notificationPreferencesProvider);
  }
}
