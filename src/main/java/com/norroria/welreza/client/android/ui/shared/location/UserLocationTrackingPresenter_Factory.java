/*
 * Creates UserLocationTrackingPresenter objects for any view type V. get() calls the constructor
 * through newInstance with the API version checker and the event source container. It then sets
 * the sign-out, crash-reporting and scheduler members declared on the base presenter. Each call
 * pulls every provider once and returns a new presenter. create and the public constructor take
 * the same five providers, while newInstance takes only the two constructor values and leaves the
 * base members unset.
 */
package com.norroria.welreza.client.android.ui.shared.location;

import com.norroria.welreza.client.android.base.helper.GeneralEventsSourceContainer;
import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ud.SignOut;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserLocationTrackingPresenter_Factory<V extends UserLocationTrackingView> implements Factory<UserLocationTrackingPresenter<V>> {
  /**
   * The first two providers feed the constructor; the last three feed member injection.
   */
  private Provider<CheckApiVersion> checkApiVersionProvider;

  private Provider<GeneralEventsSourceContainer> eventsSourceContainerProvider;

  private Provider<SignOut> signOutProvider;

  private Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private Provider<Scheduler> schedulerProvider;

  public UserLocationTrackingPresenter_Factory(Provider<CheckApiVersion> checkApiVersionProvider,
      Provider<GeneralEventsSourceContainer> eventsSourceContainerProvider,
      Provider<SignOut> signOutProvider, Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    this.checkApiVersionProvider = checkApiVersionProvider;
    this.eventsSourceContainerProvider = eventsSourceContainerProvider;
    this.signOutProvider = signOutProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * V is fixed by the caller's target type and only affects the static type of the returned
   * presenters, not which providers are used.
   */
  public static <V extends UserLocationTrackingView> UserLocationTrackingPresenter_Factory<V> create(
      Provider<CheckApiVersion> checkApiVersionProvider,
      Provider<GeneralEventsSourceContainer> eventsSourceContainerProvider,
      Provider<SignOut> signOutProvider, Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    return new UserLocationTrackingPresenter_Factory<V>(checkApiVersionProvider, eventsSourceContainerProvider, signOutProvider, crashlyticsManagerProvider, schedulerProvider);
  }

  public static <V extends UserLocationTrackingView> UserLocationTrackingPresenter<V> newInstance(
      CheckApiVersion checkApiVersion, GeneralEventsSourceContainer eventsSourceContainer) {
    return new UserLocationTrackingPresenter<V>(checkApiVersion, eventsSourceContainer);
  }

  @Override
  public UserLocationTrackingPresenter<V> get() {
    // The presenter reads the container's second event source once in its constructor, so this
    // instance keeps that source even if the container later returns a different one.
    UserLocationTrackingPresenter<V> instance = newInstance(checkApiVersionProvider.get(), eventsSourceContainerProvider.get());
    BasePresenterImpl_MembersInjector.injectSignOut(instance, signOutProvider.get());
    BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    BasePresenterImpl_MembersInjector.injectScheduler(instance, schedulerProvider.get());
    return instance;
  }
}
