package com.norroria.welreza.client.android.di.component;
import com.norroria.welreza.client.android.base.analytics.AppMetricaEcommerceManagerImpl_Factory;
import com.norroria.welreza.client.android.base.gcm.NotificationManagerImpl_Factory;
import com.norroria.welreza.client.android.di.module.AddressModule;
import com.norroria.welreza.client.android.di.module.CalendarEventModule;
import com.norroria.welreza.client.android.di.module.CalendarEventModule_ProvideApiFactory;
import com.norroria.welreza.client.android.di.module.DeclarationClarificationModule;
import com.norroria.welreza.client.android.di.module.GsonModule;
import com.norroria.welreza.client.android.di.module.HomeSectionsModule;
import com.norroria.welreza.client.android.di.module.MapModule;
import com.norroria.welreza.client.android.di.module.NetworkModule;
import com.norroria.welreza.client.android.di.module.NetworkModule_ProvideThirdPartyHostOkHttpClientFactory;
import com.norroria.welreza.client.android.di.module.NotificationCenterModule;
import com.norroria.welreza.client.android.di.module.PresentationModule;
import com.norroria.welreza.client.android.di.module.PresentationModule_ProvideClipboardManager$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.PresentationModule_ProvideComputationScheduler$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.PresentationModule_ProvideImageLoader$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.PresentationModule_ProvideThirdPartyHostDownloader$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.RetrofitModule;
import com.norroria.welreza.client.android.di.module.RetrofitModule_ProvideOfficeApiFactory;
import com.norroria.welreza.client.android.di.module.RetrofitModule_ProvideSBPSubscriptionApiFactory;
import com.norroria.welreza.client.android.di.module.ServiceTypesModule;
import com.norroria.welreza.client.android.di.module.ShelfLifeModule;
import com.norroria.welreza.client.android.di.module.StoriesModule;
import com.norroria.welreza.client.android.di.module.SynchronizationModule;
import com.norroria.welreza.client.android.di.module.TariffModule;
import com.norroria.welreza.client.android.di.module.TariffModule_ProvideTariffApiFactory;
import com.norroria.welreza.client.android.di.module.TechbreakModule;
import com.norroria.welreza.client.android.di.module.TechbreakModule_ProvideApiFactory;
import com.norroria.welreza.client.android.di.module.TnVadCodeSearchModule;
import com.norroria.welreza.client.android.di.module.TnVadCodeSearchModule_ProvideApiFactory;
import com.norroria.welreza.client.android.di.module.ViewModelFormatterModule;
import com.norroria.welreza.client.android.di.module.WorkManagerModule;
import com.norroria.welreza.client.android.di.module.data.AdvBannerModule;
import com.norroria.welreza.client.android.di.module.data.BlanksModule;
import com.norroria.welreza.client.android.di.module.data.ChatDataModule;
import com.norroria.welreza.client.android.di.module.data.ClaimsModule;
import com.norroria.welreza.client.android.di.module.data.EuvModule;
import com.norroria.welreza.client.android.di.module.data.EuvModule_ProvideEuvApiFactory;
import com.norroria.welreza.client.android.di.module.data.LocationDataModule;
import com.norroria.welreza.client.android.di.module.data.NotificationChannelModule;
import com.norroria.welreza.client.android.di.module.data.PowerOfAttorneyModule;
import com.norroria.welreza.client.android.di.module.data.StorageModule;
import com.norroria.welreza.client.android.ui.c2cprof.C2CProfServiceImpl_Factory;
import com.norroria.welreza.client.android.ui.calendarevent.ABoxEventsServiceImpl_Factory;
import com.norroria.welreza.client.android.ui.ralveno.RalveNoModule;
import com.norroria.welreza.client.android.ui.ralveno.RalveNoModule_ProvideRalveNoPreferencesFactory;
import com.norroria.welreza.client.android.ui.sendpackage.send.AdditionalServicesRepositoryImpl_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import ru.welreza.android.data.auth.LoginListenerImpl_Factory;
import ru.welreza.android.data.auth.LoginServiceImpl_Factory;
import ru.welreza.android.data.bindingpaymentcards.BindingPaymentCardManagerImpl_Factory;
import ru.welreza.android.data.http.request.factory.PostOfficeRequestFactory_Factory;
import ru.welreza.android.data.mapper.json.po.PostOfficeFindByCodeJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.po.PostOfficeJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.po.PostOfficeSuggestionJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.po.PostOfficeWrapperJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.po.PostOfficesForAddressJsonMapper_Factory;
import ru.welreza.android.data.provider.account.SmartLockAccountProviderImpl_Factory;
import ru.welreza.android.data.provider.account.manager.DeleteCredentialManager_Factory;
import ru.welreza.android.data.provider.account.manager.DisableCredentialManager_Factory;
import ru.welreza.android.data.provider.account.manager.RequestCredentialManager_Factory;
import ru.welreza.android.data.provider.account.manager.SaveCredentialManager_Factory;
import ru.welreza.android.data.provider.api.euv.ClearEUVCacheApiImpl_Factory;
import ru.welreza.android.data.repository.CalendarEventRepositoryImpl_Factory;
import ru.welreza.android.data.repository.EuvRepositoryImpl_Factory;
import ru.welreza.android.data.repository.NotificationCenterRepositoryImpl_Factory;
import ru.welreza.android.data.repository.PostalCodeRepositoryImpl_Factory;
import ru.welreza.android.data.repository.TariffRepositoryImpl_Factory;
import ru.welreza.android.data.repository.TechbreakRepositoryImpl_Factory;
import ru.welreza.android.data.repository.TnVadCodeRepositoryImpl_Factory;
import ru.welreza.android.data.repository.UserDeviceRepositoryImpl_Factory;
import ru.welreza.android.data.sbp.SBPSubscriptionManagerImpl_Factory;
import ru.welreza.android.data.sp.BarcodePreferencesImpl_Factory;
import ru.welreza.android.data.sp.ChatPreferencesImpl_Factory;
import ru.welreza.android.data.sp.CourierPreferencesImpl_Factory;
import ru.welreza.android.data.sp.PermissionPreferencesImpl_Factory;
import ru.welreza.android.data.sp.SendEzpPreferencesImpl_Factory;
import ru.welreza.android.data.sp.SendForeignPreferencesImpl_Factory;
import ru.welreza.android.data.sp.TrackedItemDetailsPreferencesImpl_Factory;
import ru.welreza.android.data.sp.TrackingPreferencesImpl_Factory;
import ru.welreza.android.domain.usecase.blanks.ClearAllAutoFill_Factory;
import ru.welreza.android.domain.usecase.chat.ClearChatCache_Factory;
import ru.welreza.android.domain.usecase.ti.ClearTrackedItemCache_Factory;
import ru.welreza.android.domain.usecase.ti.UserTrackedItemsFilters_Factory;
import ru.welreza.core.common.di.AppComponentDependencies;
import ru.welreza.core.common.di.MobileAdsDependencies;
import ru.welreza.feature.geofences.usecase.EnableGeofencesImpl_Factory;
import ru.welreza.feature.geofences.usecase.UpdateHasGeofencesSuggestionShownImpl_Factory;
import ru.welreza.storage.mapper.pc.entity.PostalCodeEntityMapper_Factory;
import ru.welreza.storage.mapper.pc.storage.PostalCodeMapper_Factory;
import ru.welreza.storage.room.storage.PostalCodeDataStorageRoomImpl_Factory;

@DaggerGenerated
public final class DaggerPresentationComponent {

  /**
   * Component implementation that holds one Provider field per binding. Fields ending in Impl hold
   * the raw factory, and each get() on them builds a new object. The matching field without the
   * suffix wraps that factory in DoubleCheck, so it hands out one shared instance. Consumers that
   * need the single instance must be given the wrapped field, not the Impl one.
   */
  private static final class PresentationComponentImpl implements PresentationComponent {
    Provider tariffRepository;

    Provider enableGeofencesImpl;

    Provider baseRxUseCaseDeps;

    Provider sbpSubscriptionApi;

    Provider enableGeofences;

    Provider requestConfig;

    Provider tnVadCodeApi;

    Provider postalCodeMapper;

    Provider tnVadCodeRepositoryImpl;

    Provider postalCodeEntityMapper;

    Provider tnVadCodeRepository;

    Provider postalCodeDataStorage;

    Provider deferredDependency;

    Provider loginStateStore;

    Provider euvApi;

    Provider postalCodeDomainMapper;

    Provider sharedDependency;

    Provider accountStorage;

    Provider euvRepositoryImpl;

    Provider postalCodeRepository;

    Provider apiBaseUrl;

    Provider lazyDependency;

    Provider profileRepository;

    Provider euvRepository;

    Provider userDeviceRepository;

    Provider httpCache;

    Provider userDeviceMobileApi;

    Provider sessionCleaner;

    Provider calendarEventApi;

    Provider postOfficeRequestFactory;

    Provider deviceIdProvider;

    Provider calendarEventRepositoryImpl;

    Provider postOfficeWrapperJsonMapper;

    Provider calendarEventRepository;

    Provider postOfficeFindByCodeJsonMapper;

    Provider techbreakApi;

    Provider postOfficeJsonMapper;

    Provider techbreakRepositoryImpl;

    Provider postOfficesForAddressJsonMapper;

    Provider bindingEncryptor;

    Provider mobileApiLocationRequestHelper;

    Provider techbreakRepository;

    Provider postOfficeSuggestionJsonMapper;

    Provider retrofit;

    Provider officeApi;

    Provider appSchedulers;

    Provider aboxEventsServiceImpl;

    Provider ioScheduler;

    Provider aboxEventsService;

    Provider clipboardManager;

    Provider autoFillRepository;

    Provider appMetricaEcommerceManager;

    Provider imageLoader;

    Provider trackingPreferences;

    Provider courierPreferences;

    Provider barcodePreferences;

    Provider permissionPreferences;

    Provider userDeviceCache;

    Provider trackedItemsFiltersStorage;

    Provider paymentCardsDataStorage;

    Provider chatPreferences;

    Provider sendEzpPreferencesImpl;

    Provider tokenStorage;

    Provider bindingPaymentCardApi;

    Provider sendEzpPreferences;

    Provider trackedItemDetailsPreferencesImpl;

    Provider trackedItemDetailsPreferences;

    Provider roomDatabase;

    Provider sendForeignPreferencesImpl;

    Provider sendForeignPreferences;

    Provider ralveNoPreferences;

    Provider context;

    Provider computationScheduler;

    Provider clearAllAutoFill;

    Provider baseOkHttpClient;

    Provider clearTrackedItemCache;

    Provider okHttpInterceptor;

    Provider clearChatCache;

    Provider additionalServicesRepository;

    Provider userTrackedItemsFilters;

    Provider loginListenerImpl;

    Provider loginListener;

    Provider trackedItemRepository;

    Provider loginServiceImpl;

    Provider gson;

    Provider authApi;

    Provider loginService;

    Provider geofenceStore;

    Provider notificationCenterApi;

    Provider clearEuvCacheApi;

    Provider appMetricaClient;

    Provider notificationPreferences;

    Provider notificationCenterRepositoryImpl;

    Provider requestCredentialManager;

    Provider notificationCenterRepository;

    Provider saveCredentialManager;

    Provider ecommerceConfig;

    Provider serviceApiClient;

    Provider geofenceHelper;

    Provider notificationManager;

    Provider smartLockAccountProvider;

    Provider c2cProfServiceImpl;

    Provider bindingPaymentCardManagerImpl;

    Provider geofenceNotifierSettings;

    Provider c2cProfService;

    Provider bindingPaymentCardManager;

    Provider thirdPartyHostOkHttpClient;

    Provider sbpSubscriptionManagerImpl;

    Provider userExperiencePreferences;

    Provider thirdPartyHostDownloader;

    Provider sbpSubscriptionManager;

    Provider accountManager;

    Provider tariffApi;

    Provider updateHasGeofencesSuggestionShownImpl;

    Provider chatRepository;

    Provider tariffRepositoryImpl;

    Provider updateHasGeofencesSuggestionShown;

    /**
     * First of three initialize steps. It must run before initializePreferencesAndLogin, which
     * wraps aboxEventsServiceImpl (set at the end of this method) and passes
     * calendarEventRepository into the login listener. Each create call stores the Provider
     * reference it is handed, not the field. Any field read here must therefore already be
     * assigned, or the factory keeps a null and fails only on its first get(). Of the module
     * parameters, only retrofit, presentation, network, tariff, tnVadCodeSearch, euv,
     * calendarEvent and techbreak are read here.
     */
    private void initializeDataRepositories(final RetrofitModule retrofitModuleParam,
        final PresentationModule presentationModuleParam, final ChatDataModule chatDataModuleParam,
        final MapModule mapModuleParam, final LocationDataModule locationDataModuleParam,
        final ViewModelFormatterModule viewModelFormatterModuleParam,
        final NetworkModule networkModuleParam, final BlanksModule blanksModuleParam,
        final StorageModule storageModuleParam,
        final NotificationChannelModule notificationChannelModuleParam,
        final GsonModule gsonModuleParam, final SynchronizationModule synchronizationModuleParam,
        final AdvBannerModule advBannerModuleParam, final StoriesModule storiesModuleParam,
        final PowerOfAttorneyModule powerOfAttorneyModuleParam,
        final ClaimsModule claimsModuleParam, final RalveNoModule ralveNoModuleParam,
        final ShelfLifeModule shelfLifeModuleParam, final TariffModule tariffModuleParam,
        final HomeSectionsModule homeSectionsModuleParam,
        final NotificationCenterModule notificationCenterModuleParam,
        final TnVadCodeSearchModule tnVadCodeSearchModuleParam,
        final CalendarEventModule calendarEventModuleParam,
        final DeclarationClarificationModule declarationClarificationModuleParam,
        final EuvModule euvModuleParam, final TechbreakModule techbreakModuleParam,
        final AddressModule addressModuleParam, final ServiceTypesModule serviceTypesModuleParam,
        final WorkManagerModule workManagerModuleParam,
        final AppComponentDependencies appComponentDependenciesParam,
        final MobileAdsDependencies mobileAdsDependenciesParam) {
      // notificationCenterApi, roomDatabase, appSchedulers and userExperiencePreferences must
      // already be assigned when this runs, since the factory keeps the references it receives.
      this.notificationCenterRepositoryImpl = NotificationCenterRepositoryImpl_Factory.create(notificationCenterApi, roomDatabase, appSchedulers, userExperiencePreferences);
      this.notificationCenterRepository = DoubleCheck.provider(notificationCenterRepositoryImpl);
      // Wrapped directly with no separate Impl field, so nothing here can obtain an unscoped
      // NotificationManagerImpl.
      this.notificationManager = DoubleCheck.provider(NotificationManagerImpl_Factory.create(context));
      this.c2cProfServiceImpl = C2CProfServiceImpl_Factory.create(serviceApiClient);
      this.c2cProfService = DoubleCheck.provider(c2cProfServiceImpl);
      // The third-party client is derived from baseOkHttpClient plus okHttpInterceptor through the
      // network module. Both inputs must be set before this line.
      this.thirdPartyHostOkHttpClient = DoubleCheck.provider(NetworkModule_ProvideThirdPartyHostOkHttpClientFactory.create(networkModuleParam, baseOkHttpClient, okHttpInterceptor));
      // Must follow thirdPartyHostOkHttpClient, because the factory captures that field's current
      // value. If the two lines were swapped, a null provider would be stored.
      this.thirdPartyHostDownloader = DoubleCheck.provider(PresentationModule_ProvideThirdPartyHostDownloader$presentation_flavorProdHmsReleaseFactory.create(presentationModuleParam, thirdPartyHostOkHttpClient, ioScheduler, httpCache));
      // Every API provider from here to officeApi is built from the same retrofit provider. Each
      // is wrapped, so each interface instance is created once, on first use.
      this.tariffApi = DoubleCheck.provider(TariffModule_ProvideTariffApiFactory.create(tariffModuleParam, retrofit));
      // deviceIdProvider is shared with techbreakRepositoryImpl below. Both capture the same
      // Provider field.
      this.tariffRepositoryImpl = TariffRepositoryImpl_Factory.create(tariffApi, deviceIdProvider);
      this.tariffRepository = DoubleCheck.provider(tariffRepositoryImpl);
      // Created in this step, but consumed only by sbpSubscriptionManagerImpl in
      // initializeAccountAndPostOffices.
      this.sbpSubscriptionApi = DoubleCheck.provider(RetrofitModule_ProvideSBPSubscriptionApiFactory.create(retrofitModuleParam, retrofit));
      this.tnVadCodeApi = DoubleCheck.provider(TnVadCodeSearchModule_ProvideApiFactory.create(tnVadCodeSearchModuleParam, retrofit));
      this.tnVadCodeRepositoryImpl = TnVadCodeRepositoryImpl_Factory.create(tnVadCodeApi);
      this.tnVadCodeRepository = DoubleCheck.provider(tnVadCodeRepositoryImpl);
      this.euvApi = DoubleCheck.provider(EuvModule_ProvideEuvApiFactory.create(euvModuleParam, retrofit));
      // The EUV repository and clearEuvCacheApi are both given the same httpCache provider that
      // thirdPartyHostDownloader uses.
      this.euvRepositoryImpl = EuvRepositoryImpl_Factory.create(euvApi, httpCache);
      this.euvRepository = DoubleCheck.provider(euvRepositoryImpl);
      this.calendarEventApi = DoubleCheck.provider(CalendarEventModule_ProvideApiFactory.create(calendarEventModuleParam, retrofit));
      // roomDatabase is shared with notificationCenterRepositoryImpl and postalCodeDataStorage.
      // All of them capture the same provider.
      this.calendarEventRepositoryImpl = CalendarEventRepositoryImpl_Factory.create(calendarEventApi, appSchedulers, roomDatabase);
      this.calendarEventRepository = DoubleCheck.provider(calendarEventRepositoryImpl);
      this.techbreakApi = DoubleCheck.provider(TechbreakModule_ProvideApiFactory.create(techbreakModuleParam, retrofit));
      this.techbreakRepositoryImpl = TechbreakRepositoryImpl_Factory.create(techbreakApi, appSchedulers, deviceIdProvider);
      this.techbreakRepository = DoubleCheck.provider(techbreakRepositoryImpl);
      this.officeApi = DoubleCheck.provider(RetrofitModule_ProvideOfficeApiFactory.create(retrofitModuleParam, retrofit));
      this.aboxEventsServiceImpl = ABoxEventsServiceImpl_Factory.create(serviceApiClient);
    }

    /**
     * Second initialize step. It depends on aboxEventsServiceImpl and calendarEventRepository from
     * initializeDataRepositories. It must run before initializeAccountAndPostOffices, which wraps
     * loginServiceImpl and passes computationScheduler on. Only the presentation and ralveNo
     * module parameters are read here.
     */
    private void initializePreferencesAndLogin(final RetrofitModule retrofitModuleParam,
        final PresentationModule presentationModuleParam, final ChatDataModule chatDataModuleParam,
        final MapModule mapModuleParam, final LocationDataModule locationDataModuleParam,
        final ViewModelFormatterModule viewModelFormatterModuleParam,
        final NetworkModule networkModuleParam, final BlanksModule blanksModuleParam,
        final StorageModule storageModuleParam,
        final NotificationChannelModule notificationChannelModuleParam,
        final GsonModule gsonModuleParam, final SynchronizationModule synchronizationModuleParam,
        final AdvBannerModule advBannerModuleParam, final StoriesModule storiesModuleParam,
        final PowerOfAttorneyModule powerOfAttorneyModuleParam,
        final ClaimsModule claimsModuleParam, final RalveNoModule ralveNoModuleParam,
        final ShelfLifeModule shelfLifeModuleParam, final TariffModule tariffModuleParam,
        final HomeSectionsModule homeSectionsModuleParam,
        final NotificationCenterModule notificationCenterModuleParam,
        final TnVadCodeSearchModule tnVadCodeSearchModuleParam,
        final CalendarEventModule calendarEventModuleParam,
        final DeclarationClarificationModule declarationClarificationModuleParam,
        final EuvModule euvModuleParam, final TechbreakModule techbreakModuleParam,
        final AddressModule addressModuleParam, final ServiceTypesModule serviceTypesModuleParam,
        final WorkManagerModule workManagerModuleParam,
        final AppComponentDependencies appComponentDependenciesParam,
        final MobileAdsDependencies mobileAdsDependenciesParam) {
      // Wraps the unscoped factory created at the end of initializeDataRepositories. Both steps
      // build on the same serviceApiClient that c2cProfServiceImpl uses.
      this.aboxEventsService = DoubleCheck.provider(aboxEventsServiceImpl);
      this.clipboardManager = DoubleCheck.provider(PresentationModule_ProvideClipboardManager$presentation_flavorProdHmsReleaseFactory.create(presentationModuleParam, context));
      this.appMetricaEcommerceManager = DoubleCheck.provider(AppMetricaEcommerceManagerImpl_Factory.create(appMetricaClient, ecommerceConfig));
      this.imageLoader = DoubleCheck.provider(PresentationModule_ProvideImageLoader$presentation_flavorProdHmsReleaseFactory.create(presentationModuleParam));
      this.trackingPreferences = DoubleCheck.provider(TrackingPreferencesImpl_Factory.create(context));
      this.courierPreferences = DoubleCheck.provider(CourierPreferencesImpl_Factory.create(context));
      this.barcodePreferences = DoubleCheck.provider(BarcodePreferencesImpl_Factory.create(context));
      this.permissionPreferences = DoubleCheck.provider(PermissionPreferencesImpl_Factory.create(context));
      this.chatPreferences = DoubleCheck.provider(ChatPreferencesImpl_Factory.create(gson, context));
      // Unlike chatPreferences above, this factory and sendForeignPreferencesImpl take context
      // before gson, matching their own parameter order.
      this.sendEzpPreferencesImpl = SendEzpPreferencesImpl_Factory.create(context, gson);
      this.sendEzpPreferences = DoubleCheck.provider(sendEzpPreferencesImpl);
      this.trackedItemDetailsPreferencesImpl = TrackedItemDetailsPreferencesImpl_Factory.create(context);
      this.trackedItemDetailsPreferences = DoubleCheck.provider(trackedItemDetailsPreferencesImpl);
      this.sendForeignPreferencesImpl = SendForeignPreferencesImpl_Factory.create(context, gson);
      this.sendForeignPreferences = DoubleCheck.provider(sendForeignPreferencesImpl);
      this.ralveNoPreferences = DoubleCheck.provider(RalveNoModule_ProvideRalveNoPreferencesFactory.create(ralveNoModuleParam));
      this.computationScheduler = DoubleCheck.provider(PresentationModule_ProvideComputationScheduler$presentation_flavorProdHmsReleaseFactory.create(presentationModuleParam));
      // Use case factories are left without DoubleCheck: every get() builds a fresh instance over
      // the shared baseRxUseCaseDeps and repositories. They must be set before loginListenerImpl
      // below captures them.
      this.clearAllAutoFill = ClearAllAutoFill_Factory.create(baseRxUseCaseDeps, autoFillRepository);
      this.clearTrackedItemCache = ClearTrackedItemCache_Factory.create(baseRxUseCaseDeps, trackedItemRepository);
      // Argument order follows the factory's own parameter list, with chatRepository before
      // baseRxUseCaseDeps, unlike the two use cases above.
      this.clearChatCache = ClearChatCache_Factory.create(chatRepository, baseRxUseCaseDeps);
      // The factory takes no dependencies. DoubleCheck still makes the repository a single shared
      // instance, and the login listener receives that instance.
      this.additionalServicesRepository = DoubleCheck.provider(AdditionalServicesRepositoryImpl_Factory.create());
      this.userTrackedItemsFilters = UserTrackedItemsFilters_Factory.create(trackedItemsFiltersStorage);
      // The login listener receives the use case factories clearAllAutoFill,
      // clearTrackedItemCache, clearChatCache and userTrackedItemsFilters unwrapped, so it gets a
      // new use case on each get(). The repositories and preferences it receives are the
      // DoubleCheck singletons. calendarEventRepository is the wrapped field built in
      // initializeDataRepositories.
      this.loginListenerImpl = LoginListenerImpl_Factory.create(userExperiencePreferences, courierPreferences, clearAllAutoFill, clearTrackedItemCache, clearChatCache, chatPreferences, additionalServicesRepository, loginStateStore, userTrackedItemsFilters, sessionCleaner, accountStorage, calendarEventRepository);
      this.loginListener = DoubleCheck.provider(loginListenerImpl);
      // Depends on the wrapped loginListener from the line above, so every LoginServiceImpl shares
      // one listener. It is wrapped into loginService only in initializeAccountAndPostOffices.
      this.loginServiceImpl = LoginServiceImpl_Factory.create(authApi, tokenStorage, accountManager, loginListener);
    }

    /**
     * Third and last initialize step. It reads loginServiceImpl and computationScheduler from
     * initializePreferencesAndLogin and sbpSubscriptionApi from initializeDataRepositories. No
     * module parameter is read here; every value comes from fields set earlier.
     */
    private void initializeAccountAndPostOffices(final RetrofitModule retrofitModuleParam,
        final PresentationModule presentationModuleParam, final ChatDataModule chatDataModuleParam,
        final MapModule mapModuleParam, final LocationDataModule locationDataModuleParam,
        final ViewModelFormatterModule viewModelFormatterModuleParam,
        final NetworkModule networkModuleParam, final BlanksModule blanksModuleParam,
        final StorageModule storageModuleParam,
        final NotificationChannelModule notificationChannelModuleParam,
        final GsonModule gsonModuleParam, final SynchronizationModule synchronizationModuleParam,
        final AdvBannerModule advBannerModuleParam, final StoriesModule storiesModuleParam,
        final PowerOfAttorneyModule powerOfAttorneyModuleParam,
        final ClaimsModule claimsModuleParam, final RalveNoModule ralveNoModuleParam,
        final ShelfLifeModule shelfLifeModuleParam, final TariffModule tariffModuleParam,
        final HomeSectionsModule homeSectionsModuleParam,
        final NotificationCenterModule notificationCenterModuleParam,
        final TnVadCodeSearchModule tnVadCodeSearchModuleParam,
        final CalendarEventModule calendarEventModuleParam,
        final DeclarationClarificationModule declarationClarificationModuleParam,
        final EuvModule euvModuleParam, final TechbreakModule techbreakModuleParam,
        final AddressModule addressModuleParam, final ServiceTypesModule serviceTypesModuleParam,
        final WorkManagerModule workManagerModuleParam,
        final AppComponentDependencies appComponentDependenciesParam,
        final MobileAdsDependencies mobileAdsDependenciesParam) {
      this.loginService = DoubleCheck.provider(loginServiceImpl);
      this.clearEuvCacheApi = DoubleCheck.provider(ClearEUVCacheApiImpl_Factory.create(httpCache));
      this.requestCredentialManager = DoubleCheck.provider(RequestCredentialManager_Factory.create());
      this.saveCredentialManager = DoubleCheck.provider(SaveCredentialManager_Factory.create());
      // The request and save credential managers are passed as the shared wrapped fields. The
      // delete and disable managers are passed as bare factories, which give a new instance on
      // each get().
      this.smartLockAccountProvider = DoubleCheck.provider(SmartLockAccountProviderImpl_Factory.create(context, requestCredentialManager, saveCredentialManager, DeleteCredentialManager_Factory.create(), DisableCredentialManager_Factory.create()));
      // computationScheduler comes from initializePreferencesAndLogin and must be set before this
      // factory captures it. The same applies to sbpSubscriptionManagerImpl below.
      this.bindingPaymentCardManagerImpl = BindingPaymentCardManagerImpl_Factory.create(profileRepository, paymentCardsDataStorage, bindingPaymentCardApi, bindingEncryptor, computationScheduler);
      this.bindingPaymentCardManager = DoubleCheck.provider(bindingPaymentCardManagerImpl);
      this.sbpSubscriptionManagerImpl = SBPSubscriptionManagerImpl_Factory.create(sbpSubscriptionApi, computationScheduler);
      this.sbpSubscriptionManager = DoubleCheck.provider(sbpSubscriptionManagerImpl);
      // notificationPreferences is shared with enableGeofencesImpl below, so both geofence use
      // cases read the same preferences instance.
      this.updateHasGeofencesSuggestionShownImpl = UpdateHasGeofencesSuggestionShownImpl_Factory.create(notificationPreferences);
      this.updateHasGeofencesSuggestionShown = DoubleCheck.provider(updateHasGeofencesSuggestionShownImpl);
      this.enableGeofencesImpl = EnableGeofencesImpl_Factory.create(notificationPreferences, geofenceStore, geofenceHelper, geofenceNotifierSettings, baseRxUseCaseDeps);
      this.enableGeofences = DoubleCheck.provider(enableGeofencesImpl);
      this.postalCodeMapper = DoubleCheck.provider(PostalCodeMapper_Factory.create());
      this.postalCodeEntityMapper = DoubleCheck.provider(PostalCodeEntityMapper_Factory.create());
      // Needs both mappers from the two lines above to be assigned first. postalCodeRepository
      // then needs this storage and postalCodeDomainMapper.
      this.postalCodeDataStorage = DoubleCheck.provider(PostalCodeDataStorageRoomImpl_Factory.create(roomDatabase, postalCodeMapper, postalCodeEntityMapper));
      // Fully qualified because the storage-side PostalCodeMapper_Factory is already imported
      // under the same simple name. These are two distinct mappers: the storage one feeds
      // postalCodeDataStorage, and this one feeds the repository.
      this.postalCodeDomainMapper = DoubleCheck.provider(ru.welreza.android.data.mapper.entity.pc.PostalCodeMapper_Factory.create());
      this.postalCodeRepository = DoubleCheck.provider(PostalCodeRepositoryImpl_Factory.create(postalCodeDataStorage, postalCodeDomainMapper));
      this.userDeviceRepository = DoubleCheck.provider(UserDeviceRepositoryImpl_Factory.create(userDeviceCache, userDeviceMobileApi));
      this.postOfficeRequestFactory = DoubleCheck.provider(PostOfficeRequestFactory_Factory.create(apiBaseUrl, requestConfig, mobileApiLocationRequestHelper));
      this.postOfficeWrapperJsonMapper = DoubleCheck.provider(PostOfficeWrapperJsonMapper_Factory.create(gson));
      // Built on the wrapped postOfficeWrapperJsonMapper, so the find-by-code mapper reuses that
      // single wrapper mapper. The wrapper line must stay above this one.
      this.postOfficeFindByCodeJsonMapper = DoubleCheck.provider(PostOfficeFindByCodeJsonMapper_Factory.create(postOfficeWrapperJsonMapper, gson));
      this.postOfficeJsonMapper = DoubleCheck.provider(PostOfficeJsonMapper_Factory.create(gson));
      this.postOfficesForAddressJsonMapper = DoubleCheck.provider(PostOfficesForAddressJsonMapper_Factory.create(gson));
      this.postOfficeSuggestionJsonMapper = DoubleCheck.provider(PostOfficeSuggestionJsonMapper_Factory.create(gson));
    }
  }
}
