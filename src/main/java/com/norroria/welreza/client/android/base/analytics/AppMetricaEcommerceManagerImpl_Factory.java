/*
 * Dagger factory that builds an AppMetricaEcommerceManagerImpl from the Application and an
 * AnalyticsManager, each reached through a provider. create() wraps the providers, get() resolves
 * them and constructs, and newInstance is the plain constructor call that get() goes through.
 */
package com.norroria.welreza.client.android.base.analytics;

import android.app.Application;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppMetricaEcommerceManagerImpl_Factory implements Factory<AppMetricaEcommerceManagerImpl> {
  private final Provider<Application> mContextProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AppMetricaEcommerceManagerImpl_Factory(Provider<Application> mContextProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AppMetricaEcommerceManagerImpl get() {
    // Resolves both providers on every call, so each get() returns a new manager holding whatever
    // instances the providers hand out at that moment.
    return newInstance(mContextProvider.get(), analyticsManagerProvider.get());
  }

  public static AppMetricaEcommerceManagerImpl_Factory create(Provider<Application> mContextProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AppMetricaEcommerceManagerImpl_Factory(mContextProvider, analyticsManagerProvider);
  }

  public static AppMetricaEcommerceManagerImpl newInstance(Application mContext, AnalyticsManager analyticsManager) {
    return new AppMetricaEcommerceManagerImpl(mContext, analyticsManager);
  }
}
