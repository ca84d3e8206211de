package com.norroria.welreza.client.android.di.component;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteOpenHelper;
import android.location.LocationManager;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pushtorefresh.bamboostorage.BambooStorage;

import dagger.MembersInjector;

import java.text.DecimalFormatSymbols;

import javax.inject.Provider;
import javax.net.ssl.SSLContext;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import ru.welreza.android.data.db.migration.Migrator;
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
import ru.welreza.android.domain.helper.LocationHelper;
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

/**
 * Component that holds one Provider per binding it can hand out. None of the fields has an
 * initializer, so each is null until assigned, and any read before that point fails. Many fields
 * share a type (Migrator, DateFormatter, ImageLoader, EventBus, Scheduler, Mapper, JsonMapper), so
 * the field itself is the only thing that tells bindings apart. A field must not be swapped for
 * another of the same type just because the types match.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Injects members into an existing PostServiceJsonMapper instance. This is a different binding
   * from the Provider two fields below, which supplies whole instances.
   */
  private MembersInjector<PostServiceJsonMapper> postServiceJsonMapperMembersInjector;

  /**
   * Typed to the concrete PostServiceJsonMapper. It is distinct from
   * providePostServiceJsonMapperProvider, which is typed to JsonMapper<PostServiceEntity>. Code
   * asking for one type is not served by the other field.
   */
  private Provider<PostServiceJsonMapper> postServiceJsonMapperProvider;

  private Provider<PostalCodeEntityMapper> postalCodeEntityMapperProvider;

  /**
   * The concrete disk storage and cache classes are held apart from the PostalCodeDiskStorage and
   * PostalCodeCache interface providers further down. Each type of request resolves through its
   * own field.
   */
  private Provider<PostalCodeDiskStorageImpl> postalCodeDiskStorageImplProvider;

  private Provider<PostalCodeCacheImpl> postalCodeCacheImplProvider;

  private Provider<PostWorkDayEntityMapper> postWorkDayEntityMapperProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<Gson> provideGsonProvider;

  /**
   * Several Migrator providers follow the open helper, each held under its own version-suffixed
   * name. The suffixes are not consecutive, so no version can be inferred from a neighbouring
   * field's number.
   */
  private Provider<SQLiteOpenHelper> provideDbOpenHelperProvider;

  /**
   * All these fields share the type Migrator. Only the suffix in the field name separates one
   * migration from another.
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
   * The field name does not say which API this is. The declared type, YandexGeocoderApi, is what
   * identifies it.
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
   * The numeric suffixes on provideMobileApiProvider, provideCacheProvider and
   * provideDiskStorageProvider do not follow declaration order. For example, provideCacheProvider3
   * is declared before provideCacheProvider2. Go by each field's declared type, not by its number.
   */
  private Provider<NotificationMobileApi> provideMobileApiProvider;

  private Provider<AdvPreferences> provideAdvPreferencesProvider;

  /**
   * Every formatter here has the same type, DateFormatter. The pattern written into the field name
   * is the only distinction, so asking for the wrong field still type-checks but yields a
   * different format.
   */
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

  /**
   * The 2 suffix only keeps this name apart from provideMobileApiProvider above. This field holds
   * UserDeviceMobileApi, not NotificationMobileApi.
   */
  private Provider<UserDeviceMobileApi> provideMobileApiProvider2;

  private Provider<JsonMapper<AutoAddStateEntity>> provideAutoAddStateJsonMapperProvider;

  private Provider<Mapper<AutoAddStateEntity, AutoAddState>> provideAutoAddStateEntityMapperProvider;

  /**
   * Four ImageLoader providers exist: this one plus the chat, feedback and advertisement ones
   * below. Each is a separate binding, so swapping two of them changes which loader a caller
   * receives.
   */
  private Provider<ImageLoader> provideImageLoaderProvider;

  private Provider<AppInfo> provideApplicationManagerProvider;

  private Provider<AppPreferences> provideAppPreferencesProvider;

  private Provider<BarcodePreferences> provideBarcodePreferencesProvider;

  /**
   * Despite the name, this field holds JsonMapper<AdvertisementEntity>. The declared type is what
   * callers actually get.
   */
  private Provider<JsonMapper<AdvertisementEntity>> provideDeviceJsonMapperProvider;

  private Provider<DeviceMobileApi> provideDeviceMobileApiProvider;

  private Provider<PostOfficeMobileApi> provideMobileApiProvider3;

  private Provider<GeofenceCache> provideGeofenceCacheProvider;

  private Provider<GeofencesDiskStorage> provideDiskStorageProvider;

  /**
   * Two EventBus bindings exist, this one and provideEventBusProvider. Events posted on one are
   * delivered only to subscribers of that same instance, so the two fields are not
   * interchangeable.
   */
  private Provider<EventBus> provideGcmEventBusProvider;

  private Provider<LocationCache> provideLocationCacheProvider;

  private Provider<LocationWatcher> provideLocationWatcherProvider;

  private Provider<ConnectivityHelper> provideConnectivityHelperProvider;

  private Provider<PostOfficeFeedbackCache> providePostOfficeFeedbackCacheProvider;

  private Provider<PostOfficeFeedbackDiskStorage> providePostOfficeFeedbackDiskStorageProvider;

  /**
   * The type arguments are in the opposite order from most mappers in this class: the domain model
   * comes first and the entity second. The PostOfficeMistake mapper follows the same order.
   */
  private Provider<Mapper<PostOfficeFeedback, PostOfficeFeedbackEntity>> providePostOfficeFeedbackEntityMapperProvider;

  /**
   * Entity comes first here, matching the majority of mappers in this class.
   */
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

  /**
   * SSLContext, OkHttpClient and HttpClient are three separate bindings. Replacing one field's
   * binding does not change the others.
   */
  private Provider<SSLContext> provideSSLContextProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<HttpClient> provideHttpClientOkProvider;

  private Provider<BambooStorage> provideBambooStorageProvider;

  /**
   * Both schedulers have the same type, Scheduler. Only the field name distinguishes the
   * main-thread binding from the background one, so mixing them up still compiles.
   */
  private Provider<Scheduler> provideMainThreadSchedulerProvider;

  private Provider<Scheduler> provideBackgroundSchedulerProvider;

  private Provider<ClipboardManager> provideClipboardManagerProvider;

  private Provider<Mapper<TrackedItemDeliveryEntity, TrackedItemDelivery>> provideTrackedItemDeliveryEntityMapperProvider;

  private Provider<Mapper<AddressToPhoneEntryEntity, DeliveryInfo>> provideAddressToPhoneEntityMapperProvider;

  /**
   * This interface-typed cache is separate from postalCodeCacheImplProvider, which is typed to the
   * concrete class.
   */
  private Provider<PostalCodeCache> providePostalCodeCacheProvider;

  /**
   * The suffix 3 does not match the suffixes on the other disk storage fields in order. This one
   * holds PostalCodeDiskStorage.
   */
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
   * This is a second ImageLoader binding, kept separate from provideImageLoaderProvider.
   */
  private Provider<ImageLoader> provideChatImageLoaderProvider;

  private Provider<ChatApi> provideChatApiProvider;

  private Provider<StringHelper> provideStringHelperProvider;

  private Provider<ChatHelper> provideFeedbackChatHelperProvider;

  /**
   * This is a third ImageLoader binding, used for feedback.
   */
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
   * The cache duration is fixed by the binding itself, not by this field. The field name alone is
   * not proof of the value.
   */
  private Provider<CacheTime> provideOneHourCacheTimeProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<SettingsCache> provideSettingsCacheProvider;

  private Provider<AdvMobileApi> provideMobileApiProvider7;

  private Provider<PostOfficeMistakeDiskStorage> providePostOfficeMistakeDiskStorageProvider;

  /**
   * Model first, entity second, as in the PostOfficeFeedback mapper.
   */
  private Provider<Mapper<PostOfficeMistake, PostOfficeMistakeEntity>> providePostOfficeMistakeEntityMapperProvider;

  private Provider<PostOfficeMistakeCache> providePostOfficeMistakeCacheProvider;

  private Provider<PushTokenApi> providePushTokenApiProvider;

  private Provider<PushTokenCache> provideCacheProvider;

  /**
   * This is the second EventBus binding, distinct from provideGcmEventBusProvider.
   */
  private Provider<EventBus> provideEventBusProvider;

  private Provider<JsonMapper<EmailStatusEntity>> provideEmailStatusJsonMapperProvider;

  private Provider<Mapper<EmailStatusEntity, EmailStatus>> provideEmailStatusEntityMapperProvider;

  private Provider<Mapper<TrackedItemComplaintEntity, TrackedItemComplaint>> provideTrackedItemComplaintEntityMapperProvider;

  private Provider<PostCardImageCache> providePostCardImageCacheProvider;

  /**
   * This is a fourth ImageLoader binding, used for advertisements.
   */
  private Provider<ImageLoader> provideAdvImageLoaderProvider;

  /**
   * Despite the name, this field holds JsonMapper<AccessTokenEntity>, and it is unrelated to the
   * AdvertisementEntity mapper without the suffix.
   */
  private Provider<JsonMapper<AccessTokenEntity>> provideDeviceJsonMapperProvider2;

  private Provider<LocationProvider> provideLocationProvider;

}
