/*
 * Dagger factory that builds an AnalyticsProtocolImpl from an AnalyticsManager and a String, each
 * drawn from its own provider. The string is passed as the platform version name argument.
 */
package com.norroria.welreza.client.android.base.protocols;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsProtocolImpl_Factory implements Factory<AnalyticsProtocolImpl> {
  private Provider<AnalyticsManager> managerProvider;

  private Provider<String> stringProvider;

  public AnalyticsProtocolImpl_Factory(Provider<AnalyticsManager> managerProvider,
      Provider<String> stringProvider) {
    this.managerProvider = managerProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public AnalyticsProtocolImpl get() {
    // Each call pulls fresh values from both providers and builds a new instance, since this
    // factory caches nothing.
    return new AnalyticsProtocolImpl(managerProvider.get(), stringProvider.get());
  }

  /**
   * Builds the object directly from ready values, skipping the providers.
   */
  public static AnalyticsProtocolImpl newInstance(
      AnalyticsManager manager, String platformVersionName) {
    return new AnalyticsProtocolImpl(manager, platformVersionName);
  }
}
