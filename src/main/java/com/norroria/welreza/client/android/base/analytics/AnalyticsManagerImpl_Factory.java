/*
 * Dagger factory that builds an AnalyticsManagerImpl from three providers: the Application, the
 * app preferences and the crash-reporting manager. A component either keeps the factory returned
 * by create() and calls get(), or calls newInstance directly with values it already has. Both
 * routes end in the same constructor call.
 */
package com.norroria.welreza.client.android.base.analytics;

import android.app.Application;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import ru.welreza.android.domain.preferences.AppPreferences;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsManagerImpl_Factory implements Factory<AnalyticsManagerImpl> {
  /**
   * Providers are stored rather than their values, so each dependency is resolved only when get()
   * runs.
   */
  private final Provider<Application> mContextProvider;
  private final Provider<AppPreferences> appPreferencesProvider;
  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  public AnalyticsManagerImpl_Factory(Provider<Application> mContextProvider, Provider<AppPreferences> appPreferencesProvider, Provider<CrashlyticsManager> crashlyticsManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
  }

  @Override
  public AnalyticsManagerImpl get() {
    // Each call asks all three providers again and builds a new AnalyticsManagerImpl, so reusing
    // one instance depends on whatever wraps this factory. Java evaluates the arguments left to
    // right, so the context is fetched first.
    return newInstance(mContextProvider.get(), appPreferencesProvider.get(), crashlyticsManagerProvider.get());
  }

  public static AnalyticsManagerImpl_Factory create(Provider<Application> mContextProvider, Provider<AppPreferences> appPreferencesProvider, Provider<CrashlyticsManager> crashlyticsManagerProvider) {
    return new AnalyticsManagerImpl_Factory(mContextProvider, appPreferencesProvider, crashlyticsManagerProvider);
  }

  public static AnalyticsManagerImpl newInstance(Application mContext, AppPreferences appPreferences, CrashlyticsManager crashlyticsManager) {
    return new AnalyticsManagerImpl(mContext, appPreferences, crashlyticsManager);
  }
}
