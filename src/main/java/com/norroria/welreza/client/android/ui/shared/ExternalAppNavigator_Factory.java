/*
 * Dagger factory for ExternalAppNavigator. get() pulls a FragmentActivity from the stored provider
 * and hands it to newInstance, which just calls the constructor. Nothing is cached in this class.
 */
package com.norroria.welreza.client.android.ui.shared;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExternalAppNavigator_Factory implements Factory<ExternalAppNavigator> {
  private final Provider<FragmentActivity> activityProvider;

  public ExternalAppNavigator_Factory(Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ExternalAppNavigator get() {
    // The provider is asked again on every call, and a new navigator is built each time.
    return newInstance(activityProvider.get());
  }

  public static ExternalAppNavigator_Factory create(Provider<FragmentActivity> activityProvider) {
    return new ExternalAppNavigator_Factory(activityProvider);
  }

  public static ExternalAppNavigator newInstance(FragmentActivity activity) {
    return new ExternalAppNavigator(activity);
  }
}
