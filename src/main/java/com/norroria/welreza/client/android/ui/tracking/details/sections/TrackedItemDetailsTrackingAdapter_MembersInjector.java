/*
 * Sets the remoteConfigPreferences field of a built TrackedItemDetailsTrackingAdapter, either from
 * its provider through injectMembers or from a passed value through the static method that the
 * factory uses.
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
public final class TrackedItemDetailsTrackingAdapter_MembersInjector implements MembersInjector<TrackedItemDetailsTrackingAdapter> {
  private Provider<RemoteConfigPreferences> remoteConfigPreferencesProvider;

  @Override
  public void injectMembers(TrackedItemDetailsTrackingAdapter instance) {
    injectRemoteConfigPreferences(instance, remoteConfigPreferencesProvider.get());
  }

  public static void injectRemoteConfigPreferences(
      TrackedItemDetailsTrackingAdapter instance,
      RemoteConfigPreferences remoteConfigPreferences) {
    // Writes the field directly, so the field has to stay accessible from this package; calling
    // this again replaces the earlier value.
    instance.remoteConfigPreferences = remoteConfigPreferences;
  }
}
