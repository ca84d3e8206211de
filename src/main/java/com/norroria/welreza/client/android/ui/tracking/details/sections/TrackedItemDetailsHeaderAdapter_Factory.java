/*
 * Dagger factory for TrackedItemDetailsHeaderAdapter that builds the adapter in two steps:
 * newInstance calls the no-argument constructor, then get sets the adapter's
 * remoteConfigPreferences field through the members injector.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TrackedItemDetailsHeaderAdapter_Factory implements Factory<TrackedItemDetailsHeaderAdapter> {
  private Provider<RemoteConfigPreferences> remoteConfigPreferencesProvider;

  public TrackedItemDetailsHeaderAdapter_Factory(Provider<RemoteConfigPreferences> remoteConfigPreferencesProvider) {
    this.remoteConfigPreferencesProvider = remoteConfigPreferencesProvider;
  }

  @Override
  public TrackedItemDetailsHeaderAdapter get() {
    // Between this line and the next, the adapter's remoteConfigPreferences field has not been set
    // yet.
    TrackedItemDetailsHeaderAdapter instance = newInstance();
    TrackedItemDetailsHeaderAdapter_MembersInjector.injectRemoteConfigPreferences(instance, remoteConfigPreferencesProvider.get());
    return instance;
  }

  // Builds the adapter only; a caller that uses newInstance alone gets an adapter without its
  // preferences and has to inject them itself.
  public static TrackedItemDetailsHeaderAdapter newInstance() {
    return new TrackedItemDetailsHeaderAdapter();
  }
}
