package com.norroria.welreza.client.android.di.component;
import com.norroria.welreza.client.android.base.blanks.BlanksDownloadTracker_Factory;
import com.norroria.welreza.client.android.base.helper.SmsRetrieverHelperImpl_Factory;
import com.norroria.welreza.client.android.base.protocols.RemoteConfigProtocolsImpl_Factory;
import com.norroria.welreza.client.android.di.module.AddressModule;
import com.norroria.welreza.client.android.di.module.CalendarEventModule;
import com.norroria.welreza.client.android.di.module.DeclarationClarificationModule;
import com.norroria.welreza.client.android.di.module.GsonModule;
import com.norroria.welreza.client.android.di.module.HomeSectionsModule;
import com.norroria.welreza.client.android.di.module.MapModule;
import com.norroria.welreza.client.android.di.module.NetworkModule;
import com.norroria.welreza.client.android.di.module.NotificationCenterModule;
import com.norroria.welreza.client.android.di.module.PresentationModule;
import com.norroria.welreza.client.android.di.module.PresentationModule_ProvideAnalyticsProtocolFactory;
import com.norroria.welreza.client.android.di.module.PresentationModule_ProvideGuaranteedDeliveryHelper$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.PresentationModule_ProvideShortcutHelper$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.PresentationModule_ProvideTransfersAnalyticsProtocolFactory;
import com.norroria.welreza.client.android.di.module.RetrofitModule;
import com.norroria.welreza.client.android.di.module.RetrofitModule_ProvideAuthApiFactory;
import com.norroria.welreza.client.android.di.module.RetrofitModule_ProvideCardsApiFactory;
import com.norroria.welreza.client.android.di.module.RetrofitModule_ProvidePromosApiFactory;
import com.norroria.welreza.client.android.di.module.ServiceTypesModule;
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
import com.norroria.welreza.client.android.ui.ralveno.RalveNoModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.Provider;
import ru.welreza.android.data.access.PushTokenCheckerImpl_Factory;
import ru.welreza.android.data.appsign.AppSignVersionDetectorImpl_Factory;
import ru.welreza.android.data.auth.AuthorisationControllerImpl_Factory;
import ru.welreza.android.data.auth.ext.ExternalAuthProtocolImpl_Factory;
import ru.welreza.android.data.global.GlobalInitServiceImpl_Factory;
import ru.welreza.android.data.http.request.factory.AdvertisementRequestFactory_Factory;
import ru.welreza.android.data.http.request.factory.UserDeviceRequestFactory_Factory;
import ru.welreza.android.data.http.request.factory.euv.GetEUVByIdRequestFactory_Factory;
import ru.welreza.android.data.mapper.entity.fb.FeedbackEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.ud.AutoAddStateEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.ud.EmailSubscriptionEventStringMapper_Factory;
import ru.welreza.android.data.mapper.entity.ud.PepActivationInfoMapper_Factory;
import ru.welreza.android.data.mapper.json.ud.AutoAddStateJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.ud.EsiaConnectionResponseJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.ud.EsiaLoginResponseJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.ud.PepActivationInfoJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.ud.ResetTokenJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.ud.UserAddressJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.ud.UserInfoJsonMapper_Factory;
import ru.welreza.android.data.provider.api.AdvMobileApiImpl_Factory;
import ru.welreza.android.data.provider.api.AuthEsiaApiImpl_Factory;
import ru.welreza.android.data.provider.api.UserDeviceMobileApiImpl_Factory;
import ru.welreza.android.data.provider.cache.MobileAccountCacheImpl_Factory;
import ru.welreza.android.data.repository.PostOfficeFeedbackRepositoryImpl_Factory;
import ru.welreza.android.data.repository.ProfileRepositoryImpl_Factory;
import ru.welreza.android.data.sp.migration.PreferencesMigrator_Factory;
import ru.welreza.android.data.sp.migration.SpMigratorV4V5_Factory;
import ru.welreza.android.data.sp.migration.SpMigratorV5V6_Factory;
import ru.welreza.android.domain.manager.MobileAccountManagerImpl_Factory;
import ru.welreza.android.domain.usecase.ns.SendPushToken_Factory;
import ru.welreza.android.domain.usecase.share.ShortcutMapper_Factory;
import ru.welreza.core.common.di.AppComponentDependencies;
import ru.welreza.core.common.di.MobileAdsDependencies;

@DaggerGenerated
public final class DaggerPresentationComponent {

    /**
     * Implementation of PresentationComponent that wires every provider in its constructor. Almost
     * every binding is wrapped in DoubleCheck, which creates the instance on the first get() and
     * returns the same one afterwards, also when several threads call at once. Those objects live
     * as long as this component.
     */
    private static final class PresentationComponentImpl implements PresentationComponent {
        /**
         * These fields are not final because the initialize helpers assign them, and Java lets a
         * final field be set only in the constructor or an initializer. They are filled in during
         * construction and read afterwards.
         */
        Provider autoFillEntityMapper;
        Provider pepActivationInfoMapperProvider;
        Provider baseRxUseCaseDeps;
        Provider spareProviderB;
        Provider authApiProvider;
        Provider requestConfig;
        Provider fieldStorageEncryptor;
        Provider promosApiProvider;
        Provider autoFillStorageEncryptor;
        Provider cardsApiProvider;
        Provider autoFillDataStorage;
        Provider appSignVersionDetectorFactory;
        Provider appInfo;
        Provider geofenceNotifier;
        Provider appSignVersionDetectorProvider;
        Provider initializePreferencesAndLogin;
        Provider profileRepositoryFactory;
        Provider apiBaseUrl;
        Provider initializeSecurityAndPostOffice;
        Provider profileRepository;
        Provider deviceTokenProvider;
        Provider userDeviceMobileApiProvider;
        Provider accessFlags;
        Provider remoteConfigPreferences;
        Provider autoFillDiskStorage;
        Provider smsRetrieverHelperProvider;
        Provider blankGeneratorRequestFactory;
        Provider esiaLoginResponseJsonMapperProvider;
        Provider autoFillJsonMapper;
        Provider esiaConnectionResponseJsonMapperProvider;
        Provider httpClientRetrofit;
        Provider apiAutoFillMapper;
        Provider userAddressJsonMapperProvider;
        Provider autoFillMobileApi;
        Provider authEsiaApiFactory;
        Provider retrofit2;
        Provider deviceInfoProvider;
        Provider authEsiaApiProvider;
        Provider appSchedulers;
        Provider androidNetworkStateManager;
        Provider advertisementRequestFactoryProvider;
        Provider networkStateManager;
        Provider getEuvByIdRequestFactory;
        Provider blanksFilesDownloader;
        Provider advMobileApiProvider;
        Provider blanksRepository;
        Provider feedbackEntityMapperProvider;
        Provider migratorV1Provider;
        Provider postOfficeFeedbackRepositoryProvider;
        Provider migratorV2Provider;
        Provider feedbackApiProvider;
        Provider migratorV3Provider;
        Provider feedbackMapper;
        Provider migratorV4Factory;
        Provider migratorV4Provider;
        Provider apiHost;
        Provider migratorV5Provider;
        Provider migratorsMap;
        Provider cacheStoreProvider;
        Provider preferencesMigrator;
        Provider blanksDownloadTracker;
        Provider mobileAccountCacheFactory;
        Provider mobileAccountCache;
        Provider mobileApiRequestExecutor;
        Provider mobileAccountManagerFactory;
        Provider mobileAccountManager;
        Provider context;
        Provider sendPushTokenProvider;
        Provider pushTokenCheckerFactory;
        Provider pushTokenChecker;
        Provider deliveryProvider;
        Provider globalInitService;
        Provider appPreferences;
        Provider externalAuthProtocol;
        Provider networkHelper;
        Provider authorisationControllerFactory;
        Provider authorisationController;
        Provider pushTokenPreferences;
        Provider analyticsProtocol;
        Provider transfersAnalyticsProtocol;
        Provider gson;
        Provider pushTokenApi;
        Provider remoteConfigProtocols;
        Provider guaranteedDeliveryHelper;
        Provider shortcutHelper;
        Provider crashlyticsManager;
        Provider shortcutMapper;
        Provider analyticsManager;
        Provider notificationMobileApi;
        Provider userDeviceRequestFactoryProvider;
        Provider userInfoJsonMapperProvider;
        Provider securityManager;
        Provider autoAddStateJsonMapperProvider;
        Provider mobileApiUseCaseDeps;
        Provider autoAddStateEntityMapperProvider;
        Provider userExperiencePreferences;
        Provider emailSubscriptionEventStringMapperProvider;
        Provider accountService;
        Provider notificationCenter;
        Provider autoFillMapper;
        Provider resetTokenJsonMapperProvider;
        Provider fieldStorageEntityMapper;
        Provider pepActivationInfoJsonMapperProvider;
        /**
         * Only these four constructor arguments are kept in fields. The other modules are
         * reachable only while the constructor runs.
         */
        private final AppComponentDependencies appComponentDependencies;
        private final RetrofitModule retrofitModule;
        private final MobileAdsDependencies mobileAdsDependencies;
        private final ServiceTypesModule serviceTypesModule;

        /**
         * The whole graph is built here as provider objects. The instances behind DoubleCheck are
         * created on their first get(), not during construction.
         */
        PresentationComponentImpl(RetrofitModule retrofitModule,
                PresentationModule presentationModule, ChatDataModule chatDataModule,
                MapModule mapModule, LocationDataModule locationDataModule,
                ViewModelFormatterModule viewModelFormatterModule,
                NetworkModule networkModule, BlanksModule blanksModule,
                StorageModule storageModule,
                NotificationChannelModule notificationChannelModule, GsonModule gsonModule,
                SynchronizationModule synchronizationModule, AdvBannerModule advBannerModule,
                StoriesModule storiesModule, PowerOfAttorneyModule powerOfAttorneyModule,
                ClaimsModule claimsModule, RalveNoModule ralveNoModule,
                ShelfLifeModule shelfLifeModule, TariffModule tariffModule,
                HomeSectionsModule homeSectionsModule,
                NotificationCenterModule notificationCenterModule,
                TnVadCodeSearchModule tnVadCodeSearchModule, CalendarEventModule calendarEventModule,
                DeclarationClarificationModule declarationClarificationModule, EuvModule euvModule,
                TechbreakModule techbreakModule, AddressModule addressModule,
                ServiceTypesModule serviceTypesModule, WorkManagerModule workManagerModule,
                AppComponentDependencies appComponentDependencies,
                MobileAdsDependencies mobileAdsDependencies) {
            this.appComponentDependencies = appComponentDependencies;
            this.retrofitModule = retrofitModule;
            this.mobileAdsDependencies = mobileAdsDependencies;
            this.serviceTypesModule = serviceTypesModule;

            // The initialize methods run strictly in this order. Each one reads provider fields
            // set by the ones before it, and every create call captures a field's current value.
            // Moving a call earlier or dropping one would leave a later factory holding a null
            // provider.
            initialize(retrofitModule, presentationModule, chatDataModule, mapModule,
                locationDataModule, viewModelFormatterModule, networkModule, blanksModule,
                storageModule, notificationChannelModule, gsonModule, synchronizationModule,
                advBannerModule, storiesModule, powerOfAttorneyModule, claimsModule,
                ralveNoModule, shelfLifeModule, tariffModule, homeSectionsModule,
                notificationCenterModule, tnVadCodeSearchModule, calendarEventModule,
                declarationClarificationModule, euvModule, techbreakModule, addressModule,
                serviceTypesModule, workManagerModule, appComponentDependencies, mobileAdsDependencies);
            initialize2(retrofitModule, presentationModule, chatDataModule, mapModule,
                locationDataModule, viewModelFormatterModule, networkModule, blanksModule,
                storageModule, notificationChannelModule, gsonModule, synchronizationModule,
                advBannerModule, storiesModule, powerOfAttorneyModule, claimsModule,
                ralveNoModule, shelfLifeModule, tariffModule, homeSectionsModule,
                notificationCenterModule, tnVadCodeSearchModule, calendarEventModule,
                declarationClarificationModule, euvModule, techbreakModule, addressModule,
                serviceTypesModule, workManagerModule, appComponentDependencies, mobileAdsDependencies);
            initialize3(retrofitModule, presentationModule, chatDataModule, mapModule,
                locationDataModule, viewModelFormatterModule, networkModule, blanksModule,
                storageModule, notificationChannelModule, gsonModule, synchronizationModule,
                advBannerModule, storiesModule, powerOfAttorneyModule, claimsModule,
                ralveNoModule, shelfLifeModule, tariffModule, homeSectionsModule,
                notificationCenterModule, tnVadCodeSearchModule, calendarEventModule,
                declarationClarificationModule, euvModule, techbreakModule, addressModule,
                serviceTypesModule, workManagerModule, appComponentDependencies, mobileAdsDependencies);
            initialize4(retrofitModule, presentationModule, chatDataModule, mapModule,
                locationDataModule, viewModelFormatterModule, networkModule, blanksModule,
                storageModule, notificationChannelModule, gsonModule, synchronizationModule,
                advBannerModule, storiesModule, powerOfAttorneyModule, claimsModule,
                ralveNoModule, shelfLifeModule, tariffModule, homeSectionsModule,
                notificationCenterModule, tnVadCodeSearchModule, calendarEventModule,
                declarationClarificationModule, euvModule, techbreakModule, addressModule,
                serviceTypesModule, workManagerModule, appComponentDependencies, mobileAdsDependencies);
            initialize5(retrofitModule, presentationModule, chatDataModule, mapModule,
                locationDataModule, viewModelFormatterModule, networkModule, blanksModule,
                storageModule, notificationChannelModule, gsonModule, synchronizationModule,
                advBannerModule, storiesModule, powerOfAttorneyModule, claimsModule,
                ralveNoModule, shelfLifeModule, tariffModule, homeSectionsModule,
                notificationCenterModule, tnVadCodeSearchModule, calendarEventModule,
                declarationClarificationModule, euvModule, techbreakModule, addressModule,
                serviceTypesModule, workManagerModule, appComponentDependencies, mobileAdsDependencies);
            initialize6(retrofitModule, presentationModule, chatDataModule, mapModule,
                locationDataModule, viewModelFormatterModule, networkModule, blanksModule,
                storageModule, notificationChannelModule, gsonModule, synchronizationModule,
                advBannerModule, storiesModule, powerOfAttorneyModule, claimsModule,
                ralveNoModule, shelfLifeModule, tariffModule, homeSectionsModule,
                notificationCenterModule, tnVadCodeSearchModule, calendarEventModule,
                declarationClarificationModule, euvModule, techbreakModule, addressModule,
                serviceTypesModule, workManagerModule, appComponentDependencies, mobileAdsDependencies);
            initialize7(retrofitModule, presentationModule, chatDataModule, mapModule,
                locationDataModule, viewModelFormatterModule, networkModule, blanksModule,
                storageModule, notificationChannelModule, gsonModule, synchronizationModule,
                advBannerModule, storiesModule, powerOfAttorneyModule, claimsModule,
                ralveNoModule, shelfLifeModule, tariffModule, homeSectionsModule,
                notificationCenterModule, tnVadCodeSearchModule, calendarEventModule,
                declarationClarificationModule, euvModule, techbreakModule, addressModule,
                serviceTypesModule, workManagerModule, appComponentDependencies, mobileAdsDependencies);
            initialize8(retrofitModule, presentationModule, chatDataModule, mapModule,
                locationDataModule, viewModelFormatterModule, networkModule, blanksModule,
                storageModule, notificationChannelModule, gsonModule, synchronizationModule,
                advBannerModule, storiesModule, powerOfAttorneyModule, claimsModule,
                ralveNoModule, shelfLifeModule, tariffModule, homeSectionsModule,
                notificationCenterModule, tnVadCodeSearchModule, calendarEventModule,
                declarationClarificationModule, euvModule, techbreakModule, addressModule,
                serviceTypesModule, workManagerModule, appComponentDependencies, mobileAdsDependencies);
            initialize9(retrofitModule, presentationModule, chatDataModule, mapModule,
                locationDataModule, viewModelFormatterModule, networkModule, blanksModule,
                storageModule, notificationChannelModule, gsonModule, synchronizationModule,
                advBannerModule, storiesModule, powerOfAttorneyModule, claimsModule,
                ralveNoModule, shelfLifeModule, tariffModule, homeSectionsModule,
                notificationCenterModule, tnVadCodeSearchModule, calendarEventModule,
                declarationClarificationModule, euvModule, techbreakModule, addressModule,
                serviceTypesModule, workManagerModule, appComponentDependencies, mobileAdsDependencies);
            initialize10(retrofitModule, presentationModule, chatDataModule, mapModule,
                locationDataModule, viewModelFormatterModule, networkModule, blanksModule,
                storageModule, notificationChannelModule, gsonModule, synchronizationModule,
                advBannerModule, storiesModule, powerOfAttorneyModule, claimsModule,
                ralveNoModule, shelfLifeModule, tariffModule, homeSectionsModule,
                notificationCenterModule, tnVadCodeSearchModule, calendarEventModule,
                declarationClarificationModule, euvModule, techbreakModule, addressModule,
                serviceTypesModule, workManagerModule, appComponentDependencies, mobileAdsDependencies);
            initialize11(retrofitModule, presentationModule, chatDataModule, mapModule,
                locationDataModule, viewModelFormatterModule, networkModule, blanksModule,
                storageModule, notificationChannelModule, gsonModule, synchronizationModule,
                advBannerModule, storiesModule, powerOfAttorneyModule, claimsModule,
                ralveNoModule, shelfLifeModule, tariffModule, homeSectionsModule,
                notificationCenterModule, tnVadCodeSearchModule, calendarEventModule,
                declarationClarificationModule, euvModule, techbreakModule, addressModule,
                serviceTypesModule, workManagerModule, appComponentDependencies, mobileAdsDependencies);
            initialize12(retrofitModule, presentationModule, chatDataModule, mapModule,
                locationDataModule, viewModelFormatterModule, networkModule, blanksModule,
                storageModule, notificationChannelModule, gsonModule, synchronizationModule,
                advBannerModule, storiesModule, powerOfAttorneyModule, claimsModule,
                ralveNoModule, shelfLifeModule, tariffModule, homeSectionsModule,
                notificationCenterModule, tnVadCodeSearchModule, calendarEventModule,
                declarationClarificationModule, euvModule, techbreakModule, addressModule,
                serviceTypesModule, workManagerModule, appComponentDependencies, mobileAdsDependencies);
            initialize13(retrofitModule, presentationModule, chatDataModule, mapModule,
                locationDataModule, viewModelFormatterModule, networkModule, blanksModule,
                storageModule, notificationChannelModule, gsonModule, synchronizationModule,
                advBannerModule, storiesModule, powerOfAttorneyModule, claimsModule,
                ralveNoModule, shelfLifeModule, tariffModule, homeSectionsModule,
                notificationCenterModule, tnVadCodeSearchModule, calendarEventModule,
                declarationClarificationModule, euvModule, techbreakModule, addressModule,
                serviceTypesModule, workManagerModule, appComponentDependencies, mobileAdsDependencies);
            initialize14(retrofitModule, presentationModule, chatDataModule, mapModule,
                locationDataModule, viewModelFormatterModule, networkModule, blanksModule,
                storageModule, notificationChannelModule, gsonModule, synchronizationModule,
                advBannerModule, storiesModule, powerOfAttorneyModule, claimsModule,
                ralveNoModule, shelfLifeModule, tariffModule, homeSectionsModule,
                notificationCenterModule, tnVadCodeSearchModule, calendarEventModule,
                declarationClarificationModule, euvModule, techbreakModule, addressModule,
                serviceTypesModule, workManagerModule, appComponentDependencies, mobileAdsDependencies);
            initialize15(retrofitModule, presentationModule, chatDataModule, mapModule,
                locationDataModule, viewModelFormatterModule, networkModule, blanksModule,
                storageModule, notificationChannelModule, gsonModule, synchronizationModule,
                advBannerModule, storiesModule, powerOfAttorneyModule, claimsModule,
                ralveNoModule, shelfLifeModule, tariffModule, homeSectionsModule,
                notificationCenterModule, tnVadCodeSearchModule, calendarEventModule,
                declarationClarificationModule, euvModule, techbreakModule, addressModule,
                serviceTypesModule, workManagerModule, appComponentDependencies, mobileAdsDependencies);
            initialize16(retrofitModule, presentationModule, chatDataModule, mapModule,
                locationDataModule, viewModelFormatterModule, networkModule, blanksModule,
                storageModule, notificationChannelModule, gsonModule, synchronizationModule,
                advBannerModule, storiesModule, powerOfAttorneyModule, claimsModule,
                ralveNoModule, shelfLifeModule, tariffModule, homeSectionsModule,
                notificationCenterModule, tnVadCodeSearchModule, calendarEventModule,
                declarationClarificationModule, euvModule, techbreakModule, addressModule,
                serviceTypesModule, workManagerModule, appComponentDependencies, mobileAdsDependencies);
            initialize17(retrofitModule, presentationModule, chatDataModule, mapModule,
                locationDataModule, viewModelFormatterModule, networkModule, blanksModule,
                storageModule, notificationChannelModule, gsonModule, synchronizationModule,
                advBannerModule, storiesModule, powerOfAttorneyModule, claimsModule,
                ralveNoModule, shelfLifeModule, tariffModule, homeSectionsModule,
                notificationCenterModule, tnVadCodeSearchModule, calendarEventModule,
                declarationClarificationModule, euvModule, techbreakModule, addressModule,
                serviceTypesModule, workManagerModule, appComponentDependencies, mobileAdsDependencies);
            initialize18(retrofitModule, presentationModule, chatDataModule, mapModule,
                locationDataModule, viewModelFormatterModule, networkModule, blanksModule,
                storageModule, notificationChannelModule, gsonModule, synchronizationModule,
                advBannerModule, storiesModule, powerOfAttorneyModule, claimsModule,
                ralveNoModule, shelfLifeModule, tariffModule, homeSectionsModule,
                notificationCenterModule, tnVadCodeSearchModule, calendarEventModule,
                declarationClarificationModule, euvModule, techbreakModule, addressModule,
                serviceTypesModule, workManagerModule, appComponentDependencies, mobileAdsDependencies);
            initialize19(retrofitModule, presentationModule, chatDataModule, mapModule,
                locationDataModule, viewModelFormatterModule, networkModule, blanksModule,
                storageModule, notificationChannelModule, gsonModule, synchronizationModule,
                advBannerModule, storiesModule, powerOfAttorneyModule, claimsModule,
                ralveNoModule, shelfLifeModule, tariffModule, homeSectionsModule,
                notificationCenterModule, tnVadCodeSearchModule, calendarEventModule,
                declarationClarificationModule, euvModule, techbreakModule, addressModule,
                serviceTypesModule, workManagerModule, appComponentDependencies, mobileAdsDependencies);
            initialize20(retrofitModule, presentationModule, chatDataModule, mapModule,
                locationDataModule, viewModelFormatterModule, networkModule, blanksModule,
                storageModule, notificationChannelModule, gsonModule, synchronizationModule,
                advBannerModule, storiesModule, powerOfAttorneyModule, claimsModule,
                ralveNoModule, shelfLifeModule, tariffModule, homeSectionsModule,
                notificationCenterModule, tnVadCodeSearchModule, calendarEventModule,
                declarationClarificationModule, euvModule, techbreakModule, addressModule,
                serviceTypesModule, workManagerModule, appComponentDependencies, mobileAdsDependencies);
            initialize21(retrofitModule, presentationModule, chatDataModule, mapModule,
                locationDataModule, viewModelFormatterModule, networkModule, blanksModule,
                storageModule, notificationChannelModule, gsonModule, synchronizationModule,
                advBannerModule, storiesModule, powerOfAttorneyModule, claimsModule,
                ralveNoModule, shelfLifeModule, tariffModule, homeSectionsModule,
                notificationCenterModule, tnVadCodeSearchModule, calendarEventModule,
                declarationClarificationModule, euvModule, techbreakModule, addressModule,
                serviceTypesModule, workManagerModule, appComponentDependencies, mobileAdsDependencies);
            initialize22(retrofitModule, presentationModule, chatDataModule, mapModule,
                locationDataModule, viewModelFormatterModule, networkModule, blanksModule,
                storageModule, notificationChannelModule, gsonModule, synchronizationModule,
                advBannerModule, storiesModule, powerOfAttorneyModule, claimsModule,
                ralveNoModule, shelfLifeModule, tariffModule, homeSectionsModule,
                notificationCenterModule, tnVadCodeSearchModule, calendarEventModule,
                declarationClarificationModule, euvModule, techbreakModule, addressModule,
                serviceTypesModule, workManagerModule, appComponentDependencies, mobileAdsDependencies);
        }

        /**
         * Wires the preference migrators, account cache and manager, push-token checking, global
         * init, authorisation, analytics, shortcuts and user-device request providers. It reads
         * securityManager, accountService, cacheStoreProvider, context and other fields that must
         * be assigned before it runs.
         */
        private void initialize11(RetrofitModule retrofitModule,
                PresentationModule presentationModule, ChatDataModule chatDataModule,
                MapModule mapModule, LocationDataModule locationDataModule,
                ViewModelFormatterModule viewModelFormatterModule,
                NetworkModule networkModule, BlanksModule blanksModule,
                StorageModule storageModule,
                NotificationChannelModule notificationChannelModule, GsonModule gsonModule,
                SynchronizationModule synchronizationModule, AdvBannerModule advBannerModule,
                StoriesModule storiesModule, PowerOfAttorneyModule powerOfAttorneyModule,
                ClaimsModule claimsModule, RalveNoModule ralveNoModule,
                ShelfLifeModule shelfLifeModule, TariffModule tariffModule,
                HomeSectionsModule homeSectionsModule,
                NotificationCenterModule notificationCenterModule,
                TnVadCodeSearchModule tnVadCodeSearchModule, CalendarEventModule calendarEventModule,
                DeclarationClarificationModule declarationClarificationModule, EuvModule euvModule,
                TechbreakModule techbreakModule, AddressModule addressModule,
                ServiceTypesModule serviceTypesModule, WorkManagerModule workManagerModule,
                AppComponentDependencies appComponentDependencies,
                MobileAdsDependencies mobileAdsDependencies) {
            // migratorV4Factory keeps the unscoped factory next to the scoped migratorV4Provider.
            // Only the scoped one goes into the migrator map, so the map always yields the same V4
            // migrator. securityManager must already be assigned here.
            migratorV4Provider = DoubleCheck.provider(migratorV4Factory = SpMigratorV4V5_Factory.create(securityManager));
            // The map below also takes migratorV1Provider, migratorV2Provider and
            // migratorV3Provider, so they must be assigned before this method runs. The 5 passed
            // to the builder is the expected entry count and matches the five put calls.
            migratorV5Provider = DoubleCheck.provider(SpMigratorV5V6_Factory.create());
            // Migrators are keyed by the preferences version they upgrade from
            preferencesMigrator = DoubleCheck.provider(PreferencesMigrator_Factory.create(migratorsMap = MapFactory.builder(5)
                    .put(1, migratorV1Provider).put(2, migratorV2Provider).put(3, migratorV3Provider)
                    .put(4, migratorV4Provider).put(5, migratorV5Provider).build()));
            // Scoped, so every user shares one tracker over the same blanksFilesDownloader and
            // notificationCenter providers.
            blanksDownloadTracker = DoubleCheck.provider(BlanksDownloadTracker_Factory.create(blanksFilesDownloader, notificationCenter, context));
            // Only mobileAccountCache is wrapped in DoubleCheck, so mobileAccountManager and
            // authorisationController below share one cache instance. The raw
            // mobileAccountCacheFactory field is unscoped, and each get() on it builds a separate
            // cache.
            mobileAccountManager = DoubleCheck.provider(mobileAccountManagerFactory = MobileAccountManagerImpl_Factory.create(mobileAccountCache = DoubleCheck.provider(mobileAccountCacheFactory = MobileAccountCacheImpl_Factory.create(cacheStoreProvider, accountService))));
            // This provider is not wrapped in DoubleCheck, so every get() builds a new
            // SendPushToken. pushTokenChecker below is scoped, but it is handed this unscoped
            // provider.
            sendPushTokenProvider = SendPushToken_Factory.create(pushTokenApi, pushTokenPreferences, notificationMobileApi, mobileApiUseCaseDeps);
            pushTokenChecker = DoubleCheck.provider(pushTokenCheckerFactory = PushTokenCheckerImpl_Factory.create(notificationMobileApi, pushTokenApi, accessFlags, pushTokenPreferences, sendPushTokenProvider, crashlyticsManager));
            // globalInitService captures pushTokenChecker, so the checker has to be assigned on
            // the line above. Swapping the two lines would capture a null provider.
            globalInitService = DoubleCheck.provider(GlobalInitServiceImpl_Factory.create(networkStateManager, pushTokenChecker, crashlyticsManager, accessFlags, appPreferences, analyticsManager, baseRxUseCaseDeps));
            // This takes no dependencies, but it is still scoped, so there is one instance per
            // component.
            externalAuthProtocol = DoubleCheck.provider(ExternalAuthProtocolImpl_Factory.create());
            // This uses the scoped mobileAccountCache, so it works on the same cache instance as
            // mobileAccountManager.
            authorisationController = DoubleCheck.provider(authorisationControllerFactory = AuthorisationControllerImpl_Factory.create(accessFlags, mobileAccountCache, context));
            // analyticsProtocol and transfersAnalyticsProtocol come from the same module instance
            // and the same analyticsManager provider. Each is scoped separately, so there is one
            // of each per component.
            analyticsProtocol = DoubleCheck.provider(PresentationModule_ProvideAnalyticsProtocolFactory.create(presentationModule, analyticsManager));
            transfersAnalyticsProtocol = DoubleCheck.provider(PresentationModule_ProvideTransfersAnalyticsProtocolFactory.create(presentationModule, analyticsManager));
            remoteConfigProtocols = DoubleCheck.provider(RemoteConfigProtocolsImpl_Factory.create(remoteConfigPreferences));
            // httpClientRetrofit and deliveryProvider are captured here, so both must be assigned
            // before this method runs.
            guaranteedDeliveryHelper = DoubleCheck.provider(PresentationModule_ProvideGuaranteedDeliveryHelper$presentation_flavorProdHmsReleaseFactory.create(presentationModule, context, httpClientRetrofit, deliveryProvider));
            shortcutHelper = DoubleCheck.provider(PresentationModule_ProvideShortcutHelper$presentation_flavorProdHmsReleaseFactory.create(presentationModule, context));
            shortcutMapper = DoubleCheck.provider(ShortcutMapper_Factory.create());
            // This must be assigned before initialize12, where userDeviceMobileApiProvider and
            // authEsiaApiProvider capture it.
            userDeviceRequestFactoryProvider = DoubleCheck.provider(UserDeviceRequestFactory_Factory.create(apiBaseUrl, requestConfig));
            // initialize12 also needs this provider for both userDeviceMobileApiProvider and
            // authEsiaApiProvider.
            userInfoJsonMapperProvider = DoubleCheck.provider(UserInfoJsonMapper_Factory.create(gson));
        }

        /**
         * Wires the auth, profile, user-device, Esia, advertising and feedback providers. It
         * depends on fields set in initialize11, so it must run after that method.
         */
        private void initialize12(RetrofitModule retrofitModule,
                PresentationModule presentationModule, ChatDataModule chatDataModule,
                MapModule mapModule, LocationDataModule locationDataModule,
                ViewModelFormatterModule viewModelFormatterModule,
                NetworkModule networkModule, BlanksModule blanksModule,
                StorageModule storageModule,
                NotificationChannelModule notificationChannelModule, GsonModule gsonModule,
                SynchronizationModule synchronizationModule, AdvBannerModule advBannerModule,
                StoriesModule storiesModule, PowerOfAttorneyModule powerOfAttorneyModule,
                ClaimsModule claimsModule, RalveNoModule ralveNoModule,
                ShelfLifeModule shelfLifeModule, TariffModule tariffModule,
                HomeSectionsModule homeSectionsModule,
                NotificationCenterModule notificationCenterModule,
                TnVadCodeSearchModule tnVadCodeSearchModule, CalendarEventModule calendarEventModule,
                DeclarationClarificationModule declarationClarificationModule, EuvModule euvModule,
                TechbreakModule techbreakModule, AddressModule addressModule,
                ServiceTypesModule serviceTypesModule, WorkManagerModule workManagerModule,
                AppComponentDependencies appComponentDependencies,
                MobileAdsDependencies mobileAdsDependencies) {
            // The six mapper providers starting here feed userDeviceMobileApiProvider below, so
            // they must stay ahead of it.
            autoAddStateJsonMapperProvider = DoubleCheck.provider(AutoAddStateJsonMapper_Factory.create(gson));
            autoAddStateEntityMapperProvider = DoubleCheck.provider(AutoAddStateEntityMapper_Factory.create());
            emailSubscriptionEventStringMapperProvider = DoubleCheck.provider(EmailSubscriptionEventStringMapper_Factory.create());
            resetTokenJsonMapperProvider = DoubleCheck.provider(ResetTokenJsonMapper_Factory.create(gson));
            pepActivationInfoJsonMapperProvider = DoubleCheck.provider(PepActivationInfoJsonMapper_Factory.create(gson));
            pepActivationInfoMapperProvider = DoubleCheck.provider(PepActivationInfoMapper_Factory.create());
            // Each create captures the value retrofit2 holds at this moment, so retrofit2 must
            // already be assigned. Assigning it afterwards would not reach these three factories.
            // All three APIs come from that one retrofit2 provider.
            this.authApiProvider = DoubleCheck.provider(RetrofitModule_ProvideAuthApiFactory.create(retrofitModule, this.retrofit2));
            this.promosApiProvider = DoubleCheck.provider(RetrofitModule_ProvidePromosApiFactory.create(retrofitModule, this.retrofit2));
            this.cardsApiProvider = DoubleCheck.provider(RetrofitModule_ProvideCardsApiFactory.create(retrofitModule, this.retrofit2));
            appSignVersionDetectorProvider = DoubleCheck.provider(appSignVersionDetectorFactory = AppSignVersionDetectorImpl_Factory.create(context, appInfo));
            // This needs the three API providers and appSignVersionDetectorProvider above, all
            // already assigned. profileRepositoryFactory keeps the unscoped factory next to the
            // scoped profileRepository, and only the scoped one is passed on to the user-device
            // API.
            profileRepository = DoubleCheck.provider(profileRepositoryFactory = ProfileRepositoryImpl_Factory.create(authApiProvider, promosApiProvider, cardsApiProvider, accountService, appSignVersionDetectorProvider, appSchedulers));
            // This needs userDeviceRequestFactoryProvider and userInfoJsonMapperProvider, which
            // initialize11 sets, and profileRepository from just above. So initialize11 has to
            // finish before initialize12 starts.
            userDeviceMobileApiProvider = DoubleCheck.provider(UserDeviceMobileApiImpl_Factory.create(mobileApiRequestExecutor, userDeviceRequestFactoryProvider, networkHelper, accountService, userInfoJsonMapperProvider, autoAddStateJsonMapperProvider, cacheStoreProvider, autoAddStateEntityMapperProvider, emailSubscriptionEventStringMapperProvider, resetTokenJsonMapperProvider, pepActivationInfoJsonMapperProvider, pepActivationInfoMapperProvider, profileRepository));
            this.smsRetrieverHelperProvider = DoubleCheck.provider(SmsRetrieverHelperImpl_Factory.create(context));
            this.esiaLoginResponseJsonMapperProvider = DoubleCheck.provider(EsiaLoginResponseJsonMapper_Factory.create(gson));
            this.esiaConnectionResponseJsonMapperProvider = DoubleCheck.provider(EsiaConnectionResponseJsonMapper_Factory.create(gson));
            userAddressJsonMapperProvider = DoubleCheck.provider(UserAddressJsonMapper_Factory.create(gson));
            // The two Esia response mappers and userAddressJsonMapperProvider just above must
            // precede this line. userDeviceRequestFactoryProvider is shared with the user-device
            // API.
            authEsiaApiProvider = DoubleCheck.provider(authEsiaApiFactory = AuthEsiaApiImpl_Factory.create(mobileApiRequestExecutor, userDeviceRequestFactoryProvider, networkHelper, accountService, esiaLoginResponseJsonMapperProvider, esiaConnectionResponseJsonMapperProvider, userInfoJsonMapperProvider, cacheStoreProvider, userAddressJsonMapperProvider, userExperiencePreferences));
            // This shares apiBaseUrl and requestConfig with userDeviceRequestFactoryProvider, so
            // both request factories build on the same base URL provider.
            advertisementRequestFactoryProvider = DoubleCheck.provider(AdvertisementRequestFactory_Factory.create(apiBaseUrl, requestConfig));
            // This one is left unscoped, so each get() builds a new request factory.
            // advMobileApiProvider below is scoped, so that API object itself is built only once
            // per component.
            getEuvByIdRequestFactory = GetEUVByIdRequestFactory_Factory.create(apiBaseUrl, requestConfig);
            advMobileApiProvider = DoubleCheck.provider(AdvMobileApiImpl_Factory.create(mobileApiRequestExecutor, advertisementRequestFactoryProvider, networkHelper, getEuvByIdRequestFactory));
            feedbackEntityMapperProvider = DoubleCheck.provider(FeedbackEntityMapper_Factory.create());
            // feedbackApiProvider, feedbackMapper and apiHost come from fields that must be set
            // before this method runs.
            postOfficeFeedbackRepositoryProvider = DoubleCheck.provider(PostOfficeFeedbackRepositoryImpl_Factory.create(feedbackApiProvider, feedbackEntityMapperProvider, feedbackMapper, accountService, apiHost));
        }

    }
}
