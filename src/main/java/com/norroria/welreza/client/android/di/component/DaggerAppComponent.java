package com.norroria.welreza.client.android.di.component;

import com.norroria.welreza.client.android.MobileApplication;
import com.norroria.welreza.client.android.base.analytics.AnalyticsManagerImpl;
import com.norroria.welreza.client.android.base.auth.AuthService;
import com.norroria.welreza.client.android.base.gcm.GcmAccessorService;
import com.norroria.welreza.client.android.base.gcm.GcmProcessingService;
import com.norroria.welreza.client.android.base.gcm.processing.GcmMessageProcessorFactory;
import com.norroria.welreza.client.android.base.gcm.processing.impl.ChatMessageReceivedGcmMessageProcessor;
import com.norroria.welreza.client.android.base.gcm.processing.impl.DeliveryEvaluationOfferedGcmMessageProcessor;
import com.norroria.welreza.client.android.base.gcm.processing.impl.DeliveryOrderingOfferedGcmMessageProcessor;
import com.norroria.welreza.client.android.base.geofences.GeofenceHelperImpl;
import com.norroria.welreza.client.android.base.geofences.GeofenceListenerReceiver;
import com.norroria.welreza.client.android.base.geofences.GoogleGeofencesUpdateService;
import com.norroria.welreza.client.android.base.helper.AppInfoImpl;
import com.norroria.welreza.client.android.base.helper.BarcodeHelperImpl;
import com.norroria.welreza.client.android.base.helper.ChatHelperImpl;
import com.norroria.welreza.client.android.base.helper.ClipboardHelperImpl;
import com.norroria.welreza.client.android.base.helper.ConnectivityHelperImpl;
import com.norroria.welreza.client.android.base.helper.DeviceInfoImpl;
import com.norroria.welreza.client.android.base.helper.GooglePlayServicesHelper;
import com.norroria.welreza.client.android.base.helper.ImageHelperImpl;
import com.norroria.welreza.client.android.base.helper.LocaleHelperImpl;
import com.norroria.welreza.client.android.base.helper.LocationHelperImpl;
import com.norroria.welreza.client.android.base.helper.LoggerImpl;
import com.norroria.welreza.client.android.base.helper.MobileApiInfo;
import com.norroria.welreza.client.android.base.notification.NotificationCenter;
import com.norroria.welreza.client.android.base.receiver.DirectReplayReceiver;

import dagger.MembersInjector;
import java.util.Map;

import javax.inject.Provider;

import ru.welreza.android.data.auth.Authenticator;
import ru.welreza.android.data.db.DBContentProvider;
import ru.welreza.android.data.db.DBOpenHelper;
import ru.welreza.android.data.db.migration.Migrator;
import ru.welreza.android.data.db.migration.MigratorV11V12;
import ru.welreza.android.data.gcm.GcmRegistrationService;
import ru.welreza.android.data.http.FeedbackOfflineRequestExecutor;
import ru.welreza.android.data.http.MistakeOfflineRequestExecutor;
import ru.welreza.android.data.http.MobileApiAdvImageDownloader;
import ru.welreza.android.data.http.MobileApiRequestExecutor;
import ru.welreza.android.data.http.NotificationOfflineRequestExecutor;
import ru.welreza.android.data.http.OfflineRequestExecutorContainer;
import ru.welreza.android.data.http.client.HttpClientOk;
import ru.welreza.android.data.http.request.factory.AdvertisementRequestFactory;
import ru.welreza.android.data.http.request.factory.DeliveryRequestFactory;
import ru.welreza.android.data.http.request.factory.DeviceRequestFactory;
import ru.welreza.android.data.http.request.factory.FeedbackRequestFactory;
import ru.welreza.android.data.http.request.factory.NotificationRequestFactory;
import ru.welreza.android.data.http.request.factory.PostOfficeRequestFactory;
import ru.welreza.android.data.http.request.factory.helper.MobileApiRequestFactoryHelper;
import ru.welreza.android.data.http.request.factory.helper.auth.AuthRequestHelper;
import ru.welreza.android.data.http.request.factory.helper.location.MobileApiLocationRequestHelper;
import ru.welreza.android.data.manager.impl.AccountRemovingManagerImpl;
import ru.welreza.android.data.manager.impl.AccountServiceImpl;
import ru.welreza.android.data.manager.impl.LocationServiceImpl;
import ru.welreza.android.data.mapper.entity.AddressSuggestionEntityMapper;
import ru.welreza.android.data.mapper.entity.advertisement.AdvertisementEntityMapper;
import ru.welreza.android.data.mapper.entity.chat.ChatEntityMapper;
import ru.welreza.android.data.mapper.entity.chat.MessageEntityMapper;
import ru.welreza.android.data.mapper.entity.fb.FeedbackEntityMapper;
import ru.welreza.android.data.mapper.entity.fb.MistakeEntityMapper;
import ru.welreza.android.data.mapper.entity.ns.EmailStatusEntityMapper;
import ru.welreza.android.data.mapper.entity.po.PostHolidayEntityMapper;
import ru.welreza.android.data.mapper.entity.po.PostLunchBreakEntityMapper;
import ru.welreza.android.data.mapper.entity.po.PostOfficeDetailEntityMapper;
import ru.welreza.android.data.mapper.entity.po.PostOfficeListItemEntityMapper;
import ru.welreza.android.data.mapper.entity.po.PostOfficeSuggestionEntityMapper;
import ru.welreza.android.data.mapper.entity.po.PostOfficesForAddressEntityMapper;
import ru.welreza.android.data.mapper.entity.po.PostPhoneEntityMapper;
import ru.welreza.android.data.mapper.entity.po.PostServiceEntityMapper;
import ru.welreza.android.data.mapper.entity.po.PostServiceGroupEntityMapper;
import ru.welreza.android.data.mapper.entity.ti.AddressToPhoneEntityMapper;
import ru.welreza.android.data.mapper.entity.ud.AutoAddStateEntityMapper;
import ru.welreza.android.data.mapper.json.AddressSuggestionJsonMapper;
import ru.welreza.android.data.mapper.json.advertisement.AdvertisementJsonMapper;
import ru.welreza.android.data.mapper.json.error.MobileApiDetailErrorJsonMapper;
import ru.welreza.android.data.mapper.json.error.MobileApiErrorJsonMapper;
import ru.welreza.android.data.mapper.json.ns.EmailStatusJsonMapper;
import ru.welreza.android.data.mapper.json.po.PostOfficeDetailJsonMapper;
import ru.welreza.android.data.mapper.json.po.PostOfficeDetailWrapperJsonMapper;
import ru.welreza.android.data.mapper.json.po.PostOfficeListItemJsonMapper;
import ru.welreza.android.data.mapper.json.po.PostOfficeSuggestionJsonMapper;
import ru.welreza.android.data.mapper.json.po.PostOfficesForAddressJsonMapper;
import ru.welreza.android.data.mapper.json.ud.AuthenticationJsonMapper;
import ru.welreza.android.data.mapper.json.ud.AutoAddStateJsonMapper;
import ru.welreza.android.data.provider.LocationProviderImpl;
import ru.welreza.android.data.provider.api.AdvMobileApiImpl;
import ru.welreza.android.data.provider.api.ChatApiImpl;
import ru.welreza.android.data.provider.api.DeliveryMobileApiImpl;
import ru.welreza.android.data.provider.api.DeviceMobileApiImpl;
import ru.welreza.android.data.provider.api.FeedbackMobileApiImpl;
import ru.welreza.android.data.provider.api.NotificationMobileApiImpl;
import ru.welreza.android.data.provider.api.PostOfficeMobileApiImpl;
import ru.welreza.android.data.provider.cache.ChatCacheImpl;
import ru.welreza.android.data.provider.cache.ClipboardCacheImpl;
import ru.welreza.android.data.provider.cache.DeliveryCacheImpl;
import ru.welreza.android.data.provider.cache.GeofenceCacheImpl;
import ru.welreza.android.data.provider.cache.LocationCacheImpl;
import ru.welreza.android.data.provider.cache.PostCardImageCacheImpl;
import ru.welreza.android.data.provider.cache.PostOfficeFeedbackCacheImpl;
import ru.welreza.android.data.provider.cache.PostOfficeMistakeCacheImpl;
import ru.welreza.android.data.sp.AccessPreferencesImpl;
import ru.welreza.android.data.sp.AdvPreferencesImpl;
import ru.welreza.android.data.sp.AppPreferencesImpl;
import ru.welreza.android.data.sp.BarcodePreferencesImpl;
import ru.welreza.android.data.sp.ChatPreferencesImpl;
import ru.welreza.android.data.sp.NotificationPreferencesImpl;
import ru.welreza.android.data.sp.PermissionPreferencesImpl;
import ru.welreza.android.data.storage.impl.AccountDiskStorage;
import ru.welreza.android.data.storage.impl.GeofencesDiskStorageImpl;
import ru.welreza.android.data.storage.impl.LocationDiskStorageImpl;
import ru.welreza.android.data.storage.impl.PostOfficeFeedbackDiskStorageImpl;
import ru.welreza.android.data.storage.impl.PostOfficeMistakeDiskStorageImpl;
import ru.welreza.android.domain.cachetime.OneHourCacheTime;
import ru.welreza.android.domain.usecase.base.BaseRxUseCaseDeps;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.geofence.GeofencesUtils;
import ru.welreza.android.domain.usecase.geofence.GetTrackedGeofencesToShow;
import ru.welreza.android.domain.usecase.geofence.GetTrackedGeofencesToShowByPostalCode;
import ru.welreza.android.domain.usecase.ns.IsTokenValid;
import ru.welreza.android.domain.usecase.setting.GetNotificationSoundState;

/**
 * Holds one javax.inject.Provider or dagger.MembersInjector per wired type, all under the
 * AppComponent contract. No field has an initializer and none is final, so each stays null until
 * assigned; calling get() or injectMembers() on one before then throws NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Under javax.inject.Provider, each get() may return a fresh or a shared instance, depending on
   * how the binding is scoped. Callers must not assume the HttpClientOk they receive is the same
   * object on every call.
   */
  private Provider<HttpClientOk> httpClientOkProvider;

  private Provider<DBOpenHelper> dBOpenHelperProvider;

  private Provider<LoggerImpl> loggerImplProvider;

  private Provider<Authenticator> authenticatorProvider;

  private Provider<AuthenticationJsonMapper> authenticationJsonMapperProvider;

  /**
   * A MembersInjector fills the injectable fields and methods of an object built elsewhere; it
   * never constructs AuthService itself. The caller must pass a non-null instance.
   */
  private MembersInjector<AuthService> authServiceMembersInjector;

  /**
   * DBContentProvider gets member injection only, so its injected members stay unset until
   * injectMembers runs on it. Code that runs on the instance before that must not touch them.
   */
  private MembersInjector<DBContentProvider> dBContentProviderMembersInjector;

  private Provider<NotificationOfflineRequestExecutor>
      notificationOfflineRequestExecutorProvider;

  private Provider<MistakeOfflineRequestExecutor> mistakeOfflineRequestExecutorProvider;

  private Provider<FeedbackOfflineRequestExecutor> feedbackOfflineRequestExecutorProvider;

  /**
   * The container gets its own provider, separate from the three offline executor providers above.
   * Requesting it and requesting an executor directly go through different fields.
   */
  private Provider<OfflineRequestExecutorContainer> offlineRequestExecutorContainerProvider;

  private Provider<MobileApiRequestExecutor> mobileApiRequestExecutorProvider;

  private Provider<MobileApiAdvImageDownloader> mobileApiAdvImageDownloaderProvider;

  /**
   * MobileApplication is injected in place like the other members-injected types here. Until
   * injectMembers runs, its injected fields keep Java defaults.
   */
  private MembersInjector<MobileApplication> mobileApplicationMembersInjector;

  private Provider<ClipboardHelperImpl> clipboardHelperImplProvider;

  private Provider<ChatHelperImpl> chatHelperImplProvider;

  private Provider<DeliveryMobileApiImpl> deliveryMobileApiImplProvider;

  private Provider<GooglePlayServicesHelper> googlePlayServicesHelperProvider;

  private Provider<BarcodeHelperImpl> barcodeHelperImplProvider;

  private Provider<LocaleHelperImpl> localeHelperImplProvider;

  private Provider<DeviceInfoImpl> deviceInfoImplProvider;

  private Provider<AppInfoImpl> appInfoImplProvider;

  private Provider<MobileApiInfo> mobileApiInfoProvider;

  private Provider<GeofenceHelperImpl> geofenceHelperImplProvider;

  private Provider<LocationHelperImpl> locationHelperImplProvider;

  private Provider<ConnectivityHelperImpl> connectivityHelperImplProvider;

  private Provider<ImageHelperImpl> imageHelperImplProvider;

  private Provider<AnalyticsManagerImpl> analyticsManagerImplProvider;

  /**
   * These mapper types appear with both a MembersInjector and a Provider. Instances get their
   * injected members filled in addition to being constructed, so adding or removing an injected
   * member on a mapper changes what both fields need.
   */
  private MembersInjector<AuthenticationJsonMapper> authenticationJsonMapperMembersInjector;

  private MembersInjector<AutoAddStateJsonMapper> autoAddStateJsonMapperMembersInjector;

  private Provider<AutoAddStateJsonMapper> autoAddStateJsonMapperProvider;

  private MembersInjector<AddressSuggestionJsonMapper> addressSuggestionJsonMapperMembersInjector;

  private Provider<AddressSuggestionJsonMapper> addressSuggestionJsonMapperProvider;

  private MembersInjector<AdvertisementJsonMapper> advertisementJsonMapperMembersInjector;

  private Provider<AdvertisementJsonMapper> advertisementJsonMapperProvider;

  private MembersInjector<EmailStatusJsonMapper> emailStatusJsonMapperMembersInjector;

  private Provider<EmailStatusJsonMapper> emailStatusJsonMapperProvider;

  private MembersInjector<MobileApiDetailErrorJsonMapper>
      mobileApiDetailErrorJsonMapperMembersInjector;

  private Provider<MobileApiDetailErrorJsonMapper> mobileApiDetailErrorJsonMapperProvider;

  private MembersInjector<MobileApiErrorJsonMapper> mobileApiErrorJsonMapperMembersInjector;

  private Provider<MobileApiErrorJsonMapper> mobileApiErrorJsonMapperProvider;

  private MembersInjector<PostOfficeDetailJsonMapper> postOfficeDetailJsonMapperMembersInjector;

  private Provider<PostOfficeDetailJsonMapper> postOfficeDetailJsonMapperProvider;

  private MembersInjector<PostOfficeDetailWrapperJsonMapper>
      postOfficeDetailWrapperJsonMapperMembersInjector;

  private Provider<PostOfficeDetailWrapperJsonMapper> postOfficeDetailWrapperJsonMapperProvider;

  private MembersInjector<PostOfficeListItemJsonMapper> postOfficeListItemJsonMapperMembersInjector;

  private Provider<PostOfficeListItemJsonMapper> postOfficeListItemJsonMapperProvider;

  private MembersInjector<PostOfficeSuggestionJsonMapper>
      postOfficeSuggestionJsonMapperMembersInjector;

  private Provider<PostOfficeSuggestionJsonMapper> postOfficeSuggestionJsonMapperProvider;

  private MembersInjector<PostOfficesForAddressJsonMapper>
      postOfficesForAddressJsonMapperMembersInjector;

  private Provider<PostOfficesForAddressJsonMapper> postOfficesForAddressJsonMapperProvider;

  private Provider<AuthRequestHelper> authRequestHelperProvider;

  private Provider<DeliveryRequestFactory> deliveryRequestFactoryProvider;

  private Provider<FeedbackRequestFactory> feedbackRequestFactoryProvider;

  private Provider<PostOfficeRequestFactory> postOfficeRequestFactoryProvider;

  private Provider<AdvertisementRequestFactory> advertisementRequestFactoryProvider;

  private Provider<DeviceRequestFactory> deviceRequestFactoryProvider;

  private Provider<NotificationRequestFactory> notificationRequestFactoryProvider;

  private Provider<MobileApiLocationRequestHelper> mobileApiLocationRequestHelperProvider;

  private Provider<MobileApiRequestFactoryHelper> mobileApiRequestFactoryHelperProvider;

  private Provider<AppPreferencesImpl> appPreferencesImplProvider;

  private Provider<AdvPreferencesImpl> advPreferencesImplProvider;

  private Provider<AccessPreferencesImpl> accessPreferencesImplProvider;

  private Provider<ChatPreferencesImpl> chatPreferencesImplProvider;

  private Provider<NotificationPreferencesImpl> notificationPreferencesImplProvider;

  private Provider<PermissionPreferencesImpl> permissionPreferencesImplProvider;

  private Provider<BarcodePreferencesImpl> barcodePreferencesImplProvider;

  private Provider<DeviceMobileApiImpl> deviceMobileApiImplProvider;

  private Provider<AdvMobileApiImpl> advMobileApiImplProvider;

  private Provider<ChatApiImpl> chatApiImplProvider;

  private Provider<NotificationMobileApiImpl> notificationMobileApiImplProvider;

  private Provider<FeedbackMobileApiImpl> feedbackMobileApiImplProvider;

  private Provider<PostOfficeMobileApiImpl> postOfficeMobileApiImplProvider;

  private Provider<FeedbackEntityMapper> feedbackEntityMapperProvider;

  private Provider<MistakeEntityMapper> mistakeEntityMapperProvider;

  private Provider<AdvertisementEntityMapper> advertisementEntityMapperProvider;

  private Provider<ChatEntityMapper> chatEntityMapperProvider;

  private Provider<MessageEntityMapper> messageEntityMapperProvider;

  private Provider<PostServiceEntityMapper> postServiceEntityMapperProvider;

  private Provider<PostServiceGroupEntityMapper> postServiceGroupEntityMapperProvider;

  private Provider<PostHolidayEntityMapper> postHolidayEntityMapperProvider;

  private Provider<PostLunchBreakEntityMapper> postLunchBreakEntityMapperProvider;

  private Provider<PostPhoneEntityMapper> postPhoneEntityMapperProvider;

  private Provider<PostOfficeDetailEntityMapper> postOfficeDetailEntityMapperProvider;

  private Provider<PostOfficesForAddressEntityMapper> postOfficesForAddressEntityMapperProvider;

  private Provider<PostOfficeListItemEntityMapper> postOfficeListItemEntityMapperProvider;

  private Provider<PostOfficeSuggestionEntityMapper> postOfficeSuggestionEntityMapperProvider;

  private Provider<AutoAddStateEntityMapper> autoAddStateEntityMapperProvider;

  private Provider<EmailStatusEntityMapper> emailStatusEntityMapperProvider;

  private Provider<AddressSuggestionEntityMapper> addressSuggestionEntityMapperProvider;

  private Provider<AddressToPhoneEntityMapper> addressToPhoneEntityMapperProvider;

  private Provider<GcmRegistrationService> gcmRegistrationServiceProvider;

  private Provider<AccountRemovingManagerImpl> accountRemovingManagerImplProvider;

  private Provider<AccountServiceImpl> accountServiceImplProvider;

  private Provider<LocationProviderImpl> locationProviderImplProvider;

  private Provider<LocationServiceImpl> locationServiceImplProvider;

  /**
   * The receiver and service types below are only member-injected. Each instance must be passed to
   * its injector before its injected fields are used, or they read as null.
   */
  private MembersInjector<DirectReplayReceiver> directReplayReceiverMembersInjector;

  private MembersInjector<GeofenceListenerReceiver> geofenceListenerReceiverMembersInjector;

  private Provider<NotificationCenter> notificationCenterProvider;

  private MembersInjector<GcmProcessingService> gcmProcessingServiceMembersInjector;

  private MembersInjector<GcmAccessorService> gcmAccessorServiceMembersInjector;

  private Provider<ChatMessageReceivedGcmMessageProcessor>
      chatMessageReceivedGcmMessageProcessorProvider;

  private Provider<DeliveryEvaluationOfferedGcmMessageProcessor>
      deliveryEvaluationOfferedGcmMessageProcessorProvider;

  private Provider<DeliveryOrderingOfferedGcmMessageProcessor>
      deliveryOrderingOfferedGcmMessageProcessorProvider;

  /**
   * The factory's provider is separate from the three GCM message processor providers above. A
   * processor can therefore be obtained either directly or through the factory.
   */
  private Provider<GcmMessageProcessorFactory> gcmMessageProcessorFactoryProvider;

  /**
   * Integer-keyed map whose values are Providers. A caller can look up one key and build only that
   * Migrator, and each get() on a value may yield a new instance. A missing key returns null from
   * Map.get.
   */
  private Provider<Map<Integer, Provider<Migrator>>>
      mapOfIntegerAndProviderOfMigratorProvider;

  /**
   * Same Integer keys as the Provider-valued map, but every Migrator value is already materialised
   * when the map is obtained. Building this map therefore constructs all migrators at once, even
   * if only one is used.
   */
  private Provider<Map<Integer, Migrator>> mapOfIntegerAndMigratorProvider;

  /**
   * MigratorV11V12 also has its own provider, so it can be requested directly by type as well as
   * through either migrator map.
   */
  private Provider<MigratorV11V12> migratorV11V12Provider;

  private Provider<OneHourCacheTime> oneHourCacheTimeProvider;

  private MembersInjector<GoogleGeofencesUpdateService>
      googleGeofencesUpdateServiceMembersInjector;

  private Provider<GeofenceCacheImpl> geofenceCacheImplProvider;

  private Provider<LocationCacheImpl> locationCacheImplProvider;

  private Provider<ClipboardCacheImpl> clipboardCacheImplProvider;

  private Provider<DeliveryCacheImpl> deliveryCacheImplProvider;

  private Provider<ChatCacheImpl> chatCacheImplProvider;

  private Provider<PostOfficeMistakeCacheImpl> postOfficeMistakeCacheImplProvider;

  private Provider<PostOfficeFeedbackCacheImpl> postOfficeFeedbackCacheImplProvider;

  private Provider<GeofencesUtils> geofencesUtilsProvider;

  private Provider<PostCardImageCacheImpl> postCardImageCacheImplProvider;

  private Provider<AccountDiskStorage> accountDiskStorageProvider;

  /**
   * IsTokenValid, like the other use-case types at the end, is handed out through a Provider.
   * Every access goes through get() rather than a stored instance.
   */
  private Provider<IsTokenValid> isTokenValidProvider;

  private Provider<LocationDiskStorageImpl> locationDiskStorageImplProvider;

  private Provider<GeofencesDiskStorageImpl> geofencesDiskStorageImplProvider;

  private Provider<PostOfficeMistakeDiskStorageImpl>
      postOfficeMistakeDiskStorageImplProvider;

  private Provider<PostOfficeFeedbackDiskStorageImpl>
      postOfficeFeedbackDiskStorageImplProvider;

  private Provider<GetTrackedGeofencesToShow> getTrackedGeofencesToShowProvider;

  private Provider<GetTrackedGeofencesToShowByPostalCode>
      getTrackedGeofencesToShowByPostalCodeProvider;

  /**
   * BaseRxUseCaseDeps and MobileApiUseCaseDeps are provided as single objects. Use cases that
   * depend on them receive the bundle, not each dependency separately.
   */
  private Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider;

  private Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider;

  private Provider<GetNotificationSoundState> getNotificationSoundStateProvider;
}
