/*
 * Dagger component that wires the splash screen, its activity and several dialogs. The Builder
 * collects an ActivityModule and a PresentationComponent, and build rejects either one if it is
 * missing. The implementation creates cached providers for the activity, the fragment activity and
 * two navigators built from it, each shared within one component. All other bindings are pulled
 * from the PresentationComponent on each request and checked to be non-null. They are then passed
 * to constructors or assigned into instances through the generated members injectors. SplashPM,
 * the splash controllers and InAppUpdateDelegate are created anew per call.
 */
package com.norroria.welreza.client.android.ui.splash;

import android.app.Activity;

import com.norroria.welreza.client.android.base.inappupdate.InAppUpdateDelegate;
import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;
import com.norroria.welreza.client.android.di.component.PresentationComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.di.module.ActivityModule_ActivityFactory;
import com.norroria.welreza.client.android.di.module.ActivityModule_FragmentActivityFactory;
import com.norroria.welreza.client.android.ui.main.MainNavigator;
import com.norroria.welreza.client.android.ui.main.MainNavigator_Factory;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator_Factory;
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

import ru.welreza.android.data.splash.DetectorOfAppChanges;
import ru.welreza.android.domain.splash.FeaturesSplashController;
import ru.welreza.android.domain.splash.ImageSplashController;

@DaggerGenerated
public final class DaggerSplashComponent {
  /**
   * Each call returns a fresh builder; its setters may be called in any order before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private PresentationComponent presentationComponent;

    private Builder() {
    }

    public Builder setActivityModule(ActivityModule activityModule) {
      // Rejects null at once, so a bad value is reported at the setter rather than later at build.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder setPresentationComponent(PresentationComponent presentationComponent) {
      this.presentationComponent = Preconditions.checkNotNull(presentationComponent);
      return this;
    }

    public SplashComponent build() {
      // Throws IllegalStateException naming the missing type when either setter was never called.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(presentationComponent, PresentationComponent.class);
      return new SplashComponentImpl(activityModule, presentationComponent);
    }
  }

  private static final class SplashComponentImpl implements SplashComponent {
    private final SplashComponentImpl splashComponentImpl = this;

    /**
     * Kept because most bindings are read from it on every request rather than cached in this
     * component.
     */
    private final PresentationComponent presentationComponent;

    Provider<Activity> activityProvider;

    /**
     * Supplies the FragmentActivity from the module and feeds both navigator factories.
     */
    Provider fragmentActivityProvider;

    Provider<ExternalAppNavigator> externalAppNavigatorProvider;

    Provider<MainNavigator> mainNavigatorProvider;

    SplashComponentImpl(ActivityModule activityModuleParam,
        PresentationComponent presentationComponentParam) {
      this.presentationComponent = presentationComponentParam;
      initialize(activityModuleParam, presentationComponentParam);

    }

    private void initialize(final ActivityModule activityModuleParam,
        final PresentationComponent presentationComponentParam) {
      // DoubleCheck wraps each factory so its value is created once per component and then reused,
      // with synchronized first creation.
      this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      this.fragmentActivityProvider = DoubleCheck.provider(ActivityModule_FragmentActivityFactory.create(activityModuleParam));
      // Must run after fragmentActivityProvider is assigned, because the factory receives that
      // field's current value; swapping these lines would hand it null.
      this.externalAppNavigatorProvider = DoubleCheck.provider(ExternalAppNavigator_Factory.create(fragmentActivityProvider));
      this.mainNavigatorProvider = DoubleCheck.provider(MainNavigator_Factory.create(fragmentActivityProvider));
    }

    /**
     * Fills the base presenter members from the presentation component's signOut,
     * crashlyticsManager and mainThreadScheduler bindings, each checked non-null.
     */
    private FreeTextDialogPresenter injectFreeTextDialogMembers(
        FreeTextDialogPresenter instance) {
      BasePresenterImpl_MembersInjector.injectSignOut(instance, Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
      BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
      BasePresenterImpl_MembersInjector.injectScheduler(instance, Preconditions.checkNotNullFromComponent(presentationComponent.mainThreadScheduler()));
      return instance;
    }

    @Override
    public void injectFreeTextDialog(FreeTextBaseDialog freeTextBaseDialog) {
    }

    @Override
    public FreeTextDialogPresenter getFreeTextDialogPresenter() {
      // Creates a new presenter on every call and applies member injection to it before returning.
      return injectFreeTextDialogMembers(FreeTextDialogPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(presentationComponent.analyticsManager()), Preconditions.checkNotNullFromComponent(presentationComponent.ralveNoPushController())));
    }

    private LocationSettingsDialog injectLocationSettings(LocationSettingsDialog instance) {
      // Uses the cached navigator, so the dialog shares the same instance with SplashScreen within
      // this component.
      LocationSettingsDialog_MembersInjector.injectExternalAppNavigator(instance, externalAppNavigatorProvider.get());
      return instance;
    }

    @Override
    public void injectLocationSettingsDialog(LocationSettingsDialog locationSettingsDialog) {
      injectLocationSettings(locationSettingsDialog);
    }

    private SplashActivity injectSplashActivityMembers(SplashActivity instance) {
      // Assigns directly into the activity's fields through the static injector methods instead of
      // building a SplashActivity_MembersInjector.
      SplashActivity_MembersInjector.injectDeterminantOfNeedSplash(instance, Preconditions.checkNotNullFromComponent(presentationComponent.determinantOfNeedSplash()));
      SplashActivity_MembersInjector.injectMainNavigator(instance, mainNavigatorProvider.get());
      SplashActivity_MembersInjector.injectExternalLinkResolver(instance, Preconditions.checkNotNullFromComponent(presentationComponent.externalLinkResolver()));
      // A new delegate is built on each injection, though it wraps the component's single cached
      // Activity.
      SplashActivity_MembersInjector.injectInAppUpdateDelegate(instance, createInAppUpdateDelegate());
      return instance;
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
      injectSplashActivityMembers(splashActivity);
    }

    @Override
    public SplashPM getSplashPm() {
      // Builds a new SplashPM with new splash controllers on each call. The second scheduler
      // argument is the main-thread one, filling the observeScheduler slot that
      // SplashPM_Factory.newInstance declares.
      return new SplashPM(Preconditions.checkNotNullFromComponent(presentationComponent.scheduler()), Preconditions.checkNotNullFromComponent(presentationComponent.mainThreadScheduler()), Preconditions.checkNotNullFromComponent(presentationComponent.synchronizationUnit()), Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()), Preconditions.checkNotNullFromComponent(presentationComponent.serverAccessService()), createFeaturesSplashController(), createImageSplashController(), createDetectorOfAppChanges(), Preconditions.checkNotNullFromComponent(presentationComponent.advMobileApi()), Preconditions.checkNotNullFromComponent(presentationComponent.syncAdaptersHelper()), Preconditions.checkNotNullFromComponent(presentationComponent.serviceApiAvailabilityDetector()), Preconditions.checkNotNullFromComponent(presentationComponent.pushProviderType()), Preconditions.checkNotNullFromComponent(presentationComponent.permissionUtils()), Preconditions.checkNotNullFromComponent(presentationComponent.appPreferences()));
    }

    private SplashScreen injectSplashScreenMembers(SplashScreen instance) {
      SplashScreen_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(presentationComponent.glideImageLoader()));
      // Gets the same cached MainNavigator instance that SplashActivity receives from this
      // component.
      SplashScreen_MembersInjector.injectMainNavigator(instance, mainNavigatorProvider.get());
      SplashScreen_MembersInjector.injectExternalLinkResolver(instance, Preconditions.checkNotNullFromComponent(presentationComponent.externalLinkResolver()));
      SplashScreen_MembersInjector.injectExternalAppNavigator(instance, externalAppNavigatorProvider.get());
      SplashScreen_MembersInjector.injectPermissionUtils(instance, Preconditions.checkNotNullFromComponent(presentationComponent.permissionUtils()));
      return instance;
    }

    @Override
    public void injectSplashScreen(SplashScreen splashScreen) {
      injectSplashScreenMembers(splashScreen);
    }

    @Override
    public void injectErrorDialog(ErrorDialog errorDialog) {
    }

    public FeaturesSplashController createFeaturesSplashController() {
      // Not cached; each call reads the preferences, synchronizationUnit and main-thread scheduler
      // from the presentation component again.
      return new FeaturesSplashController(Preconditions.checkNotNullFromComponent(presentationComponent.remoteConfigPreferences()), Preconditions.checkNotNullFromComponent(presentationComponent.userExperiencePreferences()), Preconditions.checkNotNullFromComponent(presentationComponent.synchronizationUnit()), Preconditions.checkNotNullFromComponent(presentationComponent.mainThreadScheduler()));
    }

    public ImageSplashController createImageSplashController() {
      // Receives secondarySynchronizationUnit, whereas FeaturesSplashController receives
      // synchronizationUnit.
      return new ImageSplashController(Preconditions.checkNotNullFromComponent(presentationComponent.advPreferences()), Preconditions.checkNotNullFromComponent(presentationComponent.secondarySynchronizationUnit()), Preconditions.checkNotNullFromComponent(presentationComponent.mainThreadScheduler()));
    }

    DetectorOfAppChanges createDetectorOfAppChanges() {
      // Wraps the userExperiencePreferences binding, the same one that FeaturesSplashController
      // receives.
      return new DetectorOfAppChanges(Preconditions.checkNotNullFromComponent(presentationComponent.userExperiencePreferences()));
    }

    public InAppUpdateDelegate createInAppUpdateDelegate() {
      // Relies on activityProvider, so it only works after the constructor's initialize step has
      // run.
      return new InAppUpdateDelegate(activityProvider.get(), Preconditions.checkNotNullFromComponent(presentationComponent.appUpdateOfferManager()), Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
    }
  }
}
