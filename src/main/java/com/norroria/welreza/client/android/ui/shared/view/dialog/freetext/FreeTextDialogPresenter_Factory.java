/*
 * Builds FreeTextDialogPresenter instances for Dagger from five providers. create() stores the
 * providers once. Each get() call pulls an AnalyticsManager and a RalveNoPushController to run the
 * constructor through newInstance. It then pulls SignOut, CrashlyticsManager and Scheduler and
 * passes them to BasePresenterImpl_MembersInjector. Every get() makes a new presenter and asks
 * each provider again, so whether those dependencies are shared depends on the providers
 * themselves.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog.freetext;

import com.norroria.welreza.client.android.base.gcm.RalveNoPushController;
import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.usecase.ud.SignOut;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FreeTextDialogPresenter_Factory implements Factory<FreeTextDialogPresenter> {
  // Providers are held as raw types, so get() casts each result back to the type that the matching
  // create() parameter declared.
  private Provider signOutProvider;

  private Provider crashlyticsManagerProvider;

  private Provider schedulerProvider;

  private Provider analyticsManagerProvider;

  private Provider pushControllerProvider;

  // Private, so instances come only through create().
  private FreeTextDialogPresenter_Factory(Provider<SignOut> signOutProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider, Provider<Scheduler> schedulerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RalveNoPushController> pushControllerProvider) {
    this.signOutProvider = signOutProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.pushControllerProvider = pushControllerProvider;
  }

  public static FreeTextDialogPresenter_Factory create(Provider<SignOut> signOutProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider, Provider<Scheduler> schedulerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RalveNoPushController> pushControllerProvider) {
    return new FreeTextDialogPresenter_Factory(signOutProvider, crashlyticsManagerProvider, schedulerProvider, analyticsManagerProvider, pushControllerProvider);
  }

  // Runs only the constructor, so the three base-class fields stay unset unless the caller injects
  // them as get() does.
  public static FreeTextDialogPresenter newInstance(AnalyticsManager analyticsManager,
      RalveNoPushController pushController) {
    return new FreeTextDialogPresenter(analyticsManager, pushController);
  }

  @Override
  public FreeTextDialogPresenter get() {
    FreeTextDialogPresenter instance = newInstance((AnalyticsManager) analyticsManagerProvider.get(), (RalveNoPushController) pushControllerProvider.get());
    // Field injection happens after construction, so the constructor cannot rely on signOut,
    // crashlyticsManager or scheduler being present.
    BasePresenterImpl_MembersInjector.injectSignOut(instance, (SignOut) signOutProvider.get());
    BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, (CrashlyticsManager) crashlyticsManagerProvider.get());
    BasePresenterImpl_MembersInjector.injectScheduler(instance, (Scheduler) schedulerProvider.get());
    // Returned only after all three injections, so callers of get() receive a presenter with every
    // dependency set.
    return instance;
  }
}
