/*
 * Dagger component that wires the combined evaluation feedback screen from an ActivityModule and a
 * parent PresentationComponent. The Builder collects both, and build() rejects a missing one.
 * CombinedFeedbackComponentImpl then turns them into a graph of providers in initialize(). The
 * activity-bound objects, the two mappers and the presenter are wrapped in DoubleCheck, so each is
 * created once per component and then shared. Objects taken from PresentationComponent are fetched
 * through small bridge providers on every request. getPresenter hands out the cached presenter,
 * while getFreeTextDialogPresenter builds a fresh presenter on each call.
 */
package com.norroria.welreza.client.android.ui.feedback.combined;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;
import com.norroria.welreza.client.android.di.component.PresentationComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.di.module.ActivityModule_ActivityFactory;
import com.norroria.welreza.client.android.di.module.ActivityModule_FragmentActivityFactory;
import com.norroria.welreza.client.android.ui.feedback.combined.viewmodel.CombinedEvaluationViewModelMapper;
import com.norroria.welreza.client.android.ui.feedback.combined.viewmodel.CombinedEvaluationViewModelMapper_Factory;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator_Factory;
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LocationSettingsDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LocationSettingsDialog_MembersInjector;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.FreeTextBaseDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.FreeTextDialogPresenter;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.FreeTextDialogPresenter_Factory;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.feedback.ComplaintViewModelMapper;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.feedback.ComplaintViewModelMapper_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.repository.TrackedItemsRepository;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.fb.GetDeliveredTrackedItem;
import ru.welreza.android.domain.usecase.fb.GetDeliveredTrackedItem_Factory;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ud.SignOut;

@DaggerGenerated
public final class DaggerCombinedFeedbackComponent {
  /**
   * Each call returns a new, empty Builder; both setters must be called before build().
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
      // Null is refused at set time with a NullPointerException, so a missing dependency surfaces
      // where it is passed rather than later in the graph.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder setPresentationComponent(PresentationComponent presentationComponent) {
      this.presentationComponent = Preconditions.checkNotNull(presentationComponent);
      return this;
    }

    public CombinedFeedbackComponent build() {
      // If either setter was skipped, build() throws an IllegalStateException naming the missing
      // type instead of creating a component with a null field.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(presentationComponent, PresentationComponent.class);
      return new CombinedFeedbackComponentImpl(activityModule, presentationComponent);
    }
  }

  /**
   * Scoped objects live in this instance's providers, so two components built from the same inputs
   * still get separate presenters, mappers and navigators.
   */
  private static final class CombinedFeedbackComponentImpl implements CombinedFeedbackComponent {
    /**
     * Kept for getFreeTextDialogPresenter and injectFreeTextPresenter, which query the parent
     * directly instead of going through the bridge providers.
     */
    private final PresentationComponent presentationComponent;

    private final CombinedFeedbackComponentImpl combinedFeedbackComponentImpl = this;

    private Provider activityProvider;

    private Provider fragmentActivityProvider;

    private Provider<ExternalAppNavigator> externalAppNavigatorProvider;

    private Provider<CheckApiVersion> checkApiVersionProvider;

    private Provider<TrackedItemsRepository> trackedItemsRepositoryProvider;

    private Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider;

    private Provider<GetDeliveredTrackedItem> getDeliveredTrackedItemProvider;

    private Provider<ComplaintViewModelMapper> complaintViewModelMapperProvider;

    private Provider<CombinedEvaluationViewModelMapper> combinedMapperProvider;

    private Provider<SignOut> signOutProvider;

    private Provider<CrashlyticsManager> crashlyticsManagerProvider;

    private Provider<Scheduler> mainThreadSchedulerProvider;

    private Provider<CombinedEvaluationFeedbackPresenter> presenterProvider;

    CombinedFeedbackComponentImpl(ActivityModule activityModuleParam,
        PresentationComponent presentationComponentParam) {
      this.presentationComponent = presentationComponentParam;
      initialize(activityModuleParam, presentationComponentParam);
    }

    /**
     * Assignment order matters: each create() captures the provider fields it is given at that
     * moment, so a provider must be assigned before any line that hands it on. For example, moving
     * the ExternalAppNavigator line above fragmentActivityProvider would give its factory a null
     * provider.
     */
    private void initialize(final ActivityModule activityModuleParam,
        final PresentationComponent presentationComponentParam) {
      // DoubleCheck makes the provider call its factory once and return that same object
      // afterwards, so the module is asked for the activity a single time per component.
      this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      this.fragmentActivityProvider = DoubleCheck.provider(ActivityModule_FragmentActivityFactory.create(activityModuleParam));
      this.externalAppNavigatorProvider = DoubleCheck.provider(ExternalAppNavigator_Factory.create(fragmentActivityProvider));
      this.checkApiVersionProvider = new GetCheckApiVersionProvider(presentationComponentParam);
      this.trackedItemsRepositoryProvider = new TrackedItemsRepositoryProvider(presentationComponentParam);
      this.mobileApiUseCaseDepsProvider = new MobileApiUseCaseDepsProvider(presentationComponentParam);
      // This provider is not wrapped in DoubleCheck, so every get() builds a new
      // GetDeliveredTrackedItem. Within this class it is only asked for when the cached presenter
      // is first created.
      this.getDeliveredTrackedItemProvider = GetDeliveredTrackedItem_Factory.create(trackedItemsRepositoryProvider, mobileApiUseCaseDepsProvider);
      this.complaintViewModelMapperProvider = DoubleCheck.provider(ComplaintViewModelMapper_Factory.create());
      // The combined mapper receives the cached complaint mapper provider, so both mappers are
      // single instances for this component.
      this.combinedMapperProvider = DoubleCheck.provider(CombinedEvaluationViewModelMapper_Factory.create(complaintViewModelMapperProvider));
      this.signOutProvider = new ProvideSignOutProvider(presentationComponentParam);
      this.crashlyticsManagerProvider = new CrashlyticsManagerProvider(presentationComponentParam);
      this.mainThreadSchedulerProvider = new MainThreadSchedulerProvider(presentationComponentParam);
      // The presenter provider is cached, so the presenter and everything it draws from the
      // providers above are created on the first getPresenter() call and reused on every later
      // one.
      this.presenterProvider = DoubleCheck.provider(CombinedEvaluationFeedbackPresenter_Factory.create(checkApiVersionProvider, getDeliveredTrackedItemProvider, combinedMapperProvider, signOutProvider, crashlyticsManagerProvider, mainThreadSchedulerProvider));
    }

    @Override
    public void inject(CombinedEvaluationFeedbackFragment fragment) {
    }

    @Override
    public void injectLocationSettingsDialog(LocationSettingsDialog dialog) {
      // The navigator set on the dialog is cached, so every LocationSettingsDialog injected by
      // this component shares one ExternalAppNavigator built around the fragment activity.
      injectLocationSettingsDialog6(dialog);
    }

    @Override
    public void injectErrorDialog(ErrorDialog dialog) {
    }

    @Override
    public void injectFreeTextDialog(FreeTextBaseDialog dialog) {
    }

    @Override
    public CombinedEvaluationFeedbackPresenter getPresenter() {
      return presenterProvider.get();
    }

    @Override
    public FreeTextDialogPresenter getFreeTextDialogPresenter() {
      // Not cached: each call creates a new FreeTextDialogPresenter from the parent's
      // analyticsManager and ralveNoPushController, then sets its base-class fields.
      // checkNotNullFromComponent throws a NullPointerException if the parent returns null for
      // either of them.
      return injectFreeTextPresenter(FreeTextDialogPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(presentationComponent.analyticsManager()), Preconditions.checkNotNullFromComponent(presentationComponent.ralveNoPushController())));
    }

    private LocationSettingsDialog injectLocationSettingsDialog6(LocationSettingsDialog instance) {
      LocationSettingsDialog_MembersInjector.injectExternalAppNavigator(instance, externalAppNavigatorProvider.get());
      return instance;
    }

    private FreeTextDialogPresenter injectFreeTextPresenter(FreeTextDialogPresenter instance) {
      // Sets the same three base-class fields that the presenter factories set, but reads each one
      // directly from the parent component on every call.
      BasePresenterImpl_MembersInjector.injectSignOut(instance, Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
      BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
      BasePresenterImpl_MembersInjector.injectScheduler(instance, Preconditions.checkNotNullFromComponent(presentationComponent.mainThreadScheduler()));
      return instance;
    }

    /**
     * In this bridge provider and the others below, each get() asks PresentationComponent again,
     * with no caching in this class, and turns a null result into a NullPointerException. Whether
     * repeated calls return the same object depends on the parent.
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
     * Together with MobileApiUseCaseDepsProvider, this feeds GetDeliveredTrackedItem_Factory.
     */
    private static final class TrackedItemsRepositoryProvider implements Provider<TrackedItemsRepository> {
      private final PresentationComponent presentationComponent;

      TrackedItemsRepositoryProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public TrackedItemsRepository get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.trackedItemsRepository());
      }
    }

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
     * Supplies the Scheduler that becomes the combined presenter's base-class Scheduler;
     * getFreeTextDialogPresenter reads the same parent method directly.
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
}
