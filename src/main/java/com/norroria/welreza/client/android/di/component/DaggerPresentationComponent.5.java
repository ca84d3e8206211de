package com.norroria.welreza.client.android.di.component;
import com.norroria.welreza.client.android.base.gcm.PushDeviceAttestationControllerImpl_Factory;
import com.norroria.welreza.client.android.base.helper.AppInfoImpl_Factory;
import com.norroria.welreza.client.android.base.helper.ClipboardHelperImpl_Factory;
import com.norroria.welreza.client.android.base.helper.MediaProcessingServiceHelperImpl_Factory;
import com.norroria.welreza.client.android.base.helper.PostOfficeFeedbackHelperImpl_Factory;
import com.norroria.welreza.client.android.base.helper.ResendSmsHelperImpl_Factory;
import com.norroria.welreza.client.android.base.helper.StorageTimeHelperImpl_Factory;
import com.norroria.welreza.client.android.base.helper.SyncHelperImpl_Factory;
import com.norroria.welreza.client.android.base.helper.WebHelperImpl_Factory;
import com.norroria.welreza.client.android.di.module.AddressModule;
import com.norroria.welreza.client.android.di.module.CalendarEventModule;
import com.norroria.welreza.client.android.di.module.DeclarationClarificationModule;
import com.norroria.welreza.client.android.di.module.GsonModule;
import com.norroria.welreza.client.android.di.module.HomeSectionsModule;
import com.norroria.welreza.client.android.di.module.MapModule;
import com.norroria.welreza.client.android.di.module.MapModule_ProvideMapClientFragmentFactoryFactory;
import com.norroria.welreza.client.android.di.module.NetworkModule;
import com.norroria.welreza.client.android.di.module.NetworkModule_ProvideUserAgentHeaderFactory;
import com.norroria.welreza.client.android.di.module.NotificationCenterModule;
import com.norroria.welreza.client.android.di.module.PresentationModule;
import com.norroria.welreza.client.android.di.module.PresentationModule_ProvideExtInterceptorFactory;
import com.norroria.welreza.client.android.di.module.PresentationModule_ProvideIodScheduler$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.PresentationModule_ProvideMediaProcessingService$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.PresentationModule_ProvideVendorApiProvider$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.RetrofitModule;
import com.norroria.welreza.client.android.di.module.RetrofitModule_ProvideDeviceRegistrationRepositoryFactory;
import com.norroria.welreza.client.android.di.module.RetrofitModule_ProvideParcelByPhoneRequestApiFactory;
import com.norroria.welreza.client.android.di.module.RetrofitModule_ProvideRetrofitFactory;
import com.norroria.welreza.client.android.di.module.ServiceTypesModule;
import com.norroria.welreza.client.android.di.module.ServiceTypesModule_ProvideDeviceAttestationService$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.ShelfLifeModule;
import com.norroria.welreza.client.android.di.module.StoriesModule;
import com.norroria.welreza.client.android.di.module.SynchronizationModule;
import com.norroria.welreza.client.android.di.module.TariffModule;
import com.norroria.welreza.client.android.di.module.TechbreakModule;
import com.norroria.welreza.client.android.di.module.TnVadCodeSearchModule;
import com.norroria.welreza.client.android.di.module.ViewModelFormatterModule;
import com.norroria.welreza.client.android.di.module.ViewModelFormatterModule_ProvideDecimalFormatSymbolsFactory;
import com.norroria.welreza.client.android.di.module.WorkManagerModule;
import com.norroria.welreza.client.android.di.module.data.AdvBannerModule;
import com.norroria.welreza.client.android.di.module.data.BlanksModule;
import com.norroria.welreza.client.android.di.module.data.BlanksModule_ProvideAddressMapperFactory;
import com.norroria.welreza.client.android.di.module.data.BlanksModule_ProvideDocIssueDateMapperFactory;
import com.norroria.welreza.client.android.di.module.data.BlanksModule_ProvideDocIssuerMapperFactory;
import com.norroria.welreza.client.android.di.module.data.BlanksModule_ProvideDocNumberMapperFactory;
import com.norroria.welreza.client.android.di.module.data.BlanksModule_ProvideDocSerialMapperFactory;
import com.norroria.welreza.client.android.di.module.data.BlanksModule_ProvideFullNameMapperFactory;
import com.norroria.welreza.client.android.di.module.data.BlanksModule_ProvidePostalCodeMapperFactory;
import com.norroria.welreza.client.android.di.module.data.ChatDataModule;
import com.norroria.welreza.client.android.di.module.data.ClaimsModule;
import com.norroria.welreza.client.android.di.module.data.EuvModule;
import com.norroria.welreza.client.android.di.module.data.LocationDataModule;
import com.norroria.welreza.client.android.di.module.data.NotificationChannelModule;
import com.norroria.welreza.client.android.di.module.data.PowerOfAttorneyModule;
import com.norroria.welreza.client.android.di.module.data.StorageModule;
import com.norroria.welreza.client.android.di.module.data.StorageModule_DatabaseFactory;
import com.norroria.welreza.client.android.ui.main.ExternalLinkResolver_Factory;
import com.norroria.welreza.client.android.ui.ralveno.RalveNoModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import ru.welreza.android.data.access.MobileApiErrorHolderImpl_Factory;
import ru.welreza.android.data.http.OfflineRequestExecutorContainer_Factory;
import ru.welreza.android.data.http.client.HttpClientRetrofit_Factory;
import ru.welreza.android.data.http.request.factory.E22RequestFactory_Factory;
import ru.welreza.android.data.http.request.factory.MakingParcelRequestFactory_Factory;
import ru.welreza.android.data.http.request.factory.helper.MobileApiRequestFactoryHelper_Factory;
import ru.welreza.android.data.location.GeolocationRepositoryImpl_Factory;
import ru.welreza.android.data.mapper.entity.e22.E22EntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.mistake.PostOfficeMistakeEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.po.PostOfficeSuggestionEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.po.PostOfficesForAddressEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.po.PostServiceEntityMapper_Factory;
import ru.welreza.android.data.mapper.json.e22.E22JsonMapper_Factory;
import ru.welreza.android.data.mapper.json.po.PostServiceJsonMapper_Factory;
import ru.welreza.android.data.provider.api.DeviceMobileApiImpl_Factory;
import ru.welreza.android.data.provider.api.MakingParcelApiImpl_Factory;
import ru.welreza.android.data.provider.api.ParcelByPhoneApiImpl_Factory;
import ru.welreza.android.data.provider.api.PostOfficeMobileApiImpl_Factory;
import ru.welreza.android.data.provider.api.e22.E22ApiImpl_Factory;
import ru.welreza.android.data.provider.cache.ClipboardCacheImpl_Factory;
import ru.welreza.android.data.repository.PostOfficeMistakeRepositoryImpl_Factory;
import ru.welreza.android.data.safety.DeviceRegistrationServiceImpl_Factory;
import ru.welreza.android.data.sp.AccessFlagsImpl_Factory;
import ru.welreza.android.data.splash.DetectorOfAppChanges_Factory;
import ru.welreza.android.domain.usecase.chat.ChatModel_Factory;
import ru.welreza.android.domain.usecase.ud.SignOut_Factory;
import ru.welreza.android.utils.impl.PatternHelperImpl_Factory;
import ru.welreza.core.common.di.AppComponentDependencies;
import ru.welreza.core.common.di.MobileAdsDependencies;
import ru.welreza.storage.migrators.MigratorV47V48_Factory;
import ru.welreza.storage.migrators.MigratorV48V49_Factory;
import ru.welreza.storage.migrators.MigratorV49V50_Factory;
import ru.welreza.storage.migrators.MigratorV50V51_Factory;
import ru.welreza.storage.migrators.MigratorV51V52_Factory;
import ru.welreza.storage.migrators.MigratorV52V53_Factory;
import ru.welreza.storage.migrators.MigratorV53V54_Factory;
import ru.welreza.storage.migrators.MigratorV54V55_Factory;
import ru.welreza.storage.migrators.MigratorV55V56_Factory;
import ru.welreza.storage.migrators.MigratorV56V57_Factory;
import ru.welreza.storage.migrators.MigratorV57V58_Factory;
import ru.welreza.storage.migrators.MigratorV58V59_Factory;
import ru.welreza.storage.migrators.MigratorV60V61_Factory;
import ru.welreza.storage.migrators.MigratorV61V62_Factory;

@DaggerGenerated
public final class DaggerPresentationComponent {

    /**
     * Holds one raw Provider field per binding, filled by the three initialize methods below. A
     * factory's create() copies the field's current reference when it is called. If a field it
     * reads is still null at that moment, the factory keeps that null, and reassigning the field
     * afterwards does not reach it. So each field must be assigned before any create() call that
     * reads it.
     */
    private static final class PresentationComponentImpl implements PresentationComponent {
        Provider parcelByPhoneRequestApiProvider;
        Provider workManagerProvider;
        Provider deepLinkParserProvider;
        Provider parcelByPhoneApiImplFactory;
        Provider requestConfigProvider;
        Provider parcelByPhoneApiImplProvider;
        Provider apiCredentialsHolderProvider;
        Provider decimalFormatSymbolsProvider;
        Provider deviceInfoProvider;
        Provider mapClientFragmentFactoryProvider;
        Provider appInfoImplProvider;
        Provider advBannerRepositoryProvider;
        Provider docSerialMapperProvider;
        Provider userAgentHeaderProvider;
        Provider calendarEventRepositoryProvider;
        Provider docNumberMapperProvider;
        Provider mobileApiRequestFactoryHelperProvider;
        Provider ralveNoRepositoryProvider;
        Provider docIssueDateMapperProvider;
        Provider detectorOfAppChangesProvider;
        Provider additionalServicesBlanksApiProvider;
        Provider clipboardItemValidatorProvider;
        Provider userSessionProvider;
        Provider accountRepositoryProvider;
        Provider postOfficeRequestFactoryProvider;
        Provider docIssuerMapperProvider;
        Provider accessFlagsImplProvider;
        Provider pushTokenRepositoryProvider;
        Provider featureTogglesProvider;
        Provider fullNameMapperProvider;
        Provider extInterceptorProvider;
        Provider remoteConfigProvider;
        Provider declarationRepositoryProvider;
        Provider postOfficeJsonMapperProvider;
        Provider addressMapperProvider;
        Provider mobileApiErrorHolderImplProvider;
        Provider postOfficeEntityMapperProvider;
        Provider postalCodeMapperProvider;
        Provider httpClientRetrofitProvider;
        Provider locationDiskStorageProvider;
        Provider postOfficeListMapperProvider;
        Provider iodSchedulerProvider;
        Provider postOfficeDetailsMapperProvider;
        Provider retrofitProvider;
        Provider pushMessagingServiceProvider;
        Provider postServiceJsonMapperProvider;
        Provider migratorV47V48Provider;
        Provider postOfficesForAddressEntityMapperProvider;
        Provider migratorV48V49Provider;
        Provider postOfficeSuggestionEntityMapperProvider;
        Provider migratorV49V50Provider;
        Provider postServiceEntityMapperProvider;
        Provider migratorV50V51Provider;
        Provider storiesRepositoryProvider;
        Provider postOfficeMobileApiImplProvider;
        Provider migratorV51V52Provider;
        Provider postOfficeMistakeEntityMapperProvider;
        Provider migratorV52V53Provider;
        Provider postOfficeMistakeRepositoryImplFactory;
        Provider migratorV53V54Provider;
        Provider homeSectionsRepositoryProvider;
        Provider sendersRepositoryProvider;
        Provider postOfficeMistakeRepositoryProvider;
        Provider migratorV54V55Provider;
        Provider trackedItemsCacheProvider;
        Provider clipboardHelperImplProvider;
        Provider migratorV55V56Provider;
        Provider clipboardCacheImplProvider;
        Provider migratorV56V57Provider;
        Provider offlineRequestHandlersProvider;
        Provider trackedItemsRepositoryProvider;
        Provider powerOfAttorneyRepositoryProvider;
        Provider paymentCardsRepositoryProvider;
        Provider externalLinkResolverProvider;
        Provider migratorV57V58Provider;
        Provider deviceAttestationServiceProvider;
        Provider migratorV58V59Provider;
        Provider claimsRepositoryProvider;
        Provider deviceRegistrationRepositoryProvider;
        Provider migratorV60V61Provider;
        Provider postOfficeMistakeApiProvider;
        Provider pushDeviceAttestationControllerImplFactory;
        Provider migratorV61V62Provider;
        Provider postOfficeMistakeStorageProvider;
        Provider pushDeviceAttestationControllerProvider;
        Provider databaseProvider;
        Provider offlineRequestStorageProvider;
        Provider externalLinkConfigProvider;
        Provider analyticsUserPropertiesProvider;
        Provider deviceRegistrationServiceProvider;
        Provider mobileApiRequestExecutorProvider;
        Provider favoritePostOfficesRepositoryProvider;
        Provider signOutProvider;
        Provider ezpRepositoryProvider;
        Provider deviceMobileApiImplProvider;
        Provider contextProvider;
        Provider deviceRequestFactoryProvider;
        Provider makingParcelRequestFactoryProvider;
        Provider clipboardHistoryProvider;
        Provider notificationSettingsRepositoryProvider;
        Provider makingParcelApiImplFactory;
        Provider addressRepositoryProvider;
        Provider makingParcelApiImplProvider;
        Provider bonusRepositoryProvider;
        Provider chatModelProvider;
        Provider appPreferencesProvider;
        Provider euvRepositoryProvider;
        Provider webHelperImplProvider;
        Provider mobileApiFriendlyErrorResolverProvider;
        Provider networkHelperProvider;
        Provider recipientsRepositoryProvider;
        Provider storageTimeHelperImplProvider;
        Provider offlineRequestExecutorContainerProvider;
        Provider syncHelperImplProvider;
        Provider postOfficeFeedbackHelperImplProvider;
        Provider gsonHolderProvider;
        Provider deviceRegistrationPreferencesProvider;
        Provider resendSmsHelperImplProvider;
        Provider mobileApiJsonMapperProvider;
        Provider pushSubscriptionRepositoryProvider;
        Provider mediaFileDiskStorageProvider;
        Provider mediaProcessingServiceHelperImplProvider;
        Provider userProfileCacheProvider;
        Provider mediaProcessingServiceProvider;
        Provider notificationCenterRepositoryProvider;
        Provider patternHelperImplProvider;
        Provider documentsRepositoryProvider;
        Provider vendorApiProviderProvider;
        Provider storageTimeSettingsProvider;
        Provider clipboardSettingsProvider;
        Provider geolocationRepositoryImplProvider;
        Provider shelfLifeRepositoryProvider;
        Provider e22RequestFactoryProvider;
        Provider e22JsonMapperProvider;
        Provider userExperiencePreferencesProvider;
        Provider consolidatedDeliveryRepositoryProvider;
        Provider e22EntityMapperProvider;
        Provider accountServiceProvider;
        Provider authTokenStorageProvider;
        Provider geolocationDiskStorageProvider;
        Provider e22ApiImplFactory;
        Provider deviceIdStorageProvider;
        Provider chatDatabaseRepositoryProvider;
        Provider e22ApiImplProvider;

        /**
         * Needed because the Provider fields and factories are used as raw types, so the generic
         * create() calls produce unchecked warnings.
         */
        @SuppressWarnings("unchecked")
        private void initializePostOfficeAndDeviceProviders(RetrofitModule retrofitModule,
                PresentationModule presentationModule, ChatDataModule chatDataModule, MapModule mapModule,
                LocationDataModule locationDataModule, ViewModelFormatterModule viewModelFormatterModule,
                NetworkModule networkModule, BlanksModule blanksModule, StorageModule storageModule,
                NotificationChannelModule notificationChannelModule, GsonModule gsonModule,
                SynchronizationModule synchronizationModule, AdvBannerModule advBannerModule,
                StoriesModule storiesModule, PowerOfAttorneyModule powerOfAttorneyModule,
                ClaimsModule claimsModule, RalveNoModule ralveNoModule, ShelfLifeModule shelfLifeModule,
                TariffModule tariffModule, HomeSectionsModule homeSectionsModule,
                NotificationCenterModule notificationCenterModule, TnVadCodeSearchModule tnVadCodeSearchModule,
                CalendarEventModule calendarEventModule,
                DeclarationClarificationModule declarationClarificationModule, EuvModule euvModule,
                TechbreakModule techbreakModule, AddressModule addressModule,
                ServiceTypesModule serviceTypesModule, WorkManagerModule workManagerModule,
                AppComponentDependencies appComponentDependencies, MobileAdsDependencies mobileAdsDependencies) {
            // Reads gsonHolderProvider, so that field must already be assigned before this method
            // runs.
            this.postServiceJsonMapperProvider = DoubleCheck.provider(PostServiceJsonMapper_Factory.create(gsonHolderProvider));
            this.postOfficesForAddressEntityMapperProvider = DoubleCheck.provider(PostOfficesForAddressEntityMapper_Factory.create());
            this.postOfficeSuggestionEntityMapperProvider = DoubleCheck.provider(PostOfficeSuggestionEntityMapper_Factory.create());
            this.postServiceEntityMapperProvider = DoubleCheck.provider(PostServiceEntityMapper_Factory.create());
            // The four mapper providers from the lines just above must be assigned first. The
            // executor, request factory and the other mapper providers must be set before this
            // method is entered. Every argument is a raw Provider, so swapping two positions still
            // compiles and only fails when the instance is built.
            this.postOfficeMobileApiImplProvider = DoubleCheck.provider(PostOfficeMobileApiImpl_Factory.create(mobileApiRequestExecutorProvider, postOfficeRequestFactoryProvider, postOfficeJsonMapperProvider, postOfficeEntityMapperProvider, postOfficeListMapperProvider, postOfficeDetailsMapperProvider, postServiceJsonMapperProvider, postOfficesForAddressEntityMapperProvider, postOfficeSuggestionEntityMapperProvider, postServiceEntityMapperProvider));
            this.postOfficeMistakeEntityMapperProvider = DoubleCheck.provider(PostOfficeMistakeEntityMapper_Factory.create());
            // The raw factory builds a new repository on each get(). The scoped wrapper on the
            // next line hands out one shared instance, so inject the wrapper wherever a single
            // instance is expected.
            this.postOfficeMistakeRepositoryImplFactory = PostOfficeMistakeRepositoryImpl_Factory.create(postOfficeMistakeApiProvider, postOfficeMistakeEntityMapperProvider, postOfficeMistakeStorageProvider, offlineRequestStorageProvider);
            this.postOfficeMistakeRepositoryProvider = DoubleCheck.provider(postOfficeMistakeRepositoryImplFactory);
            // Assigned before the clipboard cache on the next line, which takes this provider as
            // its first dependency.
            this.clipboardHelperImplProvider = DoubleCheck.provider(ClipboardHelperImpl_Factory.create(contextProvider, clipboardSettingsProvider));
            this.clipboardCacheImplProvider = DoubleCheck.provider(ClipboardCacheImpl_Factory.create(clipboardHelperImplProvider, trackedItemsCacheProvider, clipboardItemValidatorProvider, clipboardHistoryProvider, clipboardSettingsProvider));
            this.externalLinkResolverProvider = DoubleCheck.provider(ExternalLinkResolver_Factory.create(deepLinkParserProvider, externalLinkConfigProvider));
            this.deviceAttestationServiceProvider = DoubleCheck.provider(ServiceTypesModule_ProvideDeviceAttestationService$presentation_flavorProdHmsReleaseFactory.create(serviceTypesModule, contextProvider));
            // Reads retrofitProvider, which only initializeNetworkAndStorageProviders assigns.
            // That method must therefore run before this one, or this repository's factory keeps a
            // null Retrofit provider.
            this.deviceRegistrationRepositoryProvider = DoubleCheck.provider(RetrofitModule_ProvideDeviceRegistrationRepositoryFactory.create(retrofitModule, retrofitProvider));
            // Same pattern as the mistake repository: the bare factory is unscoped, and the
            // DoubleCheck wrapper on the next line is the single shared controller.
            this.pushDeviceAttestationControllerImplFactory = PushDeviceAttestationControllerImpl_Factory.create(pushMessagingServiceProvider);
            this.pushDeviceAttestationControllerProvider = DoubleCheck.provider(pushDeviceAttestationControllerImplFactory);
            // Must follow the attestation service, registration repository and attestation
            // controller assigned just above. It also reads appInfoImplProvider and
            // mobileApiRequestFactoryHelperProvider from the network initializer, so the call
            // order between the two methods matters here as well.
            this.deviceRegistrationServiceProvider = DoubleCheck.provider(DeviceRegistrationServiceImpl_Factory.create(deviceIdStorageProvider, deviceAttestationServiceProvider, deviceRegistrationRepositoryProvider, deviceInfoProvider, appInfoImplProvider, mobileApiRequestFactoryHelperProvider, deviceRegistrationPreferencesProvider, pushDeviceAttestationControllerProvider, accountServiceProvider, pushTokenRepositoryProvider));
            // Unscoped: a new SignOut is built for every request
            this.signOutProvider = SignOut_Factory.create(accountRepositoryProvider, trackedItemsRepositoryProvider, addressRepositoryProvider, bonusRepositoryProvider, documentsRepositoryProvider, userProfileCacheProvider, authTokenStorageProvider, notificationSettingsRepositoryProvider, recipientsRepositoryProvider, sendersRepositoryProvider, userExperiencePreferencesProvider, paymentCardsRepositoryProvider, claimsRepositoryProvider, powerOfAttorneyRepositoryProvider, favoritePostOfficesRepositoryProvider, pushSubscriptionRepositoryProvider, storiesRepositoryProvider, shelfLifeRepositoryProvider, euvRepositoryProvider, consolidatedDeliveryRepositoryProvider, ezpRepositoryProvider, analyticsUserPropertiesProvider, homeSectionsRepositoryProvider, notificationCenterRepositoryProvider, advBannerRepositoryProvider, calendarEventRepositoryProvider, declarationRepositoryProvider, ralveNoRepositoryProvider, workManagerProvider);
            // Receives the unscoped signOutProvider, so each get() on that provider inside this
            // API builds a separate SignOut. deviceRegistrationServiceProvider must already be
            // assigned at this point, which the line above guarantees.
            this.deviceMobileApiImplProvider = DoubleCheck.provider(DeviceMobileApiImpl_Factory.create(mobileApiRequestExecutorProvider, accountServiceProvider, deviceRequestFactoryProvider, deviceRegistrationServiceProvider, signOutProvider));
            this.makingParcelRequestFactoryProvider = DoubleCheck.provider(MakingParcelRequestFactory_Factory.create(mobileApiRequestFactoryHelperProvider, requestConfigProvider));
            // Kept as a plain factory field next to its DoubleCheck wrapper. Only the wrapper on
            // the next line caches its instance.
            this.makingParcelApiImplFactory = MakingParcelApiImpl_Factory.create(mobileApiRequestExecutorProvider, makingParcelRequestFactoryProvider, mobileApiJsonMapperProvider);
            this.makingParcelApiImplProvider = DoubleCheck.provider(makingParcelApiImplFactory);
            this.chatModelProvider = DoubleCheck.provider(ChatModel_Factory.create(chatDatabaseRepositoryProvider));
            this.webHelperImplProvider = DoubleCheck.provider(WebHelperImpl_Factory.create());
            this.storageTimeHelperImplProvider = DoubleCheck.provider(StorageTimeHelperImpl_Factory.create(storageTimeSettingsProvider));
            // Assigned here and then read by SyncHelperImpl in initializeHelperAndMapperProviders.
            // That method must run after this one.
            this.offlineRequestExecutorContainerProvider = DoubleCheck.provider(OfflineRequestExecutorContainer_Factory.create(mobileApiRequestExecutorProvider, offlineRequestHandlersProvider, offlineRequestStorageProvider));
        }

        /**
         * Builds the HTTP stack and the database. Other initializers read its fields
         * appInfoImplProvider, mobileApiRequestFactoryHelperProvider and retrofitProvider. For
         * that reason this method has to be the first of the three to run.
         */
        @SuppressWarnings("unchecked")
        private void initializeNetworkAndStorageProviders(RetrofitModule retrofitModule,
                PresentationModule presentationModule, ChatDataModule chatDataModule, MapModule mapModule,
                LocationDataModule locationDataModule, ViewModelFormatterModule viewModelFormatterModule,
                NetworkModule networkModule, BlanksModule blanksModule, StorageModule storageModule,
                NotificationChannelModule notificationChannelModule, GsonModule gsonModule,
                SynchronizationModule synchronizationModule, AdvBannerModule advBannerModule,
                StoriesModule storiesModule, PowerOfAttorneyModule powerOfAttorneyModule,
                ClaimsModule claimsModule, RalveNoModule ralveNoModule, ShelfLifeModule shelfLifeModule,
                TariffModule tariffModule, HomeSectionsModule homeSectionsModule,
                NotificationCenterModule notificationCenterModule, TnVadCodeSearchModule tnVadCodeSearchModule,
                CalendarEventModule calendarEventModule,
                DeclarationClarificationModule declarationClarificationModule, EuvModule euvModule,
                TechbreakModule techbreakModule, AddressModule addressModule,
                ServiceTypesModule serviceTypesModule, WorkManagerModule workManagerModule,
                AppComponentDependencies appComponentDependencies, MobileAdsDependencies mobileAdsDependencies) {
            // Comes first because the user agent header and access flags below both take
            // appInfoImplProvider.
            this.appInfoImplProvider = DoubleCheck.provider(AppInfoImpl_Factory.create(contextProvider));
            // Also needs deviceInfoProvider, which has to be assigned before this method is
            // entered.
            this.userAgentHeaderProvider = DoubleCheck.provider(NetworkModule_ProvideUserAgentHeaderFactory.create(networkModule, deviceInfoProvider, appInfoImplProvider));
            // Must follow the user agent header on the line above. Post office, device, parcel and
            // E22 request building all share this helper, so there is one instance per component.
            this.mobileApiRequestFactoryHelperProvider = DoubleCheck.provider(MobileApiRequestFactoryHelper_Factory.create(apiCredentialsHolderProvider, userAgentHeaderProvider));
            // Left unscoped: every get() on this provider builds a new DetectorOfAppChanges.
            this.detectorOfAppChangesProvider = DetectorOfAppChanges_Factory.create(userExperiencePreferencesProvider);
            this.accessFlagsImplProvider = DoubleCheck.provider(AccessFlagsImpl_Factory.create(accountServiceProvider, appPreferencesProvider, appInfoImplProvider, detectorOfAppChangesProvider));
            this.extInterceptorProvider = DoubleCheck.provider(PresentationModule_ProvideExtInterceptorFactory.create(presentationModule));
            this.mobileApiErrorHolderImplProvider = DoubleCheck.provider(MobileApiErrorHolderImpl_Factory.create());
            // Takes seven providers, three of them set just above: access flags, ext interceptor
            // and error holder. It must come after all of them. The error holder is scoped, so
            // every holder of it shares the same instance.
            this.httpClientRetrofitProvider = DoubleCheck.provider(HttpClientRetrofit_Factory.create(mobileApiFriendlyErrorResolverProvider, requestConfigProvider, mobileApiRequestFactoryHelperProvider, mobileApiJsonMapperProvider, accessFlagsImplProvider, extInterceptorProvider, mobileApiErrorHolderImplProvider));
            // The scheduler is built before Retrofit because the Retrofit factory on the next line
            // takes it.
            this.iodSchedulerProvider = DoubleCheck.provider(PresentationModule_ProvideIodScheduler$presentation_flavorProdHmsReleaseFactory.create(presentationModule));
            // Single Retrofit instance per component, built from the scoped HTTP client and
            // scheduler. The device registration repository and the parcel by phone request API
            // both derive from this one provider.
            this.retrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideRetrofitFactory.create(retrofitModule, httpClientRetrofitProvider, iodSchedulerProvider));
            // Each migrator is scoped and built lazily. The database factory creates them only
            // when the database is first requested.
            this.migratorV47V48Provider = DoubleCheck.provider(MigratorV47V48_Factory.create());
            this.migratorV48V49Provider = DoubleCheck.provider(MigratorV48V49_Factory.create());
            this.migratorV49V50Provider = DoubleCheck.provider(MigratorV49V50_Factory.create());
            this.migratorV50V51Provider = DoubleCheck.provider(MigratorV50V51_Factory.create());
            this.migratorV51V52Provider = DoubleCheck.provider(MigratorV51V52_Factory.create());
            this.migratorV52V53Provider = DoubleCheck.provider(MigratorV52V53_Factory.create());
            this.migratorV53V54Provider = DoubleCheck.provider(MigratorV53V54_Factory.create());
            this.migratorV54V55Provider = DoubleCheck.provider(MigratorV54V55_Factory.create());
            this.migratorV55V56Provider = DoubleCheck.provider(MigratorV55V56_Factory.create());
            this.migratorV56V57Provider = DoubleCheck.provider(MigratorV56V57_Factory.create());
            this.migratorV57V58Provider = DoubleCheck.provider(MigratorV57V58_Factory.create());
            this.migratorV58V59Provider = DoubleCheck.provider(MigratorV58V59_Factory.create());
            this.migratorV60V61Provider = DoubleCheck.provider(MigratorV60V61_Factory.create());
            this.migratorV61V62Provider = DoubleCheck.provider(MigratorV61V62_Factory.create());
            // The migrator arguments go in ascending version order and must match the factory's
            // parameter positions exactly. They are all raw Provider, so a swap compiles and
            // passes the wrong migrator into the slot. DoubleCheck means the database is built
            // once per component and then shared.
            this.databaseProvider = DoubleCheck.provider(StorageModule_DatabaseFactory.create(storageModule, contextProvider, migratorV47V48Provider, migratorV48V49Provider, migratorV49V50Provider, migratorV50V51Provider, migratorV51V52Provider, migratorV52V53Provider, migratorV53V54Provider, migratorV54V55Provider, migratorV55V56Provider, migratorV56V57Provider, migratorV57V58Provider, migratorV58V59Provider, migratorV60V61Provider, migratorV61V62Provider));
        }

        /**
         * Runs last. It reads offlineRequestExecutorContainerProvider from
         * initializePostOfficeAndDeviceProviders, plus retrofitProvider and
         * mobileApiRequestFactoryHelperProvider from initializeNetworkAndStorageProviders.
         */
        @SuppressWarnings("unchecked")
        private void initializeHelperAndMapperProviders(RetrofitModule retrofitModule,
                PresentationModule presentationModule, ChatDataModule chatDataModule, MapModule mapModule,
                LocationDataModule locationDataModule, ViewModelFormatterModule viewModelFormatterModule,
                NetworkModule networkModule, BlanksModule blanksModule, StorageModule storageModule,
                NotificationChannelModule notificationChannelModule, GsonModule gsonModule,
                SynchronizationModule synchronizationModule, AdvBannerModule advBannerModule,
                StoriesModule storiesModule, PowerOfAttorneyModule powerOfAttorneyModule,
                ClaimsModule claimsModule, RalveNoModule ralveNoModule, ShelfLifeModule shelfLifeModule,
                TariffModule tariffModule, HomeSectionsModule homeSectionsModule,
                NotificationCenterModule notificationCenterModule, TnVadCodeSearchModule tnVadCodeSearchModule,
                CalendarEventModule calendarEventModule,
                DeclarationClarificationModule declarationClarificationModule, EuvModule euvModule,
                TechbreakModule techbreakModule, AddressModule addressModule,
                ServiceTypesModule serviceTypesModule, WorkManagerModule workManagerModule,
                AppComponentDependencies appComponentDependencies, MobileAdsDependencies mobileAdsDependencies) {
            // Needs offlineRequestExecutorContainerProvider already assigned. If it is null here,
            // the factory keeps that null and fails on first get().
            this.syncHelperImplProvider = DoubleCheck.provider(SyncHelperImpl_Factory.create(offlineRequestExecutorContainerProvider, chatDatabaseRepositoryProvider));
            this.postOfficeFeedbackHelperImplProvider = DoubleCheck.provider(PostOfficeFeedbackHelperImpl_Factory.create());
            this.resendSmsHelperImplProvider = DoubleCheck.provider(ResendSmsHelperImpl_Factory.create());
            // Assigned before the media processing service on the next line, which takes it as a
            // dependency.
            this.mediaProcessingServiceHelperImplProvider = DoubleCheck.provider(MediaProcessingServiceHelperImpl_Factory.create(contextProvider, additionalServicesBlanksApiProvider));
            // Also reads mediaFileDiskStorageProvider, which must already be set when this method
            // runs.
            this.mediaProcessingServiceProvider = DoubleCheck.provider(PresentationModule_ProvideMediaProcessingService$presentation_flavorProdHmsReleaseFactory.create(presentationModule, mediaFileDiskStorageProvider, mediaProcessingServiceHelperImplProvider));
            this.patternHelperImplProvider = DoubleCheck.provider(PatternHelperImpl_Factory.create());
            // Must precede the geolocation repository on the next line, which takes this vendor
            // API provider.
            this.vendorApiProviderProvider = DoubleCheck.provider(PresentationModule_ProvideVendorApiProvider$presentation_flavorProdHmsReleaseFactory.create(presentationModule, contextProvider));
            this.geolocationRepositoryImplProvider = DoubleCheck.provider(GeolocationRepositoryImpl_Factory.create(geolocationDiskStorageProvider, vendorApiProviderProvider, locationDiskStorageProvider, contextProvider));
            // Uses the shared request helper and requestConfigProvider, in the same way as the
            // making parcel request factory in the post office initializer.
            this.e22RequestFactoryProvider = DoubleCheck.provider(E22RequestFactory_Factory.create(mobileApiRequestFactoryHelperProvider, requestConfigProvider));
            this.e22JsonMapperProvider = DoubleCheck.provider(E22JsonMapper_Factory.create(gsonHolderProvider));
            this.e22EntityMapperProvider = DoubleCheck.provider(E22EntityMapper_Factory.create());
            // All three E22 collaborators are assigned just above. networkHelperProvider and
            // mobileApiRequestExecutorProvider must be set before this method runs.
            this.e22ApiImplFactory = E22ApiImpl_Factory.create(mobileApiRequestExecutorProvider, e22RequestFactoryProvider, e22JsonMapperProvider, e22EntityMapperProvider, networkHelperProvider);
            this.e22ApiImplProvider = DoubleCheck.provider(e22ApiImplFactory);
            // The second consumer of retrofitProvider. It shares the same Retrofit instance as the
            // device registration repository.
            this.parcelByPhoneRequestApiProvider = DoubleCheck.provider(RetrofitModule_ProvideParcelByPhoneRequestApiFactory.create(retrofitModule, retrofitProvider));
            // The bare factory is kept alongside its scoped wrapper on the next line. Only the
            // wrapper caches the instance.
            this.parcelByPhoneApiImplFactory = ParcelByPhoneApiImpl_Factory.create(parcelByPhoneRequestApiProvider);
            this.parcelByPhoneApiImplProvider = DoubleCheck.provider(parcelByPhoneApiImplFactory);
            // The formatter, map and blanks providers below depend only on their module instance.
            // They can be reordered among themselves without changing anything.
            this.decimalFormatSymbolsProvider = DoubleCheck.provider(ViewModelFormatterModule_ProvideDecimalFormatSymbolsFactory.create(viewModelFormatterModule));
            this.mapClientFragmentFactoryProvider = DoubleCheck.provider(MapModule_ProvideMapClientFragmentFactoryFactory.create(mapModule));
            // Each blanks mapper is scoped separately, so each one is built once on first use and
            // then reused.
            this.docSerialMapperProvider = DoubleCheck.provider(BlanksModule_ProvideDocSerialMapperFactory.create(blanksModule));
            this.docNumberMapperProvider = DoubleCheck.provider(BlanksModule_ProvideDocNumberMapperFactory.create(blanksModule));
            this.docIssueDateMapperProvider = DoubleCheck.provider(BlanksModule_ProvideDocIssueDateMapperFactory.create(blanksModule));
            this.docIssuerMapperProvider = DoubleCheck.provider(BlanksModule_ProvideDocIssuerMapperFactory.create(blanksModule));
            this.fullNameMapperProvider = DoubleCheck.provider(BlanksModule_ProvideFullNameMapperFactory.create(blanksModule));
            this.addressMapperProvider = DoubleCheck.provider(BlanksModule_ProvideAddressMapperFactory.create(blanksModule));
            this.postalCodeMapperProvider = DoubleCheck.provider(BlanksModule_ProvidePostalCodeMapperFactory.create(blanksModule));
        }
    }
}
