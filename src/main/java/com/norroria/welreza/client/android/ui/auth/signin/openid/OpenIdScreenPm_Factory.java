/*
 * Creates OpenIdScreenPm objects from eight dependency providers. The constructor only stores the
 * providers and resolves nothing. Each get() call asks every provider for a value and passes the
 * values, in a fixed order, to newInstance. newInstance calls the OpenIdScreenPm constructor
 * directly. Whether the dependencies are shared between instances depends entirely on the
 * providers passed in, since this factory caches nothing itself.
 */
package com.norroria.welreza.client.android.ui.auth.signin.openid;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.auth.LoginService;
import ru.welreza.android.domain.auth.OpenIdService;
import ru.welreza.android.domain.helper.SendLogToBack;
import ru.welreza.android.domain.preferences.UserExperiencePreferences;
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.provider.ResourcesStringProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OpenIdScreenPm_Factory implements Factory<OpenIdScreenPm> {
  private Provider<OpenIdService> openIdServiceProvider;

  private Provider<LoginService> loginServiceProvider;

  private Provider<Scheduler> schedulerProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<ResourcesStringProvider> resourcesStringProviderProvider;

  private Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private Provider<UserExperiencePreferences> userExperiencePreferencesProvider;

  private Provider<SendLogToBack> sendLogToBackProvider;

  /**
   * The providers are kept without being called, so a provider that would fail is only noticed on
   * the first get() call.
   */
  public OpenIdScreenPm_Factory(Provider<OpenIdService> openIdServiceProvider,
      Provider<LoginService> loginServiceProvider, Provider<Scheduler> schedulerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ResourcesStringProvider> resourcesStringProviderProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<UserExperiencePreferences> userExperiencePreferencesProvider,
      Provider<SendLogToBack> sendLogToBackProvider) {
    this.openIdServiceProvider = openIdServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.resourcesStringProviderProvider = resourcesStringProviderProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.userExperiencePreferencesProvider = userExperiencePreferencesProvider;
    this.sendLogToBackProvider = sendLogToBackProvider;
  }

  /**
   * This method never caches its result. Two calls give two distinct OpenIdScreenPm objects, each
   * built from whatever the providers hand out at that moment.
   */
  @Override
  public OpenIdScreenPm get() {
    // The provider values are read left to right in constructor order. If a provider throws, no
    // OpenIdScreenPm is built, and providers later in the argument list are not asked.
    return newInstance(openIdServiceProvider.get(), loginServiceProvider.get(), schedulerProvider.get(), analyticsManagerProvider.get(), resourcesStringProviderProvider.get(), crashlyticsManagerProvider.get(), userExperiencePreferencesProvider.get(), sendLogToBackProvider.get());
  }

  /**
   * Static, so it can be called with ready-made objects and no providers. The arguments are
   * positional and must match the OpenIdScreenPm constructor's parameter order exactly.
   */
  public static OpenIdScreenPm newInstance(OpenIdService openIdService, LoginService loginService,
      Scheduler scheduler, AnalyticsManager analyticsManager,
      ResourcesStringProvider resourcesStringProvider, CrashlyticsManager crashlyticsManager,
      UserExperiencePreferences userExperiencePreferences, SendLogToBack sendLogToBack) {
    return new OpenIdScreenPm(openIdService, loginService, scheduler, analyticsManager, resourcesStringProvider, crashlyticsManager, userExperiencePreferences, sendLogToBack);
  }
}
