package com.norroria.welreza.client.android.di.component;

import com.norroria.welreza.client.android.base.gcm.processing.impl.TrackingItemStatusChangedGcmMessageProcessor;
import com.norroria.welreza.client.android.base.geofences.StorageGeofencesUpdateService;
import com.norroria.welreza.client.android.base.helper.StringHelperImpl;
import com.norroria.welreza.client.android.base.helper.SyncHelperImpl;
import com.norroria.welreza.client.android.base.helper.TimeHelperImpl;
import com.norroria.welreza.client.android.base.helper.MellelorInfoImpl;
import com.norroria.welreza.client.android.base.helper.YandexGeocoderApiInfo;
import com.norroria.welreza.client.android.base.receiver.RefreshReceiver;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import ru.welreza.android.data.entity.advertisement.AdvertisementEntity;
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
import ru.welreza.android.data.mapper.json.JsonMapper;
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
import ru.welreza.android.domain.helper.ApiInfo;
import ru.welreza.android.domain.model.Mapper;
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

/**
 * Component behind AppComponent. It keeps one Provider per binding and a MembersInjector for each
 * type whose fields are filled after construction. The fields cannot be final because the
 * initialize methods assign them rather than the constructor body.
 */
public final class DaggerAppComponent implements AppComponent {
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
    /**
     * EventBus instance kept under the UI-specific name. Other EventBus bindings, if any, are
     * separate fields.
     */
    private Provider<EventBus> provideUIEventBusProvider;
    private Provider<JsonMapper<UserInfoEntity>> provideUserInfoJsonMapperProvider;
    private Provider<Mapper<UserInfoEntity, UserInfo>> provideUserInfoEntityMapperProvider;
    /**
     * Despite the name, this supplies the AdvertisementEntity to Advertisement mapper, as its type
     * shows. The user-info mapper is the field above. Go by the type parameters, not the name,
     * when wiring a consumer.
     */
    private Provider<Mapper<AdvertisementEntity, Advertisement>> provideUserInfoEntityMapperProvider2;
    private Provider<Mapper<TrackedItemDetailEntity, TrackedItemDetail>> provideTrackedItemDetailEntityMapperProvider;
    private Provider<JsonMapper<TrackedItemDetailEntity>> provideTrackedItemDetailJsonMapperProvider;
    private Provider<Mapper<TrackedItemHistoryEntity, TrackedItemHistory>> provideTrackedItemHistoryEntityMapperProvider;
    private Provider<Mapper<TrackedItemInvoiceEntity, TrackedItemInvoice>> provideTrackedItemInvoiceEntityMapperProvider;
    private Provider<Mapper<TrackedItemEntity, TrackedItem>> provideTrackedItemPreviewEntityMapperProvider;
    private Provider<JsonMapper<TrackedItemEntity>> provideTrackedItemJsonMapperProvider;
    private Provider<MellelorInfo> provideMellelorPreferencesProvider;
    private Provider<UserDeviceCacheImpl> userDeviceCacheImplProvider;
    private Provider<UserDeviceMobileApiImpl> userDeviceMobileApiImplProvider;
    private Provider<SettingsJsonMapper> settingsJsonMapperProvider;
    /**
     * Typed as the ApiInfo interface. The concrete YandexGeocoderApiInfo has its own provider
     * further down, so the two fields must not be swapped.
     */
    private Provider<ApiInfo> provideYandexGeocoderApiInfoProvider;
    private Provider<UserInfoJsonMapper> userInfoJsonMapperProvider;
    private Provider<SettingsCacheImpl> settingsCacheImplProvider;
    private Provider<TrackedItemDetailJsonMapper> trackedItemDetailJsonMapperProvider;
    private Provider<TrackedItemJsonMapper> trackedItemJsonMapperProvider;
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
    /**
     * Same pattern for the settings JSON mapper. It is kept next to the injectors used for Android
     * components, which the platform instantiates and which can only be injected after creation.
     */
    private MembersInjector<SettingsJsonMapper> settingsJsonMapperMembersInjector;
    /**
     * The service and the receiver below are created by the system, so the component cannot
     * construct them. Their injectors must be called on the live instance before its injected
     * fields are read.
     */
    private MembersInjector<StorageGeofencesUpdateService> storageGeofencesUpdateServiceMembersInjector;
    private MembersInjector<RefreshReceiver> refreshReceiverMembersInjector;
    private Provider<UpdateGeofences> updateGeofencesProvider;
    private Provider<SendMessage> sendMessageProvider;
    private Provider<RefreshPushToken> refreshPushTokenProvider;
    private Provider<TrackedGeofencesMapper> trackedGeofencesMapperProvider;
    private Provider<MellelorChatManager> mellelorChatManagerProvider;
    private Provider<TrackingItemStatusChangedGcmMessageProcessor> trackingItemStatusChangedGcmMessageProcessorProvider;
    /**
     * Raw Provider with no type argument. get() returns Object here, so any caller has to cast the
     * result, and a wrong cast only fails at run time.
     */
    private Provider userAgreementFileNameGeneratorProvider;

    /**
     * Private, so a component exists only through Builder via builder(). The four initialize calls
     * run in this fixed order, all on the same builder.
     */
    private DaggerAppComponent(Builder builder) {
        // A Java assert only runs when the runtime enables assertions. Otherwise a null builder
        // passes straight into initialize with no check here.
        assert builder != null;
        // Field setup is spread over four methods called back to back. Keep the sequence when
        // moving a binding between them, so nothing is read before it is assigned.
        initialize(builder);
        initialize2(builder);
        initialize3(builder);
        initialize4(builder);
    }

    /**
     * Each call returns a new Builder. Nothing is shared between builders until a component is
     * built from one.
     */
    public static Builder builder() {
        return new Builder();
    }
}
