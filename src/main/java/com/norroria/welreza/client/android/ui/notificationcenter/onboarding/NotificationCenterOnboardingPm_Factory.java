/*
 * Makes a NotificationCenterOnboardingPm from an AnalyticsManager. create wraps a typed provider
 * in a factory, whose get fetches a value and passes it to newInstance, which calls the
 * constructor. The constructor is private, so create is the entry point.
 */
package com.norroria.welreza.client.android.ui.notificationcenter.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationCenterOnboardingPm_Factory implements Factory<NotificationCenterOnboardingPm> {
  private Provider analyticsManagerProvider;

  private NotificationCenterOnboardingPm_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public NotificationCenterOnboardingPm get() {
    // The provider is called on every get, so each result receives whatever the provider returns
    // at that moment.
    return newInstance((AnalyticsManager) analyticsManagerProvider.get());
  }

  public static NotificationCenterOnboardingPm_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new NotificationCenterOnboardingPm_Factory(analyticsManagerProvider);
  }

  public static NotificationCenterOnboardingPm newInstance(AnalyticsManager analyticsManager) {
    return new NotificationCenterOnboardingPm(analyticsManager);
  }
}
