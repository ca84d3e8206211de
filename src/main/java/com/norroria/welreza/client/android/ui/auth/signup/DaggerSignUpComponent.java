/*
 * Builds the sign-up screen's dependency graph from an ActivityModule and a parent
 * PresentationComponent. Builder collects both inputs, and build() hands them to
 * SignUpComponentImpl, whose initialize() wires up the providers. Navigators and the sign-up
 * agreement and clipboard watcher presenters are wrapped in DoubleCheck, so each is created once
 * per component. Everything else is fetched from the parent component on every request through
 * small adapter providers. ConfirmPhonePresenter and FreeTextDialogPresenter are constructed fresh
 * on each request, then receive sign-out, crash reporting and a scheduler by member injection.
 */
package com.norroria.welreza.client.android.ui.auth.signup;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;
import com.norroria.welreza.client.android.di.component.PresentationComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.di.module.ActivityModule_ActivityFactory;
import com.norroria.welreza.client.android.di.module.ActivityModule_FragmentActivityFactory;
import com.norroria.welreza.client.android.ui.auth.signup.agreement.SignUpAgreementFragment;
import com.norroria.welreza.client.android.ui.auth.signup.agreement.SignUpAgreementFragment_MembersInjector;
import com.norroria.welreza.client.android.ui.auth.signup.agreement.SignUpAgreementPresenter;
import com.norroria.welreza.client.android.ui.auth.signup.agreement.SignUpAgreementPresenter_Factory;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator_Factory;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherFragment;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherFragment_MembersInjector;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherPresenter;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherPresenter_Factory;
import com.norroria.welreza.client.android.ui.shared.confirmation.ConfirmPhonePresenter;
import com.norroria.welreza.client.android.ui.shared.confirmation.ConfirmPhonePresenter_Factory;
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LocationSettingsDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LocationSettingsDialog_MembersInjector;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.FreeTextBaseDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.FreeTextDialogPresenter;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.FreeTextDialogPresenter_Factory;
import com.norroria.welreza.client.android.ui.tracking.TrackingNavigator;
import com.norroria.welreza.client.android.ui.tracking.TrackingNavigator_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.helper.BarcodeHelper;
import ru.welreza.android.domain.preferences.BarcodePreferences;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.provider.api.ParcelByPhoneApi;
import ru.welreza.android.domain.provider.cache.ClipboardCache;
import ru.welreza.android.domain.repository.UserDeviceRepository;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.delivery.ConfirmPhone;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ti.ValidateBarcode_Factory;
import ru.welreza.android.domain.usecase.ti.cb.BanBarcode_Factory;
import ru.welreza.android.domain.usecase.ti.cb.GetBarcodeFromClipboard_Factory;
import ru.welreza.android.domain.usecase.ud.GetUserAgreement_Factory;
import ru.welreza.android.domain.usecase.ud.SignOut;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

@DaggerGenerated
public final class DaggerSignUpComponent {
  /**
   * Each call returns a new, empty Builder. Both activityModule and presentationComponent must be
   * set before build() succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private PresentationComponent presentationComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull throws as soon as null is passed, so a null module fails at this setter
      // rather than later inside build().
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder presentationComponent(PresentationComponent presentationComponent) {
      this.presentationComponent = Preconditions.checkNotNull(presentationComponent);
      return this;
    }

    public SignUpComponent build() {
      // These checks throw if a setter was never called. This prevents initialize() from wiring
      // factories to a missing module or parent component.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(presentationComponent, PresentationComponent.class);
      return new SignUpComponentImpl(activityModule, presentationComponent);
    }
  }

  /**
   * Holds the wired providers for one sign-up screen. Cached objects live exactly as long as this
   * instance, so two components built from the same builder inputs do not share presenters or
   * navigators.
   */
  private static final class SignUpComponentImpl implements SignUpComponent {
    private final SignUpComponentImpl self = this;

    Provider activityProvider;

    /**
     * The parent graph. The inject helpers, getPresenter, getFreeTextDialogPresenter and
     * confirmPhoneUseCase call its accessors on every use instead of caching the results.
     */
    private final PresentationComponent component;

    Provider fragmentActivityProvider;

    Provider<ExternalAppNavigator> externalAppNavigatorProvider;

    Provider<TrackingNavigator> trackingNavigatorProvider;

    Provider<ClipboardCache> barcodeCacheProvider;

    Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider;

    Provider<BarcodePreferences> barcodePreferencesProvider;

    Provider banBarcodeProvider;

    Provider<BarcodeHelper> barcodeHelperProvider;

    Provider validateBarcodeProvider;

    Provider getBarcodeFromClipboardProvider;

    Provider<ClipboardWatcherPresenter> clipboardWatcherPresenterProvider;

    Provider<SignOut> signOutProvider;

    Provider<CrashlyticsManager> crashlyticsManagerProvider;

    Provider<Scheduler> mainThreadSchedulerProvider;

    Provider<CheckApiVersion> checkApiVersionProvider;

    Provider<UserDeviceRepository> userDeviceRepositoryProvider;

    Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider;

    Provider getUserAgreementProvider;

    Provider<ParcelByPhoneApi> parcelByPhoneProvider;

    Provider<SignUpAgreementPresenter> signUpAgreementPresenterProvider;

    SignUpComponentImpl(ActivityModule activityModuleParam,
        PresentationComponent componentParam) {
      // The component field is assigned before initialize() runs. The adapter providers receive
      // the parent as a parameter, but the inject helpers read this field.
      component = componentParam;
      initialize(activityModuleParam, componentParam);

    }

    /**
     * Fills the three base-presenter members after construction. Each value is taken fresh from
     * the parent, and checkNotNullFromComponent throws NullPointerException if the parent returns
     * null.
     */
    private ConfirmPhonePresenter injectConfirmPhonePresenter(
        ConfirmPhonePresenter instance) {
      BasePresenterImpl_MembersInjector.injectSignOut(instance, Preconditions.checkNotNullFromComponent(component.signOut()));
      BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, Preconditions.checkNotNullFromComponent(component.crashlyticsManager()));
      BasePresenterImpl_MembersInjector.injectScheduler(instance, Preconditions.checkNotNullFromComponent(component.mainThreadScheduler()));
      return instance;
    }

    private ClipboardWatcherFragment injectClipboardWatcherFragment(
        ClipboardWatcherFragment instance) {
      // trackingNavigatorProvider is DoubleCheck-wrapped, so every ClipboardWatcherFragment
      // injected by this component gets the same navigator instance.
      ClipboardWatcherFragment_MembersInjector.injectNavigator(instance, trackingNavigatorProvider.get());
      return instance;
    }

    /**
     * Uses the same three members and null checks as injectConfirmPhonePresenter, applied here to
     * a FreeTextDialogPresenter.
     */
    private FreeTextDialogPresenter injectFreeTextDialogPresenter(
        FreeTextDialogPresenter instance) {
      BasePresenterImpl_MembersInjector.injectSignOut(instance, Preconditions.checkNotNullFromComponent(component.signOut()));
      BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, Preconditions.checkNotNullFromComponent(component.crashlyticsManager()));
      BasePresenterImpl_MembersInjector.injectScheduler(instance, Preconditions.checkNotNullFromComponent(component.mainThreadScheduler()));
      return instance;
    }

    private LocationSettingsDialog injectLocationSettingsDialogMembers(LocationSettingsDialog instance) {
      LocationSettingsDialog_MembersInjector.injectExternalAppNavigator(instance, externalAppNavigatorProvider.get());
      return instance;
    }

    private SignUpAgreementFragment injectSignUpAgreementFragment(SignUpAgreementFragment instance) {
      // The agreement fragment and LocationSettingsDialog share the one cached
      // ExternalAppNavigator of this component.
      SignUpAgreementFragment_MembersInjector.injectNavigator(instance, externalAppNavigatorProvider.get());
      return instance;
    }

    /**
     * Assignment order matters. Each factory captures the provider field's current value when
     * create() is called, so a provider must be assigned before any factory that uses it. For
     * example, fragmentActivityProvider is assigned before both navigators. Reordering these lines
     * would hand a null provider to a factory, which would fail on first use.
     */
    private void initialize(final ActivityModule activityModuleParam,
        final PresentationComponent componentParam) {
      // DoubleCheck calls the module factory on the first get() and returns that same object on
      // every later call.
      this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      this.fragmentActivityProvider = DoubleCheck.provider(ActivityModule_FragmentActivityFactory.create(activityModuleParam));
      this.externalAppNavigatorProvider = DoubleCheck.provider(ExternalAppNavigator_Factory.create(fragmentActivityProvider));
      this.trackingNavigatorProvider = DoubleCheck.provider(TrackingNavigator_Factory.create(fragmentActivityProvider));
      // The adapter providers are not wrapped. Every get() calls the parent accessor again, so
      // whether the object is shared is decided by the parent.
      this.barcodeCacheProvider = new BarcodeCacheProvider(componentParam);
      this.baseRxUseCaseDepsProvider = new BaseRxUseCaseDepsProvider(componentParam);
      // The use-case factories are unscoped and would build a new use case per get(). They are
      // read only when the DoubleCheck-wrapped presenters are first created, so in practice each
      // is built once per component.
      this.getBarcodeFromClipboardProvider = GetBarcodeFromClipboard_Factory.create(barcodeCacheProvider, baseRxUseCaseDepsProvider);
      this.barcodePreferencesProvider = new BarcodePreferencesProvider(componentParam);
      this.banBarcodeProvider = BanBarcode_Factory.create(barcodePreferencesProvider);
      this.barcodeHelperProvider = new BarcodeHelperProvider(componentParam);
      this.validateBarcodeProvider = ValidateBarcode_Factory.create(barcodeHelperProvider);
      this.signOutProvider = new ProvideSignOutProvider(componentParam);
      this.crashlyticsManagerProvider = new CrashlyticsManagerProvider(componentParam);
      this.mainThreadSchedulerProvider = new MainThreadSchedulerProvider(componentParam);
      // Six dependencies, in the presenter constructor's order. Because the result is cached, the
      // clipboard use cases and the sign-out, crash-reporting and scheduler values are captured
      // once, at first access.
      this.clipboardWatcherPresenterProvider = DoubleCheck.provider(ClipboardWatcherPresenter_Factory.create(getBarcodeFromClipboardProvider, banBarcodeProvider, validateBarcodeProvider, signOutProvider, crashlyticsManagerProvider, mainThreadSchedulerProvider));
      this.checkApiVersionProvider = new GetCheckApiVersionProvider(componentParam);
      this.userDeviceRepositoryProvider = new UserDeviceRepositoryProvider(componentParam);
      this.mobileApiUseCaseDepsProvider = new MobileApiUseCaseDepsProvider(componentParam);
      this.getUserAgreementProvider = GetUserAgreement_Factory.create(userDeviceRepositoryProvider, mobileApiUseCaseDepsProvider);
      this.parcelByPhoneProvider = new ParcelByPhoneProvider(componentParam);
      // Cached the same way as the clipboard presenter. Its sign-out, crash-reporting and
      // scheduler providers are the same instances passed to ClipboardWatcherPresenter.
      this.signUpAgreementPresenterProvider = DoubleCheck.provider(SignUpAgreementPresenter_Factory.create(checkApiVersionProvider, getUserAgreementProvider, parcelByPhoneProvider, signOutProvider, crashlyticsManagerProvider, mainThreadSchedulerProvider));
    }

    @Override
    public SignUpAgreementPresenter getSignUpAgreementPresenter() {
      // Returns the same presenter for the lifetime of this component, however many times it is
      // called.
      return signUpAgreementPresenterProvider.get();
    }

    /**
     * The empty body means ErrorDialog receives nothing from this component. Calling it has no
     * effect.
     */
    @Override
    public void injectErrorDialog(ErrorDialog dialog) {
    }

    @Override
    public void injectFreeTextDialog(FreeTextBaseDialog dialog) {
    }

    /**
     * Delegates to the private helper, which sets only the ExternalAppNavigator member.
     */
    @Override
    public void injectLocationSettingsDialog(LocationSettingsDialog dialog) {
      injectLocationSettingsDialogMembers(dialog);
    }

    @Override
    public void injectAgreementFragment(SignUpAgreementFragment fragment) {
      injectSignUpAgreementFragment(fragment);
    }

    @Override
    public ConfirmPhonePresenter getPresenter() {
      // Not cached. Each call builds a new ConfirmPhone use case and a new presenter, and reads
      // three further collaborators from the parent, so two calls give two unrelated presenters.
      return injectConfirmPhonePresenter(ConfirmPhonePresenter_Factory.newInstance(confirmPhoneUseCase(), Preconditions.checkNotNullFromComponent(component.requestConfirmation()), Preconditions.checkNotNullFromComponent(component.resendSmsHelper()), Preconditions.checkNotNullFromComponent(component.smsCodeReceiver())));
    }

    @Override
    public FreeTextDialogPresenter getFreeTextDialogPresenter() {
      // Also not cached. Both constructor arguments come from the parent and are null-checked
      // before the base-presenter members are injected.
      return injectFreeTextDialogPresenter(FreeTextDialogPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(component.analyticsManager()), Preconditions.checkNotNullFromComponent(component.ralveNoPushController())));
    }

    @Override
    public ClipboardWatcherPresenter getClipboardWatcherPresenter() {
      // Unlike getPresenter, this returns the shared, DoubleCheck-cached instance.
      return clipboardWatcherPresenterProvider.get();
    }

    @Override
    public void inject(ClipboardWatcherFragment fragment) {
      injectClipboardWatcherFragment(fragment);
    }

    /**
     * Builds a new ConfirmPhone on every call from three parent accessors. Only getPresenter uses
     * it.
     */
    ConfirmPhone confirmPhoneUseCase() {
      return new ConfirmPhone(Preconditions.checkNotNullFromComponent(component.deliveryMobileApi()), Preconditions.checkNotNullFromComponent(component.stringHelper()), Preconditions.checkNotNullFromComponent(component.mobileApiUseCaseDeps()));
    }

    /**
     * Adapts one parent accessor to the Provider interface. Like the adapters below, it stores the
     * parent, caches nothing, and throws NullPointerException through checkNotNullFromComponent
     * when the accessor returns null.
     */
    private static final class BarcodeCacheProvider implements Provider<ClipboardCache> {
      private final PresentationComponent component;

      BarcodeCacheProvider(PresentationComponent component) {
        this.component = component;
      }

      @Override
      public ClipboardCache get() {
        return Preconditions.checkNotNullFromComponent(component.clipboardCache());
      }
    }

    private static final class BaseRxUseCaseDepsProvider implements Provider<BaseRxUseCaseDeps> {
      private final PresentationComponent component;

      BaseRxUseCaseDepsProvider(PresentationComponent component) {
        this.component = component;
      }

      @Override
      public BaseRxUseCaseDeps get() {
        return Preconditions.checkNotNullFromComponent(component.baseRxUseCaseDeps());
      }
    }

    private static final class BarcodePreferencesProvider implements Provider<BarcodePreferences> {
      private final PresentationComponent component;

      BarcodePreferencesProvider(PresentationComponent component) {
        this.component = component;
      }

      @Override
      public BarcodePreferences get() {
        return Preconditions.checkNotNullFromComponent(component.barcodePreferences());
      }
    }

    private static final class BarcodeHelperProvider implements Provider<BarcodeHelper> {
      private final PresentationComponent component;

      BarcodeHelperProvider(PresentationComponent component) {
        this.component = component;
      }

      @Override
      public BarcodeHelper get() {
        return Preconditions.checkNotNullFromComponent(component.barcodeHelper());
      }
    }

    /**
     * Supplies the same sign-out source that the inject helpers read directly from the component
     * field. This one feeds the cached presenters.
     */
    private static final class ProvideSignOutProvider implements Provider<SignOut> {
      private final PresentationComponent component;

      ProvideSignOutProvider(PresentationComponent component) {
        this.component = component;
      }

      @Override
      public SignOut get() {
        return Preconditions.checkNotNullFromComponent(component.signOut());
      }
    }

    private static final class CrashlyticsManagerProvider implements Provider<CrashlyticsManager> {
      private final PresentationComponent component;

      CrashlyticsManagerProvider(PresentationComponent component) {
        this.component = component;
      }

      @Override
      public CrashlyticsManager get() {
        return Preconditions.checkNotNullFromComponent(component.crashlyticsManager());
      }
    }

    /**
     * Supplies the scheduler the cached presenters receive, the same accessor the inject helpers
     * use for the uncached presenters.
     */
    private static final class MainThreadSchedulerProvider implements Provider<Scheduler> {
      private final PresentationComponent component;

      MainThreadSchedulerProvider(PresentationComponent component) {
        this.component = component;
      }

      @Override
      public Scheduler get() {
        return Preconditions.checkNotNullFromComponent(component.mainThreadScheduler());
      }
    }

    private static final class GetCheckApiVersionProvider implements Provider<CheckApiVersion> {
      private final PresentationComponent component;

      GetCheckApiVersionProvider(PresentationComponent component) {
        this.component = component;
      }

      @Override
      public CheckApiVersion get() {
        return Preconditions.checkNotNullFromComponent(component.checkApiVersion());
      }
    }

    private static final class UserDeviceRepositoryProvider implements Provider<UserDeviceRepository> {
      private final PresentationComponent component;

      UserDeviceRepositoryProvider(PresentationComponent component) {
        this.component = component;
      }

      @Override
      public UserDeviceRepository get() {
        return Preconditions.checkNotNullFromComponent(component.userDeviceRepository());
      }
    }

    private static final class MobileApiUseCaseDepsProvider implements Provider<MobileApiUseCaseDeps> {
      private final PresentationComponent component;

      MobileApiUseCaseDepsProvider(PresentationComponent component) {
        this.component = component;
      }

      @Override
      public MobileApiUseCaseDeps get() {
        return Preconditions.checkNotNullFromComponent(component.mobileApiUseCaseDeps());
      }
    }

    /**
     * Used only by the sign-up agreement presenter. The value is resolved once, when that
     * presenter is first created.
     */
    private static final class ParcelByPhoneProvider implements Provider<ParcelByPhoneApi> {
      private final PresentationComponent component;

      ParcelByPhoneProvider(PresentationComponent component) {
        this.component = component;
      }

      @Override
      public ParcelByPhoneApi get() {
        return Preconditions.checkNotNullFromComponent(component.parcelByPhoneApi());
      }
    }
  }
}
