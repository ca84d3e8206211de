/*
 * Dagger factory for InAppUpdateDelegate that holds providers for the activity, the update-offer
 * manager and the crash reporter. create() only wires the providers. Each get() asks every
 * provider for its value at that moment and passes the three values to the delegate's constructor,
 * so every call builds a new delegate.
 */
package com.norroria.welreza.client.android.base.inappupdate;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.appupdate.AppUpdateOfferManager;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InAppUpdateDelegate_Factory implements Factory<InAppUpdateDelegate> {
  private Provider<Activity> activityProvider;

  private Provider<AppUpdateOfferManager> appUpdateOfferManagerProvider;

  private Provider<CrashlyticsManager> crashlyticsManagerProvider;

  public InAppUpdateDelegate_Factory(Provider<Activity> activityProvider,
      Provider<AppUpdateOfferManager> appUpdateOfferManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider) {
    this.activityProvider = activityProvider;
    this.appUpdateOfferManagerProvider = appUpdateOfferManagerProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
  }

  public static InAppUpdateDelegate_Factory create(Provider<Activity> activityProvider,
      Provider<AppUpdateOfferManager> appUpdateOfferManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider) {
    return new InAppUpdateDelegate_Factory(activityProvider, appUpdateOfferManagerProvider, crashlyticsManagerProvider);
  }

  @Override
  public InAppUpdateDelegate get() {
    // The providers are read in constructor-argument order. Whether the activity, manager or
    // reporter is reused across calls is decided by the providers, not here.
    return newInstance(activityProvider.get(), appUpdateOfferManagerProvider.get(), crashlyticsManagerProvider.get());
  }

  /**
   * Builds a delegate from values the caller already has, without touching the providers.
   */
  public static InAppUpdateDelegate newInstance(Activity activity,
      AppUpdateOfferManager appUpdateOfferManager, CrashlyticsManager crashlyticsManager) {
    return new InAppUpdateDelegate(activity, appUpdateOfferManager, crashlyticsManager);
  }
}
