/*
 * Builds the post-office object graph for one activity. Builder collects an ActivityModule and a
 * PresentationComponent, and build checks both and constructs PostOfficeComponentImpl, whose
 * constructor wires every provider field once, through initialize and then initialize2. The
 * Activity, FragmentActivity, navigators, theme, details view-model mapper, details presenter and
 * booking model sit behind DoubleCheck, so each is created once per component. The other providers
 * either forward to the PresentationComponent on every get or wrap factories with no caching added
 * here. Presenters for the map, service group and free-text dialog are built fresh on every getter
 * call and then field-injected with sign-out, crash reporting and the main-thread scheduler. Each
 * inject method with a body fills fields of an object its caller already created, mixing shared
 * per-component objects with new ones.
 */
package com.norroria.welreza.client.android.ui.po;

import android.app.Activity;
import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import com.norroria.welreza.client.android.base.helper.GeneralEventsSourceContainer;
import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;
import com.norroria.welreza.client.android.di.component.PresentationComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.di.module.ActivityModule_ActivityFactory;
import com.norroria.welreza.client.android.di.module.ActivityModule_FragmentActivityFactory;
import com.norroria.welreza.client.android.di.module.ActivityModule_ProvideThemeFactory;
import com.norroria.welreza.client.android.ui.auth.AuthNavigator;
import com.norroria.welreza.client.android.ui.auth.AuthNavigator_Factory;
import com.norroria.welreza.client.android.ui.feedback.FeedbackNavigator;
import com.norroria.welreza.client.android.ui.feedback.FeedbackNavigator_Factory;
import com.norroria.welreza.client.android.ui.po.booking.PostOfficeBookingPm;
import com.norroria.welreza.client.android.ui.po.booking.PostOfficeBookingPm_Factory;
import com.norroria.welreza.client.android.ui.po.booking.PostOfficeBookingScreen;
import com.norroria.welreza.client.android.ui.po.booking.PostOfficeBookingScreen_MembersInjector;
import com.norroria.welreza.client.android.ui.po.details.PostOfficeDetailsFragment;
import com.norroria.welreza.client.android.ui.po.details.PostOfficeDetailsFragment_MembersInjector;
import com.norroria.welreza.client.android.ui.po.details.PostOfficeDetailsPresenter;
import com.norroria.welreza.client.android.ui.po.details.PostOfficeDetailsPresenter_Factory;
import com.norroria.welreza.client.android.ui.po.details.viewmodel.BasePostOfficeViewModelMapper_Factory;
import com.norroria.welreza.client.android.ui.po.details.viewmodel.PostOfficeDetailsViewModelMapper_Factory;
import com.norroria.welreza.client.android.ui.po.map.PostOfficeMapActivity;
import com.norroria.welreza.client.android.ui.po.map.PostOfficeMapActivity_MembersInjector;
import com.norroria.welreza.client.android.ui.po.map.PostOfficeMapPresenter;
import com.norroria.welreza.client.android.ui.po.map.PostOfficeMapPresenter_Factory;
import com.norroria.welreza.client.android.ui.po.map.SearchMapFragment;
import com.norroria.welreza.client.android.ui.po.map.SearchMapFragment_MembersInjector;
import com.norroria.welreza.client.android.ui.po.map.StaticMapFragment;
import com.norroria.welreza.client.android.ui.po.map.StaticMapFragment_MembersInjector;
import com.norroria.welreza.client.android.ui.po.services.PostServiceGroupAdapter;
import com.norroria.welreza.client.android.ui.po.services.PostServiceGroupFragment;
import com.norroria.welreza.client.android.ui.po.services.PostServiceGroupFragment_MembersInjector;
import com.norroria.welreza.client.android.ui.po.services.PostServiceGroupPresenter;
import com.norroria.welreza.client.android.ui.po.services.PostServiceGroupPresenter_Factory;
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

import ru.welreza.android.domain.helper.PostOfficeFeedbackHelper;
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.provider.StringProvider;
import ru.welreza.android.domain.provider.api.PostOfficeMobileApi;
import ru.welreza.android.domain.provider.cache.LocationCache;
import ru.welreza.android.domain.repository.PostOfficeFeedbackRepository;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.fb.GetPostOfficeFeedback_Factory;
import ru.welreza.android.domain.usecase.observables.CachedLocationObservable_Factory;
import ru.welreza.android.domain.usecase.observables.PostOfficeObservable_Factory;
import ru.welreza.android.domain.usecase.po.GetPostOfficeAndMapParams_Factory;
import ru.welreza.android.domain.usecase.po.GetPostServices;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ud.GetUserInfo;
import ru.welreza.android.domain.usecase.ud.SignOut;
import ru.welreza.android.repository.GeolocationRepository;
import ru.welreza.android.repository.OpsBookingRepository;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;
import ru.welreza.core.utils.LocationHelper;

/**
 * Its only method is builder(). All wiring and cached state live in the PostOfficeComponentImpl
 * that Builder.build returns.
 */
@DaggerGenerated
public final class DaggerPostOfficeComponent {
  /**
   * Returns a new, empty Builder on each call. Both setters must be called before build, or build
   * throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Component instance for one activity. It holds the parent PresentationComponent plus the
   * provider fields, which are assigned only from the constructor's two initialize calls and never
   * reassigned, so DoubleCheck-cached objects stay shared for this instance's whole lifetime.
   */
  private static final class PostOfficeComponentImpl implements PostOfficeComponent {
    /**
     * Parent graph for every direct lookup in the inject methods, getters and create helpers. Each
     * lookup goes through checkNotNullFromComponent, so a null from the parent fails with
     * NullPointerException at that call, not at build time.
     */
    private final PresentationComponent presentationComponent;

    private final PostOfficeComponentImpl postOfficeComponentImpl = this;

    /**
     * Cached per component and read only by createPostServiceGroupAdapter, so every adapter this
     * component builds gets the same Activity.
     */
    Provider<Activity> activityProvider;

    /**
     * Cached FragmentActivity shared by the three navigator factories and by
     * createPostOfficeNavigator.
     */
    Provider<FragmentActivity> fragmentActivityProvider;

    /**
     * One ExternalAppNavigator per component, handed alike to the details fragment, the map
     * activity and the location-settings dialog.
     */
    Provider<ExternalAppNavigator> externalAppNavigatorProvider;

    Provider<FeedbackNavigator> feedbackNavigatorProvider;

    /**
     * Cached and injected only into PostOfficeBookingScreen.
     */
    Provider<AuthNavigator> authNavigatorProvider;

    Provider<Resources> resourcesProvider;

    /**
     * Not wrapped in DoubleCheck, so this field adds no caching. It is consumed only by the cached
     * details view-model mapper factory.
     */
    Provider basePostOfficeViewModelMapperProvider;

    Provider themeProvider;

    /**
     * Cached. It combines the base mapper, resources and theme, and is the first provider passed
     * to the details presenter factory.
     */
    Provider postOfficeDetailsViewModelMapperProvider;

    Provider<GeolocationRepository> geolocationRepositoryProvider;

    Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider;

    Provider<PostOfficeMobileApi> postOfficeMobileApiProvider;

    Provider<LocationHelper> locationHelperProvider;

    Provider<LocationCache> locationCacheProvider;

    Provider cachedLocationObservableProvider;

    Provider postOfficeObservableProvider;

    /**
     * Use case built from the mobile API deps and the post-office observable chain; only the
     * details presenter factory takes it.
     */
    Provider getPostOfficeAndMapParamsProvider;

    Provider<PostOfficeFeedbackRepository> postOfficeFeedbackRepositoryProvider;

    Provider<PostOfficeFeedbackHelper> postOfficeFeedbackHelperProvider;

    Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider;

    /**
     * Feedback use case built from the repository, helper and Rx deps forwarders; only the details
     * presenter factory takes it.
     */
    Provider getPostOfficeFeedbackProvider;

    /**
     * Forwarder for the main-thread scheduler. The details presenter receives it as a provider,
     * while the other presenters get the value through BasePresenterImpl_MembersInjector.
     */
    Provider<Scheduler> mainThreadSchedulerProvider;

    Provider<SignOut> signOutProvider;

    Provider<CrashlyticsManager> crashlyticsManagerProvider;

    /**
     * Cached, so every getPostOfficeDetailsPresenter call on this component returns the same
     * presenter.
     */
    Provider<PostOfficeDetailsPresenter> postOfficeDetailsPresenterProvider;

    /**
     * Forwarder to stringProvider(), used only by the booking model factory.
     */
    Provider<StringProvider> getStringProviderProvider;

    Provider<AnalyticsManager> analyticsManagerProvider;

    Provider<GetUserInfo> getUserInfoProvider;

    /**
     * Cached like the details presenter, so every getPostOfficeBookingPm call shares one instance.
     */
    Provider<PostOfficeBookingPm> postOfficeBookingPmProvider;

    Provider<CheckApiVersion> getCheckApiVersionProvider;

    Provider<OpsBookingRepository> getOpsBookingRepositoryProvider;

    Provider<GeneralEventsSourceContainer> generalEventsSourceContainerProvider;

    /**
     * Stores the parent, then runs initialize before initialize2. The second half reads provider
     * fields the first half assigns, so swapping the calls would pass null providers into
     * PostOfficeDetailsPresenter_Factory.
     */
    PostOfficeComponentImpl(ActivityModule activityModuleParam,
        PresentationComponent presentationComponentParam) {
      this.presentationComponent = presentationComponentParam;
      initialize(activityModuleParam, presentationComponentParam);
      initialize2(activityModuleParam, presentationComponentParam);
    }

    /**
     * Gives the search map fragment the parent's map client fragment factory. The fragment gets
     * nothing else from this component.
     */
    private SearchMapFragment injectSearchMapFragment2(SearchMapFragment instance) {
      SearchMapFragment_MembersInjector.injectMapClientFragmentFactory(instance, Preconditions.checkNotNullFromComponent(presentationComponent.mapClientFragmentFactory()));
      return instance;
    }

    /**
     * Sets the three base-presenter fields on the presenter built by getFreeTextDialogPresenter.
     * Each value is looked up on the parent at call time, not cached here.
     */
    private FreeTextDialogPresenter injectFreeTextDialogPresenter(
        FreeTextDialogPresenter instance) {
      BasePresenterImpl_MembersInjector.injectSignOut(instance, Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
      BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
      BasePresenterImpl_MembersInjector.injectScheduler(instance, Preconditions.checkNotNullFromComponent(presentationComponent.mainThreadScheduler()));
      return instance;
    }

    /**
     * Same single-field injection as the search map fragment, with the map client fragment factory
     * read from the parent again on each call.
     */
    private StaticMapFragment injectStaticMapFragment3(StaticMapFragment instance) {
      StaticMapFragment_MembersInjector.injectMapClientFragmentFactory(instance, Preconditions.checkNotNullFromComponent(presentationComponent.mapClientFragmentFactory()));
      return instance;
    }

    /**
     * Gives each injected fragment a new PostServiceGroupAdapter. Adapters are not shared between
     * fragments, though all of them wrap the cached Activity.
     */
    private PostServiceGroupFragment injectPostServiceGroupFragment2(
        PostServiceGroupFragment instance) {
      PostServiceGroupFragment_MembersInjector.injectAdapter(instance, createPostServiceGroupAdapter());
      return instance;
    }

    /**
     * Only the auth navigator is injected. The booking model reaches the screen separately,
     * through getPostOfficeBookingPm.
     */
    private PostOfficeBookingScreen injectPostOfficeBookingScreen2(
        PostOfficeBookingScreen instance) {
      PostOfficeBookingScreen_MembersInjector.injectAuthNavigator(instance, authNavigatorProvider.get());
      return instance;
    }

    /**
     * Finishes presenters from getPostOfficeMapPresenter with sign-out, crash manager and
     * scheduler from the parent. It runs once per new presenter.
     */
    private PostOfficeMapPresenter injectPostOfficeMapPresenter(
        PostOfficeMapPresenter instance) {
      BasePresenterImpl_MembersInjector.injectSignOut(instance, Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
      BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
      BasePresenterImpl_MembersInjector.injectScheduler(instance, Preconditions.checkNotNullFromComponent(presentationComponent.mainThreadScheduler()));
      return instance;
    }

    /**
     * Mixes lifetimes. The PostOfficeNavigator is new on each call, the external-app and feedback
     * navigators are this component's cached ones, and the crash manager comes from the parent.
     */
    private PostOfficeDetailsFragment injectPostOfficeDetailsFragment2(
        PostOfficeDetailsFragment instance) {
      PostOfficeDetailsFragment_MembersInjector.injectPostOfficeNavigator(instance, createPostOfficeNavigator());
      PostOfficeDetailsFragment_MembersInjector.injectExternalAppNavigator(instance, externalAppNavigatorProvider.get());
      PostOfficeDetailsFragment_MembersInjector.injectFeedbackNavigator(instance, feedbackNavigatorProvider.get());
      PostOfficeDetailsFragment_MembersInjector.injectCrashlyticsManager(instance, Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
      return instance;
    }

    /**
     * The dialog gets the same cached ExternalAppNavigator as the details fragment and the map
     * activity.
     */
    private LocationSettingsDialog injectLocationSettingsDialog11(
        LocationSettingsDialog instance) {
      LocationSettingsDialog_MembersInjector.injectExternalAppNavigator(instance, externalAppNavigatorProvider.get());
      return instance;
    }

    /**
     * Needs the parent's permission utilities and the shared external-app navigator. The same
     * permissionUtils() lookup also feeds getPostOfficeMapPresenter.
     */
    private PostOfficeMapActivity injectPostOfficeMapActivity2(PostOfficeMapActivity instance) {
      PostOfficeMapActivity_MembersInjector.injectPermissionUtils(instance, Preconditions.checkNotNullFromComponent(presentationComponent.permissionUtils()));
      PostOfficeMapActivity_MembersInjector.injectExternalAppNavigator(instance, externalAppNavigatorProvider.get());
      return instance;
    }

    /**
     * Base-presenter fields for each new service-group presenter, again fetched from the parent
     * per call.
     */
    private PostServiceGroupPresenter injectPostServiceGroupPresenter(
        PostServiceGroupPresenter instance) {
      BasePresenterImpl_MembersInjector.injectSignOut(instance, Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
      BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
      BasePresenterImpl_MembersInjector.injectScheduler(instance, Preconditions.checkNotNullFromComponent(presentationComponent.mainThreadScheduler()));
      return instance;
    }

    /**
     * Assigns providers in dependency order. Each create call captures the provider objects passed
     * to it, so a provider must be assigned before any factory that takes it. For example,
     * fragmentActivityProvider is set before the three navigator factories, and resourcesProvider
     * before both mapper factories.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam,
        final PresentationComponent presentationComponentParam) {
      // DoubleCheck makes the first get build the value and every later get return that same
      // object, with locking for concurrent first calls.
      this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      this.fragmentActivityProvider = DoubleCheck.provider(ActivityModule_FragmentActivityFactory.create(activityModuleParam));
      this.externalAppNavigatorProvider = DoubleCheck.provider(ExternalAppNavigator_Factory.create(fragmentActivityProvider));
      this.feedbackNavigatorProvider = DoubleCheck.provider(FeedbackNavigator_Factory.create(fragmentActivityProvider));
      this.authNavigatorProvider = DoubleCheck.provider(AuthNavigator_Factory.create(fragmentActivityProvider));
      // Forwarding provider: it keeps no value and asks the parent for Resources on each get.
      this.resourcesProvider = new ResourcesProvider(presentationComponentParam);
      this.basePostOfficeViewModelMapperProvider = BasePostOfficeViewModelMapper_Factory.create(resourcesProvider);
      // Theme is cached, so the details mapper always sees the one value produced by the module.
      this.themeProvider = DoubleCheck.provider(ActivityModule_ProvideThemeFactory.create(activityModuleParam));
      this.postOfficeDetailsViewModelMapperProvider = DoubleCheck.provider(PostOfficeDetailsViewModelMapper_Factory.create(basePostOfficeViewModelMapperProvider, resourcesProvider, themeProvider));
      this.geolocationRepositoryProvider = new GeoLocationRepositoryProvider(presentationComponentParam);
      this.mobileApiUseCaseDepsProvider = new MobileApiUseCaseDepsProvider(presentationComponentParam);
      this.postOfficeMobileApiProvider = new PostOfficeMobileApiProvider(presentationComponentParam);
      this.locationHelperProvider = new LocationHelperProvider(presentationComponentParam);
      this.locationCacheProvider = new LocationCacheProvider(presentationComponentParam);
      // Location chain in order: the location cache feeds the cached-location observable, which
      // the post-office observable combines with the API and LocationHelper forwarders.
      this.cachedLocationObservableProvider = CachedLocationObservable_Factory.create(locationCacheProvider);
      this.postOfficeObservableProvider = PostOfficeObservable_Factory.create(postOfficeMobileApiProvider, locationHelperProvider, cachedLocationObservableProvider);
      this.getPostOfficeAndMapParamsProvider = GetPostOfficeAndMapParams_Factory.create(mobileApiUseCaseDepsProvider, postOfficeObservableProvider);
      this.postOfficeFeedbackRepositoryProvider = new PostOfficeFeedbackRepositoryProvider(presentationComponentParam);
      this.postOfficeFeedbackHelperProvider = new PostOfficeFeedbackHelperProvider(presentationComponentParam);
      this.baseRxUseCaseDepsProvider = new BaseRxUseCaseDepsProvider(presentationComponentParam);
      this.getPostOfficeFeedbackProvider = GetPostOfficeFeedback_Factory.create(postOfficeFeedbackRepositoryProvider, postOfficeFeedbackHelperProvider, baseRxUseCaseDepsProvider);
      this.getCheckApiVersionProvider = new GetCheckApiVersionProvider(presentationComponentParam);
      this.getOpsBookingRepositoryProvider = new GetOpsBookingRepositoryProvider(presentationComponentParam);
      this.generalEventsSourceContainerProvider = new GeneralEventsSourceContainerProvider(presentationComponentParam);
      // Assigned here but first read in initialize2, which is one reason initialize must finish
      // first.
      this.signOutProvider = new ProvideSignOutProvider(presentationComponentParam);
    }

    /**
     * Second half of the wiring. It reads providers from initialize and creates the two cached
     * presentation objects.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final ActivityModule activityModuleParam,
        final PresentationComponent presentationComponentParam) {
      // Both forwarders are assigned before the details presenter factory below, which takes them.
      this.crashlyticsManagerProvider = new CrashlyticsManagerProvider(presentationComponentParam);
      this.mainThreadSchedulerProvider = new MainThreadSchedulerProvider(presentationComponentParam);
      // The presenter factory captures ten providers. Wrapping it in DoubleCheck means the
      // presenter is built once, on the first get, and then reused.
      this.postOfficeDetailsPresenterProvider = DoubleCheck.provider(PostOfficeDetailsPresenter_Factory.create(postOfficeDetailsViewModelMapperProvider, geolocationRepositoryProvider, getPostOfficeAndMapParamsProvider, getPostOfficeFeedbackProvider, getCheckApiVersionProvider, getOpsBookingRepositoryProvider, generalEventsSourceContainerProvider, signOutProvider, crashlyticsManagerProvider, mainThreadSchedulerProvider));
      this.getStringProviderProvider = new GetStringProviderProvider(presentationComponentParam);
      this.analyticsManagerProvider = new AnalyticsManagerProvider(presentationComponentParam);
      this.getUserInfoProvider = new GetUserInfoProvider(presentationComponentParam);
      // Shares the ops booking repository forwarder with the details presenter, so both fetch it
      // from the parent.
      this.postOfficeBookingPmProvider = DoubleCheck.provider(PostOfficeBookingPm_Factory.create(getOpsBookingRepositoryProvider, getStringProviderProvider, analyticsManagerProvider, getUserInfoProvider));
    }

    @Override
    public FreeTextDialogPresenter getFreeTextDialogPresenter() {
      // Builds a new presenter per call from the parent's analyticsManager() and
      // ralveNoPushController() values, then field-injects it. Nothing is cached, so two calls
      // give two presenters.
      return injectFreeTextDialogPresenter(FreeTextDialogPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(presentationComponent.analyticsManager()), Preconditions.checkNotNullFromComponent(presentationComponent.ralveNoPushController())));
    }

    @Override
    public PostOfficeMapPresenter getPostOfficeMapPresenter() {
      // Also new per call. The constructor gets the geolocation repository, permission utilities
      // and location helper from the parent, and then the base-presenter fields are set.
      return injectPostOfficeMapPresenter(PostOfficeMapPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(presentationComponent.geolocationRepository()), Preconditions.checkNotNullFromComponent(presentationComponent.permissionUtils()), Preconditions.checkNotNullFromComponent(presentationComponent.locationHelper())));
    }

    @Override
    public PostServiceGroupPresenter getPostServiceGroupPresenter() {
      // New presenter per call, with a new GetPostServices from getPostServices and the parent's
      // checkApiVersion().
      return injectPostServiceGroupPresenter(PostServiceGroupPresenter_Factory.newInstance(getPostServices(), Preconditions.checkNotNullFromComponent(presentationComponent.checkApiVersion())));
    }

    @Override
    public PostOfficeBookingPm getPostOfficeBookingPm() {
      // Returns the cached booking model. Unlike the three presenter getters above, repeated calls
      // yield the same object.
      return postOfficeBookingPmProvider.get();
    }

    @Override
    public PostOfficeDetailsPresenter getPostOfficeDetailsPresenter() {
      // First call builds the presenter and all its providers' values; later calls return that
      // instance.
      return postOfficeDetailsPresenterProvider.get();
    }

    @Override
    public void injectPostServiceGroupFragment(PostServiceGroupFragment fragment) {
      injectPostServiceGroupFragment2(fragment);
    }

    @Override
    public void injectFreeTextDialog(FreeTextBaseDialog freeTextDialog) {
    }

    @Override
    public void injectPostOfficeBookingScreen(PostOfficeBookingScreen fragment) {
      injectPostOfficeBookingScreen2(fragment);
    }

    @Override
    public void injectStaticMapFragment(StaticMapFragment fragment) {
      injectStaticMapFragment3(fragment);
    }

    @Override
    public void injectPostOfficeMapActivity(PostOfficeMapActivity activity) {
      injectPostOfficeMapActivity2(activity);
    }

    @Override
    public void injectPostOfficeDetailsFragment(PostOfficeDetailsFragment fragment) {
      injectPostOfficeDetailsFragment2(fragment);
    }

    @Override
    public void injectLocationSettingsDialog(LocationSettingsDialog dialog) {
      injectLocationSettingsDialog11(dialog);
    }

    @Override
    public void injectErrorDialog(ErrorDialog errorDialog) {
    }

    @Override
    public void injectSearchMapFragment(SearchMapFragment fragment) {
      injectSearchMapFragment2(fragment);
    }

    /**
     * Builds a new adapter on each call around the component's single Activity.
     */
    PostServiceGroupAdapter createPostServiceGroupAdapter() {
      return new PostServiceGroupAdapter(activityProvider.get());
    }

    /**
     * New navigator per call on the shared FragmentActivity; only the details fragment injection
     * uses it.
     */
    PostOfficeNavigator createPostOfficeNavigator() {
      return new PostOfficeNavigator(fragmentActivityProvider.get());
    }

    /**
     * New use case per call from the parent's post-office API and mobile API deps, so each
     * service-group presenter gets its own.
     */
    GetPostServices getPostServices() {
      return new GetPostServices(Preconditions.checkNotNullFromComponent(presentationComponent.postOfficeMobileApi()), Preconditions.checkNotNullFromComponent(presentationComponent.mobileApiUseCaseDeps()));
    }

    /**
     * Forwarder to the parent with no caching. Each get calls postOfficeMobileApi() again and
     * throws NullPointerException if the parent returns null. The nested providers below follow
     * the same pattern for their own accessor.
     */
    private static final class PostOfficeMobileApiProvider implements Provider<PostOfficeMobileApi> {
      private final PresentationComponent presentationComponent;

      PostOfficeMobileApiProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public PostOfficeMobileApi get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.postOfficeMobileApi());
      }
    }

    private static final class PostOfficeFeedbackHelperProvider implements Provider<PostOfficeFeedbackHelper> {
      private final PresentationComponent presentationComponent;

      PostOfficeFeedbackHelperProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public PostOfficeFeedbackHelper get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.postOfficeFeedbackHelper());
      }
    }

    private static final class PostOfficeFeedbackRepositoryProvider implements Provider<PostOfficeFeedbackRepository> {
      private final PresentationComponent presentationComponent;

      PostOfficeFeedbackRepositoryProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public PostOfficeFeedbackRepository get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.postOfficeFeedbackRepository());
      }
    }

    private static final class GetOpsBookingRepositoryProvider implements Provider<OpsBookingRepository> {
      private final PresentationComponent presentationComponent;

      GetOpsBookingRepositoryProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public OpsBookingRepository get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.opsBookingRepository());
      }
    }

    private static final class LocationHelperProvider implements Provider<LocationHelper> {
      private final PresentationComponent presentationComponent;

      LocationHelperProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public LocationHelper get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.locationHelper());
      }
    }

    private static final class LocationCacheProvider implements Provider<LocationCache> {
      private final PresentationComponent presentationComponent;

      LocationCacheProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public LocationCache get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.locationCache());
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
     * Forwards signOut(). The details presenter gets it through this provider, and the other
     * presenters get the same accessor's value by field injection.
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

    private static final class AnalyticsManagerProvider implements Provider<AnalyticsManager> {
      private final PresentationComponent presentationComponent;

      AnalyticsManagerProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public AnalyticsManager get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.analyticsManager());
      }
    }

    private static final class GeoLocationRepositoryProvider implements Provider<GeolocationRepository> {
      private final PresentationComponent presentationComponent;

      GeoLocationRepositoryProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public GeolocationRepository get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.geolocationRepository());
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

    private static final class GetUserInfoProvider implements Provider<GetUserInfo> {
      private final PresentationComponent presentationComponent;

      GetUserInfoProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public GetUserInfo get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.getUserInfo());
      }
    }

    private static final class GeneralEventsSourceContainerProvider implements Provider<GeneralEventsSourceContainer> {
      private final PresentationComponent presentationComponent;

      GeneralEventsSourceContainerProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public GeneralEventsSourceContainer get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.generalEventsSourceContainer());
      }
    }

    private static final class GetStringProviderProvider implements Provider<StringProvider> {
      private final PresentationComponent presentationComponent;

      GetStringProviderProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public StringProvider get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.stringProvider());
      }
    }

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
     * Forwards resources(). Both mapper factories draw from this single forwarder.
     */
    private static final class ResourcesProvider implements Provider<Resources> {
      private final PresentationComponent presentationComponent;

      ResourcesProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public Resources get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.resources());
      }
    }
  }

  /**
   * Collects the two required inputs. Setters reject null immediately, and build rejects any input
   * never set.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private PresentationComponent presentationComponent;

    private Builder() {
    }

    public Builder setActivityModule(ActivityModule activityModule) {
      // Preconditions.checkNotNull throws NullPointerException here, so a null module never
      // reaches build.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder setPresentationComponent(PresentationComponent presentationComponent) {
      this.presentationComponent = Preconditions.checkNotNull(presentationComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing class. With both
     * inputs set, each call returns a new component with its own cached objects.
     */
    public PostOfficeComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(presentationComponent, PresentationComponent.class);
      return new PostOfficeComponentImpl(activityModule, presentationComponent);
    }
  }
}
