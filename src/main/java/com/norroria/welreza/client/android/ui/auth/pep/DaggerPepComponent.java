/*
 * Assembles the PEP screen component. A Builder collects an ActivityModule and a parent
 * PresentationComponent, and build creates PepComponentImpl, which wires its activity providers
 * once and then serves the presenter, the free text dialog presenter and dialog injections. Most
 * dependencies are read from the parent component on each request, while the activity, fragment
 * activity and external app navigator are memoized per component instance. Presenters are built
 * through their factories' newInstance and then receive the base presenter fields (sign out, crash
 * reporting, scheduler) by member injection.
 */
package com.norroria.welreza.client.android.ui.auth.pep;

import com.norroria.welreza.client.android.base.gcm.RalveNoPushController;
import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;
import com.norroria.welreza.client.android.di.component.PresentationComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.di.module.ActivityModule_ActivityFactory;
import com.norroria.welreza.client.android.di.module.ActivityModule_FragmentActivityFactory;
import com.norroria.welreza.client.android.ui.auth.pep.viewmodel.PepActivationInfoViewModelMapper;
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

import ru.welreza.android.domain.helper.SendLogToBack;
import ru.welreza.android.domain.helper.WebHelper;
import ru.welreza.android.domain.model.PepModel;
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.provider.api.UserDeviceMobileApi;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ud.GetPepActivationInfo;
import ru.welreza.android.domain.usecase.ud.SignOut;

@DaggerGenerated
public final class DaggerPepComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both setters must be called before build, in any order; each rejects null at once with a
   * NullPointerException.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private PresentationComponent presentationComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = (ActivityModule) Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing type when a setter
     * was never called, so a half-configured component is never created.
     */
    public PepComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(presentationComponent, PresentationComponent.class);
      return new PepComponentImpl(activityModule, presentationComponent);
    }

    public Builder presentationComponent(PresentationComponent presentationComponent) {
      this.presentationComponent = (PresentationComponent) Preconditions.checkNotNull(presentationComponent);
      return this;
    }
  }

  private static final class PepComponentImpl implements PepComponent {
    /**
     * Parent component that supplies shared objects; every value read from it passes through
     * checkNotNullFromComponent, which throws if the parent returns null.
     */
    private final PresentationComponent presentationComponent;

    private final PepComponentImpl self = this;

    Provider activityProvider;

    /**
     * Wrapped in DoubleCheck, so the first get stores the fragment activity and later calls return
     * that same object for the component's lifetime.
     */
    Provider fragmentActivityProvider;

    Provider externalAppNavigatorProvider;

    PepComponentImpl(ActivityModule activityModule,
        PresentationComponent presentationComponentParam) {

      this.presentationComponent = presentationComponentParam;
      initialize(activityModule, presentationComponentParam);

    }

    /**
     * Builds a new use case on each call from the parent's mobile API and shared use case
     * dependencies; the result is not cached.
     */
    GetPepActivationInfo getPepActivationInfo() {
      return new GetPepActivationInfo((UserDeviceMobileApi) Preconditions.checkNotNullFromComponent(presentationComponent.userDeviceMobileApi()), (MobileApiUseCaseDeps) Preconditions.checkNotNullFromComponent(presentationComponent.mobileApiUseCaseDeps()));
    }

    /**
     * Sets the three base presenter fields after construction, so the presenter cannot rely on
     * them inside its constructor.
     */
    private PepPresenter injectPepPresenter(PepPresenter instance) {
      BasePresenterImpl_MembersInjector.injectSignOut(instance, (SignOut) Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
      BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, (CrashlyticsManager) Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
      BasePresenterImpl_MembersInjector.injectScheduler(instance, (Scheduler) Preconditions.checkNotNullFromComponent(presentationComponent.scheduler()));
      return instance;
    }

    private FreeTextDialogPresenter injectFreeTextDialogPresenter(
        FreeTextDialogPresenter instance) {
      BasePresenterImpl_MembersInjector.injectSignOut(instance, (SignOut) Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
      BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, (CrashlyticsManager) Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
      BasePresenterImpl_MembersInjector.injectScheduler(instance, (Scheduler) Preconditions.checkNotNullFromComponent(presentationComponent.scheduler()));
      return instance;
    }

    /**
     * The navigator comes from the memoized provider, so every dialog injected by this component
     * shares one ExternalAppNavigator.
     */
    private LocationSettingsDialog injectLocationSettings(LocationSettingsDialog instance) {
      LocationSettingsDialog_MembersInjector.injectExternalAppNavigator(instance, (ExternalAppNavigator) externalAppNavigatorProvider.get());
      return instance;
    }

    /**
     * Order matters here: fragmentActivityProvider must be assigned before the navigator factory
     * is created, because create captures the provider reference at that moment and would
     * otherwise hold null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModule,
        final PresentationComponent presentationComponentParam) {
      this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModule));
      this.fragmentActivityProvider = DoubleCheck.provider(ActivityModule_FragmentActivityFactory.create(activityModule));
      this.externalAppNavigatorProvider = DoubleCheck.provider(ExternalAppNavigator_Factory.create(fragmentActivityProvider));
    }

    @Override
    public void injectLocationSettingsDialog(LocationSettingsDialog dialog) {
      injectLocationSettings(dialog);
    }

    @Override
    public void injectErrorDialog(ErrorDialog dialog) {
    }

    /**
     * Each call creates a fresh PepPresenter with a new mapper and a new use case; only its
     * parent-supplied collaborators may be shared, depending on their scope in the parent.
     */
    @Override
    public PepPresenter presenter() {
      return injectPepPresenter(PepPresenter_Factory.newInstance(getPepActivationInfo(), new PepActivationInfoViewModelMapper(), (WebHelper) Preconditions.checkNotNullFromComponent(presentationComponent.webHelper()), (PepModel) Preconditions.checkNotNullFromComponent(presentationComponent.pepModel()), (CheckApiVersion) Preconditions.checkNotNullFromComponent(presentationComponent.checkApiVersion()), (SendLogToBack) Preconditions.checkNotNullFromComponent(presentationComponent.sendLogToBack())));
    }

    @Override
    public void injectFreeTextDialog(FreeTextBaseDialog dialog) {
    }

    /**
     * Builds a new free text dialog presenter from the parent's analytics manager and push
     * controller, then applies the same base field injection as the PEP presenter.
     */
    @Override
    public FreeTextDialogPresenter getFreeTextDialogPresenter() {
      return injectFreeTextDialogPresenter(FreeTextDialogPresenter_Factory.newInstance((AnalyticsManager) Preconditions.checkNotNullFromComponent(presentationComponent.analyticsManager()), (RalveNoPushController) Preconditions.checkNotNullFromComponent(presentationComponent.ralveNoPushController())));
    }
  }
}
