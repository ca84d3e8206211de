/*
 * Dagger factory for GlobalInitServiceImpl, which takes seven collaborators: network state, push
 * token checking, crash reporting, access flags, app preferences, analytics and shared Rx use-case
 * dependencies. The factory stores one provider for each, and get resolves all seven and hands
 * them to newInstance, which calls the constructor. The public constructor and create take the
 * providers in one order, and newInstance takes the resolved values in that same order. All three
 * must stay aligned with the parameter order of the GlobalInitServiceImpl constructor.
 */
package ru.welreza.android.data.global;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.NetworkStateManager;
import ru.welreza.android.domain.access.PushTokenChecker;
import ru.welreza.android.domain.preferences.AccessFlags;
import ru.welreza.android.domain.preferences.AppPreferences;
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GlobalInitServiceImpl_Factory implements Factory<GlobalInitServiceImpl> {
  /**
   * Providers are kept instead of values, so each dependency is resolved only when get is called,
   * and again on every call.
   */
  private final Provider<NetworkStateManager> networkStateManagerProvider;

  private final Provider<PushTokenChecker> pushTokenCheckerProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private final Provider<AccessFlags> accessFlagsProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * baseRxUseCaseDeps is the last parameter in every list here, matching its place in the service
   * constructor call.
   */
  private final Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider;

  public GlobalInitServiceImpl_Factory(Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<PushTokenChecker> pushTokenCheckerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AccessFlags> accessFlagsProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider) {
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.pushTokenCheckerProvider = pushTokenCheckerProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.accessFlagsProvider = accessFlagsProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.baseRxUseCaseDepsProvider = baseRxUseCaseDepsProvider;
  }

  @Override
  public GlobalInitServiceImpl get() {
    // Each get resolves the seven providers left to right and returns a new GlobalInitServiceImpl;
    // this factory caches nothing between calls.
    return newInstance(networkStateManagerProvider.get(), pushTokenCheckerProvider.get(), crashlyticsManagerProvider.get(), accessFlagsProvider.get(), appPreferencesProvider.get(), analyticsManagerProvider.get(), baseRxUseCaseDepsProvider.get());
  }

  public static GlobalInitServiceImpl_Factory create(
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<PushTokenChecker> pushTokenCheckerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AccessFlags> accessFlagsProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider) {
    return new GlobalInitServiceImpl_Factory(networkStateManagerProvider, pushTokenCheckerProvider, crashlyticsManagerProvider, accessFlagsProvider, appPreferencesProvider, analyticsManagerProvider, baseRxUseCaseDepsProvider);
  }

  /**
   * newInstance skips the providers, so code that already holds the seven objects can build the
   * service directly.
   */
  public static GlobalInitServiceImpl newInstance(NetworkStateManager networkStateManager,
      PushTokenChecker pushTokenChecker, CrashlyticsManager crashlyticsManager,
      AccessFlags accessFlags, AppPreferences appPreferences, AnalyticsManager analyticsManager,
      BaseRxUseCaseDeps baseRxUseCaseDeps) {
    return new GlobalInitServiceImpl(networkStateManager, pushTokenChecker, crashlyticsManager, accessFlags, appPreferences, analyticsManager, baseRxUseCaseDeps);
  }
}
