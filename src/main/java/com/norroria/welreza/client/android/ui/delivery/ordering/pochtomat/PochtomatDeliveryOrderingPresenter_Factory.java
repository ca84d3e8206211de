/*
 * Holds one provider per presenter dependency and turns them into a
 * PochtomatDeliveryOrderingPresenter on each get(). get() resolves the seven constructor
 * dependencies and passes them to newInstance. It then hands the sign-out use case, the crash
 * reporting manager and the scheduler to BasePresenterImpl_MembersInjector. The factory keeps no
 * presenter of its own, so each get() call builds a new one. create and the constructor take the
 * same ten providers in the same order.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering.pochtomat;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.helper.ResendSmsHelper;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.usecase.delivery.RequestConfirmation;
import ru.welreza.android.domain.usecase.delivery.RequestPochtomatDelivery;
import ru.welreza.android.domain.usecase.setting.CheckPlayServicesAvailability;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ti.cb.GetPhoneFromClipboard;
import ru.welreza.android.domain.usecase.ud.GetCachedUser;
import ru.welreza.android.domain.usecase.ud.SignOut;

/**
 * Builds PochtomatDeliveryOrderingPresenter for DaggerDeliveryComponent and DaggerMainComponent: the constructor arguments
 * first, then the members BasePresenterImpl takes by injection.
 */
@ScopeMetadata("com.norroria.welreza.client.android.di.scope.PerActivity")
@QualifierMetadata
@DaggerGenerated
public final class PochtomatDeliveryOrderingPresenter_Factory implements Factory<PochtomatDeliveryOrderingPresenter> {
  /**
   * The first seven providers feed the presenter's constructor, in the order they are declared
   * here.
   */
  private final Provider<CheckApiVersion> checkApiVersionProvider;

  private final Provider<RequestConfirmation> requestConfirmationProvider;

  private final Provider<RequestPochtomatDelivery> requestDeliveryProvider;

  private final Provider<GetPhoneFromClipboard> clipboardProvider;

  private final Provider<ResendSmsHelper> resendSmsHelperProvider;

  private final Provider<GetCachedUser> getCachedUserProvider;

  private final Provider<CheckPlayServicesAvailability> psCheckerProvider;

  /**
   * This and the next two providers are not constructor arguments; they are used only for member
   * injection after the presenter exists.
   */
  private final Provider<SignOut> signOutProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private final Provider<Scheduler> schedulerProvider;

  public PochtomatDeliveryOrderingPresenter_Factory(
      Provider<CheckApiVersion> checkApiVersionProvider,
      Provider<RequestConfirmation> requestConfirmationProvider,
      Provider<RequestPochtomatDelivery> requestDeliveryProvider,
      Provider<GetPhoneFromClipboard> clipboardProvider,
      Provider<ResendSmsHelper> resendSmsHelperProvider,
      Provider<GetCachedUser> getCachedUserProvider,
      Provider<CheckPlayServicesAvailability> psCheckerProvider,
      Provider<SignOut> signOutProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    this.checkApiVersionProvider = checkApiVersionProvider;
    this.requestConfirmationProvider = requestConfirmationProvider;
    this.requestDeliveryProvider = requestDeliveryProvider;
    this.clipboardProvider = clipboardProvider;
    this.resendSmsHelperProvider = resendSmsHelperProvider;
    this.getCachedUserProvider = getCachedUserProvider;
    this.psCheckerProvider = psCheckerProvider;
    this.signOutProvider = signOutProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PochtomatDeliveryOrderingPresenter get() {
    // Every provider is resolved afresh on each call. The presenter is fully constructed before
    // any member is injected, so its constructor cannot rely on the sign-out, crash reporting or
    // scheduler members.
    PochtomatDeliveryOrderingPresenter instance = newInstance(checkApiVersionProvider.get(), requestConfirmationProvider.get(), requestDeliveryProvider.get(), clipboardProvider.get(), resendSmsHelperProvider.get(), getCachedUserProvider.get(), psCheckerProvider.get());
    BasePresenterImpl_MembersInjector.injectSignOut(instance, signOutProvider.get());
    BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    BasePresenterImpl_MembersInjector.injectScheduler(instance, schedulerProvider.get());
    // By this point all ten dependencies are set on the returned presenter.
    return instance;
  }

  /**
   * Takes the same arguments in the same order as the constructor and only forwards to it.
   */
  public static PochtomatDeliveryOrderingPresenter_Factory create(
      Provider<CheckApiVersion> checkApiVersionProvider,
      Provider<RequestConfirmation> requestConfirmationProvider,
      Provider<RequestPochtomatDelivery> requestDeliveryProvider,
      Provider<GetPhoneFromClipboard> clipboardProvider,
      Provider<ResendSmsHelper> resendSmsHelperProvider,
      Provider<GetCachedUser> getCachedUserProvider,
      Provider<CheckPlayServicesAvailability> psCheckerProvider,
      Provider<SignOut> signOutProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    return new PochtomatDeliveryOrderingPresenter_Factory(checkApiVersionProvider, requestConfirmationProvider, requestDeliveryProvider, clipboardProvider, resendSmsHelperProvider, getCachedUserProvider, psCheckerProvider, signOutProvider, crashlyticsManagerProvider, schedulerProvider);
  }

  /**
   * Builds the presenter from plain instances without member injection. A presenter made only
   * through this method has none of the three BasePresenterImpl members set until something
   * injects them.
   */
  public static PochtomatDeliveryOrderingPresenter newInstance(
      CheckApiVersion checkApiVersion,
      RequestConfirmation requestConfirmation,
      RequestPochtomatDelivery requestDelivery,
      GetPhoneFromClipboard clipboard,
      ResendSmsHelper resendSmsHelper,
      GetCachedUser getCachedUser,
      CheckPlayServicesAvailability psChecker) {
    return new PochtomatDeliveryOrderingPresenter(checkApiVersion, requestConfirmation, requestDelivery, clipboard, resendSmsHelper, getCachedUser, psChecker);
  }
}
