package com.norroria.welreza.client.android.di.component;

import com.norroria.welreza.client.android.base.gcm.RalveNoPushController_Factory;
import com.norroria.welreza.client.android.base.helper.SystemServicesHelperImpl_Factory;
import com.norroria.welreza.client.android.base.helper.LocationHelperImpl_Factory;
import com.norroria.welreza.client.android.base.helper.StringHelperImpl_Factory;
import com.norroria.welreza.client.android.di.module.AddressModule;
import com.norroria.welreza.client.android.di.module.CalendarEventModule;
import com.norroria.welreza.client.android.di.module.DeclarationClarificationModule;
import com.norroria.welreza.client.android.di.module.GsonModule;
import com.norroria.welreza.client.android.di.module.HomeSectionsModule;
import com.norroria.welreza.client.android.di.module.MapModule;
import com.norroria.welreza.client.android.di.module.NetworkModule;
import com.norroria.welreza.client.android.di.module.NotificationCenterModule;
import com.norroria.welreza.client.android.di.module.PresentationModule;
import com.norroria.welreza.client.android.di.module.PresentationModule_ProvideLocationManager$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.PresentationModule_ProvideSettingsRepository$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.RetrofitModule;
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
import com.norroria.welreza.client.android.ui.ralveno.RalveNoSdkManager_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import ru.welreza.android.data.provider.cache.LocationCacheImpl_Factory;
import ru.welreza.android.data.time.TimeProviderImpl_Factory;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps_Factory;
import ru.welreza.core.common.di.AppComponentDependencies;
import ru.welreza.core.common.di.MobileAdsDependencies;
import com.norroria.welreza.client.android.base.blanks.BlanksDownloadTracker_Factory;
import com.norroria.welreza.client.android.base.helper.SmsRetrieverHelperImpl_Factory;
import com.norroria.welreza.client.android.base.protocols.RemoteConfigProtocolsImpl_Factory;
import com.norroria.welreza.client.android.di.module.PresentationModule_ProvideAnalyticsProtocolFactory;
import com.norroria.welreza.client.android.di.module.PresentationModule_ProvideGuaranteedDeliveryHelper$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.PresentationModule_ProvideShortcutHelper$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.PresentationModule_ProvideTransfersAnalyticsProtocolFactory;
import com.norroria.welreza.client.android.di.module.RetrofitModule_ProvideAuthApiFactory;
import com.norroria.welreza.client.android.di.module.RetrofitModule_ProvideCardsApiFactory;
import com.norroria.welreza.client.android.di.module.RetrofitModule_ProvidePromosApiFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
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
import com.norroria.welreza.client.android.base.helper.BarcodeHelperImpl_Factory;
import com.norroria.welreza.client.android.base.helper.ConnectivityHelperImpl_Factory;
import com.norroria.welreza.client.android.di.module.AddressModule_ProvideShelfLifeApiFactory;
import com.norroria.welreza.client.android.di.module.HomeSectionsModule_ProvideApiFactory;
import com.norroria.welreza.client.android.di.module.NotificationCenterModule_ProvideNotificationCenterApiFactory;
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
import com.norroria.welreza.client.android.di.module.ShelfLifeModule_ProvideShelfLifeApiFactory;
import com.norroria.welreza.client.android.di.module.StoriesModule_ProvideStoriesApiFactory;
import com.norroria.welreza.client.android.di.module.data.AdvBannerModule_ProvideAdvBannersApiFactory;
import com.norroria.welreza.client.android.di.module.data.ClaimsModule_ProvideClaimsApiFactory;
import com.norroria.welreza.client.android.di.module.data.PowerOfAttorneyModule_ProvideElectronicPowerOfAttorneyApiFactory;
import com.norroria.welreza.client.android.ui.ralveno.RalveNoModule_ProvideRalveNoRepositoryFactory;
import ru.welreza.android.data.delivery.ConsolidatedChooserServiceImpl_Factory;
import ru.welreza.android.data.http.request.factory.DeliveryRequestFactory_Factory;
import ru.welreza.android.data.http.request.factory.FiltersRequestFactory_Factory;
import ru.welreza.android.data.mapper.json.po.PostOfficesFiltersJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.ti.PenaltyPaymentFormJsonMapper_Factory;
import ru.welreza.android.data.provider.api.DeliveryMobileApiImpl_Factory;
import ru.welreza.android.data.provider.api.PaymentMobileApiImpl_Factory;
import ru.welreza.android.data.provider.base.TrackedItemTransformers_Factory;
import ru.welreza.android.data.mapper.entity.ti.TrackedItemDetailEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.ti.TrackedItemPreviewEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.payment.PaymentFormMapper_Factory;
import ru.welreza.android.data.mapper.json.payment.PaymentFormJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.ti.TrackedItemDetailJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.ti.TrackedItemJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.ti.TrackedItemDetailJsonMapper_MembersInjector;
import ru.welreza.android.data.repository.TrackedItemsRepositoryImpl_Factory;
import ru.welreza.android.data.storage.impl.TrackedItemAccountHelper_Factory;
import ru.welreza.android.data.storage.impl.TrackedItemMergeHelper_Factory;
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
import ru.welreza.feature.geofences.GeofenceHelperImpl_Factory;
import ru.welreza.feature.geofences.usecase.GeofencesUtilsImpl_Factory;
import ru.welreza.feature.geofences.usecase.GetGeofencesNotificationsState_Factory;
import ru.welreza.storage.room.storage.FiltersDataStorageRoomImpl_Factory;
import ru.welreza.storage.room.storage.TrackedItemDetailLocalTemporaryStorageRoomImpl_Factory;
import com.norroria.welreza.client.android.base.analytics.AppMetricaEcommerceManagerImpl_Factory;
import com.norroria.welreza.client.android.base.gcm.NotificationManagerImpl_Factory;
import com.norroria.welreza.client.android.di.module.CalendarEventModule_ProvideApiFactory;
import com.norroria.welreza.client.android.di.module.NetworkModule_ProvideThirdPartyHostOkHttpClientFactory;
import com.norroria.welreza.client.android.di.module.PresentationModule_ProvideClipboardManager$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.PresentationModule_ProvideComputationScheduler$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.PresentationModule_ProvideImageLoader$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.PresentationModule_ProvideThirdPartyHostDownloader$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.RetrofitModule_ProvideOfficeApiFactory;
import com.norroria.welreza.client.android.di.module.RetrofitModule_ProvideSBPSubscriptionApiFactory;
import com.norroria.welreza.client.android.di.module.TariffModule_ProvideTariffApiFactory;
import com.norroria.welreza.client.android.di.module.TechbreakModule_ProvideApiFactory;
import com.norroria.welreza.client.android.di.module.TnVadCodeSearchModule_ProvideApiFactory;
import com.norroria.welreza.client.android.di.module.data.EuvModule_ProvideEuvApiFactory;
import com.norroria.welreza.client.android.ui.c2cprof.C2CProfServiceImpl_Factory;
import com.norroria.welreza.client.android.ui.calendarevent.ABoxEventsServiceImpl_Factory;
import com.norroria.welreza.client.android.ui.ralveno.RalveNoModule_ProvideRalveNoPreferencesFactory;
import com.norroria.welreza.client.android.ui.sendpackage.send.AdditionalServicesRepositoryImpl_Factory;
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
import ru.welreza.feature.geofences.usecase.EnableGeofencesImpl_Factory;
import ru.welreza.feature.geofences.usecase.UpdateHasGeofencesSuggestionShownImpl_Factory;
import ru.welreza.storage.mapper.pc.entity.PostalCodeEntityMapper_Factory;
import ru.welreza.storage.mapper.pc.storage.PostalCodeMapper_Factory;
import ru.welreza.storage.room.storage.PostalCodeDataStorageRoomImpl_Factory;
import com.norroria.welreza.client.android.base.gcm.PushDeviceAttestationControllerImpl_Factory;
import com.norroria.welreza.client.android.base.helper.AppInfoImpl_Factory;
import com.norroria.welreza.client.android.base.helper.ClipboardHelperImpl_Factory;
import com.norroria.welreza.client.android.base.helper.MediaProcessingServiceHelperImpl_Factory;
import com.norroria.welreza.client.android.base.helper.PostOfficeFeedbackHelperImpl_Factory;
import com.norroria.welreza.client.android.base.helper.ResendSmsHelperImpl_Factory;
import com.norroria.welreza.client.android.base.helper.StorageTimeHelperImpl_Factory;
import com.norroria.welreza.client.android.base.helper.SyncHelperImpl_Factory;
import com.norroria.welreza.client.android.base.helper.WebHelperImpl_Factory;
import com.norroria.welreza.client.android.di.module.MapModule_ProvideMapClientFragmentFactoryFactory;
import com.norroria.welreza.client.android.di.module.NetworkModule_ProvideUserAgentHeaderFactory;
import com.norroria.welreza.client.android.di.module.PresentationModule_ProvideExtInterceptorFactory;
import com.norroria.welreza.client.android.di.module.PresentationModule_ProvideIodScheduler$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.PresentationModule_ProvideMediaProcessingService$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.PresentationModule_ProvideVendorApiProvider$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.RetrofitModule_ProvideDeviceRegistrationRepositoryFactory;
import com.norroria.welreza.client.android.di.module.RetrofitModule_ProvideParcelByPhoneRequestApiFactory;
import com.norroria.welreza.client.android.di.module.RetrofitModule_ProvideRetrofitFactory;
import com.norroria.welreza.client.android.di.module.ServiceTypesModule_ProvideDeviceAttestationService$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.ViewModelFormatterModule_ProvideDecimalFormatSymbolsFactory;
import com.norroria.welreza.client.android.di.module.data.BlanksModule_ProvideAddressMapperFactory;
import com.norroria.welreza.client.android.di.module.data.BlanksModule_ProvideDocIssueDateMapperFactory;
import com.norroria.welreza.client.android.di.module.data.BlanksModule_ProvideDocIssuerMapperFactory;
import com.norroria.welreza.client.android.di.module.data.BlanksModule_ProvideDocNumberMapperFactory;
import com.norroria.welreza.client.android.di.module.data.BlanksModule_ProvideDocSerialMapperFactory;
import com.norroria.welreza.client.android.di.module.data.BlanksModule_ProvideFullNameMapperFactory;
import com.norroria.welreza.client.android.di.module.data.BlanksModule_ProvidePostalCodeMapperFactory;
import com.norroria.welreza.client.android.di.module.data.StorageModule_DatabaseFactory;
import com.norroria.welreza.client.android.ui.main.ExternalLinkResolver_Factory;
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
import com.norroria.welreza.client.android.base.geofences.GeofencesNavigationImpl_Factory;
import com.norroria.welreza.client.android.base.helper.GeneralEventsSourceContainer_Factory;
import com.norroria.welreza.client.android.base.helper.SendLogToBackImpl_Factory;
import com.norroria.welreza.client.android.base.helper.TimeHelperImpl_Factory;
import com.norroria.welreza.client.android.base.helper.ToastHelperImpl_Factory;
import com.norroria.welreza.client.android.base.helper.firebase.FirebaseDatabaseHelper_Factory;
import com.norroria.welreza.client.android.base.notification.NotificationCenter_Factory;
import com.norroria.welreza.client.android.di.module.DeclarationClarificationModule_ProvideDeclarationClarificationApiFactory;
import com.norroria.welreza.client.android.di.module.PresentationModule_ProvideBackgroundScheduler$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.PresentationModule_ProvideMainThreadScheduler$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.PresentationModule_ProvideNotificationChannelHelper$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.PresentationModule_ProvideOpenIdHelper$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.RetrofitModule_ProvideFeedbackRequestApiFactory;
import com.norroria.welreza.client.android.di.module.RetrofitModule_ProvidePepRequestApiFactory;
import com.norroria.welreza.client.android.di.module.RetrofitModule_ProvideVladSettingsRepositoryFactory;
import com.norroria.welreza.client.android.di.module.ServiceTypesModule_ProvideServiceApiAvailabilityDetector$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.SynchronizationModule_ProvideSettingsSynchronizationUnit$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.data.NotificationChannelModule_ProvideNotificationChannelsFactory;
import com.norroria.welreza.client.android.ui.shared.feedback.AndroidAppEvaluateManager_Factory;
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
import ru.welreza.feature.geofences.GeofenceDataStorageRoomImpl_Factory;
import ru.welreza.feature.geofences.mapper.storage.PostOfficeGeofenceEntityMapper_Factory;
import ru.welreza.feature.geofences.mapper.storage.PostOfficeGeofenceMapper_Factory;
import ru.welreza.feature.geofences.mapper.storage.TrackedGeofenceEntityMapper_Factory;
import ru.welreza.feature.geofences.mapper.storage.TrackedGeofenceMapper_Factory;
import ru.welreza.feature.geofences.repository.GeofenceRepositoryImpl_Factory;
import com.norroria.welreza.client.android.base.gcm.processing.impl.ChatMessageReceivedPushMessageProcessor_Factory;
import com.norroria.welreza.client.android.base.helper.FileHelperImpl_Factory;
import com.norroria.welreza.client.android.base.helper.NotificationEventsSourceContainer_Factory;
import com.norroria.welreza.client.android.di.module.NetworkModule_ProvideHttpClientOkFactory;
import com.norroria.welreza.client.android.di.module.PresentationModule_ProvidesNetworkHelper$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.RetrofitModule_ProvideConfigRepositoryFactory;
import com.norroria.welreza.client.android.di.module.SynchronizationModule_ProvideFirebaseSynchronizationUnit$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.SynchronizationModule_ProvideSplashBannerSynchronizationUnit$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.data.ChatDataModule_ProvideChatApiFactory;
import com.norroria.welreza.client.android.ui.shared.ToastManagerImpl_Factory;
import ru.welreza.android.data.auth.Authenticator_Factory;
import ru.welreza.android.data.http.FeedbackOfflineRequestExecutor_Factory;
import ru.welreza.android.data.http.MistakeOfflineRequestExecutor_Factory;
import com.norroria.welreza.client.android.di.module.RetrofitModule_ProvideTrackedItemApiFactory;
import ru.welreza.android.data.repository.TrackedItemRepositoryImpl_Factory;
import ru.welreza.android.domain.usecase.observables.funcs.CalcDistanceFunc_Factory;
import ru.welreza.android.domain.usecase.observables.DistanceLocation_Factory;
import com.norroria.welreza.client.android.di.module.data.LocationDataModule_ProvideLocationWatcherFactory;
import ru.welreza.android.data.manager.impl.LocationServiceImpl_Factory;
import ru.welreza.android.data.provider.LocationProviderImpl_Factory;
import ru.welreza.android.data.file.UserAgreementFileFactory_Factory;
import ru.welreza.android.data.provider.api.FeedbackMobileApiImpl_Factory;
import ru.welreza.storage.room.storage.PostOfficeMistakeDataStorageRoomImpl_Factory;
import ru.welreza.android.data.http.MobileApiRequestExecutor_Factory;
import ru.welreza.android.data.http.RequestOkMapper_Factory;
import ru.welreza.android.data.http.TrackedItemOfflineRequestExecutor_Factory;
import ru.welreza.android.data.http.client.HttpClientOk_Factory;
import ru.welreza.android.data.http.request.factory.ChatRequestFactory_Factory;
import ru.welreza.android.data.http.request.factory.FeedbackRequestFactory_Factory;
import ru.welreza.android.data.http.request.factory.PaymentRequestFactory_Factory;
import ru.welreza.android.data.http.request.factory.TrackedItemRequestFactory_Factory;
import ru.welreza.android.data.http.request.factory.helper.location.MobileApiLocationRequestHelper_Factory;
import ru.welreza.android.data.mapper.entity.chat.ChatAttachmentTypeEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.chat.ChatMessageMapper_Factory;
import ru.welreza.android.data.mapper.entity.fb.FeedbackMapper_Factory;
import ru.welreza.android.data.mapper.entity.ud.AutoAddFioAndAddressStatusMapper_Factory;
import ru.welreza.android.data.mapper.entity.ud.AutoAddNameStatusMapper_Factory;
import ru.welreza.android.data.mapper.entity.ud.E22DetailsMapper_Factory;
import ru.welreza.android.data.mapper.entity.ud.EmailConfirmationStatusMapper_Factory;
import ru.welreza.android.data.mapper.entity.ud.EmailSubscriptionEventMapper_Factory;
import ru.welreza.android.data.mapper.entity.ud.ReadOnlyReasonMapper_Factory;
import ru.welreza.android.data.mapper.entity.ud.StatusMapper_Factory;
import ru.welreza.android.data.mapper.entity.ud.UserInfoEntityMapper_Factory;
import ru.welreza.android.data.mapper.json.chat.ChatCreationResultNetworkJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.chat.ChatHistoryMessageNetworkJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.error.MobileApiDetailErrorJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.error.MobileApiErrorJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.error.MobileApiExtendedErrorJsonMapper_Factory;
import ru.welreza.android.data.provider.api.ChatMobileApi_Factory;
import ru.welreza.android.data.provider.api.TrackedItemMobileApi_Factory;
import ru.welreza.android.data.provider.api.entities.mapper.chat.ChatAttachmentMapper_Factory;
import ru.welreza.android.data.provider.api.entities.mapper.chat.ChatCreationResultMapper_Factory;
import ru.welreza.android.data.provider.api.entities.mapper.chat.ChatHistoryMessageMapper_Factory;
import ru.welreza.android.data.repository.ChatRepositoryImpl_Factory;
import ru.welreza.android.data.repository.UsersRepositoryImpl_Factory;
import ru.welreza.android.data.sp.AdvPreferencesImpl_Factory;
import ru.welreza.android.data.sp.appconfig.RemoteConfigPreferencesImpl_Factory;
import ru.welreza.android.data.storage.impl.ChatLoaderHelper_Factory;
import ru.welreza.android.data.storage.impl.ChatMemoryCache_Factory;
import ru.welreza.android.data.storage.impl.LocationDiskStorageImpl_Factory;
import ru.welreza.android.data.storage.impl.PostOfficeFeedbackDiskStorageImpl_Factory;
import ru.welreza.android.data.sync.FirebaseSyncAdapter_Factory;
import ru.welreza.android.data.sync.SettingsSyncAdapter_Factory;
import ru.welreza.android.domain.cachetime.ThirtyMinutesCacheTime_Factory;
import ru.welreza.android.domain.provider.bridge.SplashImageApiCallBridge_Factory;
import ru.welreza.android.domain.usecase.chat.ChatMessageHelper_Factory;
import ru.welreza.android.domain.usecase.chat.GetNewChatMessage_Factory;
import ru.welreza.core.rx.scheduler.AppSchedulersImpl_Factory;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps_Factory;
import ru.welreza.storage.encryption.SecurityManager_Factory;
import ru.welreza.storage.encryption.encryptors.ChatHistoryMessageStorageEncryptor_Factory;
import ru.welreza.storage.encryption.encryptors.UserEncryptor_Factory;
import ru.welreza.storage.mapper.chat.entities.ChatAttachmentEntityMapper_Factory;
import ru.welreza.storage.mapper.chat.entities.ChatHistoryMessageEntityMapper_Factory;
import ru.welreza.storage.mapper.chat.storage.ChatAttachmentStorageMapper_Factory;
import ru.welreza.storage.mapper.chat.storage.ChatHistoryMessageStorageMapper_Factory;
import ru.welreza.storage.mapper.po.entities.feedback.PostOfficeFeedbackEntityMapper_Factory;
import ru.welreza.storage.mapper.po.storage.feedback.PostOfficeFeedbackMapper_Factory;
import ru.welreza.android.data.mapper.entity.mistake.PostOfficeMistakeMapper_Factory;
import ru.welreza.storage.mapper.ti.entities.TrackedItemEntityMapper_Factory;
import ru.welreza.storage.mapper.ti.storage.TrackedItemMapper_Factory;
import ru.welreza.storage.room.storage.ChatDataStorageRoomImpl_Factory;
import ru.welreza.storage.room.storage.PostOfficeFeedbackDataStorageRoomImpl_Factory;
import ru.welreza.storage.room.storage.TrackedItemDataStorageRoomImpl_Factory;
import ru.welreza.storage.room.storage.UserDataStorageRoomImpl_Factory;
import com.norroria.welreza.client.android.base.auth.AuthService;
import com.norroria.welreza.client.android.base.auth.AuthService_MembersInjector;
import com.norroria.welreza.client.android.base.blanks.BlanksDownloadTracker;
import com.norroria.welreza.client.android.base.deeplink.DeepLinkIntentFactory_Factory;
import com.norroria.welreza.client.android.base.gcm.CloudMessageController;
import com.norroria.welreza.client.android.base.gcm.CloudMessageController_MembersInjector;
import com.norroria.welreza.client.android.base.gcm.RalveNoPushController;
import com.norroria.welreza.client.android.base.gcm.PushProcessingService;
import com.norroria.welreza.client.android.base.gcm.PushProcessingService_MembersInjector;
import com.norroria.welreza.client.android.base.gcm.processing.PushMessageProcessorFactory;
import com.norroria.welreza.client.android.base.gcm.processing.PushMessageProcessorFactory_Factory;
import com.norroria.welreza.client.android.base.gcm.processing.impl.AttestProcessor_Factory;
import com.norroria.welreza.client.android.base.gcm.processing.impl.ChatRateProcessor_Factory;
import com.norroria.welreza.client.android.base.gcm.processing.impl.EMSBookingProcessor_Factory;
import com.norroria.welreza.client.android.base.gcm.processing.impl.RpoEzpSendErrorProcessor_Factory;
import com.norroria.welreza.client.android.base.gcm.processing.impl.RpoEzpSendSuccessProcessor_Factory;
import com.norroria.welreza.client.android.base.gcm.processing.impl.freetext.deeplink.DeepLinkPushProcessor_Factory;
import com.norroria.welreza.client.android.base.gcm.processing.impl.freetext.openwebview.OpenWebViewPushProcessor_Factory;
import com.norroria.welreza.client.android.base.gcm.ConfirmPushServiceImpl_Factory;
import com.norroria.welreza.client.android.base.gcm.processing.impl.DeliveryEvaluationOfferedPushMessageProcessor_Factory;
import com.norroria.welreza.client.android.base.gcm.processing.impl.DeliveryOrderingOfferedPushMessageProcessor_Factory;
import com.norroria.welreza.client.android.base.gcm.processing.impl.RpoAutoAddedEzpProcessor_Factory;
import com.norroria.welreza.client.android.base.gcm.processing.impl.RpoCustomsPaymentReceived_Factory;
import com.norroria.welreza.client.android.base.gcm.processing.impl.RpoCustomsPaymentRequired_Factory;
import com.norroria.welreza.client.android.base.gcm.processing.impl.TrackingItemStatusChangedPushMessageProcessor_Factory;
import com.norroria.welreza.client.android.base.gcm.processing.impl.freetext.FreeTextPushProcessor_Factory;
import com.norroria.welreza.client.android.base.gcm.processing.impl.freetext.externallink.FreeTextExternalLinkPushProcessor_Factory;
import com.norroria.welreza.client.android.di.module.WorkManagerModule_ProvideWorkManagerFactory;
import com.norroria.welreza.client.android.base.helper.NotificationEventsSourceContainer;
import com.norroria.welreza.client.android.base.notification.NotificationCenter;
import com.norroria.welreza.client.android.base.receiver.BaseReceiver_MembersInjector;
import com.norroria.welreza.client.android.base.receiver.DirectReplayReceiver;
import com.norroria.welreza.client.android.base.receiver.DirectReplayReceiver_MembersInjector;
import com.norroria.welreza.client.android.base.receiver.NotificationBroadcastReceiver;
import com.norroria.welreza.client.android.base.receiver.NotificationBroadcastReceiver_MembersInjector;
import com.norroria.welreza.client.android.base.receiver.RefreshReceiver;
import com.norroria.welreza.client.android.base.receiver.RefreshReceiver_MembersInjector;
import com.norroria.welreza.client.android.base.view.delegate.impl.BaseDelegateImpl;
import com.norroria.welreza.client.android.base.view.delegate.impl.BaseDelegateImpl_MembersInjector;
import com.norroria.welreza.client.android.di.PresentationApplicationInjector;
import com.norroria.welreza.client.android.di.PresentationApplicationInjector_MembersInjector;
import com.norroria.welreza.client.android.ui.ralveno.RalveNoSdkManager;
import com.norroria.welreza.client.android.ui.shared.ToastManager;
import ru.welreza.android.data.auth.Authenticator;
import ru.welreza.android.data.gcm.PushRegistrationService;
import ru.welreza.android.data.gcm.PushRegistrationService_Factory;
import ru.welreza.android.data.http.client.HttpClientRetrofit;
import ru.welreza.android.data.http.request.factory.NotificationRequestFactory_Factory;
import ru.welreza.android.data.mapper.entity.blanks.RegAddressAutoFillEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.blanks.RegAddressRecentAutoFillEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.ns.PushStatusEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.ns.PushSubscriptionEventMapper_Factory;
import ru.welreza.android.data.mapper.json.ns.PushStatusJsonMapper_Factory;
import ru.welreza.android.data.provider.api.NotificationMobileApiImpl_Factory;
import ru.welreza.android.data.provider.api.PushTokenApiImpl_Factory;
import ru.welreza.android.data.provider.cache.UserDeviceCacheImpl_Factory;
import ru.welreza.android.data.repository.SecureDataRepositoryImpl_Factory;
import ru.welreza.android.data.safety.devicelock.DeviceLockFeaturesDetectorImpl_Factory;
import ru.welreza.android.data.sp.PushTokenPreferencesImpl_Factory;
import ru.welreza.android.data.sp.migration.PreferencesMigrator;
import ru.welreza.android.data.storage.impl.AutoFillMemoryCache_Factory;
import ru.welreza.android.data.sync.FirebaseSyncAdapter;
import ru.welreza.android.data.sync.FirebaseSyncService;
import ru.welreza.android.data.sync.FirebaseSyncService_MembersInjector;
import ru.welreza.android.data.sync.SettingsSyncAdapter;
import ru.welreza.android.data.sync.SettingsSyncService;
import ru.welreza.android.data.sync.SettingsSyncService_MembersInjector;
import ru.welreza.android.domain.global.GlobalInitService;
import ru.welreza.android.domain.helper.AppInfo;
import ru.welreza.android.domain.helper.GeofenceHelper;
import ru.welreza.android.domain.manager.MobileAccountManager;
import ru.welreza.android.domain.preferences.AccessFlags;
import ru.welreza.android.domain.preferences.AppPreferences;
import ru.welreza.android.domain.preferences.NotificationPreferences;
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.protocols.RemoteConfigProtocols;
import ru.welreza.android.domain.provider.FilesDownloader;
import ru.welreza.android.domain.usecase.ud.GetCachedUser_Factory;
import ru.welreza.android.protocols.analytics.AnalyticsProtocol;
import ru.welreza.android.protocols.auth.AuthorisationController;
import ru.welreza.android.protocols.auth.ExternalAuthProtocol;
import ru.welreza.feature.qrAuth.ui.QrFeatureActivator_Factory;
import com.norroria.welreza.client.android.base.analytics.AnalyticsManagerImpl_Factory;
import com.norroria.welreza.client.android.base.analytics.CrashlyticsManagerImpl_Factory;
import com.norroria.welreza.client.android.base.helper.DeviceInfoImpl_Factory;
import com.norroria.welreza.client.android.base.helper.GeneralEventsSourceContainer;
import com.norroria.welreza.client.android.base.helper.MobileApiInfo_Factory;
import com.norroria.welreza.client.android.base.receiver.AndroidNetworkStateManager_Factory;
import com.norroria.welreza.client.android.di.module.GsonModule_ProvideGsonFactory;
import com.norroria.welreza.client.android.di.module.NetworkModule_ProvideAssetsCertificateStoreFactory;
import com.norroria.welreza.client.android.di.module.NetworkModule_ProvideOkHttpClientFactory;
import com.norroria.welreza.client.android.di.module.NetworkModule_ProvideSSLContextFactory;
import com.norroria.welreza.client.android.di.module.NetworkModule_ProvideSignedOkHttpClientFactory;
import com.norroria.welreza.client.android.di.module.NetworkModule_ProvideX509TrustManagerFactory;
import com.norroria.welreza.client.android.di.module.PresentationModule_ProvideBlanksFilesDownloader$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.ServiceTypesModule_ProvidePushProviderType$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.ui.featurelinks.FeatureLinksPm;
import com.norroria.welreza.client.android.ui.feedback.FeedbackPm;
import com.norroria.welreza.client.android.ui.feedback.claims.ClaimsPm;
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.SendPackagePm;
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
import ru.welreza.android.domain.preferences.analytics.AppMetricaEcommerceManager;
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
import android.content.res.Resources;
import com.norroria.welreza.client.android.di.module.RetrofitModule_ProvidePaymentsRetrofitBuilderFactory;
import com.norroria.welreza.client.android.di.module.RetrofitModule_ProvideTransfersRetrofitBuilderFactory;
import com.norroria.welreza.client.android.ui.about.AboutAppPm;
import com.norroria.welreza.client.android.ui.auth.signin.ext.ExtAuthPm;
import com.norroria.welreza.client.android.ui.help.HelpPm;
import com.norroria.welreza.client.android.ui.main.ExternalLinkResolver;
import com.norroria.welreza.client.android.ui.notificationcenter.NotificationCenterPm;
import com.norroria.welreza.client.android.ui.setting.colortheme.ThemePm;
import com.norroria.welreza.client.android.ui.shared.feedback.AppEvaluateManager;
import com.norroria.welreza.client.android.ui.tracking.details.consolidate.ConsolidatedDeliveriesChoosingPm;
import com.norroria.welreza.client.android.ui.tracking.details.consolidate.ConsolidatedDeliveryPm;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import ru.welreza.android.data.http.request.factory.helper.MobileApiRequestFactoryHelper;
import ru.welreza.android.data.provider.api.PenaltyPaymentApiImpl;
import ru.welreza.android.data.service.onboarding.ServiceOnboardingService;
import ru.welreza.android.domain.appsign.AppSignVersionDetector;
import ru.welreza.android.domain.appupdate.AppUpdateOfferManager;
import ru.welreza.android.domain.auth.OpenIdService;
import ru.welreza.android.domain.calendarevents.ABoxEventsService;
import ru.welreza.android.domain.delivery.AgreementsService;
import ru.welreza.android.domain.delivery.ConsolidatedChooserService;
import ru.welreza.android.domain.helper.BarcodeHelper;
import ru.welreza.android.domain.helper.FileHelper;
import ru.welreza.android.domain.helper.GooglePlayServicesHelper;
import ru.welreza.android.domain.helper.StringHelper;
import ru.welreza.android.domain.helper.WebHelper;
import ru.welreza.android.domain.picker.OmsPickerService;
import ru.welreza.android.domain.preferences.ChatPreferences;
import ru.welreza.android.domain.preferences.PaymentMethodPreferences;
import ru.welreza.android.domain.preferences.PermissionPreferences;
import ru.welreza.android.domain.preferences.PushTokenPreferences;
import ru.welreza.android.domain.provider.ResourcesStringProvider;
import ru.welreza.android.domain.provider.SynchronizationUnit;
import ru.welreza.android.domain.provider.api.AdvMobileApi;
import ru.welreza.android.domain.provider.api.AuthEsiaApi;
import ru.welreza.android.domain.provider.api.DeliveryMobileApi;
import ru.welreza.android.domain.provider.api.NotificationMobileApi;
import ru.welreza.android.domain.provider.api.PostOfficeMobileApi;
import ru.welreza.android.domain.provider.api.UserDeviceMobileApi;
import ru.welreza.android.domain.provider.cache.ClipboardCache;
import ru.welreza.android.domain.provider.cache.LocationCache;
import ru.welreza.android.domain.provider.cache.MobileAccountCache;
import ru.welreza.android.domain.provider.cache.UserDeviceCache;
import ru.welreza.android.domain.push.NotificationManager;
import ru.welreza.android.domain.repository.ArchiveRepository;
import ru.welreza.android.domain.repository.ChatRepository;
import ru.welreza.android.domain.repository.ConsolidatedDeliveryRepository;
import ru.welreza.android.domain.repository.CourierRepository;
import ru.welreza.android.domain.repository.DeclarationClarificationRepository;
import ru.welreza.android.domain.repository.EuvRepository;
import ru.welreza.android.domain.repository.FiltersRepository;
import ru.welreza.android.domain.repository.NotificationCenterRepository;
import ru.welreza.android.domain.repository.PaymentCallbacksRepository;
import ru.welreza.android.domain.repository.PostOfficeFeedbackRepository;
import ru.welreza.android.domain.repository.TrackedItemRepository;
import ru.welreza.android.domain.repository.TrackedItemsRepository;
import ru.welreza.android.domain.repository.UsersRepository;
import ru.welreza.android.domain.sms.SmsCodeReceiver;
import ru.welreza.android.domain.time.TimeProvider;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.chat.ChatMessageHelper;
import ru.welreza.android.domain.usecase.chat.SendMessage;
import ru.welreza.android.domain.usecase.delivery.RequestConfirmation;
import ru.welreza.android.domain.usecase.delivery.RequestCourierDelivery;
import ru.welreza.android.domain.usecase.delivery.RequestCourierDelivery_Factory;
import ru.welreza.android.domain.usecase.location.GetCachedLocation;
import ru.welreza.android.domain.usecase.ns.IsPushEnabled;
import ru.welreza.android.domain.usecase.observables.PushObservable;
import ru.welreza.android.domain.usecase.setting.EnableNotificationSound;
import ru.welreza.android.domain.usecase.setting.UpdatePushSubscriptionStatus;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.share.ShortcutMapper;
import ru.welreza.android.domain.usecase.ti.UpdateTrackedItem;
import ru.welreza.android.domain.usecase.ti.UserTrackedItemsFilters;
import ru.welreza.android.domain.usecase.ud.GetCachedUser;
import ru.welreza.android.domain.usecase.ud.GetEsiaActivationInfo;
import ru.welreza.android.domain.usecase.ud.GetUserInfo;
import ru.welreza.android.domain.usecase.ud.NotificationStateModel;
import ru.welreza.android.domain.usecase.ud.UpdateAgreement;
import ru.welreza.android.protocols.http.RetrofitBuilder;
import ru.welreza.android.repository.DeliveryRepository;
import ru.welreza.android.repository.OpsBookingRepository;
import ru.welreza.android.repository.QrRepository;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;
import ru.welreza.feature.mobileads.MobileAdsFeatureInjector;
import ru.welreza.feature.notification.BaseNotification;
import android.app.Application;
import android.content.Context;
import com.norroria.welreza.client.android.base.deeplink.DeepLinkIntentFactory;
import com.norroria.welreza.client.android.base.view.images.GlideImageLoader;
import com.norroria.welreza.client.android.ui.delivery.EMSDeliveryPM;
import com.norroria.welreza.client.android.ui.notificationcenter.onboarding.NotificationCenterOnboardingPm;
import com.norroria.welreza.client.android.ui.tracking.addition.TrackedItemScanActivityPm;
import java.text.DecimalFormatSymbols;
import ru.welreza.android.data.NetworkHelper;
import ru.welreza.android.data.qr.without.sms.QrWithoutSmsAvailabilityService;
import ru.welreza.android.domain.access.MobileApiErrorHolder;
import ru.welreza.android.domain.activity.ForegroundActivityProvider;
import ru.welreza.android.domain.auth.LoginService;
import ru.welreza.android.domain.delivery.CanceledDeliveryService;
import ru.welreza.android.domain.helper.PostOfficeFeedbackHelper;
import ru.welreza.android.domain.helper.ResendSmsHelper;
import ru.welreza.android.domain.helper.SendLogToBack;
import ru.welreza.android.domain.helper.SmsRetrieverHelper;
import ru.welreza.android.domain.helper.StorageTimeHelper;
import ru.welreza.android.domain.helper.ToastHelper;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.PepModel;
import ru.welreza.android.domain.provider.LocationProvider;
import ru.welreza.android.domain.provider.MediaProcessingService;
import ru.welreza.android.domain.provider.api.OfficesApi;
import ru.welreza.android.domain.provider.api.ParcelByPhoneApi;
import ru.welreza.android.domain.provider.api.PaymentMobileApi;
import ru.welreza.android.domain.provider.api.PushTokenApi;
import ru.welreza.android.domain.provider.api.euv.ClearEUVCacheApi;
import ru.welreza.android.domain.repository.PostOfficeMistakeRepository;
import ru.welreza.android.domain.repository.PostalCodeRepository;
import ru.welreza.android.domain.repository.StoriesRepository;
import ru.welreza.android.domain.repository.TrackedItemDetailLocalTemporaryRepository;
import ru.welreza.android.domain.safety.DskppRegistrationService;
import ru.welreza.android.domain.safety.KeyManager;
import ru.welreza.android.domain.splash.DeterminantOfNeedSplash;
import ru.welreza.android.domain.ti.HideTrackingService;
import ru.welreza.android.domain.usecase.blanks.ClearAllAutoFill;
import ru.welreza.android.domain.usecase.blanks.DownloadPdfBlank;
import ru.welreza.android.domain.usecase.chat.ChatModel;
import ru.welreza.android.domain.usecase.chat.ClearChatCache;
import ru.welreza.android.domain.usecase.fb.CombinedEvaluation;
import ru.welreza.android.domain.usecase.geofence.GeofencesUtils;
import ru.welreza.android.domain.usecase.ns.SendPushToken;
import ru.welreza.android.domain.usecase.observables.CachedLocationObservable;
import ru.welreza.android.domain.usecase.observables.DistanceLocation;
import ru.welreza.android.domain.usecase.observables.GetTrackedListObservable;
import ru.welreza.android.domain.usecase.observables.SmsRetrieverObservable;
import ru.welreza.android.domain.usecase.observables.funcs.CalcDistanceFunc;
import ru.welreza.android.domain.usecase.setting.GetNotificationsState;
import ru.welreza.android.domain.usecase.ti.ClearTrackedItemCache;
import ru.welreza.android.domain.usecase.ti.GetLocalTrackedItemList;
import ru.welreza.android.domain.usecase.ti.GetRecentTrackedItem;
import ru.welreza.android.domain.usecase.ti.MarkTrackedItemViewed;
import ru.welreza.android.domain.usecase.ti.TrackedItemComparator;
import ru.welreza.android.domain.usecase.ti.TrackedItemDetailLocalTemporaryStorage;
import ru.welreza.android.domain.usecase.ti.ValidateBarcode;
import ru.welreza.android.domain.usecase.ti.euv.ClearEUVCache;
import ru.welreza.android.domain.usecase.ti.euv.GetEUVImage;
import ru.welreza.android.domain.usecase.ud.GetWasUserSignedIn;
import ru.welreza.android.domain.usecase.ud.PasswordLengthChecker;
import ru.welreza.android.domain.usecase.ud.UpdateUserInfo;
import ru.welreza.android.map.MapClientFragmentFactory;
import ru.welreza.android.repository.EmsBookingRepository;
import ru.welreza.android.repository.ShelfLifeRepository;
import ru.welreza.android.utils.PermissionUtils;
import ru.welreza.core.utils.LocationHelper;
import ru.welreza.feature.geofences.GeofencesNavigation;
import com.google.common.collect.ImmutableMap;
import com.norroria.welreza.client.android.ui.home.HomePm;
import com.norroria.welreza.client.android.ui.more.MorePm;
import com.norroria.welreza.client.android.ui.qr.QrCodePm;
import com.norroria.welreza.client.android.ui.qr.container.QrConnectionWizardPM;
import com.norroria.welreza.client.android.ui.sendpackage.pay.sbp.SBPSubscriptionPm;
import com.norroria.welreza.client.android.ui.sendpackage.pay.withoutholding.PaymentCardBindingPm;
import com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.address.AddressSuggestPm;
import com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.weight.WeightSuggestPm;
import com.norroria.welreza.client.android.ui.shipment.ShipmentPm;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill.DocAutoFillMapper;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill.NameAutoFillMapper;
import java.util.Map;
import ru.welreza.android.data.http.MobileApiRequestExecutor;
import ru.welreza.android.data.http.request.factory.FiltersRequestFactory;
import ru.welreza.android.data.mapper.entity.ud.EmailSubscriptionEventMapper;
import ru.welreza.android.data.mapper.json.po.PostOfficesFiltersJsonMapper;
import ru.welreza.android.data.provider.api.FiltersApiImpl;
import ru.welreza.android.data.retry.RetryControllerImpl;
import ru.welreza.android.data.sync.SyncAdaptersHelper;
import ru.welreza.android.domain.access.ServerAccessService;
import ru.welreza.android.domain.bindingpaymentcards.BindingPaymentCardManager;
import ru.welreza.android.domain.delivery.FreeDeliveryService;
import ru.welreza.android.domain.helper.NotificationDismissible;
import ru.welreza.android.domain.helper.SyncHelper;
import ru.welreza.android.domain.model.feedback.FeedbackModel;
import ru.welreza.android.domain.preferences.AdvPreferences;
import ru.welreza.android.domain.preferences.BarcodePreferences;
import ru.welreza.android.domain.preferences.CourierPreferences;
import ru.welreza.android.domain.preferences.RalveNoPreferences;
import ru.welreza.android.domain.preferences.SendForeignPreferences;
import ru.welreza.android.domain.preferences.TrackedItemDetailsPreferences;
import ru.welreza.android.domain.provider.GuaranteedDeliveryHelper;
import ru.welreza.android.domain.provider.SmartLockAccountProvider;
import ru.welreza.android.domain.provider.StringProvider;
import ru.welreza.android.domain.provider.api.e22.E22Api;
import ru.welreza.android.domain.qr.QrCodeGenerationService;
import ru.welreza.android.domain.repository.AdvBannersRepository;
import ru.welreza.android.domain.repository.CalendarEventRepository;
import ru.welreza.android.domain.repository.HomeSectionsRepository;
import ru.welreza.android.domain.repository.TechbreakRepository;
import ru.welreza.android.domain.repository.TnVadCodeRepository;
import ru.welreza.android.domain.repository.UserDeviceRepository;
import ru.welreza.android.domain.retry.RetryController;
import ru.welreza.android.domain.sbpsubscription.SBPSubscriptionManager;
import ru.welreza.android.domain.usecase.fb.EvaluatePostOffice;
import ru.welreza.android.domain.usecase.geofence.EnableGeofences;
import ru.welreza.android.domain.usecase.geofence.UpdateHasGeofencesSuggestionShown;
import ru.welreza.android.domain.usecase.setting.CheckPlayServicesAvailability;
import ru.welreza.android.domain.usecase.setting.LoadSupportPhone;
import ru.welreza.android.domain.usecase.setting.UpdateAutoAddState;
import ru.welreza.android.domain.usecase.ud.SignOut;
import ru.welreza.android.domain.usecase.ud.UpdatePassword;
import ru.welreza.android.repository.GeolocationRepository;
import ru.welreza.android.repository.SendEzpRepository;
import ru.welreza.core.rx.scheduler.AppSchedulers;
import ru.welreza.feature.geofences.repository.GeofenceRepository;

/**
 * This class holds no state; all use goes through the static builder().
 */
@DaggerGenerated
public final class DaggerPresentationComponent {
    /**
     * The Builder constructor is private, so this is the only way to get one. Each call returns a
     * fresh Builder with every field null, and it shares no modules with Builders from earlier
     * calls.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the inputs for one PresentationComponent. Nothing here is synchronized, so filling
     * one Builder from several threads needs outside coordination.
     */
    public static final class Builder {
        /**
         * Must be non-null by the time build() runs. It is checked there, not when the field is
         * declared or first read.
         */
        private AppComponentDependencies appComponentDependencies;

        private MobileAdsDependencies mobileAdsDependencies;

        /**
         * This and the module fields below start null and are assigned only inside build(). A
         * Builder that has never been built holds no module instances.
         */
        private RetrofitModule retrofitModule;

        private PresentationModule presentationModule;

        private ChatDataModule chatDataModule;

        private MapModule mapModule;

        private LocationDataModule locationDataModule;

        private ViewModelFormatterModule viewModelFormatterModule;

        private NetworkModule networkModule;

        private BlanksModule blanksModule;

        private StorageModule storageModule;

        private NotificationChannelModule notificationChannelModule;

        private GsonModule gsonModule;

        private SynchronizationModule synchronizationModule;

        private AdvBannerModule advBannerModule;

        private StoriesModule storiesModule;

        private PowerOfAttorneyModule powerOfAttorneyModule;

        private ClaimsModule claimsModule;

        private RalveNoModule ralveNoModule;

        private ShelfLifeModule shelfLifeModule;

        private TariffModule tariffModule;

        private HomeSectionsModule homeSectionsModule;

        private NotificationCenterModule notificationCenterModule;

        private TnVadCodeSearchModule tnVadCodeSearchModule;

        private CalendarEventModule calendarEventModule;

        private DeclarationClarificationModule declarationClarificationModule;

        private EuvModule euvModule;

        private TechbreakModule techbreakModule;

        private AddressModule addressModule;

        private ServiceTypesModule serviceTypesModule;

        private WorkManagerModule workManagerModule;

        /**
         * There is no default for this dependency, so build() fails unless this has been called.
         * Calling it again replaces the earlier value, and only the last object passed before
         * build() reaches the component.
         */
        public Builder mobileAdsDependencies(MobileAdsDependencies mobileAdsDependencies) {
            this.mobileAdsDependencies = Preconditions.checkNotNull(mobileAdsDependencies);
            return this;
        }

        /**
         * Same rule as mobileAdsDependencies: required, last call wins. build() checks this one
         * before the ads dependency.
         */
        public Builder appComponentDependencies(AppComponentDependencies appComponentDependencies) {
            this.appComponentDependencies = Preconditions.checkNotNull(appComponentDependencies);
            return this;
        }

        /**
         * Every module field still null gets a new instance before the two dependency checks run.
         * So a Builder whose dependencies are missing still constructs all 29 modules before
         * checkBuilderRequirement throws. The new modules stay in the Builder's fields, so a
         * second build() on the same Builder reuses them. Two components built that way share one
         * RetrofitModule, one PresentationModule and so on, but each gets its own
         * PresentationComponentImpl.
         */
        public PresentationComponent build() {
            // No method of this Builder assigns a module field, so on the first build() each of
            // these branches runs and every module comes from its no-argument constructor. This
            // method passes no module into another module's constructor, so reordering these
            // blocks changes only the order in which the constructors run.
            if (this.retrofitModule == null) {
                this.retrofitModule = new RetrofitModule();
            }
            if (this.presentationModule == null) {
                this.presentationModule = new PresentationModule();
            }
            if (this.chatDataModule == null) {
                this.chatDataModule = new ChatDataModule();
            }
            if (this.mapModule == null) {
                this.mapModule = new MapModule();
            }
            if (this.locationDataModule == null) {
                this.locationDataModule = new LocationDataModule();
            }
            if (this.viewModelFormatterModule == null) {
                this.viewModelFormatterModule = new ViewModelFormatterModule();
            }
            if (this.networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (this.blanksModule == null) {
                this.blanksModule = new BlanksModule();
            }
            if (this.storageModule == null) {
                this.storageModule = new StorageModule();
            }
            if (this.notificationChannelModule == null) {
                this.notificationChannelModule = new NotificationChannelModule();
            }
            if (this.gsonModule == null) {
                this.gsonModule = new GsonModule();
            }
            if (this.synchronizationModule == null) {
                this.synchronizationModule = new SynchronizationModule();
            }
            if (this.advBannerModule == null) {
                this.advBannerModule = new AdvBannerModule();
            }
            if (this.storiesModule == null) {
                this.storiesModule = new StoriesModule();
            }
            if (this.powerOfAttorneyModule == null) {
                this.powerOfAttorneyModule = new PowerOfAttorneyModule();
            }
            if (this.claimsModule == null) {
                this.claimsModule = new ClaimsModule();
            }
            if (this.ralveNoModule == null) {
                this.ralveNoModule = new RalveNoModule();
            }
            if (this.shelfLifeModule == null) {
                this.shelfLifeModule = new ShelfLifeModule();
            }
            if (this.tariffModule == null) {
                this.tariffModule = new TariffModule();
            }
            if (this.homeSectionsModule == null) {
                this.homeSectionsModule = new HomeSectionsModule();
            }
            if (this.notificationCenterModule == null) {
                this.notificationCenterModule = new NotificationCenterModule();
            }
            if (this.tnVadCodeSearchModule == null) {
                this.tnVadCodeSearchModule = new TnVadCodeSearchModule();
            }
            if (this.calendarEventModule == null) {
                this.calendarEventModule = new CalendarEventModule();
            }
            if (this.declarationClarificationModule == null) {
                this.declarationClarificationModule = new DeclarationClarificationModule();
            }
            if (this.euvModule == null) {
                this.euvModule = new EuvModule();
            }
            if (this.techbreakModule == null) {
                this.techbreakModule = new TechbreakModule();
            }
            if (this.addressModule == null) {
                this.addressModule = new AddressModule();
            }
            if (this.serviceTypesModule == null) {
                this.serviceTypesModule = new ServiceTypesModule();
            }
            if (this.workManagerModule == null) {
                this.workManagerModule = new WorkManagerModule();
            }
            // Neither dependency object has a default. If either setter was never called,
            // checkBuilderRequirement throws IllegalStateException naming the missing class, and
            // no component is created. The AppComponentDependencies check runs first, so when both
            // are missing the message names only that one.
            Preconditions.checkBuilderRequirement(this.appComponentDependencies, AppComponentDependencies.class);
            Preconditions.checkBuilderRequirement(this.mobileAdsDependencies, MobileAdsDependencies.class);
            // The constructor takes its arguments by position: the 29 modules in the order they
            // are defaulted above, then appComponentDependencies and mobileAdsDependencies, 31
            // arguments in all. Adding a module means adding its Builder field, its default block
            // in build() and its argument at the matching position here.
            return new PresentationComponentImpl(this.retrofitModule, this.presentationModule, this.chatDataModule, this.mapModule, this.locationDataModule, this.viewModelFormatterModule, this.networkModule, this.blanksModule, this.storageModule, this.notificationChannelModule, this.gsonModule, this.synchronizationModule, this.advBannerModule, this.storiesModule, this.powerOfAttorneyModule, this.claimsModule, this.ralveNoModule, this.shelfLifeModule, this.tariffModule, this.homeSectionsModule, this.notificationCenterModule, this.tnVadCodeSearchModule, this.calendarEventModule, this.declarationClarificationModule, this.euvModule, this.techbreakModule, this.addressModule, this.serviceTypesModule, this.workManagerModule, this.appComponentDependencies, this.mobileAdsDependencies);
        }

        /**
         * Private, so instances come only from builder().
         */
        private Builder() {}
    }

    /**
     * This type is private, so callers reach it only through the PresentationComponent interface
     * returned by build(). The provider fields below are package-private, raw-typed and not final.
     * Until one is assigned it is null, and calling get() on it throws NullPointerException rather
     * than a dependency error.
     */
    private static final class PresentationComponentImpl implements PresentationComponent {
        // Providers for the component's bindings
        Provider bindingProvider1;
        Provider bindingProvider2;
        Provider bindingProvider3;
        Provider bindingProvider4;
        Provider bindingProvider5;
        Provider bindingProvider6;
        Provider bindingProvider7;
        Provider bindingProvider8;
        Provider bindingProvider9;
        Provider bindingProvider10;
        Provider bindingProvider11;
        Provider bindingProvider12;
        Provider bindingProvider13;
        Provider bindingProvider14;
        Provider bindingProvider15;
        Provider bindingProvider16;
        Provider bindingProvider17;
        Provider bindingProvider18;
        Provider bindingProvider19;
        Provider bindingProvider20;
        Provider bindingProvider21;
        Provider bindingProvider22;
        Provider bindingProvider23;
        Provider bindingProvider24;
        Provider bindingProvider25;
        Provider bindingProvider26;
        Provider bindingProvider27;
        Provider bindingProvider28;
        Provider bindingProvider29;
        Provider bindingProvider30;
        Provider bindingProvider31;
        Provider bindingProvider32;
        Provider bindingProvider33;
        Provider bindingProvider34;
        Provider bindingProvider35;
        Provider bindingProvider36;
        Provider bindingProvider37;
        Provider bindingProvider38;
        Provider bindingProvider39;
        Provider bindingProvider40;
        Provider bindingProvider41;
        Provider bindingProvider42;
        Provider bindingProvider43;
        Provider bindingProvider44;
        Provider bindingProvider45;
        Provider bindingProvider46;
        Provider bindingProvider47;
        Provider bindingProvider48;
        Provider bindingProvider49;
        Provider bindingProvider50;
        Provider bindingProvider51;
        Provider bindingProvider52;
        Provider bindingProvider53;
        Provider bindingProvider54;
        Provider bindingProvider55;
        Provider bindingProvider56;
        Provider bindingProvider57;
        Provider bindingProvider58;
        Provider bindingProvider59;
        Provider bindingProvider60;
        Provider bindingProvider61;
        Provider bindingProvider62;
        Provider bindingProvider63;
        Provider bindingProvider64;
        Provider bindingProvider65;
        Provider bindingProvider66;
        Provider bindingProvider67;
        Provider bindingProvider68;
        Provider bindingProvider69;
        Provider bindingProvider70;
        Provider bindingProvider71;
        Provider bindingProvider72;
        Provider bindingProvider73;
        Provider bindingProvider74;
        Provider bindingProvider75;
        Provider bindingProvider76;
        Provider bindingProvider77;
        Provider bindingProvider78;
        Provider bindingProvider79;
        Provider bindingProvider80;
        Provider bindingProvider81;
        Provider bindingProvider82;
        Provider bindingProvider83;
        Provider bindingProvider84;
        Provider bindingProvider85;
        Provider bindingProvider86;
        Provider bindingProvider87;
        Provider bindingProvider88;
        Provider bindingProvider89;
        Provider bindingProvider90;
        Provider bindingProvider91;
        Provider bindingProvider92;
        Provider bindingProvider93;
        Provider bindingProvider94;
        Provider bindingProvider95;
        Provider bindingProvider96;
        Provider bindingProvider97;
        Provider bindingProvider98;
        Provider bindingProvider99;
        Provider bindingProvider100;
        Provider bindingProvider101;
        Provider bindingProvider102;
        Provider bindingProvider103;
        Provider bindingProvider104;
        Provider bindingProvider105;
        Provider bindingProvider106;
        Provider bindingProvider107;
        Provider bindingProvider108;
        Provider bindingProvider109;
        Provider bindingProvider110;
        Provider bindingProvider111;
        Provider bindingProvider112;
        Provider bindingProvider113;
        Provider bindingProvider114;
        Provider bindingProvider115;
        Provider bindingProvider116;
        Provider bindingProvider117;
        Provider bindingProvider118;
        Provider bindingProvider119;
        Provider bindingProvider120;
        Provider bindingProvider121;
        Provider bindingProvider122;
        Provider bindingProvider123;
        Provider bindingProvider124;
        Provider bindingProvider125;
        Provider bindingProvider126;
        Provider bindingProvider127;
        Provider bindingProvider128;
        Provider bindingProvider129;
        Provider bindingProvider130;
        Provider bindingProvider131;
        Provider bindingProvider132;
        Provider bindingProvider133;
        Provider bindingProvider134;
        Provider bindingProvider135;
        Provider bindingProvider136;
        Provider bindingProvider137;
        Provider bindingProvider138;
        Provider bindingProvider139;
        Provider bindingProvider140;
        Provider bindingProvider141;
        Provider bindingProvider142;
        Provider bindingProvider143;
        Provider bindingProvider144;
        Provider bindingProvider145;
        Provider bindingProvider146;
        Provider bindingProvider147;
        Provider bindingProvider148;
        Provider bindingProvider149;
        Provider bindingProvider150;
        Provider bindingProvider151;
        Provider bindingProvider152;
        Provider bindingProvider153;
        Provider bindingProvider154;
        Provider bindingProvider155;
        Provider bindingProvider156;
        Provider bindingProvider157;
        Provider bindingProvider158;
        Provider bindingProvider159;
        Provider bindingProvider160;
        Provider bindingProvider161;
        Provider bindingProvider162;
        Provider bindingProvider163;
        Provider bindingProvider164;
        Provider bindingProvider165;
        Provider bindingProvider166;
        Provider bindingProvider167;
        Provider bindingProvider168;
        Provider bindingProvider169;
        Provider bindingProvider170;
        Provider bindingProvider171;
        Provider bindingProvider172;
        Provider bindingProvider173;
        Provider bindingProvider174;
        Provider bindingProvider175;
        Provider bindingProvider176;
        Provider bindingProvider177;
        Provider bindingProvider178;
        Provider bindingProvider179;
        Provider bindingProvider180;
        Provider bindingProvider181;
        Provider bindingProvider182;
        Provider bindingProvider183;
        Provider bindingProvider184;
        Provider bindingProvider185;
        Provider bindingProvider186;
        Provider bindingProvider187;
        Provider bindingProvider188;
        Provider bindingProvider189;
        Provider bindingProvider190;
        Provider bindingProvider191;
        Provider bindingProvider192;
        Provider bindingProvider193;
        Provider bindingProvider194;
        Provider bindingProvider195;
        Provider bindingProvider196;
        Provider bindingProvider197;
        Provider bindingProvider198;
        Provider bindingProvider199;
        Provider bindingProvider200;
        Provider bindingProvider201;
        Provider bindingProvider202;
        Provider bindingProvider203;
        Provider bindingProvider204;
        Provider bindingProvider205;
        Provider bindingProvider206;
        Provider bindingProvider207;
        Provider bindingProvider208;
        Provider bindingProvider209;
        Provider bindingProvider210;
        Provider bindingProvider211;
        Provider bindingProvider212;
        Provider bindingProvider213;
        Provider bindingProvider214;
        Provider bindingProvider215;
        Provider bindingProvider216;
        Provider bindingProvider217;
        Provider bindingProvider218;
        Provider bindingProvider219;
        Provider bindingProvider220;
        Provider bindingProvider221;
        Provider bindingProvider222;
        Provider bindingProvider223;
        Provider bindingProvider224;
        Provider bindingProvider225;
        Provider bindingProvider226;
        Provider bindingProvider227;
        Provider bindingProvider228;
        Provider bindingProvider229;
        Provider bindingProvider230;
        Provider bindingProvider231;
        Provider bindingProvider232;
        Provider bindingProvider233;
        Provider bindingProvider234;
        Provider bindingProvider235;
        Provider bindingProvider236;
        Provider bindingProvider237;
        Provider bindingProvider238;
        Provider bindingProvider239;
        Provider bindingProvider240;
        Provider bindingProvider241;
        Provider bindingProvider242;
        Provider bindingProvider243;
        Provider bindingProvider244;
        Provider bindingProvider245;
        Provider bindingProvider246;
        Provider bindingProvider247;
        Provider bindingProvider248;
        Provider bindingProvider249;
        Provider bindingProvider250;
        Provider bindingProvider251;
        Provider bindingProvider252;
        Provider bindingProvider253;
        Provider bindingProvider254;
        Provider bindingProvider255;
        Provider bindingProvider256;
        Provider bindingProvider257;
        Provider bindingProvider258;
        Provider bindingProvider259;
        Provider bindingProvider260;
        Provider bindingProvider261;
        Provider bindingProvider262;
        Provider bindingProvider263;
        Provider bindingProvider264;
        Provider bindingProvider265;
        Provider bindingProvider266;
        Provider bindingProvider267;
        Provider bindingProvider268;
        Provider bindingProvider269;
        Provider bindingProvider270;
        Provider bindingProvider271;
        Provider bindingProvider272;
        Provider bindingProvider273;
        Provider bindingProvider274;
        Provider bindingProvider275;
        Provider bindingProvider276;
        Provider bindingProvider277;
        Provider bindingProvider278;
        Provider bindingProvider279;
        Provider bindingProvider280;
        Provider bindingProvider281;
        Provider bindingProvider282;
        Provider bindingProvider283;
        Provider bindingProvider284;
        Provider bindingProvider285;
        Provider bindingProvider286;
        Provider bindingProvider287;
        Provider bindingProvider288;
        Provider bindingProvider289;
        Provider bindingProvider290;
        Provider bindingProvider291;
        Provider bindingProvider292;
        Provider bindingProvider293;
        Provider bindingProvider294;
        Provider bindingProvider295;
        Provider bindingProvider296;
        Provider bindingProvider297;
        Provider bindingProvider298;
        Provider bindingProvider299;
        Provider bindingProvider300;
        Provider bindingProvider301;
        Provider bindingProvider302;
        Provider bindingProvider303;
        Provider bindingProvider304;
        Provider bindingProvider305;
        Provider bindingProvider306;
        Provider bindingProvider307;
        Provider bindingProvider308;
        Provider bindingProvider309;
        Provider bindingProvider310;
        Provider bindingProvider311;
        Provider bindingProvider312;
        Provider bindingProvider313;
        Provider bindingProvider314;
        Provider bindingProvider315;
        Provider bindingProvider316;
        Provider bindingProvider317;
        Provider bindingProvider318;
        Provider bindingProvider319;
        Provider bindingProvider320;
        Provider bindingProvider321;
        Provider bindingProvider322;
        Provider bindingProvider323;
        Provider bindingProvider324;
        Provider bindingProvider325;
        Provider bindingProvider326;
        Provider bindingProvider327;
        Provider bindingProvider328;
        Provider bindingProvider329;
        Provider bindingProvider330;
        Provider bindingProvider331;
        Provider bindingProvider332;
        Provider bindingProvider333;
        Provider bindingProvider334;
        Provider bindingProvider335;
        Provider bindingProvider336;
        Provider bindingProvider337;
        Provider bindingProvider338;
        Provider bindingProvider339;
        Provider bindingProvider340;
        Provider bindingProvider341;
        Provider bindingProvider342;
        Provider bindingProvider343;
        Provider bindingProvider344;
        Provider bindingProvider345;
        Provider bindingProvider346;
        Provider bindingProvider347;
        Provider bindingProvider348;
        Provider bindingProvider349;
        Provider bindingProvider350;
        Provider bindingProvider351;
        Provider bindingProvider352;
        Provider bindingProvider353;
        Provider bindingProvider354;
        Provider bindingProvider355;
        Provider bindingProvider356;
        Provider bindingProvider357;
        Provider bindingProvider358;
        Provider bindingProvider359;
        Provider bindingProvider360;
        Provider bindingProvider361;
        Provider bindingProvider362;
        Provider bindingProvider363;
        Provider bindingProvider364;
        Provider bindingProvider365;
        Provider bindingProvider366;
        Provider bindingProvider367;
        Provider bindingProvider368;
        Provider bindingProvider369;
        Provider bindingProvider370;
        Provider bindingProvider371;
        Provider bindingProvider372;
        Provider bindingProvider373;
        Provider bindingProvider374;
        Provider bindingProvider375;
        Provider bindingProvider376;
        Provider bindingProvider377;
        Provider bindingProvider378;
        Provider bindingProvider379;
        Provider bindingProvider380;
        Provider bindingProvider381;
        Provider bindingProvider382;
        Provider bindingProvider383;
        Provider bindingProvider384;
        Provider bindingProvider385;
        Provider bindingProvider386;
        Provider bindingProvider387;
        Provider bindingProvider388;
        Provider bindingProvider389;
        Provider bindingProvider390;
        Provider bindingProvider391;
        Provider bindingProvider392;
        Provider bindingProvider393;
        Provider bindingProvider394;
        Provider bindingProvider395;
        Provider bindingProvider396;
        Provider bindingProvider397;
        Provider bindingProvider398;
        Provider bindingProvider399;
        Provider bindingProvider400;
        Provider bindingProvider401;
        Provider bindingProvider402;
        Provider bindingProvider403;
        Provider bindingProvider404;
        Provider bindingProvider405;
        Provider bindingProvider406;
        Provider bindingProvider407;
        Provider bindingProvider408;
        Provider bindingProvider409;
        Provider bindingProvider410;
        Provider bindingProvider411;
        Provider bindingProvider412;
        Provider bindingProvider413;
        Provider bindingProvider414;
        Provider bindingProvider415;
        Provider bindingProvider416;
        Provider bindingProvider417;
        Provider bindingProvider418;
        Provider bindingProvider419;
        Provider bindingProvider420;
        Provider bindingProvider421;
        Provider bindingProvider422;
        Provider bindingProvider423;
        Provider bindingProvider424;
        Provider bindingProvider425;
        Provider bindingProvider426;
        Provider bindingProvider427;
        Provider bindingProvider428;
        Provider bindingProvider429;
        Provider bindingProvider430;
        Provider bindingProvider431;
        Provider bindingProvider432;
        Provider bindingProvider433;
        Provider bindingProvider434;
        Provider bindingProvider435;
        Provider bindingProvider436;
        Provider bindingProvider437;
        Provider bindingProvider438;
        Provider bindingProvider439;
        Provider bindingProvider440;
        Provider bindingProvider441;
        Provider bindingProvider442;
        Provider bindingProvider443;
        Provider bindingProvider444;
        Provider bindingProvider445;
        Provider bindingProvider446;
        Provider bindingProvider447;
        Provider bindingProvider448;
        Provider bindingProvider449;
        Provider bindingProvider450;
        Provider bindingProvider451;
        Provider bindingProvider452;
        Provider bindingProvider453;
        Provider bindingProvider454;
        Provider bindingProvider455;
        Provider bindingProvider456;
        Provider bindingProvider457;
        Provider bindingProvider458;
        Provider bindingProvider459;
        Provider bindingProvider460;
        Provider bindingProvider461;
        Provider bindingProvider462;
        Provider bindingProvider463;
        Provider bindingProvider464;
        Provider bindingProvider465;
        Provider bindingProvider466;
        Provider bindingProvider467;
        Provider bindingProvider468;
        Provider bindingProvider469;
        Provider bindingProvider470;
        Provider bindingProvider471;
        Provider bindingProvider472;
        Provider bindingProvider473;
        Provider bindingProvider474;
        Provider bindingProvider475;
        Provider bindingProvider476;
        Provider bindingProvider477;
        Provider bindingProvider478;
        Provider bindingProvider479;
        Provider bindingProvider480;
        Provider bindingProvider481;
        Provider bindingProvider482;
        Provider bindingProvider483;
        Provider bindingProvider484;
        Provider bindingProvider485;
        Provider bindingProvider486;
        Provider bindingProvider487;
        Provider bindingProvider488;
        Provider bindingProvider489;
        Provider bindingProvider490;
        Provider bindingProvider491;
        Provider bindingProvider492;
        Provider bindingProvider493;
        Provider bindingProvider494;
        Provider bindingProvider495;
        Provider bindingProvider496;
        Provider bindingProvider497;
        Provider bindingProvider498;
        Provider bindingProvider499;
        Provider bindingProvider500;
        Provider bindingProvider501;
        Provider bindingProvider502;
        Provider bindingProvider503;
        Provider bindingProvider504;
        Provider bindingProvider505;
        Provider bindingProvider506;
        Provider bindingProvider507;
        Provider bindingProvider508;
        Provider bindingProvider509;
        Provider bindingProvider510;
        Provider bindingProvider511;
        Provider bindingProvider512;
        Provider bindingProvider513;
        Provider bindingProvider514;
        Provider bindingProvider515;
        Provider bindingProvider516;
        Provider bindingProvider517;
        Provider bindingProvider518;
        Provider bindingProvider519;
        Provider bindingProvider520;
        Provider bindingProvider521;
        Provider bindingProvider522;
        Provider bindingProvider523;
        Provider bindingProvider524;
        Provider bindingProvider525;
        Provider bindingProvider526;
        Provider bindingProvider527;
        Provider bindingProvider528;
        Provider bindingProvider529;
        Provider bindingProvider530;
        Provider bindingProvider531;
        Provider bindingProvider532;
        Provider bindingProvider533;
        Provider bindingProvider534;
        Provider bindingProvider535;
        Provider bindingProvider536;
        Provider bindingProvider537;
        Provider bindingProvider538;
        Provider bindingProvider539;
        Provider bindingProvider540;
        Provider bindingProvider541;

        /**
         * Final, so the dependency objects handed to the constructor stay fixed for the
         * component's lifetime. Using different ones means building a new component.
         */
        private final AppComponentDependencies appComponentDependencies;

        private final MobileAdsDependencies mobileAdsDependencies;

        /**
         * Of the 29 modules passed to the constructor, only this one and serviceTypesModule are
         * kept as fields here. Like the dependency fields, both are final.
         */
        private final RetrofitModule retrofitModule;

        private final ServiceTypesModule serviceTypesModule;

        /**
         * Final and set at construction, so it always refers to this same object and never to
         * another instance.
         */
        private final PresentationComponentImpl self = this;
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
            initializeNetworkAndAccountProviders(retrofitModule, presentationModule, chatDataModule, mapModule,
                locationDataModule, viewModelFormatterModule, networkModule, blanksModule,
                storageModule, notificationChannelModule, gsonModule, synchronizationModule,
                advBannerModule, storiesModule, powerOfAttorneyModule, claimsModule,
                ralveNoModule, shelfLifeModule, tariffModule, homeSectionsModule,
                notificationCenterModule, tnVadCodeSearchModule, calendarEventModule,
                declarationClarificationModule, euvModule, techbreakModule, addressModule,
                serviceTypesModule, workManagerModule, appComponentDependencies, mobileAdsDependencies);
            initializeNetworkAndStorageProviders(retrofitModule, presentationModule, chatDataModule, mapModule,
                locationDataModule, viewModelFormatterModule, networkModule, blanksModule,
                storageModule, notificationChannelModule, gsonModule, synchronizationModule,
                advBannerModule, storiesModule, powerOfAttorneyModule, claimsModule,
                ralveNoModule, shelfLifeModule, tariffModule, homeSectionsModule,
                notificationCenterModule, tnVadCodeSearchModule, calendarEventModule,
                declarationClarificationModule, euvModule, techbreakModule, addressModule,
                serviceTypesModule, workManagerModule, appComponentDependencies, mobileAdsDependencies);
            initializeGeofencesAndNotifications(retrofitModule, presentationModule, chatDataModule, mapModule,
                locationDataModule, viewModelFormatterModule, networkModule, blanksModule,
                storageModule, notificationChannelModule, gsonModule, synchronizationModule,
                advBannerModule, storiesModule, powerOfAttorneyModule, claimsModule,
                ralveNoModule, shelfLifeModule, tariffModule, homeSectionsModule,
                notificationCenterModule, tnVadCodeSearchModule, calendarEventModule,
                declarationClarificationModule, euvModule, techbreakModule, addressModule,
                serviceTypesModule, workManagerModule, appComponentDependencies, mobileAdsDependencies);
            initSyncAndMappers(retrofitModule, presentationModule, chatDataModule, mapModule,
                locationDataModule, viewModelFormatterModule, networkModule, blanksModule,
                storageModule, notificationChannelModule, gsonModule, synchronizationModule,
                advBannerModule, storiesModule, powerOfAttorneyModule, claimsModule,
                ralveNoModule, shelfLifeModule, tariffModule, homeSectionsModule,
                notificationCenterModule, tnVadCodeSearchModule, calendarEventModule,
                declarationClarificationModule, euvModule, techbreakModule, addressModule,
                serviceTypesModule, workManagerModule, appComponentDependencies, mobileAdsDependencies);
            initChatComponents(retrofitModule, presentationModule, chatDataModule, mapModule,
                locationDataModule, viewModelFormatterModule, networkModule, blanksModule,
                storageModule, notificationChannelModule, gsonModule, synchronizationModule,
                advBannerModule, storiesModule, powerOfAttorneyModule, claimsModule,
                ralveNoModule, shelfLifeModule, tariffModule, homeSectionsModule,
                notificationCenterModule, tnVadCodeSearchModule, calendarEventModule,
                declarationClarificationModule, euvModule, techbreakModule, addressModule,
                serviceTypesModule, workManagerModule, appComponentDependencies, mobileAdsDependencies);
            initTrackedItemComponents(retrofitModule, presentationModule, chatDataModule, mapModule,
                locationDataModule, viewModelFormatterModule, networkModule, blanksModule,
                storageModule, notificationChannelModule, gsonModule, synchronizationModule,
                advBannerModule, storiesModule, powerOfAttorneyModule, claimsModule,
                ralveNoModule, shelfLifeModule, tariffModule, homeSectionsModule,
                notificationCenterModule, tnVadCodeSearchModule, calendarEventModule,
                declarationClarificationModule, euvModule, techbreakModule, addressModule,
                serviceTypesModule, workManagerModule, appComponentDependencies, mobileAdsDependencies);
            initializeFiltersAndDeliveryProviders(retrofitModule, presentationModule, chatDataModule, mapModule,
                locationDataModule, viewModelFormatterModule, networkModule, blanksModule,
                storageModule, notificationChannelModule, gsonModule, synchronizationModule,
                advBannerModule, storiesModule, powerOfAttorneyModule, claimsModule,
                ralveNoModule, shelfLifeModule, tariffModule, homeSectionsModule,
                notificationCenterModule, tnVadCodeSearchModule, calendarEventModule,
                declarationClarificationModule, euvModule, techbreakModule, addressModule,
                serviceTypesModule, workManagerModule, appComponentDependencies, mobileAdsDependencies);
            initializeRepositoryProviders(retrofitModule, presentationModule, chatDataModule, mapModule,
                locationDataModule, viewModelFormatterModule, networkModule, blanksModule,
                storageModule, notificationChannelModule, gsonModule, synchronizationModule,
                advBannerModule, storiesModule, powerOfAttorneyModule, claimsModule,
                ralveNoModule, shelfLifeModule, tariffModule, homeSectionsModule,
                notificationCenterModule, tnVadCodeSearchModule, calendarEventModule,
                declarationClarificationModule, euvModule, techbreakModule, addressModule,
                serviceTypesModule, workManagerModule, appComponentDependencies, mobileAdsDependencies);
            initialize(retrofitModule, presentationModule, chatDataModule, mapModule,
                locationDataModule, viewModelFormatterModule, networkModule, blanksModule,
                storageModule, notificationChannelModule, gsonModule, synchronizationModule,
                advBannerModule, storiesModule, powerOfAttorneyModule, claimsModule,
                ralveNoModule, shelfLifeModule, tariffModule, homeSectionsModule,
                notificationCenterModule, tnVadCodeSearchModule, calendarEventModule,
                declarationClarificationModule, euvModule, techbreakModule, addressModule,
                serviceTypesModule, workManagerModule, appComponentDependencies, mobileAdsDependencies);
            initializePaymentAndSafetyProviders(retrofitModule, presentationModule, chatDataModule, mapModule,
                locationDataModule, viewModelFormatterModule, networkModule, blanksModule,
                storageModule, notificationChannelModule, gsonModule, synchronizationModule,
                advBannerModule, storiesModule, powerOfAttorneyModule, claimsModule,
                ralveNoModule, shelfLifeModule, tariffModule, homeSectionsModule,
                notificationCenterModule, tnVadCodeSearchModule, calendarEventModule,
                declarationClarificationModule, euvModule, techbreakModule, addressModule,
                serviceTypesModule, workManagerModule, appComponentDependencies, mobileAdsDependencies);
            initializeAutoFillAndBlanksProviders(retrofitModule, presentationModule, chatDataModule, mapModule,
                locationDataModule, viewModelFormatterModule, networkModule, blanksModule,
                storageModule, notificationChannelModule, gsonModule, synchronizationModule,
                advBannerModule, storiesModule, powerOfAttorneyModule, claimsModule,
                ralveNoModule, shelfLifeModule, tariffModule, homeSectionsModule,
                notificationCenterModule, tnVadCodeSearchModule, calendarEventModule,
                declarationClarificationModule, euvModule, techbreakModule, addressModule,
                serviceTypesModule, workManagerModule, appComponentDependencies, mobileAdsDependencies);
            initializeDataRepositories(retrofitModule, presentationModule, chatDataModule, mapModule,
                locationDataModule, viewModelFormatterModule, networkModule, blanksModule,
                storageModule, notificationChannelModule, gsonModule, synchronizationModule,
                advBannerModule, storiesModule, powerOfAttorneyModule, claimsModule,
                ralveNoModule, shelfLifeModule, tariffModule, homeSectionsModule,
                notificationCenterModule, tnVadCodeSearchModule, calendarEventModule,
                declarationClarificationModule, euvModule, techbreakModule, addressModule,
                serviceTypesModule, workManagerModule, appComponentDependencies, mobileAdsDependencies);
            initializeSuggestsAndDeclarations(retrofitModule, presentationModule, chatDataModule, mapModule,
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
            initializePreferencesAndLogin(retrofitModule, presentationModule, chatDataModule, mapModule,
                locationDataModule, viewModelFormatterModule, networkModule, blanksModule,
                storageModule, notificationChannelModule, gsonModule, synchronizationModule,
                advBannerModule, storiesModule, powerOfAttorneyModule, claimsModule,
                ralveNoModule, shelfLifeModule, tariffModule, homeSectionsModule,
                notificationCenterModule, tnVadCodeSearchModule, calendarEventModule,
                declarationClarificationModule, euvModule, techbreakModule, addressModule,
                serviceTypesModule, workManagerModule, appComponentDependencies, mobileAdsDependencies);
            initializeAccountAndPostOffices(retrofitModule, presentationModule, chatDataModule, mapModule,
                locationDataModule, viewModelFormatterModule, networkModule, blanksModule,
                storageModule, notificationChannelModule, gsonModule, synchronizationModule,
                advBannerModule, storiesModule, powerOfAttorneyModule, claimsModule,
                ralveNoModule, shelfLifeModule, tariffModule, homeSectionsModule,
                notificationCenterModule, tnVadCodeSearchModule, calendarEventModule,
                declarationClarificationModule, euvModule, techbreakModule, addressModule,
                serviceTypesModule, workManagerModule, appComponentDependencies, mobileAdsDependencies);
            initializePostOfficeAndDeviceProviders(retrofitModule, presentationModule, chatDataModule, mapModule,
                locationDataModule, viewModelFormatterModule, networkModule, blanksModule,
                storageModule, notificationChannelModule, gsonModule, synchronizationModule,
                advBannerModule, storiesModule, powerOfAttorneyModule, claimsModule,
                ralveNoModule, shelfLifeModule, tariffModule, homeSectionsModule,
                notificationCenterModule, tnVadCodeSearchModule, calendarEventModule,
                declarationClarificationModule, euvModule, techbreakModule, addressModule,
                serviceTypesModule, workManagerModule, appComponentDependencies, mobileAdsDependencies);
            initializeNetworkServices(retrofitModule, presentationModule, chatDataModule, mapModule,
                locationDataModule, viewModelFormatterModule, networkModule, blanksModule,
                storageModule, notificationChannelModule, gsonModule, synchronizationModule,
                advBannerModule, storiesModule, powerOfAttorneyModule, claimsModule,
                ralveNoModule, shelfLifeModule, tariffModule, homeSectionsModule,
                notificationCenterModule, tnVadCodeSearchModule, calendarEventModule,
                declarationClarificationModule, euvModule, techbreakModule, addressModule,
                serviceTypesModule, workManagerModule, appComponentDependencies, mobileAdsDependencies);
            initializeHelperAndMapperProviders(retrofitModule, presentationModule, chatDataModule, mapModule,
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
            guaranteedDeliveryHelper = DoubleCheck.provider(PresentationModule_ProvideGuaranteedDeliveryHelper$presentation_flavorProdHmsReleaseFactory.create(presentationModule, context, httpClientRetrofit, sslContext));
            shortcutHelper = DoubleCheck.provider(PresentationModule_ProvideShortcutHelper$presentation_flavorProdHmsReleaseFactory.create(presentationModule, context));
            shortcutMapper = DoubleCheck.provider(ShortcutMapper_Factory.create());
            // The UpdateTrackedItem factory is not wrapped in DoubleCheck, so each get() yields a
            // new instance. The cast recovers the concrete factory type that was stored in the
            // untyped field, so it can be passed on. Its six providers in the order of
            // UpdateTrackedItem's constructor: the two shortcut ones just above, the distance
            // location and function as createDistanceLocation/createCalcDistanceFunc build them.
            UpdateTrackedItem_Factory updateTrackedItemFactory = (UpdateTrackedItem_Factory) (updateTrackedItemProvider = UpdateTrackedItem_Factory.create(trackedItemsRepositoryProvider, shortcutHelper,
                    shortcutMapper, mobileApiUseCaseDeps, DistanceLocation_Factory.create(locationCache, locationProvider), CalcDistanceFunc_Factory.create(locationHelper)));
            // The archive repository is scoped. Even though the use case factory is unscoped, this
            // repository is built only once per component, so it holds just one use case instance.
            archiveRepositoryProvider = DoubleCheck.provider(archiveRepositoryImplProvider = ArchiveRepositoryImpl_Factory.create(provideArchiveApiProvider, updateTrackedItemFactory));
            // This must be assigned before initialize12, where userDeviceMobileApiProvider and
            // authEsiaApiProvider capture it.
            userDeviceRequestFactoryProvider = DoubleCheck.provider(UserDeviceRequestFactory_Factory.create(mobileApiRequestFactoryHelperProvider, authRequestHelper));
            // initialize12 also needs this provider for both userDeviceMobileApiProvider and
            // authEsiaApiProvider.
            userInfoJsonMapperProvider = DoubleCheck.provider(UserInfoJsonMapper_Factory.create(gson));
            this.secondaryAnalyticsProtocol = transfersAnalyticsProtocol;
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
            this.authApiProvider = DoubleCheck.provider(RetrofitModule_ProvideAuthApiFactory.create(retrofitModule, retrofitProvider));
            this.authApi = authApiProvider;
            this.promosApiProvider = DoubleCheck.provider(RetrofitModule_ProvidePromosApiFactory.create(retrofitModule, retrofitProvider));
            this.cardsApiProvider = DoubleCheck.provider(RetrofitModule_ProvideCardsApiFactory.create(retrofitModule, retrofitProvider));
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
            this.userDeviceMobileApi = userDeviceMobileApiProvider;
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
            advertisementRequestFactoryProvider = DoubleCheck.provider(AdvertisementRequestFactory_Factory.create(mobileApiRequestFactoryHelperProvider, authRequestHelper));
            // This one is left unscoped, so each get() builds a new request factory.
            // advMobileApiProvider below is scoped, so that API object itself is built only once
            // per component.
            getEuvByIdRequestFactory = GetEUVByIdRequestFactory_Factory.create(mobileApiRequestFactoryHelperProvider, authRequestHelper);
            // The banners repository (initializeRepositoryProviders, earlier) holds the delegate
            // created there; this sets what it forwards to.
            DelegateFactory.setDelegate(advMobileApiProvider, DoubleCheck.provider(AdvMobileApiImpl_Factory.create(mobileApiRequestExecutor, advertisementRequestFactoryProvider, networkHelper, getEuvByIdRequestFactory)));
            feedbackEntityMapperProvider = DoubleCheck.provider(FeedbackEntityMapper_Factory.create());
            // feedbackApiProvider, feedbackMapper and apiHost come from fields that must be set
            // before this method runs.
            postOfficeFeedbackRepositoryProvider = DoubleCheck.provider(PostOfficeFeedbackRepositoryImpl_Factory.create(feedbackApiProvider, feedbackEntityMapperProvider, feedbackMapper, accountService, apiHost));
        }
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
        Provider trackedItemTransformersProvider;
        Provider trackedItemMergeHelperProvider;
        Provider trackedItemAccountHelperProvider;
        Provider feedbackMobileApiProvider;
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
            filtersRequestFactoryProvider = DoubleCheck.provider(FiltersRequestFactory_Factory.create(mobileApiRequestFactoryHelperProvider, authRequestHelper));
            postOfficesFiltersJsonMapperProvider = DoubleCheck.provider(PostOfficesFiltersJsonMapper_Factory.create(gson));
            // The Room storage is scoped on its own, inside the unscoped repository factory. The
            // repository is then scoped as well, so the repository and any other user of the
            // storage share one storage instance.
            // dataMapperProvider: the TrackedItemAccountHelper both repositories below take.
            dataMapperProvider = trackedItemAccountHelperProvider = DoubleCheck.provider(TrackedItemAccountHelper_Factory.create(accountService));
            filtersRepositoryProvider = DoubleCheck.provider(filtersRepositoryImplProvider = FiltersRepositoryImpl_Factory.create(filtersDataStorageRoomImplProvider = DoubleCheck.provider(FiltersDataStorageRoomImpl_Factory.create(roomDatabase, userDataStorage)), dataMapperProvider));
            // This follows the same two-level pattern as the filters repository. The storage uses
            // the same schedulers and Room database providers as the filters storage.
            trackedItemDetailLocalTemporaryRepositoryProvider = DoubleCheck.provider(trackedItemDetailLocalTemporaryRepositoryImplProvider = TrackedItemDetailLocalTemporaryRepositoryImpl_Factory.create(trackedItemDetailLocalTemporaryStorageRoomImplProvider = DoubleCheck.provider(TrackedItemDetailLocalTemporaryStorageRoomImpl_Factory.create(roomDatabase, userDataStorage)), dataMapperProvider));
            // The polls request API is built from the shared Retrofit provider through
            // RetrofitModule. It is scoped, so the polls API receives one request API per
            // component.
            pollsApiImplProvider = DoubleCheck.provider(PollsApiImpl_Factory.create(providePollsRequestApiProvider = DoubleCheck.provider(RetrofitModule_ProvidePollsRequestApiFactory.create(retrofitModule,
                    retrofitProvider))));
            deliveryRequestFactoryProvider = DoubleCheck.provider(DeliveryRequestFactory_Factory.create(mobileApiRequestFactoryHelperProvider, authRequestHelper));
            // The file name generator takes no dependencies. Scoping it means the delivery cache
            // reuses one generator instance.
            Provider fileNameGenerator = userAgreementFileNameGeneratorProvider = DoubleCheck.provider(UserAgreementFileNameGenerator_Factory.create());
            // The field points to the same scoped provider as deliveryCacheImplProvider, so the
            // mobile API and deliveryCache() share one cache.
            deliveryCache = deliveryCacheImplProvider = DoubleCheck.provider(DeliveryCacheImpl_Factory.create(contextProvider, fileNameGenerator, cacheTime));
            // This must come after deliveryRequestFactoryProvider and deliveryCache are assigned
            // above, because the factory keeps those references.
            // The tracked-item chain: the transformers map detail and preview entities, the detail
            // JSON mapper gets Gson by member injection, and clipboardSettings holds the
            // TrackedItemDataStorageRoomImpl provider (see initTrackedItemComponents).
            trackedItemTransformersProvider = DoubleCheck.provider(TrackedItemTransformers_Factory.create(TrackedItemDetailEntityMapper_Factory.create(), TrackedItemPreviewEntityMapper_Factory.create()));
            trackedItemMergeHelperProvider = DoubleCheck.provider(TrackedItemMergeHelper_Factory.create());
            // the delivery's answers are read as the tracked item that its merge and transformer take
            deliveryMobileApiImplProvider = DoubleCheck.provider(DeliveryMobileApiImpl_Factory.create(mobileApiRequestExecutor, deliveryRequestFactoryProvider, (Provider) DoubleCheck.provider(TrackedItemJsonMapper_Factory.create(gson)), trackedItemTransformersProvider, clipboardSettings, trackedItemMergeHelperProvider, deliveryCache, accountDiskStorage));
            // apiRetrofit holds the TrackedItemOfflineRequestExecutor provider.
            paymentMobileApi = DoubleCheck.provider(PaymentMobileApiImpl_Factory.create(mobileApiRequestExecutor, paymentRequestFactory, DoubleCheck.provider(PaymentFormJsonMapper_Factory.create(gson)), PaymentFormMapper_Factory.create(), apiRetrofit, trackedItemAccountHelperProvider, (Provider) DoubleCheck.provider(TrackedItemJsonMapper_Factory.create(gson))));
            // trackedItemCache holds the TrackedItemMobileApi provider; feedbackMobileApiProvider
            // (FeedbackMobileApiImpl) is assigned in initTrackedItemComponents.
            trackedItemsRepositoryProvider = DoubleCheck.provider(TrackedItemsRepositoryImpl_Factory.create(backgroundScheduler, clipboardSettings, trackedItemCache, feedbackMobileApiProvider, paymentMobileApi, trackedItemMergeHelperProvider, trackedItemAccountHelperProvider, trackedItemTransformersProvider, crashlyticsManager));
            this.trackedItemsRepository = trackedItemsRepositoryProvider;
            // The scoped mapper is created before the penalty payment API so that the next line
            // can pass the same instance.
            Provider penaltyPaymentFormJsonMapper = penaltyPaymentFormJsonMapperProvider = DoubleCheck.provider(PenaltyPaymentFormJsonMapper_Factory.create(gson));
            penaltyPaymentApiImplProvider = DoubleCheck.provider(PenaltyPaymentApiImpl_Factory.create(mobileApiRequestExecutor, paymentRequestFactory, penaltyPaymentFormJsonMapper, networkHelper));
            provideOpsBookingApiProvider = DoubleCheck.provider(RetrofitModule_ProvideOpsBookingApiFactory.create(retrofitModule, retrofitProvider));
            this.opsBookingRepository = provideOpsBookingApiProvider;
            // The EMS booking API provider is created inline, scoped, and saved to its field, and
            // the repository factory then captures it. Other code that reads
            // provideEmsBookingApiProvider gets the same API instance as this repository.
            emsBookingRepositoryProvider = DoubleCheck.provider(emsBookingRepositoryImplProvider = EmsBookingRepositoryImpl_Factory.create(provideEmsBookingApiProvider = DoubleCheck.provider(RetrofitModule_ProvideEmsBookingApiFactory.create(retrofitModule,
                    retrofitProvider))));
            // These four Retrofit-backed bindings depend only on retrofitModule and
            // retrofitProvider. Their order among themselves does not matter.
            provideDeliveryRepositoryProvider = DoubleCheck.provider(RetrofitModule_ProvideDeliveryRepositoryFactory.create(retrofitModule, retrofitProvider));
            this.deliveryRepository = provideDeliveryRepositoryProvider;
            provideAuthBackendRepositoryProvider = DoubleCheck.provider(RetrofitModule_ProvideAuthBackendRepositoryFactory.create(retrofitModule, retrofitProvider));
            provideSendEzpRepositoryProvider = DoubleCheck.provider(RetrofitModule_ProvideSendEzpRepositoryFactory.create(retrofitModule, retrofitProvider));
            this.ezpRepositoryProvider = provideSendEzpRepositoryProvider;
            provideSendForeignRepositoryProvider = DoubleCheck.provider(RetrofitModule_ProvideSendForeignRepositoryFactory.create(retrofitModule, retrofitProvider));
            this.sendForeignRepository = provideSendForeignRepositoryProvider;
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
            // advMobileApiProvider is built in initialize12, after this: a delegate stands for it.
            advMobileApiProvider = new DelegateFactory();
            advBannersRepositoryProvider = DoubleCheck.provider(advBannersRepositoryImplProvider = AdvBannersRepositoryImpl_Factory.create(provideAdvBannersApiProvider = DoubleCheck.provider(AdvBannerModule_ProvideAdvBannersApiFactory.create(advBannerModule,
                    retrofitProvider)), roomDatabase, appSchedulers, advMobileApiProvider));
            connectivityHelperImplProvider = DoubleCheck.provider(ConnectivityHelperImpl_Factory.create(contextProvider));
            this.connectivityHelper = connectivityHelperImplProvider;
            // The home sections API comes from homeSectionsModule, not RetrofitModule. The
            // repository takes the error handler before schedulers here, which is the reverse of
            // the stories and banners repositories.
            homeSectionsRepositoryProvider = DoubleCheck.provider(homeSectionsRepositoryImplProvider = HomeSectionsRepositoryImpl_Factory.create(provideHomeSectionsApiProvider = DoubleCheck.provider(HomeSectionsModule_ProvideApiFactory.create(homeSectionsModule,
                    retrofitProvider)), appSchedulers, roomDatabase));
            barcodeHelperImplProvider = DoubleCheck.provider(BarcodeHelperImpl_Factory.create(stringHelper));
            // This shelf-life API comes from AddressModule. It is a separate binding from
            // provideShelfLifeApiProvider in ShelfLifeModule, so the address repository and the
            // shelf-life repository each hold their own API instance.
            provideAddressShelfLifeApiProvider = DoubleCheck.provider(AddressModule_ProvideShelfLifeApiFactory.create(addressModule, retrofitProvider));
            courierRepositoryProvider = DoubleCheck.provider(courierRepositoryImplProvider = CourierRepositoryImpl_Factory.create(provideEmsGisCourierApiProvider = DoubleCheck.provider(RetrofitModule_ProvideEmsGisCourierApiFactory.create(retrofitModule,
                    retrofitProvider))));
            // SendParcelRepositoryImpl has no dependencies. It is scoped so the address repository
            // always receives the same instance.
            sendParcelRepository = sendParcelRepositoryImplProvider = DoubleCheck.provider(SendParcelRepositoryImpl_Factory.create());
            // This needs the address shelf-life API, courier repository and send-parcel repository
            // from the lines above, plus securePreferencesProvider. All of these must be non-null
            // at this point.
            addressRepositoryProvider = DoubleCheck.provider(addressRepositoryImplProvider = AddressRepositoryImpl_Factory.create(provideAddressShelfLifeApiProvider, courierRepositoryProvider, sendParcelRepository, appSchedulers, timeProvider));
            this.addressRepository = addressRepositoryProvider;
            storiesRepositoryProvider = DoubleCheck.provider(storiesRepositoryImplProvider = StoriesRepositoryImpl_Factory.create(provideStoriesApiProvider = DoubleCheck.provider(StoriesModule_ProvideStoriesApiFactory.create(storiesModule,
                    retrofitProvider)), roomDatabase, appSchedulers));
            provideElectronicPowerOfAttorneyApiProvider = DoubleCheck.provider(PowerOfAttorneyModule_ProvideElectronicPowerOfAttorneyApiFactory.create(powerOfAttorneyModule, retrofitProvider));
            // The preferences are built from the context provider. They are scoped so the
            // repository always works with the same preferences object.
            Provider powerOfAttorneyPreferences = powerOfAttorneyPreferencesImplProvider = DoubleCheck.provider(PowerOfAttorneyPreferencesImpl_Factory.create(contextProvider));
            electronicPowerOfAttorneyRepositoryProvider = DoubleCheck.provider(electronicPowerOfAttorneyRepositoryImplProvider = ElectronicPowerOfAttorneyRepositoryImpl_Factory.create(provideElectronicPowerOfAttorneyApiProvider, powerOfAttorneyPreferences));
            this.electronicPowerOfAttorneyRepository = electronicPowerOfAttorneyRepositoryProvider;
            // This is left unscoped on purpose at this step. initializePaymentAndSafetyProviders
            // wraps it in DoubleCheck, so that method must run after this one. If it ran earlier,
            // claimsRepositoryProvider would wrap a field that is still unset.
            claimsRepositoryImplProvider = ClaimsRepositoryImpl_Factory.create(provideClaimsApiProvider = DoubleCheck.provider(ClaimsModule_ProvideClaimsApiFactory.create(claimsModule, retrofitProvider)),
                    roomDatabase, appSchedulers, fileHelper);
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
            this.claimsRepository = claimsRepositoryProvider;
            // The consolidate-deliveries API is created and scoped inline, then captured by the
            // repository factory together with schedulers and the error handler.
            consolidatedDeliveryRepositoryProvider = DoubleCheck.provider(consolidatedDeliveryRepositoryImplProvider = ConsolidatedDeliveryRepositoryImpl_Factory.create(provideConsolidateDeliveriesApiProvider = DoubleCheck.provider(RetrofitModule_ProvideConsolidateDeliveriesApiFactory.create(retrofitModule,
                    retrofitProvider)), roomDatabase, appSchedulers));
            // The chooser and payment services take no dependencies. Scoping them gives one
            // instance per component.
            consolidatedChooserServiceImplProvider = DoubleCheck.provider(ConsolidatedChooserServiceImpl_Factory.create());
            // Payment method preferences are built from the context. Both the Impl field and the
            // scoped field are kept, but only the scoped one shares its instance.
            paymentMethodPreferencesProvider = DoubleCheck.provider(paymentMethodPreferencesImplProvider = PaymentMethodPreferencesImpl_Factory.create(contextProvider));
            paymentCallbacksRepositoryProvider = DoubleCheck.provider(paymentCallbacksRepositoryImplProvider = PaymentCallbacksRepositoryImpl_Factory.create(roomDatabase, appSchedulers));
            paymentServiceImplProvider = DoubleCheck.provider(PaymentServiceImpl_Factory.create());
            this.paymentService = paymentServiceImplProvider;
            agreementsServiceProvider = DoubleCheck.provider(agreementsServiceImplProvider = AgreementsServiceImpl_Factory.create(settingsRepository));
            provideArchiveApiProvider = DoubleCheck.provider(RetrofitModule_ProvideArchiveApiFactory.create(retrofitModule, retrofitProvider));
            // The UpdateTrackedItem factory and the archive repository over it are built in
            // initialize11, once shortcutHelper and shortcutMapper exist.
            // The Pochta Bank repository depends only on its module, not on Retrofit or shared
            // fields. That makes its position in the sequence free.
            provideRalveNoRepositoryProvider = DoubleCheck.provider(RalveNoModule_ProvideRalveNoRepositoryFactory.create(ralveNoModule));
            this.ralveNoRepositoryProvider = provideRalveNoRepositoryProvider;
            // This shelf-life API comes from ShelfLifeModule, not AddressModule. The repository
            // factory captures this one together with the error handler.
            shelfLifeRepositoryProvider = DoubleCheck.provider(shelfLifeRepositoryImplProvider = ShelfLifeRepositoryImpl_Factory.create(provideShelfLifeApiProvider = DoubleCheck.provider(ShelfLifeModule_ProvideShelfLifeApiFactory.create(shelfLifeModule,
                    retrofitProvider)), appSchedulers));
            androidKeyManagerProvider = DoubleCheck.provider(AndroidKeyManager_Factory.create(secureDataRepository, crashlyticsManager));
            // This reads qrRepositoryImplProvider, which initializeRepositoryProviders assigns.
            // The service shares keyStoreProvider, securePreferencesProvider and
            // safetyDispatcherProvider with the key manager and the QR generation service.
            Provider dskppRegistrationService = dskppRegistrationServiceImplProvider = DoubleCheck.provider(DskppRegistrationServiceImpl_Factory.create(qrRepositoryImplProvider, secureDataRepository, timeProvider, crashlyticsManager));
            // This has to come last in the safety group. It captures both the scoped key manager
            // and the scoped DSKPP registration service, so all three share the same key manager
            // and registration service instances.
            qrCodeGenerationServiceProvider = DoubleCheck.provider(qrCodeGenerationServiceImplProvider = QrCodeGenerationServiceImpl_Factory.create(androidKeyManagerProvider, dskppRegistrationService, secureDataRepository, timeProvider, backgroundScheduler, crashlyticsManager));
            // The notification center API depends only on its module and Retrofit, so its position
            // at the end is not constrained by the lines above.
            provideNotificationCenterApiProvider = DoubleCheck.provider(NotificationCenterModule_ProvideNotificationCenterApiFactory.create(notificationCenterModule, retrofitProvider));
            this.notificationCenterApi = provideNotificationCenterApiProvider;
        }
    Provider tariffRepository;

    Provider enableGeofencesImpl;

    Provider sbpSubscriptionApi;

    Provider enableGeofences;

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

    Provider lazyDependency;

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
      this.notificationCenterRepositoryProvider = notificationCenterRepository;
      // Wrapped directly with no separate Impl field, so nothing here can obtain an unscoped
      // NotificationManagerImpl.
      this.notificationManager = DoubleCheck.provider(NotificationManagerImpl_Factory.create(context));
      this.c2cProfServiceImpl = C2CProfServiceImpl_Factory.create(resourcesStringProvider);
      this.c2cProfService = DoubleCheck.provider(c2cProfServiceImpl);
      // The third-party client is derived from baseOkHttpClient plus okHttpInterceptor through the
      // network module. Both inputs must be set before this line.
      this.thirdPartyHostOkHttpClient = DoubleCheck.provider(NetworkModule_ProvideThirdPartyHostOkHttpClientFactory.create(networkModuleParam, trustManager, sslContext));
      // Must follow thirdPartyHostOkHttpClient, because the factory captures that field's current
      // value. If the two lines were swapped, a null provider would be stored.
      // httpCache: the FileHelper the downloader stores files with (as blanksFilesStorage).
      this.httpCache = fileHelper;
      this.thirdPartyHostDownloader = DoubleCheck.provider(PresentationModule_ProvideThirdPartyHostDownloader$presentation_flavorProdHmsReleaseFactory.create(presentationModuleParam, thirdPartyHostOkHttpClient, networkStateManager, httpCache));
      // Every API provider from here to officeApi is built from the same retrofit provider. Each
      // is wrapped, so each interface instance is created once, on first use.
      this.tariffApi = DoubleCheck.provider(TariffModule_ProvideTariffApiFactory.create(tariffModuleParam, retrofitProvider));
      // deviceIdProvider is shared with techbreakRepositoryImpl below. Both capture the same
      // Provider field.
      this.tariffRepositoryImpl = TariffRepositoryImpl_Factory.create(tariffApi, timeProvider);
      this.tariffRepository = DoubleCheck.provider(tariffRepositoryImpl);
      // Created in this step, but consumed only by sbpSubscriptionManagerImpl in
      // initializeAccountAndPostOffices.
      this.sbpSubscriptionApi = DoubleCheck.provider(RetrofitModule_ProvideSBPSubscriptionApiFactory.create(retrofitModuleParam, retrofitProvider));
      this.tnVadCodeApi = DoubleCheck.provider(TnVadCodeSearchModule_ProvideApiFactory.create(tnVadCodeSearchModuleParam, retrofitProvider));
      this.tnVadCodeRepositoryImpl = TnVadCodeRepositoryImpl_Factory.create(tnVadCodeApi);
      this.tnVadCodeRepository = DoubleCheck.provider(tnVadCodeRepositoryImpl);
      this.euvApi = DoubleCheck.provider(EuvModule_ProvideEuvApiFactory.create(euvModuleParam, retrofitProvider));
      // The EUV repository and clearEuvCacheApi are both given the same httpCache provider that
      // thirdPartyHostDownloader uses.
      this.euvRepositoryImpl = EuvRepositoryImpl_Factory.create(euvApi, fileHelper);
      this.euvRepository = DoubleCheck.provider(euvRepositoryImpl);
      this.euvRepositoryProvider = euvRepository;
      this.calendarEventApi = DoubleCheck.provider(CalendarEventModule_ProvideApiFactory.create(calendarEventModuleParam, retrofitProvider));
      // roomDatabase is shared with notificationCenterRepositoryImpl and postalCodeDataStorage.
      // All of them capture the same provider.
      this.calendarEventRepositoryImpl = CalendarEventRepositoryImpl_Factory.create(calendarEventApi, appSchedulers, roomDatabase);
      this.calendarEventRepository = DoubleCheck.provider(calendarEventRepositoryImpl);
      this.calendarEventRepositoryProvider = calendarEventRepository;
      this.techbreakApi = DoubleCheck.provider(TechbreakModule_ProvideApiFactory.create(techbreakModuleParam, retrofitProvider));
      this.techbreakRepositoryImpl = TechbreakRepositoryImpl_Factory.create(techbreakApi, appSchedulers, timeProvider);
      this.techbreakRepository = DoubleCheck.provider(techbreakRepositoryImpl);
      this.officeApi = DoubleCheck.provider(RetrofitModule_ProvideOfficeApiFactory.create(retrofitModuleParam, retrofitProvider));
      this.postOfficeApi = officeApi;
      this.aboxEventsServiceImpl = ABoxEventsServiceImpl_Factory.create(resourcesStringProvider);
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
      this.appMetricaEcommerceManager = DoubleCheck.provider(AppMetricaEcommerceManagerImpl_Factory.create(application, analyticsManager));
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
      this.clearAllAutoFill = ClearAllAutoFill_Factory.create(baseRxUseCaseDeps, blanksRepository);
      this.clearTrackedItemCache = ClearTrackedItemCache_Factory.create(baseRxUseCaseDeps, trackedItemsRepository);
      // Argument order follows the factory's own parameter list, with chatRepository before
      // baseRxUseCaseDeps, unlike the two use cases above.
      this.clearChatCache = ClearChatCache_Factory.create(chatRepository, baseRxUseCaseDeps);
      // The factory takes no dependencies. DoubleCheck still makes the repository a single shared
      // instance, and the login listener receives that instance.
      this.additionalServicesRepository = DoubleCheck.provider(AdditionalServicesRepositoryImpl_Factory.create());
      this.userTrackedItemsFilters = UserTrackedItemsFilters_Factory.create(filtersRepositoryProvider);
      // The login listener receives the use case factories clearAllAutoFill,
      // clearTrackedItemCache, clearChatCache and userTrackedItemsFilters unwrapped, so it gets a
      // new use case on each get(). The repositories and preferences it receives are the
      // DoubleCheck singletons. calendarEventRepository is the wrapped field built in
      // initializeDataRepositories.
      this.loginListenerImpl = LoginListenerImpl_Factory.create(userExperiencePreferences, courierPreferences, clearAllAutoFill, clearTrackedItemCache, clearChatCache, chatPreferences, additionalServicesRepository, courierRepositoryProvider, userTrackedItemsFilters, addressRepositoryProvider, sendParcelRepository, calendarEventRepository);
      this.loginListener = DoubleCheck.provider(loginListenerImpl);
      // Depends on the wrapped loginListener from the line above, so every LoginServiceImpl shares
      // one listener. It is wrapped into loginService only in initializeAccountAndPostOffices.
      this.loginServiceImpl = LoginServiceImpl_Factory.create(provideAuthBackendRepositoryProvider, cacheStoreProvider, accountService, loginListener);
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
      this.clearEuvCacheApi = DoubleCheck.provider(ClearEUVCacheApiImpl_Factory.create(fileHelper));
      this.requestCredentialManager = DoubleCheck.provider(RequestCredentialManager_Factory.create());
      this.saveCredentialManager = DoubleCheck.provider(SaveCredentialManager_Factory.create());
      // The request and save credential managers are passed as the shared wrapped fields. The
      // delete and disable managers are passed as bare factories, which give a new instance on
      // each get().
      this.smartLockAccountProvider = DoubleCheck.provider(SmartLockAccountProviderImpl_Factory.create(context, requestCredentialManager, saveCredentialManager, DeleteCredentialManager_Factory.create(), DisableCredentialManager_Factory.create()));
      // computationScheduler comes from initializePreferencesAndLogin and must be set before this
      // factory captures it. The same applies to sbpSubscriptionManagerImpl below.
      this.bindingPaymentCardManagerImpl = BindingPaymentCardManagerImpl_Factory.create(profileRepository, paymentMethodPreferencesProvider, paymentCallbacksRepositoryProvider, backgroundScheduler, computationScheduler);
      this.bindingPaymentCardManager = DoubleCheck.provider(bindingPaymentCardManagerImpl);
      this.sbpSubscriptionManagerImpl = SBPSubscriptionManagerImpl_Factory.create(sbpSubscriptionApi, computationScheduler);
      this.sbpSubscriptionManager = DoubleCheck.provider(sbpSubscriptionManagerImpl);
      // notificationPreferences is shared with enableGeofencesImpl below, so both geofence use
      // cases read the same preferences instance.
      this.updateHasGeofencesSuggestionShownImpl = UpdateHasGeofencesSuggestionShownImpl_Factory.create(notificationPreferences);
      this.updateHasGeofencesSuggestionShown = DoubleCheck.provider(updateHasGeofencesSuggestionShownImpl);
      this.enableGeofencesImpl = EnableGeofencesImpl_Factory.create(notificationPreferences, geofenceStore, geofenceHelper, geofencesUtils, baseRxUseCaseDeps);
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
      this.postOfficeRequestFactory = DoubleCheck.provider(PostOfficeRequestFactory_Factory.create(mobileApiRequestFactoryHelperProvider, authRequestHelper, mobileApiLocationRequestHelper));
      this.postOfficeRequestFactoryProvider = postOfficeRequestFactory;
      this.postOfficeWrapperJsonMapper = DoubleCheck.provider(PostOfficeWrapperJsonMapper_Factory.create(gson));
      // Built on the wrapped postOfficeWrapperJsonMapper, so the find-by-code mapper reuses that
      // single wrapper mapper. The wrapper line must stay above this one.
      this.postOfficeFindByCodeJsonMapper = DoubleCheck.provider(PostOfficeFindByCodeJsonMapper_Factory.create(postOfficeWrapperJsonMapper, gson));
      this.postOfficeJsonMapper = DoubleCheck.provider(PostOfficeJsonMapper_Factory.create(gson));
      this.postOfficeJsonMapperProvider = postOfficeJsonMapper;
      this.postOfficesForAddressJsonMapper = DoubleCheck.provider(PostOfficesForAddressJsonMapper_Factory.create(gson));
      this.postOfficeSuggestionJsonMapper = DoubleCheck.provider(PostOfficeSuggestionJsonMapper_Factory.create(gson));
    }
        Provider parcelByPhoneRequestApiProvider;
        Provider workManagerProvider;
        Provider deepLinkParserProvider;
        Provider parcelByPhoneApiImplFactory;
        Provider requestConfigProvider;
        Provider parcelByPhoneApiImplProvider;
        Provider apiCredentialsHolderProvider;
        Provider decimalFormatSymbolsProvider;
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
        Provider pushMessagingServiceProvider;
        Provider postServiceJsonMapperProvider;
        Provider migratorV47V48Provider;
        Provider postOfficesForAddressEntityMapperProvider;
        Provider migratorV48V49Provider;
        Provider postOfficeSuggestionEntityMapperProvider;
        Provider migratorV49V50Provider;
        Provider postServiceEntityMapperProvider;
        Provider migratorV50V51Provider;
        Provider postOfficeMobileApiImplProvider;
        Provider migratorV51V52Provider;
        Provider postOfficeMistakeEntityMapperProvider;
        Provider migratorV52V53Provider;
        Provider postOfficeMistakeRepositoryImplFactory;
        Provider migratorV53V54Provider;
        Provider sendersRepositoryProvider;
        Provider postOfficeMistakeRepositoryProvider;
        Provider migratorV54V55Provider;
        Provider trackedItemsCacheProvider;
        Provider clipboardHelperImplProvider;
        Provider migratorV55V56Provider;
        Provider clipboardCacheImplProvider;
        Provider migratorV56V57Provider;
        Provider offlineRequestHandlersProvider;
        Provider powerOfAttorneyRepositoryProvider;
        Provider paymentCardsRepositoryProvider;
        Provider externalLinkResolverProvider;
        Provider migratorV57V58Provider;
        Provider deviceAttestationServiceProvider;
        Provider migratorV58V59Provider;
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
        Provider deviceRequestFactoryProvider;
        Provider makingParcelRequestFactoryProvider;
        Provider clipboardHistoryProvider;
        Provider notificationSettingsRepositoryProvider;
        Provider makingParcelApiImplFactory;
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
        Provider e22RequestFactoryProvider;
        Provider e22JsonMapperProvider;
        Provider userExperiencePreferencesProvider;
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
            this.postServiceJsonMapperProvider = DoubleCheck.provider(PostServiceJsonMapper_Factory.create(gson));
            this.postOfficesForAddressEntityMapperProvider = DoubleCheck.provider(PostOfficesForAddressEntityMapper_Factory.create());
            this.postOfficeSuggestionEntityMapperProvider = DoubleCheck.provider(PostOfficeSuggestionEntityMapper_Factory.create());
            this.postServiceEntityMapperProvider = DoubleCheck.provider(PostServiceEntityMapper_Factory.create());
            // The four mapper providers from the lines just above must be assigned first; the
            // nearby, address and suggestion JSON mappers go in as postOfficeEntityMapperProvider,
            // postOfficeListMapperProvider and postOfficeDetailsMapperProvider. The
            // executor, request factory and the other mapper providers must be set before this
            // method is entered. Every argument is a raw Provider, so swapping two positions still
            // compiles and only fails when the instance is built.
            this.postOfficeMobileApiImplProvider = DoubleCheck.provider(PostOfficeMobileApiImpl_Factory.create(mobileApiRequestExecutorProvider, postOfficeRequestFactoryProvider, postOfficeFindByCodeJsonMapper, postOfficeEntityMapperProvider = postOfficeJsonMapper, postOfficeListMapperProvider = postOfficesForAddressJsonMapper, postOfficeDetailsMapperProvider = postOfficeSuggestionJsonMapper, postServiceJsonMapperProvider, postOfficesForAddressEntityMapperProvider, postOfficeSuggestionEntityMapperProvider, postServiceEntityMapperProvider));
            this.postOfficeMistakeEntityMapperProvider = DoubleCheck.provider(PostOfficeMistakeEntityMapper_Factory.create());
            // The raw factory builds a new repository on each get(). The scoped wrapper on the
            // next line hands out one shared instance, so inject the wrapper wherever a single
            // instance is expected.
            this.postOfficeMistakeRepositoryImplFactory = PostOfficeMistakeRepositoryImpl_Factory.create(postOfficeMistakeApiProvider, postOfficeMistakeEntityMapperProvider, postOfficeMistakeMapper, offlineRequestStorageProvider);
            this.postOfficeMistakeRepositoryProvider = DoubleCheck.provider(postOfficeMistakeRepositoryImplFactory);
            // Assigned before the clipboard cache on the next line, which takes this provider as
            // its first dependency.
            this.clipboardHelperImplProvider = DoubleCheck.provider(ClipboardHelperImpl_Factory.create(contextProvider, stringHelper));
            this.clipboardHelper = clipboardHelperImplProvider;
            this.clipboardCacheImplProvider = DoubleCheck.provider(ClipboardCacheImpl_Factory.create(clipboardHelperImplProvider, barcodePreferences, clipboardSettings, trackedItemAccountHelperProvider, stringHelper));
            this.externalLinkResolverProvider = DoubleCheck.provider(ExternalLinkResolver_Factory.create(barcodeHelperImplProvider, deepLinkIntentFactory));
            this.deviceAttestationServiceProvider = DoubleCheck.provider(ServiceTypesModule_ProvideDeviceAttestationService$presentation_flavorProdHmsReleaseFactory.create(serviceTypesModule, contextProvider));
            // Reads retrofitProvider, which only initializeNetworkAndStorageProviders assigns.
            // That method must therefore run before this one, or this repository's factory keeps a
            // null Retrofit provider.
            this.deviceRegistrationRepositoryProvider = DoubleCheck.provider(RetrofitModule_ProvideDeviceRegistrationRepositoryFactory.create(retrofitModule, retrofitProvider));
            // Same pattern as the mistake repository: the bare factory is unscoped, and the
            // DoubleCheck wrapper on the next line is the single shared controller.
            this.pushDeviceAttestationControllerImplFactory = PushDeviceAttestationControllerImpl_Factory.create(attestationSettings);
            this.pushDeviceAttestationControllerProvider = DoubleCheck.provider(pushDeviceAttestationControllerImplFactory);
            // Must follow the attestation service, registration repository and attestation
            // controller assigned just above. It also reads appInfoImplProvider and
            // mobileApiRequestFactoryHelperProvider from the network initializer, so the call
            // order between the two methods matters here as well.
            this.deviceRegistrationServiceProvider = DoubleCheck.provider(DeviceRegistrationServiceImpl_Factory.create(pushProviderType, deviceAttestationServiceProvider, deviceRegistrationRepositoryProvider, deviceInfoProvider, appInfoImplProvider, mobileApiRequestFactoryHelperProvider, pushTokenApi, pushDeviceAttestationControllerProvider, accountServiceProvider, timeProvider));
            // Unscoped: a new SignOut is built for every request
            this.signOutProvider = SignOut_Factory.create(userDeviceMobileApiProvider, userDeviceCache, clearTrackedItemCache, clearChatCache, smartLockAccountProvider, shortcutHelper, notificationCenter, clearAllAutoFill, userTrackedItemsFilters, courierPreferences, userExperiencePreferences, chatPreferences, sendEzpPreferences, paymentMethodPreferencesProvider, sendForeignPreferences, guaranteedDeliveryHelper, claimsRepositoryProvider, bindingPaymentCardManager, additionalServicesRepository, sbpSubscriptionManager, ralveNoPreferences, mobileAccountCache, consolidatedDeliveryRepositoryProvider, notificationCenterRepository, courierRepositoryProvider, sendParcelRepository, calendarEventRepository, euvRepository, baseRxUseCaseDeps);
            // Receives the unscoped signOutProvider, so each get() on that provider inside this
            // API builds a separate SignOut. deviceRegistrationServiceProvider must already be
            // assigned at this point, which the line above guarantees.
            this.deviceMobileApiImplProvider = DoubleCheck.provider(DeviceMobileApiImpl_Factory.create(mobileApiRequestExecutorProvider, accountServiceProvider, sendPushTokenProvider, deviceRegistrationServiceProvider, signOutProvider));
            this.makingParcelRequestFactoryProvider = DoubleCheck.provider(MakingParcelRequestFactory_Factory.create(mobileApiRequestFactoryHelperProvider, authRequestHelper));
            // Kept as a plain factory field next to its DoubleCheck wrapper. Only the wrapper on
            // the next line caches its instance.
            this.makingParcelApiImplFactory = MakingParcelApiImpl_Factory.create(mobileApiRequestExecutorProvider, makingParcelRequestFactoryProvider, jsonMapperBase);
            this.makingParcelApiImplProvider = DoubleCheck.provider(makingParcelApiImplFactory);
            this.makingParcelRepository = makingParcelApiImplProvider;
            this.chatModelProvider = DoubleCheck.provider(ChatModel_Factory.create(chatRepository));
            this.webHelperImplProvider = DoubleCheck.provider(WebHelperImpl_Factory.create());
            this.storageTimeHelperImplProvider = DoubleCheck.provider(StorageTimeHelperImpl_Factory.create(timeHelper));
            // Assigned here and then read by SyncHelperImpl in initializeHelperAndMapperProviders.
            // That method must run after this one.
            this.offlineRequestExecutorContainerProvider = DoubleCheck.provider(OfflineRequestExecutorContainer_Factory.create(mobileApiRequestExecutorProvider, apiHost, offlineRequestStorageProvider));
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
            this.appInfo = appInfoImplProvider;
            // Also needs deviceInfoProvider, which has to be assigned before this method is
            // entered.
            this.userAgentHeaderProvider = DoubleCheck.provider(NetworkModule_ProvideUserAgentHeaderFactory.create(networkModule, deviceInfo, appInfoImplProvider));
            // Must follow the user agent header on the line above. Post office, device, parcel and
            // E22 request building all share this helper, so there is one instance per component.
            this.mobileApiRequestFactoryHelperProvider = DoubleCheck.provider(MobileApiRequestFactoryHelper_Factory.create(mobileApiInfo, userAgentHeaderProvider));
            // Left unscoped: every get() on this provider builds a new DetectorOfAppChanges.
            this.detectorOfAppChangesProvider = DetectorOfAppChanges_Factory.create(userExperiencePreferencesProvider);
            this.detectorOfAppChanges = detectorOfAppChangesProvider;
            this.accessFlagsImplProvider = DoubleCheck.provider(AccessFlagsImpl_Factory.create(accountServiceProvider, appPreferencesProvider, appInfoImplProvider, detectorOfAppChangesProvider));
            this.accessFlags = accessFlagsImplProvider;
            this.extInterceptorProvider = DoubleCheck.provider(PresentationModule_ProvideExtInterceptorFactory.create(presentationModule));
            this.mobileApiErrorHolderImplProvider = DoubleCheck.provider(MobileApiErrorHolderImpl_Factory.create());
            this.mobileApiErrorHolder = mobileApiErrorHolderImplProvider;
            // Takes seven providers, three of them set just above: access flags, ext interceptor
            // and error holder. It must come after all of them. The error holder is scoped, so
            // every holder of it shares the same instance.
            this.httpClientRetrofitProvider = DoubleCheck.provider(HttpClientRetrofit_Factory.create(okHttpClient, authRequestHelper, mobileApiRequestFactoryHelperProvider, jsonMapperBase, accessFlagsImplProvider, extInterceptorProvider, mobileApiErrorHolderImplProvider));
            this.httpClientRetrofit = httpClientRetrofitProvider;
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
            this.roomDatabase = databaseProvider;
            this.roomDatabaseProvider = databaseProvider;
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
            this.syncHelperImplProvider = DoubleCheck.provider(SyncHelperImpl_Factory.create(offlineRequestExecutorContainerProvider, chatRepository));
            this.postOfficeFeedbackHelperImplProvider = DoubleCheck.provider(PostOfficeFeedbackHelperImpl_Factory.create());
            this.resendSmsHelperImplProvider = DoubleCheck.provider(ResendSmsHelperImpl_Factory.create());
            // Assigned before the media processing service on the next line, which takes it as a
            // dependency.
            this.mediaProcessingServiceHelperImplProvider = DoubleCheck.provider(MediaProcessingServiceHelperImpl_Factory.create(contextProvider, fileHelper));
            // Also reads mediaFileDiskStorageProvider, which must already be set when this method
            // runs.
            this.mediaProcessingServiceProvider = DoubleCheck.provider(PresentationModule_ProvideMediaProcessingService$presentation_flavorProdHmsReleaseFactory.create(presentationModule, ezpRepositoryProvider, mediaProcessingServiceHelperImplProvider));
            this.patternHelperImplProvider = DoubleCheck.provider(PatternHelperImpl_Factory.create());
            // Must precede the geolocation repository on the next line, which takes this vendor
            // API provider.
            this.vendorApiProviderProvider = DoubleCheck.provider(PresentationModule_ProvideVendorApiProvider$presentation_flavorProdHmsReleaseFactory.create(presentationModule, contextProvider));
            this.geolocationRepositoryImplProvider = DoubleCheck.provider(GeolocationRepositoryImpl_Factory.create(provideLocationManagerProvider, vendorApiProviderProvider, locationDiskStorageProvider, contextProvider));
            // Uses the shared request helper and requestConfigProvider, in the same way as the
            // making parcel request factory in the post office initializer.
            this.e22RequestFactoryProvider = DoubleCheck.provider(E22RequestFactory_Factory.create(mobileApiRequestFactoryHelperProvider, authRequestHelper));
            this.e22JsonMapperProvider = DoubleCheck.provider(E22JsonMapper_Factory.create(gson));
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
            this.nameAutoFillMapperKey1Provider = fullNameMapperProvider;
            this.nameAutoFillMapperKey2Provider = addressMapperProvider;
            this.nameAutoFillMapperKey3Provider = postalCodeMapperProvider;
            this.docAutoFillMapperKey4Provider = docSerialMapperProvider;
            this.docAutoFillMapperKey5Provider = docNumberMapperProvider;
            this.docAutoFillMapperKey6Provider = docIssueDateMapperProvider;
            this.docAutoFillMapperKey7Provider = docIssuerMapperProvider;
        }
        /**
         * The fields are raw Provider types. Each one stays null until its initialize method runs.
         */
        Provider vladSettingsRepository;
        Provider declarationClarificationRepository;
        Provider settingsDiskStorage;
        Provider settingsSynchronizationUnit;
        Provider advPreferences;
        Provider imageSplashConfig;
        Provider detectorOfAppChanges;
        Provider featureFlagsProvider;
        Provider firebaseDatabaseHelper;
        Provider pepRequestApi;
        Provider pepApi;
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
        Provider toastHelper;
        Provider serverAccessServiceImpl;
        Provider serverAccessService;
        Provider featuresSplashController;
        Provider qrFeatureActivator;
        Provider imageSplashController;
        Provider serviceApiAvailabilityDetector;
        Provider postOfficeGeofenceMapper;
        Provider determinantOfNeedSplash;
        Provider trackedGeofenceMapper;
        Provider deviceMobileApi;
        Provider syncAdaptersHelper;
        Provider postOfficeGeofenceEntityMapper;
        Provider deviceIdentityStore;
        Provider sendLogToBackImpl;
        Provider trackedGeofenceEntityMapper;
        Provider sendLogToBack;
        Provider geofenceDataStorage;
        Provider appUpdateOfferManagerImpl;
        Provider entityPostOfficeGeofenceEntityMapper;
        Provider appUpdateOfferManager;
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
        Provider mainThreadScheduler;
        Provider authTokenStore;
        Provider freeDeliveryService;

        Provider backgroundScheduler;
        Provider addressStore;
        Provider canceledDeliveryService;
        Provider omsPickerService;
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
        Provider notificationChannels;
        Provider serviceOnboardingService;
        Provider declarationClarificationApi;
        Provider geofencesNavigation;
        Provider declarationClarificationRepositoryImpl;


        private void initializeNetworkServices(final RetrofitModule retrofitModuleParam, final PresentationModule presentationModuleParam, final ChatDataModule chatDataModuleParam, final MapModule mapModuleParam, final LocationDataModule locationDataModuleParam, final ViewModelFormatterModule viewModelFormatterModuleParam, final NetworkModule networkModuleParam, final BlanksModule blanksModuleParam, final StorageModule storageModuleParam, final NotificationChannelModule notificationChannelModuleParam, final GsonModule gsonModuleParam, final SynchronizationModule synchronizationModuleParam, final AdvBannerModule advBannerModuleParam, final StoriesModule storiesModuleParam, final PowerOfAttorneyModule powerOfAttorneyModuleParam, final ClaimsModule claimsModuleParam, final RalveNoModule ralveNoModuleParam, final ShelfLifeModule shelfLifeModuleParam, final TariffModule tariffModuleParam, final HomeSectionsModule homeSectionsModuleParam, final NotificationCenterModule notificationCenterModuleParam, final TnVadCodeSearchModule tnVadCodeSearchModuleParam, final CalendarEventModule calendarEventModuleParam, final DeclarationClarificationModule declarationClarificationModuleParam, final EuvModule euvModuleParam, final TechbreakModule techbreakModuleParam, final AddressModule addressModuleParam, final ServiceTypesModule serviceTypesModuleParam, final WorkManagerModule workManagerModuleParam, final AppComponentDependencies appComponentDependenciesParam, final MobileAdsDependencies mobileAdsDependenciesParam) {
        // DoubleCheck.provider memoizes the first instance it gets, with thread-safe
        // double-checked locking. Every binding wrapped this way is therefore created at most once
        // per component.
        this.firebaseDatabaseHelper = DoubleCheck.provider(FirebaseDatabaseHelper_Factory.create());
        // The pepRequestApi field is assigned inside the argument list. It is therefore set before
        // PepApiImpl's factory captures it, and it holds the same scoped instance that pepApi
        // uses.
        this.pepApi = DoubleCheck.provider(PepApiImpl_Factory.create(this.pepRequestApi = DoubleCheck.provider(RetrofitModule_ProvidePepRequestApiFactory.create(retrofitModuleParam, retrofitProvider))));
        this.pepModel = DoubleCheck.provider(PepModel_Factory.create(this.pepApi));
        // feedbackApiImpl keeps the bare factory, so each get on it builds a new FeedbackApiImpl.
        // feedbackApi wraps that same factory and always returns one shared instance. Consumers
        // that need a single FeedbackApiImpl must use feedbackApi.
        this.feedbackApi = DoubleCheck.provider(this.feedbackApiImpl = FeedbackApiImpl_Factory.create(this.feedbackRequestApi = DoubleCheck.provider(RetrofitModule_ProvideFeedbackRequestApiFactory.create(retrofitModuleParam, retrofitProvider)), this.trackedItemsRepository));
        this.feedbackModel = DoubleCheck.provider(FeedbackModel_Factory.create(feedbackApiImpl));
        // This follows the same pattern as feedbackApi. The Impl field is unscoped, and the
        // interface field is the memoized wrapper around it.
        this.androidAppEvaluateManager = DoubleCheck.provider(this.androidAppEvaluateManagerImpl = AndroidAppEvaluateManager_Factory.create(this.appPreferences));
        this.openIdHelper = DoubleCheck.provider(PresentationModule_ProvideOpenIdHelper$presentation_flavorProdHmsReleaseFactory.create(presentationModuleParam, context, sslContext, remoteConfigPreferences, crashlyticsManager, provideAuthBackendRepositoryProvider));
        this.toastHelper = DoubleCheck.provider(this.toastHelperImpl = ToastHelperImpl_Factory.create(this.context));
        // The factory captures settingsSynchronizationUnit and five other fields as they are at
        // this call.
        this.serverAccessService = DoubleCheck.provider(this.serverAccessServiceImpl = ServerAccessServiceImpl_Factory.create(accessFlags, sendPushTokenProvider, deviceMobileApiImplProvider, backgroundScheduler, settingsSynchronizationUnit, featureFlagsProvider));
        // This binding is not wrapped in DoubleCheck. Each get yields a new
        // FeaturesSplashController.
        this.featuresSplashController = FeaturesSplashController_Factory.create(this.remoteConfigPreferences, this.userExperiencePreferences, this.featureFlagsProvider, this.mainThreadScheduler);
        // This binding is also unscoped, so a new ImageSplashController is made on each get.
        this.imageSplashController = ImageSplashController_Factory.create(this.advPreferences, this.imageSplashConfig, this.mainThreadScheduler);
        // The two splash controllers go in unscoped. The DeterminantOfNeedSplashImpl built here is
        // memoized, though, so it keeps the single pair of controllers it got on first use. The
        // service-availability detector is assigned inline, ahead of this factory, and becomes a
        // scoped binding in its own right.
        this.determinantOfNeedSplash = DoubleCheck.provider(DeterminantOfNeedSplashImpl_Factory.create(this.accessFlags, this.featuresSplashController, this.imageSplashController, this.detectorOfAppChanges, this.serviceApiAvailabilityDetector = DoubleCheck.provider(ServiceTypesModule_ProvideServiceApiAvailabilityDetector$presentation_flavorProdHmsReleaseFactory.create(serviceTypesModuleParam, this.context))));
        this.syncAdaptersHelper = DoubleCheck.provider(SyncAdaptersHelper_Factory.create(this.context));
        // sendLogToBackImpl is the unscoped factory, and sendLogToBack is its memoized form.
        this.sendLogToBack = DoubleCheck.provider(this.sendLogToBackImpl = SendLogToBackImpl_Factory.create(guaranteedDeliveryHelper));
        // appUpdateOfferManagerImpl is unscoped, and appUpdateOfferManager always returns one
        // shared instance.
        this.appUpdateOfferManager = DoubleCheck.provider(this.appUpdateOfferManagerImpl = AppUpdateOfferManagerImpl_Factory.create(this.remoteConfigPreferences, this.appInfo, this.userExperiencePreferences));
        this.generalEventsSourceContainer = DoubleCheck.provider(GeneralEventsSourceContainer_Factory.create());
            this.openIdService = openIdHelper;
      }

        private void initializeSuggestsAndDeclarations(final RetrofitModule retrofitModuleParam, final PresentationModule presentationModuleParam, final ChatDataModule chatDataModuleParam, final MapModule mapModuleParam, final LocationDataModule locationDataModuleParam, final ViewModelFormatterModule viewModelFormatterModuleParam, final NetworkModule networkModuleParam, final BlanksModule blanksModuleParam, final StorageModule storageModuleParam, final NotificationChannelModule notificationChannelModuleParam, final GsonModule gsonModuleParam, final SynchronizationModule synchronizationModuleParam, final AdvBannerModule advBannerModuleParam, final StoriesModule storiesModuleParam, final PowerOfAttorneyModule powerOfAttorneyModuleParam, final ClaimsModule claimsModuleParam, final RalveNoModule ralveNoModuleParam, final ShelfLifeModule shelfLifeModuleParam, final TariffModule tariffModuleParam, final HomeSectionsModule homeSectionsModuleParam, final NotificationCenterModule notificationCenterModuleParam, final TnVadCodeSearchModule tnVadCodeSearchModuleParam, final CalendarEventModule calendarEventModuleParam, final DeclarationClarificationModule declarationClarificationModuleParam, final EuvModule euvModuleParam, final TechbreakModule techbreakModuleParam, final AddressModule addressModuleParam, final ServiceTypesModule serviceTypesModuleParam, final WorkManagerModule workManagerModuleParam, final AppComponentDependencies appComponentDependenciesParam, final MobileAdsDependencies mobileAdsDependenciesParam) {
        this.suggestsRepository = DoubleCheck.provider(SuggestsRepositoryImpl_Factory.create(this.roomDatabase, this.appSchedulers));
        // The local variable holds the scoped provider. SmsCodeReceiverImpl below then gets the
        // same single ForegroundActivityProvider instance that the foregroundActivityProvider
        // field serves.
        final Provider foregroundActivityProviderLocal = this.foregroundActivityProvider = DoubleCheck.provider(ForegroundActivityProviderImpl_Factory.create());
        this.smsCodeReceiver = DoubleCheck.provider(this.smsCodeReceiverImpl = SmsCodeReceiverImpl_Factory.create(context, foregroundActivityProvider));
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
        this.declarationClarificationRepository = DoubleCheck.provider(this.declarationClarificationRepositoryImpl = DeclarationClarificationRepositoryImpl_Factory.create(this.declarationClarificationApi = DoubleCheck.provider(DeclarationClarificationModule_ProvideDeclarationClarificationApiFactory.create(declarationClarificationModuleParam, retrofitProvider))));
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
        this.geofenceRepository = DoubleCheck.provider(this.geofenceRepositoryImpl = GeofenceRepositoryImpl_Factory.create(geofenceDataStorage, entityTrackedGeofenceEntityMapper, entityTrackedGeofenceMapper));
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
        // signOut() dismisses notifications through the NotificationCenter, as signOutProvider does.
        this.notificationDismissibleProvider = this.notificationCenter;
        this.geofencesNavigation = DoubleCheck.provider(GeofencesNavigationImpl_Factory.create());
        this.vladSettingsRepository = DoubleCheck.provider(RetrofitModule_ProvideVladSettingsRepositoryFactory.create(retrofitModuleParam, retrofitProvider));
        this.settingsDiskStorage = DoubleCheck.provider(SettingsDiskStorageImpl_Factory.create(this.context, this.gson));
        // This depends on vladSettingsRepository and settingsDiskStorage, which are assigned in
        // the two lines just above. Moving it earlier would capture null Providers for both.
        this.settingsSynchronizationUnit = DoubleCheck.provider(SynchronizationModule_ProvideSettingsSynchronizationUnit$presentation_flavorProdHmsReleaseFactory.create(synchronizationModuleParam, this.vladSettingsRepository, this.settingsDiskStorage));
        // The presentation models read the settings that the sync unit stored.
        this.settingsRepository = DoubleCheck.provider(PresentationModule_ProvideSettingsRepository$presentation_flavorProdHmsReleaseFactory.create(presentationModuleParam, this.settingsSynchronizationUnit));
            this.defaultScheduler = mainThreadScheduler;
            this.scheduler = backgroundScheduler;
            this.secondarySchedulerProvider = backgroundScheduler;
            this.stringHelper = DoubleCheck.provider(StringHelperImpl_Factory.create(resources));
            this.mobileApiUseCaseDeps = DoubleCheck.provider(MobileApiUseCaseDeps_Factory.create(backgroundScheduler, mainThreadScheduler, accessFlagsImplProvider));
            this.getGeofencesNotificationsState = GetGeofencesNotificationsState_Factory.create(notificationPreferences);
            this.geofenceHelper = DoubleCheck.provider(GeofenceHelperImpl_Factory.create(contextProvider, getPermissionUtilsProvider, getGeofencesNotificationsState));
            this.geofencesUtils = DoubleCheck.provider(GeofencesUtilsImpl_Factory.create(notificationPreferences, geofenceRepositoryImpl, geofenceHelper, stringHelper));
      }
        /**
         * Fields are untyped Provider references. The binding a field holds is set by the factory
         * assigned to it, not by the field's name, and several names below do not match what they
         * hold.
         */
        Provider chatMessageHelper;
        Provider settingsStorage;
        Provider getNewChatMessage;
        Provider configRepository;
        Provider chatMessageReceivedPushProcessor;
        Provider splashImageApiCallBridge;
        Provider userDataStorage;
        Provider trackedItemMapper;
        Provider settingsSyncAdapter;
        Provider paymentCardBindingPmProvider;
        Provider blanksApiProvider;
        Provider clipboardSettings;
        Provider trackedItemRequestFactory;
        Provider paymentRequestFactory;
        Provider mobileApiErrorHolder;
        Provider firebaseSyncAdapter;
        Provider cacheTime;
        Provider authenticator;
        Provider locationDiskStorage;
        Provider toastManager;
        Provider attestationSettings;
        Provider feedbackRequestFactory;
        Provider deferredProvider;
        Provider chatApi;
        Provider pendingProvider;
        Provider requestOkMapper;
        Provider trackedItemSync;
        Provider spareProvider;
        Provider httpClientOk;
        Provider apiRetrofit;
        Provider okHttpClient;
        Provider provideHttpClientOkProvider;
        Provider trackedItemCache;
        Provider emailConfirmationStatusMapper;
        Provider postOfficeFeedbackMapper;
        Provider emailSubscriptionEventMapper;
        Provider postOfficeFeedbackEntityMapper;
        Provider readOnlyReasonMapper;
        Provider autoAddNameStatusMapper;
        Provider autoAddFioAndAddressStatusMapper;
        Provider postOfficeFeedbackDiskStorage;
        Provider e22DetailsMapper;
        Provider statusMapper;
        Provider postOfficeMistakeMapper;
        Provider mobileApiErrorJsonMapper;
        Provider mobileApiDetailErrorJsonMapper;
        Provider mobileApiExtendedErrorJsonMapper;
        Provider chatRequestFactory;
        Provider chatHistoryMessageNetworkJsonMapper;
        Provider chatCreationResultNetworkJsonMapper;
        Provider chatAttachmentApiMapper;
        Provider chatHistoryMessageApiMapper;
        Provider chatCreationResultMapper;
        Provider accountRemovingManager;
        Provider chatMobileApi;
        Provider encryptionKeyProvider;
        Provider chatHistoryMessageStorageEncryptor;
        Provider defaultScheduler;
        Provider chatAttachmentStorageMapper;
        Provider jsonMapper;
        Provider chatHistoryMessageStorageMapper;
        Provider chatAttachmentStorageEntityMapper;
        Provider chatHistoryMessageEntityMapper;
        Provider chatDataStorageRoom;
        Provider chatMemoryCache;
        Provider chatLoaderHelper;
        Provider accountDiskStorage;
        Provider chatAttachmentTypeEntityMapper;
        Provider chatAttachmentEntityMapper;
        Provider chatMessageMapper;
        Provider chatRepository2;

        /**
         * First initialisation stage. It reads retrofit2, context, settingsStorage, gson,
         * crashlyticsManager, accountService, accountRemovingManager, analyticsManager and
         * baseOkHttpClient, none of which it assigns, so all of them must already be set. It must
         * run before initChatComponents, which reads provideHttpClientOkProvider, cacheStoreProvider and
         * mobileApiErrorJsonMapper from here.
         */
        private void initSyncAndMappers(RetrofitModule retrofitModule, PresentationModule presentationModule,
                ChatDataModule chatDataModule, MapModule mapModule,
                LocationDataModule locationDataModule, ViewModelFormatterModule viewModelFormatterModule,
                NetworkModule networkModule,
                BlanksModule blanksModule, StorageModule storageModule,
                NotificationChannelModule notificationChannelModule, GsonModule gsonModule,
                SynchronizationModule synchronizationModule, AdvBannerModule advBannerModule,
                StoriesModule storiesModule,
                PowerOfAttorneyModule powerOfAttorneyModule, ClaimsModule claimsModule,
                RalveNoModule ralveNoModule,
                ShelfLifeModule shelfLifeModule, TariffModule tariffModule,
                HomeSectionsModule homeSectionsModule,
                NotificationCenterModule notificationCenterModule,
                TnVadCodeSearchModule tnVadCodeSearchModule, CalendarEventModule calendarEventModule,
                DeclarationClarificationModule declarationClarificationModule, EuvModule euvModule,
                TechbreakModule techbreakModule,
                AddressModule addressModule, ServiceTypesModule serviceTypesModule,
                WorkManagerModule workManagerModule,
                AppComponentDependencies appComponentDependencies,
                MobileAdsDependencies mobileAdsDependencies) {
            // configRepository comes first because splashImageApiCallBridge and imageSplashConfig
            // below both capture it.
            this.configRepository = DoubleCheck.provider(RetrofitModule_ProvideConfigRepositoryFactory.create(retrofitModule, retrofitProvider));
            this.advPreferences = DoubleCheck.provider(AdvPreferencesImpl_Factory.create(context));
            this.splashImageApiCallBridge = DoubleCheck.provider(SplashImageApiCallBridge_Factory.create(advPreferences, configRepository));
            // imageSplashConfig holds the splash-banner synchronization unit. It needs
            // configRepository, advPreferences and splashImageApiCallBridge, so it must follow all
            // three.
            this.imageSplashConfig = DoubleCheck.provider(SynchronizationModule_ProvideSplashBannerSynchronizationUnit$presentation_flavorProdHmsReleaseFactory.create(synchronizationModule, configRepository, advPreferences, splashImageApiCallBridge));
            // settingsSyncAdapter captures imageSplashConfig, so this line must stay after it.
            this.settingsSyncAdapter = DoubleCheck.provider(SettingsSyncAdapter_Factory.create(context, settingsSynchronizationUnit, imageSplashConfig));
            // Despite its name, blanksApiProvider holds the FileHelperImpl provider.
            // remoteConfigPreferences on the next line takes it as its third argument.
            this.blanksApiProvider = DoubleCheck.provider(FileHelperImpl_Factory.create(context, this.gson, crashlyticsManager));
            this.remoteConfigPreferences = DoubleCheck.provider(RemoteConfigPreferencesImpl_Factory.create(context, this.gson, blanksApiProvider));
            // featureFlagsProvider holds the Firebase synchronization unit built from
            // remoteConfigPreferences. firebaseSyncAdapter on the next line depends on it.
            this.featureFlagsProvider = DoubleCheck.provider(SynchronizationModule_ProvideFirebaseSynchronizationUnit$presentation_flavorProdHmsReleaseFactory.create(synchronizationModule, remoteConfigPreferences));
            this.firebaseSyncAdapter = DoubleCheck.provider(FirebaseSyncAdapter_Factory.create(context, featureFlagsProvider));
            this.authenticator = DoubleCheck.provider(Authenticator_Factory.create(context, accountService, accountRemovingManager, analyticsManager));
            this.toastManager = DoubleCheck.provider(ToastManagerImpl_Factory.create());
            // attestationSettings holds the NotificationEventsSourceContainer provider, whatever
            // its name suggests.
            this.attestationSettings = DoubleCheck.provider(NotificationEventsSourceContainer_Factory.create());
            this.chatApi = DoubleCheck.provider(ChatDataModule_ProvideChatApiFactory.create(chatDataModule, retrofitProvider));
            this.requestOkMapper = DoubleCheck.provider(RequestOkMapper_Factory.create());
            // The chain is requestOkMapper, then httpClientOk, then provideHttpClientOkProvider, and each step
            // captures the one before it. Reordering these three lines would pass a null provider
            // down the chain.
            this.httpClientOk = DoubleCheck.provider(HttpClientOk_Factory.create(requestOkMapper, okHttpClient));
            // provideHttpClientOkProvider holds the NetworkModule HttpClientOk binding wrapped around
            // httpClientOk. mobileApiRequestExecutor in the next stage uses this one, not
            // baseOkHttpClient directly.
            this.provideHttpClientOkProvider = DoubleCheck.provider(NetworkModule_ProvideHttpClientOkFactory.create(networkModule, httpClientOk));
            this.emailConfirmationStatusMapper = DoubleCheck.provider(EmailConfirmationStatusMapper_Factory.create());
            this.emailSubscriptionEventMapper = DoubleCheck.provider(EmailSubscriptionEventMapper_Factory.create());
            this.readOnlyReasonMapper = DoubleCheck.provider(ReadOnlyReasonMapper_Factory.create());
            this.autoAddNameStatusMapper = DoubleCheck.provider(AutoAddNameStatusMapper_Factory.create());
            this.autoAddFioAndAddressStatusMapper = DoubleCheck.provider(AutoAddFioAndAddressStatusMapper_Factory.create());
            this.e22DetailsMapper = DoubleCheck.provider(E22DetailsMapper_Factory.create());
            this.statusMapper = DoubleCheck.provider(StatusMapper_Factory.create());
            // cacheStoreProvider holds the UserInfoEntityMapper provider. It takes all seven
            // user-detail mappers above in this exact parameter order, so they must all be
            // assigned first.
            this.cacheStoreProvider = DoubleCheck.provider(UserInfoEntityMapper_Factory.create(emailConfirmationStatusMapper, emailSubscriptionEventMapper, readOnlyReasonMapper, autoAddNameStatusMapper, autoAddFioAndAddressStatusMapper, e22DetailsMapper, statusMapper));
            // updateUserInfo() maps the changed UserInfoEntity with this same mapper.
            this.mapper = cacheStoreProvider;
            this.mobileApiErrorJsonMapper = DoubleCheck.provider(MobileApiErrorJsonMapper_Factory.create(gson));
            this.notificationEventsSourceContainer = attestationSettings;
        }

        /**
         * Second stage. It reads provideHttpClientOkProvider, cacheStoreProvider and mobileApiErrorJsonMapper
         * from the first stage, plus gson, apiBaseUrl, requestConfig, mobileApiErrorHolder,
         * context and roomDatabase, which it does not assign. It must finish before
         * initTrackedItemComponents, which reads chatRepository2, chatMessageHelper,
         * encryptionKeyProvider and mobileApiRequestExecutor from here.
         */
        private void initChatComponents(RetrofitModule retrofitModule, PresentationModule presentationModule,
                ChatDataModule chatDataModule, MapModule mapModule,
                LocationDataModule locationDataModule, ViewModelFormatterModule viewModelFormatterModule,
                NetworkModule networkModule,
                BlanksModule blanksModule, StorageModule storageModule,
                NotificationChannelModule notificationChannelModule, GsonModule gsonModule,
                SynchronizationModule synchronizationModule, AdvBannerModule advBannerModule,
                StoriesModule storiesModule,
                PowerOfAttorneyModule powerOfAttorneyModule, ClaimsModule claimsModule,
                RalveNoModule ralveNoModule,
                ShelfLifeModule shelfLifeModule, TariffModule tariffModule,
                HomeSectionsModule homeSectionsModule,
                NotificationCenterModule notificationCenterModule,
                TnVadCodeSearchModule tnVadCodeSearchModule, CalendarEventModule calendarEventModule,
                DeclarationClarificationModule declarationClarificationModule, EuvModule euvModule,
                TechbreakModule techbreakModule,
                AddressModule addressModule, ServiceTypesModule serviceTypesModule,
                WorkManagerModule workManagerModule,
                AppComponentDependencies appComponentDependencies,
                MobileAdsDependencies mobileAdsDependencies) {
            this.mobileApiDetailErrorJsonMapper = DoubleCheck.provider(MobileApiDetailErrorJsonMapper_Factory.create(gson));
            this.mobileApiExtendedErrorJsonMapper = DoubleCheck.provider(MobileApiExtendedErrorJsonMapper_Factory.create(gson));
            // All three error JSON mappers must be assigned before this line. The executor also
            // captures mobileApiErrorHolder, which is not assigned in any of these stages.
            this.mobileApiRequestExecutor = DoubleCheck.provider(MobileApiRequestExecutor_Factory.create(provideHttpClientOkProvider, cacheStoreProvider, mobileApiErrorJsonMapper, mobileApiDetailErrorJsonMapper, mobileApiExtendedErrorJsonMapper, mobileApiErrorHolder));
            this.mobileApiRequestExecutorProvider = mobileApiRequestExecutor;
            // Unlike its neighbours, this provider is not passed through DoubleCheck.c. Keep it
            // that way unless the binding's scope changes too.
            this.chatRequestFactory = ChatRequestFactory_Factory.create(mobileApiRequestFactoryHelperProvider, authRequestHelper);
            this.chatHistoryMessageNetworkJsonMapper = DoubleCheck.provider(ChatHistoryMessageNetworkJsonMapper_Factory.create(gson));
            this.chatCreationResultNetworkJsonMapper = DoubleCheck.provider(ChatCreationResultNetworkJsonMapper_Factory.create(gson));
            this.chatAttachmentApiMapper = DoubleCheck.provider(ChatAttachmentMapper_Factory.create());
            this.chatHistoryMessageApiMapper = DoubleCheck.provider(ChatHistoryMessageMapper_Factory.create(chatAttachmentApiMapper));
            this.chatCreationResultMapper = DoubleCheck.provider(ChatCreationResultMapper_Factory.create());
            // networkHelper is built here rather than in the first stage because chatMobileApi on
            // the next line is its first consumer in this order.
            this.networkHelper = DoubleCheck.provider(PresentationModule_ProvidesNetworkHelper$presentation_flavorProdHmsReleaseFactory.create(presentationModule, context));
            this.networkHelperProvider = networkHelper;
            // chatMobileApi takes seven providers. Every one of them is assigned on the lines
            // above, and moving any of those lines below this one would break the capture.
            this.chatMobileApi = DoubleCheck.provider(ChatMobileApi_Factory.create(mobileApiRequestExecutor, chatRequestFactory, chatHistoryMessageNetworkJsonMapper, chatCreationResultNetworkJsonMapper, chatHistoryMessageApiMapper, chatCreationResultMapper, networkHelper));
            // encryptionKeyProvider holds the SecurityManager provider. Both the chat message
            // encryptor here and the user encryptor in the next stage are built from this same
            // provider.
            this.chatHistoryMessageStorageEncryptor = DoubleCheck.provider(ChatHistoryMessageStorageEncryptor_Factory.create(encryptionKeyProvider));
            this.chatAttachmentStorageMapper = DoubleCheck.provider(ChatAttachmentStorageMapper_Factory.create());
            // This storage mapper is also left without DoubleCheck.c, unlike the entity mapper
            // beside it.
            this.chatHistoryMessageStorageMapper = ChatHistoryMessageStorageMapper_Factory.create(chatAttachmentStorageMapper);
            this.chatAttachmentStorageEntityMapper = DoubleCheck.provider(ChatAttachmentEntityMapper_Factory.create());
            this.chatHistoryMessageEntityMapper = DoubleCheck.provider(ChatHistoryMessageEntityMapper_Factory.create(chatAttachmentStorageEntityMapper));
            // The Room-backed chat storage pairs the storage encryptor with the storage and entity
            // mappers. All three and roomDatabase must be set before this line.
            this.chatDataStorageRoom = DoubleCheck.provider(ChatDataStorageRoomImpl_Factory.create(roomDatabase, chatHistoryMessageStorageEncryptor, chatHistoryMessageStorageMapper, chatHistoryMessageEntityMapper));
            this.chatMemoryCache = DoubleCheck.provider(ChatMemoryCache_Factory.create());
            this.chatLoaderHelper = DoubleCheck.provider(ChatLoaderHelper_Factory.create());
            this.chatAttachmentTypeEntityMapper = DoubleCheck.provider(ChatAttachmentTypeEntityMapper_Factory.create());
            // The name is fully qualified because a different ChatAttachmentMapper_Factory, from
            // the api entities package, is already imported and used for chatAttachmentApiMapper
            // above. The two are separate bindings.
            this.chatAttachmentEntityMapper = DoubleCheck.provider(ru.welreza.android.data.mapper.entity.chat.ChatAttachmentMapper_Factory.create());
            this.chatMessageMapper = DoubleCheck.provider(ChatMessageMapper_Factory.create(chatAttachmentEntityMapper));
            // chatRepository2 combines the Retrofit chatApi with the mobile-API, Room,
            // memory-cache and mapper providers. It has to be the last chat binding built before
            // chatMessageHelper.
            this.chatRepository2 = DoubleCheck.provider(ChatRepositoryImpl_Factory.create(chatApi, chatMobileApi, chatDataStorageRoom, chatMemoryCache, chatLoaderHelper, chatAttachmentTypeEntityMapper, chatMessageMapper));
            this.chatRepository = chatRepository2;
            this.chatMessageHelper = DoubleCheck.provider(ChatMessageHelper_Factory.create());
        }

        /**
         * Third stage. It depends on the second stage for chatRepository2, chatMessageHelper,
         * encryptionKeyProvider and mobileApiRequestExecutor. It also reads backgroundScheduler,
         * defaultScheduler, context, roomDatabase, apiBaseUrl, requestConfig, accountService,
         * accountDiskStorage and jsonMapper, which it does not assign.
         */
        private void initTrackedItemComponents(RetrofitModule retrofitModule, PresentationModule presentationModule,
                ChatDataModule chatDataModule, MapModule mapModule,
                LocationDataModule locationDataModule, ViewModelFormatterModule viewModelFormatterModule,
                NetworkModule networkModule,
                BlanksModule blanksModule, StorageModule storageModule,
                NotificationChannelModule notificationChannelModule, GsonModule gsonModule,
                SynchronizationModule synchronizationModule, AdvBannerModule advBannerModule,
                StoriesModule storiesModule,
                PowerOfAttorneyModule powerOfAttorneyModule, ClaimsModule claimsModule,
                RalveNoModule ralveNoModule,
                ShelfLifeModule shelfLifeModule, TariffModule tariffModule,
                HomeSectionsModule homeSectionsModule,
                NotificationCenterModule notificationCenterModule,
                TnVadCodeSearchModule tnVadCodeSearchModule, CalendarEventModule calendarEventModule,
                DeclarationClarificationModule declarationClarificationModule, EuvModule euvModule,
                TechbreakModule techbreakModule,
                AddressModule addressModule, ServiceTypesModule serviceTypesModule,
                WorkManagerModule workManagerModule,
                AppComponentDependencies appComponentDependencies,
                MobileAdsDependencies mobileAdsDependencies) {
            this.baseRxUseCaseDeps = DoubleCheck.provider(BaseRxUseCaseDeps_Factory.create(backgroundScheduler, defaultScheduler));
            // getNewChatMessage is not passed through DoubleCheck.c. The push processor on the
            // next line captures this provider as it is.
            this.getNewChatMessage = GetNewChatMessage_Factory.create(chatRepository2, chatMessageHelper, baseRxUseCaseDeps);
            this.chatMessageReceivedPushProcessor = DoubleCheck.provider(ChatMessageReceivedPushMessageProcessor_Factory.create(getNewChatMessage, context));
            // Despite its name, retrofit holds the UserEncryptor provider. userDataStorage on the
            // next line takes it as its second argument.
            this.retrofit = DoubleCheck.provider(UserEncryptor_Factory.create(encryptionKeyProvider));
            this.userDataStorage = DoubleCheck.provider(UserDataStorageRoomImpl_Factory.create(roomDatabase, retrofit));
            this.trackedItemMapper = DoubleCheck.provider(TrackedItemMapper_Factory.create());
            // paymentCardBindingPmProvider holds the TrackedItemEntityMapper provider, and
            // clipboardSettings holds the TrackedItemDataStorageRoomImpl provider built from it.
            // Go by the factories, not the names, when rewiring.
            this.paymentCardBindingPmProvider = DoubleCheck.provider(TrackedItemEntityMapper_Factory.create());
            // userDataStorage must exist before this tracked-item storage and before the feedback
            // storage further down, because both capture it.
            this.clipboardSettings = DoubleCheck.provider(TrackedItemDataStorageRoomImpl_Factory.create(roomDatabase, userDataStorage, trackedItemMapper, paymentCardBindingPmProvider));
            this.clipboardSettingsProvider = clipboardSettings;
            // trackedItemRequestFactory, paymentRequestFactory and feedbackRequestFactory all
            // share apiBaseUrl and requestConfig. All three are needed by the offline executor
            // below.
            this.trackedItemRequestFactory = DoubleCheck.provider(TrackedItemRequestFactory_Factory.create(mobileApiRequestFactoryHelperProvider, authRequestHelper));
            this.paymentRequestFactory = DoubleCheck.provider(PaymentRequestFactory_Factory.create(mobileApiRequestFactoryHelperProvider, authRequestHelper));
            this.cacheTime = DoubleCheck.provider(ThirtyMinutesCacheTime_Factory.create());
            // locationDiskStorage takes cacheTime, so cacheTime is created first. The location
            // request helper and then feedbackRequestFactory depend on it in turn.
            this.locationDiskStorage = DoubleCheck.provider(LocationDiskStorageImpl_Factory.create(context, cacheTime));
            // locationProvider: LocationProviderImpl over LocationServiceImpl, whose watcher the
            // location module picks (Google or platform) from the helpers set up in
            // initializeNetworkAndAccountProviders.
            this.locationProvider = DoubleCheck.provider(LocationProviderImpl_Factory.create((Provider) DoubleCheck.provider(LocationServiceImpl_Factory.create(DoubleCheck.provider(LocationDataModule_ProvideLocationWatcherFactory.create(locationDataModule, contextProvider, provideLocationManagerProvider, locationHelper, getPermissionUtilsProvider, googlePlayServicesHelper)), locationDiskStorage))));
            this.locationDiskStorageProvider = locationDiskStorage;
            this.mobileApiLocationRequestHelper = DoubleCheck.provider(MobileApiLocationRequestHelper_Factory.create(locationDiskStorage));
            this.feedbackRequestFactory = DoubleCheck.provider(FeedbackRequestFactory_Factory.create(mobileApiRequestFactoryHelperProvider, authRequestHelper, mobileApiLocationRequestHelper));
            this.appSchedulers = DoubleCheck.provider(AppSchedulersImpl_Factory.create());
            this.schedulersProvider = appSchedulers;
            // trackedItemSync holds the UsersRepositoryImpl provider. It needs appSchedulers,
            // which is created just above it.
            this.trackedItemSync = DoubleCheck.provider(UsersRepositoryImpl_Factory.create(userDataStorage, appSchedulers, accountService));
            this.trackedItemSyncProvider = trackedItemSync;
            // apiRetrofit holds the TrackedItemOfflineRequestExecutor provider. It needs all three
            // request factories, mobileApiRequestExecutor and trackedItemSync to be assigned
            // already.
            this.apiRetrofit = DoubleCheck.provider(TrackedItemOfflineRequestExecutor_Factory.create(mobileApiRequestExecutor, trackedItemRequestFactory, paymentRequestFactory, feedbackRequestFactory, roomDatabase, trackedItemSync, accountDiskStorage));
            // trackedItemCache holds the TrackedItemMobileApi provider. It captures the offline
            // executor held in apiRetrofit, so it must come after it.
            this.trackedItemCache = DoubleCheck.provider(TrackedItemMobileApi_Factory.create(mobileApiRequestExecutor, apiRetrofit, jsonMapperBase, trackedItemRequestFactory, accountDiskStorage));
            this.postOfficeFeedbackMapper = DoubleCheck.provider(PostOfficeFeedbackMapper_Factory.create());
            this.postOfficeFeedbackEntityMapper = DoubleCheck.provider(PostOfficeFeedbackEntityMapper_Factory.create());
            // feedbackApiProvider holds the PostOfficeFeedbackDataStorageRoomImpl provider.
            // postOfficeFeedbackDiskStorage wraps it two lines below.
            this.feedbackApiProvider = DoubleCheck.provider(PostOfficeFeedbackDataStorageRoomImpl_Factory.create(roomDatabase, userDataStorage, postOfficeFeedbackMapper, postOfficeFeedbackEntityMapper));
            this.feedbackMapper = DoubleCheck.provider(FeedbackMapper_Factory.create());
            this.postOfficeFeedbackDiskStorage = DoubleCheck.provider(PostOfficeFeedbackDiskStorageImpl_Factory.create(feedbackApiProvider, feedbackMapper, accountService));
            // apiHost holds the FeedbackOfflineRequestExecutor provider. It can only be built once
            // feedbackRequestFactory and postOfficeFeedbackDiskStorage exist.
            this.apiHost = DoubleCheck.provider(FeedbackOfflineRequestExecutor_Factory.create(mobileApiRequestExecutor, feedbackRequestFactory, postOfficeFeedbackDiskStorage));
            this.postOfficeMistakeMapper = DoubleCheck.provider(PostOfficeMistakeMapper_Factory.create());
            // The mistake chain: the Room storage (read by the mistake repository as
            // postOfficeMistakeApiProvider), its offline executor (offlineRequestStorageProvider,
            // also read by the mistake repository and the executor container) and the feedback
            // API over the three offline executors (apiRetrofit, apiHost and the mistake one).
            this.postOfficeMistakeApiProvider = this.postOfficeMistakeStorageProvider = DoubleCheck.provider(PostOfficeMistakeDataStorageRoomImpl_Factory.create(roomDatabase, ru.welreza.storage.mapper.po.storage.mistake.PostOfficeMistakeMapper_Factory.create(), ru.welreza.storage.mapper.po.entities.mistake.PostOfficeMistakeEntityMapper_Factory.create()));
            this.offlineRequestStorageProvider = DoubleCheck.provider(MistakeOfflineRequestExecutor_Factory.create(feedbackRequestFactory, postOfficeMistakeStorageProvider, postOfficeMistakeMapper, mobileApiRequestExecutor));
            this.feedbackMobileApiProvider = DoubleCheck.provider(FeedbackMobileApiImpl_Factory.create(apiRetrofit, apiHost, offlineRequestStorageProvider));
            this.locationCache = DoubleCheck.provider(LocationCacheImpl_Factory.create(locationDiskStorage));
            this.usersRepository = DoubleCheck.provider(UsersRepositoryImpl_Factory.create(userDataStorage, appSchedulers, accountService));
            // trackedItemRepository (TrackedItemRepository: the item list, the geofences' store) =
            // TrackedItemRepositoryImpl over the Retrofit tracked-item API, the database, the
            // row mapper, the offline executor held in apiRetrofit and the users repository.
            this.trackedItemRepository = DoubleCheck.provider(TrackedItemRepositoryImpl_Factory.create(RetrofitModule_ProvideTrackedItemApiFactory.create(retrofitModule, retrofitProvider), roomDatabase, appSchedulers, trackedItemMapper, apiRetrofit, usersRepository));
            this.geofenceStore = trackedItemRepository;
        }
    Provider cachedUserDependency;

    Provider secondNotificationRequestDependency;

    Provider firstPushProcessor;

    Provider firstNotificationRequestDependency;

    Provider secondPushProcessor;

    Provider thirdPushProcessor;

    Provider firstDeepLinkDependency;

    Provider confirmPushService;

    Provider secureDataDependency;

    Provider fourthPushProcessor;

    Provider ralveNoPushController;

    Provider fifthPushProcessor;

    Provider sixthPushProcessor;

    Provider seventhPushProcessor;

    Provider eighthPushProcessor;

    Provider ninthPushProcessor;

    Provider firstPreMigratorProvider;

    Provider secondDeepLinkDependency;

    Provider secondPreMigratorProvider;

    Provider ralveNoSdkManager;

    Provider thirdPreMigratorProvider;

    Provider thirdUserDeviceCacheDependency;

    Provider fourthPreMigratorProvider;

    Provider fourthUserDeviceCacheDependency;

    Provider fifthPreMigratorProvider;

    Provider sixthPreMigratorProvider;

    Provider getCachedUser;

    Provider seventhPreMigratorProvider;

    Provider secondUserDeviceCacheDependency;

    Provider deviceLockFeaturesDetector;

    Provider secureDataRepository;

    Provider firstPreAccountManagerProvider;

    Provider deepLinkIntentFactory;

    Provider secondPreAccountManagerProvider;

    Provider notificationApiDependency;

    Provider deepLinkPushProcessor;

    Provider thirdPreAccountManagerProvider;

    Provider openWebViewPushProcessor;

    Provider rpoEzpSendSuccessProcessor;

    Provider postAccountManagerProvider;

    Provider rpoEzpSendErrorProcessor;

    Provider chatRateProcessor;

    Provider preInitServiceProvider;

    Provider emsBookingProcessor;

    Provider attestProcessor;

    Provider pushMessageProcessorFactory;

    Provider pushSubscriptionEventMapper;

    Provider pushTokenPreferencesImpl;

    Provider pushRegistrationService;

    Provider secondaryAnalyticsProtocol;

    Provider jsonSerializer;

    Provider pushTokenApiDependency;

    Provider notificationRequestFactory;

    Provider pushStatusJsonMapper;

    Provider pushStatusEntityMapper;

    Provider regAddressAutoFillEntityMapper;

    Provider regAddressRecentAutoFillEntityMapper;

    Provider autoFillMemoryCache;

    Provider firstUserDeviceCacheDependency;

    // Sets up the user device cache, deep link, push processing and notification API providers.
    private void initialize(final RetrofitModule retrofitModuleParam,
        final PresentationModule presentationModuleParam,
        final ChatDataModule chatDataModuleParam,
        final MapModule mapModuleParam,
        final LocationDataModule locationDataModuleParam,
        final ViewModelFormatterModule viewModelFormatterModuleParam,
        final NetworkModule networkModuleParam,
        final BlanksModule blanksModuleParam,
        final StorageModule storageModuleParam,
        final NotificationChannelModule notificationChannelModuleParam,
        final GsonModule gsonModuleParam,
        final SynchronizationModule synchronizationModuleParam,
        final AdvBannerModule advBannerModuleParam,
        final StoriesModule storiesModuleParam,
        final PowerOfAttorneyModule powerOfAttorneyModuleParam,
        final ClaimsModule claimsModuleParam,
        final RalveNoModule ralveNoModuleParam,
        final ShelfLifeModule shelfLifeModuleParam,
        final TariffModule tariffModuleParam,
        final HomeSectionsModule homeSectionsModuleParam,
        final NotificationCenterModule notificationCenterModuleParam,
        final TnVadCodeSearchModule tnVadCodeSearchModuleParam,
        final CalendarEventModule calendarEventModuleParam,
        final DeclarationClarificationModule declarationClarificationModuleParam,
        final EuvModule euvModuleParam,
        final TechbreakModule techbreakModuleParam,
        final AddressModule addressModuleParam,
        final ServiceTypesModule serviceTypesModuleParam,
        final WorkManagerModule workManagerModuleParam,
        final AppComponentDependencies appComponentDependenciesParam,
        final MobileAdsDependencies mobileAdsDependenciesParam) {
      // DoubleCheck.provider makes the first get() create the instance, and every later get()
      // return that same instance for the life of this component. Each factory keeps the Provider
      // objects it receives, so a field must be assigned before any later line passes it on. That
      // is why this line stays ahead of getCachedUser and secureDataRepository.
      // The cache's fourth dependency is its UserAgreementFileFactory.
      this.fourthUserDeviceCacheDependency = UserAgreementFileFactory_Factory.create(contextProvider);
      this.userDeviceCache = DoubleCheck.provider(UserDeviceCacheImpl_Factory.create(accountService, cacheStoreProvider, cacheTime, fourthUserDeviceCacheDependency, accessFlags));
      // Not wrapped in DoubleCheck, so each get() builds a new use case, while the cache it reads
      // stays the single shared instance.
      this.getCachedUser = GetCachedUser_Factory.create(baseRxUseCaseDeps, userDeviceCache);
      this.deviceLockFeaturesDetector = DoubleCheck.provider(DeviceLockFeaturesDetectorImpl_Factory.create(context));
      // Takes the same userDeviceCache provider as getCachedUser, so both read one cache instance.
      this.secureDataRepository = DoubleCheck.provider(SecureDataRepositoryImpl_Factory.create(userDeviceCache, gson, backgroundScheduler, context, crashlyticsManager));
      // Also unscoped, so every get() gives a fresh activator built on the shared detector and
      // repository. It must be assigned before deepLinkIntentFactory, which receives it.
      this.qrFeatureActivator = QrFeatureActivator_Factory.create(deviceLockFeaturesDetector, secureDataRepository, analyticsManager);
      // Depends on getCachedUser and qrFeatureActivator, so it comes after both. The deep link
      // push processor on the next line needs this field already set.
      this.deepLinkIntentFactory = DoubleCheck.provider(DeepLinkIntentFactory_Factory.create(remoteConfigPreferences, settingsRepository, ralveNoSdkManager, getCachedUser, qrFeatureActivator));
      this.confirmPushService = DoubleCheck.provider(ConfirmPushServiceImpl_Factory.create(timeProvider, WorkManagerModule_ProvideWorkManagerFactory.create(workManagerModuleParam, application)));
      this.deepLinkPushProcessor = DoubleCheck.provider(DeepLinkPushProcessor_Factory.create(context, deepLinkIntentFactory, confirmPushService, ralveNoPushController));
      this.openWebViewPushProcessor = DoubleCheck.provider(OpenWebViewPushProcessor_Factory.create(context, confirmPushService, ralveNoPushController));
      this.rpoEzpSendSuccessProcessor = DoubleCheck.provider(RpoEzpSendSuccessProcessor_Factory.create(context));
      this.rpoEzpSendErrorProcessor = DoubleCheck.provider(RpoEzpSendErrorProcessor_Factory.create(context));
      // These three processors are unscoped. The processor factory gets a new instance each time
      // it calls get(), unlike the deep link, web view and RPO processors above, which are shared.
      this.chatRateProcessor = ChatRateProcessor_Factory.create(context);
      this.emsBookingProcessor = EMSBookingProcessor_Factory.create(context);
      this.attestProcessor = AttestProcessor_Factory.create(context);
      Provider<GetRecentTrackedItem> getRecentTrackedItemProvider = this::getRecentTrackedItem;
      // Arguments are matched by position and all have the raw Provider type. Swapping two
      // processors still compiles but hands the wrong processor to a slot. Every processor
      // provider passed here must already be assigned, so this line comes after the last
      // processor.
      this.pushMessageProcessorFactory = DoubleCheck.provider(PushMessageProcessorFactory_Factory.create(chatMessageReceivedPushProcessor, DeliveryEvaluationOfferedPushMessageProcessor_Factory.create(context, getRecentTrackedItemProvider), DeliveryOrderingOfferedPushMessageProcessor_Factory.create(context, getRecentTrackedItemProvider),
          TrackingItemStatusChangedPushMessageProcessor_Factory.create(context, getRecentTrackedItemProvider, confirmPushService), FreeTextPushProcessor_Factory.create(context, confirmPushService, ralveNoPushController),
          FreeTextExternalLinkPushProcessor_Factory.create(context, confirmPushService, ralveNoPushController), RpoAutoAddedEzpProcessor_Factory.create(context), RpoCustomsPaymentRequired_Factory.create(context),
          RpoCustomsPaymentReceived_Factory.create(context, getRecentTrackedItemProvider), deepLinkPushProcessor, openWebViewPushProcessor, rpoEzpSendSuccessProcessor, rpoEzpSendErrorProcessor,
          chatRateProcessor, emsBookingProcessor, attestProcessor, crashlyticsManager));
      // One mapper instance serves both the token preferences and the push status entity mapper
      // below, so it is created before either of them.
      this.pushSubscriptionEventMapper = DoubleCheck.provider(PushSubscriptionEventMapper_Factory.create());
      this.pushTokenPreferencesImpl = DoubleCheck.provider(PushTokenPreferencesImpl_Factory.create(context, pushSubscriptionEventMapper, crashlyticsManager));
      this.pushTokenPreferences = pushTokenPreferencesImpl;
      this.pushRegistrationService = DoubleCheck.provider(PushRegistrationService_Factory.create(context, crashlyticsManager));
      // Needs pushRegistrationService and pushTokenPreferencesImpl assigned first. The preferences
      // instance here is the same one later given to notificationMobileApi.
      this.pushTokenApi = DoubleCheck.provider(PushTokenApiImpl_Factory.create(pushRegistrationService, pushTokenPreferencesImpl, backgroundScheduler));
      this.notificationRequestFactory = DoubleCheck.provider(NotificationRequestFactory_Factory.create(mobileApiRequestFactoryHelperProvider, authRequestHelper));
      this.pushStatusJsonMapper = DoubleCheck.provider(PushStatusJsonMapper_Factory.create(gson));
      this.pushStatusEntityMapper = DoubleCheck.provider(PushStatusEntityMapper_Factory.create(pushSubscriptionEventMapper));
      // Last link of the notification chain: the request factory, both status mappers and the
      // token preferences must be assigned before this line.
      this.notificationMobileApi = DoubleCheck.provider(NotificationMobileApiImpl_Factory.create(mobileApiRequestExecutor, notificationRequestFactory, pushStatusJsonMapper, pushStatusEntityMapper, pushTokenPreferencesImpl));
      // These factories take no dependencies, so their place in the sequence does not affect any
      // other provider.
      this.regAddressAutoFillEntityMapper = DoubleCheck.provider(RegAddressAutoFillEntityMapper_Factory.getInstance());
      this.regAddressRecentAutoFillEntityMapper = DoubleCheck.provider(RegAddressRecentAutoFillEntityMapper_Factory.getInstance());
      this.autoFillMemoryCache = DoubleCheck.provider(AutoFillMemoryCache_Factory.create());
    }

    /**
     * Member injection sets fields on an instance built elsewhere and returns that same instance,
     * so callers may ignore the return value.
     */
    private AuthService injectAuthService2(AuthService instance) {
      AuthService_MembersInjector.injectAuthenticator(instance, (Authenticator) authenticator.get());
      return instance;
    }

    private BaseDelegateImpl injectBaseDelegate2(BaseDelegateImpl instance) {
      BaseDelegateImpl_MembersInjector.injectToastManager(instance, (ToastManager) toastManager.get());
      // The attestationSettings provider fills the NotificationEventsSourceContainer field, both
      // here and in injectCloudMessageController. The cast fails at injection time if that binding
      // yields another type.
      BaseDelegateImpl_MembersInjector.injectNotificationEventsSource(instance, (NotificationEventsSourceContainer) attestationSettings.get());
      return instance;
    }

    private CloudMessageController injectCloudMessageController2(CloudMessageController instance) {
      // Scoped providers give this controller the same processor factory as every other consumer.
      // The create methods, by contrast, are called again on each injection.
      CloudMessageController_MembersInjector.injectNotificationCenter(instance, (NotificationCenter) notificationCenter.get());
      CloudMessageController_MembersInjector.injectPushMessageProcessorFactory(instance, (PushMessageProcessorFactory) pushMessageProcessorFactory.get());
      CloudMessageController_MembersInjector.injectIsPushEnabled(instance, createIsPushEnabled());
      CloudMessageController_MembersInjector.injectSendPushToken(instance, createSendPushToken());
      CloudMessageController_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManager.get());
      CloudMessageController_MembersInjector.injectStringProvider(instance, createResourcesStringProvider());
      CloudMessageController_MembersInjector.injectAccessFlags(instance, (AccessFlags) accessFlagsImplProvider.get());
      CloudMessageController_MembersInjector.injectPushRegistrationService(instance, (PushRegistrationService) pushRegistrationService.get());
      CloudMessageController_MembersInjector.injectNotificationEventsSourceContainer(instance, (NotificationEventsSourceContainer) attestationSettings.get());
      return instance;
    }

    private DirectReplayReceiver injectDirectReplayReceiverMembers(DirectReplayReceiver instance) {
      DirectReplayReceiver_MembersInjector.injectSendMessage(instance, createSendMessage());
      DirectReplayReceiver_MembersInjector.injectNotificationCenter(instance, (NotificationCenter) notificationCenter.get());
      return instance;
    }

    private FirebaseSyncService injectFirebaseSyncService2(FirebaseSyncService instance) {
      FirebaseSyncService_MembersInjector.injectAdapter(instance, (FirebaseSyncAdapter) firebaseSyncAdapter.get());
      return instance;
    }

    /**
     * Fields declared on BaseReceiver are set first, then those of NotificationBroadcastReceiver
     * itself.
     */
    private NotificationBroadcastReceiver injectNotificationBroadcastReceiverMembers(
        NotificationBroadcastReceiver instance) {
      BaseReceiver_MembersInjector.injectToastManager(instance, (ToastManager) toastManager.get());
      NotificationBroadcastReceiver_MembersInjector.injectDownloadPdfBlank(instance, createDownloadPdfBlank());
      NotificationBroadcastReceiver_MembersInjector.injectFilesDownloader(instance, (FilesDownloader) blanksFilesDownloader.get());
      return instance;
    }

    /**
     * analyticsProtocol and secondaryAnalyticsProtocol are both cast to AnalyticsProtocol but come
     * from separate providers, so the two fields can hold different implementations. Each get()
     * here runs when the injector is populated, so any provider that builds its value lazily does
     * so at this point.
     */
    private PresentationApplicationInjector injectPresentationApplicationInjectorMembers(
        PresentationApplicationInjector instance) {
      PresentationApplicationInjector_MembersInjector.injectAppPreferences(instance, (AppPreferences) appPreferences.get());
      PresentationApplicationInjector_MembersInjector.injectPreferencesMigrator(instance, (PreferencesMigrator) preferencesMigrator.get());
      PresentationApplicationInjector_MembersInjector.injectBlanksDownloadTracker(instance, (BlanksDownloadTracker) blanksDownloadTracker.get());
      PresentationApplicationInjector_MembersInjector.injectMobileAccountManager(instance, (MobileAccountManager) mobileAccountManager.get());
      PresentationApplicationInjector_MembersInjector.injectCrashlyticsManager(instance, (CrashlyticsManager) crashlyticsManager.get());
      PresentationApplicationInjector_MembersInjector.injectAppInfo(instance, (AppInfo) appInfoImplProvider.get());
      PresentationApplicationInjector_MembersInjector.injectGlobalInitService(instance, (GlobalInitService) globalInitService.get());
      PresentationApplicationInjector_MembersInjector.injectRalveNoSdkManager(instance, (RalveNoSdkManager) ralveNoSdkManager.get());
      // The payments and transfers builders come from create methods called on each injection
      // rather than from stored providers.
      PresentationApplicationInjector_MembersInjector.injectRetrofitBuilder(instance, createPaymentsRetrofitBuilder());
      PresentationApplicationInjector_MembersInjector.injectSecondaryRetrofitBuilder(instance, createTransfersRetrofitBuilder());
      PresentationApplicationInjector_MembersInjector.injectHttpClientRetrofit(instance, (HttpClientRetrofit) httpClientRetrofitProvider.get());
      PresentationApplicationInjector_MembersInjector.injectExternalAuthProtocol(instance, (ExternalAuthProtocol) externalAuthProtocol.get());
      PresentationApplicationInjector_MembersInjector.injectAuthorisationController(instance, (AuthorisationController) authorisationController.get());
      PresentationApplicationInjector_MembersInjector.injectAnalyticsProtocol(instance, (AnalyticsProtocol) analyticsProtocol.get());
      PresentationApplicationInjector_MembersInjector.injectSecondaryAnalyticsProtocol(instance, (AnalyticsProtocol) secondaryAnalyticsProtocol.get());
      PresentationApplicationInjector_MembersInjector.injectRemoteConfigProtocols(instance, (RemoteConfigProtocols) remoteConfigProtocols.get());
      return instance;
    }

    private PushProcessingService injectPushProcessingService2(PushProcessingService instance) {
      PushProcessingService_MembersInjector.injectRalveNoPushController(instance, (RalveNoPushController) ralveNoPushController.get());
      return instance;
    }

    private RefreshReceiver injectRefreshReceiverMembers(RefreshReceiver instance) {
      // Like injectCloudMessageController, this calls createSendPushToken on each injection
      // instead of reading a stored provider.
      RefreshReceiver_MembersInjector.injectSendPushToken(instance, createSendPushToken());
      RefreshReceiver_MembersInjector.injectNotificationPreferences(instance, (NotificationPreferences) notificationPreferences.get());
      RefreshReceiver_MembersInjector.injectGeofenceHelper(instance, (GeofenceHelper) geofenceHelper.get());
      return instance;
    }

    private SettingsSyncService injectSettingsSyncService2(SettingsSyncService instance) {
      SettingsSyncService_MembersInjector.injectAdapter(instance, (SettingsSyncAdapter) settingsSyncAdapter.get());
      return instance;
    }
        /**
         * The Provider fields are raw, so get() returns Object and each accessor casts the result.
         * If a binding's type changes, the cast fails with ClassCastException only when that
         * accessor runs, not when the graph is built.
         */
        Provider featureFlagsController;
        Provider chatDataSource;
        Provider mapDataSource;
        Provider storiesDataSource;
        Provider featuresFlagsCreator;
        Provider shelfLifeDataSource;
        Provider homeSectionsDataSource;
        Provider notificationCenterDataSource;
        Provider stringEncryptor;
        Provider authRequestHelper;
        Provider calendarEventDataSource;
        Provider euvDataSource;
        Provider techbreakDataSource;
        Provider mobileApiInfo;
        Provider tnVadCodeSearchDataSource;
        Provider declarationClarificationDataSource;
        Provider advBannerDataSource;
        Provider deviceInfo;
        Provider locationDataSource;
        Provider notificationChannelDataSource;
        Provider recentAutoFillMapper;
        Provider recentAutoFillEntityMapper;
        Provider sendParcelRepository;
        Provider blankGeneratorApiConfig;
        Provider synchronizationDataSource;
        Provider recentAutoFillStorageEncryptor;
        Provider blanksFilesStorage;
        Provider recentAutoFillDataStorage;
        Provider addressRepository;
        Provider requestSigner;
        Provider autoFillApiMapper;
        Provider signedOkHttpClient;
        Provider powerOfAttorneyDataSource;
        Provider electronicPowerOfAttorneyRepository;
        Provider claimsRepository;
        Provider spMigratorV1V2;
        Provider spMigratorV2V3;
        Provider spMigratorV3V4;
        Provider clipboardHelper;
        Provider paymentService;
        Provider pollsApiImpl;
        Provider applicationContext;
        Provider getPermissionUtilsProvider;
        Provider provideLocationManagerProvider;
        Provider getGeofencesNotificationsState;
        Provider deliveryCache;
        Provider assetsCertificateStore;
        Provider trustManager;
        Provider viewModelFormatterDataSource;
        Provider makingParcelRepository;
        Provider sslContext;
        Provider accountManagerHelper;
        Provider storageSecurityManager;
        Provider requestBundleJsonAdapter;
        Provider jsonMapperBase;
        Provider application;
        Provider sendForeignRepository;
        Provider workManagerDataSource;
        Provider systemAccountManager;
        Provider autoFillDataSource;
        Provider recentAutoFillDataSource;
        Provider blanksDataSource;
        Provider fieldStorageMapper;
        Provider connectivityHelper;
        Provider pushProviderType;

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
            this.ralveNoPushController = DoubleCheck.provider(RalveNoPushController_Factory.create());
            this.ralveNoSdkManager = DoubleCheck.provider(new RalveNoSdkManager_Factory());
            // The order of these assignments matters. create() captures the Provider reference it
            // is passed at that moment. A factory built before its dependency's field is assigned
            // holds null and fails on its first get(). For example, the certificate store must be
            // created after applicationContext and before trustManager.
            applicationContext = new GetApplicationContextProvider(appComponentDependenciesParam);
            this.getPermissionUtilsProvider = new GetPermissionUtilsProvider(appComponentDependenciesParam);
            this.provideLocationManagerProvider = DoubleCheck.provider(PresentationModule_ProvideLocationManager$presentation_flavorProdHmsReleaseFactory.create(presentationModuleParam, applicationContext));
            this.encryptionKeyProvider = DoubleCheck.provider(SecurityManager_Factory.create());
            this.context = applicationContext;
            this.contextProvider = applicationContext;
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
            this.appPreferencesProvider = appPreferences;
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
            accountDiskStorage = DoubleCheck.provider(AccountDiskStorage_Factory.create(applicationContext, securityManager, jsonMapperBase, gson, crashlyticsManager));
            userExperiencePreferences = DoubleCheck.provider(
                    UserExperiencePreferencesImpl_Factory.create(applicationContext));
            this.userExperiencePreferencesProvider = userExperiencePreferences;
            // accountService joins the system account manager, the disk account storage and the
            // user-experience preferences. authRequestHelper depends on it, so it must exist
            // first.
            accountService = DoubleCheck.provider(AccountServiceImpl_Factory.create(systemAccountManager,
                    accountDiskStorage, userExperiencePreferences));
            this.accountServiceProvider = accountService;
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
            deviceInfoProvider = deviceInfo;
            this.timeProvider = DoubleCheck.provider(TimeProviderImpl_Factory.create(contextProvider));
            this.fileHelper = DoubleCheck.provider(FileHelperImpl_Factory.create(contextProvider, gson, crashlyticsManager));
            this.googlePlayServicesHelper = DoubleCheck.provider(SystemServicesHelperImpl_Factory.create());
            this.googlePlayServicesHelperProvider = googlePlayServicesHelper;
            this.locationHelper = DoubleCheck.provider(LocationHelperImpl_Factory.create(provideLocationManagerProvider));
            this.locationHelperProvider = locationHelper;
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
            stringEncryptor = DoubleCheck.provider(StringEncryptor_Factory.create(encryptionKeyProvider));
            fieldStorageEncryptor = DoubleCheck.provider(FieldStorageEncryptor_Factory.create(encryptionKeyProvider, stringEncryptor));
            // Encryption is layered: auto-fill records go through fieldStorageEncryptor, which in
            // turn uses stringEncryptor.
            autoFillStorageEncryptor = DoubleCheck.provider(AutoFillStorageEncryptor_Factory.create(encryptionKeyProvider, fieldStorageEncryptor));
            // The auto-fill Room storage combines the database, the mappers for both directions
            // and the encryptor. All four must be assigned above this line.
            autoFillDataStorage = DoubleCheck.provider(AutoFillDataStorageRoomImpl_Factory.create(roomDatabase,
                    autoFillMapper, autoFillEntityMapper, autoFillStorageEncryptor));
            recentAutoFillMapper = DoubleCheck.provider(RecentAutoFillMapper_Factory.create());
            recentAutoFillEntityMapper = DoubleCheck.provider(RecentAutoFillEntityMapper_Factory.create());
            recentAutoFillStorageEncryptor = DoubleCheck.provider(RecentAutoFillStorageEncryptor_Factory.create(encryptionKeyProvider, stringEncryptor));
            recentAutoFillDataStorage = DoubleCheck.provider(RecentAutoFillDataStorageRoomImpl_Factory.create(
                    roomDatabase, recentAutoFillMapper, recentAutoFillEntityMapper, recentAutoFillStorageEncryptor));
            // Unscoped: each get() builds a new AutoFillDiskStorage. The two Room storages it
            // wraps are still the shared single instances.
            autoFillDiskStorage = AutoFillDiskStorage_Factory.create(autoFillDataStorage, recentAutoFillDataStorage);
            // Unscoped, so autoFillMobileApi and blanksRepository each get their own
            // BlankGeneratorRequestFactory instance.
            blankGeneratorRequestFactory = BlankGeneratorRequestFactory_Factory.create(mobileApiRequestFactoryHelperProvider, authRequestHelper);
            autoFillJsonMapper = DoubleCheck.provider(AutoFillJsonMapper_Factory.create(gson));
            // This AutoFillMapper, from the api mapper package, is a different class from the
            // storage AutoFillMapper_Factory imported above. The full name keeps them apart.
            autoFillApiMapper = DoubleCheck.provider(
                    ru.welreza.android.data.provider.api.entities.mapper.ud.AutoFillMapper_Factory.create(
                            FieldMapper_Factory.create()));
            autoFillMobileApi = DoubleCheck.provider(AutoFillMobileApi_Factory.create(mobileApiRequestExecutor, blankGeneratorRequestFactory, autoFillJsonMapper, autoFillApiMapper));
            // Built on the shared okHttpClient, so the certificate store, trust manager and SSL
            // context set up in the network method must already be in place.
            signedOkHttpClient = DoubleCheck.provider(NetworkModule_ProvideSignedOkHttpClientFactory.create(networkModuleParam, okHttpClient, httpClientRetrofit));
            // The raw factory is unscoped. networkStateManager wraps it so that every consumer
            // shares one instance; reading androidNetworkStateManager directly would create a new
            // one each time.
            androidNetworkStateManager = AndroidNetworkStateManager_Factory.create(applicationContext);
            networkStateManager = DoubleCheck.provider(androidNetworkStateManager);
            // The blanks downloader uses the signed client, the shared network state manager and
            // blanksFilesStorage (the FileHelper the downloader stores files with: fileHelper),
            // so all three must be assigned first.
            blanksFilesStorage = fileHelper;
            blanksFilesDownloader = DoubleCheck.provider(
                    PresentationModule_ProvideBlanksFilesDownloader$presentation_flavorProdHmsReleaseFactory.create(
                            presentationModuleParam, signedOkHttpClient, networkStateManager, blanksFilesStorage));
            // blanksRepository is assembled last because it needs autoFillDiskStorage,
            // autoFillMobileApi, blanksFilesDownloader and blankGeneratorRequestFactory from the
            // lines above. The entity mappers are passed as new unscoped factories
            // (autoFillDataSource and recentAutoFillDataSource: the registration-address ones).
            autoFillDataSource = RegAddressAutoFillEntityMapper_Factory.getInstance();
            recentAutoFillDataSource = RegAddressRecentAutoFillEntityMapper_Factory.getInstance();
            blanksRepository = DoubleCheck.provider(BlanksRepositoryImpl_Factory.create(
                    DocAutoFillEntityMapper_Factory.getInstance(), NameAutoFillEntityMapper_Factory.getInstance(),
                    autoFillDataSource, DocRecentAutoFillEntityMapper_Factory.getInstance(),
                    NameRecentAutoFillEntityMapper_Factory.getInstance(), recentAutoFillDataSource, autoFillMemoryCache,
                    autoFillDiskStorage, autoFillMobileApi, blanksFilesDownloader, blankGeneratorRequestFactory));
            spMigratorV1V2 = DoubleCheck.provider(SpMigratorV1V2_Factory.create());
            spMigratorV2V3 = DoubleCheck.provider(SpMigratorV2V3_Factory.create());
            spMigratorV3V4 = DoubleCheck.provider(SpMigratorV3V4_Factory.create());
            // The preferences migrator's map (initialize11, later) takes the first three migrators
            // under these names.
            migratorV1Provider = spMigratorV1V2;
            migratorV2Provider = spMigratorV2V3;
            migratorV3Provider = spMigratorV3V4;
            this.filesDownloader = blanksFilesDownloader;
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
                    (ElectronicPowerOfAttorneyRepository) electronicPowerOfAttorneyRepositoryProvider.get(),
                    createResourcesStringProvider(), (AnalyticsManager) analyticsManager.get(),
                    (NetworkStateManager) networkStateManager.get());
        }

        @Override
        public ConnectivityHelper connectivityHelper() {
            return (ConnectivityHelper) connectivityHelperImplProvider.get();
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
            return (ClipboardHelper) clipboardHelperImplProvider.get();
        }

        @Override
        public TrackingPreferences trackingPreferences() {
            return (TrackingPreferences) trackingPreferences.get();
        }

        @Override
        public PaymentService paymentService() {
            return (PaymentService) paymentServiceImplProvider.get();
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
            return (PollsApiImpl) pollsApiImplProvider.get();
        }

        @Override
        public ClaimsPm claimsPm() {
            return new ClaimsPm((ClaimsRepository) claimsRepositoryProvider.get(), (AnalyticsManager) analyticsManager.get());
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
         * getUserInfo(), updateUserInfo(), getCachedLocation(), paymentCardBindingPm() and
         * sbpSubscriptionPm() are produced for each call. The repositories and managers
         * passed in are shared single instances.
         */
        @Override
        public SendPackagePm sendPackagePm() {
            return new SendPackagePm((SendForeignRepository) provideSendForeignRepositoryProvider.get(),
                    (NetworkStateManager) networkStateManager.get(), getCachedUser(), getUserInfo(), updateUserInfo(),
                    (SettingsRepository) settingsRepository.get(), createResourcesStringProvider(),
                    getCachedLocation(), (AnalyticsManager) analyticsManager.get(),
                    (AppMetricaEcommerceManager) appMetricaEcommerceManager.get(),
                    (Scheduler) computationScheduler.get(),
                    (GeneralEventsSourceContainer) generalEventsSourceContainer.get(),
                    (TariffRepository) tariffRepository.get(), (CrashlyticsManager) crashlyticsManager.get(),
                    paymentCardBindingPm(), (AdditionalServicesRepository) additionalServicesRepository.get(),
                    (RemoteConfigPreferences) remoteConfigPreferences.get(), sbpSubscriptionPm(),
                    (ProfileRepository) profileRepository.get(), (AddressRepository) addressRepositoryProvider.get(),
                    (SendParcelRepository) sendParcelRepository.get(), (C2CProfService) c2cProfService.get(),
                    (SuggestsRepository) suggestsRepository.get());
        }

        Provider deliveryRepository;
    Provider deliveryRepositoryProvider;
    Provider docAutoFillMapperKey4Provider;
    Provider docAutoFillMapperKey5Provider;
    Provider docAutoFillMapperKey6Provider;
    Provider docAutoFillMapperKey7Provider;
        Provider fileHelper;
        Provider filesDownloader;
        Provider geofencesUtils;
        Provider googlePlayServicesHelper;
    Provider googlePlayServicesHelperProvider;
        Provider keyManagerProvider;
        Provider locationCache;
        Provider locationHelper;
    Provider locationHelperProvider;
        Provider locationProvider;
        Provider mapper;
    Provider nameAutoFillMapperKey1Provider;
    Provider nameAutoFillMapperKey2Provider;
    Provider nameAutoFillMapperKey3Provider;
    Provider notificationDismissibleProvider;
        Provider notificationEventsSourceContainer;
        Provider openIdService;
        Provider opsBookingRepository;
    Provider opsBookingRepositoryProvider;
        Provider paymentMobileApi;
        Provider postOfficeApi;
        Provider postOfficeMobileApiImpl;
        Provider scheduler;
    Provider secondarySchedulerProvider;
    Provider sendEzpRepositoryProvider;
    Provider smartLockAccountProviderProvider;
        Provider stringHelper;
        Provider temporaryItemRepositoryProvider;
        Provider usersRepository;

        /**
         * Several use cases below take this same provider's value as their last constructor
         * argument. Changing its binding affects all of them at once.
         */
        @Override
        public MobileApiUseCaseDeps mobileApiUseCaseDeps() {
            return (MobileApiUseCaseDeps) mobileApiUseCaseDeps.get();
        }

        /**
         * Builds a new use case on every call. A new PushObservable, and with it a new result of
         * createSendPushToken, is created each time, while the other three arguments come from
         * their providers.
         */
        @Override
        public UpdatePushSubscriptionStatus updatePushSubscriptionStatus() {
            return new UpdatePushSubscriptionStatus(createPushObservable(), (NotificationMobileApi) notificationMobileApi.get(), (UserDeviceCache) userDeviceCache.get(), (MobileApiUseCaseDeps) mobileApiUseCaseDeps.get());
        }

        @Override
        public RemoteConfigPreferences remoteConfigPreferences() {
            return (RemoteConfigPreferences) remoteConfigPreferences.get();
        }

        @Override
        public BarcodeHelper barcodeHelper() {
            return (BarcodeHelper) barcodeHelperImplProvider.get();
        }

        /**
         * Served from the same provider as getNotificationCenter. Rebinding notificationCenter
         * changes both the BaseNotification and the NotificationCenter seen by callers.
         */
        @Override
        public BaseNotification getBaseNotification() {
            return (BaseNotification) notificationCenter.get();
        }

        /**
         * Fourteen constructor arguments in the constructor's declared order. Most come from
         * providers, but createResourcesStringProvider() builds a new ResourcesStringProvider for
         * each model.
         */
        @Override
        public ConsolidatedDeliveryPm consolidatedDeliveryPm() {
            return new ConsolidatedDeliveryPm((AnalyticsManager) analyticsManager.get(), (CrashlyticsManager) crashlyticsManager.get(), (TrackedItemRepository) trackedItemRepository.get(), (UsersRepository) usersRepository.get(), (PaymentMethodPreferences) paymentMethodPreferencesProvider.get(), (ProfileRepository) profileRepository.get(), (DeliveryRepository) provideDeliveryRepositoryProvider.get(), (ConsolidatedDeliveryRepository) consolidatedDeliveryRepositoryProvider.get(), (PaymentCallbacksRepository) paymentCallbacksRepositoryProvider.get(), (NetworkStateManager) networkStateManager.get(), (TimeHelper) timeHelper.get(), createResourcesStringProvider(), (PaymentService) paymentServiceImplProvider.get(), (AgreementsService) agreementsServiceProvider.get());
        }

        /**
         * ExtAuthPm takes no dependencies, so each call simply returns a new, unconnected
         * instance.
         */
        @Override
        public ExtAuthPm extAuthPm() {
            return new ExtAuthPm();
        }

        /**
         * The last argument is not taken from a Provider field. It is fetched from
         * mobileAdsDependencies on every call.
         */
        @Override
        public NotificationCenterPm notificationCenterPm() {
            return new NotificationCenterPm((NotificationCenterRepository) notificationCenterRepository.get(), (NotificationManager) notificationManager.get(), (AnalyticsManager) analyticsManager.get(), (SettingsRepository) settingsRepository.get(), (MobileAdsFeatureInjector) Preconditions.checkNotNullFromComponent(mobileAdsDependencies.getMobileAdsFeatureInjector()));
        }

        @Override
        public void injectDirectReplayReceiver(DirectReplayReceiver paramDirectReplayReceiver) {
            injectDirectReplayReceiverMembers(paramDirectReplayReceiver);
        }

        /**
         * Member injection of an existing object: the caller keeps ownership of it, and only its
         * fields are filled in.
         */
        @Override
        public void injectApplicationInjector(PresentationApplicationInjector paramPresentationApplicationInjector) {
            injectPresentationApplicationInjectorMembers(paramPresentationApplicationInjector);
        }

        @Override
        public ExternalLinkResolver externalLinkResolver() {
            return (ExternalLinkResolver) externalLinkResolverProvider.get();
        }

        @Override
        public ThemePm themePm() {
            return new ThemePm((AppPreferences) appPreferences.get(), (AnalyticsManager) analyticsManager.get());
        }

        @Override
        public AddressRepository addressRepository() {
            return (AddressRepository) addressRepositoryProvider.get();
        }

        @Override
        public ConsolidatedDeliveriesChoosingPm consolidatedDeliveriesChoosingPm() {
            return new ConsolidatedDeliveriesChoosingPm((ConsolidatedDeliveryRepository) consolidatedDeliveryRepositoryProvider.get(), (AnalyticsManager) analyticsManager.get(), (ConsolidatedChooserService) consolidatedChooserServiceImplProvider.get());
        }

        @Override
        public FileHelper fileHelper() {
            return (FileHelper) fileHelper.get();
        }

        @Override
        public GetUserInfo getUserInfo() {
            return new GetUserInfo((UserDeviceMobileApi) userDeviceMobileApiProvider.get(), (UserDeviceCache) userDeviceCache.get(), (MobileApiUseCaseDeps) mobileApiUseCaseDeps.get());
        }

        @Override
        public EuvRepository euvRepository() {
            return (EuvRepository) euvRepository.get();
        }

        @Override
        public PostOfficeFeedbackRepository postOfficeFeedbackRepository() {
            return (PostOfficeFeedbackRepository) postOfficeFeedbackRepositoryProvider.get();
        }

        /**
         * Two getters return SynchronizationUnit: this one and
         * secondarySynchronizationUnit. Only the method name tells them apart, so
         * swapping their provider fields would compile and still hand out the wrong unit.
         */
        @Override
        public SynchronizationUnit synchronizationUnit() {
            return (SynchronizationUnit) featureFlagsProvider.get();
        }

        @Override
        public TimeProvider timeProvider() {
            return (TimeProvider) timeProvider.get();
        }

        @Override
        public OpenIdService openIdService() {
            return (OpenIdService) openIdService.get();
        }

        @Override
        public EnableNotificationSound enableNotificationSound() {
            return new EnableNotificationSound((NotificationPreferences) notificationPreferences.get());
        }

        @Override
        public AboutAppPm aboutAppPm() {
            return new AboutAppPm((AppInfo) appInfoImplProvider.get(), (RemoteConfigPreferences) remoteConfigPreferences.get(), (NetworkStateManager) networkStateManager.get(), (AnalyticsManager) analyticsManager.get(), (FilesDownloader) filesDownloader.get(), createResourcesStringProvider());
        }

        @Override
        public LocationCache locationCache() {
            return (LocationCache) locationCache.get();
        }

        @Override
        public GetCachedUser getCachedUser() {
            return new GetCachedUser((BaseRxUseCaseDeps) baseRxUseCaseDeps.get(), (UserDeviceCache) userDeviceCache.get());
        }

        @Override
        public AnalyticsManager analyticsManager() {
            return (AnalyticsManager) analyticsManager.get();
        }

        /**
         * Backed by imageSplashConfig, not by featureFlagsProvider, despite sharing a return type
         * with synchronizationUnit.
         */
        @Override
        public SynchronizationUnit secondarySynchronizationUnit() {
            return (SynchronizationUnit) imageSplashConfig.get();
        }

        @Override
        public ArchiveRepository archiveRepository() {
            return (ArchiveRepository) archiveRepositoryProvider.get();
        }

        @Override
        public PermissionPreferences permissionPreferences() {
            return (PermissionPreferences) permissionPreferences.get();
        }

        @Override
        public UpdateAgreement updateAgreement() {
            return new UpdateAgreement((AdvMobileApi) advMobileApiProvider.get());
        }

        @Override
        public UserExperiencePreferences userExperiencePreferences() {
            return (UserExperiencePreferences) userExperiencePreferences.get();
        }

        @Override
        public GetCachedLocation getCachedLocation() {
            return new GetCachedLocation((BaseRxUseCaseDeps) baseRxUseCaseDeps.get(), createCachedLocationObservable());
        }

        @Override
        public ConsolidatedDeliveryRepository consolidatedDeliveryRepository() {
            return (ConsolidatedDeliveryRepository) consolidatedDeliveryRepositoryProvider.get();
        }

        @Override
        public OpsBookingRepository opsBookingRepository() {
            return (OpsBookingRepository) provideOpsBookingApiProvider.get();
        }

        /**
         * Calls getUserInfo(), so every HelpPm gets its own GetUserInfo instance rather than a
         * shared one.
         */
        @Override
        public HelpPm helpPm() {
            return new HelpPm(getUserInfo(), (AnalyticsManager) analyticsManager.get(), createResourcesStringProvider(), (NotificationCenterRepository) notificationCenterRepository.get(), (UserExperiencePreferences) userExperiencePreferences.get(), (SettingsRepository) settingsRepository.get(), (RemoteConfigPreferences) remoteConfigPreferences.get(), (AppPreferences) appPreferences.get());
        }

        /**
         * SettingsRepository comes from the same provider that the presentation models read, so
         * this use case works with the same settings source they do.
         */
        @Override
        public GetEsiaActivationInfo getEsiaActivationInfo() {
            return new GetEsiaActivationInfo((AuthEsiaApi) authEsiaApiProvider.get(), (SettingsRepository) settingsRepository.get());
        }

        @Override
        public void injectNotificationBroadcastReceiver(NotificationBroadcastReceiver paramNotificationBroadcastReceiver) {
            injectNotificationBroadcastReceiverMembers(paramNotificationBroadcastReceiver);
        }

        @Override
        public DeclarationClarificationRepository declarationClarificationRepository() {
            return (DeclarationClarificationRepository) declarationClarificationRepository.get();
        }

        @Override
        public PostOfficeMobileApi postOfficeMobileApi() {
            return (PostOfficeMobileApi) postOfficeMobileApiImplProvider.get();
        }

        @Override
        public CheckApiVersion checkApiVersion() {
            return new CheckApiVersion((AccessFlags) accessFlagsImplProvider.get());
        }

        /**
         * Package-private helper, not part of the PresentationComponent interface. Each call wraps
         * the current PushTokenPreferences in a new IsPushEnabled.
         */
        IsPushEnabled createIsPushEnabled() {
            return new IsPushEnabled((PushTokenPreferences) pushTokenPreferencesImpl.get());
        }

        /**
         * Not a Provider field: the injector is fetched from mobileAdsDependencies on every call,
         * the same way getNotificationCenterPm fetches it.
         */
        @Override
        public MobileAdsFeatureInjector mobileAdsFeatureInjector() {
            return (MobileAdsFeatureInjector) Preconditions.checkNotNullFromComponent(mobileAdsDependencies.getMobileAdsFeatureInjector());
        }

        @Override
        public WebHelper webHelper() {
            return (WebHelper) webHelperImplProvider.get();
        }

        /**
         * The Scheduler exposed to callers is whatever backgroundScheduler yields. Code that needs
         * the background scheduler for Rx work obtains it through this getter.
         */
        @Override
        public Scheduler scheduler() {
            return (Scheduler) backgroundScheduler.get();
        }

        @Override
        public Scheduler mainThreadScheduler() {
            return (Scheduler) mainThreadScheduler.get();
        }

        @Override
        public Scheduler getSubscribeScheduler() {
            return (Scheduler) backgroundScheduler.get();
        }

        @Override
        public Scheduler getObserveScheduler() {
            return (Scheduler) mainThreadScheduler.get();
        }

        @Override
        public SmsCodeReceiver smsCodeReceiver() {
            return (SmsCodeReceiver) smsCodeReceiver.get();
        }

        /**
         * Shares the notificationCenter provider with getBaseNotification; see there.
         */
        @Override
        public NotificationCenter notificationCenter() {
            return (NotificationCenter) notificationCenter.get();
        }

        /**
         * Takes the same HttpClientRetrofit and Retrofit values as createTransfersRetrofitBuilder.
         * The two builders differ only in which RetrofitModule method produces them.
         */
        RetrofitBuilder createPaymentsRetrofitBuilder() {
            return RetrofitModule_ProvidePaymentsRetrofitBuilderFactory.providePaymentsRetrofitBuilder(retrofitModule, (HttpClientRetrofit) httpClientRetrofitProvider.get(), (Retrofit) retrofitProvider.get());
        }

        @Override
        public UpdateTrackedItem updateTrackedItem() {
            return new UpdateTrackedItem((TrackedItemsRepository) trackedItemsRepository.get(), (ShortcutHelper) shortcutHelper.get(), (ShortcutMapper) shortcutMapper.get(), (MobileApiUseCaseDeps) mobileApiUseCaseDeps.get(), createDistanceLocation(), createCalcDistanceFunc());
        }

        @Override
        public UserTrackedItemsFilters userTrackedItemsFilters() {
            return new UserTrackedItemsFilters((FiltersRepository) filtersRepositoryProvider.get());
        }

        @Override
        public AppUpdateOfferManager appUpdateOfferManager() {
            return (AppUpdateOfferManager) appUpdateOfferManager.get();
        }

        @Override
        public PaymentMethodPreferences paymentMethodPreferences() {
            return (PaymentMethodPreferences) paymentMethodPreferencesProvider.get();
        }

        @Override
        public MobileAccountCache mobileAccountCache() {
            return (MobileAccountCache) mobileAccountCache.get();
        }

        /**
         * Mirror of createPaymentsRetrofitBuilder through the transfers module method. Changing
         * httpClientRetrofit or retrofit2 affects both.
         */
        RetrofitBuilder createTransfersRetrofitBuilder() {
            return RetrofitModule_ProvideTransfersRetrofitBuilderFactory.provideTransfersRetrofitBuilder(retrofitModule, (HttpClientRetrofit) httpClientRetrofitProvider.get(), (Retrofit) retrofitProvider.get());
        }

        @Override
        public OkHttpClient getOkHttpClient() {
            return (OkHttpClient) okHttpClient.get();
        }

        /**
         * Six arguments, including a new SMS retriever observable per call from
         * createSmsRetrieverObservable, so concurrent confirmations do not share one observable.
         */
        @Override
        public RequestConfirmation requestConfirmation() {
            return new RequestConfirmation((DeliveryMobileApi) deliveryMobileApiImplProvider.get(), (StringHelper) stringHelper.get(), (MobileApiUseCaseDeps) mobileApiUseCaseDeps.get(), createSmsRetrieverObservable(), (SettingsRepository) settingsRepository.get(), (AppSignVersionDetector) appSignVersionDetectorProvider.get());
        }

        /**
         * The return type is the concrete PenaltyPaymentApiImpl class, not an interface. Rebinding
         * the provider to another implementation class breaks this cast.
         */
        @Override
        public PenaltyPaymentApiImpl penaltyPaymentApiImpl() {
            return (PenaltyPaymentApiImpl) penaltyPaymentApiImplProvider.get();
        }

        @Override
        public ABoxEventsService aBoxEventsService() {
            return (ABoxEventsService) aboxEventsService.get();
        }

        /**
         * Like getHelpPm, this calls getUserInfo() and so builds a fresh GetUserInfo for each
         * model.
         */
        @Override
        public NotificationStateModel notificationStateModel() {
            return new NotificationStateModel((UserDeviceCache) userDeviceCache.get(), getUserInfo(), (UserExperiencePreferences) userExperiencePreferences.get(), (AppPreferences) appPreferences.get(), (SettingsRepository) settingsRepository.get());
        }

        @Override
        public void injectRefreshReceiver(RefreshReceiver paramRefreshReceiver) {
            injectRefreshReceiverMembers(paramRefreshReceiver);
        }

        /**
         * Builds a fresh chain on each call: a new PushObservable around the result of
         * createSendPushToken.
         */
        PushObservable createPushObservable() {
            return new PushObservable(createSendPushToken());
        }

        @Override
        public UserDeviceMobileApi userDeviceMobileApi() {
            return (UserDeviceMobileApi) userDeviceMobileApiProvider.get();
        }

        @Override
        public ChatPreferences chatPreferences() {
            return (ChatPreferences) chatPreferences.get();
        }

        @Override
        public SendParcelRepository sendParcelRepository() {
            return (SendParcelRepository) sendParcelRepository.get();
        }

        @Override
        public DeliveryMobileApi deliveryMobileApi() {
            return (DeliveryMobileApi) deliveryMobileApiImplProvider.get();
        }

        @Override
        public CourierRepository courierRepository() {
            return (CourierRepository) courierRepositoryProvider.get();
        }

        /**
         * Creates a new ResourcesStringProvider on every call, reading resources from
         * appComponentDependencies each time. Many presentation models call this, so each holds
         * its own provider over the same Resources.
         */
        ResourcesStringProvider createResourcesStringProvider() {
            return new ResourcesStringProvider((Resources) Preconditions.checkNotNullFromComponent(appComponentDependencies.getResources()));
        }

        @Override
        public QrRepository qrRepository() {
            return (QrRepository) qrRepositoryImplProvider.get();
        }

        @Override
        public GooglePlayServicesHelper googlePlayServicesHelper() {
            return (GooglePlayServicesHelper) googlePlayServicesHelper.get();
        }

        @Override
        public AppEvaluateManager appEvaluateManager() {
            return (AppEvaluateManager) androidAppEvaluateManager.get();
        }

        @Override
        public ClipboardCache clipboardCache() {
            return (ClipboardCache) clipboardCacheImplProvider.get();
        }

        @Override
        public RalveNoPushController ralveNoPushController() {
            return (RalveNoPushController) ralveNoPushController.get();
        }

        /**
         * Package-private helper. Each call yields a SendMessage over the shared chatRepository,
         * chatMessageHelper and baseRxUseCaseDeps providers.
         */
        SendMessage createSendMessage() {
            return new SendMessage((ChatRepository) chatRepository2.get(), (ChatMessageHelper) chatMessageHelper.get(), (BaseRxUseCaseDeps) baseRxUseCaseDeps.get());
        }

        /**
         * Built through RequestCourierDelivery_Factory.newInstance instead of `new`. The arguments
         * follow the factory's parameter order: API, string helper, use-case deps.
         */
        @Override
        public RequestCourierDelivery requestCourierDelivery() {
            return RequestCourierDelivery_Factory.newInstance((DeliveryMobileApi) deliveryMobileApiImplProvider.get(), (StringHelper) stringHelper.get(), (MobileApiUseCaseDeps) mobileApiUseCaseDeps.get());
        }

        @Override
        public MobileApiRequestFactoryHelper mobileApiRequestFactoryHelper() {
            return (MobileApiRequestFactoryHelper) mobileApiRequestFactoryHelperProvider.get();
        }

        @Override
        public ChatMessageHelper chatMessageHelper() {
            return (ChatMessageHelper) chatMessageHelper.get();
        }

        @Override
        public ServiceOnboardingService serviceOnboardingService() {
            return (ServiceOnboardingService) serviceOnboardingService.get();
        }

        @Override
        public OmsPickerService omsPickerService() {
            return (OmsPickerService) omsPickerService.get();
        }

        /**
         * A new SendPushToken is built per call. GetNotificationsState calls this method, so each
         * GetNotificationsState gets its own instance.
         */
        SendPushToken createSendPushToken() {
            return new SendPushToken(
                    (PushTokenApi) pushTokenApi.get(),
                    (PushTokenPreferences) pushTokenPreferencesImpl.get(),
                    (NotificationMobileApi) notificationMobileApi.get(),
                    (MobileApiUseCaseDeps) mobileApiUseCaseDeps.get()
            );
        }

        /**
         * Member injection is delegated to a private variant with the same name plus "2". The
         * public override keeps only the PresentationComponent signature.
         */
        @Override
        public void injectSettingsSyncService(SettingsSyncService settingsSyncService) {
            injectSettingsSyncService2(settingsSyncService);
        }

        @Override
        public GetLocalTrackedItemList getLocalTrackedItemList() {
            // Argument order must match the GetLocalTrackedItemList constructor. The
            // GetTrackedListObservable is created fresh here and is not shared with other use
            // cases.
            return new GetLocalTrackedItemList(
                    (MobileApiUseCaseDeps) mobileApiUseCaseDeps.get(),
                    (TrackedItemRepository) trackedItemRepository.get(),
                    (UserDeviceCache) userDeviceCache.get(),
                    createGetTrackedListObservable()
            );
        }

        @Override
        public DecimalFormatSymbols decimalFormatSymbols() {
            return (DecimalFormatSymbols) decimalFormatSymbolsProvider.get();
        }

        @Override
        public GeofencesNavigation getGeofencesNavigation() {
            return (GeofencesNavigation) geofencesNavigation.get();
        }

        /**
         * Each call builds a new presentation model with its own string provider and
         * ValidateBarcode instance. Only the AnalyticsManager comes from a provider.
         */
        @Override
        public TrackedItemScanActivityPm trackedItemScanActivityPm() {
            return new TrackedItemScanActivityPm(
                    (AnalyticsManager) analyticsManager.get(),
                    createResourcesStringProvider(),
                    createValidateBarcode()
            );
        }

        /**
         * This helper is used by UpdateUserInfo. Each UpdateUserInfo gets a separate
         * SmsRetrieverObservable over the same SmsRetrieverHelper provider.
         */
        SmsRetrieverObservable createSmsRetrieverObservable() {
            return new SmsRetrieverObservable((SmsRetrieverHelper) smsRetrieverHelperProvider.get());
        }

        @Override
        public GetWasUserSignedIn getWasUserSignedIn() {
            return new GetWasUserSignedIn((UserExperiencePreferences) userExperiencePreferences.get());
        }

        @Override
        public MediaProcessingService mediaProcessingService() {
            return (MediaProcessingService) mediaProcessingServiceProvider.get();
        }

        @Override
        public LocationProvider locationProvider() {
            return (LocationProvider) locationProvider.get();
        }

        @Override
        public CrashlyticsManager crashlyticsManager() {
            return (CrashlyticsManager) crashlyticsManager.get();
        }

        @Override
        public NotificationEventsSourceContainer notificationEventsSourceContainer() {
            return (NotificationEventsSourceContainer) notificationEventsSourceContainer.get();
        }

        /**
         * This comparator is used only by createGetTrackedListObservable. A new one is built for
         * each observable, and all of them read time through the TimeHelper provider.
         */
        TrackedItemComparator createTrackedItemComparator() {
            return new TrackedItemComparator((TimeHelper) timeHelper.get());
        }

        @Override
        public PepModel pepModel() {
            return (PepModel) pepModel.get();
        }

        @Override
        public QrWithoutSmsAvailabilityService qrWithoutSmsAvailabilityService() {
            return (QrWithoutSmsAvailabilityService) qrWithoutSmsAvailability.get();
        }

        @Override
        public DeliveryRepository deliveryRepository() {
            return (DeliveryRepository) provideDeliveryRepositoryProvider.get();
        }

        /**
         * TrackedItemsRepository and PostOfficeFeedbackRepository are distinct types. Swapping the
         * casts would fail to compile. Swapping only the provider fields would compile and then
         * throw ClassCastException here.
         */
        @Override
        public CombinedEvaluation combinedEvaluation() {
            return new CombinedEvaluation(
                    (TrackedItemsRepository) trackedItemsRepository.get(),
                    (PostOfficeFeedbackRepository) postOfficeFeedbackRepositoryProvider.get(),
                    (MobileApiUseCaseDeps) mobileApiUseCaseDeps.get()
            );
        }

        @Override
        public PostOfficeMistakeRepository postOfficeMistakeRepository() {
            return (PostOfficeMistakeRepository) postOfficeMistakeRepositoryProvider.get();
        }

        ValidateBarcode createValidateBarcode() {
            return new ValidateBarcode((BarcodeHelper) barcodeHelperImplProvider.get());
        }

        @Override
        public void injectAuthService(AuthService authService) {
            injectAuthService2(authService);
        }

        @Override
        public PaymentMobileApi paymentMobileApi() {
            return (PaymentMobileApi) paymentMobileApi.get();
        }

        @Override
        public SettingsRepository settingsRepository() {
            return (SettingsRepository) settingsRepository.get();
        }

        @Override
        public GlideImageLoader glideImageLoader() {
            return (GlideImageLoader) imageLoader.get();
        }

        @Override
        public ParcelByPhoneApi parcelByPhoneApi() {
            return (ParcelByPhoneApi) parcelByPhoneApiImplProvider.get();
        }

        @Override
        public SendLogToBack sendLogToBack() {
            return (SendLogToBack) sendLogToBack.get();
        }

        /**
         * A new storage wrapper is built per call around the repository and the Scheduler
         * provider. scheduler() reads the same provider.
         */
        @Override
        public TrackedItemDetailLocalTemporaryStorage trackedItemDetailLocalTemporaryStorage() {
            return new TrackedItemDetailLocalTemporaryStorage(
                    (TrackedItemDetailLocalTemporaryRepository) trackedItemDetailLocalTemporaryRepositoryProvider.get(),
                    (Scheduler) scheduler.get()
            );
        }

        @Override
        public void injectCloudMessageController(CloudMessageController cloudMessageController) {
            injectCloudMessageController2(cloudMessageController);
        }

        /**
         * This is the widest use-case constructor here, with eight positional arguments. Several
         * of them share no common type, so the order has to follow the GetNotificationsState
         * constructor exactly. The push observable and SendPushToken are freshly created for each
         * call.
         */
        @Override
        public GetNotificationsState getNotificationsState() {
            return new GetNotificationsState(
                    (NotificationPreferences) notificationPreferences.get(),
                    (PushTokenPreferences) pushTokenPreferencesImpl.get(),
                    (UserDeviceCache) userDeviceCache.get(),
                    (UserDeviceMobileApi) userDeviceMobileApiProvider.get(),
                    (NotificationMobileApi) notificationMobileApi.get(),
                    createPushObservable(),
                    createSendPushToken(),
                    (MobileApiUseCaseDeps) mobileApiUseCaseDeps.get()
            );
        }

        @Override
        public LoginService loginService() {
            return (LoginService) loginService.get();
        }

        @Override
        public NetworkHelper networkHelper() {
            return (NetworkHelper) networkHelper.get();
        }

        @Override
        public PaymentCallbacksRepository paymentCallbacksRepository() {
            return (PaymentCallbacksRepository) paymentCallbacksRepositoryProvider.get();
        }

        @Override
        public DskppRegistrationService dskppRegistrationService() {
            return (DskppRegistrationService) dskppRegistrationServiceImplProvider.get();
        }

        /**
         * Both this observable and DistanceLocation read from the same locationCache provider.
         */
        CachedLocationObservable createCachedLocationObservable() {
            return new CachedLocationObservable((LocationCache) locationCache.get());
        }

        @Override
        public HideTrackingService hideTrackingService() {
            return (HideTrackingService) hideTrackingService.get();
        }

        @Override
        public OfficesApi officesApi() {
            return (OfficesApi) postOfficeApi.get();
        }

        @Override
        public ResendSmsHelper resendSmsHelper() {
            return (ResendSmsHelper) resendSmsHelperImplProvider.get();
        }

        @Override
        public PostOfficeFeedbackHelper postOfficeFeedbackHelper() {
            return (PostOfficeFeedbackHelper) postOfficeFeedbackHelperImplProvider.get();
        }

        /**
         * CalcDistanceFunc is only built here for GetRecentTrackedItem. A new one is created per
         * call.
         */
        CalcDistanceFunc createCalcDistanceFunc() {
            return new CalcDistanceFunc((LocationHelper) locationHelper.get());
        }

        @Override
        public AuthEsiaApi authEsiaApi() {
            return (AuthEsiaApi) authEsiaApiProvider.get();
        }

        @Override
        public PostalCodeRepository postalCodeRepository() {
            return (PostalCodeRepository) postalCodeRepository.get();
        }

        @Override
        public GeofencesUtils geofencesUtils() {
            return (GeofencesUtils) geofencesUtils.get();
        }

        /**
         * UpdateUserInfo is the only consumer of createSmsRetrieverObservable in this component.
         */
        @Override
        public UpdateUserInfo updateUserInfo() {
            return new UpdateUserInfo(
                    (ProfileRepository) profileRepository.get(),
                    (MobileApiUseCaseDeps) mobileApiUseCaseDeps.get(),
                    createSmsRetrieverObservable(),
                    (Mapper) mapper.get()
            );
        }

        ClearAllAutoFill createClearAllAutoFill() {
            return new ClearAllAutoFill(
                    (BaseRxUseCaseDeps) baseRxUseCaseDeps.get(),
                    (BlanksRepository) blanksRepository.get()
            );
        }

        @Override
        public NetworkStateManager networkStateManager() {
            return (NetworkStateManager) networkStateManager.get();
        }

        @Override
        public void injectPushProcessingService(PushProcessingService pushProcessingService) {
            injectPushProcessingService2(pushProcessingService);
        }

        @Override
        public ShelfLifeRepository shelfLifeRepository() {
            return (ShelfLifeRepository) shelfLifeRepositoryProvider.get();
        }

        @Override
        public CanceledDeliveryService canceledDeliveryService() {
            return (CanceledDeliveryService) canceledDeliveryService.get();
        }

        ClearChatCache createClearChatCache() {
            return new ClearChatCache(
                    (ChatRepository) chatRepository2.get(),
                    (BaseRxUseCaseDeps) baseRxUseCaseDeps.get()
            );
        }

        /**
         * Six arguments are passed in constructor order. TrackedItemsRepository and
         * TrackedItemRepository differ by one letter but are separate types and separate
         * providers, so keep each cast paired with its own field. DistanceLocation and
         * CalcDistanceFunc are created per call.
         */
        @Override
        public GetRecentTrackedItem getRecentTrackedItem() {
            return new GetRecentTrackedItem(
                    (TrackedItemsRepository) trackedItemsRepository.get(),
                    (TrackedItemRepository) trackedItemRepository.get(),
                    (GeofencesUtils) geofencesUtils.get(),
                    (MobileApiUseCaseDeps) mobileApiUseCaseDeps.get(),
                    createDistanceLocation(),
                    createCalcDistanceFunc()
            );
        }

        @Override
        public UserDeviceCache userDeviceCache() {
            return (UserDeviceCache) userDeviceCache.get();
        }

        /**
         * Reads appComponentDependencies directly instead of going through resourcesProvider. The
         * result therefore always reflects what the dependencies return at call time.
         */
        @Override
        public Resources resources() {
            return Preconditions.checkNotNullFromComponent(appComponentDependencies.getResources());
        }

        @Override
        public StoriesRepository storiesRepository() {
            return (StoriesRepository) storiesRepositoryProvider.get();
        }

        ClearTrackedItemCache createClearTrackedItemCache() {
            return new ClearTrackedItemCache(
                    (BaseRxUseCaseDeps) baseRxUseCaseDeps.get(),
                    (TrackedItemsRepository) trackedItemsRepository.get()
            );
        }

        @Override
        public ClearEUVCache clearEUVCache() {
            return new ClearEUVCache((ClearEUVCacheApi) clearEuvCacheApi.get());
        }

        @Override
        public ChatModel chatModel() {
            return (ChatModel) chatModelProvider.get();
        }

        @Override
        public TrackedItemRepository trackedItemRepository() {
            return (TrackedItemRepository) trackedItemRepository.get();
        }

        @Override
        public StorageTimeHelper storageTimeHelper() {
            return (StorageTimeHelper) storageTimeHelperImplProvider.get();
        }

        /**
         * Combines the cached location and the live LocationProvider. Both come from providers, so
         * this object holds whatever those providers return when it is built.
         */
        DistanceLocation createDistanceLocation() {
            return new DistanceLocation(
                    (LocationCache) locationCache.get(),
                    (LocationProvider) locationProvider.get()
            );
        }

        @Override
        public DeepLinkIntentFactory deepLinkIntentFactory() {
            return (DeepLinkIntentFactory) deepLinkIntentFactory.get();
        }

        @Override
        public DeterminantOfNeedSplash determinantOfNeedSplash() {
            return (DeterminantOfNeedSplash) determinantOfNeedSplash.get();
        }

        @Override
        public ToastHelper toastHelper() {
            return (ToastHelper) toastHelper.get();
        }

        @Override
        public MarkTrackedItemViewed markTrackedItemViewed() {
            return new MarkTrackedItemViewed(
                    (TrackingPreferences) trackingPreferences.get(),
                    (BaseRxUseCaseDeps) baseRxUseCaseDeps.get()
            );
        }

        DownloadPdfBlank createDownloadPdfBlank() {
            return new DownloadPdfBlank(
                    (MobileApiUseCaseDeps) mobileApiUseCaseDeps.get(),
                    (BlanksRepository) blanksRepository.get()
            );
        }

        @Override
        public ForegroundActivityProvider foregroundActivityProvider() {
            return (ForegroundActivityProvider) foregroundActivityProvider.get();
        }

        @Override
        public UsersRepository usersRepository() {
            return (UsersRepository) usersRepository.get();
        }

        @Override
        public MapClientFragmentFactory mapClientFragmentFactory() {
            return (MapClientFragmentFactory) mapClientFragmentFactoryProvider.get();
        }

        /**
         * A new presentation model is built per call. Its only dependency is AnalyticsManager.
         */
        @Override
        public NotificationCenterOnboardingPm notificationCenterOnboardingPm() {
            return new NotificationCenterOnboardingPm(
                    (AnalyticsManager) analyticsManager.get()
            );
        }

        /**
         * Six dependencies in constructor order. The comparator is built fresh, and the rest come
         * from providers. GetLocalTrackedItemList is the caller, so each list use case owns a
         * separate observable.
         */
        GetTrackedListObservable createGetTrackedListObservable() {
            return new GetTrackedListObservable(
                    createTrackedItemComparator(),
                    (GeofencesUtils) geofencesUtils.get(),
                    (AppPreferences) appPreferences.get(),
                    (UserExperiencePreferences) userExperiencePreferences.get(),
                    (ShortcutHelper) shortcutHelper.get(),
                    (ShortcutMapper) shortcutMapper.get()
            );
        }

        @Override
        public MobileApiErrorHolder mobileApiErrorHolder() {
            return (MobileApiErrorHolder) mobileApiErrorHolderImplProvider.get();
        }

        /**
         * The string provider is created per call, as in getTrackedItemScanActivityPm.
         * EmsBookingRepository and SettingsRepository are read from their own providers.
         */
        @Override
        public EMSDeliveryPM emsDeliveryPm() {
            return new EMSDeliveryPM(
                    (EmsBookingRepository) emsBookingRepositoryProvider.get(),
                    (SettingsRepository) settingsRepository.get(),
                    (AnalyticsManager) analyticsManager.get(),
                    createResourcesStringProvider()
            );
        }

        @Override
        public StringHelper stringHelper() {
            return (StringHelper) stringHelper.get();
        }

        /**
         * Like getResources, this goes straight to appComponentDependencies rather than through
         * permissionUtilsProvider.
         */
        @Override
        public PermissionUtils permissionUtils() {
            return Preconditions.checkNotNullFromComponent(appComponentDependencies.getPermissionUtils());
        }

        @Override
        public GetEUVImage getEUVImage() {
            return new GetEUVImage((AdvMobileApi) advMobileApiProvider.get());
        }

        @Override
        public KeyManager keyManager() {
            return (KeyManager) androidKeyManagerProvider.get();
        }

        @Override
        public ProfileRepository profileRepository() {
            return (ProfileRepository) profileRepository.get();
        }

        /**
         * A new checker is built per call over the SettingsRepository provider.
         * settingsRepository() reads the same provider.
         */
        @Override
        public PasswordLengthChecker passwordLengthChecker() {
            return new PasswordLengthChecker((SettingsRepository) settingsRepository.get());
        }

    /**
     * Getters like this one return provider.get() cast to the declared type. They add no caching
     * of their own.
     */
    @Override
    public AdvPreferences advPreferences() {
      return (AdvPreferences) advPreferences.get();
    }

    /**
     * A new QrCodePm is built on every call. qrFeatureActivator() and
     * createResourcesStringProvider() are invoked per call, and the providers are resolved left to
     * right in argument order.
     */
    @Override
    public QrCodePm qrCodePm() {
      return new QrCodePm((QrCodeGenerationService) qrCodeGenerationServiceProvider.get(), qrFeatureActivator(),
          (SecureDataRepository) secureDataRepository.get(), (AnalyticsManager) analyticsManager.get(),
          createResourcesStringProvider(), (SettingsRepository) settingsRepository.get());
    }

    @Override
    public CalendarEventRepository calendarEventRepository() {
      return (CalendarEventRepository) calendarEventRepository.get();
    }

    @Override
    public AdditionalServicesRepository additionalServicesRepository() {
      return (AdditionalServicesRepository) additionalServicesRepository.get();
    }

    /**
     * This builds a new immutable map on every call, with Integer keys 1, 2 and 3; ImmutableMap
     * iterates in that insertion order. All three providers are asked for a value each time, even
     * if the caller reads only one key. ImmutableMap.of throws NullPointerException if any
     * provider returns null, and IllegalArgumentException if a key is repeated, so any key added
     * here must be distinct.
     */
    @Override
    public Map fieldMap() {
      return ImmutableMap.of(1, (NameAutoFillMapper) nameAutoFillMapperKey1Provider.get(),
          2, (NameAutoFillMapper) nameAutoFillMapperKey2Provider.get(),
          3, (NameAutoFillMapper) nameAutoFillMapperKey3Provider.get());
    }

    /**
     * A new EvaluatePostOffice use case is built per call. Its MobileApiUseCaseDeps comes from the
     * same provider as UpdateAutoAddState and UpdatePassword.
     */
    @Override
    public EvaluatePostOffice evaluatePostOffice() {
      return new EvaluatePostOffice((PostOfficeFeedbackRepository) postOfficeFeedbackRepositoryProvider.get(),
          (MobileApiUseCaseDeps) mobileApiUseCaseDeps.get());
    }

    /**
     * UpdateAutoAddState and UpdatePassword are built from the same two providers. Each call
     * creates a new use case object.
     */
    @Override
    public UpdateAutoAddState updateAutoAddState() {
      return new UpdateAutoAddState((UserDeviceMobileApi) userDeviceMobileApiProvider.get(),
          (MobileApiUseCaseDeps) mobileApiUseCaseDeps.get());
    }

    /**
     * A new ShipmentPm is built on every call. getCachedUser() and createResourcesStringProvider()
     * are invoked at construction, together with five provider lookups.
     */
    @Override
    public ShipmentPm shipmentPm() {
      return new ShipmentPm((SettingsRepository) settingsRepository.get(),
          (AnalyticsManager) analyticsManager.get(), getCachedUser(),
          (ProfileRepository) profileRepository.get(), createResourcesStringProvider(),
          (NetworkStateManager) networkStateManager.get(), (C2CProfService) c2cProfService.get());
    }

    @Override
    public NotificationMobileApi notificationMobileApi() {
      return (NotificationMobileApi) notificationMobileApi.get();
    }

    @Override
    public UpdateHasGeofencesSuggestionShown updateHasGeofencesSuggestionShown() {
      return (UpdateHasGeofencesSuggestionShown) updateHasGeofencesSuggestionShown.get();
    }

    /**
     * A new PaymentCardBindingPm is built per call from two provider lookups.
     */
    @Override
    public PaymentCardBindingPm paymentCardBindingPm() {
      return new PaymentCardBindingPm((BindingPaymentCardManager) bindingPaymentCardManager.get(),
          (AnalyticsManager) analyticsManager.get());
    }

    @Override
    public PushTokenApi pushTokenApi() {
      return (PushTokenApi) pushTokenApi.get();
    }

    /**
     * This delegates to createResourcesStringProvider, the same helper the Pm factories pass to
     * their constructors. Code asking for a StringProvider here therefore gets what those Pms
     * receive.
     */
    @Override
    public StringProvider stringProvider() {
      return createResourcesStringProvider();
    }

    @Override
    public TrackedItemsRepository trackedItemsRepository() {
      return (TrackedItemsRepository) trackedItemsRepositoryProvider.get();
    }

    @Override
    public BaseRxUseCaseDeps baseRxUseCaseDeps() {
      return (BaseRxUseCaseDeps) baseRxUseCaseDeps.get();
    }

    @Override
    public C2CProfService c2cProfService() {
      return (C2CProfService) c2cProfService.get();
    }

    @Override
    public TechbreakRepository techbreakRepository() {
      return (TechbreakRepository) techbreakRepository.get();
    }

    @Override
    public AppMetricaEcommerceManager appMetricaEcommerceManager() {
      return (AppMetricaEcommerceManager) appMetricaEcommerceManager.get();
    }

    @Override
    public ElectronicPowerOfAttorneyRepository electronicPowerOfAttorneyRepository() {
      return (ElectronicPowerOfAttorneyRepository) electronicPowerOfAttorneyRepositoryProvider.get();
    }

    /**
     * A new UpdatePassword is built per call, using the same dependencies as UpdateAutoAddState.
     */
    @Override
    public UpdatePassword updatePassword() {
      return new UpdatePassword((UserDeviceMobileApi) userDeviceMobileApiProvider.get(),
          (MobileApiUseCaseDeps) mobileApiUseCaseDeps.get());
    }

    @Override
    public AgreementsService agreementsService() {
      return (AgreementsService) agreementsServiceProvider.get();
    }

    @Override
    public PushTokenPreferences pushTokenPreferences() {
      return (PushTokenPreferences) pushTokenPreferencesImpl.get();
    }

    @Override
    public ClaimsRepository claimsRepository() {
      return (ClaimsRepository) claimsRepositoryProvider.get();
    }

    @Override
    public ShortcutMapper shortcutMapper() {
      return (ShortcutMapper) shortcutMapper.get();
    }

    /**
     * A new AddressSuggestPm is built per call. SendForeignRepository, DeliveryRepository and
     * AddressRepository all come from separate providers.
     */
    @Override
    public AddressSuggestPm addressSuggestPm() {
      return new AddressSuggestPm((SendForeignRepository) provideSendForeignRepositoryProvider.get(),
          (AnalyticsManager) analyticsManager.get(), (DeliveryRepository) provideDeliveryRepositoryProvider.get(),
          createResourcesStringProvider(), (AddressRepository) addressRepositoryProvider.get());
    }

    @Override
    public GeneralEventsSourceContainer generalEventsSourceContainer() {
      return (GeneralEventsSourceContainer) generalEventsSourceContainer.get();
    }

    @Override
    public GeolocationRepository geolocationRepository() {
      return (GeolocationRepository) geolocationRepositoryImplProvider.get();
    }

    /**
     * The member injection itself is done by injectFirebaseSyncService2; this override only
     * forwards the service to it.
     */
    @Override
    public void injectFirebaseSyncService(FirebaseSyncService service) {
      injectFirebaseSyncService2(service);
    }

    @Override
    public AppPreferences appPreferences() {
      return (AppPreferences) appPreferences.get();
    }

    @Override
    public UserDeviceRepository userDeviceRepository() {
      return (UserDeviceRepository) userDeviceRepository.get();
    }

    @Override
    public ChatRepository chatRepository() {
      return (ChatRepository) chatRepository2.get();
    }

    @Override
    public SecureDataRepository secureDataRepository() {
      return (SecureDataRepository) secureDataRepository.get();
    }

    @Override
    public E22Api e22Api() {
      return (E22Api) e22ApiImplProvider.get();
    }

    @Override
    public SendForeignRepository sendForeignRepository() {
      return (SendForeignRepository) provideSendForeignRepositoryProvider.get();
    }

    @Override
    public TrackedItemDetailsPreferences trackedItemDetailsPreferences() {
      return (TrackedItemDetailsPreferences) trackedItemDetailsPreferences.get();
    }

    @Override
    public NotificationPreferences getNotificationPreferences() {
      return (NotificationPreferences) notificationPreferences.get();
    }

    @Override
    public QrCodeGenerationService qrCodeGenerationService() {
      return (QrCodeGenerationService) qrCodeGenerationServiceProvider.get();
    }

    /**
     * This factory takes no dependencies. Each call gets its own RetryControllerImpl, so no
     * instance is shared between callers.
     */
    @Override
    public RetryController retryController() {
      return new RetryControllerImpl();
    }

    /**
     * This is the largest factory here. Each call builds a new HomePm and resolves every listed
     * provider again. It also calls qrFeatureActivator(), createResourcesStringProvider(),
     * getUserInfo() and getCachedUser(). The ads injector is read from mobileAdsDependencies
     * rather than from a Provider field. Arguments are evaluated left to right, so the
     * dependencies are created in the order written.
     */
    @Override
    public HomePm homePm() {
      return new HomePm((AdvBannersRepository) advBannersRepositoryProvider.get(),
          (SettingsRepository) settingsRepository.get(), (AnalyticsManager) analyticsManager.get(),
          qrFeatureActivator(), (QrCodeGenerationService) qrCodeGenerationServiceProvider.get(),
          (SecureDataRepository) secureDataRepository.get(),
          (NetworkStateManager) networkStateManager.get(), createResourcesStringProvider(), getUserInfo(),
          getCachedUser(), (OpsBookingRepository) provideOpsBookingApiProvider.get(),
          (HomeSectionsRepository) homeSectionsRepositoryProvider.get(),
          (CalendarEventRepository) calendarEventRepository.get(),
          (NotificationCenterRepository) notificationCenterRepository.get(),
          (UserExperiencePreferences) userExperiencePreferences.get(),
          (RemoteConfigPreferences) remoteConfigPreferences.get(),
          (MobileAdsFeatureInjector) Preconditions.checkNotNullFromComponent(mobileAdsDependencies.getMobileAdsFeatureInjector()),
          (ProfileRepository) profileRepository.get(), (TechbreakRepository) techbreakRepository.get(),
          (C2CProfService) c2cProfService.get());
    }

    /**
     * createClearTrackedItemCache(), createClearChatCache(), createClearAllAutoFill() and userTrackedItemsFilters()
     * are called here, when SignOut is constructed, and their results are passed in as arguments.
     * Every provider listed is resolved too, so just building a SignOut pulls in most of this
     * graph. Java evaluates the arguments left to right, so the providers are asked in exactly
     * this order. The argument order must match the SignOut constructor's parameter order, and
     * several adjacent parameters are preference types.
     */
    @Override
    public SignOut signOut() {
      return new SignOut((UserDeviceMobileApi) userDeviceMobileApiProvider.get(),
          (UserDeviceCache) userDeviceCache.get(), createClearTrackedItemCache(), createClearChatCache(),
          (SmartLockAccountProvider) smartLockAccountProvider.get(),
          (ShortcutHelper) shortcutHelper.get(), (NotificationDismissible) notificationDismissibleProvider.get(),
          createClearAllAutoFill(), userTrackedItemsFilters(), (CourierPreferences) courierPreferences.get(),
          (UserExperiencePreferences) userExperiencePreferences.get(),
          (ChatPreferences) chatPreferences.get(), (SendEzpPreferences) sendEzpPreferences.get(),
          (PaymentMethodPreferences) paymentMethodPreferencesProvider.get(),
          (SendForeignPreferences) sendForeignPreferences.get(),
          (GuaranteedDeliveryHelper) guaranteedDeliveryHelper.get(),
          (ClaimsRepository) claimsRepositoryProvider.get(),
          (BindingPaymentCardManager) bindingPaymentCardManager.get(),
          (AdditionalServicesRepository) additionalServicesRepository.get(),
          (SBPSubscriptionManager) sbpSubscriptionManager.get(),
          (RalveNoPreferences) ralveNoPreferences.get(),
          (MobileAccountCache) mobileAccountCache.get(),
          (ConsolidatedDeliveryRepository) consolidatedDeliveryRepositoryProvider.get(),
          (NotificationCenterRepository) notificationCenterRepository.get(),
          (CourierRepository) courierRepositoryProvider.get(), (SendParcelRepository) sendParcelRepository.get(),
          (CalendarEventRepository) calendarEventRepository.get(), (EuvRepository) euvRepository.get(),
          (BaseRxUseCaseDeps) baseRxUseCaseDeps.get());
    }

    @Override
    public TariffRepository tariffRepository() {
      return (TariffRepository) tariffRepository.get();
    }

    @Override
    public AppSchedulers appSchedulers() {
      return (AppSchedulers) appSchedulers.get();
    }

    /**
     * This has the same shape and rules as fieldMap, with keys 4 to 7 in order. All
     * four providers are resolved on each call. The key ranges of the two mapper maps (1 to 3 and
     * 4 to 7) do not overlap; adding a key that already appears in the other map breaks that.
     */
    @Override
    public Map configMap() {
      return ImmutableMap.of(4, (DocAutoFillMapper) docAutoFillMapperKey4Provider.get(),
          5, (DocAutoFillMapper) docAutoFillMapperKey5Provider.get(),
          6, (DocAutoFillMapper) docAutoFillMapperKey6Provider.get(),
          7, (DocAutoFillMapper) docAutoFillMapperKey7Provider.get());
    }

    /**
     * A new SBPSubscriptionPm is built per call. getCachedUser() is invoked at construction time,
     * as in the other Pm factories.
     */
    @Override
    public SBPSubscriptionPm sbpSubscriptionPm() {
      return new SBPSubscriptionPm((SBPSubscriptionManager) sbpSubscriptionManager.get(),
          (UserExperiencePreferences) userExperiencePreferences.get(), getCachedUser(),
          (AnalyticsManager) analyticsManager.get());
    }

    @Override
    public EnableGeofences enableGeofences() {
      return (EnableGeofences) enableGeofences.get();
    }

    @Override
    public GeofenceRepository getGeofenceRepository() {
      return (GeofenceRepository) geofenceRepository.get();
    }

    @Override
    public MobileAccountManager mobileAccountManager() {
      return (MobileAccountManager) mobileAccountManager.get();
    }

    @Override
    public EmsBookingRepository emsBookingRepository() {
      return (EmsBookingRepository) emsBookingRepositoryProvider.get();
    }

    @Override
    public AdvMobileApi advMobileApi() {
      return (AdvMobileApi) advMobileApiProvider.get();
    }

    @Override
    public SuggestsRepository suggestsRepository() {
      return (SuggestsRepository) suggestsRepository.get();
    }

    @Override
    public BlanksRepository blanksRepository() {
      return (BlanksRepository) blanksRepository.get();
    }

    /**
     * A new WeightSuggestPm is built per call. It needs only a string provider and analytics.
     */
    @Override
    public WeightSuggestPm weightSuggestPm() {
      return new WeightSuggestPm(createResourcesStringProvider(), (AnalyticsManager) analyticsManager.get());
    }

    /**
     * This is the second Scheduler source, backed by secondarySchedulerProvider. It is distinct
     * from getScheduler despite having the same return type.
     */
    @Override
    public Scheduler secondaryScheduler() {
      return (Scheduler) secondarySchedulerProvider.get();
    }

    @Override
    public SendEzpRepository sendEzpRepository() {
      return (SendEzpRepository) provideSendEzpRepositoryProvider.get();
    }

    @Override
    public ServerAccessService serverAccessService() {
      return (ServerAccessService) serverAccessService.get();
    }

    @Override
    public TnVadCodeRepository tnVadCodeRepository() {
      return (TnVadCodeRepository) tnVadCodeRepository.get();
    }

    @Override
    public SendForeignPreferences sendForeignPreferences() {
      return (SendForeignPreferences) sendForeignPreferences.get();
    }

    /**
     * A new LoadSupportPhone is built per call, around the SettingsRepository provider.
     */
    @Override
    public LoadSupportPhone loadSupportPhone() {
      return new LoadSupportPhone((SettingsRepository) settingsRepository.get());
    }

    @Override
    public SyncAdaptersHelper syncAdaptersHelper() {
      return (SyncAdaptersHelper) syncAdaptersHelper.get();
    }

    @Override
    public SyncHelper syncHelper() {
      return (SyncHelper) syncHelperImplProvider.get();
    }

    /**
     * A new CheckPlayServicesAvailability is built per call. GooglePlayServicesHelper is resolved
     * at each call.
     */
    @Override
    public CheckPlayServicesAvailability checkPlayServicesAvailability() {
      return new CheckPlayServicesAvailability((GooglePlayServicesHelper) googlePlayServicesHelperProvider.get());
    }

    /**
     * A new MorePm is built per call. It shares several dependencies with createHomePm, including
     * the ad banners, operations booking, remote config and home sections repositories.
     */
    @Override
    public MorePm morePm() {
      return new MorePm((AdvBannersRepository) advBannersRepositoryProvider.get(), getCachedUser(),
          (OpsBookingRepository) provideOpsBookingApiProvider.get(),
          (RemoteConfigPreferences) remoteConfigPreferences.get(),
          (MobileAccountManager) mobileAccountManager.get(),
          (ConnectivityHelper) connectivityHelperImplProvider.get(), (AnalyticsManager) analyticsManager.get(),
          createResourcesStringProvider(), (NetworkStateManager) networkStateManager.get(),
          (SettingsRepository) settingsRepository.get(),
          (HomeSectionsRepository) homeSectionsRepositoryProvider.get());
    }

    /**
     * A new QrConnectionWizardPM is built per call. It is the only factory here that receives
     * CrashlyticsManager.
     */
    @Override
    public QrConnectionWizardPM qrConnectionWizardPm() {
      return new QrConnectionWizardPM(createResourcesStringProvider(),
          (DskppRegistrationService) dskppRegistrationServiceImplProvider.get(),
          (AnalyticsManager) analyticsManager.get(), (CrashlyticsManager) crashlyticsManager.get());
    }

    @Override
    public FreeDeliveryService freeDeliveryService() {
      return (FreeDeliveryService) freeDeliveryService.get();
    }

    @Override
    public BarcodePreferences barcodePreferences() {
      return (BarcodePreferences) barcodePreferences.get();
    }

    /**
     * This returns the concrete FiltersApiImpl, not an interface type. A new one is built per call
     * from four provider lookups.
     */
    @Override
    public FiltersApiImpl filtersApiImpl() {
      return new FiltersApiImpl((MobileApiRequestExecutor) mobileApiRequestExecutor.get(),
          (FiltersRequestFactory) filtersRequestFactoryProvider.get(), (NetworkHelper) networkHelper.get(),
          (PostOfficesFiltersJsonMapper) postOfficesFiltersJsonMapperProvider.get());
    }

    @Override
    public LocationHelper locationHelper() {
      return (LocationHelper) locationHelperProvider.get();
    }

    @Override
    public FeedbackModel feedbackModel() {
      return (FeedbackModel) feedbackModel.get();
    }

    @Override
    public EmailSubscriptionEventMapper emailSubscriptionEventMapper() {
      return (EmailSubscriptionEventMapper) emailSubscriptionEventMapper.get();
    }

        /**
         * This class is static, so it holds no reference to the enclosing component, only to
         * appComponentDependencies. It can be kept by other providers without tying it to a
         * particular PresentationComponentImpl instance.
         */
        private static final class GetApplicationContextProvider implements Provider<Context> {
            private final AppComponentDependencies appComponentDependencies;

            GetApplicationContextProvider(AppComponentDependencies appComponentDependencies) {
                this.appComponentDependencies = appComponentDependencies;
            }

            /**
             * Nothing is cached. Every get() asks appComponentDependencies again.
             */
            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(appComponentDependencies.getContext());
            }
        }

        /**
         * This has the same shape as GetApplicationContextProvider. It returns the Application
         * from appComponentDependencies on each get().
         */
        private static final class GetApplicationProvider implements Provider<Application> {
            private final AppComponentDependencies appComponentDependencies;

            GetApplicationProvider(AppComponentDependencies appComponentDependencies) {
                this.appComponentDependencies = appComponentDependencies;
            }

            @Override
            public Application get() {
                return Preconditions.checkNotNullFromComponent(appComponentDependencies.getApplication());
            }
        }

        /**
         * This reads the same source as resources(). An injected Provider<Resources> and the
         * direct getter therefore see identical values.
         */
        private static final class GetResourcesProvider implements Provider<Resources> {
            private final AppComponentDependencies appComponentDependencies;

            GetResourcesProvider(AppComponentDependencies appComponentDependencies) {
                this.appComponentDependencies = appComponentDependencies;
            }

            @Override
            public Resources get() {
                return Preconditions.checkNotNullFromComponent(appComponentDependencies.getResources());
            }
        }

        /**
         * This reads the same source as permissionUtils(). Each get() calls
         * appComponentDependencies again and stores nothing.
         */
        private static final class GetPermissionUtilsProvider implements Provider<PermissionUtils> {
            private final AppComponentDependencies appComponentDependencies;

            GetPermissionUtilsProvider(AppComponentDependencies appComponentDependencies) {
                this.appComponentDependencies = appComponentDependencies;
            }

            @Override
            public PermissionUtils get() {
                return Preconditions.checkNotNullFromComponent(appComponentDependencies.getPermissionUtils());
            }
        }
    }
}
