/*
 * Builds the per-activity object graph for the sign-in screen. Builder collects an ActivityModule
 * and the parent PresentationComponent, and build() creates a SignInComponentImpl whose
 * initialize() wires the provider chains. The activity-bound navigators and the clipboard watcher
 * presenter are memoized with DoubleCheck, so each component instance holds one of each. The
 * confirmation, free-text and OpenID presenters are built anew on every getter call. Almost every
 * dependency comes from the PresentationComponent, and each value taken from it passes
 * checkNotNullFromComponent, so a null from the parent fails where it is requested.
 */
package com.norroria.welreza.client.android.ui.auth.signin;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;
import com.norroria.welreza.client.android.di.component.PresentationComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.di.module.ActivityModule_ActivityFactory;
import com.norroria.welreza.client.android.di.module.ActivityModule_FragmentActivityFactory;
import com.norroria.welreza.client.android.ui.auth.signin.openid.OpenIdScreenPm;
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
import ru.welreza.android.domain.provider.ResourcesStringProvider;
import ru.welreza.android.domain.provider.cache.ClipboardCache;
import ru.welreza.android.domain.usecase.delivery.ConfirmPhone;
import ru.welreza.android.domain.usecase.ti.ValidateBarcode_Factory;
import ru.welreza.android.domain.usecase.ti.cb.BanBarcode_Factory;
import ru.welreza.android.domain.usecase.ti.cb.GetBarcodeFromClipboard_Factory;
import ru.welreza.android.domain.usecase.ud.SignOut;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

@DaggerGenerated
public final class DaggerSignInComponent {
  /**
   * Returns a fresh builder, and builders share no state.
   */
  public static Builder builder() {
    return new Builder();
  }

  private static final class SignInComponentImpl implements SignInComponent {
    /**
     * Used by the injectors and getters that resolve dependencies from the parent on each call;
     * initialize() reads its parameter instead.
     */
    private final PresentationComponent presentationComponent;

    private final SignInComponentImpl self = this;

    Provider activityProvider;

    Provider fragmentActivityProvider;

    /**
     * Memoized in initialize(). Both navigators are built from the same memoized
     * fragmentActivityProvider, so they share one FragmentActivity.
     */
    Provider<ExternalAppNavigator> externalAppNavigatorProvider;

    Provider<TrackingNavigator> trackingNavigatorProvider;

    /**
     * Delegates to the parent's clipboardCache() on every get(). Like the other delegating
     * providers below, it caches nothing, so reuse depends only on the parent's own scoping.
     */
    Provider<ClipboardCache> barcodeCacheProvider;

    Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider;

    Provider getBarcodeFromClipboardProvider;

    Provider<BarcodePreferences> barcodePreferencesProvider;

    Provider banBarcodeProvider;

    Provider<BarcodeHelper> barcodeHelperProvider;

    Provider validateBarcodeProvider;

    Provider<SignOut> signOutProvider;

    Provider<CrashlyticsManager> crashlyticsManagerProvider;

    Provider<Scheduler> mainThreadSchedulerProvider;

    /**
     * Memoized, so getClipboardWatcherPresenter returns the same presenter for the lifetime of
     * this component.
     */
    Provider<ClipboardWatcherPresenter> clipboardWatcherPresenterProvider;

    /**
     * Both arguments are already non-null here, because Builder rejects null in its setters and
     * checks that both were set before calling this constructor.
     */
    SignInComponentImpl(ActivityModule activityModuleParam, PresentationComponent presentationComponentParam) {
      this.presentationComponent = presentationComponentParam;
      initialize(activityModuleParam, presentationComponentParam);

    }

    /**
     * Assignments run in dependency order. Each factory captures the current value of the provider
     * fields passed to it, so a field must be assigned before the line that passes it. For
     * example, fragmentActivityProvider is set before both navigator factories, and the three
     * barcode use case providers are set before the clipboard presenter factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam,
        final PresentationComponent presentationComponentParam) {
      this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      this.fragmentActivityProvider = DoubleCheck.provider(ActivityModule_FragmentActivityFactory.create(activityModuleParam));
      this.externalAppNavigatorProvider = DoubleCheck.provider(ExternalAppNavigator_Factory.create(fragmentActivityProvider));
      this.trackingNavigatorProvider = DoubleCheck.provider(TrackingNavigator_Factory.create(fragmentActivityProvider));
      this.barcodeCacheProvider = new BarcodeCacheProvider(presentationComponentParam);
      this.baseRxUseCaseDepsProvider = new BaseRxUseCaseDepsProvider(presentationComponentParam);
      // This and the ban and validate use case providers are not wrapped in DoubleCheck; only the
      // presenter that consumes them is memoized.
      this.getBarcodeFromClipboardProvider = GetBarcodeFromClipboard_Factory.create(barcodeCacheProvider, baseRxUseCaseDepsProvider);
      this.barcodePreferencesProvider = new BarcodePreferencesProvider(presentationComponentParam);
      this.banBarcodeProvider = BanBarcode_Factory.create(barcodePreferencesProvider);
      this.barcodeHelperProvider = new BarcodeHelperProvider(presentationComponentParam);
      this.validateBarcodeProvider = ValidateBarcode_Factory.create(barcodeHelperProvider);
      this.signOutProvider = new ProvideSignOutProvider(presentationComponentParam);
      this.crashlyticsManagerProvider = new CrashlyticsManagerProvider(presentationComponentParam);
      this.mainThreadSchedulerProvider = new MainThreadSchedulerProvider(presentationComponentParam);
      // DoubleCheck builds the presenter on the first get() and returns that same instance on
      // later calls.
      this.clipboardWatcherPresenterProvider = DoubleCheck.provider(ClipboardWatcherPresenter_Factory.create(getBarcodeFromClipboardProvider, banBarcodeProvider, validateBarcodeProvider, signOutProvider, crashlyticsManagerProvider, mainThreadSchedulerProvider));
    }

    /**
     * Sets the navigator by field injection. trackingNavigatorProvider is memoized, so every
     * fragment injected by this component receives the same TrackingNavigator.
     */
    private ClipboardWatcherFragment injectClipboardWatcherFragmentMembers(ClipboardWatcherFragment instance) {
      ClipboardWatcherFragment_MembersInjector.injectNavigator(instance, trackingNavigatorProvider.get());
      return instance;
    }

    /**
     * newInstance does not supply the base-presenter dependencies, so this sets signOut,
     * crashlyticsManager and scheduler from the parent afterwards. A null from the parent raises a
     * NullPointerException here.
     */
    private FreeTextDialogPresenter injectFreeTextDialogPresenter(FreeTextDialogPresenter instance) {
      BasePresenterImpl_MembersInjector.injectSignOut(instance, Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
      BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
      BasePresenterImpl_MembersInjector.injectScheduler(instance, Preconditions.checkNotNullFromComponent(presentationComponent.mainThreadScheduler()));
      return instance;
    }

    private LocationSettingsDialog injectLocationSettingsDialog2(LocationSettingsDialog instance) {
      LocationSettingsDialog_MembersInjector.injectExternalAppNavigator(instance, externalAppNavigatorProvider.get());
      return instance;
    }

    /**
     * Performs the same base-presenter injection as the free-text presenter injector. getPresenter
     * calls it right after constructing each presenter.
     */
    private ConfirmPhonePresenter injectConfirmPhonePresenter(ConfirmPhonePresenter instance) {
      BasePresenterImpl_MembersInjector.injectSignOut(instance, Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
      BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
      BasePresenterImpl_MembersInjector.injectScheduler(instance, Preconditions.checkNotNullFromComponent(presentationComponent.mainThreadScheduler()));
      return instance;
    }

    @Override
    public void inject(ClipboardWatcherFragment fragment) {
      injectClipboardWatcherFragmentMembers(fragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public ClipboardWatcherPresenter getClipboardWatcherPresenter() {
      return (ClipboardWatcherPresenter) clipboardWatcherPresenterProvider.get();
    }

    @Override
    public void injectErrorDialog(ErrorDialog errorDialog) {
    }

    @Override
    public void injectFreeTextDialog(FreeTextBaseDialog freeTextBaseDialog) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public FreeTextDialogPresenter getFreeTextDialogPresenter() {
      // Builds a new presenter on every call from the parent's analytics manager and push
      // controller, then fills its base fields. A caller that needs one shared instance must keep
      // the result itself.
      return injectFreeTextDialogPresenter(FreeTextDialogPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(presentationComponent.analyticsManager()), Preconditions.checkNotNullFromComponent(presentationComponent.ralveNoPushController())));
    }

    @Override
    public void injectLocationSettingsDialog(LocationSettingsDialog locationSettingsDialog2) {
      // Delegates to the private injector, which sets the memoized ExternalAppNavigator.
      injectLocationSettingsDialog2(locationSettingsDialog2);
    }

    @SuppressWarnings("unchecked")
    ConfirmPhone createConfirmPhone() {

      return new ConfirmPhone(
          Preconditions.checkNotNullFromComponent(presentationComponent.deliveryMobileApi()),
          Preconditions.checkNotNullFromComponent(presentationComponent.stringHelper()),
          Preconditions.checkNotNullFromComponent(presentationComponent.mobileApiUseCaseDeps()));
    }

    /**
     * Wraps the parent's resources in a new provider on each call; each OpenIdScreenPm receives
     * its own.
     */
    ResourcesStringProvider createResourcesStringProvider() {
      return new ResourcesStringProvider(Preconditions.checkNotNullFromComponent(presentationComponent.resources()));
    }

    @SuppressWarnings("unchecked")
    @Override
    public ConfirmPhonePresenter getPresenter() {
      // Each call returns a new ConfirmPhonePresenter with its own ConfirmPhone and three parent
      // helpers. The base-presenter fields are injected afterwards.
      return injectConfirmPhonePresenter(ConfirmPhonePresenter_Factory.newInstance(createConfirmPhone(), Preconditions.checkNotNullFromComponent(presentationComponent.requestConfirmation()), Preconditions.checkNotNullFromComponent(presentationComponent.resendSmsHelper()), Preconditions.checkNotNullFromComponent(presentationComponent.smsCodeReceiver())));
    }

    @SuppressWarnings("unchecked")
    @Override
    public OpenIdScreenPm getOpenIdScreenPm() {
      // Constructs a new OpenIdScreenPm on every call from eight arguments: seven parent
      // dependencies plus a fresh ResourcesStringProvider. It takes the parent's scheduler(), not
      // the mainThreadScheduler() that the injected presenters receive.
      return new OpenIdScreenPm(Preconditions.checkNotNullFromComponent(presentationComponent.openIdService()), Preconditions.checkNotNullFromComponent(presentationComponent.loginService()), Preconditions.checkNotNullFromComponent(presentationComponent.scheduler()), Preconditions.checkNotNullFromComponent(presentationComponent.analyticsManager()), createResourcesStringProvider(), Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()), Preconditions.checkNotNullFromComponent(presentationComponent.userExperiencePreferences()), Preconditions.checkNotNullFromComponent(presentationComponent.sendLogToBack()));
    }

    /**
     * Adapts a parent accessor to Provider so factories can request the value lazily. The null
     * check runs on every get(), not once at wiring time.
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

    private static final class BarcodePreferencesProvider implements Provider<BarcodePreferences> {
      private final PresentationComponent presentationComponent;

      BarcodePreferencesProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public BarcodePreferences get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.barcodePreferences());
      }
    }

    private static final class BarcodeHelperProvider implements Provider<BarcodeHelper> {
      private final PresentationComponent presentationComponent;

      BarcodeHelperProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public BarcodeHelper get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.barcodeHelper());
      }
    }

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
     * Supplies mainThreadScheduler(), the same scheduler that the clipboard presenter factory and
     * the base-presenter injectors use.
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
  }

  /**
   * Both setters must be called before build(), in any order. Each setter throws at once on null
   * rather than waiting for build().
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private PresentationComponent presentationComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder presentationComponent(PresentationComponent presentationComponent) {
      this.presentationComponent = Preconditions.checkNotNull(presentationComponent);
      return this;
    }

    /**
     * If either setter was skipped, this throws an exception that names the missing type. Each
     * call creates a separate component with its own memoized providers.
     */
    public SignInComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(presentationComponent, PresentationComponent.class);
      return new SignInComponentImpl(activityModule, presentationComponent);
    }
  }
}
