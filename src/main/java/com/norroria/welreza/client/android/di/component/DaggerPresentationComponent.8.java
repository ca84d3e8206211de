package com.norroria.welreza.client.android.di.component;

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
import com.norroria.welreza.client.android.di.module.AddressModule;
import com.norroria.welreza.client.android.di.module.CalendarEventModule;
import com.norroria.welreza.client.android.di.module.DeclarationClarificationModule;
import com.norroria.welreza.client.android.di.module.GsonModule;
import com.norroria.welreza.client.android.di.module.HomeSectionsModule;
import com.norroria.welreza.client.android.di.module.MapModule;
import com.norroria.welreza.client.android.di.module.NetworkModule;
import com.norroria.welreza.client.android.di.module.NotificationCenterModule;
import com.norroria.welreza.client.android.di.module.PresentationModule;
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
import com.norroria.welreza.client.android.ui.ralveno.RalveNoSdkManager;
import com.norroria.welreza.client.android.ui.shared.ToastManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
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
import ru.welreza.core.common.di.AppComponentDependencies;
import ru.welreza.core.common.di.MobileAdsDependencies;
import ru.welreza.feature.qrAuth.ui.QrFeatureActivator_Factory;

/**
 * Outer holder for the component implementation. It declares no fields or methods of its own.
 */
@DaggerGenerated
public final class DaggerPresentationComponent {
  /**
   * Holds one Provider per binding. The fields use the raw Provider type, so get() returns Object
   * and every use casts it to the expected type. A provider wired to the wrong binding only fails
   * at that cast, with a ClassCastException.
   */
  private static final class PresentationComponentImpl implements PresentationComponent {
    Provider cachedUserDependency;

    Provider secondNotificationRequestDependency;

    Provider firstPushProcessor;

    Provider appInfo;

    Provider firstNotificationRequestDependency;

    Provider settingsSyncAdapter;

    Provider secondPushProcessor;

    Provider thirdPushProcessor;

    Provider accessFlags;

    Provider firstDeepLinkDependency;

    Provider firebaseSyncAdapter;

    Provider httpClientRetrofit;

    Provider authenticator;

    Provider confirmPushService;

    Provider secureDataDependency;

    Provider toastManager;

    Provider fourthPushProcessor;

    Provider attestationSettings;

    Provider ralveNoPushController;

    Provider fifthPushProcessor;

    Provider sixthPushProcessor;

    Provider seventhPushProcessor;

    Provider blanksFilesDownloader;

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

    Provider userDeviceCache;

    Provider sixthPreMigratorProvider;

    Provider getCachedUser;

    Provider seventhPreMigratorProvider;

    Provider secondUserDeviceCacheDependency;

    Provider deviceLockFeaturesDetector;

    Provider preferencesMigrator;

    Provider secureDataRepository;

    Provider blanksDownloadTracker;

    Provider qrFeatureActivator;

    Provider firstPreAccountManagerProvider;

    Provider deepLinkIntentFactory;

    Provider secondPreAccountManagerProvider;

    Provider notificationApiDependency;

    Provider deepLinkPushProcessor;

    Provider thirdPreAccountManagerProvider;

    Provider openWebViewPushProcessor;

    Provider mobileAccountManager;

    Provider context;

    Provider rpoEzpSendSuccessProcessor;

    Provider postAccountManagerProvider;

    Provider rpoEzpSendErrorProcessor;

    Provider chatRateProcessor;

    Provider preInitServiceProvider;

    Provider emsBookingProcessor;

    Provider globalInitService;

    Provider appPreferences;

    Provider attestProcessor;

    Provider externalAuthProtocol;

    Provider pushMessageProcessorFactory;

    Provider pushSubscriptionEventMapper;

    Provider authorisationController;

    Provider pushTokenPreferencesImpl;

    Provider analyticsProtocol;

    Provider pushRegistrationService;

    Provider secondaryAnalyticsProtocol;

    Provider jsonSerializer;

    Provider pushTokenApi;

    Provider remoteConfigProtocols;

    Provider pushTokenApiDependency;

    Provider notificationRequestFactory;

    Provider notificationPreferences;

    Provider pushStatusJsonMapper;

    Provider crashlyticsManager;

    Provider pushStatusEntityMapper;

    Provider analyticsManager;

    Provider geofenceHelper;

    Provider notificationMobileApi;

    Provider regAddressAutoFillEntityMapper;

    Provider regAddressRecentAutoFillEntityMapper;

    Provider autoFillMemoryCache;

    Provider firstUserDeviceCacheDependency;

    Provider notificationCenter;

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
      this.userDeviceCache = DoubleCheck.provider(UserDeviceCacheImpl_Factory.create(firstUserDeviceCacheDependency, secondUserDeviceCacheDependency, thirdUserDeviceCacheDependency, fourthUserDeviceCacheDependency, accessFlags));
      // Not wrapped in DoubleCheck, so each get() builds a new use case, while the cache it reads
      // stays the single shared instance.
      this.getCachedUser = GetCachedUser_Factory.create(cachedUserDependency, userDeviceCache);
      this.deviceLockFeaturesDetector = DoubleCheck.provider(DeviceLockFeaturesDetectorImpl_Factory.create(context));
      // Takes the same userDeviceCache provider as getCachedUser, so both read one cache instance.
      this.secureDataRepository = DoubleCheck.provider(SecureDataRepositoryImpl_Factory.create(userDeviceCache, jsonSerializer, secureDataDependency, context, crashlyticsManager));
      // Also unscoped, so every get() gives a fresh activator built on the shared detector and
      // repository. It must be assigned before deepLinkIntentFactory, which receives it.
      this.qrFeatureActivator = QrFeatureActivator_Factory.create(deviceLockFeaturesDetector, secureDataRepository, analyticsManager);
      // Depends on getCachedUser and qrFeatureActivator, so it comes after both. The deep link
      // push processor on the next line needs this field already set.
      this.deepLinkIntentFactory = DoubleCheck.provider(DeepLinkIntentFactory_Factory.create(firstDeepLinkDependency, secondDeepLinkDependency, ralveNoSdkManager, getCachedUser, qrFeatureActivator));
      this.deepLinkPushProcessor = DoubleCheck.provider(DeepLinkPushProcessor_Factory.create(context, deepLinkIntentFactory, confirmPushService, ralveNoPushController));
      this.openWebViewPushProcessor = DoubleCheck.provider(OpenWebViewPushProcessor_Factory.create(context, confirmPushService, ralveNoPushController));
      this.rpoEzpSendSuccessProcessor = DoubleCheck.provider(RpoEzpSendSuccessProcessor_Factory.create(context));
      this.rpoEzpSendErrorProcessor = DoubleCheck.provider(RpoEzpSendErrorProcessor_Factory.create(context));
      // These three processors are unscoped. The processor factory gets a new instance each time
      // it calls get(), unlike the deep link, web view and RPO processors above, which are shared.
      this.chatRateProcessor = ChatRateProcessor_Factory.create(context);
      this.emsBookingProcessor = EMSBookingProcessor_Factory.create(context);
      this.attestProcessor = AttestProcessor_Factory.create(context);
      // Arguments are matched by position and all have the raw Provider type. Swapping two
      // processors still compiles but hands the wrong processor to a slot. Every processor
      // provider passed here must already be assigned, so this line comes after the last
      // processor.
      this.pushMessageProcessorFactory = DoubleCheck.provider(PushMessageProcessorFactory_Factory.create(firstPushProcessor, secondPushProcessor, thirdPushProcessor, fourthPushProcessor, fifthPushProcessor, sixthPushProcessor, seventhPushProcessor, eighthPushProcessor, ninthPushProcessor, deepLinkPushProcessor, openWebViewPushProcessor, rpoEzpSendSuccessProcessor, rpoEzpSendErrorProcessor,
          chatRateProcessor, emsBookingProcessor, attestProcessor, crashlyticsManager));
      // One mapper instance serves both the token preferences and the push status entity mapper
      // below, so it is created before either of them.
      this.pushSubscriptionEventMapper = DoubleCheck.provider(PushSubscriptionEventMapper_Factory.create());
      this.pushTokenPreferencesImpl = DoubleCheck.provider(PushTokenPreferencesImpl_Factory.create(context, pushSubscriptionEventMapper, crashlyticsManager));
      this.pushRegistrationService = DoubleCheck.provider(PushRegistrationService_Factory.create(context, crashlyticsManager));
      // Needs pushRegistrationService and pushTokenPreferencesImpl assigned first. The preferences
      // instance here is the same one later given to notificationMobileApi.
      this.pushTokenApi = DoubleCheck.provider(PushTokenApiImpl_Factory.create(pushRegistrationService, pushTokenPreferencesImpl, pushTokenApiDependency));
      this.notificationRequestFactory = DoubleCheck.provider(NotificationRequestFactory_Factory.create(firstNotificationRequestDependency, secondNotificationRequestDependency));
      this.pushStatusJsonMapper = DoubleCheck.provider(PushStatusJsonMapper_Factory.create(jsonSerializer));
      this.pushStatusEntityMapper = DoubleCheck.provider(PushStatusEntityMapper_Factory.create(pushSubscriptionEventMapper));
      // Last link of the notification chain: the request factory, both status mappers and the
      // token preferences must be assigned before this line.
      this.notificationMobileApi = DoubleCheck.provider(NotificationMobileApiImpl_Factory.create(notificationApiDependency, notificationRequestFactory, pushStatusJsonMapper, pushStatusEntityMapper, pushTokenPreferencesImpl));
      // These factories take no dependencies, so their place in the sequence does not affect any
      // other provider.
      this.regAddressAutoFillEntityMapper = DoubleCheck.provider(RegAddressAutoFillEntityMapper_Factory.create());
      this.regAddressRecentAutoFillEntityMapper = DoubleCheck.provider(RegAddressRecentAutoFillEntityMapper_Factory.create());
      this.autoFillMemoryCache = DoubleCheck.provider(AutoFillMemoryCache_Factory.create());
    }

    /**
     * Member injection sets fields on an instance built elsewhere and returns that same instance,
     * so callers may ignore the return value.
     */
    private AuthService injectAuthService(AuthService instance) {
      AuthService_MembersInjector.injectAuthenticator(instance, (Authenticator) authenticator.get());
      return instance;
    }

    private BaseDelegateImpl injectBaseDelegate2(BaseDelegateImpl instance) {
      BaseDelegateImpl_MembersInjector.injectToastManager(instance, (ToastManager) toastManager.get());
      // The attestationSettings provider fills the NotificationEventsSourceContainer field, both
      // here and in injectCloudMessageController. The cast fails at injection time if that binding
      // yields another type.
      BaseDelegateImpl_MembersInjector.injectNotificationEventsSourceContainer(instance, (NotificationEventsSourceContainer) attestationSettings.get());
      return instance;
    }

    private CloudMessageController injectCloudMessageController(CloudMessageController instance) {
      // Scoped providers give this controller the same processor factory as every other consumer.
      // The create methods, by contrast, are called again on each injection.
      CloudMessageController_MembersInjector.injectNotificationCenter(instance, (NotificationCenter) notificationCenter.get());
      CloudMessageController_MembersInjector.injectPushMessageProcessorFactory(instance, (PushMessageProcessorFactory) pushMessageProcessorFactory.get());
      CloudMessageController_MembersInjector.injectIsPushEnabled(instance, createIsPushEnabled());
      CloudMessageController_MembersInjector.injectSendPushToken(instance, createSendPushToken());
      CloudMessageController_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManager.get());
      CloudMessageController_MembersInjector.injectResourcesStringProvider(instance, createResourcesStringProvider());
      CloudMessageController_MembersInjector.injectAccessFlags(instance, (AccessFlags) accessFlags.get());
      CloudMessageController_MembersInjector.injectPushRegistrationService(instance, (PushRegistrationService) pushRegistrationService.get());
      CloudMessageController_MembersInjector.injectNotificationEventsSourceContainer(instance, (NotificationEventsSourceContainer) attestationSettings.get());
      return instance;
    }

    private DirectReplayReceiver injectDirectReplayReceiver(DirectReplayReceiver instance) {
      DirectReplayReceiver_MembersInjector.injectSendMessage(instance, createSendMessage());
      DirectReplayReceiver_MembersInjector.injectNotificationCenter(instance, (NotificationCenter) notificationCenter.get());
      return instance;
    }

    private FirebaseSyncService injectFirebaseSyncService2(FirebaseSyncService instance) {
      FirebaseSyncService_MembersInjector.injectFirebaseSyncAdapter(instance, (FirebaseSyncAdapter) firebaseSyncAdapter.get());
      return instance;
    }

    /**
     * Fields declared on BaseReceiver are set first, then those of NotificationBroadcastReceiver
     * itself.
     */
    private NotificationBroadcastReceiver injectNotificationBroadcastReceiver(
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
    private PresentationApplicationInjector injectPresentationApplicationInjector(
        PresentationApplicationInjector instance) {
      PresentationApplicationInjector_MembersInjector.injectAppPreferences(instance, (AppPreferences) appPreferences.get());
      PresentationApplicationInjector_MembersInjector.injectPreferencesMigrator(instance, (PreferencesMigrator) preferencesMigrator.get());
      PresentationApplicationInjector_MembersInjector.injectBlanksDownloadTracker(instance, (BlanksDownloadTracker) blanksDownloadTracker.get());
      PresentationApplicationInjector_MembersInjector.injectMobileAccountManager(instance, (MobileAccountManager) mobileAccountManager.get());
      PresentationApplicationInjector_MembersInjector.injectCrashlyticsManager(instance, (CrashlyticsManager) crashlyticsManager.get());
      PresentationApplicationInjector_MembersInjector.injectAppInfo(instance, (AppInfo) appInfo.get());
      PresentationApplicationInjector_MembersInjector.injectGlobalInitService(instance, (GlobalInitService) globalInitService.get());
      PresentationApplicationInjector_MembersInjector.injectRalveNoSdkManager(instance, (RalveNoSdkManager) ralveNoSdkManager.get());
      // The payments and transfers builders come from create methods called on each injection
      // rather than from stored providers.
      PresentationApplicationInjector_MembersInjector.injectPaymentsRetrofitBuilder(instance, createPaymentsRetrofitBuilder());
      PresentationApplicationInjector_MembersInjector.injectTransfersRetrofitBuilder(instance, createTransfersRetrofitBuilder());
      PresentationApplicationInjector_MembersInjector.injectHttpClientRetrofit(instance, (HttpClientRetrofit) httpClientRetrofit.get());
      PresentationApplicationInjector_MembersInjector.injectExternalAuthProtocol(instance, (ExternalAuthProtocol) externalAuthProtocol.get());
      PresentationApplicationInjector_MembersInjector.injectAuthorisationController(instance, (AuthorisationController) authorisationController.get());
      PresentationApplicationInjector_MembersInjector.injectAnalyticsProtocol(instance, (AnalyticsProtocol) analyticsProtocol.get());
      PresentationApplicationInjector_MembersInjector.injectSecondaryAnalyticsProtocol(instance, (AnalyticsProtocol) secondaryAnalyticsProtocol.get());
      PresentationApplicationInjector_MembersInjector.injectRemoteConfigProtocols(instance, (RemoteConfigProtocols) remoteConfigProtocols.get());
      return instance;
    }

    private PushProcessingService injectPushProcessingService(PushProcessingService instance) {
      PushProcessingService_MembersInjector.injectRalveNoPushController(instance, (RalveNoPushController) ralveNoPushController.get());
      return instance;
    }

    private RefreshReceiver injectRefreshReceiver(RefreshReceiver instance) {
      // Like injectCloudMessageController, this calls createSendPushToken on each injection
      // instead of reading a stored provider.
      RefreshReceiver_MembersInjector.injectSendPushToken(instance, createSendPushToken());
      RefreshReceiver_MembersInjector.injectNotificationPreferences(instance, (NotificationPreferences) notificationPreferences.get());
      RefreshReceiver_MembersInjector.injectGeofenceHelper(instance, (GeofenceHelper) geofenceHelper.get());
      return instance;
    }

    private SettingsSyncService injectSettingsSyncService2(SettingsSyncService instance) {
      SettingsSyncService_MembersInjector.injectSettingsSyncAdapter(instance, (SettingsSyncAdapter) settingsSyncAdapter.get());
      return instance;
    }
  }
}
