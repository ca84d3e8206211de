/*
 * Dagger factory for TrackedItemDetailsTrackingAdapter, which receives an Activity through its
 * constructor and gets remoteConfigPreferences by field injection afterwards. get resolves the
 * Activity provider, builds the adapter through newInstance, then calls the members injector's
 * static method with the resolved preferences.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections;

import android.app.Activity;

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
public final class TrackedItemDetailsTrackingAdapter_Factory implements Factory<TrackedItemDetailsTrackingAdapter> {
  private Provider<Activity> activityProvider;

  private Provider<RemoteConfigPreferences> remoteConfigPreferencesProvider;

  @Override
  public TrackedItemDetailsTrackingAdapter get() {
    // Constructor injection happens first; the preferences field is set only on the next line, so
    // it is still unset while the constructor runs.
    TrackedItemDetailsTrackingAdapter instance = newInstance(activityProvider.get());
    TrackedItemDetailsTrackingAdapter_MembersInjector.injectRemoteConfigPreferences(instance, remoteConfigPreferencesProvider.get());
    return instance;
  }

  public static TrackedItemDetailsTrackingAdapter newInstance(Activity activity) {
    return new TrackedItemDetailsTrackingAdapter(activity);
  }
}
