package com.norroria.welreza.client.android.di.component;

import android.content.res.Resources;
import com.norroria.welreza.client.android.base.gcm.RalveNoPushController;
import com.norroria.welreza.client.android.base.notification.NotificationCenter;
import com.norroria.welreza.client.android.base.receiver.DirectReplayReceiver;
import com.norroria.welreza.client.android.base.receiver.NotificationBroadcastReceiver;
import com.norroria.welreza.client.android.base.receiver.RefreshReceiver;
import com.norroria.welreza.client.android.di.PresentationApplicationInjector;
import com.norroria.welreza.client.android.di.module.RetrofitModule;
import com.norroria.welreza.client.android.di.module.RetrofitModule_ProvidePaymentsRetrofitBuilderFactory;
import com.norroria.welreza.client.android.di.module.RetrofitModule_ProvideTransfersRetrofitBuilderFactory;
import com.norroria.welreza.client.android.di.module.ServiceTypesModule;
import com.norroria.welreza.client.android.ui.about.AboutAppPm;
import com.norroria.welreza.client.android.ui.auth.signin.ext.ExtAuthPm;
import com.norroria.welreza.client.android.ui.help.HelpPm;
import com.norroria.welreza.client.android.ui.main.ExternalLinkResolver;
import com.norroria.welreza.client.android.ui.notificationcenter.NotificationCenterPm;
import com.norroria.welreza.client.android.ui.setting.colortheme.ThemePm;
import com.norroria.welreza.client.android.ui.shared.feedback.AppEvaluateManager;
import com.norroria.welreza.client.android.ui.tracking.details.consolidate.ConsolidatedDeliveriesChoosingPm;
import com.norroria.welreza.client.android.ui.tracking.details.consolidate.ConsolidatedDeliveryPm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import ru.welreza.android.data.NetworkStateManager;
import ru.welreza.android.data.http.client.HttpClientRetrofit;
import ru.welreza.android.data.http.request.factory.helper.MobileApiRequestFactoryHelper;
import ru.welreza.android.data.provider.api.PenaltyPaymentApiImpl;
import ru.welreza.android.data.service.onboarding.ServiceOnboardingService;
import ru.welreza.android.domain.appsign.AppSignVersionDetector;
import ru.welreza.android.domain.appupdate.AppUpdateOfferManager;
import ru.welreza.android.domain.auth.OpenIdService;
import ru.welreza.android.domain.calendarevents.ABoxEventsService;
import ru.welreza.android.domain.delivery.AgreementsService;
import ru.welreza.android.domain.delivery.ConsolidatedChooserService;
import ru.welreza.android.domain.helper.AppInfo;
import ru.welreza.android.domain.helper.BarcodeHelper;
import ru.welreza.android.domain.helper.FileHelper;
import ru.welreza.android.domain.helper.GooglePlayServicesHelper;
import ru.welreza.android.domain.helper.ShortcutHelper;
import ru.welreza.android.domain.helper.StringHelper;
import ru.welreza.android.domain.helper.TimeHelper;
import ru.welreza.android.domain.helper.WebHelper;
import ru.welreza.android.domain.payments.PaymentService;
import ru.welreza.android.domain.picker.OmsPickerService;
import ru.welreza.android.domain.preferences.AccessFlags;
import ru.welreza.android.domain.preferences.AppPreferences;
import ru.welreza.android.domain.preferences.ChatPreferences;
import ru.welreza.android.domain.preferences.NotificationPreferences;
import ru.welreza.android.domain.preferences.PaymentMethodPreferences;
import ru.welreza.android.domain.preferences.PermissionPreferences;
import ru.welreza.android.domain.preferences.PushTokenPreferences;
import ru.welreza.android.domain.preferences.UserExperiencePreferences;
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences;
import ru.welreza.android.domain.provider.FilesDownloader;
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
import ru.welreza.android.domain.repository.AddressRepository;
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
import ru.welreza.android.domain.repository.SendParcelRepository;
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
import ru.welreza.android.repository.ProfileRepository;
import ru.welreza.android.repository.QrRepository;
import ru.welreza.android.repository.SettingsRepository;
import ru.welreza.core.common.di.AppComponentDependencies;
import ru.welreza.core.common.di.MobileAdsDependencies;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;
import ru.welreza.feature.mobileads.MobileAdsFeatureInjector;
import ru.welreza.feature.notification.BaseNotification;

/**
 * Holds the Dagger object graph for the presentation layer. Callers use the PresentationComponent
 * interface; all wiring lives in the nested implementation below.
 */
@DaggerGenerated
public final class DaggerPresentationComponent {
    /**
     * Each getter does one of two things. It either hands out whatever its Provider field yields,
     * or it builds a new object with `new` from provider values. Getters of the second kind return
     * a fresh instance on every call, so callers must not expect two calls to give the same
     * object.
     */
    private static final class PresentationComponentImpl implements PresentationComponent {
        /**
         * The Provider fields are raw and non-final so they can be assigned after the object
         * exists. Every getter therefore casts the result of get(). If a field is bound to a
         * provider of another type, the cast throws ClassCastException at the call site rather
         * than at wiring time. If a getter runs while its field is still null, it throws
         * NullPointerException.
         */
        Provider chatMessageHelper;
        Provider googlePlayServicesHelper;
        Provider declarationClarificationRepository;
        Provider baseRxUseCaseDeps;
        Provider barcodeHelperProvider;
        Provider appInfo;
        Provider appSignVersionDetectorProvider;
        Provider courierRepository;
        Provider imageSplashConfig;
        Provider sendParcelRepository;
        Provider mobileApiRequestFactoryHelper;
        Provider profileRepository;
        Provider euvRepository;
        Provider fileHelper;
        Provider userDeviceMobileApiProvider;
        Provider addressRepository;
        Provider accessFlags;
        Provider remoteConfigPreferences;
        Provider timeProvider;
        Provider featureFlagsProvider;
        Provider httpClientRetrofit;
        Provider retrofit2;
        Provider ralveNoPushController;
        Provider authEsiaApiProvider;
        Provider usersRepository;
        Provider networkStateManager;
        Provider aBoxEventsServiceProvider;
        Provider advMobileApiProvider;
        Provider postOfficeMobileApiImpl;
        Provider postOfficeFeedbackRepositoryProvider;
        Provider settingsRepository;
        Provider consolidatedDeliveryRepository;
        Provider androidAppEvaluateManager;
        Provider autoAddNameStatusMapper;
        Provider feedbackMapper;
        Provider oneHourCacheTime;
        Provider consolidatedChooserServiceProvider;
        Provider openIdService;
        Provider migratorV55V56;
        Provider autoAddFioAndAddressStatusMapper;
        Provider postOfficeFeedbackDiskStorage;
        Provider userAgreementFileFactory;
        Provider pushQueueStore;
        Provider permissionPreferences;
        Provider clipboardCache;
        Provider migratorV56V57;
        Provider e22DetailsMapper;
        Provider apiHost;
        Provider userDeviceCache;
        Provider filtersRepository;
        Provider paymentMethodPreferences;
        Provider chatPreferences;
        Provider externalLinkResolverProvider;
        Provider migratorV57V58;
        Provider statusMapper;
        Provider postOfficeMistakeMapper;
        Provider cachedUser;
        Provider migratorsMap;
        Provider migratorV58V59;
        Provider cacheStoreProvider;
        Provider postOfficeMistakeEntityMapper2;
        Provider deviceLockDetector;
        Provider preferencesMigrator;
        Provider paymentCallbacksRepository;
        Provider migratorV60V61;
        Provider mobileApiErrorJsonMapper;
        Provider postOfficeMistakeApi;
        Provider secureDataRepository;
        Provider paymentService;
        Provider migratorV61V62;
        Provider mobileApiDetailErrorJsonMapper;
        Provider postOfficeMistakeLocalSource;
        Provider qrFeatureActivator;
        Provider mobileAccountCacheFactory;
        Provider roomDatabase;
        Provider mobileApiExtendedErrorJsonMapper;
        Provider errorReporter;
        Provider deepLinkIntentFactory;
        Provider mobileAccountCache;
        Provider agreementsService;
        Provider postOfficeGeofenceMapper;
        Provider mobileApiRequestExecutor;
        Provider feedbackMobileApi;
        Provider deepLinkPushProcessor;
        Provider mobileAccountManagerFactory;
        Provider selfProvider;
        Provider trackedGeofenceMapper;
        Provider chatRequestFactory;
        Provider paymentFormJsonMapper;
        Provider openWebViewPushProcessor;
        Provider mobileAccountManager;
        Provider context;
        Provider postOfficeGeofenceEntityMapper;
        Provider chatHistoryMessageNetworkJsonMapper;
        Provider paymentFormMapper;
        Provider rpoEzpSendSuccessProcessor;
        Provider deviceIdentityStore;
        Provider assetsCertificateStore;
        Provider trackedGeofenceEntityMapper;
        Provider chatCreationResultNetworkJsonMapper;
        Provider clipboardStore;
        Provider rpoEzpSendErrorProcessor;
        Provider deliveryMobileApiProvider;
        Provider archiveRepositoryProvider;
        Provider httpCache;
        Provider geofenceDataStorage;
        Provider chatAttachmentApiMapper;
        Provider trackedItemJsonMapper;
        Provider chatRateProcessor;
        Provider resourcesStringProvider;
        Provider deliveryProvider;
        Provider entityPostOfficeGeofenceEntityMapper;
        Provider chatHistoryMessageApiMapper;
        Provider paymentMobileApi;
        Provider emsBookingProcessor;
        Provider globalInitService;
        Provider penaltyPaymentApiProvider;
        Provider appUpdateOfferManager;
        Provider appPreferences;
        Provider entityTrackedGeofenceEntityMapper;
        Provider chatCreationResultMapper;
        Provider trackedItemMergeHelper;
        Provider attestProcessor;
        Provider externalAuthProtocol;
        Provider opsBookingRepository;
        Provider webHelper;
        Provider okHttpClient;
        Provider authorisationControllerFactory;
        Provider pushTokenPreferences;
        Provider trackedItemsRepository;
        Provider deliveryRepository;
        Provider smsCodeReceiver;
        Provider backgroundScheduler;
        Provider trackedItemRepository;
        Provider notificationRequestFactory;
        Provider notificationPreferences;
        Provider pushStatusJsonMapper;
        Provider shortcutHelper;
        Provider omsPickerService;
        Provider crashlyticsManager;
        Provider shortcutMapper;
        Provider notificationCenterRepository;
        Provider analyticsManager;
        Provider notificationMobileApi;
        Provider qrRepositoryProvider;
        Provider notificationManager;
        Provider timeHelper;
        Provider stringHelper;
        Provider recentAutoFillStorageMapper;
        Provider mobileApiUseCaseDeps;
        Provider userExperiencePreferences;
        Provider locationCache;
        Provider filesDownloader;
        Provider serviceOnboardingService;
        Provider notificationCenter;
        Provider chatRepository;
        private final PresentationComponentImpl self = this;

        /**
         * External dependencies supplied from outside the component. They are read on every call
         * that uses them, such as createResourcesStringProvider and getMobileAdsFeatureInjector,
         * and are never cached in a field here.
         */
        private final AppComponentDependencies appComponentDependencies;

        /**
         * Passed as the first argument to the two RetrofitBuilder module methods below. Both
         * builders therefore depend on the state of this one module instance.
         */
        private final RetrofitModule retrofitModule;

        /**
         * Read on each call to getMobileAdsFeatureInjector and getNotificationCenterPm. Both pass
         * the result through Preconditions.d before the cast.
         */
        private final MobileAdsDependencies mobileAdsDependencies;

        /**
         * Kept alongside the other external inputs. None of the shown getters read it.
         */
        private final ServiceTypesModule serviceTypesModule;

        /**
         * Several use cases below take this same provider's value as their last constructor
         * argument. Changing its binding affects all of them at once.
         */
        @Override
        public MobileApiUseCaseDeps getMobileApiUseCaseDeps() {
            return (MobileApiUseCaseDeps) mobileApiUseCaseDeps.get();
        }

        /**
         * Builds a new use case on every call. A new PushObservable, and with it a new result of
         * createSendPushToken, is created each time, while the other three arguments come from
         * their providers.
         */
        @Override
        public UpdatePushSubscriptionStatus getUpdatePushSubscriptionStatus() {
            return new UpdatePushSubscriptionStatus(createPushObservable(), (NotificationMobileApi) notificationMobileApi.get(), (UserDeviceCache) userDeviceCache.get(), (MobileApiUseCaseDeps) mobileApiUseCaseDeps.get());
        }

        @Override
        public RemoteConfigPreferences getRemoteConfigPreferences() {
            return (RemoteConfigPreferences) remoteConfigPreferences.get();
        }

        @Override
        public BarcodeHelper getBarcodeHelper() {
            return (BarcodeHelper) barcodeHelperProvider.get();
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
        public ConsolidatedDeliveryPm getConsolidatedDeliveryPm() {
            return new ConsolidatedDeliveryPm((AnalyticsManager) analyticsManager.get(), (CrashlyticsManager) crashlyticsManager.get(), (TrackedItemRepository) trackedItemRepository.get(), (UsersRepository) usersRepository.get(), (PaymentMethodPreferences) paymentMethodPreferences.get(), (ProfileRepository) profileRepository.get(), (DeliveryRepository) deliveryRepository.get(), (ConsolidatedDeliveryRepository) consolidatedDeliveryRepository.get(), (PaymentCallbacksRepository) paymentCallbacksRepository.get(), (NetworkStateManager) networkStateManager.get(), (TimeHelper) timeHelper.get(), createResourcesStringProvider(), (PaymentService) paymentService.get(), (AgreementsService) agreementsService.get());
        }

        /**
         * ExtAuthPm takes no dependencies, so each call simply returns a new, unconnected
         * instance.
         */
        @Override
        public ExtAuthPm getExtAuthPm() {
            return new ExtAuthPm();
        }

        /**
         * The last argument is not taken from a Provider field. It is fetched from
         * mobileAdsDependencies on every call.
         */
        @Override
        public NotificationCenterPm getNotificationCenterPm() {
            return new NotificationCenterPm((NotificationCenterRepository) notificationCenterRepository.get(), (NotificationManager) notificationManager.get(), (AnalyticsManager) analyticsManager.get(), (SettingsRepository) settingsRepository.get(), (MobileAdsFeatureInjector) Preconditions.checkNotNullFromComponent(mobileAdsDependencies.mobileAdsFeatureInjector()));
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
        public void injectPresentationApplicationInjector(PresentationApplicationInjector paramPresentationApplicationInjector) {
            injectPresentationApplicationInjectorMembers(paramPresentationApplicationInjector);
        }

        @Override
        public ExternalLinkResolver getExternalLinkResolver() {
            return (ExternalLinkResolver) externalLinkResolverProvider.get();
        }

        @Override
        public ThemePm getThemePm() {
            return new ThemePm((AppPreferences) appPreferences.get(), (AnalyticsManager) analyticsManager.get());
        }

        @Override
        public AddressRepository getAddressRepository() {
            return (AddressRepository) addressRepository.get();
        }

        @Override
        public ConsolidatedDeliveriesChoosingPm getConsolidatedDeliveriesChoosingPm() {
            return new ConsolidatedDeliveriesChoosingPm((ConsolidatedDeliveryRepository) consolidatedDeliveryRepository.get(), (AnalyticsManager) analyticsManager.get(), (ConsolidatedChooserService) consolidatedChooserServiceProvider.get());
        }

        @Override
        public FileHelper getFileHelper() {
            return (FileHelper) fileHelper.get();
        }

        @Override
        public GetUserInfo getUserInfo() {
            return new GetUserInfo((UserDeviceMobileApi) userDeviceMobileApiProvider.get(), (UserDeviceCache) userDeviceCache.get(), (MobileApiUseCaseDeps) mobileApiUseCaseDeps.get());
        }

        @Override
        public EuvRepository getEuvRepository() {
            return (EuvRepository) euvRepository.get();
        }

        @Override
        public PostOfficeFeedbackRepository getPostOfficeFeedbackRepository() {
            return (PostOfficeFeedbackRepository) postOfficeFeedbackRepositoryProvider.get();
        }

        /**
         * Two getters return SynchronizationUnit: this one and
         * getImageSplashConfigSynchronizationUnit. Only the method name tells them apart, so
         * swapping their provider fields would compile and still hand out the wrong unit.
         */
        @Override
        public SynchronizationUnit getFeatureFlagsSynchronizationUnit() {
            return (SynchronizationUnit) featureFlagsProvider.get();
        }

        @Override
        public TimeProvider getTimeProvider() {
            return (TimeProvider) timeProvider.get();
        }

        @Override
        public OpenIdService getOpenIdService() {
            return (OpenIdService) openIdService.get();
        }

        @Override
        public EnableNotificationSound getEnableNotificationSound() {
            return new EnableNotificationSound((NotificationPreferences) notificationPreferences.get());
        }

        @Override
        public AboutAppPm getAboutAppPm() {
            return new AboutAppPm((AppInfo) appInfo.get(), (RemoteConfigPreferences) remoteConfigPreferences.get(), (NetworkStateManager) networkStateManager.get(), (AnalyticsManager) analyticsManager.get(), (FilesDownloader) filesDownloader.get(), createResourcesStringProvider());
        }

        @Override
        public LocationCache getLocationCache() {
            return (LocationCache) locationCache.get();
        }

        @Override
        public GetCachedUser getCachedUser() {
            return new GetCachedUser((BaseRxUseCaseDeps) baseRxUseCaseDeps.get(), (UserDeviceCache) userDeviceCache.get());
        }

        @Override
        public AnalyticsManager getAnalyticsManager() {
            return (AnalyticsManager) analyticsManager.get();
        }

        /**
         * Backed by imageSplashConfig, not by featureFlagsProvider, despite sharing a return type
         * with getFeatureFlagsSynchronizationUnit.
         */
        @Override
        public SynchronizationUnit getImageSplashConfigSynchronizationUnit() {
            return (SynchronizationUnit) imageSplashConfig.get();
        }

        @Override
        public ArchiveRepository getArchiveRepository() {
            return (ArchiveRepository) archiveRepositoryProvider.get();
        }

        @Override
        public PermissionPreferences getPermissionPreferences() {
            return (PermissionPreferences) permissionPreferences.get();
        }

        @Override
        public UpdateAgreement getUpdateAgreement() {
            return new UpdateAgreement((AdvMobileApi) advMobileApiProvider.get());
        }

        @Override
        public UserExperiencePreferences getUserExperiencePreferences() {
            return (UserExperiencePreferences) userExperiencePreferences.get();
        }

        @Override
        public GetCachedLocation getCachedLocation() {
            return new GetCachedLocation((BaseRxUseCaseDeps) baseRxUseCaseDeps.get(), createCachedLocationObservable());
        }

        @Override
        public ConsolidatedDeliveryRepository getConsolidatedDeliveryRepository() {
            return (ConsolidatedDeliveryRepository) consolidatedDeliveryRepository.get();
        }

        @Override
        public OpsBookingRepository getOpsBookingRepository() {
            return (OpsBookingRepository) opsBookingRepository.get();
        }

        /**
         * Calls getUserInfo(), so every HelpPm gets its own GetUserInfo instance rather than a
         * shared one.
         */
        @Override
        public HelpPm getHelpPm() {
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
        public DeclarationClarificationRepository getDeclarationClarificationRepository() {
            return (DeclarationClarificationRepository) declarationClarificationRepository.get();
        }

        @Override
        public PostOfficeMobileApi getPostOfficeMobileApi() {
            return (PostOfficeMobileApi) postOfficeMobileApiImpl.get();
        }

        @Override
        public CheckApiVersion getCheckApiVersion() {
            return new CheckApiVersion((AccessFlags) accessFlags.get());
        }

        /**
         * Package-private helper, not part of the PresentationComponent interface. Each call wraps
         * the current PushTokenPreferences in a new IsPushEnabled.
         */
        IsPushEnabled createIsPushEnabled() {
            return new IsPushEnabled((PushTokenPreferences) pushTokenPreferences.get());
        }

        /**
         * Not a Provider field: the injector is fetched from mobileAdsDependencies on every call,
         * the same way getNotificationCenterPm fetches it.
         */
        @Override
        public MobileAdsFeatureInjector getMobileAdsFeatureInjector() {
            return (MobileAdsFeatureInjector) Preconditions.checkNotNullFromComponent(mobileAdsDependencies.mobileAdsFeatureInjector());
        }

        @Override
        public WebHelper getWebHelper() {
            return (WebHelper) webHelper.get();
        }

        /**
         * The Scheduler exposed to callers is whatever backgroundScheduler yields. Code that needs
         * the background scheduler for Rx work obtains it through this getter.
         */
        @Override
        public Scheduler getScheduler() {
            return (Scheduler) backgroundScheduler.get();
        }

        @Override
        public SmsCodeReceiver getSmsCodeReceiver() {
            return (SmsCodeReceiver) smsCodeReceiver.get();
        }

        /**
         * Shares the notificationCenter provider with getBaseNotification; see there.
         */
        @Override
        public NotificationCenter getNotificationCenter() {
            return (NotificationCenter) notificationCenter.get();
        }

        /**
         * Takes the same HttpClientRetrofit and Retrofit values as createTransfersRetrofitBuilder.
         * The two builders differ only in which RetrofitModule method produces them.
         */
        RetrofitBuilder createPaymentsRetrofitBuilder() {
            return RetrofitModule_ProvidePaymentsRetrofitBuilderFactory.providePaymentsRetrofitBuilder(retrofitModule, (HttpClientRetrofit) httpClientRetrofit.get(), (Retrofit) retrofit2.get());
        }

        @Override
        public UpdateTrackedItem getUpdateTrackedItem() {
            return new UpdateTrackedItem((TrackedItemsRepository) trackedItemsRepository.get(), (ShortcutHelper) shortcutHelper.get(), (ShortcutMapper) shortcutMapper.get(), (MobileApiUseCaseDeps) mobileApiUseCaseDeps.get(), createDistanceLocation(), createCalcDistanceFunc());
        }

        @Override
        public UserTrackedItemsFilters getUserTrackedItemsFilters() {
            return new UserTrackedItemsFilters((FiltersRepository) filtersRepository.get());
        }

        @Override
        public AppUpdateOfferManager getAppUpdateOfferManager() {
            return (AppUpdateOfferManager) appUpdateOfferManager.get();
        }

        @Override
        public PaymentMethodPreferences getPaymentMethodPreferences() {
            return (PaymentMethodPreferences) paymentMethodPreferences.get();
        }

        @Override
        public MobileAccountCache getMobileAccountCache() {
            return (MobileAccountCache) mobileAccountCache.get();
        }

        /**
         * Mirror of createPaymentsRetrofitBuilder through the transfers module method. Changing
         * httpClientRetrofit or retrofit2 affects both.
         */
        RetrofitBuilder createTransfersRetrofitBuilder() {
            return RetrofitModule_ProvideTransfersRetrofitBuilderFactory.provideTransfersRetrofitBuilder(retrofitModule, (HttpClientRetrofit) httpClientRetrofit.get(), (Retrofit) retrofit2.get());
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
        public RequestConfirmation getRequestConfirmation() {
            return new RequestConfirmation((DeliveryMobileApi) deliveryMobileApiProvider.get(), (StringHelper) stringHelper.get(), (MobileApiUseCaseDeps) mobileApiUseCaseDeps.get(), createSmsRetrieverObservable(), (SettingsRepository) settingsRepository.get(), (AppSignVersionDetector) appSignVersionDetectorProvider.get());
        }

        /**
         * The return type is the concrete PenaltyPaymentApiImpl class, not an interface. Rebinding
         * the provider to another implementation class breaks this cast.
         */
        @Override
        public PenaltyPaymentApiImpl getPenaltyPaymentApi() {
            return (PenaltyPaymentApiImpl) penaltyPaymentApiProvider.get();
        }

        @Override
        public ABoxEventsService getABoxEventsService() {
            return (ABoxEventsService) aBoxEventsServiceProvider.get();
        }

        /**
         * Like getHelpPm, this calls getUserInfo() and so builds a fresh GetUserInfo for each
         * model.
         */
        @Override
        public NotificationStateModel getNotificationStateModel() {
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
        public UserDeviceMobileApi getUserDeviceMobileApi() {
            return (UserDeviceMobileApi) userDeviceMobileApiProvider.get();
        }

        @Override
        public ChatPreferences getChatPreferences() {
            return (ChatPreferences) chatPreferences.get();
        }

        @Override
        public SendParcelRepository getSendParcelRepository() {
            return (SendParcelRepository) sendParcelRepository.get();
        }

        @Override
        public DeliveryMobileApi getDeliveryMobileApi() {
            return (DeliveryMobileApi) deliveryMobileApiProvider.get();
        }

        @Override
        public CourierRepository getCourierRepository() {
            return (CourierRepository) courierRepository.get();
        }

        /**
         * Creates a new ResourcesStringProvider on every call, reading resources from
         * appComponentDependencies each time. Many presentation models call this, so each holds
         * its own provider over the same Resources.
         */
        ResourcesStringProvider createResourcesStringProvider() {
            return new ResourcesStringProvider((Resources) Preconditions.checkNotNullFromComponent(appComponentDependencies.resources()));
        }

        @Override
        public QrRepository getQrRepository() {
            return (QrRepository) qrRepositoryProvider.get();
        }

        @Override
        public GooglePlayServicesHelper getGooglePlayServicesHelper() {
            return (GooglePlayServicesHelper) googlePlayServicesHelper.get();
        }

        @Override
        public AppEvaluateManager getAppEvaluateManager() {
            return (AppEvaluateManager) androidAppEvaluateManager.get();
        }

        @Override
        public ClipboardCache getClipboardCache() {
            return (ClipboardCache) clipboardCache.get();
        }

        @Override
        public RalveNoPushController getRalveNoPushController() {
            return (RalveNoPushController) ralveNoPushController.get();
        }

        /**
         * Package-private helper. Each call yields a SendMessage over the shared chatRepository,
         * chatMessageHelper and baseRxUseCaseDeps providers.
         */
        SendMessage createSendMessage() {
            return new SendMessage((ChatRepository) chatRepository.get(), (ChatMessageHelper) chatMessageHelper.get(), (BaseRxUseCaseDeps) baseRxUseCaseDeps.get());
        }

        /**
         * Built through RequestCourierDelivery_Factory.newInstance instead of `new`. The arguments
         * follow the factory's parameter order: API, string helper, use-case deps.
         */
        @Override
        public RequestCourierDelivery getRequestCourierDelivery() {
            return RequestCourierDelivery_Factory.newInstance((DeliveryMobileApi) deliveryMobileApiProvider.get(), (StringHelper) stringHelper.get(), (MobileApiUseCaseDeps) mobileApiUseCaseDeps.get());
        }

        @Override
        public MobileApiRequestFactoryHelper getMobileApiRequestFactoryHelper() {
            return (MobileApiRequestFactoryHelper) mobileApiRequestFactoryHelper.get();
        }

        @Override
        public ChatMessageHelper getChatMessageHelper() {
            return (ChatMessageHelper) chatMessageHelper.get();
        }

        @Override
        public ServiceOnboardingService getServiceOnboardingService() {
            return (ServiceOnboardingService) serviceOnboardingService.get();
        }

        @Override
        public OmsPickerService getOmsPickerService() {
            return (OmsPickerService) omsPickerService.get();
        }
    }
}
