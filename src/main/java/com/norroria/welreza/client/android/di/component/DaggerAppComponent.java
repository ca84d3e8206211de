/*
 * Builds and holds the application's object graph, then either fills fields of objects handed in
 * by callers or returns single instances on request. Builder collects six modules, of which only
 * AppModule is required. The private constructor runs four initialize methods that fill every
 * Provider and MembersInjector field, starting from a few roots: the application Context, Gson,
 * BambooStorage, the two rx Schedulers and the OkHttp-backed HttpClient. From those roots, values
 * flow through disk storages, JSON and entity mappers and request factories into API, cache,
 * helper and use-case objects. Fields wrapped in DoubleCheck resolve to one instance for the
 * component's lifetime, and no application object exists until a provision method, an inject call
 * or another provider first reaches it.
 */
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
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteOpenHelper;
import android.location.LocationManager;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pushtorefresh.bamboostorage.BambooStorage;
import java.text.DecimalFormatSymbols;
import javax.net.ssl.SSLContext;
import okhttp3.OkHttpClient;
import org.greenrobot.eventbus.EventBus;
import ru.welreza.android.data.entity.PostalCodeEntity;
import ru.welreza.android.data.entity.advertisement.AdvertisementEntity;
import ru.welreza.android.data.entity.error.MobileApiDetailErrorEntity;
import ru.welreza.android.data.entity.error.MobileApiErrorEntity;
import ru.welreza.android.data.entity.geocoder.AddressSuggestionEntity;
import ru.welreza.android.data.entity.ma.SettingsEntity;
import ru.welreza.android.data.entity.ns.EmailStatusEntity;
import ru.welreza.android.data.entity.po.PostHolidayEntity;
import ru.welreza.android.data.entity.po.PostLunchBreakEntity;
import ru.welreza.android.data.entity.po.PostOfficeDetailEntity;
import ru.welreza.android.data.entity.po.PostOfficeDetailWrapperEntity;
import ru.welreza.android.data.entity.po.PostOfficeFeedbackEntity;
import ru.welreza.android.data.entity.po.PostOfficeListItemEntity;
import ru.welreza.android.data.entity.po.PostOfficeMistakeEntity;
import ru.welreza.android.data.entity.po.PostOfficeSuggestionEntity;
import ru.welreza.android.data.entity.po.PostOfficesForAddressEntity;
import ru.welreza.android.data.entity.po.PostPhoneEntity;
import ru.welreza.android.data.entity.po.PostServiceEntity;
import ru.welreza.android.data.entity.po.PostServiceGroupEntity;
import ru.welreza.android.data.entity.po.PostWorkDayEntity;
import ru.welreza.android.data.entity.ti.AddressToPhoneEntryEntity;
import ru.welreza.android.data.entity.ti.TrackedItemComplaintEntity;
import ru.welreza.android.data.entity.ti.TrackedItemDeliveryEntity;
import ru.welreza.android.data.entity.ud.AccessTokenEntity;
import ru.welreza.android.data.entity.ud.AutoAddStateEntity;
import ru.welreza.android.data.http.client.HttpClient;
import ru.welreza.android.data.location.LocationWatcher;
import ru.welreza.android.data.manager.AccountRemovingManager;
import ru.welreza.android.data.manager.AccountService;
import ru.welreza.android.data.manager.LocationService;
import ru.welreza.android.data.mapper.entity.PostalCodeEntityMapper;
import ru.welreza.android.data.mapper.entity.po.PostWorkDayEntityMapper;
import ru.welreza.android.data.mapper.json.JsonMapper;
import ru.welreza.android.data.mapper.json.po.PostServiceJsonMapper;
import ru.welreza.android.data.provider.cache.PostalCodeCacheImpl;
import ru.welreza.android.data.storage.GeofencesDiskStorage;
import ru.welreza.android.data.storage.LocationDiskStorage;
import ru.welreza.android.data.storage.PostOfficeFeedbackDiskStorage;
import ru.welreza.android.data.storage.PostOfficeMistakeDiskStorage;
import ru.welreza.android.data.storage.PostalCodeDiskStorage;
import ru.welreza.android.data.storage.PushTokenDiskStorage;
import ru.welreza.android.data.storage.SettingsDiskStorage;
import ru.welreza.android.data.storage.TrackedItemDiskStorage;
import ru.welreza.android.data.storage.impl.PostalCodeDiskStorageImpl;
import ru.welreza.android.domain.cachetime.CacheTime;
import ru.welreza.android.domain.date.DateFormatter;
import ru.welreza.android.domain.helper.ApiInfo;
import ru.welreza.android.domain.helper.AppInfo;
import ru.welreza.android.domain.helper.BarcodeHelper;
import ru.welreza.android.domain.helper.ChatHelper;
import ru.welreza.android.domain.helper.ClipboardHelper;
import ru.welreza.android.domain.helper.ConnectivityHelper;
import ru.welreza.android.domain.helper.DeviceInfo;
import ru.welreza.android.domain.helper.GeofenceHelper;
import ru.welreza.android.domain.helper.ImageHelper;
import ru.welreza.android.domain.helper.LocaleHelper;
import ru.welreza.core.utils.LocationHelper;
import ru.welreza.android.domain.helper.Logger;
import ru.welreza.android.domain.helper.StringHelper;
import ru.welreza.android.domain.helper.SyncHelper;
import ru.welreza.android.domain.helper.TimeHelper;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.PostalCode;
import ru.welreza.android.domain.model.chat.Chat;
import ru.welreza.android.domain.model.chat.Message;
import ru.welreza.android.domain.model.ma.Settings;
import ru.welreza.android.domain.model.ns.EmailStatus;
import ru.welreza.android.domain.model.po.PostHoliday;
import ru.welreza.android.domain.model.po.PostLunchBreak;
import ru.welreza.android.domain.model.po.PostOfficeDetail;
import ru.welreza.android.domain.model.po.PostOfficeFeedback;
import ru.welreza.android.domain.model.po.PostOfficeMistake;
import ru.welreza.android.domain.model.po.PostOfficeShort;
import ru.welreza.android.domain.model.po.PostOfficeSuggestion;
import ru.welreza.android.domain.model.po.PostOfficesForAddress;
import ru.welreza.android.domain.model.po.PostPhone;
import ru.welreza.android.domain.model.po.PostService;
import ru.welreza.android.domain.model.po.PostServiceGroup;
import ru.welreza.android.domain.model.po.PostWorkDay;
import ru.welreza.android.domain.model.search.AddressSuggestion;
import ru.welreza.android.domain.model.ti.DeliveryInfo;
import ru.welreza.android.domain.model.ti.TrackedItemComplaint;
import ru.welreza.android.domain.model.ti.TrackedItemDelivery;
import ru.welreza.android.domain.model.ud.AutoAddState;
import ru.welreza.android.domain.preferences.AccessPreferences;
import ru.welreza.android.domain.preferences.AdvPreferences;
import ru.welreza.android.domain.preferences.AppPreferences;
import ru.welreza.android.domain.preferences.BarcodePreferences;
import ru.welreza.android.domain.preferences.ChatPreferences;
import ru.welreza.android.domain.preferences.NotificationPreferences;
import ru.welreza.android.domain.preferences.PermissionPreferences;
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.provider.LocationProvider;
import ru.welreza.android.domain.provider.api.AdvMobileApi;
import ru.welreza.android.domain.provider.api.ChatApi;
import ru.welreza.android.domain.provider.api.DeliveryMobileApi;
import ru.welreza.android.domain.provider.api.DeviceMobileApi;
import ru.welreza.android.domain.provider.api.FeedbackMobileApi;
import ru.welreza.android.domain.provider.api.NotificationMobileApi;
import ru.welreza.android.domain.provider.api.PostOfficeMobileApi;
import ru.welreza.android.domain.provider.api.PushTokenApi;
import ru.welreza.android.domain.provider.api.SettingsMobileApi;
import ru.welreza.android.domain.provider.api.TrackedItemMobileApi;
import ru.welreza.android.domain.provider.api.UserDeviceMobileApi;
import ru.welreza.android.domain.provider.api.YandexGeocoderApi;
import ru.welreza.android.domain.provider.cache.ChatCache;
import ru.welreza.android.domain.provider.cache.ClipboardCache;
import ru.welreza.android.domain.provider.cache.DeliveryCache;
import ru.welreza.android.domain.provider.cache.GeofenceCache;
import ru.welreza.android.domain.provider.cache.LocationCache;
import ru.welreza.android.domain.provider.cache.PostCardImageCache;
import ru.welreza.android.domain.provider.cache.PostOfficeFeedbackCache;
import ru.welreza.android.domain.provider.cache.PostOfficeMistakeCache;
import ru.welreza.android.domain.provider.cache.PostalCodeCache;
import ru.welreza.android.domain.provider.cache.PushTokenCache;
import ru.welreza.android.domain.provider.cache.SettingsCache;
import ru.welreza.android.domain.provider.cache.TrackedItemCache;
import ru.welreza.android.map.MapClientFragmentFactory;
import ru.welreza.android.utils.PermissionUtils;
import ru.mellelor.android.items.WMChat;
import ru.mellelor.android.items.WMMessage;
import rx.Scheduler;
import com.norroria.welreza.client.android.base.gcm.processing.impl.TrackingItemStatusChangedGcmMessageProcessor;
import com.norroria.welreza.client.android.base.geofences.StorageGeofencesUpdateService;
import com.norroria.welreza.client.android.base.helper.StringHelperImpl;
import com.norroria.welreza.client.android.base.helper.SyncHelperImpl;
import com.norroria.welreza.client.android.base.helper.TimeHelperImpl;
import com.norroria.welreza.client.android.base.helper.MellelorInfoImpl;
import com.norroria.welreza.client.android.base.helper.YandexGeocoderApiInfo;
import com.norroria.welreza.client.android.base.receiver.RefreshReceiver;
import ru.welreza.android.data.entity.ti.TrackedItemDetailEntity;
import ru.welreza.android.data.entity.ti.TrackedItemEntity;
import ru.welreza.android.data.entity.ti.TrackedItemHistoryEntity;
import ru.welreza.android.data.entity.ti.TrackedItemInvoiceEntity;
import ru.welreza.android.data.entity.ud.UserInfoEntity;
import ru.welreza.android.data.http.RequestOkMapper;
import ru.welreza.android.data.http.TrackedItemOfflineRequestExecutor;
import ru.welreza.android.data.http.YandexGeocoderRequestExecutor;
import ru.welreza.android.data.http.request.factory.SettingsRequestFactory;
import ru.welreza.android.data.http.request.factory.TrackedItemRequestFactory;
import ru.welreza.android.data.http.request.factory.UserDeviceRequestFactory;
import ru.welreza.android.data.http.request.factory.YandexGeocoderRequestFactory;
import ru.welreza.android.data.http.request.factory.helper.YandexGeocoderRequestFactoryHelper;
import ru.welreza.android.data.http.request.factory.helper.location.YandexGeocoderLocationRequestHelper;
import ru.welreza.android.data.manager.impl.SystemAccountManager;
import ru.welreza.android.data.manager.impl.MellelorChatManager;
import ru.welreza.android.data.mapper.entity.geofences.TrackedGeofencesEntityMapper;
import ru.welreza.android.data.mapper.entity.geofences.TrackedGeofencesMapper;
import ru.welreza.android.data.mapper.entity.ma.SettingsEntityMapper;
import ru.welreza.android.data.mapper.entity.ti.TrackedItemComplaintEntityMapper;
import ru.welreza.android.data.mapper.entity.ti.TrackedItemDeliveryEntityMapper;
import ru.welreza.android.data.mapper.entity.ti.TrackedItemDetailEntityMapper;
import ru.welreza.android.data.mapper.entity.ti.TrackedItemHistoryEntityMapper;
import ru.welreza.android.data.mapper.entity.ti.TrackedItemInvoiceEntityMapper;
import ru.welreza.android.data.mapper.entity.ti.TrackedItemPreviewEntityMapper;
import ru.welreza.android.data.mapper.entity.ud.UserInfoEntityMapper;
import ru.welreza.android.data.mapper.json.ma.SettingsJsonMapper;
import ru.welreza.android.data.mapper.json.ti.TrackedItemDetailJsonMapper;
import ru.welreza.android.data.mapper.json.ti.TrackedItemJsonMapper;
import ru.welreza.android.data.mapper.json.ud.UserInfoJsonMapper;
import ru.welreza.android.data.provider.api.PushTokenApiImpl;
import ru.welreza.android.data.provider.api.SettingsMobileApiImpl;
import ru.welreza.android.data.provider.api.TrackedItemMobileApiImpl;
import ru.welreza.android.data.provider.api.UserDeviceMobileApiImpl;
import ru.welreza.android.data.provider.api.YandexGeocoderApiImpl;
import ru.welreza.android.data.provider.base.TrackedItemTransformers;
import ru.welreza.android.data.provider.cache.PushTokenCacheImpl;
import ru.welreza.android.data.provider.cache.SettingsCacheImpl;
import ru.welreza.android.data.provider.cache.TrackedItemCacheImpl;
import ru.welreza.android.data.provider.cache.UserDeviceCacheImpl;
import ru.welreza.android.data.sp.TrackingPreferencesImpl;
import ru.welreza.android.data.sp.UserExperiencePreferencesImpl;
import ru.welreza.android.data.storage.impl.PushTokenDiskStorageImpl;
import ru.welreza.android.data.storage.impl.SettingsDiskStorageImpl;
import ru.welreza.android.data.storage.impl.TrackedItemDiskStorageImpl;
import ru.welreza.android.domain.model.advertisement.Advertisement;
import ru.welreza.android.domain.model.ti.TrackedItem;
import ru.welreza.android.domain.model.ti.TrackedItemDetail;
import ru.welreza.android.domain.model.ti.TrackedItemHistory;
import ru.welreza.android.domain.model.ti.TrackedItemInvoice;
import ru.welreza.android.domain.model.ud.UserInfo;
import ru.welreza.android.domain.preferences.TrackingPreferences;
import ru.welreza.android.domain.preferences.UserExperiencePreferences;
import ru.welreza.android.domain.preferences.MellelorInfo;
import ru.welreza.android.domain.provider.cache.UserDeviceCache;
import ru.welreza.android.domain.usecase.chat.SendMessage;
import ru.welreza.android.domain.usecase.geofence.UpdateGeofences;
import ru.welreza.android.domain.usecase.ns.RefreshPushToken;
import com.norroria.welreza.client.android.MobileApplication_MembersInjector;
import com.norroria.welreza.client.android.base.auth.AuthService_MembersInjector;
import com.norroria.welreza.client.android.base.gcm.GcmAccessorService_MembersInjector;
import com.norroria.welreza.client.android.base.gcm.GcmProcessingService_MembersInjector;
import com.norroria.welreza.client.android.base.gcm.processing.GcmMessageProcessorFactory_Factory;
import com.norroria.welreza.client.android.base.gcm.processing.impl.ChatMessageReceivedGcmMessageProcessor_Factory;
import com.norroria.welreza.client.android.base.gcm.processing.impl.DeliveryEvaluationOfferedGcmMessageProcessor_Factory;
import com.norroria.welreza.client.android.base.gcm.processing.impl.DeliveryOrderingOfferedGcmMessageProcessor_Factory;
import com.norroria.welreza.client.android.base.gcm.processing.impl.TrackingItemStatusChangedGcmMessageProcessor_Factory;
import com.norroria.welreza.client.android.base.geofences.GeofenceHelperImpl_Factory;
import com.norroria.welreza.client.android.base.geofences.GoogleGeofencesUpdateService_MembersInjector;
import com.norroria.welreza.client.android.base.helper.AppInfoImpl_Factory;
import com.norroria.welreza.client.android.base.helper.LoggerImpl_Factory;
import com.norroria.welreza.client.android.base.helper.MobileApiInfo_Factory;
import com.norroria.welreza.client.android.base.helper.TimeHelperImpl_Factory;
import com.norroria.welreza.client.android.base.helper.MellelorInfoImpl_Factory;
import com.norroria.welreza.client.android.base.notification.NotificationCenter_Factory;
import com.norroria.welreza.client.android.base.receiver.DirectReplayReceiver_MembersInjector;
import com.norroria.welreza.client.android.base.receiver.RefreshReceiver_MembersInjector;
import com.norroria.welreza.client.android.di.module.AppModule_ProvideApplicationContextFactory;
import com.norroria.welreza.client.android.di.module.AppModule_ProvideBackgroundSchedulerFactory;
import com.norroria.welreza.client.android.di.module.AppModule_ProvideBambooStorageFactory;
import com.norroria.welreza.client.android.di.module.AppModule_ProvideGcmEventBusFactory;
import com.norroria.welreza.client.android.di.module.AppModule_ProvideGsonFactory;
import com.norroria.welreza.client.android.di.module.AppModule_ProvideMainThreadSchedulerFactory;
import com.norroria.welreza.client.android.di.module.AppModule_ProvideUIEventBusFactory;
import com.norroria.welreza.client.android.di.module.DateFormatterModule_ProvideDateFormatter_YYYY_MM_DD_T_HH_MM_SSFactory;
import com.norroria.welreza.client.android.di.module.NetworkModule_ProvideHttpClientOkFactory;
import com.norroria.welreza.client.android.di.module.NetworkModule_ProvideOkHttpClientFactory;
import com.norroria.welreza.client.android.di.module.NetworkModule_ProvideSSLContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import ru.welreza.android.data.auth.Authenticator_Factory;
import ru.welreza.android.data.gcm.GcmRegistrationService_Factory;
import ru.welreza.android.data.http.MobileApiRequestExecutor_Factory;
import ru.welreza.android.data.http.NotificationOfflineRequestExecutor_Factory;
import ru.welreza.android.data.http.RequestOkMapper_Factory;
import ru.welreza.android.data.http.client.HttpClientOk_Factory;
import ru.welreza.android.data.http.request.factory.NotificationRequestFactory_Factory;
import ru.welreza.android.data.http.request.factory.helper.MobileApiRequestFactoryHelper_Factory;
import ru.welreza.android.data.http.request.factory.helper.auth.AuthRequestHelper_Factory;
import ru.welreza.android.data.manager.impl.AccountRemovingManagerImpl_Factory;
import ru.welreza.android.data.manager.impl.AccountServiceImpl_Factory;
import ru.welreza.android.data.manager.impl.SystemAccountManager_Factory;
import ru.welreza.android.data.manager.impl.MellelorChatManager_Factory;
import ru.welreza.android.data.mapper.entity.chat.ChatEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.chat.MessageEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.geofences.TrackedGeofencesEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.geofences.TrackedGeofencesMapper_Factory;
import ru.welreza.android.data.mapper.entity.ns.EmailStatusEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.ud.UserInfoEntityMapper_Factory;
import ru.welreza.android.data.mapper.json.error.MobileApiDetailErrorJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.error.MobileApiDetailErrorJsonMapper_MembersInjector;
import ru.welreza.android.data.mapper.json.error.MobileApiErrorJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.error.MobileApiErrorJsonMapper_MembersInjector;
import ru.welreza.android.data.mapper.json.ns.EmailStatusJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.ns.EmailStatusJsonMapper_MembersInjector;
import ru.welreza.android.data.provider.api.ChatApiImpl_Factory;
import ru.welreza.android.data.provider.api.NotificationMobileApiImpl_Factory;
import ru.welreza.android.data.provider.api.PushTokenApiImpl_Factory;
import ru.welreza.android.data.provider.cache.GeofenceCacheImpl_Factory;
import ru.welreza.android.data.provider.cache.PushTokenCacheImpl_Factory;
import ru.welreza.android.data.sp.AccessPreferencesImpl_Factory;
import ru.welreza.android.data.sp.AppPreferencesImpl_Factory;
import ru.welreza.android.data.sp.ChatPreferencesImpl_Factory;
import ru.welreza.android.data.sp.NotificationPreferencesImpl_Factory;
import ru.welreza.android.data.storage.impl.AccountDiskStorage_Factory;
import ru.welreza.android.data.storage.impl.GeofencesDiskStorageImpl_Factory;
import ru.welreza.android.data.storage.impl.PushTokenDiskStorageImpl_Factory;
import ru.welreza.android.domain.usecase.base.BaseRxUseCaseDeps_Factory;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps_Factory;
import ru.welreza.android.domain.usecase.chat.SendMessage_Factory;
import ru.welreza.android.domain.usecase.geofence.GetTrackedGeofencesToShow_Factory;
import ru.welreza.android.domain.usecase.ns.IsTokenValid_Factory;
import ru.welreza.android.domain.usecase.ns.RefreshPushToken_Factory;
import ru.welreza.android.domain.usecase.setting.GetNotificationSoundState_Factory;
import com.norroria.welreza.client.android.base.analytics.AnalyticsManagerImpl_Factory;
import com.norroria.welreza.client.android.base.geofences.GeofenceListenerReceiver_MembersInjector;
import com.norroria.welreza.client.android.base.geofences.StorageGeofencesUpdateService_MembersInjector;
import com.norroria.welreza.client.android.di.module.AppModule_ProvideAdvImageLoaderFactory;
import com.norroria.welreza.client.android.di.module.AppModule_ProvideApplicationFactory;
import com.norroria.welreza.client.android.di.module.AppModule_ProvideChatImageLoaderFactory;
import com.norroria.welreza.client.android.di.module.AppModule_ProvideClipboardManagerFactory;
import com.norroria.welreza.client.android.di.module.AppModule_ProvideEventBusFactory;
import com.norroria.welreza.client.android.di.module.AppModule_ProvideFeedbackImageLoaderFactory;
import com.norroria.welreza.client.android.di.module.AppModule_ProvideImageLoaderFactory;
import com.norroria.welreza.client.android.di.module.AppModule_ProvideLocationManagerFactory;
import com.norroria.welreza.client.android.di.module.AppModule_ProvideResourcesFactory;
import com.norroria.welreza.client.android.di.module.DateFormatterModule_ProvideDateFormatter_YYYY_MM_DDFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import ru.welreza.android.data.db.DBContentProvider_MembersInjector;
import ru.welreza.android.data.db.DBOpenHelper_Factory;
import ru.welreza.android.data.db.migration.MigratorV10V11_Factory;
import ru.welreza.android.data.db.migration.MigratorV11V12_Factory;
import ru.welreza.android.data.db.migration.MigratorV2V7_Factory;
import ru.welreza.android.data.db.migration.MigratorV9V10_Factory;
import ru.welreza.android.data.http.MobileApiAdvImageDownloader_Factory;
import ru.welreza.android.data.http.request.factory.AdvertisementRequestFactory_Factory;
import ru.welreza.android.data.http.request.factory.PostOfficeRequestFactory_Factory;
import ru.welreza.android.data.http.request.factory.UserDeviceRequestFactory_Factory;
import ru.welreza.android.data.http.request.factory.helper.location.MobileApiLocationRequestHelper_Factory;
import ru.welreza.android.data.mapper.entity.po.PostHolidayEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.po.PostLunchBreakEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.po.PostOfficeDetailEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.po.PostOfficeListItemEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.po.PostOfficeSuggestionEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.po.PostOfficesForAddressEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.po.PostPhoneEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.po.PostServiceEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.po.PostServiceGroupEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.po.PostWorkDayEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.ud.AutoAddStateEntityMapper_Factory;
import ru.welreza.android.data.mapper.json.po.PostOfficeDetailJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.po.PostOfficeDetailJsonMapper_MembersInjector;
import ru.welreza.android.data.mapper.json.po.PostOfficeDetailWrapperJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.po.PostOfficeDetailWrapperJsonMapper_MembersInjector;
import ru.welreza.android.data.mapper.json.po.PostOfficeListItemJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.po.PostOfficeListItemJsonMapper_MembersInjector;
import ru.welreza.android.data.mapper.json.po.PostOfficeSuggestionJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.po.PostOfficeSuggestionJsonMapper_MembersInjector;
import ru.welreza.android.data.mapper.json.po.PostOfficesForAddressJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.po.PostOfficesForAddressJsonMapper_MembersInjector;
import ru.welreza.android.data.mapper.json.po.PostServiceJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.po.PostServiceJsonMapper_MembersInjector;
import ru.welreza.android.data.mapper.json.ud.AutoAddStateJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.ud.AutoAddStateJsonMapper_MembersInjector;
import ru.welreza.android.data.mapper.json.ud.UserInfoJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.ud.UserInfoJsonMapper_MembersInjector;
import ru.welreza.android.data.provider.api.UserDeviceMobileApiImpl_Factory;
import ru.welreza.android.data.provider.cache.PostCardImageCacheImpl_Factory;
import ru.welreza.android.data.provider.cache.UserDeviceCacheImpl_Factory;
import ru.welreza.android.data.sp.AdvPreferencesImpl_Factory;
import ru.welreza.android.data.sp.BarcodePreferencesImpl_Factory;
import ru.welreza.android.data.sp.PermissionPreferencesImpl_Factory;
import ru.welreza.android.data.sp.TrackingPreferencesImpl_Factory;
import ru.welreza.android.data.sp.UserExperiencePreferencesImpl_Factory;
import ru.welreza.android.data.storage.impl.LocationDiskStorageImpl_Factory;
import ru.welreza.android.domain.cachetime.OneHourCacheTime_Factory;
import ru.welreza.android.domain.usecase.geofence.GetTrackedGeofencesToShowByPostalCode_Factory;
import ru.welreza.android.domain.usecase.geofence.UpdateGeofences_Factory;
import com.norroria.welreza.client.android.base.helper.ClipboardHelperImpl_Factory;
import com.norroria.welreza.client.android.base.helper.GooglePlayServicesHelper_Factory;
import com.norroria.welreza.client.android.base.helper.LocaleHelperImpl_Factory;
import com.norroria.welreza.client.android.base.helper.LocationHelperImpl_Factory;
import com.norroria.welreza.client.android.base.helper.YandexGeocoderApiInfo_Factory;
import com.norroria.welreza.client.android.di.module.AppModule_ProvidePermissionUtilsFactory;
import com.norroria.welreza.client.android.di.module.DateFormatterModule_ProvideDateFormatter_YYYY_MM_DD_T_HH_MM_SS_SSSFactory;
import com.norroria.welreza.client.android.di.module.data.LocationDataModule_ProvideLocationWatcherFactory;
import ru.welreza.android.data.http.FeedbackOfflineRequestExecutor_Factory;
import ru.welreza.android.data.http.MistakeOfflineRequestExecutor_Factory;
import ru.welreza.android.data.http.TrackedItemOfflineRequestExecutor_Factory;
import ru.welreza.android.data.http.YandexGeocoderRequestExecutor_Factory;
import ru.welreza.android.data.http.request.factory.DeliveryRequestFactory_Factory;
import ru.welreza.android.data.http.request.factory.FeedbackRequestFactory_Factory;
import ru.welreza.android.data.http.request.factory.TrackedItemRequestFactory_Factory;
import ru.welreza.android.data.http.request.factory.YandexGeocoderRequestFactory_Factory;
import ru.welreza.android.data.http.request.factory.helper.YandexGeocoderRequestFactoryHelper_Factory;
import ru.welreza.android.data.http.request.factory.helper.location.YandexGeocoderLocationRequestHelper_Factory;
import ru.welreza.android.data.manager.impl.LocationServiceImpl_Factory;
import ru.welreza.android.data.mapper.entity.AddressSuggestionEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.PostalCodeEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.advertisement.AdvertisementEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.fb.FeedbackEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.fb.MistakeEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.ti.AddressToPhoneEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.ti.TrackedItemComplaintEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.ti.TrackedItemDeliveryEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.ti.TrackedItemDetailEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.ti.TrackedItemHistoryEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.ti.TrackedItemInvoiceEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.ti.TrackedItemPreviewEntityMapper_Factory;
import ru.welreza.android.data.mapper.json.AddressSuggestionJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.AddressSuggestionJsonMapper_MembersInjector;
import ru.welreza.android.data.mapper.json.advertisement.AdvertisementJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.advertisement.AdvertisementJsonMapper_MembersInjector;
import ru.welreza.android.data.mapper.json.ti.TrackedItemDetailJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.ti.TrackedItemDetailJsonMapper_MembersInjector;
import ru.welreza.android.data.mapper.json.ti.TrackedItemJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.ti.TrackedItemJsonMapper_MembersInjector;
import ru.welreza.android.data.provider.LocationProviderImpl_Factory;
import ru.welreza.android.data.provider.api.AdvMobileApiImpl_Factory;
import ru.welreza.android.data.provider.api.DeliveryMobileApiImpl_Factory;
import ru.welreza.android.data.provider.api.FeedbackMobileApiImpl_Factory;
import ru.welreza.android.data.provider.api.PostOfficeMobileApiImpl_Factory;
import ru.welreza.android.data.provider.api.TrackedItemMobileApiImpl_Factory;
import ru.welreza.android.data.provider.api.YandexGeocoderApiImpl_Factory;
import ru.welreza.android.data.provider.base.TrackedItemTransformers_Factory;
import ru.welreza.android.data.provider.cache.ChatCacheImpl_Factory;
import ru.welreza.android.data.provider.cache.ClipboardCacheImpl_Factory;
import ru.welreza.android.data.provider.cache.DeliveryCacheImpl_Factory;
import ru.welreza.android.data.provider.cache.LocationCacheImpl_Factory;
import ru.welreza.android.data.provider.cache.PostOfficeFeedbackCacheImpl_Factory;
import ru.welreza.android.data.provider.cache.PostOfficeMistakeCacheImpl_Factory;
import ru.welreza.android.data.provider.cache.PostalCodeCacheImpl_Factory;
import ru.welreza.android.data.provider.cache.TrackedItemCacheImpl_Factory;
import ru.welreza.android.data.provider.cache.UserAgreementFileNameGenerator_Factory;
import ru.welreza.android.data.storage.impl.PostOfficeFeedbackDiskStorageImpl_Factory;
import ru.welreza.android.data.storage.impl.PostOfficeMistakeDiskStorageImpl_Factory;
import ru.welreza.android.data.storage.impl.PostalCodeDiskStorageImpl_Factory;
import ru.welreza.android.data.storage.impl.TrackedItemDiskStorageImpl_Factory;
import com.norroria.welreza.client.android.base.helper.BarcodeHelperImpl_Factory;
import com.norroria.welreza.client.android.base.helper.ChatHelperImpl_Factory;
import com.norroria.welreza.client.android.base.helper.ConnectivityHelperImpl_Factory;
import com.norroria.welreza.client.android.base.helper.DeviceInfoImpl_Factory;
import com.norroria.welreza.client.android.base.helper.ImageHelperImpl_Factory;
import com.norroria.welreza.client.android.base.helper.StringHelperImpl_Factory;
import com.norroria.welreza.client.android.base.helper.SyncHelperImpl_Factory;
import com.norroria.welreza.client.android.di.module.DateFormatterModule_ProvideDateFormatter_DD_MMMMFactory;
import com.norroria.welreza.client.android.di.module.DateFormatterModule_ProvideDateFormatter_DD_MMMM_YYYYFactory;
import com.norroria.welreza.client.android.di.module.DateFormatterModule_ProvideDateFormatter_DD_MM_HH_MMFactory;
import com.norroria.welreza.client.android.di.module.DateFormatterModule_ProvideDateFormatter_D_MMFactory;
import com.norroria.welreza.client.android.di.module.DateFormatterModule_ProvideDateFormatter_D_MMMMFactory;
import com.norroria.welreza.client.android.di.module.DateFormatterModule_ProvideDateFormatter_D_U00A0_MMMMFactory;
import com.norroria.welreza.client.android.di.module.DateFormatterModule_ProvideDateFormatter_D_U00A0_MMMM_U00A0_HH_MMFactory;
import com.norroria.welreza.client.android.di.module.DateFormatterModule_ProvideDateFormatter_HH_MMFactory;
import com.norroria.welreza.client.android.di.module.DateFormatterModule_ProvideDateFormatter_HH_MM_SS_SSSFactory;
import com.norroria.welreza.client.android.di.module.MapModule_ProvideMapClientFragmentFactoryFactory;
import com.norroria.welreza.client.android.di.module.ViewModelFormatterModule_ProvideDecimalFormatSymbolsFactory;
import ru.welreza.android.data.http.OfflineRequestExecutorContainer_Factory;
import ru.welreza.android.data.http.request.factory.DeviceRequestFactory_Factory;
import ru.welreza.android.data.http.request.factory.SettingsRequestFactory_Factory;
import ru.welreza.android.data.mapper.entity.ma.SettingsEntityMapper_Factory;
import ru.welreza.android.data.mapper.json.ma.SettingsJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.ma.SettingsJsonMapper_MembersInjector;
import ru.welreza.android.data.mapper.json.ud.AuthenticationJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.ud.AuthenticationJsonMapper_MembersInjector;
import ru.welreza.android.data.provider.api.DeviceMobileApiImpl_Factory;
import ru.welreza.android.data.provider.api.SettingsMobileApiImpl_Factory;
import ru.welreza.android.data.provider.cache.SettingsCacheImpl_Factory;
import ru.welreza.android.data.storage.impl.SettingsDiskStorageImpl_Factory;
import ru.welreza.android.domain.usecase.geofence.GeofencesUtils_Factory;
import com.norroria.welreza.client.android.di.module.AppModule;
import com.norroria.welreza.client.android.di.module.DateFormatterModule;
import com.norroria.welreza.client.android.di.module.MapModule;
import com.norroria.welreza.client.android.di.module.NetworkModule;
import com.norroria.welreza.client.android.di.module.ViewModelFormatterModule;
import com.norroria.welreza.client.android.di.module.data.LocationDataModule;
import dagger.internal.Preconditions;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Concrete client made from requestOkMapperProvider and provideOkHttpClientProvider. Only
   * NetworkModule's provideHttpClientOk reads it; that module's HttpClient result, held in
   * provideHttpClientOkProvider, is what the executors and the ad image downloader receive.
   */
  private Provider<HttpClientOk> httpClientOkProvider;

  /**
   * Not wrapped in DoubleCheck. provideDbOpenHelperProvider is its only reader and does wrap it,
   * so DBContentProvider and anything else that goes through that field share one DBOpenHelper.
   */
  private Provider<DBOpenHelper> dBOpenHelperProvider;

  private Provider<LoggerImpl> loggerImplProvider;

  /**
   * One Authenticator per component, made from the Context, provideAccountServiceProvider and
   * provideAccountRemovingManagerProvider. It reaches the app only through
   * authServiceMembersInjector.
   */
  private Provider<Authenticator> authenticatorProvider;

  /**
   * Typed as the concrete class but exposed as JsonMapper<AccessTokenEntity> through
   * provideDeviceJsonMapperProvider2, whose only reader is DeviceMobileApiImpl. Its Gson arrives
   * through authenticationJsonMapperMembersInjector, which its factory takes in place of Gson.
   */
  private Provider<AuthenticationJsonMapper> authenticationJsonMapperProvider;

  /**
   * Used by inject(AuthService). The caller supplies the AuthService instance, so only its
   * injected members come from authenticatorProvider.
   */
  private MembersInjector<AuthService> authServiceMembersInjector;

  /**
   * Hands DBContentProvider the SQLiteOpenHelper held in provideDbOpenHelperProvider. That helper
   * is a DBOpenHelper built with the Context and the Integer-keyed migrator map.
   */
  private MembersInjector<DBContentProvider> dBContentProviderMembersInjector;

  /**
   * Shared by NotificationMobileApiImpl and OfflineRequestExecutorContainer, so both hold the same
   * executor object. It combines the request executor, the notification request factory, the push
   * token disk storage and the uncached GcmRegistrationService binding.
   */
  private Provider<NotificationOfflineRequestExecutor>
      notificationOfflineRequestExecutorProvider;

  private Provider<MistakeOfflineRequestExecutor> mistakeOfflineRequestExecutorProvider;

  private Provider<FeedbackOfflineRequestExecutor> feedbackOfflineRequestExecutorProvider;

  /**
   * Bundles the request executor with the feedback, mistake and notification offline executors,
   * and SyncHelperImpl is its only reader. The tracked-item offline executor is not in this
   * container; it reaches the graph through FeedbackMobileApiImpl and TrackedItemMobileApiImpl
   * instead.
   */
  private Provider<OfflineRequestExecutorContainer> offlineRequestExecutorContainerProvider;

  /**
   * One MobileApiRequestExecutor shared by the notification, user device, post office, delivery,
   * tracked item, advertisement, settings and device API objects, by each offline executor and by
   * the container. It joins the HttpClient with the user info entity mapper and both error JSON
   * mappers.
   */
  private Provider<MobileApiRequestExecutor> mobileApiRequestExecutorProvider;

  /**
   * Downloader that the advertisement ImageLoader is built around. It needs
   * provideHttpClientOkProvider and advertisementRequestFactoryProvider, so both must be assigned
   * before it in initialize2.
   */
  private Provider<MobileApiAdvImageDownloader> mobileApiAdvImageDownloaderProvider;

  /**
   * Injects MobileApplication with its AppPreferences only. It is the first injector wired because
   * it depends on nothing beyond the Context chain.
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

  /**
   * ApiInfo behind MobileApiRequestFactoryHelper. The geocoder request path uses
   * yandexGeocoderApiInfoProvider, a different class, so the two request paths never share an
   * ApiInfo object.
   */
  private Provider<MobileApiInfo> mobileApiInfoProvider;

  private Provider<GeofenceHelperImpl> geofenceHelperImplProvider;

  private Provider<LocationHelperImpl> locationHelperImplProvider;

  private Provider<ConnectivityHelperImpl> connectivityHelperImplProvider;

  private Provider<ImageHelperImpl> imageHelperImplProvider;

  private Provider<AnalyticsManagerImpl> analyticsManagerImplProvider;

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

  /**
   * Not wrapped in DoubleCheck. It is passed as is to both PushTokenApiImpl and
   * NotificationOfflineRequestExecutor, so this component keeps no single GcmRegistrationService
   * for them to share.
   */
  private Provider<GcmRegistrationService> gcmRegistrationServiceProvider;

  private Provider<AccountRemovingManagerImpl> accountRemovingManagerImplProvider;

  private Provider<AccountServiceImpl> accountServiceImplProvider;

  private Provider<LocationProviderImpl> locationProviderImplProvider;

  private Provider<LocationServiceImpl> locationServiceImplProvider;

  private MembersInjector<DirectReplayReceiver> directReplayReceiverMembersInjector;

  private MembersInjector<GeofenceListenerReceiver> geofenceListenerReceiverMembersInjector;

  private Provider<NotificationCenter> notificationCenterProvider;

  /**
   * Fills GcmProcessingService with the gcm EventBus, NotificationCenter,
   * GcmMessageProcessorFactory and the IsTokenValid binding. The first three are cached here; the
   * IsTokenValid binding is not.
   */
  private MembersInjector<GcmProcessingService> gcmProcessingServiceMembersInjector;

  /**
   * Fills GcmAccessorService from refreshPushTokenProvider, which is the same uncached
   * RefreshPushToken factory that refreshReceiverMembersInjector holds.
   */
  private MembersInjector<GcmAccessorService> gcmAccessorServiceMembersInjector;

  private Provider<ChatMessageReceivedGcmMessageProcessor>
      chatMessageReceivedGcmMessageProcessorProvider;

  private Provider<DeliveryEvaluationOfferedGcmMessageProcessor>
      deliveryEvaluationOfferedGcmMessageProcessorProvider;

  private Provider<DeliveryOrderingOfferedGcmMessageProcessor>
      deliveryOrderingOfferedGcmMessageProcessorProvider;

  /**
   * Receives the providers of the four processors: chat message received, delivery evaluation
   * offered, delivery ordering offered and tracking status changed. Each of those is
   * DoubleCheck-wrapped, so every lookup of one processor type through them yields the same
   * object.
   */
  private Provider<GcmMessageProcessorFactory> gcmMessageProcessorFactoryProvider;

  /**
   * Map from Integer key to migrator provider, filled in initialize2 with keys 2, 3, 4, 5, 6, 9,
   * 10 and 11. No entry exists for 7, for 8 or for any key above 11.
   */
  private Provider<Map<Integer, Provider<Migrator>>>
      mapOfIntegerAndProviderOfMigratorProvider;

  /**
   * Built by MapFactory over the provider map above, and this is the field DBOpenHelper receives.
   * Each get() yields a Map<Integer, Migrator> whose values come from the cached entry providers.
   */
  private Provider<Map<Integer, Migrator>> mapOfIntegerAndMigratorProvider;

  /**
   * Uncached factory for MigratorV11V12, the only migrator here that takes a dependency
   * (accountDiskStorageProvider). It is reached only through provideMigratorV11Provider, which
   * caches it.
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
   * Not wrapped in DoubleCheck. It reads the push token cache, and
   * gcmProcessingServiceMembersInjector is its only consumer.
   */
  private Provider<IsTokenValid> isTokenValidProvider;

  private Provider<LocationDiskStorageImpl> locationDiskStorageImplProvider;

  private Provider<GeofencesDiskStorageImpl> geofencesDiskStorageImplProvider;

  private Provider<PostOfficeMistakeDiskStorageImpl>
      postOfficeMistakeDiskStorageImplProvider;

  private Provider<PostOfficeFeedbackDiskStorageImpl>
      postOfficeFeedbackDiskStorageImplProvider;

  /**
   * Uncached use case built over the geofence cache, notification preferences, geofence helper and
   * base rx deps. Only GoogleGeofencesUpdateService receives it.
   */
  private Provider<GetTrackedGeofencesToShow> getTrackedGeofencesToShowProvider;

  /**
   * Uncached like the use case above but without notification preferences: it takes the geofence
   * cache, geofence helper and base deps. Only GeofenceListenerReceiver receives it.
   */
  private Provider<GetTrackedGeofencesToShowByPostalCode>
      getTrackedGeofencesToShowByPostalCodeProvider;

  private Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider;

  private Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider;

  /**
   * Uncached. NotificationCenter, which is cached, is the only holder of this factory. The factory
   * combines notification preferences with TimeHelper.
   */
  private Provider<GetNotificationSoundState> getNotificationSoundStateProvider;
  private MembersInjector<PostServiceJsonMapper> postServiceJsonMapperMembersInjector;

  private Provider<PostServiceJsonMapper> postServiceJsonMapperProvider;

  private Provider<PostalCodeEntityMapper> postalCodeEntityMapperProvider;

  private Provider<PostalCodeDiskStorageImpl> postalCodeDiskStorageImplProvider;

  private Provider<PostalCodeCacheImpl> postalCodeCacheImplProvider;

  private Provider<PostWorkDayEntityMapper> postWorkDayEntityMapperProvider;

  /**
   * Application instance from AppModule. Only AnalyticsManagerImpl takes it; every other
   * Context-dependent object reads provideApplicationContextProvider.
   */
  private Provider<Application> provideApplicationProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<SQLiteOpenHelper> provideDbOpenHelperProvider;

  /**
   * provideMigratorV2Provider through provideMigratorV6Provider each wrap a separate
   * MigratorV2V7_Factory call in their own DoubleCheck. Keys 2 to 6 therefore use one migrator
   * class, but each key caches its own result.
   */
  private Provider<Migrator> provideMigratorV2Provider;

  private Provider<Migrator> provideMigratorV3Provider;

  private Provider<Migrator> provideMigratorV4Provider;

  private Provider<Migrator> provideMigratorV5Provider;

  private Provider<Migrator> provideMigratorV6Provider;

  private Provider<Migrator> provideMigratorV9Provider;

  private Provider<Migrator> provideMigratorV10Provider;

  private Provider<Migrator> provideMigratorV11Provider;

  private Provider<LocationService> provideLocationServiceProvider;

  private Provider<AccessPreferences> provideAccessPreferencesProvider;

  private Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  private Provider<DeviceInfo> provideDeviceInfoProvider;

  private Provider<Resources> provideResourcesProvider;

  private Provider<TimeHelper> provideTimeHelperProvider;

  private Provider<SyncHelper> provideSyncHelperProvider;

  /**
   * Geocoder API binding returned by yandexGeocoderApi(). It holds the YandexGeocoderApiImpl
   * assembled at the end of the geocoder chain in initialize3.
   */
  private Provider<YandexGeocoderApi> provideApiProvider;

  private Provider<JsonMapper<AddressSuggestionEntity>> provideAddressSuggestionJsonMapperProvider;

  private Provider<Mapper<AddressSuggestionEntity, AddressSuggestion>> provideAddressSuggestionEntityMapperProvider;

  private Provider<Mapper<PostServiceEntity, PostService>> providePostServiceEntityMapperProvider;

  private Provider<JsonMapper<PostServiceEntity>> providePostServiceJsonMapperProvider;

  private Provider<Mapper<PostWorkDayEntity, PostWorkDay>> providePostWorkDayEntityMapperProvider;

  private Provider<Mapper<PostHolidayEntity, PostHoliday>> providePostHolidayEntityMapperProvider;

  private Provider<Mapper<PostLunchBreakEntity, PostLunchBreak>> provideLunchBreakEntityMapperProvider;

  private Provider<JsonMapper<PostOfficeDetailWrapperEntity>> providePostOfficeDetailWrapperJsonMapperProvider;

  private Provider<JsonMapper<PostOfficeDetailEntity>> providePostOfficeDetailJsonMapperProvider;

  private Provider<Mapper<PostServiceGroupEntity, PostServiceGroup>> provideServiceGroupEntityMapperProvider;

  private Provider<Mapper<PostOfficeDetailEntity, PostOfficeDetail>> providePostOfficeDetailEntityMapperProvider;

  private Provider<JsonMapper<PostOfficeListItemEntity>> providePostOfficeListItemJsonMapperProvider;

  private Provider<Mapper<PostOfficeListItemEntity, PostOfficeShort>> providePostOfficeListItemEntityMapperProvider;

  private Provider<JsonMapper<PostOfficesForAddressEntity>> providePostOfficesForAddressJsonMapperProvider;

  private Provider<JsonMapper<PostOfficeSuggestionEntity>> providePostOfficeSuggestionJsonMapperProvider;

  private Provider<Mapper<PostOfficeSuggestionEntity, PostOfficeSuggestion>> providePostOfficeSuggestionEntityMapperProvider;

  private Provider<Mapper<PostOfficesForAddressEntity, PostOfficesForAddress>> providePostOfficesForAddressEntityMapperProvider;

  private Provider<NotificationPreferences> provideNotificationPreferencesProvider;

  private Provider<PushTokenDiskStorage> providePushTokenDiskStorageProvider;

  /**
   * The provideMobileApiProvider series each holds a different API: this one
   * NotificationMobileApi, then 2 user device, 3 post office, 4 feedback, 5 delivery, 6 tracked
   * item, 7 advertisement and 8 settings. The fields are assigned in that same order across the
   * initialize methods.
   */
  private Provider<NotificationMobileApi> provideMobileApiProvider;

  private Provider<AdvPreferences> provideAdvPreferencesProvider;

  private Provider<DateFormatter> provideDateFormatter_D_MMMMProvider;

  private Provider<DateFormatter> provideDateFormatter_D_U00A0_MMMMProvider;

  private Provider<DateFormatter> provideDateFormatter_D_MMProvider;

  private Provider<DateFormatter> provideDateFormatter_DD_MMMM_YYYYProvider;

  private Provider<DateFormatter> provideDateFormatter_D_U00A0_MMMM_U00A0_HH_MMProvider;

  private Provider<DateFormatter> provideDateFormatter_YYYY_MM_DD_T_HH_MM_SSProvider;

  private Provider<DateFormatter> provideDateFormatter_HH_MM_SS_SSSProvider;

  private Provider<DateFormatter> provideDateFormatter_YYYY_MM_DD_T_HH_MM_SS_SSSProvider;

  private Provider<DateFormatter> provideDateFormatter_YYYY_MM_DDProvider;

  private Provider<DateFormatter> provideDateFormatter_DD_MMMMProvider;

  private Provider<DateFormatter> provideDateFormatter_DD_MM_HH_MMProvider;

  private Provider<DateFormatter> provideDateFormatter_HH_MMProvider;

  private Provider<UserDeviceMobileApi> provideMobileApiProvider2;

  private Provider<JsonMapper<AutoAddStateEntity>> provideAutoAddStateJsonMapperProvider;

  private Provider<Mapper<AutoAddStateEntity, AutoAddState>> provideAutoAddStateEntityMapperProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  /**
   * AppInfo binding filled by AppInfoImpl. It feeds AccessPreferencesImpl and DeviceRequestFactory
   * and is returned by appInfo().
   */
  private Provider<AppInfo> provideApplicationManagerProvider;

  private Provider<AppPreferences> provideAppPreferencesProvider;

  private Provider<BarcodePreferences> provideBarcodePreferencesProvider;

  /**
   * Holds the AdvertisementJsonMapper, typed JsonMapper<AdvertisementEntity>. AdvMobileApiImpl is
   * its only reader.
   */
  private Provider<JsonMapper<AdvertisementEntity>> provideDeviceJsonMapperProvider;

  private Provider<DeviceMobileApi> provideDeviceMobileApiProvider;

  private Provider<PostOfficeMobileApi> provideMobileApiProvider3;

  private Provider<GeofenceCache> provideGeofenceCacheProvider;

  /**
   * First of the provideDiskStorageProvider series and holds geofence storage; 2 is tracked items,
   * 3 postal codes, 4 location and 5 settings.
   */
  private Provider<GeofencesDiskStorage> provideDiskStorageProvider;

  /**
   * One of three EventBus fields, each filled by its own AppModule method and DoubleCheck. This
   * one goes to GcmProcessingService and gcmEventBus(); provideUIEventBusProvider goes to
   * GoogleGeofencesUpdateService and uiEventBus(); provideEventBusProvider is read only by
   * eventBus().
   */
  private Provider<EventBus> provideGcmEventBusProvider;

  private Provider<LocationCache> provideLocationCacheProvider;

  private Provider<LocationWatcher> provideLocationWatcherProvider;

  private Provider<ConnectivityHelper> provideConnectivityHelperProvider;

  private Provider<PostOfficeFeedbackCache> providePostOfficeFeedbackCacheProvider;

  private Provider<PostOfficeFeedbackDiskStorage> providePostOfficeFeedbackDiskStorageProvider;

  private Provider<Mapper<PostOfficeFeedback, PostOfficeFeedbackEntity>> providePostOfficeFeedbackEntityMapperProvider;

  private Provider<Mapper<PostPhoneEntity, PostPhone>> providePostPhoneEntityMapperProvider;

  private Provider<JsonMapper<MobileApiErrorEntity>> provideMobileApiErrorJsonMapperProvider;

  private Provider<PermissionUtils> providePermissionUtilsProvider;

  private Provider<PermissionPreferences> providePermissionPreferencesProvider;

  private Provider<BarcodeHelper> provideBarcodeHelperProvider;

  private Provider<ApiInfo> provideMobileApiInfoProvider;

  private Provider<JsonMapper<MobileApiDetailErrorEntity>> provideMobileApiDetailErrorJsonMapperProvider;

  private Provider<LocationHelper> provideLocationHelperProvider;

  private Provider<GeofenceHelper> provideGeofenceHelperProvider;

  private Provider<LocaleHelper> provideLocaleHelperProvider;

  private Provider<DecimalFormatSymbols> provideDecimalFormatSymbolsProvider;

  private Provider<SSLContext> provideSSLContextProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<HttpClient> provideHttpClientOkProvider;

  private Provider<BambooStorage> provideBambooStorageProvider;

  /**
   * The main-thread and background Schedulers from AppModule both feed BaseRxUseCaseDeps and
   * MobileApiUseCaseDeps. Because those deps objects are cached, every use case built on them
   * shares this one pair.
   */
  private Provider<Scheduler> provideMainThreadSchedulerProvider;

  private Provider<Scheduler> provideBackgroundSchedulerProvider;

  private Provider<ClipboardManager> provideClipboardManagerProvider;

  private Provider<Mapper<TrackedItemDeliveryEntity, TrackedItemDelivery>> provideTrackedItemDeliveryEntityMapperProvider;

  private Provider<Mapper<AddressToPhoneEntryEntity, DeliveryInfo>> provideAddressToPhoneEntityMapperProvider;

  private Provider<PostalCodeCache> providePostalCodeCacheProvider;

  private Provider<PostalCodeDiskStorage> provideDiskStorageProvider3;

  private Provider<Mapper<PostalCodeEntity, PostalCode>> providePostalCodeEntityMapperProvider;

  private Provider<TrackedItemCache> provideCacheProvider3;

  private Provider<DeliveryCache> provideCacheProvider2;

  private Provider<DeliveryMobileApi> provideMobileApiProvider5;

  private Provider<TrackedItemDiskStorage> provideDiskStorageProvider2;

  private Provider<LocationDiskStorage> provideDiskStorageProvider4;

  private Provider<ImageHelper> provideImageHelperProvider;

  private Provider<ClipboardHelper> provideClipboardHelperProvider;

  private Provider<ClipboardCache> provideCacheProvider4;

  private Provider<Logger> provideLoggerProvider;

  private Provider<ChatPreferences> provideChatPreferencesProvider;

  private Provider<Mapper<WMMessage, Message>> provideMessageEntityMapperProvider;

  private Provider<Mapper<WMChat, Chat>> provideChatEntityMapperProvider;

  private Provider<ChatCache> provideCacheProvider5;

  /**
   * One of four ImageLoader bindings: general, chat, feedback and advertisement. Each comes from
   * its own AppModule method; only the advertisement loader is built around a custom downloader.
   */
  private Provider<ImageLoader> provideChatImageLoaderProvider;

  private Provider<ChatApi> provideChatApiProvider;

  private Provider<StringHelper> provideStringHelperProvider;

  /**
   * ChatHelper binding filled by ChatHelperImpl and returned by feedbackChatHelper().
   */
  private Provider<ChatHelper> provideFeedbackChatHelperProvider;

  private Provider<ImageLoader> provideFeedbackImageLoaderProvider;

  private Provider<FeedbackMobileApi> provideMobileApiProvider4;

  private Provider<TrackedItemMobileApi> provideMobileApiProvider6;

  private Provider<JsonMapper<SettingsEntity>> provideSettingsJsonMapperProvider;

  private Provider<LocationManager> provideLocationManagerProvider;

  private Provider<Mapper<SettingsEntity, Settings>> provideSettingsEntityMapperProvider;

  private Provider<MapClientFragmentFactory> provideMapClientFragmentFactoryProvider;

  private Provider<SettingsMobileApi> provideMobileApiProvider8;

  private Provider<AccountService> provideAccountServiceProvider;

  private Provider<AccountRemovingManager> provideAccountRemovingManagerProvider;

  private Provider<SettingsDiskStorage> provideDiskStorageProvider5;

  /**
   * OneHourCacheTime exposed as CacheTime. LocationDiskStorageImpl and DeliveryCacheImpl both
   * receive this same instance.
   */
  private Provider<CacheTime> provideOneHourCacheTimeProvider;

  /**
   * Context from AppModule that almost every other binding depends on. It is assigned first in
   * initialize so that the factories created after it capture a non-null provider.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<SettingsCache> provideSettingsCacheProvider;

  private Provider<AdvMobileApi> provideMobileApiProvider7;

  private Provider<PostOfficeMistakeDiskStorage> providePostOfficeMistakeDiskStorageProvider;

  private Provider<Mapper<PostOfficeMistake, PostOfficeMistakeEntity>> providePostOfficeMistakeEntityMapperProvider;

  private Provider<PostOfficeMistakeCache> providePostOfficeMistakeCacheProvider;

  private Provider<PushTokenApi> providePushTokenApiProvider;

  /**
   * Unnumbered member of the provideCacheProvider series and holds the PushTokenCache; 2 is
   * delivery, 3 tracked items, 4 clipboard and 5 chat.
   */
  private Provider<PushTokenCache> provideCacheProvider;

  private Provider<EventBus> provideEventBusProvider;

  private Provider<JsonMapper<EmailStatusEntity>> provideEmailStatusJsonMapperProvider;

  private Provider<Mapper<EmailStatusEntity, EmailStatus>> provideEmailStatusEntityMapperProvider;

  private Provider<Mapper<TrackedItemComplaintEntity, TrackedItemComplaint>> provideTrackedItemComplaintEntityMapperProvider;

  private Provider<PostCardImageCache> providePostCardImageCacheProvider;

  private Provider<ImageLoader> provideAdvImageLoaderProvider;

  /**
   * Holds the AuthenticationJsonMapper as JsonMapper<AccessTokenEntity>. DeviceMobileApiImpl is
   * its only reader.
   */
  private Provider<JsonMapper<AccessTokenEntity>> provideDeviceJsonMapperProvider2;

  private Provider<LocationProvider> provideLocationProvider;
    private Provider<UserExperiencePreferences> provideUserExperiencePreferencesProvider;
    private Provider<TrackingPreferences> provideTrackingPreferencesProvider;
    private Provider<UserDeviceCache> provideUserDeviceCacheProvider;
    private Provider<UserInfoEntityMapper> userInfoEntityMapperProvider;
    private Provider<TrackedItemComplaintEntityMapper> trackedItemComplaintEntityMapperProvider;
    private Provider<TrackedItemDeliveryEntityMapper> trackedItemDeliveryEntityMapperProvider;
    private Provider<SettingsEntityMapper> settingsEntityMapperProvider;
    private Provider<TrackedItemDetailEntityMapper> trackedItemDetailEntityMapperProvider;
    private Provider<TrackedItemHistoryEntityMapper> trackedItemHistoryEntityMapperProvider;
    private Provider<TrackedItemInvoiceEntityMapper> trackedItemInvoiceEntityMapperProvider;
    private Provider<TrackedItemPreviewEntityMapper> trackedItemPreviewEntityMapperProvider;
    private Provider<TrackedGeofencesEntityMapper> trackedGeofencesEntityMapperProvider;
    private Provider<EventBus> provideUIEventBusProvider;
    private Provider<JsonMapper<UserInfoEntity>> provideUserInfoJsonMapperProvider;
    private Provider<Mapper<UserInfoEntity, UserInfo>> provideUserInfoEntityMapperProvider;
    /**
     * Holds AdvertisementEntityMapper as Mapper<AdvertisementEntity, Advertisement>.
     * AdvMobileApiImpl is its only reader.
     */
    private Provider<Mapper<AdvertisementEntity, Advertisement>> provideUserInfoEntityMapperProvider2;
    private Provider<Mapper<TrackedItemDetailEntity, TrackedItemDetail>> provideTrackedItemDetailEntityMapperProvider;
    private Provider<JsonMapper<TrackedItemDetailEntity>> provideTrackedItemDetailJsonMapperProvider;
    private Provider<Mapper<TrackedItemHistoryEntity, TrackedItemHistory>> provideTrackedItemHistoryEntityMapperProvider;
    private Provider<Mapper<TrackedItemInvoiceEntity, TrackedItemInvoice>> provideTrackedItemInvoiceEntityMapperProvider;
    private Provider<Mapper<TrackedItemEntity, TrackedItem>> provideTrackedItemPreviewEntityMapperProvider;
    private Provider<JsonMapper<TrackedItemEntity>> provideTrackedItemJsonMapperProvider;
    /**
     * MellelorInfo binding filled by MellelorInfoImpl. MellelorChatManager is its only reader.
     */
    private Provider<MellelorInfo> provideMellelorPreferencesProvider;
    private Provider<UserDeviceCacheImpl> userDeviceCacheImplProvider;
    private Provider<UserDeviceMobileApiImpl> userDeviceMobileApiImplProvider;
    private Provider<SettingsJsonMapper> settingsJsonMapperProvider;
    private Provider<ApiInfo> provideYandexGeocoderApiInfoProvider;
    private Provider<UserInfoJsonMapper> userInfoJsonMapperProvider;
    private Provider<SettingsCacheImpl> settingsCacheImplProvider;
    private Provider<TrackedItemDetailJsonMapper> trackedItemDetailJsonMapperProvider;
    private Provider<TrackedItemJsonMapper> trackedItemJsonMapperProvider;
    /**
     * Members injectors like this one carry provideGsonProvider into a JSON mapper whose factory
     * takes the injector rather than Gson itself. The tracked item and tracked item detail JSON
     * mappers are wired this way.
     */
    private MembersInjector<TrackedItemJsonMapper> trackedItemJsonMapperMembersInjector;
    private MembersInjector<UserInfoJsonMapper> userInfoJsonMapperMembersInjector;
    private MembersInjector<TrackedItemDetailJsonMapper> trackedItemDetailJsonMapperMembersInjector;
    private Provider<SettingsDiskStorageImpl> settingsDiskStorageImplProvider;
    private Provider<SystemAccountManager> systemAccountManagerProvider;
    private Provider<TrackedItemDiskStorageImpl> trackedItemDiskStorageImplProvider;
    private Provider<SyncHelperImpl> syncHelperImplProvider;
    private Provider<TrackedItemTransformers> trackedItemTransformersProvider;
    private Provider<TrackedItemMobileApiImpl> trackedItemMobileApiImplProvider;
    private Provider<TrackedItemCacheImpl> trackedItemCacheImplProvider;
    private Provider<StringHelperImpl> stringHelperImplProvider;
    private Provider<MellelorInfoImpl> mellelorInfoImplProvider;
    private Provider<TimeHelperImpl> timeHelperImplProvider;
    private Provider<YandexGeocoderRequestExecutor> yandexGeocoderRequestExecutorProvider;
    private Provider<YandexGeocoderApiImpl> yandexGeocoderApiImplProvider;
    private Provider<PushTokenDiskStorageImpl> pushTokenDiskStorageImplProvider;
    private Provider<PushTokenCacheImpl> pushTokenCacheImplProvider;
    private Provider<PushTokenApiImpl> pushTokenApiImplProvider;
    private Provider<TrackingPreferencesImpl> trackingPreferencesImplProvider;
    private Provider<UserExperiencePreferencesImpl> userExperiencePreferencesImplProvider;
    private Provider<YandexGeocoderRequestFactoryHelper> yandexGeocoderRequestFactoryHelperProvider;
    private Provider<YandexGeocoderLocationRequestHelper> yandexGeocoderLocationRequestHelperProvider;
    private Provider<TrackedItemOfflineRequestExecutor> trackedItemOfflineRequestExecutorProvider;
    private Provider<YandexGeocoderRequestFactory> yandexGeocoderRequestFactoryProvider;
    private Provider<SettingsRequestFactory> settingsRequestFactoryProvider;
    private Provider<TrackedItemRequestFactory> trackedItemRequestFactoryProvider;
    private Provider<UserDeviceRequestFactory> userDeviceRequestFactoryProvider;
    private Provider<SettingsMobileApiImpl> settingsMobileApiImplProvider;
    private Provider<YandexGeocoderApiInfo> yandexGeocoderApiInfoProvider;
    private Provider<RequestOkMapper> requestOkMapperProvider;
    private MembersInjector<SettingsJsonMapper> settingsJsonMapperMembersInjector;
    private MembersInjector<StorageGeofencesUpdateService> storageGeofencesUpdateServiceMembersInjector;
    private MembersInjector<RefreshReceiver> refreshReceiverMembersInjector;
    private Provider<UpdateGeofences> updateGeofencesProvider;
    private Provider<SendMessage> sendMessageProvider;
    private Provider<RefreshPushToken> refreshPushTokenProvider;
    private Provider<TrackedGeofencesMapper> trackedGeofencesMapperProvider;
    private Provider<MellelorChatManager> mellelorChatManagerProvider;
    private Provider<TrackingItemStatusChangedGcmMessageProcessor> trackingItemStatusChangedGcmMessageProcessorProvider;
    /**
     * Declared without a type argument, so its get() returns Object. The field only carries the
     * UserAgreementFileNameGenerator binding into DeliveryCacheImpl_Factory.
     */
    private Provider userAgreementFileNameGeneratorProvider;

    /**
     * Runs the four wiring steps in a fixed order. Later steps read fields set by earlier ones:
     * initialize3 uses mobileApiRequestFactoryHelperProvider and provideBambooStorageProvider from
     * initialize, and provideLocationManagerProvider from initialize2. initialize4 begins with
     * locationProviderImplProvider from the end of initialize3.
     */
    private DaggerAppComponent(Builder builder) {
        // Checked only when assertions are enabled. build() is the sole caller of this private
        // constructor and always passes itself, so builder is not null here.
        assert builder != null;
        initialize(builder);
        initialize2(builder);
        initialize3(builder);
        initialize4(builder);
    }

    /**
     * Entry point for callers. appModule must be set before build(); the other five modules fall
     * back to default instances.
     */
    public static Builder builder() {
        return new Builder();
    }

  /**
   * Wires the Context-rooted chains first: app preferences, accounts, push notifications, the HTTP
   * client and request executor, chat, and the geofence cache with its first use case.
   */
  private void initialize(final Builder builder) {
    // Root binding read by most factories below. It must be assigned before any of them, because
    // each factory keeps the value the field had at the moment it was created.
    this.provideApplicationContextProvider = DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));
    // MembersInjectors.noOp() tells the factory that nothing is injected after construction, so
    // AppPreferencesImpl depends only on the Context handed to its factory.
    this.appPreferencesImplProvider = DoubleCheck.provider(AppPreferencesImpl_Factory.create(MembersInjectors.<AppPreferencesImpl>noOp(), provideApplicationContextProvider));
    // The raw (Provider) cast lets the implementation provider serve as Provider<AppPreferences>.
    // The outer DoubleCheck caches what the inner one returns, so appPreferences(),
    // MobileApplication and AccessPreferencesImpl all get the same AppPreferencesImpl. The same
    // pattern repeats for every interface binding below.
    this.provideAppPreferencesProvider = DoubleCheck.provider((Provider) appPreferencesImplProvider);
    this.mobileApplicationMembersInjector = MobileApplication_MembersInjector.create(provideAppPreferencesProvider);
    // AccountRemovingManagerImpl takes no dependencies, so it can come before the account objects
    // that need it: SystemAccountManager and Authenticator.
    this.accountRemovingManagerImplProvider = DoubleCheck.provider(AccountRemovingManagerImpl_Factory.create());
    this.provideAccountRemovingManagerProvider = DoubleCheck.provider((Provider) accountRemovingManagerImplProvider);
    this.systemAccountManagerProvider = DoubleCheck.provider(SystemAccountManager_Factory.create(provideApplicationContextProvider, provideAccountRemovingManagerProvider));
    // AccountDiskStorage is read directly by AccountServiceImpl, AccessPreferencesImpl,
    // MobileApiRequestFactoryHelper, MigratorV11V12 and the tracked item, delivery and clipboard
    // code. All of them share this one cached instance.
    this.accountDiskStorageProvider = DoubleCheck.provider(AccountDiskStorage_Factory.create(MembersInjectors.<AccountDiskStorage>noOp(), provideApplicationContextProvider));
    // AccountServiceImpl pairs the system account manager with AccountDiskStorage. Through
    // provideAccountServiceProvider it reaches Authenticator, AuthRequestHelper,
    // MellelorChatManager, UserDeviceCacheImpl, UserDeviceMobileApiImpl and DeviceMobileApiImpl.
    this.accountServiceImplProvider = DoubleCheck.provider(AccountServiceImpl_Factory.create(systemAccountManagerProvider, accountDiskStorageProvider));
    this.provideAccountServiceProvider = DoubleCheck.provider((Provider) accountServiceImplProvider);
    this.authenticatorProvider = DoubleCheck.provider(Authenticator_Factory.create(MembersInjectors.<Authenticator>noOp(), provideApplicationContextProvider, provideAccountServiceProvider, provideAccountRemovingManagerProvider));
    this.authServiceMembersInjector = AuthService_MembersInjector.create(authenticatorProvider);
    // The gcm EventBus needs only AppModule. It is assigned here because
    // gcmProcessingServiceMembersInjector, wired later in this method, captures it.
    this.provideGcmEventBusProvider = DoubleCheck.provider(AppModule_ProvideGcmEventBusFactory.create(builder.appModule));
    this.notificationPreferencesImplProvider = DoubleCheck.provider(NotificationPreferencesImpl_Factory.create(provideApplicationContextProvider));
    this.provideNotificationPreferencesProvider = DoubleCheck.provider((Provider) notificationPreferencesImplProvider);
    this.timeHelperImplProvider = DoubleCheck.provider(TimeHelperImpl_Factory.create());
    this.provideTimeHelperProvider = DoubleCheck.provider((Provider) timeHelperImplProvider);
    // Uncached: the only holder is NotificationCenter, whose factory captures it. It combines
    // notification preferences with TimeHelper, so both of those must be assigned first.
    this.getNotificationSoundStateProvider = GetNotificationSoundState_Factory.create(provideNotificationPreferencesProvider, provideTimeHelperProvider);
    // One NotificationCenter shared by GcmProcessingService, DirectReplayReceiver,
    // GeofenceListenerReceiver and notificationCenter().
    this.notificationCenterProvider = DoubleCheck.provider(NotificationCenter_Factory.create(provideApplicationContextProvider, getNotificationSoundStateProvider));
    // Each of the four message processors needs only the Context. They are cached one by one, so
    // GcmMessageProcessorFactory sees one object per processor type.
    this.chatMessageReceivedGcmMessageProcessorProvider = DoubleCheck.provider(ChatMessageReceivedGcmMessageProcessor_Factory.create(MembersInjectors.<ChatMessageReceivedGcmMessageProcessor>noOp(), provideApplicationContextProvider));
    this.deliveryEvaluationOfferedGcmMessageProcessorProvider = DoubleCheck.provider(DeliveryEvaluationOfferedGcmMessageProcessor_Factory.create(MembersInjectors.<DeliveryEvaluationOfferedGcmMessageProcessor>noOp(), provideApplicationContextProvider));
    this.deliveryOrderingOfferedGcmMessageProcessorProvider = DoubleCheck.provider(DeliveryOrderingOfferedGcmMessageProcessor_Factory.create(MembersInjectors.<DeliveryOrderingOfferedGcmMessageProcessor>noOp(), provideApplicationContextProvider));
    // MembersInjectors.noOp() without an explicit type argument takes its type from the factory's
    // parameter, the same as the explicit <...>noOp() calls on the previous lines.
    this.trackingItemStatusChangedGcmMessageProcessorProvider = DoubleCheck.provider(TrackingItemStatusChangedGcmMessageProcessor_Factory.create(MembersInjectors.noOp(), provideApplicationContextProvider));
    this.gcmMessageProcessorFactoryProvider = DoubleCheck.provider(GcmMessageProcessorFactory_Factory.create(chatMessageReceivedGcmMessageProcessorProvider, deliveryEvaluationOfferedGcmMessageProcessorProvider, deliveryOrderingOfferedGcmMessageProcessorProvider, trackingItemStatusChangedGcmMessageProcessorProvider));
    // Push token chain: disk storage first, then PushTokenCacheImpl over it, then IsTokenValid
    // over the cache. Each link must be assigned before the next because each factory keeps the
    // earlier field's current value.
    this.pushTokenDiskStorageImplProvider = DoubleCheck.provider(PushTokenDiskStorageImpl_Factory.create(MembersInjectors.noOp(), provideApplicationContextProvider));
    this.providePushTokenDiskStorageProvider = DoubleCheck.provider((Provider) pushTokenDiskStorageImplProvider);
    this.pushTokenCacheImplProvider = DoubleCheck.provider(PushTokenCacheImpl_Factory.create(providePushTokenDiskStorageProvider));
    this.provideCacheProvider = DoubleCheck.provider((Provider) pushTokenCacheImplProvider);
    this.isTokenValidProvider = IsTokenValid_Factory.create(provideCacheProvider);
    // GcmProcessingService needs the gcm bus, NotificationCenter, the processor factory and
    // IsTokenValid, which is why all four are wired above it.
    this.gcmProcessingServiceMembersInjector = GcmProcessingService_MembersInjector.create(provideGcmEventBusProvider, notificationCenterProvider, gcmMessageProcessorFactoryProvider, isTokenValidProvider);
    this.gcmRegistrationServiceProvider = GcmRegistrationService_Factory.create(provideApplicationContextProvider);
    // PushTokenApiImpl is cached but wraps the uncached GcmRegistrationService binding.
    // NotificationOfflineRequestExecutor later receives that same uncached binding.
    this.pushTokenApiImplProvider = DoubleCheck.provider(PushTokenApiImpl_Factory.create(gcmRegistrationServiceProvider));
    this.providePushTokenApiProvider = DoubleCheck.provider((Provider) pushTokenApiImplProvider);
    // RequestOkMapper has no dependencies besides a no-op injector and is cached, so HttpClientOk
    // gets one mapper object.
    this.requestOkMapperProvider = DoubleCheck.provider(RequestOkMapper_Factory.create(MembersInjectors.noOp()));
    // The HTTP chain runs in a fixed order: SSLContext from NetworkModule, the OkHttpClient built
    // on it, HttpClientOk over the OkHttpClient and RequestOkMapper, then NetworkModule's
    // HttpClient binding over HttpClientOk. Moving any step earlier would leave its factory
    // holding a null provider.
    this.provideSSLContextProvider = DoubleCheck.provider(NetworkModule_ProvideSSLContextFactory.create(builder.networkModule));
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(builder.networkModule, provideSSLContextProvider));
    this.httpClientOkProvider = DoubleCheck.provider(HttpClientOk_Factory.create(MembersInjectors.<HttpClientOk>noOp(), requestOkMapperProvider, provideOkHttpClientProvider));
    this.provideHttpClientOkProvider = DoubleCheck.provider(NetworkModule_ProvideHttpClientOkFactory.create(builder.networkModule, httpClientOkProvider));
    // UserInfoEntityMapper is assigned here, well before the user device code, because
    // MobileApiRequestExecutor below already takes it.
    this.userInfoEntityMapperProvider = DoubleCheck.provider(UserInfoEntityMapper_Factory.create(MembersInjectors.noOp()));
    this.provideUserInfoEntityMapperProvider = DoubleCheck.provider((Provider) userInfoEntityMapperProvider);
    // Gson from AppModule. Every JSON mapper and ChatPreferencesImpl take it, either directly or
    // through a members injector.
    this.provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));
    this.mobileApiErrorJsonMapperMembersInjector = MobileApiErrorJsonMapper_MembersInjector.create(provideGsonProvider);
    // MobileApiErrorJsonMapper and, two lines below, MobileApiDetailErrorJsonMapper take Gson
    // directly through their factories. Both are exposed as JsonMapper bindings that
    // MobileApiRequestExecutor receives.
    this.mobileApiErrorJsonMapperProvider = DoubleCheck.provider(MobileApiErrorJsonMapper_Factory.create(provideGsonProvider));
    this.provideMobileApiErrorJsonMapperProvider = DoubleCheck.provider((Provider) mobileApiErrorJsonMapperProvider);
    this.mobileApiDetailErrorJsonMapperMembersInjector = MobileApiDetailErrorJsonMapper_MembersInjector.create(provideGsonProvider);
    this.mobileApiDetailErrorJsonMapperProvider = DoubleCheck.provider(MobileApiDetailErrorJsonMapper_Factory.create(provideGsonProvider));
    this.provideMobileApiDetailErrorJsonMapperProvider = DoubleCheck.provider((Provider) mobileApiDetailErrorJsonMapperProvider);
    // MobileApiRequestExecutor needs the HttpClient, the user info entity mapper and both error
    // mappers, so it is the last link of the HTTP section.
    this.mobileApiRequestExecutorProvider = DoubleCheck.provider(MobileApiRequestExecutor_Factory.create(provideHttpClientOkProvider, provideUserInfoEntityMapperProvider, provideMobileApiErrorJsonMapperProvider, provideMobileApiDetailErrorJsonMapperProvider));
    this.mobileApiInfoProvider = DoubleCheck.provider(MobileApiInfo_Factory.create());
    this.provideMobileApiInfoProvider = DoubleCheck.provider((Provider) mobileApiInfoProvider);
    // YYYY_MM_DD_T_HH_MM_SS formatter from DateFormatterModule, used by
    // MobileApiRequestFactoryHelper and FeedbackRequestFactory. It sits here because the helper on
    // the next line captures it.
    this.provideDateFormatter_YYYY_MM_DD_T_HH_MM_SSProvider = DoubleCheck.provider(DateFormatterModule_ProvideDateFormatter_YYYY_MM_DD_T_HH_MM_SSFactory.create(builder.dateFormatterModule));
    // MobileApiRequestFactoryHelper combines ApiInfo, AccountDiskStorage and that formatter. Every
    // mobile API request factory in this component, from notification through settings and device,
    // takes it.
    this.mobileApiRequestFactoryHelperProvider = DoubleCheck.provider(MobileApiRequestFactoryHelper_Factory.create(MembersInjectors.<MobileApiRequestFactoryHelper>noOp(), provideMobileApiInfoProvider, accountDiskStorageProvider, provideDateFormatter_YYYY_MM_DD_T_HH_MM_SSProvider));
    // AuthRequestHelper wraps the account service. Every request factory except
    // DeviceRequestFactory takes it alongside the shared helper.
    this.authRequestHelperProvider = DoubleCheck.provider(AuthRequestHelper_Factory.create(provideAccountServiceProvider));
    this.notificationRequestFactoryProvider = DoubleCheck.provider(NotificationRequestFactory_Factory.create(mobileApiRequestFactoryHelperProvider, authRequestHelperProvider));
    this.emailStatusJsonMapperMembersInjector = EmailStatusJsonMapper_MembersInjector.create(provideGsonProvider);
    // EmailStatusJsonMapper's factory takes the members injector built on the previous line
    // instead of Gson, so that injector must exist first.
    this.emailStatusJsonMapperProvider = DoubleCheck.provider(EmailStatusJsonMapper_Factory.create(emailStatusJsonMapperMembersInjector));
    this.provideEmailStatusJsonMapperProvider = DoubleCheck.provider((Provider) emailStatusJsonMapperProvider);
    // NotificationOfflineRequestExecutor pairs the request executor and notification request
    // factory with the push token disk storage and the GCM registration binding.
    this.notificationOfflineRequestExecutorProvider = DoubleCheck.provider(NotificationOfflineRequestExecutor_Factory.create(MembersInjectors.<NotificationOfflineRequestExecutor>noOp(), mobileApiRequestExecutorProvider, notificationRequestFactoryProvider, providePushTokenDiskStorageProvider, gcmRegistrationServiceProvider));
    this.emailStatusEntityMapperProvider = DoubleCheck.provider(EmailStatusEntityMapper_Factory.create(MembersInjectors.<EmailStatusEntityMapper>noOp()));
    this.provideEmailStatusEntityMapperProvider = DoubleCheck.provider((Provider) emailStatusEntityMapperProvider);
    // NotificationMobileApiImpl holds the same offline executor that the container in initialize4
    // receives, plus the email status JSON and entity mappers.
    this.notificationMobileApiImplProvider = DoubleCheck.provider(NotificationMobileApiImpl_Factory.create(MembersInjectors.<NotificationMobileApiImpl>noOp(), mobileApiRequestExecutorProvider, notificationRequestFactoryProvider, provideEmailStatusJsonMapperProvider, notificationOfflineRequestExecutorProvider, provideEmailStatusEntityMapperProvider));
    this.provideMobileApiProvider = DoubleCheck.provider((Provider) notificationMobileApiImplProvider);
    // Both Schedulers come straight from AppModule and must be set before the two use-case deps
    // objects that capture them.
    this.provideBackgroundSchedulerProvider = DoubleCheck.provider(AppModule_ProvideBackgroundSchedulerFactory.create(builder.appModule));
    this.provideMainThreadSchedulerProvider = DoubleCheck.provider(AppModule_ProvideMainThreadSchedulerFactory.create(builder.appModule));
    this.loggerImplProvider = DoubleCheck.provider(LoggerImpl_Factory.create());
    this.provideLoggerProvider = DoubleCheck.provider((Provider) loggerImplProvider);
    // AppInfoImpl needs only the Context. It is wired here because AccessPreferencesImpl, just
    // below, takes it.
    this.appInfoImplProvider = DoubleCheck.provider(AppInfoImpl_Factory.create(provideApplicationContextProvider));
    this.provideApplicationManagerProvider = DoubleCheck.provider((Provider) appInfoImplProvider);
    // AccessPreferencesImpl reads AccountDiskStorage, AppPreferences and AppInfo. Besides
    // accessPreferences(), its other holder is MobileApiUseCaseDeps below.
    this.accessPreferencesImplProvider = DoubleCheck.provider(AccessPreferencesImpl_Factory.create(accountDiskStorageProvider, provideAppPreferencesProvider, provideApplicationManagerProvider));
    this.provideAccessPreferencesProvider = DoubleCheck.provider((Provider) accessPreferencesImplProvider);
    // MobileApiUseCaseDeps carries the two Schedulers, the Logger and AccessPreferences.
    // RefreshPushToken is the use case here that takes it.
    this.mobileApiUseCaseDepsProvider = DoubleCheck.provider(MobileApiUseCaseDeps_Factory.create(MembersInjectors.<MobileApiUseCaseDeps>noOp(), provideBackgroundSchedulerProvider, provideMainThreadSchedulerProvider, provideLoggerProvider, provideAccessPreferencesProvider));
    // Uncached. RefreshPushToken combines the push token API, the push token cache, the
    // notification API and MobileApiUseCaseDeps, and the GcmAccessorService and RefreshReceiver
    // injectors both capture this same factory.
    this.refreshPushTokenProvider = RefreshPushToken_Factory.create(MembersInjectors.noOp(), providePushTokenApiProvider, provideCacheProvider, provideMobileApiProvider, mobileApiUseCaseDepsProvider);
    this.gcmAccessorServiceMembersInjector = GcmAccessorService_MembersInjector.create(refreshPushTokenProvider);
    // GeofenceHelperImpl is used by RefreshReceiver, the three geofence use cases, GeofencesUtils
    // and geofenceHelper().
    this.geofenceHelperImplProvider = DoubleCheck.provider(GeofenceHelperImpl_Factory.create(provideApplicationContextProvider));
    this.provideGeofenceHelperProvider = DoubleCheck.provider((Provider) geofenceHelperImplProvider);
    this.refreshReceiverMembersInjector = RefreshReceiver_MembersInjector.create(refreshPushTokenProvider, provideNotificationPreferencesProvider, provideGeofenceHelperProvider);
    this.mellelorInfoImplProvider = DoubleCheck.provider(MellelorInfoImpl_Factory.create());
    this.provideMellelorPreferencesProvider = DoubleCheck.provider((Provider) mellelorInfoImplProvider);
    // MellelorChatManager uses the Context, MellelorInfo and the account service. ChatApiImpl and
    // ChatCacheImpl both receive this one cached manager.
    this.mellelorChatManagerProvider = DoubleCheck.provider(MellelorChatManager_Factory.create(MembersInjectors.noOp(), provideApplicationContextProvider, provideMellelorPreferencesProvider, provideAccountServiceProvider));
    // The message mapper comes first because ChatEntityMapper takes it as a dependency.
    this.messageEntityMapperProvider = DoubleCheck.provider(MessageEntityMapper_Factory.create(MembersInjectors.<MessageEntityMapper>noOp()));
    this.provideMessageEntityMapperProvider = DoubleCheck.provider((Provider) messageEntityMapperProvider);
    this.chatEntityMapperProvider = DoubleCheck.provider(ChatEntityMapper_Factory.create(MembersInjectors.<ChatEntityMapper>noOp(), provideMessageEntityMapperProvider));
    this.provideChatEntityMapperProvider = DoubleCheck.provider((Provider) chatEntityMapperProvider);
    // ChatApiImpl is not cached itself. provideChatApiProvider wraps it and is its only reader, so
    // SendMessage, SyncHelperImpl and chatApi() share one ChatApi.
    this.chatApiImplProvider = ChatApiImpl_Factory.create(MembersInjectors.<ChatApiImpl>noOp(), mellelorChatManagerProvider, provideChatEntityMapperProvider);
    this.provideChatApiProvider = DoubleCheck.provider((Provider) chatApiImplProvider);
    // ChatPreferencesImpl needs Gson as well as the Context, so it must follow
    // provideGsonProvider.
    this.chatPreferencesImplProvider = DoubleCheck.provider(ChatPreferencesImpl_Factory.create(provideGsonProvider, provideApplicationContextProvider));
    this.provideChatPreferencesProvider = DoubleCheck.provider((Provider) chatPreferencesImplProvider);
    // BaseRxUseCaseDeps holds the background and main-thread Schedulers and the Logger.
    // SendMessage and the three geofence use cases share it.
    this.baseRxUseCaseDepsProvider = DoubleCheck.provider(BaseRxUseCaseDeps_Factory.create(provideBackgroundSchedulerProvider, provideMainThreadSchedulerProvider, provideLoggerProvider));
    // Uncached. DirectReplayReceiver's injector captures this SendMessage factory, which is built
    // from the chat API, chat preferences and base deps.
    this.sendMessageProvider = SendMessage_Factory.create(provideChatApiProvider, provideChatPreferencesProvider, baseRxUseCaseDepsProvider);
    this.directReplayReceiverMembersInjector = DirectReplayReceiver_MembersInjector.create(sendMessageProvider, notificationCenterProvider);
    // BambooStorage from AppModule, built over the Context. The geofence, tracked item, feedback,
    // mistake and postal code disk storages all build on this one instance.
    this.provideBambooStorageProvider = DoubleCheck.provider(AppModule_ProvideBambooStorageFactory.create(builder.appModule, provideApplicationContextProvider));
    // Geofence disk storage is not cached itself. provideDiskStorageProvider wraps it and is its
    // only reader, so GeofenceCacheImpl gets one instance.
    this.geofencesDiskStorageImplProvider = GeofencesDiskStorageImpl_Factory.create(provideBambooStorageProvider);
    this.provideDiskStorageProvider = DoubleCheck.provider((Provider) geofencesDiskStorageImplProvider);
    // The two geofence mappers take only no-op injectors. Both are handed to GeofenceCacheImpl
    // together with the disk storage.
    this.trackedGeofencesEntityMapperProvider = DoubleCheck.provider(TrackedGeofencesEntityMapper_Factory.create(MembersInjectors.noOp()));
    this.trackedGeofencesMapperProvider = DoubleCheck.provider(TrackedGeofencesMapper_Factory.create(MembersInjectors.noOp()));
    // GeofenceCacheImpl, exposed as GeofenceCache, is shared by all three geofence use cases,
    // GeofencesUtils and geofenceCache().
    this.geofenceCacheImplProvider = DoubleCheck.provider(GeofenceCacheImpl_Factory.create(provideDiskStorageProvider, trackedGeofencesEntityMapperProvider, trackedGeofencesMapperProvider));
    this.provideGeofenceCacheProvider = DoubleCheck.provider((Provider) geofenceCacheImplProvider);
    // Uncached. GoogleGeofencesUpdateService's injector captures it along with the ui EventBus
    // assigned next.
    this.getTrackedGeofencesToShowProvider = GetTrackedGeofencesToShow_Factory.create(MembersInjectors.<GetTrackedGeofencesToShow>noOp(), provideGeofenceCacheProvider, provideNotificationPreferencesProvider, provideGeofenceHelperProvider, baseRxUseCaseDepsProvider);
    this.provideUIEventBusProvider = DoubleCheck.provider(AppModule_ProvideUIEventBusFactory.create(builder.appModule));
    this.googleGeofencesUpdateServiceMembersInjector = GoogleGeofencesUpdateService_MembersInjector.create(getTrackedGeofencesToShowProvider, provideUIEventBusProvider);
  }

  /**
   * Wires the remaining geofence injectors, the database migrators and DBOpenHelper, the AppModule
   * system services and image loaders, the preference objects, the user device API, and the post
   * office JSON and entity mappers.
   */
  private void initialize2(final Builder builder) {
    // Needs provideGeofenceCacheProvider, provideGeofenceHelperProvider and
    // baseRxUseCaseDepsProvider from initialize, which is why this method must run after it.
    this.getTrackedGeofencesToShowByPostalCodeProvider = GetTrackedGeofencesToShowByPostalCode_Factory.create(provideGeofenceCacheProvider, provideGeofenceHelperProvider, baseRxUseCaseDepsProvider);
    this.geofenceListenerReceiverMembersInjector = GeofenceListenerReceiver_MembersInjector.create(getTrackedGeofencesToShowByPostalCodeProvider, notificationCenterProvider);
    // UpdateGeofences uses the same cache, helper and deps. It is uncached, and only
    // StorageGeofencesUpdateService's injector captures it.
    this.updateGeofencesProvider = UpdateGeofences_Factory.create(provideGeofenceCacheProvider, provideGeofenceHelperProvider, baseRxUseCaseDepsProvider);
    this.storageGeofencesUpdateServiceMembersInjector = StorageGeofencesUpdateService_MembersInjector.create(updateGeofencesProvider);
    // Keys 2 through 6 all map to this one migrator class, and each line wraps its own factory
    // call.
    this.provideMigratorV2Provider = DoubleCheck.provider((Provider) MigratorV2V7_Factory.create());
    this.provideMigratorV3Provider = DoubleCheck.provider((Provider) MigratorV2V7_Factory.create());
    this.provideMigratorV4Provider = DoubleCheck.provider((Provider) MigratorV2V7_Factory.create());
    this.provideMigratorV5Provider = DoubleCheck.provider((Provider) MigratorV2V7_Factory.create());
    this.provideMigratorV6Provider = DoubleCheck.provider((Provider) MigratorV2V7_Factory.create());
    // Keys 9 and 10 use MigratorV9V10 and MigratorV10V11, which, like MigratorV2V7, take no
    // dependencies.
    this.provideMigratorV9Provider = DoubleCheck.provider((Provider) MigratorV9V10_Factory.create());
    this.provideMigratorV10Provider = DoubleCheck.provider((Provider) MigratorV10V11_Factory.create());
    // MigratorV11V12 needs AccountDiskStorage, so it can be wired only after initialize has
    // assigned that field.
    this.migratorV11V12Provider = MigratorV11V12_Factory.create(accountDiskStorageProvider);
    this.provideMigratorV11Provider = DoubleCheck.provider((Provider) migratorV11V12Provider);
    // Builds the Integer-keyed provider map; the capacity 8 matches the eight put calls. For
    // example, a lookup of key 11 yields provideMigratorV11Provider, whose first get() builds
    // MigratorV11V12 over AccountDiskStorage and whose later calls return that same object.
    this.mapOfIntegerAndProviderOfMigratorProvider = MapProviderFactory.<Integer, Migrator>builder(8)
        .put(2, provideMigratorV2Provider)
        .put(3, provideMigratorV3Provider)
        .put(4, provideMigratorV4Provider)
        .put(5, provideMigratorV5Provider)
        .put(6, provideMigratorV6Provider)
        .put(9, provideMigratorV9Provider)
        .put(10, provideMigratorV10Provider)
        .put(11, provideMigratorV11Provider)
        .build();
    // MapFactory turns the provider map into a Map<Integer, Migrator>. Because every entry
    // provider is cached, each migrator object is created once, no matter how often the map is
    // rebuilt.
    this.mapOfIntegerAndMigratorProvider = MapFactory.<Integer, Migrator>create(mapOfIntegerAndProviderOfMigratorProvider);
    // DBOpenHelper takes the Context and the migrator map. It is not cached itself, but
    // provideDbOpenHelperProvider wraps it for DBContentProvider.
    this.dBOpenHelperProvider = DBOpenHelper_Factory.create(MembersInjectors.<DBOpenHelper>noOp(), provideApplicationContextProvider, mapOfIntegerAndMigratorProvider);
    this.provideDbOpenHelperProvider = DoubleCheck.provider((Provider) dBOpenHelperProvider);
    this.dBContentProviderMembersInjector = DBContentProvider_MembersInjector.create(provideDbOpenHelperProvider);
    // System services from AppModule. Resources needs no Context argument, while LocationManager
    // and ClipboardManager are obtained with the Context provider.
    this.provideResourcesProvider = DoubleCheck.provider(AppModule_ProvideResourcesFactory.create(builder.appModule));
    this.provideLocationManagerProvider = DoubleCheck.provider(AppModule_ProvideLocationManagerFactory.create(builder.appModule, provideApplicationContextProvider));
    this.provideClipboardManagerProvider = DoubleCheck.provider(AppModule_ProvideClipboardManagerFactory.create(builder.appModule, provideApplicationContextProvider));
    // The Application binding feeds only AnalyticsManagerImpl, wired on the next line.
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
    this.analyticsManagerImplProvider = DoubleCheck.provider(AnalyticsManagerImpl_Factory.create(provideApplicationProvider));
    this.provideAnalyticsManagerProvider = DoubleCheck.provider((Provider) analyticsManagerImplProvider);
    // The general, chat and feedback ImageLoaders each come from a separate AppModule method, and
    // all three need only the Context.
    this.provideImageLoaderProvider = DoubleCheck.provider(AppModule_ProvideImageLoaderFactory.create(builder.appModule, provideApplicationContextProvider));
    this.provideChatImageLoaderProvider = DoubleCheck.provider(AppModule_ProvideChatImageLoaderFactory.create(builder.appModule, provideApplicationContextProvider));
    this.provideFeedbackImageLoaderProvider = DoubleCheck.provider(AppModule_ProvideFeedbackImageLoaderFactory.create(builder.appModule, provideApplicationContextProvider));
    // AdvertisementRequestFactory is wired here rather than with the other request factories in
    // initialize3 because the ad image downloader on the next line captures it.
    this.advertisementRequestFactoryProvider = DoubleCheck.provider(AdvertisementRequestFactory_Factory.create(mobileApiRequestFactoryHelperProvider, authRequestHelperProvider));
    // The downloader needs the Context, the HttpClient and the ad request factory. AppModule then
    // builds the advertisement ImageLoader around it, and AdvMobileApiImpl receives that loader.
    this.mobileApiAdvImageDownloaderProvider = DoubleCheck.provider(MobileApiAdvImageDownloader_Factory.create(MembersInjectors.<MobileApiAdvImageDownloader>noOp(), provideApplicationContextProvider, provideHttpClientOkProvider, advertisementRequestFactoryProvider));
    this.provideAdvImageLoaderProvider = DoubleCheck.provider(AppModule_ProvideAdvImageLoaderFactory.create(builder.appModule, provideApplicationContextProvider, mobileApiAdvImageDownloaderProvider));
    // From here the preference objects take the Context, and each is exposed through an interface
    // binding that the provision methods return.
    this.trackingPreferencesImplProvider = DoubleCheck.provider(TrackingPreferencesImpl_Factory.create(provideApplicationContextProvider));
    this.provideTrackingPreferencesProvider = DoubleCheck.provider((Provider) trackingPreferencesImplProvider);
    this.userExperiencePreferencesImplProvider = DoubleCheck.provider(UserExperiencePreferencesImpl_Factory.create(MembersInjectors.noOp(), provideApplicationContextProvider));
    this.provideUserExperiencePreferencesProvider = DoubleCheck.provider((Provider) userExperiencePreferencesImplProvider);
    this.advPreferencesImplProvider = DoubleCheck.provider(AdvPreferencesImpl_Factory.create(MembersInjectors.<AdvPreferencesImpl>noOp(), provideApplicationContextProvider));
    this.provideAdvPreferencesProvider = DoubleCheck.provider((Provider) advPreferencesImplProvider);
    this.barcodePreferencesImplProvider = DoubleCheck.provider(BarcodePreferencesImpl_Factory.create(provideApplicationContextProvider));
    this.provideBarcodePreferencesProvider = DoubleCheck.provider((Provider) barcodePreferencesImplProvider);
    this.permissionPreferencesImplProvider = DoubleCheck.provider(PermissionPreferencesImpl_Factory.create(provideApplicationContextProvider));
    this.providePermissionPreferencesProvider = DoubleCheck.provider((Provider) permissionPreferencesImplProvider);
    // Plain EventBus, kept apart from the gcm and ui buses. eventBus() is its only reader.
    this.provideEventBusProvider = DoubleCheck.provider(AppModule_ProvideEventBusFactory.create(builder.appModule));
    this.postCardImageCacheImplProvider = DoubleCheck.provider(PostCardImageCacheImpl_Factory.create(provideApplicationContextProvider));
    this.providePostCardImageCacheProvider = DoubleCheck.provider((Provider) postCardImageCacheImplProvider);
    // UserDeviceCacheImpl reads the account service and the same user info entity mapper that
    // MobileApiRequestExecutor already holds.
    this.userDeviceCacheImplProvider = DoubleCheck.provider(UserDeviceCacheImpl_Factory.create(provideAccountServiceProvider, provideUserInfoEntityMapperProvider));
    this.provideUserDeviceCacheProvider = DoubleCheck.provider((Provider) userDeviceCacheImplProvider);
    // UserDeviceRequestFactory joins the shared request helper and AuthRequestHelper.
    this.userDeviceRequestFactoryProvider = DoubleCheck.provider(UserDeviceRequestFactory_Factory.create(mobileApiRequestFactoryHelperProvider, authRequestHelperProvider));
    this.userInfoJsonMapperMembersInjector = UserInfoJsonMapper_MembersInjector.create(provideGsonProvider);
    // UserInfoJsonMapper and, a few lines below, AutoAddStateJsonMapper take Gson directly through
    // their factories. Both feed UserDeviceMobileApiImpl.
    this.userInfoJsonMapperProvider = DoubleCheck.provider(UserInfoJsonMapper_Factory.create(provideGsonProvider));
    this.provideUserInfoJsonMapperProvider = DoubleCheck.provider((Provider) userInfoJsonMapperProvider);
    this.autoAddStateJsonMapperMembersInjector = AutoAddStateJsonMapper_MembersInjector.create(provideGsonProvider);
    this.autoAddStateJsonMapperProvider = DoubleCheck.provider(AutoAddStateJsonMapper_Factory.create(provideGsonProvider));
    this.provideAutoAddStateJsonMapperProvider = DoubleCheck.provider((Provider) autoAddStateJsonMapperProvider);
    // AutoAddStateEntityMapper has no dependencies and maps AutoAddStateEntity to AutoAddState for
    // UserDeviceMobileApiImpl.
    this.autoAddStateEntityMapperProvider = DoubleCheck.provider(AutoAddStateEntityMapper_Factory.create());
    this.provideAutoAddStateEntityMapperProvider = DoubleCheck.provider((Provider) autoAddStateEntityMapperProvider);
    // UserDeviceMobileApiImpl takes eight arguments in this order: a no-op injector, the request
    // executor, the request factory, the account service, the user info and auto-add state JSON
    // mappers, and then their two entity mappers. Each must already be assigned above.
    this.userDeviceMobileApiImplProvider = DoubleCheck.provider(UserDeviceMobileApiImpl_Factory.create(MembersInjectors.noOp(), mobileApiRequestExecutorProvider, userDeviceRequestFactoryProvider, provideAccountServiceProvider, provideUserInfoJsonMapperProvider, provideAutoAddStateJsonMapperProvider, provideUserInfoEntityMapperProvider, provideAutoAddStateEntityMapperProvider));
    this.provideMobileApiProvider2 = DoubleCheck.provider((Provider) userDeviceMobileApiImplProvider);
    // OneHourCacheTime is shared by the location disk storage here and by DeliveryCacheImpl in
    // initialize3.
    this.oneHourCacheTimeProvider = DoubleCheck.provider(OneHourCacheTime_Factory.create());
    this.provideOneHourCacheTimeProvider = DoubleCheck.provider((Provider) oneHourCacheTimeProvider);
    // LocationDiskStorageImpl is read directly by both location request helpers, the mobile API
    // one and the geocoder one. Through provideDiskStorageProvider4 it is also read by
    // LocationCacheImpl and LocationServiceImpl, and all of them get the same cached instance.
    this.locationDiskStorageImplProvider = DoubleCheck.provider(LocationDiskStorageImpl_Factory.create(MembersInjectors.<LocationDiskStorageImpl>noOp(), provideApplicationContextProvider, provideOneHourCacheTimeProvider));
    // MobileApiLocationRequestHelper reads LocationDiskStorageImpl. PostOfficeRequestFactory and
    // FeedbackRequestFactory take it.
    this.mobileApiLocationRequestHelperProvider = DoubleCheck.provider(MobileApiLocationRequestHelper_Factory.create(MembersInjectors.<MobileApiLocationRequestHelper>noOp(), locationDiskStorageImplProvider));
    // PostOfficeRequestFactory adds the location helper to the shared helper and the auth helper.
    this.postOfficeRequestFactoryProvider = DoubleCheck.provider(PostOfficeRequestFactory_Factory.create(mobileApiRequestFactoryHelperProvider, authRequestHelperProvider, mobileApiLocationRequestHelperProvider));
    // PostOfficeDetailJsonMapper depends on the wrapper mapper, so the wrapper's injector, factory
    // and interface binding are all assigned before the detail mapper's factory.
    this.postOfficeDetailJsonMapperMembersInjector = PostOfficeDetailJsonMapper_MembersInjector.create(provideGsonProvider);
    this.postOfficeDetailWrapperJsonMapperMembersInjector = PostOfficeDetailWrapperJsonMapper_MembersInjector.create(provideGsonProvider);
    this.postOfficeDetailWrapperJsonMapperProvider = DoubleCheck.provider(PostOfficeDetailWrapperJsonMapper_Factory.create(postOfficeDetailWrapperJsonMapperMembersInjector));
    this.providePostOfficeDetailWrapperJsonMapperProvider = DoubleCheck.provider((Provider) postOfficeDetailWrapperJsonMapperProvider);
    this.postOfficeDetailJsonMapperProvider = DoubleCheck.provider(PostOfficeDetailJsonMapper_Factory.create(postOfficeDetailJsonMapperMembersInjector, providePostOfficeDetailWrapperJsonMapperProvider));
    this.providePostOfficeDetailJsonMapperProvider = DoubleCheck.provider((Provider) postOfficeDetailJsonMapperProvider);
    // The list item mapper also gets Gson through a members injector, while the for-address,
    // suggestion and service JSON mappers below take Gson directly.
    this.postOfficeListItemJsonMapperMembersInjector = PostOfficeListItemJsonMapper_MembersInjector.create(provideGsonProvider);
    this.postOfficeListItemJsonMapperProvider = DoubleCheck.provider(PostOfficeListItemJsonMapper_Factory.create(postOfficeListItemJsonMapperMembersInjector));
    this.providePostOfficeListItemJsonMapperProvider = DoubleCheck.provider((Provider) postOfficeListItemJsonMapperProvider);
    this.postOfficesForAddressJsonMapperMembersInjector = PostOfficesForAddressJsonMapper_MembersInjector.create(provideGsonProvider);
    this.postOfficesForAddressJsonMapperProvider = DoubleCheck.provider(PostOfficesForAddressJsonMapper_Factory.create(provideGsonProvider));
    this.providePostOfficesForAddressJsonMapperProvider = DoubleCheck.provider((Provider) postOfficesForAddressJsonMapperProvider);
    this.postOfficeSuggestionJsonMapperMembersInjector = PostOfficeSuggestionJsonMapper_MembersInjector.create(provideGsonProvider);
    this.postOfficeSuggestionJsonMapperProvider = DoubleCheck.provider(PostOfficeSuggestionJsonMapper_Factory.create(provideGsonProvider));
    this.providePostOfficeSuggestionJsonMapperProvider = DoubleCheck.provider((Provider) postOfficeSuggestionJsonMapperProvider);
    this.postServiceJsonMapperMembersInjector = PostServiceJsonMapper_MembersInjector.create(provideGsonProvider);
    this.postServiceJsonMapperProvider = DoubleCheck.provider(PostServiceJsonMapper_Factory.create(provideGsonProvider));
    this.providePostServiceJsonMapperProvider = DoubleCheck.provider((Provider) postServiceJsonMapperProvider);
    // Post office entity mappers nest. Lunch break feeds work day; work day and the YYYY_MM_DD
    // formatter feed holiday; work day and holiday feed list item; and list item, phone, work day,
    // holiday and service group feed detail. Reordering them would hand a factory a null provider.
    this.postLunchBreakEntityMapperProvider = DoubleCheck.provider(PostLunchBreakEntityMapper_Factory.create(MembersInjectors.<PostLunchBreakEntityMapper>noOp()));
    this.provideLunchBreakEntityMapperProvider = DoubleCheck.provider((Provider) postLunchBreakEntityMapperProvider);
    this.postWorkDayEntityMapperProvider = DoubleCheck.provider(PostWorkDayEntityMapper_Factory.create(MembersInjectors.<PostWorkDayEntityMapper>noOp(), provideLunchBreakEntityMapperProvider));
    this.providePostWorkDayEntityMapperProvider = DoubleCheck.provider((Provider) postWorkDayEntityMapperProvider);
    // DateFormatterModule supplies this formatter here because PostHolidayEntityMapper, on the
    // next line, needs it.
    this.provideDateFormatter_YYYY_MM_DDProvider = DoubleCheck.provider(DateFormatterModule_ProvideDateFormatter_YYYY_MM_DDFactory.create(builder.dateFormatterModule));
    this.postHolidayEntityMapperProvider = DoubleCheck.provider(PostHolidayEntityMapper_Factory.create(MembersInjectors.<PostHolidayEntityMapper>noOp(), providePostWorkDayEntityMapperProvider, provideDateFormatter_YYYY_MM_DDProvider));
    this.providePostHolidayEntityMapperProvider = DoubleCheck.provider((Provider) postHolidayEntityMapperProvider);
    // This list item mapper is reused later by TrackedItemHistoryEntityMapper in initialize3.
    this.postOfficeListItemEntityMapperProvider = DoubleCheck.provider(PostOfficeListItemEntityMapper_Factory.create(MembersInjectors.<PostOfficeListItemEntityMapper>noOp(), providePostWorkDayEntityMapperProvider, providePostHolidayEntityMapperProvider));
    this.providePostOfficeListItemEntityMapperProvider = DoubleCheck.provider((Provider) postOfficeListItemEntityMapperProvider);
    this.postPhoneEntityMapperProvider = DoubleCheck.provider(PostPhoneEntityMapper_Factory.create(MembersInjectors.<PostPhoneEntityMapper>noOp()));
    this.providePostPhoneEntityMapperProvider = DoubleCheck.provider((Provider) postPhoneEntityMapperProvider);
    this.postServiceGroupEntityMapperProvider = DoubleCheck.provider(PostServiceGroupEntityMapper_Factory.create(MembersInjectors.<PostServiceGroupEntityMapper>noOp()));
    this.provideServiceGroupEntityMapperProvider = DoubleCheck.provider((Provider) postServiceGroupEntityMapperProvider);
    // The detail mapper takes five mapper bindings and is the last node of the post office mapper
    // tree that PostOfficeMobileApiImpl consumes.
    this.postOfficeDetailEntityMapperProvider = DoubleCheck.provider(PostOfficeDetailEntityMapper_Factory.create(MembersInjectors.<PostOfficeDetailEntityMapper>noOp(), providePostOfficeListItemEntityMapperProvider, providePostPhoneEntityMapperProvider, providePostWorkDayEntityMapperProvider, providePostHolidayEntityMapperProvider, provideServiceGroupEntityMapperProvider));
    this.providePostOfficeDetailEntityMapperProvider = DoubleCheck.provider((Provider) postOfficeDetailEntityMapperProvider);
    // The for-address, suggestion and service entity mappers have no mapper dependencies and
    // complete the set that PostOfficeMobileApiImpl needs.
    this.postOfficesForAddressEntityMapperProvider = DoubleCheck.provider(PostOfficesForAddressEntityMapper_Factory.create(MembersInjectors.<PostOfficesForAddressEntityMapper>noOp()));
    this.providePostOfficesForAddressEntityMapperProvider = DoubleCheck.provider((Provider) postOfficesForAddressEntityMapperProvider);
    this.postOfficeSuggestionEntityMapperProvider = DoubleCheck.provider(PostOfficeSuggestionEntityMapper_Factory.create());
    this.providePostOfficeSuggestionEntityMapperProvider = DoubleCheck.provider((Provider) postOfficeSuggestionEntityMapperProvider);
    this.postServiceEntityMapperProvider = DoubleCheck.provider(PostServiceEntityMapper_Factory.create());
    this.providePostServiceEntityMapperProvider = DoubleCheck.provider((Provider) postServiceEntityMapperProvider);
  }

  /**
   * Assigns providers only; DoubleCheck builds nothing here, so each object is created on its
   * first get(), and later get() calls return that same instance. Every factory keeps the Provider
   * references it is given now, so a field read here must already be assigned, either earlier in
   * this method or before the method runs (for example provideGsonProvider,
   * postOfficeRequestFactoryProvider, advertisementRequestFactoryProvider,
   * locationDiskStorageImplProvider, mellelorChatManagerProvider). A field still null at this point
   * stays null inside the factory and fails only on first use.
   */
  @SuppressWarnings("unchecked")
  private void initialize3(final Builder builder) {
    // PostOfficeMobileApiImpl takes the executor, PostOfficeRequestFactory, five JSON mappers
    // (detail, list item, for address, suggestion, service) and the five matching entity mappers,
    // all assigned in initialize or initialize2.
    this.postOfficeMobileApiImplProvider =
        DoubleCheck.provider(
            PostOfficeMobileApiImpl_Factory.create(
                MembersInjectors.noOp(),
                mobileApiRequestExecutorProvider,
                postOfficeRequestFactoryProvider,
                providePostOfficeDetailJsonMapperProvider,
                providePostOfficeListItemJsonMapperProvider,
                providePostOfficesForAddressJsonMapperProvider,
                providePostOfficeSuggestionJsonMapperProvider,
                providePostServiceJsonMapperProvider,
                providePostOfficeDetailEntityMapperProvider,
                providePostOfficeListItemEntityMapperProvider,
                providePostOfficesForAddressEntityMapperProvider,
                providePostOfficeSuggestionEntityMapperProvider,
                providePostServiceEntityMapperProvider));
    // Exposed as PostOfficeMobileApi, which postOfficeMobileApi() returns.
    this.provideMobileApiProvider3 =
        DoubleCheck.provider((Provider) postOfficeMobileApiImplProvider);

    // TrackedItemRequestFactory uses the shared helper and the auth helper. It feeds
    // TrackedItemOfflineRequestExecutor and TrackedItemMobileApiImpl.
    this.trackedItemRequestFactoryProvider =
        DoubleCheck.provider(
            TrackedItemRequestFactory_Factory.create(
                mobileApiRequestFactoryHelperProvider,
                authRequestHelperProvider));

    // FeedbackRequestFactory also takes the location helper and the YYYY_MM_DD_T_HH_MM_SS
    // formatter. The tracked item, feedback and mistake offline executors all take it.
    this.feedbackRequestFactoryProvider =
        DoubleCheck.provider(
            FeedbackRequestFactory_Factory.create(
                mobileApiRequestFactoryHelperProvider,
                authRequestHelperProvider,
                mobileApiLocationRequestHelperProvider,
                provideDateFormatter_YYYY_MM_DD_T_HH_MM_SSProvider));

    // Tracked item storage on BambooStorage is not cached itself. provideDiskStorageProvider2
    // wraps it, and every consumer uses that wrapper, so they all share one storage.
    this.trackedItemDiskStorageImplProvider =
        TrackedItemDiskStorageImpl_Factory.create(provideBambooStorageProvider);

    // Shared tracked item storage for the tracked item offline executor, DeliveryMobileApiImpl,
    // TrackedItemMobileApiImpl, TrackedItemCacheImpl and ClipboardCacheImpl.
    this.provideDiskStorageProvider2 =
        DoubleCheck.provider((Provider) trackedItemDiskStorageImplProvider);

    // TrackedItemOfflineRequestExecutor takes both the tracked item and the feedback request
    // factories, plus the tracked item storage and AccountDiskStorage.
    this.trackedItemOfflineRequestExecutorProvider =
        DoubleCheck.provider(
            TrackedItemOfflineRequestExecutor_Factory.create(
                MembersInjectors.noOp(),
                mobileApiRequestExecutorProvider,
                trackedItemRequestFactoryProvider,
                feedbackRequestFactoryProvider,
                provideDiskStorageProvider2,
                accountDiskStorageProvider));

    // Feedback and mistake each get their own disk storage on BambooStorage, their own offline
    // executor over FeedbackRequestFactory and their own cache. Each storage is assigned before
    // both the executor and the cache that share it.
    this.postOfficeFeedbackDiskStorageImplProvider =
        DoubleCheck.provider(
            PostOfficeFeedbackDiskStorageImpl_Factory.create(provideBambooStorageProvider));

    this.providePostOfficeFeedbackDiskStorageProvider =
        DoubleCheck.provider((Provider) postOfficeFeedbackDiskStorageImplProvider);

    // FeedbackOfflineRequestExecutor shares its disk storage with PostOfficeFeedbackCacheImpl
    // below.
    this.feedbackOfflineRequestExecutorProvider =
        DoubleCheck.provider(
            FeedbackOfflineRequestExecutor_Factory.create(
                MembersInjectors.noOp(),
                mobileApiRequestExecutorProvider,
                feedbackRequestFactoryProvider,
                providePostOfficeFeedbackDiskStorageProvider));

    this.postOfficeMistakeDiskStorageImplProvider =
        DoubleCheck.provider(
            PostOfficeMistakeDiskStorageImpl_Factory.create(provideBambooStorageProvider));

    this.providePostOfficeMistakeDiskStorageProvider =
        DoubleCheck.provider((Provider) postOfficeMistakeDiskStorageImplProvider);

    // MistakeOfflineRequestExecutor mirrors the feedback executor, but over the mistake storage
    // that PostOfficeMistakeCacheImpl also reads.
    this.mistakeOfflineRequestExecutorProvider =
        DoubleCheck.provider(
            MistakeOfflineRequestExecutor_Factory.create(
                MembersInjectors.noOp(),
                mobileApiRequestExecutorProvider,
                feedbackRequestFactoryProvider,
                providePostOfficeMistakeDiskStorageProvider));

    // FeedbackMobileApiImpl is built only from the three offline executors (tracked item, feedback
    // and mistake), with no direct request executor.
    this.feedbackMobileApiImplProvider =
        DoubleCheck.provider(
            FeedbackMobileApiImpl_Factory.create(
                trackedItemOfflineRequestExecutorProvider,
                feedbackOfflineRequestExecutorProvider,
                mistakeOfflineRequestExecutorProvider));

    this.provideMobileApiProvider4 =
        DoubleCheck.provider((Provider) feedbackMobileApiImplProvider);

    // FeedbackEntityMapper is exposed as Mapper<PostOfficeFeedback, PostOfficeFeedbackEntity>,
    // domain to entity, which is the reverse direction of most mappers in this component.
    this.feedbackEntityMapperProvider =
        DoubleCheck.provider(
            FeedbackEntityMapper_Factory.create(
                MembersInjectors.noOp()));

    this.providePostOfficeFeedbackEntityMapperProvider =
        DoubleCheck.provider((Provider) feedbackEntityMapperProvider);

    // PostOfficeFeedbackCacheImpl combines the feedback storage with that domain-to-entity mapper.
    this.postOfficeFeedbackCacheImplProvider =
        DoubleCheck.provider(
            PostOfficeFeedbackCacheImpl_Factory.create(
                providePostOfficeFeedbackDiskStorageProvider,
                providePostOfficeFeedbackEntityMapperProvider));

    this.providePostOfficeFeedbackCacheProvider =
        DoubleCheck.provider((Provider) postOfficeFeedbackCacheImplProvider);

    // MistakeEntityMapper likewise maps PostOfficeMistake to PostOfficeMistakeEntity, and the
    // mistake cache below uses it.
    this.mistakeEntityMapperProvider =
        DoubleCheck.provider(
            MistakeEntityMapper_Factory.create(
                MembersInjectors.noOp()));

    this.providePostOfficeMistakeEntityMapperProvider =
        DoubleCheck.provider((Provider) mistakeEntityMapperProvider);

    this.postOfficeMistakeCacheImplProvider =
        DoubleCheck.provider(
            PostOfficeMistakeCacheImpl_Factory.create(
                providePostOfficeMistakeDiskStorageProvider,
                providePostOfficeMistakeEntityMapperProvider));

    this.providePostOfficeMistakeCacheProvider =
        DoubleCheck.provider((Provider) postOfficeMistakeCacheImplProvider);

    // DeliveryRequestFactory uses only the shared helper and the auth helper, and it feeds
    // DeliveryMobileApiImpl.
    this.deliveryRequestFactoryProvider =
        DoubleCheck.provider(
            DeliveryRequestFactory_Factory.create(
                mobileApiRequestFactoryHelperProvider,
                authRequestHelperProvider));

    // TrackedItemDetailJsonMapper gets Gson through its members injector. DeliveryMobileApiImpl
    // and TrackedItemMobileApiImpl both take the resulting binding.
    this.trackedItemDetailJsonMapperMembersInjector =
        TrackedItemDetailJsonMapper_MembersInjector.create(provideGsonProvider);

    this.trackedItemDetailJsonMapperProvider =
        DoubleCheck.provider(
            TrackedItemDetailJsonMapper_Factory.create(trackedItemDetailJsonMapperMembersInjector));

    this.provideTrackedItemDetailJsonMapperProvider =
        DoubleCheck.provider((Provider) trackedItemDetailJsonMapperProvider);

    // The YYYY_MM_DD_T_HH_MM_SS_SSS formatter is used by the tracked item history, detail and
    // preview entity mappers and is returned by YYYY_MM_DD_T_HH_MM_SS_SSS_dateFormatter().
    this.provideDateFormatter_YYYY_MM_DD_T_HH_MM_SS_SSSProvider =
        DoubleCheck.provider(
            DateFormatterModule_ProvideDateFormatter_YYYY_MM_DD_T_HH_MM_SS_SSSFactory.create(
                builder.dateFormatterModule));

    // LocaleHelperImpl has no dependencies. The history mapper, ClipboardCacheImpl, ChatHelperImpl
    // and localeHelper() share it.
    this.localeHelperImplProvider = DoubleCheck.provider(LocaleHelperImpl_Factory.create());

    this.provideLocaleHelperProvider =
        DoubleCheck.provider((Provider) localeHelperImplProvider);

    // TrackedItemHistoryEntityMapper reuses the post office list item mapper from initialize2,
    // together with the formatter and LocaleHelper.
    this.trackedItemHistoryEntityMapperProvider =
        DoubleCheck.provider(
            TrackedItemHistoryEntityMapper_Factory.create(
                MembersInjectors.noOp(),
                providePostOfficeListItemEntityMapperProvider,
                provideDateFormatter_YYYY_MM_DD_T_HH_MM_SS_SSSProvider,
                provideLocaleHelperProvider));

    this.provideTrackedItemHistoryEntityMapperProvider =
        DoubleCheck.provider((Provider) trackedItemHistoryEntityMapperProvider);

    // The complaint, address-to-phone, delivery and invoice mappers come next. The delivery mapper
    // takes the address-to-phone mapper, which maps AddressToPhoneEntryEntity to DeliveryInfo.
    this.trackedItemComplaintEntityMapperProvider =
        DoubleCheck.provider(
            TrackedItemComplaintEntityMapper_Factory.create(
                MembersInjectors.noOp()));

    this.provideTrackedItemComplaintEntityMapperProvider =
        DoubleCheck.provider((Provider) trackedItemComplaintEntityMapperProvider);

    this.addressToPhoneEntityMapperProvider =
        DoubleCheck.provider(
            AddressToPhoneEntityMapper_Factory.create(
                MembersInjectors.noOp()));

    this.provideAddressToPhoneEntityMapperProvider =
        DoubleCheck.provider((Provider) addressToPhoneEntityMapperProvider);

    this.trackedItemDeliveryEntityMapperProvider =
        DoubleCheck.provider(
            TrackedItemDeliveryEntityMapper_Factory.create(
                MembersInjectors.noOp(),
                provideAddressToPhoneEntityMapperProvider));

    this.provideTrackedItemDeliveryEntityMapperProvider =
        DoubleCheck.provider((Provider) trackedItemDeliveryEntityMapperProvider);

    this.trackedItemInvoiceEntityMapperProvider =
        DoubleCheck.provider(
            TrackedItemInvoiceEntityMapper_Factory.create(
                MembersInjectors.noOp()));

    this.provideTrackedItemInvoiceEntityMapperProvider =
        DoubleCheck.provider((Provider) trackedItemInvoiceEntityMapperProvider);

    // The detail and preview mappers receive the same five arguments in the same order: the
    // history, complaint, delivery and invoice mappers, then the formatter.
    this.trackedItemDetailEntityMapperProvider =
        DoubleCheck.provider(
            TrackedItemDetailEntityMapper_Factory.create(
                MembersInjectors.noOp(),
                provideTrackedItemHistoryEntityMapperProvider,
                provideTrackedItemComplaintEntityMapperProvider,
                provideTrackedItemDeliveryEntityMapperProvider,
                provideTrackedItemInvoiceEntityMapperProvider,
                provideDateFormatter_YYYY_MM_DD_T_HH_MM_SS_SSSProvider));

    this.provideTrackedItemDetailEntityMapperProvider =
        DoubleCheck.provider((Provider) trackedItemDetailEntityMapperProvider);

    // The preview mapper is exposed as Mapper<TrackedItemEntity, TrackedItem>, while the detail
    // mapper maps TrackedItemDetailEntity to TrackedItemDetail.
    this.trackedItemPreviewEntityMapperProvider =
        DoubleCheck.provider(
            TrackedItemPreviewEntityMapper_Factory.create(
                MembersInjectors.noOp(),
                provideTrackedItemHistoryEntityMapperProvider,
                provideTrackedItemComplaintEntityMapperProvider,
                provideTrackedItemDeliveryEntityMapperProvider,
                provideTrackedItemInvoiceEntityMapperProvider,
                provideDateFormatter_YYYY_MM_DD_T_HH_MM_SS_SSSProvider));

    this.provideTrackedItemPreviewEntityMapperProvider =
        DoubleCheck.provider((Provider) trackedItemPreviewEntityMapperProvider);

    // TrackedItemTransformers holds both the detail and the preview mappers.
    // DeliveryMobileApiImpl, TrackedItemMobileApiImpl and TrackedItemCacheImpl share it.
    this.trackedItemTransformersProvider =
        DoubleCheck.provider(
            TrackedItemTransformers_Factory.create(
                provideTrackedItemDetailEntityMapperProvider,
                provideTrackedItemPreviewEntityMapperProvider));

    // Assigned to the raw-typed field, so this DoubleCheck carries no type argument.
    // DeliveryCacheImpl is its only reader.
    this.userAgreementFileNameGeneratorProvider =
        DoubleCheck.provider(UserAgreementFileNameGenerator_Factory.create());

    // DeliveryCacheImpl uses the Context, that file name generator and the one-hour CacheTime it
    // shares with the location disk storage.
    this.deliveryCacheImplProvider =
        DoubleCheck.provider(
            DeliveryCacheImpl_Factory.create(
                provideApplicationContextProvider,
                userAgreementFileNameGeneratorProvider,
                provideOneHourCacheTimeProvider));

    this.provideCacheProvider2 = DoubleCheck.provider((Provider) deliveryCacheImplProvider);

    // DeliveryMobileApiImpl pulls together the executor, the delivery request factory, the tracked
    // item detail JSON mapper, the transformers, the tracked item storage, the delivery cache and
    // AccountDiskStorage, so the delivery cache must be assigned first.
    this.deliveryMobileApiImplProvider =
        DoubleCheck.provider(
            DeliveryMobileApiImpl_Factory.create(
                MembersInjectors.noOp(),
                mobileApiRequestExecutorProvider,
                deliveryRequestFactoryProvider,
                provideTrackedItemDetailJsonMapperProvider,
                trackedItemTransformersProvider,
                provideDiskStorageProvider2,
                provideCacheProvider2,
                accountDiskStorageProvider));

    this.provideMobileApiProvider5 =
        DoubleCheck.provider((Provider) deliveryMobileApiImplProvider);

    // TrackedItemJsonMapper also receives Gson through a members injector.
    this.trackedItemJsonMapperMembersInjector =
        TrackedItemJsonMapper_MembersInjector.create(provideGsonProvider);

    this.trackedItemJsonMapperProvider =
        DoubleCheck.provider(
            TrackedItemJsonMapper_Factory.create(trackedItemJsonMapperMembersInjector));

    this.provideTrackedItemJsonMapperProvider =
        DoubleCheck.provider((Provider) trackedItemJsonMapperProvider);

    // TrackedItemMobileApiImpl uses both the direct executor and the tracked item offline
    // executor, both tracked item JSON mappers, the request factory, the transformers, the tracked
    // item storage and AccountDiskStorage.
    this.trackedItemMobileApiImplProvider =
        DoubleCheck.provider(
            TrackedItemMobileApiImpl_Factory.create(
                MembersInjectors.noOp(),
                mobileApiRequestExecutorProvider,
                trackedItemOfflineRequestExecutorProvider,
                provideTrackedItemJsonMapperProvider,
                provideTrackedItemDetailJsonMapperProvider,
                trackedItemRequestFactoryProvider,
                trackedItemTransformersProvider,
                provideDiskStorageProvider2,
                accountDiskStorageProvider));

    this.provideMobileApiProvider6 =
        DoubleCheck.provider((Provider) trackedItemMobileApiImplProvider);

    // TrackedItemCacheImpl reads the same transformers, storage and AccountDiskStorage as the API
    // above.
    this.trackedItemCacheImplProvider =
        DoubleCheck.provider(
            TrackedItemCacheImpl_Factory.create(
                trackedItemTransformersProvider,
                provideDiskStorageProvider2,
                accountDiskStorageProvider));

    this.provideCacheProvider3 = DoubleCheck.provider((Provider) trackedItemCacheImplProvider);

    // ClipboardHelperImpl is assigned before ClipboardCacheImpl, which needs it.
    this.clipboardHelperImplProvider =
        DoubleCheck.provider(ClipboardHelperImpl_Factory.create(provideApplicationContextProvider));

    this.provideClipboardHelperProvider =
        DoubleCheck.provider((Provider) clipboardHelperImplProvider);

    // ClipboardCacheImpl combines the clipboard helper, barcode preferences, tracked item storage,
    // AccountDiskStorage and LocaleHelper. barcodeCache() returns it.
    this.clipboardCacheImplProvider =
        DoubleCheck.provider(
            ClipboardCacheImpl_Factory.create(
                provideClipboardHelperProvider,
                provideBarcodePreferencesProvider,
                provideDiskStorageProvider2,
                accountDiskStorageProvider,
                provideLocaleHelperProvider));

    this.provideCacheProvider4 = DoubleCheck.provider((Provider) clipboardCacheImplProvider);

    // ChatCacheImpl reads the chat manager directly and reuses ChatEntityMapper instead of going
    // through ChatApi.
    this.chatCacheImplProvider =
        DoubleCheck.provider(
            ChatCacheImpl_Factory.create(
                MembersInjectors.noOp(),
                mellelorChatManagerProvider,
                provideChatEntityMapperProvider));

    this.provideCacheProvider5 = DoubleCheck.provider((Provider) chatCacheImplProvider);

    // The postal code storage, mapper and cache follow the same order: storage first, then mapper,
    // then cache.
    this.postalCodeDiskStorageImplProvider =
        DoubleCheck.provider(
            PostalCodeDiskStorageImpl_Factory.create(provideBambooStorageProvider));

    this.provideDiskStorageProvider3 =
        DoubleCheck.provider((Provider) postalCodeDiskStorageImplProvider);

    this.postalCodeEntityMapperProvider =
        DoubleCheck.provider(
            PostalCodeEntityMapper_Factory.create(
                MembersInjectors.noOp()));

    this.providePostalCodeEntityMapperProvider =
        DoubleCheck.provider((Provider) postalCodeEntityMapperProvider);

    this.postalCodeCacheImplProvider =
        DoubleCheck.provider(
            PostalCodeCacheImpl_Factory.create(
                provideDiskStorageProvider3, providePostalCodeEntityMapperProvider));

    this.providePostalCodeCacheProvider =
        DoubleCheck.provider((Provider) postalCodeCacheImplProvider);

    // Geocoder chain: an executor over the shared HttpClient, its own ApiInfo, a request factory
    // helper over that ApiInfo, a location helper over LocationDiskStorageImpl, and then the
    // request factory that joins both helpers.
    this.yandexGeocoderRequestExecutorProvider =
        DoubleCheck.provider(
            YandexGeocoderRequestExecutor_Factory.create(provideHttpClientOkProvider));

    // This ApiInfo is separate from the mobile API one; MobileApiRequestFactoryHelper uses
    // provideMobileApiInfoProvider instead.
    this.yandexGeocoderApiInfoProvider =
        DoubleCheck.provider(YandexGeocoderApiInfo_Factory.create());

    this.provideYandexGeocoderApiInfoProvider =
        DoubleCheck.provider((Provider) yandexGeocoderApiInfoProvider);

    this.yandexGeocoderRequestFactoryHelperProvider =
        DoubleCheck.provider(
            YandexGeocoderRequestFactoryHelper_Factory.create(
                MembersInjectors.noOp(),
                provideYandexGeocoderApiInfoProvider));

    this.yandexGeocoderLocationRequestHelperProvider =
        DoubleCheck.provider(
            YandexGeocoderLocationRequestHelper_Factory.create(
                MembersInjectors.noOp(),
                locationDiskStorageImplProvider));

    this.yandexGeocoderRequestFactoryProvider =
        DoubleCheck.provider(
            YandexGeocoderRequestFactory_Factory.create(
                yandexGeocoderRequestFactoryHelperProvider,
                yandexGeocoderLocationRequestHelperProvider));

    // The address suggestion JSON mapper takes Gson through its members injector. Together with
    // the entity mapper it completes YandexGeocoderApiImpl's arguments.
    this.addressSuggestionJsonMapperMembersInjector =
        AddressSuggestionJsonMapper_MembersInjector.create(provideGsonProvider);

    this.addressSuggestionJsonMapperProvider =
        DoubleCheck.provider(
            AddressSuggestionJsonMapper_Factory.create(addressSuggestionJsonMapperMembersInjector));

    this.provideAddressSuggestionJsonMapperProvider =
        DoubleCheck.provider((Provider) addressSuggestionJsonMapperProvider);

    this.addressSuggestionEntityMapperProvider =
        DoubleCheck.provider(
            AddressSuggestionEntityMapper_Factory.create(
                MembersInjectors.noOp()));

    this.provideAddressSuggestionEntityMapperProvider =
        DoubleCheck.provider((Provider) addressSuggestionEntityMapperProvider);

    // YandexGeocoderApiImpl does not use MobileApiRequestExecutor; it works through its own
    // executor and request factory.
    this.yandexGeocoderApiImplProvider =
        DoubleCheck.provider(
            YandexGeocoderApiImpl_Factory.create(
                MembersInjectors.noOp(),
                yandexGeocoderRequestExecutorProvider,
                yandexGeocoderRequestFactoryProvider,
                provideAddressSuggestionJsonMapperProvider,
                provideAddressSuggestionEntityMapperProvider));

    this.provideApiProvider =
        DoubleCheck.provider((Provider) yandexGeocoderApiImplProvider);

    // The advertisement JSON mapper is stored under provideDeviceJsonMapperProvider and the
    // advertisement entity mapper under provideUserInfoEntityMapperProvider2; both fields are read
    // only by AdvMobileApiImpl.
    this.advertisementJsonMapperMembersInjector =
        AdvertisementJsonMapper_MembersInjector.create(provideGsonProvider);

    this.advertisementJsonMapperProvider =
        DoubleCheck.provider(
            AdvertisementJsonMapper_Factory.create(advertisementJsonMapperMembersInjector));

    this.provideDeviceJsonMapperProvider =
        DoubleCheck.provider((Provider) advertisementJsonMapperProvider);

    this.advertisementEntityMapperProvider =
        DoubleCheck.provider(
            AdvertisementEntityMapper_Factory.create(
                MembersInjectors.noOp()));

    this.provideUserInfoEntityMapperProvider2 =
        DoubleCheck.provider((Provider) advertisementEntityMapperProvider);

    // AdvMobileApiImpl gets the executor, both advertisement mappers, the request factory from
    // initialize2 and the advertisement ImageLoader.
    this.advMobileApiImplProvider =
        DoubleCheck.provider(
            AdvMobileApiImpl_Factory.create(
                MembersInjectors.noOp(),
                mobileApiRequestExecutorProvider,
                provideDeviceJsonMapperProvider,
                provideUserInfoEntityMapperProvider2,
                advertisementRequestFactoryProvider,
                provideAdvImageLoaderProvider));

    this.provideMobileApiProvider7 =
        DoubleCheck.provider((Provider) advMobileApiImplProvider);

    // Interface binding over LocationDiskStorageImpl from initialize2. LocationCacheImpl and
    // LocationServiceImpl read it.
    this.provideDiskStorageProvider4 = DoubleCheck.provider((Provider) locationDiskStorageImplProvider);

    this.locationCacheImplProvider =
        DoubleCheck.provider(LocationCacheImpl_Factory.create(provideDiskStorageProvider4));

    this.provideLocationCacheProvider =
        DoubleCheck.provider((Provider) locationCacheImplProvider);

    // LocationHelperImpl wraps the LocationManager and is exposed as the LocationHelper type
    // imported from ru.welreza.core.utils.
    this.locationHelperImplProvider =
        DoubleCheck.provider(LocationHelperImpl_Factory.create(provideLocationManagerProvider));

    this.provideLocationHelperProvider =
        DoubleCheck.provider((Provider) locationHelperImplProvider);

    // PermissionUtils from AppModule and GooglePlayServicesHelper over the Context are both needed
    // by the LocationDataModule watcher below.
    this.providePermissionUtilsProvider =
        DoubleCheck.provider(
            AppModule_ProvidePermissionUtilsFactory.create(
                builder.appModule, provideApplicationContextProvider));

    this.googlePlayServicesHelperProvider =
        DoubleCheck.provider(
            GooglePlayServicesHelper_Factory.create(provideApplicationContextProvider));

    // LocationWatcher comes from LocationDataModule and takes the Context, LocationManager,
    // LocationHelper, PermissionUtils and GooglePlayServicesHelper. Besides the location storage,
    // it is the only input of LocationServiceImpl.
    this.provideLocationWatcherProvider =
        DoubleCheck.provider(
            LocationDataModule_ProvideLocationWatcherFactory.create(
                builder.locationDataModule,
                provideApplicationContextProvider,
                provideLocationManagerProvider,
                provideLocationHelperProvider,
                providePermissionUtilsProvider,
                googlePlayServicesHelperProvider));

    // LocationServiceImpl joins the watcher and the location storage. LocationProviderImpl is then
    // built over its interface binding.
    this.locationServiceImplProvider =
        DoubleCheck.provider(
            LocationServiceImpl_Factory.create(
                provideLocationWatcherProvider, provideDiskStorageProvider4));

    this.provideLocationServiceProvider =
        DoubleCheck.provider((Provider) locationServiceImplProvider);

    // Last step of initialize3. Its interface binding is the first assignment in initialize4.
    this.locationProviderImplProvider =
        DoubleCheck.provider(LocationProviderImpl_Factory.create(provideLocationServiceProvider));

  }

  /**
   * Wires settings, device, string, sync and image helpers, GeofencesUtils, the chat helper, the
   * remaining date formatters, DecimalFormatSymbols and the map fragment factory.
   */
  private void initialize4(final Builder builder) {
    // Reads locationProviderImplProvider, which is set at the end of initialize3;
    // locationProvider() returns this binding.
    this.provideLocationProvider = DoubleCheck.provider((Provider) locationProviderImplProvider);
    // SettingsRequestFactory follows the helper-plus-auth pattern of the other mobile API request
    // factories.
    this.settingsRequestFactoryProvider = DoubleCheck.provider((Provider)
        SettingsRequestFactory_Factory.create(
        mobileApiRequestFactoryHelperProvider, authRequestHelperProvider));
    // The settings JSON mapper gets Gson through its members injector, which its factory takes on
    // the next statement.
    this.settingsJsonMapperMembersInjector =
        SettingsJsonMapper_MembersInjector.create(provideGsonProvider);
    this.settingsJsonMapperProvider =
        DoubleCheck.provider(
            (Provider) SettingsJsonMapper_Factory.create(settingsJsonMapperMembersInjector));
    this.provideSettingsJsonMapperProvider =
        DoubleCheck.provider((Provider) settingsJsonMapperProvider);
    this.settingsEntityMapperProvider =
        DoubleCheck.provider((Provider) SettingsEntityMapper_Factory.create(MembersInjectors.noOp()));
    this.provideSettingsEntityMapperProvider =
        DoubleCheck.provider((Provider) settingsEntityMapperProvider);
    // SettingsDiskStorageImpl uses the Context. Its interface binding is shared by
    // SettingsMobileApiImpl and SettingsCacheImpl, and so is the settings entity mapper.
    this.settingsDiskStorageImplProvider =
        DoubleCheck.provider(
            (Provider) SettingsDiskStorageImpl_Factory.create(MembersInjectors.noOp(), provideApplicationContextProvider));
    this.provideDiskStorageProvider5 = DoubleCheck.provider((Provider) settingsDiskStorageImplProvider);
    // SettingsMobileApiImpl takes the executor, the settings request factory, the JSON mapper, the
    // entity mapper and the disk storage.
    this.settingsMobileApiImplProvider =
        DoubleCheck.provider(
            (Provider)
                SettingsMobileApiImpl_Factory.create(
                    MembersInjectors.noOp(),
                    mobileApiRequestExecutorProvider,
                    settingsRequestFactoryProvider,
                    provideSettingsJsonMapperProvider,
                    provideSettingsEntityMapperProvider,
                    provideDiskStorageProvider5));
    this.provideMobileApiProvider8 = DoubleCheck.provider((Provider) settingsMobileApiImplProvider);
    this.settingsCacheImplProvider =
        DoubleCheck.provider(
            (Provider)
                SettingsCacheImpl_Factory.create(
                    provideDiskStorageProvider5, provideSettingsEntityMapperProvider));
    this.provideSettingsCacheProvider = DoubleCheck.provider((Provider) settingsCacheImplProvider);
    // AuthenticationJsonMapper is exposed as JsonMapper<AccessTokenEntity> through
    // provideDeviceJsonMapperProvider2, which DeviceMobileApiImpl uses.
    this.authenticationJsonMapperMembersInjector =
        AuthenticationJsonMapper_MembersInjector.create(provideGsonProvider);
    this.authenticationJsonMapperProvider =
        DoubleCheck.provider(
            (Provider)
                AuthenticationJsonMapper_Factory.create(authenticationJsonMapperMembersInjector));
    this.provideDeviceJsonMapperProvider2 =
        DoubleCheck.provider((Provider) authenticationJsonMapperProvider);
    // DeviceInfoImpl has no dependencies. DeviceRequestFactory combines it with AppInfo and the
    // shared helper and, unlike the other request factories, takes no AuthRequestHelper.
    this.deviceInfoImplProvider =
        DoubleCheck.provider((Provider) DeviceInfoImpl_Factory.create());
    this.provideDeviceInfoProvider = DoubleCheck.provider((Provider) deviceInfoImplProvider);
    this.deviceRequestFactoryProvider =
        DoubleCheck.provider(
            (Provider)
                DeviceRequestFactory_Factory.create(
                    mobileApiRequestFactoryHelperProvider,
                    provideApplicationManagerProvider,
                    provideDeviceInfoProvider));
    // DeviceMobileApiImpl takes the authentication mapper, the device request factory and the
    // account service besides the executor.
    this.deviceMobileApiImplProvider =
        DoubleCheck.provider(
            (Provider)
                DeviceMobileApiImpl_Factory.create(
                    MembersInjectors.noOp(),
                    mobileApiRequestExecutorProvider,
                    provideDeviceJsonMapperProvider2,
                    deviceRequestFactoryProvider,
                    provideAccountServiceProvider));
    this.provideDeviceMobileApiProvider = DoubleCheck.provider((Provider) deviceMobileApiImplProvider);
    // The string helper over Resources comes before BarcodeHelperImpl and ChatHelperImpl, which
    // both take it.
    this.stringHelperImplProvider =
        DoubleCheck.provider((Provider) StringHelperImpl_Factory.create(provideResourcesProvider));
    this.provideStringHelperProvider = DoubleCheck.provider((Provider) stringHelperImplProvider);
    // OfflineRequestExecutorContainer reuses the same cached feedback, mistake and notification
    // offline executors that the feedback and notification APIs hold.
    this.offlineRequestExecutorContainerProvider =
        DoubleCheck.provider(
            (Provider)
                OfflineRequestExecutorContainer_Factory.create(
                    MembersInjectors.noOp(),
                    mobileApiRequestExecutorProvider,
                    feedbackOfflineRequestExecutorProvider,
                    mistakeOfflineRequestExecutorProvider,
                    notificationOfflineRequestExecutorProvider));
    // SyncHelperImpl combines the offline container with the ChatApi binding from initialize.
    this.syncHelperImplProvider =
        DoubleCheck.provider(
            (Provider)
                SyncHelperImpl_Factory.create(
                    offlineRequestExecutorContainerProvider, provideChatApiProvider));
    this.provideSyncHelperProvider = DoubleCheck.provider((Provider) syncHelperImplProvider);
    this.imageHelperImplProvider =
        DoubleCheck.provider((Provider) ImageHelperImpl_Factory.create(provideApplicationContextProvider));
    this.provideImageHelperProvider = DoubleCheck.provider((Provider) imageHelperImplProvider);
    // BarcodeHelperImpl needs the string helper, and ChatHelperImpl needs both, so the order
    // string helper, then barcode helper, then chat helper must hold.
    this.barcodeHelperImplProvider =
        DoubleCheck.provider((Provider) BarcodeHelperImpl_Factory.create(provideStringHelperProvider));
    this.provideBarcodeHelperProvider = DoubleCheck.provider((Provider) barcodeHelperImplProvider);
    this.connectivityHelperImplProvider =
        DoubleCheck.provider(
            (Provider) ConnectivityHelperImpl_Factory.create(provideApplicationContextProvider));
    this.provideConnectivityHelperProvider =
        DoubleCheck.provider((Provider) connectivityHelperImplProvider);
    // GeofencesUtils reads notification preferences, the geofence cache and the geofence helper,
    // all assigned in initialize.
    this.geofencesUtilsProvider =
        DoubleCheck.provider(
            (Provider)
                GeofencesUtils_Factory.create(
                    provideNotificationPreferencesProvider,
                    provideGeofenceCacheProvider,
                    provideGeofenceHelperProvider));
    // ChatHelperImpl takes Resources, the barcode helper, the string helper and LocaleHelper; it
    // is exposed as the feedback ChatHelper.
    this.chatHelperImplProvider =
        DoubleCheck.provider(
            (Provider)
                ChatHelperImpl_Factory.create(
                    provideResourcesProvider,
                    provideBarcodeHelperProvider,
                    provideStringHelperProvider,
                    provideLocaleHelperProvider));
    this.provideFeedbackChatHelperProvider = DoubleCheck.provider((Provider) chatHelperImplProvider);
    // The remaining date formatters come from DateFormatterModule with no other dependencies. Only
    // provision methods read them, so their place in this method has no ordering constraint.
    this.provideDateFormatter_HH_MM_SS_SSSProvider =
        DoubleCheck.provider(
            (Provider)
                DateFormatterModule_ProvideDateFormatter_HH_MM_SS_SSSFactory.create(
                    builder.dateFormatterModule));
    this.provideDateFormatter_HH_MMProvider =
        DoubleCheck.provider(
            (Provider)
                DateFormatterModule_ProvideDateFormatter_HH_MMFactory.create(
                    builder.dateFormatterModule));
    this.provideDateFormatter_D_MMMMProvider =
        DoubleCheck.provider(
            (Provider)
                DateFormatterModule_ProvideDateFormatter_D_MMMMFactory.create(
                    builder.dateFormatterModule));
    this.provideDateFormatter_D_U00A0_MMMMProvider =
        DoubleCheck.provider(
            (Provider)
                DateFormatterModule_ProvideDateFormatter_D_U00A0_MMMMFactory.create(
                    builder.dateFormatterModule));
    this.provideDateFormatter_D_U00A0_MMMM_U00A0_HH_MMProvider =
        DoubleCheck.provider(
            (Provider)
                DateFormatterModule_ProvideDateFormatter_D_U00A0_MMMM_U00A0_HH_MMFactory.create(
                    builder.dateFormatterModule));
    this.provideDateFormatter_D_MMProvider =
        DoubleCheck.provider(
            (Provider)
                DateFormatterModule_ProvideDateFormatter_D_MMFactory.create(
                    builder.dateFormatterModule));
    this.provideDateFormatter_DD_MM_HH_MMProvider =
        DoubleCheck.provider(
            (Provider)
                DateFormatterModule_ProvideDateFormatter_DD_MM_HH_MMFactory.create(
                    builder.dateFormatterModule));
    this.provideDateFormatter_DD_MMMM_YYYYProvider =
        DoubleCheck.provider(
            (Provider)
                DateFormatterModule_ProvideDateFormatter_DD_MMMM_YYYYFactory.create(
                    builder.dateFormatterModule));
    this.provideDateFormatter_DD_MMMMProvider =
        DoubleCheck.provider(
            (Provider)
                DateFormatterModule_ProvideDateFormatter_DD_MMMMFactory.create(
                    builder.dateFormatterModule));
    // DecimalFormatSymbols comes from ViewModelFormatterModule and is read only by
    // decimalFormatSymbols().
    this.provideDecimalFormatSymbolsProvider =
        DoubleCheck.provider(
            (Provider)
                ViewModelFormatterModule_ProvideDecimalFormatSymbolsFactory.create(
                    builder.viewModelFormatterModule));
    // MapClientFragmentFactory comes from MapModule, and mapClientFragmentFactory() is its only
    // reader.
    this.provideMapClientFragmentFactoryProvider =
        DoubleCheck.provider((Provider) MapModule_ProvideMapClientFragmentFactoryFactory.create(builder.mapModule));
  }

  /**
   * Each inject method delegates to a MembersInjector assigned during construction, so the fields
   * it sets on the caller's instance come from the providers wired there.
   */
  @Override
  public void inject(MobileApplication app) {
    mobileApplicationMembersInjector.injectMembers(app);
  }

  @Override
  public void inject(AuthService service) {
    authServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(GcmProcessingService service) {
    gcmProcessingServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(GcmAccessorService service) {
    gcmAccessorServiceMembersInjector.injectMembers(service);
  }

  /**
   * Uses a no-op injector, so this call leaves every field of the processor as it was. Processors
   * reached through GcmMessageProcessorFactory are built by their own factories instead.
   */
  @Override
  public void inject(TrackingItemStatusChangedGcmMessageProcessor instance) {
    MembersInjectors.noOp().injectMembers(instance);
  }

  /**
   * RefreshReceiver receives the RefreshPushToken factory, notification preferences and the
   * geofence helper.
   */
  @Override
  public void inject(RefreshReceiver receiver) {
    refreshReceiverMembersInjector.injectMembers(receiver);
  }

  /**
   * DirectReplayReceiver receives SendMessage and the shared NotificationCenter.
   */
  @Override
  public void inject(DirectReplayReceiver receiver) {
    directReplayReceiverMembersInjector.injectMembers(receiver);
  }

  @Override
  public void inject(GoogleGeofencesUpdateService service) {
    googleGeofencesUpdateServiceMembersInjector.injectMembers(service);
  }

    /**
     * GeofenceListenerReceiver receives the by-postal-code geofence use case and
     * NotificationCenter.
     */
    @Override
    public void inject(GeofenceListenerReceiver geofenceListenerReceiver) {
        geofenceListenerReceiverMembersInjector.injectMembers(geofenceListenerReceiver);
    }

    /**
     * StorageGeofencesUpdateService receives only UpdateGeofences.
     */
    @Override
    public void inject(StorageGeofencesUpdateService storageGeofencesUpdateService) {
        storageGeofencesUpdateServiceMembersInjector.injectMembers(storageGeofencesUpdateService);
    }

    /**
     * DBContentProvider receives the cached DBOpenHelper as its SQLiteOpenHelper.
     */
    @Override
    public void inject(DBContentProvider contentProvider) {
        dBContentProviderMembersInjector.injectMembers(contentProvider);
    }

    /**
     * Provision methods return provider.get(). Every field they read is DoubleCheck-wrapped, so
     * repeated calls to the same method return the same object.
     */
    @Override
    public Resources resources() {
        return provideResourcesProvider.get();
    }

    @Override
    public LocationManager locationManager() {
        return provideLocationManagerProvider.get();
    }

    @Override
    public ClipboardManager clipboardManager() {
        return provideClipboardManagerProvider.get();
    }

    /**
     * Returns the AnalyticsManagerImpl built over the Application binding.
     */
    @Override
    public AnalyticsManager analyticsManager() {
        return provideAnalyticsManagerProvider.get();
    }

    @Override
    public ImageLoader imageLoader() {
        return provideImageLoaderProvider.get();
    }

    @Override
    public ImageLoader chatImageLoader() {
        return provideChatImageLoaderProvider.get();
    }

    @Override
    public ImageLoader feedbackImageLoader() {
        return provideFeedbackImageLoaderProvider.get();
    }

    /**
     * Returns the ImageLoader built around MobileApiAdvImageDownloader, which is the same loader
     * AdvMobileApiImpl holds.
     */
    @Override
    public ImageLoader advImageLoader() {
        return provideAdvImageLoaderProvider.get();
    }

    /**
     * Returns the BaseRxUseCaseDeps instance that SendMessage and the geofence use cases receive.
     */
    @Override
    public BaseRxUseCaseDeps baseRxUseCaseDeps() {
        return baseRxUseCaseDepsProvider.get();
    }

    @Override
    public MobileApiUseCaseDeps mobileApiUseCaseDeps() {
        return mobileApiUseCaseDepsProvider.get();
    }

    @Override
    public TrackingPreferences trackingPreferences() {
        return provideTrackingPreferencesProvider.get();
    }

    @Override
    public UserExperiencePreferences userExperiencePreferences() {
        return provideUserExperiencePreferencesProvider.get();
    }

    /**
     * Returns the ChatPreferencesImpl built with Gson and the Context.
     */
    @Override
    public ChatPreferences chatPreferencesManager() {
        return provideChatPreferencesProvider.get();
    }

    @Override
    public AccessPreferences accessPreferences() {
        return provideAccessPreferencesProvider.get();
    }

    @Override
    public AdvPreferences advPreferences() {
        return provideAdvPreferencesProvider.get();
    }

    @Override
    public AppPreferences appPreferences() {
        return provideAppPreferencesProvider.get();
    }

    @Override
    public NotificationPreferences notificationPreferences() {
        return provideNotificationPreferencesProvider.get();
    }

    @Override
    public BarcodePreferences barcodePreferences() {
        return provideBarcodePreferencesProvider.get();
    }

    @Override
    public PermissionPreferences permissionPreferences() {
        return providePermissionPreferencesProvider.get();
    }

    @Override
    public EventBus eventBus() {
        return provideEventBusProvider.get();
    }

    @Override
    public EventBus uiEventBus() {
        return provideUIEventBusProvider.get();
    }

    @Override
    public EventBus gcmEventBus() {
        return provideGcmEventBusProvider.get();
    }

    @Override
    public Logger logger() {
        return provideLoggerProvider.get();
    }

    @Override
    public PostCardImageCache postCardImageCache() {
        return providePostCardImageCacheProvider.get();
    }

    @Override
    public UserDeviceCache userDeviceCache() {
        return provideUserDeviceCacheProvider.get();
    }

    @Override
    public UserDeviceMobileApi userDeviceMobileApi() {
        return provideMobileApiProvider2.get();
    }

    @Override
    public PostOfficeMobileApi postOfficeMobileApi() {
        return provideMobileApiProvider3.get();
    }

    @Override
    public FeedbackMobileApi feedbackMobileApi() {
        return provideMobileApiProvider4.get();
    }

    @Override
    public PostOfficeFeedbackCache postOfficeFeedbackCache() {
        return providePostOfficeFeedbackCacheProvider.get();
    }

    @Override
    public PostOfficeMistakeCache postOfficeMistakeCache() {
        return providePostOfficeMistakeCacheProvider.get();
    }

    @Override
    public NotificationMobileApi notificationMobileApi() {
        return provideMobileApiProvider.get();
    }

    @Override
    public DeliveryMobileApi deliveryMobileApi() {
        return provideMobileApiProvider5.get();
    }

    @Override
    public DeliveryCache deliveryCache() {
        return provideCacheProvider2.get();
    }

    @Override
    public TrackedItemMobileApi trackedItemMobileApi() {
        return provideMobileApiProvider6.get();
    }

    @Override
    public TrackedItemCache trackedItemCache() {
        return provideCacheProvider3.get();
    }

    /**
     * Returns the ClipboardCache held in provideCacheProvider4, which is ClipboardCacheImpl built
     * with barcode preferences and the clipboard helper.
     */
    @Override
    public ClipboardCache barcodeCache() {
        return provideCacheProvider4.get();
    }

    @Override
    public ChatCache chatCache() {
        return provideCacheProvider5.get();
    }

    @Override
    public ChatApi chatApi() {
        return provideChatApiProvider.get();
    }

    @Override
    public PostalCodeCache postalCodeCache() {
        return providePostalCodeCacheProvider.get();
    }

    /**
     * Returns the geocoder API, which runs on its own executor rather than
     * MobileApiRequestExecutor.
     */
    @Override
    public YandexGeocoderApi yandexGeocoderApi() {
        return provideApiProvider.get();
    }

    @Override
    public AdvMobileApi advMobileApi() {
        return provideMobileApiProvider7.get();
    }

    @Override
    public LocationCache locationCache() {
        return provideLocationCacheProvider.get();
    }

    @Override
    public LocationProvider locationProvider() {
        return provideLocationProvider.get();
    }

    @Override
    public SettingsMobileApi settingsMobileApi() {
        return provideMobileApiProvider8.get();
    }

    @Override
    public SettingsCache settingsCache() {
        return provideSettingsCacheProvider.get();
    }

    @Override
    public GeofenceCache geofenceCache() {
        return provideGeofenceCacheProvider.get();
    }

    @Override
    public PushTokenApi pushTokenApi() {
        return providePushTokenApiProvider.get();
    }

    /**
     * Returns the same PushTokenCacheImpl that IsTokenValid and RefreshPushToken read.
     */
    @Override
    public PushTokenCache pushTokenCache() {
        return provideCacheProvider.get();
    }

    @Override
    public DeviceMobileApi deviceMobileApi() {
        return provideDeviceMobileApiProvider.get();
    }

    @Override
    public AppInfo appInfo() {
        return provideApplicationManagerProvider.get();
    }

    @Override
    public StringHelper stringHelper() {
        return provideStringHelperProvider.get();
    }

    /**
     * Returns SyncHelperImpl over the offline executor container and ChatApi.
     */
    @Override
    public SyncHelper syncHelper() {
        return provideSyncHelperProvider.get();
    }

    @Override
    public TimeHelper timeHelper() {
        return provideTimeHelperProvider.get();
    }

    @Override
    public LocaleHelper localeHelper() {
        return provideLocaleHelperProvider.get();
    }

    @Override
    public LocationHelper locationHelper() {
        return provideLocationHelperProvider.get();
    }

    @Override
    public ImageHelper imageHelper() {
        return provideImageHelperProvider.get();
    }

    @Override
    public BarcodeHelper barcodeHelper() {
        return provideBarcodeHelperProvider.get();
    }

    @Override
    public ClipboardHelper clipboardHelper() {
        return provideClipboardHelperProvider.get();
    }

    @Override
    public ConnectivityHelper connectivityHelper() {
        return provideConnectivityHelperProvider.get();
    }

    @Override
    public GeofenceHelper geofenceHelper() {
        return provideGeofenceHelperProvider.get();
    }

    @Override
    public GeofencesUtils geofencesUtils() {
        return geofencesUtilsProvider.get();
    }

    /**
     * Returns the ChatHelperImpl built from Resources and the barcode, string and locale helpers.
     */
    @Override
    public ChatHelper feedbackChatHelper() {
        return provideFeedbackChatHelperProvider.get();
    }

    /**
     * The NotificationCenter returned here is the one injected into GcmProcessingService and the
     * two receivers.
     */
    @Override
    public NotificationCenter notificationCenter() {
        return notificationCenterProvider.get();
    }

    @Override
    public PermissionUtils permissionUtils() {
        return providePermissionUtilsProvider.get();
    }

    /**
     * Each DateFormatter method returns its own DateFormatterModule binding. This one is also the
     * formatter inside the tracked item mappers, and the YYYY_MM_DD_T_HH_MM_SS one is used inside
     * the request factories.
     */
    @Override
    public DateFormatter YYYY_MM_DD_T_HH_MM_SS_SSS_dateFormatter() {
        return provideDateFormatter_YYYY_MM_DD_T_HH_MM_SS_SSSProvider.get();
    }

    @Override
    public DateFormatter YYYY_MM_DD_T_HH_MM_SS_dateFormatter() {
        return provideDateFormatter_YYYY_MM_DD_T_HH_MM_SSProvider.get();
    }

    @Override
    public DateFormatter HH_MM_SS_SSS_dateFormatter() {
        return provideDateFormatter_HH_MM_SS_SSSProvider.get();
    }

    /**
     * Same YYYY_MM_DD formatter instance that the post office holiday mapper uses.
     */
    @Override
    public DateFormatter YYYY_MM_DD_dateFormatter() {
        return provideDateFormatter_YYYY_MM_DDProvider.get();
    }

    @Override
    public DateFormatter HH_MM_dateFormatter() {
        return provideDateFormatter_HH_MMProvider.get();
    }

    @Override
    public DateFormatter D_MMMM_dateFormatter() {
        return provideDateFormatter_D_MMMMProvider.get();
    }

    @Override
    public DateFormatter D_U00A0_MMMM_dateFormatter() {
        return provideDateFormatter_D_U00A0_MMMMProvider.get();
    }

    @Override
    public DateFormatter D_U00A0_MMMM_U00A0_HH_MM_dateFormatter() {
        return provideDateFormatter_D_U00A0_MMMM_U00A0_HH_MMProvider.get();
    }

    @Override
    public DateFormatter D_MM_dateFormatter() {
        return provideDateFormatter_D_MMProvider.get();
    }

    @Override
    public DateFormatter DD_MM_HH_MM_dateFormatter() {
        return provideDateFormatter_DD_MM_HH_MMProvider.get();
    }

    @Override
    public DateFormatter DD_MMMM_YYYY_dateFormatter() {
        return provideDateFormatter_DD_MMMM_YYYYProvider.get();
    }

    @Override
    public DateFormatter DD_MMMM_dateFormatter() {
        return provideDateFormatter_DD_MMMMProvider.get();
    }

    @Override
    public DecimalFormatSymbols decimalFormatSymbols() {
        return provideDecimalFormatSymbolsProvider.get();
    }

    @Override
    public MapClientFragmentFactory mapClientFragmentFactory() {
        return provideMapClientFragmentFactoryProvider.get();
    }

    /**
     * Collects module instances before build(). Each setter rejects null and returns the builder
     * for chaining.
     */
    public static final class Builder {
        /**
         * Required: build() fails without it, since AppModule supplies the Context, Gson,
         * Schedulers, event buses, system services, BambooStorage, PermissionUtils and image
         * loaders.
         */
        private AppModule appModule;

        private NetworkModule networkModule;

        private DateFormatterModule dateFormatterModule;

        private MapModule mapModule;

        private LocationDataModule locationDataModule;

        private ViewModelFormatterModule viewModelFormatterModule;

        /**
         * Private, so instances come only from DaggerAppComponent.builder().
         */
        private Builder() {
        }

        /**
         * Checks and fills the modules, then constructs the component. For example,
         * builder().appModule(m).build() gives each of the five optional fields a new default
         * module here, while builder().build() throws IllegalStateException naming AppModule's
         * canonical class name.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            // Optional modules are created with their no-argument constructors only when the
            // caller set none; a module passed through a setter is kept.
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (dateFormatterModule == null) {
                this.dateFormatterModule = new DateFormatterModule();
            }
            if (locationDataModule == null) {
                this.locationDataModule = new LocationDataModule();
            }
            if (viewModelFormatterModule == null) {
                this.viewModelFormatterModule = new ViewModelFormatterModule();
            }
            if (mapModule == null) {
                this.mapModule = new MapModule();
            }
            // Hands this builder to the constructor, which reads the module fields during the four
            // initialize steps.
            return new DaggerAppComponent(this);
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException for a null module, so the null
         * check in build() is reached only when the setter was never called.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder dateFormatterModule(DateFormatterModule dateFormatterModule) {
            this.dateFormatterModule = Preconditions.checkNotNull(dateFormatterModule);
            return this;
        }

        public Builder mapModule(MapModule mapModule) {
            this.mapModule = Preconditions.checkNotNull(mapModule);
            return this;
        }

        public Builder locationDataModule(LocationDataModule locationDataModule) {
            this.locationDataModule = Preconditions.checkNotNull(locationDataModule);
            return this;
        }

        public Builder viewModelFormatterModule(ViewModelFormatterModule viewModelFormatterModule) {
            this.viewModelFormatterModule = Preconditions.checkNotNull(viewModelFormatterModule);
            return this;
        }

        /**
         * Replacing NetworkModule changes the SSLContext, OkHttpClient and HttpClient binding used
         * by MobileApiRequestExecutor, the geocoder executor and the ad image downloader.
         */
        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }
    }
}
