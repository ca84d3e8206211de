/*
 * Makes TrackingNavigator objects from a FragmentActivity provider. create wraps the provider, and
 * newInstance builds a navigator directly from an activity.
 */
package com.norroria.welreza.client.android.ui.tracking;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackingNavigator_Factory implements Factory<TrackingNavigator> {
  private final Provider<FragmentActivity> activityProvider;

  public TrackingNavigator_Factory(Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static TrackingNavigator_Factory create(Provider<FragmentActivity> activityProvider) {
    return new TrackingNavigator_Factory(activityProvider);
  }

  public static TrackingNavigator newInstance(FragmentActivity activity) {
    return new TrackingNavigator(activity);
  }

  @Override
  public TrackingNavigator get() {
    // Each call fetches the activity again and constructs a new navigator, and whether the
    // activity is shared depends on the provider.
    return newInstance(activityProvider.get());
  }
}
