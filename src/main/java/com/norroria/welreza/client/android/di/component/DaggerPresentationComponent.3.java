package com.norroria.welreza.client.android.di.component;
import com.norroria.welreza.client.android.base.helper.BarcodeHelperImpl_Factory;
import com.norroria.welreza.client.android.base.helper.ConnectivityHelperImpl_Factory;
import com.norroria.welreza.client.android.di.module.AddressModule;
import com.norroria.welreza.client.android.di.module.AddressModule_ProvideShelfLifeApiFactory;
import com.norroria.welreza.client.android.di.module.CalendarEventModule;
import com.norroria.welreza.client.android.di.module.DeclarationClarificationModule;
import com.norroria.welreza.client.android.di.module.GsonModule;
import com.norroria.welreza.client.android.di.module.HomeSectionsModule;
import com.norroria.welreza.client.android.di.module.HomeSectionsModule_ProvideApiFactory;
import com.norroria.welreza.client.android.di.module.MapModule;
import com.norroria.welreza.client.android.di.module.NetworkModule;
import com.norroria.welreza.client.android.di.module.NotificationCenterModule;
import com.norroria.welreza.client.android.di.module.NotificationCenterModule_ProvideNotificationCenterApiFactory;
import com.norroria.welreza.client.android.di.module.PresentationModule;
import com.norroria.welreza.client.android.di.module.RetrofitModule;
import com.norroria.welreza.client.android.di.module.RetrofitModule_ProvideArchiveApiFactory;
import com.norroria.welreza.client.android.di.module.RetrofitModule_ProvideAuthBackendRepositoryFactory;
import com.norroria.welreza.client.android.di.module.RetrofitModule_ProvideConsolidateDeliveriesApiFactory;
import com.norroria.welreza.client.android.di.module.RetrofitModule_ProvideDeliveryRepositoryFactory;
import com.norroria.welreza.client.android.di.module.RetrofitModule_ProvideEmsBookingApiFactory;
import com.norroria.welreza.client.android.di.module.RetrofitModule_ProvideEmsGisCourierApiFactory;
import com.norroria.welreza.client.android.di.module.RetrofitModule_ProvideOpsBookingApiFactory;
import com.norroria.welreza.client.android.di.module.RetrofitModule_ProvidePollsRequestApiFactory;
import com.norroria.welreza.client.android.di.module.RetrofitModule_ProvideQrCodeApiFactory;
import com.norroria.welreza.client.android.di.module.RetrofitModule_ProvideSendEzpRepositoryFactory;
import com.norroria.welreza.client.android.di.module.RetrofitModule_ProvideSendForeignRepositoryFactory;
import com.norroria.welreza.client.android.di.module.ServiceTypesModule;
import com.norroria.welreza.client.android.di.module.ShelfLifeModule;
import com.norroria.welreza.client.android.di.module.ShelfLifeModule_ProvideShelfLifeApiFactory;
import com.norroria.welreza.client.android.di.module.StoriesModule;
import com.norroria.welreza.client.android.di.module.StoriesModule_ProvideStoriesApiFactory;
import com.norroria.welreza.client.android.di.module.SynchronizationModule;
import com.norroria.welreza.client.android.di.module.TariffModule;
import com.norroria.welreza.client.android.di.module.TechbreakModule;
import com.norroria.welreza.client.android.di.module.TnVadCodeSearchModule;
import com.norroria.welreza.client.android.di.module.ViewModelFormatterModule;
import com.norroria.welreza.client.android.di.module.WorkManagerModule;
import com.norroria.welreza.client.android.di.module.data.AdvBannerModule;
import com.norroria.welreza.client.android.di.module.data.AdvBannerModule_ProvideAdvBannersApiFactory;
import com.norroria.welreza.client.android.di.module.data.BlanksModule;
import com.norroria.welreza.client.android.di.module.data.ChatDataModule;
import com.norroria.welreza.client.android.di.module.data.ClaimsModule;
import com.norroria.welreza.client.android.di.module.data.ClaimsModule_ProvideClaimsApiFactory;
import com.norroria.welreza.client.android.di.module.data.EuvModule;
import com.norroria.welreza.client.android.di.module.data.LocationDataModule;
import com.norroria.welreza.client.android.di.module.data.NotificationChannelModule;
import com.norroria.welreza.client.android.di.module.data.PowerOfAttorneyModule;
import com.norroria.welreza.client.android.di.module.data.PowerOfAttorneyModule_ProvideElectronicPowerOfAttorneyApiFactory;
import com.norroria.welreza.client.android.di.module.data.StorageModule;
import com.norroria.welreza.client.android.ui.ralveno.RalveNoModule;
import com.norroria.welreza.client.android.ui.ralveno.RalveNoModule_ProvideRalveNoRepositoryFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import ru.welreza.android.data.delivery.ConsolidatedChooserServiceImpl_Factory;
import ru.welreza.android.data.http.request.factory.DeliveryRequestFactory_Factory;
import ru.welreza.android.data.http.request.factory.FiltersRequestFactory_Factory;
import ru.welreza.android.data.mapper.json.po.PostOfficesFiltersJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.ti.PenaltyPaymentFormJsonMapper_Factory;
import ru.welreza.android.data.provider.api.DeliveryMobileApiImpl_Factory;
import ru.welreza.android.data.provider.api.PenaltyPaymentApiImpl_Factory;
import ru.welreza.android.data.provider.api.PollsApiImpl_Factory;
import ru.welreza.android.data.provider.cache.DeliveryCacheImpl_Factory;
import ru.welreza.android.data.provider.cache.UserAgreementFileNameGenerator_Factory;
import ru.welreza.android.data.repository.AddressRepositoryImpl_Factory;
import ru.welreza.android.data.repository.AdvBannersRepositoryImpl_Factory;
import ru.welreza.android.data.repository.ArchiveRepositoryImpl_Factory;
import ru.welreza.android.data.repository.ClaimsRepositoryImpl_Factory;
import ru.welreza.android.data.repository.ConsolidatedDeliveryRepositoryImpl_Factory;
import ru.welreza.android.data.repository.CourierRepositoryImpl_Factory;
import ru.welreza.android.data.repository.ElectronicPowerOfAttorneyRepositoryImpl_Factory;
import ru.welreza.android.data.repository.EmsBookingRepositoryImpl_Factory;
import ru.welreza.android.data.repository.FiltersRepositoryImpl_Factory;
import ru.welreza.android.data.repository.HomeSectionsRepositoryImpl_Factory;
import ru.welreza.android.data.repository.PaymentCallbacksRepositoryImpl_Factory;
import ru.welreza.android.data.repository.SendParcelRepositoryImpl_Factory;
import ru.welreza.android.data.repository.ShelfLifeRepositoryImpl_Factory;
import ru.welreza.android.data.repository.StoriesRepositoryImpl_Factory;
import ru.welreza.android.data.repository.TrackedItemDetailLocalTemporaryRepositoryImpl_Factory;
import ru.welreza.android.data.safety.AndroidKeyManager_Factory;
import ru.welreza.android.data.safety.DskppRegistrationServiceImpl_Factory;
import ru.welreza.android.data.safety.QrCodeGenerationServiceImpl_Factory;
import ru.welreza.android.data.sp.PaymentMethodPreferencesImpl_Factory;
import ru.welreza.android.data.sp.PowerOfAttorneyPreferencesImpl_Factory;
import ru.welreza.android.domain.delivery.AgreementsServiceImpl_Factory;
import ru.welreza.android.domain.payments.PaymentServiceImpl_Factory;
import ru.welreza.android.domain.usecase.ti.UpdateTrackedItem_Factory;
import ru.welreza.android.repository.QrRepositoryImpl_Factory;
import ru.welreza.core.common.di.AppComponentDependencies;
import ru.welreza.core.common.di.MobileAdsDependencies;
import ru.welreza.storage.room.storage.FiltersDataStorageRoomImpl_Factory;
import ru.welreza.storage.room.storage.TrackedItemDetailLocalTemporaryStorageRoomImpl_Factory;

/**
 * Dagger-generated container for the presentation graph. Each field holds a provider that is wired
 * once when the component is built, and those providers are then read by the bindings that depend
 * on them.
 */
@DaggerGenerated
public final class DaggerPresentationComponent {

    /**
     * The initialize methods must run in a fixed order. Dagger factories keep the provider
     * references they receive in create(). A field that is still unset at that moment stays null
     * inside the factory and only fails later, when get() is called.
     */
    private static final class PresentationComponentImpl implements PresentationComponent {
        /**
         * Where both an Impl field and an interface field exist, the Impl field holds the bare
         * factory and the interface field holds the DoubleCheck wrapper. Only the wrapper returns
         * one shared instance per component. Calling get() on an Impl field builds a new, separate
         * object every time.
         */
        Provider homeSectionsRepositoryProvider;
        Provider barcodeHelperImplProvider;
        Provider requestParamsProvider;
        Provider retainedDependencyProvider;
        Provider provideAddressShelfLifeApiProvider;
        Provider cachedDependencyProvider;
        Provider provideEmsGisCourierApiProvider;
        Provider trackedItemAnalyticsProvider;
        Provider singletonDependencyProvider;
        Provider courierRepositoryImplProvider;
        Provider roomDatabaseProvider;
        Provider trackedItemSettingsProvider;
        Provider courierRepositoryProvider;
        Provider sendParcelRepositoryImplProvider;
        Provider requestBaseProvider;
        Provider addressRepositoryImplProvider;
        Provider claimsCacheProvider;
        Provider requestExecutorProvider;
        Provider addressRepositoryProvider;
        Provider securePreferencesProvider;
        Provider provideStoriesApiProvider;
        Provider penaltyPaymentRequestFactoryProvider;
        Provider storiesRepositoryImplProvider;
        Provider storiesRepositoryProvider;
        Provider provideElectronicPowerOfAttorneyApiProvider;
        Provider timeProvider;
        Provider powerOfAttorneyPreferencesImplProvider;
        Provider retrofitProvider;
        Provider electronicPowerOfAttorneyRepositoryImplProvider;
        Provider errorHandlerProvider;
        Provider electronicPowerOfAttorneyRepositoryProvider;
        Provider provideClaimsApiProvider;
        Provider advBannersStorageProvider;
        Provider claimsRepositoryImplProvider;
        Provider claimsRepositoryProvider;
        Provider provideConsolidateDeliveriesApiProvider;
        Provider agreementsStorageProvider;
        Provider filtersRequestFactoryProvider;
        Provider consolidatedDeliveryRepositoryImplProvider;
        Provider postOfficesFiltersJsonMapperProvider;
        Provider consolidatedDeliveryRepositoryProvider;
        Provider deliveryCacheSourceProvider;
        Provider filtersDataStorageRoomImplProvider;
        Provider consolidatedChooserServiceImplProvider;
        Provider filtersRepositoryImplProvider;
        Provider paymentMethodPreferencesImplProvider;
        Provider filtersRepositoryProvider;
        Provider paymentMethodPreferencesProvider;
        Provider trackedItemDetailLocalTemporaryStorageRoomImplProvider;
        Provider paymentCallbacksRepositoryImplProvider;
        Provider trackedItemDetailLocalTemporaryRepositoryImplProvider;
        Provider paymentCallbacksRepositoryProvider;
        Provider keyStoreProvider;
        Provider trackedItemDetailLocalTemporaryRepositoryProvider;
        Provider paymentServiceImplProvider;
        Provider providePollsRequestApiProvider;
        Provider agreementsServiceImplProvider;
        Provider schedulersProvider;
        Provider pollsApiImplProvider;
        Provider agreementsServiceProvider;
        Provider mobileApiClientProvider;
        Provider deliveryRequestFactoryProvider;
        Provider provideArchiveApiProvider;
        Provider userAgreementFileNameGeneratorProvider;
        Provider updateTrackedItemProvider;
        Provider contextProvider;
        Provider deliveryCacheImplProvider;
        Provider archiveRepositoryImplProvider;
        Provider dataMapperProvider;
        Provider deliveryMobileApiImplProvider;
        Provider archiveRepositoryProvider;
        Provider deliveryJsonMapperProvider;
        Provider penaltyPaymentFormJsonMapperProvider;
        Provider provideRalveNoRepositoryProvider;
        Provider penaltyPaymentApiImplProvider;
        Provider provideShelfLifeApiProvider;
        Provider deliveryStatusJsonMapperProvider;
        Provider provideOpsBookingApiProvider;
        Provider shelfLifeRepositoryImplProvider;
        Provider penaltyPaymentConfigProvider;
        Provider provideEmsBookingApiProvider;
        Provider shelfLifeRepositoryProvider;
        Provider emsBookingRepositoryImplProvider;
        Provider androidKeyManagerProvider;
        Provider deliveryInfoJsonMapperProvider;
        Provider emsBookingRepositoryProvider;
        Provider dskppRegistrationServiceImplProvider;
        Provider trackedItemsRepositoryProvider;
        Provider provideDeliveryRepositoryProvider;
        Provider qrCodeGenerationServiceImplProvider;
        Provider jsonParserProvider;
        Provider provideAuthBackendRepositoryProvider;
        Provider qrCodeGenerationServiceProvider;
        Provider provideSendEzpRepositoryProvider;
        Provider provideNotificationCenterApiProvider;
        Provider trackedItemDetailRepositoryProvider;
        Provider provideSendForeignRepositoryProvider;
        Provider safetyDispatcherProvider;
        Provider trackedItemSyncProvider;
        Provider provideQrCodeApiProvider;
        Provider qrRepositoryImplProvider;
        Provider barcodeDecoderProvider;
        Provider provideAdvBannersApiProvider;
        Provider advBannersRepositoryImplProvider;
        Provider deliveryApiSettingsProvider;
        Provider trackedItemNotificationsProvider;
        Provider advBannersRepositoryProvider;
        Provider connectivityHelperImplProvider;
        Provider provideHomeSectionsApiProvider;
        Provider homeSectionsRepositoryImplProvider;

        // Sets up the filters, tracked item, polls, delivery, penalty payment and booking providers.
        private void initializeFiltersAndDeliveryProviders(RetrofitModule retrofitModule, PresentationModule presentationModule, ChatDataModule chatDataModule, MapModule mapModule,
                LocationDataModule locationDataModule, ViewModelFormatterModule viewModelFormatterModule, NetworkModule networkModule,
                BlanksModule blanksModule, StorageModule storageModule, NotificationChannelModule notificationChannelModule, GsonModule gsonModule,
                SynchronizationModule synchronizationModule, AdvBannerModule advBannerModule, StoriesModule storiesModule,
                PowerOfAttorneyModule powerOfAttorneyModule, ClaimsModule claimsModule, RalveNoModule ralveNoModule,
                ShelfLifeModule shelfLifeModule, TariffModule tariffModule, HomeSectionsModule homeSectionsModule,
                NotificationCenterModule notificationCenterModule, TnVadCodeSearchModule tnVadCodeSearchModule, CalendarEventModule calendarEventModule,
                DeclarationClarificationModule declarationClarificationModule, EuvModule euvModule, TechbreakModule techbreakModule,
                AddressModule addressModule, ServiceTypesModule serviceTypesModule, WorkManagerModule workManagerModule,
                AppComponentDependencies appComponentDependencies, MobileAdsDependencies mobileAdsDependencies) {
            // This method reads requestBaseProvider, requestParamsProvider, jsonParserProvider,
            // retrofitProvider, roomDatabaseProvider and other shared fields. They must already be
            // assigned, or the factories below capture null. DoubleCheck caches the first instance
            // built and returns it on later calls from this component, including calls from
            // several threads.
            filtersRequestFactoryProvider = DoubleCheck.provider(FiltersRequestFactory_Factory.create(requestBaseProvider, requestParamsProvider));
            postOfficesFiltersJsonMapperProvider = DoubleCheck.provider(PostOfficesFiltersJsonMapper_Factory.create(jsonParserProvider));
            // The Room storage is scoped on its own, inside the unscoped repository factory. The
            // repository is then scoped as well, so the repository and any other user of the
            // storage share one storage instance.
            filtersRepositoryProvider = DoubleCheck.provider(filtersRepositoryImplProvider = FiltersRepositoryImpl_Factory.create(filtersDataStorageRoomImplProvider = DoubleCheck.provider(FiltersDataStorageRoomImpl_Factory.create(schedulersProvider,
                    roomDatabaseProvider)), dataMapperProvider));
            // This follows the same two-level pattern as the filters repository. The storage uses
            // the same schedulers and Room database providers as the filters storage.
            trackedItemDetailLocalTemporaryRepositoryProvider = DoubleCheck.provider(trackedItemDetailLocalTemporaryRepositoryImplProvider = TrackedItemDetailLocalTemporaryRepositoryImpl_Factory.create(trackedItemDetailLocalTemporaryStorageRoomImplProvider = DoubleCheck.provider(TrackedItemDetailLocalTemporaryStorageRoomImpl_Factory.create(schedulersProvider,
                    roomDatabaseProvider)), dataMapperProvider));
            // The polls request API is built from the shared Retrofit provider through
            // RetrofitModule. It is scoped, so the polls API receives one request API per
            // component.
            pollsApiImplProvider = DoubleCheck.provider(PollsApiImpl_Factory.create(providePollsRequestApiProvider = DoubleCheck.provider(RetrofitModule_ProvidePollsRequestApiFactory.create(retrofitModule,
                    retrofitProvider))));
            deliveryRequestFactoryProvider = DoubleCheck.provider(DeliveryRequestFactory_Factory.create(requestBaseProvider, requestParamsProvider));
            // The file name generator takes no dependencies. Scoping it means the delivery cache
            // reuses one generator instance.
            Provider fileNameGenerator = userAgreementFileNameGeneratorProvider = DoubleCheck.provider(UserAgreementFileNameGenerator_Factory.create());
            // The local variable only shortens the next call. It points to the same scoped
            // provider as deliveryCacheImplProvider, so the mobile API and the field share one
            // cache.
            Provider deliveryCache = deliveryCacheImplProvider = DoubleCheck.provider(DeliveryCacheImpl_Factory.create(contextProvider, fileNameGenerator, deliveryCacheSourceProvider));
            // This must come after deliveryRequestFactoryProvider and deliveryCache are assigned
            // above, because the factory keeps those references. The JSON mappers and the settings
            // provider come from fields set elsewhere.
            deliveryMobileApiImplProvider = DoubleCheck.provider(DeliveryMobileApiImpl_Factory.create(mobileApiClientProvider, deliveryRequestFactoryProvider, deliveryJsonMapperProvider, deliveryInfoJsonMapperProvider, requestExecutorProvider, deliveryStatusJsonMapperProvider, deliveryCache, deliveryApiSettingsProvider));
            // The scoped mapper is created before the penalty payment API so that the next line
            // can pass the same instance.
            Provider penaltyPaymentFormJsonMapper = penaltyPaymentFormJsonMapperProvider = DoubleCheck.provider(PenaltyPaymentFormJsonMapper_Factory.create(jsonParserProvider));
            penaltyPaymentApiImplProvider = DoubleCheck.provider(PenaltyPaymentApiImpl_Factory.create(mobileApiClientProvider, penaltyPaymentRequestFactoryProvider, penaltyPaymentFormJsonMapper, penaltyPaymentConfigProvider));
            provideOpsBookingApiProvider = DoubleCheck.provider(RetrofitModule_ProvideOpsBookingApiFactory.create(retrofitModule, retrofitProvider));
            // The EMS booking API provider is created inline, scoped, and saved to its field, and
            // the repository factory then captures it. Other code that reads
            // provideEmsBookingApiProvider gets the same API instance as this repository.
            emsBookingRepositoryProvider = DoubleCheck.provider(emsBookingRepositoryImplProvider = EmsBookingRepositoryImpl_Factory.create(provideEmsBookingApiProvider = DoubleCheck.provider(RetrofitModule_ProvideEmsBookingApiFactory.create(retrofitModule,
                    retrofitProvider))));
            // These four Retrofit-backed bindings depend only on retrofitModule and
            // retrofitProvider. Their order among themselves does not matter.
            provideDeliveryRepositoryProvider = DoubleCheck.provider(RetrofitModule_ProvideDeliveryRepositoryFactory.create(retrofitModule, retrofitProvider));
            provideAuthBackendRepositoryProvider = DoubleCheck.provider(RetrofitModule_ProvideAuthBackendRepositoryFactory.create(retrofitModule, retrofitProvider));
            provideSendEzpRepositoryProvider = DoubleCheck.provider(RetrofitModule_ProvideSendEzpRepositoryFactory.create(retrofitModule, retrofitProvider));
            provideSendForeignRepositoryProvider = DoubleCheck.provider(RetrofitModule_ProvideSendForeignRepositoryFactory.create(retrofitModule, retrofitProvider));
            // provideQrCodeApiProvider must be set here, before initializeRepositoryProviders
            // runs, because qrRepositoryImplProvider reads it there.
            provideQrCodeApiProvider = DoubleCheck.provider(RetrofitModule_ProvideQrCodeApiFactory.create(retrofitModule, retrofitProvider));
        }

        // Sets up the QR, banners, home sections, address, stories, power of attorney and claims providers.
        private void initializeRepositoryProviders(RetrofitModule retrofitModule, PresentationModule presentationModule, ChatDataModule chatDataModule, MapModule mapModule,
                LocationDataModule locationDataModule, ViewModelFormatterModule viewModelFormatterModule, NetworkModule networkModule,
                BlanksModule blanksModule, StorageModule storageModule, NotificationChannelModule notificationChannelModule, GsonModule gsonModule,
                SynchronizationModule synchronizationModule, AdvBannerModule advBannerModule, StoriesModule storiesModule,
                PowerOfAttorneyModule powerOfAttorneyModule, ClaimsModule claimsModule, RalveNoModule ralveNoModule,
                ShelfLifeModule shelfLifeModule, TariffModule tariffModule, HomeSectionsModule homeSectionsModule,
                NotificationCenterModule notificationCenterModule, TnVadCodeSearchModule tnVadCodeSearchModule, CalendarEventModule calendarEventModule,
                DeclarationClarificationModule declarationClarificationModule, EuvModule euvModule, TechbreakModule techbreakModule,
                AddressModule addressModule, ServiceTypesModule serviceTypesModule, WorkManagerModule workManagerModule,
                AppComponentDependencies appComponentDependencies, MobileAdsDependencies mobileAdsDependencies) {
            // This reads provideQrCodeApiProvider from initializeFiltersAndDeliveryProviders, so
            // that method has to run first. The QR repository is scoped, and the DSKPP
            // registration service in initializePaymentAndSafetyProviders reuses it.
            qrRepositoryImplProvider = DoubleCheck.provider(QrRepositoryImpl_Factory.create(provideQrCodeApiProvider));
            // The banners API is built from advBannerModule with the same Retrofit provider. The
            // schedulers, error handler and banner storage come from fields that must already be
            // assigned.
            advBannersRepositoryProvider = DoubleCheck.provider(advBannersRepositoryImplProvider = AdvBannersRepositoryImpl_Factory.create(provideAdvBannersApiProvider = DoubleCheck.provider(AdvBannerModule_ProvideAdvBannersApiFactory.create(advBannerModule,
                    retrofitProvider)), schedulersProvider, errorHandlerProvider, advBannersStorageProvider));
            connectivityHelperImplProvider = DoubleCheck.provider(ConnectivityHelperImpl_Factory.create(contextProvider));
            // The home sections API comes from homeSectionsModule, not RetrofitModule. The
            // repository takes the error handler before schedulers here, which is the reverse of
            // the stories and banners repositories.
            homeSectionsRepositoryProvider = DoubleCheck.provider(homeSectionsRepositoryImplProvider = HomeSectionsRepositoryImpl_Factory.create(provideHomeSectionsApiProvider = DoubleCheck.provider(HomeSectionsModule_ProvideApiFactory.create(homeSectionsModule,
                    retrofitProvider)), errorHandlerProvider, schedulersProvider));
            barcodeHelperImplProvider = DoubleCheck.provider(BarcodeHelperImpl_Factory.create(barcodeDecoderProvider));
            // This shelf-life API comes from AddressModule. It is a separate binding from
            // provideShelfLifeApiProvider in ShelfLifeModule, so the address repository and the
            // shelf-life repository each hold their own API instance.
            provideAddressShelfLifeApiProvider = DoubleCheck.provider(AddressModule_ProvideShelfLifeApiFactory.create(addressModule, retrofitProvider));
            courierRepositoryProvider = DoubleCheck.provider(courierRepositoryImplProvider = CourierRepositoryImpl_Factory.create(provideEmsGisCourierApiProvider = DoubleCheck.provider(RetrofitModule_ProvideEmsGisCourierApiFactory.create(retrofitModule,
                    retrofitProvider))));
            // SendParcelRepositoryImpl has no dependencies. It is scoped so the address repository
            // always receives the same instance.
            Provider sendParcelRepository = sendParcelRepositoryImplProvider = DoubleCheck.provider(SendParcelRepositoryImpl_Factory.create());
            // This needs the address shelf-life API, courier repository and send-parcel repository
            // from the lines above, plus securePreferencesProvider. All of these must be non-null
            // at this point.
            addressRepositoryProvider = DoubleCheck.provider(addressRepositoryImplProvider = AddressRepositoryImpl_Factory.create(provideAddressShelfLifeApiProvider, courierRepositoryProvider, sendParcelRepository, errorHandlerProvider, securePreferencesProvider));
            storiesRepositoryProvider = DoubleCheck.provider(storiesRepositoryImplProvider = StoriesRepositoryImpl_Factory.create(provideStoriesApiProvider = DoubleCheck.provider(StoriesModule_ProvideStoriesApiFactory.create(storiesModule,
                    retrofitProvider)), schedulersProvider, errorHandlerProvider));
            provideElectronicPowerOfAttorneyApiProvider = DoubleCheck.provider(PowerOfAttorneyModule_ProvideElectronicPowerOfAttorneyApiFactory.create(powerOfAttorneyModule, retrofitProvider));
            // The preferences are built from the context provider. They are scoped so the
            // repository always works with the same preferences object.
            Provider powerOfAttorneyPreferences = powerOfAttorneyPreferencesImplProvider = DoubleCheck.provider(PowerOfAttorneyPreferencesImpl_Factory.create(contextProvider));
            electronicPowerOfAttorneyRepositoryProvider = DoubleCheck.provider(electronicPowerOfAttorneyRepositoryImplProvider = ElectronicPowerOfAttorneyRepositoryImpl_Factory.create(provideElectronicPowerOfAttorneyApiProvider, powerOfAttorneyPreferences));
            // This is left unscoped on purpose at this step. initializePaymentAndSafetyProviders
            // wraps it in DoubleCheck, so that method must run after this one. If it ran earlier,
            // claimsRepositoryProvider would wrap a field that is still unset.
            claimsRepositoryImplProvider = ClaimsRepositoryImpl_Factory.create(provideClaimsApiProvider = DoubleCheck.provider(ClaimsModule_ProvideClaimsApiFactory.create(claimsModule, retrofitProvider)),
                    schedulersProvider, errorHandlerProvider, claimsCacheProvider);
        }

        // Sets up the claims, consolidated delivery, payment, archive, shelf life, key management and notification center providers.
        private void initializePaymentAndSafetyProviders(RetrofitModule retrofitModule, PresentationModule presentationModule, ChatDataModule chatDataModule, MapModule mapModule,
                LocationDataModule locationDataModule, ViewModelFormatterModule viewModelFormatterModule, NetworkModule networkModule,
                BlanksModule blanksModule, StorageModule storageModule, NotificationChannelModule notificationChannelModule, GsonModule gsonModule,
                SynchronizationModule synchronizationModule, AdvBannerModule advBannerModule, StoriesModule storiesModule,
                PowerOfAttorneyModule powerOfAttorneyModule, ClaimsModule claimsModule, RalveNoModule ralveNoModule,
                ShelfLifeModule shelfLifeModule, TariffModule tariffModule, HomeSectionsModule homeSectionsModule,
                NotificationCenterModule notificationCenterModule, TnVadCodeSearchModule tnVadCodeSearchModule, CalendarEventModule calendarEventModule,
                DeclarationClarificationModule declarationClarificationModule, EuvModule euvModule, TechbreakModule techbreakModule,
                AddressModule addressModule, ServiceTypesModule serviceTypesModule, WorkManagerModule workManagerModule,
                AppComponentDependencies appComponentDependencies, MobileAdsDependencies mobileAdsDependencies) {
            // Only the scoped claimsRepositoryProvider returns a single shared instance. Every
            // get() on claimsRepositoryImplProvider creates a new repository.
            claimsRepositoryProvider = DoubleCheck.provider(claimsRepositoryImplProvider);
            // The consolidate-deliveries API is created and scoped inline, then captured by the
            // repository factory together with schedulers and the error handler.
            consolidatedDeliveryRepositoryProvider = DoubleCheck.provider(consolidatedDeliveryRepositoryImplProvider = ConsolidatedDeliveryRepositoryImpl_Factory.create(provideConsolidateDeliveriesApiProvider = DoubleCheck.provider(RetrofitModule_ProvideConsolidateDeliveriesApiFactory.create(retrofitModule,
                    retrofitProvider)), schedulersProvider, errorHandlerProvider));
            // The chooser and payment services take no dependencies. Scoping them gives one
            // instance per component.
            consolidatedChooserServiceImplProvider = DoubleCheck.provider(ConsolidatedChooserServiceImpl_Factory.create());
            // Payment method preferences are built from the context. Both the Impl field and the
            // scoped field are kept, but only the scoped one shares its instance.
            paymentMethodPreferencesProvider = DoubleCheck.provider(paymentMethodPreferencesImplProvider = PaymentMethodPreferencesImpl_Factory.create(contextProvider));
            paymentCallbacksRepositoryProvider = DoubleCheck.provider(paymentCallbacksRepositoryImplProvider = PaymentCallbacksRepositoryImpl_Factory.create(schedulersProvider, errorHandlerProvider));
            paymentServiceImplProvider = DoubleCheck.provider(PaymentServiceImpl_Factory.create());
            agreementsServiceProvider = DoubleCheck.provider(agreementsServiceImplProvider = AgreementsServiceImpl_Factory.create(agreementsStorageProvider));
            provideArchiveApiProvider = DoubleCheck.provider(RetrofitModule_ProvideArchiveApiFactory.create(retrofitModule, retrofitProvider));
            // The UpdateTrackedItem factory is not wrapped in DoubleCheck, so each get() yields a
            // new instance. The cast recovers the concrete factory type that was stored in the
            // untyped field, so it can be passed on. All six tracked-item providers must already
            // be set.
            UpdateTrackedItem_Factory updateTrackedItemFactory = (UpdateTrackedItem_Factory) (updateTrackedItemProvider = UpdateTrackedItem_Factory.create(trackedItemsRepositoryProvider, trackedItemDetailRepositoryProvider,
                    trackedItemSyncProvider, trackedItemNotificationsProvider, trackedItemAnalyticsProvider, trackedItemSettingsProvider));
            // The archive repository is scoped. Even though the use case factory is unscoped, this
            // repository is built only once per component, so it holds just one use case instance.
            archiveRepositoryProvider = DoubleCheck.provider(archiveRepositoryImplProvider = ArchiveRepositoryImpl_Factory.create(provideArchiveApiProvider, updateTrackedItemFactory));
            // The Pochta Bank repository depends only on its module, not on Retrofit or shared
            // fields. That makes its position in the sequence free.
            provideRalveNoRepositoryProvider = DoubleCheck.provider(RalveNoModule_ProvideRalveNoRepositoryFactory.create(ralveNoModule));
            // This shelf-life API comes from ShelfLifeModule, not AddressModule. The repository
            // factory captures this one together with the error handler.
            shelfLifeRepositoryProvider = DoubleCheck.provider(shelfLifeRepositoryImplProvider = ShelfLifeRepositoryImpl_Factory.create(provideShelfLifeApiProvider = DoubleCheck.provider(ShelfLifeModule_ProvideShelfLifeApiFactory.create(shelfLifeModule,
                    retrofitProvider)), errorHandlerProvider));
            androidKeyManagerProvider = DoubleCheck.provider(AndroidKeyManager_Factory.create(keyStoreProvider, safetyDispatcherProvider));
            // This reads qrRepositoryImplProvider, which initializeRepositoryProviders assigns.
            // The service shares keyStoreProvider, securePreferencesProvider and
            // safetyDispatcherProvider with the key manager and the QR generation service.
            Provider dskppRegistrationService = dskppRegistrationServiceImplProvider = DoubleCheck.provider(DskppRegistrationServiceImpl_Factory.create(qrRepositoryImplProvider, keyStoreProvider, securePreferencesProvider, safetyDispatcherProvider));
            // This has to come last in the safety group. It captures both the scoped key manager
            // and the scoped DSKPP registration service, so all three share the same key manager
            // and registration service instances.
            qrCodeGenerationServiceProvider = DoubleCheck.provider(qrCodeGenerationServiceImplProvider = QrCodeGenerationServiceImpl_Factory.create(androidKeyManagerProvider, dskppRegistrationService, keyStoreProvider, securePreferencesProvider, timeProvider, safetyDispatcherProvider));
            // The notification center API depends only on its module and Retrofit, so its position
            // at the end is not constrained by the lines above.
            provideNotificationCenterApiProvider = DoubleCheck.provider(NotificationCenterModule_ProvideNotificationCenterApiFactory.create(notificationCenterModule, retrofitProvider));
        }
    }
}
