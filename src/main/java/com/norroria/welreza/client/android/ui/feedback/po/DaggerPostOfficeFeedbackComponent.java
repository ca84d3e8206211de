/*
 * Assembles the object graph for the post-office feedback screens. A Builder takes an
 * ActivityModule and a PresentationComponent, and PostOfficeFeedbackComponentImpl turns both into
 * presenters and into the fields of fragments and dialogs. Each dependency owned by the parent is
 * reached through a small Provider class that calls the matching PresentationComponent accessor on
 * every get() and rejects a null result. The constructor fills every Provider field in two passes,
 * initialize and then initialize2, before any accessor can run. After that, each accessor either
 * returns a memoized presenter, builds and injects a fresh object, or sets fields on an instance
 * the caller passes in.
 */
package com.norroria.welreza.client.android.ui.feedback.po;

import android.content.res.Resources;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;
import com.norroria.welreza.client.android.di.component.PresentationComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.di.module.ActivityModule_ActivityFactory;
import com.norroria.welreza.client.android.di.module.ActivityModule_FragmentActivityFactory;
import com.norroria.welreza.client.android.di.module.ActivityModule_ProvideThemeFactory;
import com.norroria.welreza.client.android.ui.feedback.po.correction.PostOfficeCorrectionFeedbackFragment;
import com.norroria.welreza.client.android.ui.feedback.po.correction.PostOfficeCorrectionFeedbackFragment_MembersInjector;
import com.norroria.welreza.client.android.ui.feedback.po.correction.PostOfficeCorrectionFeedbackPresenter;
import com.norroria.welreza.client.android.ui.feedback.po.correction.PostOfficeCorrectionFeedbackPresenter_Factory;
import com.norroria.welreza.client.android.ui.feedback.po.evaluation.PostOfficeEvaluationFeedbackFragment;
import com.norroria.welreza.client.android.ui.feedback.po.evaluation.PostOfficeEvaluationFeedbackFragment_MembersInjector;
import com.norroria.welreza.client.android.ui.feedback.po.search.PostOfficeSearchFragment;
import com.norroria.welreza.client.android.ui.feedback.po.search.PostOfficeSearchPresenter;
import com.norroria.welreza.client.android.ui.feedback.po.search.PostOfficeSearchPresenter_Factory;
import com.norroria.welreza.client.android.ui.po.details.viewmodel.BasePostOfficeViewModelMapper_Factory;
import com.norroria.welreza.client.android.ui.po.details.viewmodel.PostOfficeDetailsViewModelMapper_Factory;
import com.norroria.welreza.client.android.ui.sendezp.SendEzpNavigator;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator_Factory;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherFragment;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherFragment_MembersInjector;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherPresenter;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherPresenter_Factory;
import com.norroria.welreza.client.android.ui.shared.search.viewmodel.PostOfficeSuggestionViewModelMapper_Factory;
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
import com.norroria.welreza.client.android.ui.tracking.TrackingNavigator;
import com.norroria.welreza.client.android.ui.tracking.TrackingNavigator_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.helper.BarcodeHelper;
import ru.welreza.android.domain.helper.ConnectivityHelper;
import ru.welreza.android.domain.preferences.BarcodePreferences;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.provider.api.PostOfficeMobileApi;
import ru.welreza.android.domain.provider.cache.ClipboardCache;
import ru.welreza.android.domain.provider.cache.LocationCache;
import ru.welreza.android.domain.repository.PostOfficeMistakeRepository;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.fb.CorrectPostOfficeData_Factory;
import ru.welreza.android.domain.usecase.observables.CachedLocationObservable_Factory;
import ru.welreza.android.domain.usecase.observables.PostOfficeObservable_Factory;
import ru.welreza.android.domain.usecase.po.GetPostOffice_Factory;
import ru.welreza.android.domain.usecase.search.GetPostOfficeSuggestions_Factory;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ti.ValidateBarcode_Factory;
import ru.welreza.android.domain.usecase.ti.cb.BanBarcode_Factory;
import ru.welreza.android.domain.usecase.ti.cb.GetBarcodeFromClipboard_Factory;
import ru.welreza.android.domain.usecase.ud.SignOut;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;
import ru.welreza.core.utils.LocationHelper;

@DaggerGenerated
public final class DaggerPostOfficeFeedbackComponent {
    /**
     * This is the only way to obtain a Builder, because its constructor is private. Callers chain
     * both setters and then call build().
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Collects the two inputs of the component. The setters can be called in either order, and
     * calling one again replaces the earlier value.
     */
    public static final class Builder {
        private ActivityModule activityModule;

        private PresentationComponent presentationComponent;

        public Builder setActivityModule(ActivityModule activityModule) {
            // Rejects null at once with a NullPointerException, so a missing module fails at the
            // setter rather than later inside the graph.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public PostOfficeFeedbackComponent build() {
            // Both parts are mandatory. If either setter was never called, checkBuilderRequirement
            // throws IllegalStateException naming the missing class, and no component is created.
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(presentationComponent, PresentationComponent.class);
            return new PostOfficeFeedbackComponentImpl(activityModule, presentationComponent);
        }

        public Builder setPresentationComponent(PresentationComponent presentationComponent) {
            this.presentationComponent = Preconditions.checkNotNull(presentationComponent);
            return this;
        }

        private Builder() {
        }
    }

    /**
     * Adapts the parent's resources() accessor to a Provider and holds no cache, so every get()
     * asks the parent again. The adapter classes below follow the same pattern, each for its own
     * accessor.
     */
    private static final class ResourcesProvider implements Provider<Resources> {
        private final PresentationComponent presentationComponent;

        ResourcesProvider(PresentationComponent presentationComponent) {
            this.presentationComponent = presentationComponent;
        }

        @Override
        public Resources get() {
            // checkNotNullFromComponent throws a NullPointerException if the parent returns null,
            // so a null binding fails where it is first used instead of reaching a consumer.
            return Preconditions.checkNotNullFromComponent(presentationComponent.resources());
        }
    }

    private static final class ConnectivityHelperProvider implements Provider<ConnectivityHelper> {
        private final PresentationComponent presentationComponent;

        ConnectivityHelperProvider(PresentationComponent presentationComponent) {
            this.presentationComponent = presentationComponent;
        }

        @Override
        public ConnectivityHelper get() {
            return Preconditions.checkNotNullFromComponent(presentationComponent.connectivityHelper());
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

    private static final class PostOfficeMistakeRepositoryProvider implements Provider<PostOfficeMistakeRepository> {
        private final PresentationComponent presentationComponent;

        PostOfficeMistakeRepositoryProvider(PresentationComponent presentationComponent) {
            this.presentationComponent = presentationComponent;
        }

        @Override
        public PostOfficeMistakeRepository get() {
            return Preconditions.checkNotNullFromComponent(presentationComponent.postOfficeMistakeRepository());
        }
    }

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
     * Despite its name, this class exposes the parent's clipboardCache(). That cache feeds
     * GetBarcodeFromClipboard in initialize.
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
     * Holds one provider per binding. The fields use raw Provider types, so each get() result is
     * cast in the accessor that returns it. Providers wrapped in DoubleCheck are memoized for the
     * life of this instance, which the activity keeps as its per-activity component; the others
     * are not cached here.
     */
    private static final class PostOfficeFeedbackComponentImpl implements PostOfficeFeedbackComponent {
        private final PresentationComponent presentationComponent;

        Provider activity;

        Provider fragmentActivity;

        Provider externalAppNavigator;

        Provider trackingNavigator;

        Provider barcodeCache;

        Provider baseRxUseCaseDeps;

        Provider getBarcodeFromClipboard;

        Provider barcodePreferences;

        Provider banBarcode;

        Provider barcodeHelper;

        Provider validateBarcode;

        Provider signOut;

        Provider crashlyticsManager;

        Provider mainThreadScheduler;

        Provider clipboardWatcherPresenter;

        Provider postOfficeMobileApi;

        Provider mobileApiUseCaseDeps;

        Provider getPostOfficeSuggestions;

        Provider postOfficeSuggestionViewModelMapper;

        Provider postOfficeSearchPresenter;

        Provider locationHelper;

        Provider locationCache;

        Provider cachedLocationObservable;

        Provider postOfficeObservable;

        Provider getPostOffice;

        Provider postOfficeMistakeRepository;

        Provider correctPostOfficeData;

        Provider resources;

        Provider basePostOfficeViewModelMapper;

        Provider theme;

        Provider postOfficeDetailsViewModelMapper;

        Provider checkApiVersion;

        Provider connectivityHelper;

        Provider postOfficeCorrectionFeedbackPresenter;

        private final PostOfficeFeedbackComponentImpl self;

        PostOfficeFeedbackComponentImpl(ActivityModule activityModuleParam,
                PresentationComponent presentationComponentParam) {
            this.self = this;
            this.presentationComponent = presentationComponentParam;
            // initialize must run before initialize2, because the second pass reads providers set
            // by the first: resources, theme, basePostOfficeViewModelMapper, getPostOffice,
            // correctPostOfficeData and the sign-out, crash and scheduler providers. Swapping the
            // two calls would hand null providers to the factories.
            initialize(activityModuleParam, presentationComponentParam);
            initialize2(activityModuleParam, presentationComponentParam);
        }

        /**
         * Sets the navigator field of a clipboard watcher fragment. The TrackingNavigator is
         * memoized, so every fragment injected through this component shares one instance tied to
         * the same FragmentActivity.
         */
        private ClipboardWatcherFragment injectClipboardWatcherFragment(
                ClipboardWatcherFragment clipboardWatcherFragmentParam) {
            ClipboardWatcherFragment_MembersInjector.injectNavigator(clipboardWatcherFragmentParam, (TrackingNavigator) trackingNavigator.get());
            return clipboardWatcherFragmentParam;
        }

        /**
         * Reads the three base-presenter dependencies straight from the parent accessors instead
         * of the cached Provider fields. The adapters call those same accessors, so the values
         * match what the memoized presenters receive.
         */
        private FreeTextDialogPresenter injectFreeTextDialogPresenter(
                FreeTextDialogPresenter freeTextDialogPresenterParam) {
            BasePresenterImpl_MembersInjector.injectSignOut(freeTextDialogPresenterParam, Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
            BasePresenterImpl_MembersInjector.injectCrashlyticsManager(freeTextDialogPresenterParam, Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
            BasePresenterImpl_MembersInjector.injectScheduler(freeTextDialogPresenterParam, Preconditions.checkNotNullFromComponent(presentationComponent.mainThreadScheduler()));
            return freeTextDialogPresenterParam;
        }

        /**
         * The ExternalAppNavigator is memoized, so this dialog gets the same instance the rest of
         * this component uses.
         */
        private LocationSettingsDialog injectLocationSettingsDialog8(
                LocationSettingsDialog locationSettingsDialogParam) {
            LocationSettingsDialog_MembersInjector.injectExternalAppNavigator(locationSettingsDialogParam, (ExternalAppNavigator) externalAppNavigator.get());
            return locationSettingsDialogParam;
        }

        /**
         * Sets only the dialog's permissionUtils field, from the parent, and returns the same
         * dialog object.
         */
        private AttachImageDialog injectAttachImageDialog2(AttachImageDialog attachImageDialogParam) {
            AttachImageDialog_MembersInjector.injectPermissionUtils(attachImageDialogParam, Preconditions.checkNotNullFromComponent(presentationComponent.permissionUtils()));
            return attachImageDialogParam;
        }

        private AttachImagePresenter injectAttachImagePresenter(
                AttachImagePresenter attachImagePresenterParam) {
            BasePresenterImpl_MembersInjector.injectSignOut(attachImagePresenterParam, Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
            BasePresenterImpl_MembersInjector.injectCrashlyticsManager(attachImagePresenterParam, Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
            BasePresenterImpl_MembersInjector.injectScheduler(attachImagePresenterParam, Preconditions.checkNotNullFromComponent(presentationComponent.mainThreadScheduler()));
            return attachImagePresenterParam;
        }

        private PostOfficeCorrectionFeedbackFragment injectCorrectionFragment(
                PostOfficeCorrectionFeedbackFragment postOfficeCorrectionFeedbackFragmentParam) {
            // A new SendEzpNavigator is constructed on each injection, so the correction and
            // evaluation fragments never share a navigator instance.
            PostOfficeCorrectionFeedbackFragment_MembersInjector.injectNavigator(postOfficeCorrectionFeedbackFragmentParam, new SendEzpNavigator());
            // The image loader comes from the parent's glideImageLoader() and is null-checked on
            // every injection.
            PostOfficeCorrectionFeedbackFragment_MembersInjector.injectImageLoader(postOfficeCorrectionFeedbackFragmentParam, Preconditions.checkNotNullFromComponent(presentationComponent.glideImageLoader()));
            return postOfficeCorrectionFeedbackFragmentParam;
        }

        private PostOfficeEvaluationFeedbackFragment injectEvaluationFragment(
                PostOfficeEvaluationFeedbackFragment postOfficeEvaluationFeedbackFragmentParam) {
            PostOfficeEvaluationFeedbackFragment_MembersInjector.injectNavigator(postOfficeEvaluationFeedbackFragmentParam, new SendEzpNavigator());
            return postOfficeEvaluationFeedbackFragmentParam;
        }

        /**
         * The Provider fields are raw types, so unchecked warnings are suppressed for the
         * assignments in this pass.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final ActivityModule activityModuleParam,
                final PresentationComponent presentationComponentParam) {
            // Memoized: the module's activity factory is asked at most once for this component.
            this.activity = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
            // fragmentActivity is assigned inside this argument, before trackingNavigator on the
            // next line reads it. Both navigators therefore wrap the same memoized
            // FragmentActivity provider.
            this.externalAppNavigator = DoubleCheck.provider(ExternalAppNavigator_Factory.create(this.fragmentActivity = DoubleCheck.provider(ActivityModule_FragmentActivityFactory.create(activityModuleParam))));
            this.trackingNavigator = DoubleCheck.provider(TrackingNavigator_Factory.create(fragmentActivity));
            // Like the other parent adapters, this one is not wrapped in DoubleCheck, so any
            // caching of the clipboard cache is left to the parent.
            this.barcodeCache = new BarcodeCacheProvider(presentationComponentParam);
            this.baseRxUseCaseDeps = new BaseRxUseCaseDepsProvider(presentationComponentParam);
            // The use-case factories in this pass are not wrapped in DoubleCheck, so this
            // component does not cache what they return. Each consumer gets whatever the factory
            // yields when it asks.
            this.getBarcodeFromClipboard = GetBarcodeFromClipboard_Factory.create(barcodeCache, baseRxUseCaseDeps);
            this.barcodePreferences = new BarcodePreferencesProvider(presentationComponentParam);
            this.banBarcode = BanBarcode_Factory.create(barcodePreferences);
            this.barcodeHelper = new BarcodeHelperProvider(presentationComponentParam);
            this.validateBarcode = ValidateBarcode_Factory.create(barcodeHelper);
            this.signOut = new ProvideSignOutProvider(presentationComponentParam);
            this.crashlyticsManager = new CrashlyticsManagerProvider(presentationComponentParam);
            this.mainThreadScheduler = new MainThreadSchedulerProvider(presentationComponentParam);
            // Memoized: the first getClipboardWatcherPresenter() call builds the presenter from
            // its six providers, and every later call returns that same object.
            this.clipboardWatcherPresenter = DoubleCheck.provider(ClipboardWatcherPresenter_Factory.create(getBarcodeFromClipboard, banBarcode, validateBarcode, signOut, crashlyticsManager, mainThreadScheduler));
            this.postOfficeMobileApi = new PostOfficeMobileApiProvider(presentationComponentParam);
            this.mobileApiUseCaseDeps = new MobileApiUseCaseDepsProvider(presentationComponentParam);
            this.getPostOfficeSuggestions = GetPostOfficeSuggestions_Factory.create(postOfficeMobileApi, mobileApiUseCaseDeps);
            // The suggestion mapper takes no dependencies and is memoized, so the search presenter
            // and any later reader share one mapper.
            this.postOfficeSuggestionViewModelMapper = DoubleCheck.provider(PostOfficeSuggestionViewModelMapper_Factory.create());
            // Receives the same signOut, crashlyticsManager and mainThreadScheduler providers that
            // are passed to every presenter this component builds as its base-presenter
            // dependencies.
            this.postOfficeSearchPresenter = DoubleCheck.provider(PostOfficeSearchPresenter_Factory.create(getPostOfficeSuggestions, postOfficeSuggestionViewModelMapper, signOut, crashlyticsManager, mainThreadScheduler));
            this.locationHelper = new LocationHelperProvider(presentationComponentParam);
            this.locationCache = new LocationCacheProvider(presentationComponentParam);
            // Chain for loading a post office. The cached location feeds PostOfficeObservable
            // together with the mobile API and the location helper, and GetPostOffice then
            // combines that observable with the shared mobile-API dependencies.
            this.cachedLocationObservable = CachedLocationObservable_Factory.create(locationCache);
            this.postOfficeObservable = PostOfficeObservable_Factory.create(postOfficeMobileApi, locationHelper, cachedLocationObservable);
            this.getPostOffice = GetPostOffice_Factory.create(mobileApiUseCaseDeps, postOfficeObservable);
            this.postOfficeMistakeRepository = new PostOfficeMistakeRepositoryProvider(presentationComponentParam);
            // The correction use case pairs the mistake repository with the same
            // mobileApiUseCaseDeps adapter used by the search and lookup use cases.
            this.correctPostOfficeData = CorrectPostOfficeData_Factory.create(postOfficeMistakeRepository, mobileApiUseCaseDeps);
            this.resources = new ResourcesProvider(presentationComponentParam);
            this.basePostOfficeViewModelMapper = BasePostOfficeViewModelMapper_Factory.create(resources);
            // The theme is memoized in this pass but is first read in initialize2, by the details
            // mapper.
            this.theme = DoubleCheck.provider(ActivityModule_ProvideThemeFactory.create(activityModuleParam));
        }

        @SuppressWarnings("unchecked")
        private void initialize2(final ActivityModule activityModuleParam,
                final PresentationComponent presentationComponentParam) {
            // Built from providers created in the first pass. It is memoized, so all consumers of
            // this component see one details mapper.
            this.postOfficeDetailsViewModelMapper = DoubleCheck.provider(PostOfficeDetailsViewModelMapper_Factory.create(basePostOfficeViewModelMapper, resources, theme));
            this.checkApiVersion = new GetCheckApiVersionProvider(presentationComponentParam);
            this.connectivityHelper = new ConnectivityHelperProvider(presentationComponentParam);
            // Memoized like the other two screen presenters. On its first get() it is given the
            // post office loader, the correction use case, the details mapper, the API-version
            // check and the connectivity helper, plus the three base dependencies.
            this.postOfficeCorrectionFeedbackPresenter = DoubleCheck.provider(PostOfficeCorrectionFeedbackPresenter_Factory.create(getPostOffice, correctPostOfficeData, postOfficeDetailsViewModelMapper, checkApiVersion, connectivityHelper, signOut, crashlyticsManager, mainThreadScheduler));
        }

        @Override
        public AttachImagePresenter createAttachImagePresenter() {
            // Not memoized: every call builds a new AttachImagePresenter from the parent's
            // media-processing service and file helper, then fills its base-presenter fields. A
            // caller that needs one presenter across calls must keep the returned object.
            return injectAttachImagePresenter(AttachImagePresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(presentationComponent.mediaProcessingService()), Preconditions.checkNotNullFromComponent(presentationComponent.fileHelper())));
        }

        /**
         * The body is empty, so the free-text dialog receives no field injection from this
         * component.
         */
        @Override
        public void injectFreeTextDialog(FreeTextBaseDialog freeTextDialog) {
        }

        @Override
        public void injectAttachImageDialog(AttachImageDialog dialog) {
            injectAttachImageDialog2(dialog);
        }

        @Override
        public PostOfficeCorrectionFeedbackPresenter getPostOfficeCorrectionFeedbackPresenter() {
            // Returns the single memoized presenter. For example, two fragments calling this
            // method get the same object, because DoubleCheck stores the first result.
            return (PostOfficeCorrectionFeedbackPresenter) postOfficeCorrectionFeedbackPresenter.get();
        }

        @Override
        public FreeTextDialogPresenter getFreeTextDialogPresenter() {
            // Builds a new FreeTextDialogPresenter on each call from the parent's
            // analyticsManager() and ralveNoPushController(), then sets its base-presenter fields.
            return injectFreeTextDialogPresenter(FreeTextDialogPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(presentationComponent.analyticsManager()), Preconditions.checkNotNullFromComponent(presentationComponent.ralveNoPushController())));
        }

        @Override
        public void injectLocationSettingsDialog(LocationSettingsDialog dialog) {
            injectLocationSettingsDialog8(dialog);
        }

        @Override
        public PostOfficeSearchPresenter postOfficeSearchPresenter() {
            // Returns the memoized search presenter, so repeated calls within one activity yield
            // one object.
            return (PostOfficeSearchPresenter) postOfficeSearchPresenter.get();
        }

        /**
         * The body is empty, so no fields of the search fragment are set here. Its presenter is
         * reachable through postOfficeSearchPresenter().
         */
        @Override
        public void injectPostOfficeSearchFragment(PostOfficeSearchFragment postOfficeSearchFragment) {
        }

        @Override
        public ClipboardWatcherPresenter getClipboardWatcherPresenter() {
            return (ClipboardWatcherPresenter) clipboardWatcherPresenter.get();
        }

        @Override
        public void injectCorrectionFeedback(PostOfficeCorrectionFeedbackFragment fragment) {
            injectCorrectionFragment(fragment);
        }

        /**
         * The body is empty, so an ErrorDialog passed here is left unchanged.
         */
        @Override
        public void injectErrorDialog(ErrorDialog dialog) {
        }

        @Override
        public void injectEvaluationFeedback(PostOfficeEvaluationFeedbackFragment fragment) {
            injectEvaluationFragment(fragment);
        }

        @Override
        public void inject(ClipboardWatcherFragment fragment) {
            // Delegates to the helper, which sets only the tracking navigator on the fragment.
            injectClipboardWatcherFragment(fragment);
        }
    }
}
