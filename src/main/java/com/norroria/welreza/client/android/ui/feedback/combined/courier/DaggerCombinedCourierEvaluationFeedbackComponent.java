/*
 * Wires the object graph for the courier evaluation feedback screen. A Builder collects an
 * ActivityModule and a PresentationComponent, and build() creates the component implementation,
 * whose initialize step chains providers from both sources. Values owned by the presentation
 * component are read through small adapter providers on each request. The navigator, the feedback
 * mapper and the presentation model are memoized with DoubleCheck, so each exists once per
 * component instance. Callers get the presentation model, the dialog presenters and the dialog
 * injections through the component interface methods.
 */
package com.norroria.welreza.client.android.ui.feedback.combined.courier;

import android.content.res.Resources;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;
import com.norroria.welreza.client.android.di.component.PresentationComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.di.module.ActivityModule_ActivityFactory;
import com.norroria.welreza.client.android.di.module.ActivityModule_FragmentActivityFactory;
import com.norroria.welreza.client.android.ui.feedback.combined.courier.viewmodel.DynamicEvaluationFeedbackMapper;
import com.norroria.welreza.client.android.ui.feedback.combined.courier.viewmodel.DynamicEvaluationFeedbackMapper_Factory;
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

import ru.welreza.android.domain.model.feedback.FeedbackModel;
import ru.welreza.android.domain.repository.TrackedItemsRepository;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.fb.GetDeliveredTrackedItem;
import ru.welreza.android.domain.usecase.fb.GetDeliveredTrackedItem_Factory;
import ru.welreza.android.domain.usecase.location.GetCachedLocation;

@DaggerGenerated
public final class DaggerCombinedCourierEvaluationFeedbackComponent {
  /**
   * Each call returns an independent builder, so builders share no state.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Null until activityModule() is called, and build() refuses to proceed while it is unset.
     */
    private ActivityModule activityModule;

    private PresentationComponent presentationComponent;

    private Builder() {
    }

    /**
     * Rejects null immediately with a NullPointerException, so a bad argument fails at this call
     * rather than later at build().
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
     * Both inputs are mandatory, and a missing one throws IllegalStateException naming its class.
     * Each build() creates a fresh implementation, so memoized objects such as the presentation
     * model are not shared between built components.
     */
    public CombinedCourierEvaluationFeedbackComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(presentationComponent, PresentationComponent.class);
      return new CombinedCourierEvaluationFeedbackComponentImpl(activityModule, presentationComponent);
    }
  }

  private static final class CombinedCourierEvaluationFeedbackComponentImpl implements CombinedCourierEvaluationFeedbackComponent {
    /**
     * Kept for the methods that query the presentation component directly instead of through a
     * provider, such as getFreeTextDialogPresenter and injectFreeTextDialogPresenter.
     */
    private final PresentationComponent presentationComponent;

    private final CombinedCourierEvaluationFeedbackComponentImpl componentImpl = this;

    Provider activityProvider;

    Provider fragmentActivityProvider;

    Provider<ExternalAppNavigator> externalAppNavigatorProvider;

    Provider<TrackedItemsRepository> trackedItemsRepositoryProvider;

    Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider;

    Provider<GetDeliveredTrackedItem> getDeliveredTrackedItemProvider;

    Provider<DynamicEvaluationFeedbackMapper> dynamicEvaluationFeedbackMapperProvider;

    Provider<FeedbackModel> feedbackModelProvider;

    Provider<GetCachedLocation> cachedLocationProvider;

    Provider<Resources> resourcesProvider;

    Provider<CombinedCourierEvaluationFeedbackPm> presenterProvider;

    /**
     * All providers are set up eagerly here, but the adapter and memoizing providers fetch nothing
     * until first requested.
     */
    CombinedCourierEvaluationFeedbackComponentImpl(ActivityModule activityModuleParam,
        PresentationComponent presentationComponentParam) {
      this.presentationComponent = presentationComponentParam;

      initialize(activityModuleParam, presentationComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam,
        final PresentationComponent presentationComponentParam) {
      // Order matters: each provider field must be assigned before a later line passes it to a
      // factory, or that factory captures null. For example, externalAppNavigatorProvider reads
      // fragmentActivityProvider, so swapping those two lines would break navigator creation.
      this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      this.fragmentActivityProvider = DoubleCheck.provider(ActivityModule_FragmentActivityFactory.create(activityModuleParam));
      this.externalAppNavigatorProvider = DoubleCheck.provider(ExternalAppNavigator_Factory.create(fragmentActivityProvider));
      this.trackedItemsRepositoryProvider = new TrackedItemsRepositoryProvider(presentationComponentParam);
      this.mobileApiUseCaseDepsProvider = new MobileApiUseCaseDepsProvider(presentationComponentParam);
      // Not memoized, so each get() builds a new use case. In this component it is read only when
      // the memoized presenter is first built.
      this.getDeliveredTrackedItemProvider = GetDeliveredTrackedItem_Factory.create(trackedItemsRepositoryProvider, mobileApiUseCaseDepsProvider);
      // The mapper factory has no dependencies, and DoubleCheck makes this component reuse a
      // single mapper.
      this.dynamicEvaluationFeedbackMapperProvider = DoubleCheck.provider(DynamicEvaluationFeedbackMapper_Factory.create());
      this.feedbackModelProvider = new FeedbackModelProvider(presentationComponentParam);
      this.cachedLocationProvider = new CachedLocationProvider(presentationComponentParam);
      this.resourcesProvider = new ResourcesProvider(presentationComponentParam);
      // DoubleCheck caches the first presenter, so getPresentationModel returns the same instance
      // for the life of this component. Its five dependencies are resolved only on that first
      // call.
      this.presenterProvider = DoubleCheck.provider(CombinedCourierEvaluationFeedbackPm_Factory.create(getDeliveredTrackedItemProvider, dynamicEvaluationFeedbackMapperProvider, feedbackModelProvider, cachedLocationProvider, resourcesProvider));
    }

    @Override
    public void injectErrorDialog(ErrorDialog errorDialog) {
    }

    @Override
    public void injectFreeTextDialog(FreeTextBaseDialog freeTextDialog) {
    }

    @Override
    public void injectLocationSettingsDialog(LocationSettingsDialog locationSettingsDialog) {
      // Delegates to the helper that sets the dialog's navigator. Because the navigator is
      // memoized, every dialog injected by this component shares one instance.
      injectLocationSettingsDialog7(locationSettingsDialog);
    }

    @Override
    public FreeTextDialogPresenter getFreeTextDialogPresenter() {
      // Not cached: each call builds a new presenter from the analytics manager and
      // ralveNoPushController, then field-injects its base dependencies. It throws
      // NullPointerException if the presentation component returns null for either constructor
      // argument.
      return injectFreeTextDialogPresenter(FreeTextDialogPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(presentationComponent.analyticsManager()), Preconditions.checkNotNullFromComponent(presentationComponent.ralveNoPushController())));
    }

    @Override
    public CombinedCourierEvaluationFeedbackPm getPresentationModel() {
      return presenterProvider.get();
    }

    private LocationSettingsDialog injectLocationSettingsDialog7(
        LocationSettingsDialog instance) {
      LocationSettingsDialog_MembersInjector.injectExternalAppNavigator(instance, externalAppNavigatorProvider.get());
      return instance;
    }

    /**
     * Runs after construction because these base-presenter fields are set by member injection, not
     * by the constructor. Each value is null-checked as it comes from the presentation component.
     */
    private FreeTextDialogPresenter injectFreeTextDialogPresenter(
        FreeTextDialogPresenter instance) {
      BasePresenterImpl_MembersInjector.injectSignOut(instance, Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
      BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
      BasePresenterImpl_MembersInjector.injectScheduler(instance, Preconditions.checkNotNullFromComponent(presentationComponent.scheduler()));
      return instance;
    }

    /**
     * Adapter that forwards to the presentation component on every get() with no caching, so the
     * repository's lifetime is whatever that component provides. A null result throws
     * NullPointerException.
     */
    private static final class TrackedItemsRepositoryProvider implements Provider<TrackedItemsRepository> {
      private final PresentationComponent component;

      TrackedItemsRepositoryProvider(PresentationComponent component) {
        this.component = component;
      }

      @Override
      public TrackedItemsRepository get() {
        return Preconditions.checkNotNullFromComponent(component.trackedItemsRepository());
      }
    }

    /**
     * Same uncached forwarding adapter, supplying the MobileApiUseCaseDeps passed to the
     * GetDeliveredTrackedItem factory.
     */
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

    private static final class FeedbackModelProvider implements Provider<FeedbackModel> {
      private final PresentationComponent component;

      FeedbackModelProvider(PresentationComponent component) {
        this.component = component;
      }

      @Override
      public FeedbackModel get() {
        return Preconditions.checkNotNullFromComponent(component.feedbackModel());
      }
    }

    /**
     * Exposes the component's getCachedLocation() result as the GetCachedLocation dependency,
     * fetched again on each get().
     */
    private static final class CachedLocationProvider implements Provider<GetCachedLocation> {
      private final PresentationComponent component;

      CachedLocationProvider(PresentationComponent component) {
        this.component = component;
      }

      @Override
      public GetCachedLocation get() {
        return Preconditions.checkNotNullFromComponent(component.getCachedLocation());
      }
    }

    /**
     * Forwards the component's Resources on each get(), rejecting null.
     */
    private static final class ResourcesProvider implements Provider<Resources> {
      private final PresentationComponent component;

      ResourcesProvider(PresentationComponent component) {
        this.component = component;
      }

      @Override
      public Resources get() {
        return Preconditions.checkNotNullFromComponent(component.resources());
      }
    }
  }
}
