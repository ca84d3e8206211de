package com.norroria.welreza.client.android.di.component;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import com.norroria.welreza.client.android.base.auth.AuthService;
import com.norroria.welreza.client.android.base.deeplink.DeepLinkIntentFactory;
import com.norroria.welreza.client.android.base.gcm.CloudMessageController;
import com.norroria.welreza.client.android.base.gcm.PushProcessingService;
import com.norroria.welreza.client.android.base.helper.NotificationEventsSourceContainer;
import com.norroria.welreza.client.android.base.view.images.GlideImageLoader;
import com.norroria.welreza.client.android.ui.delivery.EMSDeliveryPM;
import com.norroria.welreza.client.android.ui.notificationcenter.onboarding.NotificationCenterOnboardingPm;
import com.norroria.welreza.client.android.ui.tracking.addition.TrackedItemScanActivityPm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import java.text.DecimalFormatSymbols;

import ru.welreza.android.data.NetworkHelper;
import ru.welreza.android.data.NetworkStateManager;
import ru.welreza.android.data.qr.without.sms.QrWithoutSmsAvailabilityService;
import ru.welreza.android.data.sync.SettingsSyncService;
import ru.welreza.android.domain.access.MobileApiErrorHolder;
import ru.welreza.android.domain.activity.ForegroundActivityProvider;
import ru.welreza.android.domain.auth.LoginService;
import ru.welreza.android.domain.delivery.CanceledDeliveryService;
import ru.welreza.android.domain.helper.BarcodeHelper;
import ru.welreza.android.domain.helper.PostOfficeFeedbackHelper;
import ru.welreza.android.domain.helper.ResendSmsHelper;
import ru.welreza.android.domain.helper.SendLogToBack;
import ru.welreza.android.domain.helper.ShortcutHelper;
import ru.welreza.android.domain.helper.SmsRetrieverHelper;
import ru.welreza.android.domain.helper.StorageTimeHelper;
import ru.welreza.android.domain.helper.StringHelper;
import ru.welreza.android.domain.helper.TimeHelper;
import ru.welreza.android.domain.helper.ToastHelper;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.PepModel;
import ru.welreza.android.domain.preferences.AppPreferences;
import ru.welreza.android.domain.preferences.NotificationPreferences;
import ru.welreza.android.domain.preferences.PushTokenPreferences;
import ru.welreza.android.domain.preferences.TrackingPreferences;
import ru.welreza.android.domain.preferences.UserExperiencePreferences;
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.provider.LocationProvider;
import ru.welreza.android.domain.provider.MediaProcessingService;
import ru.welreza.android.domain.provider.api.AdvMobileApi;
import ru.welreza.android.domain.provider.api.AuthEsiaApi;
import ru.welreza.android.domain.provider.api.NotificationMobileApi;
import ru.welreza.android.domain.provider.api.OfficesApi;
import ru.welreza.android.domain.provider.api.ParcelByPhoneApi;
import ru.welreza.android.domain.provider.api.PaymentMobileApi;
import ru.welreza.android.domain.provider.api.PushTokenApi;
import ru.welreza.android.domain.provider.api.UserDeviceMobileApi;
import ru.welreza.android.domain.provider.api.euv.ClearEUVCacheApi;
import ru.welreza.android.domain.provider.cache.LocationCache;
import ru.welreza.android.domain.provider.cache.UserDeviceCache;
import ru.welreza.android.domain.repository.BlanksRepository;
import ru.welreza.android.domain.repository.ChatRepository;
import ru.welreza.android.domain.repository.PaymentCallbacksRepository;
import ru.welreza.android.domain.repository.PostOfficeFeedbackRepository;
import ru.welreza.android.domain.repository.PostOfficeMistakeRepository;
import ru.welreza.android.domain.repository.PostalCodeRepository;
import ru.welreza.android.domain.repository.StoriesRepository;
import ru.welreza.android.domain.repository.TrackedItemDetailLocalTemporaryRepository;
import ru.welreza.android.domain.repository.TrackedItemRepository;
import ru.welreza.android.domain.repository.TrackedItemsRepository;
import ru.welreza.android.domain.repository.UsersRepository;
import ru.welreza.android.domain.safety.DskppRegistrationService;
import ru.welreza.android.domain.safety.KeyManager;
import ru.welreza.android.domain.splash.DeterminantOfNeedSplash;
import ru.welreza.android.domain.ti.HideTrackingService;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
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
import ru.welreza.android.domain.usecase.share.ShortcutMapper;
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
import ru.welreza.android.repository.DeliveryRepository;
import ru.welreza.android.repository.EmsBookingRepository;
import ru.welreza.android.repository.ProfileRepository;
import ru.welreza.android.repository.SettingsRepository;
import ru.welreza.android.repository.ShelfLifeRepository;
import ru.welreza.android.utils.PermissionUtils;
import ru.welreza.core.common.di.AppComponentDependencies;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;
import ru.welreza.core.utils.LocationHelper;
import ru.welreza.feature.geofences.GeofencesNavigation;

/**
 * Entry point for building the presentation-level object graph. The graph itself lives in the
 * nested PresentationComponentImpl, which supplies everything PresentationComponent exposes.
 */
@DaggerGenerated
public final class DaggerPresentationComponent {

    /**
     * Exposes two kinds of members. Getters that return `someProvider.get()` hand out whatever
     * that Provider yields, and sharing depends on how it was bound. Getters and create* helpers
     * that call `new` build a fresh object on every call, so callers never share those use cases
     * or presentation models.
     */
    private static final class PresentationComponentImpl implements PresentationComponent {
        /**
         * These Provider fields are raw, so every read below needs a cast. If a field is bound to
         * a provider of another type, the code still compiles and fails only when get() runs, with
         * a ClassCastException.
         */
        Provider baseRxUseCaseDeps;
        Provider barcodeHelperProvider;
        Provider parcelByPhoneApi;
        Provider locationProvider;
        Provider decimalFormatSymbols;
        Provider mapClientFragmentFactory;
        Provider postalCodeRepository;
        Provider profileRepository;
        Provider userDeviceMobileApiProvider;
        Provider smsRetrieverHelperProvider;
        Provider mobileApiErrorHolder;
        Provider storiesRepositoryProvider;
        Provider scheduler;
        Provider notificationEventsSourceContainer;
        Provider authEsiaApiProvider;
        Provider postOfficeApi;
        Provider pepModel;
        Provider usersRepository;
        Provider networkStateManager;
        Provider advMobileApiProvider;
        Provider blanksRepository;
        Provider postOfficeFeedbackRepositoryProvider;
        Provider imageLoader;
        Provider settingsRepository;
        Provider applicationContextProvider;
        Provider trackingPreferences;
        Provider postOfficeMistakeRepositoryProvider;
        Provider applicationProvider;
        Provider userDeviceCache;
        Provider toastHelper;
        Provider mapper;
        Provider paymentCallbacksRepository;
        Provider resourcesProvider;
        Provider temporaryItemRepositoryProvider;
        Provider deepLinkIntentFactory;
        Provider permissionUtilsProvider;
        Provider determinantOfNeedSplash;
        Provider gsonProvider;
        Provider sendLogToBack;
        Provider okHttpClientProvider;
        Provider paymentMobileApi;
        Provider chatModel;
        Provider appPreferences;
        Provider retrofitProvider;
        Provider databaseProvider;
        Provider sharedPreferencesProvider;
        Provider networkHelper;
        Provider ioSchedulerProvider;
        Provider computationSchedulerProvider;
        Provider mobileApiProvider;
        Provider shelfLifeRepositoryProvider;
        Provider storageTimeHelper;
        Provider trackedItemsApiProvider;
        Provider userDeviceApiProvider;
        Provider profileApiProvider;
        Provider settingsApiProvider;
        Provider chatApiProvider;
        Provider storiesApiProvider;
        Provider keyManagerProvider;
        Provider foregroundActivityProvider;
        Provider blanksApiProvider;
        Provider deliveryApiProvider;
        Provider emsBookingApiProvider;
        Provider shelfLifeApiProvider;
        Provider pushTokenPreferences;
        Provider postalCodeApiProvider;
        Provider emsBookingRepository;
        Provider dskppRegistrationService;
        Provider feedbackApiProvider;
        Provider mistakeApiProvider;
        Provider paymentCallbacksApiProvider;
        Provider trackedItemsRepository;
        Provider trackedItemCacheProvider;
        Provider deliveryRepository;
        Provider postOfficeFeedbackHelper;
        Provider userCacheProvider;
        Provider settingsCacheProvider;
        Provider chatCacheProvider;
        Provider storiesCacheProvider;
        Provider pushTokenApi;
        Provider loginServiceProvider;
        Provider resendSmsHelper;
        Provider blanksCacheProvider;
        Provider profileCacheProvider;
        Provider deliveryCacheProvider;
        Provider trackedItemRepository;
        Provider locationManagerProvider;
        Provider clearEUVCacheApi;
        Provider canceledDeliveryService;
        Provider geofencingClientProvider;
        Provider notificationPreferences;
        Provider notificationManagerProvider;
        Provider notificationChannelsProvider;
        Provider analyticsTrackerProvider;
        Provider shortcutHelper;
        Provider mediaProcessingService;
        Provider crashlyticsManager;
        Provider crashReporterProvider;
        Provider remoteConfigProvider;
        Provider featureTogglesProvider;
        Provider deviceInfoProvider;
        Provider shortcutMapper;
        Provider analyticsManager;
        Provider appVersionProvider;
        Provider connectivityManagerProvider;
        Provider clipboardHelperProvider;
        Provider notificationMobileApi;
        Provider hideTrackingService;
        Provider dateFormatterProvider;
        Provider timeHelper;
        Provider currencyFormatterProvider;
        Provider stringHelper;
        Provider phoneFormatterProvider;
        Provider barcodeParserProvider;
        Provider deepLinkParserProvider;
        Provider shortcutManagerProvider;
        Provider geofencesUtils;
        Provider smsRetrieverClientProvider;
        Provider qrWithoutSmsAvailability;
        Provider authTokenStorageProvider;
        Provider sessionManagerProvider;
        Provider encryptionHelperProvider;
        Provider mobileApiUseCaseDeps;
        Provider keyStoreProvider;
        Provider userExperiencePreferences;
        Provider mapConfigProvider;
        Provider officesRepositoryProvider;
        Provider locationCache;
        Provider paymentRepositoryProvider;
        Provider notificationsRepositoryProvider;
        Provider pushRepositoryProvider;
        Provider userDeviceRepositoryProvider;
        Provider trackingSettingsProvider;
        Provider onboardingPreferencesProvider;
        Provider geofencesNavigation;
        Provider chatRepository;
        Provider locationHelper;
        /**
         * This is the only source for the Context, Application, Resources and PermissionUtils
         * values handed out by this component. Both the getters and the nested providers read
         * through it on every call.
         */
        private final AppComponentDependencies appComponentDependencies;

        /**
         * A new SendPushToken is built per call. GetNotificationsState calls this method, so each
         * GetNotificationsState gets its own instance.
         */
        SendPushToken createSendPushToken() {
            return new SendPushToken(
                    (PushTokenApi) pushTokenApi.get(),
                    (PushTokenPreferences) pushTokenPreferences.get(),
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
        public DecimalFormatSymbols getDecimalFormatSymbols() {
            return (DecimalFormatSymbols) decimalFormatSymbols.get();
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
        public TrackedItemScanActivityPm getTrackedItemScanActivityPm() {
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
        public MediaProcessingService getMediaProcessingService() {
            return (MediaProcessingService) mediaProcessingService.get();
        }

        @Override
        public LocationProvider getLocationProvider() {
            return (LocationProvider) locationProvider.get();
        }

        @Override
        public CrashlyticsManager getCrashlyticsManager() {
            return (CrashlyticsManager) crashlyticsManager.get();
        }

        @Override
        public NotificationEventsSourceContainer getNotificationEventsSourceContainer() {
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
        public PepModel getPepModel() {
            return (PepModel) pepModel.get();
        }

        @Override
        public QrWithoutSmsAvailabilityService getQrWithoutSmsAvailabilityService() {
            return (QrWithoutSmsAvailabilityService) qrWithoutSmsAvailability.get();
        }

        @Override
        public DeliveryRepository getDeliveryRepository() {
            return (DeliveryRepository) deliveryRepository.get();
        }

        /**
         * TrackedItemsRepository and PostOfficeFeedbackRepository are distinct types. Swapping the
         * casts would fail to compile. Swapping only the provider fields would compile and then
         * throw ClassCastException here.
         */
        @Override
        public CombinedEvaluation getCombinedEvaluation() {
            return new CombinedEvaluation(
                    (TrackedItemsRepository) trackedItemsRepository.get(),
                    (PostOfficeFeedbackRepository) postOfficeFeedbackRepositoryProvider.get(),
                    (MobileApiUseCaseDeps) mobileApiUseCaseDeps.get()
            );
        }

        @Override
        public PostOfficeMistakeRepository getPostOfficeMistakeRepository() {
            return (PostOfficeMistakeRepository) postOfficeMistakeRepositoryProvider.get();
        }

        ValidateBarcode createValidateBarcode() {
            return new ValidateBarcode((BarcodeHelper) barcodeHelperProvider.get());
        }

        @Override
        public void injectAuthService(AuthService authService) {
            injectAuthService2(authService);
        }

        @Override
        public PaymentMobileApi getPaymentMobileApi() {
            return (PaymentMobileApi) paymentMobileApi.get();
        }

        @Override
        public SettingsRepository getSettingsRepository() {
            return (SettingsRepository) settingsRepository.get();
        }

        @Override
        public GlideImageLoader getGlideImageLoader() {
            return (GlideImageLoader) imageLoader.get();
        }

        @Override
        public ParcelByPhoneApi getParcelByPhoneApi() {
            return (ParcelByPhoneApi) parcelByPhoneApi.get();
        }

        @Override
        public SendLogToBack getSendLogToBack() {
            return (SendLogToBack) sendLogToBack.get();
        }

        /**
         * A new storage wrapper is built per call around the repository and the Scheduler
         * provider. getScheduler() reads the same provider.
         */
        @Override
        public TrackedItemDetailLocalTemporaryStorage getTrackedItemDetailLocalTemporaryStorage() {
            return new TrackedItemDetailLocalTemporaryStorage(
                    (TrackedItemDetailLocalTemporaryRepository) temporaryItemRepositoryProvider.get(),
                    (Scheduler) scheduler.get()
            );
        }

        @Override
        public void injectCloudMessageController(CloudMessageController cloudMessageController) {
            injectCloudMessageController2(cloudMessageController);
        }

        @Override
        public Scheduler getScheduler() {
            return (Scheduler) scheduler.get();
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
                    (PushTokenPreferences) pushTokenPreferences.get(),
                    (UserDeviceCache) userDeviceCache.get(),
                    (UserDeviceMobileApi) userDeviceMobileApiProvider.get(),
                    (NotificationMobileApi) notificationMobileApi.get(),
                    createPushObservable(),
                    createSendPushToken(),
                    (MobileApiUseCaseDeps) mobileApiUseCaseDeps.get()
            );
        }

        @Override
        public LoginService getLoginService() {
            return (LoginService) loginServiceProvider.get();
        }

        @Override
        public NetworkHelper getNetworkHelper() {
            return (NetworkHelper) networkHelper.get();
        }

        @Override
        public PaymentCallbacksRepository getPaymentCallbacksRepository() {
            return (PaymentCallbacksRepository) paymentCallbacksRepository.get();
        }

        @Override
        public DskppRegistrationService getDskppRegistrationService() {
            return (DskppRegistrationService) dskppRegistrationService.get();
        }

        /**
         * Both this observable and DistanceLocation read from the same locationCache provider.
         */
        CachedLocationObservable createCachedLocationObservable() {
            return new CachedLocationObservable((LocationCache) locationCache.get());
        }

        @Override
        public HideTrackingService getHideTrackingService() {
            return (HideTrackingService) hideTrackingService.get();
        }

        @Override
        public OfficesApi getOfficesApi() {
            return (OfficesApi) postOfficeApi.get();
        }

        @Override
        public ResendSmsHelper getResendSmsHelper() {
            return (ResendSmsHelper) resendSmsHelper.get();
        }

        @Override
        public PostOfficeFeedbackHelper getPostOfficeFeedbackHelper() {
            return (PostOfficeFeedbackHelper) postOfficeFeedbackHelper.get();
        }

        /**
         * CalcDistanceFunc is only built here for GetRecentTrackedItem. A new one is created per
         * call.
         */
        CalcDistanceFunc createCalcDistanceFunc() {
            return new CalcDistanceFunc((LocationHelper) locationHelper.get());
        }

        @Override
        public AuthEsiaApi getAuthEsiaApi() {
            return (AuthEsiaApi) authEsiaApiProvider.get();
        }

        @Override
        public PostalCodeRepository getPostalCodeRepository() {
            return (PostalCodeRepository) postalCodeRepository.get();
        }

        @Override
        public GeofencesUtils getGeofencesUtils() {
            return (GeofencesUtils) geofencesUtils.get();
        }

        /**
         * UpdateUserInfo is the only consumer of createSmsRetrieverObservable in this component.
         */
        @Override
        public UpdateUserInfo getUpdateUserInfo() {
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
        public NetworkStateManager getNetworkStateManager() {
            return (NetworkStateManager) networkStateManager.get();
        }

        @Override
        public void injectPushProcessingService(PushProcessingService pushProcessingService) {
            injectPushProcessingService2(pushProcessingService);
        }

        @Override
        public ShelfLifeRepository getShelfLifeRepository() {
            return (ShelfLifeRepository) shelfLifeRepositoryProvider.get();
        }

        @Override
        public CanceledDeliveryService getCanceledDeliveryService() {
            return (CanceledDeliveryService) canceledDeliveryService.get();
        }

        ClearChatCache createClearChatCache() {
            return new ClearChatCache(
                    (ChatRepository) chatRepository.get(),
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
        public UserDeviceCache getUserDeviceCache() {
            return (UserDeviceCache) userDeviceCache.get();
        }

        /**
         * Reads appComponentDependencies directly instead of going through resourcesProvider. The
         * result therefore always reflects what the dependencies return at call time.
         */
        @Override
        public Resources getResources() {
            return Preconditions.checkNotNullFromComponent(appComponentDependencies.getResources());
        }

        @Override
        public StoriesRepository getStoriesRepository() {
            return (StoriesRepository) storiesRepositoryProvider.get();
        }

        ClearTrackedItemCache createClearTrackedItemCache() {
            return new ClearTrackedItemCache(
                    (BaseRxUseCaseDeps) baseRxUseCaseDeps.get(),
                    (TrackedItemsRepository) trackedItemsRepository.get()
            );
        }

        @Override
        public ClearEUVCache getClearEUVCache() {
            return new ClearEUVCache((ClearEUVCacheApi) clearEUVCacheApi.get());
        }

        @Override
        public ChatModel getChatModel() {
            return (ChatModel) chatModel.get();
        }

        @Override
        public TrackedItemRepository getTrackedItemRepository() {
            return (TrackedItemRepository) trackedItemRepository.get();
        }

        @Override
        public StorageTimeHelper getStorageTimeHelper() {
            return (StorageTimeHelper) storageTimeHelper.get();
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
        public DeepLinkIntentFactory getDeepLinkIntentFactory() {
            return (DeepLinkIntentFactory) deepLinkIntentFactory.get();
        }

        @Override
        public DeterminantOfNeedSplash getDeterminantOfNeedSplash() {
            return (DeterminantOfNeedSplash) determinantOfNeedSplash.get();
        }

        @Override
        public ToastHelper getToastHelper() {
            return (ToastHelper) toastHelper.get();
        }

        @Override
        public MarkTrackedItemViewed getMarkTrackedItemViewed() {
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
        public ForegroundActivityProvider getForegroundActivityProvider() {
            return (ForegroundActivityProvider) foregroundActivityProvider.get();
        }

        @Override
        public UsersRepository getUsersRepository() {
            return (UsersRepository) usersRepository.get();
        }

        @Override
        public MapClientFragmentFactory getMapClientFragmentFactory() {
            return (MapClientFragmentFactory) mapClientFragmentFactory.get();
        }

        /**
         * A new presentation model is built per call. Its only dependency is AnalyticsManager.
         */
        @Override
        public NotificationCenterOnboardingPm getNotificationCenterOnboardingPm() {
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
        public MobileApiErrorHolder getMobileApiErrorHolder() {
            return (MobileApiErrorHolder) mobileApiErrorHolder.get();
        }

        /**
         * The string provider is created per call, as in getTrackedItemScanActivityPm.
         * EmsBookingRepository and SettingsRepository are read from their own providers.
         */
        @Override
        public EMSDeliveryPM getEMSDeliveryPM() {
            return new EMSDeliveryPM(
                    (EmsBookingRepository) emsBookingRepository.get(),
                    (SettingsRepository) settingsRepository.get(),
                    (AnalyticsManager) analyticsManager.get(),
                    createResourcesStringProvider()
            );
        }

        @Override
        public StringHelper getStringHelper() {
            return (StringHelper) stringHelper.get();
        }

        /**
         * Like getResources, this goes straight to appComponentDependencies rather than through
         * permissionUtilsProvider.
         */
        @Override
        public PermissionUtils getPermissionUtils() {
            return Preconditions.checkNotNullFromComponent(appComponentDependencies.getPermissionUtils());
        }

        @Override
        public GetEUVImage getEuvImage() {
            return new GetEUVImage((AdvMobileApi) advMobileApiProvider.get());
        }

        @Override
        public KeyManager getKeyManager() {
            return (KeyManager) keyManagerProvider.get();
        }

        @Override
        public ProfileRepository getProfileRepository() {
            return (ProfileRepository) profileRepository.get();
        }

        /**
         * A new checker is built per call over the SettingsRepository provider.
         * getSettingsRepository() reads the same provider.
         */
        @Override
        public PasswordLengthChecker getPasswordLengthChecker() {
            return new PasswordLengthChecker((SettingsRepository) settingsRepository.get());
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
                return Preconditions.checkNotNullFromComponent(appComponentDependencies.getApplicationContext());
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
         * This reads the same source as getResources(). An injected Provider<Resources> and the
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
         * This reads the same source as getPermissionUtils(). Each get() calls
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
