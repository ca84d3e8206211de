package com.norroria.welreza.client.android.di.component;

import com.norroria.welreza.client.android.base.analytics.AnalyticsManagerImpl_Factory;
import com.norroria.welreza.client.android.base.analytics.CrashlyticsManagerImpl_Factory;
import com.norroria.welreza.client.android.base.helper.DeviceInfoImpl_Factory;
import com.norroria.welreza.client.android.base.helper.GeneralEventsSourceContainer;
import com.norroria.welreza.client.android.base.helper.MobileApiInfo_Factory;
import com.norroria.welreza.client.android.base.receiver.AndroidNetworkStateManager_Factory;
import com.norroria.welreza.client.android.base.view.delegate.impl.BaseDelegateImpl;
import com.norroria.welreza.client.android.di.module.AddressModule;
import com.norroria.welreza.client.android.di.module.CalendarEventModule;
import com.norroria.welreza.client.android.di.module.DeclarationClarificationModule;
import com.norroria.welreza.client.android.di.module.GsonModule;
import com.norroria.welreza.client.android.di.module.GsonModule_ProvideGsonFactory;
import com.norroria.welreza.client.android.di.module.HomeSectionsModule;
import com.norroria.welreza.client.android.di.module.MapModule;
import com.norroria.welreza.client.android.di.module.NetworkModule;
import com.norroria.welreza.client.android.di.module.NetworkModule_ProvideAssetsCertificateStoreFactory;
import com.norroria.welreza.client.android.di.module.NetworkModule_ProvideOkHttpClientFactory;
import com.norroria.welreza.client.android.di.module.NetworkModule_ProvideSSLContextFactory;
import com.norroria.welreza.client.android.di.module.NetworkModule_ProvideSignedOkHttpClientFactory;
import com.norroria.welreza.client.android.di.module.NetworkModule_ProvideX509TrustManagerFactory;
import com.norroria.welreza.client.android.di.module.NotificationCenterModule;
import com.norroria.welreza.client.android.di.module.PresentationModule;
import com.norroria.welreza.client.android.di.module.PresentationModule_ProvideBlanksFilesDownloader$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.RetrofitModule;
import com.norroria.welreza.client.android.di.module.ServiceTypesModule;
import com.norroria.welreza.client.android.di.module.ServiceTypesModule_ProvidePushProviderType$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.ShelfLifeModule;
import com.norroria.welreza.client.android.di.module.StoriesModule;
import com.norroria.welreza.client.android.di.module.SynchronizationModule;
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
import com.norroria.welreza.client.android.di.module.data.PowerOfAttorneyModule;
import com.norroria.welreza.client.android.di.module.data.StorageModule;
import com.norroria.welreza.client.android.ui.featurelinks.FeatureLinksPm;
import com.norroria.welreza.client.android.ui.feedback.FeedbackPm;
import com.norroria.welreza.client.android.ui.feedback.claims.ClaimsPm;
import com.norroria.welreza.client.android.ui.ralveno.RalveNoModule;
import com.norroria.welreza.client.android.ui.ralveno.RalveNoSdkManager;
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.SendPackagePm;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import io.reactivex.Scheduler;
import ru.welreza.android.data.NetworkStateManager;
import ru.welreza.android.data.featureflags.FeatureFlagsControllerImpl_Factory;
import ru.welreza.android.data.http.request.factory.BlankGeneratorRequestFactory_Factory;
import ru.welreza.android.data.http.request.factory.helper.auth.AuthRequestHelper_Factory;
import ru.welreza.android.data.http.request.factory.helper.featuresflags.FeaturesFlagsCreator_Factory;
import ru.welreza.android.data.manager.impl.AccountManagerHelperImpl_Factory;
import ru.welreza.android.data.manager.impl.AccountRemovingManagerImpl_Factory;
import ru.welreza.android.data.manager.impl.AccountServiceImpl_Factory;
import ru.welreza.android.data.manager.impl.SystemAccountManager_Factory;
import ru.welreza.android.data.mapper.entity.blanks.DocAutoFillEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.blanks.DocRecentAutoFillEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.blanks.NameAutoFillEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.blanks.NameRecentAutoFillEntityMapper_Factory;
import ru.welreza.android.data.mapper.json.JsonMapperBase_Factory;
import ru.welreza.android.data.mapper.json.RequestBundleJsonAdapter_Factory;
import ru.welreza.android.data.mapper.json.ud.AutoFillJsonMapper_Factory;
import ru.welreza.android.data.provider.api.AutoFillMobileApi_Factory;
import ru.welreza.android.data.provider.api.PollsApiImpl;
import ru.welreza.android.data.provider.api.entities.mapper.ud.FieldMapper_Factory;
import ru.welreza.android.data.repository.BlanksRepositoryImpl_Factory;
import ru.welreza.android.data.sp.AppPreferencesImpl_Factory;
import ru.welreza.android.data.sp.UserExperiencePreferencesImpl_Factory;
import ru.welreza.android.data.sp.migration.SpMigratorV1V2_Factory;
import ru.welreza.android.data.sp.migration.SpMigratorV2V3_Factory;
import ru.welreza.android.data.sp.migration.SpMigratorV3V4_Factory;
import ru.welreza.android.data.storage.impl.AccountDiskStorage_Factory;
import ru.welreza.android.data.storage.impl.AutoFillDiskStorage_Factory;
import ru.welreza.android.domain.access.ServiceApiAvailabilityDetector;
import ru.welreza.android.domain.c2cprof.C2CProfService;
import ru.welreza.android.domain.helper.ClipboardHelper;
import ru.welreza.android.domain.helper.ConnectivityHelper;
import ru.welreza.android.domain.helper.ShortcutHelper;
import ru.welreza.android.domain.helper.TimeHelper;
import ru.welreza.android.domain.model.makingparcel.MakingParcelModel;
import ru.welreza.android.domain.payments.PaymentService;
import ru.welreza.android.domain.preferences.SendEzpPreferences;
import ru.welreza.android.domain.preferences.TrackingPreferences;
import ru.welreza.android.domain.preferences.UserExperiencePreferences;
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.preferences.analytics.AppMetricaEcommerceManager;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences;
import ru.welreza.android.domain.provider.api.MakingParcelRepository;
import ru.welreza.android.domain.provider.cache.DeliveryCache;
import ru.welreza.android.domain.repository.AdditionalServicesRepository;
import ru.welreza.android.domain.repository.AddressRepository;
import ru.welreza.android.domain.repository.BlanksRepository;
import ru.welreza.android.domain.repository.ClaimsRepository;
import ru.welreza.android.domain.repository.ElectronicPowerOfAttorneyRepository;
import ru.welreza.android.domain.repository.SecureDataRepository;
import ru.welreza.android.domain.repository.SendParcelRepository;
import ru.welreza.android.domain.repository.TariffRepository;
import ru.welreza.android.domain.safety.devicelock.DeviceLockFeaturesDetector;
import ru.welreza.android.repository.ProfileRepository;
import ru.welreza.android.repository.SendForeignRepository;
import ru.welreza.android.repository.SettingsRepository;
import ru.welreza.android.repository.SuggestsRepository;
import ru.welreza.core.common.di.AppComponentDependencies;
import ru.welreza.core.common.di.MobileAdsDependencies;
import ru.welreza.entities.deviceregistration.PushProviderType;
import ru.welreza.feature.qrAuth.ui.QrFeatureActivator;
import ru.welreza.storage.encryption.encryptors.AutoFillStorageEncryptor_Factory;
import ru.welreza.storage.encryption.encryptors.FieldStorageEncryptor_Factory;
import ru.welreza.storage.encryption.encryptors.RecentAutoFillStorageEncryptor_Factory;
import ru.welreza.storage.encryption.encryptors.StringEncryptor_Factory;
import ru.welreza.storage.mapper.ud.entity.AutoFillEntityMapper_Factory;
import ru.welreza.storage.mapper.ud.entity.FieldStorageEntityMapper_Factory;
import ru.welreza.storage.mapper.ud.entity.RecentAutoFillEntityMapper_Factory;
import ru.welreza.storage.mapper.ud.storage.AutoFillMapper_Factory;
import ru.welreza.storage.mapper.ud.storage.FieldStorageMapper_Factory;
import ru.welreza.storage.mapper.ud.storage.RecentAutoFillMapper_Factory;
import ru.welreza.storage.room.storage.AutoFillDataStorageRoomImpl_Factory;
import ru.welreza.storage.room.storage.RecentAutoFillDataStorageRoomImpl_Factory;

/**
 * Entry point that builds the presentation-layer dependency graph. The graph itself lives in
 * PresentationComponentImpl.
 */
@DaggerGenerated
public final class DaggerPresentationComponent {

    /**
     * Holds one Provider per binding and exposes the objects the presentation layer asks for.
     * Every provider field must be assigned before any accessor below is called, or the call fails
     * on a null field.
     */
    private static final class PresentationComponentImpl implements PresentationComponent {
        /**
         * The Provider fields are raw, so get() returns Object and each accessor casts the result.
         * If a binding's type changes, the cast fails with ClassCastException only when that
         * accessor runs, not when the graph is built.
         */
        Provider featureFlagsController;
        Provider chatDataSource;
        Provider mapDataSource;
        Provider storiesDataSource;
        Provider autoFillEntityMapper;
        Provider tariffRepository;
        Provider featuresFlagsCreator;
        Provider shelfLifeDataSource;
        Provider homeSectionsDataSource;
        Provider notificationCenterDataSource;
        Provider stringEncryptor;
        Provider authRequestHelper;
        Provider calendarEventDataSource;
        Provider euvDataSource;
        Provider techbreakDataSource;
        Provider fieldStorageEncryptor;
        Provider mobileApiInfo;
        Provider tnVadCodeSearchDataSource;
        Provider declarationClarificationDataSource;
        Provider advBannerDataSource;
        Provider autoFillStorageEncryptor;
        Provider deviceInfo;
        Provider locationDataSource;
        Provider notificationChannelDataSource;
        Provider autoFillDataStorage;
        Provider recentAutoFillMapper;
        Provider recentAutoFillEntityMapper;
        Provider sendParcelRepository;
        Provider blankGeneratorApiConfig;
        Provider synchronizationDataSource;
        Provider recentAutoFillStorageEncryptor;
        Provider profileRepository;
        Provider blanksFilesStorage;
        Provider recentAutoFillDataStorage;
        Provider addressRepository;
        Provider remoteConfigPreferences;
        Provider autoFillDiskStorage;
        Provider blankGeneratorRequestFactory;
        Provider autoFillJsonMapper;
        Provider requestSigner;
        Provider autoFillApiMapper;
        Provider autoFillMobileApi;
        Provider signedOkHttpClient;
        Provider powerOfAttorneyDataSource;
        Provider androidNetworkStateManager;
        Provider electronicPowerOfAttorneyRepository;
        Provider networkStateManager;
        Provider blanksFilesDownloader;
        Provider blanksRepository;
        Provider claimsRepository;
        Provider appMetricaEcommerceManager;
        Provider spMigratorV1V2;
        Provider settingsRepository;
        Provider spMigratorV2V3;
        Provider trackingPreferences;
        Provider ralveNoSdkManager;
        Provider spMigratorV3V4;
        Provider clipboardHelper;
        Provider deviceLockFeaturesDetector;
        Provider sendEzpPreferences;
        Provider secureDataRepository;
        Provider paymentService;
        Provider roomDatabase;
        Provider pollsApiImpl;
        Provider serviceApiAvailabilityDetector;
        Provider mobileApiRequestExecutor;
        Provider applicationContext;
        Provider deliveryCache;
        Provider computationScheduler;
        Provider assetsCertificateStore;
        Provider trustManager;
        Provider viewModelFormatterDataSource;
        Provider makingParcelRepository;
        Provider sslContext;
        Provider appPreferences;
        Provider additionalServicesRepository;
        Provider generalEventsSourceContainer;
        Provider okHttpClient;
        Provider suggestsRepository;
        Provider accountRemovingManager;
        Provider accountManagerHelper;
        Provider storageSecurityManager;
        Provider requestBundleJsonAdapter;
        Provider gson;
        Provider jsonMapperBase;
        Provider application;
        Provider shortcutHelper;
        Provider sendForeignRepository;
        Provider crashlyticsManager;
        Provider workManagerDataSource;
        Provider analyticsManager;
        Provider systemAccountManager;
        Provider timeHelper;
        Provider autoFillDataSource;
        Provider securityManager;
        Provider recentAutoFillDataSource;
        Provider c2cProfService;
        Provider accountDiskStorage;
        Provider blanksDataSource;
        Provider userExperiencePreferences;
        Provider fieldStorageMapper;
        Provider connectivityHelper;
        Provider accountService;
        Provider autoFillMapper;
        Provider pushProviderType;
        Provider fieldStorageEntityMapper;
        /**
         * Kept as a field because pushProviderType() calls the module method again on every
         * request instead of going through a Provider.
         */
        private final RetrofitModule retrofitModule;
        private final ServiceTypesModule serviceTypesModule;

        // Network stack, account storage and request authentication.
        private void initializeNetworkAndAccountProviders(RetrofitModule retrofitModuleParam,
                PresentationModule presentationModuleParam, ChatDataModule chatDataModuleParam,
                MapModule mapModuleParam, LocationDataModule locationDataModuleParam,
                ViewModelFormatterModule viewModelFormatterModuleParam, NetworkModule networkModuleParam,
                BlanksModule blanksModuleParam, StorageModule storageModuleParam,
                NotificationChannelModule notificationChannelModuleParam, GsonModule gsonModuleParam,
                SynchronizationModule synchronizationModuleParam, AdvBannerModule advBannerModuleParam,
                StoriesModule storiesModuleParam, PowerOfAttorneyModule powerOfAttorneyModuleParam,
                ClaimsModule claimsModuleParam, RalveNoModule ralveNoModuleParam,
                ShelfLifeModule shelfLifeModuleParam, TariffModule tariffModuleParam,
                HomeSectionsModule homeSectionsModuleParam, NotificationCenterModule notificationCenterModuleParam,
                TnVadCodeSearchModule tnVadCodeSearchModuleParam, CalendarEventModule calendarEventModuleParam,
                DeclarationClarificationModule declarationClarificationModuleParam, EuvModule euvModuleParam,
                TechbreakModule techbreakModuleParam, AddressModule addressModuleParam,
                ServiceTypesModule serviceTypesModuleParam, WorkManagerModule workManagerModuleParam,
                AppComponentDependencies appComponentDependenciesParam,
                MobileAdsDependencies mobileAdsDependenciesParam) {
            // The order of these assignments matters. create() captures the Provider reference it
            // is passed at that moment. A factory built before its dependency's field is assigned
            // holds null and fails on its first get(). For example, the certificate store must be
            // created after applicationContext and before trustManager.
            applicationContext = new GetApplicationContextProvider(appComponentDependenciesParam);
            // DoubleCheck.provider makes the binding a single instance for this component. The
            // first get() creates the object under a lock, and every later get() returns that same
            // object, from any thread.
            assetsCertificateStore = DoubleCheck.provider(NetworkModule_ProvideAssetsCertificateStoreFactory.create(
                    networkModuleParam, applicationContext));
            // The trust manager is built from the certificate store loaded through the application
            // context.
            trustManager = DoubleCheck.provider(NetworkModule_ProvideX509TrustManagerFactory.create(networkModuleParam,
                    assetsCertificateStore));
            // trustManager is a single instance, so the SSL context and the OkHttp client built
            // next use the same trust manager object.
            sslContext = DoubleCheck.provider(NetworkModule_ProvideSSLContextFactory.create(networkModuleParam,
                    trustManager));
            appPreferences = DoubleCheck.provider(AppPreferencesImpl_Factory.create(applicationContext));
            // okHttpClient also depends on appPreferences, so appPreferences must be assigned just
            // before it.
            okHttpClient = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam,
                    trustManager, sslContext, appPreferences));
            accountRemovingManager = DoubleCheck.provider(AccountRemovingManagerImpl_Factory.create());
            accountManagerHelper = DoubleCheck.provider(AccountManagerHelperImpl_Factory.create());
            requestBundleJsonAdapter = DoubleCheck.provider(RequestBundleJsonAdapter_Factory.create());
            gson = DoubleCheck.provider(GsonModule_ProvideGsonFactory.create(gsonModuleParam, requestBundleJsonAdapter));
            jsonMapperBase = DoubleCheck.provider(JsonMapperBase_Factory.create(gson));
            // application and applicationContext both come from appComponentDependencies. Neither
            // is wrapped in DoubleCheck, so caching here adds nothing; each get() asks the
            // dependency object again.
            application = new GetApplicationProvider(appComponentDependenciesParam);
            crashlyticsManager = DoubleCheck.provider(CrashlyticsManagerImpl_Factory.create());
            analyticsManager = DoubleCheck.provider(AnalyticsManagerImpl_Factory.create(application, appPreferences,
                    crashlyticsManager));
            // systemAccountManager needs accountRemovingManager, accountManagerHelper,
            // jsonMapperBase, analyticsManager, gson and crashlyticsManager. All of them are
            // assigned above, which is why they come first.
            systemAccountManager = DoubleCheck.provider(SystemAccountManager_Factory.create(applicationContext,
                    accountRemovingManager, accountManagerHelper, jsonMapperBase, analyticsManager, gson,
                    crashlyticsManager));
            // Written with its full name because a bare SecurityManager would resolve to
            // java.lang.SecurityManager.
            securityManager = DoubleCheck.provider(
                    ru.welreza.android.data.manager.impl.SecurityManager_Factory.create());
            accountDiskStorage = DoubleCheck.provider(AccountDiskStorage_Factory.create(applicationContext,
                    securityManager, jsonMapperBase, gson, crashlyticsManager));
            userExperiencePreferences = DoubleCheck.provider(
                    UserExperiencePreferencesImpl_Factory.create(applicationContext));
            // accountService joins the system account manager, the disk account storage and the
            // user-experience preferences. authRequestHelper depends on it, so it must exist
            // first.
            accountService = DoubleCheck.provider(AccountServiceImpl_Factory.create(systemAccountManager,
                    accountDiskStorage, userExperiencePreferences));
            // Not wrapped in DoubleCheck, so every get() asks the module again. It is fed into
            // featuresFlagsCreator, which is also unscoped.
            pushProviderType = ServiceTypesModule_ProvidePushProviderType$presentation_flavorProdHmsReleaseFactory
                    .create(serviceTypesModuleParam);
            featureFlagsController = DoubleCheck.provider(FeatureFlagsControllerImpl_Factory.create());
            // Unscoped: every get() builds a new FeaturesFlagsCreator, while the
            // featureFlagsController it receives is always the same single instance.
            featuresFlagsCreator = FeaturesFlagsCreator_Factory.create(pushProviderType, featureFlagsController);
            authRequestHelper = DoubleCheck.provider(AuthRequestHelper_Factory.create(accountService,
                    featuresFlagsCreator));
            mobileApiInfo = DoubleCheck.provider(MobileApiInfo_Factory.create());
            deviceInfo = DoubleCheck.provider(DeviceInfoImpl_Factory.create());
        }

        // Encrypted auto-fill storage, blanks API and blanks repository.
        private void initializeAutoFillAndBlanksProviders(RetrofitModule retrofitModuleParam,
                PresentationModule presentationModuleParam, ChatDataModule chatDataModuleParam,
                MapModule mapModuleParam, LocationDataModule locationDataModuleParam,
                ViewModelFormatterModule viewModelFormatterModuleParam, NetworkModule networkModuleParam,
                BlanksModule blanksModuleParam, StorageModule storageModuleParam,
                NotificationChannelModule notificationChannelModuleParam, GsonModule gsonModuleParam,
                SynchronizationModule synchronizationModuleParam, AdvBannerModule advBannerModuleParam,
                StoriesModule storiesModuleParam, PowerOfAttorneyModule powerOfAttorneyModuleParam,
                ClaimsModule claimsModuleParam, RalveNoModule ralveNoModuleParam,
                ShelfLifeModule shelfLifeModuleParam, TariffModule tariffModuleParam,
                HomeSectionsModule homeSectionsModuleParam, NotificationCenterModule notificationCenterModuleParam,
                TnVadCodeSearchModule tnVadCodeSearchModuleParam, CalendarEventModule calendarEventModuleParam,
                DeclarationClarificationModule declarationClarificationModuleParam, EuvModule euvModuleParam,
                TechbreakModule techbreakModuleParam, AddressModule addressModuleParam,
                ServiceTypesModule serviceTypesModuleParam, WorkManagerModule workManagerModuleParam,
                AppComponentDependencies appComponentDependenciesParam,
                MobileAdsDependencies mobileAdsDependenciesParam) {
            // This method relies on fields it does not assign itself. storageSecurityManager,
            // roomDatabase, blankGeneratorApiConfig, mobileApiRequestExecutor, requestSigner,
            // blanksFilesStorage, autoFillDataSource, recentAutoFillDataSource and
            // blanksDataSource must already hold their providers when it runs. It also needs
            // authRequestHelper, gson, okHttpClient and applicationContext, so
            // initializeNetworkAndAccountProviders must run before it.
            fieldStorageMapper = DoubleCheck.provider(FieldStorageMapper_Factory.create());
            autoFillMapper = DoubleCheck.provider(AutoFillMapper_Factory.create(fieldStorageMapper));
            fieldStorageEntityMapper = DoubleCheck.provider(FieldStorageEntityMapper_Factory.create());
            autoFillEntityMapper = DoubleCheck.provider(AutoFillEntityMapper_Factory.create(fieldStorageEntityMapper));
            // stringEncryptor is a single instance shared by the field encryptor and the recent
            // auto-fill encryptor below, so it must be assigned before both.
            stringEncryptor = DoubleCheck.provider(StringEncryptor_Factory.create(storageSecurityManager));
            fieldStorageEncryptor = DoubleCheck.provider(FieldStorageEncryptor_Factory.create(storageSecurityManager,
                    stringEncryptor));
            // Encryption is layered: auto-fill records go through fieldStorageEncryptor, which in
            // turn uses stringEncryptor.
            autoFillStorageEncryptor = DoubleCheck.provider(AutoFillStorageEncryptor_Factory.create(
                    storageSecurityManager, fieldStorageEncryptor));
            // The auto-fill Room storage combines the database, the mappers for both directions
            // and the encryptor. All four must be assigned above this line.
            autoFillDataStorage = DoubleCheck.provider(AutoFillDataStorageRoomImpl_Factory.create(roomDatabase,
                    autoFillMapper, autoFillEntityMapper, autoFillStorageEncryptor));
            recentAutoFillMapper = DoubleCheck.provider(RecentAutoFillMapper_Factory.create());
            recentAutoFillEntityMapper = DoubleCheck.provider(RecentAutoFillEntityMapper_Factory.create());
            recentAutoFillStorageEncryptor = DoubleCheck.provider(RecentAutoFillStorageEncryptor_Factory.create(
                    storageSecurityManager, stringEncryptor));
            recentAutoFillDataStorage = DoubleCheck.provider(RecentAutoFillDataStorageRoomImpl_Factory.create(
                    roomDatabase, recentAutoFillMapper, recentAutoFillEntityMapper, recentAutoFillStorageEncryptor));
            // Unscoped: each get() builds a new AutoFillDiskStorage. The two Room storages it
            // wraps are still the shared single instances.
            autoFillDiskStorage = AutoFillDiskStorage_Factory.create(autoFillDataStorage, recentAutoFillDataStorage);
            // Unscoped, so autoFillMobileApi and blanksRepository each get their own
            // BlankGeneratorRequestFactory instance.
            blankGeneratorRequestFactory = BlankGeneratorRequestFactory_Factory.create(blankGeneratorApiConfig,
                    authRequestHelper);
            autoFillJsonMapper = DoubleCheck.provider(AutoFillJsonMapper_Factory.create(gson));
            // This AutoFillMapper, from the api mapper package, is a different class from the
            // storage AutoFillMapper_Factory imported above. The full name keeps them apart.
            autoFillApiMapper = DoubleCheck.provider(
                    ru.welreza.android.data.provider.api.entities.mapper.ud.AutoFillMapper_Factory.create(
                            FieldMapper_Factory.create()));
            autoFillMobileApi = DoubleCheck.provider(AutoFillMobileApi_Factory.create(mobileApiRequestExecutor,
                    blankGeneratorRequestFactory, autoFillJsonMapper, autoFillApiMapper));
            // Built on the shared okHttpClient, so the certificate store, trust manager and SSL
            // context set up in the network method must already be in place.
            signedOkHttpClient = DoubleCheck.provider(NetworkModule_ProvideSignedOkHttpClientFactory.create(
                    networkModuleParam, okHttpClient, requestSigner));
            // The raw factory is unscoped. networkStateManager wraps it so that every consumer
            // shares one instance; reading androidNetworkStateManager directly would create a new
            // one each time.
            androidNetworkStateManager = AndroidNetworkStateManager_Factory.create(applicationContext);
            networkStateManager = DoubleCheck.provider(androidNetworkStateManager);
            // The blanks downloader uses the signed client, the shared network state manager and
            // blanksFilesStorage, so all three must be assigned first.
            blanksFilesDownloader = DoubleCheck.provider(
                    PresentationModule_ProvideBlanksFilesDownloader$presentation_flavorProdHmsReleaseFactory.create(
                            presentationModuleParam, signedOkHttpClient, networkStateManager, blanksFilesStorage));
            // blanksRepository is assembled last because it needs autoFillDiskStorage,
            // autoFillMobileApi, blanksFilesDownloader and blankGeneratorRequestFactory from the
            // lines above. The entity mappers are passed as new unscoped factories.
            blanksRepository = DoubleCheck.provider(BlanksRepositoryImpl_Factory.create(
                    DocAutoFillEntityMapper_Factory.create(), NameAutoFillEntityMapper_Factory.create(),
                    autoFillDataSource, DocRecentAutoFillEntityMapper_Factory.create(),
                    NameRecentAutoFillEntityMapper_Factory.create(), recentAutoFillDataSource, blanksDataSource,
                    autoFillDiskStorage, autoFillMobileApi, blanksFilesDownloader, blankGeneratorRequestFactory));
            spMigratorV1V2 = DoubleCheck.provider(SpMigratorV1V2_Factory.create());
            spMigratorV2V3 = DoubleCheck.provider(SpMigratorV2V3_Factory.create());
            spMigratorV3V4 = DoubleCheck.provider(SpMigratorV3V4_Factory.create());
        }

        /**
         * Builds a new FeedbackPm on every call; only its dependencies are shared single
         * instances.
         */
        @Override
        public FeedbackPm feedbackPm() {
            return new FeedbackPm((SettingsRepository) settingsRepository.get(), getUserInfo(),
                    (AnalyticsManager) analyticsManager.get(), (RemoteConfigPreferences) remoteConfigPreferences.get());
        }

        /**
         * Calls the module method directly on every request rather than reading the
         * pushProviderType field.
         */
        @Override
        public PushProviderType pushProviderType() {
            return ServiceTypesModule_ProvidePushProviderType$presentation_flavorProdHmsReleaseFactory
                    .providePushProviderType(serviceTypesModule);
        }

        @Override
        public QrFeatureActivator qrFeatureActivator() {
            return new QrFeatureActivator((DeviceLockFeaturesDetector) deviceLockFeaturesDetector.get(),
                    (SecureDataRepository) secureDataRepository.get(), (AnalyticsManager) analyticsManager.get());
        }

        /**
         * Builds a new FeatureLinksPm on every call. getCachedUser() and
         * createResourcesStringProvider() run once per call.
         */
        @Override
        public FeatureLinksPm featureLinksPm() {
            return new FeatureLinksPm((RemoteConfigPreferences) remoteConfigPreferences.get(),
                    (UserExperiencePreferences) userExperiencePreferences.get(), getCachedUser(),
                    (ElectronicPowerOfAttorneyRepository) electronicPowerOfAttorneyRepository.get(),
                    createResourcesStringProvider(), (AnalyticsManager) analyticsManager.get(),
                    (NetworkStateManager) networkStateManager.get());
        }

        @Override
        public ConnectivityHelper connectivityHelper() {
            return (ConnectivityHelper) connectivityHelper.get();
        }

        @Override
        public ServiceApiAvailabilityDetector serviceApiAvailabilityDetector() {
            return (ServiceApiAvailabilityDetector) serviceApiAvailabilityDetector.get();
        }

        @Override
        public DeliveryCache deliveryCache() {
            return (DeliveryCache) deliveryCache.get();
        }

        /**
         * Fills the fields of an existing BaseDelegateImpl rather than creating one; the work is
         * done in injectBaseDelegate2.
         */
        @Override
        public void injectBaseDelegate(BaseDelegateImpl impl) {
            injectBaseDelegate2(impl);
        }

        @Override
        public SendEzpPreferences sendEzpPreferences() {
            return (SendEzpPreferences) sendEzpPreferences.get();
        }

        @Override
        public TimeHelper timeHelper() {
            return (TimeHelper) timeHelper.get();
        }

        @Override
        public RalveNoSdkManager ralveNoSdkManager() {
            return (RalveNoSdkManager) ralveNoSdkManager.get();
        }

        @Override
        public ClipboardHelper clipboardHelper() {
            return (ClipboardHelper) clipboardHelper.get();
        }

        @Override
        public TrackingPreferences trackingPreferences() {
            return (TrackingPreferences) trackingPreferences.get();
        }

        @Override
        public PaymentService paymentService() {
            return (PaymentService) paymentService.get();
        }

        @Override
        public ShortcutHelper shortcutHelper() {
            return (ShortcutHelper) shortcutHelper.get();
        }

        /**
         * The return type is the concrete PollsApiImpl, so the cast fails if the pollsApiImpl
         * binding supplies any other implementation.
         */
        @Override
        public PollsApiImpl pollsApi() {
            return (PollsApiImpl) pollsApiImpl.get();
        }

        @Override
        public ClaimsPm claimsPm() {
            return new ClaimsPm((ClaimsRepository) claimsRepository.get(), (AnalyticsManager) analyticsManager.get());
        }

        /**
         * Builds a new MakingParcelModel on every call, but blanksRepository.get() always returns
         * the same repository instance.
         */
        @Override
        public MakingParcelModel makingParcelModel() {
            return new MakingParcelModel((MakingParcelRepository) makingParcelRepository.get(),
                    (BlanksRepository) blanksRepository.get());
        }

        /**
         * Builds a new SendPackagePm on every call. Helper results such as getCachedUser(),
         * getUserInfo(), updateUserInfo(), getCachedLocation(), createPaymentCardBindingPm() and
         * createSBPSubscriptionPm() are produced for each call. The repositories and managers
         * passed in are shared single instances.
         */
        @Override
        public SendPackagePm sendPackagePm() {
            return new SendPackagePm((SendForeignRepository) sendForeignRepository.get(),
                    (NetworkStateManager) networkStateManager.get(), getCachedUser(), getUserInfo(), updateUserInfo(),
                    (SettingsRepository) settingsRepository.get(), createResourcesStringProvider(),
                    getCachedLocation(), (AnalyticsManager) analyticsManager.get(),
                    (AppMetricaEcommerceManager) appMetricaEcommerceManager.get(),
                    (Scheduler) computationScheduler.get(),
                    (GeneralEventsSourceContainer) generalEventsSourceContainer.get(),
                    (TariffRepository) tariffRepository.get(), (CrashlyticsManager) crashlyticsManager.get(),
                    createPaymentCardBindingPm(), (AdditionalServicesRepository) additionalServicesRepository.get(),
                    (RemoteConfigPreferences) remoteConfigPreferences.get(), createSBPSubscriptionPm(),
                    (ProfileRepository) profileRepository.get(), (AddressRepository) addressRepository.get(),
                    (SendParcelRepository) sendParcelRepository.get(), (C2CProfService) c2cProfService.get(),
                    (SuggestsRepository) suggestsRepository.get());
        }
    }
}
