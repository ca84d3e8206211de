package com.norroria.welreza.client.android.di.component;
import com.norroria.welreza.client.android.base.geofences.GeofencesNavigationImpl_Factory;
import com.norroria.welreza.client.android.base.helper.GeneralEventsSourceContainer_Factory;
import com.norroria.welreza.client.android.base.helper.SendLogToBackImpl_Factory;
import com.norroria.welreza.client.android.base.helper.TimeHelperImpl_Factory;
import com.norroria.welreza.client.android.base.helper.ToastHelperImpl_Factory;
import com.norroria.welreza.client.android.base.helper.firebase.FirebaseDatabaseHelper_Factory;
import com.norroria.welreza.client.android.base.notification.NotificationCenter_Factory;
import com.norroria.welreza.client.android.di.module.AddressModule;
import com.norroria.welreza.client.android.di.module.CalendarEventModule;
import com.norroria.welreza.client.android.di.module.DeclarationClarificationModule;
import com.norroria.welreza.client.android.di.module.DeclarationClarificationModule_ProvideDeclarationClarificationApiFactory;
import com.norroria.welreza.client.android.di.module.GsonModule;
import com.norroria.welreza.client.android.di.module.HomeSectionsModule;
import com.norroria.welreza.client.android.di.module.MapModule;
import com.norroria.welreza.client.android.di.module.NetworkModule;
import com.norroria.welreza.client.android.di.module.NotificationCenterModule;
import com.norroria.welreza.client.android.di.module.PresentationModule;
import com.norroria.welreza.client.android.di.module.PresentationModule_ProvideBackgroundScheduler$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.PresentationModule_ProvideMainThreadScheduler$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.PresentationModule_ProvideNotificationChannelHelper$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.PresentationModule_ProvideOpenIdHelper$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.RetrofitModule;
import com.norroria.welreza.client.android.di.module.RetrofitModule_ProvideFeedbackRequestApiFactory;
import com.norroria.welreza.client.android.di.module.RetrofitModule_ProvidePepRequestApiFactory;
import com.norroria.welreza.client.android.di.module.RetrofitModule_ProvideVladSettingsRepositoryFactory;
import com.norroria.welreza.client.android.di.module.ServiceTypesModule;
import com.norroria.welreza.client.android.di.module.ServiceTypesModule_ProvideServiceApiAvailabilityDetector$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.ShelfLifeModule;
import com.norroria.welreza.client.android.di.module.StoriesModule;
import com.norroria.welreza.client.android.di.module.SynchronizationModule;
import com.norroria.welreza.client.android.di.module.SynchronizationModule_ProvideSettingsSynchronizationUnit$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.TariffModule;
import com.norroria.welreza.client.android.di.module.TechbreakModule;
import com.norroria.welreza.client.android.di.module.TnVadCodeSearchModule;
import com.norroria.welreza.client.android.di.module.ViewModelFormatterModule;
import com.norroria.welreza.client.android.di.module.WorkManagerModule;
import com.norroria.welreza.client.android.di.module.data.AdvBannerModule;
import com.norroria.welreza.client.android.di.module.data.BlanksModule;
import com.norroria.welreza.client.android.di.module.data.ChatDataModule;
import com.norroria.welreza.client.android.di.module.data.ClaimsModule;
import com.norroria.welreza.client.android.di.module.data.EuvModule;
import com.norroria.welreza.client.android.di.module.data.LocationDataModule;
import com.norroria.welreza.client.android.di.module.data.NotificationChannelModule;
import com.norroria.welreza.client.android.di.module.data.NotificationChannelModule_ProvideNotificationChannelsFactory;
import com.norroria.welreza.client.android.di.module.data.PowerOfAttorneyModule;
import com.norroria.welreza.client.android.di.module.data.StorageModule;
import com.norroria.welreza.client.android.ui.ralveno.RalveNoModule;
import com.norroria.welreza.client.android.ui.shared.feedback.AndroidAppEvaluateManager_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import ru.welreza.android.data.access.ServerAccessServiceImpl_Factory;
import ru.welreza.android.data.appupdate.AppUpdateOfferManagerImpl_Factory;
import ru.welreza.android.data.provider.api.FeedbackApiImpl_Factory;
import ru.welreza.android.data.provider.api.PepApiImpl_Factory;
import ru.welreza.android.data.qr.without.sms.QrWithoutSmsAvailabilityServiceImpl_Factory;
import ru.welreza.android.data.repository.DeclarationClarificationRepositoryImpl_Factory;
import ru.welreza.android.data.repository.SuggestsRepositoryImpl_Factory;
import ru.welreza.android.data.service.onboarding.ServiceOnboardingServiceImpl_Factory;
import ru.welreza.android.data.sms.SmsCodeReceiverImpl_Factory;
import ru.welreza.android.data.sp.NotificationPreferencesImpl_Factory;
import ru.welreza.android.data.splash.DeterminantOfNeedSplashImpl_Factory;
import ru.welreza.android.data.storage.impl.SettingsDiskStorageImpl_Factory;
import ru.welreza.android.data.sync.SyncAdaptersHelper_Factory;
import ru.welreza.android.data.ti.HideTrackingServiceImpl_Factory;
import ru.welreza.android.domain.activity.ForegroundActivityProviderImpl_Factory;
import ru.welreza.android.domain.delivery.CanceledDeliveryServiceImpl_Factory;
import ru.welreza.android.domain.delivery.FreeDeliveryServiceImpl_Factory;
import ru.welreza.android.domain.model.PepModel_Factory;
import ru.welreza.android.domain.model.feedback.FeedbackModel_Factory;
import ru.welreza.android.domain.picker.OmsPickerServiceImpl_Factory;
import ru.welreza.android.domain.provider.ResourcesStringProvider_Factory;
import ru.welreza.android.domain.splash.FeaturesSplashController_Factory;
import ru.welreza.android.domain.splash.ImageSplashController_Factory;
import ru.welreza.android.domain.usecase.setting.GetNotificationSoundState_Factory;
import ru.welreza.core.common.di.AppComponentDependencies;
import ru.welreza.core.common.di.MobileAdsDependencies;
import ru.welreza.feature.geofences.GeofenceDataStorageRoomImpl_Factory;
import ru.welreza.feature.geofences.mapper.storage.PostOfficeGeofenceEntityMapper_Factory;
import ru.welreza.feature.geofences.mapper.storage.PostOfficeGeofenceMapper_Factory;
import ru.welreza.feature.geofences.mapper.storage.TrackedGeofenceEntityMapper_Factory;
import ru.welreza.feature.geofences.mapper.storage.TrackedGeofenceMapper_Factory;
import ru.welreza.feature.geofences.repository.GeofenceRepositoryImpl_Factory;

/**
 * Holds the presentation-level object graph. Every binding is a Provider field that is filled in
 * by the initialize methods below, and the methods read each other's fields.
 */
@DaggerGenerated
public final class DaggerPresentationComponent {

    /**
     * Each factory keeps the Provider references it receives at the moment create is called. A
     * field read before it has been assigned hands the factory a null Provider, which stays there
     * for the life of the component. So any reordering of assignments, within a method or across
     * methods, must keep each dependency assigned before the create call that reads it.
     */
    private static final class PresentationComponentImpl implements PresentationComponent {
        /**
         * The fields are raw Provider types. Each one stays null until its initialize method runs.
         */
        Provider vladSettingsRepository;
        Provider declarationClarificationRepository;
        Provider settingsDiskStorage;
        Provider settingsSynchronizationUnit;
        Provider advPreferences;
        Provider appInfo;
        Provider imageSplashConfig;
        Provider detectorOfAppChanges;
        Provider accessFlags;
        Provider remoteConfigPreferences;
        Provider featureFlagsProvider;
        Provider autoFillJsonMapper;
        Provider apiAutoFillMapper;
        Provider firebaseDatabaseHelper;
        Provider bindingEncryptor;
        Provider autoFillMobileApi;
        Provider pepRequestApi;
        Provider retrofit2;
        Provider pepApi;
        Provider appSchedulers;
        Provider pepModel;
        Provider feedbackRequestApi;
        Provider feedbackApiImpl;
        Provider feedbackApi;
        Provider feedbackModel;
        Provider settingsRepository;
        Provider androidAppEvaluateManagerImpl;
        Provider androidAppEvaluateManager;
        Provider openIdHelper;
        Provider toastHelperImpl;
        Provider userDeviceCache;
        Provider toastHelper;
        Provider serverAccessServiceImpl;
        Provider serverAccessService;
        Provider featuresSplashController;
        Provider qrFeatureActivator;
        Provider imageSplashController;
        Provider roomDatabase;
        Provider serviceApiAvailabilityDetector;
        Provider postOfficeGeofenceMapper;
        Provider determinantOfNeedSplash;
        Provider trackedGeofenceMapper;
        Provider deviceMobileApi;
        Provider syncAdaptersHelper;
        Provider context;
        Provider postOfficeGeofenceEntityMapper;
        Provider deviceIdentityStore;
        Provider sendLogToBackImpl;
        Provider trackedGeofenceEntityMapper;
        Provider sendLogToBack;
        Provider geofenceDataStorage;
        Provider appUpdateOfferManagerImpl;
        Provider deliveryProvider;
        Provider entityPostOfficeGeofenceEntityMapper;
        Provider appUpdateOfferManager;
        Provider appPreferences;
        Provider entityTrackedGeofenceEntityMapper;
        Provider generalEventsSourceContainer;
        Provider entityPostOfficeGeofenceMapper;
        Provider suggestsRepository;
        Provider entityTrackedGeofenceMapper;
        Provider foregroundActivityProvider;
        Provider geofenceRepositoryImpl;
        Provider smsCodeReceiverImpl;
        Provider geofenceRepository;
        Provider trackedItemsRepository;
        Provider smsCodeReceiver;
        Provider gson;
        Provider mainThreadScheduler;
        Provider authTokenStore;
        Provider freeDeliveryService;

        Provider backgroundScheduler;
        Provider addressStore;
        Provider canceledDeliveryService;
        Provider notificationPreferences;
        Provider omsPickerService;
        Provider crashlyticsManager;
        Provider resources;
        Provider hideTrackingServiceImpl;
        Provider resourcesStringProvider;
        Provider hideTrackingService;
        Provider timeHelper;
        Provider qrWithoutSmsAvailabilityImpl;
        Provider getNotificationSoundState;
        Provider qrWithoutSmsAvailability;
        Provider notificationChannelHelper;
        Provider serviceOnboardingServiceImpl;
        Provider userExperiencePreferences;
        Provider notificationChannels;
        Provider serviceOnboardingService;
        Provider notificationCenter;
        Provider declarationClarificationApi;
        Provider geofencesNavigation;
        Provider declarationClarificationRepositoryImpl;
        /**
         * This is the only module kept as a field. The other modules reach the graph only through
         * the parameters of the initialize methods.
         */
        private final RetrofitModule retrofitModule;


        private void initializeNetworkServices(final RetrofitModule retrofitModuleParam, final PresentationModule presentationModuleParam, final ChatDataModule chatDataModuleParam, final MapModule mapModuleParam, final LocationDataModule locationDataModuleParam, final ViewModelFormatterModule viewModelFormatterModuleParam, final NetworkModule networkModuleParam, final BlanksModule blanksModuleParam, final StorageModule storageModuleParam, final NotificationChannelModule notificationChannelModuleParam, final GsonModule gsonModuleParam, final SynchronizationModule synchronizationModuleParam, final AdvBannerModule advBannerModuleParam, final StoriesModule storiesModuleParam, final PowerOfAttorneyModule powerOfAttorneyModuleParam, final ClaimsModule claimsModuleParam, final RalveNoModule ralveNoModuleParam, final ShelfLifeModule shelfLifeModuleParam, final TariffModule tariffModuleParam, final HomeSectionsModule homeSectionsModuleParam, final NotificationCenterModule notificationCenterModuleParam, final TnVadCodeSearchModule tnVadCodeSearchModuleParam, final CalendarEventModule calendarEventModuleParam, final DeclarationClarificationModule declarationClarificationModuleParam, final EuvModule euvModuleParam, final TechbreakModule techbreakModuleParam, final AddressModule addressModuleParam, final ServiceTypesModule serviceTypesModuleParam, final WorkManagerModule workManagerModuleParam, final AppComponentDependencies appComponentDependenciesParam, final MobileAdsDependencies mobileAdsDependenciesParam) {
        // DoubleCheck.provider memoizes the first instance it gets, with thread-safe
        // double-checked locking. Every binding wrapped this way is therefore created at most once
        // per component.
        this.firebaseDatabaseHelper = DoubleCheck.provider(FirebaseDatabaseHelper_Factory.create());
        // The pepRequestApi field is assigned inside the argument list. It is therefore set before
        // PepApiImpl's factory captures it, and it holds the same scoped instance that pepApi
        // uses.
        this.pepApi = DoubleCheck.provider(PepApiImpl_Factory.create(this.pepRequestApi = DoubleCheck.provider(RetrofitModule_ProvidePepRequestApiFactory.create(retrofitModuleParam, this.retrofit2))));
        this.pepModel = DoubleCheck.provider(PepModel_Factory.create(this.pepApi));
        // feedbackApiImpl keeps the bare factory, so each get on it builds a new FeedbackApiImpl.
        // feedbackApi wraps that same factory and always returns one shared instance. Consumers
        // that need a single FeedbackApiImpl must use feedbackApi.
        this.feedbackApi = DoubleCheck.provider(this.feedbackApiImpl = FeedbackApiImpl_Factory.create(this.feedbackRequestApi = DoubleCheck.provider(RetrofitModule_ProvideFeedbackRequestApiFactory.create(retrofitModuleParam, this.retrofit2)), this.trackedItemsRepository));
        this.feedbackModel = DoubleCheck.provider(FeedbackModel_Factory.create(this.feedbackApi));
        // This follows the same pattern as feedbackApi. The Impl field is unscoped, and the
        // interface field is the memoized wrapper around it.
        this.androidAppEvaluateManager = DoubleCheck.provider(this.androidAppEvaluateManagerImpl = AndroidAppEvaluateManager_Factory.create(this.appPreferences));
        this.openIdHelper = DoubleCheck.provider(PresentationModule_ProvideOpenIdHelper$presentation_flavorProdHmsReleaseFactory.create(presentationModuleParam, this.context, this.deliveryProvider, this.remoteConfigPreferences, this.crashlyticsManager, this.authTokenStore));
        this.toastHelper = DoubleCheck.provider(this.toastHelperImpl = ToastHelperImpl_Factory.create(this.context));
        // The factory captures settingsSynchronizationUnit and five other fields as they are at
        // this call.
        this.serverAccessService = DoubleCheck.provider(this.serverAccessServiceImpl = ServerAccessServiceImpl_Factory.create(this.accessFlags, this.deviceIdentityStore, this.deviceMobileApi, this.bindingEncryptor, this.settingsSynchronizationUnit, this.featureFlagsProvider));
        // This binding is not wrapped in DoubleCheck. Each get yields a new
        // FeaturesSplashController.
        this.featuresSplashController = FeaturesSplashController_Factory.create(this.remoteConfigPreferences, this.userExperiencePreferences, this.featureFlagsProvider, this.bindingEncryptor);
        // This binding is also unscoped, so a new ImageSplashController is made on each get.
        this.imageSplashController = ImageSplashController_Factory.create(this.advPreferences, this.imageSplashConfig, this.bindingEncryptor);
        // The two splash controllers go in unscoped. The DeterminantOfNeedSplashImpl built here is
        // memoized, though, so it keeps the single pair of controllers it got on first use. The
        // service-availability detector is assigned inline, ahead of this factory, and becomes a
        // scoped binding in its own right.
        this.determinantOfNeedSplash = DoubleCheck.provider(DeterminantOfNeedSplashImpl_Factory.create(this.accessFlags, this.featuresSplashController, this.imageSplashController, this.detectorOfAppChanges, this.serviceApiAvailabilityDetector = DoubleCheck.provider(ServiceTypesModule_ProvideServiceApiAvailabilityDetector$presentation_flavorProdHmsReleaseFactory.create(serviceTypesModuleParam, this.context))));
        this.syncAdaptersHelper = DoubleCheck.provider(SyncAdaptersHelper_Factory.create(this.context));
        // sendLogToBackImpl is the unscoped factory, and sendLogToBack is its memoized form.
        this.sendLogToBack = DoubleCheck.provider(this.sendLogToBackImpl = SendLogToBackImpl_Factory.create(this.addressStore));
        // appUpdateOfferManagerImpl is unscoped, and appUpdateOfferManager always returns one
        // shared instance.
        this.appUpdateOfferManager = DoubleCheck.provider(this.appUpdateOfferManagerImpl = AppUpdateOfferManagerImpl_Factory.create(this.remoteConfigPreferences, this.appInfo, this.userExperiencePreferences));
        this.generalEventsSourceContainer = DoubleCheck.provider(GeneralEventsSourceContainer_Factory.create());
      }

        private void initializeSuggestsAndDeclarations(final RetrofitModule retrofitModuleParam, final PresentationModule presentationModuleParam, final ChatDataModule chatDataModuleParam, final MapModule mapModuleParam, final LocationDataModule locationDataModuleParam, final ViewModelFormatterModule viewModelFormatterModuleParam, final NetworkModule networkModuleParam, final BlanksModule blanksModuleParam, final StorageModule storageModuleParam, final NotificationChannelModule notificationChannelModuleParam, final GsonModule gsonModuleParam, final SynchronizationModule synchronizationModuleParam, final AdvBannerModule advBannerModuleParam, final StoriesModule storiesModuleParam, final PowerOfAttorneyModule powerOfAttorneyModuleParam, final ClaimsModule claimsModuleParam, final RalveNoModule ralveNoModuleParam, final ShelfLifeModule shelfLifeModuleParam, final TariffModule tariffModuleParam, final HomeSectionsModule homeSectionsModuleParam, final NotificationCenterModule notificationCenterModuleParam, final TnVadCodeSearchModule tnVadCodeSearchModuleParam, final CalendarEventModule calendarEventModuleParam, final DeclarationClarificationModule declarationClarificationModuleParam, final EuvModule euvModuleParam, final TechbreakModule techbreakModuleParam, final AddressModule addressModuleParam, final ServiceTypesModule serviceTypesModuleParam, final WorkManagerModule workManagerModuleParam, final AppComponentDependencies appComponentDependenciesParam, final MobileAdsDependencies mobileAdsDependenciesParam) {
        this.suggestsRepository = DoubleCheck.provider(SuggestsRepositoryImpl_Factory.create(this.roomDatabase, this.appSchedulers));
        // The local variable holds the scoped provider. SmsCodeReceiverImpl below then gets the
        // same single ForegroundActivityProvider instance that the foregroundActivityProvider
        // field serves.
        final Provider foregroundActivityProviderLocal = this.foregroundActivityProvider = DoubleCheck.provider(ForegroundActivityProviderImpl_Factory.create());
        this.smsCodeReceiver = DoubleCheck.provider(this.smsCodeReceiverImpl = SmsCodeReceiverImpl_Factory.create(this.context, foregroundActivityProviderLocal));
        this.freeDeliveryService = DoubleCheck.provider(FreeDeliveryServiceImpl_Factory.create());
        this.canceledDeliveryService = DoubleCheck.provider(CanceledDeliveryServiceImpl_Factory.create());
        this.omsPickerService = DoubleCheck.provider(OmsPickerServiceImpl_Factory.create());
        // hideTrackingServiceImpl is the unscoped factory, and hideTrackingService is the shared
        // instance.
        this.hideTrackingService = DoubleCheck.provider(this.hideTrackingServiceImpl = HideTrackingServiceImpl_Factory.create(this.userDeviceCache, this.settingsRepository));
        // Both Impl and wrapper are kept here too. Only qrWithoutSmsAvailability memoizes.
        this.qrWithoutSmsAvailability = DoubleCheck.provider(this.qrWithoutSmsAvailabilityImpl = QrWithoutSmsAvailabilityServiceImpl_Factory.create(this.userDeviceCache, this.settingsRepository, this.qrFeatureActivator));
        this.serviceOnboardingService = DoubleCheck.provider(this.serviceOnboardingServiceImpl = ServiceOnboardingServiceImpl_Factory.create(this.settingsRepository, this.userDeviceCache, this.suggestsRepository));
        // declarationClarificationApi is assigned inline from the module and retrofit2. It is
        // scoped, and it is the same instance that the repository receives.
        this.declarationClarificationRepository = DoubleCheck.provider(this.declarationClarificationRepositoryImpl = DeclarationClarificationRepositoryImpl_Factory.create(this.declarationClarificationApi = DoubleCheck.provider(DeclarationClarificationModule_ProvideDeclarationClarificationApiFactory.create(declarationClarificationModuleParam, this.retrofit2))));
      }

        private void initializeGeofencesAndNotifications(final RetrofitModule retrofitModuleParam, final PresentationModule presentationModuleParam, final ChatDataModule chatDataModuleParam, final MapModule mapModuleParam, final LocationDataModule locationDataModuleParam, final ViewModelFormatterModule viewModelFormatterModuleParam, final NetworkModule networkModuleParam, final BlanksModule blanksModuleParam, final StorageModule storageModuleParam, final NotificationChannelModule notificationChannelModuleParam, final GsonModule gsonModuleParam, final SynchronizationModule synchronizationModuleParam, final AdvBannerModule advBannerModuleParam, final StoriesModule storiesModuleParam, final PowerOfAttorneyModule powerOfAttorneyModuleParam, final ClaimsModule claimsModuleParam, final RalveNoModule ralveNoModuleParam, final ShelfLifeModule shelfLifeModuleParam, final TariffModule tariffModuleParam, final HomeSectionsModule homeSectionsModuleParam, final NotificationCenterModule notificationCenterModuleParam, final TnVadCodeSearchModule tnVadCodeSearchModuleParam, final CalendarEventModule calendarEventModuleParam, final DeclarationClarificationModule declarationClarificationModuleParam, final EuvModule euvModuleParam, final TechbreakModule techbreakModuleParam, final AddressModule addressModuleParam, final ServiceTypesModule serviceTypesModuleParam, final WorkManagerModule workManagerModuleParam, final AppComponentDependencies appComponentDependenciesParam, final MobileAdsDependencies mobileAdsDependenciesParam) {
        // PostOfficeGeofenceMapper is assigned inline and is the only input to
        // TrackedGeofenceMapper. Both are scoped.
        this.trackedGeofenceMapper = DoubleCheck.provider(TrackedGeofenceMapper_Factory.create(this.postOfficeGeofenceMapper = DoubleCheck.provider(PostOfficeGeofenceMapper_Factory.create())));
        // PostOfficeGeofenceEntityMapper is assigned inline and is the only input to
        // TrackedGeofenceEntityMapper. Both are scoped.
        this.trackedGeofenceEntityMapper = DoubleCheck.provider(TrackedGeofenceEntityMapper_Factory.create(this.postOfficeGeofenceEntityMapper = DoubleCheck.provider(PostOfficeGeofenceEntityMapper_Factory.create())));
        this.geofenceDataStorage = DoubleCheck.provider(GeofenceDataStorageRoomImpl_Factory.create(this.roomDatabase, this.trackedGeofenceMapper, this.trackedGeofenceEntityMapper));
        // This mapper has the same simple name as the storage-package mapper imported above. It is
        // written fully qualified so the entity-package class is the one used here.
        this.entityTrackedGeofenceEntityMapper = DoubleCheck.provider(ru.welreza.feature.geofences.mapper.entity.TrackedGeofenceEntityMapper_Factory.create(this.entityPostOfficeGeofenceEntityMapper = DoubleCheck.provider(ru.welreza.feature.geofences.mapper.entity.PostOfficeGeofenceEntityMapper_Factory.create())));
        // This also uses the fully qualified entity-package mapper, to avoid a clash with the
        // imported storage-package class of the same name.
        this.entityTrackedGeofenceMapper = DoubleCheck.provider(ru.welreza.feature.geofences.mapper.entity.TrackedGeofenceMapper_Factory.create(this.entityPostOfficeGeofenceMapper = DoubleCheck.provider(ru.welreza.feature.geofences.mapper.entity.PostOfficeGeofenceMapper_Factory.create())));
        this.geofenceRepository = DoubleCheck.provider(this.geofenceRepositoryImpl = GeofenceRepositoryImpl_Factory.create(this.geofenceDataStorage, this.entityTrackedGeofenceEntityMapper, this.entityTrackedGeofenceMapper));
        // The main-thread scheduler is created once from the presentation module and shared.
        this.mainThreadScheduler = DoubleCheck.provider(PresentationModule_ProvideMainThreadScheduler$presentation_flavorProdHmsReleaseFactory.create(presentationModuleParam));
        // The background scheduler is created once from the presentation module and shared.
        this.backgroundScheduler = DoubleCheck.provider(PresentationModule_ProvideBackgroundScheduler$presentation_flavorProdHmsReleaseFactory.create(presentationModuleParam));
        this.notificationPreferences = DoubleCheck.provider(NotificationPreferencesImpl_Factory.create(this.context));
        // The chain runs from resources to resourcesStringProvider to timeHelper to
        // getNotificationSoundState. resources wraps appComponentDependenciesParam. Of these four,
        // only timeHelper is memoized; each get on getNotificationSoundState creates a new
        // instance.
        this.getNotificationSoundState = GetNotificationSoundState_Factory.create(this.notificationPreferences, this.timeHelper = DoubleCheck.provider(TimeHelperImpl_Factory.create(this.resourcesStringProvider = ResourcesStringProvider_Factory.create(this.resources = new GetResourcesProvider(appComponentDependenciesParam)))));
        // The notification channel helper is assigned inline and scoped. notificationChannels is
        // then built from the module with that helper.
        this.notificationChannels = DoubleCheck.provider(NotificationChannelModule_ProvideNotificationChannelsFactory.create(notificationChannelModuleParam, this.notificationChannelHelper = DoubleCheck.provider(PresentationModule_ProvideNotificationChannelHelper$presentation_flavorProdHmsReleaseFactory.create(presentationModuleParam))));
        this.notificationCenter = DoubleCheck.provider(NotificationCenter_Factory.create(this.context, this.getNotificationSoundState, this.notificationChannels));
        this.geofencesNavigation = DoubleCheck.provider(GeofencesNavigationImpl_Factory.create());
        this.vladSettingsRepository = DoubleCheck.provider(RetrofitModule_ProvideVladSettingsRepositoryFactory.create(retrofitModuleParam, this.retrofit2));
        this.settingsDiskStorage = DoubleCheck.provider(SettingsDiskStorageImpl_Factory.create(this.context, this.gson));
        // This depends on vladSettingsRepository and settingsDiskStorage, which are assigned in
        // the two lines just above. Moving it earlier would capture null Providers for both.
        this.settingsSynchronizationUnit = DoubleCheck.provider(SynchronizationModule_ProvideSettingsSynchronizationUnit$presentation_flavorProdHmsReleaseFactory.create(synchronizationModuleParam, this.vladSettingsRepository, this.settingsDiskStorage));
      }
    }
}
