/*
 * Assembles the objects the tracking screens need. A Builder collects an ActivityModule, a
 * PresentationComponent and TrackingStatusesDependencies, and TrackingComponentImpl wires Dagger
 * providers from them. Activity-bound objects come from the module, while app-wide services are
 * pulled from the PresentationComponent through small Provider classes that query it again on
 * every get. Navigators other than the post office one, the delivered-item adapters, the
 * formatters, the view model mappers other than the post office mapper, and the clipboard and
 * delivery-feedback presenters are wrapped in DoubleCheck, so each exists once per component. The
 * details presenter, post office navigator, multi-place list model, section adapters and use cases
 * built in create methods are new on every call. The constructor assigns providers in two passes
 * whose order matters; after that, accessor and inject methods hand out instances or fill fields
 * of fragments, dialogs and adapters.
 */
package com.norroria.welreza.client.android.ui.tracking;

import android.app.Activity;
import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;
import com.norroria.welreza.client.android.di.component.PresentationComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.di.module.ActivityModule_ActivityFactory;
import com.norroria.welreza.client.android.di.module.ActivityModule_FragmentActivityFactory;
import com.norroria.welreza.client.android.ui.auth.AuthNavigator;
import com.norroria.welreza.client.android.ui.auth.AuthNavigator_Factory;
import com.norroria.welreza.client.android.ui.delivery.DeliveryNavigator;
import com.norroria.welreza.client.android.ui.delivery.DeliveryNavigator_Factory;
import com.norroria.welreza.client.android.ui.delivery.viewmodel.DeliveryInfoViewModelMapper;
import com.norroria.welreza.client.android.ui.delivery.viewmodel.DeliveryInfoViewModelMapper_Factory;
import com.norroria.welreza.client.android.ui.feedback.FeedbackNavigator;
import com.norroria.welreza.client.android.ui.feedback.FeedbackNavigator_Factory;
import com.norroria.welreza.client.android.ui.feedback.delivery.DeliveredTrackedItemAdapter;
import com.norroria.welreza.client.android.ui.feedback.delivery.DeliveredTrackedItemAdapter_Factory;
import com.norroria.welreza.client.android.ui.feedback.delivery.DeliveredTrackedItemShimmerAdapter;
import com.norroria.welreza.client.android.ui.feedback.delivery.DeliveredTrackedItemShimmerAdapter_Factory;
import com.norroria.welreza.client.android.ui.feedback.delivery.DeliveryEvaluationFeedbackFragment;
import com.norroria.welreza.client.android.ui.feedback.delivery.DeliveryEvaluationFeedbackFragment_MembersInjector;
import com.norroria.welreza.client.android.ui.feedback.delivery.DeliveryEvaluationFeedbackPresenter;
import com.norroria.welreza.client.android.ui.feedback.delivery.DeliveryEvaluationFeedbackPresenter_Factory;
import com.norroria.welreza.client.android.ui.feedback.delivery.viewmodel.DeliveredTrackedItemViewModelMapper;
import com.norroria.welreza.client.android.ui.feedback.delivery.viewmodel.DeliveredTrackedItemViewModelMapper_Factory;
import com.norroria.welreza.client.android.ui.main.MainNavigator;
import com.norroria.welreza.client.android.ui.main.MainNavigator_Factory;
import com.norroria.welreza.client.android.ui.po.PostOfficeNavigator;
import com.norroria.welreza.client.android.ui.po.viewmodel.PostOfficeViewModelMapper;
import com.norroria.welreza.client.android.ui.po.viewmodel.PostOfficeViewModelMapper_Factory;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator_Factory;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherFragment;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherFragment_MembersInjector;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherPresenter;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherPresenter_Factory;
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LocationSettingsDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LocationSettingsDialog_MembersInjector;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.FreeTextBaseDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.FreeTextDialogPresenter;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.FreeTextDialogPresenter_Factory;
import com.norroria.welreza.client.android.ui.shared.viewmodel.CurrencyFormatter;
import com.norroria.welreza.client.android.ui.shared.viewmodel.CurrencyFormatter_Factory;
import com.norroria.welreza.client.android.ui.shared.viewmodel.MassFormatter;
import com.norroria.welreza.client.android.ui.shared.viewmodel.MassFormatter_Factory;
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsFragment;
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsFragment_MembersInjector;
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsPresenter;
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsPresenter_Factory;
import com.norroria.welreza.client.android.ui.tracking.details.multiplace.MultiPlaceTrackListPm;
import com.norroria.welreza.client.android.ui.tracking.details.sections.TrackedItemDetailFooterBlankAdapter;
import com.norroria.welreza.client.android.ui.tracking.details.sections.TrackedItemDetailFooterDeliveryAdapter;
import com.norroria.welreza.client.android.ui.tracking.details.sections.TrackedItemDetailsHeaderAdapter;
import com.norroria.welreza.client.android.ui.tracking.details.sections.TrackedItemDetailsHeaderAdapter_Factory;
import com.norroria.welreza.client.android.ui.tracking.details.sections.TrackedItemDetailsHeaderAdapter_MembersInjector;
import com.norroria.welreza.client.android.ui.tracking.details.sections.TrackedItemDetailsTrackingAdapter;
import com.norroria.welreza.client.android.ui.tracking.details.sections.TrackedItemDetailsTrackingAdapter_Factory;
import com.norroria.welreza.client.android.ui.tracking.details.sections.TrackedItemDetailsTrackingAdapter_MembersInjector;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModelMapper;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModelMapper_Factory;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.TrackedItemFormatter;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.TrackedItemFormatter_Factory;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.history.HistoryViewModelMapper;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.history.HistoryViewModelMapper_Factory;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.invoice.InvoiceInfoViewModelMapper;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.invoice.InvoiceInfoViewModelMapper_Factory;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.makingparcel.MakingParcelViewModelMapper;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.makingparcel.MakingParcelViewModelMapper_Factory;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.payment_methods.ButtonWithPaymentsViewModelMapper;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.payment_methods.ButtonWithPaymentsViewModelMapper_Factory;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.ShortTrackedItemViewModelMapper;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.ShortTrackedItemViewModelMapper_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import java.text.DecimalFormatSymbols;

import ru.welreza.android.domain.delivery.FreeDeliveryService;
import ru.welreza.android.domain.helper.BarcodeHelper;
import ru.welreza.android.domain.helper.ConnectivityHelper;
import ru.welreza.android.domain.helper.StorageTimeHelper;
import ru.welreza.android.domain.picker.OmsPickerService;
import ru.welreza.android.domain.preferences.BarcodePreferences;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.provider.StringProvider;
import ru.welreza.android.domain.provider.cache.ClipboardCache;
import ru.welreza.android.domain.repository.TrackedItemRepository;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.fb.DeliveredTrackedItemComparator_Factory;
import ru.welreza.android.domain.usecase.fb.GetDeliveredTrackedItems;
import ru.welreza.android.domain.usecase.fb.GetDeliveredTrackedItems_Factory;
import ru.welreza.android.domain.usecase.observables.DistanceLocation;
import ru.welreza.android.domain.usecase.observables.funcs.CalcDistanceFunc;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ti.AddTrackedItem;
import ru.welreza.android.domain.usecase.ti.GetRecentTrackedItem;
import ru.welreza.android.domain.usecase.ti.GetTrackedItem;
import ru.welreza.android.domain.usecase.ti.SetTrackedItemViewed;
import ru.welreza.android.domain.usecase.ti.ValidateBarcode;
import ru.welreza.android.domain.usecase.ti.ValidateBarcode_Factory;
import ru.welreza.android.domain.usecase.ti.cb.BanBarcode;
import ru.welreza.android.domain.usecase.ti.cb.BanBarcode_Factory;
import ru.welreza.android.domain.usecase.ti.cb.GetBarcodeFromClipboard;
import ru.welreza.android.domain.usecase.ti.cb.GetBarcodeFromClipboard_Factory;
import ru.welreza.android.domain.usecase.ud.NotificationStateModel;
import ru.welreza.android.domain.usecase.ud.SignOut;
import ru.welreza.android.repository.SettingsRepository;
import ru.welreza.core.common.di.TrackingStatusesDependencies;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

/**
 * Entry point for building a TrackingComponent; the class itself holds no state and only exposes
 * the Builder.
 */
@DaggerGenerated
public final class DaggerTrackingComponent {
    /**
     * Returns a fresh Builder on each call, so two components built this way share none of their
     * cached instances.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Setters may be called in any order and repeated, and the last value wins; build() refuses to
     * proceed until all three inputs are set.
     */
    public static final class Builder {
        private TrackingStatusesDependencies trackingStatusesDependencies;

        private ActivityModule activityModule;

        private PresentationComponent presentationComponent;

        private Builder() {
        }

        /**
         * Preconditions.checkNotNull throws a NullPointerException at once on null, so a null can
         * never be stored and reach build().
         */
        public Builder trackingStatusesDependencies(TrackingStatusesDependencies trackingStatusesDependencies) {
            this.trackingStatusesDependencies = Preconditions.checkNotNull(trackingStatusesDependencies);
            return this;
        }

        /**
         * The module supplies the Activity and FragmentActivity that the navigators, the tracking
         * section adapter and two mappers are bound to.
         */
        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Source of every app-wide service. The component keeps this reference and calls its
         * accessors lazily, when an object is first needed.
         */
        public Builder presentationComponent(PresentationComponent presentationComponent) {
            this.presentationComponent = Preconditions.checkNotNull(presentationComponent);
            return this;
        }

        /**
         * A missing input makes checkBuilderRequirement throw IllegalStateException. The checks
         * run in the order module, presentation component, tracking statuses, so with both the
         * module and the presentation component unset the error names ActivityModule. Calling
         * build() twice gives two components with separate caches.
         */
        public TrackingComponent build() {
            Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(this.presentationComponent, PresentationComponent.class);
            Preconditions.checkBuilderRequirement(this.trackingStatusesDependencies, TrackingStatusesDependencies.class);
            return new TrackingComponentImpl(activityModule, presentationComponent, trackingStatusesDependencies);
        }
    }

    /**
     * Holds one Provider field per binding, filled once in the constructor and never reassigned.
     * DoubleCheck-wrapped fields give one instance per component, while plain factories and
     * delegating providers yield a new or re-fetched object on each get.
     */
    private static final class TrackingComponentImpl implements TrackingComponent {
        /**
         * Kept for the create and fill methods, which call its accessors at the moment an object
         * is built, so a null from it surfaces only then, as a NullPointerException from
         * checkNotNullFromComponent.
         */
        private final PresentationComponent presentationComponent;

        /**
         * Read only when a TrackedItemDetailsFragment is injected, to supply its tracking statuses
         * feature injector.
         */
        private final TrackingStatusesDependencies trackingStatusesDependencies;

        private final TrackingComponentImpl trackingComponent = this;

        /**
         * Cached Activity from the module; read by the delivery navigator and by each tracking
         * section adapter.
         */
        Provider<Activity> activity;

        /**
         * Cached FragmentActivity from the module; shared by the other navigators, the shimmer
         * adapter and the invoice and making parcel mappers.
         */
        Provider<FragmentActivity> fragmentActivity;

        Provider<ExternalAppNavigator> externalAppNavigator;

        Provider<TrackingNavigator> trackingNavigator;

        Provider<ConnectivityHelper> connectivityHelper;

        /**
         * One adapter per component, so every DeliveryEvaluationFeedbackFragment injected by this
         * component receives the same instance.
         */
        Provider<DeliveredTrackedItemAdapter> deliveredTrackedItemAdapter;

        Provider<DeliveredTrackedItemShimmerAdapter> deliveredTrackedItemShimmerAdapter;

        Provider<FeedbackNavigator> feedbackNavigator;

        Provider<DeliveryNavigator> deliveryNavigator;

        Provider<MainNavigator> mainNavigator;

        Provider<AuthNavigator> authNavigator;

        /**
         * Typed as ClipboardCache and filled from the presentation component's clipboardCache()
         * accessor.
         */
        Provider<ClipboardCache> barcodeCache;

        Provider<BaseRxUseCaseDeps> baseRxUseCaseDeps;

        /**
         * A plain factory: each get builds a new use case. Because the clipboard presenter that
         * reads it is cached, that happens once per component.
         */
        Provider<GetBarcodeFromClipboard> getBarcodeFromClipboard;

        Provider<BarcodePreferences> barcodePreferences;

        Provider<BanBarcode> banBarcode;

        Provider<BarcodeHelper> barcodeHelper;

        Provider<ValidateBarcode> validateBarcode;

        Provider<SignOut> signOut;

        Provider<CrashlyticsManager> crashlyticsManager;

        Provider<Scheduler> mainThreadScheduler;

        /**
         * Cached, so getClipboardWatcherPresenter returns the same presenter for the life of the
         * component.
         */
        Provider<ClipboardWatcherPresenter> clipboardWatcherPresenter;

        /**
         * Filled from trackedItemRepository(), the singular accessor; the create methods also use
         * the separate trackedItemsRepository() accessor.
         */
        Provider<TrackedItemRepository> trackedItemRepository;

        Provider<MobileApiUseCaseDeps> mobileApiUseCaseDeps;

        Provider<GetDeliveredTrackedItems> getDeliveredTrackedItems;

        Provider<Resources> resources;

        Provider<StorageTimeHelper> storageTimeHelper;

        Provider<DecimalFormatSymbols> decimalFormatSymbols;

        Provider<MassFormatter> massFormatter;

        Provider<SettingsRepository> settingsRepository;

        /**
         * Central formatter shared by the delivered, history, delivery info, detailed and short
         * tracked item mappers, all of which hold the same instance.
         */
        Provider<TrackedItemFormatter> trackedItemFormatter;

        Provider<DeliveredTrackedItemViewModelMapper> deliveredTrackedItemViewModelMapper;

        Provider<GetRecentTrackedItem> getRecentTrackedItem;

        Provider<CheckApiVersion> checkApiVersion;

        Provider<StringProvider> stringProvider;

        Provider<DeliveryEvaluationFeedbackPresenter> deliveryEvaluationFeedbackPresenter;

        /**
         * Not cached; its only reader here is the history mapper, which is cached, so one post
         * office mapper is built for it.
         */
        Provider<PostOfficeViewModelMapper> postOfficeViewModelMapper;

        Provider<OmsPickerService> omsPickerService;

        Provider<HistoryViewModelMapper> historyViewModelMapper;

        /**
         * One currency formatter shared by the invoice, delivery info and making parcel mappers.
         */
        Provider<CurrencyFormatter> currencyFormatter;

        Provider<InvoiceInfoViewModelMapper> invoiceInfoViewModelMapper;

        Provider<DeliveryInfoViewModelMapper> deliveryInfoViewModelMapper;

        Provider<MakingParcelViewModelMapper> makingParcelViewModelMapper;

        /**
         * Cached composite mapper; the same instance goes to the details presenter and to
         * detailedTrackedItemViewModelMapper().
         */
        Provider<DetailedTrackedItemViewModelMapper> detailedTrackedItemViewModelMapper;

        Provider<ButtonWithPaymentsViewModelMapper> buttonWithPaymentsViewModelMapper;

        Provider<FreeDeliveryService> freeDeliveryService;

        Provider<ShortTrackedItemViewModelMapper> shortTrackedItemViewModelMapper;

        /**
         * Only the presentation component and tracking statuses are kept; the module is read just
         * during the passes below. The second pass reads getDeliveredTrackedItems, signOut,
         * crashlyticsManager, mainThreadScheduler and fragmentActivity set by the first, so
         * swapping the two calls would hand null provider fields to the factories.
         */
        TrackingComponentImpl(ActivityModule activityModuleParam, PresentationComponent presentationComponentParam,
                TrackingStatusesDependencies trackingStatusesDependenciesParam) {
            this.presentationComponent = presentationComponentParam;
            this.trackingStatusesDependencies = trackingStatusesDependenciesParam;
            initializeNavigatorsAndPresenters(activityModuleParam, presentationComponentParam, trackingStatusesDependenciesParam);
            initializeMappersAndFormatters(activityModuleParam, presentationComponentParam, trackingStatusesDependenciesParam);
        }

        /**
         * First pass: activity-bound objects, navigators, delivered-item adapters, the clipboard
         * use cases and presenter, and the delivered items use case. Each field is assigned before
         * any factory receives it; for example fragmentActivity must be set before the navigators
         * that take it.
         */
        private void initializeNavigatorsAndPresenters(final ActivityModule activityModuleParam,
                final PresentationComponent presentationComponentParam,
                final TrackingStatusesDependencies trackingStatusesDependenciesParam) {
            // DoubleCheck runs the module method at most once per component, with locking, and
            // later get calls return that same object.
            this.activity = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
            this.fragmentActivity = DoubleCheck.provider(ActivityModule_FragmentActivityFactory.create(activityModuleParam));
            this.externalAppNavigator = DoubleCheck.provider(ExternalAppNavigator_Factory.create(fragmentActivity));
            this.trackingNavigator = DoubleCheck.provider(TrackingNavigator_Factory.create(fragmentActivity));
            // Not wrapped in DoubleCheck: every get calls
            // presentationComponent.connectivityHelper() again, and any caching rests with that
            // component.
            this.connectivityHelper = new ConnectivityHelperProvider(presentationComponentParam);
            this.deliveredTrackedItemAdapter = DoubleCheck.provider(DeliveredTrackedItemAdapter_Factory.create(connectivityHelper));
            this.deliveredTrackedItemShimmerAdapter = DoubleCheck.provider(DeliveredTrackedItemShimmerAdapter_Factory.create(fragmentActivity));
            this.feedbackNavigator = DoubleCheck.provider(FeedbackNavigator_Factory.create(fragmentActivity));
            this.deliveryNavigator = DoubleCheck.provider(DeliveryNavigator_Factory.create(activity));
            this.mainNavigator = DoubleCheck.provider(MainNavigator_Factory.create(fragmentActivity));
            this.authNavigator = DoubleCheck.provider(AuthNavigator_Factory.create(fragmentActivity));
            this.barcodeCache = new BarcodeCacheProvider(presentationComponentParam);
            this.baseRxUseCaseDeps = new BaseRxUseCaseDepsProvider(presentationComponentParam);
            // The clipboard use case combines the clipboard cache with the shared Rx use case
            // dependencies.
            this.getBarcodeFromClipboard = GetBarcodeFromClipboard_Factory.create(barcodeCache, baseRxUseCaseDeps);
            this.barcodePreferences = new BarcodePreferencesProvider(presentationComponentParam);
            // Built from barcode preferences only; like the other two barcode use cases it is
            // uncached at this level.
            this.banBarcode = BanBarcode_Factory.create(barcodePreferences);
            this.barcodeHelper = new BarcodeHelperProvider(presentationComponentParam);
            this.validateBarcode = ValidateBarcode_Factory.create(barcodeHelper);
            this.signOut = new ProvideSignOutProvider(presentationComponentParam);
            this.crashlyticsManager = new CrashlyticsManagerProvider(presentationComponentParam);
            this.mainThreadScheduler = new MainThreadSchedulerProvider(presentationComponentParam);
            // The presenter takes the three barcode use cases plus sign-out, crash reporting and
            // the main thread scheduler, in this argument order; DoubleCheck makes it a single
            // instance per component.
            this.clipboardWatcherPresenter = DoubleCheck.provider(ClipboardWatcherPresenter_Factory.create(getBarcodeFromClipboard, banBarcode, validateBarcode, signOut, crashlyticsManager, mainThreadScheduler));
            this.trackedItemRepository = new GetTrackedItemRepositoryProvider(presentationComponentParam);
            this.mobileApiUseCaseDeps = new MobileApiUseCaseDepsProvider(presentationComponentParam);
            // The comparator factory is created inline and not stored, since nothing else here
            // uses it.
            this.getDeliveredTrackedItems = GetDeliveredTrackedItems_Factory.create(trackedItemRepository, DeliveredTrackedItemComparator_Factory.create(), mobileApiUseCaseDeps);
        }

        /**
         * Second pass: formatters, view model mappers and the delivery feedback presenter. Within
         * it, resources, storage time, decimal symbols and settings are set before the formatters
         * that take them, and the formatters before the mappers.
         */
        private void initializeMappersAndFormatters(final ActivityModule activityModuleParam,
                final PresentationComponent presentationComponentParam,
                final TrackingStatusesDependencies trackingStatusesDependenciesParam) {
            this.resources = new ResourcesProvider(presentationComponentParam);
            this.storageTimeHelper = new StorageTimeHelperProvider(presentationComponentParam);
            this.decimalFormatSymbols = new DecimalFormatSymbolsProvider(presentationComponentParam);
            // Mass formatting combines resources with the decimal format symbols from the
            // presentation component, then feeds the tracked item formatter below.
            this.massFormatter = DoubleCheck.provider(MassFormatter_Factory.create(resources, decimalFormatSymbols));
            this.settingsRepository = new SettingsRepositoryProvider(presentationComponentParam);
            // Needs resources, storage time, the mass formatter and settings; all four must
            // already be assigned at this point.
            this.trackedItemFormatter = DoubleCheck.provider(TrackedItemFormatter_Factory.create(resources, storageTimeHelper, massFormatter, settingsRepository));
            this.deliveredTrackedItemViewModelMapper = DoubleCheck.provider(DeliveredTrackedItemViewModelMapper_Factory.create(trackedItemFormatter));
            this.getRecentTrackedItem = new GetRecentTrackedItemProvider(presentationComponentParam);
            this.checkApiVersion = new GetCheckApiVersionProvider(presentationComponentParam);
            this.stringProvider = new GetStringProviderProvider(presentationComponentParam);
            // Mixes the first pass's delivered items use case, sign-out, crash reporting and
            // scheduler with this pass's mapper, which is why the first pass has to run first.
            this.deliveryEvaluationFeedbackPresenter = DoubleCheck.provider(DeliveryEvaluationFeedbackPresenter_Factory.create(getDeliveredTrackedItems, deliveredTrackedItemViewModelMapper, getRecentTrackedItem, checkApiVersion, signOut, crashlyticsManager, mainThreadScheduler));
            // No DoubleCheck here, unlike the other mappers in this pass.
            this.postOfficeViewModelMapper = PostOfficeViewModelMapper_Factory.create(resources);
            this.omsPickerService = new OmsPickerServiceProvider(presentationComponentParam);
            // The history mapper combines the post office mapper, the shared tracked item
            // formatter and the OMS picker service.
            this.historyViewModelMapper = DoubleCheck.provider(HistoryViewModelMapper_Factory.create(resources, postOfficeViewModelMapper, trackedItemFormatter, omsPickerService));
            // Currency text depends only on the string provider.
            this.currencyFormatter = DoubleCheck.provider(CurrencyFormatter_Factory.create(stringProvider));
            // Invoice mapping takes the cached FragmentActivity along with resources and the
            // shared currency formatter.
            this.invoiceInfoViewModelMapper = DoubleCheck.provider(InvoiceInfoViewModelMapper_Factory.create(fragmentActivity, resources, currencyFormatter));
            this.deliveryInfoViewModelMapper = DoubleCheck.provider(DeliveryInfoViewModelMapper_Factory.create(trackedItemFormatter, currencyFormatter, resources));
            this.makingParcelViewModelMapper = DoubleCheck.provider(MakingParcelViewModelMapper_Factory.create(fragmentActivity, resources, currencyFormatter));
            // Aggregates the history, invoice, delivery info and making parcel mappers; since each
            // is a DoubleCheck, it receives the same instances those fields hold.
            this.detailedTrackedItemViewModelMapper = DoubleCheck.provider(DetailedTrackedItemViewModelMapper_Factory.create(historyViewModelMapper, invoiceInfoViewModelMapper, deliveryInfoViewModelMapper, makingParcelViewModelMapper, trackedItemFormatter, resources, omsPickerService));
            // Payment button mapping needs only resources.
            this.buttonWithPaymentsViewModelMapper = DoubleCheck.provider(ButtonWithPaymentsViewModelMapper_Factory.create(resources));
            this.freeDeliveryService = new FreeDeliveryServiceProvider(presentationComponentParam);
            // Cached short mapper, shared by every MultiPlaceTrackListPm this component creates.
            this.shortTrackedItemViewModelMapper = DoubleCheck.provider(ShortTrackedItemViewModelMapper_Factory.create(trackedItemFormatter, freeDeliveryService, omsPickerService));
        }

        @Override
        public void injectFreeTextDialog(FreeTextBaseDialog freeTextBaseDialog) {
        }

        @Override
        public PostOfficeNavigator postOfficeNavigator() {
            // Not cached: two calls give two distinct navigators over the same cached
            // FragmentActivity.
            return new PostOfficeNavigator(fragmentActivity.get());
        }

        CalcDistanceFunc createCalcDistanceFunc() {
            // A new function on every call, with the location helper fetched from the presentation
            // component each time.
            return new CalcDistanceFunc(Preconditions.checkNotNullFromComponent(presentationComponent.locationHelper()));
        }

        SetTrackedItemViewed createSetTrackedItemViewed() {
            // New on every call. It uses trackedItemsRepository(), the plural accessor, and calls
            // mobileApiUseCaseDeps() directly instead of the provider field, which calls the same
            // accessor.
            return new SetTrackedItemViewed(Preconditions.checkNotNullFromComponent(presentationComponent.trackedItemsRepository()), Preconditions.checkNotNullFromComponent(presentationComponent.mobileApiUseCaseDeps()));
        }

        @Override
        public void injectErrorDialog(ErrorDialog errorDialog) {
        }

        private ClipboardWatcherFragment fillClipboardWatcherFragment(ClipboardWatcherFragment instance) {
            // Sets only the navigator, using the component's shared TrackingNavigator.
            ClipboardWatcherFragment_MembersInjector.injectNavigator(instance, trackingNavigator.get());
            return instance;
        }

        DistanceLocation createDistanceLocation() {
            // New on every call; combines the location cache with the location provider and is
            // consumed by createGetTrackedItem.
            return new DistanceLocation(Preconditions.checkNotNullFromComponent(presentationComponent.locationCache()), Preconditions.checkNotNullFromComponent(presentationComponent.locationProvider()));
        }

        TrackedItemDetailsHeaderAdapter createTrackedItemDetailsHeaderAdapter() {
            // The adapter is built without arguments and then receives its remote config
            // preferences, so each call, and each injected details fragment, gets its own header
            // adapter.
            return fillTrackedItemDetailsHeaderAdapter(TrackedItemDetailsHeaderAdapter_Factory.newInstance());
        }

        AddTrackedItem createAddTrackedItem() {
            // New on every call. Arguments are evaluated left to right, so the first accessor that
            // returns null throws a NullPointerException before the use case is constructed.
            return new AddTrackedItem(Preconditions.checkNotNullFromComponent(presentationComponent.trackedItemsRepository()), Preconditions.checkNotNullFromComponent(presentationComponent.trackedItemRepository()), Preconditions.checkNotNullFromComponent(presentationComponent.userDeviceCache()), Preconditions.checkNotNullFromComponent(presentationComponent.getNotificationPreferences()), Preconditions.checkNotNullFromComponent(presentationComponent.userExperiencePreferences()), Preconditions.checkNotNullFromComponent(presentationComponent.mobileApiUseCaseDeps()), Preconditions.checkNotNullFromComponent(presentationComponent.shortcutHelper()), Preconditions.checkNotNullFromComponent(presentationComponent.shortcutMapper()), Preconditions.checkNotNullFromComponent(presentationComponent.geofencesUtils()));
        }

        @Override
        public TrackingNavigator trackingNavigator() {
            // Returns the cached navigator, the same one injected into the fragments here.
            return trackingNavigator.get();
        }

        GetTrackedItem createGetTrackedItem() {
            // Each call builds a GetTrackedItem with a fresh DistanceLocation and CalcDistanceFunc
            // from the create methods above.
            return new GetTrackedItem(Preconditions.checkNotNullFromComponent(presentationComponent.trackedItemsRepository()), Preconditions.checkNotNullFromComponent(presentationComponent.trackedItemRepository()), Preconditions.checkNotNullFromComponent(presentationComponent.geofencesUtils()), Preconditions.checkNotNullFromComponent(presentationComponent.mobileApiUseCaseDeps()), createDistanceLocation(), createCalcDistanceFunc());
        }

        @Override
        public ExternalAppNavigator externalAppNavigator() {
            // Cached, so this is the same navigator LocationSettingsDialog receives.
            return externalAppNavigator.get();
        }

        TrackedItemDetailsTrackingAdapter createTrackedItemDetailsTrackingAdapter() {
            // Constructed with the cached Activity, then given its remote config preferences; a
            // new adapter per call.
            return fillTrackedItemDetailsTrackingAdapter(TrackedItemDetailsTrackingAdapter_Factory.newInstance(activity.get()));
        }

        private DeliveryEvaluationFeedbackFragment fillDeliveryEvaluationFeedbackFragment(
                DeliveryEvaluationFeedbackFragment instance) {
            // Both adapters and both navigators are cached, so every fragment this component
            // injects receives the same four instances.
            DeliveryEvaluationFeedbackFragment_MembersInjector.injectAdapter(instance, deliveredTrackedItemAdapter.get());
            DeliveryEvaluationFeedbackFragment_MembersInjector.injectShimmerAdapter(instance, deliveredTrackedItemShimmerAdapter.get());
            DeliveryEvaluationFeedbackFragment_MembersInjector.injectTrackingNavigator(instance, trackingNavigator.get());
            DeliveryEvaluationFeedbackFragment_MembersInjector.injectFeedbackNavigator(instance, feedbackNavigator.get());
            return instance;
        }

        public void inject(ClipboardWatcherFragment clipboardWatcherFragment) {
            // Entry point for the clipboard watcher fragment; the fill method does the work.
            fillClipboardWatcherFragment(clipboardWatcherFragment);
        }

        private FreeTextDialogPresenter fillFreeTextDialogPresenter(FreeTextDialogPresenter instance) {
            // Base presenter fields are set after construction and are fetched straight from the
            // presentation component, not through the provider fields.
            BasePresenterImpl_MembersInjector.injectSignOut(instance, Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
            BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
            BasePresenterImpl_MembersInjector.injectScheduler(instance, Preconditions.checkNotNullFromComponent(presentationComponent.mainThreadScheduler()));
            return instance;
        }

        @Override
        public FreeTextDialogPresenter getFreeTextDialogPresenter() {
            // A new presenter each call, built from the analytics manager and
            // ralveNoPushController and then given its base presenter fields.
            return fillFreeTextDialogPresenter(FreeTextDialogPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(presentationComponent.analyticsManager()), Preconditions.checkNotNullFromComponent(presentationComponent.ralveNoPushController())));
        }

        @Override
        public TrackedItemDetailsPresenter trackedItemDetailsPresenter() {
            // A new presenter on every call, taking 25 constructor arguments. GetTrackedItem,
            // AddTrackedItem and SetTrackedItemViewed are built fresh, the detailed and payment
            // button mappers are the shared cached ones, and the rest are fetched from the
            // presentation component at call time. Its sign-out, crash reporting and scheduler
            // fields are set only afterwards by fillTrackedItemDetailsPresenter, so they are unset
            // while its constructor runs.
            return fillTrackedItemDetailsPresenter(TrackedItemDetailsPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(presentationComponent.fileHelper()), createGetTrackedItem(), Preconditions.checkNotNullFromComponent(presentationComponent.getRecentTrackedItem()), createAddTrackedItem(), Preconditions.checkNotNullFromComponent(presentationComponent.markTrackedItemViewed()), createSetTrackedItemViewed(), detailedTrackedItemViewModelMapper.get(), Preconditions.checkNotNullFromComponent(presentationComponent.checkApiVersion()), Preconditions.checkNotNullFromComponent(presentationComponent.notificationCenter()), Preconditions.checkNotNullFromComponent(presentationComponent.connectivityHelper()), Preconditions.checkNotNullFromComponent(presentationComponent.getWasUserSignedIn()), Preconditions.checkNotNullFromComponent(presentationComponent.settingsRepository()), Preconditions.checkNotNullFromComponent(presentationComponent.makingParcelModel()), Preconditions.checkNotNullFromComponent(presentationComponent.profileRepository()), buttonWithPaymentsViewModelMapper.get(), Preconditions.checkNotNullFromComponent(presentationComponent.notificationStateModel()), Preconditions.checkNotNullFromComponent(presentationComponent.getCachedUser()), Preconditions.checkNotNullFromComponent(presentationComponent.networkStateManager()), Preconditions.checkNotNullFromComponent(presentationComponent.deliveryRepository()), Preconditions.checkNotNullFromComponent(presentationComponent.trackedItemDetailLocalTemporaryStorage()), Preconditions.checkNotNullFromComponent(presentationComponent.analyticsManager()), Preconditions.checkNotNullFromComponent(presentationComponent.stringProvider()), Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()), Preconditions.checkNotNullFromComponent(presentationComponent.notificationEventsSourceContainer()), Preconditions.checkNotNullFromComponent(presentationComponent.omsPickerService())));
        }

        @Override
        public DeliveryEvaluationFeedbackPresenter getDeliveryEvaluationFeedbackPresenter() {
            // Returns the cached presenter; repeated calls give the same instance.
            return deliveryEvaluationFeedbackPresenter.get();
        }

        public ClipboardWatcherPresenter getClipboardWatcherPresenter() {
            // Cached like the feedback presenter; the same instance for the whole component.
            return clipboardWatcherPresenter.get();
        }

        private TrackedItemDetailsFragment fillTrackedItemDetailsFragment(TrackedItemDetailsFragment instance) {
            // The header, tracking and both footer adapters are new for each injected fragment, as
            // is the post office navigator. The other navigators are the shared cached ones, and
            // the crash manager is fetched twice, once for each of the two fields that take it.
            TrackedItemDetailsFragment_MembersInjector.injectHeaderAdapter(instance, createTrackedItemDetailsHeaderAdapter());
            TrackedItemDetailsFragment_MembersInjector.injectTrackingAdapter(instance, createTrackedItemDetailsTrackingAdapter());
            TrackedItemDetailsFragment_MembersInjector.injectFooterDeliveryAdapter(instance, new TrackedItemDetailFooterDeliveryAdapter());
            TrackedItemDetailsFragment_MembersInjector.injectFooterBlankAdapter(instance, new TrackedItemDetailFooterBlankAdapter());
            TrackedItemDetailsFragment_MembersInjector.injectTrackingStatusesFeatureInjector(instance, Preconditions.checkNotNullFromComponent(trackingStatusesDependencies.getTrackingStatusesFeatureInjector()));
            TrackedItemDetailsFragment_MembersInjector.injectMobileAdsFeatureInjector(instance, Preconditions.checkNotNullFromComponent(presentationComponent.mobileAdsFeatureInjector()));
            TrackedItemDetailsFragment_MembersInjector.injectCrashlyticsManager(instance, Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
            TrackedItemDetailsFragment_MembersInjector.injectTrackingNavigator(instance, trackingNavigator.get());
            TrackedItemDetailsFragment_MembersInjector.injectPostOfficeNavigator(instance, postOfficeNavigator());
            TrackedItemDetailsFragment_MembersInjector.injectDeliveryNavigator(instance, deliveryNavigator.get());
            TrackedItemDetailsFragment_MembersInjector.injectMainNavigator(instance, mainNavigator.get());
            TrackedItemDetailsFragment_MembersInjector.injectFeedbackNavigator(instance, feedbackNavigator.get());
            TrackedItemDetailsFragment_MembersInjector.injectAuthNavigator(instance, authNavigator.get());
            TrackedItemDetailsFragment_MembersInjector.injectPermissionUtils(instance, Preconditions.checkNotNullFromComponent(presentationComponent.permissionUtils()));
            TrackedItemDetailsFragment_MembersInjector.injectErrorCrashlyticsManager(instance, Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
            return instance;
        }

        @Override
        public void injectDeliveryEvaluationFeedbackFragment(DeliveryEvaluationFeedbackFragment deliveryEvaluationFeedbackFragment) {
            // Entry point for the delivery feedback fragment; delegates to the fill method.
            fillDeliveryEvaluationFeedbackFragment(deliveryEvaluationFeedbackFragment);
        }

        private TrackedItemDetailsTrackingAdapter fillTrackedItemDetailsTrackingAdapter(
                TrackedItemDetailsTrackingAdapter instance) {
            // Only the remote config preferences are set after construction.
            TrackedItemDetailsTrackingAdapter_MembersInjector.injectRemoteConfigPreferences(instance, Preconditions.checkNotNullFromComponent(presentationComponent.remoteConfigPreferences()));
            return instance;
        }

        @Override
        public void inject(TrackedItemDetailsFragment trackedItemDetailsFragment) {
            // Entry point for the details fragment; each call builds a new set of section adapters
            // for it.
            fillTrackedItemDetailsFragment(trackedItemDetailsFragment);
        }

        private TrackedItemDetailsHeaderAdapter fillTrackedItemDetailsHeaderAdapter(
                TrackedItemDetailsHeaderAdapter instance) {
            // Mirrors the tracking adapter fill: remote config preferences are the sole injected
            // field.
            TrackedItemDetailsHeaderAdapter_MembersInjector.injectRemoteConfigPreferences(instance, Preconditions.checkNotNullFromComponent(presentationComponent.remoteConfigPreferences()));
            return instance;
        }

        @Override
        public void injectLocationSettingsDialog(LocationSettingsDialog locationSettingsDialog) {
            // Entry point for the location settings dialog; delegates to the fill method.
            fillLocationSettingsDialog(locationSettingsDialog);
        }

        private TrackedItemDetailsPresenter fillTrackedItemDetailsPresenter(TrackedItemDetailsPresenter instance) {
            // Same three base presenter fields as the free-text presenter, each fetched anew from
            // the presentation component.
            BasePresenterImpl_MembersInjector.injectSignOut(instance, Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
            BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
            BasePresenterImpl_MembersInjector.injectScheduler(instance, Preconditions.checkNotNullFromComponent(presentationComponent.mainThreadScheduler()));
            return instance;
        }

        @Override
        public DeliveryNavigator deliveryNavigator() {
            // Cached per component; the same instance the details fragment receives.
            return deliveryNavigator.get();
        }

        @Override
        public AuthNavigator authNavigator() {
            // Cached per component; the same instance the details fragment receives.
            return authNavigator.get();
        }

        @Override
        public DetailedTrackedItemViewModelMapper detailedTrackedItemViewModelMapper() {
            // Same cached composite mapper the details presenter is built with.
            return detailedTrackedItemViewModelMapper.get();
        }

        @Override
        public MultiPlaceTrackListPm multiPlaceTrackListPm() {
            // A new model each call; it shares the cached short mapper and tracking navigator,
            // while its other arguments come from the presentation component at call time.
            return new MultiPlaceTrackListPm(Preconditions.checkNotNullFromComponent(presentationComponent.trackedItemsRepository()), shortTrackedItemViewModelMapper.get(), Preconditions.checkNotNullFromComponent(presentationComponent.networkStateManager()), trackingNavigator.get(), Preconditions.checkNotNullFromComponent(presentationComponent.stringProvider()), Preconditions.checkNotNullFromComponent(presentationComponent.mainThreadScheduler()), Preconditions.checkNotNullFromComponent(presentationComponent.analyticsManager()), Preconditions.checkNotNullFromComponent(presentationComponent.clipboardHelper()));
        }

        @Override
        public NotificationStateModel notificationStateModel() {
            // Pass-through with no caching at this level; a null from the presentation component
            // throws a NullPointerException.
            return Preconditions.checkNotNullFromComponent(presentationComponent.notificationStateModel());
        }

        @Override
        public MainNavigator mainNavigator() {
            // Cached per component; the same instance the details fragment receives.
            return mainNavigator.get();
        }

        private LocationSettingsDialog fillLocationSettingsDialog(LocationSettingsDialog instance) {
            // Sets only the external app navigator, the cached one shared with
            // externalAppNavigator().
            LocationSettingsDialog_MembersInjector.injectExternalAppNavigator(instance, externalAppNavigator.get());
            return instance;
        }

        /**
         * Feeds the mass formatter. This and every provider class below follow one pattern: keep
         * the presentation component and forward each get to one of its accessors.
         */
        private static final class DecimalFormatSymbolsProvider implements Provider<DecimalFormatSymbols> {
            private final PresentationComponent presentationComponent;

            DecimalFormatSymbolsProvider(PresentationComponent presentationComponent) {
                this.presentationComponent = presentationComponent;
            }

            @Override
            public DecimalFormatSymbols get() {
                return Preconditions.checkNotNullFromComponent(presentationComponent.decimalFormatSymbols());
            }
        }

        /**
         * Feeds only the short tracked item mapper.
         */
        private static final class FreeDeliveryServiceProvider implements Provider<FreeDeliveryService> {
            private final PresentationComponent presentationComponent;

            FreeDeliveryServiceProvider(PresentationComponent presentationComponent) {
                this.presentationComponent = presentationComponent;
            }

            @Override
            public FreeDeliveryService get() {
                return Preconditions.checkNotNullFromComponent(presentationComponent.freeDeliveryService());
            }
        }

        /**
         * Feeds the history, detailed and short tracked item mappers; the details presenter
         * fetches the same service directly.
         */
        private static final class OmsPickerServiceProvider implements Provider<OmsPickerService> {
            private final PresentationComponent presentationComponent;

            OmsPickerServiceProvider(PresentationComponent presentationComponent) {
                this.presentationComponent = presentationComponent;
            }

            @Override
            public OmsPickerService get() {
                return Preconditions.checkNotNullFromComponent(presentationComponent.omsPickerService());
            }
        }

        /**
         * Feeds the clipboard watcher and delivery feedback presenters.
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

        /**
         * Feeds only the currency formatter.
         */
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

        /**
         * Feeds only the delivered tracked item adapter; the details presenter calls the same
         * accessor directly.
         */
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

        /**
         * Feeds only the delivered tracked items use case.
         */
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

        /**
         * Feeds the clipboard watcher and delivery feedback presenters.
         */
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
         * Forwards to the singular trackedItemRepository() accessor and feeds the delivered
         * tracked items use case.
         */
        private static final class GetTrackedItemRepositoryProvider implements Provider<TrackedItemRepository> {
            private final PresentationComponent presentationComponent;

            GetTrackedItemRepositoryProvider(PresentationComponent presentationComponent) {
                this.presentationComponent = presentationComponent;
            }

            @Override
            public TrackedItemRepository get() {
                return Preconditions.checkNotNullFromComponent(presentationComponent.trackedItemRepository());
            }
        }

        /**
         * Feeds only the delivery feedback presenter.
         */
        private static final class GetRecentTrackedItemProvider implements Provider<GetRecentTrackedItem> {
            private final PresentationComponent presentationComponent;

            GetRecentTrackedItemProvider(PresentationComponent presentationComponent) {
                this.presentationComponent = presentationComponent;
            }

            @Override
            public GetRecentTrackedItem get() {
                return Preconditions.checkNotNullFromComponent(presentationComponent.getRecentTrackedItem());
            }
        }

        /**
         * Feeds only the barcode ban use case.
         */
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

        /**
         * Feeds only the tracked item formatter.
         */
        private static final class SettingsRepositoryProvider implements Provider<SettingsRepository> {
            private final PresentationComponent presentationComponent;

            SettingsRepositoryProvider(PresentationComponent presentationComponent) {
                this.presentationComponent = presentationComponent;
            }

            @Override
            public SettingsRepository get() {
                return Preconditions.checkNotNullFromComponent(presentationComponent.settingsRepository());
            }
        }

        /**
         * Forwards to clipboardCache() and feeds the clipboard barcode use case.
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

        /**
         * Feeds only the delivery feedback presenter.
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
         * Feeds the mass and tracked item formatters and every view model mapper in the second
         * pass except the delivered and short mappers.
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

        /**
         * Feeds the clipboard watcher and delivery feedback presenters.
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

        /**
         * Feeds only the clipboard barcode use case.
         */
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

        /**
         * Feeds only the barcode validation use case.
         */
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

        /**
         * Feeds only the tracked item formatter.
         */
        private static final class StorageTimeHelperProvider implements Provider<StorageTimeHelper> {
            private final PresentationComponent presentationComponent;

            StorageTimeHelperProvider(PresentationComponent presentationComponent) {
                this.presentationComponent = presentationComponent;
            }

            @Override
            public StorageTimeHelper get() {
                return Preconditions.checkNotNullFromComponent(presentationComponent.storageTimeHelper());
            }
        }
    }
}
