/*
 * Makes TrackedItemShimmerAdapter instances from a FragmentActivity provider. create wraps the
 * provider, newInstance builds an adapter directly from an activity, and get combines the two.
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
public final class TrackedItemShimmerAdapter_Factory implements Factory<TrackedItemShimmerAdapter> {
  private final Provider<FragmentActivity> activityProvider;

  public TrackedItemShimmerAdapter_Factory(Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static TrackedItemShimmerAdapter_Factory create(
      Provider<FragmentActivity> activityProvider) {
    return new TrackedItemShimmerAdapter_Factory(activityProvider);
  }

  public static TrackedItemShimmerAdapter newInstance(FragmentActivity activity) {
    return new TrackedItemShimmerAdapter(activity);
  }

  @Override
  public TrackedItemShimmerAdapter get() {
    // Asks for the activity on every call and returns a new adapter each time, since this factory
    // caches nothing.
    return newInstance(activityProvider.get());
  }
}
