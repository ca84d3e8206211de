/*
 * Factory that creates a new MixedSuggestionAdapter on each get() call, passing the activity its
 * provider returns at that moment.
 */
package com.norroria.welreza.client.android.ui.po.search;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MixedSuggestionAdapter_Factory implements Factory<MixedSuggestionAdapter> {
  private final Provider<Activity> activityProvider;

  public MixedSuggestionAdapter_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static MixedSuggestionAdapter_Factory create(Provider<Activity> activityProvider) {
    return new MixedSuggestionAdapter_Factory(activityProvider);
  }

  @Override
  public MixedSuggestionAdapter get() {
    return newInstance(activityProvider.get());
  }

  /**
   * Static construction path for callers that already hold an Activity; it skips the provider.
   */
  public static MixedSuggestionAdapter newInstance(Activity activity) {
    return new MixedSuggestionAdapter(activity);
  }
}
