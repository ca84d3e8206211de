/*
 * Sets the remoteConfigPreferences field on an already built TrackedItemDetailsHeaderAdapter,
 * either from its provider through injectMembers or from a given value through the static
 * injectRemoteConfigPreferences, which the factory's get also calls.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TrackedItemDetailsHeaderAdapter_MembersInjector implements MembersInjector<TrackedItemDetailsHeaderAdapter> {
  private Provider<RemoteConfigPreferences> remoteConfigPreferencesProvider;

  public TrackedItemDetailsHeaderAdapter_MembersInjector(
      Provider<RemoteConfigPreferences> remoteConfigPreferencesProvider) {
    this.remoteConfigPreferencesProvider = remoteConfigPreferencesProvider;
  }

  @Override
  public void injectMembers(TrackedItemDetailsHeaderAdapter instance) {
    // Each call resolves the provider again and overwrites whatever value the field held before.
    injectRemoteConfigPreferences(instance, remoteConfigPreferencesProvider.get());
  }

  public static void injectRemoteConfigPreferences(
      TrackedItemDetailsHeaderAdapter instance, RemoteConfigPreferences remoteConfigPreferences) {
    // This is a direct field write with no setter, so the field must stay accessible from this
    // package.
    instance.remoteConfigPreferences = remoteConfigPreferences;
  }
}
