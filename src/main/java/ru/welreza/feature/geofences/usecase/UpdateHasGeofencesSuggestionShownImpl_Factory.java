/*
 * Dagger Factory for UpdateHasGeofencesSuggestionShownImpl that holds one provider of notification
 * preferences. get() resolves that provider and passes the result to newInstance, which calls the
 * public constructor; create wraps a provider in a new factory.
 */
package ru.welreza.feature.geofences.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.NotificationPreferences;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UpdateHasGeofencesSuggestionShownImpl_Factory implements Factory<UpdateHasGeofencesSuggestionShownImpl> {
  private final Provider<NotificationPreferences> preferencesProvider;

  public UpdateHasGeofencesSuggestionShownImpl_Factory(
      Provider<NotificationPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UpdateHasGeofencesSuggestionShownImpl get() {
    // The provider is resolved on each call and a new instance is built every time, so the factory
    // itself never reuses an instance.
    return newInstance(preferencesProvider.get());
  }

  public static UpdateHasGeofencesSuggestionShownImpl_Factory create(
      Provider<NotificationPreferences> preferencesProvider) {
    return new UpdateHasGeofencesSuggestionShownImpl_Factory(preferencesProvider);
  }

  public static UpdateHasGeofencesSuggestionShownImpl newInstance(
      NotificationPreferences preferences) {
    return new UpdateHasGeofencesSuggestionShownImpl(preferences);
  }
}
