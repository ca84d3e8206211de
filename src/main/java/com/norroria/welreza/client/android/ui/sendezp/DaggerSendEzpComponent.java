/*
 * Builds the SendEzpComponent that injects the SendEzpScreen, its dialogs and its presenters. A
 * caller gets a Builder, supplies an ActivityModule and a PresentationComponent, and build()
 * creates SendEzpComponentImpl, whose constructor wires three memoized providers once. The
 * presentation model and the presenters are then made fresh on each request, with their
 * dependencies taken from the PresentationComponent. The screen and dialogs have their fields
 * written by the generated members injectors.
 */
package com.norroria.welreza.client.android.ui.sendezp;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;
import com.norroria.welreza.client.android.di.component.PresentationComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.di.module.ActivityModule_ActivityFactory;
import com.norroria.welreza.client.android.di.module.ActivityModule_FragmentActivityFactory;
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.SendPackageScreen;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator_Factory;
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LocationSettingsDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LocationSettingsDialog_MembersInjector;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.FreeTextBaseDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.FreeTextDialogPresenter;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.FreeTextDialogPresenter_Factory;
import com.norroria.welreza.client.android.ui.shared.view.image.AttachImageDialog;
import com.norroria.welreza.client.android.ui.shared.view.image.AttachImageDialog_MembersInjector;
import com.norroria.welreza.client.android.ui.shared.view.image.AttachImagePresenter;
import com.norroria.welreza.client.android.ui.shared.view.image.AttachImagePresenter_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * @see SendEzpComponent
 */
@DaggerGenerated
public final class DaggerSendEzpComponent {
  /**
   * Entry point for creating the component; the returned Builder starts with both inputs unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * @see SendEzpComponent
   */
  public static final class Builder {
    /**
     * Both fields stay null until their setters run, and build() refuses to proceed while either
     * is null.
     */
    private ActivityModule activityModule;

    private PresentationComponent presentationComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException, so a missing module is reported at the
     * setter rather than inside build(); calling it again replaces the earlier module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder presentationComponent(PresentationComponent presentationComponent) {
      this.presentationComponent = Preconditions.checkNotNull(presentationComponent);
      return this;
    }

    /**
     * Checks the ActivityModule first and then the PresentationComponent; if either setter was
     * never called, checkBuilderRequirement throws an IllegalStateException naming the missing
     * class.
     */
    public SendEzpComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(presentationComponent, PresentationComponent.class);
      return new SendEzpComponentImpl(activityModule, presentationComponent);
    }
  }

  private static final class SendEzpComponentImpl implements SendEzpComponent {
    private final SendEzpComponentImpl sendEzpComponentImpl = this;

    /**
     * Kept after construction because the presentation model, the presenters and the dialog fields
     * are resolved through it on every request.
     */
    private final PresentationComponent presentationComponent;

    Provider activityProvider;

    Provider fragmentActivityProvider;

    Provider<ExternalAppNavigator> externalAppNavigatorProvider;

    SendEzpComponentImpl(ActivityModule activityModuleParam,
        PresentationComponent presentationComponentParam) {
      this.presentationComponent = presentationComponentParam;
      initialize(activityModuleParam, presentationComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(ActivityModule activityModuleParam,
        final PresentationComponent presentationComponentParam) {
      // DoubleCheck.provider memoizes, so each ActivityModule binding is computed at most once per
      // component, on its first get(), and then shared.
      this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      this.fragmentActivityProvider = DoubleCheck.provider(ActivityModule_FragmentActivityFactory.create(activityModuleParam));
      // Built after fragmentActivityProvider because it wraps that provider; the navigator is
      // memoized too, so every LocationSettingsDialog injected by this component gets the same
      // ExternalAppNavigator.
      this.externalAppNavigatorProvider = DoubleCheck.provider(ExternalAppNavigator_Factory.create(fragmentActivityProvider));
    }

    @Override
    public void injectSendEzpScreen(SendEzpScreen screen) {
      injectSendEzpScreen2(screen);
    }

    /**
     * This method and the other empty inject methods leave their argument unchanged.
     */
    @Override
    public void injectSendPackageScreen(SendPackageScreen screen) {
    }

    @Override
    public void injectFreeTextDialog(FreeTextBaseDialog freeTextDialog) {
    }

    @Override
    public void injectAttachImageDialog(AttachImageDialog attachImageDialog) {
      injectAttachImageDialog2(attachImageDialog);
    }

    @Override
    public void injectLocationSettingsDialog(LocationSettingsDialog locationSettingsDialog) {
      injectLocationSettingsDialog2(locationSettingsDialog);
    }

    @Override
    public void injectErrorDialog(ErrorDialog errorDialog) {
    }

    @Override
    public SendEzpPm getSendEzpPm() {
      // Creates a new SendEzpPm on every call, with no caching. Each of the nine dependencies
      // comes from the PresentationComponent, and checkNotNullFromComponent throws a
      // NullPointerException if that component returns null for any of them. The argument order
      // matches SendEzpPm_Factory.newInstance.
      return new SendEzpPm(Preconditions.checkNotNullFromComponent(presentationComponent.settingsRepository()), Preconditions.checkNotNullFromComponent(presentationComponent.sendEzpRepository()), Preconditions.checkNotNullFromComponent(presentationComponent.getCachedUser()), Preconditions.checkNotNullFromComponent(presentationComponent.stringProvider()), Preconditions.checkNotNullFromComponent(presentationComponent.appMetricaEcommerceManager()), Preconditions.checkNotNullFromComponent(presentationComponent.mediaProcessingService()), Preconditions.checkNotNullFromComponent(presentationComponent.sendEzpPreferences()), Preconditions.checkNotNullFromComponent(presentationComponent.generalEventsSourceContainer()), Preconditions.checkNotNullFromComponent(presentationComponent.analyticsManager()));
    }

    @Override
    public FreeTextDialogPresenter getFreeTextDialogPresenter() {
      // Constructs the presenter first and then sets the base presenter fields, so those fields
      // are still unset while the presenter constructor runs.
      return injectFreeTextDialogPresenter(FreeTextDialogPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(presentationComponent.analyticsManager()), Preconditions.checkNotNullFromComponent(presentationComponent.ralveNoPushController())));
    }

    @Override
    public AttachImagePresenter createAttachImagePresenter() {
      // Returns a new presenter on each call, built from the media processing service and the file
      // helper and then given the base presenter fields.
      return injectAttachImagePresenter(AttachImagePresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(presentationComponent.mediaProcessingService()), Preconditions.checkNotNullFromComponent(presentationComponent.fileHelper())));
    }

    private SendEzpScreen injectSendEzpScreen2(SendEzpScreen instance) {
      // A new SendEzpNavigator is made for each screen injected, so two screens never share a
      // navigator.
      SendEzpScreen_MembersInjector.injectNavigator(instance, new SendEzpNavigator());
      return instance;
    }

    private FreeTextDialogPresenter injectFreeTextDialogPresenter(FreeTextDialogPresenter instance) {
      // Sets the three fields that BasePresenterImpl declares, for sign-out, crash reporting and
      // the scheduler, each null-checked as it is read from the PresentationComponent.
      BasePresenterImpl_MembersInjector.injectSignOut(instance, Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
      BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
      BasePresenterImpl_MembersInjector.injectScheduler(instance, Preconditions.checkNotNullFromComponent(presentationComponent.scheduler()));
      return instance;
    }

    private AttachImagePresenter injectAttachImagePresenter(AttachImagePresenter instance) {
      // Sets the same three base fields as for the free-text presenter; a null here fails after
      // the presenter is constructed.
      BasePresenterImpl_MembersInjector.injectSignOut(instance, Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
      BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
      BasePresenterImpl_MembersInjector.injectScheduler(instance, Preconditions.checkNotNullFromComponent(presentationComponent.scheduler()));
      return instance;
    }

    private AttachImageDialog injectAttachImageDialog2(AttachImageDialog instance) {
      // The permission helper comes from the PresentationComponent and is null-checked before it
      // is written into the dialog.
      AttachImageDialog_MembersInjector.injectPermissionUtils(instance, Preconditions.checkNotNullFromComponent(presentationComponent.permissionUtils()));
      return instance;
    }

    private LocationSettingsDialog injectLocationSettingsDialog2(LocationSettingsDialog instance) {
      // On first use this runs the memoized chain: the fragment activity is resolved from the
      // ActivityModule, then the ExternalAppNavigator is built around it, and later dialogs reuse
      // that instance.
      LocationSettingsDialog_MembersInjector.injectExternalAppNavigator(instance, externalAppNavigatorProvider.get());
      return instance;
    }
  }
}
