/*
 * Creates a new UserAgreementPresenter on every get call by resolving all five providers. Two of
 * them feed the constructor, and the other three are written into the finished instance through
 * BasePresenterImpl_MembersInjector. The constructor and create only store the providers, so
 * nothing is resolved until get runs.
 */
package com.norroria.welreza.client.android.ui.delivery.agreement;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.usecase.rd.GetUserAgreement;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ud.SignOut;

/**
 * Builds UserAgreementPresenter for DaggerMainComponent: the constructor arguments first, then the
 * members BasePresenterImpl takes by injection.
 */
@ScopeMetadata("com.norroria.welreza.client.android.di.scope.PerActivity")
@QualifierMetadata
@DaggerGenerated
public final class UserAgreementPresenter_Factory implements Factory<UserAgreementPresenter> {
  /**
   * Held unresolved; each get call asks each provider once, so whether two presenters share a
   * dependency depends on the provider, not on this factory.
   */
  private final Provider<GetUserAgreement> getUserAgreementProvider;

  private final Provider<CheckApiVersion> checkApiVersionProvider;

  private final Provider<SignOut> signOutProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private final Provider<Scheduler> schedulerProvider;

  public UserAgreementPresenter_Factory(Provider<GetUserAgreement> getUserAgreementProvider,
      Provider<CheckApiVersion> checkApiVersionProvider, Provider<SignOut> signOutProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider, Provider<Scheduler> schedulerProvider) {
    this.getUserAgreementProvider = getUserAgreementProvider;
    this.checkApiVersionProvider = checkApiVersionProvider;
    this.signOutProvider = signOutProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public UserAgreementPresenter get() {
    // Arguments follow the order of UserAgreementPresenter's constructor: the agreement use case,
    // then the API version check.
    UserAgreementPresenter instance = newInstance(getUserAgreementProvider.get(), checkApiVersionProvider.get());
    // These three members are set only after the constructor returns, so the presenter's
    // constructor cannot rely on signOut, crashlyticsManager or scheduler being present.
    BasePresenterImpl_MembersInjector.injectSignOut(instance, signOutProvider.get());
    BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    BasePresenterImpl_MembersInjector.injectScheduler(instance, schedulerProvider.get());
    return instance;
  }

  /**
   * Static entry that does the same as the constructor.
   */
  public static UserAgreementPresenter_Factory create(
      Provider<GetUserAgreement> getUserAgreementProvider,
      Provider<CheckApiVersion> checkApiVersionProvider, Provider<SignOut> signOutProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider, Provider<Scheduler> schedulerProvider) {
    return new UserAgreementPresenter_Factory(getUserAgreementProvider, checkApiVersionProvider, signOutProvider, crashlyticsManagerProvider, schedulerProvider);
  }

  /**
   * Builds the presenter from the two constructor arguments alone; an instance made here instead
   * of through get has none of the three injected base members.
   */
  public static UserAgreementPresenter newInstance(GetUserAgreement getUserAgreement,
      CheckApiVersion checkApiVersion) {
    return new UserAgreementPresenter(getUserAgreement, checkApiVersion);
  }
}
