/*
 * Builds the delivery feature's dependency graph for one activity from an ActivityModule and a
 * parent PresentationComponent, and the Builder must receive both before build(). The constructor
 * wires every provider field once, first in initialize and then in initialize2, whose pochtomat
 * presenter reads providers that initialize has already set. Navigators and the courier, pochtomat
 * and user-agreement presenters are memoized with DoubleCheck, so each component hands out one
 * instance of each. The confirm-phone and free-text presenters are built anew on every call, and
 * most other dependencies are fetched from the parent component on each get().
 */
package com.norroria.welreza.client.android.ui.delivery;

import android.app.Activity;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;
import com.norroria.welreza.client.android.di.component.PresentationComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.di.module.ActivityModule_ActivityFactory;
import com.norroria.welreza.client.android.di.module.ActivityModule_FragmentActivityFactory;
import com.norroria.welreza.client.android.ui.auth.AuthNavigator;
import com.norroria.welreza.client.android.ui.auth.AuthNavigator_Factory;
import com.norroria.welreza.client.android.ui.delivery.agreement.UserAgreementPresenter;
import com.norroria.welreza.client.android.ui.delivery.agreement.UserAgreementPresenter_Factory;
import com.norroria.welreza.client.android.ui.delivery.ordering.DeliveryOrderingFragment_MembersInjector;
import com.norroria.welreza.client.android.ui.delivery.ordering.courier.CourierDeliveryOrderingFragment;
import com.norroria.welreza.client.android.ui.delivery.ordering.courier.CourierDeliveryOrderingPresenter;
import com.norroria.welreza.client.android.ui.delivery.ordering.courier.CourierDeliveryOrderingPresenter_Factory;
import com.norroria.welreza.client.android.ui.delivery.ordering.pochtomat.PochtomatDeliveryOrderingFragment;
import com.norroria.welreza.client.android.ui.delivery.ordering.pochtomat.PochtomatDeliveryOrderingPresenter;
import com.norroria.welreza.client.android.ui.delivery.ordering.pochtomat.PochtomatDeliveryOrderingPresenter_Factory;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator_Factory;
import com.norroria.welreza.client.android.ui.shared.confirmation.ConfirmPhonePresenter;
import com.norroria.welreza.client.android.ui.shared.confirmation.ConfirmPhonePresenter_Factory;
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LocationSettingsDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LocationSettingsDialog_MembersInjector;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.FreeTextBaseDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.FreeTextDialogPresenter;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.FreeTextDialogPresenter_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.helper.ResendSmsHelper;
import ru.welreza.android.domain.helper.StringHelper;
import ru.welreza.android.domain.preferences.UserExperiencePreferences;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.provider.api.DeliveryMobileApi;
import ru.welreza.android.domain.provider.cache.ClipboardCache;
import ru.welreza.android.domain.provider.cache.DeliveryCache;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.delivery.ConfirmPhone;
import ru.welreza.android.domain.usecase.delivery.RequestConfirmation;
import ru.welreza.android.domain.usecase.delivery.RequestCourierDelivery;
import ru.welreza.android.domain.usecase.delivery.RequestPochtomatDelivery;
import ru.welreza.android.domain.usecase.delivery.RequestPochtomatDelivery_Factory;
import ru.welreza.android.domain.usecase.rd.GetUserAgreement;
import ru.welreza.android.domain.usecase.rd.GetUserAgreement_Factory;
import ru.welreza.android.domain.usecase.setting.CheckPlayServicesAvailability;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ti.cb.GetPhoneFromClipboard;
import ru.welreza.android.domain.usecase.ti.cb.GetPhoneFromClipboard_Factory;
import ru.welreza.android.domain.usecase.ud.GetCachedUser;
import ru.welreza.android.domain.usecase.ud.SignOut;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

@DaggerGenerated
public final class DaggerDeliveryComponent {
  /**
   * Returns a fresh builder on each call, and builders share no state.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private PresentationComponent presentationComponent;

    private ActivityModule activityModule;

    private Builder() {
    }

    /**
     * Rejects null at once, and calling it again replaces the earlier value.
     */
    public Builder presentationComponent(PresentationComponent presentationComponent) {
      this.presentationComponent = Preconditions.checkNotNull(presentationComponent);
      return this;
    }

    public Builder activityModule(ActivityModule module) {
      this.activityModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Throws if either the activity module or the parent component was never set, so a missing
     * call fails here rather than at first use.
     */
    public DeliveryComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(presentationComponent, PresentationComponent.class);
      return new DeliveryComponentImpl(activityModule, presentationComponent);
    }
  }

  /**
   * Every provider field is assigned once in the constructor and never reassigned afterwards.
   */
  private static final class DeliveryComponentImpl implements DeliveryComponent {
    /**
     * Kept for the methods that call the parent directly instead of going through a provider
     * field: confirmPhone, getPresenter, getFreeTextDialogPresenter, getUserExperiencePreferences,
     * the presenter member injection and the fragment injection.
     */
    private final PresentationComponent presentationComponent;

    private final DeliveryComponentImpl self = this;

    /**
     * Both activity providers are memoized, so every navigator built from them sees the same value
     * for the component's lifetime.
     */
    private Provider<Activity> activityProvider;

    private Provider fragmentActivityProvider;

    private Provider<ExternalAppNavigator> externalAppNavigatorProvider;

    private Provider<DeliveryNavigator> deliveryNavigatorProvider;

    private Provider<AuthNavigator> authNavigatorProvider;

    private Provider<DeliveryMobileApi> deliveryMobileApiProvider;

    private Provider<DeliveryCache> deliveryCacheProvider;

    private Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider;

    /**
     * Not memoized, so each get() builds a new GetUserAgreement. Its only reader is the memoized
     * user-agreement presenter, so in practice one is built per component.
     */
    private Provider<GetUserAgreement> getUserAgreementProvider;

    private Provider<CheckApiVersion> checkApiVersionProvider;

    private Provider<SignOut> signOutProvider;

    private Provider<CrashlyticsManager> crashlyticsManagerProvider;

    private Provider<Scheduler> mainThreadSchedulerProvider;

    private Provider<UserAgreementPresenter> userAgreementPresenterProvider;

    private Provider<RequestConfirmation> requestConfirmationProvider;

    private Provider<RequestCourierDelivery> requestCourierDeliveryProvider;

    private Provider<CheckPlayServicesAvailability> checkPlayServicesAvailabilityProvider;

    private Provider<ResendSmsHelper> resendSmsHelperProvider;

    private Provider<GetCachedUser> cachedUserProvider;

    private Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider;

    private Provider<ClipboardCache> clipboardCacheProvider;

    private Provider<GetPhoneFromClipboard> getPhoneFromClipboardProvider;

    private Provider<CourierDeliveryOrderingPresenter> courierPresenterProvider;

    private Provider<StringHelper> stringHelperProvider;

    private Provider<RequestPochtomatDelivery> requestPochtomatDeliveryProvider;

    private Provider<PochtomatDeliveryOrderingPresenter> pochtomatPresenterProvider;

    /**
     * Order matters. The pochtomat presenter factory in initialize2 captures providers assigned in
     * initialize, so swapping the two calls would hand it null providers.
     */
    DeliveryComponentImpl(ActivityModule activityModuleParam,
        PresentationComponent presentationComponentParam) {
      this.presentationComponent = presentationComponentParam;
      initialize(activityModuleParam, presentationComponentParam);
      initialize2(activityModuleParam, presentationComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam,
        final PresentationComponent presentationComponentParam) {
      // DoubleCheck.provider caches the wrapped factory's first get() result and returns it on
      // later calls, which makes these values one per component.
      this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      this.fragmentActivityProvider = DoubleCheck.provider(ActivityModule_FragmentActivityFactory.create(activityModuleParam));
      // Built from the fragment activity, while the delivery navigator below takes the plain
      // activity.
      this.externalAppNavigatorProvider = DoubleCheck.provider(ExternalAppNavigator_Factory.create(fragmentActivityProvider));
      this.deliveryNavigatorProvider = DoubleCheck.provider(DeliveryNavigator_Factory.create(activityProvider));
      this.authNavigatorProvider = DoubleCheck.provider(AuthNavigator_Factory.create(fragmentActivityProvider));
      // These wrappers do no caching, and each get() asks the parent component again.
      this.deliveryMobileApiProvider = new DeliveryMobileApiProvider(presentationComponentParam);
      this.deliveryCacheProvider = new DeliveryCacheProvider(presentationComponentParam);
      this.mobileApiUseCaseDepsProvider = new MobileApiUseCaseDepsProvider(presentationComponentParam);
      // GetUserAgreement combines the API, the delivery cache and the shared use-case dependencies
      // taken from the parent.
      this.getUserAgreementProvider = GetUserAgreement_Factory.create(deliveryMobileApiProvider, deliveryCacheProvider, mobileApiUseCaseDepsProvider);
      this.checkApiVersionProvider = new GetCheckApiVersionProvider(presentationComponentParam);
      this.signOutProvider = new ProvideSignOutProvider(presentationComponentParam);
      this.crashlyticsManagerProvider = new CrashlyticsManagerProvider(presentationComponentParam);
      this.mainThreadSchedulerProvider = new MainThreadSchedulerProvider(presentationComponentParam);
      // The presenter is memoized, so the five providers above are each read once, when the
      // presenter is first requested.
      this.userAgreementPresenterProvider = DoubleCheck.provider(UserAgreementPresenter_Factory.create(getUserAgreementProvider, checkApiVersionProvider, signOutProvider, crashlyticsManagerProvider, mainThreadSchedulerProvider));
      this.requestConfirmationProvider = new RequestConfirmationProvider(presentationComponentParam);
      this.requestCourierDeliveryProvider = new RequestCourierDeliveryProvider(presentationComponentParam);
      this.checkPlayServicesAvailabilityProvider = new GetCheckPlayServicesAvailabilityProvider(presentationComponentParam);
      this.resendSmsHelperProvider = new ResendSmsHelperProvider(presentationComponentParam);
      this.cachedUserProvider = new CachedUserProvider(presentationComponentParam);
      this.baseRxUseCaseDepsProvider = new BaseRxUseCaseDepsProvider(presentationComponentParam);
      this.clipboardCacheProvider = new BarcodeCacheProvider(presentationComponentParam);
      // Not memoized on its own. Both ordering presenters capture this same provider and each
      // reads it once, so the courier and pochtomat presenters each get their own
      // GetPhoneFromClipboard.
      this.getPhoneFromClipboardProvider = GetPhoneFromClipboard_Factory.create(baseRxUseCaseDepsProvider, clipboardCacheProvider);
      // Ten dependencies are passed by position, so their order must match the factory's parameter
      // order. The checkApiVersion, signOut, crashlytics and scheduler providers are shared with
      // the other presenters.
      this.courierPresenterProvider = DoubleCheck.provider(CourierDeliveryOrderingPresenter_Factory.create(checkApiVersionProvider, requestConfirmationProvider, requestCourierDeliveryProvider, checkPlayServicesAvailabilityProvider, resendSmsHelperProvider, cachedUserProvider, getPhoneFromClipboardProvider, signOutProvider, crashlyticsManagerProvider, mainThreadSchedulerProvider));
      this.stringHelperProvider = new StringHelperProvider(presentationComponentParam);
      // RequestCourierDelivery comes ready-made from the parent, but RequestPochtomatDelivery is
      // built here from the API, the string helper and the use-case dependencies, anew on each
      // get().
      this.requestPochtomatDeliveryProvider = RequestPochtomatDelivery_Factory.create(deliveryMobileApiProvider, stringHelperProvider, mobileApiUseCaseDepsProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final ActivityModule activityModuleParam,
        final PresentationComponent presentationComponentParam) {
      // Reads requestPochtomatDeliveryProvider and the other providers set in initialize, which is
      // why this runs second.
      this.pochtomatPresenterProvider = DoubleCheck.provider(PochtomatDeliveryOrderingPresenter_Factory.create(checkApiVersionProvider, requestConfirmationProvider, requestPochtomatDeliveryProvider, getPhoneFromClipboardProvider, resendSmsHelperProvider, cachedUserProvider, checkPlayServicesAvailabilityProvider, signOutProvider, crashlyticsManagerProvider, mainThreadSchedulerProvider));
    }

    @Override
    public void injectPochtomatFragment(PochtomatDeliveryOrderingFragment fragment) {
      injectPochtomatDeliveryOrderingFragment(fragment);
    }

    @Override
    public PochtomatDeliveryOrderingPresenter getPochtomatPresenter() {
      // Two calls return the same presenter object, because the provider is memoized.
      return pochtomatPresenterProvider.get();
    }

    /**
     * Builds a new ConfirmPhone on each call from three parent values. Each value must be
     * non-null, or checkNotNullFromComponent throws.
     */
    ConfirmPhone confirmPhone() {
      return new ConfirmPhone(Preconditions.checkNotNullFromComponent(presentationComponent.deliveryMobileApi()), Preconditions.checkNotNullFromComponent(presentationComponent.stringHelper()), Preconditions.checkNotNullFromComponent(presentationComponent.mobileApiUseCaseDeps()));
    }

    @Override
    public ConfirmPhonePresenter getPresenter() {
      // Calling this twice gives two distinct presenters, each with its own ConfirmPhone, unlike
      // getCourierPresenter. The base-presenter fields are filled in right after construction.
      return injectConfirmPhonePresenter(ConfirmPhonePresenter_Factory.newInstance(confirmPhone(), Preconditions.checkNotNullFromComponent(presentationComponent.requestConfirmation()), Preconditions.checkNotNullFromComponent(presentationComponent.resendSmsHelper()), Preconditions.checkNotNullFromComponent(presentationComponent.smsCodeReceiver())));
    }

    @Override
    public void injectCombinedScreen(CombinedDeliveryScreen combinedScreen) {
      // Writes the memoized delivery and auth navigators into the screen.
      injectCombinedDeliveryScreen(combinedScreen);
    }

    /**
     * Assigns nothing, so the dialog receives no dependencies from this component.
     */
    @Override
    public void injectErrorDialog(ErrorDialog errorDialog) {
    }

    /**
     * Also assigns nothing to the dialog.
     */
    @Override
    public void injectFreeTextDialog(FreeTextBaseDialog freeTextBaseDialog) {
    }

    @Override
    public CourierDeliveryOrderingPresenter getCourierPresenter() {
      return courierPresenterProvider.get();
    }

    @Override
    public void injectCourierFragment(CourierDeliveryOrderingFragment fragment) {
      injectCourierDeliveryOrderingFragment(fragment);
    }

    @Override
    public UserAgreementPresenter getUserAgreementPresenter() {
      return userAgreementPresenterProvider.get();
    }

    @Override
    public FreeTextDialogPresenter getFreeTextDialogPresenter() {
      // Returns a new presenter on each call, built from the parent's analyticsManager() and
      // ralveNoPushController() values and then given the base-presenter members.
      return injectFreeTextDialogPresenter(FreeTextDialogPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(presentationComponent.analyticsManager()), Preconditions.checkNotNullFromComponent(presentationComponent.ralveNoPushController())));
    }

    /**
     * Sets the three BasePresenterImpl members (sign-out, crash reporting and the main-thread
     * scheduler), all read from the parent at the moment of injection.
     */
    private FreeTextDialogPresenter injectFreeTextDialogPresenter(FreeTextDialogPresenter instance) {
      BasePresenterImpl_MembersInjector.injectSignOut(instance, Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
      BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
      BasePresenterImpl_MembersInjector.injectScheduler(instance, Preconditions.checkNotNullFromComponent(presentationComponent.mainThreadScheduler()));
      return instance;
    }

    @Override
    public void injectLocationSettingsDialog(LocationSettingsDialog locationSettingsDialog) {
      injectLocationSettingsDialog2(locationSettingsDialog);
    }

    /**
     * Sets the same three base-presenter members on the confirm-phone presenter, again read
     * straight from the parent.
     */
    private ConfirmPhonePresenter injectConfirmPhonePresenter(ConfirmPhonePresenter instance) {
      BasePresenterImpl_MembersInjector.injectSignOut(instance, Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
      BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
      BasePresenterImpl_MembersInjector.injectScheduler(instance, Preconditions.checkNotNullFromComponent(presentationComponent.mainThreadScheduler()));
      return instance;
    }

    @Override
    public UserExperiencePreferences getUserExperiencePreferences() {
      // Passes the value straight through from the parent and throws if the parent returns null.
      return Preconditions.checkNotNullFromComponent(presentationComponent.userExperiencePreferences());
    }

    /**
     * Courier and pochtomat fragments receive the same memoized DeliveryNavigator, while the Play
     * services helper is read from the parent again on each injection.
     */
    private CourierDeliveryOrderingFragment injectCourierDeliveryOrderingFragment(CourierDeliveryOrderingFragment instance) {
      DeliveryOrderingFragment_MembersInjector.injectDeliveryNavigator(instance, deliveryNavigatorProvider.get());
      DeliveryOrderingFragment_MembersInjector.injectGooglePlayServicesHelper(instance, Preconditions.checkNotNullFromComponent(presentationComponent.googlePlayServicesHelper()));
      return instance;
    }

    /**
     * Sets the same two members as the courier fragment through the shared
     * DeliveryOrderingFragment injector.
     */
    private PochtomatDeliveryOrderingFragment injectPochtomatDeliveryOrderingFragment(PochtomatDeliveryOrderingFragment instance) {
      DeliveryOrderingFragment_MembersInjector.injectDeliveryNavigator(instance, deliveryNavigatorProvider.get());
      DeliveryOrderingFragment_MembersInjector.injectGooglePlayServicesHelper(instance, Preconditions.checkNotNullFromComponent(presentationComponent.googlePlayServicesHelper()));
      return instance;
    }

    /**
     * Uses the screen's static injector methods with the component's memoized navigators instead
     * of creating a members-injector instance.
     */
    private CombinedDeliveryScreen injectCombinedDeliveryScreen(CombinedDeliveryScreen instance) {
      CombinedDeliveryScreen_MembersInjector.injectDeliveryNavigator(instance, deliveryNavigatorProvider.get());
      CombinedDeliveryScreen_MembersInjector.injectAuthNavigator(instance, authNavigatorProvider.get());
      return instance;
    }

    /**
     * The external-app navigator is memoized, so every dialog injected by this component gets the
     * same one.
     */
    private LocationSettingsDialog injectLocationSettingsDialog2(LocationSettingsDialog instance) {
      LocationSettingsDialog_MembersInjector.injectExternalAppNavigator(instance, externalAppNavigatorProvider.get());
      return instance;
    }

    /**
     * Each nested provider holds only the parent component and forwards get() to one of its
     * accessors. It throws NullPointerException if that accessor returns null. This one feeds
     * GetUserAgreement and RequestPochtomatDelivery.
     */
    private static final class DeliveryMobileApiProvider implements Provider<DeliveryMobileApi> {
      private final PresentationComponent presentationComponent;

      DeliveryMobileApiProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public DeliveryMobileApi get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.deliveryMobileApi());
      }
    }

    /**
     * Read only by GetUserAgreement.
     */
    private static final class DeliveryCacheProvider implements Provider<DeliveryCache> {
      private final PresentationComponent presentationComponent;

      DeliveryCacheProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public DeliveryCache get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.deliveryCache());
      }
    }

    /**
     * Shared by GetUserAgreement and RequestPochtomatDelivery.
     */
    private static final class MobileApiUseCaseDepsProvider implements Provider<MobileApiUseCaseDeps> {
      private final PresentationComponent presentationComponent;

      MobileApiUseCaseDepsProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public MobileApiUseCaseDeps get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.mobileApiUseCaseDeps());
      }
    }

    /**
     * Feeds the user-agreement, courier and pochtomat presenters.
     */
    private static final class GetCheckApiVersionProvider implements Provider<CheckApiVersion> {
      private final PresentationComponent presentationComponent;

      GetCheckApiVersionProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public CheckApiVersion get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.checkApiVersion());
      }
    }

    /**
     * Feeds the same three presenters. getPresenter and the free-text path call the parent's
     * signOut() directly instead.
     */
    private static final class ProvideSignOutProvider implements Provider<SignOut> {
      private final PresentationComponent presentationComponent;

      ProvideSignOutProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public SignOut get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.signOut());
      }
    }

    /**
     * Feeds the three memoized presenters.
     */
    private static final class CrashlyticsManagerProvider implements Provider<CrashlyticsManager> {
      private final PresentationComponent presentationComponent;

      CrashlyticsManagerProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public CrashlyticsManager get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager());
      }
    }

    /**
     * Feeds the three presenters, and each receives whatever scheduler the parent returns when
     * that presenter is created.
     */
    private static final class MainThreadSchedulerProvider implements Provider<Scheduler> {
      private final PresentationComponent presentationComponent;

      MainThreadSchedulerProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public Scheduler get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.mainThreadScheduler());
      }
    }

    /**
     * Read only by the courier and pochtomat presenters.
     */
    private static final class RequestConfirmationProvider implements Provider<RequestConfirmation> {
      private final PresentationComponent presentationComponent;

      RequestConfirmationProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public RequestConfirmation get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.requestConfirmation());
      }
    }

    /**
     * Read only by the courier presenter.
     */
    private static final class RequestCourierDeliveryProvider implements Provider<RequestCourierDelivery> {
      private final PresentationComponent presentationComponent;

      RequestCourierDeliveryProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public RequestCourierDelivery get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.requestCourierDelivery());
      }
    }

    /**
     * Read by both ordering presenters.
     */
    private static final class GetCheckPlayServicesAvailabilityProvider implements Provider<CheckPlayServicesAvailability> {
      private final PresentationComponent presentationComponent;

      GetCheckPlayServicesAvailabilityProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public CheckPlayServicesAvailability get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.checkPlayServicesAvailability());
      }
    }

    /**
     * Read by both ordering presenters, while getPresenter calls the parent's resendSmsHelper()
     * directly.
     */
    private static final class ResendSmsHelperProvider implements Provider<ResendSmsHelper> {
      private final PresentationComponent presentationComponent;

      ResendSmsHelperProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public ResendSmsHelper get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.resendSmsHelper());
      }
    }

    /**
     * Forwards to the parent's getCachedUser() for both ordering presenters.
     */
    private static final class CachedUserProvider implements Provider<GetCachedUser> {
      private final PresentationComponent presentationComponent;

      CachedUserProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public GetCachedUser get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.getCachedUser());
      }
    }

    /**
     * Used only to build GetPhoneFromClipboard.
     */
    private static final class BaseRxUseCaseDepsProvider implements Provider<BaseRxUseCaseDeps> {
      private final PresentationComponent presentationComponent;

      BaseRxUseCaseDepsProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public BaseRxUseCaseDeps get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.baseRxUseCaseDeps());
      }
    }

    /**
     * Returns the parent's clipboardCache(), the second input of GetPhoneFromClipboard.
     */
    private static final class BarcodeCacheProvider implements Provider<ClipboardCache> {
      private final PresentationComponent presentationComponent;

      BarcodeCacheProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public ClipboardCache get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.clipboardCache());
      }
    }

    /**
     * Read only by RequestPochtomatDelivery, while confirmPhone reads the parent's stringHelper()
     * directly.
     */
    private static final class StringHelperProvider implements Provider<StringHelper> {
      private final PresentationComponent presentationComponent;

      StringHelperProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public StringHelper get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.stringHelper());
      }
    }
  }
}
