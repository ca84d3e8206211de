/*
 * Dagger factory that wraps the FragmentActivity returned by its provider in a MainNavigator; each
 * get() builds a new navigator.
 */
package com.norroria.welreza.client.android.ui.main;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class MainNavigator_Factory implements Factory<MainNavigator> {
  private final Provider<FragmentActivity> activityProvider;

  public MainNavigator_Factory(Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public MainNavigator get() {
    return newInstance(activityProvider.get());
  }

  /**
   * Wraps the provider without resolving it, so the activity is looked up only when get() runs.
   */
  public static MainNavigator_Factory create(Provider<FragmentActivity> activityProvider) {
    return new MainNavigator_Factory(activityProvider);
  }

  public static MainNavigator newInstance(FragmentActivity activity) {
    return new MainNavigator(activity);
  }
}
