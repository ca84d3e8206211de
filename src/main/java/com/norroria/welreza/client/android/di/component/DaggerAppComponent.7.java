package com.norroria.welreza.client.android.di.component;
import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.norroria.welreza.client.android.MobileApplication;
import com.norroria.welreza.client.android.base.auth.AuthService;
import com.norroria.welreza.client.android.base.gcm.GcmAccessorService;
import com.norroria.welreza.client.android.base.gcm.GcmProcessingService;
import com.norroria.welreza.client.android.base.gcm.processing.impl.TrackingItemStatusChangedGcmMessageProcessor;
import com.norroria.welreza.client.android.base.geofences.GoogleGeofencesUpdateService;
import com.norroria.welreza.client.android.base.helper.BarcodeHelperImpl;
import com.norroria.welreza.client.android.base.helper.BarcodeHelperImpl_Factory;
import com.norroria.welreza.client.android.base.helper.ChatHelperImpl;
import com.norroria.welreza.client.android.base.helper.ChatHelperImpl_Factory;
import com.norroria.welreza.client.android.base.helper.ConnectivityHelperImpl;
import com.norroria.welreza.client.android.base.helper.ConnectivityHelperImpl_Factory;
import com.norroria.welreza.client.android.base.helper.DeviceInfoImpl;
import com.norroria.welreza.client.android.base.helper.DeviceInfoImpl_Factory;
import com.norroria.welreza.client.android.base.helper.ImageHelperImpl;
import com.norroria.welreza.client.android.base.helper.ImageHelperImpl_Factory;
import com.norroria.welreza.client.android.base.helper.StringHelperImpl_Factory;
import com.norroria.welreza.client.android.base.helper.SyncHelperImpl_Factory;
import com.norroria.welreza.client.android.base.receiver.DirectReplayReceiver;
import com.norroria.welreza.client.android.base.receiver.RefreshReceiver;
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

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import java.text.DecimalFormatSymbols;

import javax.inject.Provider;
import ru.welreza.android.data.entity.ma.SettingsEntity;
import ru.welreza.android.data.entity.ud.AccessTokenEntity;
import ru.welreza.android.data.http.FeedbackOfflineRequestExecutor;
import ru.welreza.android.data.http.MistakeOfflineRequestExecutor;
import ru.welreza.android.data.http.MobileApiRequestExecutor;
import ru.welreza.android.data.http.NotificationOfflineRequestExecutor;
import ru.welreza.android.data.http.OfflineRequestExecutorContainer;
import ru.welreza.android.data.http.OfflineRequestExecutorContainer_Factory;
import ru.welreza.android.data.http.request.factory.DeviceRequestFactory;
import ru.welreza.android.data.http.request.factory.DeviceRequestFactory_Factory;
import ru.welreza.android.data.http.request.factory.SettingsRequestFactory;
import ru.welreza.android.data.http.request.factory.SettingsRequestFactory_Factory;
import ru.welreza.android.data.http.request.factory.helper.MobileApiRequestFactoryHelper;
import ru.welreza.android.data.http.request.factory.helper.auth.AuthRequestHelper;
import ru.welreza.android.data.manager.AccountService;
import ru.welreza.android.data.mapper.entity.ma.SettingsEntityMapper;
import ru.welreza.android.data.mapper.entity.ma.SettingsEntityMapper_Factory;
import ru.welreza.android.data.mapper.json.JsonMapper;
import ru.welreza.android.data.mapper.json.ma.SettingsJsonMapper;
import ru.welreza.android.data.mapper.json.ma.SettingsJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.ma.SettingsJsonMapper_MembersInjector;
import ru.welreza.android.data.mapper.json.ud.AuthenticationJsonMapper;
import ru.welreza.android.data.mapper.json.ud.AuthenticationJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.ud.AuthenticationJsonMapper_MembersInjector;
import ru.welreza.android.data.provider.LocationProviderImpl;
import ru.welreza.android.data.provider.api.DeviceMobileApiImpl;
import ru.welreza.android.data.provider.api.DeviceMobileApiImpl_Factory;
import ru.welreza.android.data.provider.api.SettingsMobileApiImpl;
import ru.welreza.android.data.provider.api.SettingsMobileApiImpl_Factory;
import ru.welreza.android.data.provider.cache.SettingsCacheImpl;
import ru.welreza.android.data.provider.cache.SettingsCacheImpl_Factory;
import ru.welreza.android.data.storage.SettingsDiskStorage;
import ru.welreza.android.data.storage.impl.SettingsDiskStorageImpl;
import ru.welreza.android.data.storage.impl.SettingsDiskStorageImpl_Factory;
import ru.welreza.android.domain.date.DateFormatter;
import ru.welreza.android.domain.helper.AppInfo;
import ru.welreza.android.domain.helper.BarcodeHelper;
import ru.welreza.android.domain.helper.ChatHelper;
import ru.welreza.android.domain.helper.ConnectivityHelper;
import ru.welreza.android.domain.helper.DeviceInfo;
import ru.welreza.android.domain.helper.GeofenceHelper;
import ru.welreza.android.domain.helper.ImageHelper;
import ru.welreza.android.domain.helper.LocaleHelper;
import ru.welreza.android.domain.helper.StringHelper;
import ru.welreza.android.domain.helper.SyncHelper;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.ma.Settings;
import ru.welreza.android.domain.preferences.NotificationPreferences;
import ru.welreza.android.domain.provider.LocationProvider;
import ru.welreza.android.domain.provider.api.ChatApi;
import ru.welreza.android.domain.provider.api.DeviceMobileApi;
import ru.welreza.android.domain.provider.api.SettingsMobileApi;
import ru.welreza.android.domain.provider.cache.GeofenceCache;
import ru.welreza.android.domain.provider.cache.SettingsCache;
import ru.welreza.android.domain.usecase.geofence.GeofencesUtils;
import ru.welreza.android.domain.usecase.geofence.GeofencesUtils_Factory;
import ru.welreza.android.map.MapClientFragmentFactory;

/**
 * Dagger component that builds the application's object graph once and injects it into the
 * application, services and receivers. Each binding is held in a Provider field so that dependants
 * can take the provider itself and call get() later.
 */
public final class DaggerAppComponent implements AppComponent {

  private Provider<Context> provideApplicationContextProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Resources> provideResourcesProvider;

  private Provider<AccountService> provideAccountServiceProvider;

  private Provider<AppInfo> provideApplicationManagerProvider;

  private Provider<ChatApi> provideChatApiProvider;

  private Provider<AuthRequestHelper> authRequestHelperProvider;

  private Provider<MobileApiRequestExecutor> mobileApiRequestExecutorProvider;

  private Provider<MobileApiRequestFactoryHelper> mobileApiRequestFactoryHelperProvider;

  private Provider<GeofenceCache> provideGeofenceCacheProvider;

  private Provider<GeofenceHelper> provideGeofenceHelperProvider;

  private Provider<LocaleHelper> provideLocaleHelperProvider;

  private Provider<NotificationPreferences> provideNotificationPreferencesProvider;

  private Provider<OfflineRequestExecutorContainer> offlineRequestExecutorContainerProvider;

  private Provider<FeedbackOfflineRequestExecutor> feedbackOfflineRequestExecutorProvider;

  private Provider<MistakeOfflineRequestExecutor> mistakeOfflineRequestExecutorProvider;

  private Provider<NotificationOfflineRequestExecutor> notificationOfflineRequestExecutorProvider;

  private Provider<DecimalFormatSymbols> provideDecimalFormatSymbolsProvider;

  private Provider<StringHelper> provideStringHelperProvider;

  private Provider<ImageHelperImpl> imageHelperImplProvider;

  private Provider<ImageHelper> provideImageHelperProvider;

  private Provider<BarcodeHelperImpl> barcodeHelperImplProvider;

  private Provider<BarcodeHelper> provideBarcodeHelperProvider;

  private Provider<ConnectivityHelperImpl> connectivityHelperImplProvider;

  private Provider<ConnectivityHelper> provideConnectivityHelperProvider;

  private Provider<SyncHelper> provideSyncHelperProvider;

  private Provider<LocationProviderImpl> locationProviderImplProvider;

  private Provider<LocationProvider> provideLocationProvider;

  private Provider<SettingsRequestFactory> settingsRequestFactoryProvider;

  private MembersInjector<SettingsJsonMapper> settingsJsonMapperMembersInjector;

  private Provider<SettingsJsonMapper> settingsJsonMapperProvider;

  private Provider<JsonMapper<SettingsEntity>> provideSettingsJsonMapperProvider;

  private Provider<SettingsEntityMapper> settingsEntityMapperProvider;

  private Provider<Mapper<SettingsEntity, Settings>> provideSettingsEntityMapperProvider;

  private Provider<SettingsDiskStorageImpl> settingsDiskStorageImplProvider;

  private Provider<SettingsDiskStorage> provideDiskStorageProvider5;

  private Provider<SettingsMobileApiImpl> settingsMobileApiImplProvider;

  private Provider<SettingsMobileApi> provideMobileApiProvider8;

  private Provider<SettingsCacheImpl> settingsCacheImplProvider;

  private Provider<SettingsCache> provideSettingsCacheProvider;

  private MembersInjector<AuthenticationJsonMapper> authenticationJsonMapperMembersInjector;

  private Provider<AuthenticationJsonMapper> authenticationJsonMapperProvider;

  private Provider<JsonMapper<AccessTokenEntity>> provideDeviceJsonMapperProvider2;

  private Provider<DeviceInfoImpl> deviceInfoImplProvider;

  private Provider<DeviceInfo> provideDeviceInfoProvider;

  private Provider<DeviceRequestFactory> deviceRequestFactoryProvider;

  private Provider<DeviceMobileApiImpl> deviceMobileApiImplProvider;

  private Provider<DeviceMobileApi> provideDeviceMobileApiProvider;

  private Provider<GeofencesUtils> geofencesUtilsProvider;

  private Provider<ChatHelperImpl> chatHelperImplProvider;

  private Provider<ChatHelper> provideFeedbackChatHelperProvider;

  private Provider<DateFormatter> provideDateFormatter_HH_MM_SS_SSSProvider;

  private Provider<DateFormatter> provideDateFormatter_HH_MMProvider;

  private Provider<DateFormatter> provideDateFormatter_D_MMMMProvider;

  private Provider<DateFormatter> provideDateFormatter_D_U00A0_MMMMProvider;

  private Provider<DateFormatter> provideDateFormatter_D_U00A0_MMMM_U00A0_HH_MMProvider;

  private Provider<DateFormatter> provideDateFormatter_D_MMProvider;

  private Provider<DateFormatter> provideDateFormatter_DD_MM_HH_MMProvider;

  private Provider<DateFormatter> provideDateFormatter_DD_MMMM_YYYYProvider;

  private Provider<DateFormatter> provideDateFormatter_DD_MMMMProvider;

  private Provider<MapClientFragmentFactory> provideMapClientFragmentFactoryProvider;

  /**
   * Wiring order matters: every factory keeps the provider objects it is given at create time. Any
   * field passed in must already be assigned, whether earlier in this method or before it runs. A
   * field that is still null here would be captured as null and fail on first get(). Fields read
   * here but not set here, such as locationProviderImplProvider and
   * mobileApiRequestFactoryHelperProvider, must be set before this runs.
   */
  private void initialize4(final Builder builder) {
    // DoubleCheck.provider makes get() create the value on first call and return that same
    // instance afterwards, with locking so concurrent first calls still create one. The raw
    // (Provider) cast exposes the implementation provider under the interface type.
    this.provideLocationProvider = DoubleCheck.provider((Provider) locationProviderImplProvider);
    // Must be assigned before settingsMobileApiImplProvider, which takes it as a constructor
    // argument.
    this.settingsRequestFactoryProvider = DoubleCheck.provider((Provider)
        SettingsRequestFactory_Factory.create(
        mobileApiRequestFactoryHelperProvider, authRequestHelperProvider));
    // Gson is set into SettingsJsonMapper's injected members after construction, not passed to its
    // constructor. So a mapper obtained through this factory has Gson present.
    this.settingsJsonMapperMembersInjector =
        SettingsJsonMapper_MembersInjector.create(provideGsonProvider);
    // The factory runs the members injector above on each new instance. DoubleCheck then keeps the
    // first one.
    this.settingsJsonMapperProvider =
        DoubleCheck.provider(
            (Provider) SettingsJsonMapper_Factory.create(settingsJsonMapperMembersInjector));
    // Delegates to settingsJsonMapperProvider, so JsonMapper<SettingsEntity> and
    // SettingsJsonMapper resolve to one shared object.
    this.provideSettingsJsonMapperProvider =
        DoubleCheck.provider((Provider) settingsJsonMapperProvider);
    // noOp(): SettingsEntityMapper has nothing to inject after construction.
    this.settingsEntityMapperProvider =
        DoubleCheck.provider((Provider) SettingsEntityMapper_Factory.create(MembersInjectors.noOp()));
    this.provideSettingsEntityMapperProvider =
        DoubleCheck.provider((Provider) settingsEntityMapperProvider);
    // Needs the application context provider to be set already.
    this.settingsDiskStorageImplProvider =
        DoubleCheck.provider(
            (Provider) SettingsDiskStorageImpl_Factory.create(MembersInjectors.noOp(), provideApplicationContextProvider));
    this.provideDiskStorageProvider5 = DoubleCheck.provider((Provider) settingsDiskStorageImplProvider);
    // Every argument provider must be assigned above this line. The same disk storage and entity
    // mapper instances are shared with settingsCacheImplProvider below.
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
    // Takes the same provideDiskStorageProvider5 and provideSettingsEntityMapperProvider as the
    // settings mobile API. Both therefore work on one storage object and one mapper.
    this.settingsCacheImplProvider =
        DoubleCheck.provider(
            (Provider)
                SettingsCacheImpl_Factory.create(
                    provideDiskStorageProvider5, provideSettingsEntityMapperProvider));
    this.provideSettingsCacheProvider = DoubleCheck.provider((Provider) settingsCacheImplProvider);
    // Gson is injected into AuthenticationJsonMapper's members, the same way as for
    // SettingsJsonMapper.
    this.authenticationJsonMapperMembersInjector =
        AuthenticationJsonMapper_MembersInjector.create(provideGsonProvider);
    this.authenticationJsonMapperProvider =
        DoubleCheck.provider(
            (Provider)
                AuthenticationJsonMapper_Factory.create(authenticationJsonMapperMembersInjector));
    // The JsonMapper<AccessTokenEntity> binding is served by the single AuthenticationJsonMapper
    // instance. That instance is what DeviceMobileApiImpl receives below.
    this.provideDeviceJsonMapperProvider2 =
        DoubleCheck.provider((Provider) authenticationJsonMapperProvider);
    // Only the application context is passed, so the instance kept here lives as long as the
    // component.
    this.deviceInfoImplProvider =
        DoubleCheck.provider((Provider) DeviceInfoImpl_Factory.create(provideApplicationContextProvider));
    this.provideDeviceInfoProvider = DoubleCheck.provider((Provider) deviceInfoImplProvider);
    // Depends on provideDeviceInfoProvider, so that binding must be assigned first, as it is just
    // above.
    this.deviceRequestFactoryProvider =
        DoubleCheck.provider(
            (Provider)
                DeviceRequestFactory_Factory.create(
                    mobileApiRequestFactoryHelperProvider,
                    provideApplicationManagerProvider,
                    provideDeviceInfoProvider));
    // Receives the account service and the AccessTokenEntity mapper, as well as the request
    // executor and the device request factory built above.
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
    // Must come before barcodeHelperImplProvider and chatHelperImplProvider, which both take
    // provideStringHelperProvider.
    this.stringHelperImplProvider =
        DoubleCheck.provider((Provider) StringHelperImpl_Factory.create(provideResourcesProvider));
    this.provideStringHelperProvider = DoubleCheck.provider((Provider) stringHelperImplProvider);
    // The feedback, mistake and notification executor providers must be set before this runs. They
    // are captured here, and a null one stays null inside the container.
    this.offlineRequestExecutorContainerProvider =
        DoubleCheck.provider(
            (Provider)
                OfflineRequestExecutorContainer_Factory.create(
                    MembersInjectors.noOp(),
                    mobileApiRequestExecutorProvider,
                    feedbackOfflineRequestExecutorProvider,
                    mistakeOfflineRequestExecutorProvider,
                    notificationOfflineRequestExecutorProvider));
    // Must follow the offline executor container above. The chat API provider must already be set.
    this.syncHelperImplProvider =
        DoubleCheck.provider(
            (Provider)
                SyncHelperImpl_Factory.create(
                    offlineRequestExecutorContainerProvider, provideChatApiProvider));
    this.provideSyncHelperProvider = DoubleCheck.provider((Provider) syncHelperImplProvider);
    this.imageHelperImplProvider =
        DoubleCheck.provider((Provider) ImageHelperImpl_Factory.create(provideApplicationContextProvider));
    this.provideImageHelperProvider = DoubleCheck.provider((Provider) imageHelperImplProvider);
    // BarcodeHelperImpl gets the StringHelper interface binding, so it shares the instance held by
    // stringHelperImplProvider.
    this.barcodeHelperImplProvider =
        DoubleCheck.provider((Provider) BarcodeHelperImpl_Factory.create(provideStringHelperProvider));
    this.provideBarcodeHelperProvider = DoubleCheck.provider((Provider) barcodeHelperImplProvider);
    this.connectivityHelperImplProvider =
        DoubleCheck.provider(
            (Provider) ConnectivityHelperImpl_Factory.create(provideApplicationContextProvider));
    this.provideConnectivityHelperProvider =
        DoubleCheck.provider((Provider) connectivityHelperImplProvider);
    // The notification preferences, geofence cache and geofence helper providers must all be set
    // before this point.
    this.geofencesUtilsProvider =
        DoubleCheck.provider(
            (Provider)
                GeofencesUtils_Factory.create(
                    provideNotificationPreferencesProvider,
                    provideGeofenceCacheProvider,
                    provideGeofenceHelperProvider));
    // Uses the barcode and string helper bindings created above. The locale helper and resources
    // providers must already be set.
    this.chatHelperImplProvider =
        DoubleCheck.provider(
            (Provider)
                ChatHelperImpl_Factory.create(
                    provideResourcesProvider,
                    provideBarcodeHelperProvider,
                    provideStringHelperProvider,
                    provideLocaleHelperProvider));
    this.provideFeedbackChatHelperProvider = DoubleCheck.provider((Provider) chatHelperImplProvider);
    // Each formatter binding below comes from builder.dateFormatterModule, and each is its own
    // single instance. Injection points choose one by binding, and a wrong choice changes the
    // output format rather than failing.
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
    // The symbols are computed from the locale helper on the first get() and then kept for the
    // component's lifetime. Later get() calls do not recompute them.
    this.provideDecimalFormatSymbolsProvider =
        DoubleCheck.provider(
            (Provider)
                ViewModelFormatterModule_ProvideDecimalFormatSymbolsFactory.create(
                    builder.viewModelFormatterModule, provideLocaleHelperProvider));
    // The factory is created once from builder.mapModule and reused for every request.
    this.provideMapClientFragmentFactoryProvider =
        DoubleCheck.provider((Provider) MapModule_ProvideMapClientFragmentFactoryFactory.create(builder.mapModule));
  }

  /**
   * Each inject method hands the target to its members injector, which sets that type's injected
   * fields. These injectors are assigned outside the method above, so they must be in place before
   * any inject call.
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
   * This target gets a no-op injector, so the call leaves all of its fields unchanged.
   */
  @Override
  public void inject(TrackingItemStatusChangedGcmMessageProcessor instance) {
    MembersInjectors.noOp().injectMembers(instance);
  }

  @Override
  public void inject(RefreshReceiver receiver) {
    refreshReceiverMembersInjector.injectMembers(receiver);
  }

  @Override
  public void inject(DirectReplayReceiver receiver) {
    directReplayReceiverMembersInjector.injectMembers(receiver);
  }

  @Override
  public void inject(GoogleGeofencesUpdateService service) {
    googleGeofencesUpdateServiceMembersInjector.injectMembers(service);
  }
}
