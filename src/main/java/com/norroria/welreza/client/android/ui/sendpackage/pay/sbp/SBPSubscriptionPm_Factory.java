/*
 * Builds SBPSubscriptionPm objects from four providers: subscription manager, user experience
 * preferences, cached-user use case and analytics manager. create() and the constructor only store
 * the providers. get() pulls one value from each, in constructor order, and hands them to
 * newInstance, which calls the SBPSubscriptionPm constructor. Nothing is cached here, so each
 * get() yields a new object. Whether the four dependencies are shared between objects depends only
 * on the providers passed in.
 */
package com.norroria.welreza.client.android.ui.sendpackage.pay.sbp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.UserExperiencePreferences;
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.sbpsubscription.SBPSubscriptionManager;
import ru.welreza.android.domain.usecase.ud.GetCachedUser;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SBPSubscriptionPm_Factory implements Factory<SBPSubscriptionPm> {
  private Provider<SBPSubscriptionManager> subscriptionManagerProvider;

  private Provider<UserExperiencePreferences> preferencesProvider;

  private Provider<GetCachedUser> getCachedUserProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  public SBPSubscriptionPm_Factory(Provider<SBPSubscriptionManager> subscriptionManagerProvider,
      Provider<UserExperiencePreferences> preferencesProvider,
      Provider<GetCachedUser> getCachedUserProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.getCachedUserProvider = getCachedUserProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static SBPSubscriptionPm_Factory create(
      Provider<SBPSubscriptionManager> subscriptionManagerProvider,
      Provider<UserExperiencePreferences> preferencesProvider,
      Provider<GetCachedUser> getCachedUserProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Equivalent to the constructor; no provider is read until get() is called.
    return new SBPSubscriptionPm_Factory(subscriptionManagerProvider, preferencesProvider, getCachedUserProvider, analyticsManagerProvider);
  }

  @Override
  public SBPSubscriptionPm get() {
    // Java evaluates the arguments left to right, so the subscription manager is fetched first; if
    // any provider throws, no SBPSubscriptionPm is created.
    return newInstance(subscriptionManagerProvider.get(), preferencesProvider.get(), getCachedUserProvider.get(), analyticsManagerProvider.get());
  }

  // Lets a caller that already holds the four values build the object without providers; the
  // argument order must match the SBPSubscriptionPm constructor.
  public static SBPSubscriptionPm newInstance(SBPSubscriptionManager subscriptionManager,
      UserExperiencePreferences preferences, GetCachedUser getCachedUser,
      AnalyticsManager analyticsManager) {
    return new SBPSubscriptionPm(subscriptionManager, preferences, getCachedUser, analyticsManager);
  }
}
