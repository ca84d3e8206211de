/*
 * Wires the silent-mode settings screen. A builder collects an ActivityModule and a
 * PresentationComponent, and build() turns them into a component that creates presenters and fills
 * dialogs. Activity-bound objects come from providers set up once in the constructor and wrapped
 * in DoubleCheck, so each yields one cached instance per component. All other dependencies are
 * fetched from the parent on each call and null-checked. The four silent-mode use cases are built
 * fresh around the parent's NotificationPreferences, and presenters receive their sign-out, crash
 * reporting and scheduler fields after construction.
 */
package com.norroria.welreza.client.android.ui.setting.silent;

import com.norroria.welreza.client.android.base.gcm.RalveNoPushController;
import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;
import com.norroria.welreza.client.android.di.component.PresentationComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.di.module.ActivityModule_ActivityFactory;
import com.norroria.welreza.client.android.di.module.ActivityModule_FragmentActivityFactory;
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

import io.reactivex.Scheduler;

import ru.welreza.android.domain.preferences.NotificationPreferences;
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.usecase.setting.EnableSilentMode;
import ru.welreza.android.domain.usecase.setting.GetSilentModeTime;
import ru.welreza.android.domain.usecase.setting.IsSilentModeEnabled;
import ru.welreza.android.domain.usecase.setting.SetNotificationSilentTime;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ud.SignOut;

@DaggerGenerated
public final class DaggerSilentModePreferenceComponent {
  /**
   * Both builder setters must be called before build(), in either order.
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
      // A null argument throws here; a setter that is never called is caught by build() instead.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder presentationComponent(PresentationComponent presentationComponent) {
      this.presentationComponent = Preconditions.checkNotNull(presentationComponent);
      return this;
    }

    public SilentModePreferenceComponent build() {
      // Throws IllegalStateException naming the missing class if a dependency was never set; the
      // module is checked before the parent component.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(presentationComponent, PresentationComponent.class);
      return new SilentModePreferenceComponentImpl(activityModule, presentationComponent);
    }
  }

  private static final class SilentModePreferenceComponentImpl implements SilentModePreferenceComponent {
    private final SilentModePreferenceComponentImpl self = this;

    /**
     * The parent that supplies every dependency not tied to the activity; it is read on each
     * presenter or use-case request.
     */
    private final PresentationComponent presentationComponent;

    Provider activityProvider;

    Provider fragmentActivityProvider;

    Provider externalAppNavigatorProvider;

    SilentModePreferenceComponentImpl(ActivityModule activityModule,
        PresentationComponent presentationComponentParam) {
      this.presentationComponent = presentationComponentParam;
      // The providers are created in the constructor, so they exist before any inject or provide
      // method can run.
      initialize(activityModule, presentationComponentParam);
    }

    private void initialize(final ActivityModule activityModule,
        final PresentationComponent presentationComponentParam) {
      // DoubleCheck memoizes the result: the first get() calls the module factory, and later calls
      // return that same object for the life of this component.
      this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModule));
      this.fragmentActivityProvider = DoubleCheck.provider(ActivityModule_FragmentActivityFactory.create(activityModule));
      // Reads fragmentActivityProvider, so that field must be assigned first; the navigator is
      // built once from the cached fragment activity.
      this.externalAppNavigatorProvider = DoubleCheck.provider(ExternalAppNavigator_Factory.create(fragmentActivityProvider));
    }

    @Override
    public void inject(SilentModePreferenceFragment silentModePreferenceFragment) {
    }

    @Override
    public SilentModePreferencePresenter providePresenter() {
      // Arguments are evaluated left to right: four new use cases first, then the API version
      // checker from the parent. The new presenter then gets its base fields, and every call
      // produces a separate presenter.
      return injectSilentModePreferencePresenter(SilentModePreferencePresenter_Factory.newInstance(isSilentModeEnabled(), enableSilentMode(), getSilentModeTime(), setNotificationSilentTime(), (CheckApiVersion) Preconditions.checkNotNullFromComponent(presentationComponent.checkApiVersion())));
    }

    @Override
    public void injectFreeTextDialog(FreeTextBaseDialog freeTextBaseDialog) {
    }

    @Override
    public void injectLocationSettingsDialog(LocationSettingsDialog locationSettingsDialog) {
      // Hands the dialog to the helper that sets the cached navigator.
      injectLocationSettingsDialog14(locationSettingsDialog);
    }

    @Override
    public void injectErrorDialog(ErrorDialog errorDialog) {
    }

    @Override
    public FreeTextDialogPresenter getFreeTextDialogPresenter() {
      // Follows the same two-step creation as providePresenter: constructor arguments from the
      // parent, then the base fields.
      return injectFreeTextDialogPresenter(FreeTextDialogPresenter_Factory.newInstance((AnalyticsManager) Preconditions.checkNotNullFromComponent(presentationComponent.analyticsManager()), (RalveNoPushController) Preconditions.checkNotNullFromComponent(presentationComponent.ralveNoPushController())));
    }

    private SilentModePreferencePresenter injectSilentModePreferencePresenter(
        SilentModePreferencePresenter instance) {
      // These fields are set only after construction, so the presenter's constructor cannot use
      // them.
      BasePresenterImpl_MembersInjector.injectSignOut(instance, (SignOut) Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
      BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, (CrashlyticsManager) Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
      BasePresenterImpl_MembersInjector.injectScheduler(instance, (Scheduler) Preconditions.checkNotNullFromComponent(presentationComponent.scheduler()));
      return instance;
    }

    private FreeTextDialogPresenter injectFreeTextDialogPresenter(FreeTextDialogPresenter instance) {
      BasePresenterImpl_MembersInjector.injectSignOut(instance, (SignOut) Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
      BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, (CrashlyticsManager) Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
      BasePresenterImpl_MembersInjector.injectScheduler(instance, (Scheduler) Preconditions.checkNotNullFromComponent(presentationComponent.scheduler()));
      return instance;
    }

    private LocationSettingsDialog injectLocationSettingsDialog14(
        LocationSettingsDialog instance) {
      // Because the provider is wrapped in DoubleCheck, every dialog injected by this component
      // receives the same navigator instance.
      LocationSettingsDialog_MembersInjector.injectExternalAppNavigator(instance, (ExternalAppNavigator) externalAppNavigatorProvider.get());
      return instance;
    }

    /**
     * Each of these four helpers creates a new use case per call around whatever
     * NotificationPreferences the parent returns; a null from the parent throws here.
     */
    IsSilentModeEnabled isSilentModeEnabled() {
      return new IsSilentModeEnabled((NotificationPreferences) Preconditions.checkNotNullFromComponent(presentationComponent.getNotificationPreferences()));
    }

    EnableSilentMode enableSilentMode() {
      return new EnableSilentMode((NotificationPreferences) Preconditions.checkNotNullFromComponent(presentationComponent.getNotificationPreferences()));
    }

    GetSilentModeTime getSilentModeTime() {
      return new GetSilentModeTime((NotificationPreferences) Preconditions.checkNotNullFromComponent(presentationComponent.getNotificationPreferences()));
    }

    SetNotificationSilentTime setNotificationSilentTime() {
      return new SetNotificationSilentTime((NotificationPreferences) Preconditions.checkNotNullFromComponent(presentationComponent.getNotificationPreferences()));
    }
  }
}
