package com.norroria.welreza.client.android.di.component;
import android.content.ClipboardManager;
import android.content.res.Resources;
import android.location.LocationManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norroria.welreza.client.android.base.geofences.GeofenceListenerReceiver;
import com.norroria.welreza.client.android.base.geofences.StorageGeofencesUpdateService;
import com.norroria.welreza.client.android.base.notification.NotificationCenter;
import com.norroria.welreza.client.android.di.module.AppModule;
import com.norroria.welreza.client.android.di.module.DateFormatterModule;
import com.norroria.welreza.client.android.di.module.MapModule;
import com.norroria.welreza.client.android.di.module.NetworkModule;
import com.norroria.welreza.client.android.di.module.ViewModelFormatterModule;
import com.norroria.welreza.client.android.di.module.data.LocationDataModule;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import java.text.DecimalFormatSymbols;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import ru.welreza.android.data.db.DBContentProvider;
import ru.welreza.android.domain.date.DateFormatter;
import ru.welreza.android.domain.helper.AppInfo;
import ru.welreza.android.domain.helper.BarcodeHelper;
import ru.welreza.android.domain.helper.ChatHelper;
import ru.welreza.android.domain.helper.ClipboardHelper;
import ru.welreza.android.domain.helper.ConnectivityHelper;
import ru.welreza.android.domain.helper.GeofenceHelper;
import ru.welreza.android.domain.helper.ImageHelper;
import ru.welreza.android.domain.helper.LocaleHelper;
import ru.welreza.android.domain.helper.LocationHelper;
import ru.welreza.android.domain.helper.Logger;
import ru.welreza.android.domain.helper.StringHelper;
import ru.welreza.android.domain.helper.SyncHelper;
import ru.welreza.android.domain.helper.TimeHelper;
import ru.welreza.android.domain.preferences.AccessPreferences;
import ru.welreza.android.domain.preferences.AdvPreferences;
import ru.welreza.android.domain.preferences.AppPreferences;
import ru.welreza.android.domain.preferences.BarcodePreferences;
import ru.welreza.android.domain.preferences.ChatPreferences;
import ru.welreza.android.domain.preferences.NotificationPreferences;
import ru.welreza.android.domain.preferences.PermissionPreferences;
import ru.welreza.android.domain.preferences.TrackingPreferences;
import ru.welreza.android.domain.preferences.UserExperiencePreferences;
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
import ru.welreza.android.domain.provider.cache.UserDeviceCache;
import ru.welreza.android.domain.usecase.base.BaseRxUseCaseDeps;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.geofence.GeofencesUtils;
import ru.welreza.android.map.MapClientFragmentFactory;
import ru.welreza.android.utils.PermissionUtils;

/**
 * Implements AppComponent by holding one Provider per exposed binding and one MembersInjector per
 * injectable class. Every accessor below just calls get() on its provider, so whether callers
 * share an instance is decided by that provider, not by the accessor.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Each Provider field backs exactly one accessor. The field names come from the providing
     * method, not from the returned type, so trace a binding by its accessor rather than by the
     * field name.
     */
    private Provider<Resources> provideResourcesProvider;

    private Provider<LocationManager> provideLocationManagerProvider;

    private Provider<ClipboardManager> provideClipboardManagerProvider;

    private Provider<AppInfo> provideApplicationManagerProvider;

    private Provider<StringHelper> provideStringHelperProvider;

    private Provider<SyncHelper> provideSyncHelperProvider;

    private Provider<TimeHelper> provideTimeHelperProvider;

    private Provider<LocaleHelper> provideLocaleHelperProvider;

    private Provider<LocationHelper> provideLocationHelperProvider;

    private Provider<BarcodeHelper> provideBarcodeHelperProvider;

    private Provider<ClipboardHelper> provideClipboardHelperProvider;

    private Provider<GeofenceHelper> provideGeofenceHelperProvider;

    private Provider<GeofencesUtils> geofencesUtilsProvider;

    private Provider<ChatHelper> provideFeedbackChatHelperProvider;

    private Provider<ConnectivityHelper> provideConnectivityHelperProvider;

    private Provider<AnalyticsManager> provideAnalyticsManagerProvider;

    private Provider<AppPreferences> provideAppPreferencesProvider;

    private Provider<UserExperiencePreferences> provideUserExperiencePreferencesProvider;

    private Provider<ChatPreferences> provideChatPreferencesProvider;

    private Provider<AccessPreferences> provideAccessPreferencesProvider;

    private Provider<AdvPreferences> provideAdvPreferencesProvider;

    private Provider<NotificationPreferences> provideNotificationPreferencesProvider;

    private Provider<ImageHelper> provideImageHelperProvider;

    private Provider<TrackingPreferences> provideTrackingPreferencesProvider;

    private Provider<BarcodePreferences> provideBarcodePreferencesProvider;

    private Provider<PermissionPreferences> providePermissionPreferencesProvider;

    /**
     * The numeric suffixes on provideCacheProvider and provideMobileApiProvider only keep
     * same-named providers apart. For example, provideCacheProvider2 holds DeliveryCache while
     * provideCacheProvider3 holds TrackedItemCache, so a suffix says nothing about the type.
     */
    private Provider<DeliveryCache> provideCacheProvider2;

    /**
     * Three providers share the EventBus type and are kept apart only by field and accessor.
     * Events posted on one bus are not seen by subscribers of another, so a caller that picks the
     * wrong accessor silently misses events.
     */
    private Provider<EventBus> provideEventBusProvider;

    private Provider<EventBus> provideUIEventBusProvider;

    private Provider<EventBus> provideGcmEventBusProvider;

    private Provider<Logger> provideLoggerProvider;

    private Provider<UserDeviceCache> provideUserDeviceCacheProvider;

    private Provider<GeofenceCache> provideGeofenceCacheProvider;

    private Provider<PostCardImageCache> providePostCardImageCacheProvider;

    private Provider<PostOfficeFeedbackCache> providePostOfficeFeedbackCacheProvider;

    private Provider<PostOfficeMistakeCache> providePostOfficeMistakeCacheProvider;

    private Provider<PermissionUtils> providePermissionUtilsProvider;

    private Provider<UserDeviceMobileApi> provideMobileApiProvider2;

    private Provider<PostOfficeMobileApi> provideMobileApiProvider3;

    private Provider<FeedbackMobileApi> provideMobileApiProvider4;

    /**
     * This unnumbered field backs notificationMobileApi(), not a generic mobile API.
     */
    private Provider<NotificationMobileApi> provideMobileApiProvider;

    private Provider<DeliveryMobileApi> provideMobileApiProvider5;

    private Provider<TrackedItemCache> provideCacheProvider3;

    private Provider<TrackedItemMobileApi> provideMobileApiProvider6;

    private Provider<ClipboardCache> provideCacheProvider4;

    private Provider<ChatCache> provideCacheProvider5;

    private Provider<AdvMobileApi> provideMobileApiProvider7;

    private Provider<ChatApi> provideChatApiProvider;

    private Provider<PostalCodeCache> providePostalCodeCacheProvider;

    private Provider<YandexGeocoderApi> provideApiProvider;

    private Provider<LocationProvider> provideLocationProvider;

    private Provider<LocationCache> provideLocationCacheProvider;

    private Provider<SettingsMobileApi> provideMobileApiProvider8;

    private Provider<SettingsCache> provideSettingsCacheProvider;

    /**
     * This unnumbered field backs pushTokenCache().
     */
    private Provider<PushTokenCache> provideCacheProvider;

    private Provider<PushTokenApi> providePushTokenApiProvider;

    private Provider<DeviceMobileApi> provideDeviceMobileApiProvider;

    /**
     * Four ImageLoader bindings share one type. imageLoader(), chatImageLoader(),
     * feedbackImageLoader() and advImageLoader() each return from their own provider, so the
     * method name is the only thing that selects one.
     */
    private Provider<ImageLoader> provideImageLoaderProvider;

    private Provider<ImageLoader> provideChatImageLoaderProvider;

    private Provider<ImageLoader> provideFeedbackImageLoaderProvider;

    private Provider<ImageLoader> provideAdvImageLoaderProvider;

    /**
     * Bundles of shared dependencies handed to use cases, exposed through baseRxUseCaseDeps() and
     * mobileApiUseCaseDeps().
     */
    private Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider;

    private Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider;

    private Provider<NotificationCenter> notificationCenterProvider;

    private Provider<DateFormatter> provideDateFormatter_YYYY_MM_DD_T_HH_MM_SS_SSSProvider;

    /**
     * Members injectors fill the fields of objects created outside this component. They serve only
     * the three classes that have inject methods below.
     */
    private MembersInjector<DBContentProvider> dBContentProviderMembersInjector;

    private MembersInjector<GeofenceListenerReceiver> geofenceListenerReceiverMembersInjector;

    private MembersInjector<StorageGeofencesUpdateService> storageGeofencesUpdateServiceMembersInjector;

    /**
     * The receiver is passed in already constructed, and its fields are set here. Fields read
     * before this call are still unset.
     */
    @Override
    public void inject(GeofenceListenerReceiver geofenceListenerReceiver) {
        geofenceListenerReceiverMembersInjector.injectMembers(geofenceListenerReceiver);
    }

    /**
     * Same rule as the receiver: call this before the service touches its injected fields.
     */
    @Override
    public void inject(StorageGeofencesUpdateService storageGeofencesUpdateService) {
        storageGeofencesUpdateServiceMembersInjector.injectMembers(storageGeofencesUpdateService);
    }

    /**
     * Fills the injected fields of an existing content provider instance. Until this runs,
     * anything that reads those fields sees them unset.
     */
    @Override
    public void inject(DBContentProvider contentProvider) {
        dBContentProviderMembersInjector.injectMembers(contentProvider);
    }

    /**
     * Plain accessors. They take no arguments and cannot fail here beyond whatever the backing
     * provider's get() does.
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

    @Override
    public ImageLoader advImageLoader() {
        return provideAdvImageLoaderProvider.get();
    }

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

    /**
     * eventBus(), uiEventBus() and gcmEventBus() return different buses of the same type, so
     * posting and subscribing must use the same accessor.
     */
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
     * Returns ClipboardCache from provideCacheProvider4 even though the method is named
     * barcodeCache(). Search by the ClipboardCache type when tracing its users.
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

    @Override
    public PushTokenCache pushTokenCache() {
        return provideCacheProvider.get();
    }

    @Override
    public DeviceMobileApi deviceMobileApi() {
        return provideDeviceMobileApiProvider.get();
    }

    /**
     * Backed by provideApplicationManagerProvider, whose name does not match the AppInfo type.
     */
    @Override
    public AppInfo appInfo() {
        return provideApplicationManagerProvider.get();
    }

    @Override
    public StringHelper stringHelper() {
        return provideStringHelperProvider.get();
    }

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

    @Override
    public ChatHelper feedbackChatHelper() {
        return provideFeedbackChatHelperProvider.get();
    }

    @Override
    public NotificationCenter notificationCenter() {
        return notificationCenterProvider.get();
    }

    @Override
    public PermissionUtils permissionUtils() {
        return providePermissionUtilsProvider.get();
    }

    /**
     * All DateFormatter accessors share one return type and differ only by name. Swapping two of
     * them compiles cleanly but changes the produced text, so a caller must pick the accessor
     * whose name matches the format it needs.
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

    /**
     * Supplies the DecimalFormatSymbols instance for callers that format numbers.
     */
    @Override
    public DecimalFormatSymbols decimalFormatSymbols() {
        return provideDecimalFormatSymbolsProvider.get();
    }

    @Override
    public MapClientFragmentFactory mapClientFragmentFactory() {
        return provideMapClientFragmentFactoryProvider.get();
    }

    /**
     * Collects module instances before the component exists. AppModule is the only module that
     * must be set; every other module falls back to a new no-argument instance in build().
     */
    public static final class Builder {
        /**
         * These fields stay null until a setter runs or build() fills in a default.
         */
        private AppModule appModule;

        private NetworkModule networkModule;

        private DateFormatterModule dateFormatterModule;

        private MapModule mapModule;

        private LocationDataModule locationDataModule;

        private ViewModelFormatterModule viewModelFormatterModule;

        /**
         * Private, so a Builder can only be made from inside this class.
         */
        private Builder() {
        }

        /**
         * Checks AppModule first and fails before any default module is created. Defaults are
         * written back onto the builder's own fields, so calling build() twice on one builder
         * gives two components that share the same module instances.
         */
        public AppComponent build() {
            // There is no default for AppModule. Calling build() without appModule(...) always
            // throws IllegalStateException, and the message names the class.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            // Each default below is used only if the matching setter was never called. A module
            // passed in through a setter is never replaced.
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
            // The component reads the modules from this builder, so every module field must be
            // non-null by this point. The checks above guarantee that.
            return new DaggerAppComponent(this);
        }

        /**
         * checkNotNull rejects null at once rather than leaving the field for build() to default.
         * Calling the setter again replaces the earlier module, and the last call wins.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Same rule for every optional module setter: null is rejected here, and skipping the
         * setter entirely is how a caller gets the default instance.
         */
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

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }
    }
}
