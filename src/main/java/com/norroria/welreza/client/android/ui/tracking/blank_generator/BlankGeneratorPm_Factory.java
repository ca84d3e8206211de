/*
 * Supplies BlankGeneratorPm objects built from a single analytics manager provider.
 */
package com.norroria.welreza.client.android.ui.tracking.blank_generator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BlankGeneratorPm_Factory implements Factory<BlankGeneratorPm> {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  public BlankGeneratorPm_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static BlankGeneratorPm_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new BlankGeneratorPm_Factory(analyticsManagerProvider);
  }

  /**
   * Asks the provider on each call and returns a new BlankGeneratorPm; whether the analytics
   * manager is shared depends on that provider.
   */
  @Override
  public BlankGeneratorPm get() {
    return newInstance(analyticsManagerProvider.get());
  }

  /**
   * Builds the model without any provider, for callers that already hold the dependency.
   */
  public static BlankGeneratorPm newInstance(AnalyticsManager analyticsManager) {
    return new BlankGeneratorPm(analyticsManager);
  }
}
