/*
 * Creates DeliveryNavigator instances from an Activity provider, and get() builds a new navigator
 * on every call. DaggerDeliveryComponent wraps this factory in DoubleCheck to keep one navigator
 * per component.
 */
package com.norroria.welreza.client.android.ui.delivery;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeliveryNavigator_Factory implements Factory<DeliveryNavigator> {
  private final Provider<Activity> activityProvider;

  public DeliveryNavigator_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public DeliveryNavigator get() {
    return newInstance(activityProvider.get());
  }

  public static DeliveryNavigator_Factory create(Provider<Activity> activityProvider) {
    return new DeliveryNavigator_Factory(activityProvider);
  }

  /**
   * Lets callers build a navigator from an activity they already hold, without a provider.
   */
  public static DeliveryNavigator newInstance(Activity activity) {
    return new DeliveryNavigator(activity);
  }
}
