/*
 * Creates a new CourierDeliveryOrderingPresenter on every get call. Seven of the ten providers
 * feed the constructor, and the last three are written into the built instance through
 * BasePresenterImpl_MembersInjector. The constructor and create only store the providers, so no
 * dependency is resolved before get.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering.courier;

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
import ru.welreza.android.domain.usecase.delivery.RequestCourierDelivery;
import ru.welreza.android.domain.usecase.setting.CheckPlayServicesAvailability;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ti.cb.GetPhoneFromClipboard;
import ru.welreza.android.domain.usecase.ud.GetCachedUser;
import ru.welreza.android.domain.usecase.ud.SignOut;

/**
 * Builds CourierDeliveryOrderingPresenter for DaggerDeliveryComponent and DaggerMainComponent: the constructor arguments
 * first, then the members BasePresenterImpl takes by injection.
 */
@ScopeMetadata("com.norroria.welreza.client.android.di.scope.PerActivity")
@QualifierMetadata
@DaggerGenerated
public final class CourierDeliveryOrderingPresenter_Factory implements Factory<CourierDeliveryOrderingPresenter> {
  /**
   * Held unresolved; each get asks each provider once, and whether presenters share an object is
   * up to the provider.
   */
  private final Provider<CheckApiVersion> checkApiVersionProvider;

  private final Provider<RequestConfirmation> requestConfirmationProvider;

  /**
   * The only constructor dependency beyond those that DeliveryOrderingPresenter's own constructor
   * takes.
   */
  private final Provider<RequestCourierDelivery> requestCourierDeliveryProvider;

  /**
   * Supplies CheckPlayServicesAvailability, which DeliveryOrderingPresenter runs before requesting
   * an SMS code.
   */
  private final Provider<CheckPlayServicesAvailability> psCheckerProvider;

  /**
   * Supplies ResendSmsHelper, whose canResendSms and startResendTimer decide in
   * DeliveryOrderingPresenter whether a new SMS code is requested or the code already sent is
   * confirmed.
   */
  private final Provider<ResendSmsHelper> resendSmsHelperProvider;

  private final Provider<GetCachedUser> getCachedUserProvider;

  /**
   * Supplies GetPhoneFromClipboard, the source DeliveryOrderingPresenter falls back to when no
   * other phone is found.
   */
  private final Provider<GetPhoneFromClipboard> getClipboardProvider;

  private final Provider<SignOut> signOutProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private final Provider<Scheduler> schedulerProvider;

  public CourierDeliveryOrderingPresenter_Factory(
      Provider<CheckApiVersion> checkApiVersionProvider,
      Provider<RequestConfirmation> requestConfirmationProvider,
      Provider<RequestCourierDelivery> requestCourierDeliveryProvider,
      Provider<CheckPlayServicesAvailability> psCheckerProvider,
      Provider<ResendSmsHelper> resendSmsHelperProvider,
      Provider<GetCachedUser> getCachedUserProvider,
      Provider<GetPhoneFromClipboard> getClipboardProvider,
      Provider<SignOut> signOutProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    this.checkApiVersionProvider = checkApiVersionProvider;
    this.requestConfirmationProvider = requestConfirmationProvider;
    this.requestCourierDeliveryProvider = requestCourierDeliveryProvider;
    this.psCheckerProvider = psCheckerProvider;
    this.resendSmsHelperProvider = resendSmsHelperProvider;
    this.getCachedUserProvider = getCachedUserProvider;
    this.getClipboardProvider = getClipboardProvider;
    this.signOutProvider = signOutProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CourierDeliveryOrderingPresenter get() {
    // Arguments are passed by position in the order of CourierDeliveryOrderingPresenter's
    // constructor, where psChecker comes right after requestCourierDelivery, unlike in
    // DeliveryOrderingPresenter's constructor. All seven types are distinct, so a swap in this
    // call would not compile.
    CourierDeliveryOrderingPresenter instance = newInstance(checkApiVersionProvider.get(), requestConfirmationProvider.get(), requestCourierDeliveryProvider.get(), psCheckerProvider.get(), resendSmsHelperProvider.get(), getCachedUserProvider.get(), getClipboardProvider.get());
    // Set only after construction, so neither this presenter's constructor nor
    // DeliveryOrderingPresenter's can use signOut, crashlyticsManager or scheduler.
    BasePresenterImpl_MembersInjector.injectSignOut(instance, signOutProvider.get());
    BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    BasePresenterImpl_MembersInjector.injectScheduler(instance, schedulerProvider.get());
    return instance;
  }

  /**
   * Static entry equivalent to the constructor; takes the ten providers in the same order.
   */
  public static CourierDeliveryOrderingPresenter_Factory create(
      Provider<CheckApiVersion> checkApiVersionProvider,
      Provider<RequestConfirmation> requestConfirmationProvider,
      Provider<RequestCourierDelivery> requestCourierDeliveryProvider,
      Provider<CheckPlayServicesAvailability> psCheckerProvider,
      Provider<ResendSmsHelper> resendSmsHelperProvider,
      Provider<GetCachedUser> getCachedUserProvider,
      Provider<GetPhoneFromClipboard> getClipboardProvider,
      Provider<SignOut> signOutProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    return new CourierDeliveryOrderingPresenter_Factory(checkApiVersionProvider, requestConfirmationProvider, requestCourierDeliveryProvider, psCheckerProvider, resendSmsHelperProvider, getCachedUserProvider, getClipboardProvider, signOutProvider, crashlyticsManagerProvider, schedulerProvider);
  }

  /**
   * Builds the presenter from the seven constructor arguments alone; an instance made here rather
   * than through get lacks the three injected base members.
   */
  public static CourierDeliveryOrderingPresenter newInstance(
      CheckApiVersion checkApiVersion,
      RequestConfirmation requestConfirmation,
      RequestCourierDelivery requestCourierDelivery,
      CheckPlayServicesAvailability psChecker,
      ResendSmsHelper resendSmsHelper,
      GetCachedUser getCachedUser,
      GetPhoneFromClipboard getClipboard) {
    return new CourierDeliveryOrderingPresenter(checkApiVersion, requestConfirmation, requestCourierDelivery, psChecker, resendSmsHelper, getCachedUser, getClipboard);
  }
}
